package com.syremex.keyboard.sdk.speech

/**
 * The speech panel's buttons.
 */
interface SpeechPanelListener {
    fun onSpeakClicked()

    fun onCloseClicked()
}
