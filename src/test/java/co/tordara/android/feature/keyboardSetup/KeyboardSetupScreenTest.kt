package co.tordara.android.feature.keyboardSetup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syremex.keyboard.sdk.setup2.DoneState
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.setup2.CloseClickedAction
import com.syremex.keyboard.sdk.setup2.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardSetupScreenTest {

    private val calls = mutableListOf<String>()

    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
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
        clickText(root, "Let's go")
        viewModel.handleEvents(CloseClickedAction.instance)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("enable", "home"), calls)
    }

    /** The last step (SetupFinish's singletons) offers the keyboard's language and leads home. */
    @Test
    fun doneStepOffersLanguageAndHome() {
        val root = show(DoneState)
        val texts = mutableListOf<String>().also { collectTexts(root, it) }
        assertTrue(texts.toString(), "Set up keyboard language" in texts)
        clickText(root, "Done")
        assertEquals(listOf("home"), calls)
    }

    private fun clickText(node: SemanticsNode, text: String) {
        val target = find(node) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(text) }
        requireNotNull(target) { "no clickable \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: SemanticsNode): List<String> = mutableListOf<String>().also { collectTexts(node, it) }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node) && node.children.none { find(it, match) != null }) node
        else node.children.firstNotNullOfOrNull { find(it, match) } ?: if (match(node)) node else null

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collectTexts(it, into) }
    }
}
