/*
 * Decoder contract: handles reports whether a source can be decoded with the given options, and
 * decode builds a Resource for the given width and height. Both may throw IOException.
 */
package app.option;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T> {
    boolean handles(T source, Options options) throws IOException;
    Resource decode(T source, int width, int height, Options options) throws IOException;
}
