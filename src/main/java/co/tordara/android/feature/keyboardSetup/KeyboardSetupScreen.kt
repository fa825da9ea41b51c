package co.tordara.android.feature.keyboardSetup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.askai.KeyboardScreenLambda
import com.syremex.keyboard.sdk.setup2.CloseClickedAction
import com.syremex.keyboard.sdk.setup2.CollectEventsCoroutine
import com.syremex.keyboard.sdk.setup2.SetupScreenContent
import com.syremex.keyboard.sdk.setup2.Success
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity

/**
 * The keyboard-setup route: hands the store's state (the toolbar) and the keyboard's status to
 * the screen, and the store's steps to their actions (enable, choose, done and cancel lead on).
 * Whether the keyboard is enabled is the launcher's view model's, which checks it on each resume.
 */
@Composable
fun KeyboardSetupRoute(
    onHome: () -> Unit,
    onKeyboardLanguage: () -> Unit,
    onEnableKeyboard: () -> Unit,
    onChooseKeyboard: () -> Unit,
    isPremium: Boolean,
    isKeyboardReady: Boolean,
    viewModel: KeyboardSetupViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        CollectEventsCoroutine(viewModel, onEnableKeyboard, onChooseKeyboard, onHome, onHome).run()
    }
    val state by viewModel.publicState.collectAsState()
    val enabled = (LocalContext.current as? MainActivity)?.viewModel?.loadingState?.collectAsState()?.value ?: isKeyboardReady
    KeyboardSetupScreen(
        (state as? Success)?.showToolbar ?: false, isKeyboardReady || enabled, isKeyboardReady,
        { viewModel.handleEvents(CloseClickedAction.instance) }, onKeyboardLanguage, onEnableKeyboard, onChooseKeyboard, onHome,
    )
}

/**
 * The first commit's lowered setup: the top bar (setup2.SetupScreenContent: the keyboard test's
 * back row, or Done), then the steps (askai.KeyboardScreenLambda kind 1: enable the keyboard,
 * choose it) until the keyboard is enabled and chosen, then the last step (SetupFinish: the
 * keyboard's language, a field to try it, or home).
 */
@Composable
fun KeyboardSetupScreen(
    showToolbar: Boolean,
    isEnabled: Boolean,
    isReady: Boolean,
    onClose: () -> Unit,
    onKeyboardLanguage: () -> Unit,
    onEnableKeyboard: () -> Unit,
    onChooseKeyboard: () -> Unit,
    onDone: () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                SetupScreenContent(showToolbar, onClose, 0)()
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) { SetupScreenContent(showToolbar, onClose, 1)() }
            }
        },
    ) { padding ->
        if (isReady) {
            SetupFinish(Modifier.padding(padding), showToolbar, onKeyboardLanguage, onDone)
        } else {
            // As the lowered callers hand it on: a restartable composable lambda, whose group holds
            // the body's changed() slot for the padding.
            composableLambda(currentComposer, -1092541381, true, KeyboardScreenLambda(Modifier, showToolbar, isEnabled, onEnableKeyboard, onChooseKeyboard))
                .invoke(padding, currentComposer, 0)
        }
    }
}
