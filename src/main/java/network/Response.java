package network;

import com.android.volley.Cache;
import com.renvivex.fridayreport.util.http.error.ResponseError;

/**
 * The parsed outcome of a request: a result with its cache entry, or an error. Listener and
 * ErrorListener are the callbacks a request delivers them to.
 */
public class Response {

    /** Called with a parsed response. */
    public interface Listener {
        void onResponse(Object response);
    }

    /** Called with an error. */
    public interface ErrorListener {
        void onErrorResponse(ResponseError error);
    }

    public final Object result;

    public final Cache.Entry cacheEntry;

    public final ResponseError error;

    private Response(Object result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(ResponseError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static Response success(Object result, Cache.Entry cacheEntry) {
        return new Response(result, cacheEntry);
    }

    public static Response error(ResponseError error) {
        return new Response(error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
