/*
 * Marker type for one-off Ask AI effects; it adds no members to UiEvent.
 */
package com.syremex.keyboard.sdk.askai.ui;

import com.syremex.keyboard.sdk.composables.UiEvent;

public interface AskAiEffect extends UiEvent {
}
