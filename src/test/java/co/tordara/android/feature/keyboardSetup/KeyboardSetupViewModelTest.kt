/*
 * Builds the keyboard setup view model directly, with a network client from the app component and
 * a SavedStateHandle that sets showToolbarArg. It collects stateEvents on MainScope and then sends
 * a close action. After the looper idles, the public state must be Success(true), and the only
 * event must be CancelState.
 */
package co.tordara.android.feature.keyboardSetup

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.syremex.keyboard.sdk.composables.UiEvent
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.setup2.CancelState
import com.syremex.keyboard.sdk.setup2.CloseClickedAction
import com.syremex.keyboard.sdk.setup2.Success
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C5: the setup screen shows its toolbar when its route asks for it, and closing it ends the setup. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSetupViewModelTest {
    @Test
    fun toolbarFollowsTheRouteAndCloseCancelsTheSetup() {
        val viewModel = KeyboardSetupViewModel(ApplicationProvider.getApplicationContext<AnyWriteApplication>().appComponent.createNetworkClient(), SavedStateHandle(mapOf("showToolbarArg" to true)))
        val steps = mutableListOf<UiEvent>()
        val scope = MainScope()
        scope.launch { viewModel.stateEvents.collect { steps += it } }
        // The collector is launched before the close is sent, so the CancelState it causes is
        // caught; idling the looper lets both coroutines run.
        viewModel.handleEvents(CloseClickedAction.instance)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Success(true), viewModel.publicState.value)
        assertEquals(listOf(CancelState), steps)
        scope.cancel()
    }
}
