package com.syremex.keyboard.sdk.apps

/**
 * The screen an app is laid out for: its size in pixels and the package of the host app.
 */
data class AppsLayout(val height: Int, val width: Int, val packageName: String)
