/*
 * Declares the cross-process contract for reading and setting a USB output mode, with its Binder
 * stub and proxy. Proxy writes the interface token and an int mode into a Parcel and sends it with
 * transact. Stub.onTransact checks the token, calls the abstract method and writes the reply. The
 * mode crosses as a plain int that neither side checks against the two constants, while the
 * setter's boolean result crosses as 1 or 0.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHALUsbOut extends IInterface {
    /**
     * The mode values are plain ints shared by both ends; setUsbOutMode sends any int unchanged,
     * so range checks are left to the implementation.
     */
    int MODE_NORMAL = 0;        // 常规模式
    int MODE_DOUBLE_STREAM = 1; // 双流模式

    int getUsbOutMode() throws RemoteException;

    /**
     * The returned boolean comes from the server's implementation, carried as an int where any
     * nonzero value means true.
     */
    boolean setUsbOutMode(int mode) throws RemoteException;

    abstract class Stub extends Binder implements IHALUsbOut {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALUsbOut";
        /**
         * Proxy and onTransact share these codes, so the same number must select the same method
         * on both ends.
         */
        static final int TRANSACTION_getUsbOutMode = 1;
        static final int TRANSACTION_setUsbOutMode = 2;

        public Stub() {
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
        }

        /**
         * Returns null for a null binder and the local Stub when it is in this process. Any other
         * binder is wrapped in a Proxy, so its calls go through Parcels.
         */
        public static IHALUsbOut asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
            if (localInterface != null && localInterface instanceof IHALUsbOut) {
                return (IHALUsbOut) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch checks the interface token, calls the method, writes the no-exception
            // header and then the value. Other codes, apart from the descriptor query, go to
            // Binder.onTransact.
            if (code != TRANSACTION_getUsbOutMode) {
                if (code != TRANSACTION_setUsbOutMode) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
                    return true;
                }
                data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
                // The int is passed on as received, so a value such as 5 reaches setUsbOutMode
                // even though only 0 and 1 are declared.
                boolean result = setUsbOutMode(data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
            int usbOutMode = getUsbOutMode();
            reply.writeNoException();
            reply.writeInt(usbOutMode);
            return true;
        }

        private static class Proxy implements IHALUsbOut {
            /**
             * The binder of the serving Stub; both calls transact through it.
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
                return "com.evrebex.maxhub.mau.hal.api.IHALUsbOut";
            }

            @Override
            public int getUsbOutMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
                    this.mRemote.transact(IHALUsbOut.Stub.TRANSACTION_getUsbOutMode, data, reply, 0);
                    reply.readException();
                    // The int is returned as the server wrote it, so callers may see values other
                    // than MODE_NORMAL or MODE_DOUBLE_STREAM.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setUsbOutMode(int mode) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALUsbOut");
                    data.writeInt(mode);
                    this.mRemote.transact(IHALUsbOut.Stub.TRANSACTION_setUsbOutMode, data, reply, 0);
                    reply.readException();
                    // The server writes 1 or 0; any nonzero int is read as success.
                    if (reply.readInt() != 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
