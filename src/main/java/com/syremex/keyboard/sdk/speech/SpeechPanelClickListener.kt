/*
 * Forwards a view click to the panel listener: number 0 triggers speak, and any other number
 * triggers close.
 */
package com.syremex.keyboard.sdk.speech

import android.view.View

class SpeechPanelClickListener(val panelListener: SpeechPanelListener, val panelNumber: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (panelNumber) {
            0 -> panelListener.onSpeakClicked()
            else -> panelListener.onCloseClicked()
        }
    }
}
