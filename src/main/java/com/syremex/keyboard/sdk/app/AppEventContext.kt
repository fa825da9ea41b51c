/*
 * Identifies an event source by package name. The app id is a fixed constant that is the same in
 * every instance, so equality in practice turns on packageName alone.
 */
package com.syremex.keyboard.sdk.app

class AppEventContext(val packageName: String) {
    val appId = "AdsTiles"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppEventContext) return false

        if (appId != other.appId) return false
        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + packageName.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppEventContext(appId=$appId, packageName=$packageName)"
    }
}
