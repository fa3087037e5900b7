/*
 * Declares the cross-process contract for a touch-screen upgrade service and both ends of its
 * Binder link. Callers can read a TouchInfo, read a key string, start an upgrade from a path
 * string, and register or remove an IHALUpgradeListener. Proxy packs each call into a Parcel
 * behind the interface token and sends it with transact. Stub.onTransact checks the token, calls
 * the abstract method and writes the reply. TouchInfo crosses as a Parcelable behind a presence
 * flag, so a null result survives the round trip, and listeners cross as binders rather than
 * copies.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evrebex.maxhub.mau.hal.api.entity.TouchInfo;
import com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener;

public interface IHALTouchUpgrade extends IInterface {

    // 获取触摸屏版本信息
    TouchInfo getModuleVersion() throws RemoteException;

    // 获取OTA Key
    String getOTAKey() throws RemoteException;

    // 开始升级操作
    void upgrade(String path) throws RemoteException;

    // 注册触摸升级的事件监听器
    void registerHALTouchUpgradeListener(IHALUpgradeListener listener) throws RemoteException;

    // 解除注册触摸升级事件的监听器
    void unregisterHALTouchUpgradeListener(IHALUpgradeListener listener) throws RemoteException;

    /**
     * Servers extend this class; incoming transactions reach onTransact and are routed to the five
     * abstract methods.
     */
    abstract class Stub extends Binder implements IHALTouchUpgrade {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade";
        /**
         * Proxy and onTransact share these codes, so the same number must mean the same method on
         * both ends.
         */
        static final int TRANSACTION_getModuleVersion = 1;
        static final int TRANSACTION_getOTAKey = 2;
        static final int TRANSACTION_upgrade = 3;
        static final int TRANSACTION_registerHALTouchUpgradeListener = 4;
        static final int TRANSACTION_unregisterHALTouchUpgradeListener = 5;

        public Stub() {
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
        }

        /**
         * Returns null for a null binder and the local Stub when the binder lives in this process,
         * so no Parcel is used there. Any other binder is wrapped in a Proxy.
         */
        public static IHALTouchUpgrade asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
            if (localInterface != null && localInterface instanceof IHALTouchUpgrade) {
                return (IHALTouchUpgrade) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_getModuleVersion) {
                if (code != TRANSACTION_getOTAKey) {
                    if (code != TRANSACTION_upgrade) {
                        if (code != TRANSACTION_registerHALTouchUpgradeListener) {
                            if (code != TRANSACTION_unregisterHALTouchUpgradeListener) {
                                // The descriptor query is answered without a token check, because
                                // the sender of this code writes no interface token.
                                if (code != INTERFACE_TRANSACTION) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                                return true;
                            }
                            data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                            // The listener is rebuilt from the binder read on this call; the same
                            // remote listener arrives as the same IBinder within one process, so
                            // asBinder() is the value to compare against the registered one.
                            unregisterHALTouchUpgradeListener(IHALUpgradeListener.Stub.asInterface(data.readStrongBinder()));
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                        registerHALTouchUpgradeListener(IHALUpgradeListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                    // The path string is read exactly as the proxy wrote it, with no checking
                    // here; a null path stays null.
                    upgrade(data.readString());
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                // A null key is written as a null string, and readString on the proxy side returns
                // null.
                String otaKey = getOTAKey();
                reply.writeNoException();
                reply.writeString(otaKey);
                return true;
            }
            data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
            TouchInfo touchInfo = getModuleVersion();
            reply.writeNoException();
            // An int marker comes before the object: 1 means a TouchInfo follows, 0 means the
            // result was null. The proxy reads the marker first to know whether to call CREATOR.
            if (touchInfo != null) {
                reply.writeInt(1);
                // Flag 1 tells writeToParcel that the object is being written as a return value.
                touchInfo.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        private static class Proxy implements IHALTouchUpgrade {
            /**
             * The binder of the serving Stub; every method sends its Parcel through it.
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
                return "com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade";
            }

            @Override
            public TouchInfo getModuleVersion() throws RemoteException {
                TouchInfo touchInfo;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                    // Flags 0 make this a blocking call that waits for the server's reply.
                    this.mRemote.transact(IHALTouchUpgrade.Stub.TRANSACTION_getModuleVersion, data, reply, 0);
                    reply.readException();
                    // The marker must be read before CREATOR, because the TouchInfo fields follow
                    // it in the reply; a 0 marker means no fields follow and null is returned.
                    if (reply.readInt() != 0) {
                        touchInfo = TouchInfo.CREATOR.createFromParcel(reply);
                    } else {
                        touchInfo = null;
                    }
                    return touchInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOTAKey() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                    this.mRemote.transact(IHALTouchUpgrade.Stub.TRANSACTION_getOTAKey, data, reply, 0);
                    reply.readException();
                    // readException runs before readString, so a server-side exception is rethrown
                    // here instead of being read as the key.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void upgrade(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                    // Only the path string is sent; the server receives that string, not the
                    // contents of a file.
                    data.writeString(path);
                    this.mRemote.transact(IHALTouchUpgrade.Stub.TRANSACTION_upgrade, data, reply, 0);
                    // Because the call is synchronous, this returns only after the server's
                    // upgrade method has returned, and it rethrows any exception that method
                    // reported.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerHALTouchUpgradeListener(IHALUpgradeListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                    IBinder listenerBinder;
                    // A null listener is sent as a null binder rather than calling asBinder on
                    // null.
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    // The listener travels as a live binder, so the serving side can call back
                    // into this process for as long as it holds that reference.
                    this.mRemote.transact(IHALTouchUpgrade.Stub.TRANSACTION_registerHALTouchUpgradeListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterHALTouchUpgradeListener(IHALUpgradeListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchUpgrade");
                    IBinder listenerBinder;
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    this.mRemote.transact(IHALTouchUpgrade.Stub.TRANSACTION_unregisterHALTouchUpgradeListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
