/*
 * Orders Comparable values naturally through a shared ASCENDING instance; reversed returns the
 * DESCENDING singleton instead of a wrapper, so reversing twice yields ASCENDING again.
 */
package com.syremex.keyboard.sdk.ordering

import java.util.Comparator

internal class AscendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator.DESCENDING
    }

    companion object {
        @JvmField
        val ASCENDING = AscendingComparator()
    }

}
