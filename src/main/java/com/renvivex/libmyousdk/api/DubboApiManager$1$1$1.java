package com.renvivex.libmyousdk.api;

import com.google.gson.reflect.TypeToken;
import com.renvivex.libmyousdk.model.DubboResponseInfo;
import com.renvivex.libmyousdk.model.ResourceUpdateInfo;

/**
 * Gson TypeToken that keeps the full type DubboResponseInfo<ResourceUpdateInfo> available at
 * runtime despite erasure.
 */
class DubboApiManager$1$1$1 extends TypeToken<DubboResponseInfo<ResourceUpdateInfo>> {
}
