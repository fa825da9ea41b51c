/*
 * Pairs tab titles with the selected index; toString labels it AnyWriteTabState.
 */
package com.syremex.keyboard.sdk.anywrite

data class TabState(val titles: List<String>, val currentIndex: Int) {

    override fun toString(): String = "AnyWriteTabState(titles=$titles, currentIndex=$currentIndex)"
}
