package com.renvivex.obvara.server;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The host's part: Robolectric's runner with the panel's runtime where the JVM's differs and the
 * app relies on it. On ART a direct buffer has an array behind it (ByteBuffer.allocateDirect), and
 * the app's BYOD recorder reads the microphone into one and copies it out through that array; on the
 * JVM a direct buffer has none, so the app's classes that robolectric.properties instruments get a
 * buffer with an array. The start runs under it.
 */
public class PanelRunner extends RobolectricTestRunner {
    public PanelRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
        interceptors.add(new DirectBuffers());
        return interceptors;
    }

    /** ByteBuffer.allocateDirect as ART answers the app: a buffer with an array; others keep the JVM's. */
    public static ByteBuffer allocateDirect(int capacity) {
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> !name.startsWith(PanelRunner.class.getName())).findFirst().orElse(""));
        return caller.startsWith("com.renvivex.obvara.") ? ByteBuffer.allocate(capacity) : ByteBuffer.allocateDirect(capacity);
    }

    /** Made by Robolectric inside its sandbox, hence public. */
    public static final class DirectBuffers extends Interceptor {
        public DirectBuffers() {
            super(new MethodRef(ByteBuffer.class, "allocateDirect"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> allocateDirect((Integer) params[0]);
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(PanelRunner.class, "allocateDirect", type);
        }
    }
}
