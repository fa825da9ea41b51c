/*
 * Puts WebViewRoute behind a NavHost whose start destination is an empty home, opens it with
 * navigateToWebView, and steps the main looper's clock. Right after navigation the title must not
 * show yet. After another 200 ms it must show, which brackets the view model's start delay.
 */
package co.tordara.android.feature.webview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.syremex.keyboard.sdk.webview.navigateToWebView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

@RunWith(RobolectricTestRunner::class)
class WebViewRouteTest {

    /**
     * navigateToWebView hands the link to the route; once the view model asks to load (after its
     * 50 ms start), the page's title heads the screen.
     */
    @Test
    fun linkOpenedByNavigationShowsItsTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") {}
                // Each webview entry builds a WebViewViewModel from its own savedStateHandle,
                // which is how the arguments from navigateToWebView reach the route.
                composable("webview") { WebViewRoute(onBackClick = {}, viewModel = WebViewViewModel(it.savedStateHandle)) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The title is given as a string resource id, and about:blank keeps the page local.
        navController.navigateToWebView(WebViewArgsModel(R.string.terms_of_service, "about:blank"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.texts().toString(), activity.getString(R.string.terms_of_service) !in activity.texts())
        // 200 ms is well past the 50 ms start, so the load has been requested before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.texts().toString(), activity.getString(R.string.terms_of_service) in activity.texts())
    }
}
