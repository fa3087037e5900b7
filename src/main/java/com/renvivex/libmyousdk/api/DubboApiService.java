package com.renvivex.libmyousdk.api;

import com.renvivex.libmyousdk.model.DubboRequestInfo;
import com.renvivex.libmyousdk.model.DubboResponseInfo;

import kd.i_2;

import wf.o_2;

public interface DubboApiService {
    @o_2("/")
    i_2<DubboResponseInfo> invoke(@wf.i_2("method") String method,
                                  @wf.a_2 DubboRequestInfo requestInfo);
}
