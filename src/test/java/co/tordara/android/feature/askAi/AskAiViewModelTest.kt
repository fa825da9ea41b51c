/*
 * Tests AskAiViewModel against a local AI server, with the network stack built by hand from
 * Retrofit, OkHttp and kotlinx serialization. Events go in through handleEvents. Results come back
 * as the state flow, which awaitChat polls, and as one-shot effects, which nextEffect collects on
 * a background coroutine while the test thread keeps idling the main looper. The chat test then
 * renders AskAiScreen in a ComponentActivity and works it through unmerged Compose semantics
 * nodes, including a pop-up menu found among all window roots. The Choreographer is paused, so
 * frames arrive only as the looper clock is advanced.
 */
package co.tordara.android.feature.askAi

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.askai.ui.Error
import com.syremex.keyboard.sdk.askai.ui.ErrorDialog
import com.syremex.keyboard.sdk.askai.ui.Feedback
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.assistant2.NetworkContext
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.usecase.AskUseCase
import com.syremex.keyboard.sdk.usecase.NetworkUseCase
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ai.AiServer

/**
 * The Ask AI chat streamed by the AI server stand-in into the chat state (job C11).
 */
@RunWith(RobolectricTestRunner::class)
class AskAiViewModelTest {
    private lateinit var server: AiServer
    private lateinit var viewModel: AskAiViewModel

    @Before
    fun start() {
        // Frames come as the clock advances: the drop-down's pop-up asks for one every frame.
        ShadowChoreographer.setPaused(true)
        // The server starts first because its URL feeds the system property, which is set before
        // ServerAddress.applyTo configures the builder.
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        // Fields in the server's JSON that the models lack are skipped instead of failing the
        // decode.
        val json = Json { ignoreUnknownKeys = true }
        val builder = OkHttpClient.Builder().also { ServerAddress.applyTo(it) }
        // Retrofit's client and NetworkClient share the one builder that ServerAddress has
        // configured.
        val api = Retrofit.Builder().baseUrl("https://keyboard-backend.example/").client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(ApiService::class.java)
        val client = NetworkClient(json, builder, api)
        // Both use cases run on Dispatchers.IO over the same NetworkClient and Json.
        viewModel = AskAiViewModel(
            AskUseCase(MessagingTransport(Dispatchers.IO, client, json)),
            NetworkUseCase(NetworkContext(Dispatchers.IO, client)),
        )
    }

    @After
    fun stop() {
        server.stop()
        // The property is JVM-wide, so it is cleared to keep this server's address out of later
        // tests.
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /** Waits until the chat holds [size] messages and the last answer has ended. */
    private fun awaitChat(size: Int): UiState {
        // Each pass advances the main looper by 100 ms, then sleeps 10 ms of real time for the IO
        // threads, up to a 10-second limit.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val state = viewModel.state.value as UiState
            // Both conditions must hold. For example, after the first SendMsg the chat needs size
            // 2 (question and answer) with the answer finished.
            if (state.isStable && state.chat.size == size) return state
            // The failure message carries the last state seen, to show where the chat stopped.
            if (System.currentTimeMillis() > deadline) fail("chat stayed $state")
            Thread.sleep(10)
        }
    }

    /** The next effect the view model sends (toasts, dialogs). */
    private fun nextEffect(): UiEvent {
        val effect = CompletableDeferred<UiEvent>()
        // Collection runs on Default rather than on this thread, which has to keep idling the main
        // looper; first() takes one effect and then stops collecting.
        CoroutineScope(Dispatchers.Default).launch { effect.complete(viewModel.effects.first()) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!effect.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > deadline) fail("no effect")
            Thread.sleep(10)
        }
        // The deferred is already complete by now, so runBlocking returns at once.
        return runBlocking { effect.await() }
    }

    @Test
    fun twoQuestionsStreamTwoAnswersThatCanBeRatedCopiedAndShared() {
        viewModel.handleEvents(SendMsg("How do I plant tomatoes?"))
        val first = awaitChat(2)
        // The question comes first and the answer second, which isAi marks as false and then true.
        assertEquals(listOf(false, true), first.chat.map { it.isAi })
        assertTrue(first.chat[1].value!!, first.chat[1].value!!.contains("tomatoes"))
        // The id is taken after the first answer and must reappear in the second answer's meta.
        val session = viewModel.responseId!!

        viewModel.handleEvents(SendMsg("And how often should I water them?"))
        // Size 4 means two questions and two answers.
        val second = awaitChat(4)
        assertEquals("And how often should I water them?", second.chat[2].value)
        val answer = second.chat[3]
        assertTrue(answer.value!!, answer.value!!.contains("water"))
        // The second question continued the chat's session.
        assertEquals(session, answer.meta!!.id)

        // A long press on the answer's row opens its drop-down, whose "Good response" rates it.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen gets the second state, a no-op for its second parameter, and handleEvents, so
        // UI actions reach the view model.
        screen.setContent { AskAiScreen(second, {}, viewModel::handleEvents) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The unmerged tree keeps each Text node separate, so a row can be matched by its own
        // text.
        val root = findRoot(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // nodes lists each node before its children, so last picks the latest match in that order,
        // which is a descendant rather than the root that also contains the text.
        longPress(screen.window.decorView, nodes(root).last { answer.value!!.trim() in texts(it).joinToString() })
        // The drop-down opens in its own window, outside the activity's decor view, so every
        // window root is searched.
        val menu = windows().firstNotNullOf { view -> findRoot(view)?.takeIf { "Good response" in texts(it.semanticsOwner.unmergedRootSemanticsNode) } }
        // The click action is invoked directly on the semantics node, with no touch involved.
        clickables(menu.semanticsOwner.unmergedRootSemanticsNode).last { "Good response" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The confirmation arrives as an Error effect whose text names the rating.
        assertEquals("Feedback \"good\" saved", (nextEffect() as Error).error)
        // The first answer is rated through the event alone, using its own message id.
        viewModel.handleEvents(Feedback(first.chat[1].meta!!.msgId!!, "bad"))
        assertEquals("Feedback \"bad\" saved", (nextEffect() as Error).error)
        // The server records ratings in order, and their JSON string values keep their quotes,
        // hence the trim.
        assertEquals(listOf("good", "bad"), server.feedback.map { it["rating"].toString().trim('"') })
        // The first rating belongs to the answer that was long-pressed, which is the second
        // answer.
        assertEquals(answer.meta!!.msgId, server.feedback[0]["message_id"].toString().trim('"'))

        // The answer's copy and share cards act in the screen's activity.
        val rows = findRoot(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        clickables(rows).last { "Copy" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer.value, clipboard.primaryClip!!.getItemAt(0).text.toString())
        clickables(rows).last { "Share" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Share starts a chooser, and the shared intent travels inside it as EXTRA_INTENT.
        val sent = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(answer.value, sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmptyQuestionShowsTheServersErrorAndEndsTheRequest() {
        viewModel.handleEvents(SendMsg(""))
        // The empty question is rejected with status 400 and the server's own message, shown as an
        // error dialog.
        val error = (nextEffect() as ErrorDialog).data
        assertEquals(400, error.code)
        assertEquals("Type some text first, then try again.", error.message)
        // The chat stays empty and stable, so the rejected question is not kept.
        awaitChat(0)
    }

    /**
     * This collects every Text value in the subtree, the node's own first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * This collects every node in the subtree that has an OnClick action, each parent before its
     * children.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** A finger held on the node's centre past the long-press timeout (which runs in real time). */
    private fun longPress(window: View, node: SemanticsNode) {
        // Bounds are in window coordinates, which matches dispatching on the decor view.
        val at = node.boundsInWindow.center
        val down = android.os.SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // Twenty rounds of 50 ms hold the finger for about one second of both real and looper
        // time.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The up event's time of down + 1000 matches the second spent holding.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Every window's root view: the activity's and its pop-ups'. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is a hidden class, so it is reached by reflection; getWindowViews
        // returns the root view of every window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        return global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
    }

    /**
     * Depth first, this returns the first RootForTest found, or null when the tree has none.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
