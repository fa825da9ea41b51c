/*
 * Groups one language's external resources keyed by resource type, so the map holds at most one
 * resource per type, and exposes the dictionary entry directly.
 */
package co.quavinia.syremex.core.languages

import androidx.annotation.Keep

import co.quavinia.syremex.services.languages.models.LanguagesManifest

@Keep
data class LanguageResourceFiles(
    val language: String,
    val files: Map<LanguagesManifest.LanguageResourceType, LanguageExternalResource>
) {
    /** Throws if no dictionary file is present. */
    val dictionary: LanguageExternalResource
        get() = files.getValue(LanguagesManifest.LanguageResourceType.DICTIONARY)
}
