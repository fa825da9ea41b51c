package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.composables.UiCommand;

/**
 * Marker for setup screen states; Success implements it.
 */
public interface SetupState extends UiCommand {
}
