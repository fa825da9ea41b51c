/*
 * Drives a keyboard input method attached to an editor and fakes the platform speech recognizer
 * with Robolectric's ShadowSpeechRecognizer. A service entry for the RecognitionService intent is
 * registered first. Each mic tap then creates a recognizer, which the test fetches as the latest
 * one and feeds with callbacks. The first round sends an error followed immediately by results;
 * the second sends only an error. afterTheDelay lets the delayed handling run before the panel,
 * the editor and the controller are checked.
 */
package com.syremex.keyboard.sdk.speech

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
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.speech.SpeechTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import start.KeyTaps
import start.KeyboardOnEditor

/**
 * K5's error path: a recognizer error is handled 500 ms later, unless the results come first; a
 * handled error keeps the panel open and drops the input level.
 */
@RunWith(RobolectricTestRunner::class)
class SpeechRecognitionListenerTest {

    @Test
    fun resultsWithinTheDelayWinOverAnErrorAndAnErrorAloneDimsTheMic() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Registers one service that answers the recognition service intent, so the package
        // manager finds a match when a recognizer is looked up.
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } })
        val started = KeyboardOnEditor(SpeechTest.SpeakingKeyboardService::class.java, host = host)
        val inputView = started.inputView as InputView
        val panel = inputView.binding.speechPanel

        KeyTaps.tapLabel(inputView, "mic")
        // A new recognizer is fetched after each mic tap; the second tap replaces this reference.
        var recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("late words"))
        })
        afterTheDelay()
        // Once the delay has passed, the results are in the editor and the panel is hidden, so the
        // earlier error had no effect.
        assertEquals("late words", started.editor.text.toString())
        assertEquals(View.GONE, panel.visibility)

        KeyTaps.tapLabel(inputView, "mic")
        recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        // Ready-for-speech sets the indicator to half opacity; comparing floats exactly works here
        // because 0.5 is exact in binary.
        assertEquals(0.5f, panel.binding.indicator.alpha)
        recognizer.triggerOnRmsChanged(7f)
        // The panel's base scale takes the RMS value directly: 7f in gives 7f.
        assertEquals(7f, panel.baseScale)
        recognizer.triggerOnError(SpeechRecognizer.ERROR_AUDIO)
        val controller = KeyboardManager.instance!!.speechManager
        // Right after the error nothing has been handled yet; processing stays false until the
        // delay has passed.
        assertFalse(controller.processing)
        val end = System.currentTimeMillis() + 5_000
        // Repeats rounds of about 700 ms each, sleeping and then idling, until processing turns
        // true or 5 s have passed.
        while (!controller.processing && System.currentTimeMillis() < end) afterTheDelay()
        assertTrue(controller.processing)
        assertEquals(0f, panel.baseScale)
        assertEquals(View.VISIBLE, panel.visibility)
        // The editor still holds the first round's text, so the handled error committed nothing.
        assertEquals("late words", started.editor.text.toString())
    }

    /** The delay runs on RxJava's computation thread and reports on the main looper. */
    private fun afterTheDelay() {
        // Sleeps past the delay, then runs three idle passes so that tasks posted by earlier tasks
        // also run.
        Thread.sleep(700)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    }
}
