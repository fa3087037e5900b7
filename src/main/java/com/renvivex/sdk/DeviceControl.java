package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;

import sysutil.ParseUtils;

/**
 * DeviceControl class is responsible for controlling and managing device hardware settings
 * such as WiFi module and screen status.
 */
public class DeviceControl {
    /**
     * Eager singleton shared by all callers.
     */
    public static final DeviceControl instance = new DeviceControl();

    /**
     * Check if the device has a WiFi module.
     * <p>
     * This method queries the hardware to check if the device is equipped with WiFi capabilities.
     *
     * @return {@code true} if the device has a WiFi module; {@code false} otherwise.
     */
    public boolean hasWifiModule() {
        // Blocking command. The parsed response is cast to RespBooleanResult and unboxed, so it
        // must carry a result.
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(new CmdHasWifiModule());
        RespBooleanResult booleanResult = ParseUtils.parseResponse(sdkResponse, RespBooleanResult.class);
        return booleanResult.getResult();
    }

    /**
     * Check if the device screen is currently turned on.
     * <p>
     * This method queries the hardware status to check if the screen is on or off.
     *
     * @return {@code true} if the device screen is turned on; {@code false} otherwise.
     */
    public boolean isScreenOn() {
        // Same request and parse pattern as hasWifiModule, against the screen status command.
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(new CmdGetScreenStatus());
        RespBooleanResult booleanResult = ParseUtils.parseResponse(sdkResponse, RespBooleanResult.class);
        return booleanResult.getResult();
    }

    /**
     * Sets the screen status (on/off).
     * <p>
     * This method controls the device screen, turning it on or off based on the provided status.
     *
     * @param screenStatus {@code true} to turn the screen on; {@code false} to turn the screen off.
     */
    public void setScreenOn(boolean screenStatus) {
        // The response is discarded, so the caller gets no indication of success.
        OpenSDK.getInstance().sendCommand(new CmdSetScreenStatus(screenStatus));
    }

}
