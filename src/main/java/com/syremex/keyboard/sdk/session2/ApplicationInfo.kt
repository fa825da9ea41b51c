/*
 * Describes the app and device for a session, and sessionSdkVersion defaults to "1.2.1" when
 * omitted.
 */
package com.syremex.keyboard.sdk.session2

data class ApplicationInfo(
  val appId: String,
  val deviceModel: String,
  val sessionSdkVersion: String = "1.2.1",
  val osVersion: String,
  val logEnvironment: LogEnvironment,
  val androidAppInfo: AndroidApplicationInfo,
)
