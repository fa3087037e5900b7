package com.renvivex.libmyousdk.api;

import com.renvivex.libmyousdk.model.AppUpdateInfo;

import kd.i_2;

import wf.f_2;
import wf.t_2;

public interface UpdateApiService {
    @f_2("/api/v1/update")
    i_2<AppUpdateInfo> queryUpdateWithPolicy(@t_2("appKey") String appKey,
                                             @t_2("versionCode") String versionCode,
                                             @t_2("platform") String platform,
                                             @t_2("deviceMac") String deviceMac,
                                             @t_2("policyId") String policyId);

    @f_2("/api/v1/update")
    i_2<AppUpdateInfo> queryUpdate(@t_2("appKey") String appKey,
                                   @t_2("versionCode") String versionCode,
                                   @t_2("platform") String platform,
                                   @t_2("deviceMac") String deviceMac);
}
