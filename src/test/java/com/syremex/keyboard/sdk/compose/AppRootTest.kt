package com.syremex.keyboard.sdk.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

@RunWith(RobolectricTestRunner::class)
class AppRootTest {

    /** The app root shows its navigation from "splash": the splash content is on screen. */
    @Test
    fun appRootStartsOnTheSplashRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            AnyWriteApp(
                windowSizeClass = null, networkMonitor = null, isPremium = false, startDestination = "splash",
                navigateToSupport = {}, onEnableKeyboard = {}, onChooseKeyboard = {},
                isImeEnabled = false, isImeCurrent = false,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)!!
        val texts = mutableListOf<String>()
        collectTexts(root.semanticsOwner.unmergedRootSemanticsNode, texts)
        assertTrue(texts.toString(), activity.getString(R.string.app_name) in texts)
    }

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
