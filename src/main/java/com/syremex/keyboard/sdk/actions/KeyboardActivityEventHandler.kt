/*
 * Reacts to keyboard activity events as a one-argument function. A shown keyboard refreshes stored
 * languages, animates the neuro button and listens for clipboard changes. A hidden keyboard closes
 * the neuro panel, and a language change replaces the selected language with one built from the
 * event's locale. All other events are ignored.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.content.ClipboardManager
import co.quavinia.syremex.core.bus.events.ActivityEvent
import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.keyboard.KeyboardManager

class KeyboardActivityEventHandler(
    private val keyboardService: KeyboardService,
) : Function1<ActivityEvent, Unit> {
    override fun invoke(event: ActivityEvent) {
        when (event) {
            is ActivityEvent.KeyboardShown -> {
                // Each show re-requests language resources and registers the clipboard listener
                // again; if the clipboard service is null, registration is skipped.
                // LanguagesHelper.availableResources' call, made on the core's language manager.
                KeyboardManager.instance?.coreLanguageManager?.refreshStoredLanguages(KeyboardServiceValueCallback(keyboardService, 0))
                // Skipped when the neuro button is null.
                keyboardService.neuroButton?.animateDotColors()
                (keyboardService.application.getSystemService("clipboard") as ClipboardManager?)?.addPrimaryClipChangedListener(
                    keyboardService.clipboardListener
                )
            }

            is ActivityEvent.KeyboardHidden -> {
                // Any open neuro panel is dismissed whenever the keyboard hides.
                keyboardService.dismissNeuroPanel()
            }

            is ActivityEvent.LanguageChanged -> keyboardService.selectedLanguage = KeyboardLanguage(event.locale)
            else -> {}
        }
    }
}
