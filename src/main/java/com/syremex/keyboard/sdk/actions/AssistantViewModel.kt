package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.ai.ToneCategory
import com.syremex.keyboard.sdk.assistant.AskAiData
import com.syremex.keyboard.sdk.assistant.ChangeToneCategory
import com.syremex.keyboard.sdk.assistant.ImproveCategory

class AssistantViewModel : com.syremex.keyboard.sdk.j5.w0() {

    lateinit var contextHelper: com.syremex.keyboard.sdk.t.u

    lateinit var prefs: com.syremex.keyboard.sdk.xh.d

    lateinit var repository: com.syremex.keyboard.sdk.zl.a

    lateinit var toneSource: com.syremex.keyboard.sdk.tj.o

    @JvmField
    val summaryFlow = com.syremex.keyboard.sdk.gf.n0.F(null)

    @JvmField
    val inputFlow = com.syremex.keyboard.sdk.gf.n0.F(null)

    @JvmField
    val inputFlowReadOnly = com.syremex.keyboard.sdk.yp.n0(inputFlow)

    @JvmField
    val resultFlow = com.syremex.keyboard.sdk.gf.n0.F(null)

    @JvmField
    val resultFlowReadOnly = com.syremex.keyboard.sdk.yp.n0(resultFlow)

    @JvmField
    val selectedTypeFlow = com.syremex.keyboard.sdk.gf.n0.F(null)

    @JvmField
    var currentJob = com.syremex.keyboard.sdk.pk.a.f()

    /**
     * Type-0 entries carry prompt text. A type-1 entry with empty text sits between each pair,
     * giving nine items that start and end with type 0.
     */
    @JvmField
    var sampleItems = com.syremex.keyboard.sdk.xo.x.f(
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
     * This order is the order the improve menu shows, because the list is handed to the adapter as
     * is.
     */
    @JvmField
    var actionItems = com.syremex.keyboard.sdk.xo.x.f(
        ImproveCategory("Fix Grammar", AiAction.FIX_GRAMMAR),
        ImproveCategory("Change Tone", AiAction.CHANGE_TONE),
        ImproveCategory("Rephrase", AiAction.REPHRASE),
        ImproveCategory("Continue", AiAction.CONTINUE),
        ImproveCategory("Summarize", AiAction.SUMMARIZE),
        ImproveCategory("Emojify", AiAction.EMOJIFY),
        ImproveCategory("Versify", AiAction.VERSIFY)
    )

    @JvmField
    var toneItems = com.syremex.keyboard.sdk.xo.x.f(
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
     * Returns at once and does the work in SubmitInputTask, launched through k0. Nothing here
     * cancels a task that is already running, so repeated calls can overlap.
     */
    fun submitInput(input: String, askaiVerb: String?) {
        com.syremex.keyboard.sdk.pk.a.k0(
            com.syremex.keyboard.sdk.mk.a.X(this),
            null,
            null,
            SubmitInputTask(this, input, askaiVerb, null),
            3
        )
    }

    fun clearResult() {
        com.syremex.keyboard.sdk.pk.a.k0(
            com.syremex.keyboard.sdk.mk.a.X(this),
            null,
            null,
            ClearResultTask(this, null),
            3
        )
    }

    /**
     * Every call builds a new TypeFilterFlow over a fresh wrap of selectedTypeFlow. Callers should
     * keep the result rather than call this again.
     */
    fun createTypeState(type: AiAction): TypeFilterFlow {
        val source = com.syremex.keyboard.sdk.yp.n0(selectedTypeFlow)
        return TypeFilterFlow(source, 0, type)
    }

    fun requestAction(input: String, askaiVerb: String?) {
        com.syremex.keyboard.sdk.pk.a.k0(
            com.syremex.keyboard.sdk.mk.a.X(this),
            null,
            null,
            RequestActionTask(this, input, askaiVerb, null),
            3
        )
    }
}
