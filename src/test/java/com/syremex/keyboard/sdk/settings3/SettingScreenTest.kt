/*
 * Composes the setting screen in a bare ComponentActivity with counting callbacks and checks which
 * callback each row triggers. Each test builds its own activity and SettingViewModel from the
 * application component and passes SettingScreenLambda a mix of no-op and recording lambdas. It
 * then taps a row and waits with awaitMain until the callback has fired. The second test also
 * reads the hash id from the view model's Success state and checks that the copy icon puts it on
 * the system clipboard.
 */
package com.syremex.keyboard.sdk.settings3

import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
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
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import server.ai.AiServerRule
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.awaitMain
import testing.click
import testing.semanticsRoot
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C6: the setting screen shows its rows from the view model's state; the terms row opens its web view, the language row its screen, the user-id row copies the id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingScreenTest {
    @get:Rule
    val ai = AiServerRule()

    /** Without an active subscription the subscription row's Upgrade button (the first commit's upgrade item) opens the upgrade. */
    @Test
    fun upgradeButtonOfTheSubscriptionRowOpensTheUpgrade() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as AnyWriteApplication
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        var upgrades = 0
        val none = {}
        activity.setContent {
            // Only the seventh callback is counted; its position in SettingScreenLambda's
            // parameter list decides which row calls it.
            SettingScreenLambda(viewModel, none, { _: WebViewArgsModel -> }, none, none, none, { upgrades++ }, none, false, true, "1.0", 0, 0, 0)
                .invoke(currentComposer, 0)
        }
        val upgrade = activity.getString(R.string.upgrade)
        // The button is found by its resolved string, so it has to be composed before click can
        // find it.
        awaitMain { upgrade in activity.texts() }
        activity.click(upgrade)
        awaitMain { upgrades > 0 }
        // Exactly one call is expected; one tap must not trigger the callback twice.
        assertEquals(1, upgrades)
    }

    @Test
    fun rowsShowAndTermsOpenTheWebViewAndLanguageItsScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as AnyWriteApplication
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        // Records each WebViewArgsModel passed to the third callback, so both the count and the
        // content can be checked.
        val links = mutableListOf<WebViewArgsModel>()
        var languagesOpened = 0
        val none = {}
        activity.setContent {
            SettingScreenLambda(viewModel, none, { link: WebViewArgsModel -> links += link }, none, none, { languagesOpened++ }, none, none, false, true, "1.0", 0, 0, 0)
                .invoke(currentComposer, 0)
        }
        val terms = activity.getString(AboutItem.Term.title)
        awaitMain { terms in activity.texts() }
        val shown = activity.texts()
        // Checked on a single snapshot of labels, taken before any click changes the screen.
        assertTrue(shown.toString(), activity.getString(MainMenuItem.KeyboardSetting.title) in shown)
        activity.click(terms)
        awaitMain { links.isNotEmpty() }
        // The link's title must be the Term string resource id itself, not its resolved text.
        assertEquals(listOf(AboutItem.Term.title), links.map { it.title })
        activity.click(activity.getString(MainMenuItem.Language.title))
        awaitMain { languagesOpened > 0 }
        assertEquals(1, languagesOpened)

        // The user-id row shows the user's hash id; its copy icon puts it on the clipboard.
        val hashId = (viewModel.state.value as Success).userHashId
        // The cast above throws unless the state is Success at this point; the expected label is
        // "UserID: " followed by that hash id.
        assertTrue(activity.texts().toString(), "UserID: $hashId" in activity.texts())
        // Local pre-order flattening of the semantics tree, used for the icon lookup below.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // single requires exactly one node whose content description contains "copy"; finding none
        // or two throws.
        nodes(activity.semanticsRoot()!!).single { "copy" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The copied text is read back from the first item of the clipboard's primary clip.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(hashId, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
