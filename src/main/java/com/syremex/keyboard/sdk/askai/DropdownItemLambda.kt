package com.syremex.keyboard.sdk.askai

/**
 * The click of an Ask AI dropdown item (kind 0 the answer's actions, 1 the request's): hands the
 * item to [onItem], then [onDismiss] closes the menu.
 */
class DropdownItemLambda(private val onItem: Function1<*, *>, private val onDismiss: Function0<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        @Suppress("UNCHECKED_CAST")
        (onItem as (Any?) -> Unit)(item)
        onDismiss()
    }
}
