/*
 * Orders Comparable values in reverse by comparing b to a, so 3 sorts before 1; reversed hands
 * back the shared ASCENDING instance.
 */
package com.syremex.keyboard.sdk.ordering

import java.util.Comparator

internal class DescendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator.ASCENDING
    }

    companion object {
        @JvmField
        val DESCENDING = DescendingComparator()
    }

}
