/*
 * Retrofit contract with one POST to the base URL root, carrying the remote method name in a
 * method header and DubboRequestInfo as the body.
 */
package com.renvivex.libmyousdk.api;

import com.renvivex.libmyousdk.model.DubboRequestInfo;
import com.renvivex.libmyousdk.model.DubboResponseInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DubboApiService {
    @POST("/")
    Observable<DubboResponseInfo> invoke(@Header("method") String method,
                                  @Body DubboRequestInfo requestInfo);
}
