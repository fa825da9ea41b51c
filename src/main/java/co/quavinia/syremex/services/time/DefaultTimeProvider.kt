/*
 * Supplies the real wall-clock time, in milliseconds since the Unix epoch.
 */
package co.quavinia.syremex.services.time

class DefaultTimeProvider : TimeProvider {

    override fun getCurrentTime(): Timestamp {
        return System.currentTimeMillis()
    }
}
