package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
internal data class NetworkUpdates(
    val forcedUpdateRequired: Boolean?,
    val softUpdateAvailable: Boolean?,
) {
    // Used by the serializer: [seen] holds one bit per decoded property and all of them must be set.
    constructor(seen: Int, forcedUpdateRequired: Boolean?, softUpdateAvailable: Boolean?) : this(
        run {
            // Both values may be null, yet both keys must be present: seen must contain bits 1 and
            // 2.
            if (3 != (seen and 3)) {
                n0.v0(seen, 3, NetworkUpdatesSerializer.descriptor)
            }
            forcedUpdateRequired
        },
        softUpdateAvailable,
    )

    internal companion object
}
