/*
 * Persists one session id into the SessionDataStore file and hands the write to SessionIdEditor.
 */
package com.syremex.keyboard.sdk.session2

import androidx.datastore.preferences.core.edit

internal class SessionIdSaver(
  private val sessionDataStore: SessionDataStore,
  private val sessionId: String,
) {
  
  suspend fun save() {
    // Brings the companion's Context.dataStore extension into scope.
    with(SessionDataStore) {
      sessionDataStore.context.dataStore.edit { preferences ->
        SessionIdEditor(sessionId).edit(preferences)
      }
    }
  }
}
