package com.syremex.keyboard.sdk.databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of layout_speech_panel that SpeechPanel reaches.
 */
class LayoutSpeechPanelBinding(
    val root: ConstraintLayout,
    val closeButton: AppCompatImageView,
    val speakButton: AppCompatImageView,
) {
    /** The mic, which the speech controller dims while no speech is heard. */
    val indicator: AppCompatImageView
        get() = speakButton
}
