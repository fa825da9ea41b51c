package com.syremex.keyboard.sdk.net

import android.util.Log
import okhttp3.Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SseStreamReader(private val source: Response) {


    /**
     * Lines collect until a blank line, then the event is emitted. Each line keeps a trailing
     * newline. A null body yields an empty flow. A final event without a closing blank line is
     * never emitted.
     */
    fun readEvents(): Flow<String> = flow {
        val responseBody = source.body ?: return@flow

        val reader = responseBody.source()
        val eventBuilder = StringBuilder()

        while (true) {
            val line = reader.readUtf8Line() ?: break

            when {
                // Empty line signals the end of an event
                line.isBlank() -> {
                    // Consecutive blank lines emit nothing.
                    if (eventBuilder.isNotEmpty()) {
                        // Process complete event

                        val response = eventBuilder.toString().removePrefix("data: ")
                        Log.d("SSE Event Response", response)
                        // Every event waits 50 ms before emission.
                        delay(50)
                        // Emit the complete event to flow
                        emit(response)
                        // Reset for the next event
                        eventBuilder.setLength(0)
                    }
                }
                // Add line to event builder
                else -> {
                    eventBuilder.append(line).append("\n")
                }
            }
        }
    }
}
