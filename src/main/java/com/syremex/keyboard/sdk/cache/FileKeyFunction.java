/*
 * Builds a cache key string from a File: the path alone, or the path plus its last-modified time,
 * so a changed file gets a new key.
 */
package com.syremex.keyboard.sdk.cache;

import coil.request.Options;

import java.io.File;

public final class FileKeyFunction implements KeyFormatter {
    public final boolean useTimestamp;

    public FileKeyFunction(boolean z) {
        this.useTimestamp = z;
    }

    @Override // com.syremex.keyboard.sdk.cache.KeyFormatter
    public final String toKey(Object obj, Options imageRequest) {
        // The cast throws ClassCastException if anything other than a File is passed in.
        File file = (File) obj;
        if (this.useTimestamp) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
