/*
 * Bundles an event type with session data and application details.
 */
package com.syremex.keyboard.sdk.session2

data class SessionEvent(
  val eventType: EventType,
  val sessionData: SessionData,
  val applicationInfo: ApplicationInfo,
)
