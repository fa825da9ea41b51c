/*
 * Marker interface placing language detail states under UiAction; it adds no members.
 */
package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.composables.UiAction;

public interface LanguageDetailState extends UiAction {
}
