// Stand-in: plain-typed entry points into Compose foundation for the Ask AI screen's lowered
// calls (Dp arrives as its raw Float value).
package com.syremex.keyboard.sdk.compose.bridge

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object AskAiBridge {
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float): Modifier = m.heightIn(Dp(min), Dp(max))
}
