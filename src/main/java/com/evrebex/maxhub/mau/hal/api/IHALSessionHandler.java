/*
 * Declares the cross-process contract for a session handler and both ends of its Binder link. Stub
 * runs on the serving side: onTransact reads each incoming Parcel, picks the branch by transaction
 * code, calls the abstract method and writes the reply. Proxy runs on the calling side: it writes
 * the same arguments into a Parcel in the same order, sends it with transact and reads the reply
 * back. attach hands over a binder and gets a string back, which detach later takes as its
 * sessionId argument. Both ends must agree on the descriptor string, the codes and the field
 * order, or calls land in the wrong branch or fail enforceInterface.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IHALSessionHandler extends IInterface {

    /**
     * The binder travels with writeStrongBinder, so the server receives a live reference to the
     * caller's object rather than a serialized copy.
     */
    String attach(IBinder binder) throws RemoteException;

    /**
     * A null result from the server reaches the caller as null, because writeStrongBinder and
     * readStrongBinder carry a null binder unchanged.
     */
    IBinder queryApi(String apiName) throws RemoteException;

    List<String> getSupportApi() throws RemoteException;

    void detach(String sessionId) throws RemoteException;

    IHALApiManager getApiManager() throws RemoteException;

    public abstract static class Stub extends Binder implements IHALSessionHandler {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALSessionHandler";
        /**
         * Stub.onTransact and Proxy both switch on these numbers, so both ends of a connection
         * must use identical values.
         */
        static final int TRANSACTION_attach = 1;
        static final int TRANSACTION_queryApi = 2;
        static final int TRANSACTION_getSupportApi = 3;
        static final int TRANSACTION_detach = 4;
        static final int TRANSACTION_getApiManager = 5;

        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface return it directly for callers in the same process.
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
        }

        /**
         * Returns null for a null binder. If the binder is a Stub in this process, its local
         * object is returned and calls skip Parcels entirely; otherwise every call is marshalled
         * through a new Proxy.
         */
        public static IHALSessionHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
            if (localInterface != null && localInterface instanceof com.evrebex.maxhub.mau.hal.api.IHALSessionHandler) {
                return (com.evrebex.maxhub.mau.hal.api.IHALSessionHandler) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_attach) {
                if (code != TRANSACTION_queryApi) {
                    if (code != TRANSACTION_getSupportApi) {
                        if (code != TRANSACTION_detach) {
                            if (code != TRANSACTION_getApiManager) {
                                // The descriptor query is answered without enforceInterface,
                                // because the sender of this standard code writes no interface
                                // token.
                                if (code != INTERFACE_TRANSACTION) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                                return true;
                            }
                            // enforceInterface throws if the token written by Proxy names a
                            // different interface, so a Parcel meant for another interface never
                            // reaches the implementation.
                            data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                            IInterface apiManager = getApiManager();
                            // The header must come before the result, because the proxy's
                            // readException consumes it before reading any value.
                            reply.writeNoException();
                            IBinder apiManagerBinder;
                            // A null manager is sent as a null binder instead of calling asBinder
                            // on null.
                            if (apiManager != null) {
                                apiManagerBinder = apiManager.asBinder();
                            } else {
                                apiManagerBinder = null;
                            }
                            reply.writeStrongBinder(apiManagerBinder);
                            return true;
                        }
                        data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                        detach(data.readString());
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                    List<String> supportApi = getSupportApi();
                    reply.writeNoException();
                    // A null list is written with length -1, and createStringArrayList on the
                    // proxy side turns that back into null, so callers must handle a null list as
                    // well as an empty one.
                    reply.writeStringList(supportApi);
                    return true;
                }
                data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                IBinder apiBinder = queryApi(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(apiBinder);
                return true;
            }
            data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
            String sessionId = attach(data.readStrongBinder());
            reply.writeNoException();
            reply.writeString(sessionId);
            return true;
        }

        private static class Proxy implements IHALSessionHandler {
            /**
             * The binder of the remote Stub; every proxied call goes through its transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.evrebex.maxhub.mau.hal.api.IHALSessionHandler";
            }

            @Override
            public String attach(IBinder binder) throws RemoteException {
                // Both Parcels come from the shared pool, and the finally block returns them even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                    data.writeStrongBinder(binder);
                    // Flags 0 make this a blocking two-way call, so the caller's thread waits
                    // until the server has written its reply.
                    this.mRemote.transact(IHALSessionHandler.Stub.TRANSACTION_attach, data, reply, 0);
                    // Rethrows an exception that the server side reported in the reply header,
                    // before any result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder queryApi(String apiName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                    data.writeString(apiName);
                    this.mRemote.transact(IHALSessionHandler.Stub.TRANSACTION_queryApi, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<String> getSupportApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                    this.mRemote.transact(IHALSessionHandler.Stub.TRANSACTION_getSupportApi, data, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void detach(String sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                    data.writeString(sessionId);
                    this.mRemote.transact(IHALSessionHandler.Stub.TRANSACTION_detach, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IHALApiManager getApiManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALSessionHandler");
                    this.mRemote.transact(IHALSessionHandler.Stub.TRANSACTION_getApiManager, data, reply, 0);
                    reply.readException();
                    // The raw binder from the reply is turned into a typed manager by
                    // IHALApiManager's own asInterface.
                    return IHALApiManager.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
