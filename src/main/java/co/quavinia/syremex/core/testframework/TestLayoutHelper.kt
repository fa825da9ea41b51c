/*
 * Takes snapshots of the live keyboard for tests by reading KeyboardManager.instance: the layout's
 * keys and screen rect, the long-press alternates of each key, and the prediction areas.
 * getCurrentLayout rebuilds its result on every call. currentAlternateKeys and currentPredictions
 * are computed once, when the object is first initialized, and stay null if no manager or panel
 * exists at that moment.
 */
package co.quavinia.syremex.core.testframework

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import androidx.annotation.Keep
import co.quavinia.syremex.core.keyboard.HoldPanelData
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.testframework.CoreTestFramework.Key
import com.syremex.keyboard.sdk.keylayout.getFirstLabel

@Keep
object TestLayoutHelper {

    @Keep
    data class KeyboardLayout(val keyboardScreenRect: Rect, val keyboardLayoutName: String?, val layoutId: Int, val keys: List<Key>)

    private val controller
        get() = KeyboardManager.instance

    val currentAlternateKeys: Map<Int, HoldPanelData<String>>? = controller?.run {
        with(keyboardController.viewController) {
            keyboardPanel?.run {
                val actualIconArray = this@with.actionLabels().toTypedArray()
                val punctuation = configuration.typing.punctuationSymbols?.toTypedArray()
                keys.map {
                    // 13: magic button, 14: punctuation key
                    val labels = if (it.buttonType == 13) actualIconArray else if (it.buttonType == 14 && punctuation != null) punctuation else it.labels

                    // The key's first label is added to its alternates, and toSet drops it again
                    // if it is already among them.
                    it.id to HoldPanelData(
                        PointF(it.x, it.y),
                        labels.toList().run { this + it.getFirstLabel() }.toSet(),
                        it.height,
                        hoverWidth,
                        width,
                        hoverHeight,
                    )
                }.toMap()
            }
        }
    }

    val currentPredictions: List<Pair<PredictionModel, Rect>>? = controller?.extensionManager?.predictionStrategy?.predictionLayout()

    fun getCurrentLayout(): KeyboardLayout? {
        return controller?.run {
            // Uses keyboard id 0 when the session has no api; layoutId comes from the first
            // returned button, or is 0 when there are none.
            val keys = apiManager.getButtons(apiManager.session.api?.activeKeyboardID ?: 0)
            val layoutId = keys.firstOrNull()?.keyboardID ?: 0

            val rect = keyboardController.inputView?.binding?.keyboardPanel.let { view ->
                view?.let {
                    // The panel view's position on screen gives the rect's origin; if the view is
                    // missing, the result is an empty Rect.
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    val locOnScreen = Point(location[0], location[1])
                    Rect(locOnScreen.x, locOnScreen.y, locOnScreen.x + it.width, locOnScreen.y + it.height)
                } ?: Rect()
            }

            val keyboardLayoutName = apiManager.session.api?.currentKeyboardLayoutName

            // Each key's labels list gets its first label appended without deduplication, so that
            // label can appear twice.
            val keysList = keys.map { Key(it.x, it.y, it.width, it.height, it.getFirstLabel(), it.labels.run { toList() + it.getFirstLabel() },
                it.buttonType, it.keyboardID,
                it.id
            )
            }

            // A null layout name is stored as an empty string.
            KeyboardLayout(rect, keyboardLayoutName ?: "", layoutId, keysList)
        }
    }
}
