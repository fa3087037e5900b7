package cstore;

import com.renvivex.lib.cstoreupload.bean.UploadCloudResponseInfo;

/**
 * What a CStoreUploadTask reports, on the main thread: the store's answer, a failure (the store's
 * error code, or -1 when it gave none), or the percent sent.
 */
public interface CStoreUploadListener {
    void onCstoreUploadSuccess(UploadCloudResponseInfo response);

    void onCstoreUploadFailed(int code);

    void onCstoreUploadProgress(int progress);
}
