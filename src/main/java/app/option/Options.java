/*
 * Holds values for Option keys and falls back to each option's default when no value is set.
 * Equality, hash code and digest all come from the stored entries, so two Options with the same
 * entries act as the same cache key.
 */
package app.option;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap();

    private static <T> void updateOption(Option<T> option, Object obj,
                                         MessageDigest messageDigest) {
        option.update(obj, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Entries are visited in the map's internal order. Each option's updater decides what, if
        // anything, it adds to the digest.
        for (int i = 0; i < this.values.size(); i++) {
            updateOption(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public <T> T getValue(Option<T> option) {
        ArrayMap<Option<?>, Object> arrayMap = this.values;
        // containsKey is checked instead of testing for null, so an explicitly stored null is
        // returned rather than the default.
        T value = (T) ((T) (arrayMap.containsKey(option) ? arrayMap.get(option)
                : option.getValue()));
        return value;
    }

    public void putAll(Options options) {
        // Values from the other Options overwrite any already set for the same option.
        this.values.putAll((SimpleArrayMap<? extends Option<?>, ? extends Object>) options.values);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public <T> Options remove(Option<T> option) {
        this.values.remove(option);
        return this;
    }

    /**
     * set and remove return this so calls can be chained.
     */
    public <T> Options set(Option<T> option, T t) {
        this.values.put(option, t);
        return this;
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
