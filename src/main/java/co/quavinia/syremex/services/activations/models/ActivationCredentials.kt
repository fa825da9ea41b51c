package co.quavinia.syremex.services.activations.models

class ActivationCredentials(
    key: String?,
    secret: String?
) {
    /**
     * A null key or secret becomes an empty string, so isEmptyCredentials() is true whenever
     * either was null.
     */
    val key: String = key.orEmpty()
    val secret: String = secret.orEmpty()

    /**
     * Checks if the instance has valid credentials.
     *
     * @return `true` if the [key] or [secret] is empty, indicating invalid credentials, otherwise `false`.
     */
    fun isEmptyCredentials(): Boolean {
        return key.isEmpty() || secret.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        return other is ActivationCredentials && key == other.key && secret == other.secret
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals() compares, so equal credentials hash alike.
        return key.hashCode() * 31 + secret.hashCode()
    }

    companion object {
        fun emptyCredentials() = ActivationCredentials("", "")
    }
}
