/*
 * Pairs a boolean result with a path string; the only constructor takes both, so both values are
 * given when the object is created.
 */
package com.renvivex.sdk.internal.response.screenshot;

import com.renvivex.sdk.internal.model.SDKParsable;

public class ScreenShotResult implements SDKParsable {
    private boolean result;
    private String path;

    public ScreenShotResult(final boolean result, final String path) {

        this.result = result;
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Reports only the stored flag; the path is read separately through getPath and may be null.
     */
    public boolean isResult() {
        return this.result;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setResult(final boolean result) {
        this.result = result;
    }
}
