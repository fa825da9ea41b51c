package co.quavinia.syremex.services.languages

import co.quavinia.syremex.services.amazon.AmazonFileDownloader
import co.quavinia.syremex.services.amazon.CompoundDownloadListener
import co.quavinia.syremex.services.amazon.CompoundableDownloadListener
import co.quavinia.syremex.services.amazon.DownloadListener
import co.quavinia.syremex.services.languages.models.LanguagesManifest
import com.syremex.keyboard.sdk.vo.a
import java.io.File
import java.security.MessageDigest

/**
 * Downloads language resource files from the bucket set by initialize, which must run before any
 * download because the bucket is read only when a download starts.
 */
class LanguageFilesProvider(
    private val s3ClientProvider: a<*>,
    private val resourceProvider: LanguageResourceProvider
) {

    private lateinit var bucket: String

    fun downloadLanguage(
        languageFiles: LanguageResourceFiles,
        downloadListener: DownloadListener
    ) {

        // Only DICTIONARY entries get a path; any other type is dropped here, so it is never
        // downloaded.
        val downloadFiles =
            languageFiles.files.values.mapNotNull { file ->
                languageFilePath(file, "temp_")?.let { path -> file to path }
            }

        /*
            files are downloaded to temp folders and then if the downloads all succeed,
                the files also get checked for md5 validation and if that is successful as well, then files are moved to the designated folder
         */
        val downloadsListener =
            CompoundDownloadListener(
                downloadListener
            ) { shouldNotifyListener ->
                onLanguageFilesDownloaded(
                    downloadFiles,
                    shouldNotifyListener
                )
            }

        downloadFiles.forEach { fileToPathPair ->
            val (file, path) = fileToPathPair
            downloadExternalResource(
                path,
                file,
                CompoundableDownloadListener(downloadsListener, file.size)
            )
        }

        // With no files, no download starts and the compound listener never fires, so the error
        // must be reported directly.
        if (downloadFiles.isEmpty()) {
            downloadListener.onError(IllegalStateException("No files to download"))
        }

    }

    private fun onLanguageFilesDownloaded(
        downloadFiles: List<Pair<LanguagesManifest.LanguageExternalResource, File>>,
        notifyOnFailure: Boolean
    ): Boolean {
        var isSuccess = true
        // When the flag is false, every temp file is deleted and nothing is moved.
        downloadFiles.forEach { (file, path) ->
            // delete the file and don't move it to permanent storage if md5 check fails.

            if (notifyOnFailure && checksumValidation(path, file.checksum)) {
                if (path.exists()) {
                    // Besides a checksum mismatch, isSuccess turns false only when md5 is null and
                    // the temp file is missing; a failed rename leaves it true.
                    languageFilePath(file)?.let { permanentPath -> path.renameTo(permanentPath) }
                } else {
                    isSuccess = false
                }
            } else {
                if (notifyOnFailure) isSuccess = false
                if (path.exists()) {
                    path.delete()
                }
            }
        }
        return isSuccess
    }

    /**
     * A null checksum passes. The digest is compared as 32 lowercase hex characters (byte 0x0a
     * gives "0a"), so an uppercase checksum never matches.
     */
    private fun checksumValidation(file: File, md5: String?): Boolean {
        if (md5 == null) return true // ignore when md5 is not provided.
        return file.exists() &&
                MessageDigest.getInstance("MD5")
                    .digest(file.readBytes())
                    .joinToString(separator = "") { byteVal -> "%02x".format(byteVal) } == md5
    }

    private fun languageFilePath(
        file: LanguagesManifest.LanguageExternalResource,
        prefix: String = ""
    ): File? {
        val baseResourceFile = when (file.type) {
            LanguagesManifest.LanguageResourceType.DICTIONARY ->
                resourceProvider.resourceFileFor(
                    file.language,
                    prefix
                )
            else -> null
        }
        return baseResourceFile
    }

    /**
     * Throws if initialize has not set the bucket yet.
     */
    fun downloadExternalResource(
        destination: File,
        languageExternalResource: LanguagesManifest.LanguageExternalResource,
        listener: DownloadListener
    ): AmazonFileDownloader {
        val downloader =
            AmazonFileDownloader(
                bucket,
                languageExternalResource.path,
                s3ClientProvider
            )
        downloader.download(
            destination,
            listener
        )
        return downloader
    }

    fun initialize(bucket: String) {
        this.bucket = bucket
    }
}
