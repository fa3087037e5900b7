package network;

import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.renvivex.fridayreport.util.http.error.NetworkError;
import com.renvivex.fridayreport.util.http.error.ResponseError;
import com.renvivex.fridayreport.util.http.error.ServerError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.http.Request2;

/**
 * Runs the analytics SDK's requests one after another on a background thread over
 * HttpURLConnection, retrying as the request's retry policy allows, and delivers the parsed
 * result or the error on that thread.
 */
public final class RequestQueue {
    private static final RequestQueue INSTANCE = new RequestQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private RequestQueue() {
    }

    public static RequestQueue getInstance() {
        return INSTANCE;
    }

    public Request2 add(final Request2 request) {
        executor.execute(() -> perform(request));
        return request;
    }

    private void perform(Request2 request) {
        RetryPolicy policy = request.getRetryPolicy();
        while (true) {
            try {
                NetworkResponse response = execute(request);
                if (response.statusCode < 200 || response.statusCode > 299) {
                    request.deliverError(request.parseNetworkError(new ServerError(response)));
                    return;
                }
                Response parsed = request.parseNetworkResponse(response);
                if (parsed.isSuccess()) {
                    request.deliverResponse(parsed.result);
                } else {
                    request.deliverError(parsed.error);
                }
                return;
            } catch (IOException e) {
                try {
                    policy.retry(new VolleyError(e));
                } catch (VolleyError exhausted) {
                    ResponseError error = new NetworkError(e);
                    request.deliverError(request.parseNetworkError(error));
                    return;
                }
            }
        }
    }

    private static NetworkResponse execute(Request2 request) throws IOException {
        long start = System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            conn.setConnectTimeout(request.getTimeoutMs());
            conn.setReadTimeout(request.getTimeoutMs());
            conn.setRequestMethod(request.getMethod() == 1 ? "POST" : "GET");
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = request.getBody();
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) > 0) {
                        data.write(buffer, 0, n);
                    }
                }
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(code, data.toByteArray(), responseHeaders, false,
                    System.currentTimeMillis() - start);
        } finally {
            conn.disconnect();
        }
    }
}
