package app.function;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * A two-argument consumer whose body may throw IOException or NoSuchAlgorithmException.
 */
public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 v1, T2 v2) throws IOException, NoSuchAlgorithmException;
}
