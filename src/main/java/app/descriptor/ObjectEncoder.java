/*
 * Contract for writing an object into a target; writing may fail with an IOException.
 */
package app.descriptor;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object target) throws IOException;
}
