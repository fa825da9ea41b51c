/*
 * Empty CreationExtras: every key lookup returns null.
 */
package com.syremex.keyboard.sdk.viewmodel

object EmptyExtras: CreationExtras() {
    override fun get(key: Key<*>): Any? {
        return null
    }
}
