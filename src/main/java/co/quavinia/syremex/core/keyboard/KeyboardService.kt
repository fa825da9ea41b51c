/*
 * Runs the keyboard as an Android input method. At creation it builds its object graph by hand,
 * then passes the system's lifecycle callbacks to the KeyboardManager held in serviceController
 * and to that manager's engine session. Those callbacks are the start and finish of input and of
 * the input view, selection and extracted-text updates, window show and hide, and configuration
 * changes. As a KeyboardProvider it also answers the manager's calls for the input connection,
 * editor info, MIME types, package name and input state, which this service records on each
 * onStartInput and onStartInputView. A temporary input connection, while set, is returned in place
 * of the system one. onCreate must run injectDependencies before anything touches the lateinit
 * fields.
 */
package co.quavinia.syremex.core.keyboard

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection

import androidx.annotation.Keep

import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.EventBus_Factory
import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.bus.events.ServiceEvent
import co.quavinia.syremex.core.dictionary.DefaultUserDictionaryStrategy
import co.quavinia.syremex.core.dictionary.UserDictionaryStrategy
import co.quavinia.syremex.core.dictionary.UserWord
import co.quavinia.syremex.core.keyboard.models.DimensionConfiguration
import co.quavinia.syremex.core.legacy.utils.ExternalApp
import co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper_Factory

import com.syremex.keyboard.sdk.types.CapitalizationMode
import com.syremex.keyboard.sdk.types.KeyboardAlpha
import com.syremex.keyboard.sdk.types.KeyboardLayout
import com.syremex.keyboard.sdk.input.InputState
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import com.syremex.keyboard.sdk.bridge.ViewAnimator
import com.syremex.keyboard.sdk.bridge.KeyboardControllerProvider
import com.syremex.keyboard.sdk.bridge.KeyboardInputProvider
import com.syremex.keyboard.sdk.bridge.KeyboardStateProvider
import com.syremex.keyboard.sdk.bridge.KeyboardViewProvider
import com.syremex.keyboard.sdk.core.CoreServicesProvider
import com.syremex.keyboard.sdk.tts.SpeechRequestFactory
import com.syremex.keyboard.sdk.engine.ServiceProviderFactory
import com.syremex.keyboard.sdk.functions2.ModuleDependencies
import com.syremex.keyboard.sdk.modules.ModuleProvider
import com.syremex.keyboard.sdk.service.ServiceProvider
import com.syremex.keyboard.sdk.tts.ComponentFactory
import com.syremex.keyboard.sdk.tts.ServiceFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import com.syremex.keyboard.sdk.storage.UserWordStorage

import java.io.File
import java.util.Collections

@Keep
open class KeyboardService : InputMethodService(), KeyboardProvider {
    /**
     * Set once in injectDependencies from a memoized provider, so it is the same bus instance that
     * the graph's other providers receive. onCreate subscribes to its configuration and dictionary
     * streams, and onEditorInfoChanged publishes package changes on it.
     */
    lateinit var eventBus: EventBus

    /**
     * Supplies the user words pushed to the controller by setUserWords. It is rebuilt for nothing
     * after creation; setLocale and onDictionaryEvent change it in place.
     */
    internal lateinit var userDictionaryStrategy: UserDictionaryStrategy

    /**
     * Reading this before injectDependencies has run throws UninitializedPropertyAccessException.
     * Every lifecycle callback below therefore depends on onCreate having completed first.
     */
    internal lateinit var serviceController: KeyboardManager
    /**
     * Guards registerRingerListener and unregisterRingerListener. Calling unregisterReceiver for a
     * receiver that is not registered throws IllegalArgumentException, and a second registration
     * would register the receiver twice.
     */
    private var ringerReceiverRegistered: Boolean = false
    /**
     * Any broadcast reaching this receiver re-reads the ringer mode. The intent is ignored because
     * the only filter used is RINGER_MODE_CHANGED_ACTION.
     */
    private val ringerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = updateRingerMode()
    }
    /**
     * True between onStartInput and onFinishInput. onStartInput uses it to tell the controller the
     * previous field finished when the system starts a new field without calling onFinishInput
     * first.
     */
    private var inputStarted: Boolean = false
    /**
     * Replaced only through setInputState. onCreate installs a fresh InputState, and onStartInput
     * resets its flags for each field.
     */
    private lateinit var inputState: InputState
    private var currentPackageName: String? = null
    private var currentMimeTypes: List<String>? = null
    /**
     * Last EditorInfo passed to onStartInput or onStartInputView; it may be null.
     * getActualInputEditorInfo instead reads the framework's current value.
     */
    private var currentEditorInfo: EditorInfo? = null
    /**
     * While non-null, getInputConnection returns this connection instead of the system's current
     * one.
     */
    private var temporaryInputConnection: InputConnection? = null
    private var trailingTopBarView: View? = null
    private var leadingTopBarView: View? = null
    /**
     * Starts true because no window has been shown yet. onUpdateSelection only forwards cursor
     * moves to the engine while this is false.
     */
    private var windowHidden: Boolean = true

    // Builds the dependency graph by hand; delegates break the cycles between providers.
    private fun injectDependencies() {
        val context = applicationContext
        // Shared by the three module-backed providers below. Any object they create comes from
        // this single module instance.
        val keyboardModule = ModuleDependencies(null)
        // The application context, not the service itself, is what every context-taking factory
        // receives.
        val contextProvider = InstanceFactory.create(context)
        // DoubleCheck.provider memoizes the first get(), so every consumer of this provider shares
        // one EventBus.
        val eventBusProvider = DoubleCheck.provider(EventBus_Factory.create())
        val contextDependentProvider =
            DoubleCheck.provider(ComponentFactory(contextProvider, 0))
        // Placeholder that is passed into several factories before its real provider exists. Its
        // delegate is only set near the end of this method, and any get() before that throws
        // IllegalStateException.
        val serviceControllerProvider = DelegateFactory<Any>()
        val eventBusDependentProvider =
            DoubleCheck.provider(ComponentFactory(eventBusProvider, 7))
        val eventBusChainProvider =
            DoubleCheck.provider(ComponentFactory(eventBusDependentProvider, 8))
        // Second forward reference. Its delegate is assigned once stateSourceProvider exists,
        // which itself needs providers built on top of this placeholder.
        val stateDelegateProvider = DelegateFactory<Any>()
        val moduleStorageProvider =
            DoubleCheck.provider(ModuleProvider(keyboardModule, 1))
        val storageDependentProvider =
            DoubleCheck.provider(ServiceProvider(contextProvider, moduleStorageProvider, 2))
        // Third forward reference. It is filled with the KeyboardViewProvider, which consumes
        // providers that in turn depend on this placeholder.
        val inputDelegateProvider = DelegateFactory<Any>()
        val coreProvider = DoubleCheck.provider(
            ServiceFactory(contextProvider, storageDependentProvider, inputDelegateProvider, 1)
        )
        val stateDependentProvider =
            DoubleCheck.provider(ComponentFactory(stateDelegateProvider, 1))
        val coreDependentProvider =
            DoubleCheck.provider(ServiceProvider(contextProvider, coreProvider, 3))
        val moduleDefaultProvider =
            DoubleCheck.provider(ModuleProvider(keyboardModule, 0))
        val moduleCoreProvider = DoubleCheck.provider(
            ServiceProviderFactory(contextProvider, moduleDefaultProvider, coreProvider, stateDelegateProvider, 3)
        )
        val eventBusDerivedProvider =
            DoubleCheck.provider(ComponentFactory(eventBusProvider, 6))
        val eventStreamDependentProvider =
            DoubleCheck.provider(ServiceProvider(contextProvider, eventBusDerivedProvider, 5))
        val coreEventProvider = DoubleCheck.provider(
            ServiceFactory(contextProvider, coreProvider, eventStreamDependentProvider, 0)
        )
        // Built from the context only. Its single client instance feeds uploadProvider, which
        // controllerUploadProvider and the controller provider then share.
        val amazonS3ClientProvider =
            DoubleCheck.provider(AmazonS3ClientWrapper_Factory.create(contextProvider))
        val moduleStateProvider =
            DoubleCheck.provider(ServiceProvider(keyboardModule, stateDelegateProvider))
        val uploadProvider = DoubleCheck.provider(
            ServiceProviderFactory(keyboardModule, contextProvider, amazonS3ClientProvider, moduleStateProvider)
        )
        val controllerUploadProvider = DoubleCheck.provider(
            ServiceFactory(contextProvider, serviceControllerProvider, uploadProvider, 2)
        )
        val eventPairProvider =
            DoubleCheck.provider(ServiceProvider(eventBusProvider, eventBusDerivedProvider, 6))
        val inputDelegateDependentProvider =
            DoubleCheck.provider(ServiceProvider(contextProvider, inputDelegateProvider, 4))
        val inputDelegateChainProvider =
            DoubleCheck.provider(ComponentFactory(inputDelegateDependentProvider, 5))
        val coreEventBusProvider = DoubleCheck.provider(
            ServiceProviderFactory(contextProvider, coreProvider, eventBusProvider, serviceControllerProvider, 2)
        )
        val featureProvider = DoubleCheck.provider(
            CoreServicesProvider(
                contextProvider, stateDelegateProvider, serviceControllerProvider, coreProvider,
                inputDelegateChainProvider, coreEventBusProvider, eventBusProvider, contextDependentProvider,
                inputDelegateProvider
            )
        )
        val inputFeaturesProvider = DoubleCheck.provider(
            KeyboardStateProvider(
                stateDelegateProvider, coreProvider, stateDependentProvider, coreDependentProvider,
                moduleCoreProvider, coreEventProvider, controllerUploadProvider, eventBusProvider,
                eventPairProvider, featureProvider, inputDelegateChainProvider
            )
        )
        val contextScopedProvider =
            DoubleCheck.provider(ComponentFactory(contextProvider, 4))
        val staticProvider = DoubleCheck.provider(SpeechRequestFactory())
        val storageEventBusProvider = DoubleCheck.provider(
            ServiceProviderFactory(contextProvider, stateDelegateProvider, moduleStorageProvider, eventBusProvider, 4)
        )
        // All three delegates must be set before any provider in the graph is resolved. Setting
        // one twice makes DelegateFactory throw.
        DelegateFactory.setDelegate(
            inputDelegateProvider,
            DoubleCheck.provider(
                KeyboardViewProvider(
                    contextProvider, eventBusChainProvider, inputFeaturesProvider, stateDelegateProvider,
                    featureProvider, coreProvider, controllerUploadProvider, stateDependentProvider,
                    contextScopedProvider, staticProvider, eventBusProvider, coreEventBusProvider,
                    storageEventBusProvider
                )
            )
        )
        // The input handler can take inputDelegateProvider directly because that delegate was just
        // assigned. Resolving it now would still cascade into the other placeholders.
        val inputHandlerProvider = DoubleCheck.provider(
            KeyboardInputProvider(
                contextProvider, eventBusProvider, contextDependentProvider, serviceControllerProvider,
                inputDelegateProvider, stateDependentProvider, moduleStorageProvider,
                eventStreamDependentProvider, eventBusDerivedProvider, featureProvider
            )
        )
        val uploadEventBusProvider = DoubleCheck.provider(
            ServiceProviderFactory(contextProvider, eventBusProvider, moduleStorageProvider, uploadProvider, 0)
        )
        val contextBackedProvider =
            DoubleCheck.provider(ComponentFactory(contextProvider, 9))
        val stateSourceProvider = DoubleCheck.provider(
            ServiceProviderFactory(
                inputHandlerProvider, uploadEventBusProvider, moduleStorageProvider, contextBackedProvider, 1
            )
        )
        // Once stateSourceProvider exists, the state delegate is filled. After this point only
        // serviceControllerProvider is still empty.
        DelegateFactory.setDelegate(
            stateDelegateProvider,
            DoubleCheck.provider(ComponentFactory(stateSourceProvider, 3))
        )
        val contextOwnedProvider =
            DoubleCheck.provider(ComponentFactory(contextProvider, 2))
        val contextOwnedDependentProvider =
            DoubleCheck.provider(ServiceProvider(contextOwnedProvider, contextProvider, 1))
        val stateContextProvider =
            DoubleCheck.provider(ServiceProvider(stateDelegateProvider, contextProvider, 0))
        // The last delegate. This is the manager instance that every earlier provider holding
        // serviceControllerProvider will receive.
        DelegateFactory.setDelegate(
            serviceControllerProvider,
            DoubleCheck.provider(
                KeyboardControllerProvider(
                    stateDelegateProvider, eventBusChainProvider, inputDelegateProvider, contextDependentProvider,
                    coreProvider, contextScopedProvider, controllerUploadProvider, uploadProvider,
                    eventBusProvider, featureProvider, storageEventBusProvider, coreEventProvider,
                    staticProvider, eventBusDerivedProvider, eventPairProvider, contextOwnedProvider,
                    contextOwnedDependentProvider, stateContextProvider, inputDelegateChainProvider
                )
            )
        )

        // Resolved only after every setDelegate above. The unchecked casts throw
        // ClassCastException if the providers produce other types.
        serviceController = serviceControllerProvider.get() as KeyboardManager
        eventBus = eventBusProvider.get() as EventBus
        // Takes the storage memoized by moduleStorageProvider, so the dictionary strategy and the
        // graph's providers work on the same user-word store.
        userDictionaryStrategy =
            DefaultUserDictionaryStrategy(context, moduleStorageProvider.get() as UserWordStorage)
    }

    /**
     * Picks the layout sent to the engine in restartTypingSession. A minimal typing configuration
     * selects the layout without a spacebar.
     */
    private fun keyboardLayoutFor(isMinimal: Boolean): KeyboardLayout {
        return if (isMinimal) KeyboardLayout.FLKeyboardLayout_NO_SPACEBAR
        else KeyboardLayout.FLKeyboardLayout_SPACEBAR
    }

    /**
     * Step order matters. Injection fills the lateinit fields, and the input state must exist
     * before the controller initializes. User words need both the strategy and the controller.
     */
    override fun onCreate() {
        super.onCreate()

        injectDependencies()
        // Installs a fresh InputState before the controller is initialized, so any read of
        // getInputState during initialize finds a value.
        setInputState(InputState())

        serviceController.initialize(this, false)

        // Pushes the words for the strategy's current locale once at startup. The subscriptions
        // below repeat this after each change.
        setUserWords()

        // Only CurrentLanguageChanged events act here. The locale is switched before the words are
        // re-read, so the controller receives words for the new language.
        eventBus.configuration.subscribe { event ->
            if (event is ConfigurationEvent.CurrentLanguageChanged) {
                userDictionaryStrategy.setLocale(event.locale)
                setUserWords()
            }
        }

        // Runs after onCreate's super call, which is where InputMethodService creates the window
        // that enableAcceleration reads.
        enableAcceleration()

        // Each dictionary event first updates the strategy's own word set. The complete list is
        // then pushed to the controller again, not just the change.
        eventBus.dictionary.subscribe { event ->
            userDictionaryStrategy.onDictionaryEvent(event)
            setUserWords()
        }
    }

    /**
     * Tears down in order: sound, engine typing session, data session, static instance,
     * subscriptions, network receiver, engine session, insets listener. super.onDestroy runs last
     * so the service is still alive while these calls run.
     */
    override fun onDestroy() {
        val soundPlayer = serviceController.feedbackManager.feedbackWrapper
        // Releasing the pool frees its native resources. Nulling both fields afterwards leaves no
        // reference to the released pool.
        soundPlayer.soundPool?.release()
        soundPlayer.soundPool = null
        soundPlayer.soundIds = null

        val controller = serviceController
        val engineApi = controller.apiManager.session
        engineApi.api?.endTypingSession()
        engineApi.api?.finishCloseKeyboard()
        val engineController = controller.apiManager
        engineController.session.api?.finishCloseKeyboard()
        controller.genericDataManager.endSessionIfActive()
        // Clears the shared static reference to the controller so it does not outlive the
        // destroyed service.
        KeyboardManager.instance = null
        controller.subscriptions.dispose()
        // The network receiver is only unregistered when not in full-screen mode. Its field is
        // cleared once the receiver itself has been unregistered.
        if (!controller.fullScreenMode) {
            val receiverManager = controller.speechImeManager
            val registration = receiverManager.networkMonitor
            if (registration != null) {
                val receiver = registration.receiver
                if (receiver != null) {
                    registration.service.unregisterReceiver(receiver)
                    registration.receiver = null
                }
            }
            receiverManager.networkMonitor = null
        }
        engineController.session.endSession()
        // Removing the listener stops insets callbacks from reaching the torn-down controller
        // after destruction.
        controller.keyboardDecoration.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        super.onDestroy()
    }

    /**
     * This is called when the user is done editing a field.  We can use
     * this to reset our state.
     */
    override fun onFinishInput() {
        // Clearing the flag stops the next onStartInput from calling notifyFinishInput a second
        // time for this field.
        inputStarted = false
        serviceController.notifyFinishInput()
        // The ringer receiver lives only while a field is being edited. onStartInput registers it
        // again when the next field starts without restarting.
        unregisterRingerListener()
        super.onFinishInput()
    }

    override fun getInputState(): InputState = inputState

    /**
     * Reads the system WindowManager through the application context. The result is null if the
     * service cannot be found.
     */
    override fun getWindowManager(): WindowManager? {
        return ContextCompat.getSystemService(applicationContext, WindowManager::class.java)
    }

    /**
     * This is the main point where we do our initialization of the input method
     * to begin operating on an application.  At this point we have been
     * bound to the client, and are now receiving all of the detailed information
     * about the target editor.
     */
    override fun onStartInput(
        editorInfo: EditorInfo?,
        restarting: Boolean
    ) {
        super.onStartInput(editorInfo, restarting)
        // If the previous field never reached onFinishInput, the controller is told it finished
        // before the new one is started.
        if (inputStarted) {
            serviceController.notifyFinishInput()
        }
        inputStarted = true

        // Records the editor info, MIME types and package name, and publishes the package name,
        // before anything below reads them through the provider getters.
        onEditorInfoChanged(editorInfo)
        // A restart keeps the same field, so the ringer receiver is only registered, and the mode
        // read, for a fresh field.
        if (!restarting) {
            registerRingerListener()
            updateRingerMode()
        }

        // Every start marks the state as fresh and unchanged and requests a reset, whether or not
        // the field is restarting.
        val inputState = getInputState()
        inputState.composing = false
        inputState.freshInput = true
        inputState.textChanged = false
        inputState.shouldReset = true

        val isTypingOnNewField = restarting

        // Runs only when restarting is true. onStartInputView calls restartTypingSession again
        // afterwards, so a restart that also shows the view restarts the engine session twice.
        if (isTypingOnNewField) {
            restartTypingSession()
        }

        val controller = serviceController
        // Keeps the engine's microphone flag in step with speech availability for each field.
        val micEnabled = controller.isSpeechAvailable()
        controller.apiManager.session.api?.setIsMicEnabled(micEnabled)

        val viewController = controller.keyboardController
        if (isTypingOnNewField) {
            val extensions = viewController.extensionManager
            // Clears the shown predictions and resets the strategy when restarting is true. Text
            // from the earlier session then cannot surface as suggestions.
            extensions.predictionList = emptyList()
            extensions.predictionStrategy?.reset()
            val inputView = viewController.inputView
            if (inputView != null) {
                val keyboardFrame = inputView.binding.keyboardFrame
                val duration = ViewAnimator.DURATION_MS
                val animator = inputView.animator
                // Both animations use the same duration. The keyboard frame returns to its
                // restored position while the top-bar guide returns to the predictions-bar height
                // from resources.
                animator.animateView(keyboardFrame, duration) { it.play(animator.restore(keyboardFrame)) }
                val topBarGuide = inputView.binding.topBarGuide
                val dimension = inputView.resources.getDimension(R.dimen.keyboard_predictions_height)
                animator.animateView(topBarGuide, duration) { it.play(animator.restoreGuide(topBarGuide, dimension)) }
            }
        }

        // Goes through the provider, so the monitor watches the temporary connection when one is
        // set and the system connection otherwise.
        val inputConnection = controller.provider.getInputConnection()
        val configuration = controller.getActivatedConfiguration()
        controller.monitorManager.startMonitoring(inputConnection, configuration)
        controller.activationsController.activationsManager.performActivationIfNeeded()

        // On a fresh field, an active data session is ended and a new one started. It is left
        // alone if data sessions are disabled or none is active.
        if (!restarting) {
            val monitor = controller.genericDataManager
            if (monitor.sessionEnabled && monitor.isSessionActive()) {
                monitor.endSessionIfActive()
                monitor.startSession()
            }
        }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // Marks the window visible before onWindowShown arrives, so selection updates that come in
        // during startup are forwarded.
        windowHidden = false
        onEditorInfoChanged(info)
        // The input state is only refreshed when the system supplies editor info. show then
        // receives inputType 0 when the info is null.
        info?.let { getInputState().update(it) }
        serviceController.show(info?.inputType ?: 0, restarting)
        restartTypingSession()
    }

    override fun setInputState(inputState: InputState) {
        this.inputState = inputState
    }

    private fun onEditorInfoChanged(info: EditorInfo?) {
        setCurrentEditorInfo(info)
        // EditorInfoCompat returns the MIME types the editor accepts for rich content. A null
        // editor info stores null rather than an empty list.
        setCurrentMimeTypes(info?.let { EditorInfoCompat.getContentMimeTypes(it).toList() })
        setCurrentPackageName(info?.packageName)

        // Reads the value back through the getter, so a subclass overriding setCurrentPackageName
        // decides what is published. Nothing is published when the package name is null.
        getCurrentPackageName()?.also {
            eventBus.service.publish(ServiceEvent.PackageNameChanged(it))
        }
    }

    /**
     * Open so that subclasses can change how the package name is stored. onEditorInfoChanged then
     * publishes whatever the getter returns.
     */
    open fun setCurrentPackageName(packageName: String?) {
        this.currentPackageName = packageName
    }

    /**
     * The same drawable is returned for every position.
     */
    override fun onAppDrawableRequired(position: Int): Int {
        return R.drawable.ic_extensions_dots
    }

    /**
     * Read from the current InputState each time, so it changes whenever the state is updated or
     * replaced.
     */
    val capitalizationMode: CapitalizationMode get() = getInputState().capitalizationMode

    fun setInputStarted(inputStarted: Boolean) {
        this.inputStarted = inputStarted
    }

    fun getInputStarted(): Boolean {
        return inputStarted
    }

    override fun setCurrentEditorInfo(currentEditorInfo: EditorInfo?) {
        this.currentEditorInfo = currentEditorInfo
    }

    override fun setCurrentMimeTypes(currentMimeTypes: List<String>?) {
        this.currentMimeTypes = currentMimeTypes
    }

    override fun getTemporaryInputConnection(): InputConnection? {
        return temporaryInputConnection
    }

    fun setWindowHidden(windowHidden: Boolean) {
        this.windowHidden = windowHidden
    }

    fun getWindowHidden(): Boolean {
        return windowHidden
    }

    override fun getTrailingTopBarView(): View? {
        return trailingTopBarView
    }

    override fun getLeadingTopBarView(): View? {
        return leadingTopBarView
    }

    /**
     * Takes only the word text of each UserWord, in the order the strategy returns them, and
     * replaces the controller's list through the overload below.
     */
    fun setUserWords() {
        setUserWords(userDictionaryStrategy.getUserWords().map(UserWord::word))
    }

    fun setUserWords(words: List<String>) {
        serviceController.updateUserWords(words)
    }

    /**
     * Does nothing here. It is open so subclasses can react to a prediction sequence.
     */
    open fun onStartPrediction(sequence: String) {}

    override fun getSettingsAppId(): String? = null

    override fun isInFullscreenMode(): Boolean {
        return isFullscreenMode
    }

    /**
     * A pending scheduled flush is cancelled before the new text is handed over. The flush is a
     * handler message with what 0, and this stops it running after the fresher text has arrived.
     * Null text skips the monitor, but super still runs.
     */
    override fun onUpdateExtractedText(token: Int, text: ExtractedText?) {
        val controller = serviceController
        if (text != null) {
            val textUpdater = controller.monitorManager
            if (textUpdater.flushScheduled) {
                textUpdater.flushScheduled = false
                textUpdater.handler.removeMessages(0)
            }
            textUpdater.onExtractedText(text)
        }
        super.onUpdateExtractedText(token, text)
    }


    /**
     * Only the new selection is forwarded. Old bounds and candidate bounds are ignored, and super
     * is not called.
     */
    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int,
        newSelEnd: Int, candidatesStart: Int, candidatesEnd: Int
    ) {
        if (!windowHidden) {
            serviceController.apiManager.session.api?.cursorSelectionChanged(newSelStart, newSelEnd)
        }
    }

    /**
     * The argument is ignored; every call plays the same key feedback.
     */
    override fun playKey(god: Boolean) {
        serviceController.feedbackManager.onKeyPressed()
    }

    /**
     * Nothing is set when there is no input view, so the insets stay as the system passed them.
     */
    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        val viewController = serviceController.keyboardController
        val inputView = viewController.inputView
        if (inputView != null) {
            // The visible and content tops both start at the input view's top location, so the app
            // is resized or panned up to the keyboard's top edge.
            val topLocation = inputView.topLocation
            outInsets.visibleTopInsets = topLocation
            outInsets.contentTopInsets = topLocation
            // Only the keyboard area takes touches; the rest reaches the app below.
            outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION
            val width = viewController.inputView?.binding?.keyboardContainer?.width ?: 0
            val height = viewController.inputView?.binding?.keyboardContainer?.height ?: 0
            // The region is the keyboard container, shifted down by the top location and shortened
            // by the extra bottom inset. For example, top 400, container 1080 by 800 and bottom
            // inset 48 give the rectangle 0, 400, 1080, 1152. Missing views count as 0.
            outInsets.touchableRegion.set(
                0, topLocation, width, height + topLocation - (viewController.extraInsets?.bottom ?: 0)
            )
        }
    }

    override fun onConfigureWindow(
        win: Window?,
        isFullscreen: Boolean,
        isCandidatesOnly: Boolean
    ) {
        // Records the full-screen state on the input view before the window is sized. super is not
        // called, so the window layout set on the next line is the only one applied here.
        serviceController.keyboardController.inputView?.fullScreenMode = isFullscreen
        win?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun requestHide(flag: Int) {
        requestHideSelf(flag)
    }

    override fun onCreateInputView(): View {
        return serviceController.create(this)
    }

    override fun onWindowShown() {
        super.onWindowShown()
        this.windowHidden = false
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        serviceController.hide(true)
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        this.windowHidden = true
    }

    /**
     * The engine is only reconfigured when the session-based bottom offset, truncated to an int,
     * differs from the current bottom inset. The keyboard view reapplies the configuration
     * whenever insets exist, and reloadConfiguration runs every time.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val controller = serviceController
        val insets = controller.keyboardController.extraInsets
        if (insets != null) {
            val dataCapture = controller.getActivatedConfiguration().dataCapture
            if (dataCapture is KeyboardConfiguration.DataCaptureMode.SessionBased) {
                val dimensionConfiguration: DimensionConfiguration = dataCapture.configuration
                if (dimensionConfiguration.screenHeightBottomOffsetPixels.toInt() != insets.bottom) {
                    // Updates the configuration object in place. getActivatedConfiguration on the
                    // next line therefore returns the configuration that already carries the new
                    // inset.
                    dimensionConfiguration.setBottomInset(insets.bottom)
                    val updatedConfiguration = controller.getActivatedConfiguration()
                    controller.apiManager.applyConfiguration(updatedConfiguration, controller.keyboardController.dimensions)
                }
            }
            controller.keyboardController.applyConfiguration(controller.getActivatedConfiguration())
        }
        controller.reloadConfiguration()
    }

    override fun createConfiguration(): KeyboardConfiguration {
        return KeyboardConfiguration()
    }

    override fun onAppsButtonClicked() {}

    override fun onHotKeysConfigurationClicked() {}

    fun reloadConfiguration() = serviceController.reloadConfiguration()

    /**
     * Only a focus change acts here. Dropping the temporary connection sends input back to the
     * app's field, and the input state is then re-derived from the stored editor info and the
     * panel redrawn.
     */
    override fun onViewClicked(focusChanged: Boolean) {
        if (focusChanged) {
            val controller = serviceController
            controller.provider.clearTemporaryInputConnection()
            val editorInfo = controller.provider.getCurrentEditorInfo()
            if (editorInfo != null) {
                controller.provider.getInputState().update(editorInfo)
                controller.keyboardController.viewController.keyboardPanel?.invalidate()
            }
        }
    }

    override fun getKeyboardWindow(): Window? = window?.window

    /**
     * Ends the engine's current typing session and refreshes the package-name setting before
     * starting a new session. The new session takes the current shift state, keyboard size and
     * layout, and always the full alpha set.
     */
    override fun restartTypingSession() {
        val controller = serviceController
        val shiftOrdinal = getInputState().shiftState.ordinal
        val keyboardSize = getConfiguration().style.keyboardSize
        val layoutOrdinal = keyboardLayoutFor(getConfiguration().typing.isMinimal).ordinal
        val alphaOrdinal = KeyboardAlpha.FLKeyboardAlpha_FULL.ordinal
        val engineController = controller.apiManager
        val engineApi = engineController.session
        engineApi.api?.endTypingSession()
        engineController.setPackageNameSetting()
        // Enum ordinals are sent to the engine. Reordering the shift state, engine size,
        // KeyboardLayout or KeyboardAlpha constants changes what the engine receives.
        engineApi.api?.startTypingSessionWithExtra(
            true, shiftOrdinal, keyboardSize.engineSize.ordinal, layoutOrdinal, alphaOrdinal
        )
    }

    override fun sendKeyboardDownUpKeyEvents(keyCode: Int) = sendDownUpKeyEvents(keyCode)

    override fun sendKeyboardKeyChar(charCode: Char) = sendKeyChar(charCode)

    /**
     * The current package name is mapped to an ExternalApp. The microphone is refused only for
     * apps in the companion's list.
     */
    override fun canUseMicrophoneInCurrentApp(): Boolean {
        return !APPS_NOT_ALLOWING_SPEECH_RECOGNITION.contains(currentExternalApp)
    }

    /**
     * The window is the input method's dialog. Hardware acceleration is requested on it only if
     * both the dialog and its window exist.
     */
    private fun enableAcceleration() {
        val dialog: Dialog? = window
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }

    private fun registerRingerListener() {
        if (!ringerReceiverRegistered) {
            // The flag is set before registering, so a second call is ignored.
            ringerReceiverRegistered = true
            registerReceiver(
                ringerReceiver,
                IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
            )
        }
    }

    /**
     * Called on each field start and on every ringer change. The feedback manager receives
     * AudioManager's ringer mode as its level and recomputes its flags from it. Nothing happens if
     * the audio service is unavailable.
     */
    fun updateRingerMode() {
        val am = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        am?.let {
            serviceController.feedbackManager.run {
                feedbackLevel = am.ringerMode
                updateFlags()
            }
        }
    }

    private fun unregisterRingerListener() {
        if (ringerReceiverRegistered) {
            ringerReceiverRegistered = false
            unregisterReceiver(ringerReceiver)
        }
    }

    override fun getAppIcon(): Int? {
        return appIcon
    }

    /**
     * Returns the framework's current editor info, which can differ from the value recorded in
     * currentEditorInfo.
     */
    override fun getActualInputEditorInfo(): EditorInfo {
        return currentInputEditorInfo
    }

    /**
     * Setting the same connection again does nothing. A real change tells the controller the
     * editor changed and restarts the engine typing session so it matches the new target.
     */
    override fun setTemporaryInputConnection(connection: InputConnection?) {
        if (this.temporaryInputConnection != connection) {
            temporaryInputConnection = connection
            serviceController.notifyEditorChanged()
            restartTypingSession()
        }
    }

    /**
     * Clearing goes through the setter, so the typing session is only restarted if a temporary
     * connection was actually set. Focus is then returned to the input view.
     */
    override fun clearTemporaryInputConnection() {
        setTemporaryInputConnection(null)
        serviceController.keyboardController.inputView?.requestFocus()
    }

    /**
     * The temporary connection wins whenever it is set. getLatestInputConnection always skips it.
     */
    override fun getInputConnection(): InputConnection? {
        return getTemporaryInputConnection() ?: currentInputConnection
    }

    override fun getLatestInputConnection(): InputConnection? {
        return currentInputConnection
    }

    /**
     * Kept through code shrinking so that code outside this class can call it by name. Passing
     * null clears the validator on the controller's manager.
     */
    @Keep
    fun setInputValidator(inputValidator: InputValidator?) {
        serviceController.inputValidatorManager.inputValidator = inputValidator
    }

    /**
     * Blocks the calling thread for at least 200 ms when reload is true. An interrupt during
     * either pause propagates as InterruptedException, which can leave the engine session ended.
     */
    @Throws(InterruptedException::class)
    fun updateFlaggedWords(
        locale: String, file: File, reload: Boolean
    ) {
        val controller = serviceController
        val engineController = controller.apiManager
        // The engine receives only the file's absolute path, so the file must stay in place for
        // the engine to read it.
        engineController.session.api?.updateFlaggedWordsFile(locale, file.absolutePath)
        if (reload) {
            Thread.sleep(100L)
            engineController.session.endSession()
            Thread.sleep(100L)
            // The session is restarted with the controller's current configuration and dimensions,
            // not the ones the old session used.
            val configuration = controller.getActivatedConfiguration()
            val dimensions = controller.keyboardController.dimensions
            engineController.session.startSession(configuration, dimensions)
        }
    }

    override fun getCurrentEditorInfo(): EditorInfo? {
        return this.currentEditorInfo
    }

    override fun getConfiguration(): KeyboardConfiguration {
        return serviceController.getActivatedConfiguration()
    }

    override fun getCurrentMimeTypes(): List<String>? {
        return this.currentMimeTypes
    }

    override fun clearInputConnection() {
        getInputConnection()?.apply {
            // A word still composing would survive deleteSurroundingText, which spares the
            // composing region, so it is committed first and deleted with the rest.
            finishComposingText()
            val dataRequest = ExtractedTextRequest()
            // The extracted text's length bounds both reads, which is enough to reach either end
            // of the field. For example, with "hello world" and the cursor after "hello ", before
            // has length 6 and after has length 5, so deleteSurroundingText(6, 5) removes
            // everything.
            val extractedText = getExtractedText(dataRequest, 0)
            // If the editor returns no extracted text, nothing is deleted, but the composing text
            // has already been committed.
            extractedText?.let {
                val maxValue = it.text.length
                val before = getTextBeforeCursor(maxValue, 0) ?: ""
                val after = getTextAfterCursor(maxValue, 0) ?: ""
                deleteSurroundingText(before.length, after.length)
            }
        }
    }

    override fun getCurrentPackageName(): String? {
        return this.currentPackageName
    }

    companion object {
        /**
         * A single-element immutable list; canUseMicrophoneInCurrentApp refuses the microphone
         * only for the app it names.
         */
        private val APPS_NOT_ALLOWING_SPEECH_RECOGNITION: List<ExternalApp> =
            Collections.singletonList(ExternalApp.GOOGLE_SEARCH)
    }

    /**
     * Keys are Android InputType variation values. They are looked up after masking with 4080
     * (0xff0) in parseInputType.
     */
    private val textVariations: Map<Int, String> = mapOf(
        Pair(0, "TYPE_TEXT_VARIATION_NORMAL"),
        Pair(32, "TYPE_TEXT_VARIATION_EMAIL_ADDRESS"),
        Pair(48, "TYPE_TEXT_VARIATION_EMAIL_SUBJECT"),
        Pair(176, "TYPE_TEXT_VARIATION_FILTER"),
        Pair(80, "TYPE_TEXT_VARIATION_LONG_MESSAGE"),
        Pair(128, "TYPE_TEXT_VARIATION_PASSWORD"),
        Pair(96, "TYPE_TEXT_VARIATION_PERSON_NAME"),
        Pair(192, "TYPE_TEXT_VARIATION_PHONETIC"),
        Pair(112, "TYPE_TEXT_VARIATION_POSTAL_ADDRESS"),
        Pair(64, "TYPE_TEXT_VARIATION_SHORT_MESSAGE"),
        Pair(16, "TYPE_TEXT_VARIATION_URI"),
        Pair(144, "TYPE_TEXT_VARIATION_VISIBLE_PASSWORD"),
        Pair(160, "TYPE_TEXT_VARIATION_WEB_EDIT_TEXT"),
        Pair(208, "TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS"),
        Pair(224, "TYPE_TEXT_VARIATION_WEB_PASSWORD")
    )

    /**
     * Recomputed on every access from the stored package name, so it follows each editor change.
     */
    private val currentExternalApp: ExternalApp get() = ExternalApp.fromPackageName(getCurrentPackageName())

    /**
     * Masking with 15 gives the input class, and only class 1 (text) is looked up. For example,
     * inputType 33 gives 33 and 15 = 1, then 33 and 4080 = 32, which maps to the email-address
     * variation. Any other class, a null input or an unlisted variation gives "OTHER".
     */
    private fun parseInputType(inputType: Int?) =
        if (inputType == null || inputType and 15 != 1) "OTHER"
        else textVariations[inputType and 4080] ?: "OTHER"

    /**
     * Always the same drawable that onAppDrawableRequired returns; getAppIcon hands it out as is.
     */
    private val appIcon: Int? = R.drawable.ic_extensions_dots

}
