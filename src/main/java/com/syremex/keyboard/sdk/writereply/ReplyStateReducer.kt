/*
 * Computes the next UiCommand from one result and an operation code, and is passed to setState as
 * the update function. Codes 0 and 3 turn an error into Failure. Codes 1 and 4 open an empty
 * Success that carries the response id. Any other code appends the chunk text to the Success
 * already in place.
 */
package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.valratra.WriteResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult

/**
 * value must match the code: an ErrorResult for 0 and 3, and otherwise a SuccessResult holding a
 * WriteResponse; a mismatch throws ClassCastException.
 */
internal class ReplyStateReducer(val value: AskAiResultState, val type: Int) : (UiCommand) -> UiCommand {

    fun reduceState(state: UiCommand): UiCommand = when (type) {
        0,3 -> Failure(value as ErrorResult)
        1,4 -> {
            val data = value as SuccessResult
            val meta = (data.data as WriteResponse).meta
            // The text starts empty. The id is meta.id, or an empty string when meta or id is
            // null.
            Success("", meta?.id ?: "")
        }
        else -> {
            // Appending needs a Success already in place, so a streaming chunk that
            // arrives before "start" throws ClassCastException.
            val current = state as Success
            val data = value as SuccessResult
            val response = data.data as WriteResponse
            // For example, Success("Hel", id) and a chunk value of "lo" give Success("Hello", id),
            // with the id kept.
            current.copy(
                data = current.data + response.value
            )
        }
    }

    /**
     * invoke delegates, so an instance can be passed directly wherever a (UiCommand) -> UiCommand
     * is expected.
     */
    override fun invoke(state: UiCommand): UiCommand = reduceState(state)

}
