package co.quavinia.syremex.core.keyboard

import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.feedback.FeedbackPlayer
import co.quavinia.syremex.core.topbar.extensions.TopBarController

import com.syremex.keyboard.sdk.analytics.AnalyticsTracker
import com.syremex.keyboard.sdk.binding.KeyboardBinding
import com.syremex.keyboard.sdk.emoji.EmojiPanelConfigurator
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.gestures.GestureTracker
import com.syremex.keyboard.sdk.keyboard.KeyboardMode
import com.syremex.keyboard.sdk.keylayout.bottom
import com.syremex.keyboard.sdk.keylayout.firstLabel
import com.syremex.keyboard.sdk.keylayout.left
import com.syremex.keyboard.sdk.keylayout.right
import com.syremex.keyboard.sdk.keylayout.top
import com.syremex.keyboard.sdk.language2.LanguageSwitcher
import com.syremex.keyboard.sdk.layout.KeyLayoutModel
import com.syremex.keyboard.sdk.speech.Clipboard
import com.syremex.keyboard.sdk.suggestions.SuggestionsController
import com.syremex.keyboard.sdk.theming.ThemeConfigurator
import com.syremex.keyboard.sdk.touch.KeyHitTester
import com.syremex.keyboard.sdk.touch.KeyboardEvent
import com.syremex.keyboard.sdk.types.KeyboardID
import com.sylato.syremex.api.FLKey

/**
 * Handles the touches on the keys: finds the key under a press, lets the panel show it, and on
 * release sends it to the engine (characters through the input dispatcher, the other keys as tap
 * actions) or opens the panel it stands for. Keeps the current layout id and keys, and the
 * emoji, speech and trackpad panels that can take the keys' place.
 */
class KeyboardEventHandler(
    val apiManager: ServicesEngineAdapter,
    val themeManager: ThemeConfigurator,
    val suggestionsController: SuggestionsController,
    val trackPadController: AnalyticsTracker,
    val emojiController: EmojiPanelConfigurator,
    val speechManager: Clipboard,
    val languageManager: LanguageSwitcher,
    val eventBus: EventBus,
    val input: KeyInputDispatcher,
    val extensionsController: TopBarController,
    val feedbackManager: FeedbackPlayer,
) : KeyHitTester {

    var inputView: InputView? = null
    var keyboardPanel: KeyboardPanel? = null
    var gestureDetector: GestureTracker? = null
    var dimensions: KeyboardDimensions? = null

    var trackPadHideViews: List<View> = emptyList()
    var emojiHideViews: List<View> = emptyList()
    var topBarOverlay: FrameLayout? = null
    var keyboardContainer: FrameLayout? = null

    var keyboardId: KeyboardID = KeyboardID.FLKeyboardID_QWERTY_LOWER
    var keyLayout: KeyLayoutModel? = null
    var hasPendingLayout = false
    var keyboardMode: KeyboardMode = KeyboardMode.TYPING
    var isEmojiOpen = false

    var autoCorrect = true
    var swipeTyping = false
    var longPressActive = false

    override var longPressDelay: Long = KeyboardConfiguration.DEFAULT_LONG_PRESS_DELAY
        private set

    /** The icons the magic button offers, from the configuration. */
    private var magicButtonActions: List<Icon> = emptyList()

    val magicAction: MagicAction
        get() = KeyboardHelper.getMagicButtonAction()

    fun actionLabels(): List<String> = magicButtonActions.map { it.text }

    /**
     * Shift from code: the engine switches between the lower- and upper-case letters.
     */
    fun toggleShift() {
        apiManager.sendTapAction("shift", 2, PressPosition(0L, PointF(), PointF(), RectF()))
    }

    fun requireBinding(): KeyboardBinding = requireNotNull(inputView).binding

    fun applyConfiguration(configuration: KeyboardConfiguration) {
        autoCorrect = configuration.typing.autoCorrect
        swipeTyping = configuration.typing.swipeTyping
        longPressDelay = configuration.typing.longPressDelay
        magicButtonActions = configuration.typing.magicButtonActions.orEmpty()
        keyboardPanel?.let { panel ->
            val style = configuration.style
            panel.animateTiles = style.animateTiles
            panel.drawHomeRow = style.drawHomeRow
            panel.firstRowHints = style.firstRowHints
            panel.allRowsHints = style.allRowsHints
            panel.hoverTileSizeFactor = style.hoverTileSizeFactor
            panel.spacebarStyle = style.spacebarStyle
            panel.spacebarLogo = style.spacebarLogo
            panel.fitSpacebarLogo = style.fitSpacebarLogo
            panel.hoverStyle = style.hoverStyle
            panel.setSwipeDuration(style.swipeDuration)
            panel.autoCorrectEnabled = autoCorrect
        }
    }

    /**
     * Panel and key coordinates are the same: the engine lays the keys out in the panel's size.
     */
    fun toPanelPosition(point: PointF): PointF = PointF(point.x, point.y)

    fun findKeyAt(point: PointF): FLKey? = keyLayout?.findKeyAt(point)

    /**
     * Reloads the keys of the current layout when one is pending, then redraws.
     */
    fun updateLayout() {
        if (hasPendingLayout || keyLayout == null) {
            val keys = apiManager.getButtons(keyboardId.ordinal)
            keyLayout = KeyLayoutModel(keys)
            keyboardPanel?.updateKeys(keys)
            keyboardPanel?.keyboardId = keyboardId
            hasPendingLayout = false
        }
        keyboardPanel?.requestLayout()
        keyboardPanel?.invalidate()
    }

    /**
     * Closes the hold popup of a key, if one is open.
     */
    fun closePopup() {
        keyboardPanel?.resetHoldState()
        keyboardPanel?.resetHover()
    }

    fun resetState() {
        longPressActive = false
        keyboardPanel?.resetHover()
        keyboardPanel?.resetHoldState()
    }

    /**
     * While the trackpad is open the finger moves the cursor and lifting it closes the trackpad;
     * otherwise touches go to the gesture tracker.
     */
    fun onKeyboardTouch(view: View, event: MotionEvent): Boolean {
        if (keyboardMode == KeyboardMode.TRACKPAD) {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> trackPadController.drag(event.x)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    gestureDetector?.onTouch(view, event)
                    openPanel(null)
                }
            }
            return true
        }
        return gestureDetector?.onTouch(view, event) ?: false
    }

    /**
     * Shows the given panel in the keys' place, or the keys again for null or TYPING.
     */
    fun openPanel(mode: KeyboardMode?) {
        val binding = inputView?.binding ?: return
        when (mode) {
            KeyboardMode.EMOJI -> {
                // The keys stay laid out, unseen, so the panel over them keeps the keyboard's height.
                setViewsVisibility(emojiHideViews, View.INVISIBLE)
                binding.emojiPanel.updateTextSizes()
                binding.emojiPanel.show()
                isEmojiOpen = true
                eventBus.activity.publish(ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.SHOW_EMOJIS))
            }
            KeyboardMode.TRACKPAD -> {
                setViewsVisibility(trackPadHideViews, View.INVISIBLE)
                binding.trackPadPanel.visibility = View.VISIBLE
                eventBus.activity.publish(ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.SHOW_TRACKPAD))
            }
            KeyboardMode.SPEECH -> {
                setViewsVisibility(emojiHideViews, View.INVISIBLE)
                binding.speechPanel.visibility = View.VISIBLE
                eventBus.activity.publish(ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.SHOW_STT))
            }
            else -> {
                if (isEmojiOpen) {
                    eventBus.activity.publish(ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.HIDE_EMOJIS))
                }
                binding.emojiPanel.visibility = View.GONE
                binding.speechPanel.visibility = View.GONE
                binding.trackPadPanel.visibility = View.GONE
                setViewsVisibility(emojiHideViews, View.VISIBLE)
                setViewsVisibility(trackPadHideViews, View.VISIBLE)
                isEmojiOpen = false
            }
        }
        keyboardMode = mode ?: KeyboardMode.TYPING
    }

    // KeyHitTester

    override fun findKeyAtPoint(point: PointF): FLKey? = findKeyAt(toPanelPosition(point))

    override fun isKeyTapAllowed(key: FLKey): Boolean = keyboardMode == KeyboardMode.TYPING

    override fun isKeyDragAllowed(key: FLKey): Boolean = key.buttonType == 1 || key.buttonType == 14

    override fun isKeyPairAllowed(key1: FLKey, key2: FLKey): Boolean = false

    override fun onKeyEvent(event: KeyboardEvent): Boolean {
        val key = event.payload().key
        when (event.type) {
            KeyboardEvent.KeyNearby -> {
                keyboardPanel?.pressKey(key)
                feedbackManager.onKeyPressed()
                return true
            }
            KeyboardEvent.KeyReleased -> {
                keyboardPanel?.resetHover()
                if (keyboardMode == KeyboardMode.TRACKPAD) return true
                val pressed = event.press.key ?: return false
                onKeyReleased(if (key != null && isKeyDragAllowed(pressed)) key else pressed, event)
                return true
            }
            // Backspace repeats while it is held.
            KeyboardEvent.KeyRepeated -> {
                if (key?.buttonType != 6) return false
                apiManager.sendTapAction(key.firstLabel, key.buttonType, pressPosition(key, event))
                return true
            }
            // Holding the spacebar opens the trackpad.
            KeyboardEvent.KeyHeld -> {
                if (key?.buttonType != 5) return false
                keyboardPanel?.resetHover()
                openPanel(KeyboardMode.TRACKPAD)
                trackPadController.startDrag(event.lastPress().point.x)
                return true
            }
            KeyboardEvent.KeyCanceled -> keyboardPanel?.resetHover()
        }
        return false
    }

    private fun pressPosition(key: FLKey, event: KeyboardEvent) = PressPosition(
        event.duration,
        event.press.point,
        event.lastPress().point,
        RectF(key.left, key.top, key.right, key.bottom),
    )

    private fun onKeyReleased(key: FLKey, event: KeyboardEvent) {
        val position = pressPosition(key, event)
        when (key.buttonType) {
            // Letters, digits, punctuation and the flick keys type their label.
            1, 14, 998, 999 -> {
                val label = key.firstLabel
                input.typeLabel(label, event.timestamp(), event.lastPress().time) {
                    apiManager.session.api?.sendCharacterWithParams(
                        label, key.id, position.pressStart.x, position.pressStart.y,
                        key.x, key.y, key.width, key.height, 0f, 0f,
                    )
                }
            }
            7 -> openPanel(if (isEmojiOpen) null else KeyboardMode.EMOJI)
            11 -> languageManager.switchToNextLanguage()
            // Shift, layout switches, space, backspace, enter, mic and the rest go to the engine,
            // which answers through the listener.
            else -> apiManager.sendTapAction(key.firstLabel, key.buttonType, position)
        }
    }

    companion object {
        /**
         * Engine keyboard ids by their number.
         */
        val keyboardIds: Map<Int, KeyboardID> = KeyboardID.values().associateBy { it.ordinal }

        fun setViewsVisibility(views: List<View>, visibility: Int) {
            views.forEach { it.visibility = visibility }
        }
    }
}
