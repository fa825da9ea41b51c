/*
 * Closed set of session events, each keyed by a session id; because the class is sealed, a `when`
 * over GenericDataEvent is exhaustive without an else branch.
 */
package co.quavinia.syremex.core.bus.events

sealed class GenericDataEvent {
    data class SessionStored(
        val path: String,
        val sessionId: String,
    ) : GenericDataEvent()

    data class Session(
        val json: String,
        val sessionId: String,
    ) : GenericDataEvent()

    data class SessionStarted(
        val sessionId: String,
    ) : GenericDataEvent()

    data class SessionEnded(
        val sessionId: String,
    ) : GenericDataEvent()
}
