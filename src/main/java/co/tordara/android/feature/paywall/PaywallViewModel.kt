/*
 * Turns the paywall's two events into one command for dispatch. Closing the paywall picks a
 * navigation target from the saved "fromTutorialArg" argument, and a completed restore yields an
 * ErrorEvent. The store starts from PaywallUiState.
 */
package co.tordara.android.feature.paywall

import androidx.lifecycle.SavedStateHandle
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.paywall.ErrorEvent
import com.syremex.keyboard.sdk.paywall.PaywallEffect
import com.syremex.keyboard.sdk.paywall.PaywallEvent.OnPaywallClosed
import com.syremex.keyboard.sdk.paywall.PaywallEvent
import com.syremex.keyboard.sdk.paywall.PaywallUiState
import com.syremex.keyboard.sdk.paywall.PaywallEvent.RestoreCompletedEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaywallViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
): BaseStore<PaywallEvent>() {

    override fun handleEvent(event: PaywallEvent) {
        val uiState = when (event) {
            OnPaywallClosed -> {
                // A missing key or a stored null gives false, so navigation goes home unless the
                // argument is exactly true.
                val fromTutorial = savedStateHandle.get<Boolean>("fromTutorialArg") == true
                if (fromTutorial) PaywallEffect.NavigateKeyboardSetupEvent else PaywallEffect.NavigateHomeEvent
            }

            RestoreCompletedEvent -> ErrorEvent()
        }
        dispatch(uiState)
    }

    override fun initialState(): UiCommand = PaywallUiState
}
