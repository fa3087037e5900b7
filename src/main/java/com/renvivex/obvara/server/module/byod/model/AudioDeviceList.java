/*
 * Wraps an array of audio devices and returns a new list without the entries whose type is one of
 * two virtual markers.
 */
package com.renvivex.obvara.server.module.byod.model;

import java.util.ArrayList;
import java.util.List;

public class AudioDeviceList {
    public AudioDevice[] list;

    public List<AudioDevice> getFinalList() {
        List<AudioDevice> finalList = new ArrayList<>();
        for (AudioDevice device : list) {
            if (!"TYPE_CVTE_VIRTUAL".equals(device.type) && !"ID_VIRTUAL_AUTO".equals(device.type)) {
                finalList.add(device);
            }
        }
        return finalList;
    }
}
