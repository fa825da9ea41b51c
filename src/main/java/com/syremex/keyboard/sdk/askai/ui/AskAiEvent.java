/*
 * Marker type for Ask AI events, usable both as a UiAction and as a UiEvent.
 */
package com.syremex.keyboard.sdk.askai.ui;

import com.syremex.keyboard.sdk.composables.UiAction;
import com.syremex.keyboard.sdk.composables.UiEvent;

public interface AskAiEvent extends UiAction, UiEvent {
}
