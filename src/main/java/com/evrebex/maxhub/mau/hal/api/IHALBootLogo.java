/*
 * Binder interface for querying and replacing the boot logo across processes. A service subclasses
 * Stub and implements the four methods. Clients call Stub.asInterface on the binder they receive
 * and get back either that object itself, when it lives in the same process, or a Proxy that
 * marshals each call into a Parcel. Proxy and Stub must agree on the descriptor token, on the
 * transaction codes, and on the order in which each argument and result is written and read.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 系统开机画面设置接口
 */
public interface IHALBootLogo extends IInterface {

    /**
     * 获取开机画面最大宽度
     *
     * @return int, 返回开机画面最大宽度。
     */
    int getLogoMaxWidth() throws RemoteException;

    /**
     * 获取开机画面最大高度
     *
     * @return int, 返回开机画面最大高度。
     */
    int getLogoMaxHeight() throws RemoteException;

    /**
     * 获取支持的开机画面格式
     *
     * @return list<String>, 支持的开机画面格式。
     */
    List<String> getLogoSupportFormats() throws RemoteException;

    /**
     * 升级开机画面
     *
     * @param path 开机画面文件
     * @return boolean, 升级是否成功。
     */
    boolean upgradeNewBootLogo(String path) throws RemoteException;

    abstract class Stub extends Binder implements IHALBootLogo {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0 to 3. Caller and service match calls on these
         * numbers, so renumbering breaks any peer built with the old values.
         */
        static final int TRANSACTION_getLogoMaxWidth = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getLogoMaxHeight = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getLogoSupportFormats = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_upgradeNewBootLogo = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Token written at the head of each call and checked by enforceInterface; it is also the
         * key that attachInterface registers for local lookup.
         */
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALBootLogo";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself, letting asInterface skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHALBootLogo asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a Proxy.
            if (null == obj) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also rejects a local object registered under this descriptor
            // that does not implement IHALBootLogo; such a binder is wrapped in a Proxy instead.
            if (null != iInterface && iInterface instanceof IHALBootLogo) {
                return (IHALBootLogo) iInterface;
            } else {
                return new IHALBootLogo.Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch checks the interface token, calls the implementation, and writes the
            // no-exception marker and then the result, in the order the Proxy reads them back.
            if (code == TRANSACTION_getLogoMaxWidth) {
                data.enforceInterface(DESCRIPTOR);
                int result = getLogoMaxWidth();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            } else if (code == TRANSACTION_getLogoMaxHeight) {
                data.enforceInterface(DESCRIPTOR);
                int result = getLogoMaxHeight();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            } else if (code == TRANSACTION_getLogoSupportFormats) {
                data.enforceInterface(DESCRIPTOR);
                List<String> result = getLogoSupportFormats();
                reply.writeNoException();
                reply.writeStringList(result);
                return true;
            } else if (code == TRANSACTION_upgradeNewBootLogo) {
                data.enforceInterface(DESCRIPTOR);
                String path = data.readString();
                boolean result = upgradeNewBootLogo(path);
                reply.writeNoException();
                // Booleans travel as an int, 1 for true and 0 for false, and the Proxy treats any
                // nonzero value as true.
                reply.writeInt(result ? 1 : 0);
                return true;
            } else if (code == INTERFACE_TRANSACTION) {
                // Answers the descriptor query without checking a token; unknown codes fall
                // through to Binder's default handling.
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the binder. Each method packs its arguments into a fresh Parcel, makes a
         * blocking transact call with flags 0, and unpacks the reply.
         */
        private static class Proxy implements IHALBootLogo {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IHALBootLogo.Stub.DESCRIPTOR;
            }

            @Override
            public int getLogoMaxWidth() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(IHALBootLogo.Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getLogoMaxWidth, data, reply, 0);
                    // Rethrows any exception the service wrote to the reply before the result is
                    // read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getLogoMaxHeight() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(IHALBootLogo.Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getLogoMaxHeight, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public List<String> getLogoSupportFormats() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<String> result;
                try {
                    data.writeInterfaceToken(IHALBootLogo.Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getLogoSupportFormats, data, reply, 0);
                    reply.readException();
                    // Reads the list that the Stub wrote with writeStringList.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean upgradeNewBootLogo(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(IHALBootLogo.Stub.DESCRIPTOR);
                    // The path follows the token, matching the Stub's readString after
                    // enforceInterface.
                    data.writeString(path);
                    this.mRemote.transact(Stub.TRANSACTION_upgradeNewBootLogo, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
