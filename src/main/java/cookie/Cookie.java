package cookie;

import java.util.Date;

/**
 * Minimal cookie view: domain, name, path and an expiry test.
 */
public interface Cookie {
    String getDomain();

    /**
     * Expiry is judged against the date passed in.
     */
    boolean isExpired(Date today);

    String getName();

    String getPath();
}
