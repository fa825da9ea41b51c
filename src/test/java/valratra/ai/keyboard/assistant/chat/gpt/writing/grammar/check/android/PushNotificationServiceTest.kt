package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.net.ServerAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServer

/** C13: a new push token of a registered user reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    private lateinit var server: AiServer

    @Before
    fun start() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.INTERNET)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    private fun awaitMain(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun newTokenOfARegisteredUserReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val preferences = app.appComponent.createRepository()
        AppViewModels(app).splash()
        awaitMain { runBlocking { preferences.userPreferences.data.first().login.hashId.isNotEmpty() } }

        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onNewToken("push-token-1")
        awaitMain { server.pushTokens.containsValue("push-token-1") }
        assertEquals("push-token-1", server.pushTokens.values.single())
    }
}
