/*
 * Collects JSON capture files from a resources directory, using CaptureIndex for listing, the
 * known-file set, the Gson instance and the stored results. collect parses only files not seen in
 * earlier calls and makes them the current captures. reset marks every existing file as known and
 * clears the captures, so a later collect returns only files that appeared after it.
 */
package co.quavinia.syremex.core.testframework

import androidx.annotation.Keep
import co.quavinia.syremex.core.testframework.models.DataCaptureModel
import com.syremex.keyboard.sdk.capture.CaptureIndex
import com.google.gson.internal.Primitives
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException

@Keep
class SessionBasedDataCaptureValidator(resourcesDir: File) {

    private val collector = CaptureIndex(resourcesDir)

    /**
     * Opening a listed file that has vanished raises FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun collect(): Map<File, DataCaptureModel> {
        val files = collector.listCaptureFiles()
        // Only files that appeared since the previous collection are parsed
        val newFiles = files - collector.knownFiles
        // The known set is updated before parsing, so each file is returned by at most one
        // collect.
        collector.knownFiles = files
        val captures = newFiles.associateWith { file ->
            file.bufferedReader().use { reader ->
                val parsed = collector.gson.fromJson(reader, TypeToken.get(DataCaptureModel::class.java))
                // wrap leaves a non-primitive class unchanged, so this is a checked cast to
                // DataCaptureModel.
                Primitives.wrap(DataCaptureModel::class.java).cast(parsed)
            }
        }
        // Replaces rather than adds to the previous batch.
        collector.captures = captures
        return captures
    }

    fun getCaptures(): Map<File, DataCaptureModel> = collector.captures

    fun getLastCapture(): DataCaptureModel? =
        getCaptures().entries.maxByOrNull { it.key.lastModified() }?.value

    fun reset() {
        collector.knownFiles = collector.listCaptureFiles()
        collector.captures = emptyMap()
    }
}
