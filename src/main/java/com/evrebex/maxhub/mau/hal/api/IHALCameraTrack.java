/*
 * Binder interface for reading and switching a camera tracking state. A service subclasses Stub,
 * and clients get either the local object or a Proxy from asInterface. Each call carries the
 * descriptor token and a boolean argument if it has one, and returns an int result coded 1 for
 * true and 0 for false.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 摄像头跟踪设置接口
 */
public interface IHALCameraTrack extends IInterface {

    /**
     * 获取摄像头追踪状态
     *
     * @return boolean, 当前的追踪状态
     */
    boolean getTrackState() throws RemoteException;

    /**
     * 设置摄像头追踪状态
     *
     * @param state 追踪状态
     * @return boolean, 服务端返回的结果
     */
    boolean setTrackState(boolean state) throws RemoteException;

    abstract class Stub extends Binder implements IHALCameraTrack {
        /**
         * setTrackState takes the first code and getTrackState the next, the reverse of their
         * order in the interface. Only these constants tie the Proxy to the Stub.
         */
        static final int TRANSACTION_setTrackState = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_getTrackState = IBinder.FIRST_CALL_TRANSACTION + 1;

        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALCameraTrack";

        public Stub() {
            // Makes queryLocalInterface on this object return itself, which lets asInterface avoid
            // a Proxy within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHALCameraTrack asInterface(IBinder obj) {
            if (null == obj) {
                // No binder gives no interface.
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (null != iInterface && iInterface instanceof IHALCameraTrack) {
                return (IHALCameraTrack) iInterface;
            } else {
                return new Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_setTrackState) {
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int counts as true, so setTrackState(true), sent as 1, arrives as
                // true.
                boolean state = data.readInt() != 0;
                boolean result = setTrackState(state);
                reply.writeNoException();
                // The result follows the no-exception marker, which is the order the Proxy's
                // readException and readInt expect.
                reply.writeInt(result ? 1 : 0);
                return true;
            } else if (code == TRANSACTION_getTrackState) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = getTrackState();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            } else if (code == INTERFACE_TRANSACTION) {
                // Descriptor query, answered without a token check.
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Other codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. Each call builds a request Parcel, sends it with flags 0 so the call waits
         * for the reply, and frees both parcels in finally.
         */
        private static class Proxy implements IHALCameraTrack {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IHALCameraTrack.Stub.DESCRIPTOR;
            }

            @Override
            public boolean getTrackState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(IHALCameraTrack.Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getTrackState, data, reply, 0);
                    // Throws here if the service wrote an exception instead of a result.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean setTrackState(boolean state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(IHALCameraTrack.Stub.DESCRIPTOR);
                    // Written after the token, which is where the Stub reads it.
                    data.writeInt(state ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setTrackState, data, reply, 0);
                    reply.readException();
                    // The value returned is the service's reply, decoded so that nonzero means
                    // true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
