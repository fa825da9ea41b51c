/*
 * A two-argument function that ignores both arguments and returns Unit.
 */
package com.syremex.keyboard.sdk.ui2

import com.syremex.keyboard.sdk.ab.KeyboardApp

object IgnoreFirstArgumentFunction : Function2<KeyboardApp, Int, Unit> {

    override fun invoke(p0: KeyboardApp, p1: Int) = Unit
}
