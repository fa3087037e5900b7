/*
 * ResponseError subtype with no added behavior; it is created empty or holding a NetworkResponse
 * passed to the parent.
 */
package com.renvivex.fridayreport.util.http.error;

import com.android.volley.NetworkResponse;

public class ServerError extends ResponseError {

    public ServerError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ServerError() {
    }
}
