package com.syremex.keyboard.sdk.result

import com.syremex.keyboard.sdk.yp.h

/**
 * Despite its name, this passes ReadingState rather than an ErrorResult.
 */
suspend fun h<AskAiResultState>.ErrorEmitter() {
    e(ReadingState)
}
