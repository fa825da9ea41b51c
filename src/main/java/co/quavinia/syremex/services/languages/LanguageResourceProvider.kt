/*
 * Builds LanguageResource descriptions for keyboard language packs found in two places: archives
 * downloaded into a "Resources" folder under the app's files directory, and archives bundled in
 * the "encrypted" assets folder. The services engine reads each archive's version and layout
 * names, by path for downloads and by file descriptor, offset and length for assets.
 * refreshStoredLanguages runs the scan on the io scheduler and caches the result as a map keyed by
 * locale in languageResources. On the main thread it then hands that map to every callback queued
 * in callbacks. languageResourceFor and storedLanguages read the cache first and scan only while
 * it is null.
 */
package co.quavinia.syremex.services.languages

import android.content.Context
import android.util.Log

import co.quavinia.syremex.services.interfaces.ServicesEngineInterface

import java.io.File

class LanguageResourceProvider(
    private val context: Context,
    private val apiManagerProvider: com.syremex.keyboard.sdk.vo.a<*>
) {

    /**
     * Stays null until a scan succeeds; onError does not touch it, so lookups keep scanning
     * directly until then.
     */
    private var languageResources: Map<String, LanguageResource>? = null
    private var disposable: com.syremex.keyboard.sdk.qn.b = com.syremex.keyboard.sdk.tn.c.INSTANCE

    /**
     * Resolved on first use, so the provider's get() is not called at construction; the cast
     * throws ClassCastException if the object is not a ServicesEngineInterface.
     */
    private val apiManager: ServicesEngineInterface by lazy {
        apiManagerProvider.get() as ServicesEngineInterface
    }

    companion object {
        const val TEMP_PREFIX = "temp_"
        private const val RESOURCE_PREFIX = "resourceArchive-"
        private const val RESOURCE_SUFFIX = ".jet"
        private const val ASSETS_PATH = "encrypted"
        private const val RESOURCES_DOWNLOAD_PATH = "Resources"

        /**
         * Names such as "temp_resourceArchive-de.jet" fail this check, so temp-prefixed archives
         * never appear in any locale or resource listing.
         */
        fun isResource(filename: String) =
            filename.startsWith(RESOURCE_PREFIX) && filename.endsWith(RESOURCE_SUFFIX)

        private fun extractLocaleFromFilename(filename: String): String {
            // Example: "resourceArchive-en_US.jet" gives "en_US"; removePrefix strips only a
            // leading match.
            val locale = filename.removePrefix(RESOURCE_PREFIX)
            val suffixIndex = locale.indexOf(RESOURCE_SUFFIX)
            return if (suffixIndex != -1) locale.substring(0, suffixIndex) else locale
        }

        /**
         * Static form usable without an instance; collecting into a set means a locale present
         * both as a download and as an asset appears once.
         */
        fun storedLocales(context: Context): Set<String> {
            val storedLocalesInDownloads = File(
                "${context.filesDir.absolutePath}${File.separator}$RESOURCES_DOWNLOAD_PATH")
                .listFiles()?.filter { isResource(it.name) }?.map{ extractLocaleFromFilename(it.name) }
            val storedLocalesInAssets = context.assets.list(ASSETS_PATH)?.filter { isResource(it) }
                ?.map{ extractLocaleFromFilename(it) }

            return (storedLocalesInDownloads.orEmpty() + storedLocalesInAssets.orEmpty()).toSet()
        }

        // Takes up to three numeric parts; parts that are not numbers count as 0
        @JvmStatic
        private fun parseVersionStringToArray(input: String?): List<Int> {
            val defaultVersion = listOf(0, 0, 0)
            // Example: "2.10" yields [2, 10] without padding, null yields [0, 0, 0], and "1.x.3.4"
            // yields [1, 0, 3].
            val version = (input ?: "0.0.0").split(".")

            return if (version.isEmpty()) defaultVersion else version.take(3)
                .map { part ->
                    part.toIntOrNull() ?: 0
                }
        }
    }

    fun storedLocales(): Set<String> =
        (downloadedResourceFiles.map { extractLocaleFromFilename(it.name) } +
            assetResourceFilenames.map { extractLocaleFromFilename(it) }).toSet()

    /**
     * Answers synchronously when the cache is filled; otherwise the callback is queued and
     * answered later on the main thread.
     */
    fun storedLanguages(onResult: ((Map<String, LanguageResource>?) -> Unit)? = null) {
        languageResources?.also { resources -> onResult?.invoke(resources) }
            ?: refreshStoredLanguages(onResult)
    }

    /**
     * Runs on the io thread. The list is sorted by version, so when onSuccess keys it by locale,
     * the entry sorted last for each locale replaces the earlier ones.
     */
    private fun storedLanguages(): List<LanguageResource> =
        (assetLanguageResources() + downloadedLanguageResources())
            .sortedBy { it.version }

    /**
     * On a cache miss this scans disk and assets on the calling thread, and the result is not
     * stored in languageResources.
     */
    fun languageResourceFor(locale: String): LanguageResource? =
        languageResources?.get(locale) ?: loadLanguageResource(locale)

    /**
     * Removes both the temp-prefixed archive and the final archive; File.delete returns false
     * instead of throwing when a file is absent, and that result is ignored.
     */
    fun deleteLanguage(language: String) {
        resourceFileFor(language, TEMP_PREFIX).delete()
        resourceFileFor(language).delete()
    }

    /**
     * Example: "fr" with prefix "temp_" gives <filesDir>/Resources/temp_resourceArchive-fr.jet,
     * and fileFor creates the Resources folder if needed.
     */
    fun resourceFileFor(language: String, prefix: String = ""): File =
        fileFor("$resourceFilesPath${File.separator}$prefix$RESOURCE_PREFIX$language$RESOURCE_SUFFIX")

    /**
     * The callback is queued before the check, so a caller arriving during a load joins it. A new
     * Single is subscribed only when the stored disposable reports disposed.
     */
    fun refreshStoredLanguages(onResult: ((Map<String, LanguageResource>?) -> Unit)? = null) {
        onResult?.also { callbacks.add(it) }
        if (disposable.isDisposed) {
            // Loads on the io scheduler and delivers the result on the main thread
            val languagesSingle = io.reactivex.rxjava3.core.Single.fromCallable { storedLanguages() }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            val observer = languagesSingle.subscribe(this::onSuccess, this::onError)
            disposable = observer
        }
    }

    /**
     * Waiters shared by all callers; onResult drains the list after each load, so each callback
     * fires once.
     */
    private var callbacks: ArrayList<(Map<String, LanguageResource>?) -> Unit> = arrayListOf()

    internal fun onSuccess(languages: List<LanguageResource>) {
        languageResources = languages.associateBy({ it.locale }, { it })
        onResult(languageResources)
    }

    internal fun onError(e: Throwable) {
        Log.w("Syremex", "Error loading language resource: ${e.message}", e)
        onResult(null)
    }

    /**
     * Success and failure both end here, with null delivered on failure; the list is then emptied
     * so the next refresh starts with no waiters.
     */
    private fun onResult(languages: Map<String, LanguageResource>?) {
        callbacks.forEach {
            it.invoke(languages)
        }
        callbacks.clear()
    }

    private fun downloadedLanguageResources(): List<LanguageResource> =
        downloadedResourceFiles.map(this::downloadedLanguageResource)

    private fun assetLanguageResources(): List<LanguageResource> =
        assetResourceFilenames.map(this::assetLanguageResource)

    /**
     * When the archive reports no default layout, the first name in the unfiltered list is used,
     * even one starting with "*"; the resource is flagged false, unlike assets.
     */
    private fun downloadedLanguageResource(file: File): LanguageResource {
        val path = file.absolutePath
        val version = apiManager.languagePackVersion(path)
        val locale = extractLocaleFromFilename(file.name)
        val versionArray = parseVersionStringToArray(version)
        val layouts = apiManager.resourceKeyboardNames(path)?.toList() ?: emptyList()
        return LanguageResource(
            locale,
            versionArray,
            layoutsWithoutDefault(layouts),
            apiManager.defaultKeyboardName(path) ?: layouts.first(),
            path,
            false
        )
    }

    // Drops layout names starting with "*"
    private fun layoutsWithoutDefault(list: List<String>): List<String> =
        list.filterNot { it.startsWith("*") }

    private fun assetLanguageResource(filename: String): LanguageResource {
        val file = "$ASSETS_PATH${File.separator}$filename"
        // The asset is read in place through descriptor, offset and length rather than a file
        // path; the stored path is the asset-relative name.
        val fd = context.assets.openFd(file)
        val version = apiManager.languagePackVersionFD(
            fd.fileDescriptor,
            fd.startOffset,
            fd.length
        )
        val locale = extractLocaleFromFilename(filename)
        val versionArray = parseVersionStringToArray(version)
        val layouts = apiManager.resourceKeyboardFDNames(
            fd.fileDescriptor,
            fd.startOffset,
            fd.length
        )?.toList() ?: emptyList()
        return LanguageResource(
            locale,
            versionArray,
            layoutsWithoutDefault(layouts),
            apiManager.defaultKeyboardFDName(fd.fileDescriptor, fd.startOffset, fd.length)
                ?: layouts.first(),
            file,
            true
        )
    }

    // Prefers whichever of the downloaded and the bundled resource has the higher version
    private fun loadLanguageResource(locale: String): LanguageResource? {
        // Only the first matching entry in each source is considered; if neither source has the
        // locale, the result is null.
        val downloadedFile: File? =
            downloadedResourceFiles.firstOrNull { extractLocaleFromFilename(it.name) == locale }
        val assetFilename: String? = assetResourceFilenames.firstOrNull {
            extractLocaleFromFilename(it) == locale
        }
        return listOfNotNull(
            downloadedFile?.let(this::downloadedLanguageResource),
            assetFilename?.let(this::assetLanguageResource)
        ).maxByOrNull {
            it.version
        }
    }

    /**
     * Both paths are recomputed from context.filesDir on every read.
     */
    val resourceFilesPath: String
        get() = "${filesPath}${File.separator}$RESOURCES_DOWNLOAD_PATH"

    val filesPath: String
        get() = context.filesDir.absolutePath

    private val downloadedResourceFiles: List<File>
        get() = downloadsOf(resourceFilesPath) { isResource(it) }

    private val assetResourceFilenames: List<String>
        get() = assetsOf { isResource(it) }

    /**
     * A null filter accepts every entry, and a missing folder yields an empty list.
     */
    private fun assetsOf(filter: ((String) -> Boolean)?): List<String> =
        context.assets.list(ASSETS_PATH)
            ?.filter { filter?.invoke(it) ?: true } ?: emptyList()

    private fun downloadsOf(path: String, filter: ((String) -> Boolean)?): List<File> =
        File(path).listFiles()?.filter { filter?.invoke(it.name) ?: true } ?: emptyList()

    /**
     * Creates missing parent directories on each call; the file itself is not created.
     */
    private fun fileFor(path: String): File = File(path).also { it.parentFile?.mkdirs() }

}
