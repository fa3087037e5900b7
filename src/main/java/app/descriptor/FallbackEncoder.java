package app.descriptor;

import java.io.IOException;

/**
 * Encodes obj as a JSON object: it writes obj's fields through the ValueWriter handed in as
 * target.
 */
public interface FallbackEncoder {
    void encode(Object obj, Object target) throws IOException;
}
