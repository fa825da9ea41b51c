// Stand-in: Modifier.selectable under its R8 name (vp.g0.a0), as material3's Tab calls it.
package com.syremex.keyboard.sdk.vp

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object g0 {
    @JvmStatic
    fun a0(
        modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource,
        indication: Indication?, selected: Boolean, role: Role?, onClick: Function0<*>,
    ): Modifier = modifier.selectable(selected, interactionSource, indication, enabled, role) { onClick.invoke() }
}
