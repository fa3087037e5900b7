package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Calls methods by name through reflection, hidden ones included.
 */
public final class Reflect {

    private Reflect() {
    }

    public static Object invoke(Object target, String name, Object... args) throws Exception {
        Method method = findMethod(target.getClass(), name, args);
        return method.invoke(target, args);
    }

    public static Object invokeStatic(Class<?> cls, String name, Object... args) throws Exception {
        Method method = findMethod(cls, name, args);
        return method.invoke(null, args);
    }

    /**
     * Calls the static method, or reads the static field, of that name; gives defaultValue when
     * neither can be had or the value is null.
     */
    public static Object invokeStaticOrDefault(Class<?> cls, String name, Object defaultValue) {
        try {
            Object result;
            try {
                result = invokeStatic(cls, name);
            } catch (NoSuchMethodException e) {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                result = field.get(null);
            }
            return result != null ? result : defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    private static Method findMethod(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
