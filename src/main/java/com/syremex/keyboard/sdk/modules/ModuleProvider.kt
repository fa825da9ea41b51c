package com.syremex.keyboard.sdk.modules

import com.syremex.keyboard.sdk.functions2.ModuleDependencies
import javax.inject.Provider

/**
 * Provides one of the module's bindings: 0 the emoji helper, 1 the Gson instance.
 */
class ModuleProvider(private val module: ModuleDependencies, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        0 -> module.emojiCompatHelper()
        else -> module.gson()
    }
}
