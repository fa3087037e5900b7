package app.cookie;

import java.util.Date;

/**
 * Read-only cookie view. isExpired takes the moment to test against instead of reading the clock.
 */
public interface Cookie {

    String getName();

    String getDomain();

    String getPath();

    boolean isExpired(Date date);
}
