/*
 * Clock fixed at its construction time that moves only through advanceBy, so tests decide when
 * time passes.
 */
package co.quavinia.syremex.services.time

class TestTimeProvider : TimeProvider {

    private var time: Timestamp = System.currentTimeMillis()

    fun advanceBy(milliseconds: Long): Timestamp {
        time += milliseconds
        return getCurrentTime()
    }

    override fun getCurrentTime(): Timestamp {
        return time
    }
}
