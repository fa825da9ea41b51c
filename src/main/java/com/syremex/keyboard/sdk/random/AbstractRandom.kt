/*
 * Generates random Ints and Longs from one abstract nextBits source. Power-of-two ranges are
 * handled by masking bits, and other ranges by rejection sampling. The Default companion forwards
 * every call to an instance from c.a.b(), so AbstractRandom.Default can be used directly.
 */
package com.syremex.keyboard.sdk.random

import com.syremex.keyboard.sdk.ep.c
import com.syremex.keyboard.sdk.hf.u
import java.io.Serializable

public abstract class AbstractRandom {
    /**
     * Subclasses supply the only entropy; every other method here reaches nextBits either directly
     * or through nextInt.
     */
    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt(): Int {
        return nextBits(32)
    }

    public open fun nextIntUntil(until: Int): Int {
        return nextIntBounded(until)
    }

    public open fun nextIntBounded(until: Int): Int {
        require(until > 0) { u.A(0, until) }
        if (until <= 0 && until != Int.MIN_VALUE) {
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd !in 0..<until)
            return rnd
        }
        // For until = 8, 8 and -8 equals 8, the trailing zeros give 3, and nextBits(3) lies in
        // 0..7.
        if (until and -until == until) { // power of two
            val bits = until.countTrailingZeroBits()
            return nextBits(bits)
        }
        var bits: Int
        var v: Int
        do {
            bits = nextInt().ushr(1)
            v = bits % until
        } while (bits - v + (until - 1) < 0)
        return 0 + v
    }

    public open fun nextLong(): Long {
        return (nextInt().toLong() shl 32) + nextInt()
    }

    public open fun nextLongBetween(from: Long, until: Long): Long {
        require(until > from) { u.A(from, until) }
        val n = until - from

        // n is non-positive only when until - from overflowed, and that case falls through to the
        // loop below.
        if (n > 0)  {
            if (n and -n == n) { // power of two
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                if (nLow != 0) {
                    val bits = nLow.countTrailingZeroBits()
                    return from + (nextBits(bits).toLong() and 0xFFFF_FFFFL)
                } else if (nHigh == 1) {
                    return from + (nextInt().toLong() and 0xFFFF_FFFFL)
                } else {
                    // For n = 2^40, nHigh is 256, so 8 high bits are drawn above a full 32-bit low
                    // word.
                    val bits = nHigh.countTrailingZeroBits()
                    val hi = nextBits(bits).toLong() shl 32
                    val lo = nextInt().toLong() and 0xFFFF_FFFFL
                    return from + (hi + lo)
                }
            } else {
                var bits: Long
                var v: Long
                do {
                    bits = nextLong().ushr(1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                return from + v
            }
        }

        var rnd = nextLong()
        // The range overflows Long: reject out-of-range values
        while (rnd !in from..<until) {
            rnd = nextLong()
        }

        return rnd
    }

    public companion object Default : AbstractRandom(), Serializable {
        private val defaultRandom = c.a.b()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)
        override fun nextInt(): Int = defaultRandom.nextInt()
        override fun nextIntUntil(until: Int): Int = defaultRandom.nextIntUntil(until)
        override fun nextIntBounded(until: Int): Int = defaultRandom.nextIntBounded(until)
        override fun nextLong(): Long = defaultRandom.nextLong()
        override fun nextLongBetween(from: Long, until: Long): Long = defaultRandom.nextLongBetween(from, until)
    }
}
