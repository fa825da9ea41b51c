/*
 * Renders a chat item's value as padded text inside the caller's column, with one branch per
 * variant that the caller chooses.
 */
package com.syremex.keyboard.sdk.askai

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.valratra.ChatResponse

// Card content of an answer bubble (variant 0) or of a request bubble (any other variant).
@Composable
internal fun ColumnScope.BubbleContent(item: ChatResponse, variant: Int) {
    // Both branches draw the same text with 8 dp padding, so the variant changes nothing visible
    // in what is shown.
    when (variant) {
        0 -> {

            Text(
                text = item.value.toString(),
                modifier = Modifier.padding(8.dp),
            )
        }

        else -> {
            Text(
                text = item.value.toString(),
                modifier = Modifier.padding(8.dp),
            )

        }

    }
}
