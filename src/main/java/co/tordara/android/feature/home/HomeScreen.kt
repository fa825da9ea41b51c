package co.tordara.android.feature.home

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.home.CollectHomeEvents
import com.syremex.keyboard.sdk.home.HomeEventHandler
import com.syremex.keyboard.sdk.ui.d4
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

/**
 * The home screen as its navigation content (home2.HomeScreenComposable) calls it: the view model's
 * home state drawn by the lowered content (ui.d4 id 1), its click events routed to the screens
 * passed in; a null [viewModel] is the graph's.
 */
fun HomeScreen(
    viewModel: HomeViewModel?,
    onSettings: () -> Unit,
    onSetup: () -> Unit,
    onTryKeyboard: () -> Unit,
    onUpgrade: () -> Unit,
    isPremium: Boolean,
    isKeyboardReady: Boolean,
    onTos: (WebViewArgsModel) -> Unit,
    onAskAi: () -> Unit,
    onWriteEmail: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.compose {
    val model = viewModel ?: hiltViewModel<HomeViewModel>()
    val state by model.state.collectAsState()
    val tosState = remember { mutableStateOf(false) }
    LaunchedEffect(model) {
        CollectHomeEvents(model, onSettings, onSetup, onUpgrade, onTryKeyboard, onTos, onAskAi, onWriteEmail, tosState).collect()
    }
    Scaffold { padding -> d4(1, HomeEventHandler(model), state, isPremium, isKeyboardReady).invoke(padding, currentComposer, 0) }
}
