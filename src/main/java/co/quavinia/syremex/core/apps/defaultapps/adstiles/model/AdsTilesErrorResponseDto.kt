/*
 * Holds the body of an ads tiles error, and any of its fields may be null.
 */
package co.quavinia.syremex.core.apps.defaultapps.adstiles.model

data class AdsTilesErrorResponseDto(
    val requestId: String?,
    val error: String?,
    val message: String?
)
