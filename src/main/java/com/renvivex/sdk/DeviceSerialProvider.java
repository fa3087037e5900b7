package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespStringResult;

import sysutil.ParseUtils;

/**
 * DeviceSerialProvider class is responsible for providing device serial number and related information.
 */
public class DeviceSerialProvider {
    public static final DeviceSerialProvider instance = new DeviceSerialProvider();

    /**
     * Get the device machine serial number (SN).
     *
     * @return The machine serial number of the device.
     */
    public String getMachineSN() {
        // Blocking command. The response must parse to RespStringResult because the cast is
        // unchecked here.
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(new CmdGetMachineSN());
        RespStringResult stringResult = ParseUtils.parseResponse(sdkResponse, RespStringResult.class);
        return stringResult.getResult();
    }
}
