package com.cyvazo.android.core.api.extension

import android.view.View
import java.util.WeakHashMap

/**
 * Stand-in for the session-replay SDK's view extension: a recording would mask sensitive views.
 * The flag is kept per view until the view is gone.
 */
private val sensitiveViews = WeakHashMap<View, Boolean>()

var View.isSensitive: Boolean
    get() = sensitiveViews[this] ?: false
    set(value) {
        sensitiveViews[this] = value
    }
