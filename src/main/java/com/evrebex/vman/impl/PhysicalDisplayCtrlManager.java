/*
 * Singleton that exchanges Android Parcels with VmanMiddleWare to list output display ports, read
 * and set a port's resolution, list supported resolutions and read connection info for an index. A
 * request Parcel starts with a command code int followed by its arguments, such as an
 * EnumOutputDisplayPort ordinal. In each reply, a leading int is read before the payload, the
 * payload fields are read in the exact order they were written, and the reply is then recycled.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;
import android.text.TextUtils;

import com.evrebex.vman.PhysicalDisplayCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.entity.EntityDisplayInfo;
import com.evrebex.vman.types.EnumOutputDisplayPort;
import com.evrebex.vman.utils.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @hide
 */
public class PhysicalDisplayCtrlManager extends PhysicalDisplayCtrl {

    private static PhysicalDisplayCtrlManager mPhysicalDisplayCtrlManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@PhysicalDisplayCtrlManager";

    private PhysicalDisplayCtrlManager() {
    }

    public static synchronized PhysicalDisplayCtrlManager getInstance() {
        if (mPhysicalDisplayCtrlManager == null) {
            synchronized (PhysicalDisplayCtrlManager.class) {
                if (mPhysicalDisplayCtrlManager == null) {
                    mPhysicalDisplayCtrlManager = new PhysicalDisplayCtrlManager();
                }
            }
        }
        return mPhysicalDisplayCtrlManager;
    }

    @Override
    public EntityDisplayInfo getDisplayConnectInfo(int index) {
        CLog.d("getDisplayConnectInfo");
        EntityDisplayInfo entityDisplayInfo = new EntityDisplayInfo();
        Parcel request = Parcel.obtain();
        request.writeInt(7941);
        request.writeInt(index);
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(request);
        // Rewinds the reply so reading starts at its first value, regardless of where the position
        // was left.
        reply.setDataPosition(0);
        // The leading int is skipped. The three readString calls below must keep this order
        // because a Parcel carries no field names, so any reorder would fill the wrong fields.
        reply.readInt();
        entityDisplayInfo.connector_type = reply.readString();
        entityDisplayInfo.crtc_id = reply.readString();
        entityDisplayInfo.connect_state = reply.readString();
        reply.recycle();
        CLog.d("return connector_type " + entityDisplayInfo.connector_type + " crtc_id " + entityDisplayInfo.crtc_id + " connect_state " + entityDisplayInfo.connect_state);
        return entityDisplayInfo;
    }

    @Override
    public List<EnumOutputDisplayPort> getOutputDisplayList() {
        CLog.d("getOutputDisplayList");
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(7940);
        reply.readInt();
        int port_count = reply.readInt();
        List<EnumOutputDisplayPort> outputDisplayPorts = new ArrayList<>();
        for (int i = 0; i < port_count; i++) {
            // Each port arrives as an int and is turned back into an enum by
            // EnumOutputDisplayPort.valueOf. The loop reads exactly port_count ints, so a count of
            // 0 gives an empty list.
            EnumOutputDisplayPort mEnumOutputDisplayPort = EnumOutputDisplayPort.valueOf(reply.readInt());
            outputDisplayPorts.add(mEnumOutputDisplayPort);
        }
        reply.recycle();
        return outputDisplayPorts;
    }

    @Override
    public String getPhysicalDisplayResolution(EnumOutputDisplayPort port_type) {
        CLog.d("getPhysicalDisplayResolution");
        Parcel request = Parcel.obtain();
        request.writeInt(7938);
        // The port is sent as its enum ordinal, so reordering the EnumOutputDisplayPort constants
        // changes which port the middleware receives.
        request.writeInt(port_type.ordinal());
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(request);
        reply.setDataPosition(0);
        reply.readInt();
        String resolution = reply.readString();
        reply.recycle();
        CLog.d("return "+resolution);
        return resolution;
    }

    @Override
    public List<String> getPhysicalDisplaySuportResolutionList(EnumOutputDisplayPort port_type) {
        CLog.d("getPhysicalDisplaySuportResolutionList");
        Parcel request = Parcel.obtain();
        request.writeInt(7937);
        request.writeInt(port_type.ordinal());
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(request);
        reply.setDataPosition(0);
        reply.readInt();
        // After the leading int, the reply holds a count followed by that many strings. For
        // example, a count of 3 yields a list of three resolution strings in reply order.
        int total_resolution_cnt = reply.readInt();
        ArrayList<String> resolution_list = new ArrayList<>();
        for(int i = 0 ; i < total_resolution_cnt ; i++){
            resolution_list.add(reply.readString());
        }
        reply.recycle();
        CLog.d("return "+TextUtils.join("; ",resolution_list));
        return resolution_list;
    }

    @Override
    public boolean setPhysicalDisplayResolution(EnumOutputDisplayPort port_type, String resolution) {
        CLog.d("setPhysicalDisplayResolution");
        Parcel request = Parcel.obtain();
        request.writeInt(7939);
        request.writeInt(port_type.ordinal());
        request.writeString(resolution);
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(request);
        // The reply's first int is only logged; the method returns true regardless of its value.
        CLog.d(resolution+" return "+reply.readInt());
        reply.recycle();
        return true;
    }
}
