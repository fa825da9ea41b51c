package com.syremex.keyboard.sdk.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object Buttons {
    /**
     * The app's filled button around [content], as the lowered keyboard-setup content calls it; a
     * [defaults] bit means that parameter's default (bit 1 modifier, bit 2 enabled).
     */
    @JvmStatic
    fun AppButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, colors: Any?, contentPadding: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        Button(
            onClick as () -> Unit,
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = defaults and 4 != 0 || enabled,
            content = content as @Composable RowScope.() -> Unit,
        )
    }
}
