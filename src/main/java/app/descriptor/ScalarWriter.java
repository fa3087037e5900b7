package app.descriptor;

import java.io.IOException;

/**
 * Writes a single value, not a named field.
 */
public interface ScalarWriter {
    ScalarWriter writeString(String value) throws IOException;

    ScalarWriter writeBoolean(boolean value) throws IOException;
}
