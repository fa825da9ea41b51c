package com.syremex.keyboard.sdk.callbacks

/** The launcher's state until the user's appearance settings have been read. */
data object Loading : ModuleMarker
