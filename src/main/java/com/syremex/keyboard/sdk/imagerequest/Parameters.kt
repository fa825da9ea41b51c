/*
 * Wraps a string-keyed map of request parameters that compares and hashes by its map and iterates
 * as key-value pairs.
 */
package com.syremex.keyboard.sdk.imagerequest

import com.syremex.keyboard.sdk.callbacks.CommonHelpers

class Parameters(
    val map: Map<String, Any>,
) : Iterable<Pair<String, Any?>> {

    override fun equals(other: Any?) = this === other ||
        other is Parameters && map == other.map

    override fun hashCode() = map.hashCode()

    /**
     * Builds a fresh list sized to the map, checking each value with CommonHelpers.checkEntryValue
     * before adding it. The returned iterator walks that list.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        val list = ArrayList<Pair<String, Any?>>(map.size)
        for ((key, value) in map) {
            CommonHelpers.checkEntryValue(value)
            // Each key is carried into a pair with its value.
            list.add(key to value)
        }
        return list.iterator()
    }

    override fun toString() = "Parameters(entries=$map)"

    companion object {
        @JvmField
        val EMPTY = Parameters(emptyMap())
    }
}
