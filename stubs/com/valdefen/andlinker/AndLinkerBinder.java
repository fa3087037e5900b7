package com.valdefen.andlinker;

import android.os.Binder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndLinker's AndLinkerBinder (AndLinker, the AIDL-over-interface IPC library, is not
 * served by Maven Central): the binder a service returns from onBind, holding the objects that
 * clients call. A client in the same process reaches the registered objects directly; calls from
 * another process are not carried.
 */
public class AndLinkerBinder extends Binder {

    private final List<Object> targets = new CopyOnWriteArrayList<>();

    public void registerObject(Object target) {
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void unRegisterObject(Object target) {
        targets.remove(target);
    }

    /**
     * Runs method on the latest registered object that implements its interface. Without one the
     * call returns the return type's empty value (null, 0 or false).
     */
    Object invoke(Method method, Object[] args) throws Throwable {
        for (int i = targets.size() - 1; i >= 0; i--) {
            Object target = targets.get(i);
            if (method.getDeclaringClass().isInstance(target)) {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        return emptyValue(method.getReturnType());
    }

    static Object emptyValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return '\0';
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        }
        return null;
    }

    public static final class Factory {
        private Factory() {
        }

        public static AndLinkerBinder newBinder() {
            return new AndLinkerBinder();
        }
    }
}
