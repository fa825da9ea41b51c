/*
 * Gives static entry points that reach the running KeyboardManager to launch keyboard apps and to
 * show or hide full and frame views. Each method reads KeyboardManager.instance afresh through
 * controller and does nothing when it is null. Calls made before the manager exists are therefore
 * dropped without any error.
 */
package co.quavinia.syremex.core.keyboard

import android.view.View
import androidx.annotation.Keep
import com.syremex.keyboard.sdk.app.AppIdRef
import com.syremex.keyboard.sdk.app.AppView
import com.syremex.keyboard.sdk.app.FrameView
import com.syremex.keyboard.sdk.app.TileMode

@Keep
object PanelHelper {
    private val controller: KeyboardManager?
        get() = KeyboardManager.instance

    @Keep
    fun openApp(appId: String, appView: AppView? = null) {
        controller?.let {
            with(it.keyboardController.keyboardAppManager) {
                // Only the first registered app whose appId matches is launched, and an unknown id
                // does nothing. When appView is missing, the app opens in a FrameView with
                // TileMode.DEFAULT.
                keyboardApps.firstOrNull { app -> app.appId == appId }?.let { app ->
                    launchApp(app, AppIdRef(appId), appView ?: FrameView(TileMode.DEFAULT))
                }
            }
        }
    }

    @Keep
    fun showFullView(view: View) {
        controller?.let {
            with(it.keyboardController) {

                // Do nothing if an app view is already opened
                if (keyboardAppManager.hasActiveApp()) {
                    return
                }

                // The old children are removed first, so the full view holds only the given view.
                inputView?.binding?.fullView?.apply {
                    removeAllViews()
                    addView(view)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    @Keep
    fun getWindowInsets(): KeyboardInsets? = controller?.keyboardController?.extraInsets

    @Keep
    fun hideFrameView() {
        controller?.hideFrameViews(false)
    }

    @Keep
    fun hideFullView() {
        controller?.hideBinding(false)
    }

    @Keep
    fun showFrameView(view: View, animate: Boolean = false) {
        controller?.setTopView(view, animate, false)
    }
}
