package com.evrebex.maxhub.mau.hal.api.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for changes of one hotspot band.
 */
public interface IHALHotspotChangeListener extends IInterface {

    void onStateChange(boolean isEnable) throws RemoteException;

    void onSSIDChange(String ssid) throws RemoteException;

    void onPasswordChange(String password) throws RemoteException;

    void onHideChange(boolean isHide) throws RemoteException;

    abstract class Stub extends Binder implements IHALHotspotChangeListener {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.listener.IHALHotspotChangeListener";
        static final int TRANSACTION_onStateChange = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onSSIDChange = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onPasswordChange = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onHideChange = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHALHotspotChangeListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IHALHotspotChangeListener) {
                return (IHALHotspotChangeListener) iin;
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
                case TRANSACTION_onStateChange: {
                    data.enforceInterface(DESCRIPTOR);
                    onStateChange(data.readBoolean());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSSIDChange: {
                    data.enforceInterface(DESCRIPTOR);
                    onSSIDChange(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPasswordChange: {
                    data.enforceInterface(DESCRIPTOR);
                    onPasswordChange(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHideChange: {
                    data.enforceInterface(DESCRIPTOR);
                    onHideChange(data.readBoolean());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IHALHotspotChangeListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStateChange(boolean isEnable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeBoolean(isEnable);
                    remote.transact(TRANSACTION_onStateChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSSIDChange(String ssid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ssid);
                    remote.transact(TRANSACTION_onSSIDChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPasswordChange(String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(password);
                    remote.transact(TRANSACTION_onPasswordChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHideChange(boolean isHide) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeBoolean(isHide);
                    remote.transact(TRANSACTION_onHideChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
