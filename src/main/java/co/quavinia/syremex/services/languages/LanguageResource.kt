/*
 * Holds a language resource's locale, layouts, default layout, path and asset flag, with its
 * version kept as an integer list and a float.
 */
package co.quavinia.syremex.services.languages

import co.quavinia.syremex.services.languages.models.Version

data class LanguageResource(
    val locale: String,
    val version: Float,
    val versionArray: List<Int>,
    val layouts: List<String>,
    val defaultLayout: String,
    val path: String,
    val isAsset: Boolean
) {

    /**
     * Computes the float version from versionArray via Version.parse, so both version fields
     * agree.
     */
    constructor(
        locale: String,
        versionArray: List<Int>,
        layouts: List<String>,
        defaultLayout: String,
        path: String,
        isAsset: Boolean
    ) : this(
        locale,
        Version.parse(versionArray).toFloat(),
        versionArray,
        layouts,
        defaultLayout,
        path,
        isAsset
    )

    fun getParsedVersion(): Version {
        return Version.parse(versionArray)
    }

}
