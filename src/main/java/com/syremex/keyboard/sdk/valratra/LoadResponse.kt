/*
 * Pairs a LoadUser with a LoadSubscription and gives the pair value equality. equals checks both
 * parts, and hashCode folds them as 31 * user.hashCode() + subscription.hashCode(), which wraps on
 * Int overflow.
 */
package com.syremex.keyboard.sdk.valratra

class LoadResponse(val user: LoadUser, val subscription: LoadSubscription) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadResponse) return false

                if (user != other.user) return false
                if (subscription != other.subscription) return false

                return true
        }

        override fun hashCode(): Int {
                var result = user.hashCode()
                result = 31 * result + subscription.hashCode()
                return result
        }

        override fun toString(): String {
                return "LoadResponse(user=$user, subscription=$subscription)"
        }
}
