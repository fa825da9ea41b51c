/*
 * Composes SplashRoute, dispatches an UpdateDialog effect straight to its view model, and checks
 * the dialog that appears. The loop idles the main looper every 20 ms, for up to 20 s, until the
 * update-now label shows among the dialog texts. A required update must show the required text and
 * no later option. Clicking update now must start an ACTION_VIEW intent for the given link.
 */
package co.tordara.android.feature.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.splash.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule
import testing.click
import testing.dialogRoots
import testing.dialogTexts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** C2: the config's required update shows the update dialog on the splash; "Update now" opens the store link. */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @get:Rule
    val ai = AiServerRule()

    @Test
    fun requiredUpdateOpensTheStore() {
        val viewModel = AppViewModels(ApplicationProvider.getApplicationContext<AnyWriteApplication>()).splash()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SplashRoute(viewModel, {}, {}, {}) }
        shadowOf(Looper.getMainLooper()).idle()
        // dispatch skips the server config, so the dialog depends only on this effect's required
        // flag and link.
        viewModel.dispatch(UpdateDialog(true, "https://link.example/app"))
        val end = System.currentTimeMillis() + 20_000
        while (activity.getString(R.string.update_now) !in activity.dialogTexts() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val texts = activity.dialogTexts()
        assertTrue(texts.toString(), activity.getString(R.string.update_required) in texts)
        assertFalse(texts.toString(), activity.getString(R.string.update_later) in texts)
        activity.dialogRoots().first().click(activity.getString(R.string.update_now))
        // The shadow records the started intent instead of opening it, so its action and data can
        // be checked.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://link.example/app"), opened.data)
    }
}
