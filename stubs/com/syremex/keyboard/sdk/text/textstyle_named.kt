// Stand-in: TextStyle's constructor with the arguments theme/AppTypography passes from Java
// (text.TextStyles.create): colour, font size, weight, family, letter spacing, text align and line
// height as packed values; `defaults` flags the parameters left at their defaults, by TextStyle's
// parameter positions (bit 0 colour, 1 size, 2 weight, 5 family, 7 letter spacing, 15 text align,
// 17 line height).
package com.syremex.keyboard.sdk.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyles {
    @JvmStatic
    fun create(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int,
        lineHeight: Long, defaults: Int,
    ): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else unit(fontSize),
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        fontFamily = if (defaults and 0x20 != 0) null else fontFamily,
        letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else unit(letterSpacing),
        textAlign = if (defaults and 0x8000 != 0) TextAlign.Unspecified else TextAlign.values()[textAlign - 1],
        lineHeight = if (defaults and 0x20000 != 0) TextUnit.Unspecified else unit(lineHeight),
    )

    /** A packed TextUnit: the unit type in the high word (1 sp, 2 em), the value's float bits in the low word. */
    private fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
