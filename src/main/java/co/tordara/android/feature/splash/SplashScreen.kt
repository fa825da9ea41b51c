/*
 * Centers the app's name, styled as a medium headline, in a column that fills the space of the
 * given modifier. It holds no state and takes no callbacks.
 */
package co.tordara.android.feature.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The splash content: the app's name while the start-up runs. */
@Composable
fun SplashScreen(modifier: Modifier = Modifier) {
    // Filling the full size with both centerings puts the single text in the middle of the
    // available area.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name is read from string resources, so it follows the device's locale.
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
    }
}
