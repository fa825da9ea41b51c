// Stand-in: TextAlign of its raw value under the name style.TextAlign (its constructor is internal to Kotlin).
package com.syremex.keyboard.sdk.style

fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = com.syremex.keyboard.sdk.c3.i(value)
