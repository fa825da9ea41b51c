// Stand-in: Painter under its R8 name (w1.c).
package com.syremex.keyboard.sdk.w1

typealias c = androidx.compose.ui.graphics.painter.Painter
