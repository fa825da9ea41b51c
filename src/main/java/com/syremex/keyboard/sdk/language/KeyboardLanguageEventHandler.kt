/*
 * Routes one UI event from the language screen to a side effect. The refresh hook logs an
 * analytics event and then runs onSetupClick. An ErrorResult shows its message as a short toast. A
 * ShowLayoutDialogResult fills the dialog state. Any other event is ignored.
 */
package com.syremex.keyboard.sdk.language

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.logging.Logger.trackEvent as logEvent
import com.syremex.keyboard.sdk.navigation.NavigationHooks

internal fun handleKeyboardLanguageEvent(
    event: UiEvent,
    onSetupClick: () -> Unit,
    context: Context,
    openLayoutDialog: MutableState<Triple<Boolean, LanguageModel?, List<String>?>?>
) {
    when (event) {
        // Matched by equality with RefreshLanguagesHook, not by type.
        NavigationHooks.RefreshLanguagesHook -> {
            logEvent(AnalyticsEvent.setup_button_in_kryboard_languages_clicked)
            onSetupClick()
        }

        is ErrorResult -> {
            Toast.makeText(context, event.msg, Toast.LENGTH_SHORT).show()
        }

        is ShowLayoutDialogResult -> {
            // Assigning a new Triple, with true first, notifies Compose readers of this state; the
            // item and list come from the result.
            openLayoutDialog.value = Triple(
                true,
                event.item,
                event.list
            )
        }

        else -> Unit
    }
}
