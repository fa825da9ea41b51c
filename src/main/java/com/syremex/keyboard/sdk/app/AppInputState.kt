/*
 * Snapshot of a package name and its content types. Two states are equal only when the package
 * names match and both lists hold equal elements in the same order.
 */
package com.syremex.keyboard.sdk.app

class AppInputState(val packageName: String, val contentTypes: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInputState) return false

        if (packageName != other.packageName) return false
        if (contentTypes != other.contentTypes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + contentTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppInputState(packageName=$packageName, contentTypes=$contentTypes)"
    }
}
