package app.function;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * A two-argument function whose body may throw IOException or NoSuchAlgorithmException.
 */
public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws IOException, NoSuchAlgorithmException;
}
