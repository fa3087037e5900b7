/*
 * Holds the three parts of an HTTP request line and carries them across a Parcel, reading and
 * writing method, url and version in the same order.
 */
package com.obvenia.sdk.httpd.binder.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestLine implements Parcelable {
    public static final Creator<RequestLine> CREATOR = new Creator<RequestLine>() {
        @Override
        public RequestLine createFromParcel(Parcel in) {
            return new RequestLine(in);
        }

        @Override
        public RequestLine[] newArray(int size) {
            return new RequestLine[size];
        }
    };
    public String method;
    public String url;
    public String version;

    /**
     * Must read fields in the order writeToParcel writes them: method, url, version.
     */
    protected RequestLine(Parcel in) {
        method = in.readString();
        url = in.readString();
        version = in.readString();
    }

    /**
     * Fills in the version, so new RequestLine("GET", "/a") prints through toString as "GET /a
     * HTTP/1.0".
     */
    public RequestLine(String method, String url) {
        this(method, url, "HTTP/1.0");
    }

    public RequestLine(String method, String url, String version) {
        this.method = method;
        this.url = url;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return method +' '+url+' '+version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(url);
        dest.writeString(version);
    }
}
