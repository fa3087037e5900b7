package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import app.descriptor.FallbackEncoder;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;
import app.descriptor.ScalarWriter;
import app.descriptor.ValueWriter;

/**
 * Writes one value as JSON. Numbers, arrays, collections, maps and enums are written directly;
 * other objects go to their registered value encoder (a single value), their object encoder (a
 * JSON object of fields) or the fallback encoder. Encoders get this writer as their target.
 */
final class ExcludedStates implements ValueWriter, ScalarWriter {
    private final JsonWriter jsonWriter;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final FallbackEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    ExcludedStates(Writer writer, Map objectEncoders, Map valueEncoders, FallbackEncoder fallbackEncoder,
                   boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public ValueWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        jsonWriter.name(fieldDescriptor.getName()).value(value);
        return this;
    }

    @Override
    public ValueWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException {
        jsonWriter.name(fieldDescriptor.getName()).value(value);
        return this;
    }

    @Override
    public ValueWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        jsonWriter.name(fieldDescriptor.getName()).value(value);
        return this;
    }

    @Override
    public ValueWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(fieldDescriptor.getName());
        encode(value, false);
        return this;
    }

    @Override
    public ScalarWriter writeString(String value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public ScalarWriter writeBoolean(boolean value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    /**
     * With inline set, an object encoder writes its fields into the object already open instead
     * of into a new one; only such objects can be inlined.
     */
    void encode(Object o, boolean inline) throws IOException {
        FallbackEncoder objectEncoder = o == null ? null : (FallbackEncoder) objectEncoders.get(o.getClass());
        if (inline && objectEncoder == null) {
            throw new EncodingException("Only objects with an object encoder can be inlined: "
                    + (o == null ? null : o.getClass()));
        }
        if (o == null) {
            jsonWriter.nullValue();
        } else if (o instanceof Number) {
            jsonWriter.value((Number) o);
        } else if (o instanceof byte[]) {
            jsonWriter.value(Base64.encodeToString((byte[]) o, Base64.NO_WRAP));
        } else if (o.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0, n = Array.getLength(o); i < n; i++) {
                encode(Array.get(o, i), false);
            }
            jsonWriter.endArray();
        } else if (o instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection) o) {
                encode(element, false);
            }
            jsonWriter.endArray();
        } else if (o instanceof Map) {
            jsonWriter.beginObject();
            for (Object entry : ((Map) o).entrySet()) {
                Map.Entry mapEntry = (Map.Entry) entry;
                jsonWriter.name(String.valueOf(mapEntry.getKey()));
                encode(mapEntry.getValue(), false);
            }
            jsonWriter.endObject();
        } else if (objectEncoder != null) {
            writeFields(objectEncoder, o, inline);
        } else if (valueEncoders.get(o.getClass()) != null) {
            ((ObjectEncoder) valueEncoders.get(o.getClass())).encode(o, this);
        } else if (o instanceof Enum) {
            jsonWriter.value(((Enum) o).name());
        } else {
            writeFields(fallbackEncoder, o, false);
        }
    }

    private void writeFields(FallbackEncoder encoder, Object o, boolean inline) throws IOException {
        if (!inline) {
            jsonWriter.beginObject();
        }
        encoder.encode(o, this);
        if (!inline) {
            jsonWriter.endObject();
        }
    }

    void close() throws IOException {
        jsonWriter.flush();
    }
}
