/*
 * Holds a received response (status line, headers and raw body) and gives read access to it. Its
 * only constructor reads from a Parcel, in the same order writeToParcel writes: status line,
 * headers, body.
 */
package com.obvenia.sdk.httpd.binder.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class Response implements Parcelable {
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
    private StatusLine statusLine;
    private Headers headers;
    private byte[] body;

    protected Response(Parcel in) {
        statusLine = in.readParcelable(StatusLine.class.getClassLoader());
        headers = in.readParcelable(Headers.class.getClassLoader());
        body = in.createByteArray();
    }

    public byte[] getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return statusLine.statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lookup matches names exactly, since Headers keeps them in a HashMap.
     */
    public String getHeader(String name) {
        return headers.getHeader(name);
    }

    public Map getHeaders() {
        // Returns the Headers object's own map, so changes to it change this response's headers.
        return headers.getHeaders();
    }

    public StatusLine getStatusLine() {
        return statusLine;
    }

    /**
     * Decodes with the platform default charset; no body gives null, not an empty string.
     */
    public String getBodyString() {
        if (body == null) return null;
        return new String(body);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(statusLine, flags);
        dest.writeParcelable(headers, flags);
        dest.writeByteArray(body);
    }
}
