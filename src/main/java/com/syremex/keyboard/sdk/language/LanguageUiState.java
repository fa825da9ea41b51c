/*
 * Marker interface under UiCommand, implemented by LoadingState and FailureState; it adds no
 * members.
 */
package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.composables.UiCommand;

public interface LanguageUiState extends UiCommand {
}
