/*
 * Holds the state of a subscription: an active flag, an entitlement id, an expiry kept as a plain
 * string, two free-trial flags and a LoadFreeTrialDuration. All six fields take part in equals,
 * hashCode and toString, so two instances match only when every field does. Equality of
 * freeTrialDuration rests on that type's own equals.
 */
package com.syremex.keyboard.sdk.valratra

class LoadSubscription(
        val isActive: Boolean,
        val entitlementId: String,
        val expiresAt: String,
        val hasStartedFreeTrial: Boolean,
        val canStartNewFreeTrial: Boolean,
        val freeTrialDuration: LoadFreeTrialDuration
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadSubscription) return false

                if (isActive != other.isActive) return false
                if (entitlementId != other.entitlementId) return false
                if (expiresAt != other.expiresAt) return false
                if (hasStartedFreeTrial != other.hasStartedFreeTrial) return false
                if (canStartNewFreeTrial != other.canStartNewFreeTrial) return false
                if (freeTrialDuration != other.freeTrialDuration) return false

                return true
        }

        /**
         * Folds the six fields in the same order equals checks them, multiplying by 31 at each
         * step. For example, isActive = true starts result at 1231, the Boolean hash of true,
         * before entitlementId is mixed in; sums wrap on Int overflow.
         */
        override fun hashCode(): Int {
                var result = isActive.hashCode()
                result = 31 * result + entitlementId.hashCode()
                result = 31 * result + expiresAt.hashCode()
                result = 31 * result + hasStartedFreeTrial.hashCode()
                result = 31 * result + canStartNewFreeTrial.hashCode()
                result = 31 * result + freeTrialDuration.hashCode()
                return result
        }

        override fun toString(): String {
                return "LoadSubscription(isActive=$isActive, entitlementId=$entitlementId, expiresAt=$expiresAt, hasStartedFreeTrial=$hasStartedFreeTrial, canStartNewFreeTrial=$canStartNewFreeTrial, freeTrialDuration=$freeTrialDuration)"
        }
}
