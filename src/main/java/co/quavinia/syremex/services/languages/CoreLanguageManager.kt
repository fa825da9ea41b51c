/*
 * Turns a language manifest into a per-language set of downloadable resource files, and hands
 * storage and download work to three providers that are built here and share one Gson instance.
 * initialize must be called first, because it stores the configuration and gives the manifest and
 * files providers their bucket. availableLanguages and refreshAvailableLanguages get a manifest
 * and pass it through one filtering pipeline. The download methods look the language up in that
 * result, then pass the files to filesProvider. Failures reach the DownloadListener instead of
 * being thrown.
 */
package co.quavinia.syremex.services.languages

import android.content.Context
import co.quavinia.syremex.services.amazon.DownloadListener
import co.quavinia.syremex.services.languages.models.LanguagesManifest
import co.quavinia.syremex.services.languages.models.Version
import com.google.gson.Gson
import com.syremex.keyboard.sdk.vo.a
import java.io.File
import java.io.IOException

class CoreLanguageManager constructor(
    context: Context,
    s3ClientProvider: a<*>,
    apiManagerProvider: a<*>,
) {
    private val gson = Gson()
    private val manifestProvider = LanguagesManifestProvider(gson, s3ClientProvider)
    private val resourceProvider = LanguageResourceProvider(context, apiManagerProvider)
    private val filesProvider = LanguageFilesProvider(s3ClientProvider, resourceProvider)

    /**
     * Set only by initialize, so any manifest filtering that runs before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: CoreLanguageConfiguration

    companion object {
        private const val bucket = "tt-dictionaries"

        @Throws(IOException::class)
        fun storedLocales(context: Context): Set<String> {
            return LanguageResourceProvider.storedLocales(context)
        }
    }

    /**
     * Both providers get the same bucket, so manifests and files are read from one place.
     */
    fun initialize(config: CoreLanguageConfiguration) {
        this.config = config
        manifestProvider.initialize(bucket)
        filesProvider.initialize(bucket)
    }

    @Throws(IOException::class)
    fun languageResourceFor(locale: String): LanguageResource? {
        return resourceProvider.languageResourceFor(locale)
    }

    /**
     * Engine and channel filters run before grouping, so an incompatible newer version cannot hide
     * an older compatible one. The dictionary check drops languages that have only other resource
     * types. If several resources of one type still tie at the end, associateBy keeps the last of
     * them.
     */
    private fun manifestToLanguageFiles(manifest: LanguagesManifest): Map<String, LanguageResourceFiles> {
        return manifest.resources
            .filter { isCompatEngineVersion(it.getMinEngineVersion(), it.getMaxEngineVersion(), Version.parse(config.engineVersion)) }
            .filter { it.limitChannels.limitChannelIncludesChannel(manifest.channels) }
            .groupBy { it.language }
            // only languages with a dictionary
            .filter { it.value.any { resource -> resource.type == LanguagesManifest.LanguageResourceType.DICTIONARY } }
            .filterNewestVersion()
            .filterByMostCapabilities()
            .mapValues { LanguageResourceFiles(it.key, it.value.associateBy { resource -> resource.type }) }
    }

    // Unlimited resources always pass; limited ones pass when the configured channel is listed
    // or comes after one of the listed channels in the manifest's channel order.
    private fun List<String>?.limitChannelIncludesChannel(channels: List<String>): Boolean {
        // With no configured channel, the first manifest channel is used. For example, with
        // channels [alpha, beta, stable], config "stable" (index 2) and limit [beta] (index 1), 1
        // < 2, so the resource passes. A channel missing from the list gets index -1 and passes
        // only by a direct match.
        val configChannel = config.channel ?: channels.first()
        return if (isNullOrEmpty()) true
        else contains(configChannel) || channels.indexOf(configChannel).let { configChannelIndex -> any { channels.indexOf(it).let { index -> index >= 0 && index < configChannelIndex } } }
    }

    /**
     * Keeps every resource sharing the highest version of its type, not just one. groupBy never
     * yields empty lists, so the key taken from first() is the group's language.
     */
    private fun Map<String, List<LanguagesManifest.LanguageExternalResource>>.filterNewestVersion() = mapNotNull { (_, resources) ->
        resources.filter { it.version == resources.filter { resource -> resource.type == it.type }.maxBy { resource -> Version.parse(resource.version) }.version }.takeIf { it.isNotEmpty() }?.let { it.first().language to it }
    }.toMap()

    /**
     * Each resource is measured against the others of its own type, so a dictionary is kept beside
     * highlights that list more capabilities. Null capabilities count as none.
     */
    private fun Map<String, List<LanguagesManifest.LanguageExternalResource>>.filterByMostCapabilities() = mapNotNull { (_, resources) ->
        resources.filter { resource -> (resource.capabilities?.size ?: 0) == resources.filter { it.type == resource.type }.maxOf { it.capabilities?.size ?: 0 } }.takeIf { it.isNotEmpty() }?.let { it.first().language to it }
    }.toMap()

    /**
     * Both bounds are inclusive and a null bound is open. For example, engine 2.1 with min 2.0 and
     * no max is compatible.
     */
    private fun isCompatEngineVersion(minEngineVersion: Version?, maxEngineVersion: Version?, engineVersion: Version) =
        (maxEngineVersion == null || engineVersion <= maxEngineVersion) && (minEngineVersion == null || engineVersion >= minEngineVersion)

    fun availableLanguages(callback: (Map<String, LanguageResourceFiles>?) -> Unit) {
        // A null manifest from the provider gives the callback null, not an empty map.
        manifestProvider.get { callback(it?.let { manifest -> manifestToLanguageFiles(manifest) }) }
    }

    private fun languageFiles(language: String, callback: (LanguageResourceFiles?) -> Unit) {
        // Uses the manifest provider's get path, while the destination overload below uses
        // refresh.
        availableLanguages { callback(it?.get(language)) }
    }

    fun storedLocales(): Set<String> = resourceProvider.storedLocales()

    fun storedLanguages(callback: ((Map<String, LanguageResource>?) -> Unit)? = null) =
        resourceProvider.storedLanguages(callback)

    fun refreshStoredLanguages(callback: ((Map<String, LanguageResource>?) -> Unit)? = null) =
        resourceProvider.refreshStoredLanguages(callback)

    fun refreshAvailableLanguages(callback: (Map<String, LanguageResourceFiles>?) -> Unit) {
        manifestProvider.refresh { callback(it?.let { manifest -> manifestToLanguageFiles(manifest) }) }
    }

    fun deleteLanguage(language: String) {
        resourceProvider.deleteLanguage(language)
    }

    /**
     * An unknown language is reported through listener.onError and nothing is thrown.
     */
    fun downloadLanguage(language: String, listener: DownloadListener) {
        languageFiles(language) { languageFiles ->
            if (languageFiles != null) downloadLanguage(languageFiles, listener)
            else listener.onError(IllegalStateException("language not available: $language"))
        }
    }

    /**
     * Refreshes the manifest first and downloads only the dictionary to the given file. A missing
     * language or a missing dictionary gives the same error.
     */
    fun downloadLanguage(language: String, destination: File, listener: DownloadListener) {
        refreshAvailableLanguages { resources ->
            resources?.get(language)?.dictionary?.let { downloadExternalResource(it, destination, listener) }
                ?: listener.onError(IllegalStateException("language not available: $language"))
        }
    }

    private fun downloadLanguage(languageFiles: LanguageResourceFiles, listener: DownloadListener) {
        filesProvider.downloadLanguage(languageFiles, listener)
    }

    fun downloadExternalResource(
        externalResource: LanguagesManifest.LanguageExternalResource,
        destination: File,
        listener: DownloadListener,
    ) {
        // The provider takes the destination first, which differs from this method's parameter
        // order.
        filesProvider.downloadExternalResource(destination, externalResource, listener)
    }

    /**
     * Reports the resource provider's file path as the default download location.
     */
    fun getDefaultDownloadPath() = resourceProvider.resourceFilesPath

}
