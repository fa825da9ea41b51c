// Stand-in: the R8-merged class proto.CertificateCleaner as the lowered settings rows call it:
// clickable is foundation's Modifier.clickable with its defaults.
package com.syremex.keyboard.sdk.proto

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object CertificateCleaner {
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

    /** The view's pooling-container listeners (actions.SwitchLambda kind 4). */
    fun listenerHolder(view: android.view.View) = PoolingListenerHolder(view)
}
