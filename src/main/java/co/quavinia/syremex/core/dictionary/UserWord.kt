/*
 * Holds one user word; equality and hashing compare only that string.
 */
package co.quavinia.syremex.core.dictionary

data class UserWord(val word: String)
