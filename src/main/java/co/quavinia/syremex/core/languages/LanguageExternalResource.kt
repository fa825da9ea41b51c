/*
 * Holds the metadata for one external language resource: its identity, type, URL, size, checksum,
 * modification time and version values, plus optional channel limits, engine version bounds and
 * capabilities.
 */
package co.quavinia.syremex.core.languages

import androidx.annotation.Keep

import co.quavinia.syremex.services.languages.LanguageCapability
import co.quavinia.syremex.services.languages.models.LanguagesManifest

@Keep
data class LanguageExternalResource(
    val language: String,
    val name: String?,
    val version: Float = 0.0f,
    val key: String,
    val type: LanguagesManifest.LanguageResourceType,
    val url: String?,
    val size: Long = 0L,
    val checksum: String,
    val lastModified: String?,
    val lastModifiedTimestamp: Long,
    val urn: String,
    val versionArray: List<Int>,
    val versionName: String,
    val limitChannels: List<String>?,
    val minEngineVersion: List<Int>?,
    val maxEngineVersion: List<Int>?,
    val capabilities: List<LanguageCapability>?,
)
