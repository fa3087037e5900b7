/*
 * Process-wide provider of Retrofit instances that all share one OkHttpClient. The private
 * constructor builds that client once, with a 5 MiB response cache under the app cache directory,
 * a common interceptor, and signing and body logging each added only when its app context flag is
 * on. getRetrofit then creates and remembers one Retrofit per base URL string, each with Gson
 * conversion and RxJava2 call adapters.
 */
package app.net.client;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.renvivex.libmyousdk.api.DubboSignInterceptor;
import config.AppContextHolder;

public class HttpClientManager {

    private OkHttpClient httpClient;
    private Map<String, Retrofit> retrofits;

    private HttpClientManager() {
        File baseDir = new File(AppContextHolder.getInstance().getContext().getCacheDir(), "response");
        Cache cache = new Cache(baseDir, 5 * 1024 * 1024);

        CommonInterceptor commonInterceptor = new CommonInterceptor();

        // The same interceptor is registered at both levels, so it runs once per application call
        // and again for each network request OkHttp makes for that call.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(commonInterceptor)
                .addInterceptor(commonInterceptor)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS);

        if (AppContextHolder.getInstance().isSignEnabled()) {
            httpClientBuilder.addInterceptor(new DubboSignInterceptor());
        }

        // Application interceptors run in the order they are added, so this logger sees each
        // request after the signing interceptor has processed it.
        if (AppContextHolder.getInstance().isLogEnabled()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(logging);
        }

        httpClient = httpClientBuilder.build();

        retrofits = new HashMap<>(2);
    }

    /**
     * The holder defers construction until the first getInstance call, and JVM class
     * initialization creates the instance exactly once.
     */
    private static abstract class Holder {
        private static HttpClientManager instance = new HttpClientManager();

        static HttpClientManager getInstance() {
            return instance;
        }
    }

    public static HttpClientManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Lookup uses the exact string, so two spellings of one base URL get separate Retrofit
     * instances over the same client.
     */
    public Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = null;
        if (retrofits.containsKey(baseUrl)) {
            retrofit = retrofits.get(baseUrl);
        }

        if (retrofit == null){
            retrofit = new Retrofit
                    .Builder()
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();

            retrofits.put(baseUrl, retrofit);
        }

        return retrofit;
    }
}
