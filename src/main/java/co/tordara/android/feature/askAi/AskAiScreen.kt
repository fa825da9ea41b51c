package co.tordara.android.feature.askAi

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog
import com.syremex.keyboard.sdk.askai.LaunchInScopeCoroutine
import com.syremex.keyboard.sdk.askai.ui.ActionTypeMapping
import com.syremex.keyboard.sdk.askai.ui.AskAiComposer
import com.syremex.keyboard.sdk.askai.ui.AskAiEvent
import com.syremex.keyboard.sdk.askai.ui.AskAiScreenBody
import com.syremex.keyboard.sdk.askai.ui.NavigateToPayWall
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.askai.ui.collectEvents
import com.syremex.keyboard.sdk.errors.ErrorAction
import com.syremex.keyboard.sdk.result.ErrorResult
import kotlinx.coroutines.CoroutineScope
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The Ask AI route: the chat of [viewModel], its effects (toasts, error dialog, paywall). */
@Composable
fun AskAiRoute(
    viewModel: AskAiViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onNavigateToPaywall: () -> Unit,
) {
    val context = LocalContext.current
    val errorDialog = remember { mutableStateOf<ErrorResult?>(null) }
    LaunchedEffect(viewModel) {
        // An upgrade request (ConfirmEvent) and the error dialog's upgrade button both lead to the paywall.
        collectEvents(viewModel, onNavigateToPaywall, context, onNavigateToPaywall, errorDialog)
    }
    val state by viewModel.state.collectAsState()
    AskAiScreen(state as UiState, onBackClick, viewModel::handleEvents)
    errorDialog.value?.let { error ->
        // By the error's button action (ActionTypeMapping): a subscription error's button leads to the
        // paywall, a back-to-home one back; the others close the dialog.
        AnyWriteErrorDialog(error, onButton = {
            errorDialog.value = null
            val action = ErrorAction.fromValue(error.buttonAction)
            when (action?.let { ActionTypeMapping.`$SwitchMap$com$syremex$keyboard$sdk$routing$Destination`[it.ordinal] }) {
                1 -> viewModel.handleEvents(NavigateToPayWall.INSTANCE)
                2 -> onBackClick()
            }
        }, onDismiss = { errorDialog.value = null })
    }
}

/**
 * The Ask AI screen: the top bar here, the first commit's lowered query bar (AskAiComposer) and
 * body (AskAiScreenBody: the chat and the scroll-down button) under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AskAiScreen(state: UiState, onBackClick: () -> Unit, onEvent: (AskAiEvent) -> Unit) {
    val query = rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val showScrollDown = remember { derivedStateOf { listState.canScrollForward } }
    val onSend: (String) -> Unit = { onEvent(SendMsg(it)) }
    // isReceiving changes with every streamed chunk, so the newest text stays in view.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.chat.size, state.isReceiving, block = LaunchInScopeCoroutine(scope, listState, state, null) as suspend CoroutineScope.() -> Unit)
    // The query bar and the body are the lowered lambdas, run as composable lambdas as the compiler passes them.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.ask_ai_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.back)) }
                },
            )
        },
        bottomBar = {
            composableLambda(currentComposer, -1350000001, true, AskAiComposer(state, onSend, query, keyboard)).invoke(currentComposer, 0)
        },
    ) { padding ->
        composableLambda(
            currentComposer, -1350000002, true, AskAiScreenBody(state, listState, { onEvent(it as AskAiEvent) }, showScrollDown, scope),
        ).invoke(padding, currentComposer, 0)
    }
}
