// Stand-in: TextStyle under the name the lowered material3 Tab uses (text.TextStyle); its static
// copy is TextStyle.Companion.copy in a1.kt.
package com.syremex.keyboard.sdk.text

typealias TextStyle = androidx.compose.ui.text.TextStyle
