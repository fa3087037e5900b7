package com.renvivex.obvara.server.module.dongle.utils;

import com.google.gson.Gson;

/**
 * One Gson instance is shared; Gson allows concurrent toJson calls.
 */
public abstract class JsonHelper {
    private static Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
