// Stand-in: the R8-merged class proto.ServiceLoaderUtil as theme/AppTypography calls it from Java:
// sp and em give TextUnit's packed value in sp (the unit type in the high word,
// the value's float bits in the low word).
package com.syremex.keyboard.sdk.proto

object ServiceLoaderUtil {
    @JvmStatic fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    /**
     * The letter spacings AppTypography passes (0.1 to 0.5) are Material 3's type-scale spacings in sp;
     * read as em they would space the letters up to half a glyph apart. The renamed code calls the
     * outline em; it packs sp.
     */
    @JvmStatic fun em(value: Double): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
}
