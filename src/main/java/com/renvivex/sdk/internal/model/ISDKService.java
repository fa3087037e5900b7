package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the "opensdk" service. A client takes a token for its package name, then
 * sends SDKRequest JSON (blocking or with a callback) and registers LibMcuCallbacks for OS events
 * named by SDKEventType JSON.
 */
public interface ISDKService extends IInterface {

    String getToken(String packageName, String extra) throws RemoteException;

    String sendMessage(String token, String requestJson) throws RemoteException;

    void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException;

    void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException;

    void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ISDKService {
        private static final String DESCRIPTOR = "com.renvivex.sdk.internal.model.ISDKService";
        static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_postMessage = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISDKService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISDKService) {
                return (ISDKService) iin;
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
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getToken(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = sendMessage(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_postMessage:
                    data.enforceInterface(DESCRIPTOR);
                    postMessage(data.readString(), data.readString(),
                        LibMcuCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    registerCallback(data.readString(), data.readString(),
                        LibMcuCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallback(data.readString(), data.readString(),
                        LibMcuCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISDKService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private String callForString(int code, String first, String second) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(first);
                    _data.writeString(second);
                    remote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private void callWithCallback(int code, String token, String json, LibMcuCallback callback)
                throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(json);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getToken(String packageName, String extra) throws RemoteException {
                return callForString(TRANSACTION_getToken, packageName, extra);
            }

            @Override
            public String sendMessage(String token, String requestJson) throws RemoteException {
                return callForString(TRANSACTION_sendMessage, token, requestJson);
            }

            @Override
            public void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException {
                callWithCallback(TRANSACTION_postMessage, token, requestJson, callback);
            }

            @Override
            public void registerCallback(String token, String eventTypeJson, LibMcuCallback callback)
                throws RemoteException {
                callWithCallback(TRANSACTION_registerCallback, token, eventTypeJson, callback);
            }

            @Override
            public void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback)
                throws RemoteException {
                callWithCallback(TRANSACTION_unregisterCallback, token, eventTypeJson, callback);
            }
        }
    }
}
