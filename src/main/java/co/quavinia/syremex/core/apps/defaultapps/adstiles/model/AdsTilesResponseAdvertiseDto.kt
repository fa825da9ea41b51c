/*
 * Describes one advertised tile; impressionCalled is the only mutable field and starts false,
 * while id and impressionUrl may be null.
 */
package co.quavinia.syremex.core.apps.defaultapps.adstiles.model

data class AdsTilesResponseAdvertiseDto(
    val id: String? = null,
    val rating: Int,
    val title: String,
    val category: String,
    val redirectUrl: String,
    val imageUrl: String,
    val impressionUrl: String?,
    var impressionCalled: Boolean = false
)
