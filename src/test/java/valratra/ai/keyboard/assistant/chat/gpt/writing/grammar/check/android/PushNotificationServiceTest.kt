/*
 * Runs the splash flow on the app's view models and waits until the stored login has a non-empty
 * hashId. It then gives a new token to a Robolectric-built PushNotificationService and waits for
 * the AI server rule to record it. single() also fails if more than one token was stored.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ai.AiServerRule
import testing.awaitMain

/** C13: a new push token of a registered user reaches the ai.server. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    @get:Rule
    val ai = AiServerRule()

    @Test
    fun newTokenOfARegisteredUserReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val preferences = app.appComponent.createRepository()
        AppViewModels(app).splash()
        // The token is sent only after hashId is set, so the user is already registered when
        // onNewToken runs.
        awaitMain { runBlocking { preferences.userPreferences.data.first().login.hashId.isNotEmpty() } }

        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onNewToken("push-token-1")
        awaitMain { ai.server.pushTokens.containsValue("push-token-1") }
        assertEquals("push-token-1", ai.server.pushTokens.values.single())
    }
}
