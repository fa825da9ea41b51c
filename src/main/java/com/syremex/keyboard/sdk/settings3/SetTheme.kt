/*
 * NavRoute carrying a ThemeMode, and equality compares only that theme.
 */
package com.syremex.keyboard.sdk.settings3

import com.syremex.keyboard.sdk.settings5.ThemeMode

data class SetTheme(val theme: ThemeMode): NavRoute
