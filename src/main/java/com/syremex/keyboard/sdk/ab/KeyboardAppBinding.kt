package com.syremex.keyboard.sdk.ab

import com.syremex.keyboard.sdk.app.ActivationsCallback

/**
 * Nothing is overridden, so every ActivationsCallback member keeps its default.
 */
internal class KeyboardAppBinding(
    private val session: AppTilesController,
    private val app: KeyboardApp,
) : ActivationsCallback
{

}
