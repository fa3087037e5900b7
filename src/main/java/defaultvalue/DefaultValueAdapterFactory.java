/*
 * Wraps each call in an adapter that runs it synchronously and, when the result is null, returns
 * the zero value of the raw declared return type instead. A method declared as returning int or
 * boolean then yields 0 or false rather than a null that unboxing to a primitive would reject.
 * Non-primitive return types still get null.
 */
package defaultvalue;

import com.valdefen.andlinker.Call;
import com.valdefen.andlinker.CallAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class DefaultValueAdapterFactory extends CallAdapter.Factory {

    public static final CallAdapter.Factory INSTANCE = new DefaultValueAdapterFactory();

    /**
     * Only the eight primitive classes match, so wrapper classes such as Integer fall through and
     * get null, just as object types do.
     */
    private Object defaultValueOf(Class cls) {
        Object ret = null;
        if (cls == byte.class) {
            ret = (byte) 0;
        } else if (cls == short.class) {
            ret = (short) 0;
        } else if (cls == int.class) {
            ret = 0;
        } else if (cls == long.class) {
            ret = 0L;
        } else if (cls == float.class) {
            ret = 0f;
        } else if (cls == double.class) {
            ret = 0d;
        } else if (cls == boolean.class) {
            ret = false;
        } else if (cls == char.class) {
            ret = '\0';
        }
        return ret;
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations) {
        return new CallAdapter() {
            @Override
            public Object adapt(Call call) {
                Class<?> rawType = CallAdapter.Factory.getRawType(returnType);
                Object ret = call.execute();
                if (ret == null) {
                    ret = defaultValueOf(rawType);
                }
                return ret;
            }
        };
    }
}
