/*
 * Adds no members; marks setup values such as AddLanguageAction as UiEvent types.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.composables.UiEvent;

public interface SetupAction extends UiEvent {
}
