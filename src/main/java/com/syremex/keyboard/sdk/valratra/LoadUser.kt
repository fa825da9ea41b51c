/*
 * Carries a user's hashed id and LoadTosStatus. equals compares both, and hashCode gives 31 *
 * hashedId.hashCode() + tosStatus.hashCode(), so the result also depends on LoadTosStatus's own
 * methods.
 */
package com.syremex.keyboard.sdk.valratra

class LoadUser(val hashedId: String, val tosStatus: LoadTosStatus) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadUser) return false

                if (hashedId != other.hashedId) return false
                if (tosStatus != other.tosStatus) return false

                return true
        }

        override fun hashCode(): Int {
                var result = hashedId.hashCode()
                result = 31 * result + tosStatus.hashCode()
                return result
        }

        override fun toString(): String {
                return "LoadUser(hashedId=$hashedId, tosStatus=$tosStatus)"
        }
}
