/*
 * Holds a result code and message; any nonzero code, negative ones included, counts as an error,
 * so only code 0 means success.
 */
package com.evrebex.maxhub.update.dongle_update;

public class Error {
    public boolean hasError() {
        return mCode != 0;
    }

    private int mCode;
    private String mMessage;

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Error(int code, String message) {
        mCode = code;
        mMessage = message;
    }
}
