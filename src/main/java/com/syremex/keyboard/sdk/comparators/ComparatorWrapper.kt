package com.syremex.keyboard.sdk.comparators

/**
 * A Comparator over a two-argument compare function (kotlin's Comparator { a, b -> … } as the
 * lowered lists build it); [kind] is the R8 class's case, the function's comparator (1) being the
 * one the code creates.
 */
class ComparatorWrapper(private val compare: Function2<*, *, *>, private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = ((compare as (Any?, Any?) -> Any?)(a, b) as Number).toInt()
}
