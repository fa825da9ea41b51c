/*
 * Loads the web view. On creation it waits 50 ms and then dispatches OnLoadWebView, and any later
 * WebEvent dispatches the same command. The starting state is WebState. The injected
 * savedStateHandle is not read here.
 */
package co.tordara.android.feature.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.composables.BaseStore
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.webview.OnLoadWebView
import com.syremex.keyboard.sdk.webview.WebEvent
import com.syremex.keyboard.sdk.webview.WebState
import com.syremex.keyboard.sdk.webview.WebViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
): BaseStore<WebViewEvent>() {

    init {
        viewModelScope.launch {
            // The delay suspends without blocking. If the ViewModel is cleared during the delay,
            // viewModelScope cancels the coroutine and nothing is dispatched.
            delay(50)
            dispatch(OnLoadWebView)
        }
    }

    override fun handleEvent(event: WebViewEvent) {
        val command = when (event) {
            is WebEvent -> OnLoadWebView
        }
        dispatch(command)
    }

    override fun initialState(): UiCommand = WebState
}
