/*
 * Turns SDK responses into typed result objects. parseResponse checks the status and decodes the
 * params JSON with fastjson, and returns a reflectively built empty instance when the response is
 * null, the status is not SUCCESS or decoding yields null. isSuccess, getInt and getString unwrap
 * the boolean, integer and string result types through it, with false, -1 and null as fallbacks.
 * parseJson and toJson are direct fastjson calls.
 */
package sysutil;

import android.text.TextUtils;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class ParseUtils {

    /**
     * Uses the declared no-argument constructor and makes it accessible so non-public ones work.
     * getDeclaredConstructor throws rather than returning null when none exists; every reflection
     * failure is logged and gives null.
     */
    private static Object newInstanceOf(Class cls) {
        Object result = null;
        try {
            Constructor constructor = cls.getDeclaredConstructor();
            if (constructor != null) {
                constructor.setAccessible(true);
                result = constructor.newInstance();
            }
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException | InstantiationException e) {
            Logger.errorWithThrowable("ParseUtil", e);
        }
        return result;
    }

    public static boolean isSuccess(SDKResponse resp) {
        if (resp == null) return false;
        RespBooleanResult result = (RespBooleanResult) parseResponse(resp, RespBooleanResult.class);
        return result != null && result.getResult();
    }

    /**
     * -1 comes back only for a null response or when no instance could be built; an error status
     * yields a default-constructed RespIntegerResult, so its own default field value is returned
     * instead.
     */
    public static int getInt(SDKResponse resp) {
        if (resp == null) {
            return -1;
        }

        RespIntegerResult result = (RespIntegerResult) parseResponse(resp, RespIntegerResult.class);
        return (result == null) ? -1 : result.result;
    }

    /**
     * Returns null only when reflective construction fails, so callers still check for null.
     */
    public static <T> T parseResponse(SDKResponse resp, Class<T> cls) {
        if (resp == null) {
            return (T) newInstanceOf(cls);
        }

        // The caller gets an empty instance rather than null here, so it cannot tell a failed call
        // from an empty result except through the log.
        if (resp.getStatus() != SDKResponse.Status.SUCCESS) {
            Logger.error("ParseUtil", "Response error! [ " + resp.getStatus() + " ]");
            return (T) newInstanceOf(cls);
        }

        T obj = com.alibaba.fastjson.JSON.parseObject(resp.getParamsJson(), cls);
        return obj == null ? (T) newInstanceOf(cls) : obj;
    }

    /**
     * TextUtils.isEmpty covers both null and "", and either returns null without calling fastjson.
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return com.alibaba.fastjson.JSON.parseObject(json, cls);
    }

    public static String getString(SDKResponse resp) {
        if (resp == null) {
            return null;
        }

        RespStringResult result = (RespStringResult) parseResponse(resp, RespStringResult.class);
        return (result == null) ? null : result.getResult();
    }

    public static String toJson(Object o) {
        return com.alibaba.fastjson.JSON.toJSONString(o);
    }

    /**
     * Gives the fully qualified runtime class, so a subclass instance reports the subclass name.
     */
    public static String getClassName(SDKParsable parsable) {
        return parsable.getClass().getName();
    }
}
