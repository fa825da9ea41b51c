package testing

import android.app.Activity
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode

/** The semantics roots of the windows other than the activity's own: its open dialogs. */
@Suppress("UNCHECKED_CAST")
fun Activity.dialogRoots(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    return views.filter { it !== window.decorView }.mapNotNull { composeRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }
}

private fun composeRoot(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** Every text the open dialogs show. */
fun Activity.dialogTexts(): List<String> = dialogRoots().flatMap { it.texts() }
