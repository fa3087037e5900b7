/*
 * Builds an outgoing request from a request line, headers and an optional body, and moves it
 * across a Parcel. Builder sets the request line through get or the post methods and takes extra
 * headers, and build fills in Content-Length from the body unless the caller set one.
 * writeToParcel and the Parcel constructor use the same field order, so they must change together.
 */
package com.obvenia.sdk.httpd.binder.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class Request implements Parcelable {
    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
    private RequestLine requestLine;
    private Headers headers;
    private byte[] body;

    protected Request(Parcel in) {
        // Reads in the order writeToParcel writes: request line, headers, then body bytes.
        requestLine = in.readParcelable(RequestLine.class.getClassLoader());
        headers = in.readParcelable(Headers.class.getClassLoader());
        body = in.createByteArray();
    }

    private Request(RequestLine requestLine, Headers headers, byte[] body) {
        this.requestLine = requestLine;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(requestLine, flags);
        dest.writeParcelable(headers, flags);
        dest.writeByteArray(body);
    }

    /**
     * A Builder keeps one Headers object, and each build passes that same object to the Request it
     * returns.
     */
    public final static class Builder {
        private final Headers headers = new Headers();
        private RequestLine requestLine;
        private byte[] body;
        /**
         * True once build has written Content-Length itself, so a later build rewrites it for the
         * current body; a caller's own Content-Length clears it.
         */
        private boolean lengthSetByBuilder;

        public Builder addHeader(String key, String value) {
            if ("Content-Length".equals(key)) {
                lengthSetByBuilder = false;
            }
            headers.putString(key, value);
            return this;
        }

        public Request build() {
            if (requestLine == null) {
                throw new RuntimeException("RequestLine must not be null");
            }

            // Example: postString(url, "hello") with no header gives Content-Length 5; after
            // addHeader("Content-Length", "9") the 9 is kept; a null body gives 0.
            if (lengthSetByBuilder || !headers.hasHeader("Content-Length")) {
                headers.putInt("Content-Length", body == null ? 0 : body.length);
                lengthSetByBuilder = true;
            }
            return new Request(requestLine, headers, body);
        }

        public Builder get(String url) {
            requestLine = new RequestLine("GET", url);
            return this;
        }

        public Builder postString(String url, String body) {
            // getBytes uses the platform default charset; a null string posts no body.
            return postBytes(url, body == null ? null : body.getBytes());
        }

        public Builder postBytes(String url, byte[] body) {
            requestLine = new RequestLine("POST", url);
            this.body = body;
            return this;
        }
    }
}
