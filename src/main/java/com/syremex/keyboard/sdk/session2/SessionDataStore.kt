/*
 * A Preferences DataStore backs this repository, and the stored session id is mirrored into an
 * atomic reference. On construction, a coroutine on the background dispatcher starts collecting
 * sessionFlow, so pendingSession follows each emitted value.
 */
package com.syremex.keyboard.sdk.session2

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

internal class SessionDataStore(
  val context: Context,
  val backgroundDispatcher: CoroutineContext,
) : SessionRepository {
  
  companion object {
    /**
     * A corrupted file is replaced with empty preferences, so reads then yield no session id
     * instead of failing.
     */
    internal val Context.dataStore by preferencesDataStore(
      name = SessionDataStoreConfig.sessionDataStoreFile,
      corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    )
  }
  
  val pendingSession = AtomicReference<String?>()
  
  /**
   * Read errors become empty preferences, so the flow emits null rather than ending.
   */
  val sessionFlow = context.dataStore.data
    .catch { emit(emptyPreferences()) }
    .map { preferences -> preferences[SessionDataKeys.SESSION_ID] }
  
  init {
    CoroutineScope(backgroundDispatcher).launch {
      sessionFlow.collect { pendingSession.set(it) }
    }
  }
}
