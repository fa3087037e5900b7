package hiddenapi;

/**
 * Reflection shortcuts for hidden framework APIs.
 */
abstract class Reflection2 {

    /**
     * Extra arguments are passed through to the named method; the return value comes back as
     * Object.
     */
    static Object invokeMethod(Object instance, String methodName, Object... args) {
        return ReflectionHelper.onInstance(instance).call(methodName, args).get();
    }

    static Object invokeStaticMethod(Class clazz, String methodName, Object... args) {
        return ReflectionHelper.onClass(clazz).call(methodName, args).get();
    }

    /**
     * Reads a static field, so no instance is needed.
     */
    static Object getStaticField(Class clazz, String name) {
        return ReflectionHelper.onClass(clazz).field(name).get();
    }
}
