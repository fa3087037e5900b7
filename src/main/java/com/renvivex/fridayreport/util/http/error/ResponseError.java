package com.renvivex.fridayreport.util.http.error;

import com.android.volley.NetworkResponse;

public class ResponseError extends Exception {

    /**
     * The network response.
     */
    private NetworkResponse networkResponse;

    /**
     * Network request duration time.
     */
    private long networkTimeMs;

    public ResponseError() {
        networkResponse = null;
    }

    public ResponseError(NetworkResponse response) {
        networkResponse = response;
    }

    public ResponseError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    public ResponseError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
        networkResponse = null;
    }

    public ResponseError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    /**
     * The amount of milliseconds this request took.
     */
    public long getNetworkTimeMs() {
        return networkTimeMs;
    }

    /**
     * Set the time in milliseconds from the client sending a request to when they receive a
     * response.
     */
    public void setNetworkTimeMs(long ms) {
        networkTimeMs = ms;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (networkResponse != null) {
            builder.append(networkResponse.toString());
        }
        return builder.append('{')
                .append(super.toString())
                .append('}')
                .toString();
    }
}
