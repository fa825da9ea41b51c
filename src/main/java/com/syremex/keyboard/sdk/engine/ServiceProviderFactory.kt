/*
 * Creates one of six keyboard components on demand, chosen by an integer selector fixed at
 * construction. Each get() builds a new instance. It resolves constructor dependencies by calling
 * get() on the stored a<*> values and casting the results, so a selector that does not match its
 * arguments fails with ClassCastException. The five-argument constructor takes the selector
 * explicitly, while the four-argument one fixes selector 5 and stores a ModuleDependencies.
 */
package com.syremex.keyboard.sdk.engine

import android.content.Context
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.emoji.EmojiCompatHelper
import co.quavinia.syremex.core.keyboard.KeyboardDependencies
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.services.languages.CoreLanguageManager
import com.syremex.keyboard.sdk.ab.AppTilesController
import com.syremex.keyboard.sdk.emoji.EmojiPanelConfigurator
import com.syremex.keyboard.sdk.functions2.ModuleDependencies
import com.syremex.keyboard.sdk.personalisation.LanguageStore
import com.syremex.keyboard.sdk.genericdata.GenericDataLogger
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.vo.a
import com.syremex.keyboard.sdk.zj.n

/**
 * argument is typed Any because, depending on the constructor used, it holds either an a<*> or a
 * ModuleDependencies.
 */
internal class ServiceProviderFactory private constructor(
    private val selector: Int,
    private val firstProvider: a<*>,
    private val secondProvider: a<*>,
    private val thirdProvider: a<*>,
    private val argument: Any,
) : javax.inject.Provider<Any?> {
    /** Constructor for CoreLanguageManager (selector 5) */
    constructor(
        argument: ModuleDependencies,
        firstProvider: a<*>,
        secondProvider: a<*>,
        thirdProvider: a<*>,
    ) : this(5, firstProvider, secondProvider, thirdProvider, argument)

    /**
     * Selectors 0 to 4 pick the matching case in get(). Any other value goes to else, where
     * argument must be a ModuleDependencies or the cast throws.
     */
    constructor(
        firstProvider: a<*>,
        secondProvider: a<*>,
        thirdProvider: a<*>,
        argument: a<*>,
        selector: Int,
    ) : this(selector, firstProvider, secondProvider, thirdProvider, argument)

    /**
     * Nothing is cached, so every call constructs a fresh object and resolves its dependencies
     * again.
     */
    override fun get(): Any? = when (selector) {
        0 -> {
            // EngineApiFactory
            EngineApiFactory(
                firstProvider.get() as Context,
                secondProvider.get() as EventBus,
                thirdProvider.get() as n,
                (argument as a<*>).get() as CoreLanguageManager,
            )
        }

        1 -> {
            // KeyboardSessionManager
            KeyboardSessionManager(
                firstProvider.get() as KeyboardDependencies,
                secondProvider.get() as EngineApiFactory,
                thirdProvider.get() as n,
                (argument as a<*>).get() as LanguageStore,
            )
        }

        // Unlike the other cases, argument is handed over as a<*> provider without calling get().
        2 -> {
            // AppTilesController (pass through)
            AppTilesController(
                firstProvider.get() as Context,
                secondProvider.get() as ThemeConfigurator,
                thirdProvider.get() as EventBus,
                argument as a<KeyboardManager>,
            )
        }

        3 -> {
            // EmojiPanelConfigurator
            EmojiPanelConfigurator(
                firstProvider.get() as Context,
                secondProvider.get() as EmojiCompatHelper,
                thirdProvider.get() as ThemeConfigurator,
                (argument as a<*>).get() as ServicesEngineAdapter,
            )
        }

        4 -> {
            // GenericDataLogger
            GenericDataLogger(
                firstProvider.get() as Context,
                secondProvider.get() as ServicesEngineAdapter,
                thirdProvider.get() as n,
                (argument as a<*>).get() as EventBus,
            )
        }

        else -> {
            // CoreLanguageManager
            argument as ModuleDependencies
            // Only firstProvider is resolved here. secondProvider and thirdProvider are passed to
            // CoreLanguageManager as they are, and the ModuleDependencies cast serves only as a
            // type check.
            CoreLanguageManager(
                firstProvider.get() as Context,
                secondProvider,
                thirdProvider,
            )
        }
    }
}
