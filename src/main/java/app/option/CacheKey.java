/*
 * Contract for objects that feed their identity into a MessageDigest and are compared by equals
 * and hashCode. UTF-8 is the shared charset for turning keys into bytes.
 */
package app.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override // java.lang.Object
    boolean equals(Object obj);

    @Override // java.lang.Object
    int hashCode();
}
