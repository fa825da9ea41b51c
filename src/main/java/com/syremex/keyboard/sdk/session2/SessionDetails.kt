/*
 * Identifies a session, its first session, its index and its start time in microseconds.
 */
package com.syremex.keyboard.sdk.session2

data class SessionDetails(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val sessionStartTimestampUs: Long,
)
