/*
 * An ActivationNetworkState variant that wraps an ActivationResponse; equality and hashCode
 * delegate entirely to that response, so two ValidResults match whenever their responses are
 * equal.
 */
package com.syremex.keyboard.sdk.activation

import co.quavinia.syremex.services.activations.models.ActivationResponse

class ValidResult(val response: ActivationResponse) : ActivationNetworkState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidResult) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "Valid(response=$response)"
    }
}
