package com.syderix.valratra.core.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.syremex.keyboard.sdk.textpref.UpdateDialogTextLambda
import com.syremex.keyboard.sdk.textpref.PreviewComposables

/**
 * The update dialog of the app's config: heading and text by [isForceUpdate] (UpdateDialogTextLambda),
 * "Update now" ([onConfirm]) and, unless the update is required, "Update later" ([onDismiss]).
 */
@Composable
fun AnyWriteUpdateDialog(isForceUpdate: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { PreviewComposables.footerLambda.invoke(this, currentComposer, 0) } },
        dismissButton = if (isForceUpdate) null else ({ TextButton(onClick = onDismiss) { PreviewComposables.headerLambda.invoke(this, currentComposer, 0) } }),
        title = { UpdateDialogTextLambda(0, isForceUpdate).invoke(currentComposer, 0) },
        text = { UpdateDialogTextLambda(1, isForceUpdate).invoke(currentComposer, 0) },
    )
}
