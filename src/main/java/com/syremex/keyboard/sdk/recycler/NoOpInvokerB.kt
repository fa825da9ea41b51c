/*
 * Same do-nothing two-argument function; ItemViewHolder uses it as its initial bindAction.
 */
package com.syremex.keyboard.sdk.recycler

import com.syremex.keyboard.sdk.ab.KeyboardApp
import kotlin.jvm.functions.Function2

object NoOpInvokerB : Function2<KeyboardApp, Int, Unit> {
    override fun invoke(p1: KeyboardApp, p2: Int) {

    }
}
