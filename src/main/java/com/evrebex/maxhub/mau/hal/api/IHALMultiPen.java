/*
 * Defines a Binder interface to read and set a multi-pen mode as an int. It has a client Proxy and
 * a service Stub that exchange one synchronous transaction per call. The two PENMODE_ constants
 * name the modes 0 and 1. The boolean result of a set travels as an int, and the Proxy reads any
 * nonzero value as true.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Parcel;

public abstract interface IHALMultiPen extends android.os.IInterface
{
    /**
     * Mode values shared by both sides. Neither Proxy nor Stub checks that a mode passed through
     * is one of these two.
     */
    public static final int PENMODE_MIX_TO_MT_EVENT = 1;
    public static final int PENMODE_NORMAL = 0;

    public static abstract class Stub extends android.os.Binder implements com.evrebex.maxhub.mau.hal.api.IHALMultiPen
    {
        private static final java.lang.String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALMultiPen";
        /**
         * Must match the literal 1 and 2 the Proxy passes to transact.
         */
        static final int TRANSACTION_getMultiPenMode = 1;
        static final int TRANSACTION_setMultiPenMode = 2;

        private static class Proxy implements com.evrebex.maxhub.mau.hal.api.IHALMultiPen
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
                return "com.evrebex.maxhub.mau.hal.api.IHALMultiPen";
            }

            public int getMultiPenMode()
                    throws android.os.RemoteException
            {
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
                    // Synchronous call. Only after readException has consumed the header is the
                    // mode int read.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    int mode = reply.readInt();
                    return mode;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean setMultiPenMode(int mode)
                    throws android.os.RemoteException
            {
                boolean result = false;
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
                    // The mode is written as given, so an int outside 0 and 1 still reaches the
                    // service.
                    data.writeInt(mode);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // The service writes 1 for true and 0 for false, and any nonzero value is
                    // taken as success here.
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
        }

        public Stub()
        {
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
        }

        /**
         * Null for a null binder, the local object when it lives in this process, and a Proxy
         * otherwise.
         */
        public static com.evrebex.maxhub.mau.hal.api.IHALMultiPen asInterface(android.os.IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
            if ((iin != null) && ((iin instanceof com.evrebex.maxhub.mau.hal.api.IHALMultiPen))) {
                return (com.evrebex.maxhub.mau.hal.api.IHALMultiPen) iin;
            }
            return new com.evrebex.maxhub.mau.hal.api.IHALMultiPen.Stub.Proxy(binder);
        }

        public android.os.IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws android.os.RemoteException
        {
            switch (code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
                    return true;
                case TRANSACTION_getMultiPenMode:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
                    int multiPenMode = getMultiPenMode();
                    reply.writeNoException();
                    reply.writeInt(multiPenMode);
                    return true;
                case TRANSACTION_setMultiPenMode:
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALMultiPen");
                    boolean result = setMultiPenMode(data.readInt());
                    reply.writeNoException();
                    // Booleans cross the binder as ints: true is written as 1 and false as 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
            }
        }
    }

    public abstract int getMultiPenMode()
            throws android.os.RemoteException;

    public abstract boolean setMultiPenMode(int mode)
            throws android.os.RemoteException;
}
