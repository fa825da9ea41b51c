/*
 * Describes a set of language resources, each with its type, language, version, optional channel
 * limits and engine-version bounds, size, checksum and capabilities, alongside manifest-wide
 * channels and a schema version. Versions are stored as integer lists and are turned into
 * comparable Version values by the resource's getters, which call Version.parse.
 */
package co.quavinia.syremex.services.languages.models

import co.quavinia.syremex.services.languages.LanguageCapability
import com.syremex.keyboard.sdk.ak.b

data class LanguagesManifest(
    @b("schema_version") val schemaVersion: Int,
    @b("last_modified") val lastModified: Long,
    val channels: List<String>,
    val resources: List<LanguageExternalResource>
) {
    data class LanguageExternalResource(
        val urn: String,
        val path: String,
        val type: LanguageResourceType,
        val language: String,
        val version: List<Int>,
        val versionName: String,
        @b("limit_channels")
        val limitChannels: List<String>?,
        @b("min_engine_version")
        val minEngineVersion: List<Int>?,
        @b("max_engine_version")
        val maxEngineVersion: List<Int>?,
        val size: Long,
        @b("last_modified")
        val lastModified: Long,
        val checksum: String,
        val capabilities: List<LanguageCapability>?
    ) {
        fun getVersion(): Version = Version.parse(version)

        /**
         * Null when the manifest gives no bound, while an empty list still parses, to 0.0.0.
         */
        fun getMinEngineVersion(): Version? = minEngineVersion?.let { Version.parse(it) }

        fun getMaxEngineVersion(): Version? = maxEngineVersion?.let { Version.parse(it) }
    }

    enum class LanguageResourceType {
        @b("dictionary")
        DICTIONARY,

        @b("highlights")
        HIGHLIGHTS
    }
}
