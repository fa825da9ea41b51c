package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep

/**
 * Host apps can implement this to accept or refuse the user text input keys.
 *
 * @see InputValidator.DefaultInputValidator
 */
@Keep
interface InputValidator {
    /**
     * Asks the host app to accept the input or not.
     * @param label the input provided by the user.
     * @return true if the input is validated (accept the input key) or
     * false if the input is rejected (ignoring the input key).
     */
    fun validateInput(label: String, currentTextLength: Int): Boolean

    /**
     * Accepts every input.
     */
    @Keep
    abstract class DefaultInputValidator : InputValidator {
        /**
         * Accepts every label regardless of the current text length. The class is abstract, so it
         * must be subclassed, even with an empty body, before it can be used.
         */
        override fun validateInput(label: String, currentTextLength: Int): Boolean {
            return true
        }
    }
}
