/*
 * Wraps jOOR reflection so hidden platform members can be called or read by name. Each helper
 * returns the raw result as an Object, and callers cast it to the type they expect.
 */
package hiddenapi;

import org.joor.Reflect;

/**
 * Reflection shortcuts for hidden framework APIs.
 */
abstract class Reflection2 {

    static Object invokeMethod(Object instance, String methodName, Object... args) {
        return Reflect.on(instance).call(methodName, args).get();
    }

    static Object invokeStaticMethod(Class clazz, String methodName, Object... args) {
        return Reflect.onClass(clazz).call(methodName, args).get();
    }

    static Object getStaticField(Class clazz, String name) {
        return Reflect.onClass(clazz).field(name).get();
    }
}
