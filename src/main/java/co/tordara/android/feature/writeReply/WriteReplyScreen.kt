package co.tordara.android.feature.writeReply

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.anywrite.TabState
import com.syremex.keyboard.sdk.compose3.GeneratedEmailAction
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.writereply.Failure
import com.syremex.keyboard.sdk.writereply.Init
import com.syremex.keyboard.sdk.writereply.OnCopyAction
import com.syremex.keyboard.sdk.writereply.OnOpenPaywall
import com.syremex.keyboard.sdk.writereply.OnOpenTransformSetting
import com.syremex.keyboard.sdk.writereply.OnReGenerate
import com.syremex.keyboard.sdk.writereply.OnTextSelectedEvent
import com.syremex.keyboard.sdk.writereply.OnViewAction
import com.syremex.keyboard.sdk.writereply.ReplyApi
import com.syremex.keyboard.sdk.writereply.SelectedOutputLanguage
import com.syremex.keyboard.sdk.writereply.SelectedPref
import com.syremex.keyboard.sdk.writereply.Success
import com.syremex.keyboard.sdk.writereply.WindowState
import com.syremex.keyboard.sdk.writereply.WriteApi
import com.syremex.keyboard.sdk.writereply.WriteReplyEvent
import com.syremex.keyboard.sdk.writereply.replyStateCollector
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The write/reply route: [viewModel]'s tabs and window state, its effects (preferences, copy dialog, paywall). */
@Composable
fun WriteReplyRoute(
    viewModel: WriteReplyViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onNavigateToPaywall: () -> Unit,
) {
    val context = LocalContext.current
    val showPreferences = remember { mutableStateOf(false) }
    val showCopied = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        // OnRetry (loading over) needs nothing here: the window state already shows the input.
        viewModel.replyStateCollector(context, {}, onNavigateToPaywall, showPreferences, showCopied)
    }
    val state by viewModel.state.collectAsState()
    val tabs by viewModel.uiStateFlow.collectAsState()
    WriteReplyScreen(state as WindowState, tabs, onBackClick, viewModel::handleEvents)
    val init = state as? Init
    if (showPreferences.value && init != null) {
        PreferencesDialog(init, viewModel::handleEvents) { showPreferences.value = false }
    }
    if (showCopied.value) {
        AlertDialog(
            onDismissRequest = { showCopied.value = false },
            text = { Text(stringResource(R.string.email_copied)) },
            confirmButton = { TextButton(onClick = { showCopied.value = false }) { Text(stringResource(R.string.done)) } },
        )
    }
}

/** The input of the chosen tab with its preferences, the streamed e-mail with its actions, or the error. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WriteReplyScreen(state: WindowState, tabs: TabState, onBackClick: () -> Unit, onEvent: (WriteReplyEvent) -> Unit) {
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(tabs.titles[tabs.currentIndex]) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.back)) }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            when (state) {
                is Init -> {
                    TabRow(selectedTabIndex = tabs.currentIndex) {
                        tabs.titles.forEachIndexed { index, title ->
                            Tab(selected = index == tabs.currentIndex, onClick = { onEvent(OnTextSelectedEvent(index)) }, text = { Text(title) })
                        }
                    }
                    TextButton(onClick = { onEvent(OnOpenTransformSetting) }) {
                        val (type, length, tone) = state.selectedPref
                        Text(listOf(type, length, tone, state.language).joinToString(" · ") { it.name })
                    }
                    if (tabs.currentIndex == 0) WriteInput(onEvent) else ReplyInput(onEvent)
                }
                is Success -> GeneratedEmail(state, context, onEvent)
                is Failure -> {
                    Text(state.error.title, style = MaterialTheme.typography.titleMedium)
                    Text(state.error.message)
                    // A subscription error leads to the paywall; the others go back to the input.
                    Button(onClick = {
                        onEvent(if (ButtonActions.fromValue(state.error.buttonAction) == ButtonActions.UPGRADE) OnOpenPaywall else OnViewAction)
                    }) { Text(state.error.buttonTitle) }
                }
                else -> CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun WriteInput(onEvent: (WriteReplyEvent) -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email_you_want_send)) }, minLines = 4)
    Button(onClick = { onEvent(WriteApi(text)) }) { Text(stringResource(R.string.generate)) }
}

@Composable
private fun ReplyInput(onEvent: (WriteReplyEvent) -> Unit) {
    var received by rememberSaveable { mutableStateOf("") }
    var answer by rememberSaveable { mutableStateOf("") }
    var about by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(received, { received = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email_you_receive)) }, minLines = 4)
    OutlinedTextField(answer, { answer = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email_reply_answer)) })
    OutlinedTextField(about, { about = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email_reply_context)) })
    Button(onClick = { onEvent(ReplyApi(received, answer, about)) }) { Text(stringResource(R.string.generate)) }
}

@Composable
private fun GeneratedEmail(state: Success, context: Context, onEvent: (WriteReplyEvent) -> Unit) {
    Text(state.data)
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        TextButton(onClick = { onEvent(OnReGenerate) }) { Text(stringResource(R.string.regenerate_response)) }
        TextButton(onClick = {
            GeneratedEmailAction(context, state, GeneratedEmailAction.TYPE_COPY)()
            onEvent(OnCopyAction)
        }) { Text(stringResource(R.string.copy)) }
        TextButton(onClick = GeneratedEmailAction(state, context)) { Text(stringResource(R.string.share)) }
        TextButton(onClick = GeneratedEmailAction(context, state, GeneratedEmailAction.TYPE_FLAG)) { Text(stringResource(R.string.flag)) }
    }
    TextButton(onClick = { onEvent(OnViewAction) }) { Text(stringResource(R.string.back)) }
}

/** Text type, length, tone and output language, each chosen among the server's options. */
@Composable
private fun PreferencesDialog(init: Init, onEvent: (WriteReplyEvent) -> Unit, onDismiss: () -> Unit) {
    val preferences = init.config.textPreferences!!
    val selected = init.selectedPref
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.done)) } },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Choices(preferences.textType, selected.first) { onEvent(SelectedPref(selected.copy(first = it))) }
                Choices(preferences.textLength, selected.second) { onEvent(SelectedPref(selected.copy(second = it))) }
                Choices(preferences.writingTone, selected.third) { onEvent(SelectedPref(selected.copy(third = it))) }
                Choices(preferences.outputLanguage, init.language) { onEvent(SelectedOutputLanguage(it)) }
            }
        },
    )
}

@Composable
private fun Choices(options: List<TextPreferencesData>, selected: TextPreferencesData, onSelect: (TextPreferencesData) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        options.forEach { option ->
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(option.name) })
        }
    }
}
