/*
 * Builds objects for dependency injection from two stored providers, with kind choosing which type
 * get() assembles and how each provider's value is cast. The three-argument constructor serves
 * kinds 0 to 6. The module constructor fixes kind 7, which falls to the else branch and only
 * returns the ServicesEngineAdapter from firstProvider.
 */
package com.syremex.keyboard.sdk.service

import android.content.Context
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.keyboard.InputMonitor
import co.quavinia.syremex.core.keyboard.KeyInputDispatcher
import com.syremex.keyboard.sdk.analytics.AnalyticsTracker
import com.syremex.keyboard.sdk.feedback.FeedbackWrapper
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.themes.ThemesFileLoader
import com.syremex.keyboard.sdk.bridge.ComposingSession
import com.syremex.keyboard.sdk.functions2.ModuleDependencies
import com.syremex.keyboard.sdk.activation4.ActivationContext
import com.syremex.keyboard.sdk.activation4.ActivationsController
import com.syremex.keyboard.sdk.storage.FileStore
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.vo.a

class ServiceProvider : javax.inject.Provider<Any> {

    /**
     * Any value outside 0 to 6, including the 7 set by the module constructor, takes the else
     * branch of get().
     */
    @JvmField
    val kind: Int

    /**
     * Typed Any because kind 7 stores a ModuleDependencies here, which get() never reads; every
     * other kind casts it to a<*>.
     */
    @JvmField
    val secondProvider: Any

    @JvmField
    val firstProvider: a<*>

    /**
     * Module form: kind is fixed at 7, so get() uses only the delegate.
     */
    constructor(module: ModuleDependencies, delegate: dagger.internal.DelegateFactory<*>) {
        this.kind = 7
        this.secondProvider = module
        this.firstProvider = delegate
    }

    /**
     * Each call to get() builds a new instance for kinds 0-6. A kind the caller mislabels surfaces
     * as a<*> ClassCastException on these casts.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val apiManager = firstProvider.get() as ServicesEngineAdapter
                val context = (secondProvider as a<*>).get() as Context
                ServiceHolder(apiManager, context)
            }

            // Kinds 0 and 1 read the Context from the second provider, while kinds 2 to 5 read it
            // from the first.
            1 -> {
                val source = firstProvider.get() as ActivationsController
                val context = (secondProvider as a<*>).get() as Context
                ActivationContext(source, context)
            }

            2 -> {
                val context = firstProvider.get() as Context
                val fileStore = (secondProvider as a<*>).get() as FileStore
                ThemesFileLoader(context, fileStore)
            }

            3 -> {
                val context = firstProvider.get() as Context
                val configurator = (secondProvider as a<*>).get() as ThemeConfigurator
                AnalyticsTracker(context, configurator)
            }

            4 -> {
                val context = firstProvider.get() as Context
                val provider = secondProvider as a<*>
                // Unlike the other kinds, the second provider is handed over as it is, not
                // resolved with get(), so FeedbackWrapper receives the provider rather than its
                // value.
                FeedbackWrapper(context, provider)
            }

            5 -> {
                val context = firstProvider.get() as Context
                val inputMonitor = (secondProvider as a<*>).get() as InputMonitor
                ComposingSession(context, inputMonitor)
            }

            6 -> {
                val bus = firstProvider.get() as EventBus
                val inputMonitor = (secondProvider as a<*>).get() as InputMonitor
                KeyInputDispatcher(bus, inputMonitor)
            }

            else -> {
                // The module hands the manager on unchanged after a not-null check.
                val apiManager = firstProvider.get() as ServicesEngineAdapter
                requireNotNull(apiManager)
                apiManager
            }
        }
    }

    /**
     * The caller must pair the providers in the order the chosen branch expects. For example, kind
     * 2 wants the Context first and the FileStore second, while kind 0 wants the engine adapter
     * first and the Context second.
     */
    constructor(first: a<*>, second: a<*>, kind: Int) {
        this.kind = kind
        this.firstProvider = first
        this.secondProvider = second
    }
}
