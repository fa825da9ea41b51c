/*
 * Exposes an array of enum constants as a read-only EnumEntries list that answers membership and
 * positions from each constant's ordinal instead of searching.
 */
package com.syremex.keyboard.sdk.collect

import com.syremex.keyboard.sdk.xo.d
import com.syremex.keyboard.sdk.xo.v
import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<out T>) : d<T>(),
    EnumEntries<T>, Serializable {

    override fun c(): Int = entries.size

    override fun contains(element: T): Boolean {
        return v.u(element.ordinal, entries) === element
    }

    override fun get(index: Int): T {
        d.a.a(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // Returns the ordinal only when v.u gives back this same instance for it; otherwise -1.
        return ordinal.takeIf { v.u(it, entries) === element } ?: -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
