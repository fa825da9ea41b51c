package co.tordara.android.feature.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.syremex.keyboard.sdk.webview.navigateToWebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import java.time.Duration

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
                composable("webview") { WebViewRoute(onBackClick = {}, viewModel = WebViewViewModel(it.savedStateHandle)) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        navController.navigateToWebView(WebViewArgsModel(R.string.terms_of_service, "about:blank"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity).toString(), activity.getString(R.string.terms_of_service) !in texts(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(texts(activity).toString(), activity.getString(R.string.terms_of_service) in texts(activity))
    }

    private fun texts(activity: ComponentActivity): List<String> =
        mutableListOf<String>().also { collectTexts(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, it) }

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
