package co.tordara.android.feature.askAi

import android.os.Looper
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.askai.ui.Feedback
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.assistant2.NetworkContext
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.usecase.AskUseCase
import com.syremex.keyboard.sdk.usecase.NetworkUseCase
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ai.AiServer

/**
 * The Ask AI chat against the AI server stand-in (job C11). Pending: it moves to src/test/java once
 * AiActionHandler (kind 10) and QueryCollector are in the build, with the SCREENS lines of pom.xml.
 */
@RunWith(RobolectricTestRunner::class)
class AskAiViewModelTest {
    private lateinit var server: AiServer
    private lateinit var viewModel: AskAiViewModel

    @Before
    fun start() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        val json = Json { ignoreUnknownKeys = true }
        val builder = OkHttpClient.Builder().also { ServerAddress.applyTo(it) }
        val api = Retrofit.Builder().baseUrl("https://keyboard-backend.example/").client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(ApiService::class.java)
        val network = NetworkClient(json, builder, api)
        viewModel = AskAiViewModel(
            AskUseCase(MessagingTransport(Dispatchers.IO, network, json)),
            NetworkUseCase(NetworkContext(Dispatchers.IO, network)),
        )
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > deadline) fail("gave up waiting; state ${viewModel.state.value}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun ask(question: String): UiState {
        val size = (viewModel.state.value as UiState).chat.size
        viewModel.handleEvents(SendMsg(question))
        await {
            val state = viewModel.state.value as UiState
            state.chat.size == size + 2 && state.isReceiving == -1 && state.isStable
        }
        return viewModel.state.value as UiState
    }

    @Test
    fun twoQuestionsStreamTwoAnswersAndTheirRatingsReachTheServer() {
        ask("how should I water tomatoes")
        val chat = ask("when should I plant garlic").chat
        assertEquals(listOf(false, true, false, true), chat.map { it.isAi })
        assertEquals("how should I water tomatoes", chat[0].value)
        assertTrue(chat[1].value, chat[1].value!!.contains("tomatoes"))
        assertTrue(chat[3].value, chat[3].value!!.contains("garlic"))
        // The second question continues the first one's session.
        assertEquals(chat[1].meta!!.id, chat[3].meta!!.id)

        viewModel.handleEvents(Feedback(chat[1].meta!!.msgId!!, "good"))
        viewModel.handleEvents(Feedback(chat[3].meta!!.msgId!!, "bad"))
        await { server.feedback.size == 2 }
        val rated = server.feedback.associate { it["message_id"]!!.jsonPrimitive.content to it["rating"]!!.jsonPrimitive.content }
        assertEquals(mapOf(chat[1].meta!!.msgId to "good", chat[3].meta!!.msgId to "bad"), rated)
    }
}
