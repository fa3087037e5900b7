package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the HAL service's API manager: hands out the panel's hotspot APIs by band.
 */
public interface IHALApiManager extends IInterface {

    IHALHotspot getHotspot5GApi() throws RemoteException;

    IHALHotspot getHotspot2GApi() throws RemoteException;

    abstract class Stub extends Binder implements IHALApiManager {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALApiManager";
        static final int TRANSACTION_getHotspot5GApi = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getHotspot2GApi = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHALApiManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IHALApiManager) {
                return (IHALApiManager) iin;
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
                case TRANSACTION_getHotspot5GApi: {
                    data.enforceInterface(DESCRIPTOR);
                    IHALHotspot _result = getHotspot5GApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getHotspot2GApi: {
                    data.enforceInterface(DESCRIPTOR);
                    IHALHotspot _result = getHotspot2GApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IHALApiManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IHALHotspot getHotspot5GApi() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getHotspot5GApi, _data, _reply, 0);
                    _reply.readException();
                    return IHALHotspot.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IHALHotspot getHotspot2GApi() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getHotspot2GApi, _data, _reply, 0);
                    _reply.readException();
                    return IHALHotspot.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
