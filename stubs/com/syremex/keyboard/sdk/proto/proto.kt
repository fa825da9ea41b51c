// Stand-in: the R8-merged class proto.CertificateCleaner as the lowered settings rows call it:
// clickable is foundation's Modifier.clickable with its defaults; filledButton is material3's Button.
package com.syremex.keyboard.sdk.proto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object CertificateCleaner {
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

    /**
     * The home subscription row's filled button: material3's Button with [colors] and
     * [contentPadding] around [content]; default mask bit 1 modifier, bit 2 enabled.
     */
    @JvmStatic
    fun filledButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, small: Boolean, colors: ButtonColors, contentPadding: PaddingValues,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        Button(
            { onClick() }, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, enabled = defaults and 4 != 0 || enabled,
            colors = colors, contentPadding = contentPadding, content = content as @Composable RowScope.() -> Unit,
        )
    }

    /** The view's pooling-container listeners (actions.SwitchLambda kind 4). */
    fun listenerHolder(view: android.view.View) = PoolingListenerHolder(view)
}
