package com.syremex.keyboard.sdk.speech

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler
import co.quavinia.syremex.core.speech.SpeechPanel
import com.syremex.keyboard.sdk.bridge.ComposingSession
import com.syremex.keyboard.sdk.theming.ThemeConfigurator

/**
 * Voice input in the keyboard's speech panel: the speak button starts the system's
 * SpeechRecognizer in the keyboard's language with a SpeechRecognitionListener for each session,
 * the recognized text is committed into the editor, and closing, the result or a timeout gives the
 * keys back; after an error the panel stays open for another try.
 */
class Clipboard(
    private val context: Context,
    val themeManager: ThemeConfigurator,
    private val composingSession: ComposingSession,
) : SpeechPanelListener, SpeechRecognizerListener {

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
            speechRecognizer = it
        }
        // A new session for each start, so callbacks of an earlier one see their own state.
        recognizer.setRecognitionListener(SpeechRecognitionListener(StateHolder(this)))
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
        recognizer.startListening(intent)
    }

    fun stopListening() {
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
        speechRecognizer = null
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

    /** The panel the recognition listener draws on: [speechPanel]. */
    val panel: SpeechPanel?
        get() = speechPanel

    /** Set by the recognition listener: off once the speech has ended, on after an error. */
    val processing: Boolean
        get() = isProcessing
    private var isProcessing = false

    fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    /**
     * The panel shows itself once the recognizer is ready; the mic is dimmed until speech is
     * heard.
     */
    fun setRecording(recording: Boolean) {
        val panel = speechPanel ?: return
        panel.progress = 1f
        panel.binding.indicator.alpha = if (recording) 1f else 0.5f
    }

    /**
     * The best final transcript is committed and the panel closes. Partial results aren't asked
     * for (EXTRA_PARTIAL_RESULTS is false), so a partial list changes nothing.
     */
    fun showResults(transcripts: List<String>?, partial: Boolean) {
        if (partial) return
        transcripts?.firstOrNull()?.let { commit(it) }
        stopListening()
    }

    /** No result came after the speech ended: listening stops and the keys come back. */
    override fun onSpeechRecognizeTimeout() = stopListening()
}
