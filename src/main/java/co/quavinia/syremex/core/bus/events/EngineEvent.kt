/*
 * Declares engine events as a sealed hierarchy, so a when over EngineEvent can be exhaustive.
 */
package co.quavinia.syremex.core.bus.events

sealed class EngineEvent {

    /**
     * languageCode may be null, and nothing here checks the range of the seven Int counts.
     */
    data class ReportAnalytics(
        val languageCode: String?,
        val none: Int,
        val missingSpace: Int,
        val missTypedSpace: Int,
        val eliminated: Int,
        val transposition: Int,
        val missingTaps: Int,
        val others: Int,
    ) : EngineEvent()

    data class MessageReceived(val message: String) : EngineEvent()
}
