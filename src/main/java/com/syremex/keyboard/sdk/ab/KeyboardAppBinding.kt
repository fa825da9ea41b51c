/*
 * Pairs a controller with a KeyboardApp as an ActivationsCallback, adding no members.
 */
package com.syremex.keyboard.sdk.ab

import com.syremex.keyboard.sdk.app.ActivationsCallback

internal class KeyboardAppBinding(
    val controller: AppTilesController,
    val app: KeyboardApp,
) : ActivationsCallback
{

}
