// Stand-in: AnimatedContentScope under its R8 name (compose2.o).
package com.syremex.keyboard.sdk.compose2

typealias o = androidx.compose.animation.AnimatedContentScope
