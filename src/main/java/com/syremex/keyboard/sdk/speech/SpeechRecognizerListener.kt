package com.syremex.keyboard.sdk.speech

/**
 * What the speech controller hears from the recognition listener besides results and errors.
 */
interface SpeechRecognizerListener {
    /** The speech ended and no result came within the wait. */
    fun onSpeechRecognizeTimeout()
}
