package co.quavinia.syremex.services.time

/**
 * Epoch milliseconds.
 */
typealias Timestamp = Long

/**
 * The clock the activation state reads, so tests can move time by hand.
 */
interface TimeProvider {
    fun getCurrentTime(): Timestamp
}
