/*
 * Connects the keyboard's top bar to the rest of the keyboard. It shows prediction results and
 * reacts to taps on predicted words, emojis, search and service suggestions, hot keys and app
 * tiles. It also handles touch on a row of number keys laid out at prediction-bar height. The host
 * assigns the view fields (topBarPanel, appsBar, keyboardPanel and the frames) and calls
 * applyConfiguration, which copies settings from KeyboardConfiguration, rebuilds the apps list,
 * extensions and number keys, applies style and sets the panel's visibility last. Visibility is
 * recomputed in showPredictions and applyConfiguration from computeTopBarVisibility, which reads
 * isEnabled, predictionList and expandAllowed, so those must be set before it runs.
 */
package co.quavinia.syremex.core.topbar.extensions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.bus.events.DictionaryEvent
import co.quavinia.syremex.core.feedback.FeedbackPlayer
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardController
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.keyboard.KeyboardInsets
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.keyboard.KeyboardPanel
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.model.PredictionWordType
import co.quavinia.syremex.core.prediction.strategy.PredictionListener
import co.quavinia.syremex.core.prediction.strategy.PredictionStrategy
import co.quavinia.syremex.core.prediction.ui.NextSearchPrediction
import co.quavinia.syremex.core.prediction.ui.NextServicePrediction
import co.quavinia.syremex.core.topbar.TopBarPanel
import co.quavinia.syremex.core.topbar.apps.AppsBar
import co.quavinia.syremex.core.topbar.hotkeys.HotKey

import com.syremex.keyboard.sdk.ab.AppTilesController
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.app.AppIdRef
import com.syremex.keyboard.sdk.app.FrameView
import com.syremex.keyboard.sdk.app.TileMode
import com.syremex.keyboard.sdk.appsbar.AppsAdapter
import com.syremex.keyboard.sdk.bridge.ViewAnimator
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.topbar.ExtensionListener
import com.syremex.keyboard.sdk.feedback.FeedbackReason
import javax.inject.Provider
import com.syremex.keyboard.sdk.keylayout.bottom
import com.syremex.keyboard.sdk.keylayout.firstLabel
import com.syremex.keyboard.sdk.keylayout.left
import com.syremex.keyboard.sdk.keylayout.right
import com.syremex.keyboard.sdk.keylayout.top
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.touch.KeyHitTester
import com.syremex.keyboard.sdk.touch.KeyboardEvent
import com.syremex.keyboard.sdk.tts.TtsManager
import com.syremex.keyboard.sdk.types.KeyboardID
import androidx.core.view.children
import com.sylato.syremex.api.FLKey

/**
 * Serves as prediction listener, key hit tester and extension listener at once, so one instance
 * receives prediction taps, raw key events for the number row and top-bar extension callbacks. The
 * keyboard controller and the service controller come through providers and are looked up only
 * when used.
 */
class TopBarController(
    val context: Context,
    private val apiManager: ServicesEngineAdapter,
    val serviceControllerProvider: Provider<*>,
    val themeManager: ThemeConfigurator,
    private val feedbackManager: FeedbackPlayer,
    private val appManager: AppTilesController,
    val eventBus: EventBus,
    private val ttsManager: TtsManager,
    private val keyboardControllerProvider: Provider<KeyboardController>,
) : PredictionListener, KeyHitTester, ExtensionListener {

    /**
     * Calls the provider on every access, so each use gets whatever controller the provider
     * returns at that moment; nothing is fetched at construction.
     */
    private val keyboardController get() = keyboardControllerProvider.get()

    /**
     * Height of the predictions bar in pixels, read once when the controller is built;
     * buildKeyboardKeys sizes the number row with it.
     */
    private val predictionsHeight = context.resources.getDimension(R.dimen.keyboard_predictions_height)

    var keyboardApps: List<KeyboardApp> = emptyList()

    private var insetsAnimator: ViewAnimator? = null

    var topBarPanel: TopBarPanel? = null
    var bottomBarFrame: FrameLayout? = null
    var topBarOverlayFrame: FrameLayout? = null
    var secondaryFrame: FrameLayout? = null

    var showExtensions: Boolean = false
    var hasTopBarOverlay: Boolean = false
    var extensionsDisabled: Boolean = false
    var showAppsInCarousel: Boolean = true

    var lastValue: Int? = null

    var appsBar: AppsBar? = null

    var keyboardPanel: KeyboardPanel? = null
    var keyboardContainer: FrameLayout? = null
    var keys: ArrayList<FLKey>? = null
    var predictionStrategy: PredictionStrategy? = null

    var hostView: View? = null
    var toolbarView: View? = null

    var extensions: List<ExtensionBar> = emptyList()

    var predictionList: List<Any> = emptyList()

    var expandAllowed: Boolean? = null
    var panelExpanded: Boolean = false

    /**
     * Starts at 300 ms, and only applyConfiguration changes it, from the typing settings.
     */
    override var longPressDelay: Long = 300L
        private set

    /**
     * Returns GONE when there is no panel or it is disabled, INVISIBLE when predictions exist and
     * expansion is allowed, otherwise VISIBLE. For example, an enabled panel with three
     * predictions and expandAllowed true gives INVISIBLE. The same panel with expandAllowed null
     * gives VISIBLE, because null is not true.
     */
    val computeTopBarVisibility: Int
        get() = when {
            topBarPanel?.isEnabled != true -> View.GONE
            predictionList.isNotEmpty() && expandAllowed == true -> View.INVISIBLE
            else -> View.VISIBLE
        }

    /**
     * Receives the URL from nextSearchClicked; until the host sets it, a search tap only closes
     * the popup and plays feedback.
     */
    var searchUrlAction: (String) -> Unit = {}

    /** What the host puts around the top bar: its app icon, views on either side, app drawables. */
    var appIcon: Int? = null
    var leadingTopBarView: View? = null
    var trailingTopBarView: View? = null
    /**
     * The default returns AppsBar.NONE for any id.
     */
    var onAppDrawableRequired: (Int) -> Int = { AppsBar.NONE }
    var showAppsCollapsed: Boolean = true
    var isPredictionFullSize: Boolean? = null
    var reloadConfiguration: () -> Unit = {}

    /** The container the prediction strategy draws in, inside the top bar. */
    val predictionsContainer: FrameLayout?
        get() = topBarPanel?.findViewById(R.id.predictions_container)

    val isTopBarEnabled: Boolean
        get() = !extensionsDisabled

    val topBarOverlayView: AppsBar?
        get() = appsBar

    /**
     * Hides the bar whenever hasTopBarOverlay is set, so it reflects the current settings only
     * after applyConfiguration has updated that flag.
     */
    fun showAppsBar(appsBar: AppsBar) {
        appsBar.visibility = if (hasTopBarOverlay) View.GONE else View.VISIBLE
    }

    /**
     * New predictions from the engine (next words, emojis, services) for the strategy to show.
     */
    fun showPredictions(predictions: List<PredictionModel>) {
        // Stored first because computeTopBarVisibility reads predictionList; an empty list can
        // turn INVISIBLE back into VISIBLE.
        predictionList = predictions
        predictionStrategy?.onPredictionsChanged(predictions)
        topBarPanel?.visibility = computeTopBarVisibility
    }

    /**
     * Only language and minimal-mode changes are handled. Minimal mode only sets
     * extensionsDisabled; the panel's isEnabled reads that flag in applyConfiguration, not here.
     */
    fun onConfigurationEvent(event: ConfigurationEvent) {
        when (event) {
            is ConfigurationEvent.CurrentLanguageChanged -> predictionStrategy?.onLanguageChanged(event.locale)
            is ConfigurationEvent.MinimalModeChanged -> extensionsDisabled = event.isMinimalMode
            else -> {}
        }
    }

    /**
     * The flags read by the apps bar and by computeTopBarVisibility are set first, and the panel's
     * visibility is computed last, after isEnabled has been updated.
     */
    fun applyConfiguration(configuration: KeyboardConfiguration) {
        keyboardApps = configuration.apps.keyboardApps
        showAppsInCarousel = configuration.apps.showAppsInCarousel
        predictionStrategy = configuration.predictions.predictionStrategy
        longPressDelay = configuration.typing.longPressDelay
        hasTopBarOverlay = (configuration.apps.topBarOverlay != null)

        // The carousel is filled only when it is on and there are apps; otherwise the bar goes
        // through hideAppsBar. A new AppsAdapter is built on every call, and its clicks go to the
        // bar's own handler.
        if (showAppsInCarousel && keyboardApps.isNotEmpty()) {
            appsBar?.let { bar ->
                bar.binding.appsRecyclerView.isSoundEffectsEnabled = false
                val appsList = bar.binding.appsRecyclerView
                val adapter = AppsAdapter(keyboardApps)
                adapter.onAppClick = bar.onAppButtonClicked
                appsList.adapter = adapter
            }
        } else {
            appsBar?.let {
                hideAppsBar(it)
            }
        }

        // Structural list comparison; toList stores a new list, so the next call compares against
        // this snapshot. Only on a difference is the pager adapter given the list and refreshed.
        if (extensions != configuration.extensions.extensions) {
            extensions = configuration.extensions.extensions.toList()

            topBarPanel?.let { panel ->
                panel.adapter?.let { listener ->
                    listener.extensions = extensions
                    listener.notifyDataSetChanged()
                }
                // Turns off clipping on the pager's inner RecyclerView children so their content
                // can draw outside their padding.
                for (child in panel.binding.topBarViewPager.children) {
                    if (child is RecyclerView) {
                        child.clipToPadding = false
                        child.clipChildren = false
                    }
                }
            }
        }

        // The number row is rebuilt on every call and handed both to the panel for drawing and to
        // this class for findKeyAtPoint.
        val keys = buildKeyboardKeys()
        keyboardPanel?.keys = keys
        this.keys = keys

        applyStyle(configuration)

        // The panel is enabled only when extensions are shown and minimal mode is off; visibility
        // is taken after that because it depends on isEnabled.
        showExtensions = configuration.extensions.showExtensions
        topBarPanel?.let { panel ->
            panel.isEnabled = !extensionsDisabled && showExtensions
            panel.visibility = computeTopBarVisibility
        }

        topBarOverlayFrame?.visibility = if (hasTopBarOverlay) View.VISIBLE else View.GONE
    }

    /**
     * Shared by both word-click paths, after the candidate has been sent to the engine.
     */
    fun commitWord(word: PredictionModel.Word) {
        eventBus.activity.publish(ActivityEvent.Prediction.Word(word.content))
        val content = word.content
        // While speech is running, words are queued instead of spoken right away
        if (ttsManager.speaking) {
            val queue = ttsManager.utteranceQueue
            // Drops the oldest entry when the queue is longer than queueMode, then appends. With
            // queueMode 2 and three queued words, one is polled and the new word makes three
            // again; with two queued, nothing is dropped and the queue grows to three.
            if (queue.size > ttsManager.queueMode) {
                queue.poll()
            }
            queue.add(content)
        } else {
            ttsManager.speak(content)
        }
        feedbackManager.onKeyPressed()
        // Only text the user typed goes into the dictionary. The engine call is skipped when no
        // API session exists, but the DictionaryEvent is still published.
        if (word.type == PredictionWordType.ENTERED_TEXT) {
            val content = word.content
            apiManager.session.api?.addWordsToDictionary(content)
            eventBus.dictionary.publish(DictionaryEvent.AddUserWord(word.content))
        }
    }

    /**
     * Only left and right insets become padding, and top and bottom stay zero. A missing inset
     * setting falls back to a default KeyboardInsets. Text sizes are updated after all other style
     * values are set.
     */
    fun applyStyle(configuration: KeyboardConfiguration) {
        val keyboardInsets = configuration.style.keyboardInsets ?: KeyboardInsets()
        keyboardContainer?.setPadding(
            keyboardInsets.left,
            0,
            keyboardInsets.right,
            0
        )
        keyboardPanel?.animateTiles = configuration.style.animateTiles
        keyboardPanel?.spacebarLogo = configuration.style.spacebarLogo
        keyboardPanel?.fitSpacebarLogo = configuration.style.fitSpacebarLogo
        keyboardPanel?.setSwipeDuration(configuration.style.swipeDuration)
        keyboardPanel?.spacebarStyle = configuration.style.spacebarStyle
        keyboardPanel?.hoverTileSizeFactor = configuration.style.hoverTileSizeFactor
        keyboardPanel?.updateTextSizes()
    }

    /**
     * Does not change the bar's own visibility; it shows the overlay frame when one is configured
     * and refreshes the app icon.
     */
    fun hideAppsBar(appsBar: AppsBar) {
        if (hasTopBarOverlay) {
            topBarOverlayFrame?.visibility = View.VISIBLE
        }
        appsBar.updateAppIcon()
    }

    // Keeps the first row of the numbers layout and fits it into the predictions bar height
    fun buildKeyboardKeys(): ArrayList<FLKey> {
        // The filter keeps keys whose y is smaller than their height, then apply changes each
        // returned key object in place. With predictionsHeight 120 px, y becomes 60 and height
        // becomes 120.
        return apiManager.getButtons(KeyboardID.FLKeyboardID_NUMBERS.ordinal)
            .filter { it.y < it.height }
            .map {
                it.apply {
                    y = predictionsHeight / 2f
                    height = predictionsHeight
                }
            }
            .let {
                ArrayList(it)
            }
    }

    /**
     * Fixed values; unlike longPressDelay, they ignore the configuration.
     */
    override val tapTimeout: Long = 300

    override val scaleFactor: Float = 1f

    /**
     * The emoji is sent through the session API, and nothing is sent when no API exists, yet the
     * event and feedback still fire.
     */
    override fun emojiClicked(emoji: String) {
        keyboardController.viewController.closePopup()
        apiManager.session.api?.sendCharacterEmoji(emoji)
        eventBus.activity.publish(ActivityEvent.Prediction.Emoji(emoji))
        feedbackManager.onKeyPressed()
    }

    /**
     * Unlike emojiClicked, the emoji goes through sendNextWordCandidate together with the press
     * position.
     */
    override fun emojiClickedWithPosition(emoji: String, pressPosition: PressPosition) {
        keyboardController.viewController.closePopup()
        apiManager.sendNextWordCandidate(emoji, pressPosition)
        eventBus.activity.publish(ActivityEvent.Prediction.Emoji(emoji))
        feedbackManager.onKeyPressed()
    }

    /**
     * Does nothing unless expandAllowed is exactly true; null counts as not allowed. The frame is
     * animated to its current height and the guide to the frame's height. The strategy is told
     * after the animations are set up, or directly when there is no input view.
     */
    override fun expandPanel() {
        if (expandAllowed != true) return
        keyboardController.inputView?.let {
            val keyboardFrame = it.binding.keyboardFrame
            val frameHeight = it.binding.keyboardFrame.height.toFloat()
            val duration = ViewAnimator.DURATION_MS
            val animator = it.animator
            animator.animateView(keyboardFrame, duration) { it.play(animator.setViewHeight(keyboardFrame, frameHeight)) }
            val topBarGuide = it.binding.topBarGuide
            val guideHeight = it.binding.keyboardFrame.height.toFloat()
            animator.animateView(topBarGuide, duration) { it.play(animator.restoreGuide(topBarGuide, guideHeight)) }
        }
        predictionStrategy?.onPanelExpanded()
    }

    /**
     * Unlike expandPanel, there is no expandAllowed check. The frame is restored and the guide
     * goes back to the predictions bar height from resources; without an input view, only the
     * strategy is notified.
     */
    override fun collapsePanel() {
        keyboardController.inputView?.let {
            val keyboardFrame = it.binding.keyboardFrame
            val duration = ViewAnimator.DURATION_MS
            val animator = it.animator
            animator.animateView(keyboardFrame, duration) { it.play(animator.restore(keyboardFrame)) }
            val topBarGuide = it.binding.topBarGuide
            val guideHeight = it.resources.getDimension(R.dimen.keyboard_predictions_height)
            animator.animateView(topBarGuide, duration) { it.play(animator.restoreGuide(topBarGuide, guideHeight)) }
        }
        predictionStrategy?.onPanelCollapsed()
    }

    /**
     * Only shows displayedContent as a toast; appSearch and index are not used, and no feedback is
     * played.
     */
    override fun nextServiceClicked(appSearch: String, displayedContent: String, index: Int) {
        keyboardController.viewController.closePopup()
        Toast.makeText(context, displayedContent, Toast.LENGTH_SHORT).show()
    }

    override fun nextSearchClicked(providerSearchNext: String, valueBrand: String, url: String) {
        keyboardController.viewController.closePopup()
        searchUrlAction.invoke(url)
        feedbackManager.onKeyPressed()
    }

    /**
     * Ten percent of the keyboard size, read once at construction: a 1080 px wide keyboard gives
     * 108 px.
     */
    override val horizontalThreshold: Float = KeyboardHelper.getKeyboardWidth() * .10f
    override val verticalThreshold: Float = KeyboardHelper.getKeyboardHeight() * .10f
    override val isCarouselEnabled: Boolean = false

    /**
     * No press position is known on this path, so null goes to the engine.
     */
    override fun wordClicked(nextWord: PredictionModel.Word) {
        keyboardController.viewController.closePopup()
        val content = nextWord.content
        apiManager.sendNextWordCandidate(content, null)
        commitWord(nextWord)
    }

    override fun wordClickedWithPosition(nextWord: PredictionModel.Word, pressPosition: PressPosition) {
        keyboardController.viewController.closePopup()
        apiManager.sendNextWordCandidate(nextWord.content, pressPosition)
        commitWord(nextWord)
    }

    /**
     * The apps button asks to open the apps list (selected) or to close it. Without apps in the
     * carousel the press goes to the keyboard's host.
     */
    fun onAppsButtonClicked(selected: Boolean) {
        // Falls back to the host when there is no bar, the carousel is off or there are no apps.
        // The provider's value is cast to KeyboardManager, so it must supply one. Feedback plays
        // only on the carousel path.
        val bar = appsBar
        if (bar == null || !showAppsInCarousel || keyboardApps.isEmpty()) {
            (serviceControllerProvider.get() as KeyboardManager).provider.onAppsButtonClicked()
            return
        }
        // Opening swaps the bar's predictions for the app list; closing goes through hideAppsBar.
        if (selected) {
            bar.binding.predictionsContainer.visibility = View.GONE
            bar.binding.appsRecyclerView.visibility = View.VISIBLE
        } else {
            hideAppsBar(bar)
        }
        feedbackManager.onKeyPressed()
    }

    fun onAppButtonClicked(app: KeyboardApp, position: Int) {
        // Launches with the app's own id and the default tile mode.
        appManager.launchApp(app, AppIdRef(app.appId), FrameView(TileMode.DEFAULT))
        feedbackManager.onKeyPressed()
    }

    /**
     * Composing text is committed first so the phrase does not replace it; the phrase is then set
     * as composing text with the cursor after it.
     */
    override fun onHotKeyClicked(hotKey: HotKey) {
        // Without an input connection, the press is dropped and no feedback is played.
        val ic = KeyboardHelper.getInputConnection() ?: return
        ic.finishComposingText()
        ic.setComposingText(hotKey.getPhrase(true), 1)
        feedbackManager.onKeyPressed()
    }

    /**
     * Like the apps fallback, this needs the provider to supply a KeyboardManager.
     */
    override fun onSettingsClicked() {
        (serviceControllerProvider.get() as KeyboardManager).provider.onHotKeysConfigurationClicked()
    }

    override fun onNextSearchPredictionAdded(nextSearchPrediction: NextSearchPrediction) {}

    override fun onNextServicePredictionAdded(nextServicePrediction: NextServicePrediction) {}

    /**
     * Returns the first key whose bounds contain the point, so where rectangles overlap, the
     * earlier key in the list wins. Returns null when no keys are built yet or none is hit.
     */
    override fun findKeyAtPoint(point: PointF): FLKey? =
        keys?.firstOrNull { key ->
            RectF(key.left, key.top, key.right, key.bottom).contains(point.x, point.y)
        }

    /**
     * Only single taps are accepted; drags and key pairs are refused for this row.
     */
    override fun isKeyTapAllowed(key: FLKey): Boolean = true

    override fun isKeyDragAllowed(key: FLKey): Boolean = false

    override fun isKeyPairAllowed(key1: FLKey, key2: FLKey): Boolean = false

    /**
     * Returns true for nearby and released keys, so those events count as handled. A cancel only
     * resets the hover and, like any other type, returns false.
     */
    override fun onKeyEvent(event: KeyboardEvent): Boolean {
        when (event.type) {
            KeyboardEvent.KeyNearby -> {
                keyboardPanel?.updateHoverKey(event.payload().key)
                feedbackManager.onKeyPressed()
                return true
            }
            KeyboardEvent.KeyReleased -> {
                keyboardController.viewController.closePopup()
                keyboardPanel?.resetHover()
                event.payload().key?.let {
                    // Sends the key's first label; a release with no key skips this but still
                    // returns true.
                    KeyboardHelper.sendCharacter(it.firstLabel, event)
                }
                // Releases held longer than 200 ms also vibrate: a 250 ms press does, a 150 ms tap
                // does not.
                if (event.duration > 200L) {
                    feedbackManager.performVibration(FeedbackReason.RELEASE)
                }
                return true
            }
            KeyboardEvent.KeyCanceled -> {
                keyboardPanel?.resetHover()
            }
        }
        return false
    }
}
