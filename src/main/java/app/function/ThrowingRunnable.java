package app.function;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Like Runnable, but run may throw IOException or NoSuchAlgorithmException.
 */
public interface ThrowingRunnable {
    void run() throws IOException, NoSuchAlgorithmException;
}
