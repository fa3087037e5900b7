/*
 * Holds header names and string values in a map and carries them across a Parcel, with
 * writeToParcel (writeMap) and the Parcel constructor (readHashMap) mirroring each other.
 */
package com.obvenia.sdk.httpd.binder.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Headers implements Parcelable {
    public static final Creator<Headers> CREATOR = new Creator<Headers>() {
        @Override
        public Headers createFromParcel(Parcel in) {
            return new Headers(in);
        }

        @Override
        public Headers[] newArray(int size) {
            return new Headers[size];
        }
    };
    /**
     * Keys match exactly, so "Content-Length" and "content-length" are separate entries; the put
     * methods only store Strings, which getHeader casts back.
     */
    private HashMap headers = new HashMap();

    public Headers() {
    }

    protected Headers(Parcel in) {
        headers = in.readHashMap(getClass().getClassLoader());
    }

    /**
     * Stored as text, so putInt("Content-Length", 12) and putString("Content-Length", "12") give
     * the same entry.
     */
    public void putInt(String key, int value) {
        headers.put(key, String.valueOf(value));
    }

    public void putString(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasHeader(String key) {
        return headers.containsKey(key);
    }

    public String getHeader(String key) {
        return (String) headers.get(key);
    }

    /**
     * Returns the live map, so changes made through it show up in this object.
     */
    public Map getHeaders() {
        return headers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(headers);
    }
}
