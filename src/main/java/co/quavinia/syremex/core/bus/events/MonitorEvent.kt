/*
 * Sealed hierarchy of immutable editor events: text changes, extracted text spans,
 * composing-region text and corrections, and timed key input, so a `when` over it can be
 * exhaustive.
 */
package co.quavinia.syremex.core.bus.events

sealed class MonitorEvent {
    data class EditorChanged(val text: CharSequence) : MonitorEvent()
    data class TextExtraction(val text: CharSequence, val startOffset: Int) : MonitorEvent()
    data class ComposingExtraction(val text: CharSequence, val start: Int, val end: Int) :
        MonitorEvent()

    data class ComposingCorrection(val corrected: CharSequence, val original: CharSequence) :
        MonitorEvent()

    /**
     * One key input with start and end timestamps; nothing here checks that start precedes end.
     */
    data class Input(
        val label: String,
        val keyCode: Int,
        val startTimestamp: Long,
        val endTimestamp: Long
    ) : MonitorEvent()

    data class PartialExtraction(
        val text: CharSequence,
        val startOffset: Int,
        val partialStartOffset: Int,
        val partialEndOffset: Int
    ) : MonitorEvent()
}
