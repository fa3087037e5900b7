/*
 * Lazily created singleton that calls an RPC gateway through a Retrofit DubboApiService. Both the
 * constructor and setDebugMode call initConfig. initConfig reads the URL, module, app key and
 * secret from OtaPreferences, uses built-in defaults for any empty value, and builds the service
 * for the current URL. fetchAppUpdate wraps the device's update query in a DubboRequestInfo, posts
 * it, and turns the reply into an AppUpdateInfo. DubboSignInterceptor reads the module, secret and
 * app key back through getInstance when it signs each request.
 */
package com.renvivex.libmyousdk.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvivex.libmyousdk.model.AppUpdateInfo;
import com.renvivex.libmyousdk.model.CheckInfo;
import com.renvivex.libmyousdk.model.DubboRequestInfo;
import com.renvivex.libmyousdk.model.DubboResponseInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import net.OtaPreferences;

import io.reactivex.functions.Function;

import app.net.client.HttpClientManager;

public class DubboApiManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static DubboApiManager instance;

    // 配置数据
    private String baseUrl;
    private String appKey;
    private String secret;
    private String module;

    /**
     * Replaced on every initConfig call, so it targets the baseUrl from the latest call.
     */
    private DubboApiService apiService;
    private Gson gson = new Gson();

    private DubboApiManager() {
        initConfig();
    }

    private String getBaseUrl() {
        return baseUrl;
    }

    public static DubboApiManager getInstance() {
        if (instance == null) {
            synchronized (DubboApiManager.class) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new DubboApiManager();
                }
            }
        }
        return instance;
    }

    private void initConfig() {
        baseUrl = OtaPreferences.getInstance().getDubboUrl();
        module = OtaPreferences.getInstance().getDubboModule();
        appKey = OtaPreferences.getInstance().getDubboAppKey();
        secret = OtaPreferences.getInstance().getDubboAppSecret();

        Log.d("@DubboApiManager", "read sp for debug: " + baseUrl + ", " + module + ", " + appKey);

        // TextUtils.isEmpty treats null and the empty string alike, so a missing preference and a
        // blank one both get the default.
        if(TextUtils.isEmpty(baseUrl)){
            baseUrl = "https://api.gateway.example";
        }

        if(TextUtils.isEmpty(module)){
            module = "ifp-ota-app";
        }
        if(TextUtils.isEmpty(appKey)){
            appKey = "YOUR_APP_KEY";
        }
        if(TextUtils.isEmpty(secret)){
            secret = "YOUR_APP_SECRET";
        }
        // Built after the defaults are applied, so an empty stored URL never reaches Retrofit.
        apiService = HttpClientManager.getInstance()
                .getRetrofit(getBaseUrl())
                .create(DubboApiService.class);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public String getModule() {
        return module;
    }

    /** 查询应用更新信息，getUpdateData 方法 */
    public Observable fetchAppUpdate(
            String appKey, String versionCode, String deviceMac, String policyId,
            String customerTag, String board) {
        // The appKey parameter is the caller's value and goes into CheckInfo; the gateway key
        // field is sent separately in the appKey header by DubboSignInterceptor.
        DubboRequestInfo dubboRequestInfo = new DubboRequestInfo();
        dubboRequestInfo.setMethod("getUpdateData");
        dubboRequestInfo.setInterfaceName("com.ifp.ota.update.service.api.UpdateDataApiService");
        DubboRequestInfo.ParamsInfo requestParams = new DubboRequestInfo.ParamsInfo();
        CheckInfo checkInfo = new CheckInfo();
        checkInfo.setAppKey(appKey);
        checkInfo.setVersionCode(versionCode);
        checkInfo.setDeviceMac(deviceMac);
        // The platform is fixed to android_rom, the same value the REST path in UpdateApiManager
        // sends.
        checkInfo.setPlatform("android_rom");
        checkInfo.setCustomerTag(customerTag);
        checkInfo.setBoard(board);
        requestParams.setValue(checkInfo);
        requestParams.setType("com.ifp.ota.update.service.dto.update.UpdateGetDto");
        // The remote call takes a single argument: one ParamsInfo that pairs the CheckInfo value
        // with a type name string.
        List<DubboRequestInfo.ParamsInfo> superParams = new ArrayList<>();
        superParams.add(requestParams);
        dubboRequestInfo.setSuperParams(superParams);
        // A null or empty policyId leaves the field unset on CheckInfo.
        if(!TextUtils.isEmpty(policyId)){
            checkInfo.setPolicyId(policyId);
        }

        // The method name is sent twice, in the method header and inside the request body.
        return apiService.invoke("getUpdateData", dubboRequestInfo)
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable observable) {
                        return observable.map(new Function<DubboResponseInfo, AppUpdateInfo>() {
                            @Override
                            public AppUpdateInfo apply(DubboResponseInfo dubboResponseInfo) {
                                // Any status other than "1", null included, throws inside map, and
                                // RxJava delivers that to subscribers as onError.
                                if (!"1".equals(dubboResponseInfo.getStatus())) {
                                    throw new RuntimeException("gateway fail. " + dubboResponseInfo);
                                }
                                // The reply arrives without a type argument, so it is
                                // re-serialized to JSON and parsed again with a TypeToken to get
                                // data as AppUpdateInfo.
                                String json = gson.toJson(dubboResponseInfo);
                                DubboResponseInfo<AppUpdateInfo> dubboDataResponseInfo = gson.fromJson(json,
                                        new TypeToken<DubboResponseInfo<AppUpdateInfo>>() {}.getType());
                                return dubboDataResponseInfo.getData();
                            }
                        });
                    }
                });
    }

    /**
     * Stores the flag, then reruns initConfig so all four settings are read again and apiService
     * is rebuilt.
     */
    public void setDebugMode(boolean isDebug) {
        OtaPreferences.getInstance().setTestEnvironment(isDebug);
        initConfig();
    }

}
