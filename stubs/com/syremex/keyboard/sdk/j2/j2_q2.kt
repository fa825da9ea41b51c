// Stand-in: compose-ui's SoftwareKeyboardController (nullable, as LocalSoftwareKeyboardController
// gives it) under its R8 name (j2.q2).
package com.syremex.keyboard.sdk.j2

typealias q2 = androidx.compose.ui.platform.SoftwareKeyboardController?
