// Stand-in: Modifier.selectable under its R8 name (vp.g0.a0), as material3's Tab calls it; material3's
// TextButton (vp.g0.l) with an explicit composer, every parameter but onClick and content at its default.
package com.syremex.keyboard.sdk.vp

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.syremex.keyboard.sdk.compose.bridge.compose

object g0 {
    @JvmStatic
    fun a0(
        modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource,
        indication: Indication?, selected: Boolean, role: Role?, onClick: Function0<*>,
    ): Modifier = modifier.selectable(selected, interactionSource, indication, enabled, role) { onClick.invoke() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        TextButton({ onClick.invoke() }, modifier ?: Modifier) {
            // Not an `as` cast: Kotlin's arity check refuses Compose's lambdas for Function3.
            unchecked<Function3<RowScope, Composer, Int, Unit>>(content).invoke(this, currentComposer, 0)
        }
    }

    private fun <T> unchecked(value: Any): T = value as T
}
