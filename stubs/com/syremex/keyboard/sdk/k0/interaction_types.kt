// Stand-in: interaction and indication types under their R8 names (k0.m, w0.e, compose4.d1).
package com.syremex.keyboard.sdk.k0

typealias m = androidx.compose.foundation.interaction.MutableInteractionSource

typealias l = androidx.compose.foundation.interaction.InteractionSource
