package app.http;

import android.util.Log;

import network.Response;

import java.io.UnsupportedEncodingException;

/**
 * Keeps the body as a String and encodes it to UTF-8 on every getBody call. The content type is
 * always JSON with UTF-8.
 */
public abstract class BodyRequest extends Request2 {
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

    private final String body;
    private final Response.Listener listener;

    public BodyRequest(int method, String url, String body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }


    @Override
    public void deliverResponse(Object response) {
        // The success listener is not null-checked, so it must be non-null once a response is
        // delivered.
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body gives null bytes. UTF-8 is always available in Java, so the catch branch
            // is not expected to run.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            Log.w("Unsupported Encoding", uee);
            return null;
        }
    }


    /**
     * Returns the content type of the request body.
     */
    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }
}
