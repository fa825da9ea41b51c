/*
 * Checks which effects the paywall view model emits for each event. It is built with a
 * SavedStateHandle that either sets fromTutorialArg or is empty.
 */
package co.tordara.android.feature.paywall

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.paywall.ErrorEvent
import com.syremex.keyboard.sdk.paywall.PaywallEffect
import com.syremex.keyboard.sdk.paywall.PaywallEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C9: closing the paywall goes on to setup when it came from the tutorials, else home; a restore reports back. */
@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {
    /**
     * Collects eventFlow on a new MainScope, sends the events in order, and idles the main looper
     * so the launched work runs. It then cancels the scope and returns the effects in the order
     * they were emitted.
     */
    private fun effectsOf(viewModel: PaywallViewModel, vararg events: PaywallEvent): List<UiEvent> {
        val effects = mutableListOf<UiEvent>()
        val scope = MainScope()
        scope.launch { viewModel.eventFlow.collect { effects += it } }
        events.forEach { viewModel.handleEvents(it) }
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return effects
    }

    @Test
    fun closingRoutesByWhereThePaywallCameFrom() {
        val fromTutorials = PaywallViewModel(SavedStateHandle(mapOf("fromTutorialArg" to true)))
        // With fromTutorialArg true, closing leads to keyboard setup. With an empty handle,
        // closing leads home, and a completed restore adds an ErrorEvent with the text Restore
        // Complete.
        assertEquals(listOf(PaywallEffect.NavigateKeyboardSetupEvent), effectsOf(fromTutorials, PaywallEvent.OnPaywallClosed))
        val fromHome = PaywallViewModel(SavedStateHandle())
        assertEquals(
            listOf(PaywallEffect.NavigateHomeEvent, ErrorEvent("Restore Complete")),
            effectsOf(fromHome, PaywallEvent.OnPaywallClosed, PaywallEvent.RestoreCompletedEvent),
        )
    }
}
