package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
internal data class NetworkLoadSubscription(
    val isActive: Boolean,
    val entitlementId: String,
    val expiresAt: String,
    val hasStartedFreeTrial: Boolean,
    val canStartNewFreeTrial: Boolean,
    val freeTrialDuration: NetworkLoadFreeTrialDuration,
) {
    // Used by the serializer: [seen] holds one bit per decoded property and all of them must be set.
    constructor(
        seen: Int,
        isActive: Boolean,
        entitlementId: String?,
        expiresAt: String?,
        hasStartedFreeTrial: Boolean,
        canStartNewFreeTrial: Boolean,
        freeTrialDuration: NetworkLoadFreeTrialDuration?,
    ) : this(
        run {
            // 63 (0x3f) covers all six properties. Only the three reference-typed values use !!;
            // the booleans arrive non-null, so in this constructor a missing one is caught only by
            // this mask check.
            if (63 != (seen and 0x3f)) {
                n0.v0(seen, 63, NetworkLoadSubscriptionSerializer.descriptor)
            }
            isActive
        },
        entitlementId!!,
        expiresAt!!,
        hasStartedFreeTrial,
        canStartNewFreeTrial,
        freeTrialDuration!!,
    )

    internal companion object
}
