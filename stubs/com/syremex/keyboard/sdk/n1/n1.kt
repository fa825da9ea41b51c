// Stand-in: Modifier and Alignment types under their R8 names (package n1).
package com.syremex.keyboard.sdk.n1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias n = Modifier
typealias k = Modifier.Companion
typealias f = Alignment.Vertical
typealias e = Alignment.Horizontal
