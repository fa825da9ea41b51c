package com.syremex.keyboard.sdk.settings3

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import co.tordara.android.feature.AppViewModels
import com.google.android.play.core.review.ReviewManager
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.google.android.play.core.review.testing.FakeReviewManager
import com.syderix.valratra.feature.setting.SettingViewModel
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig
import com.syremex.keyboard.sdk.screens.ComposerTracing
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** C6: the setting screen's theme, restore and rate dialogs show their texts and their buttons do their jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingDialogsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val app = activity.application as AnyWriteApplication
    private val end = System.currentTimeMillis() + 20_000

    @Test
    fun themeDialogStoresTheChosenTheme() {
        open(R.string.keyboard_theme)
        tapInDialog(R.string.dark)
        val preferences = app.appComponent.createRepository()
        waitFor { runBlocking { preferences.userPreferences.data.first().darkThemeConfig } == DarkThemeConfig.DARK_THEME_CONFIG_DARK }
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_DARK, runBlocking { preferences.userPreferences.data.first().darkThemeConfig })
        waitFor { dialogRoots().none { text(R.string.dark) in allTexts(it) } }
    }

    @Test
    fun restoreDialogAsksBillingWhichAnswersUnpaid() {
        // The splash configures RevenueCat before the settings open (LoadUseCase.init).
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        open(R.string.restore_purchases)
        waitFor { dialogRoots().any { text(R.string.restore_purchases_message) in allTexts(it) } }
        tapInDialog(R.string.restore_purchases)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNotEquals("Restore Successful", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateDialogAsksTheReviewFlow() {
        val review = RecordingReviewManager(FakeReviewManager(activity))
        ComposerTracing.reviewManager = { review }
        try {
            open(R.string.rate_us)
            waitFor { dialogRoots().any { text(R.string.rate_us_message) in allTexts(it) } }
            tapInDialog(R.string.rate_us)
            waitFor { review.launched > 0 }
            assertEquals(1, review.asked)
            assertEquals(1, review.launched)
        } finally {
            ComposerTracing.reviewManager = { com.google.android.play.core.review.ReviewManagerFactory.create(it) }
        }
    }

    private class RecordingReviewManager(private val fake: FakeReviewManager) : ReviewManager by fake {
        var asked = 0
        var launched = 0
        override fun requestReviewFlow() = fake.requestReviewFlow().also { asked++ }
        override fun launchReviewFlow(activity: android.app.Activity, reviewInfo: com.google.android.play.core.review.ReviewInfo) =
            fake.launchReviewFlow(activity, reviewInfo).also { launched++ }
    }

    /** Composes the setting screen and taps the row titled [row]. */
    private fun open(row: Int) {
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        val none = {}
        activity.setContent {
            SettingScreenLambda(viewModel, none, { _: Any -> }, none, none, none, none, none, false, true, "1.0", 0, 0, 0)
                .invoke(currentComposer, 0)
        }
        waitFor { findRoot(activity.window.decorView) != null && clickable(activityRoot(), text(row)) != null }
        clickable(activityRoot(), text(row))!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tapInDialog(label: Int) {
        waitFor { dialogRoots().any { clickable(it, text(label)) != null } }
        dialogRoots().firstNotNullOf { clickable(it, text(label)) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun text(id: Int) = activity.getString(id)

    private fun waitFor(done: () -> Boolean) {
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun activityRoot() = (findRoot(activity.window.decorView) as RootForTest).semanticsOwner.unmergedRootSemanticsNode

    /** The semantics roots of the windows other than the activity's: the dialogs. */
    @Suppress("UNCHECKED_CAST")
    private fun dialogRoots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it !== activity.window.decorView }.mapNotNull { findRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun allTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap { allTexts(it) }

    private fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in allTexts(node)) node
        else node.children.firstNotNullOfOrNull { clickable(it, label) }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
