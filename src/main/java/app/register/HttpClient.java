/*
 * Sends HTTP GET and POST requests through HttpURLConnection and returns the response body as a
 * string. A non-200 reply or any caught exception gives null. The request methods are static. Both
 * open a connection with 5-second timeouts through getHttpURLConnection, read the body with
 * readStream, and disconnect on every path. POST bodies are JSON when the content type is exactly
 * "application/json; charset=UTF-8" and form-encoded otherwise. getInstance returns one shared
 * object, and calls made through it reach the same static methods.
 */
package app.register;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

public class HttpClient {
    private static HttpClient instance;

    private HttpClient() {
    }

    public static String get(String requestUrl, Map params) {
        HttpURLConnection conn = null;
        try {
            try {
                StringBuilder sb = new StringBuilder();
                // Keys and values are URL-encoded in UTF-8. Null or empty params still add "?", so
                // the URL ends in "url?".
                if (params != null && !params.isEmpty()) {
                    int pos = 0;
                    for (Object key : params.keySet()) {
                        if (pos > 0) {
                            sb.append("&");
                        }
                        sb.append(String.format("%s=%s", urlEncode(String.valueOf(key)), urlEncode(String.valueOf(params.get(key)))));
                        pos++;
                    }
                }
                String url = String.format("%s?%s", requestUrl, sb.toString());
                Logger.debug("HttpManager", "doGet.requestUrl:" + url);
                String stringContentType = "application/json; charset=UTF-8";
                conn = getHttpURLConnection(url, "GET", stringContentType);
                int responseCode = conn.getResponseCode();
                Logger.debug("HttpManager", "doGet.responseCode:" + responseCode);
                // Only status 200 returns a body. Error bodies are not read.
                if (responseCode == 200) {
                    String respString = readStream(conn.getInputStream());
                    Logger.debug("HttpManager", "doGet.response:" + respString);
                    conn.disconnect();
                    return respString;
                }
                conn.disconnect();
                return null;
            } catch (Exception e) {
                Logger.error("HttpManager", "doGet error", e);
                if (conn != null) {
                    conn.disconnect();
                }
                return null;
            }
        } catch (Throwable th) {
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
    }

    public static String post(String requestUrl, Map params, String contentType) {
        HttpURLConnection conn = null;
        try {
            try {
                // If the connection could not be created it is null here, and the
                // NullPointerException that follows is caught below and gives null.
                conn = getHttpURLConnection(requestUrl, "POST", contentType);
                try {
                    // Only this exact string selects JSON. Any other content type, even JSON in
                    // another spelling, gets form encoding.
                    String strParams = "application/json; charset=UTF-8".equals(contentType) ? toJson(params) : encodeForm(params);
                    Logger.debug("HttpManager", "doPost requestUrl: " + requestUrl + ", doPost.params:" + strParams);
                    // The length is measured with the same default-charset encoding that writeBody
                    // uses, so the header matches the bytes sent.
                    conn.setRequestProperty("Content-Length", String.valueOf(strParams.getBytes().length));
                    writeBody(conn, strParams);
                    int responseCode = conn.getResponseCode();
                    Logger.debug("HttpManager", "doPost.responseCode:" + responseCode);
                    if (responseCode == 200) {
                        String respString = readStream(conn.getInputStream());
                        Logger.debug("HttpManager", "doPost.response:" + respString);
                        conn.disconnect();
                        return respString;
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    return null;
                } catch (Exception e) {
                    Logger.error("HttpManager", "doPost error", e);
                    if (conn != null) {
                        conn.disconnect();
                    }
                    return null;
                }
            } catch (Exception e2) {
                Logger.error("HttpManager", "doPost error", e2);
                if (conn != null) {
                    conn.disconnect();
                }
                return null;
            }
        } catch (Throwable th) {
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
    }

    private static String encodeForm(Map params) {
        StringBuffer sb = new StringBuffer();
        int pos = 0;
        for (Object key : params.keySet()) {
            // Null values become empty strings, and the others are trimmed before encoding.
            String value = params.get(key) == null ? "" : params.get(key).toString().trim();
            if (pos > 0) {
                sb.append("&");
            }
            sb.append(urlEncode(String.valueOf(key))).append("=").append(urlEncode(value));
            pos++;
        }
        return sb.toString().trim();
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the JVM, so this wrapper exists only to satisfy the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    private static HttpURLConnection getHttpURLConnection(String urlString, String method, String contentType) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method);
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            // Output is enabled only for POST, because a GET sends no body.
            if ("POST".equals(method)) {
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
            }
            conn.addRequestProperty("Content-type", contentType);
            conn.addRequestProperty("Connection", "keep-alive");
        } catch (Exception e2) {
            Logger.error("HttpManager", "getHttpURLConnection error", e2);
        }
        return conn;
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    private static String toJson(Map params) throws JSONException {
        JSONObject jsonParams = new JSONObject();
        if (params != null && !params.isEmpty()) {
            for (Object key : params.keySet()) {
                // Keys are cast to String, so a map with non-String keys throws
                // ClassCastException. post catches it and returns null.
                jsonParams.put((String) key, params.get(key));
            }
        }
        return jsonParams.toString();
    }

    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        // Reads in 1 KB chunks until end of stream, then decodes the bytes with the platform
        // default charset.
        while (true) {
            int len = in.read(data);
            if (len != -1) {
                outStream.write(data, 0, len);
            } else {
                in.close();
                String val = outStream.toString();
                outStream.close();
                return val;
            }
        }
    }

    private static void writeBody(HttpURLConnection conn, String strParams) throws IOException {
        OutputStream out = conn.getOutputStream();
        out.write(strParams.getBytes());
        out.flush();
        out.close();
    }
}
