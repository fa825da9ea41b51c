package com.syderix.valratra.core.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.syremex.keyboard.sdk.textpref.UpdateDialogTextLambda
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton

/**
 * The update dialog of the app's config: heading and text by [isForceUpdate] (UpdateDialogTextLambda),
 * "Update now" ([onConfirm]) and, unless the update is required, "Update later" ([onDismiss]).
 */
@Composable
fun AnyWriteUpdateDialog(isForceUpdate: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, content = updateNowLabel) },
        dismissButton = if (isForceUpdate) null else ({ TextButton(onClick = onDismiss, content = updateLaterLabel) }),
        title = { UpdateDialogTextLambda(0, isForceUpdate).invoke(currentComposer, 0) },
        text = { UpdateDialogTextLambda(1, isForceUpdate).invoke(currentComposer, 0) },
    )
}

@Suppress("UNCHECKED_CAST")
private val updateNowLabel = ComposableLambdaSingleton.updateNowButtonContent as @Composable RowScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private val updateLaterLabel = ComposableLambdaSingleton.updateLaterButtonContent as @Composable RowScope.() -> Unit
