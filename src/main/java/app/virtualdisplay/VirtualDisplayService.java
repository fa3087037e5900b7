/*
 * Binder interface to a remote virtual display service. createVirtualDisplay sends an OpenSDK
 * token, an optional output surface and a size, and gets back an id string for the display.
 * releaseDisplay sends that id back. Stub.asInterface returns the local object when the binder
 * comes from this process, and otherwise wraps it in Proxy2, which packs the arguments into
 * Parcels and makes synchronous transactions. The descriptor string, the transaction codes 1 and 2
 * and the order of the arguments must match what the service reads.
 */
package app.virtualdisplay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * 用于创建虚拟显示设备，提供录屏功能
 */
public interface VirtualDisplayService extends IInterface {

    /**
     * 创建虚拟设备
     *
     * @param token   OpenSDK的token
     * @param surface 输出图像
     * @param width   虚拟屏幕分辨率
     * @param height  虚拟屏幕分辨率
     * @return 唯一标识虚拟设备的id
     * @throws RemoteException
     */
    String createVirtualDisplay(String token, Surface surface, int width, int height)
            throws RemoteException;

    /**
     * 释放指定的虚拟设备
     *
     * @param displayId 虚拟设备id
     * @throws RemoteException
     */
    void releaseDisplay(String displayId) throws RemoteException;


    public static abstract class Stub extends Binder implements VirtualDisplayService {

        public static VirtualDisplayService asInterface(IBinder obj) {
            // A null binder gives a null service, which ScreenCapture treats as the service being
            // unavailable.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.renvivex.sdk.virtualdisplay.IVirtualDisplayService");
            if (iin != null && iin instanceof VirtualDisplayService) {
                return (VirtualDisplayService) iin;
            }
            return new Proxy2(obj);
        }


        private static class Proxy2 implements VirtualDisplayService {
            private IBinder remote;


            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void releaseDisplay(String displayId) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.renvivex.sdk.virtualdisplay.IVirtualDisplayService");
                    _data.writeString(displayId);
                    // Code 2 is the release call. Flag 0 makes the call synchronous, so it waits
                    // for the reply.
                    remote.transact(2, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String createVirtualDisplay(String token, Surface surface, int width, int height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renvivex.sdk.virtualdisplay.IVirtualDisplayService");
                    data.writeString(token);
                    // A 1 or 0 flag comes before the optional surface, so the receiver knows
                    // whether to read one. The write order is token, flag, surface, width, height.
                    if (surface != null) {
                        data.writeInt(1);
                        surface.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(width);
                    data.writeInt(height);
                    // Code 1 is the create call, made synchronously like the release call.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The id string read from the reply is null if the remote side wrote null.
                    String reval = reply.readString();
                    return reval;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
