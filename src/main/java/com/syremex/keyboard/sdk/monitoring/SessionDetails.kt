/*
 * Wraps a session id string as a value whose equality, hash code and text form depend only on that
 * id.
 */
package com.syremex.keyboard.sdk.monitoring

class SessionDetails(val sessionId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "SessionDetails(sessionId=$sessionId)"
    }
}
