package com.screenshare.usb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the USB proxy app's (com.screenshare.usb) callback interface, in the form the
 * AIDL compiler gives: the proxy app reports dongle insertion and removal through it.
 */
public interface UsbEventListener extends IInterface {

    void onUsbInserted(String msg) throws RemoteException;

    void onUsbRemove(String msg) throws RemoteException;

    abstract class Stub extends Binder implements UsbEventListener {
        private static final String DESCRIPTOR = "com.screenshare.usb.UsbEventListener";
        static final int TRANSACTION_onUsbInserted = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onUsbRemove = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UsbEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof UsbEventListener) {
                return (UsbEventListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onUsbInserted:
                    data.enforceInterface(DESCRIPTOR);
                    onUsbInserted(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onUsbRemove:
                    data.enforceInterface(DESCRIPTOR);
                    onUsbRemove(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements UsbEventListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onUsbInserted(String msg) throws RemoteException {
                call(TRANSACTION_onUsbInserted, msg);
            }

            @Override
            public void onUsbRemove(String msg) throws RemoteException {
                call(TRANSACTION_onUsbRemove, msg);
            }

            private void call(int code, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(msg);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
