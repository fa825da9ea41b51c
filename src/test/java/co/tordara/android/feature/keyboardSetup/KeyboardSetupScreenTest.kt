/*
 * Tests keyboard setup in two ways. The first runs it inside MainActivity, through a NavHost built
 * by NavGraphBuilderLambda. The second runs KeyboardSetupScreen alone in a plain ComponentActivity
 * whose callbacks record their names. The first test fakes each system change Robolectric cannot
 * make by itself: first an enabled input method, then a default one. After each change it pauses
 * and resumes the activity so the activity sees it. The second test checks which callback a click
 * fires.
 */
package co.tordara.android.feature.keyboardSetup

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import co.quavinia.syremex.core.keyboard.KeyboardService
import com.syremex.keyboard.sdk.callbacks.MainActivityAction
import com.syremex.keyboard.sdk.callbacks.SuccessState
import com.syremex.keyboard.sdk.compose.NavGraphBuilderLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.awaitMain
import testing.click
import testing.semanticsRoot
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity

/**
 * Both tests lay out in a 400 by 1600 dp window, set by the qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class KeyboardSetupScreenTest {

    /**
     * C5 in the launcher with the app's own actions: Let's go opens the system's input-method
     * settings; once the keyboard is enabled the second step offers the picker; once it is chosen
     * the last step shows, and Done leads home.
     */
    @Test
    fun setupEnablesThenChoosesTheKeyboardAndGoesHome() {
        // INTERNET is granted on the application's shadow before MainActivity is built, so the
        // grant is in place from the activity's first setup.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.INTERNET)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            // ready is true only when the success state reports the input method as both enabled
            // and current; it is read from uiState when the content is composed.
            val state = activity.uiState.value as? SuccessState
            val ready = state != null && state.isImeEnabled && state.isImeCurrent
            @Suppress("UNCHECKED_CAST")
            NavHost(nav, "keyboardSetup", builder = NavGraphBuilderLambda(
                {}, false, ready, {}, "1.0", MainActivityAction(activity, 2) as () -> Unit, MainActivityAction(activity, 3) as () -> Unit, nav,
            ))
        }
        // Neither enabled nor current is set yet, so the first step is the one showing.
        awaitMain { "Step 1 of 2" in activity.texts() }
        activity.click("Let's go")
        // The first Let's go only starts the input-method settings screen; the shadow records the
        // intent and nothing opens.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Builds an InputMethodInfo for this package's KeyboardService, so its id matches what the
        // app checks for.
        val ime = InputMethodInfo(activity.packageName, KeyboardService::class.java.name, "keyboard", null)
        shadowOf(activity.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        // The pause and resume let the activity see the enabled list set on the shadow
        // InputMethodManager.
        controller.pause().resume()
        // Waits until the view model's loadingState reads true before the second step's button is
        // pressed.
        awaitMain { activity.viewModel.loadingState.value }
        activity.click("Let's go")  // the second step's: the system's picker (Robolectric shows none)

        // Writing the built id as DEFAULT_INPUT_METHOD makes this keyboard the current one; the
        // next pause and resume move the screen to the last step.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        controller.pause().resume()
        awaitMain { "Set up keyboard language" in activity.texts() }
        activity.click("Done")
        // Polls the controller's current destination until Done has navigated to the home route.
        awaitMain { nav.currentDestination?.route == "home" }
        assertEquals("home", nav.currentDestination?.route)
    }

    /** The keyboard test (the toolbar's back row) and the last step's keyboard-language button. */
    @Test
    fun keyboardTestShowsItsBackRowAndTheLanguageStep() {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // All three flags are true, so the screen shows the keyboard test and the last step.
            // Each of the five lambdas appends its own name, so the test can tell which one fired.
            KeyboardSetupScreen(true, true, true, { calls += "close" }, { calls += "language" }, { calls += "enable" }, { calls += "choose" }, { calls += "home" })
        }
        // Idles the main looper so the first composition has run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.semanticsRoot()!!
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Test keyboard", "Type here…")))
        root.click("Set up keyboard language")
        // The exact-list check also shows that no other callback ran during composition or the
        // click.
        assertEquals(listOf("language"), calls)
    }
}
