/*
 * FileFilter that leaves each accept decision to c0.b, passing it the file and the list given at
 * construction.
 */
package com.syremex.keyboard.sdk.filetasks;

import com.cyvazo.c0;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class FileListFilter implements FileFilter {
    public final List entries;

    public FileListFilter(List list) {
        this.entries = list;
    }

    @Override
    public final boolean accept(File file) {
        return c0.b(file, this.entries);
    }
}
