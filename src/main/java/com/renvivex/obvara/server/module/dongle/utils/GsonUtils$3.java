package com.renvivex.obvara.server.module.dongle.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps Map<String, Object> as a runtime type for Gson deserialization.
 */
class GsonUtils$3 extends TypeToken<Map<String, Object>> {
}
