/*
 * Adds no members; marks setup values such as CloseClickedAction as UiAction types.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.composables.UiAction;

public interface SetupEvent extends UiAction {
}
