package com.renvivex.lib.cstoreupload.bean;

/**
 * The store's answer to an uploaded file.
 */
public class UploadCloudResponseInfo {

    private UploadResponse data;

    public UploadResponse getData() {
        return data;
    }

    /**
     * Where the uploaded file can be fetched, its key in the store and its size.
     */
    public static class UploadResponse {

        private String downloadUrl;

        private String fileKey;

        private long fileSize;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getFileKey() {
            return fileKey;
        }

        public long getFileSize() {
            return fileSize;
        }
    }
}
