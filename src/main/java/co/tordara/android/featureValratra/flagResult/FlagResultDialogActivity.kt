/*
 * Shows a Compose dialog screen for one session, whose id is read from the launching intent.
 */
package co.tordara.android.featureValratra.flagResult

import android.os.Bundle
import androidx.activity.compose.setContent
import com.syremex.keyboard.sdk.callbacks.HiltBaseActivity

class FlagResultDialogActivity : HiltBaseActivity(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the SESSION_ID_KEY extra is missing, this throws, so the screen is never built
        // without a session id.
        val sessionId = intent.getStringExtra("SESSION_ID_KEY")
            ?: throw Exception("SessionId is null")

        setContent {
            FlagResultDialogScreen(sessionId = sessionId, activity = this@FlagResultDialogActivity)
        }
    }
}
