/*
 * Shared function object that takes a KeyboardApp and an Int, ignores both and returns Unit.
 */
package com.syremex.keyboard.sdk.recycler

import com.syremex.keyboard.sdk.ab.KeyboardApp
import kotlin.jvm.functions.Function2

object NoOpInvokerA : Function2<KeyboardApp, Int, Unit> {
    override fun invoke(p1: KeyboardApp, p2: Int) {

    }
}
