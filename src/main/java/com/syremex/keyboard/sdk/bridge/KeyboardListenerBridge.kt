/*
 * Routes the engine's listener callbacks into the keyboard's shared dependencies, all reached
 * through the one keyboardListener object. Preference calls pass straight to its preference store.
 * Layout and button callbacks rebuild or repaint the keyboard panel from the button models
 * returned by apiManager. Text and selection callbacks become composer updates, and suggestion and
 * prediction callbacks write into the suggestions panel and the top bar. Most results are then
 * republished on the event bus. Prediction lists are handed to the top bar on the main thread
 * through RxUtils.rxDoInMain, while event publishing runs on the calling thread.
 */
package com.syremex.keyboard.sdk.bridge

import android.graphics.PointF
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest

import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.bus.events.DictionaryEvent
import co.quavinia.syremex.core.bus.events.EngineEvent
import co.quavinia.syremex.core.bus.events.EventBasedDataCaptureEvent
import co.quavinia.syremex.core.bus.events.PredictionEvent
import co.quavinia.syremex.core.common.RxUtils
import co.quavinia.syremex.core.datacapture.Delete
import co.quavinia.syremex.core.datacapture.KeyPlane
import co.quavinia.syremex.core.datacapture.KeyStroke
import co.quavinia.syremex.core.datacapture.SessionUpdate
import co.quavinia.syremex.core.datacapture.StressUpdate
import co.quavinia.syremex.core.datacapture.Swipe
import co.quavinia.syremex.core.datacapture.Word
import co.quavinia.syremex.core.engine.models.EngineEventsModel
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.keyboard.KeyboardDependencies
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.keyboard.KeyboardPanel
import co.quavinia.syremex.core.keyboard.MagicAction
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.model.PredictionModelType
import co.quavinia.syremex.core.prediction.model.PredictionWordType

import com.syremex.keyboard.sdk.types.DictionaryChangeEvent
import com.syremex.keyboard.sdk.engine.EngineMessageType
import com.syremex.keyboard.sdk.layout.KeyLayoutModel
import com.syremex.keyboard.sdk.suggestions.SuggestionsController
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.sylato.syremex.api.FLEditorState
import com.sylato.syremex.api.FLKey
import com.sylato.syremex.api.SyremexListenerInterface
import com.sylato.syremex.api.shared.DataCaptureEventPayload

import java.util.ArrayList
import java.util.Arrays

import kotlin.Pair

/**
 * Adapts the engine's SyremexListenerInterface callbacks onto KeyboardListener: preference storage,
 * keyboard and suggestion UI, input actions and event bus publishing.
 */
class KeyboardListenerBridge constructor(val keyboardListener: KeyboardDependencies) : SyremexListenerInterface(null, true) {

    /**
     * The preference reads below each pass the key and the caller's default to the same store, so
     * a missing key returns that default.
     */
    override fun containsKey(key_param: String?): Boolean {
        return keyboardListener.preferences.contains(key_param)
    }

 
    override fun getBoolean(key_param: String?, def: Boolean): Boolean {
        return keyboardListener.preferences.getBoolean(key_param, def)
    }

  
    override fun getFloat(key_param: String?, def: Float): Float {
        return keyboardListener.preferences.getFloat(key_param, def)
    }


    override fun getInt(key_param: String?, def: Int): Int {
        return keyboardListener.preferences.getInt(key_param, def)
    }

 
    override fun getLong(key_param: String?, def: Long): Long {
        return keyboardListener.preferences.getLong(key_param, def)
    }

 
    override fun getString(key_param: String?, def: String): String? {
        return keyboardListener.preferences.getString(key_param, def)
    }


    /**
     * Each write opens its own editor and applies it at once, so writes are not grouped;
     * onBeginPreferenceEdit and onEndPreferenceEdit do nothing to batch them.
     */
    override fun putLong(key_param: String?, value_param: Long) {
        keyboardListener.preferences.edit().putLong(key_param, value_param).apply()
    }


    override fun putInt(key_param: String?, value_param: Int) {
        keyboardListener.preferences.edit().putInt(key_param, value_param).apply()
    }


    override fun putBoolean(key_param: String?, value_param: Boolean) {
        keyboardListener.preferences.edit().putBoolean(key_param, value_param).apply()
    }


    override fun putFloat(key_param: String?, value_param: Float) {
        keyboardListener.preferences.edit().putFloat(key_param, value_param).apply()
    }

 
    override fun putString(key_param: String?, value_param: String?) {
        keyboardListener.preferences.edit().putString(key_param, value_param).apply()
    }


    override fun removeKey(key_param: String?) {
        keyboardListener.preferences.edit().remove(key_param).apply()
    }

  
    /**
     * Reloads the button models for the current keyboardId and stores them both as the view
     * controller's keyLayout and on the panel, so hit-testing and drawing use the same keys. Hover
     * and hold state are cleared because they point at keys from the old model. When no panel
     * exists only updateLayout runs.
     */
    override fun onUpdateKeyboardUI() {
        val keyboardManager = keyboardListener.serviceController.viewController
        val keyboardPanel = keyboardManager.keyboardPanel
        if (keyboardPanel != null) {
            val keysModel = keyboardManager.apiManager.getButtons(keyboardManager.keyboardId.ordinal)
            keyboardManager.keyLayout = KeyLayoutModel(keysModel)
            keyboardPanel.updateKeys(keysModel)
            keyboardPanel.resetHover()
            keyboardPanel.resetHoldState()
            keyboardPanel.updateTextSizes()
            keyboardPanel.invalidate()
        }
        keyboardManager.updateLayout()
    }

   
    /**
     * keyIndex is looked up in KeyboardEventHandler.keyboardIds, and an index with no entry leaves
     * everything unchanged. The new id is set before getButtons so the models match it, and
     * long-press is turned off.
     */
    override fun onChangeKeyboardLayout(keyIndex: Int) {
        val backedKeyboardManager = keyboardListener.serviceController.viewController
        val newKeyboardId = KeyboardEventHandler.keyboardIds.get(keyIndex)
        if (newKeyboardId != null) {
            backedKeyboardManager.keyboardId = newKeyboardId
            backedKeyboardManager.longPressActive = false
            val keyboardPanel = backedKeyboardManager.keyboardPanel
            if (keyboardPanel != null) {
                val keysModel = backedKeyboardManager.apiManager.getButtons(newKeyboardId.ordinal)
                backedKeyboardManager.keyLayout = KeyLayoutModel(keysModel)
                keyboardPanel.updateKeys(keysModel)
                // If a key was under the pointer when the layout changed, the key now found at
                // that same point in the new layout is pressed, so the touch carries over to the
                // new key.
                val hoverKey = keyboardPanel.hoverKey
                if (hoverKey != null) {
                    keyboardPanel.pressKey(backedKeyboardManager.findKeyAt(PointF(hoverKey.x, hoverKey.y)))
                }
                keyboardPanel.resetHoldState()
                keyboardPanel.keyboardId = backedKeyboardManager.keyboardId
            }
            backedKeyboardManager.updateLayout()
        }
    }

    /**
     * Mode 0 here, while onSetComposingRegion sends the same updater with mode 1.
     */
    override fun onChangeSelection(selStart: Int, selEnd: Int) {
        keyboardListener.updateComposer(SelectionUpdater(selStart, selEnd, 0))
    }

    /**
     * Every key on the panel whose type equals buttonType is switched to newButtonType, and one
     * repaint follows. The call does nothing when the two types are equal or no panel exists.
     */
    override fun onChangeButtonType(buttonType: Int, newButtonType: Int) {
        if (buttonType != newButtonType) {
            val keyboardPanel = keyboardListener.serviceController.viewController.keyboardPanel
            if (keyboardPanel != null) {
                val keysWithSourceButtonType = ArrayList<FLKey>()
                for (key in keyboardPanel.keys) {
                    if (key.buttonType == buttonType) {
                        keysWithSourceButtonType.add(key)
                    }
                }
                for (key in keysWithSourceButtonType) {
                    key.buttonType = newButtonType
                }
                keyboardPanel.invalidate()
            }
        }
    }


    /**
     * A null text is passed through to CommitTextAction unchanged.
     */
    override fun onCommitText(text: String?) {
        keyboardListener.updateComposer(CommitTextAction(text, 9))
    }

   
    override fun onBeginPreferenceEdit() {
    }

  
    override fun onEndPreferenceEdit() {
    }

 
    /**
     * While speech is playing, new text joins utteranceQueue. If flush is false and the queue
     * already holds more than queueMode entries, the oldest entry is dropped first. When nothing
     * is playing, the text is spoken at once, and null text is ignored.
     */
    override fun onSpeak(text: String?, flush: Boolean) {
        if (text != null) {
            val queue = keyboardListener.ttsManager
            if (queue.speaking) {
                val q = queue.utteranceQueue
                if (!flush && q.size > queue.queueMode) {
                    q.poll()
                }
                q.add(text)
            } else {
                queue.speak(text)
            }
        }
    }


    /**
     * Builds the top-bar prediction list from the engine's JSON, in a fixed order: next words,
     * then emojis, then service entries. Each group is added only if its PredictionModelType is
     * enabled in the configuration, and emojis also need the emojiPrediction feature. The
     * highlight event is published even when json is null, but the top bar is then left alone.
     */
    override fun onReceiveHighlightsSuggestions(text: String?, json: String?) {
        val context = keyboardListener
        if (json != null) {
            val predictionTypes = context.keyboardController.configuration.predictions.predictionTypes
            val model = context.gson.fromJson(json, EngineEventsModel::class.java)
            val allowEmojiPredictions = context.keyboardController.configuration.features.emojiPrediction
            val topBar = context.topBarManager.value
            val predictions = ArrayList<PredictionModel>()
            if (predictionTypes.contains(PredictionModelType.WORD)) {
                val nextWords = model.nextWordList?.nextWordList
                if (nextWords != null) {
                    for (word in nextWords) {
                        predictions.add(PredictionModel.Word(word!!))
                    }
                }
            }
            if (predictionTypes.contains(PredictionModelType.EMOJI) && allowEmojiPredictions) {
                val emojis = model.emojisList?.emojis
                if (emojis != null) {
                    for (emoji in emojis) {
                        predictions.add(PredictionModel.Emoji(emoji!!))
                    }
                }
            }
            // The three service blocks below read the same nextServiceInfo and differ only in
            // which nextService field they check. Each adds one Service prediction carrying the
            // shared displayText and triggerData plus that field's term, so one message can yield
            // up to three entries.
            val mediaType = PredictionModelType.MEDIA
            if (predictionTypes.contains(mediaType)) {
                val nextServiceInfo = model.nextServiceInfo
                if (nextServiceInfo != null) {
                    val media = nextServiceInfo.nextService?.media
                    if (media != null) {
                        predictions.add(
                            PredictionModel.Service(mediaType, nextServiceInfo.displayText, nextServiceInfo.triggerData, media.term)
                        )
                    }
                }
            }
            val skyscannerType = PredictionModelType.SKYSCANNER
            if (predictionTypes.contains(skyscannerType)) {
                val nextServiceInfo = model.nextServiceInfo
                if (nextServiceInfo != null) {
                    val skyscanner = nextServiceInfo.nextService?.skyscanner
                    if (skyscanner != null) {
                        predictions.add(
                            PredictionModel.Service(skyscannerType, nextServiceInfo.displayText, nextServiceInfo.triggerData, skyscanner.term)
                        )
                    }
                }
            }
            val yelpType = PredictionModelType.YELP
            if (predictionTypes.contains(yelpType)) {
                val nextServiceInfo = model.nextServiceInfo
                if (nextServiceInfo != null) {
                    val yelp = nextServiceInfo.nextService?.yelp
                    if (yelp != null) {
                        predictions.add(
                            PredictionModel.Service(yelpType, nextServiceInfo.displayText, nextServiceInfo.triggerData, yelp.term)
                        )
                    }
                }
            }
            RxUtils.rxDoInMain { topBar.showPredictions(predictions) }
        }
        context.eventBus.predictions.publish(PredictionEvent.HighlightSuggestions(text, json))
    }

    /**
     * The data-collection stream hooks keep no state: the begin calls return fixed values and the
     * other two ignore their arguments.
     */
    override fun onEndDataCollectionStream(streamId: Long, completed: Boolean, bytes: ByteArray?, info: String?) {}

    override fun onWillBeginDataCollectionStream(): Long {
        return 0
    }

    override fun onDidBeginDataCollectionStream(streamId: Long): String {
        return ""
    }

    override fun onAddBytesToDataCollectionStream(streamId: Long, bytes: ByteArray?) {}

    /**
     * The three text setters below differ only in the mode they give TextInputLambda: 1 for
     * converting, 0 for composing, 2 for inputting. A null text sends no update.
     */
    override fun onSetConvertingText(text: String?, index: Int) {
        if (text != null) {
            keyboardListener.updateComposer(TextInputLambda(text, index, 1))
        }
    }

    override fun onSetComposingText(text: String?, index: Int) {
        if (text != null) {
            keyboardListener.updateComposer(TextInputLambda(text, index, 0))
        }
    }

    override fun onSetInputtingText(text: String?, index: Int) {
        if (text != null) {
            keyboardListener.updateComposer(TextInputLambda(text, index, 2))
        }
    }

    /**
     * The monitor's composingRange is stored only while composing is enabled and the range is
     * non-empty. For example, (4, 4) is skipped, but the selection update with mode 1 is still
     * sent.
     */
    override fun onSetComposingRegion(start: Int, end: Int) {
        val keyboardListenerInstance = keyboardListener
        val textComposer = keyboardListenerInstance.monitorManager
        if (textComposer.composingEnabled && start < end) {
            textComposer.composingRange = Pair(start, end)
        }
        keyboardListenerInstance.updateComposer(SelectionUpdater(start, end, 1))
    }

    /**
     * Dispatches on the engine's button type code, and the Boolean it returns goes back to the
     * engine. Codes not listed return false.
     */
    override fun onButtonPressed(buttonType: Int, keyIndex: Int): Boolean {
        val keyboardListener = keyboardListener
        val result = when (buttonType) {
            // The search editor action is sent only when a temporary input connection exists, and
            // the result reports whether one did.
            3 -> {
                val keyboardAppManager = keyboardListener.serviceController.keyboardAppManager
                val hasTemporaryConnection =
                    keyboardListener.keyboardController.provider.getTemporaryInputConnection() != null
                if (hasTemporaryConnection) {
                    val inputConnection = keyboardListener.keyboardController.provider.getInputConnection()
                    inputConnection?.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
                }
                hasTemporaryConnection
            }
            // keyIndex picks one of the action labels when it is in range. Any other index, for
            // example -1 or an index equal to the list size, falls back to the icon label of the
            // current magic action. The chosen text is committed through commitWord, whose result
            // becomes the return value.
            13 -> {
                val serviceController = keyboardListener.serviceController
                val keyboardManager = serviceController.viewController
                val predictions = keyboardManager.actionLabels()
                val insertText =
                    if (keyIndex >= 0 && keyIndex < predictions.size) predictions[keyIndex]
                    else when (val magicAction = keyboardManager.magicAction) {
                        is MagicAction.DefaultAction -> magicAction.iconLabel
                        is MagicAction.CustomAction -> magicAction.iconLabel
                    }
                serviceController.commitWord(insertText, true, null)
            }
            19 -> {
                keyboardListener.serviceController.startSpeech()
                false
            }
            // Codes 27 and 7 both toggle shift, but only 27 returns true.
            27 -> {
                keyboardListener.serviceController.viewController.toggleShift()
                true
            }
            997, 5 -> {
                keyboardListener.serviceController.eventBus.activity.publish(
                    ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.SPACEBAR))
                false
            }
            // Asks for extracted text with a one-character hint and publishes the backspace action
            // first. Only when both selection ends are 0 does it send a raw DEL key event itself
            // and return true. With no extracted text it returns false.
            6 -> {
                val serviceController = keyboardListener.serviceController
                val request = ExtractedTextRequest()
                request.hintMaxChars = 1
                val inputConnection = KeyboardHelper.getInputConnection()
                val extractedText = inputConnection?.getExtractedText(request, 0)
                serviceController.eventBus.activity.publish(
                    ActivityEvent.KeyboardAction(ActivityEvent.KeyboardAction.ActionType.BACKSPACE))
                if (extractedText != null) {
                    val selStart = extractedText.selectionStart
                    val selEnd = extractedText.selectionEnd
                    val isSelectionAtStart = selStart == 0 && selEnd == 0
                    if (isSelectionAtStart) {
                        KeyboardHelper.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
                    }
                    isSelectionAtStart
                } else {
                    false
                }
            }
            7 -> {
                keyboardListener.serviceController.viewController.toggleShift()
                false
            }
            24 -> {
                keyboardListener.serviceController.languageManager.switchToPreviousLanguage()
                false
            }
            25 -> {
                keyboardListener.serviceController.languageManager.switchToNextLanguage()
                false
            }
            else -> false
        }

        // Comparing with true turns the branch result into a plain Boolean, so any branch value
        // other than true counts as false.
        return result == true
    }


    override fun onReceiveEmojiSuggestions(emojis: Array<String>?) {
    }

 
    override fun onReportNoiseEstimation(langId: String?, level: Double, prob: Double) {
    }


    /**
     * Wraps the matching payload field in its data-capture type for codes 0 to 6. Any other code
     * publishes nothing.
     */
    override fun onDataCaptureEventOccurred(type: Int, data: DataCaptureEventPayload) {
        val eventBus = keyboardListener.eventBus
        when (type) {
            0 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.KeyStrokeCaptureEvent(KeyStroke(data.keyStrokeEventData)))

            1 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.DeleteCaptureEvent(Delete(data.deleteEventData)))

            2 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.KeyPlaneCaptureEvent(KeyPlane(data.keyPlaneEventData)))

            3 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.WordCaptureEvent(Word(data.wordEventData)))

            4 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.SwipeCaptureEvent(Swipe(data.swipeEventData)))

            5 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.SessionUpdateCaptureEvent(
                    SessionUpdate(data.sessionUpdateEventData)))

            6 -> eventBus.eventBasedDataCapture.publish(
                EventBasedDataCaptureEvent.StressUpdateCaptureEvent(
                    StressUpdate(data.stressUpdateEventData)))
        }
    }


    override fun onReceiveSuggestions2D(suggestions: Array<Array<String>>?) {
    }


    /**
     * The right button moves to the next language and the left to the previous one, as button
     * codes 25 and 24 do in onButtonPressed.
     */
    override fun onLanguageButtonPress(isRightButton: Boolean) {
        val serviceController = keyboardListener.serviceController
        if (isRightButton) {
            serviceController.languageManager.switchToNextLanguage()
        } else {
            serviceController.languageManager.switchToPreviousLanguage()
        }
    }


    /**
     * Sets the composer active and allows composing, then opens a batch edit on the current input
     * connection if there is one. onEndBatchEdit clears isActive and closes the batch, so the two
     * calls are expected in pairs.
     */
    override fun onBeginBatchEdit() {
        val batchEditState = keyboardListener.composer
        batchEditState.isActive = true
        batchEditState.isComposingEnabled = true
        KeyboardHelper.getInputConnection()?.beginBatchEdit()
    }

    /**
     * Animated scrolling happens only for variable-width cells, a changed index and no pending
     * dictionary message. onDictionaryModified sets hasPendingState, so its label stays in view.
     * The index, full fade and a repaint are applied in every case. postInvalidate allows this to
     * run off the UI thread.
     */
    override fun onSelectedSuggestionChanged(suggestionIndex: Int) {
        val suggestionsPanel = keyboardListener.suggestionsManager.suggestionsPanel
        if (suggestionsPanel != null) {
            if (!suggestionsPanel.equalWidthCells && suggestionsPanel.selectedIndex != suggestionIndex && !suggestionsPanel.hasPendingState) {
                suggestionsPanel.animateScrollTo(suggestionIndex, 0L)
            }
            suggestionsPanel.selectedIndex = suggestionIndex
            suggestionsPanel.setFade(1.0f)
            suggestionsPanel.postInvalidate()
        }
    }

   
    /**
     * Message types are matched by ordinal. getOrNull sends an out-of-range type to the logging
     * branch instead of throwing.
     */
    override fun onMessageReceived(messageType: Int, message: String?) {
        val service = EngineMessageType.values().getOrNull(messageType)
        when (service) {
            EngineMessageType.KOVALGO -> {
                keyboardListener.serviceController
            }

            EngineMessageType.WEBPAGES -> {
                keyboardListener.serviceController
            }

            // A live message is published only when its text is non-null.
            EngineMessageType.LIVE_MESSAGE -> {
                message?.let {
                    keyboardListener.eventBus.engine.publish(EngineEvent.MessageReceived(it))
                }
            }

            // An ENGINE message results in a single delete key press being sent to the editor.
            EngineMessageType.ENGINE -> {
                keyboardListener.serviceController.run {
                    KeyboardHelper.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
                }
            }

            else -> Log.w("KeyboardListener", "onMessageReceived - $service [$messageType]: $message")
        }
    }

    override fun onEndBatchEdit() {
        val batchEditState = keyboardListener.composer
        batchEditState.isActive = false
        batchEditState.isComposingEnabled = true
        KeyboardHelper.getInputConnection()?.endBatchEdit()
    }
	
    /**
     * Rebuilds the editor text and absolute selection for the engine. It uses extracted text when
     * available and otherwise joins the text around the cursor. With no input connection, an empty
     * FLEditorState is returned.
     */
    override fun onRequestEditorState(): FLEditorState {
        val state = FLEditorState()
        val textWithSelection = keyboardListener.keyboardController.provider.getInputConnection()
            ?.let { inputConnection ->
                val request = ExtractedTextRequest()
                // The value is used as the flags argument, 0, in every input-connection read
                // below.
                val getAllExtractedText = 0
                val extractedText = inputConnection.getExtractedText(request, getAllExtractedText)
                if (extractedText?.text != null) {
                    if (extractedText.startOffset > 0) {
                        // Pad the text that precedes the extracted window so offsets stay absolute
                        val arrayMarkers = CharArray(extractedText.startOffset)
                        Arrays.fill(arrayMarkers, '*')
                        // For example, startOffset 5 with text "abc" and selectionStart 1 gives
                        // "*****abc" and a selection start of 6.
                        extractedText.text = String(arrayMarkers) + extractedText.text
                    }
                    Triple(
                        extractedText.text.toString(),
                        extractedText.startOffset + extractedText.selectionStart,
                        extractedText.startOffset + extractedText.selectionEnd
                    )
                } else {

                    // Fallback: up to 100000 characters on each side of the cursor, with any
                    // selected text put back between them. For example, "ab" before, "cd" selected
                    // and "ef" after give "abcdef" with the selection at 2 to 4. With no
                    // selection, both ends equal the length of the before text.
                    val beforeCursor = inputConnection.getTextBeforeCursor(100000, getAllExtractedText)?.toString() ?: ""
                    val afterCursor = inputConnection.getTextAfterCursor(100000, getAllExtractedText)?.toString() ?: ""
                    val selectedString = inputConnection.getSelectedText(getAllExtractedText)
                    val textString = StringBuilder(beforeCursor)
                    val selectionStart = beforeCursor.length
                    var selectionEnd = beforeCursor.length
                    textString.append(afterCursor)
                    if (selectedString != null && selectedString.isNotEmpty()) {
                        textString.insert(selectionStart, selectedString)
                        selectionEnd = selectionStart + selectedString.length
                    }
                    Triple(
                        textString.toString(),
                        selectionStart,
                        selectionEnd
                    )
                }
            }
        textWithSelection?.let {
            state.setText(it.first)
            state.setSelectionStart(it.second)
            state.setSelectionEnd(it.third)
        }
        return state
    }

  
    /**
     * A clear-type message empties the panel and scrolls it to 0. Any other type replaces the
     * suggestions and scrolls to selectedIndex. The top-bar strategy and the event bus get the
     * suggestions in both cases.
     */
    override fun onReceiveSuggestions(suggestions: Array<String>, selectedIndex: Int, type: Int) {
        val suggestionsManager = keyboardListener.suggestionsManager
        if (type == SuggestionsController.clearSuggestionsType) {
            val suggestionsPanel = suggestionsManager.suggestionsPanel
            if (suggestionsPanel != null) {
                suggestionsPanel.suggestions = arrayOf()
                suggestionsPanel.highlight = null
                suggestionsPanel.equalWidthCells = false
                suggestionsPanel.snapTo(0)
            }
        } else {
            val suggestionsPanel = suggestionsManager.suggestionsPanel
            if (suggestionsPanel != null) {
                // Punctuation suggestions use equal-width cells and never get a highlight.
                val fixed = type == SuggestionsController.punctuationType
                val firstSuggestion = suggestions.firstOrNull()
                // The first cell is highlighted when the dictionary word type of the first
                // suggestion is not the dawg type. A missing api counts as type 0, and an empty
                // array gives no highlight.
                val hasWordType = if (firstSuggestion != null) {
                    val api = suggestionsManager.suggestionsLazy.value.session.api
                    (api?.getDictionaryWordType(firstSuggestion) ?: 0) != SuggestionsController.dawgWordType
                } else {
                    false
                }
                suggestionsPanel.suggestions = suggestions
                suggestionsPanel.equalWidthCells = fixed
                suggestionsPanel.highlight = if (hasWordType && !fixed) 0 else null
                suggestionsPanel.snapTo(selectedIndex)
            }
        }
        val topBar = keyboardListener.topBarManager.value
        val suggestionList = suggestions.toList()
        topBar.predictionStrategy?.onSuggestionsChanged(suggestionList, selectedIndex, type)
        keyboardListener.eventBus.predictions
            .publish(PredictionEvent.Suggestions(suggestions.asList(), selectedIndex, type))
    }

  
    /**
     * Pairs each word with a word-type id. Ids come from probs where probs has an entry, and the
     * rest default to the SUGGESTION id. For example, 3 words and 2 probs give [probs[0],
     * probs[1], SUGGESTION]. The call does nothing if either array is null.
     */
    override fun onReceiveCurrentWordPredictions(words: Array<String>?, probs: IntArray?) {
        if (probs == null || words == null) return
        val suggestionType = PredictionWordType.SUGGESTION.engineId
        val totalRange = 0 until words.size
        val suggestionsRange = 0 until Math.min(words.size, probs.size)
        val suggestionTypes =
            IntArray(words.size) { idx -> if (totalRange.contains(idx)) suggestionType else idx }
        // When min(words, probs) is 0 the range is empty and last + 1 is 0, so nothing is copied.
        probs.copyInto(suggestionTypes, 0, 0, suggestionsRange.last + 1)
        val pairs =
            suggestionTypes.asIterable().zip(words.take(totalRange.last + 1)) { type, word -> Pair(word, type) }
        val context = keyboardListener
        val predictionTypes =
            context.keyboardController.configuration.predictions.predictionTypes
        val showRawInput =
            context.keyboardController.configuration.predictions.showEnteredText
        val allowEmojiPredictions =
            context.keyboardController.configuration.features.emojiPrediction
        // The top bar is not updated unless word predictions are enabled. This check also skips
        // the event publish at the end.
        if (!predictionTypes.contains(PredictionModelType.WORD)) return

        val topBar = context.topBarManager.value
        // An emoji id becomes an Emoji model and every other id becomes a Word with its looked-up
        // type.
        val predictions = pairs.map { pair ->
            when (pair.second) {
                PredictionWordType.EMOJI.engineId -> {
                    PredictionModel.Emoji(pair.first)
                }
                else -> {
                    PredictionModel.Word(
                        pair.first,
                        PredictionWordType.findById(pair.second)
                    )
                }
            }
        }.filter { predictionModel ->
            when (predictionModel) {
                is PredictionModel.Word -> {
                    when (predictionModel.type) {
                        PredictionWordType.ENTERED_TEXT -> showRawInput
                        PredictionWordType.ENTERED_TEXT_AUTO_CORRECTION -> showRawInput
                        PredictionWordType.UNKNOWN -> false
                        else -> true
                    }
                }
                is PredictionModel.Emoji -> {
                    allowEmojiPredictions
                }
                else -> false
            }
        }
        RxUtils.rxDoInMain { topBar.showPredictions(predictions) }
        // The event carries every pair from before filtering, not only what the top bar shows.
        context.eventBus.predictions.publish(PredictionEvent.CurrentWordPredictions(pairs))
    }

   
    /**
     * operation is mapped through ordinalToModeMap, and unmapped values or a null word do nothing.
     * For add and remove, the panel's left label shows the formatted message and the panel scrolls
     * to -1. hasPendingState is set so onSelectedSuggestionChanged will not scroll away from that
     * message. Auto-learned words are only published.
     */
    override fun onDictionaryModified(operation: Int, word: String?) {
        val context = keyboardListener
        if (word != null) {
            when (KeyboardDependencies.ordinalToModeMap[operation]) {
                DictionaryChangeEvent.FLDictionaryChangeEvent_WORD_AUTOLEARNED -> context.serviceController.run {
                    eventBus.dictionary.publish(DictionaryEvent.AutoLearnedWord(word))
                }
                DictionaryChangeEvent.FLDictionaryChangeEvent_REMOVE -> context.serviceController.run {
                    val suggestionsPanel = suggestionsController.suggestionsPanel
                    if (suggestionsPanel != null) {
                        suggestionsPanel.leftLabel = suggestionsPanel.forgotMessage.format(word)
                        suggestionsPanel.hasPendingState = true
                        suggestionsPanel.animateScrollTo(-1, 0L)
                    }
                    eventBus.dictionary.publish(DictionaryEvent.RemoveUserWord(word))
                }
                DictionaryChangeEvent.FLDictionaryChangeEvent_ADD -> context.serviceController.run {
                    val suggestionsPanel = suggestionsController.suggestionsPanel
                    if (suggestionsPanel != null) {
                        suggestionsPanel.leftLabel = suggestionsPanel.learnedMessage.format(word)
                        suggestionsPanel.hasPendingState = true
                        suggestionsPanel.animateScrollTo(-1, 0L)
                    }
                    eventBus.dictionary.publish(DictionaryEvent.AddUserWord(word))
                }
                else -> return
            }
        }
    }

  
    /**
     * Counts are published only when analytics reporting is enabled and at least one count is
     * above zero. A report where every count is zero is skipped.
     */
    override fun onReportCorrectionCounts(normalizedInput: String?, spaces: Int, spurious: Int, missing: Int, swaps: Int, backspaces: Int, charCount: Int, errorCount: Int) {
        val context = keyboardListener
        if ((context.keyboardController.configuration.privacy.reportAnalytics) &&
            (spaces > 0 || spurious > 0 || missing > 0 || swaps > 0 || backspaces > 0 || charCount > 0 || errorCount > 0)) {
            context.eventBus.engine.publish(EngineEvent.ReportAnalytics(normalizedInput, spaces, spurious, missing, swaps, backspaces, charCount, errorCount))
        }
    }

}
