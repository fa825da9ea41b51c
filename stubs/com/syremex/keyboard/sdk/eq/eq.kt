// Stand-in: kotlinx.serialization's KSerializer (eq.b) and the element-classifier lambda of its
// parametrized serializer cache (eq.k: the first type argument's classifier) under their R8 names.
package com.syremex.keyboard.sdk.eq

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

typealias b<T> = kotlinx.serialization.KSerializer<T>

/** The classifier of the first of [types]; [kind] is the R8 lambda kind (both caches read the same). */
class k(private val types: List<*>, private val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
