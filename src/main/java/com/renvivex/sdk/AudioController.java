package com.renvivex.sdk;

import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.internal.command.audio.AudioPropertyType;
import com.renvivex.sdk.internal.command.audio.CmdAudio;
import com.renvivex.sdk.internal.command.audio.CmdGetAudioProperty;
import com.renvivex.sdk.internal.command.audio.CmdSetAudioProperty;
import com.renvivex.sdk.internal.command.audio.SDKAudioType;
import com.renvivex.sdk.internal.model.SDKResponse;

import sysutil.ParseUtils;

/**
 * AudioController class to manages audio functions, such as getting and setting volume levels.
 */
public class AudioController {

    /**
     * Eager singleton shared by all callers.
     */
    public static final AudioController instance = new AudioController();

    /**
     * Get audio property value based on property type.
     *
     * @param audioPropertyType Audio property type to retrieve.
     * @return The value of the audio property.
     */
    private int getProperty(final AudioPropertyType audioPropertyType) {
        // Blocking command round trip. The value is whatever ParseUtils extracts from the
        // response.
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(new CmdGetAudioProperty(audioPropertyType));
        return ParseUtils.getInt(sdkResponse);
    }

    /**
     * Set audio property based on property type and value.
     *
     * @param audioPropertyType Audio property type to set.
     * @param value The value to set for the audio property.
     * @return true if the property is successfully set.
     */
    private boolean setProperty(final AudioPropertyType audioPropertyType, int value) {
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(new CmdSetAudioProperty(audioPropertyType, value));
        return ParseUtils.isSuccess(sdkResponse);
    }

    /**
     * The empty body still lets OsEventBus register this instance for VolumeChanged, since
     * register requires at least one annotated method.
     */
    @OnEventOfOS
    public void OnEvent(OSEvent.VolumeChanged actionEvent) {
    }

    /**
     * Get the maximum supported volume level.
     *
     * @return The maximum volume supported by the device.
     */
    public int getMaxVolume() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdAudio.obtain(SDKAudioType.GET_MAX_VOLUME));
        // Falls back to 100 when there is no response or it is not SUCCESS. getVolume has no such
        // fallback.
        if (response == null || response.getStatus() != SDKResponse.Status.SUCCESS)
            return 100; // Default maximum volume
        else
            return ParseUtils.getInt(response);
    }

    /**
     * Get the current volume level.
     *
     * @return The current volume level.
     */
    public int getVolume() {
        return getProperty(AudioPropertyType.VOLUME);
    }

    /**
     * Set the current volume level.
     *
     * @param value The volume level to set.
     * @return true if the volume level is successfully set.
     */
    public boolean setVolume(int value) {
        // The value is sent unchanged with no check against getMaxVolume.
        return setProperty(AudioPropertyType.VOLUME, value);
    }
}
