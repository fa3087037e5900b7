/*
 * Gson factory that handles only String, so a JSON null read into a String becomes an empty string
 * while writing is unchanged. It affects only Gson instances built with it registered.
 */
package com.evrebex.maxhub.openwrtapi.luci.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so Gson falls back
        // to its other adapters.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }

    public static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // A null value is still written as JSON null, so the null-to-empty mapping applies
            // only to reading.
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // nextNull must consume the null token before returning, or the reader would stay on
            // it. JSON numbers pass through nextString as their text.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }

            return in.nextString();
        }
    }
}
