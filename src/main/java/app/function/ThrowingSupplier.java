package app.function;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Like Supplier, but get may throw IOException or NoSuchAlgorithmException.
 */
public interface ThrowingSupplier<T> {
    T get() throws IOException, NoSuchAlgorithmException;
}
