/*
 * Runs the lifecycle of a keyboard input method. initialize wires the engine session, activation,
 * themes, languages, speech, feedback and data capture from a configuration the provider builds.
 * create inflates the input view and binds its panels. show and hide run each time the keyboard
 * appears or goes away. applyConfiguration pushes a copy from getActivatedConfiguration, trimmed
 * to the capabilities the activation granted, to the engine, theme, language, controller, logging
 * and feedback managers. setLanguage and reloadConfiguration change the shared configuration and
 * then resync the engine session, views and event bus.
 */
package co.quavinia.syremex.core.keyboard

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PointF
import android.hardware.SensorManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.bus.events.MonitorEvent
import co.quavinia.syremex.core.common.RxUtils
import co.quavinia.syremex.core.feedback.FeedbackPlayer
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration.DataCaptureMode
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.speech.SpeechMode
import co.quavinia.syremex.core.themes.SystemThemes
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import co.quavinia.syremex.core.ui.KeyboardFontManager
import co.quavinia.syremex.services.activations.models.ActivationCredentials
import co.quavinia.syremex.services.activations.models.ActivationResponse
import co.quavinia.syremex.services.amazon.DownloadListener
import co.quavinia.syremex.services.languages.CoreLanguageConfiguration
import co.quavinia.syremex.services.languages.CoreLanguageManager
import co.quavinia.syremex.services.languages.LanguageResource

import com.syremex.keyboard.sdk.activation4.ActivationContext
import com.syremex.keyboard.sdk.activation4.ActivationsController
import com.syremex.keyboard.sdk.apps.AppsLayout
import com.syremex.keyboard.sdk.bridge.KeyboardListenerBridge
import com.syremex.keyboard.sdk.bridge.PackageNameForwarder
import com.syremex.keyboard.sdk.bridge.ViewAnimator
import com.syremex.keyboard.sdk.genericdata.GenericDataLogger
import com.syremex.keyboard.sdk.emoji.EmojiTouchListener
import com.syremex.keyboard.sdk.emoji.Key
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.gestures.GestureTracker
import com.syremex.keyboard.sdk.keyboard.BackgroundManager
import com.syremex.keyboard.sdk.keyboard.ConfigurationTask
import com.syremex.keyboard.sdk.keyboard.InsetsListener
import com.syremex.keyboard.sdk.keyboard.KeyboardHolder
import com.syremex.keyboard.sdk.keyboard.KeyboardMode
import com.syremex.keyboard.sdk.language2.LanguageSwitcher
import com.syremex.keyboard.sdk.layout.KeyLayoutModel
import com.syremex.keyboard.sdk.network.NetworkMonitor
import com.syremex.keyboard.sdk.service.ServiceHolder
import com.syremex.keyboard.sdk.speech.Clipboard
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.topbar.ExtensionBarAdapter
import com.syremex.keyboard.sdk.tts.SpeechRequest
import com.syremex.keyboard.sdk.tts.TtsManager
import com.syremex.keyboard.sdk.types.FieldAction
import com.syremex.keyboard.sdk.types.KeyboardID
import com.sylato.syremex.api.FLUserWordManager

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Locale

/**
 * Holds every collaborator given to its constructor and creates none of them itself; the lateinit
 * provider and configuration are filled only by initialize.
 */
class KeyboardManager(
    val apiManager: ServicesEngineAdapter,
    val keyboardDecoration: BackgroundManager,
    val keyboardController: KeyboardController,
    val ttsManager: TtsManager,
    val themeManager: ThemeConfigurator,
    val fontManager: KeyboardFontManager,
    val languageManager: LanguageSwitcher,
    val coreLanguageManager: CoreLanguageManager,
    val eventBus: EventBus,
    val extensionManager: TopBarController,
    val genericDataManager: GenericDataLogger,
    val speechManager: Clipboard,
    val speechImeManager: SpeechRequest,
    val monitorManager: InputMonitor,
    val inputValidatorManager: KeyInputDispatcher,
    val activationsController: ActivationsController,
    val capabilitiesManager: ActivationContext,
    val accelerometerManager: ServiceHolder,
    val feedbackManager: FeedbackPlayer
) {

    /**
     * Supplies configurations, the window manager, the input connection and editor info; it is set
     * by initialize, and outside full-screen mode it must be a KeyboardService.
     */
    lateinit var provider: KeyboardProvider
    /**
     * Raw configuration from the provider. reloadConfiguration replaces it and setLanguage changes
     * its language in place; getActivatedConfiguration reads it to build the capability-filtered
     * copy.
     */
    lateinit var configuration: KeyboardConfiguration

    /**
     * Set once in initialize. When true, no network monitor or insets listener is set up, and hide
     * restores the system bars.
     */
    var fullScreenMode: Boolean = false
    /**
     * Time of the last show made without keepFullScreenMode; hide subtracts it to report how long
     * the keyboard was visible.
     */
    var shownAtMillis = 0L
    var keyboardX: Int = 0
    var keyboardY: Int = 0
    var fieldAction: FieldAction = FieldAction.FLFieldAction_NONE

    /** The bus subscriptions made by initialize, disposed with the service. */
    val subscriptions = CompositeDisposable()

    /**
     * The current top bar configuration subscription, also held in subscriptions, so create can
     * remove and dispose it before subscribing again.
     */
    private var topBarConfigurationSubscription: Disposable? = null

    /**
     * Must run before any other method, because the rest read provider and configuration. The
     * steps run in this order: data-capture screen size, activation, native engine session,
     * background holder, night mode and theme, language packs, controllers, speech network watch,
     * feedback streams and accelerometer flag. A full applyConfiguration comes last, so the
     * activated copy overrides what the raw configuration set. Only after that is the companion
     * instance set and the service bus subscribed.
     */
    fun initialize(keyboardProvider: KeyboardProvider, fullScreen: Boolean) {
        this.fullScreenMode = fullScreen
        provider = keyboardProvider
        configuration = provider.createConfiguration()

        // Both capture modes record the screen size from the provider's window manager; a
        // configuration that falls to else needs no size.
        when (val dataCapture = configuration.dataCapture) {
            is DataCaptureMode.SessionBased -> dataCapture.configuration.setScreenDimensions(provider.getWindowManager())
            is DataCaptureMode.EventBased -> dataCapture.configuration.setScreenDimensions(provider.getWindowManager())
            else -> {}
        }

        // Set before activation, whose callback can run at once (a licence with empty credentials is
        // refused straight away) and compares against it when reapplying the configuration.
        apiManager.session.currentConfiguration = configuration

        // The callback reapplies the activated configuration whenever activation completes, so
        // capability changes reach every manager; the credentials come straight from the licence
        // section of the configuration.
        activationsController.activationsManager.initialize(
            ActivationCredentials(
                configuration.license.licenseKey,
                configuration.license.licenseSecret,
            ),
            "4.5.3",
            { applyConfiguration() }
        )
        // Starts activation now if the manager finds it needed; show, hide and notifyFinishInput
        // call it again, so a pending activation gets further attempts.
        activationsController.activationsManager.performActivationIfNeeded()

        // Load the native engine and create the API when the library is available
        val session = apiManager.session
        // The bridge wraps the session's keyboard listener, and the API created below receives
        // this bridge rather than the raw listener; the bridge's library check decides whether an
        // engine is built at all.
        val internalListener = KeyboardListenerBridge(session.keyboardListener)
        session.internalListener = internalListener
        session.isLibLoaded = internalListener.isSyremexLibLoaded()
        // Without the native library no word manager or API is made, and each later session.api?.
        // call is skipped while api is null; updateUserWords checks isLibLoaded for the same
        // reason.
        if (session.isLibLoaded) {
            val wordManager = FLUserWordManager(false)
            session.wordManager = wordManager
            val path = session.personalisationManager.pack.path
            // The engine receives the user word manager and the personalisation pack path. A null
            // result leaves sessionActive false and isReady untouched.
            val api = session.apiLoader.createApi(configuration, wordManager, session.internalListener, path)
            session.sessionActive = if (api == null) {
                false
            } else {
                session.api = api
                // The engine gets the raw configuration here; the applyConfiguration at the end of
                // initialize pushes the activated copy over it.
                apiManager.applyConfiguration(configuration, keyboardController.dimensions)
                session.isReady = true
                true
            }
        } else {
            session.sessionActive = false
        }

        keyboardDecoration.keyboardProvider = provider
        val keyboardHolder = keyboardDecoration.backgroundController
        // Added to subscriptions so it is disposed together with the other bus subscriptions.
        subscriptions.add(keyboardHolder.eventBus.service.subscribe(PackageNameForwarder(keyboardHolder)))

        // Fall back to following the system night mode when no valid mode is set
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        // For example, MODE_NIGHT_UNSPECIFIED or MODE_NIGHT_AUTO_BATTERY is replaced, while the
        // three accepted modes are kept as set.
        if (nightMode != AppCompatDelegate.MODE_NIGHT_NO &&
            nightMode != AppCompatDelegate.MODE_NIGHT_YES &&
            nightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        ) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // The theme comes from the raw configuration first; the final applyConfiguration repeats
        // it with the locked themes if THEMES was not granted.
        themeManager.applyConfiguration(configuration, false)

        val channel = configuration.language.repository?.channel
        // Keeps the part before any dash and splits it on dots, so a string such as 1.2.3-beta
        // becomes [1, 2, 3]; a part that is not a number makes toInt throw NumberFormatException.
        val version = "3.12.34".split("-")[0].split(".").map { it.toInt() }
        coreLanguageManager.initialize(CoreLanguageConfiguration(channel, version))
        // Available languages are refreshed from the packs already on disk before the switcher
        // sees the configuration.
        configuration.language.updateAvailableLanguages(coreLanguageManager.storedLocales())
        languageManager.updateConfiguration(configuration)
        // The user languages plus the original current language are reduced to distinct locales,
        // and each locale missing from the stored map is downloaded. For example, with user
        // languages en and de, current en and stored {en}, only de is fetched. A null stored map
        // makes every locale download.
        if (configuration.language.automaticDownload) {
            val userLanguages = configuration.language.userLanguages
            val language = configuration.language.originalCurrentLanguage
            coreLanguageManager.storedLanguages { stored ->
                (userLanguages + language).map { it.locale }.distinct().filter { stored?.containsKey(it) != true }.forEach {
                    coreLanguageManager.downloadLanguage(it, object : DownloadListener() {
                        override fun onComplete() {
                            configuration.language.updateAvailableLanguages(coreLanguageManager.storedLocales())
                            // Each finished download refreshes the available list and reapplies
                            // the activated configuration to the switcher, so a new pack becomes
                            // selectable without a reload.
                            languageManager.updateConfiguration(getActivatedConfiguration())
                        }
                    })
                }
            }
        }

        keyboardController.applyConfiguration(configuration)
        genericDataManager.configure(configuration)

        // The speech network watch exists only outside full-screen mode, and there the provider
        // must be a KeyboardService or the cast throws ClassCastException.
        if (!fullScreenMode) {
            val service = provider as KeyboardService
            speechImeManager.locale = configuration.language.current.locale
            val networkMonitor = NetworkMonitor(service)
            // Each connectivity broadcast makes the speech request recheck its availability; show
            // also cancels and restarts the monitor's pending check.
            networkMonitor.receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    speechImeManager.updateAvailability()
                }
            }
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            networkMonitor.service.registerReceiver(networkMonitor.receiver, filter)
            speechImeManager.networkMonitor = networkMonitor
        }

        inputValidatorManager.monitoringEnabled = configuration.monitor.input

        val feedbackEngine = feedbackManager.feedbackWrapper
        // Sounds play on the feedback engine's own scheduler, while vibrations run on whatever
        // thread emits them; both subscriptions are disposed with subscriptions.
        subscriptions.add(feedbackEngine.soundEvents.observeOn(feedbackEngine.scheduler).subscribe { feedbackEngine.playSound(it) })
        subscriptions.add(feedbackEngine.vibrationEvents.subscribe { feedbackEngine.vibrate(it) })
        feedbackManager.applyConfiguration(configuration)

        // True only for session-based capture with accelerometer data on; show and hide use this
        // flag to register and unregister the sensor listener. applyConfiguration recomputes it
        // from the activated copy, which turns it off when HEALTH is not granted, because that
        // copy then has Disabled capture.
        accelerometerManager.initialized = (
                configuration.dataCapture is DataCaptureMode.SessionBased &&
                        (configuration.dataCapture as DataCaptureMode.SessionBased).configuration.dataAccelerometer
                )

        updateTextToSpeech()
        // Runs last so every manager ends up with the capability-filtered configuration rather
        // than the raw one set above.
        applyConfiguration()

        // Assigned only after every setup step has run, so code reading the static instance gets a
        // manager that is ready.
        instance = this
        // Any event on the service bus triggers a full reloadConfiguration, whatever the event
        // carries.
        subscriptions.add(eventBus.service.subscribe { reloadConfiguration() })
    }

    /**
     * Switching to the language already current returns at once. Otherwise the logging session is
     * closed and the engine session restarts with the new language. Then the input state,
     * switcher, top bar, views, key layout, bus listeners and speech output are brought in line. A
     * logging session that was open before is reopened at the end if logging is still enabled.
     */
    fun setLanguage(language: KeyboardLanguage) {
        if (language == configuration.language.current) return
        val wasLoggingData = genericDataManager.isSessionActive()

        if (wasLoggingData) {
            genericDataManager.endSessionIfActive()
        }

        val oldLanguage = configuration.language.current

        configuration.language.current = language

        // startSession reads language.current through getActivatedConfiguration, which is why the
        // field is set before this call.
        val started = apiManager.session.startSession(
            configuration = getActivatedConfiguration(),
            dimensions = keyboardController.dimensions
        )

        // On failure the old language is restored and its session restarted; if that fails as
        // well, check throws IllegalStateException with the old language in the message.
        if (!started) {
            configuration.language.current = oldLanguage
            check(apiManager.session.startSession(
                configuration = getActivatedConfiguration(),
                dimensions = keyboardController.dimensions
            )) {
                "Failed switching to language $oldLanguage"
            }
        }

        val viewController = keyboardController.viewController
        // The input state is rebuilt only while an editor is attached, and the panel is
        // invalidated so it redraws with that state.
        provider.getCurrentEditorInfo()?.let {
            provider.getInputState().update(it)
            viewController.keyboardPanel?.invalidate()
        }

        provider.restartTypingSession()

        // The engine's microphone is enabled only when speech is usable in the current speech
        // mode, as isSpeechAvailable decides.
        val micEnabled = isSpeechAvailable()
        apiManager.session.api?.setIsMicEnabled(micEnabled)

        val currentLanguage = getActivatedConfiguration().language.current

        languageManager.currentLanguage = currentLanguage.locale
        // The new current locale is appended to the supported list, and the same list is passed to
        // the keyboard panel below.
        val languages = languageManager.supportedLanguages + languageManager.currentLanguage
        languageManager.supportedLanguages = languages

        val activatedConfiguration = getActivatedConfiguration()

        val topBar = keyboardController.extensionManager
        // Old predictions came from the previous language, so the list is emptied and the strategy
        // reset, as hide also does.
        topBar.predictionList = emptyList()
        topBar.predictionStrategy?.reset()

        // Animates the keyboard frame and the top bar guide back to their resting state, the guide
        // to the predictions bar height from resources; this is skipped while no input view
        // exists.
        keyboardController.inputView?.let { inputView ->
            val keyboardFrame = inputView.binding.keyboardFrame
            val duration = ViewAnimator.DURATION_MS
            val animator = inputView.animator
            animator.animateView(keyboardFrame, duration) { it.play(animator.restore(keyboardFrame)) }
            val topBarGuide = inputView.binding.topBarGuide
            val predictionsHeight = inputView.resources.getDimension(R.dimen.keyboard_predictions_height)
            animator.animateView(topBarGuide, duration) { it.play(animator.restoreGuide(topBarGuide, predictionsHeight)) }
        }

        viewController.resetState()
        viewController.speechManager.applyConfiguration(activatedConfiguration)
        viewController.keyboardPanel?.updateLanguages(
            activatedConfiguration.currentLocale,
            languages,
            activatedConfiguration.language.orderMode
        )
        viewController.swipeTyping = activatedConfiguration.typing.swipeTyping

        // Sync the panel with the engine's active keyboard layout
        val activeKeyboardId = viewController.apiManager.session.api?.getActiveKeyboardID() ?: 0
        // The engine's active id, or 0 when there is no API, is looked up in the handler's id
        // table; an id missing from the table leaves the panel and the layout untouched. create
        // and hide run the same block.
        val keyboardId = KeyboardEventHandler.keyboardIds[activeKeyboardId]
        if (keyboardId != null) {
            viewController.keyboardId = keyboardId
            viewController.hasPendingLayout = false
            viewController.keyboardPanel?.let { panel ->
                val keys = viewController.apiManager.getButtons(keyboardId.ordinal)
                viewController.keyLayout = KeyLayoutModel(keys)
                panel.updateKeys(keys)
                // A key held under the finger is resolved again in the new layout: its point goes
                // through toPanelPosition and findKeyAt, so the highlight moves to whatever key is
                // now at that spot.
                panel.hoverKey?.let { hoverKey ->
                    panel.updateHoverKey(viewController.findKeyAt(viewController.toPanelPosition(PointF(hoverKey.x, hoverKey.y))))
                }
                panel.updateTextSizes()
                panel.keyboardId = viewController.keyboardId
            }
            viewController.updateLayout()
        }

        // Both buses get the activated current locale: configuration listeners through
        // CurrentLanguageChanged and activity listeners through LanguageChanged.
        eventBus.configuration.publish(
            ConfigurationEvent.CurrentLanguageChanged(getActivatedConfiguration().currentLocale)
        )

        eventBus.activity.publish(ActivityEvent.LanguageChanged(getActivatedConfiguration().currentLocale))

        // Speech output follows the new locale, because updateTextToSpeech rebuilds the engine
        // when the locale string differs.
        updateTextToSpeech()

        // Reopened only if a session was open before the switch, logging is still enabled and no
        // session has been opened in the meantime.
        if (wasLoggingData && genericDataManager.sessionEnabled && !genericDataManager.isSessionActive()) {
            genericDataManager.startSession()
        }
    }

    /**
     * Pushes the activated configuration to each manager. Every getActivatedConfiguration call
     * builds its own copy from the same stored configuration, so each manager receives a separate
     * copy. The activation callback, initialize and reloadConfiguration call this method, and it
     * also restarts input monitoring on the input connection the provider has now.
     */
    fun applyConfiguration() {
        apiManager.applyConfiguration(getActivatedConfiguration(), keyboardController.dimensions)
        themeManager.applyConfiguration(getActivatedConfiguration(), false)
        languageManager.updateConfiguration(getActivatedConfiguration())
        keyboardController.applyConfiguration(getActivatedConfiguration())
        genericDataManager.configure(getActivatedConfiguration())

        // Outside full-screen mode the speech request follows the current language; initialize
        // creates its network monitor only in that mode too.
        if (!fullScreenMode) {
            speechImeManager.locale = getActivatedConfiguration().language.current.locale
        }

        inputValidatorManager.monitoringEnabled = getActivatedConfiguration().monitor.input

        feedbackManager.applyConfiguration(getActivatedConfiguration())

        val inputConnection = provider.getInputConnection()

        // Monitoring restarts on every apply, using the input connection the provider has at that
        // moment, which can be null when no editor is bound.
        monitorManager.startMonitoring(inputConnection, getActivatedConfiguration())

        accelerometerManager.initialized = (
                getActivatedConfiguration().dataCapture is DataCaptureMode.SessionBased &&
                        (getActivatedConfiguration().dataCapture as DataCaptureMode.SessionBased).configuration.dataAccelerometer
                )

        updateTextToSpeech()
    }

    /**
     * Turns engine voice feedback on or off, then keeps one TTS engine that matches the feature
     * flag and the current locale. Locales are compared as lowercased strings. With the feature
     * on, an engine for en_US and a request for de_DE gives a release and then a create, while a
     * request for EN_us gives neither. With the feature off, an existing engine is only shut down;
     * with no engine and the feature on, one is only created.
     */
    fun updateTextToSpeech() {
        val enable = getActivatedConfiguration().features.textToSpeech
        apiManager.session.api?.setVoiceFeedback(enable)

        val tts = getActivatedConfiguration().features.textToSpeech
        val locale = getActivatedConfiguration().currentLocale
        val queueSize = getActivatedConfiguration().features.maxTextToSpeechQueuedUtterances

        val requestedLocale = locale.lowercase(Locale.US)
        // A missing engine locale gives null, which never equals the requested string, so
        // localeChanged is then true.
        val activeLocale = ttsManager.locale?.toString()?.lowercase(Locale.US)
        val localeChanged = requestedLocale != activeLocale
        val textToSpeech = ttsManager.tts
        val shouldRelease = textToSpeech != null && (!tts || localeChanged)
        val shouldCreate = tts && (textToSpeech == null || localeChanged)

        // The queue limit is set on every call, even when no engine is created.
        ttsManager.queueMode = queueSize
        if (shouldRelease) {
            ttsManager.shutdown()
        }
        if (shouldCreate) {
            // Creation runs off the calling thread, after the synchronous shutdown above, so the
            // old engine is shut down before the new one is scheduled.
            RxUtils.rxDoInBackground { ttsManager.initialize(locale) }
        }
    }

    // Create Keyboard

    fun create(context: Context): InputView {
        val provider = this.provider
        val fullScreenMode = this.fullScreenMode
        val controller = keyboardController

        // Create InputView

        val inputView = View.inflate(context, R.layout.layout_input_view, null) as InputView
        controller.inputView = inputView
        inputView.fullScreenMode = provider.isInFullscreenMode()
        controller.inputView?.applyInsets(controller.extraInsets, controller.keyboardDecoration.insets)

        // Create KeyboardDecoration

        val decoration = controller.keyboardDecoration
        // Inset height and values start again from zero for the new view, and the holder becomes
        // the listener for later inset changes.
        decoration.insetsHeight = 0
        val insets = decoration.insets
        insets.reset()
        decoration.insetsListener = KeyboardHolder(controller)

        val statusBarBackground = decoration.window?.decorView?.findViewById<View>(android.R.id.statusBarBackground)
        val navigationBarBackground = decoration.window?.decorView?.findViewById<View>(android.R.id.navigationBarBackground)
        // The window's own status and navigation bar backgrounds are hidden; hide shows them
        // again, but only in full-screen mode.
        statusBarBackground?.visibility = View.GONE
        navigationBarBackground?.visibility = View.GONE

        // API 30 and later hide the system bars through the insets controller. API 26 to 29 save
        // the decor view's system UI flags for hide to restore, then set only the light-navigation
        // flag. Older versions draw a shadow sized to the bottom inset instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decoration.window?.setDecorFitsSystemWindows(fullScreenMode)
            decoration.window?.insetsController?.hide(WindowInsets.Type.systemBars())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoration.savedSystemUiVisibility = decoration.window?.decorView?.systemUiVisibility
            val systemUiVisibility = if (decoration.isLightBackground) View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else 0
            decoration.window?.decorView?.systemUiVisibility = systemUiVisibility
        } else {
            val bottom = insets.bottom
            // The shadow appears only for a light background with a bottom inset: an inset of 48
            // px gives a 48 px shadow, while no inset or a dark background hides it.
            if (bottom > 0 && decoration.isLightBackground) {
                val navigationShadow = inputView.binding.navigationShadow
                val params = navigationShadow.layoutParams as ConstraintLayout.LayoutParams
                params.height = bottom
                navigationShadow.layoutParams = params
                inputView.binding.navigationShadow.visibility = View.VISIBLE
            } else {
                inputView.binding.navigationShadow.visibility = View.GONE
            }
        }

        // Outside full-screen mode the decor view reports insets to InsetsListener, and
        // requestApplyInsets makes it dispatch the current insets at once instead of waiting for
        // the next change.
        if (!fullScreenMode) {
            decoration.window?.decorView?.let { decorView ->
                ViewCompat.setOnApplyWindowInsetsListener(decorView, InsetsListener(decoration, decorView))
                ViewCompat.requestApplyInsets(decorView)
            }
        }

        // Lets the window extend past the screen bounds; hide clears this flag only in full-screen
        // mode.
        decoration.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Create keyboard views

        val configuration = provider.getConfiguration()
        val viewController = controller.viewController
        viewController.inputView = inputView
        // These views are hidden while the track pad or emoji panel is open; hide sets both lists
        // back to VISIBLE.
        viewController.trackPadHideViews = listOf<View>(
            viewController.requireBinding().topBarPanel,
            viewController.requireBinding().suggestionsPanel,
            viewController.requireBinding().keyboardFrame,
            viewController.requireBinding().frameView,
        )
        viewController.topBarOverlay = viewController.requireBinding().topBarOverlay
        viewController.keyboardContainer = viewController.requireBinding().keyboardContainer
        viewController.emojiHideViews = listOf<View>(
            viewController.requireBinding().suggestionsPanel,
            viewController.requireBinding().keyboardFrame,
        )
        viewController.autoCorrect = configuration.typing.autoCorrect
        viewController.gestureDetector = GestureTracker(inputView.context, viewController)

        val keyboardPanel = viewController.requireBinding().keyboardPanel
        keyboardPanel.autoCorrectEnabled = viewController.autoCorrect
        keyboardPanel.setOnTouchListener { view, event -> viewController.onKeyboardTouch(view, event) }
        // A missing dimensions object gives a keyboard height of 0.
        keyboardPanel.setKeyboardHeight((viewController.dimensions?.keyboardHeight ?: 0.0F).toInt())
        keyboardPanel.setBoundsView(viewController.requireBinding().imageContainer)
        keyboardPanel.applyTheme(viewController.themeManager.getActiveTheme())
        viewController.keyboardPanel = keyboardPanel
        viewController.applyConfiguration(configuration)

        // Sync the panel with the engine's active keyboard layout
        val activeKeyboardId = viewController.apiManager.session.api?.getActiveKeyboardID() ?: 0
        // The same sync as in setLanguage, here to fill the newly bound panel with the engine's
        // current keys.
        val keyboardId = KeyboardEventHandler.keyboardIds[activeKeyboardId]
        if (keyboardId != null) {
            viewController.keyboardId = keyboardId
            viewController.hasPendingLayout = false
            viewController.keyboardPanel?.let { panel ->
                val keys = viewController.apiManager.getButtons(keyboardId.ordinal)
                viewController.keyLayout = KeyLayoutModel(keys)
                panel.updateKeys(keys)
                panel.hoverKey?.let { hoverKey ->
                    panel.updateHoverKey(viewController.findKeyAt(viewController.toPanelPosition(PointF(hoverKey.x, hoverKey.y))))
                }
                panel.updateTextSizes()
                panel.keyboardId = viewController.keyboardId
            }
            viewController.updateLayout()
        }

        // Create TrackPad

        val trackPadController = viewController.trackPadController
        val trackPadPanel = inputView.binding.trackPadPanel
        // The track pad starts hidden, and its select-all enter and exit callbacks go to the
        // controller.
        trackPadPanel.visibility = View.GONE
        trackPadPanel.onSelectAllEnter = { trackPadController.onSelectAllEnter() }
        trackPadPanel.onSelectAllExit = { trackPadController.onSelectAllExit() }
        val theme = trackPadController.themeManager.getActiveTheme()
        trackPadPanel.highlightColor = theme.background
        trackPadPanel.textColor = theme.keyLetters
        trackPadPanel.circlePaint.color = theme.trackPadCursor
        val background = theme.background
        // The background reuses the theme background's red, green and blue with alpha 80 of 255:
        // 0xFF336699 becomes argb(80, 0x33, 0x66, 0x99), about 31% opaque.
        trackPadPanel.setBackgroundColor(
            Color.argb(80, background shr 16 and 0xff, background shr 8 and 0xff, background and 0xff)
        )
        trackPadPanel.postInvalidate()
        trackPadController.trackPadPanel = trackPadPanel

        // Create Emoji

        val emojiController = viewController.emojiController
        // Emoji compatibility is set up before the panel is bound, and the view controller handles
        // the panel's keyboard requests.
        emojiController.emojiCompatHelper.initialize(emojiController.context)
        emojiController.keyboardHandler = viewController
        emojiController.emojiPanel = inputView.binding.emojiPanel
        emojiController.emojiPanel?.let { emojiPanel ->
            val tintView = inputView.binding.backgroundImageTint
            val androidOnly = configuration.emoji.androidOnly
            emojiPanel.listener = emojiController
            emojiPanel.emojiGestureHandler = EmojiTouchListener(
                emojiPanel.context,
                emojiPanel.emojiArea,
                emojiPanel.navigationArea,
                emojiPanel
            )
            emojiPanel.tintView = tintView
            emojiPanel.visibility = View.GONE
            // Navigation items are rebuilt only when the android-only flag differs from the
            // panel's, so an unchanged panel keeps its lists; codeItems keeps the items whose type
            // matches that list's element type.
            if (androidOnly != emojiPanel.androidOnly) {
                emojiPanel.androidOnly = androidOnly
                val items = emojiPanel.buildNavigationItems()
                emojiPanel.navigationItems = items
                emojiPanel.codeItems = items.filterIsInstanceTo(ArrayList())
            }
        }
        emojiController.applyConfiguration(configuration)
        emojiController.applyTheme(emojiController.themeManager.getActiveTheme())

        // Create Speech

        val speechController = viewController.speechManager
        speechController.listener = viewController
        val speechPanel = inputView.binding.speechPanel
        // Hidden until opened; its events go to the speech controller, which reports to the view
        // controller.
        speechPanel.visibility = View.GONE
        speechPanel.applyTheme(speechController.themeManager.getActiveTheme())
        speechPanel.setListener(speechController)
        speechController.speechPanel = speechPanel
        speechController.applyConfiguration(configuration)

        // Create KeyboardAppManager

        val appsConfiguration = provider.getConfiguration()
        val appManager = controller.keyboardAppManager
        appManager.inputView = inputView
        appManager.applyConfiguration(appsConfiguration)
        // A launch requested before the view existed is carried out now, unless an app is already
        // active.
        if (!appManager.hasActiveApp()) {
            appManager.pendingRequest?.let { request ->
                appManager.launchApp(request.app, request.method, request.mode)
            }
        }
        val shareContentExpiration = appsConfiguration.apps.shareContentExpiration
        // An expiration of 0 keeps shared content. Otherwise content older than now minus the
        // expiration is deleted off the calling thread, so 86,400,000 ms removes anything shared
        // more than a day ago.
        if (shareContentExpiration != 0L) {
            appManager.shareDirectory?.let { path ->
                val threshold = System.currentTimeMillis() - shareContentExpiration
                RxUtils.rxDoInBackground { appManager.deleteSharedContent(path, threshold) }
            }
        }
        val height = appManager.screenSize().y
        val width = appManager.screenSize().x
        val packageName = appManager.hostPackageName()
        // AppsLayout takes the height first, screenSize().y, then the width; show rebuilds it on
        // each appearance when default apps are enabled.
        appManager.appsLayout = AppsLayout(height, width, packageName)

        // Create TopBarManager

        val topBarConfiguration = provider.getConfiguration()
        val appIcon = provider.getAppIcon()
        val leadingTopBarView = provider.getLeadingTopBarView()
        val trailingTopBarView = provider.getTrailingTopBarView()
        val onAppDrawableRequired = { appId: Int -> provider.onAppDrawableRequired(appId) }
        val topBar = controller.extensionManager
        topBar.appIcon = appIcon
        topBar.leadingTopBarView = leadingTopBarView
        topBar.trailingTopBarView = trailingTopBarView
        topBar.onAppDrawableRequired = onAppDrawableRequired
        // Apps start collapsed unless showAppsOnStart is set, and the extensions are copied into a
        // new mutable list for the top bar.
        topBar.showAppsCollapsed = !topBarConfiguration.apps.showAppsOnStart
        topBar.extensions = topBarConfiguration.extensions.extensions.toMutableList()
        topBar.secondaryFrame = inputView.binding.fullSizeFrame
        topBar.topBarPanel = inputView.binding.topBarPanel
        topBar.topBarOverlayFrame = inputView.binding.topBarOverlay

        topBar.topBarPanel?.let { topBarPanel ->
            val extensions = topBarConfiguration.extensions.extensions
            val defaultIndex = topBarConfiguration.extensions.defaultIndex
            topBarPanel.extension = topBar
            // One adapter serves both the panel and its pager. The page-change helper is
            // unregistered before it is registered, so it is never added twice to the same pager,
            // and defaultIndex selects the first page without animation.
            val adapter = ExtensionBarAdapter(topBar, extensions)
            topBarPanel.adapter = adapter
            val viewPager = topBarPanel.binding.topBarViewPager
            viewPager.adapter = adapter
            viewPager.setCurrentItem(defaultIndex, false)
            viewPager.unregisterOnPageChangeCallback(topBarPanel.helper)
            viewPager.registerOnPageChangeCallback(topBarPanel.helper)
            topBarPanel.adapter?.let {
                it.extensions = extensions
                it.notifyDataSetChanged()
            }
            // Let the pages draw outside their bounds
            for (view in topBarPanel.binding.topBarViewPager.children) {
                if (view is RecyclerView) {
                    view.clipToPadding = false
                    view.clipChildren = false
                }
            }
        }

        val topBarOverlay = topBarConfiguration.apps.topBarOverlay
        if (topBarOverlay != null) {
            (topBarOverlay.parent as? ViewGroup)?.removeView(topBarOverlay)
            inputView.binding.topBarOverlay.addView(topBarOverlay)
        }

        topBar.applyConfiguration(topBarConfiguration)
        // CompositeDisposable.remove also disposes the old subscription, so repeated create calls
        // leave exactly one top bar configuration subscription.
        topBarConfigurationSubscription?.let { subscriptions.remove(it) }
        topBarConfigurationSubscription = topBar.eventBus.configuration.subscribe { topBar.onConfigurationEvent(it) }
            .also { subscriptions.add(it) }

        val currentLocale = topBarConfiguration.currentLocale
        // With a locale set, the prediction strategy learns the language and reports whether it
        // needs full size. Full-size predictions go in the secondary frame, and otherwise, or when
        // that frame is null, in predictionsContainer. A null container skips the move.
        if (currentLocale != null) {
            topBar.predictionStrategy?.onLanguageChanged(currentLocale)
            topBar.isPredictionFullSize = topBar.predictionStrategy?.isFullSize() == true
            val container = (if (topBar.isPredictionFullSize == true) topBar.secondaryFrame else null)
                ?: topBar.predictionsContainer
            if (container != null) {
                topBar.predictionStrategy?.onParentContainerChanged(container, topBar)
            }
        }

        // The top bar can ask for a full configuration reload through this callback.
        topBar.reloadConfiguration = { reloadConfiguration() }

        // Create Suggestions

        val suggestionsConfiguration = provider.getConfiguration()
        val suggestionsController = controller.suggestionsController
        suggestionsController.suggestionsPanel = inputView.binding.suggestionsPanel
        // useWordSuggestions decides both whether the panel is shown and whether it is enabled.
        suggestionsController.panelShown = suggestionsConfiguration.useWordSuggestions
        suggestionsController.suggestionsPanel.isEnabled = suggestionsController.panelShown
        suggestionsController.suggestionsPanel.visibility =
            if (!suggestionsController.panelShown) View.GONE else View.VISIBLE

        // Apply theme

        controller.applyTheme(controller.themeManager.getActiveTheme())

        return inputView
    }

    /**
     * Runs each time the keyboard appears. A new shown time and a KeyboardShown event come only
     * when keepFullScreenMode is false. The method resizes and lays out the views and refreshes
     * the apps layout. It sets the engine's active keyboard to FLKeyboardID_QWERTY_UPPER, restarts
     * the speech network check, retries activation, registers the accelerometer and opens the
     * engine keyboard.
     */
    fun show(restarting: Int, keepFullScreenMode: Boolean) {
        // start new session
        if (!keepFullScreenMode) {
            shownAtMillis = System.currentTimeMillis()

            eventBus.activity.publish(ActivityEvent.KeyboardShown(shownAtMillis))
        }

        val configuration = getActivatedConfiguration()

        // refresh keyboard size updates
        keyboardController.updateDimensions(configuration)

        keyboardController.viewController.updateLayout()

        val appManager = keyboardController.keyboardAppManager
        // Default apps are enabled only with ADS_TILES; then the layout is rebuilt for the current
        // screen size, and without them any active app is reset.
        if (configuration.defaultAppsEnabled) {
            val width = appManager.screenSize().x
            val height = appManager.screenSize().y
            appManager.appsLayout = AppsLayout(height, width, appManager.hostPackageName())
            appManager.notifyKeyboardShown()
        } else if (appManager.hasActiveApp()) {
            appManager.resetActiveApp()
        }

        val session = apiManager.session
        keyboardController.viewController.resetState()
        session.api?.setActiveKeyboard(KeyboardID.FLKeyboardID_QWERTY_UPPER.ordinal, false)

        if (!fullScreenMode) {
            speechImeManager.networkMonitor?.let { monitor ->
                monitor.pendingCheck?.cancel()
                monitor.pendingCheck = monitor.startCheck()
            }
        }

        activationsController.activationsManager.performActivationIfNeeded()

        // Registered only when the flag computed in applyConfiguration is true, and hide
        // unregisters with the same callbacks and helper; a null value from lazyContextValue skips
        // registration.
        if (accelerometerManager.initialized) {
            accelerometerManager.lazyContextValue.value?.registerListener(
                accelerometerManager.callbacks,
                accelerometerManager.lazyHelper.value,
                SensorManager.SENSOR_DELAY_UI
            )
        }

        session.api?.startOpenKeyboard("")

        // A logging session starts only when restarting is non-zero, logging is enabled and no
        // session is open.
        if (restarting != 0) {
            if (genericDataManager.sessionEnabled && !genericDataManager.isSessionActive()) {
                genericDataManager.startSession()
            }
        }
    }

    /**
     * Runs each time the keyboard goes away. It ends the engine typing session and clears
     * predictions. It closes the emoji panel, track pad and speech, returns the views to typing
     * mode and resyncs the key layout. In full-screen mode it also restores the system bars that
     * create hid. It ends with an activation retry, the accelerometer unregister and the end of
     * any logging session.
     */
    fun hide(restarting: Boolean) {
        val hiddenAtMillis = System.currentTimeMillis()

        // KeyboardHidden is published only when restarting is true. Its duration is the hidden
        // time minus the shown time: shown at 1,000 and hidden at 4,500 ms gives 3,500.
        if (restarting) {
            eventBus.activity.publish(
                ActivityEvent.KeyboardHidden(
                    shownAtMillis,
                    hiddenAtMillis,
                    hiddenAtMillis - shownAtMillis
                )
            )
        }

        val session = apiManager.session
        session.api?.endTypingSession()
        session.api?.finishCloseKeyboard()
        apiManager.session.api?.finishCloseKeyboard()

        val topBar = keyboardController.extensionManager
        topBar.predictionList = emptyList()
        topBar.predictionStrategy?.reset()

        keyboardController.inputView?.let { inputView ->
            val keyboardFrame = inputView.binding.keyboardFrame
            val duration = ViewAnimator.DURATION_MS
            val animator = inputView.animator
            animator.animateView(keyboardFrame, duration) { it.play(animator.restore(keyboardFrame)) }
            val topBarGuide = inputView.binding.topBarGuide
            val predictionsHeight = inputView.resources.getDimension(R.dimen.keyboard_predictions_height)
            animator.animateView(topBarGuide, duration) { it.play(animator.restoreGuide(topBarGuide, predictionsHeight)) }
        }

        val viewController = keyboardController.viewController

        val emojiController = viewController.emojiController
        // The emoji panel resets to a zero point, and openPanel(null) goes to the handler that
        // create set to the view controller.
        emojiController.emojiPanel?.reset(PointF())
        emojiController.keyboardHandler?.openPanel(null)

        val trackPadController = viewController.trackPadController
        // Messages with what 0 are dropped from the track pad handler, the panel's progress
        // animates from its current value down to 0 and the selection clears; the panel is hidden
        // at once, not after the animation.
        trackPadController.handler.removeMessages(0)
        trackPadController.trackPadPanel?.let { panel ->
            val hideAnimator = panel.animator
            hideAnimator.setFloatValues(panel.progress, 0.0F)
            hideAnimator.start()
            panel.selected = false
        }
        trackPadController.trackPadPanel?.visibility = View.GONE

        val speechController = viewController.speechManager
        // The recognition is cancelled and the panel closed, so the next one starts afresh.
        speechController.stopListening()

        // Views hidden by the emoji panel and track pad are shown again and the mode returns to
        // TYPING, so the next show starts on the keyboard.
        KeyboardEventHandler.setViewsVisibility(viewController.emojiHideViews, View.VISIBLE)
        KeyboardEventHandler.setViewsVisibility(viewController.trackPadHideViews, View.VISIBLE)
        viewController.isEmojiOpen = false
        viewController.hasPendingLayout = false
        viewController.keyboardMode = KeyboardMode.TYPING

        // Sync the panel with the engine's active keyboard layout
        val activeKeyboardId = viewController.apiManager.session.api?.getActiveKeyboardID() ?: 0
        val keyboardId = KeyboardEventHandler.keyboardIds[activeKeyboardId]
        if (keyboardId != null) {
            viewController.keyboardId = keyboardId
            viewController.hasPendingLayout = false
            viewController.keyboardPanel?.let { panel ->
                val keys = viewController.apiManager.getButtons(keyboardId.ordinal)
                viewController.keyLayout = KeyLayoutModel(keys)
                panel.updateKeys(keys)
                panel.hoverKey?.let { hoverKey ->
                    panel.updateHoverKey(viewController.findKeyAt(viewController.toPanelPosition(PointF(hoverKey.x, hoverKey.y))))
                }
                panel.updateTextSizes()
                panel.keyboardId = viewController.keyboardId
            }
            viewController.updateLayout()
        }
        viewController.updateLayout()

        // Only full-screen mode gets the bars back; outside it, the hidden backgrounds and the
        // layout flag set by create stay as they are.
        if (fullScreenMode) {
            val decoration = keyboardDecoration
            val statusBarBackground = decoration.window?.decorView?.findViewById<View>(android.R.id.statusBarBackground)
            val navigationBarBackground = decoration.window?.decorView?.findViewById<View>(android.R.id.navigationBarBackground)
            statusBarBackground?.visibility = View.VISIBLE
            navigationBarBackground?.visibility = View.VISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decoration.window?.insetsController?.show(WindowInsets.Type.systemBars())
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Restores the flags that create saved, or 0 if none were saved; versions below O
                // saved nothing and are left alone.
                decoration.window?.decorView?.systemUiVisibility = decoration.savedSystemUiVisibility ?: 0
            }

            decoration.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        activationsController.activationsManager.performActivationIfNeeded()

        if (accelerometerManager.initialized) {
            accelerometerManager.lazyContextValue.value?.unregisterListener(
                accelerometerManager.callbacks,
                accelerometerManager.lazyHelper.value
            )
        }

        // Any open logging session ends, whatever restarting is.
        genericDataManager.endSessionIfActive()
    }

    /**
     * Publishes the editor's current text, or an empty string when none can be extracted, then
     * restarts monitoring on the input connection the provider has now.
     */
    fun notifyEditorChanged() {
        eventBus.monitor.publish(MonitorEvent.EditorChanged(getExtractedText()?.text ?: ""))
        val inputConnection = provider.getInputConnection()
        val configuration = getActivatedConfiguration()
        monitorManager.startMonitoring(inputConnection, configuration)
    }

    /**
     * Rebuilds the configuration from the provider, runs a ConfigurationTask created before the
     * swap, then reapplies everything. The input state is refreshed only when auto-correct,
     * autoCapsBox or smart punctuation differ between the old and new raw configurations.
     */
    fun reloadConfiguration() {
        val configurationTask = ConfigurationTask(this, 0)
        // Kept to compare the three typing settings afterwards; the comparison uses raw
        // configurations, not activated copies.
        val oldConfiguration = configuration

        configuration = provider.createConfiguration()

        // The same screen-size step as in initialize, repeated for the rebuilt configuration.
        when (val dataCapture = configuration.dataCapture) {
            is DataCaptureMode.SessionBased -> dataCapture.configuration.setScreenDimensions(provider.getWindowManager())
            is DataCaptureMode.EventBased -> dataCapture.configuration.setScreenDimensions(provider.getWindowManager())
            else -> {}
        }

        configurationTask.invoke()
        applyConfiguration()

        val new = configuration
        if (
            new.typing.autoCorrect != oldConfiguration.typing.autoCorrect ||
            new.typing.autoCapsBox != oldConfiguration.typing.autoCapsBox ||
            new.typing.smartPunctuation != oldConfiguration.typing.smartPunctuation
        ) {
            provider.getCurrentEditorInfo()?.let {
                provider.getInputState().update(it)
                keyboardController.viewController.keyboardPanel?.invalidate()
            }
        }
    }

    /**
     * Both speech modes require the current app to allow the microphone, and the mode decides
     * whose availability counts: speechImeManager for SystemIME, speechManager for Recognizer. As
     * an expression, the when must cover every SpeechMode value.
     */
    fun isSpeechAvailable(): Boolean {
        val speechAvailable = when (getActivatedConfiguration().features.speechMode) {
            SpeechMode.SystemIME -> provider.canUseMicrophoneInCurrentApp() && speechImeManager.isAvailable
            SpeechMode.Recognizer -> provider.canUseMicrophoneInCurrentApp() && speechManager.isAvailable
        }
        return speechAvailable
    }

    /**
     * Called when input ends. It closes the engine typing session, drops any scheduled monitor
     * flush and clears the monitor's buffer, last text and composing range so the next editor
     * starts empty. It then retries activation and ends any logging session.
     */
    fun notifyFinishInput() {
        val session = apiManager.session
        session.api?.endTypingSession()
        session.api?.finishCloseKeyboard()

        // The flag is cleared and message 0 removed only when a flush was scheduled, so a later
        // check does not see a stale pending flush.
        if (monitorManager.flushScheduled) {
            monitorManager.flushScheduled = false
            monitorManager.handler.removeMessages(0)
        }
        monitorManager.textBuffer = StringBuilder()
        monitorManager.lastText = null
        monitorManager.composingRange = null

        apiManager.session.api?.finishCloseKeyboard()
        activationsController.activationsManager.performActivationIfNeeded()

        genericDataManager.endSessionIfActive()
    }

    /**
     * Null when the provider has no input connection; otherwise the text is requested with a
     * default ExtractedTextRequest and flags 0.
     */
    fun getExtractedText(): ExtractedText? = provider.getInputConnection()
        ?.getExtractedText(ExtractedTextRequest(), 0)

    /**
     * Builds a copy of the stored configuration limited to the capabilities from the last
     * activation, treating no capabilities as an empty set. Without THEMES the theme keys become
     * null and the forced themes become the locked system themes. Without HEALTH, data capture is
     * Disabled. The stored configuration itself is left unchanged.
     */
    fun getActivatedConfiguration(): KeyboardConfiguration {
        val configuration = this.configuration

        val capabilities = capabilitiesManager.activationsController.activationsManager
            .activationStatus.capabilities ?: emptySet()

        val allowsThemes = capabilities.contains(ActivationResponse.Capability.THEMES)
        val allowsHealth = capabilities.contains(ActivationResponse.Capability.HEALTH)
        val allowsStress = capabilities.contains(ActivationResponse.Capability.STRESS)
        val allowsAppsTiles = capabilities.contains(ActivationResponse.Capability.ADS_TILES)

        val context = capabilitiesManager.context

        val stayStyle = configuration.style.copy(
            themeKey = if (allowsThemes) configuration.style.themeKey else null,
            darkThemeKey = if (allowsThemes) configuration.style.darkThemeKey else null,
            forceTheme = if (allowsThemes) {
                configuration.style.forceTheme
            } else {
                SystemThemes.lockedLightTheme(context)
            },
            forceDarkTheme = if (allowsThemes) {
                configuration.style.forceDarkTheme
            } else {
                SystemThemes.lockedDarkTheme(context)
            },
        )

        // SessionBased capture is copied unchanged. EventBased capture keeps stressUpdate only
        // with STRESS, so HEALTH without STRESS on a configuration with stressUpdate true yields
        // false.
        val dataMode = if (allowsHealth) {
            when (val dataCapture = configuration.dataCapture) {
                is DataCaptureMode.SessionBased -> {
                    dataCapture.copy()
                }

                is DataCaptureMode.EventBased -> {
                    dataCapture.copy(
                        configuration = dataCapture.configuration.copy(
                            stressUpdate = if (allowsStress) dataCapture.configuration.stressUpdate else false
                        )
                    )
                }

                is DataCaptureMode.Disabled -> {
                    DataCaptureMode.Disabled
                }
            }
        } else {
            DataCaptureMode.Disabled
        }

        // ADS_TILES forces extensions to show; without it the configured showExtensions value
        // stands.
        val appsMode = configuration.extensions.copy(showExtensions = allowsAppsTiles || configuration.extensions.showExtensions)

        return configuration.copy(
            style = stayStyle,
            dataCapture = dataMode,
            extensions = appsMode
        ).apply {
            // Set after the copy, so it depends on ADS_TILES alone; show reads it to decide
            // whether to rebuild the apps layout.
            defaultAppsEnabled = allowsAppsTiles
        }
    }

    /**
     * Places view in the frame view and makes the frame visible, unless an app is active and
     * keepTopBarWithSuggestions is false, in which case nothing changes. hideTopBar true clears
     * the overlay flag, shows the apps bar and enables the panel according to isTopBarEnabled.
     * hideTopBar false sets the overlay flag and disables the panel. In both cases visibility
     * comes from computeTopBarVisibility.
     */
    fun setTopView(view: View, hideTopBar: Boolean, keepTopBarWithSuggestions: Boolean) {
        if (!keepTopBarWithSuggestions && keyboardController.keyboardAppManager.hasActiveApp()) return

        keyboardController.inputView?.let {
            with(it.binding.frameView) {
                val parent = view.parent as? ViewGroup
                // The frame is emptied only when view is not already its child, and the view is
                // detached first because a view with a parent cannot be added; removeViewInLayout
                // avoids an extra layout request.
                if (view != this && parent != this) {
                    removeAllViews()
                    parent?.removeViewInLayout(view)
                    addView(view)
                }
                this.visibility = View.VISIBLE
            }
        }

        with(keyboardController.extensionManager) {
            if (hideTopBar) {
                hasTopBarOverlay = false

                topBarOverlayView?.let { showAppsBar(it) }

                topBarPanel?.run {
                    isEnabled = isTopBarEnabled
                    visibility = computeTopBarVisibility
                }
            } else {
                hasTopBarOverlay = true

                topBarPanel?.run {
                    isEnabled = false
                    visibility = computeTopBarVisibility
                }
            }
        }
    }

    /**
     * Empties and hides the frame view and restores the top bar as setTopView does with hideTopBar
     * true. Its condition is the opposite of setTopView's early return, so an active app keeps its
     * frame unless keepTopBarWithSuggestions is set.
     */
    fun hideFrameViews(keepTopBarWithSuggestions: Boolean) {
        if (keepTopBarWithSuggestions || !keyboardController.keyboardAppManager.hasActiveApp()) {
            keyboardController.inputView?.let {
                with(it.binding.frameView) {
                    removeAllViews()
                    visibility = View.GONE
                }
            }
            with(keyboardController.extensionManager) {
                hasTopBarOverlay = false
                topBarOverlayView?.let { showAppsBar(it) }
                topBarPanel?.let {
                    it.isEnabled = isTopBarEnabled
                    it.visibility = computeTopBarVisibility
                }
            }
        }
    }

    /**
     * Follows the same rule for extraFrame: it is cleared and hidden unless an app is active and
     * keepBinding is false.
     */
    fun hideBinding(keepBinding: Boolean) {
        if (keepBinding || !keyboardController.keyboardAppManager.hasActiveApp()) {
            keyboardController.inputView?.let {
                with(it.binding.extraFrame) {
                    removeAllViews()
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Replaces the engine's user words for the current locale with the given list, joined one per
     * line, so [foo, bar] becomes foo, a newline, then bar. Nothing happens when the native
     * library is not loaded, since initialize creates no word manager then.
     */
    fun updateUserWords(words: List<String>) {
        val locale = getActivatedConfiguration().currentLocale
        val session = apiManager.session
        if (session.isLibLoaded) {
            session.wordManager.clear()
            session.wordManager.addWords(words.joinToString("\n"), locale)
        }
    }

    companion object {
        @JvmField
        var instance: KeyboardManager? = null

        /**
         * Only logs a warning with the resource's locale and path; it takes no other action.
         */
        @JvmStatic
        fun reportBrokenLanguageResource(languageResource: LanguageResource) {
            Log.w("Syremex", "Found broken languageResource: ${languageResource.locale} -> ${languageResource.path}")
        }
    }
}
