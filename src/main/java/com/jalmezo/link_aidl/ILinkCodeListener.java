package com.jalmezo.link_aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback with each link-code update (JSON), whether the code is to be shown and whether it
 * was a refresh.
 */
public interface ILinkCodeListener extends IInterface {

    void onLinkCodeUpdate(String json, boolean visible, boolean refresh) throws RemoteException;

    abstract class Stub extends Binder implements ILinkCodeListener {
        private static final String DESCRIPTOR = "com.jalmezo.link_aidl.ILinkCodeListener";
        static final int TRANSACTION_onLinkCodeUpdate = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ILinkCodeListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ILinkCodeListener) {
                return (ILinkCodeListener) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onLinkCodeUpdate:
                    data.enforceInterface(DESCRIPTOR);
                    onLinkCodeUpdate(data.readString(), data.readBoolean(), data.readBoolean());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILinkCodeListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onLinkCodeUpdate(String json, boolean visible, boolean refresh) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    _data.writeBoolean(visible);
                    _data.writeBoolean(refresh);
                    remote.transact(TRANSACTION_onLinkCodeUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
