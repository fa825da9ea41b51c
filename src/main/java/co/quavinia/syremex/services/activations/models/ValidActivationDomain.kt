/*
 * Pairs a duplicate-free set of granted capabilities with a nextUpdate number.
 */
package co.quavinia.syremex.services.activations.models

import com.syremex.keyboard.sdk.ak.b

data class ValidActivationDomain(
    @b("capabilities") val capabilities: Set<ActivationResponse.Capability>,
    @b("nextUpdate") val nextUpdate: Long
)
