package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep
import com.syremex.keyboard.sdk.types.KeyboardSize2

/**
 * The keyboard's height steps. rowLevel is how many overlap steps each row loses (BIG loses none,
 * XL and XXL grow); engineSize is the size the engine is told.
 */
@Keep
enum class KeyboardSize(val rowLevel: Float, val engineSize: KeyboardSize2) {
    XXS(3f, KeyboardSize2.FLKeyboardSize_TINY),
    XS(2.5f, KeyboardSize2.FLKeyboardSize_TINY),
    SMALL(2f, KeyboardSize2.FLKeyboardSize_SMALL),
    MEDIUM(1f, KeyboardSize2.FLKeyboardSize_ORIGINAL),
    MEDIUM_BIG(0.5f, KeyboardSize2.FLKeyboardSize_ORIGINAL),
    BIG(0f, KeyboardSize2.FLKeyboardSize_LARGE),
    XL(-0.5f, KeyboardSize2.FLKeyboardSize_LARGE),
    XXL(-1f, KeyboardSize2.FLKeyboardSize_LARGE),
}
