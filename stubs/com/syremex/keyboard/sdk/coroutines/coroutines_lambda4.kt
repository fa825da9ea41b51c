// Stand-in: material3's Button under the name coroutines.Buttons, as the lowered flag-result
// dialog calls it (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
// interactionSource, RowScope content, composer, changed, default mask: bit 1 modifier, bit 2 enabled;
// the others keep material3's defaults).
package com.syremex.keyboard.sdk.coroutines

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object Buttons {
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        Button(
            { onClick() },
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = defaults and 4 != 0 || enabled,
            content = content as @Composable RowScope.() -> Unit,
        )
    }
}
