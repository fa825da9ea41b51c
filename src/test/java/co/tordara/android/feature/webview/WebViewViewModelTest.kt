/*
 * Collects the web view view model's eventFlow on MainScope and steps the main looper's clock to
 * time its load effect.
 */
package co.tordara.android.feature.webview

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.webview.OnLoadWebView
import com.syremex.keyboard.sdk.webview.WebEvent
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C10: the web view's store tells its screen to load the page, 50 ms after start and on each WebEvent. */
@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {
    @Test
    fun loadsAfterStartAndAgainOnWebEvent() {
        val viewModel = WebViewViewModel(SavedStateHandle())
        val effects = mutableListOf<UiEvent>()
        val scope = MainScope()
        scope.launch { viewModel.eventFlow.collect { effects += it } }
        // After 20 ms the start delay has not passed, so nothing has been emitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(emptyList<UiEvent>(), effects)

        // Another 50 ms, 70 in all, passes the start and gives the first OnLoadWebView. The
        // WebEvent then adds a second, so the list holds two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        viewModel.handleEvents(WebEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(OnLoadWebView, OnLoadWebView), effects)
        scope.cancel()
    }
}
