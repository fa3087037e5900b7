/*
 * Defines a Binder IPC contract whose caller registers and unregisters three kinds of listener and
 * sends codes, a property or a friend binding, each paired with a result callback. The nested Stub
 * is the receiving side: it turns each incoming transaction code back into a call on the abstract
 * method. Its private proxy is the sending side: it writes the arguments into a Parcel and passes
 * them to the remote binder. asInterface chooses between the local object and a new proxy. The
 * order in which the proxy writes arguments must match the order in which onTransact reads them,
 * and all proxies share one static fallback implementation.
 */
package com.jalmezo.link_aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method blocks until the remote side replies, because every proxy call uses transact flags
 * 0, so a slow service stalls the calling thread.
 */
public interface ISDKManager extends IInterface {

    /**
     * The listener crosses the process boundary as its binder, and the receiving side rebuilds it
     * with ILinkCodeListener.Stub.asInterface before the implementation sees it.
     */
    void registerLinkCodeListener(ILinkCodeListener listener) throws RemoteException;

    void unregisterLinkCodeListener(ILinkCodeListener listener) throws RemoteException;

    /**
     * Arguments travel in the order int, String, callback binder; the stub reads them in that same
     * order, so reordering one side without the other corrupts the call.
     */
    void bindOtherCode(int friendUid, String truthCode, IResultCallback callback) throws RemoteException;

    /**
     * The property string is written before the callback binder, and the stub reads it back in
     * that order.
     */
    void addProperty(String property, IResultCallback callback) throws RemoteException;

    void registerIconClickListener(IOnIconClickListener listener) throws RemoteException;

    void unregisterIconClickListener(IOnIconClickListener listener) throws RemoteException;

    void registerRefreshListener(IRefreshListener listener) throws RemoteException;

    void unregisterRefreshListener(IRefreshListener listener) throws RemoteException;

    /**
     * Same layout as addProperty, a string followed by the callback binder, but sent under
     * transaction index 9 instead of 4.
     */
    void setLocalCode(String code, IResultCallback callback) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the nine methods, and Binder delivers each
     * incoming call to onTransact, which decodes the arguments and invokes them.
     */
    abstract class Stub extends Binder implements ISDKManager {
        /**
         * Written first into every request by the proxy and checked by enforceInterface on
         * arrival; also the key under which attachInterface registers the local object, so both
         * sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.jalmezo.link_aidl.ISDKManager";
        /**
         * FIRST_CALL_TRANSACTION is 1, so these codes run from 1 to 9; the proxy passes the
         * literals 1 to 9 to transact, so setLocalCode is 1 + 8 = 9 on both sides and the two
         * lists must stay in step.
         */
        static final int TRANSACTION_registerLinkCodeListener = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterLinkCodeListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_bindOtherCode = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_addProperty = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_registerIconClickListener = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_unregisterIconClickListener = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerRefreshListener = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unregisterRefreshListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setLocalCode = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface return it,
            // so callers in the same process get the object itself instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the stub object itself when the binder lives in this
         * process, and otherwise a fresh proxy that forwards every call through transact.
         */
        public static ISDKManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // queryLocalInterface yields null for a binder from another process, which is the
                // case that falls through to creating a proxy.
                return iInterface != null && iInterface instanceof ISDKManager ? (ISDKManager) iInterface : new ISDKManager.Stub.SDKManagerProxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The one code handled outside the switch is answered by writing DESCRIPTOR into the
            // reply, which tells a caller which interface this binder serves; every other code
            // goes through the switch.
            if (code != 1598968902) {
                switch (code) {
                    case TRANSACTION_registerLinkCodeListener: {
                        // Reads and checks the interface token that the proxy wrote first; a
                        // mismatch throws before any argument is read or any method runs.
                        data.enforceInterface(DESCRIPTOR);
                        registerLinkCodeListener(ILinkCodeListener.Stub.asInterface(data.readStrongBinder()));
                        // Writes the no-exception header that the proxy's readException consumes;
                        // without it the proxy would misread the reply.
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_unregisterLinkCodeListener: {
                        data.enforceInterface(DESCRIPTOR);
                        unregisterLinkCodeListener(ILinkCodeListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_bindOtherCode: {
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the reads happen as int,
                        // String, binder, matching the writeInt, writeString, writeStrongBinder
                        // order in the proxy.
                        this.bindOtherCode(data.readInt(), data.readString(), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_addProperty: {
                        data.enforceInterface(DESCRIPTOR);
                        this.addProperty(data.readString(), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_registerIconClickListener: {
                        data.enforceInterface(DESCRIPTOR);
                        registerIconClickListener(IOnIconClickListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_unregisterIconClickListener: {
                        data.enforceInterface(DESCRIPTOR);
                        unregisterIconClickListener(IOnIconClickListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_registerRefreshListener: {
                        data.enforceInterface(DESCRIPTOR);
                        registerRefreshListener(IRefreshListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_unregisterRefreshListener: {
                        data.enforceInterface(DESCRIPTOR);
                        unregisterRefreshListener(IRefreshListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_setLocalCode: {
                        data.enforceInterface(DESCRIPTOR);
                        this.setLocalCode(data.readString(), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes not in the switch fall through to Binder's own handling instead of being
            // treated as calls on this interface.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper around a remote binder; each method builds a request Parcel, sends
         * it synchronously and checks the reply for a thrown exception.
         */
        private static class SDKManagerProxy implements ISDKManager {
            /**
             * Static, so one fallback instance is shared by every proxy; it is set at most once
             * through setDefaultImpl and read through getDefaultImpl.
             */
            public static ISDKManager defaultImpl;
            private IBinder remote;

            SDKManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the wrapped binder rather than this means that passing the proxy
                // onward hands over the original remote object.
                return remote;
            }

            /**
             * Sends transaction 1 carrying the token and the listener binder, and waits for the
             * reply.
             */
            public void registerLinkCodeListener(ILinkCodeListener listener) {
                try {
                    Parcel _data = Parcel.obtain();
                    // Both parcels come from the platform pool and are returned in the finally
                    // block, including on the early return through the fallback.
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        IBinder iBinder;
                        // A null listener is sent as a null binder instead of failing here, so the
                        // service decides what a null registration means.
                        if (listener != null) {
                            iBinder = listener.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        // transact returns false when the receiving side does not handle the code;
                        // only then, and only if a fallback has been set, the call is repeated
                        // locally on that fallback. Otherwise the reply is read.
                        if (!this.remote.transact(1, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().registerLinkCodeListener(listener);
                            return;
                        }

                        // Consumes the header that onTransact wrote and rethrows any exception the
                        // service side recorded there.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    // The interface method declares RemoteException but this override does not, so
                    // the failure is rethrown unchanged through sneakyThrow rather than wrapped;
                    // the outer throw never actually runs.
                    throw sneakyThrow(throwable);
                }
            }


            /**
             * Mirror of registration under transaction 2; the service receives a rebuilt listener
             * object, so removal only works if it matches listeners by their binder.
             */
            public void unregisterLinkCodeListener(ILinkCodeListener listener) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        IBinder iBinder;
                        if (listener != null) {
                            iBinder = listener.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        if (!this.remote.transact(2, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().unregisterLinkCodeListener(listener);
                            return;
                        }

                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Sends transaction 3 with the uid, the code string and the callback binder, in the
             * order the stub reads them.
             */
            public void bindOtherCode(int friendUid, String truthCode, IResultCallback callback) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeInt(friendUid);
                        _data.writeString(truthCode);
                        IBinder iBinder;
                        if (callback != null) {
                            iBinder = callback.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        // The fallback receives the original Java arguments, not the marshalled
                        // Parcel.
                        if (!this.remote.transact(3, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().bindOtherCode(friendUid, truthCode, callback);
                            return;
                        }

                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Sends transaction 4 carrying the property string and the callback binder.
             */
            public void addProperty(String property, IResultCallback callback) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeString(property);
                        IBinder iBinder;
                        if (callback != null) {
                            iBinder = callback.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        if (!this.remote.transact(4, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().addProperty(property, callback);
                            return;
                        }

                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Unlike its siblings, this override declares RemoteException, so failures escape
             * directly without the sneakyThrow wrapper, while the parcels are still recycled in
             * finally.
             */
            public void registerIconClickListener(IOnIconClickListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder;
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    } else {
                        iBinder = null;
                    }

                    _data.writeStrongBinder(iBinder);
                    if (!this.remote.transact(5, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                        ISDKManager.Stub.getDefaultImpl().registerIconClickListener(listener);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same direct exception path as registerIconClickListener, sent under transaction 6.
             */
            public void unregisterIconClickListener(IOnIconClickListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder;
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    } else {
                        iBinder = null;
                    }

                    _data.writeStrongBinder(iBinder);
                    if (!this.remote.transact(6, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                        ISDKManager.Stub.getDefaultImpl().unregisterIconClickListener(listener);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends transaction 7 with the refresh listener's binder, or null when no listener is
             * given.
             */
            public void registerRefreshListener(IRefreshListener listener) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        IBinder iBinder;
                        if (listener != null) {
                            iBinder = listener.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        if (!this.remote.transact(7, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().registerRefreshListener(listener);
                            return;
                        }

                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Sends transaction 8; the service receives the rebuilt listener and pairs it with the
             * matching registration.
             */
            public void unregisterRefreshListener(IRefreshListener listener) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        IBinder iBinder;
                        if (listener != null) {
                            iBinder = listener.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        if (!this.remote.transact(8, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().unregisterRefreshListener(listener);
                            return;
                        }

                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * Sends transaction 9 with the code string followed by the callback binder.
             */
            public void setLocalCode(String code, IResultCallback callback) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeString(code);
                        IBinder iBinder;
                        if (callback != null) {
                            iBinder = callback.asBinder();
                        } else {
                            iBinder = null;
                        }

                        _data.writeStrongBinder(iBinder);
                        // Literal 9 equals TRANSACTION_setLocalCode, FIRST_CALL_TRANSACTION plus
                        // 8.
                        if (!this.remote.transact(9, _data, _reply, 0) && ISDKManager.Stub.getDefaultImpl() != null) {
                            ISDKManager.Stub.getDefaultImpl().setLocalCode(code, callback);
                            return;
                        }

                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * T is inferred at the call site as an unchecked type, so no checked exception needs
             * declaring; the cast is erased at runtime, so the original Throwable escapes with its
             * real type and no ClassCastException occurs.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }

        /**
         * Accepts one non-null fallback and returns true; a null argument while unset returns
         * false and leaves it unset; any call after a successful one throws, even with null. For
         * example, set(a) returns true, set(null) then throws.
         */
        public static boolean setDefaultImpl(ISDKManager impl) {
            if (SDKManagerProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                SDKManagerProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns null until setDefaultImpl succeeds, and the proxies check for that null before
         * falling back.
         */
        public static ISDKManager getDefaultImpl() {
            return SDKManagerProxy.defaultImpl;
        }
    }

    /**
     * Implementation in which every method does nothing; it can serve as the fallback passed to
     * setDefaultImpl, so that unhandled transactions are silently ignored.
     */
    class Default implements ISDKManager {
        @Override
        public void registerLinkCodeListener(ILinkCodeListener listener) throws RemoteException {

        }

        @Override
        public void unregisterLinkCodeListener(ILinkCodeListener listener) throws RemoteException {

        }

        @Override
        public void bindOtherCode(int friendUid, String truthCode, IResultCallback callback) throws RemoteException {

        }

        @Override
        public void addProperty(String property, IResultCallback callback) throws RemoteException {

        }

        @Override
        public void registerIconClickListener(IOnIconClickListener listener) throws RemoteException {

        }

        @Override
        public void unregisterIconClickListener(IOnIconClickListener listener) throws RemoteException {

        }

        @Override
        public void registerRefreshListener(IRefreshListener listener) throws RemoteException {

        }

        @Override
        public void unregisterRefreshListener(IRefreshListener listener) throws RemoteException {

        }

        @Override
        public void setLocalCode(String code, IResultCallback callback) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // Returns null because this object is not backed by any binder and cannot be passed to
            // another process.
            return null;
        }
    }
}
