/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the object is first used,
 * and keeps it, or null if the runtime has no such public method.
 */
package com.syremex.keyboard.sdk.ep

import java.lang.reflect.Method

internal object SuppressedMethodHolder {
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        var method: Method? = null
        var i = 0
        while (true) {
            if (i >= methods.size) {
                break
            }
            val candidate = methods[i]
            if (candidate.name == "addSuppressed") {
                val parameterTypes = candidate.parameterTypes
                // Only a single parameter of exactly Throwable counts; other overloads are
                // skipped.
                if ((if (parameterTypes.size == 1) parameterTypes[0] else null) == Throwable::class.java) {
                    method = candidate
                    break
                }
            }
            i++
        }
        addSuppressedMethod = method
        var index = 0
        while (index < methods.size && methods[index].name != "getSuppressed") {
            index++
        }
    }
}
