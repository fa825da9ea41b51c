/*
 * Reference to an app by id, used as the payload of Close. It prints the same text as AppIdRef but
 * is never equal to one, because equals checks the class.
 */
package com.syremex.keyboard.sdk.app

class AppRef(val appId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppRef) return false

        if (appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        return appId.hashCode()
    }

    override fun toString(): String {
        return "App(appId=$appId)"
    }
}
