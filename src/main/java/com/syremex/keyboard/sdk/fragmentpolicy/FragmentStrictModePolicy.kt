/*
 * Holds policy flags and the allowed violation classes for each key, copying the given map into an
 * insertion-ordered LinkedHashMap; DEFAULT has no flags and no allowances.
 */
package com.syremex.keyboard.sdk.fragmentpolicy

class FragmentStrictModePolicy(val flags: Set<Any>, allowedViolations: Map<String, Set<Class<out FragmentViolation>>>) {

    val allowedViolationMap: LinkedHashMap<String, Set<Class<out FragmentViolation>>> = LinkedHashMap()

    init {
        for ((key, value) in allowedViolations) {
            allowedViolationMap[key] = value
        }
    }

    companion object {
        val DEFAULT: FragmentStrictModePolicy = FragmentStrictModePolicy(emptySet(), emptyMap())
    }
}
