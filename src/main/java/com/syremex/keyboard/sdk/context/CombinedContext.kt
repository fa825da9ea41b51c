/*
 * Joins two context elements into one. Folding visits first and then second, all needs both to
 * agree, and equality and hashing depend on both in order.
 */
package com.syremex.keyboard.sdk.context

import com.syremex.keyboard.sdk.ui.FoldOperations

internal class CombinedContext(
    val first: ContextElement,
    val second: ContextElement
) : ContextElement {

    override fun <R> foldIn(initial: R, operation: (R, ContextElement) -> R): R =
        second.foldIn(first.foldIn(initial, operation), operation)

    override fun all(predicate: (ContextElement) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedContext &&
                first == other.first && second == other.second

    override fun hashCode(): Int = 31 * second.hashCode() + first.hashCode()

    /**
     * Wraps in brackets the fold of every element through FoldOperations.TO_STRING, starting from
     * an empty string.
     */
    override fun toString(): String =
        "[" + foldIn("", FoldOperations.TO_STRING) + "]"
}
