package co.tordara.android.feature.writeReply

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.syderix.valratra.core.ui.dialog.TextPrefDialog
import com.syremex.keyboard.sdk.anywrite.TabState
import com.syremex.keyboard.sdk.errors.ButtonActions
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.writereply.Failure
import com.syremex.keyboard.sdk.writereply.Init
import com.syremex.keyboard.sdk.writereply.OnOpenPaywall
import com.syremex.keyboard.sdk.writereply.OnTextSelectedEvent
import com.syremex.keyboard.sdk.writereply.OnViewAction
import com.syremex.keyboard.sdk.writereply.WindowState
import com.syremex.keyboard.sdk.writereply.WriteReplyEvent
import com.syremex.keyboard.sdk.writereply.WriteReplyEventHandler
import com.syremex.keyboard.sdk.writereply.WriteReplyScreenContent
import com.syremex.keyboard.sdk.writereply.replyStateCollector
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KFunction1
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The write/reply route: [viewModel]'s window state and tabs handed to the screen, its effects
 * (the text-preference sheet, the copy dialog, the paywall) and the error of a failed request.
 */
@Suppress("UNCHECKED_CAST")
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
    // The lowered screen parts hand events on through the view model's bound handleEvents.
    val onEvent: KFunction1<WriteReplyEvent, Unit> = viewModel::handleEvents
    WriteReplyScreen(state as WindowState, tabs, onBackClick, onEvent)
    val init = state as? Init
    if (showPreferences.value && init != null) {
        TextPrefDialog(
            init.config.textPreferences!!, init.selectedPref, { showPreferences.value = false },
            WriteReplyEventHandler(onEvent as FunctionReference, showPreferences, 1)
                as (Triple<TextPreferencesData, TextPreferencesData, TextPreferencesData>) -> Unit,
        )
    }
    if (showCopied.value) {
        AlertDialog(
            onDismissRequest = { showCopied.value = false },
            text = { Text(stringResource(R.string.email_copied)) },
            confirmButton = { TextButton(onClick = { showCopied.value = false }) { Text(stringResource(R.string.done)) } },
        )
    }
    (state as? Failure)?.error?.let { error ->
        // A subscription error leads to the paywall; the others go back to the input.
        val onButton = {
            onEvent(if (ButtonActions.fromValue(error.buttonAction) == ButtonActions.UPGRADE) OnOpenPaywall else OnViewAction)
        }
        AlertDialog(
            onDismissRequest = { onEvent(OnViewAction) },
            title = { Text(error.title) },
            text = { Text(error.message) },
            confirmButton = { TextButton(onClick = onButton) { Text(error.buttonTitle) } },
        )
    }
}

/**
 * The top bar with the tabs; under it the first commit's lowered body (WriteReplyScreenContent 0:
 * the input of the chosen tab, the loading column or the generated e-mail) and, at the bar's end,
 * its lowered trailing slot (WriteReplyScreenContent 1, with no menu icon here).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WriteReplyScreen(state: WindowState, tabs: TabState, onBackClick: () -> Unit, onEvent: Function<*>) {
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(tabs.titles[tabs.currentIndex]) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.back)) }
                    },
                    actions = { WriteReplyScreenContent(1, null, null, null).invoke(this, currentComposer, 0) },
                )
                if (state is Init) {
                    TabRow(selectedTabIndex = tabs.currentIndex) {
                        tabs.titles.forEachIndexed { index, title ->
                            Tab(
                                selected = index == tabs.currentIndex,
                                onClick = { (onEvent as (WriteReplyEvent) -> Unit)(OnTextSelectedEvent(index)) },
                                text = { Text(title) },
                            )
                        }
                    }
                }
            }
        },
    ) { padding ->
        composableLambda(currentComposer, -1350000003, true, WriteReplyScreenContent(0, state, tabs, onEvent))
            .invoke(padding, currentComposer, 0)
    }
}
