package encoding.config;

import app.descriptor.FallbackEncoder;

/**
 * Takes the encoder to use for objects of a type.
 */
public interface EncoderRegistry {
    EncoderRegistry registerObjectEncoder(Class type, FallbackEncoder encoder);
}
