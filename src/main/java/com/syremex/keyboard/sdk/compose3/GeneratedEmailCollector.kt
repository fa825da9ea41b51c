package com.syremex.keyboard.sdk.compose3

import com.syremex.keyboard.sdk.compose4.EmailSource
import com.syremex.keyboard.sdk.sourceutils.collectRemaining
import kotlinx.coroutines.CoroutineScope

class GeneratedEmailCollector(private val source: EmailSource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Subtracting the current position keeps position plus the distance at Int.MAX_VALUE or below, so
        // the sum cannot overflow while the position is not negative.
        source.collectRemaining(Int.MAX_VALUE - source.value)
    }
}
