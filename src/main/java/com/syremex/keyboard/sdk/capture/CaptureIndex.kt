/*
 * Lists the files in the captures directory once, when the object is built, and keeps them as a
 * set beside an initially empty map of parsed captures.
 */
package com.syremex.keyboard.sdk.capture

import co.quavinia.syremex.core.testframework.models.DataCaptureModel
import com.syremex.keyboard.sdk.storage.FileStore

import java.io.File

class CaptureIndex(private val capturesDir: File) {
    val gson = FileStore()

    var knownFiles: Set<File> = listCaptureFiles()
    var captures: Map<File, DataCaptureModel> = emptyMap()

    fun listCaptureFiles(): Set<File> {
        // listFiles returns null when the path is not a directory or cannot be read, and that
        // gives an empty set.
        return capturesDir.listFiles()?.toSet() ?: emptySet()
    }

}
