/*
 * Holds on/off switches, two integer mode selectors and two histogram sizing numbers, each with a
 * default, so a no-argument instance is complete. It overrides DimensionConfiguration's toJson by
 * handing the whole object to the supplied n instance. The mode fields are plain Ints matched
 * against the nested constant objects.
 */
package co.quavinia.syremex.core.keyboard.models

import androidx.annotation.Keep
import com.syremex.keyboard.sdk.ak.b
import com.syremex.keyboard.sdk.zj.n

@Keep
data class FLDataConfiguration(
    @b("dataText") val dataText: Boolean = true,
    @b("dataSwipe") val dataSwipe: Boolean = true,
    @b("dataEmoji") val dataEmoji: Boolean = true,
    @b("dataLayout") val dataLayout: Boolean = true,
    @b("dataTextField") val dataTextField: Boolean = true,
    @b("dataLanguage") val dataLanguage: Boolean = true,
    @b("dataType") val dataType: Boolean = true,
    @b("dataArea") val dataArea: Boolean = true,
    @b("dataCode") val dataCode: Boolean = true,
    @b("dataPosition") val dataPosition: Boolean = true,
    @b("dataPress") val dataPress: Boolean = true,
    @b("dataKeyPress") val dataKeyPress: Boolean = true,
    @b("dataKeyCenter") val dataKeyCenter: Boolean = true,
    @b("dataKeyBounds") val dataKeyBounds: Boolean = true,
    // SCREEN_PIXEL = 0, KEYBOARD_PIXEL = 1, KEYBOARD = 2, INTERNAL_KEYBOARD = 3
    @b("dataConfigCoordinate") val dataConfigCoordinate: Int = DataConfigCoordinate.SCREEN_PIXEL,
    @b("dataWord") val dataWord: Boolean = true,
    @b("dataDelete") val dataDelete: Boolean = true,
    @b("dataKeyPlane") val dataKeyPlane: Boolean = true,
    @b("dataKeyText") val dataKeyText: Boolean = true,
    @b("dataPositionEnd") val dataPositionEnd: Boolean = true,
    @b("dataKeyPressEnd") val dataKeyPressEnd: Boolean = true,
    @b("dataPredictionsTouch") val dataPredictionsTouch: Boolean = true,
    @b("dataPrediction") val dataPrediction: Boolean = true,
    @b("dataAccelerometer") val dataAccelerometer: Boolean = false,
    @b("dataConfigFormat") val dataConfigFormat: Int = DataConfigFormat.STANDARD,
    @b("dataAutocorrection") val dataAutocorrection: Boolean = true,
    @b("distanceFromLastTouch") val dataDistanceFromLastTouch: Boolean = false,
    @b("dataKeyPositionLimited") val dataKeyPositionLimited: Boolean = false,
    @b("dataAutocorrectionLimited") val dataAutocorrectionLimited: Boolean = false,
    @b("dataWordLimited") val dataWordLimited: Boolean = false,
    @b("dataPredictionLimited") val dataPredictionLimited: Boolean = false,
    @b("dataSwipeLimited") val dataSwipeLimited: Boolean = false,
    @b("dataDeleteLimited") val dataDeleteLimited: Boolean = false,
    @b("interKeyTimeHistogram") val interKeyTimeHistogram: Boolean = false,
    @b("interKeyTimeHistogramInterval") val interKeyTimeHistogramInterval: Int = 50,
    @b("interKeyTimeHistogramCount") val interKeyTimeHistogramCount: Int = 21
) : DimensionConfiguration() {

    // Passes this object itself, so the string reflects the values fixed at construction.
    internal override fun toJson(gson: n): String = gson.toJson(this)

    // Values for dataConfigCoordinate; nothing here checks that the stored Int is one of 0 to 3.
    @Keep
    object DataConfigCoordinate {
        const val SCREEN_PIXEL = 0
        const val KEYBOARD_PIXEL = 1
        const val KEYBOARD = 2
        const val INTERNAL_KEYBOARD = 3
    }

    // Values for dataConfigFormat, which defaults to STANDARD (0); other Ints are not rejected
    // here.
    @Keep
    object DataConfigFormat {
        const val STANDARD = 0
        const val GROUP_BY_TAP = 1
    }
}
