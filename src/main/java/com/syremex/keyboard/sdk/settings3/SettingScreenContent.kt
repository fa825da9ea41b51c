/*
 * Draws the settings screen body as a composable that takes the caller's padding. In the
 * SettingsInitial state it centres a loading view. In the Success or Failure state it fills a
 * LazyColumn with SettingScreenBody, passing on the context, label, selection callback and the two
 * flags. Any other state draws nothing. All inputs are fixed at construction, so showing a
 * different state means building a new instance.
 */
package com.syremex.keyboard.sdk.settings3

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.settingslist.SettingScreenBody
import com.syremex.keyboard.sdk.widgets.LoadingView

class SettingScreenContent(
    private val context: Context,
    private val state: ScreenRoute,
    private val label: String,
    private val onItemSelected: (NavRoute) -> Unit,
    private val enabled: Boolean,
    private val visible: Boolean
) : @Composable (PaddingValues) -> Unit {
    
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Both branches use this modifier, so the loading view and the list both stay inside the
        // padding the caller passes.
        val modifier = Modifier.fillMaxSize().padding(paddingValues)
        when (state) {
            SettingsInitial -> {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The loading text comes from a string resource, so it follows the app's
                    // locale.
                    LoadingView(stringResource(R.string.image_viewer_loading), Modifier)
                }
            }
            else -> {
                // Success and Failure share one list. SettingScreenBody receives the state itself
                // and the same callback for both.
                if (state is Success || state is Failure) {
                    val ctx = context
                    val lbl = label
                    val selected = onItemSelected
                    val isEnabled = enabled
                    val isVisible = visible
                    // SettingScreenBody is passed as the list's content, so the rows come entirely
                    // from it.
                    LazyColumn(
                        modifier = modifier,
                        content = SettingScreenBody(
                            ctx = ctx,
                            state = state,
                            label = lbl,
                            onItemSelected = selected,
                            enabled = isEnabled,
                            visible = isVisible
                        )
                    )
                }
            }
        }
    }
}
