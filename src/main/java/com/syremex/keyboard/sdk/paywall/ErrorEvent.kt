/*
 * A paywall effect that carries one message, which the paywall route shows as a long toast.
 */
package com.syremex.keyboard.sdk.paywall

data class ErrorEvent(val msg: String = "Restore Complete") : PaywallEffect {
    override fun toString(): String = "Error(msg=$msg)"
}
