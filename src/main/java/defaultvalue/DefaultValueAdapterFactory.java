package defaultvalue;

import com.valdefen.andlinker.d_2;
import com.valdefen.andlinker.e;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class DefaultValueAdapterFactory extends e.a_2 {

    public static final e.a_2 INSTANCE = new DefaultValueAdapterFactory();

    /**
     * A null result for a primitive return type would fail on unboxing, so primitives get a
     * zero-like value. Reference types keep null.
     */
    private Object defaultValueOf(Class cls) {
        Object ret = null;
        if (cls == byte.class) {
            ret = (byte) 0;
        } else if (cls == short.class) {
            ret = (short) 0;
        } else if (cls == int.class || cls == long.class
                || cls == float.class || cls == double.class) {
            ret = 0;
        } else if (cls == boolean.class) {
            ret = false;
        } else if (cls == char.class) {
            ret = ' ';
        }
        return ret;
    }

    @Override
    public e a(Type returnType, Annotation[] annotations) {
        return new e() {
            @Override
            public Object a(d_2 call) {
                Class<?> rawType = e.a_2.b(returnType);
                Object ret = call.execute();
                // Only null is replaced, and non-null results pass through unchanged.
                if (ret == null) {
                    ret = defaultValueOf(rawType);
                }
                return ret;
            }
        };
    }
}
