/*
 * An ActivationNetworkState variant that carries a message; two instances are equal exactly when
 * their messages are equal, and hashCode agrees by using the message's hash.
 */
package com.syremex.keyboard.sdk.activation

class InvalidResult(val message: String) : ActivationNetworkState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidResult) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
    override fun toString(): String {
        return "Invalid(message=$message)"
    }


}
