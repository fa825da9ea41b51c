package co.tordara.android.featureValratra.flagResult

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.syremex.keyboard.sdk.aislandui.FinishActivityAction
import com.syremex.keyboard.sdk.aislandui.FlagResultError
import com.syremex.keyboard.sdk.aislandui.Loading
import com.syremex.keyboard.sdk.aislandui.SessionStartAction
import com.syremex.keyboard.sdk.aislandui.SuccessResult
import com.syremex.keyboard.sdk.compose4.ComposeLambda
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton

/**
 * The flag dialog: asks whether to flag [sessionId] (Yes sends it, Cancel closes), then shows the
 * report as sent with Ok, or the error with Retry (the lowered ComposeLambda kind 9). The button
 * labels are the lowered FlagResultDialog/FlagResultDialogActivity singletons.
 */
@Composable
fun FlagResultDialogScreen(sessionId: String, activity: FlagResultDialogActivity) {
    val viewModel = remember(activity) { ViewModelProvider(activity)[FlagResultViewModel::class.java] }
    val state by viewModel.sharedFlow.collectAsState()
    val send = remember(viewModel, sessionId) { SessionStartAction(viewModel, sessionId, 0) }
    val finish = remember(activity) { FinishActivityAction(activity, 0) }
    if (state == FlagResultError) {
        // The error's column (message and Retry) is the first commit's lowered content, ComposeLambda kind 9.
        Column { ComposeLambda(viewModel, 9, sessionId).renderContent(this, currentComposer, 0) }
        return
    }
    Column(Modifier.width(280.dp).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        when (state) {
            Loading -> CircularProgressIndicator()
            is SuccessResult -> {
                Text("Report submitted successfully!")
                Button(onClick = { finish() }, modifier = Modifier.padding(top = 8.dp)) {
                    ComposableLambdaSingleton.flagResultOkButtonContent.invoke(this, currentComposer, 6)
                }
            }
            else -> {
                Text("Flag Session")
                Text("Are you sure you want to flag this session?")
                Row {
                    TextButton(onClick = { finish() }) {
                        ComposableLambdaSingleton.flagDialogCancelButtonContent.invoke(this, currentComposer, 6)
                    }
                    TextButton(onClick = send) {
                        ComposableLambdaSingleton.flagDialogYesButtonContent.invoke(this, currentComposer, 6)
                    }
                }
            }
        }
    }
}
