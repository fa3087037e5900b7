package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the OpenSDK watchdog: a client hands in a token binder under its package
 * name, so the service sees when the client dies.
 */
public interface IWatchDogService extends IInterface {

    void bindWatchDog(IBinder token, String packageName) throws RemoteException;

    void unbindWatchDog(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IWatchDogService {
        private static final String DESCRIPTOR = "com.renvivex.sdk.internal.model.IWatchDogService";
        static final int TRANSACTION_bindWatchDog = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unbindWatchDog = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWatchDogService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWatchDogService) {
                return (IWatchDogService) iin;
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
                case TRANSACTION_bindWatchDog:
                    data.enforceInterface(DESCRIPTOR);
                    bindWatchDog(data.readStrongBinder(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unbindWatchDog:
                    data.enforceInterface(DESCRIPTOR);
                    unbindWatchDog(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IWatchDogService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void bindWatchDog(IBinder token, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    _data.writeString(packageName);
                    remote.transact(TRANSACTION_bindWatchDog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unbindWatchDog(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    remote.transact(TRANSACTION_unbindWatchDog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
