/*
 * currentRandom returns whatever Random this source's own RandomHolder yields on each call.
 */
package com.syremex.keyboard.sdk.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {

    private val randomHolder = RandomHolder()

    override fun currentRandom(): Random {
        return randomHolder.get()
    }
}
