/*
 * Holds one hot key; with withIndex, an empty icon becomes index+1 (index 2 shows "3") and an
 * empty phrase becomes "empty".
 */
package co.quavinia.syremex.core.topbar.hotkeys

import androidx.annotation.Keep

@Keep
data class HotKey(
    val index: Int,
    private val icon: String,
    private val phrase: String
) {

    fun getIcon(withIndex: Boolean): String {
        return if (icon.isEmpty() && withIndex) (index + 1).toString() else icon
    }

    fun getPhrase(withIndex: Boolean): String {
        return if (phrase.isEmpty() && withIndex) "empty" else phrase
    }
}
