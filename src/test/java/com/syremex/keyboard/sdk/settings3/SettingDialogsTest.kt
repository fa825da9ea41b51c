/*
 * Composes the setting screen in a bare ComponentActivity and checks three of its dialogs end to
 * end: the theme choice saved in the preferences store, the restore result shown as a toast, and
 * the rate flow through a recording ReviewManager. Each test calls open first, which builds a
 * SettingViewModel from the application's component, sets SettingScreenLambda as the content and
 * taps a row. tapInDialog then taps the labelled button inside the matching dialog window. All
 * waits share one 20-second deadline taken when the test instance is created, and waitFor simply
 * returns once it passes, leaving the assertion that follows to decide.
 */
package com.syremex.keyboard.sdk.settings3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.click
import testing.dialogRoots
import testing.dialogTexts
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** C6: the setting screen's theme, restore and rate dialogs show their texts and their buttons do their jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingDialogsTest {
    /**
     * Created when the test class is instantiated, which JUnit does once per test method, so each
     * test starts with a new activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val app = activity.application as AnyWriteApplication
    /**
     * One deadline for the whole test rather than one per wait: time spent in earlier waits
     * shortens the later ones.
     */
    private val end = System.currentTimeMillis() + 20_000

    @Test
    fun themeDialogStoresTheChosenTheme() {
        open(R.string.keyboard_theme)
        // The "1.0" that open passes to SettingScreenLambda shows up in the version label.
        assertTrue(activity.texts().toString(), "Version: 1.0" in activity.texts())
        tapInDialog(R.string.dark)
        val preferences = app.appComponent.createRepository()
        // Reads a fresh preferences snapshot on each pass until the dark setting chosen in the
        // dialog appears.
        waitFor { runBlocking { preferences.userPreferences.data.first().darkThemeConfig } == DarkThemeConfig.DARK_THEME_CONFIG_DARK }
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_DARK, runBlocking { preferences.userPreferences.data.first().darkThemeConfig })
        // Then waits for the dialog to close, detected by its dark option disappearing from the
        // dialog texts.
        waitFor { text(R.string.dark) !in activity.dialogTexts() }
    }

    @Test
    fun restoreDialogAsksBillingWhichAnswersUnpaid() {
        // The splash configures RevenueCat before the settings open (LoadUseCase.init).
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // The INTERNET permission is granted before Purchases is configured, and configuration
        // happens before the restore row is opened.
        Purchases.configure(PurchasesConfiguration.Builder(app, "REVENUECAT_API_KEY").build())
        open(R.string.restore_purchases)
        waitFor { text(R.string.restore_purchases_message) in activity.dialogTexts() }
        tapInDialog(R.string.restore_purchases)
        // Any toast counts as the answer; the assertion after it only rules out the success text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNotEquals("Restore Successful", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateDialogAsksTheReviewFlow() {
        // Wraps FakeReviewManager so the two flow calls can be counted while the fake still
        // completes them.
        val review = RecordingReviewManager(FakeReviewManager(activity))
        // ComposerTracing.reviewManager is a global factory; the finally block restores a factory
        // that creates a real ReviewManager, so later tests are not affected.
        ComposerTracing.reviewManager = { review }
        try {
            open(R.string.rate_us)
            waitFor { text(R.string.rate_us_message) in activity.dialogTexts() }
            tapInDialog(R.string.rate_us)
            waitFor { review.launched > 0 }
            // Exactly one request and one launch are expected; a second tap or a repeated request
            // would raise the counts.
            assertEquals(1, review.asked)
            assertEquals(1, review.launched)
        } finally {
            ComposerTracing.reviewManager = { com.google.android.play.core.review.ReviewManagerFactory.create(it) }
        }
    }

    /**
     * Class delegation forwards every ReviewManager member to the fake except these two overrides,
     * which call the fake first and then count.
     */
    private class RecordingReviewManager(private val fake: FakeReviewManager) : ReviewManager by fake {
        var asked = 0
        var launched = 0
        override fun requestReviewFlow() = fake.requestReviewFlow().also { asked++ }
        override fun launchReviewFlow(activity: android.app.Activity, reviewInfo: com.google.android.play.core.review.ReviewInfo) =
            fake.launchReviewFlow(activity, reviewInfo).also { launched++ }
    }

    /** Composes the setting screen and taps the row titled [row]. */
    private fun open(row: Int) {
        // A new view model on each call, built from the app component's network client and the
        // loaded AppViewModels.
        val viewModel = SettingViewModel(app.appComponent.createNetworkClient(), AppViewModels(app).load())
        // One shared no-op lambda fills every callback slot that the tests ignore.
        val none = {}
        activity.setContent {
            // The composable lambda is invoked by hand with the current composer and 0; the other
            // arguments are passed in order.
            SettingScreenLambda(viewModel, none, { _: Any -> }, none, none, none, none, none, false, true, "1.0", 0, 0, 0)
                .invoke(currentComposer, 0)
        }
        waitFor { text(row) in activity.texts() }
        activity.click(text(row))
    }

    private fun tapInDialog(label: Int) {
        waitFor { text(label) in activity.dialogTexts() }
        // More than one dialog root may exist, so the click goes only to the root whose texts
        // contain the label.
        activity.dialogRoots().first { text(label) in it.texts() }.click(text(label))
    }

    /**
     * Labels are resolved from string resources, so the checks follow the configured locale.
     */
    private fun text(id: Int) = activity.getString(id)

    /**
     * Each pass runs the queued main-looper tasks and then sleeps 20 ms so other threads can post
     * back, until done holds or the shared deadline passes.
     */
    private fun waitFor(done: () -> Boolean) {
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
