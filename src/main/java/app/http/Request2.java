package app.http;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.renvivex.fridayreport.util.http.error.ResponseError;

import network.Response;

import java.util.Map;

/**
 * Base request holding the method, URL, error listener and retry policy. It implements raw
 * Comparable.
 */
public abstract class Request2 implements Comparable {
    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private RetryPolicy retryPolicy;
    private Cache.Entry cacheEntry = null;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the response at
     * @param errorListener Error listener, or null to ignore errors
     */
    public Request2(int method, String url,  Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
        // Each request starts with its own RetryPolicy. getTimeoutMs reads it, so the policy must
        // stay non-null.
        setRetryPolicy(new DefaultRetryPolicy());
    }

    /**
     * All requests have the same order.
     */
    public int compareTo(Request2 other) {
        // Always 0, so no request sorts ahead of another. Order among equal elements is left to
        // whatever container holds them.
        return 0;
    }

    /**
     * Passes the error to the error listener, if there is one.
     */
    public void deliverError(ResponseError error) {
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            // Errors are dropped silently when no error listener was given.
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * Passes the parsed response to the success listener.
     */
    public abstract void deliverResponse(Object response);

    @Override
    public int compareTo(Object other) {
        // The raw compareTo casts its argument. Passing anything that is not a Request2 throws
        // ClassCastException.
        return compareTo((Request2) other);
    }

    /**
     * Returns the method of this request.
     *
     * @return method
     */
    public int getMethod() {
        return method;
    }


    public abstract Map<String, String> getHeaders();



    public int getTimeoutMs() {
        // Reflects the retry policy's current timeout, which can change as retries happen.
        return retryPolicy.getCurrentTimeout();
    }
    /**
     * Returns the URL of this request.
     */
    public String getUrl() {
        return url;
    }


    /**
     * Returns the raw body to be sent.
     *
     */
    public abstract byte[] getBody();

    /**
     * Returns the content type of the body.
     */
    public abstract String getBodyContentType();


    /**
     * Returns the cache entry for this request if it has one.
     *
     * @return cache entry
     */
    public Cache.Entry getCacheEntry() {
        // cacheEntry is private and only ever initialised to null, so this always returns null.
        return cacheEntry;
    }

    /**
     * Returns the retry policy of this request.
     *
     */
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * Sets the retry policy for this request.
     *
     * @return This Request object to allow for chaining.
     */
    public Request2 setRetryPolicy(RetryPolicy retryPolicy) {
        // Setting null here would make getTimeoutMs throw NullPointerException.
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * Subclasses must implement this to parse the raw network response and return an appropriate response type.
     */
    public abstract Response parseNetworkResponse(NetworkResponse response);

    /**
     * Subclasses can override this method to parse 'networkError' and return a more specific error.
     */
    public ResponseError parseNetworkError(ResponseError error) {
        // By default the error is returned unchanged.
        return error;
    }

}
