/*
 * Drives the keyboard's AI view model against a local AI server from the JUnit rule. Its write,
 * reply and improve use cases are wired to real transports and repositories on the IO dispatcher.
 * A helper records every value a state flow emits into a synchronized list on an unconfined scope,
 * so values emitted from IO threads are captured as they happen. Ask and improve calls run their
 * coroutine classes directly inside runBlocking and finish before the assertions. The reply path
 * goes through requestAction, so the test advances the main looper until the final "end" event
 * arrives.
 */
package com.syremex.keyboard.sdk.actions

import android.os.Looper
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.repository.ImproveRepository
import com.syremex.keyboard.sdk.repository.RemoteRepository
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.usecase.ReplyUseCase
import com.syremex.keyboard.sdk.usecase.WriteUseCase
import com.syremex.keyboard.sdk.valratra.ImproveResponse
import com.syremex.keyboard.sdk.valratra.ReplyResponse
import com.syremex.keyboard.sdk.valratra.WriteResponse
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule

/** The keyboard's AI view model on its use cases, streams and Improve calls, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AssistantViewModelTest {
    /**
     * Starts the AI server around each test and supplies its JSON configuration and a network
     * client pointed at it.
     */
    @get:Rule
    val ai = AiServerRule()
    private lateinit var vm: AssistantViewModel

    @Before
    fun start() {
        val json = ai.json
        val network = ai.networkClient()
        // The use cases are assigned after construction, so they must be set before any action is
        // requested.
        vm = AssistantViewModel().apply {
            getWriteUseCase = WriteUseCase(MessagingTransport(Dispatchers.IO, network, json))
            getReplyUseCase = ReplyUseCase(MessagingTransport(Dispatchers.IO, network, json))
            getImproveUseCase = RemoteRepository(ImproveRepository(Dispatchers.IO, network))
        }
    }

    /**
     * Returns the live list together with the collecting scope; callers cancel that scope when
     * done so the collector stops.
     */
    private fun record(flow: kotlinx.coroutines.flow.Flow<AskAiResultState?>): Pair<MutableList<AskAiResultState?>, CoroutineScope> {
        // Synchronized because values can be appended from whichever thread emits, since the
        // unconfined dispatcher runs the collector on the emitter's thread.
        val seen = java.util.Collections.synchronizedList(mutableListOf<AskAiResultState?>())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { flow.collect { seen += it } }
        return seen to scope
    }

    @Test(timeout = 60_000)
    fun askStreamsTheAnswerIntoTheInputFlow() = runBlocking {
        val (seen, scope) = record(vm.inputFlow)
        // Invoking the coroutine with this runBlocking scope runs the whole stream to completion
        // before the assertions.
        WriteCoroutine(vm, "how do plants grow", null)(this)
        scope.cancel()
        // The reading state is expected as the second recorded value, right after whatever the
        // flow emitted first.
        assertEquals(ReadingState, seen[1])
        val events = seen.filterIsInstance<SuccessResult>().map { it.data as WriteResponse }
        assertEquals("start", events.first().type)
        assertEquals("end", events.last().type)
        // The streamed chunks, joined, should echo a word from the question.
        assertTrue(events.joinToString("") { it.value.orEmpty() }.contains("plants"))
    }

    @Test(timeout = 60_000)
    fun replyStreamsFiveRepliesIntoTheResultFlow() {
        val (seen, scope) = record(vm.resultFlow)
        vm.requestAction("Can you send me the report by Friday?", null)
        val last = { (seen.lastOrNull() as? SuccessResult)?.data as? ReplyResponse }
        // Each pass advances main-looper time by 50 ms; the test's 60-second timeout ends the wait
        // if "end" never comes.
        while (last()?.type != "end") shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        scope.cancel()
        // Only events of type "reply" count, so the start and end markers are dropped.
        val replies = seen.filterIsInstance<SuccessResult>().map { it.data as ReplyResponse }.filter { it.type == "reply" }
        assertEquals(5, replies.size)
        assertTrue(replies.any { it.value!!.contains("report") || it.value!!.contains("friday") })
    }

    @Test(timeout = 60_000)
    fun improveResultsReachOnlyTheirActionsObserver() = runBlocking {
        ImproveTextCoroutine(vm, "hello world  i am here", AiAction.FIX_GRAMMAR.value, null)(this)
        // createTypeState yields a pair of the result state and the action name for the requested
        // action.
        val (state, type) = vm.createTypeState(AiAction.FIX_GRAMMAR).first() as Pair<*, *>
        assertEquals("FIX_GRAMMAR", type)
        assertEquals("Hello world I am here.", ((state as SuccessResult).data as ImproveResponse).value)
        // The REPHRASE observer must emit nothing within 300 ms, so withTimeoutOrNull returns
        // null.
        assertNull(withTimeoutOrNull(300) { vm.createTypeState(AiAction.REPHRASE).first() })
    }

    @Test(timeout = 60_000)
    fun anEmptyFieldGivesTheServersErrorWithItsButton() = runBlocking {
        ImproveTextCoroutine(vm, "", AiAction.SUMMARIZE.value, null)(this)
        // The empty text's error ends up as the first component of selectedTypeFlow's value.
        val error = vm.selectedTypeFlow.value!!.first as ErrorResult
        assertEquals(400, error.code)
        // The error keeps the server's button action, here "retry".
        assertEquals("retry", error.buttonAction)
        assertTrue(error.title.isNotEmpty() && error.message.isNotEmpty())
    }
}
