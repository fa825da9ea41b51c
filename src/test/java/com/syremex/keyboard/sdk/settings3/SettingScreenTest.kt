package com.syremex.keyboard.sdk.settings3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import co.tordara.android.feature.AppViewModels
import com.syderix.valratra.feature.setting.SettingViewModel
import com.syremex.keyboard.sdk.dots.AboutItem
import com.syremex.keyboard.sdk.dots.MainMenuItem
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C6: the setting screen shows its rows from the view model's state; the terms row opens its web view, the language row its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingScreenTest {
    @Test
    fun rowsShowAndTermsOpenTheWebViewAndLanguageItsScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as AnyWriteApplication
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        val links = mutableListOf<WebViewArgsModel>()
        var languagesOpened = 0
        val none = {}
        activity.setContent {
            SettingScreenLambda(viewModel, none, { link: WebViewArgsModel -> links += link }, none, none, { languagesOpened++ }, none, none, false, true, "1.0", 0, 0, 0)
                .invoke(currentComposer, 0)
        }
        val terms = activity.getString(AboutItem.Term.title)
        var root: SemanticsNode? = null
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            if (find(root) { terms in texts(it) } != null) break
            Thread.sleep(20)
        }
        val shown = mutableListOf<String>().also { collect(root!!, it) }
        assertTrue(shown.toString(), activity.getString(MainMenuItem.KeyboardSetting.title) in shown)
        val row = find(root!!) { it.config.getOrNull(SemanticsActions.OnClick) != null && terms in allTexts(it) }!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        while (links.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(AboutItem.Term.title), links.map { it.title })
        val language = activity.getString(MainMenuItem.Language.title)
        find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && language in allTexts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        while (languagesOpened == 0 && System.currentTimeMillis() < end + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, languagesOpened)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun allTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap { allTexts(it) }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        into += texts(node)
        node.children.forEach { collect(it, into) }
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
