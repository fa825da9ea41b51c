/*
 * Marker interface placing language list states under UiEvent; it adds no members.
 */
package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.composables.UiEvent;

public interface LanguageListState extends UiEvent {
}
