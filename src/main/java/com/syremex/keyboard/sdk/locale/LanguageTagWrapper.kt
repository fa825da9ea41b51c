/*
 * Wraps a JvmLocale so that equality, hashing and text all come from its language tag, so two
 * wrappers with the same tag are equal.
 */
package com.syremex.keyboard.sdk.locale

class LanguageTagWrapper(locale: JvmLocale) {
    val locale: LocaleProvider = locale

    /**
     * The cast back to JvmLocale cannot fail, because the constructor only accepts a JvmLocale and
     * the field is read-only.
     */
    val languageTag: String
        get() = (this.locale as JvmLocale).locale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other !is LanguageTagWrapper) {
            false
        } else if (this === other) {
            true
        } else {
            languageTag == other.languageTag
        }
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
