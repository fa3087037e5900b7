package com.renvivex.obvara.server.module.dongle.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous TypeToken subclass keeps List<Object> as a runtime type for Gson.
 */
class GsonUtils$1 extends TypeToken<List<Object>> {
}
