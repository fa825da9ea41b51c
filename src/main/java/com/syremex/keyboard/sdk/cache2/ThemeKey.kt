/*
 * Keys a Resources.Theme together with a config id, and two keys match only when the themes are
 * equal by the theme's own equals and the ids match.
 */
package com.syremex.keyboard.sdk.cache2

import android.content.res.Resources

internal class ThemeKey(
    val configId: Int,
    val theme: Resources.Theme,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThemeKey) {
            return false
        }
        if (theme != other.theme) {
            return false
        }
        return configId == other.configId
    }

    /**
     * Mixes both fields, so keys that are equal under equals also share a hash.
     */
    override fun hashCode(): Int = theme.hashCode() * 31 + configId.hashCode()

    override fun toString(): String = "Key(theme=$theme, id=$configId)"
}
