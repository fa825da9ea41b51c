/*
 * Carries an ads-tiles response: two optional impression URLs and a required advertisement list.
 */
package co.quavinia.syremex.core.apps.defaultapps.adstiles.model

data class AdsTilesResponseDto(
        val firstImpressionUrl: String? = null,
        val subsequentImpressionUrl: String? = null,
        val advertisements: List<AdsTilesResponseAdvertiseDto>
)
