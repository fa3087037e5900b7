/*
 * Singleton entry point for app update checks. checkUpdate calls DubboApiManager when
 * AppContextHolder enables Dubbo. Otherwise it calls a Retrofit UpdateApiService, which is built
 * once from resolveBaseUrl. Both routes emit an AppUpdateInfo.
 */
package com.renvivex.libmyousdk.api;

import android.text.TextUtils;

import com.renvivex.libmyousdk.model.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.functions.Function;

import app.net.client.HttpClientManager;
import config.AppContextHolder;

public class UpdateApiManager {

    private volatile static UpdateApiManager instance;

    private UpdateApiService apiService;

    private UpdateApiManager() {
        initApiService();
    }

    /**
     * Uses the configured server URL, or a default when that is empty; in the test environment the
     * test URL replaces either one.
     */
    private String resolveBaseUrl() {
        String baseUrl = TextUtils.isEmpty(AppContextHolder.getInstance().getServerUrl()) ? "http://ota.example/" : AppContextHolder.getInstance().getServerUrl();
        if (AppContextHolder.getInstance().isTestEnvironment()) {
            baseUrl = "http://ota-test.example/";
        }
        return baseUrl;
    }

    public static UpdateApiManager getInstance() {
        if (instance == null) {
            synchronized (UpdateApiManager.class) {
                if (instance == null) {
                    instance = new UpdateApiManager();
                }
            }
        }
        return instance;
    }

    private void initApiService() {
        // Built only once, during the first getInstance call, so later changes to the server URL
        // or the test flag never reach this service.
        if(this.apiService == null){
            apiService = HttpClientManager.getInstance().getRetrofit(resolveBaseUrl())
                    .create(UpdateApiService.class);
        }

    }

    // 将响应映射为请求是否成功（code == 0）
    private ObservableTransformer responseTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.map(new Function<ResponseInfo, Boolean>() {
                @Override
                public Boolean apply(ResponseInfo response) {
                    return response != null && response.getCode() == 0;
                }
            });
        }
    };

    /**
     * 升级app请求
     */
    public Observable checkUpdate(String appKey, String versionCode,
                           String deviceMac, String policyId,
                           String customerTag, String board) {
        // The Dubbo flag is read on every call, so the route can switch at runtime, while the REST
        // client keeps its original URL.
        if(AppContextHolder.getInstance().isDubboEnabled()) {
            return DubboApiManager.getInstance().fetchAppUpdate(appKey, versionCode,
                    deviceMac,  policyId, customerTag, board);
        }else {
            // A null or empty policyId picks the overload that sends no policyId parameter.
            if (TextUtils.isEmpty(policyId)) {
                return apiService.queryUpdate(appKey, versionCode, "android_rom", deviceMac);
            } else {
                return apiService.queryUpdateWithPolicy(appKey, versionCode, "android_rom", deviceMac, policyId);
            }
        }
    }

    public void setDebugMode(boolean isDebug) {
        // Only the Dubbo path is reconfigured; the REST apiService is not rebuilt, and nothing
        // happens while Dubbo is disabled.
        if (AppContextHolder.getInstance().isDubboEnabled()) {
            DubboApiManager.getInstance().setDebugMode(isDebug);
        }
    }

}
