/*
 * Draws the last setup step as one padded column: an outlined language button, a text field whose
 * text lives only in this composition, and a Done button. The two button labels are composable
 * singletons, cast by label into the RowScope content type that Material buttons take.
 */
package co.tordara.android.feature.keyboardSetup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The setup's last step, once the keyboard is enabled and chosen: the keyboard's language, a field
 * to try the keyboard in, and Done (the labels are SetupFinish's lowered singletons).
 */
@Composable
fun SetupFinish(modifier: Modifier, showToolbar: Boolean, onKeyboardLanguage: () -> Unit, onDone: () -> Unit) {
    // Remembered but not saveable, so the typed text starts empty each time this step enters
    // composition and is lost when the activity is recreated.
    val text = remember { mutableStateOf("") }
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedButton(onKeyboardLanguage, Modifier.fillMaxWidth(), content = label(ComposableLambdaSingleton.setupFinishLanguageButtonContent))
        // Typing writes straight into the remembered state, which recomposes the field with the
        // new value. The placeholder shows only while that text is empty.
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.type_here)) })
        Button(onDone, Modifier.fillMaxWidth(), content = label(ComposableLambdaSingleton.setupFinishDoneButtonContent))
    }
}

/**
 * The cast is unchecked: the compiler does not verify that the singleton has the RowScope content
 * shape, so a mismatch surfaces only when the button calls it.
 */
@Suppress("UNCHECKED_CAST")
private fun label(content: ComposableLambdaSingleton) = content as @Composable RowScope.() -> Unit
