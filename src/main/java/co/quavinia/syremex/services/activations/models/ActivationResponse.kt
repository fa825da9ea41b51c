/*
 * Holds an activation reply: a request id, a client id, two validity numbers and the granted
 * capabilities, listed as Capability constants.
 */
package co.quavinia.syremex.services.activations.models

import com.syremex.keyboard.sdk.ak.b

/**
 * Represents a response to an activation request.
 */
data class ActivationResponse(
    @b("rid") val rid: String,
    @b("cid") val cid: String,
    @b("valid_for") val validFor: Long,
    @b("valid_until") val validUntil: Long,
    @b("capabilities") val capabilities: List<Capability>
) {
    enum class Capability {
        @b("themes") THEMES,
        @b("health") HEALTH,
        @b("coresdk") CORESDK,
        @b("monitorstress") STRESS,
        @b("fleksyapp_ads_tiles") ADS_TILES
        ; companion object {
            /**
             * Leaves out ADS_TILES, so it holds four of the five capabilities.
             */
            val allFeaturesUnlocked = setOf(THEMES, HEALTH, CORESDK, STRESS)
        }
    }
}
