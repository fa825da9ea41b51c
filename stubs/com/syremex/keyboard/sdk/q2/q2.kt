// Stand-in: TextStyle under its R8 name (q2.f0).
package com.syremex.keyboard.sdk.q2

typealias f0 = androidx.compose.ui.text.TextStyle
