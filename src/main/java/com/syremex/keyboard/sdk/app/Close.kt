/*
 * Action value wrapping the AppRef it applies to; equality, hash and text form all delegate to
 * that reference.
 */
package com.syremex.keyboard.sdk.app

class Close(val method: AppRef) : AppAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Close) return false

        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }

    override fun toString(): String {
        return "Close(method=$method)"
    }
}
