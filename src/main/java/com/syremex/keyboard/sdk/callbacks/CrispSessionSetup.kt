/*
 * Sets up the Crisp chat client for the application and tags the session with the app version, the
 * Android SDK level and, when one is stored, the user's hash id.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import android.os.Build
import im.crisp.client.Crisp

class CrispSessionSetup(
    val application: AnyWriteApplication,
) {

    /**
     * Configures Crisp and fills in the session strings
     */
    suspend fun setUp() {
        Crisp.configure(application, "YOUR_CRISP_WEBSITE_ID")

        Crisp.setSessionString("AppVersion", "1.5.91")
        Crisp.setSessionString("OsVersion", Build.VERSION.SDK_INT.toString())

        // Set user
        val userHashId = application.valratraUserDataRepository.loadUserHashId() as String
        // An empty hash id is skipped, so the UserHashId session string stays unset.
        if (userHashId.isNotEmpty()) {
            Crisp.setSessionString("UserHashId", userHashId)
        }
    }
}
