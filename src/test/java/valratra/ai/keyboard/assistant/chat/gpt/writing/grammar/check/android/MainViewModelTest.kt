/*
 * Builds MainViewModel from the app's component graph, then checks that checkEnabledIme and
 * checkDefaultIme follow the input-method settings. Their results are read back through the view
 * model's loadingState and errorState. The shadow InputMethodManager's enabled list is changed
 * first, then the Secure DEFAULT_INPUT_METHOD setting, and the pair is re-read after each step.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.callbacks.checkDefaultIme
import com.syremex.keyboard.sdk.callbacks.checkEnabledIme
import com.syremex.keyboard.sdk.push.PushMessageHandler
import com.syremex.keyboard.sdk.store.RemoteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C5: the keyboard's status (enabled, chosen) follows the system's input-method settings. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @Test
    fun imeStatusFollowsTheSystemSettings() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val graph = app.appComponent
        val viewModel = MainViewModel(app, graph.createNetworkClient(),
            PushMessageHandler(RemoteStore(Dispatchers.IO, graph.createSyncService(), graph.createNetworkClient())))
        // This is a lambda, so each call runs both checks again and reads the values fresh after
        // the settings change. runBlocking makes both checks finish before the pair is built.
        val status = { runBlocking { checkEnabledIme(viewModel); checkDefaultIme(viewModel) }; viewModel.loadingState.value to viewModel.errorState.value }
        // On a fresh Robolectric host nothing is enabled and no default is set.
        assertEquals(false to false, status())

        val service = ComponentName(app.packageName, "${app.packageName}.keyboard.KeyboardService")
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only the enabled list changes here, and the default is still unset, so only the first
        // value turns true.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(service.packageName, service.className, "Keyboard", null)))
        assertEquals(true to false, status())

        // flattenToShortString writes the short form "<package>/.keyboard.KeyboardService",
        // because the class name starts with the package name.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
        assertEquals(true to true, status())
    }
}
