package com.renvivex.obvara.protocol.file.wildshare;

import com.renvivex.obvara.protocol.Message;

/**
 * Announces the files of a share.
 */
public class FileShareMessage extends Message {
    private int fileCount;
    private long totalSize;
    private java.util.List<FileInfo> fileInfoList;

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public java.util.List<FileInfo> getFileInfoList() {
        return fileInfoList;
    }

    public void setFileInfoList(java.util.List<FileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    @Override
    public String toString() {
        return super.toString() + " FileShareMessage{" + "fileCount=" + fileCount
                + ", totalSize=" + totalSize + ", fileInfoList=" + fileInfoList + "}";
    }
}
