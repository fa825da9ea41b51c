package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.PushNotificationService
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * The preferences are read inside the block, so the stored value is checked each time it is
 * launched.
 */
fun PushNotificationService.uploadTokenCoroutine(token: String): suspend CoroutineScope.() -> Unit = {
    val userId = userDataRepository.loadUserHashId() as CharSequence?
    // The token is only sent once a non-empty value is stored
    if (!userId.isNullOrEmpty()) {
        // Same flow as saveTokenCoroutine, logged under the service's tag.
        val tokenFlow = firebaseUseCase.uploadToken(token).catch { Log.e("PushNotificationService", "push token", it) }
        tokenFlow.collect()
    }
}
