// Stand-in: plain-typed entry into Compose foundation for the keyboard-setup content's lowered
// calls (the colour arrives packed as a Long).
package com.syremex.keyboard.sdk.compose.bridge

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object SetupBridge {
    @JvmStatic fun background(m: Modifier, color: Long): Modifier = m.background(Color(color.toULong()), RectangleShape)
}
