// Stand-in: the R8-merged class gf.n0 as the lowered screens call it: n0 is TextUnit's Int.sp as
// its packed value (as the bridge's Text reads it), D the keyboard-setup button's icon, w the keyboard language screen, a AnyWriteBackground
// (KeyboardSetupIcon) with an explicit composer; gf.o4.o the designsystem's noRippleClickable.
package com.syremex.keyboard.sdk.gf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import com.syderix.valratra.core.ui.KeyboardSetupIcon
import com.syremex.keyboard.sdk.compose.bridge.compose

object n0 {
    /** value.sp packed: the sp unit type in the high word, the value's float bits in the low word */
    @JvmStatic fun n0(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    @JvmStatic fun D(composer: Composer, changed: Int) = composer.compose { KeyboardSetupIcon() }

    /** KeyboardLanguageScreen(state, onEvent, onBack, …, isKeyboardReady) as the lowered preview calls it */
    @JvmStatic
    fun w(state: com.syremex.keyboard.sdk.composables.UiCommand, onEvent: Function1<*, *>, onBack: Function0<*>, b1: Boolean, isKeyboardReady: Boolean, composer: Composer, changed: Int) =
        composer.compose {
            @Suppress("UNCHECKED_CAST")
            com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageScreen(
                state, isKeyboardReady, onEvent as (com.syremex.keyboard.sdk.language.LanguageDetailState) -> Unit, { onBack.invoke() }
            )
        }

    /** AnyWriteBackground (the same as di.m1.a) */
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        com.syremex.keyboard.sdk.di.m1.a(modifier, content, composer, changed, defaults)
}

/** Modifier.noRippleClickable (o4.o): clickable with no indication. */
object o4 {
    /** The designsystem's button (o4.a): a material3 Button, enabled by [enabled], with the lowered row content. */
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, loading: Boolean, enabled: Boolean,
        colors: Any?, shape: Any?, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        androidx.compose.material3.Button(onClick, modifier, enabled = enabled) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    @JvmStatic
    fun o(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit): androidx.compose.ui.Modifier =
        modifier.composed {
            clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)
        }
}
