/*
 * Describes a byte range of a file in one of two forms. One is an open FileDescriptor with an
 * offset and a length. The other is a fallback path, with offset and length set to -1 and an
 * unopened descriptor. The four-argument constructor picks between these forms from its inputs.
 */
package com.sylato.syremex.api.shared;

import java.io.FileDescriptor;

public class FileDescriptorData {
    private long offset, length;
    private FileDescriptor fd;
    private String filepath;

    public FileDescriptorData(FileDescriptor fd, long startOffset, long length) {
        this.fd = fd;
        this.offset = startOffset;
        this.length = length;
        this.filepath = "";
    }

    public FileDescriptorData(FileDescriptor fd, long startOffset, long length, String fallbackpath) {
        // An invalid descriptor or a negative offset or length switches to the fallback form. For
        // example, offset -5 yields a new unopened FileDescriptor, offset and length of -1, and
        // filepath set to fallbackpath.
        if (!fd.valid() || (startOffset < 0) || (length < 0)) {
            this.fd = new FileDescriptor();
            this.offset = -1;
            this.length = -1;
            this.filepath = fallbackpath;
        }
        else {
            this.fd = fd;
            this.offset = startOffset;
            this.length = length;
            this.filepath = "";
        }
    }

    public FileDescriptorData(String fallbackpath) {
        this.fd = new FileDescriptor();
        this.offset = -1;
        this.length = -1;
        this.filepath = fallbackpath;
    }

    public FileDescriptor getFd() {
        return fd;
    }

    public String getFilePath() {
        return filepath;
    }

    public long getLength() {
        return length;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isMaterialized() {
        return (fd.valid() && filepath == "");
    }
}
