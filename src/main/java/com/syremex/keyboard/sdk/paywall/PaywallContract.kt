/*
 * The paywall screen's incoming events, its outgoing navigation effects and a UI state that
 * carries no data.
 */
package com.syremex.keyboard.sdk.paywall

import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.composables.UiEvent

/**
 * Sealed, so a handler can match both events exhaustively.
 */
sealed interface PaywallEvent : UiAction {
    /** The paywall was dismissed. */
    data object OnPaywallClosed : PaywallEvent

    /** RevenueCat reported a completed restore. */
    data object RestoreCompletedEvent : PaywallEvent
}

/**
 * Effects the paywall emits to leave the screen, either for home or for keyboard setup.
 */
sealed interface PaywallEffect : UiEvent {
    data object NavigateHomeEvent : PaywallEffect

    data object NavigateKeyboardSetupEvent : PaywallEffect
}

data object PaywallUiState : UiCommand
