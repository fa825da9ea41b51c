package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep
import com.syremex.keyboard.sdk.types.EngineKeyboardSize

/**
 * The keyboard's height steps. rowLevel is how many overlap steps each row loses (BIG loses none,
 * XL and XXL grow); engineSize is the size the engine is told.
 */
@Keep
enum class KeyboardSize(val rowLevel: Float, val engineSize: EngineKeyboardSize) {
    XXS(3f, EngineKeyboardSize.FLKeyboardSize_TINY),
    XS(2.5f, EngineKeyboardSize.FLKeyboardSize_TINY),
    SMALL(2f, EngineKeyboardSize.FLKeyboardSize_SMALL),
    MEDIUM(1f, EngineKeyboardSize.FLKeyboardSize_ORIGINAL),
    MEDIUM_BIG(0.5f, EngineKeyboardSize.FLKeyboardSize_ORIGINAL),
    BIG(0f, EngineKeyboardSize.FLKeyboardSize_LARGE),
    XL(-0.5f, EngineKeyboardSize.FLKeyboardSize_LARGE),
    XXL(-1f, EngineKeyboardSize.FLKeyboardSize_LARGE),
}
