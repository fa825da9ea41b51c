/*
 * Runs key input through an optional validator and publishes Input events when monitoring is on.
 * It also schedules a delayed InputMonitor flush, so the extracted text is read again about 100 ms
 * after typing.
 */
package co.quavinia.syremex.core.keyboard

import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.events.MonitorEvent

class KeyInputDispatcher(private val eventBus: EventBus, private val monitor: InputMonitor) {

    var monitoringEnabled: Boolean = false
    var inputValidator: InputValidator? = null

    /**
     * Only the first code point of the label is validated and reported. An empty label, or having
     * neither a validator nor monitoring, skips both steps and just dispatches.
     */
    fun typeLabel(label: String, startTime: Long, endTime: Long, dispatcher: () -> Unit) {
        if ((inputValidator != null || monitoringEnabled) && label.isNotEmpty()) {
            val codePoint = label.codePointAt(0)
            dispatchCodePoint(label, codePoint, startTime, endTime, dispatcher)
        } else {
            dispatcher()
            if (monitor.extractionEnabled && !monitor.flushScheduled) {
                monitor.flushScheduled = true
                monitor.handler.sendEmptyMessageDelayed(0, 100)
            }
        }
    }

    fun dispatchCodePoint(text: String, codePoint: Int, startTime: Long, endTime: Long, dispatcher: () -> Unit) {
        if (inputValidator == null || inputValidator!!.validateInput(text, codePoint)) {
            dispatcher()
            if (monitoringEnabled) {
                eventBus.monitor.publish(MonitorEvent.Input(text, codePoint, startTime, endTime))
            }
            // flushScheduled groups bursts of typing: keys typed while a flush is pending add no
            // messages, so one read covers them all. Input the validator rejects is neither
            // dispatched nor flushed.
            if (monitor.extractionEnabled && !monitor.flushScheduled) {
                monitor.flushScheduled = true
                monitor.handler.sendEmptyMessageDelayed(0, 100)
            }
        }
    }
}
