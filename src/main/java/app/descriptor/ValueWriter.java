/*
 * Writes long, int, boolean or object values under a field descriptor, and each call returns a
 * writer so calls can be chained.
 */
package app.descriptor;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    ValueWriter writeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ValueWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    ValueWriter writeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
