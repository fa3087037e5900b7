package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Removes one no-touch area by the id the service returned for it.
 */
public class CmdRemoveNoTouchArea implements SDKParsable {
    private int id;

    private CmdRemoveNoTouchArea() {
        super();
    }

    public CmdRemoveNoTouchArea(int id) {
        this();
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
