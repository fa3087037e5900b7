package app.function;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Like Function, but apply may throw IOException or NoSuchAlgorithmException.
 */
public interface ThrowingFunction<T, R> {
    R apply(T t) throws IOException, NoSuchAlgorithmException;
}
