package com.syremex.keyboard.sdk.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler
import co.quavinia.syremex.core.speech.SpeechPanel
import com.syremex.keyboard.sdk.bridge.ComposingSession
import com.syremex.keyboard.sdk.theming.ThemeConfigurator

/**
 * Voice input in the keyboard's speech panel: the speak button starts the system's
 * SpeechRecognizer in the keyboard's language, the recognized text is committed into the editor,
 * and closing (or the end of the speech) gives the keys back.
 */
class Clipboard(
    private val context: Context,
    val themeManager: ThemeConfigurator,
    private val composingSession: ComposingSession,
) : SpeechPanelListener {

    var listener: KeyboardEventHandler? = null
    var speechPanel: SpeechPanel? = null

    /** The language spoken, as "en-US". */
    private var locale: String = KeyboardConfiguration.DEFAULT_LOCALE
    private var speechRecognizer: SpeechRecognizer? = null

    val isAvailable: Boolean
        get() = SpeechRecognizer.isRecognitionAvailable(context)

    fun applyConfiguration(configuration: KeyboardConfiguration) {
        locale = configuration.currentLocale
    }

    fun startListening() {
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(recognitionListener)
            speechRecognizer = it
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
        recognizer.startListening(intent)
    }

    fun stopListening() {
        speechRecognizer?.cancel()
        speechPanel?.progress = 0f
        listener?.openPanel(null)
    }

    override fun onSpeakClicked() = startListening()

    override fun onCloseClicked() = stopListening()

    /**
     * Commits the best transcript, ending any word being composed first.
     */
    private fun commit(text: String) {
        val connection = co.quavinia.syremex.core.keyboard.KeyboardHelper.getInputConnection() ?: return
        connection.finishComposingText()
        connection.commitText(text, 1)
        composingSession.composingText = ""
        composingSession.isDirty = true
    }

    private val recognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            speechPanel?.progress = 1f
        }

        override fun onBeginningOfSpeech() = Unit

        override fun onRmsChanged(rmsdB: Float) = Unit

        override fun onBufferReceived(buffer: ByteArray?) = Unit

        override fun onEndOfSpeech() {
            speechPanel?.progress = 0.5f
        }

        override fun onError(error: Int) = stopListening()

        override fun onResults(results: Bundle?) {
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { commit(it) }
            stopListening()
        }

        override fun onPartialResults(partialResults: Bundle?) = Unit

        override fun onEvent(eventType: Int, params: Bundle?) = Unit
    }
}
