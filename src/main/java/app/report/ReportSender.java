package app.report;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.renvivex.fridayreport.util.http.error.ResponseError;

import analytics.friday.FridayConfig;

import app.analytics.ReportCallback;
import app.analytics.Reportable;
import app.http.JsonRequest;

import log.Logger;

import network.RequestQueue;
import network.Response.ErrorListener;
import network.Response.Listener;
import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据发送,注意ReportSender和Reportable接口的相互调用
 */
public class ReportSender implements ReportCallback {

    /**
     * Both endpoints' requests go on this queue.
     */
    private RequestQueue reportQueue;

    //定时上传线程
    private ScheduledExecutorService executor;
    private Future uploadTask;
    private Runnable uploadRunnable;//上传线程
    private Runnable retryRunnable;//补发上传线程

    //定时上传类
    private Reportable reportScheduler;

    /**
     * Guards against overlapping uploads. It is set before work is queued and cleared by every
     * response, error or failure path. The lock is on ReportSender.class, so all instances share
     * it.
     */
    private boolean posting;//上传是否进行中
    private String remoteUrl;

    //是否立即上报
    private boolean immediate = true;

    public ReportSender(Reportable scheduler) {

        reportQueue = RequestQueue.getInstance();
        reportScheduler = scheduler;
        // One thread, so the upload and retry runnables never overlap and run in submission order.
        executor = Executors.newSingleThreadScheduledExecutor();
        //上传的线程
        uploadRunnable = new Runnable() {
            @Override
            public void run() {
                // In deferred mode the flag must still be cleared here. Otherwise every later
                // uploadNow, sendRetry and scheduleUpload would return early.
                if (immediate) {
                    //立即上传
                    reportScheduler.send();
                } else {
                    //非立即上报模式，只复位上传状态
                    setPosting(false);
                }
            }
        };
        //补发线程
        retryRunnable = new Runnable() {
            @Override
            public void run() {
                // finish runs before send on the executor thread.
                reportScheduler.finish();
                reportScheduler.send();
            }
        };

        setPosting(false);
    }

    /**
     * 请求远程地址
     */
    private JsonRequest buildConfigRequest(final JSONObject reportBody, String appCode, String channel,
                                           String functype) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appcode", appCode);
        jsonObject.put("flavor", channel);

        // The platform's own app code is sent without functype.
        if(!FridayConfig.platformName.equals(appCode)){
            jsonObject.put("functype", functype);
        }

        Logger.debug("send body|" + jsonObject);


        final JsonRequest request = new JsonRequest(FridayConfig.getBlackListUrl(),
                jsonObject, new Listener() {
            @Override
            public void onResponse(Object obj) {
                JSONObject response = (JSONObject) obj;
                // Cleared on every response that does not go on to post, including null and
                // non-200 ones, so a failed lookup does not block later uploads.
                if (response == null) {
                    setPosting(false);
                    Logger.warn("onResponse response = null");
                    return;
                }
                Logger.debug("onResponse|response|" + response.toString());
                try {
                    int code = response.getInt("code");
                    if (code == 200) {
                        // The cached address is reused by buildRequest until the cache flag clears
                        // it. An empty data value posts nothing, and the next batch asks again.
                        remoteUrl = response.getString("data");

                        Logger.debug("onResponse|code:" + code + "|data:" + remoteUrl);

                        if (!TextUtils.isEmpty(remoteUrl)) {
                            reportQueue.add(buildPostRequest(reportBody, remoteUrl)); // 请求远程服务器
                        } else {
                            setPosting(false);
                        }
                    } else {
                        setPosting(false);
                        String responseMsg = response.getString("msg");
                        Logger.warn("onResponse|code:" + code + "|msg:" + responseMsg);
                    }
                } catch (JSONException e) {
                    setPosting(false);
                    Logger.error("onResponse|JSONException", e);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(ResponseError error) {
                setPosting(false);
                Logger.warn("onErrorResponse|Error:" + error.toString());
            }
        }){
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();

                headers.put("Content-Type", "application/json");
                headers.put("cache-control", "no-cache");
                Logger.debug("send header|" + headers);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        return request;
    }

    /**
     * Without a user name the batch goes to the fixed address. With one, the first batch fetches
     * the remote address and later batches post straight to the cached one.
     */
    private JsonRequest buildRequest(JSONObject reportBody) throws JSONException {
        // 需要时清除缓存的远程地址
        if (FridayConfig.isCacheEnabled()) {
            // The flag is one-shot: resetting it here means the address is refetched only once per
            // enable.
            FridayConfig.setCacheEnabled(false);
            remoteUrl = null; // 清除地址
        }

        if (TextUtils.isEmpty(FridayConfig.getUserName())) {
            return buildPostRequest(reportBody, SystemProperties.get(FridayConfig.SERVER_URL_PROPERTY, "https://reports.example") + "/agent/api/app/v2/report");//普通地址
        }

        // 尚无远程地址时先请求获取
        if (TextUtils.isEmpty(remoteUrl)) {
            return buildConfigRequest(reportBody, FridayConfig.getUserName(),
                    FridayConfig.getChannelId(), FridayConfig.getProductName());
        } else {
            return buildPostRequest(reportBody, remoteUrl);
        }
    }

    private JsonRequest buildPostRequest(JSONObject body, String url) {
        Logger.debug("send body|" + body);

        JsonRequest request = new JsonRequest(1, url,
                body, new Listener() {
            @Override
            public void onResponse(Object obj) {
                JSONObject response = (JSONObject) obj;

                setPosting(false);
                if (response == null) {
                    Logger.warn("onResponse response = null");
                    return;
                }
                Logger.warn("onResponse|response|" + response.toString());
                try {
                    int code = response.getInt("code");
                    // This endpoint signals success with code 0 and puts error text under
                    // "message". The config endpoint uses 200 and "msg".
                    if (code == 0) {
                        sendRetry(); // 上传成功之后再检查一次
                    } else {
                        String responseMsg = response.getString("message");
                        Logger.warn("onResponse|code:" + code + "|msg:" + responseMsg);
                    }
                } catch (JSONException e) {
                    Logger.error("onResponse|JSONException", e);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(ResponseError error) {
                setPosting(false);
                Logger.warn("onErrorResponse|Error:" + error.toString());
            }
        }){
            @Override
            public Map getHeaders() {
                Map headers = ReportRequestBuilder.buildHeaders();
                Logger.debug("send header|" + headers);
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        return request;
    }


    private boolean isPosting() {
        synchronized (ReportSender.class) {
            Logger.debug("post start=" + posting);
            return posting;
        }//synchronized
    }

    //补发数据，禁止频繁交互数据
    private void sendRetry() {
        if (isPosting()) {
            return;
        }
        // Set before submitting, so a second caller returns early until a response clears it.
        setPosting(true);
        //补发
        if (retryRunnable != null) {
            uploadTask = executor.submit(retryRunnable);
        }
    }


    private void setPosting(boolean p) {
        synchronized (ReportSender.class) {
            posting = p;
        }//synchronized
    }

    @Override
    public void onStart() {
        // Uploads at once, without the one-second delay of scheduleUpload.
        Logger.debug("data onFull");
        uploadNow();
    }

    /**
     * 消息返回回调
     */
    @Override
    public void onBatch(int state, List batch) {
        Logger.warn("resultCode|" + state);
        // State 1002 only clears the flag. 1003 and 1004 clear it and retry at once. 1001 posts
        // the batch. Any other state returns with posting left as it was.
        if (state == 1002) {
            setPosting(false);
            return;
        }
        if (state == 1004 || state == 1003) {
            setPosting(false);
            sendRetry();
            return;
        }
        if (state != 1001) {
            return;
        }
        try {
            JsonRequest request = buildRequest(ReportRequestBuilder.buildReportBody(batch));
            reportQueue.add(request);
        } catch (JSONException e) {
            Logger.error("onResult", e);
            // A batch that cannot be turned into JSON is dropped from this round; the flag is
            // cleared and the retry path runs.
            setPosting(false);
            sendRetry();
        }
    }


    public void uploadNow() {
        if (isPosting()) {
            return;
        }
        // Set before submitting, for the same reason as in sendRetry.
        setPosting(true);
        //上传
        if (uploadRunnable != null) {
            uploadTask = executor.submit(uploadRunnable);
        }
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /**
     * 延时检测上传
     */
    public void scheduleUpload() {
        if (isPosting()) {
            return;
        }
        setPosting(true);
        //上传
        reportScheduler.setCallback(this);
        uploadTask = executor.schedule(uploadRunnable, 
                1000L, 
                TimeUnit.MILLISECONDS);
    }
}
