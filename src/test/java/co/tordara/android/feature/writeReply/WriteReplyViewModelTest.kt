/*
 * Runs the write/reply view model end to end against a locally started AiServer. start publishes
 * the server's URL as a system property and builds the Retrofit API, transport and use case from
 * one OkHttp builder. It also hands the view model a config decoded from AiServer.CONFIG. Each
 * test sends events through handleEvents and then polls the view model's state with await until an
 * Init, Success or Failure of the expected shape appears. stop shuts the server and removes the
 * property, so every test starts from a fresh server and view model.
 */
package co.tordara.android.feature.writeReply

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.compose3.GeneratedEmailAction
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.usecase.GetWriteReplyUseCase
import com.syremex.keyboard.sdk.datastore2.DataStoreConfig
import com.syremex.keyboard.sdk.mapper.toConfigResponse
import com.syremex.keyboard.sdk.writereply.Failure
import com.syremex.keyboard.sdk.writereply.Init
import com.syremex.keyboard.sdk.writereply.OnReGenerate
import com.syremex.keyboard.sdk.writereply.OnViewAction
import com.syremex.keyboard.sdk.writereply.ReplyApi
import com.syremex.keyboard.sdk.writereply.Success
import com.syremex.keyboard.sdk.writereply.SelectedOutputLanguage
import com.syremex.keyboard.sdk.writereply.SelectedPref
import com.syremex.keyboard.sdk.writereply.WriteApi
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ai.AiServer
import com.syremex.keyboard.sdk.net.ServerAddress

/** Write and reply e-mails streamed by the AI server stand-in into the write/reply store (job C12). */
@RunWith(RobolectricTestRunner::class)
class WriteReplyViewModelTest {
    private lateinit var server: AiServer
    private lateinit var viewModel: WriteReplyViewModel

    @Before
    fun start() {
        // start() returns the running server, so the URL read on the next line is already live.
        server = AiServer().start()
        // The property is set before any client builder exists and is cleared again in stop.
        System.setProperty(ServerAddress.PROPERTY, server.url)
        // Unknown keys are skipped, so fields the server sends that the models do not declare do
        // not fail decoding.
        val json = Json { ignoreUnknownKeys = true }
        // The same builder feeds both Retrofit here and NetworkClient below, so both clients go
        // through ServerAddress.applyTo.
        val builder = OkHttpClient.Builder().also { ServerAddress.applyTo(it) }
        val api = Retrofit.Builder().baseUrl("https://keyboard-backend.example/").client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(ApiService::class.java)
        // The server's config as the app stores it (DataStoreConfig) and reads it back.
        val config = json.decodeFromString(DataStoreConfig.serializer(), AiServer.CONFIG).toConfigResponse()
        // Only fetchData returns anything (the decoded config); the layout and user hash id
        // loaders return null.
        val userData = object : UserDataRepository {
            override suspend fun loadLayout(): Any? = null
            override suspend fun fetchData(): Any? = config
            override suspend fun loadUserHashId(): Any? = null
        }
        // Transport work runs on Dispatchers.IO, off the main looper, which is why await both
        // idles the looper and sleeps in real time.
        val transport = MessagingTransport(Dispatchers.IO, NetworkClient(json, builder, api), json)
        viewModel = WriteReplyViewModel(userData, GetWriteReplyUseCase(transport))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /**
     * Polls for up to 10 s of wall time. Each round advances the main looper by 100 ms so posted
     * work runs, then tests the current state and returns the first state that passes. The check
     * runs before the deadline test, so a state that matches in the last round still wins. On
     * timeout, the failure message carries the last state seen.
     */
    private fun await(check: (UiCommand) -> Boolean): UiCommand {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val state = viewModel.state.value
            if (check(state)) return state
            if (System.currentTimeMillis() > deadline) fail("state stayed $state")
            // The short real sleep gives the IO threads time between looper rounds.
            Thread.sleep(10)
        }
    }

    /**
     * Waits until the view model has loaded its config and shows the input state.
     */
    private fun input(): Init = await { it is Init } as Init

    @Test
    fun writeStreamsAnEmailFromTheInputWithTheChosenPreferencesAndRegenerates() {
        // The test needs the config to carry text preferences; the indexes below pick entries from
        // these server lists.
        val prefs = input().config.textPreferences!!
        // A text message (no greeting), short, friendly, in French.
        viewModel.handleEvents(SelectedPref(Triple(prefs.textType[1], prefs.textLength[0], prefs.writingTone[1])))
        viewModel.handleEvents(SelectedOutputLanguage(prefs.outputLanguage[1]))
        // Waiting for Init again confirms the language event landed in state before writing
        // starts.
        assertEquals("LANG_FR", input().language.type)
        viewModel.handleEvents(WriteApi("please send me the report by friday"))
        // A Success can appear while the text is still arriving, so the predicate waits for the
        // trimmed text to end with a period.
        val done = { s: UiCommand -> s is Success && s.data.trim().endsWith(".") }
        val first = await(done) as Success
        assertTrue(first.data, first.data.contains("report"))
        assertFalse(first.data, first.data.startsWith("Hello"))
        // The session id must be present because the flag action and the regeneration check below
        // both depend on it.
        assertTrue(first.sessionId.isNotEmpty())
        // Copy and flag act on the generated e-mail in the screen's activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Invoking the action object runs it at once; TYPE_COPY puts the e-mail text on the
        // activity's clipboard.
        GeneratedEmailAction(activity, first, GeneratedEmailAction.TYPE_COPY)()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(first.data, clipboard.primaryClip!!.getItemAt(0).text.toString())
        GeneratedEmailAction(activity, first, GeneratedEmailAction.TYPE_FLAG)()
        // Flagging starts an activity whose intent carries the session id under "SESSION_ID_KEY".
        assertEquals(first.sessionId, shadowOf(activity).nextStartedActivity.getStringExtra("SESSION_ID_KEY"))

        viewModel.handleEvents(OnReGenerate)
        // The first Success is still in state, so the wait also demands a different session id;
        // without that it would return the old result at once.
        val again = await { it is Success && it.sessionId != first.sessionId && done(it) } as Success
        // For the same request the server returns the same text, so regeneration differs only in
        // session id.
        assertEquals(first.data, again.data)

        // Back to the input: the preferences the e-mail was written with come back.
        viewModel.handleEvents(OnViewAction)
        // OnViewAction returns to Init with the French output language still selected.
        assertEquals("LANG_FR", (await { it is Init } as Init).language.type)
    }

    @Test
    fun replyAnswersAPastedEmail() {
        // Waits for the config to load before sending the reply request.
        input()
        viewModel.handleEvents(ReplyApi("Could you send the slides before the meeting?", "yes", "slides for the board meeting"))
        // A reply counts as finished only once its trimmed text ends with "Best regards", not at
        // the first streamed Success.
        val reply = await { it is Success && it.data.trim().endsWith("Best regards") } as Success
        assertTrue(reply.data, reply.data.startsWith("Hello,"))
        assertTrue(reply.data, reply.data.contains("slides"))
    }

    @Test
    fun anEmptyInputShowsTheServersError() {
        input()
        // An empty input is still sent to the server, and the server's error response is what the
        // test expects.
        viewModel.handleEvents(WriteApi(""))
        val error = (await { it is Failure } as Failure).error
        // The Failure carries the server's status code, user message and button action unchanged.
        assertEquals(400, error.code)
        assertEquals("Type some text first, then try again.", error.message)
        assertEquals("retry", error.buttonAction)
    }
}
