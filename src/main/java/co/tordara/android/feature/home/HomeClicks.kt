package co.tordara.android.feature.home

import com.syremex.keyboard.sdk.home.AskAiClicked
import com.syremex.keyboard.sdk.home.HomeResult
import com.syremex.keyboard.sdk.home.SettingsClicked
import com.syremex.keyboard.sdk.home.Success
import com.syremex.keyboard.sdk.home.TosDismissed
import com.syremex.keyboard.sdk.home.TosWebView
import com.syremex.keyboard.sdk.home.TryKeyboardClicked
import com.syremex.keyboard.sdk.home.WriteEmailClicked

/**
 * The home screen's click callbacks (the remembered lambdas of ui.d4 id 1): each sends its event
 * to the screen's [onEvent]. [kind] 3 the settings icon, 4 "How can I use?" (the keyboard test),
 * 5 Ask AI, 6 Email Writer, 7 the terms dialog's accept, 23 the terms dialog's link (the in-app
 * terms page of [state]'s config).
 */
internal class HomeClick(
    private val kind: Int,
    private val onEvent: (Any?) -> Unit,
    private val state: HomeResult? = null,
) : () -> Unit {
    override fun invoke() {
        onEvent(
            when (kind) {
                3 -> SettingsClicked
                4 -> TryKeyboardClicked
                5 -> AskAiClicked
                6 -> WriteEmailClicked
                7 -> TosDismissed
                else -> TosWebView((state as Success).config.links.termsOfService.inApp)
            }
        )
    }
}
