package com.syremex.keyboard.sdk.di

import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorEmitter
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import retrofit2.HttpException

/**
 * A request's values as result states: ReadingState first, then a SuccessResult per value; a
 * failure ends it with an ErrorResult. A server error's body {title, message, buttonTitle,
 * buttonAction} becomes the error's text and button.
 */
fun <T> Flow<T>.asResult(): Flow<AskAiResultState> =
    map<T, AskAiResultState> { SuccessResult(it) }
        .onStart { ErrorEmitter() }
        .catch { emit(it.toErrorResult()) }

fun Throwable.toErrorResult(): ErrorResult {
    val body = (this as? HttpException)?.response()?.errorBody()?.string()
    val fields = body?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
    fun field(name: String) = (fields?.get(name) as? JsonPrimitive)?.contentOrNull
    return ErrorResult(
        (this as? HttpException)?.code(),
        this,
        field("title") ?: "Something went wrong",
        field("message") ?: (message ?: "The request failed. Please try again."),
        field("buttonTitle") ?: "Retry",
        field("buttonAction") ?: "retry",
    )
}
