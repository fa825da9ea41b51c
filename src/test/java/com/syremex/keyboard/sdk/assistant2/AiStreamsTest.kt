/*
 * Exercises the AI network layer against a local AiServer. Retrofit's ApiService handles the plain
 * calls, and MessagingTransport with its stream producers handles the streamed ones. Before each
 * test the server's URL is set as ServerAddress.PROPERTY and ServerAddress.applyTo configures the
 * OkHttp builder; the tests rely on that to reach the local server. The property is cleared
 * afterwards. The same builder and Json feed both ApiService and NetworkClient, so plain and
 * streaming calls reach the same server and use up the same daily allowance.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.network.FlagRequest
import com.syremex.keyboard.sdk.network.NetworkImproveRequest
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.valratra.ReplyResponse
import com.syremex.keyboard.sdk.valratra.WriteResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ai.AiServer

/** The AI calls through the network layer, its stream sources and the SSE reader, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiStreamsTest {
    private lateinit var server: AiServer
    private lateinit var api: ApiService
    private lateinit var transport: MessagingTransport

    @Before
    fun start() {
        // The server allows six free requests a day, which the limit test uses up.
        server = AiServer(freeDailyRequests = 6).start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        // ignoreUnknownKeys lets responses carry fields the response classes do not declare.
        val json = Json { ignoreUnknownKeys = true }
        val builder = OkHttpClient.Builder()
        ServerAddress.applyTo(builder)
        // Retrofit requires a base URL, though the requests reach the local server through
        // ServerAddress's configuration of the builder.
        api = Retrofit.Builder().baseUrl("https://keyboard-backend.example/").client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(ApiService::class.java)
        transport = MessagingTransport(Dispatchers.IO, NetworkClient(json, builder, api), json)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun askStreamsAnAnswerBuiltFromTheQuestion() = runBlocking {
        // flow { } hands the producer a FlowCollector, so each event it emits is gathered by
        // toList until the stream ends.
        val events = flow { AskStreamProducer(transport, "how should I water tomatoes", "").invoke(this) }
            .toList().map { it as WriteResponse }
        assertEquals("start", events.first().type)
        assertEquals("end", events.last().type)
        // Only "streaming" chunks carry answer text; joined, they should contain the question's
        // key word.
        val answer = events.filter { it.type == "streaming" }.joinToString("") { it.value.orEmpty() }
        assertTrue(answer, answer.contains("tomatoes"))
        // The start event carries metadata with a non-empty message id.
        assertTrue(events.first().meta!!.msgId!!.isNotEmpty())
    }

    @Test
    fun replyStreamsFiveRepliesToTheMessage() = runBlocking {
        val events = flow { ReplyStreamSource(transport, "Are we still meeting for lunch tomorrow?", null).invoke(this) }
            .toList().map { it as ReplyResponse }
        // Everything between the start and end markers counts as a reply.
        val replies = events.filter { it.type != "start" && it.type != "end" }
        assertEquals(5, replies.size)
        assertTrue(replies.all { it.value!!.isNotBlank() })
        assertTrue(replies.any { it.value!!.contains("tomorrow") || it.value!!.contains("meeting") })
    }

    @Test
    fun improveResultsAreComputedFromTheText() = runBlocking {
        // Local helper that wraps each improve call in its own runBlocking and returns the result
        // value, failing if it is null.
        fun improve(type: String, text: String, tone: String? = null) =
            runBlocking { api.improve(NetworkImproveRequest(text, type, tone)).value!! }
        // Capitalisation, the space before the comma and the closing period are all corrected in
        // "hello there ,i think so".
        assertEquals("Hello there, I think so.", improve("FIX_GRAMMAR", "hello there ,i think so"))
        // Summarize keeps only the first sentence.
        assertEquals("First part.", improve("SUMMARIZE", "first part. second part follows"))
        assertTrue(improve("EMOJIFY", "I love coffee").contains("☕"))
        // Nine words come back as three lines.
        assertEquals(3, improve("VERSIFY", "one two three four five six seven eight nine").lines().size)
        assertTrue(improve("CHANGE_TONE", "hey, thanks", "FORMAL").startsWith("Hello, thank you"))
    }

    @Test
    fun errorsCarryTitleMessageAndButtonActionAndTheLimitAsksForTheUpgrade() = runBlocking {
        // A blank text is rejected with an HttpException whose error body is JSON.
        val empty = runCatching { api.improve(NetworkImproveRequest("  ", "FIX_GRAMMAR")) }.exceptionOrNull() as HttpException
        val body = Json.parseToJsonElement(empty.response()!!.errorBody()!!.string()).jsonObject
        assertEquals(400, empty.code())
        assertEquals("retry", body["buttonAction"]!!.jsonPrimitive.content)
        assertTrue(body["title"]!!.jsonPrimitive.content.isNotEmpty() && body["message"] != null)
        // The rejected call did not count; six REPHRASE calls then use up the allowance of six, so
        // the ask stream that follows is over the limit.
        repeat(6) { api.improve(NetworkImproveRequest("text $it", "REPHRASE")) }
        val limit = runCatching {
            flow { AskStreamProducer(transport, "one more", "").invoke(this) }.toList()
        }.exceptionOrNull() as HttpException
        // Over the limit the server answers 429, with "subscription" as the button action.
        assertEquals(429, limit.code())
        val limitBody = Json.parseToJsonElement(limit.response()!!.errorBody()!!.string()).jsonObject
        assertEquals("subscription", limitBody["buttonAction"]!!.jsonPrimitive.content)
    }

    @Test
    fun aFlagReachesTheServer() = runBlocking {
        // The server records each flag it receives in flags.
        api.submitFlag(FlagRequest("session-7", "wrong", "made up a date"))
        assertEquals("session-7", server.flags.single()["session_id"]!!.jsonPrimitive.content)
    }
}
