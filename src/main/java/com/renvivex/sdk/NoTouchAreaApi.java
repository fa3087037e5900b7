/*
 * Manages no-touch areas and the OSD state by sending commands through OpenSDK. It also keeps a
 * local map from each caller-chosen pid to the id the device returned for that area. Removing a
 * single area depends on that map, so an area can only be removed this way after a successful
 * addOrUpdateNoTouchArea call on this same instance.
 */
package com.renvivex.sdk;

import android.graphics.Rect;

import com.renvivex.sdk.internal.command.touch.CmdAddOrUpdateNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdIsOsdOn;
import com.renvivex.sdk.internal.command.touch.CmdRemoveAllNoTouchAreaAndOsd;
import com.renvivex.sdk.internal.command.touch.CmdRemoveNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.model.SDKResponse;
import sysutil.ParseUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 禁触区API
 */
public class NoTouchAreaApi {
    public static final NoTouchAreaApi INSTANCE = new NoTouchAreaApi();
    /**
     * The map is raw, so values come back as Object and must be cast to Integer. Int keys are
     * autoboxed the same way on put, containsKey and remove.
     */
    private ConcurrentMap noTouchAreaIds = new ConcurrentHashMap();
    
    /**
     * 新增或更新禁触区
     * @param pid 指定的id
     * @param rel 指定的区域
     */
    public void addOrUpdateNoTouchArea(int pid, Rect rel, boolean isHide) {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdAddOrUpdateNoTouchArea(pid, rel, isHide));
        int id = ParseUtils.getInt(result);
        // A negative id leaves the map untouched, so any earlier mapping for this pid is kept.
        if (id < 0) {
            return;
        }
        // Example: pid 5 with a returned id of 12 stores 5→12, and a later removeNoTouchArea(5)
        // sends a remove for 12.
        noTouchAreaIds.put(pid, id);
     }

    /**
     * 判断OSD是否开启
     */    
    public boolean isOsdOn() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdIsOsdOn());
        // The OSD state is taken from whether the reply counts as a success, not from a parsed
        // value.
        return ParseUtils.isSuccess(result);
    }

    /**
     * 设置OSD状态
     */    
    public void setOsdStatus(boolean isOn) {
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(isOn));
    }
    
    /**
     * 移除所有禁触区及OSD
     */
    public void removeAllNoTouchAreas() {
        OpenSDK.getInstance().sendCommand(new CmdRemoveAllNoTouchAreaAndOsd());
        // The map is cleared whatever the reply says.
        noTouchAreaIds.clear();
    }

    /**
     * 移除指定的id区域
     */
    public void removeNoTouchArea(int pid) {
        // An unknown pid returns without sending any command.
        if (!noTouchAreaIds.containsKey(pid)) {
            return;
        }
        OpenSDK.getInstance().sendCommand(
                new CmdRemoveNoTouchArea((Integer) noTouchAreaIds.get(pid)));
        noTouchAreaIds.remove(pid);
    }
}
