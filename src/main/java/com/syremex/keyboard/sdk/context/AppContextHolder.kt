package com.syremex.keyboard.sdk.context

import android.content.Context

/** The application's context, which the launcher hands to the app root for its network state. */
class AppContextHolder(val context: Context)
