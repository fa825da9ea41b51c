// Stand-in: BoxScope.align under its R8 name (a), for the lowered code that calls it on the
// box scope instance (androidx.compose.foundation.layout.b.a).
package com.syremex.keyboard.sdk.a1

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
