package co.tordara.android.featureValratra.flagResult

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.functions2.KeyboardUtils
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule
import server.ai.awaitMain
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** A5: the flag dialog the keyboard opens asks first; Yes sends the session's flag and reports it sent, Ok closes. */
@RunWith(RobolectricTestRunner::class)
class FlagResultDialogActivityTest {
    @get:Rule
    val ai = AiServerRule()

    @Test
    fun yesSendsTheFlagAndOkCloses() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        KeyboardUtils.openFlagResult(app, "session-7")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FlagResultDialogActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity).toString(), "Are you sure you want to flag this session?" in texts(activity))

        click(activity, "Yes")
        awaitMain { "Report submitted successfully!" in texts(activity) }
        assertEquals("session-7", ai.server.flags.single()["session_id"]!!.jsonPrimitive.content)
        click(activity, "Ok")
        assertTrue(activity.isFinishing)
    }

    private fun nodes(activity: FlagResultDialogActivity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        findRoot(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun texts(activity: FlagResultDialogActivity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun click(activity: FlagResultDialogActivity, label: String) {
        var n: SemanticsNode? = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
