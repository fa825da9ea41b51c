package co.tordara.android.feature.keyboardSetup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syremex.keyboard.sdk.setup2.DoneState
import com.syremex.keyboard.sdk.setup2.StartState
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

    private fun show(step: StateHolder): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KeyboardSetupScreen(step, { calls += "home" }, { calls += "language" }, { calls += "enable" }, { calls += "choose" })
        }
        shadowOf(Looper.getMainLooper()).idle()
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /** The first step's button is labelled by the lowered SetupKeyboard singleton and enables the keyboard. */
    @Test
    fun firstStepEnablesTheKeyboard() {
        val root = show(StartState)
        clickText(root, "Let's go")
        assertEquals(listOf("enable"), calls)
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
