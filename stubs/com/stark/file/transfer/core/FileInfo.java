/* Stand-in for the maker SDK's file item of a transfer: its name, where it is read from (a content or file uri, or a path), its kind and size. */
package com.stark.file.transfer.core;

import androidx.annotation.NonNull;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {
    final String name;
    final String uri;
    final FileType fileType;
    final long size;

    public FileInfo(String name, String uri, FileType fileType, long size) {
        this.name = name;
        this.uri = uri;
        this.fileType = fileType;
        this.size = size;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    @NonNull
    @Override
    public String toString() {
        return "FileInfo{name=" + name + ", uri=" + uri + ", fileType=" + fileType + ", size=" + size + "}";
    }
}
