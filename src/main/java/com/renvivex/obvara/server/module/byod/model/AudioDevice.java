/*
 * Describes an audio device by id, address, name and type, and matches it against a platform
 * AudioDeviceInfo.
 */
package com.renvivex.obvara.server.module.byod.model;

import android.media.AudioDeviceInfo;
import android.os.Build;

import log.Logger;

public class AudioDevice {
    public String id;
    public String address;
    public String name;
    public String type;

    public boolean isSameDevice(AudioDeviceInfo audioDeviceInfo) {
        boolean result;
        String address = null;
        // From Android P on, the match is by address, since getAddress exists only there. Older
        // releases compare the numeric id as text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            address = audioDeviceInfo.getAddress();
            result = this.address.equals(address);
        } else {
            result = String.valueOf(audioDeviceInfo.getId()).equals(this.id);
        }
        Logger.i("isSameDevice", "AudioDeviceInfo address:" + address + " this address:" + this.address + " result:" + result);
        return result;
    }
}
