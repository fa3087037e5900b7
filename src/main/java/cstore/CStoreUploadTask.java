package cstore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.renvivex.lib.cstoreupload.bean.UploadCloudResponseInfo;
import com.renvivex.lib.cstoreupload.bean.UploadDataInfo;

import java.io.IOException;
import java.util.Map;

import log.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import upload.FileUploader;

/**
 * Uploads one file to the file store (CStore): asks the store's tactic URL, with the given
 * parameters as request headers, for the upload policy (UploadDataInfo), then posts the file
 * with it through FileUploader and reports to the listener.
 */
public class CStoreUploadTask {

    private static final int CODE_FAILED = -1;

    private final CStoreUploadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 103:
                    if (msg.obj instanceof UploadCloudResponseInfo) {
                        listener.onCstoreUploadSuccess((UploadCloudResponseInfo) msg.obj);
                    } else {
                        listener.onCstoreUploadFailed(CODE_FAILED);
                    }
                    break;
                case 104:
                    listener.onCstoreUploadProgress((Integer) msg.obj);
                    break;
                default:
                    listener.onCstoreUploadFailed(msg.arg1 != 0 ? msg.arg1 : CODE_FAILED);
                    break;
            }
        }
    };

    public CStoreUploadTask(CStoreUploadListener listener) {
        this.listener = listener;
    }

    public void upload(String url, final String filePath, Map<String, String> params) {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.addHeader(param.getKey(), param.getValue());
        }
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("upload tactic failed", e);
                failed(CODE_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    UploadDataInfo tactic = response.isSuccessful() && response.body() != null
                            ? new Gson().fromJson(response.body().string(), UploadDataInfo.class) : null;
                    if (tactic == null || !tactic.isSuccessful() || tactic.getData() == null
                            || tactic.getData().getPolicyList() == null
                            || tactic.getData().getPolicyList().isEmpty()) {
                        Logger.error("upload tactic: " + (tactic != null ? tactic : response.code()));
                        failed(tactic != null && tactic.getCode() != 0 ? tactic.getCode() : CODE_FAILED);
                        return;
                    }
                    new FileUploader(handler).upload(tactic.getData(), filePath);
                } catch (Exception e) {
                    Logger.error("upload tactic failed", e);
                    failed(CODE_FAILED);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void failed(int code) {
        handler.obtainMessage(102, code, 0).sendToTarget();
    }
}
