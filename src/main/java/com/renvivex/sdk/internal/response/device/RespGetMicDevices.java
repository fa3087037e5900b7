/*
 * Carries the list of microphone devices, which is set at construction and can be replaced through
 * setList.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKMicroPhoneDevice;

import java.util.ArrayList;
import java.util.List;

public class RespGetMicDevices implements SDKParsable {

    /**
     * Field initializers run during the this() call, so the constructor argument overwrites this
     * empty list right after, even when that argument is null.
     */
    private List microphoneDevices = new ArrayList();

    @SuppressWarnings("unused")
    private RespGetMicDevices() {
        super();
    }

    public RespGetMicDevices(final List<SDKMicroPhoneDevice> microphoneDevices) {
        this();
        this.microphoneDevices = microphoneDevices;
    }

    /**
     * Hands back the stored list itself rather than a copy.
     */
    public List<SDKMicroPhoneDevice> getList() {
        return this.microphoneDevices;
    }

    public void setList(final List<SDKMicroPhoneDevice> microphoneDevices) {
        this.microphoneDevices = microphoneDevices;
    }

}
