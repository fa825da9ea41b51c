/*
 * Wraps a string-keyed map of tags that compares, hashes and prints by its contents; EMPTY holds
 * none.
 */
package com.syremex.keyboard.sdk.imagerequest

class Tags(
    val tags: Map<String, Any>,
) {

    override fun equals(other: Any?) = this === other ||
        other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
