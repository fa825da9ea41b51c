// Stand-in: material3 Switch under its R8 name (ui.g3.a), called with an explicit composer and the
// default mask (bit 2 modifier, 3 thumbContent, 4 enabled, 5 colors, 6 interactionSource).
package com.syremex.keyboard.sdk.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object g3 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: SwitchColors?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        val onChange = onCheckedChange as ((Boolean) -> Unit)?
        Switch(checked, onChange, if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 16 != 0) true else enabled)
    }
}
