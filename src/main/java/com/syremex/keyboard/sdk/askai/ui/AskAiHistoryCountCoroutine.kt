package com.syremex.keyboard.sdk.askai.ui

// Scrolls the chat list to its last item.
class AskAiHistoryCountCoroutine(
    @JvmField val scope: com.syremex.keyboard.sdk.m0.c0,
    @JvmField val state: UiState,
    completion: com.syremex.keyboard.sdk.ap.a?,
) : com.syremex.keyboard.sdk.cp.j(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: com.syremex.keyboard.sdk.ap.a): com.syremex.keyboard.sdk.ap.a =
        AskAiHistoryCountCoroutine(scope, state, completion)

    override fun invoke(coroutineScope: Any?, completion: Any?): Any? =
        (create(coroutineScope, completion as com.syremex.keyboard.sdk.ap.a) as AskAiHistoryCountCoroutine).invokeSuspend(Unit)

    /**
     * label 0 reads the chat size and calls scope.g. label 1 only checks the resumed result, and
     * any other label throws. label is set to 1 before the call so that a resume lands in branch
     * 1.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.syremex.keyboard.sdk.wo.r.b(result)
                // The size is read once at start, so chat items added afterwards are not
                // reflected. An empty chat passes 0.
                val size = state.chat.size
                label = 1
                if (scope.g(size, 0, this) === suspended) {
                    return suspended
                }
            }

            1 -> com.syremex.keyboard.sdk.wo.r.b(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
