/*
 * Records the running Android app's package, version, build, manufacturer and process details.
 */
package com.syremex.keyboard.sdk.session2

data class AndroidApplicationInfo(
  val packageName: String,
  val versionName: String,
  val appBuildVersion: String,
  val deviceManufacturer: String,
  val currentProcessDetails: ProcessDetails,
  val appProcessDetails: List<ProcessDetails>,
)
