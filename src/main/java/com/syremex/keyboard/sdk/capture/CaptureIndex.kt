package com.syremex.keyboard.sdk.capture

import com.syremex.keyboard.sdk.storage.FileStore

import java.io.File

class CaptureIndex(private val capturesDir: File) {
    val store = FileStore()

    /**
     * Listed once at construction; a missing or unreadable directory gives an empty set.
     */
    var files: Set<File> = listCapturedFiles()
    private var index: Map<String, Any> = emptyMap()

    private fun listCapturedFiles(): Set<File> {
        return capturesDir.listFiles()?.toSet() ?: emptySet()
    }

}
