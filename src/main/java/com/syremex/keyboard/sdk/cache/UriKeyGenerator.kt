package com.syremex.keyboard.sdk.cache

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

public class UriKeyGenerator : KeyFormatter {
    public override fun toKey(data: Any, options: Options): String {
        // Non-Uri data throws ClassCastException here.
        val uri = data as Uri

        return if (uri.scheme == "android.resource") {
            // Resource URIs resolve differently in night mode, so the night-mode bits are part of the key.
            val uiMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$uiMode"
        } else {
            // Other schemes share one key across day and night modes.
            uri.toString()
        }
    }
}
