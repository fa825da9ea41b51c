package co.tordara.android.feature.writeReply.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.writereply.Init
import com.syremex.keyboard.sdk.writereply.ReplyApi
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The Reply tab: the preferences, the e-mail received, what to answer and what it is about
 * (ReplyApi's three texts), then Submit.
 */
@Composable
fun ReplyScreen(state: Init, padding: PaddingValues, onEvent: (Any?) -> Any?) {
    var received by rememberSaveable { mutableStateOf("") }
    var answer by rememberSaveable { mutableStateOf("") }
    var about by rememberSaveable { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PreferencesBar(state, onEvent)
        OutlinedTextField(
            received, { received = it }, Modifier.fillMaxWidth(), minLines = 4,
            label = { Text(stringResource(R.string.email_you_receive)) },
            placeholder = { Text(stringResource(R.string.email_receive_help)) },
        )
        OutlinedTextField(
            answer, { answer = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email_reply_answer)) },
            placeholder = { Text(stringResource(R.string.email_want_send_help)) },
        )
        OutlinedTextField(about, { about = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email_reply_context)) })
        Button(onClick = { onEvent(ReplyApi(received, answer, about)) }) { Text(stringResource(R.string.submit)) }
    }
}
