/*
 * Immutable success result that pairs the user's Appearance data with the isImeEnabled and
 * isImeCurrent flags; toString labels it Success.
 */
package com.syremex.keyboard.sdk.callbacks

import com.syremex.keyboard.sdk.settings5.Appearance

public data class SuccessState(
  public val userData: Appearance,
  public val isImeEnabled: Boolean,
  public val isImeCurrent: Boolean,
) : ModuleMarker {
  override fun toString(): String =
    "Success(userData=$userData, isImeEnabled=$isImeEnabled, isImeCurrent=$isImeCurrent)"
}
