// Stand-in: Dp's equals and toString on the raw float, as theme/BackgroundTheme calls them from Java
// (density.Dp is the typealias of Dp in density_named.kt, which Java does not see; these are
// density.DpValues).
package com.syremex.keyboard.sdk.density

object DpValues {
    @JvmStatic fun equalsDp(a: Float, b: Float): Boolean = androidx.compose.ui.unit.Dp(a) == androidx.compose.ui.unit.Dp(b)

    @JvmStatic fun toStringDp(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}
