/*
 * Value holder pairing the current locale string with a list of available locales; equality, hash
 * and text form are all built from these two properties, so instances with equal fields match as
 * map keys.
 */
package com.syremex.keyboard.sdk.app

class AppConfiguration(val currentLocale: String, availableLocales: ArrayList<*>) {
    /**
     * Keeps the passed list itself, not a copy, so equality and hash follow whatever that list
     * holds when they are called; list equality compares elements in order.
     */
    val availableLocales: List<*> = availableLocales

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfiguration) return false

        if (currentLocale != other.currentLocale) return false
        if (availableLocales != other.availableLocales) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentLocale.hashCode()
        result = 31 * result + availableLocales.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppConfiguration(currentLocale=$currentLocale, availableLocales=$availableLocales)"
    }
}
