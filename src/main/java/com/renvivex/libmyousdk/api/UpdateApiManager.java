package com.renvivex.libmyousdk.api;

import android.text.TextUtils;

import com.renvivex.libmyousdk.model.ResponseInfo;

import kd.i_2;
import kd.l_2;
import kd.m_2;

import pd.g_2;

import app.net.client.HttpClientManager;
import config.AppContextHolder;

public class UpdateApiManager {

    private volatile static UpdateApiManager instance;

    private UpdateApiService apiService;

    private UpdateApiManager() {
        initApiService();
    }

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
        if(this.apiService == null){
            apiService = HttpClientManager.getInstance().getRetrofit(resolveBaseUrl())
                    .b(UpdateApiService.class);
        }

    }

    // 将响应映射为请求是否成功（code == 0）
    private m_2 responseTransformer = new m_2() {
        @Override
        public l_2 a(i_2 upstream) {
            return upstream.y(new g_2<ResponseInfo, Boolean>() {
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
    public i_2 checkUpdate(String appKey, String versionCode,
                           String deviceMac, String policyId,
                           String customerTag, String board) {
        if(AppContextHolder.getInstance().isDubboEnabled()) {
            return DubboApiManager.getInstance().fetchAppUpdate(appKey, versionCode,
                    deviceMac,  policyId, customerTag, board);
        }else {
            if (TextUtils.isEmpty(policyId)) {
                return apiService.queryUpdate(appKey, versionCode, "android_rom", deviceMac);
            } else {
                return apiService.queryUpdateWithPolicy(appKey, versionCode, "android_rom", deviceMac, policyId);
            }
        }
    }

    public void setDebugMode(boolean isDebug) {
        if (AppContextHolder.getInstance().isDubboEnabled()) {
            DubboApiManager.getInstance().setDebugMode(isDebug);
        }
    }

}
