/*
 * Carries the list of camera devices with a getter and setter.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCameraDevice;

import java.util.ArrayList;
import java.util.List;

public class RespGetCameraDevices implements SDKParsable {

    /**
     * The empty list is set before the public constructor's assignment runs, so the caller's list
     * replaces it, and passing null leaves the field null.
     */
    private List cameraDevices = new ArrayList();

    @SuppressWarnings("unused")
    private RespGetCameraDevices() {
        super();
    }

    public RespGetCameraDevices(final List<SDKCameraDevice> cameraDevices) {
        this();
        this.cameraDevices = cameraDevices;
    }

    public List<SDKCameraDevice> getList() {
        return this.cameraDevices;
    }

    public void setList(final List<SDKCameraDevice> cameraDevices) {
        this.cameraDevices = cameraDevices;
    }

}
