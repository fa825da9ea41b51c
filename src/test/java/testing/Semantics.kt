package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Tests' view of a composed screen: its semantics tree, its texts, and clicks on it. */
internal fun findRoot(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
    else -> null
}

/** The composed content's root node, or null while nothing is composed. */
fun Activity.semanticsRoot(): SemanticsNode? = findRoot(window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode

/** Every text of the node and its children, in tree order. */
fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

fun Activity.texts(): List<String> = semanticsRoot()?.texts().orEmpty()

/** Clicks the innermost clickable node that shows [text], then runs the main looper. */
fun SemanticsNode.click(text: String) {
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
        ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
    requireNotNull(find(this)) { "no clickable \"$text\" in ${texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.click(text: String) = semanticsRoot()!!.click(text)

/** Runs the main looper until [until] holds, 20 s at most. */
fun awaitMain(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
