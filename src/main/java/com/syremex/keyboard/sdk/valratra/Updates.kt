package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.n0
import kotlinx.serialization.Serializable

@Serializable
data class Updates(
    val forcedUpdateRequired: Boolean?,
    val softUpdateAvailable: Boolean?,
) {

    /** Used by the serializer; [seen0] has one bit per decoded field, both are required. */
    constructor(
        seen0: Int,
        forcedUpdateRequired: Boolean?,
        softUpdateAvailable: Boolean?,
    ) : this(forcedUpdateRequired, softUpdateAvailable) {
        // Both bits must be set. Reading only forcedUpdateRequired gives seen0 = 1, and 1 and 3 =
        // 1, so n0.v0 runs. A present null still sets its bit.
        if (3 != (seen0 and 3)) {
            n0.v0(seen0, 3, UpdatesSerializer.descriptor)
        }
    }

    companion object
}
