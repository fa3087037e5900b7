/*
 * Retrofit GET queries to one update endpoint that return AppUpdateInfo; the two methods differ
 * only in the policyId query parameter.
 */
package com.renvivex.libmyousdk.api;

import com.renvivex.libmyousdk.model.AppUpdateInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApiService {
    @GET("/api/v1/update")
    Observable<AppUpdateInfo> queryUpdateWithPolicy(@Query("appKey") String appKey,
                                             @Query("versionCode") String versionCode,
                                             @Query("platform") String platform,
                                             @Query("deviceMac") String deviceMac,
                                             @Query("policyId") String policyId);

    /**
     * Used when there is no policyId, so the request carries no policyId parameter at all rather
     * than a blank one.
     */
    @GET("/api/v1/update")
    Observable<AppUpdateInfo> queryUpdate(@Query("appKey") String appKey,
                                   @Query("versionCode") String versionCode,
                                   @Query("platform") String platform,
                                   @Query("deviceMac") String deviceMac);
}
