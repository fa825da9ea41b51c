/*
 * Immutable value holding a search suggestion's brand, URL and provider.
 */
package co.quavinia.syremex.core.prediction.model

import androidx.annotation.Keep

@Keep
data class NextSearch(val brand: String, val url: String, val provider: String)
