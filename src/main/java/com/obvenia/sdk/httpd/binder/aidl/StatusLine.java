/*
 * Holds the version, numeric code and reason phrase of an HTTP status line; it is built only from
 * a Parcel and written back in the same order: version, code, reason.
 */
package com.obvenia.sdk.httpd.binder.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusLine implements Parcelable {
    public static final Creator<StatusLine> CREATOR = new Creator<StatusLine>() {
        @Override
        public StatusLine createFromParcel(Parcel in) {
            return new StatusLine(in);
        }

        @Override
        public StatusLine[] newArray(int size) {
            return new StatusLine[size];
        }
    };
    public String version;
    public int statusCode;
    public String reasonPhrase;
    protected StatusLine(Parcel in) {
        version = in.readString();
        statusCode = in.readInt();
        reasonPhrase = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Joins the three parts with spaces, for example "HTTP/1.0 200 OK".
     */
    @Override
    public String toString() {
        return version+' '+statusCode+' '+reasonPhrase;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeInt(statusCode);
        dest.writeString(reasonPhrase);
    }
}
