package com.renvivex.fridayreport.util.http.error;

import response.NetworkResponse;

public class ServerError extends ResponseError {

    public ServerError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ServerError() {
    }
}
