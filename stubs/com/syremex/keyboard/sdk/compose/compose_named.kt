// Stand-in: composableLambda and Alignment constants under the names the lowered compose files
// gave them (compose.ComposableLambdaFactory, compose.ComposeAlignments).
package com.syremex.keyboard.sdk.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment

object ComposableLambdaFactory {
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = com.syremex.keyboard.sdk.hf.u.G(composer, key, block)
}

object ComposeAlignments {
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
