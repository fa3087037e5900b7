/*
 * Names a typed option by a string key and carries a default value plus an updater that writes the
 * key bytes and a given value into a digest. Identity is the key alone, so options with the same
 * key are equal even when their defaults or updaters differ. That key identity is what Options
 * relies on when using them as map keys.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    /**
     * This updater writes nothing, so options made by fromKey or withValue never change a digest.
     */
    private static final OptionUpdater<Object> NO_OP_UPDATER = new OptionUpdater<Object>() {
        @Override
        public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Lazily cached UTF-8 encoding of the key. Concurrent first calls may each encode it and
     * produce equal arrays.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final Object value;
    private final OptionUpdater updater;

    private Option(String str, Object obj, OptionUpdater<T> optionUpdater) {
        // An empty key or a null updater is rejected at construction.
        this.key = Preconditions.checkNotEmpty(str);
        this.value = obj;
        this.updater = (OptionUpdater) Preconditions.checkNotNull(optionUpdater);
    }

    public static <T> Option<T> of(String str, Object obj, OptionUpdater<T> optionUpdater) {
        return new Option<>(str, obj, optionUpdater);
    }

    /**
     * Unchecked cast: of accepts any Object as the default, so a wrong type fails only where the
     * caller uses the value.
     */
    public T getValue() {
        return (T) this.value;
    }

    public void update(Object obj, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), obj, messageDigest);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

    public interface OptionUpdater<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }

    private static <T> OptionUpdater<T> noOpUpdater() {
        return (OptionUpdater<T>) NO_OP_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(CacheKey.CHARSET_UTF8);
        }
        return this.keyBytes;
    }

    public static Option<Object> fromKey(String str) {
        return new Option<>(str, null, noOpUpdater());
    }

    public static <T> Option<T> withValue(String str, T t) {
        return new Option<>(str, t, noOpUpdater());
    }
}
