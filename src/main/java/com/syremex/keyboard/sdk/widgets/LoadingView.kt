/*
 * A stateless composable that shows a spinner above one line of text, centred horizontally inside
 * whatever modifier the caller passes.
 */
package com.syremex.keyboard.sdk.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A progress indicator over [text], while a screen loads. */
@Composable
fun LoadingView(text: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        // The 8 dp spacer keeps the text from touching the spinner.
        Spacer(Modifier.height(8.dp))
        Text(text)
    }
}
