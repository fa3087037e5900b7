/*
 * OkHttp interceptor that answers calls over a binder instead of a socket, without calling
 * chain.proceed. intercept looks up the binder for the URL host and builds a binder Request
 * holding the path and query, a POST body and the headers. It sends that request directly, or
 * through ServiceWaiter when the UDI_SDK_SERVICE_NAME header names a service, and turns the reply
 * into an OkHttp Response. A missing binder, a null reply, a method other than GET or POST, and a
 * RemoteException all surface as IOException.
 */
package com.obvenia.udi.sdk.binderhttpd;

import android.os.RemoteException;

import com.obvenia.sdk.httpd.binder.aidl.Request;

import binder.HttpdBinder;

import net.dormerel.BinderSocketDns;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UdiInterceptor implements Interceptor {

    private final BinderSocketDns binderRegistry;

    public UdiInterceptor(BinderSocketDns binderRegistry) {
        this.binderRegistry = binderRegistry;
    }

    /**
     * The path keeps its encoded form: "/a/b" with query "x=1" becomes "/a/b?x=1", and an empty
     * query adds nothing.
     */
    private Request toBinderRequest(okhttp3.Request request) throws IOException {
        Request.Builder builder = new Request.Builder();

        String path = request.url().encodedPath();
        String query = request.url().encodedQuery();
        if (query != null && !query.isEmpty()) {
            path += "?" + query;
        }
        if ("POST".equals(request.method())) {
            ByteArraySink byteArraySink = new ByteArraySink();
            // The body is written into a ByteArraySink, so a RequestBody whose writeTo uses sink
            // methods that ByteArraySink rejects fails with IOException.
            request.body().writeTo(byteArraySink);
            builder.postBytes(path, byteArraySink.toByteArray());
        } else if ("GET".equals(request.method())) {
            builder.get(path);
        } else {
            throw new IOException(request.method() + " is not support");
        }

        Headers headers = request.headers();
        // request.header returns the last value for a name, so a header repeated with several
        // values is sent once with its last value. The UDI_SDK_SERVICE_NAME header is sent along
        // too.
        for (String name : headers.names()) {
            builder.addHeader(name, request.header(name));
        }
        return builder.build();
    }

    private Response toOkHttpResponse(okhttp3.Request request,
                                      com.obvenia.sdk.httpd.binder.aidl.Response binderResponse) {
        Response.Builder builder = new Response.Builder();
        builder.request(request);
        builder.code(binderResponse.getStatusCode());
        builder.message(binderResponse.getStatusLine().reasonPhrase);
        // Response.Builder needs a protocol, so every reply is labelled HTTP/1.0.
        builder.protocol(Protocol.HTTP_1_0);

        Map<String, String> headers = binderResponse.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // The media type comes from the binder's Content-Type header, or application/octet-stream
        // when that header is absent.
        builder.body(buildResponseBody(binderResponse.getHeader("Content-Type"),
                binderResponse.getBody()));

        return builder.build();
    }

    private ResponseBody buildResponseBody(String contentType, byte[] bytes) {
        // A null body becomes an empty one, so the response body is never null.
        if (bytes == null) {
            bytes = "".getBytes();
        }
        if (contentType != null) {
            return ResponseBody.create(MediaType.parse(contentType), bytes);
        }

        return ResponseBody.create(MediaType.parse("application/octet-stream"),
                bytes);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // The URL host is the name the binder is registered under, so the host must match a
        // registered name.
        HttpdBinder httpdBinder = binderRegistry.getBinder(request.url().host());
        if (httpdBinder == null) {
            throw new IOException("server not connect : " + request.url());
        }
        try {
            com.obvenia.sdk.httpd.binder.aidl.Response response;

            // 等待服务启动成功
            if (request.header("UDI_SDK_SERVICE_NAME") != null) {
                String service = request.header("UDI_SDK_SERVICE_NAME");
                response = ServiceWaiter.getInstance().requestWhenReady(httpdBinder, toBinderRequest(request), service);
            } else {
                response = httpdBinder.handleRequest(toBinderRequest(request));
            }

            if (response == null) {
                throw new IOException("response is null : " + request.url());
            }
            return toOkHttpResponse(request, response);
        } catch (RemoteException e) {
            throw new IOException("server disconnect : " + request.url());
        }
    }

}
