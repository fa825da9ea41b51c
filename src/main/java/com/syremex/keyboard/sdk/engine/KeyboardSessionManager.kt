/*
 * Manages the lifecycle of one engine api instance. startSession closes a running session, asks
 * the EngineApiFactory for a new api, turns data capture on or off and sets the keyboard size.
 * endSession shuts the api down in a fixed sequence and drops it. wordManager and internalListener
 * must be assigned before startSession, and requiresRebuild needs an earlier startSession because
 * it reads currentConfiguration. ServicesEngineAdapter reads the shared api, isLibLoaded and
 * apiLoader from here.
 */
package com.syremex.keyboard.sdk.engine

import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardDependencies
import co.quavinia.syremex.core.keyboard.KeyboardDimensions
import com.syremex.keyboard.sdk.bridge.KeyboardListenerBridge
import com.syremex.keyboard.sdk.personalisation.LanguageStore
import com.syremex.keyboard.sdk.json.FileStore
import com.sylato.syremex.api.FLUserWordManager
import com.sylato.syremex.api.SyremexAPI

class KeyboardSessionManager(
    val keyboardListener: KeyboardDependencies,
    val apiLoader: EngineApiFactory,
    private val gson: FileStore,
    val personalisationManager: LanguageStore,
){

    /**
     * Null when no session is running; the calls on it here use safe calls, so a missing api turns
     * them into no-ops.
     */
    var api: SyremexAPI? = null
    var jetEnabled: Boolean = false
    var isReady: Boolean = false
    var sessionActive: Boolean = false
    /** Whether the engine library loaded; without it no api is made. */
    var isLibLoaded: Boolean = false

    lateinit var internalListener: KeyboardListenerBridge
    lateinit var wordManager: FLUserWordManager
    lateinit var currentConfiguration: KeyboardConfiguration

    fun startSession(configuration: KeyboardConfiguration, dimensions: KeyboardDimensions): Boolean {

        // Closes a running session before the next api is created.
        endSession()

        val loadedApi = apiLoader.createApi(
                configuration,
                wordManager,
                internalListener,
                personalisationManager.pack.path
            )
        var started = false
        if (loadedApi != null) {
            api = loadedApi
            configureDataCapture(configuration)
            // Set to false even on success; nothing in these files sets it to true.
            isReady = false
            started = true
        }
        api?.setPlatformKeyboardSize(dimensions.keyboardWidth, dimensions.keyboardHeight)

        sessionActive = started
        // Stored even when creation failed, so the next requiresRebuild compares against this
        // configuration.
        currentConfiguration = configuration
        return sessionActive
    }

    fun endSession() {
        // Does nothing unless a session is active, so calling it twice is harmless.
        if (sessionActive) {
            sessionActive = false
            api?.endTypingSession()
            api?.finishCloseKeyboard()
            api?.endCurrentDataCollectionStream("")
            api?.dispose()
            api = null
            isReady = false
        }
    }

    /**
     * True when any of four flags differs: standard layout system, legacy layout, emoji
     * suggestions or smart punctuation. Those changes need a new api, and other changes are
     * applied in place by ServicesEngineAdapter.applyConfiguration.
     */
    fun requiresRebuild(newConfig: KeyboardConfiguration): Boolean {
        return currentConfiguration.style.useStandardLayoutSystem != newConfig.style.useStandardLayoutSystem ||
                currentConfiguration.legacy.useLegacyLayout != newConfig.legacy.useLegacyLayout ||
                currentConfiguration.predictions.showEmojiSuggestions != newConfig.predictions.showEmojiSuggestions ||
                currentConfiguration.typing.smartPunctuation != newConfig.typing.smartPunctuation
    }

    fun configureDataCapture(config: KeyboardConfiguration) {
        // Event-based and session-based modes both serialize their own configuration to JSON
        // through the FileStore and turn storage on. Any other mode turns it off with an empty
        // payload. Has no effect while api is null.
        when (val captureMode = config.dataCapture) {
            is KeyboardConfiguration.DataCaptureMode.EventBased -> {
                val json = captureMode.configuration.toJson(gson)
                api?.setIsStoringGenericData(true, json)
            }
            is KeyboardConfiguration.DataCaptureMode.SessionBased -> {
                val json = captureMode.configuration.toJson(gson)
                api?.setIsStoringGenericData(true, json)
            }
            else -> {
                api?.setIsStoringGenericData(false, "")
            }
        }
    }
}
