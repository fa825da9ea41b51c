package co.tordara.android.feature.keyboardSetup

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.SavedStateHandle
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.setup2.CloseClickedAction
import com.syremex.keyboard.sdk.setup2.DoneState
import com.syremex.keyboard.sdk.setup2.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.semanticsRoot
import testing.texts

@RunWith(RobolectricTestRunner::class)
class KeyboardSetupScreenTest {

    private val calls = mutableListOf<String>()

    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.semanticsRoot()!!
    }

    private fun show(step: StateHolder) =
        show { KeyboardSetupScreen(step, { calls += "home" }, { calls += "language" }, { calls += "enable" }, { calls += "choose" }) }

    /**
     * The route starts on enabling the keyboard (the lowered SetupKeyboard singleton labels its
     * button); closing the setup in the view model leads home.
     */
    @Test
    fun routeEnablesTheKeyboardAndClosingLeadsHome() {
        val userData = object : UserDataRepository {
            override suspend fun loadLayout(): Any? = null
            override suspend fun fetchData(): Any? = null
            override suspend fun loadUserHashId(): Any? = ""
        }
        val viewModel = KeyboardSetupViewModel(userData, SavedStateHandle())
        val root = show {
            KeyboardSetupRoute({ calls += "home" }, { calls += "language" }, { calls += "enable" }, { calls += "choose" }, false, false, viewModel)
        }
        root.click("Let's go")
        viewModel.handleEvents(CloseClickedAction.instance)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("enable", "home"), calls)
    }

    /** The last step (SetupFinish's singletons) offers the keyboard's language and leads home. */
    @Test
    fun doneStepOffersLanguageAndHome() {
        val root = show(DoneState)
        val texts = root.texts()
        assertTrue(texts.toString(), "Set up keyboard language" in texts)
        root.click("Done")
        assertEquals(listOf("home"), calls)
    }
}
