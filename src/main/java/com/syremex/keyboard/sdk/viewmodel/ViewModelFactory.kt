/*
 * Creates view models by running the initializer of each registered entry whose class exactly
 * equals the requested class.
 */
package com.syremex.keyboard.sdk.viewmodel

import com.syremex.keyboard.sdk.lifecycle.ViewModel
import com.syremex.keyboard.sdk.lifecycle.ViewModelProviderFactory

class ViewModelFactory(vararg val initializers: InitializerEntry) :
    ViewModelProviderFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null

        // The last initializer registered for the class wins
        initializers.forEach {
            // Subclasses do not match; a null or wrong-typed result from the last matching
            // initializer replaces any earlier result and leads to the exception.
            if (it.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = it.initializer(extras) as? T
            }
        }

        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
