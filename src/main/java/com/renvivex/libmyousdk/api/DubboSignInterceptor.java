/*
 * OkHttp interceptor that signs each outgoing request and adds the gateway headers. It reads the
 * body back as UTF-8 JSON and parses it into DubboRequestInfo. It then signs it with DubboSigner,
 * using the module and secret from DubboApiManager and a millisecond timestamp. The app key and
 * module headers also come from that singleton.
 */
package com.renvivex.libmyousdk.api;

import com.google.gson.Gson;
import com.renvivex.libmyousdk.model.DubboRequestInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import net.DubboSigner;
import net.OtaPreferences;

public class DubboSignInterceptor implements Interceptor {

    private Gson gson;
    /**
     * Read once at construction, so later changes to the preference do not affect this
     * interceptor.
     */
    private boolean useRealIp;

    public DubboSignInterceptor() {
        gson = new Gson();
        useRealIp = OtaPreferences.getInstance().isRealIpEnabled();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A single timestamp feeds both the signature and the timestamp header, so the two always
        // match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // 获取请求体
        String sign = "";
        RequestBody requestBody = chain.request().body();
        // 获取请求体原始数据
        if (requestBody != null) {
            // The body is copied into a Buffer only to read it as text; the request built below
            // still carries the original body.
            Buffer buffer = new Buffer();
            // 将请求体写入缓冲区
            requestBody.writeTo(buffer);
            // 读取缓冲区内容
            String requestContent = buffer.readUtf8();
            buffer.close();
            // apk上行参数都是固定json，反序列化成DubboRequestInfo即可。
            DubboRequestInfo requestInfo = gson.fromJson(requestContent, DubboRequestInfo.class);
            sign = DubboSigner.sign(DubboApiManager.getInstance().getModule(),
                    requestInfo, DubboApiManager.getInstance().getSecret(), timestamp);
        }
        // Without a body no signature is computed and the sign header goes out empty; headerAllow
        // carries x-real-ip only when that option was enabled.
        return chain.proceed(chain.request().newBuilder()
                .addHeader("module", DubboApiManager.getInstance().getModule())
                .addHeader("rpcType", "dubbo")
                .addHeader("httpMethod", "post")
                .addHeader("Content-Type", "application/json")
                .addHeader("appKey", DubboApiManager.getInstance().getAppKey())
                .addHeader("timestamp", timestamp)
                .addHeader("sign", sign)
                .addHeader("headerAllow", useRealIp ? "x-real-ip" : "")
                .build());
    }
}
