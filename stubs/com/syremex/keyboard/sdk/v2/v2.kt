// Stand-in: FontWeight under its R8 name (v2.j0).
package com.syremex.keyboard.sdk.v2

typealias j0 = androidx.compose.ui.text.font.FontWeight
