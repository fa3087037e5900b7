/*
 * Defines a Binder interface for microphone module upgrades, with a client-side Proxy and a
 * service-side Stub that talk only through Parcels and numbered transactions. A client calls
 * Stub.asInterface on a binder, and each method call then becomes one synchronous transact
 * carrying the interface token and arguments. Stub.onTransact checks the token, calls the
 * implementation and writes a no-exception header followed by any result, which the Proxy reads
 * back in that same order. The Proxy uses literal codes 1 to 5, so these have to stay in step with
 * the TRANSACTION_ constants.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHALMicroPhoneUpgrade extends IInterface
{
    public static abstract class Stub extends android.os.Binder implements com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade
    {
        private static final java.lang.String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade";
        /**
         * Codes shared with the Proxy's literal transact numbers. If the two sides disagree, a
         * call lands on another method, for example upgrade running where getOTAKey was meant.
         */
        static final int TRANSACTION_getModuleVersion = 1;
        static final int TRANSACTION_getOTAKey = 2;
        static final int TRANSACTION_registerHALMicroPhoneUpgradeListener = 4;
        static final int TRANSACTION_unregisterHALMicroPhoneUpgradeListener = 5;
        static final int TRANSACTION_upgrade = 3;

        /**
         * Holds just the remote binder. Every method obtains two pooled parcels, makes one
         * blocking call and releases both parcels in finally.
         */
        private static class Proxy implements com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade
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
                return "com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade";
            }

            public com.evrebex.maxhub.mau.hal.api.entity.MicroPhoneInfo getModuleVersion()
                    throws RemoteException
            {
                // Left null when the reply's flag is 0, which is how the service reports a null
                // MicroPhoneInfo.
                com.evrebex.maxhub.mau.hal.api.entity.MicroPhoneInfo moduleVersion = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    // Flags 0 means the caller waits for the reply instead of sending one-way.
                    this.mRemote.transact(1, data, reply, 0);
                    // Must come before reading the result, because it consumes the reply header
                    // and rethrows a recorded service exception. Reading the int first would pick
                    // up the header instead of the flag.
                    reply.readException();
                    if (0 != reply.readInt()) {
                        // Only read when the flag is nonzero, because the service writes nothing
                        // after a 0.
                        moduleVersion = (com.evrebex.maxhub.mau.hal.api.entity.MicroPhoneInfo) com.evrebex.maxhub.mau.hal.api.entity.MicroPhoneInfo.CREATOR.createFromParcel(reply);
                    }
                    return moduleVersion;
                }
                finally
                {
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
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // Yields null when the service wrote a null string.
                    String otaKey = reply.readString();
                    return otaKey;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerHALMicroPhoneUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
                    throws RemoteException
            {
                android.os.IBinder listenerBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    // A null listener becomes a null binder in the parcel; no exception is thrown
                    // on this side.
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

            public void unregisterHALMicroPhoneUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
                    throws RemoteException
            {
                IBinder listenerBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    }
                    // The unregister call carries the same binder form as register, namely
                    // listener.asBinder(), or null for a null listener.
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
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    // The path string is passed through unchanged and with no checks; onTransact
                    // reads it back with readString.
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
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // returns it directly for in-process callers.
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
        }

        /**
         * Null input gives null. A binder in this process gives the local object, so calls run
         * directly with no parceling. Any other binder gets a new Proxy.
         */
        public static com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade asInterface(android.os.IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
            if ((iin != null) && ((iin instanceof com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade))) {
                return (com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade) iin;
            }
            return new com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade.Stub.Proxy(binder);
        }

        public android.os.IBinder asBinder()
        {
            return this;
        }

        /**
         * Dispatches on the transaction code. Each known case checks the token, runs the method,
         * then writes the no-exception header ahead of the result. Any other code is passed to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Replies to the framework's descriptor request with this interface's name.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    return true;
                case TRANSACTION_getModuleVersion:
                    // enforceInterface refuses a parcel carrying another interface's token before
                    // any method runs.
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    com.evrebex.maxhub.mau.hal.api.entity.MicroPhoneInfo moduleVersion = getModuleVersion();
                    reply.writeNoException();
                    // Writes 1 and then the object, or a single 0 for null, which mirrors the
                    // Proxy's flag check.
                    if (moduleVersion != null)
                    {
                        reply.writeInt(1);
                        moduleVersion.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                case TRANSACTION_getOTAKey:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    java.lang.String otaKey = getOTAKey();
                    reply.writeNoException();
                    reply.writeString(otaKey);
                    return true;
                case TRANSACTION_upgrade:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    // The argument is read in the same position the Proxy wrote it, straight after
                    // the token.
                    upgrade(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerHALMicroPhoneUpgradeListener:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    // The incoming binder is converted back to a listener through
                    // IHALUpgradeListener.Stub.asInterface before the implementation receives it.
                    registerHALMicroPhoneUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterHALMicroPhoneUpgradeListener:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMicroPhoneUpgrade");
                    unregisterHALMicroPhoneUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
        }
    }

    /**
     * Null is a permitted result; it crosses the binder as a 0 flag.
     */
    com.evrebex.maxhub.mau.hal.api.entity.MicroPhoneInfo getModuleVersion()
            throws RemoteException;

    java.lang.String getOTAKey()
            throws RemoteException;

    void registerHALMicroPhoneUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
            throws RemoteException;

    void unregisterHALMicroPhoneUpgradeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALUpgradeListener listener)
            throws RemoteException;

    void upgrade(java.lang.String path)
            throws RemoteException;
}
