/*
 * Looks up a class's own declared field or method by name and makes it accessible, returning null
 * if no such member exists.
 */
package app.wifi;

import log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectUtil {

    /**
     * getDeclaredField sees only fields declared on cls itself, not inherited ones. When the field
     * is missing, the exception is printed and null is returned.
     */
    public static Field getPrivateField(Class cls, String fieldName){
        Field field = null;
        try {
            field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return field;
    }

    /**
     * The parameterTypes must match exactly. When the method is missing, the exception is logged
     * and null is returned.
     */
    public static Method getPrivateMethod(Class cls, String methodName, Class... parameterTypes){
        Method method = null;
        try {
            method = cls.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            Logger.error("ReflectUtil","getPrivateMethod throw NoSuchMethodException",e);
        }
        return method;
    }

}
