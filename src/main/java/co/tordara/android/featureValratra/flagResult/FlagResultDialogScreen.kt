package co.tordara.android.featureValratra.flagResult

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.syremex.keyboard.sdk.aislandui.FinishActivityAction
import com.syremex.keyboard.sdk.aislandui.FlagResultError
import com.syremex.keyboard.sdk.aislandui.Loading
import com.syremex.keyboard.sdk.aislandui.SessionStartAction
import com.syremex.keyboard.sdk.aislandui.SuccessResult

/** The flag dialog: sends the flag of [sessionId] once, then shows the server's answer or the error. */
@Composable
fun FlagResultDialogScreen(sessionId: String, activity: FlagResultDialogActivity) {
    val viewModel = ViewModelProvider(activity)[FlagResultViewModel::class.java]
    val state by viewModel.sharedFlow.collectAsState()
    LaunchedEffect(sessionId) { SessionStartAction(viewModel, sessionId, 0)() }
    Column(Modifier.padding(24.dp)) {
        Text(
            when (val shown = state) {
                is SuccessResult -> shown.message
                FlagResultError -> "The report could not be sent."
                Loading -> "Sending the report…"
                else -> "Report this result"
            }
        )
        Button(onClick = { FinishActivityAction(activity, 0).invoke() }) { Text("Close") }
    }
}
