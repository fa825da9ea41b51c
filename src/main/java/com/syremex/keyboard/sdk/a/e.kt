package com.syremex.keyboard.sdk.a

import androidx.compose.runtime.Composer
import com.syremex.keyboard.sdk.a1.*

/** R8 outlines of the inlined Compose layout code around their call sites. */
object e {
    /** Stores the composite key hash and applies it to the node through [setter]. */
    @JvmStatic
    fun t(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    /** Runs the modifier materializer over the node, then opens the content group [key]. */
    @JvmStatic
    fun u(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: Composer, key: Int) {
        // Not an `as` cast: Kotlin's function-arity check takes Compose's lambdas (which are also
        // Function2) for two-argument functions.
        val invocable: Function3<Any, Composer, Int, Any?> = unchecked(materializer)
        invocable.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
