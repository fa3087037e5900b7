/*
 * ResponseError subtype with no added behavior; it is built empty, with a NetworkResponse, or with
 * a cause passed to the parent.
 */
package com.renvivex.fridayreport.util.http.error;

import com.android.volley.NetworkResponse;

public class ParseError extends ResponseError {

    public ParseError() {
    }

    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
