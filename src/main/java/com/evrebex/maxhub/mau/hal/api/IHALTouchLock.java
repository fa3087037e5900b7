/*
 * Declares the cross-process contract for a touch-screen lock and both ends of its Binder link. A
 * caller can register or remove a change listener, request a lock state and read the current
 * state. Proxy writes the interface token and arguments into a Parcel and sends them with
 * transact. Stub.onTransact checks the token, calls the abstract method and writes the reply.
 * Booleans cross the link as ints, 1 for true and 0 for false, and listeners cross as binders, so
 * the serving side always gets a reference to the caller's listener object, not a copy of it.
 */
package com.evrebex.maxhub.mau.hal.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evrebex.maxhub.mau.hal.api.listener.IHALTouchLockChangeListener;

public interface IHALTouchLock extends IInterface {

    // 注册触摸锁的事件监听器
    void registerTouchLockListener(IHALTouchLockChangeListener listener) throws RemoteException;

    // 解除注册触摸锁事件监听器
    void unregisterTouchLockListener(IHALTouchLockChangeListener listener) throws RemoteException;

    // 锁定或解锁触摸屏，返回锁定或解锁是否成功
    boolean setLock(boolean locked) throws RemoteException;

    // 获取当前是否已锁定或解锁，返回触摸屏是否已锁定
    boolean isLock() throws RemoteException;

    /**
     * Servers extend this class and implement the four methods; Binder delivers incoming calls to
     * onTransact on one of the process's Binder threads.
     */
    abstract class Stub extends Binder implements IHALTouchLock {
        private static final String DESCRIPTOR = "com.evrebex.maxhub.mau.hal.api.IHALTouchLock";
        /**
         * These codes tie each Proxy method to its onTransact branch; both ends must carry the
         * same numbers.
         */
        static final int TRANSACTION_registerTouchLockListener = 1;
        static final int TRANSACTION_unregisterTouchLockListener = 2;
        static final int TRANSACTION_setLock = 3;
        static final int TRANSACTION_isLock = 4;

        public Stub() {
            // Registering under the descriptor lets asInterface hand back this object itself to
            // callers in the same process.
            attachInterface(this, "com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
        }

        /**
         * Returns null for a null binder. A same-process Stub is returned directly, so its methods
         * run without Parcels; any other binder is wrapped in a Proxy.
         */
        public static IHALTouchLock asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
            if (localInterface != null && localInterface instanceof IHALTouchLock) {
                return (IHALTouchLock) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_registerTouchLockListener) {
                if (code != TRANSACTION_unregisterTouchLockListener) {
                    if (code != TRANSACTION_setLock) {
                        if (code != TRANSACTION_isLock) {
                            // The standard descriptor query carries no interface token, so it is
                            // answered before any enforceInterface check.
                            if (code != INTERFACE_TRANSACTION) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            reply.writeString("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                            return true;
                        }
                        data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                        boolean locked = isLock();
                        reply.writeNoException();
                        // The boolean is written as an int because the proxy reads an int and
                        // treats any nonzero value as true.
                        reply.writeInt(locked ? 1 : 0);
                        return true;
                    }
                    data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                    boolean lock;
                    // Any nonzero int counts as a lock request, so a raw value of 2 from a sender
                    // behaves like 1.
                    if (data.readInt() != 0) {
                        lock = true;
                    } else {
                        lock = false;
                    }
                    boolean result = setLock(lock);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                // The listener object here is built on this call from the received binder. Within
                // one process the same remote listener arrives as the same IBinder, so asBinder()
                // is what stays comparable between a register call and a later unregister call.
                unregisterTouchLockListener(IHALTouchLockChangeListener.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
            // A null binder from the caller is handed to
            // IHALTouchLockChangeListener.Stub.asInterface unchanged.
            registerTouchLockListener(IHALTouchLockChangeListener.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IHALTouchLock {
            /**
             * The binder of the serving Stub; all four calls transact through it.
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
                return "com.evrebex.maxhub.mau.hal.api.IHALTouchLock";
            }

            @Override
            public void registerTouchLockListener(IHALTouchLockChangeListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                    IBinder listenerBinder;
                    // A null listener is sent as a null binder rather than calling asBinder on
                    // null.
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    // Flags 0 make the call synchronous, so registration has finished on the
                    // server before this method returns.
                    this.mRemote.transact(IHALTouchLock.Stub.TRANSACTION_registerTouchLockListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterTouchLockListener(IHALTouchLockChangeListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                    IBinder listenerBinder;
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    this.mRemote.transact(IHALTouchLock.Stub.TRANSACTION_unregisterTouchLockListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setLock(boolean locked) throws RemoteException {
                // This initial value is never returned: either the reply's int sets the result, or
                // readException throws first.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                    data.writeInt(locked ? 1 : 0);
                    this.mRemote.transact(IHALTouchLock.Stub.TRANSACTION_setLock, data, reply, 0);
                    reply.readException();
                    // The server writes 1 or 0; any nonzero int is read as true.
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

            @Override
            public boolean isLock() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.evrebex.maxhub.mau.hal.api.IHALTouchLock");
                    this.mRemote.transact(IHALTouchLock.Stub.TRANSACTION_isLock, data, reply, 0);
                    reply.readException();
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
