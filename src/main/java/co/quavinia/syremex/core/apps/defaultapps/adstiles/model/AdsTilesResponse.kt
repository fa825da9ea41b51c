/*
 * Models the result of an ads tiles request as either the obtained tiles with their impression
 * URLs or an error pair.
 */
package co.quavinia.syremex.core.apps.defaultapps.adstiles.model

sealed class AdsTilesResponse {
    class AdsTilesObtained(
        val firstImpressionUrl: String?,
        val subsequentImpressionUrl: String?,
        val advertisements: List<AdsTilesResponseAdvertiseDto>
    ) : AdsTilesResponse()

    class AdsTilesError(
        val error: String?,
        val errorMsg: String?
    ) : AdsTilesResponse()
}
