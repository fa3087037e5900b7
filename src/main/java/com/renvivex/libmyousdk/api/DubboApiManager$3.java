package com.renvivex.libmyousdk.api;

import com.google.gson.reflect.TypeToken;
import com.renvivex.libmyousdk.model.DubboResponseInfo;
import com.renvivex.libmyousdk.model.PlayAppInfo;

/**
 * Gson TypeToken that keeps the full type DubboResponseInfo<PlayAppInfo> available at runtime
 * despite erasure.
 */
class DubboApiManager$3 extends TypeToken<DubboResponseInfo<PlayAppInfo>> {
}
