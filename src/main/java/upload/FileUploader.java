/*
 * Uploads one local file as a multipart POST with OkHttp and reports to a Handler: what 102 on
 * failure, 103 with the parsed response on success, and 104 with a percentage while sending.
 * upload takes the first policy from the UploadInfo, removing it from that list, and passes its
 * URL, header fields and form fields to uploadFile. Network callbacks run on OkHttp threads, and
 * the Handler delivers the messages on its own looper.
 */
package upload;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.renvivex.lib.cstoreupload.bean.PolicyListInfo;
import com.renvivex.lib.cstoreupload.bean.UploadCloudResponseInfo;
import com.renvivex.lib.cstoreupload.bean.UploadFieldsInfo;
import com.renvivex.lib.cstoreupload.bean.UploadInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader implements UploadDispatcher {
    /**
     * Receives every outcome message, so it must be non-null before any upload starts.
     */
    private Handler handler;
    /**
     * Part name and media type used for the file part of the form.
     */
    private static String FORM_FIELD_NAME = "file";
    private static String MEDIA_TYPE = "application/octet-stream";

    public FileUploader(Handler handler) {
        this.handler = handler;
    }

    /**
     * A missing file is reported as 102 straight away, with no request made; headerFields and
     * formFields are iterated directly and must be non-null.
     */
    private void uploadFile(String path, String url, List<UploadFieldsInfo> headerFields, List<UploadFieldsInfo> formFields){
        File file = new File(path);
        if(!file.exists()){
            Log.e("UploaderImpl","uploadFile return");
            Message msg = Message.obtain();
            // upload failed
            msg.what = 102;
            handler.sendMessage(msg);
            return;
        }
        Request.Builder request = new Request.Builder();
        for(UploadFieldsInfo item : headerFields) {
            // addHeader keeps duplicates, so two fields with the same key are both sent.
            request.addHeader(item.getKey(), item.getValue());
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Text fields are added before the file part, so they come first in the body.
        for(UploadFieldsInfo item : formFields) {
            builder.addFormDataPart(item.getKey(), item.getValue());
        }
        RequestBody fileBody = new ProgressRequestBody(MediaType.parse(MEDIA_TYPE),file,new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(long contentLength, long bytesWrite, boolean done) {
                // The listener's second argument is bytes still unsent, so this gives percent
                // sent: with 10000 bytes and 7952 remaining, (2048*100)/10000 = 20.
                int progress = (int)((contentLength - bytesWrite) * 100 / contentLength);
                Message msg = Message.obtain();
                // upload progress in percent
                msg.what = 104;
                msg.obj = progress;
                handler.sendMessage(msg);
            }
        });
        // The file part uses the file's own name as its filename.
        builder.addFormDataPart(FORM_FIELD_NAME, file.getName(), fileBody);
        RequestBody body=builder.build();
        Request requestData = request.url(url).post(body).build();
        // A new client per upload with a 10-second connect timeout; other timeouts keep OkHttp
        // defaults.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        // Asynchronous: uploadFile returns before any result, and each outcome arrives later as
        // one message.
        client.newCall(requestData).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = Message.obtain();
                msg.what = 102;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Message msg = Message.obtain();
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        UploadCloudResponseInfo resultInfo = new Gson().fromJson(result, UploadCloudResponseInfo.class);
                        // upload succeeded
                        msg.what = 103;
                        msg.obj = resultInfo;
                    } else {
                        response.close();
                        msg.what = 102;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = 102;
                    }finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void upload(UploadInfo uploadInfo, String filePath) {
        // A null UploadInfo returns without sending any message, so the handler hears nothing.
        if(uploadInfo == null){
            return;
        }
        // remove(0) changes the caller's list, so each call uses up one policy; an empty list
        // makes remove throw.
        PolicyListInfo policyListInfo = uploadInfo.getPolicyList().remove(0);
        uploadFile(filePath,
                policyListInfo.getUploadUrl(),
                policyListInfo.getHeaderFields(),
                policyListInfo.getFormFields());
    }
}
