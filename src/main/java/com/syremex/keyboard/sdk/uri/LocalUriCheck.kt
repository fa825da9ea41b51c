/*
 * Matches a Uri by one of two rules chosen by kind: 1 accepts absolute local file paths outside
 * android_asset, and any other kind accepts resource URIs.
 */
package com.syremex.keyboard.sdk.uri

import android.content.ContentResolver
import android.net.Uri

internal class LocalUriCheck(private val kind: Int) : UriCheck {

	override fun matches(uri: Uri): Boolean {
		return when (kind) {
			1 -> {
				// Local file path, assets excluded
				if (
					!(uri.scheme == ContentResolver.SCHEME_FILE &&
						uri.pathSegments.firstOrNull() == "android_asset") &&
					(uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
					(uri.path?.startsWith('/') ?: false) &&
					uri.pathSegments.firstOrNull() != null
				) {
					true
				} else {
					false
				}
			}

			else -> {
				// Android Resource URI
				uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
					!uri.authority.isNullOrBlank() &&
					uri.pathSegments.size == 2
			}
		}
	}
}
