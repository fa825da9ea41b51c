package co.tordara.android.feature.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.syremex.keyboard.sdk.webview.WebViewSuccess
import com.syremex.keyboard.sdk.webview.viewModelCollectJob

/**
 * The web view route (webviewScreen's content): each time [viewModel] asks to load, its state
 * becomes the page of the route's "WebviewArg" (the arguments its SavedStateHandle is made of;
 * the view model's own reducer for this, painting.DispatchLambda kind 18, is not in the build).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewRoute(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    viewModel: WebViewViewModel = hiltViewModel(),
) {
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    LaunchedEffect(viewModel) {
        viewModelCollectJob(viewModel) {
            viewModel.reduce {
                @Suppress("DEPRECATION")
                val args = requireNotNull(arguments?.get("WebviewArg")) { "webview args is null" }
                WebViewSuccess(args as WebViewArgsModel)
            }
        }
    }
    val state by viewModel.state.collectAsState()
    WebViewScreen((state as? WebViewSuccess)?.webViewArgs, onBackClick, modifier)
}

/** The page's title over the page itself, with a back button; only the bar while [page] is null. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(page: WebViewArgsModel?, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { if (page != null) Text(stringResource(page.title)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            },
        )
        if (page != null) {
            AndroidView(
                factory = { context -> WebView(context).apply { webViewClient = WebViewClient() } },
                update = { it.loadUrl(page.url) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
