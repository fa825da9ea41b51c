package com.syremex.keyboard.sdk.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section title of the language lists; the first one ([topPadding] false) sits at the list's top edge. */
@Composable
fun SectionTitle(text: String, topPadding: Boolean = true) {
    Text(text, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = if (topPadding) 16.dp else 0.dp), style = MaterialTheme.typography.titleMedium)
}
