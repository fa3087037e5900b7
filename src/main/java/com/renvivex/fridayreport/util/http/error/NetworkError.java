/*
 * ResponseError subtype that adds no behavior; its constructors pass nothing, a NetworkResponse,
 * or a cause to the parent.
 */
package com.renvivex.fridayreport.util.http.error;

import com.android.volley.NetworkResponse;

public class NetworkError extends ResponseError {

    public NetworkError() {
    }

    public NetworkError(NetworkResponse response) {
        super(response);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
