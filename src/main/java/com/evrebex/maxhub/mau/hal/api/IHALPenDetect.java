/*
 * Defines a Binder interface to turn pen detection on or off, query it, and register or unregister
 * change listeners. A client takes Stub.asInterface(binder), getting either the in-process Stub or
 * a Proxy, and each method becomes one blocking transact carrying the interface token and
 * arguments. Stub.onTransact checks the token, runs the implementation and replies with a
 * no-exception header and, for the two state calls, a 1 or 0 int. Codes here start with set at 1
 * and get at 2, unlike the field order, and the Proxy's literals have to match.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHALPenDetect extends IInterface
{
    public static abstract class Stub extends android.os.Binder implements com.evrebex.maxhub.mau.hal.api.IHALPenDetect
    {
        private static final java.lang.String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALPenDetect";
        /**
         * Code order differs from declaration order: set is 1, get is 2, register is 3 and
         * unregister is 4. These values are what the Proxy passes as literals.
         */
        static final int TRANSACTION_getPenDetectState = 2;
        static final int TRANSACTION_registerPenDetectChangeListener = 3;
        static final int TRANSACTION_setPenDetectState = 1;
        static final int TRANSACTION_unregisterPenDetectChangeListener = 4;

        private static class Proxy implements com.evrebex.maxhub.mau.hal.api.IHALPenDetect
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
                return "com.evrebex.maxhub.mau.hal.api.IHALPenDetect";
            }

            public boolean getPenDetectState()
                    throws android.os.RemoteException
            {
                // Defaults to false and becomes true only if the service wrote a nonzero int.
                boolean result = false;
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    this.mRemote.transact(2, data, reply, 0);
                    // Consumes the reply header and rethrows any recorded service exception before
                    // the state int is read.
                    reply.readException();
                    if (0 != reply.readInt()) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerPenDetectChangeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALPenDetectChangeListener listener)
                    throws android.os.RemoteException
            {
                android.os.IBinder listenerBinder = null;
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    // A null listener is sent as a null binder rather than failing on the client
                    // side.
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(listenerBinder);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean setPenDetectState(boolean state)
                    throws android.os.RemoteException
            {
                boolean result = false;
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    // Encoded as 1 for true and 0 for false. onTransact decodes any nonzero value
                    // as true, so the round trip keeps the value.
                    data.writeInt(state ? 1 : 0);
                    // This uses code 1, the set code, even though this method is declared after
                    // get and register.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    // This is the service's success result for the set, not the new detection
                    // state.
                    if (0 != reply.readInt()) {
                        result = true;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void unregisterPenDetectChangeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALPenDetectChangeListener listener)
                    throws android.os.RemoteException
            {
                android.os.IBinder listenerBinder = null;
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    }
                    // Unregistering carries listener.asBinder() in the same form as registering,
                    // or null.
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
        }

        public Stub()
        {
            // Makes queryLocalInterface return this object, so in-process callers skip the Proxy.
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
        }

        /**
         * Returns null for a null binder, the local object for an in-process one, and a Proxy for
         * any other binder.
         */
        public static com.evrebex.maxhub.mau.hal.api.IHALPenDetect asInterface(android.os.IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
            if ((iin != null) && ((iin instanceof com.evrebex.maxhub.mau.hal.api.IHALPenDetect))) {
                return (com.evrebex.maxhub.mau.hal.api.IHALPenDetect) iin;
            }
            return new com.evrebex.maxhub.mau.hal.api.IHALPenDetect.Stub.Proxy(binder);
        }

        public android.os.IBinder asBinder()
        {
            return this;
        }

        /**
         * Each known case checks the token, decodes the arguments in the order the Proxy wrote
         * them, and writes the no-exception header before any result. Unknown codes fall through
         * to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws android.os.RemoteException
        {
            switch (code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    return true;
                case TRANSACTION_setPenDetectState:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    // Nonzero is read as true, matching the Proxy's 1 for true and 0 for false.
                    boolean setResult = setPenDetectState(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(setResult ? 1 : 0);
                    return true;
                case TRANSACTION_getPenDetectState:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    boolean penDetectState = getPenDetectState();
                    reply.writeNoException();
                    reply.writeInt(penDetectState ? 1 : 0);
                    return true;
                case TRANSACTION_registerPenDetectChangeListener:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    // The incoming binder becomes a listener through
                    // IHALPenDetectChangeListener.Stub.asInterface before the implementation sees
                    // it.
                    registerPenDetectChangeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALPenDetectChangeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterPenDetectChangeListener:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALPenDetect");
                    unregisterPenDetectChangeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALPenDetectChangeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
        }
    }

    boolean getPenDetectState()
            throws RemoteException;

    void registerPenDetectChangeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALPenDetectChangeListener listener)
            throws android.os.RemoteException;

    /**
     * Returns whether the service accepted the change, which crosses the binder as a 1 or 0 int.
     */
    boolean setPenDetectState(boolean state)
            throws RemoteException;

    void unregisterPenDetectChangeListener(com.evrebex.maxhub.mau.hal.api.listener.IHALPenDetectChangeListener listener)
            throws android.os.RemoteException;
}
