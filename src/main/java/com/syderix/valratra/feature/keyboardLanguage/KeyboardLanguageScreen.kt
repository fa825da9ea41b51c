package com.syderix.valratra.feature.keyboardLanguage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.language.KeyboardLanguageEffectLoadLanguages
import com.syremex.keyboard.sdk.language.LanguageDetailState
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.language.RefreshLanguages
import com.syremex.keyboard.sdk.language.SetLayoutDefaultAction
import com.syremex.keyboard.sdk.language.StateLambda
import com.syremex.keyboard.sdk.language.keyboardLanguageEventReference
import com.syremex.keyboard.sdk.valratra.DownloadingState
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.valratra.NotDownloadedState
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The keyboard-language route: the store's effects go to the effect handler (setup, error toast,
 * layout dialog), and the chosen layout goes back as SetLayoutDefault.
 */
@Composable
fun KeyboardLanguageRoute(
    onBack: () -> Unit,
    onSetupClick: () -> Unit,
    isKeyboardReady: Boolean,
    viewModel: KeyboardLanguageViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val openLayoutDialog = remember { mutableStateOf<Triple<Boolean, LanguageModel?, List<String>?>?>(null) }
    LaunchedEffect(viewModel) {
        KeyboardLanguageEffectLoadLanguages(viewModel, onSetupClick, context, openLayoutDialog)
    }
    val state by viewModel.publicState.collectAsState()
    KeyboardLanguageScreen(state, isKeyboardReady, keyboardLanguageEventReference(viewModel), onBack)
    val dialog = openLayoutDialog.value
    if (dialog != null && dialog.first && dialog.second != null && dialog.third != null) {
        val item = dialog.second!!
        AlertDialog(
            onDismissRequest = { openLayoutDialog.value = null },
            confirmButton = {},
            dismissButton = { TextButton({ openLayoutDialog.value = null }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.choose_layout)) },
            text = {
                Column {
                    dialog.third!!.forEach { layout ->
                        val choose = {
                            viewModel.handleEvents(SetLayoutDefaultAction(item, layout))
                            openLayoutDialog.value = null
                        }
                        Row(Modifier.fillMaxWidth().clickable(onClick = choose), verticalAlignment = Alignment.CenterVertically) {
                            RadioButton((item.state as? Installed)?.keyboardLayout == layout, choose)
                            Text(layout)
                        }
                    }
                }
            },
        )
    }
}

/**
 * The user's languages (installed, with their layout), then the other languages the pack server
 * offers; the setup button shows while the keyboard is not ready.
 */
@Composable
fun KeyboardLanguageScreen(
    state: UiCommand,
    isKeyboardReady: Boolean,
    onEvent: (LanguageDetailState) -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text("Back") }
            Text(stringResource(R.string.keyboard_languages), style = MaterialTheme.typography.titleLarge)
        }
        if (!isKeyboardReady) {
            Button({ onEvent(RefreshLanguages) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.setup))
            }
        }
        if (state is LanguagesLoaded) {
            val (yours, more) = state.langItem.partition { it.state is Installed }
            LazyColumn {
                item { SectionTitle(stringResource(R.string.your_languages), false) }
                items(yours) { LanguageRow(it, onEvent) }
                item { SectionTitle(stringResource(R.string.more_languages)) }
                items(more) { LanguageRow(it, onEvent) }
            }
        } else {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}

/** A section title of the language lists; the first one ([topPadding] false) sits at the list's top edge. */
@Composable
internal fun SectionTitle(text: String, topPadding: Boolean = true) {
    Text(text, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = if (topPadding) 16.dp else 0.dp), style = MaterialTheme.typography.titleMedium)
}

/** Layout and delete for an installed language, download for another, progress while it downloads. */
@Composable
internal fun LanguageRow(item: LanguageModel, onEvent: (LanguageDetailState) -> Unit, modifier: Modifier = Modifier.padding(horizontal = 16.dp)) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.languageName)
            val state = item.state
            if (state is Installed && state.keyboardLayout != null) {
                Text(state.keyboardLayout, style = MaterialTheme.typography.bodySmall)
            }
            if (state is DownloadingState) {
                LinearProgressIndicator({ state.progress / 100f }, Modifier.fillMaxWidth())
            }
        }
        when (item.state) {
            is Installed -> {
                TextButton(StateLambda(onEvent, item, 0)::invoke) { Text(stringResource(R.string.language_layout)) }
                TextButton(StateLambda(onEvent, item, 1)::invoke) { Text(stringResource(R.string.delete_language)) }
            }
            NotDownloadedState.INSTANCE -> {
                TextButton(StateLambda(onEvent, item, 2)::invoke) { Text(stringResource(R.string.download_language)) }
            }
        }
    }
}
