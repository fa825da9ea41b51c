package com.syremex.keyboard.sdk.actions

/**
 * A remembered click of the keyboard-setup content (kinds 16 enable, 17 choose): runs [action].
 */
class ActionLambda(private val action: Function0<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
