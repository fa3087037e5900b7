/*
 * Binder interface with a single call that returns the brand text from a service. Stub serves the
 * call, asInterface hands back either the local object or a Proxy, and the Proxy sends the token,
 * issues the call and reads the string back.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 获取品牌信息接口
 */
public interface IHALBrand extends IInterface {

    /**
     * 获取品牌信息
     *
     * @return 品牌信息
     */
    String getBrand() throws RemoteException;

    abstract class Stub extends Binder implements IHALBrand {

        /**
         * This is the only call code, and both sides must use the same number.
         */
        static final int TRANSACTION_getBrand = IBinder.FIRST_CALL_TRANSACTION;

        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALBrand";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHALBrand asInterface(IBinder obj) {
            if (null == obj) {
                return null;
            }

            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process object registered under DESCRIPTOR is returned directly; otherwise
            // every call goes through a Proxy.
            if (null != iInterface && iInterface instanceof IHALBrand) {
                return (IHALBrand) iInterface;
            } else {
                return new Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getBrand) {
                data.enforceInterface(DESCRIPTOR);
                // The string written here, which may be null, is read back by readString in the
                // Proxy.
                String result = getBrand();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            } else if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Unhandled codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IHALBrand {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getBrand() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    // enforceInterface on the service side rejects any call whose token is not
                    // this descriptor.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getBrand, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // The parcels are recycled in finally whether or not the call succeeds.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Reports the same descriptor that the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }
}
