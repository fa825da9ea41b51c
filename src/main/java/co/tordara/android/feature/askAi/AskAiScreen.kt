package co.tordara.android.feature.askAi

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.askai.BubbleContent
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.askai.copy
import com.syremex.keyboard.sdk.askai.share
import com.syremex.keyboard.sdk.askai.syncItemCount
import com.syremex.keyboard.sdk.askai.ui.AskAiEvent
import com.syremex.keyboard.sdk.askai.ui.Feedback
import com.syremex.keyboard.sdk.askai.ui.NavigateToPayWall
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.askai.ui.collectEvents
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.valratra.ChatResponse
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
        AlertDialog(
            onDismissRequest = { errorDialog.value = null },
            title = { Text(error.title) },
            text = { Text(error.message) },
            confirmButton = {
                TextButton(onClick = {
                    errorDialog.value = null
                    // A subscription error's button leads to the paywall; the others close the dialog.
                    if (ButtonActions.fromValue(error.buttonAction) == ButtonActions.UPGRADE) {
                        viewModel.handleEvents(NavigateToPayWall.INSTANCE)
                    }
                }) { Text(error.buttonTitle) }
            },
        )
    }
}

/** The chat: questions and streamed answers, each finished answer with its actions; the input below. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AskAiScreen(state: UiState, onBackClick: () -> Unit, onEvent: (AskAiEvent) -> Unit) {
    val context = LocalContext.current
    var input by rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyListState()
    // isReceiving changes with every streamed chunk, so the newest text stays in view.
    LaunchedEffect(state.chat.size, state.isReceiving) {
        if (state.chat.isNotEmpty()) syncItemCount(listState, state)
    }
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
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    placeholder = { Text(stringResource(R.string.type_here)) },
                    modifier = Modifier.weight(1f),
                )
                IconButton(enabled = state.isStable, onClick = {
                    onEvent(SendMsg(input))
                    input = ""
                }) { Icon(Icons.Filled.Send, stringResource(R.string.send)) }
            }
        },
    ) { padding ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            itemsIndexed(state.chat) { index, item ->
                Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    // The chat tasks change a message's text in place: keyed on the text, the
                    // bubble is composed again for every streamed chunk.
                    key(item.value) {
                        Card(Modifier.align(if (item.isAi) Alignment.Start else Alignment.End)) {
                            BubbleContent(item, if (item.isAi) 0 else 1)
                        }
                    }
                    // Actions show under an answer once it is complete.
                    if (item.isAi && (state.isStable || index != state.chat.lastIndex)) {
                        val question = state.chat.getOrNull(index - 1)?.value
                        ResponseActions(item, question, context, onEvent)
                    }
                }
            }
        }
    }
}

@Composable
private fun ResponseActions(item: ChatResponse, question: String?, context: Context, onEvent: (AskAiEvent) -> Unit) {
    LazyRow {
        items(ResponseAction.values().size) { i ->
            val action = ResponseAction.values()[i]
            TextButton(onClick = {
                when (action) {
                    ResponseAction.ReGenerate -> question?.let { onEvent(SendMsg(it)) }
                    ResponseAction.Good -> item.meta?.msgId?.let { onEvent(Feedback(it, "good")) }
                    ResponseAction.Bad -> item.meta?.msgId?.let { onEvent(Feedback(it, "bad")) }
                    ResponseAction.Share -> share(item, context)
                    ResponseAction.Copy -> copy(item, context)
                }
            }) { Text(stringResource(action.title)) }
        }
    }
}
