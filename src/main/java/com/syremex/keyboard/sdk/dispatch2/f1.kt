package com.syremex.keyboard.sdk.dispatch2

import com.syremex.keyboard.sdk.paywall.PaywallEvent

/**
 * No-argument event lambda over the screen's event sink; kind 16 is the paywall's dismiss
 * request, which sends OnPaywallClosed.
 */
class f1(@JvmField val kind: Int, @JvmField val target: Function1<*, *>) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as (PaywallEvent) -> Unit).invoke(PaywallEvent.OnPaywallClosed)
    }
}
