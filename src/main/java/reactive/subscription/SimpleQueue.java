/*
 * Minimal queue contract of offer, poll, isEmpty and clear. Implementations of poll may throw
 * IOException or NoSuchAlgorithmException.
 */
package reactive.subscription;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface SimpleQueue {

    boolean offer(Object value);

    Object poll() throws IOException, NoSuchAlgorithmException;

    boolean isEmpty();

    void clear();

}
