package co.quavinia.syremex.core.speech

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardService
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import start.KeyTaps
import start.KeyboardOnEditor

/**
 * K5 through the keyboard service, with Robolectric's recognizer and text-to-speech as the device:
 * the mic key opens the speech panel and the recognized text goes into the editor; with read-aloud
 * on, the engine has each committed word spoken.
 */
@RunWith(RobolectricTestRunner::class)
class SpeechTest {

    /** A host that asks for the system recognizer and read-aloud. */
    class SpeakingKeyboardService : KeyboardService() {
        override fun createConfiguration() = KeyboardConfiguration(
            features = KeyboardConfiguration.FeaturesConfiguration(textToSpeech = true, speechMode = SpeechMode.Recognizer),
        )
    }

    @Test
    fun micKeyDictatesIntoTheEditorAndCommittedWordsAreReadAloud() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The device: a speech recognition service and an English voice.
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } })
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)

        val started = KeyboardOnEditor(SpeakingKeyboardService::class.java, host = host)
        val editor = started.editor
        val service = started.service
        val inputView = started.inputView as InputView
        waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }

        KeyTaps.type(service, inputView, "hello ")
        assertEquals("Hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        KeyTaps.tapLabel(inputView, "mic")
        assertEquals(View.VISIBLE, inputView.binding.speechPanel.visibility)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("good morning"))
        })
        idle()
        assertEquals("Hello good morning", editor.text.toString())
        assertEquals(View.GONE, inputView.binding.speechPanel.visibility)
    }

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /** Text-to-speech starts in the background; its engine reports on the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertTrue("timed out", condition())
    }
}
