/*
 * Holds the single message string of a response and gives it value semantics: two instances are
 * equal, hash alike and print alike exactly when their messages match.
 */
package com.syremex.keyboard.sdk.valratra

class AcceptTosResponse(val message: String) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AcceptTosResponse) return false

                if (message != other.message) return false

                return true
        }

        override fun hashCode(): Int {
                return message.hashCode()
        }

        override fun toString(): String {
                return "AcceptTosResponse(message=$message)"
        }
}
