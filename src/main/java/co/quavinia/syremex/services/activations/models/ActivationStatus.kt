package co.quavinia.syremex.services.activations.models

/**
 *  Represents the activation state of the app
 *  @see ActivationResponse.Capability
 */
sealed class ActivationStatus {

    // if it's of type Valid this isn't null
    open val capabilities: Set<ActivationResponse.Capability>? = null

    /**
     * Represents a valid activation state with specified capabilities.
     *
     * @property capabilities Set of [ActivationResponse.Capability] associated with the valid activation.
     */
    data class Valid(
        override val capabilities: Set<ActivationResponse.Capability>
    ) : ActivationStatus()

    /**
     * Represents an invalid activation state, indicating that the app is not activated.
     */
    data object Invalid : ActivationStatus()

    /**
     * Statuses are equal only when both are Invalid, or both are Valid with equal capability sets.
     */
    override fun equals(other: Any?): Boolean {
        return (this is Valid && other is Valid && capabilities == other.capabilities) ||
                (this is Invalid && other is Invalid)
    }
}
