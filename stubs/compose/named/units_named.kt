// Stand-in: the R8-merged class proto.ServiceLoaderUtil as theme/AppTypography calls it from Java:
// sp and em are Int.sp and Double.em as TextUnit's packed value (the unit type in the high word,
// the value's float bits in the low word).
package com.syremex.keyboard.sdk.proto

object ServiceLoaderUtil {
    @JvmStatic fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    @JvmStatic fun em(value: Double): Long = 0x2_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
}
