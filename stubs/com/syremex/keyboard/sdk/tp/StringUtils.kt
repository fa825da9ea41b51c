/*
 * Stand-in for an R8-merged copy of Kotlin's text functions (kotlin.text.StringsKt), which Kotlin
 * code cannot name: each member forwards to the standard library function of the same name.
 */
package com.syremex.keyboard.sdk.tp

object StringUtils {
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text?.contains(other, ignoreCase) ?: false

    fun trim(text: CharSequence): CharSequence = text.trim()

    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
