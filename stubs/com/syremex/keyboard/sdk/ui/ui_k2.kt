// Stand-in: material3 RadioButton under its R8 name (ui.k2.a), as the lowered settings rows call
// it with an explicit composer and the default mask; handed on to the bridge.
package com.syremex.keyboard.sdk.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.Ui

object k2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int,
    ) = Ui.radioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed, defaults)
}
