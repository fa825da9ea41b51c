package testing

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode

/** The semantics roots of the windows other than the activity's own: its open dialogs. */
@Suppress("UNCHECKED_CAST")
fun Activity.dialogRoots(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    return views.filter { it !== window.decorView }.mapNotNull { findRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }
}

/** Every text the open dialogs show. */
fun Activity.dialogTexts(): List<String> = dialogRoots().flatMap { it.texts() }
