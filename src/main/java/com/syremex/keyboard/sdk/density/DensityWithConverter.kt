/*
 * Implements Density with the given density and fontScale, and hands sp-to-px conversion in both
 * directions to the supplied Converter. Equality, hash code and string form cover all three
 * fields.
 */
package com.syremex.keyboard.sdk.density

import com.syremex.keyboard.sdk.fontscaling.Converter
import com.syremex.keyboard.sdk.units.sp

internal class DensityWithConverter(
    density: Float,
    fontScale: Float,
    private val converter: Converter,
) : Density {
    override val density = density

    override val fontScale = fontScale

    override fun toPx(sp: TextUnit): Float {
        // Any unit other than Sp makes check throw IllegalStateException, so the converter only
        // ever receives sp values.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.toPxFromSp(sp.value)
    }

    override fun toSp(px: Float): TextUnit {
        return converter.toSpFromPx(px).sp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo makes NaN equal NaN and 0.0 differ from -0.0, which matches Float.hashCode
        // below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
