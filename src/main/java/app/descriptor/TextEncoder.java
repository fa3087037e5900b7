package app.descriptor;

import java.io.IOException;
import java.io.Writer;

/**
 * Encodes an object as text, to a Writer or to a String.
 */
public interface TextEncoder {
    void write(Object o, Writer writer) throws IOException;

    String encodeToString(Object o);
}
