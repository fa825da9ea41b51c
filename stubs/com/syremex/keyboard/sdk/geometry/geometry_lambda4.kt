// Stand-in: ui-geometry's Offset under the name geometry.Offset (its packed-value constructor,
// internal to Kotlin, stands in compose4_lambda4.kt).
package com.syremex.keyboard.sdk.geometry

typealias Offset = androidx.compose.ui.geometry.Offset
