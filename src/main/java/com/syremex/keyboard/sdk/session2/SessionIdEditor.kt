/*
 * Writes a fixed session id into mutable preferences under SessionDataKeys.SESSION_ID.
 */
package com.syremex.keyboard.sdk.session2

import androidx.datastore.preferences.core.MutablePreferences

class SessionIdEditor(private val sessionId: String) {
  
  suspend fun edit(preferences: MutablePreferences) {
    preferences[SessionDataKeys.SESSION_ID] = sessionId
  }
}
