package app.function;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Like Consumer, but accept may throw IOException or NoSuchAlgorithmException.
 */
public interface ThrowingConsumer<T> {

    void accept(T t) throws IOException, NoSuchAlgorithmException;

}
