/*
 * Navigation route holding a title resource id and a link to open.
 */
package com.syremex.keyboard.sdk.settings3

data class PrivacyPolicyEvent(val titleRes: Int, val link: String): NavRoute {
    override fun toString(): String = "Privacy(title=$titleRes, link=$link)"
}
