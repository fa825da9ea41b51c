/*
 * Builds the engine API object for the keyboard's current language. createApi looks up a language
 * resource for the configured locale and picks a layout. It then calls createApiFromResource,
 * which opens the pack either from an asset file descriptor or from a path, and which reports the
 * resource as broken on any failure. A created instance is then set up with tracking, data
 * collection, noise estimation and word shortcuts. When no instance results, createApiWithFallback
 * drops the current language, publishes LanguageNotAvailable and calls createApi again, returning
 * null once only the default language is left.
 */
package com.syremex.keyboard.sdk.engine

import android.content.Context
import android.content.res.Configuration
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.common.DeviceUtils
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.services.languages.CoreLanguageManager
import co.quavinia.syremex.services.languages.LanguageResource
import com.syremex.keyboard.sdk.bridge.KeyboardListenerBridge
import com.syremex.keyboard.sdk.zj.n
import com.sylato.syremex.api.FLUserWordManager
import com.sylato.syremex.api.SyremexAPI
import com.sylato.syremex.api.Shortcut

class EngineApiFactory
constructor(
    private val context: Context,
    private val eventBus: EventBus,
    private val gson: n,
    private val coreLanguageManager: CoreLanguageManager,
) {

    /**
     * Creates the [SyremexAPI] instance.
     */
    fun createApi(
        configuration: KeyboardConfiguration,
        wordManager: FLUserWordManager,
        listener: KeyboardListenerBridge,
        bundlePath: String,
    ): SyremexAPI? {
        // Any exception here, including ones thrown by the setup calls inside also, leads to the
        // same language fallback as a null result does.
        return try {
            val resource = coreLanguageManager.languageResourceFor(configuration.currentLocale)

            // With no resource for the locale, creation is skipped and the fallback below handles
            // it.
            val api = if (resource != null) {
                // Find variant to load!
                val layout = configuration.currentLayout
                // With no configured layout the resource default is used; a configured layout is
                // kept only if it equals an entry of resource.layouts. For example, a configured
                // "x" that is not in layouts gives defaultLayout.
                val layoutPath = if (layout == null) {
                    resource.defaultLayout
                } else {
                    resource.layouts.find { it == layout } ?: resource.defaultLayout
                }

                createApiFromResource(
                    resource,
                    layoutPath,
                    configuration,
                    wordManager,
                    listener,
                    bundlePath
                )?.also { api ->
                    api.setIsTracking(configuration.privacy.trackingEnabled)
                    // These setup calls run only on a non-null instance, because they sit in also
                    // after the ?. call.
                    api.startDataCollectionStream()
                    // Noise estimation is on if either updateNoiseEstimation or reportAnalytics is
                    // true.
                    api.setUpdateNoiseEstimation(
                        configuration.privacy.updateNoiseEstimation ||
                            configuration.privacy.reportAnalytics,
                    )

                    // Each key/value entry of the shortcut map becomes one Shortcut, and all of
                    // them are sent in a single call.
                    api.addWordShortcuts(
                        configuration.shortcuts.shortcuts
                            .map { Shortcut(it.key, it.value) }
                            .toTypedArray(),
                    )
                }
            } else {
                null
            }

            // Reached when the resource was null or createApiFromResource returned null.
            api ?: createApiWithFallback(
                configuration,
                wordManager,
                listener,
                bundlePath,
            )
        } catch (e: Exception) {
            createApiWithFallback(configuration, wordManager, listener, bundlePath)
        }
    }

    private fun createApiWithFallback(
        configuration: KeyboardConfiguration,
        userWordManager: FLUserWordManager,
        listenerBridge: KeyboardListenerBridge,
        libraryPath: String,
    ): SyremexAPI? {
        // Retries happen only while languages other than the default remain. previousLocale must
        // be read before the removal, because removeCurrentLanguageOrFallbackToDefault changes
        // configuration.currentLocale, and the event reports both values.
        return if (!configuration.language.isOnlyDefaultAvailable()) {
            val previousLocale = configuration.currentLocale
            configuration.language.removeCurrentLanguageOrFallbackToDefault()
            eventBus.configuration.publish(
                ConfigurationEvent.LanguageNotAvailable(
                    previousLocale,
                    configuration.currentLocale,
                ),
            )
            // Recursive retry with the next locale. Each step through this branch removes a
            // language first, and the chain ends in null at the else branch once
            // isOnlyDefaultAvailable is true.
            createApi(configuration, userWordManager, listenerBridge, libraryPath)
        } else {
            null
        }
    }

    // Returns null instead of throwing, and each failure path first reports the resource through
    // KeyboardManager.reportBrokenLanguageResource.
    private fun createApiFromResource(
        resource: LanguageResource,
        layoutPath: String,
        configuration: KeyboardConfiguration,
        userWordManager: FLUserWordManager,
        listenerBridge: KeyboardListenerBridge,
        libraryPath: String,
    ): SyremexAPI? {
        val listener = listenerBridge.keyboardListener

        try {
            val api: SyremexAPI? = resource.isAsset.let { isAsset ->
                try {
                    if (isAsset) {
                        // Asset packs are handed over as a file descriptor plus the start offset
                        // and length of the asset inside the application package, not as a path.
                        context.assets.openFd(resource.path).let { fd ->
                            SyremexAPI(
                                listenerBridge,
                                userWordManager,
                                fd.fileDescriptor,
                                fd.startOffset,
                                fd.length,
                                layoutPath,
                                coreLanguageManager.getDefaultDownloadPath(),
                                gson.toJson(
                                    buildLegacyParameters(configuration),
                                ),
                                libraryPath,
                            )
                        }
                    } else if (SyremexAPI.isValidLanguagePack(resource.path)) {
                        // A non-asset pack is loaded by path only after
                        // SyremexAPI.isValidLanguagePack accepts it. Otherwise the else branch
                        // reports it as broken and yields null, which createApi treats like a
                        // missing resource.
                        SyremexAPI(
                            listenerBridge,
                            userWordManager,
                            resource.path,
                            layoutPath,
                            coreLanguageManager.getDefaultDownloadPath(),
                            gson.toJson(
                                buildLegacyParameters(configuration),
                            ),
                            libraryPath,
                        )
                    } else {
                        listener.keyboardController
                        KeyboardManager.reportBrokenLanguageResource(resource)
                        null
                    }
                } catch (e: Exception) {
                    // Failures in openFd or in either SyremexAPI constructor are caught here, so
                    // the outer catch covers little beyond reading resource.isAsset.
                    listener.keyboardController
                    KeyboardManager.reportBrokenLanguageResource(resource)
                    null
                }
            }

            return api
        } catch (e: Exception) {
            listener.keyboardController
            KeyboardManager.reportBrokenLanguageResource(resource)
            return null
        }
    }

    // The returned map is serialised with gson.toJson and passed to both SyremexAPI constructors.
    // Its keys are the engine's option names. Note that dontCorrectAfterPunct is the negation of
    // autoCorrectAfterPunctuation, so true in the configuration sends false.
    fun buildLegacyParameters(configuration: KeyboardConfiguration): Map<String, Any?> = mapOf(
        Pair("useLegacyLayout", configuration.legacy.useLegacyLayout),
        Pair("useAllAccents", configuration.legacy.useAllAccents),
        Pair("swapEnterDelete", configuration.legacy.swapEnterDelete),
        Pair(
            "SyremexLayout",
            if (configuration.typing.isMinimal) {
                // isMinimal sends 4; any other typing style sends 5.
                COMPACT_LAYOUT
            } else {
                STANDARD_LAYOUT
            },
        ),
        Pair("useCaseSensitiveLayout", configuration.typing.caseSensitive),
        Pair("doubleSpaceTapAddsPunct", configuration.typing.doubleSpaceTapAddsPunctuation),
        Pair("useStandardSystemLayout", configuration.style.useStandardLayoutSystem),
        Pair("tripleSpaceAddsSpace", configuration.typing.tripleSpaceAddsSpaceKey),
        Pair("undoCorrectAfterBackspace", configuration.typing.allowBackspaceToUndoAC),
        Pair("allowAutolearnFromUser", configuration.typing.autoLearn),
        Pair("dontCorrectAfterPunct", !configuration.typing.autoCorrectAfterPunctuation),
        Pair("enableEmojiSuggestions", configuration.predictions.showEmojiSuggestions),
        Pair(
            "keyboardOrientation",
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Orientation is read from the current resources when the map is built. Landscape
                // sends 101, and any other value, undefined included, sends 100.
                LANDSCAPE
            } else {
                PORTRAIT
            },
        ),
        Pair("deviceIsTablet", DeviceUtils.isTablet),
        Pair("addsSpaceAfterEmoji", configuration.emoji.addsSpaceAfterEmojiKey),
        Pair("useWordSuggestions", configuration.useWordSuggestions),
        Pair("numbersRow", configuration.features.numberRow),
    )

    // Codes sent under SyremexLayout and keyboardOrientation in the legacy parameters.
    companion object {

        private const val STANDARD_LAYOUT = 5

        private const val COMPACT_LAYOUT = 4

        private const val PORTRAIT = 100

        private const val LANDSCAPE = 101
    }
}
