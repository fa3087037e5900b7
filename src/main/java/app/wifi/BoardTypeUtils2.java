/*
 * Reads the "ro.cvte.ic" system property once through reflection and caches it. isBoardKnown
 * reports whether the value differs from "unknown".
 */
package app.wifi;

import log.Logger;

import java.lang.reflect.Method;

public abstract class BoardTypeUtils2 {

    private static String boardType;

    /**
     * Calls the static SystemProperties.get(key, default) reflectively. The receiver passed to
     * invoke is ignored for a static method. Any reflection failure leaves the result "unknown".
     */
    private static String readSystemProperty () {
        String value = "unknown";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            Object obj = method.invoke(clazz, "ro.cvte.ic", "unknown");
            value = (String)obj;
        } catch (Exception e){
            e.printStackTrace();
        }

        return value;
    }

    private static String getBoardType (){
        // The first call does the reflective read, and later calls reuse the cached value.
        if (boardType==null){
            boardType = readSystemProperty();
        }
        Logger.info("BoardTypeUtils", "boardTypeString:"+boardType);
        return boardType;
    }

    public static boolean isBoardKnown (){
        return !"unknown".equals(getBoardType());
    }


}
