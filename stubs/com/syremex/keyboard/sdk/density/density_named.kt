// Stand-in: unit types under the names the lowered code uses (package density).
package com.syremex.keyboard.sdk.density

typealias Dp = androidx.compose.ui.unit.Dp
typealias Density = androidx.compose.ui.unit.Density
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
