// Stand-in: AnimatedContentScope under its R8 name (g0.o).
package com.syremex.keyboard.sdk.g0

typealias o = androidx.compose.animation.AnimatedContentScope
