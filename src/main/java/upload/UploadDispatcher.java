/*
 * Single-method contract for sending a file described by upload info.
 */
package upload;

import com.renvivex.lib.cstoreupload.bean.UploadInfo;

public interface UploadDispatcher {
    void upload(UploadInfo uploadInfo, String filePath);
}
