/*
 * Composes SplashRoute in a plain activity, with home, tutorials and paywall callbacks that record
 * their names. It checks the app name right after the first idle. It then polls the main looper
 * every 20 ms, for up to 20 s of wall time, until a callback fires. The exact-list check means
 * only the tutorials callback ran, and only once.
 */
package co.tordara.android.feature.splash

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The splash route shows the app's name while its view model starts up, then opens the tutorials on a first launch. */
@RunWith(RobolectricTestRunner::class)
class SplashRouteTest {
    @get:Rule
    val ai = AiServerRule()

    @Test
    fun firstLaunchLeadsToTheTutorials() {
        val viewModel = AppViewModels(ApplicationProvider.getApplicationContext<AnyWriteApplication>()).splash()
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SplashRoute(viewModel, { calls += "home" }, { calls += "tutorials" }, { calls += "paywall" }) }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = activity.texts()
        assertTrue(texts.toString(), activity.getString(R.string.app_name) in texts)

        val end = System.currentTimeMillis() + 20_000
        // Each pass idles the looper so queued main-thread work runs, then sleeps so work on other
        // threads has time to finish; the loop ends on the first call or at the deadline.
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("tutorials"), calls)
    }
}
