/*
 * Describes an action either as an Icon, labelled by icon.text unless overridden, or as a label
 * plus a callback.
 */
package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep

@Keep
sealed class MagicAction {
    @Keep
    data class DefaultAction(val icon: Icon, val iconLabel: String = icon.text) : MagicAction()

    @Keep
    data class CustomAction(val iconLabel: String, val callback: () -> Unit) : MagicAction()
}
