package com.syremex.keyboard.sdk.compose4

/**
 * Merged click lambdas; kinds 21 to 23: a dialog button's remembered click, which runs [action]
 * (the AnyWrite alert dialog's confirm button, the AnyWrite dialog's dismiss button, the error
 * dialog's button).
 */
class ChatErrorSwitchMap(val action: Function0<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        action!!.invoke()
    }
}
