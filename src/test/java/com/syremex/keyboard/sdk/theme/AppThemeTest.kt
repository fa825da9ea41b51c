/*
 * Checks that the theme composables publish their design values through composition locals, and
 * that launcher text is laid out in the app's font family. The first test composes two
 * AnyWriteTheme blocks side by side and captures BorderGradientProvider.local and
 * ShadowProvider.local from inside each. The second test reads the text layout of the app-name
 * node through its GetTextLayoutResult semantics action.
 */
package com.syremex.keyboard.sdk.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.semanticsRoot
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    /** The theme hands its border gradient and shadow to the content by light/dark and contrast. */
    @Test
    fun themeProvidesGradientAndShadowByMode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var lightGradient: BorderGradient? = null
        var darkShadow: Shadow? = null
        // Both captures happen during composition, so the variables are only set once the looper
        // has been idled below.
        activity.setContent {
            AppTheme.AnyWriteTheme(isDark = false) { lightGradient = BorderGradientProvider.local.current }
            AppTheme.AnyWriteTheme(isDark = true, isHighContrast = true) { darkShadow = ShadowProvider.local.current }
        }
        // Idling runs the pending composition, so both locals have been read before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppTheme.lightBorderGradient, lightGradient)
        assertEquals(AppTheme.darkShadow, darkShadow)
    }

    /** The launcher's first screen sets its text in the app's typography: the Roboto family of AppFonts. */
    @Test
    fun launcherTextUsesTheAppFonts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val name = activity.getString(R.string.app_name)

        // Depth-first search that checks a node before its children and returns the first node
        // whose text exactly equals the app name.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == name } }
                ?: node.children.firstNotNullOfOrNull(::find)
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult adds the node's current layout to the list; the earlier !! throws if
        // no node shows the app name.
        find(activity.semanticsRoot()!!)!!.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)

        // single expects exactly one layout for that node.
        assertEquals(AppFonts.FONT_FAMILY, layouts.single().layoutInput.style.fontFamily)
    }
}
