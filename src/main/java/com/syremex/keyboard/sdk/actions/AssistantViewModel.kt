/*
 * Keeps the assistant panel's state in state flows and starts its writing and reply requests in
 * viewModelScope. The use case and repository fields are lateinit, so they must be assigned before
 * submitInput or requestAction reads them; reading one unassigned throws
 * UninitializedPropertyAccessException. submitInput hands its work to WriteCoroutine, and
 * requestAction streams replies through ReplyStreamSource and a ForwardingCollector. cancel acts
 * on currentJob, and resetState also clears selectedTypeFlow, which createTypeState passes
 * read-only to each TypeFilterFlow it builds.
 */
package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.ai.ToneCategory
import com.syremex.keyboard.sdk.assistant.AskAiData
import com.syremex.keyboard.sdk.assistant.ChangeToneCategory
import com.syremex.keyboard.sdk.assistant.ImproveCategory
import com.syremex.keyboard.sdk.assistant2.ReplyStreamSource
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.repository.RemoteRepository
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.usecase.ReplyUseCase
import com.syremex.keyboard.sdk.usecase.WriteUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AssistantViewModel : ViewModel() {

    lateinit var getWriteUseCase: WriteUseCase

    lateinit var getReplyUseCase: ReplyUseCase

    lateinit var getImproveUseCase: RemoteRepository

    lateinit var userDataRepository: UserDataRepository

    @JvmField
    val summaryFlow = MutableStateFlow<Any?>(null)

    @JvmField
    val isEndIconClicked = MutableStateFlow<Boolean?>(null)

    @JvmField
    val inputFlow = MutableStateFlow<AskAiResultState?>(null)

    /**
     * Read-only view of inputFlow: it has no setter, but it shows every value written to
     * inputFlow.
     */
    @JvmField
    val inputFlowReadOnly = inputFlow.asStateFlow()

    @JvmField
    val resultFlow = MutableStateFlow<AskAiResultState?>(null)

    /**
     * The same kind of read-only view for resultFlow; clearResult sets both flows back to null.
     */
    @JvmField
    val resultFlowReadOnly = resultFlow.asStateFlow()

    @JvmField
    val selectedTypeFlow = MutableStateFlow<Pair<AskAiResultState, String>?>(null)

    /**
     * Starts as a fresh Job with nothing attached, so cancel() works even before any request job
     * has been stored here.
     */
    @JvmField
    var currentJob: Job = Job()

    /**
     * Nine entries that alternate a text of type 0 with an empty text of type 1, starting and
     * ending with a text.
     */
    @JvmField
    var sampleItems: List<AskAiData> = mutableListOf(
        AskAiData("hello", 0),
        AskAiData("", 1),
        AskAiData("how are you", 0),
        AskAiData("", 1),
        AskAiData("Coworkers birthday wish", 0),
        AskAiData("", 1),
        AskAiData("Politely end the conversation", 0),
        AskAiData("", 1),
        AskAiData("Coworkers conversation", 0)
    )

    /**
     * Seven labels, each paired with its AiAction; KeyboardServiceValueCallback submits this list
     * to the Improve menu adapter.
     */
    @JvmField
    var actionItems: List<ImproveCategory> = mutableListOf(
        ImproveCategory("Fix Grammar", AiAction.FIX_GRAMMAR),
        ImproveCategory("Change Tone", AiAction.CHANGE_TONE),
        ImproveCategory("Rephrase", AiAction.REPHRASE),
        ImproveCategory("Continue", AiAction.CONTINUE),
        ImproveCategory("Summarize", AiAction.SUMMARIZE),
        ImproveCategory("Emojify", AiAction.EMOJIFY),
        ImproveCategory("Versify", AiAction.VERSIFY)
    )

    /**
     * Ten display labels, each paired with its ToneCategory in the same order.
     */
    @JvmField
    var toneItems: List<ChangeToneCategory> = mutableListOf(
        ChangeToneCategory("Casual", ToneCategory.CASUAL),
        ChangeToneCategory("Formal", ToneCategory.FORMAL),
        ChangeToneCategory("Friendly", ToneCategory.FRIENDLY),
        ChangeToneCategory("Calm", ToneCategory.CALM),
        ChangeToneCategory("Enthusiastic", ToneCategory.ENTHUSIASTIC),
        ChangeToneCategory("Sincere", ToneCategory.SINCERE),
        ChangeToneCategory("Respectful", ToneCategory.RESPECTFUL),
        ChangeToneCategory("Exciting", ToneCategory.EXCITING),
        ChangeToneCategory("Serious", ToneCategory.SERIOUS),
        ChangeToneCategory("Optimistic", ToneCategory.OPTIMISTIC)
    )

    /**
     * Returns at once and streams the answer in WriteCoroutine, launched in the view model's
     * scope. Nothing here cancels a task that is already running, so repeated calls can overlap.
     */
    fun submitInput(input: String, askaiVerb: String?) {
        viewModelScope.launch { WriteCoroutine(this@AssistantViewModel, input, askaiVerb)(this) }
    }

    /** Cancels the running Improve request. */
    fun cancel() {
        currentJob.cancel()
    }

    /** Cancels the running Improve request and drops its result, before the request is sent again. */
    fun resetState() {
        cancel()
        selectedTypeFlow.value = null
    }

    /**
     * Clears asynchronously: both values become null only once the launched coroutine runs, the
     * result first and then the input. emit on a MutableStateFlow does not suspend.
     */
    fun clearResult() {
        viewModelScope.launch {
            resultFlow.emit(null)
            inputFlow.emit(null)
        }
    }

    /**
     * Each call builds a new TypeFilterFlow over the same selectedTypeFlow, with 0 and the given
     * action as its other arguments, so all of them read the one flow that resetState sets to
     * null.
     */
    fun createTypeState(type: AiAction): TypeFilterFlow {
        val source = selectedTypeFlow.asStateFlow()
        return TypeFilterFlow(source, 0, type)
    }

    /** Streams replies to [input] (the copied message) into resultFlow. */
    fun requestAction(input: String, askaiVerb: String?) {
        viewModelScope.launch {
            // flowOn moves ReplyStreamSource onto the transport's dispatcher, while asResult and
            // collection stay in viewModelScope's context. The launched job is not stored in
            // currentJob, so it ends when the stream completes or fails, or when viewModelScope is
            // cleared.
            val transport = getReplyUseCase.transport
            flow { ReplyStreamSource(transport, input, askaiVerb)(this) }.flowOn(transport.dispatcher).asResult()
                // resultFlow holds only its newest state: each reply waits until the reply panel's
                // collector (on the main thread) has taken it, before the next one replaces it.
                .collect(ForwardingCollector(FlowCollector { yield() }, this@AssistantViewModel, 1))
        }
    }
}
