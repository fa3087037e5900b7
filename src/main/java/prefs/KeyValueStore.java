/*
 * Declares string reads, and string and Long writes, each keyed by name.
 */
package prefs;

public interface KeyValueStore {
    String readString(String key);

    void writeLong(String key, Long value);

    void writeString(String key, String value);
}
