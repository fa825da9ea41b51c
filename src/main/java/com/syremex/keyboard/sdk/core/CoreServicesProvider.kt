/*
 * Resolves seven of its nine providers on every get() and casts each result to the type the
 * TopBarController constructor takes, so each call builds a new controller from whatever those
 * providers return at that moment. A binding of the wrong type fails at that call with a
 * ClassCastException. serviceController and keyboardController pass through as providers, so
 * nothing is resolved from them here.
 */
package com.syremex.keyboard.sdk.core

import android.content.Context
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.feedback.FeedbackPlayer
import co.quavinia.syremex.core.keyboard.KeyboardController
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import com.syremex.keyboard.sdk.ab.AppTilesController
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.tts.TtsManager
import javax.inject.Provider

/**
 * Builds the TopBarController on each get(); the keyboard manager and controller providers are
 * handed on unresolved, because they are built after it.
 */
class CoreServicesProvider(
    private val context: Provider<*>,
    private val apiManager: Provider<*>,
    private val serviceController: Provider<*>,
    private val themeManager: Provider<*>,
    private val feedbackManager: Provider<*>,
    private val appManager: Provider<*>,
    private val eventBus: Provider<*>,
    private val ttsManager: Provider<*>,
    private val keyboardController: Provider<*>,
) : Provider<Any> {
    /**
     * The keyboardController cast is unchecked because generics are erased: a provider of another
     * type passes here and fails only once its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = TopBarController(
        context.get() as Context,
        apiManager.get() as ServicesEngineAdapter,
        serviceController,
        themeManager.get() as ThemeConfigurator,
        feedbackManager.get() as FeedbackPlayer,
        appManager.get() as AppTilesController,
        eventBus.get() as EventBus,
        ttsManager.get() as TtsManager,
        keyboardController as Provider<KeyboardController>,
    )
}
