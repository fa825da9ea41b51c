package com.syremex.keyboard.sdk.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import co.quavinia.syremex.core.emoji.EmojiPanel
import co.quavinia.syremex.core.keyboard.KeyboardPanel
import co.quavinia.syremex.core.speech.SpeechPanel
import co.quavinia.syremex.core.suggestions.SuggestionsPanel
import co.quavinia.syremex.core.topbar.TopBarPanel
import co.quavinia.syremex.core.trackpad.TrackPadPanel

/**
 * The views of layout_input_view that the keyboard reaches, looked up once by InputView.
 */
class KeyboardBinding(
    val backgroundImage: ImageView,
    val backgroundImageTint: View,
    val backgroundImageWatermark: ImageView,
    val content: View,
    val emojiPanel: EmojiPanel,
    val frameView: FrameLayout,
    val fullView: FrameLayout,
    val imageContainer: FrameLayout,
    val keyboardFrame: FrameLayout,
    val keyboardOverlay: FrameLayout,
    val keyboardPanel: KeyboardPanel,
    val navigationShadow: View,
    val speechPanel: SpeechPanel,
    val suggestionsPanel: SuggestionsPanel,
    val topBarGuide: Guideline,
    val topBarOverPanel: View,
    val topBarOverlay: FrameLayout,
    val topBarPanel: TopBarPanel,
    val trackPadPanel: TrackPadPanel,
    val keyboardContainer: FrameLayout,
    val fullSizeFrame: FrameLayout,
    val extraFrame: FrameLayout,
)
