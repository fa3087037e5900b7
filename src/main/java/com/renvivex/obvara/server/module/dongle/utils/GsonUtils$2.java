package com.renvivex.obvara.server.module.dongle.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Keeps List<Map<String, Object>> as a runtime type so Gson can deserialize it.
 */
class GsonUtils$2 extends TypeToken<List<Map<String, Object>>> {
}
