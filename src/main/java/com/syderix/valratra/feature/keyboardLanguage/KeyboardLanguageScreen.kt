/*
 * KeyboardLanguageRoute connects a view model to the screen. It starts
 * KeyboardLanguageEffectLoadLanguages once per view model, renders KeyboardLanguageScreen from
 * publicState, and draws the layout dialog from openLayoutDialog, the state it shares with that
 * effect. A chosen layout goes back through handleEvents as SetLayoutDefaultAction, and then the
 * dialog closes. LanguageEntry takes a Composer directly, so it brackets LanguageEntryRow between
 * startRestartGroup and endRestartGroup and registers a kind 1 ComposableContentLambda. Its
 * download tap reaches onEvent through StateLambda kind 2.
 */
package com.syderix.valratra.feature.keyboardLanguage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.syremex.keyboard.sdk.askai.KeyboardScreenLambda
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.language.ComposableContentLambda
import com.syremex.keyboard.sdk.language.KeyboardLanguageEffectLoadLanguages
import com.syremex.keyboard.sdk.language.LanguageDetailState
import com.syremex.keyboard.sdk.language.LanguageUiState
import com.syremex.keyboard.sdk.language.SetLayoutDefaultAction
import com.syremex.keyboard.sdk.language.StateLambda
import com.syremex.keyboard.sdk.language.keyboardLanguageEventReference
import com.syremex.keyboard.sdk.theme.IconRes
import com.syremex.keyboard.sdk.valratra.DownloadingState
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import java.util.Locale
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
    // The dialog shows only when the Triple is (true, a language, a list of layouts). Null or any
    // missing part hides it, and all three close paths reset it to null.
    val openLayoutDialog = remember { mutableStateOf<Triple<Boolean, LanguageModel?, List<String>?>?>(null) }
    // The effect is keyed on viewModel, so recomposition does not restart it; only a different
    // view model instance does.
    LaunchedEffect(viewModel) {
        KeyboardLanguageEffectLoadLanguages(viewModel, onSetupClick, context, openLayoutDialog)
    }
    val state by viewModel.publicState.collectAsState()
    KeyboardLanguageScreen(state, isKeyboardReady, keyboardLanguageEventReference(viewModel), onBack)
    val dialog = openLayoutDialog.value
    // An empty layout list still passes this test and gives a dialog with a title, Cancel and no
    // rows.
    if (dialog != null && dialog.first && dialog.second != null && dialog.third != null) {
        val item = dialog.second!!
        // confirmButton is empty, so the dialog closes only by dismissing, by Cancel, or by
        // picking a layout.
        AlertDialog(
            onDismissRequest = { openLayoutDialog.value = null },
            confirmButton = {},
            dismissButton = { TextButton({ openLayoutDialog.value = null }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.choose_layout)) },
            text = {
                Column {
                    // Each layout becomes a row. One lambda serves both the row click and the
                    // radio button, so either tap sends SetLayoutDefaultAction for that layout and
                    // closes the dialog.
                    dialog.third!!.forEach { layout ->
                        val choose = {
                            viewModel.handleEvents(SetLayoutDefaultAction(item, layout))
                            openLayoutDialog.value = null
                        }
                        Row(Modifier.fillMaxWidth().clickable(onClick = choose), verticalAlignment = Alignment.CenterVertically) {
                            // item is the snapshot stored when the dialog opened, so the selection
                            // reflects that state. Because of the safe cast, a state that is not
                            // Installed selects no row.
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
 * The screen's top bar, then the first commit's lowered body (askai.KeyboardScreenLambda's
 * language kind): the loading view, the lowered list (compose6.LazyColumnContent: the setup item
 * while the keyboard is not ready, the user's languages (DownloadedLanguage) and the others
 * (LanguageEntry) under their section titles), or the error's message.
 */
@Composable
fun KeyboardLanguageScreen(
    state: UiCommand,
    isKeyboardReady: Boolean,
    onEvent: (LanguageDetailState) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onBack) { Text("Back") }
                Text(stringResource(R.string.keyboard_languages), style = MaterialTheme.typography.titleLarge)
            }
        },
    ) { padding ->
        KeyboardScreenLambda(state as LanguageUiState, isKeyboardReady, isKeyboardReady, onBack, onEvent).invoke(padding, currentComposer, 0)
    }
}

/**
 * A language not installed yet, as the lowered list (bf.g.languageEntry) and its restart
 * (language.ComposableContentLambda) call it: its code in a keyboard badge and its name, then
 * the download icon, or the download's progress while it runs; then a divider.
 */
fun LanguageEntry(modifier: Modifier?, item: LanguageModel, onEvent: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1817153019)
    // Unlike in DownloadedLanguage, a null modifier also falls back to Modifier here. Either
    // defaults = 1 or modifier = null gives Modifier, while defaults = 0 with a modifier keeps it.
    composer.compose { LanguageEntryRow(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, item, onEvent) }
    @Suppress("UNCHECKED_CAST")
    composer.endRestartGroup()?.updateScope(ComposableContentLambda(modifier, item, onEvent, changed, defaults, 1) as (Composer, Int) -> Unit)
}

@Composable
private fun LanguageEntryRow(modifier: Modifier, item: LanguageModel, onEvent: Function1<*, *>) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.keyboard_icon), "", Modifier.size(48.dp))
                Text(item.code.split("-")[0].uppercase(Locale.ROOT), style = MaterialTheme.typography.labelLarge)
            }
            // weight(1f) gives the name all the width left after the badge and the trailing 48 dp
            // icon, which pushes the icon to the row's end.
            Text(item.languageName, Modifier.weight(1f).padding(horizontal = 8.dp), style = MaterialTheme.typography.bodyLarge)
            val state = item.state
            // Reading item.state into a local lets the smart cast reach progress. progress is
            // divided by 100, so 45 shows as 0.45 of the circle.
            if (state is DownloadingState) {
                CircularProgressIndicator({ state.progress / 100f }, Modifier.size(48.dp).padding(12.dp))
            } else {
                // Every other state, Installed included, shows the download icon.
                Image(painterResource(IconRes.DOWNLOAD), stringResource(R.string.download_language),
                    Modifier.size(48.dp).clickable(onClick = StateLambda(onEvent, item, 2)::invoke))
            }
        }
        HorizontalDivider()
    }
}
