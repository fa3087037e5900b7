/*
 * Defines a Binder interface for MCU upgrade work, in two halves: Stub, which a service extends to
 * receive calls, and Proxy, which a client gets from Stub.asInterface to make them. Each Proxy
 * method writes the interface token and its arguments into a Parcel, sends a fixed transaction
 * code and reads the reply. Stub.onTransact matches that code, checks the token, calls the real
 * method and writes the result back in the same order. Proxy and Stub share only the descriptor
 * string and the codes, so the literal code in each Proxy call must change together with its
 * TRANSACTION_ constant.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHALMcuUpgrade extends IInterface
{
    public static abstract class Stub extends android.os.Binder implements com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade
    {
        private static final java.lang.String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade";
        /**
         * Transaction codes. The Proxy methods pass these as literals from 1 to 5 instead of by
         * name, so renumbering one means editing the matching transact call too. A mismatch would
         * run a different method on the service.
         */
        static final int TRANSACTION_getModuleVersion = 1;
        static final int TRANSACTION_getOTAKey = 2;
        static final int TRANSACTION_registerHALMcuUpgradeListener = 4;
        static final int TRANSACTION_unregisterHALMcuUpgradeListener = 5;
        static final int TRANSACTION_upgrade = 3;

        private static class Proxy implements com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade
        {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote)
            {
                this.mRemote = remote;
            }

            public android.os.IBinder asBinder()
            {
                return this.mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return "com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade";
            }

            public com.evrebex.maxhub.mau.hal.api.entity.McuInfo getModuleVersion()
                    throws RemoteException
            {
                // Stays null unless the reply's presence flag is nonzero. The service writes 0
                // when its getModuleVersion returned null, so a null result is a valid answer and
                // not an error.
                com.evrebex.maxhub.mau.hal.api.entity.McuInfo moduleVersion = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    // Flags 0 makes the call synchronous, so the reply is filled in before
                    // transact returns.
                    this.mRemote.transact(1, data, reply, 0);
                    // This has to be read before anything else in the reply. It rethrows any
                    // exception the service recorded in the reply header, and skipping it would
                    // make the presence flag come from the wrong position.
                    reply.readException();
                    if (0 != reply.readInt()) {
                        moduleVersion = (com.evrebex.maxhub.mau.hal.api.entity.McuInfo) com.evrebex.maxhub.mau.hal.api.entity.McuInfo.CREATOR.createFromParcel(reply);
                    }
                    return moduleVersion;
                }
                finally
                {
                    // Both parcels are taken from a shared pool and handed back here in finally,
                    // so they are returned even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public java.lang.String getOTAKey()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // This is null when the service wrote a null string.
                    String otaKey = reply.readString();
                    return otaKey;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerHALMcuUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
                    throws RemoteException
            {
                android.os.IBinder listenerBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    // A null listener is sent as a null binder instead of failing here, so the
                    // service side decides what a null registration means.
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(listenerBinder);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void unregisterHALMcuUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
                    throws RemoteException
            {
                IBinder listenerBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(listenerBinder);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void upgrade(java.lang.String path)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    // The path goes over as a plain string and is read back with readString in
                    // onTransact. No check is made on it at this layer.
                    data.writeString(path);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub()
        {
            // Attaching this object under the descriptor is what lets queryLocalInterface, and so
            // asInterface, find it when caller and service share a process.
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
        }

        /**
         * There are three outcomes: null for a null binder, the Stub itself when the binder lives
         * in this process (calls then skip parceling), and otherwise a new Proxy around the
         * binder. For example, a binder handed over from another process has no local interface,
         * so it gets wrapped.
         */
        public static com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade asInterface(android.os.IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
            if ((iin != null) && ((iin instanceof com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade))) {
                return (com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade) iin;
            }
            return new com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade.Stub.Proxy(binder);
        }

        public android.os.IBinder asBinder()
        {
            return this;
        }

        /**
         * Service-side dispatcher. Unknown codes go to Binder.onTransact. Each known case checks
         * the token, reads arguments in the order the Proxy wrote them, and writes the
         * no-exception header before any result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answers the framework's descriptor query, which is how a remote caller learns
                // which interface this binder serves.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    return true;
                case TRANSACTION_getModuleVersion:
                    // enforceInterface rejects a parcel whose token names a different interface,
                    // so a call meant for another service does not run here.
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    com.evrebex.maxhub.mau.hal.api.entity.McuInfo moduleVersion = getModuleVersion();
                    reply.writeNoException();
                    // The presence flag comes first: either 1 followed by the parcelable, or a
                    // lone 0 for null. This matches the Proxy's readInt check.
                    if (moduleVersion != null)
                    {
                        reply.writeInt(1);
                        moduleVersion.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                case TRANSACTION_getOTAKey:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    java.lang.String otaKey = getOTAKey();
                    reply.writeNoException();
                    reply.writeString(otaKey);
                    return true;
                case TRANSACTION_upgrade:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    upgrade(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerHALMcuUpgradeListener:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    // The raw binder is turned back into a listener object through
                    // IHALUpgradeListener.Stub.asInterface before the implementation receives it.
                    registerHALMcuUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterHALMcuUpgradeListener:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMcuUpgrade");
                    unregisterHALMcuUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
        }
    }

    /**
     * May return null; the Stub sends that as a 0 flag and the Proxy hands null back to its
     * caller.
     */
    com.evrebex.maxhub.mau.hal.api.entity.McuInfo getModuleVersion()
            throws RemoteException;

    java.lang.String getOTAKey()
            throws RemoteException;

    void registerHALMcuUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
            throws RemoteException;

    void unregisterHALMcuUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
            throws RemoteException;

    void upgrade(java.lang.String path)
            throws RemoteException;
}
