package util;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvivex.rtmq.im.jni.BaseContent;
import com.renvivex.rtmq.im.jni.MediaContent;

import app.common.Md5Utils;
import log.Logger;

/**
 * Helpers of the IM SDK's messages: names for local files, the custom properties a message's
 * content carries (a JSON object in BaseContent.properties), the media's file suffix and the
 * sign the file store (CStore) is asked with.
 */
public final class ImMessageUtil {

    private ImMessageUtil() {
    }

    /** A fresh name for a local file of a message. */
    public static String getRandomId() {
        return Utils.generateLocalMsgId();
    }

    /** Sets key to value in the content's custom properties; a null value removes the key. */
    public static void setCustomProperty(BaseContent content, String key, String value) {
        JsonObject properties = readProperties(content);
        if (value == null) {
            properties.remove(key);
        } else {
            properties.addProperty(key, value);
        }
        content.properties = properties.toString();
    }

    /** The content's custom property key, or null when it has none. */
    public static String getCustomProperty(BaseContent content, String key) {
        JsonElement value = readProperties(content).get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static void applyFileSuffix(MediaContent content, String suffix) {
        content.suffix = suffix;
    }

    /** The sign of the app's requests to the file store: the MD5 of its app id. */
    public static String createSign(String appId) {
        return Md5Utils.md5(appId);
    }

    private static JsonObject readProperties(BaseContent content) {
        if (!TextUtils.isEmpty(content.properties)) {
            try {
                JsonElement element = JsonParser.parseString(content.properties);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                Logger.error(e);
            }
        }
        return new JsonObject();
    }
}
