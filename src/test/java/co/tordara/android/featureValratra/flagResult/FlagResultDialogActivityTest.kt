/*
 * Opens the flag dialog activity from the intent that KeyboardUtils.openFlagResult starts, then
 * drives it by clicking visible texts. AiServerRule provides the server whose recorded flags and
 * stop() the tests use. The first test checks the confirm, send and close path. The second stops
 * the server before Yes is clicked to reach the failure text and Retry. Results arrive
 * asynchronously, so awaitMain is used after each click.
 */
package co.tordara.android.featureValratra.flagResult

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.functions2.KeyboardUtils
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule
import testing.awaitMain
import testing.click
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** A5: the flag dialog the keyboard opens asks first; Yes sends the session's flag and reports it sent, Ok closes. */
@RunWith(RobolectricTestRunner::class)
class FlagResultDialogActivityTest {
    @get:Rule
    val ai = AiServerRule()

    @Test
    fun yesSendsTheFlagAndOkCloses() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        KeyboardUtils.openFlagResult(app, "session-7")
        // openFlagResult only starts an activity; the captured intent is then used to build the
        // dialog activity, so the session id reaches it through that intent.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FlagResultDialogActivity::class.java, intent).setup().get()
        // Idling lets the dialog render its first question before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.texts().toString(), "Are you sure you want to flag this session?" in activity.texts())

        activity.click("Yes")
        awaitMain { "Report submitted successfully!" in activity.texts() }
        // Exactly one flag must have reached the server, and its session_id field must match the
        // id passed in.
        assertEquals("session-7", ai.server.flags.single()["session_id"]!!.jsonPrimitive.content)
        activity.click("Ok")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedFlagShowsTheMessageAndRetry() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        KeyboardUtils.openFlagResult(app, "session-8")
        val activity = Robolectric.buildActivity(FlagResultDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The server is stopped after the activity is up, so only the request sent on Yes fails.
        ai.server.stop()

        activity.click("Yes")
        awaitMain { "Retry" in activity.texts() }
        // The failure text is matched by prefix, so any further detail after it does not affect
        // the check.
        assertTrue(activity.texts().toString(), activity.texts().any { it.startsWith("Failed to report the session.") })
    }
}
