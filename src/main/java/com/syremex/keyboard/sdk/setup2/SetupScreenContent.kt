/*
 * Draws a setup-screen fragment chosen by the variant number and the showTestButton flag. Each
 * branch sends its click to the onBack callback, and each branch can also draw nothing.
 */
package com.syremex.keyboard.sdk.setup2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.components.BackView
import com.syremex.keyboard.sdk.components.VideoPlayer
import com.syremex.keyboard.sdk.theme.IconRes
import com.syremex.keyboard.sdk.theme.MenuIcon

class SetupScreenContent(
    private val showTestButton: Boolean,
    private val onBack: () -> Unit,
    private val variant: Int
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            // Variant 1 shows the video player only when showTestButton is false, so variant 1
            // with the flag true renders nothing.
            1 -> if (!showTestButton) {
                // The column fixes the player's area at 106 dp wide and 200 dp tall, and the
                // padding keeps it off the end and bottom edges.
                Column(
                    modifier = Modifier.size(
                        height = 200.dp,
                        width = 106.dp
                    )
                ) {
                    VideoPlayer(
                        { onBack() },
                        Modifier.padding(end = 6.dp, bottom = 4.dp),
                        playerEvents = SetupComposables.playerContent
                    )
                }
            }

            else -> if (showTestButton) {
                // Every other variant shows the back row, labelled with the test-keyboard string,
                // only when showTestButton is true. For example, variant 2 with the flag false
                // draws nothing.
                BackView(
                    stringResource(R.string.test_keyboard),
                    MenuIcon(IconRes.ARROW_BACK),
                    "Back",
                    null,
                    null,
                    onClick = { onBack() }
                )
            }
        }
    }
}
