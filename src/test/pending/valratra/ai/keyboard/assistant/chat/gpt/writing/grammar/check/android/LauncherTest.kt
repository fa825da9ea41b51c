package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.callbacks.MainActivityAction
import com.syremex.keyboard.sdk.callbacks.SuccessState
import com.syremex.keyboard.sdk.callbacks.ViewModelComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Waits with the launcher (MainActivity, HiltBaseActivity, ViewModelComponent, FeatureComponent, a/g, a/f0) for
 * AskAiViewModel, KeyboardLanguageViewModel and FlagResultDialogActivity to be in the build; it passed with them.
 *
 * C1 and C5: the launcher gets its view model from the Application's graph and follows the keyboard's status; its setup actions open the system's screens. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherStartsOnTheGraphAndFollowsTheKeyboardsStatus() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${app.packageName}/.keyboard.KeyboardService")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertSame(app.appComponent, (activity.getComponent() as ViewModelComponent).appComponent)
                val end = System.currentTimeMillis() + 10_000
                while (activity.uiState.value !is SuccessState && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                assertTrue((activity.uiState.value as SuccessState).isImeCurrent)

                MainActivityAction(activity, 2).invoke()
                assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).nextStartedActivity.action)
            }
        }
    }
}
