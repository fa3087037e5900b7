package encoding.json;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.descriptor.FallbackEncoder;
import app.descriptor.ObjectEncoder;
import app.descriptor.ScalarWriter;
import app.descriptor.TextEncoder;
import app.descriptor.ValueWriter;
import encoding.config.Configurator;
import encoding.config.EncoderRegistry;

/**
 * Builds a TextEncoder from per-type encoders. Each type sits in only one of the two maps, and the
 * last registration for a type wins.
 */
public final class JsonEncoderBuilder implements EncoderRegistry {

    /**
     * Used when no registered encoder matches. It fails with an EncodingException naming the
     * value's type.
     */
    private static final FallbackEncoder DEFAULT_ENCODER = (o, w) -> throwNoEncoder(o, (ValueWriter) w);
    private static final ObjectEncoder STRING_ENCODER = (o, w) -> writeString((String) o, (ScalarWriter) w);
    private static final ObjectEncoder BOOLEAN_ENCODER = (o, w) -> writeBoolean((Boolean) o, (ScalarWriter) w);
    private static final IsoDateEncoder DATE_ENCODER = new IsoDateEncoder();

    private final Map objectEncoders = new HashMap<>();
    private final Map valueEncoders = new HashMap<>();
    private FallbackEncoder fallbackEncoder = DEFAULT_ENCODER;
    private boolean ignoreNullValues = false;

    /**
     * String, Boolean and Date start with value encoders. Registering an object encoder for one of
     * these types replaces the default.
     */
    public JsonEncoderBuilder() {
        registerValueEncoder(String.class, STRING_ENCODER);
        registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerValueEncoder(Date.class, DATE_ENCODER);
    }

    private static void throwNoEncoder(Object o, ValueWriter w) {
        throw new EncodingException(
                "Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }

    private static void writeString(String s, ScalarWriter sw) throws IOException {
        sw.writeString(s);
    }

    private static void writeBoolean(Boolean b1, ScalarWriter sw) throws IOException {
        sw.writeBoolean(b1);
    }

    public TextEncoder build() {
        return new TextEncoder() {
            @Override
            public void write(Object o, Writer writer) throws IOException {
                // A new ExcludedStates is created for every write call, so no encoding state is
                // carried from one call to the next.
                ExcludedStates encoder =
                        new ExcludedStates(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                encoder.encode(o, false);
                // Not reached if encode throws.
                encoder.close();
            }

            @Override
            public String encodeToString(Object o) {
                StringWriter writer = new StringWriter();
                // StringWriter itself never throws IOException. Any IOException from the encoder
                // is dropped, and the text written so far is returned.
                try {
                    write(o, writer);
                } catch (IOException ignored) {
                }
                return writer.toString();
            }
        };
    }

    public JsonEncoderBuilder configure(Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    public JsonEncoderBuilder setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    @Override
    public JsonEncoderBuilder registerObjectEncoder(Class type,
                                                    FallbackEncoder encoder) {
        objectEncoders.put(type, encoder);
        // Keeps the maps disjoint, so a type is never encoded both ways.
        valueEncoders.remove(type);
        return this;
    }

    public JsonEncoderBuilder registerValueEncoder(Class type,
                                                   ObjectEncoder encoder) {
        valueEncoders.put(type, encoder);
        // Same rule the other way round: a value encoder replaces an object encoder for the type.
        objectEncoders.remove(type);
        return this;
    }

    private static final class IsoDateEncoder implements ObjectEncoder {
        private static final DateFormat ISO_DATE_FORMAT;

        static {
            ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

            // The pattern prints a literal Z. Without UTC, local wall-clock time would be labelled
            // as UTC.
            ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Object o, Object w) throws IOException {
            writeDate((Date) o, (ScalarWriter) w);
        }

        public void writeDate(Date date, ScalarWriter sw) throws IOException {
            sw.writeString(ISO_DATE_FORMAT.format(date));
        }
    }
}
