/*
 * Groups one language's downloadable resources by resource type.
 */
package co.quavinia.syremex.services.languages

import co.quavinia.syremex.services.languages.models.LanguagesManifest

data class LanguageResourceFiles(
    val language: String,
    val files: Map<LanguagesManifest.LanguageResourceType, LanguagesManifest.LanguageExternalResource>
) {
    /**
     * getValue throws when no DICTIONARY entry exists.
     */
    val dictionary
        get() = files.getValue(LanguagesManifest.LanguageResourceType.DICTIONARY)

}
