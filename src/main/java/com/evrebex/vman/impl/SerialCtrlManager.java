/*
 * Each serial request is written by hand into a Parcel and sent through the middleware's parcel
 * channel. Every request begins with a command code, then the device's enum ordinal, then the
 * arguments. Each reply is read by skipping a leading int and then reading the result. Field order
 * on both sides has to match what the middleware expects.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;

import com.evrebex.vman.SerialCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumSerialDevice;

public class SerialCtrlManager extends SerialCtrl {

    private static SerialCtrlManager mSourceCtrlManager = null;
    public static final String TAG = "Vendor@SourceCtrlManager";

    private SerialCtrlManager() {
    }

    /**
     * Synchronized lazy creation; every caller receives the same instance.
     */
    public static synchronized SerialCtrlManager getInstance() {
        if (mSourceCtrlManager == null) {
            synchronized (SerialCtrlManager.class) {
                if (mSourceCtrlManager == null) {
                    mSourceCtrlManager = new SerialCtrlManager();
                }
            }
        }
        return mSourceCtrlManager;
    }

    @Override
    public boolean SendSerialData(EnumSerialDevice enumDeviceNum, byte[] data) {
        boolean ret= false;
        // Layout is code 4354, device ordinal, byte count, and then each byte. For data {0x01,
        // 0x02} this writes 4354, the ordinal, 2, 0x01 and 0x02. Null data throws at data.length,
        // after the parcel has been obtained.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(4354);
        parcel.writeInt(enumDeviceNum.ordinal());
        int len =data.length;
        parcel.writeInt(len);
        for (int i = 0; i < data.length; i++) {
            parcel.writeByte(data[i]);
        }
        // A null reply results in false.
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (reply != null) {
            // The first int of the reply is discarded; the success flag is the boolean that
            // follows it.
            reply.readInt();
            ret = reply.readBoolean();
        }
        return ret;
    }

    @Override
    public boolean SetSerialParamToAutoTest(EnumSerialDevice enumDeviceNum) {
        boolean ret= false;
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(4355);
        parcel.writeInt(enumDeviceNum.ordinal());
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (reply != null) {
            reply.readInt();
            // In this reply the value after the skipped int is a status code: 0 gives true, and
            // any other value gives false.
            ret = reply.readInt() == 0;
        }
        return ret;
    }

    @Override
    public boolean SetSerialSwitch(EnumSerialDevice enumDeviceNum, boolean open, int baud){
        boolean ret= false;
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(4353);
        parcel.writeInt(enumDeviceNum.ordinal());
        // The open flag is written before baud; the reader depends on that order.
        parcel.writeBoolean(open);
        parcel.writeInt(baud);
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (reply != null) {
            reply.readInt();
            // As with the auto-test call, a status of 0 means success.
            ret = reply.readInt() == 0;
        }
        return ret;

    }

}
