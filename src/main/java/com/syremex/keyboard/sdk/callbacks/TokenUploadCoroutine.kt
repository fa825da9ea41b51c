package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.PushNotificationService
import com.syremex.keyboard.sdk.preferences.UserPreferencesSource
import com.syremex.keyboard.sdk.userdata.UserDataRepositoryImpl

/**
 * The preferences are read inside the block, so the stored value is checked each time it is
 * launched.
 */
fun PushNotificationService.uploadTokenCoroutine(token: String): suspend (com.syremex.keyboard.sdk.vp.c0) -> Unit = {
    val preferences = ((userDataRepository as UserDataRepositoryImpl).preferencesSource as UserPreferencesSource)
        .userPreferences.b()
    val userId = com.syremex.keyboard.sdk.fn.k.O(com.syremex.keyboard.sdk.g.r(preferences, 8)) as CharSequence?
    // The token is only sent once a non-empty value is stored
    if (!userId.isNullOrEmpty()) {
        // Same flow as saveTokenCoroutine, except TokenFlowAction gets 1 instead of 0.
        val tokenFlow = com.syremex.keyboard.sdk.yp.n(firebaseUseCase.h(token), TokenFlowAction(1, null))
        com.syremex.keyboard.sdk.fn.k.D(tokenFlow)
    }
}
