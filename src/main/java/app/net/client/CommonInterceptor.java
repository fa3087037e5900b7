package app.net.client;

import java.io.IOException;

import config.AppContextHolder;
import net.NetworkUtils2;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the OTA client's response cache answer while offline: as an application interceptor it
 * sends a request to the cache only when there is no network; as a network interceptor it marks
 * fresh responses storable (revalidated on every online call, read as they are while offline).
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = NetworkUtils2.isNetworkAvailable(AppContextHolder.getInstance().getContext());
        if (!online) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (chain.connection() == null) {
            // application interceptor: the response is the cache's or the network layer's
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
