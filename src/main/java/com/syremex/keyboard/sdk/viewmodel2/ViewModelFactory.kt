/*
 * Ignores modelClass and picks the model from dummy alone.
 */
package com.syremex.keyboard.sdk.viewmodel2

import com.syremex.keyboard.sdk.animation.AnimBuilder
import com.syremex.keyboard.sdk.lifecycle.ViewModel
import com.syremex.keyboard.sdk.lifecycle.ViewModelProviderFactory

/**
 * Creates a [FallbackViewModel] when [dummy] is 0, an [AnimBuilder] otherwise.
 */
class ViewModelFactory(val dummy: Int) : ViewModelProviderFactory {
    /**
     * The cast to T is unchecked, so a caller that asks for another type gets a ClassCastException
     * where it uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (dummy) {
            0 -> FallbackViewModel()
            else -> AnimBuilder()
        } as T
    }
}
