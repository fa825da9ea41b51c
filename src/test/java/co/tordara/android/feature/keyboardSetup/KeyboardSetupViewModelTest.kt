package co.tordara.android.feature.keyboardSetup

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.repository.UserDataRepository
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

/** C5: the setup screen shows its toolbar when its route asks for it, and closing it ends the setup. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSetupViewModelTest {
    private val userData = object : UserDataRepository {
        override suspend fun loadLayout(): Any? = null
        override suspend fun fetchData(): Any? = null
        override suspend fun loadUserHashId(): Any? = ""
    }

    @Test
    fun toolbarFollowsTheRouteAndCloseCancelsTheSetup() {
        val viewModel = KeyboardSetupViewModel(userData, SavedStateHandle(mapOf("showToolbarArg" to true)))
        val steps = mutableListOf<UiEvent>()
        val scope = MainScope()
        scope.launch { viewModel.stateEvents.collect { steps += it } }
        viewModel.handleEvents(CloseClickedAction.instance)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Success(true), viewModel.publicState.value)
        assertEquals(listOf(CancelState), steps)
        scope.cancel()
    }
}
