package co.tordara.android.feature.keyboardSetup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.setup2.CollectEventsCoroutine
import com.syremex.keyboard.sdk.setup2.DoneState
import com.syremex.keyboard.sdk.setup2.NextState
import com.syremex.keyboard.sdk.setup2.StartState
import com.syremex.keyboard.sdk.setup2.StateHolder
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The keyboard-setup route: the step [viewModel] sends (enable, choose, done; a cancel leads
 * home), starting from done when the keyboard is already enabled and chosen.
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
    val step = remember { mutableStateOf<StateHolder>(if (isKeyboardReady) DoneState else StartState) }
    LaunchedEffect(viewModel) {
        CollectEventsCoroutine(viewModel, { step.value = StartState }, { step.value = NextState }, { step.value = DoneState }, onHome).run()
    }
    KeyboardSetupScreen(step.value, onHome, onKeyboardLanguage, onEnableKeyboard, onChooseKeyboard)
}

/**
 * The setup steps: enable the keyboard, then choose it (SetupKeyboard), then done (SetupFinish:
 * the keyboard's language, or home). The keyboard test's back row (setup2.SetupScreenContent, with
 * the view model's showToolbar) is not in the build.
 */
@Composable
fun KeyboardSetupScreen(
    step: StateHolder,
    onHome: () -> Unit,
    onKeyboardLanguage: () -> Unit,
    onEnableKeyboard: () -> Unit,
    onChooseKeyboard: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.setup_valratra_keyboard), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        when (step) {
            StartState -> Button(onEnableKeyboard, Modifier.fillMaxWidth(), content = label(ComposableLambdaSingleton.setupKeyboardLetsGoButtonContent))
            NextState -> Button(onChooseKeyboard, Modifier.fillMaxWidth(), content = label(ComposableLambdaSingleton.setupKeyboardLetsGoSecondButtonContent))
            else -> {
                OutlinedButton(onKeyboardLanguage, Modifier.fillMaxWidth(), content = label(ComposableLambdaSingleton.setupFinishLanguageButtonContent))
                Button(onHome, Modifier.fillMaxWidth(), content = label(ComposableLambdaSingleton.setupFinishDoneButtonContent))
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun label(content: ComposableLambdaSingleton) = content as @Composable RowScope.() -> Unit
