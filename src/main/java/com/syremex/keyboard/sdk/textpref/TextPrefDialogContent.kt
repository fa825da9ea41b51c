/*
 * Renders one lazy-list item as a labelled group of selectable buttons taken from a
 * TextPreferences instance, with an integer variant choosing the group. The class holds the
 * options, a caller-supplied MutableState with the current choice, and the variant. invoke passes
 * a LazyItemScope to renderItem, which reads the state to outline the chosen button and writes to
 * it on click. Since the state is read during composition, a click recomposes the item and moves
 * the outline.
 */
package com.syremex.keyboard.sdk.textpref

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.valratra.TextPreferences
import com.syremex.keyboard.sdk.valratra.TextPreferencesData

/**
 * This class only reads and replaces the value of selectedOption, so instances given the same
 * state share one current choice.
 */
class TextPrefDialogContent(
    val options: TextPreferences,
    val selectedOption: MutableState<TextPreferencesData>,
    val variant: Int
) {

    /**
     * As a LazyItemScope extension this can only be called with a lazy item scope as receiver,
     * though the scope is not otherwise used here.
     */
    @Composable
    @SuppressLint("ComposableNaming")
    fun LazyItemScope.renderItem() {
        // Variant 0 shows textType, 1 shows textLength, and any other value, negatives included,
        // shows writingTone.
        when (variant) {
            0 -> {
                Column(verticalArrangement = Arrangement.Top) {
                    Text("Text Type")
                    Row {
                        // Options are matched by name, not by identity, so every option whose name
                        // equals the current choice's name is outlined; an empty list leaves the
                        // label over an empty row.
                        options.textType.forEach { typeOption ->
                            val isSelected = selectedOption.value.name == typeOption.name
                            // weight(1f) on each button splits the row evenly, so three options
                            // each get a third of its width.
                            Button(
                                onClick = { selectedOption.value = typeOption },
                                modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.inverseOnSurface),
                                border = if (isSelected) BorderStroke(2.dp, Color(0xFF4EFF84)) else null
                            ) {
                                Text(typeOption.name)
                            }
                        }
                    }
                }
            }
            // Same layout and name-based selection as the text type group, fed from textLength.
            1 -> {
                Column(verticalArrangement = Arrangement.Top) {
                    Text("Text Length")
                    Row {
                        options.textLength.forEach { lengthOption ->
                            val isSelected = selectedOption.value.name == lengthOption.name
                            Button(
                                onClick = { selectedOption.value = lengthOption },
                                modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.inverseOnSurface),
                                border = if (isSelected) BorderStroke(2.dp, Color(0xFF4EFF84)) else null
                            ) {
                                Text(lengthOption.name)
                            }
                        }
                    }
                }
            }
            else -> {
                // Writing tones go in a grid rather than one row, pairing the entries at indices
                // 2i and 2i+1.
                Column(verticalArrangement = Arrangement.Top) {
                    Text("Writing Tone")
                    Column(verticalArrangement = Arrangement.Top) {
                        // Tones are laid out two per row
                        for (i in 0..options.writingTone.size / 2 + 1) {
                            // The range 0..size/2+1 runs past the last pair, and this check skips
                            // those extra rows: with 5 tones, i goes 0 to 3, giving rows (0,1),
                            // (2,3) and (4), while i=3 is skipped because 6 is not below 5.
                            if (i * 2 < options.writingTone.size) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    val firstTone = options.writingTone[i * 2]
                                    Button(
                                        onClick = { selectedOption.value = options.writingTone[i * 2] },
                                        modifier = Modifier.weight(1f),
                                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.inverseOnSurface),
                                        border = if (selectedOption.value.name == firstTone.name) {
                                            BorderStroke(2.dp, Color(0xFF4EFF84))
                                        } else null
                                    ) {
                                        Text(options.writingTone[i * 2].name)
                                    }
                                    // With an odd count the last row holds one button, which then
                                    // takes the full width as the row's only weighted child.
                                    if (i * 2 + 1 < options.writingTone.size) {
                                    val secondTone = options.writingTone[i * 2 + 1]
                                    Button(
                                        onClick = { selectedOption.value = options.writingTone[i * 2 + 1] },
                                        modifier = Modifier.weight(1f),
                                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.inverseOnSurface),
                                        border = if (selectedOption.value.name == secondTone.name) {
                                            BorderStroke(2.dp, Color(0xFF4EFF84))
                                        } else null
                                    ) {
                                        Text(options.writingTone[i * 2 + 1].name)
                                    }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets a caller write content(scope) instead of calling the extension with scope as receiver.
     */
    @Composable
    @SuppressLint("ComposableNaming")
    operator fun invoke(scope: LazyItemScope) {
        scope.renderItem()
    }
}
