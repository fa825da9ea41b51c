/*
 * Wraps one no-argument callback of a keyboard component as a bound function reference usable
 * wherever a Function0 is expected. Each constructor passes the superclass the receiver, owner
 * class, method name and JVM signature, and fixes kind. invoke switches on kind, casts the
 * receiver and runs the matching body directly. Kinds 4 and 5 share extractedText on the tracker,
 * so 4 must run before 5 for a selection to be restored.
 */
package com.syremex.keyboard.sdk.emoji

import android.view.View
import co.quavinia.syremex.core.emoji.EmojiPanel
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.keyboard.KeyboardManager
import com.syremex.keyboard.sdk.analytics.AnalyticsTracker
import com.syremex.keyboard.sdk.collections.ListUtils2
import com.syremex.keyboard.sdk.functions.FunctionReference
import com.syremex.keyboard.sdk.speech.SpeechInputController
import com.syremex.keyboard.sdk.speech.SpeechRecognizerListener
import kotlin.jvm.functions.Function0

/**
 * Bound no-argument function reference; [kind] selects which callback of the receiver is run.
 */
class DispatchingFunction0 : FunctionReference,
    Function0<Any?> {
    /**
     * Set once by the constructor; any value outside 0 to 4 runs the else branch, which expects an
     * AnalyticsTracker receiver.
     */
    val kind: Int

    constructor(receiver: KeyboardManager) : super(
        0,
        receiver,
        KeyboardManager::class.java,
        "setCurrentConfiguration",
        "setCurrentConfiguration()V",
        0,
    ) {
        this.kind = 2
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val panel = receiver as EmojiPanel
            // Hides the panel and its tint only when the appear animation ended fully transparent;
            // at any other value they stay visible.
            if (panel.appearValue == 0.0f) {
                panel.visibility = View.GONE
                panel.tintView.visibility = View.GONE
            }
            Unit
        }
        1 -> {
            val panel = receiver as EmojiPanel
            val pageValue = panel.pageValue
            // Reset the other pages only once paging has settled on a whole page
            if (pageValue == Math.rint(pageValue.toDouble()).toFloat()) {
                // Every page except the current one is scrolled back to 0. A dirty dynamic page
                // has its emoji array rebuilt from items once, and isDirty is cleared so the next
                // settle skips it.
                for (page in panel.pages) {
                    if (page != panel.currentPage) {
                        page.scrollOffset = 0.0f
                        val dynamicPage = page as? DynamicEmojiPage
                        if (dynamicPage != null && dynamicPage.isDirty) {
                            dynamicPage.isDirty = false
                            dynamicPage.emojis = ListUtils2.toIntArray(dynamicPage.items)
                        }
                    }
                }
            }
            Unit
        }
        2 -> { (receiver as KeyboardManager).setCurrentConfiguration(); Unit }
        3 -> {
            val controller = receiver as SpeechInputController
            controller.setListening(false)
            val speechPanel = controller.speechPanel
            if (speechPanel != null) {
                // Skipped when no speech panel is attached; otherwise the mic is dimmed to half
                // opacity and the level reset.
                speechPanel.binding.micView.alpha = 0.5f
                speechPanel.volumeLevel = 0.0f
            }
            Unit
        }
        4 -> {
            val tracker = receiver as AnalyticsTracker
            // Saves the field's text and selection before select-all overwrites the selection, so
            // kind 5 can restore it.
            tracker.extractedText = KeyboardHelper.getExtractedText()
            KeyboardHelper.selectAll()
            Unit
        }
        else -> {
            val tracker = receiver as AnalyticsTracker
            val extractedText = tracker.extractedText
            // If nothing was saved, the selection is left alone; clearing the field afterward
            // makes a second exit a no-op.
            if (extractedText != null) {
                KeyboardHelper.setSelection(extractedText.selectionStart, extractedText.selectionEnd)
                tracker.extractedText = null
            }
            Unit
        }
    }

    companion object {
        /**
         * Only kind 1 maps to the page-end callback; every other kind, including 0, reports the
         * appear-end name.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            1 -> "onPageEnd"
            else -> "onAppearEnd"
        }

        private fun signatureOf(kind: Int): String = when (kind) {
            1 -> "onPageEnd()V"
            else -> "onAppearEnd()V"
        }
    }

    constructor(receiver: AnalyticsTracker, kind: Int) : super(
        0,
        receiver,
        AnalyticsTracker::class.java,
        if (kind != 5) "onSelectAllEnter" else "onSelectAllExit",
        if (kind != 5) "onSelectAllEnter()V" else "onSelectAllExit()V",
        0,
    ) {
        this.kind = kind
    }

    constructor(receiver: SpeechRecognizerListener) : super(
        0,
        receiver,
        SpeechRecognizerListener::class.java,
        "onRecognizerEnd",
        "onRecognizerEnd()V",
        0,
    ) {
        this.kind = 3
    }

    constructor(receiver: Any, kind: Int) : super(
        0,
        receiver,
        EmojiPanel::class.java,
        nameOf(kind),
        signatureOf(kind),
        0,
    ) {
        this.kind = kind
    }
}
