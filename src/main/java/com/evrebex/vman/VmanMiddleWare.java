/*
 * Connects app code to a service behind a hardware binder (IHwBinder). Each command is written
 * into a Parcel, flattened to bytes and sent through invoke. The returned bytes are rebuilt into a
 * reply Parcel whose first int is a status. A single, lazily built instance holds the connection
 * and reconnects when the service dies or a call throws. Notifications from the service arrive on
 * the binder callback, are turned into Parcels and posted to a Handler, which passes them to the
 * listeners registered for that message type. The remaining getters hand out feature objects from
 * separate manager classes.
 */
package com.evrebex.vman;

import android.content.Context;
import android.os.Handler;
import android.os.IHwBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.evrebex.vman.impl.AnionCtrlManager;
import com.evrebex.vman.impl.AtCfgControlManager;
import com.evrebex.vman.impl.AudioCtrlManager;
import com.evrebex.vman.impl.AvManager;
import com.evrebex.vman.impl.BacklightCtrlManager;
import com.evrebex.vman.impl.BluetoothCtrlManager;
import com.evrebex.vman.impl.CameraCtrlManager;
import com.evrebex.vman.impl.DeviceCtrlManager;
import com.evrebex.vman.impl.EasyTouchManager;
import com.evrebex.vman.impl.EptzCtrlManager;
import com.evrebex.vman.impl.ExtendDisplayCtrlManager;
import com.evrebex.vman.impl.FaultDetectManager;
import com.evrebex.vman.impl.FwUpgradeManager;
import com.evrebex.vman.impl.KeyboardCtrlManager;
import com.evrebex.vman.impl.NetworkCtrlManager;
import com.evrebex.vman.impl.PQCtrlManager;
import com.evrebex.vman.impl.PanelCtrlManager;
import com.evrebex.vman.impl.PhysicalDisplayCtrlManager;
import com.evrebex.vman.impl.PmsCtrlManager;
import com.evrebex.vman.impl.ProjectIdManager;
import com.evrebex.vman.impl.PropertiesCtrlManager;
import com.evrebex.vman.impl.PtzCtrlManager;
import com.evrebex.vman.impl.RGBLedCtrlManager;
import com.evrebex.vman.impl.Rs232CtrlManager;
import com.evrebex.vman.impl.ScreenCtrlManager;
import com.evrebex.vman.impl.SerialCtrlManager;
import com.evrebex.vman.impl.SourceCtrlManager;
import com.evrebex.vman.impl.SystemCtrlManager;
import com.evrebex.vman.impl.TeaDspCtrlManager;
import com.evrebex.vman.impl.TouchCtrlManager;
import com.evrebex.vman.impl.TvInputCtrlManager;
import com.evrebex.vman.impl.TypeCLaneCtrlManager;
import com.evrebex.vman.impl.VGAAdjustManager;
import com.evrebex.vman.impl.XbugManager;
import com.evrebex.vman.impl.XmlCommunicateManager;
import com.evrebex.vman.listener.IVmanListener;
import com.evrebex.vman.utils.CLog;
import hwvman.SettingsLauncher;
import hwvman.adminIp.CallbackStub;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Vman中间件
 */
@SuppressWarnings("unused")
public class VmanMiddleWare {
    public static final String TAG = "CvteW@VmanMiddleWare";
    /**
     * Shared by every caller and set at most once, by the first getInstance(Context) call that
     * finds it null; it stays null if only the no-argument getInstance is used.
     */
    private static Context mContext;

    /**
     * One callback object serves the whole process: it receives notifications through
     * registerCallback and service death through linkToDeath, and the same object is registered
     * again on every reconnect.
     */
    private static HwVmanCallback mIHwVmanCallback = new HwVmanCallback();
    /**
     * Created lazily by getInstance; hwNotify_vec reads it to find the handler, so notifications
     * cannot be delivered until the constructor has returned and this is assigned.
     */
    private static VmanMiddleWare mVmanMiddleWare;
    /**
     * Cached service proxy; null means not connected. reConnectToHwVman clears it before looking
     * up a new one, and VmanInvoke returns -1 while it is null.
     */
    private static SettingsLauncher mHwVman;

    /**
     * Null only when neither the constructing thread nor the process has a Looper; in that case
     * every incoming notification is logged and dropped.
     */
    private EventHandler mEventHandler;
    /**
     * Maps a message type to its listeners in registration order; a list is created on first
     * registration for a type and is never removed, even when emptied.
     */
    private SparseArray<List<IVmanListener>> mListnerMap;

    public Context getContext() {
        return mContext;
    }

    /**
     * 单例模式
     */
    private VmanMiddleWare() {
        // The connection is made before the singleton field is assigned and before the handler
        // exists. A notification that arrives during construction therefore finds mVmanMiddleWare
        // null and is logged and dropped.
        connectToHwVman();

        // The handler binds to the looper of the thread that first calls getInstance, falling back
        // to the main looper. Listener callbacks then run on that thread rather than on the binder
        // thread.
        Looper looper;
        looper = Looper.myLooper();
        if (null != looper) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (null != looper) {
                mEventHandler = new EventHandler(this, looper);
            } else {
                mEventHandler = null;
            }
        }

        mListnerMap = new SparseArray<List<IVmanListener>>();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, and so connect and
     * register the callback only once.
     */
    public static synchronized VmanMiddleWare getInstance() {
        if (null == mVmanMiddleWare) {
            mVmanMiddleWare = new VmanMiddleWare();
        }

        return mVmanMiddleWare;
    }

    /**
     * Creates the singleton if needed, then stores the context only if none is stored yet.
     * Contexts passed in later calls are ignored, while passing null leaves the slot open for a
     * later call.
     */
    public static synchronized VmanMiddleWare getInstance(Context mcontext) {
        getInstance();

        if (null == mContext) {
            mContext = mcontext;
        }

        return mVmanMiddleWare;
    }

    /**
     * Duplicates are not filtered. Registering the same listener twice for type 5 puts it in the
     * list twice, so it is notified twice per message and needs two unregister calls.
     */
    public void registerListener(int messageType, IVmanListener lis) {
        List<IVmanListener> list = mListnerMap.get(messageType);
        if (null != list) {
            list.add(lis);
        } else {
            list = new ArrayList<IVmanListener>();
            list.add(lis);
            mListnerMap.append(messageType, list);
        }
    }

    /**
     * Registers the listener under every type its getMessageList returns; a null listener is
     * ignored, but the returned array must not be null.
     */
    public void registerListener(IVmanListener lis) {
        if (null != lis) {
            int[] msgList = lis.getMessageList();

            for (int i : msgList) {
                registerListener(i, lis);
            }
        }
    }

    /**
     * Removes one occurrence only. An emptied list stays in the map, so later messages of that
     * type reach no one and do not trigger the error log in handleMessage.
     */
    public void unregisterListener(int messageType, IVmanListener lis) {
        List<IVmanListener> list = mListnerMap.get(messageType);
        if (null != list && list.contains(lis)) {
            list.remove(lis);
        }
    }

    public void unregisterListener(IVmanListener lis) {
        if (null != lis) {
            int[] msgList = lis.getMessageList();

            for (int i : msgList) {
                unregisterListener(i, lis);
            }
        }
    }

    @SuppressWarnings("unused")
    private class EventHandler extends Handler {
        /**
         * Only the looper is used; as an inner class the handler already reaches mListnerMap of
         * its enclosing instance.
         */
        @SuppressWarnings("unused")
        public EventHandler(VmanMiddleWare mhwVmanMiddleWare, Looper mLooper) {
            super(mLooper);
        }

        @Override
        public void handleMessage(final Message msg) {
            CLog.d("EventHandler::handleMessage --- what :" + msg.what);
            // Listeners are looked up when the message is handled, not when it is posted, so a
            // listener registered in between still receives it.
            List<IVmanListener> mlist = mListnerMap.get(msg.what);
            if (null != mlist) {
                // The list size is read again on each pass, so a listener appended to this list
                // during dispatch is also called in the same round.
                for (int i = 0; i < mlist.size(); i++) {
                    // Every listener receives the same Parcel object, so bytes one listener reads
                    // move the position the next listener starts from. For messages posted by
                    // hwNotify_vec, arg1 and arg2 are always 0.
                    mlist.get(i).notifyMessage(msg.what, msg.arg1, msg.arg2,
                            (Parcel) msg.obj);
                }
            } else {
                // Reached only for a type that never had a listener registered.
                CLog.e("EventHandler handleMessage err. msg-list null.");
            }
        }
    }

    /**
     * Runs on a binder thread, receiving service notifications and the death signal. Being static,
     * it reaches the middleware only through mVmanMiddleWare.
     */
    private static class HwVmanCallback extends CallbackStub implements
            IHwBinder.DeathRecipient {

        @Override
        public void hwNotify(int type, int arg1, String obj) {
        }

        @Override
        public void hwNotify_vec(int type, int arg1, ArrayList obj) {
            // Read once into a local so that the null check and the later use see the same
            // instance.
            VmanMiddleWare middleWare = mVmanMiddleWare;
            if (middleWare != null && middleWare.mEventHandler != null) {
                Parcel requset = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Each list element must be a boxed Byte; the service's byte vector is unboxed
                // into a plain array here.
                byte[] respParcel = new byte[obj.size()];
                for (int i = 0; i < obj.size(); i++) {
                    respParcel[i] = (Byte) obj.get(i);
                }

                // Worked example: 6 payload bytes are written as a 4-byte length of 6, followed by
                // the bytes padded to 8. The position is then set to 4, just past the length, so
                // dataAvail is 8 and only the payload and its padding are appended to requset.
                reply.writeByteArray(respParcel);
                reply.setDataPosition(Integer.SIZE / 8);
                requset.appendFrom(reply, reply.dataPosition(),
                        reply.dataAvail());
                // appendFrom has already copied the bytes, so the temporary Parcel can go back to
                // the pool.
                reply.recycle();
                // Rewinds so that listeners read the payload from its first byte.
                requset.setDataPosition(0);

                // The service's type becomes msg.what, which handleMessage uses as the key into
                // mListnerMap.
                Message msgm = middleWare.mEventHandler.obtainMessage(
                        type, 0, 0, requset);
                middleWare.mEventHandler.sendMessage(msgm);
                CLog.d("hwNotify_vec: sendMessage type=" + type);
            } else {
                CLog.e("hwNotify_vec: mEventHandler is null");
            }
        }

        @Override
        public void serviceDied(long cookie) {
            // Drops the dead proxy, looks up a new one, and registers this same callback and death
            // link again.
            reConnectToHwVman();
            CLog.d("IHwVman Service DeathRecipient and reconnect .");
        }
    }

    /**
     * Looks up the proxy if none is cached, then calls init, registerCallback with this process
     * id, and linkToDeath, in that order. If no proxy is obtained, the three calls are skipped.
     * Returns false only when one of them throws RemoteException, and no caller shown acts on the
     * result.
     */
    private static boolean connectToHwVman() {
        getHwVmanService();
        if (null != mHwVman) {
            try {
                mHwVman.init();
                mHwVman.registerCallback(mIHwVmanCallback, android.os.Process.myPid());
                mHwVman.linkToDeath(mIHwVmanCallback, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the cached proxy or asks for a new one. Any exception from the lookup is printed and
     * leaves mHwVman null, which callers detect by checking the field.
     */
    private static SettingsLauncher getHwVmanService() {
        if (null == mHwVman) {
            try {
                mHwVman = SettingsLauncher.getService();
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchElementException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return mHwVman;
        } else {
            return mHwVman;
        }
    }

    private static boolean reConnectToHwVman() {
        // Clearing the cache first forces getHwVmanService to look the service up again instead of
        // returning the dead proxy.
        mHwVman = null;
        return connectToHwVman();
    }

    /**
     * Sends the marshalled request bytes through invoke and rebuilds the answer in reply,
     * positioned at 0 with a leading status int. Returns that status, or -1 when there is no proxy
     * or the call throws RemoteException; in those cases reply stays empty. A status of -1 sent by
     * the service cannot be told apart from failure.
     */
    private static int VmanInvoke(Parcel request, Parcel reply) {
        // Local copy, so a reconnect from another thread that clears the field mid-call cannot
        // cause a null dereference here.
        SettingsLauncher hwVman = mHwVman;
        if (null == hwVman) {
            return -1;
        }

        Parcel respParcel = Parcel.obtain();
        int ret = -1;
        // The interface takes a list of boxed bytes, so the whole request Parcel is marshalled and
        // then boxed one byte at a time.
        ArrayList<Byte> obj = new ArrayList<Byte>();
        byte[] respByte = request.marshall();
        for (byte reqByte : respByte) {
            obj.add(reqByte);
        }

        try {
            obj = hwVman.invoke(obj);
            respByte = new byte[obj.size()];
            for (int i = 0; i < obj.size(); i++) {
                respByte[i] = (byte) obj.get(i);
            }
            // Same framing as in hwNotify_vec: writeByteArray prefixes a 4-byte length, and
            // starting at Integer.SIZE / 8 = 4 copies only the returned bytes into reply.
            respParcel.writeByteArray(respByte);
            respParcel.setDataPosition(Integer.SIZE / 8);
            reply.appendFrom(respParcel, respParcel.dataPosition(),
                    respParcel.dataAvail());
            reply.setDataPosition(0);
            // The first int of the answer is the status. Because reply is rewound afterwards,
            // callers that want the payload must read that int again first, which is why they call
            // readInt before readBoolean, readString or readLong.
            ret = reply.readInt();
            reply.setDataPosition(0);
        } catch (RemoteException e) {
            e.printStackTrace();
            CLog.w("RemoteException: try to reconnect");
            // Reconnects so that the next call can use a fresh proxy; this call still returns -1.
            reConnectToHwVman();
            respParcel.recycle();
            respParcel = null;
            return -1;
        }

        respParcel.recycle();
        respParcel = null;
        return ret;
    }

    // #######################################
    // * 接口
    // #######################################

    // ---------------------------------------
    /**
     * excuteCommandSet_Parcel
     *
     * @param request
     *            内容
     */
    public Parcel excuteCommandSet_Parcel(Parcel request) {
        // Returns the whole reply, positioned at 0 with the status int first; the caller owns it
        // and must recycle it. The request is recycled here, so the caller must not touch it
        // afterwards. On failure the error is logged and an empty reply is returned.
        Parcel reply = Parcel.obtain();
        int ret = VmanInvoke(request, reply);

        if (ret == -1) {
            CLog.e("excuteCommandSet_Parcel Parcel ret error.");
        }
        request.recycle();
        request = null;
        return reply;
    }

    /**
     * excuteCommandSet_int
     *
     * @param request
     *            内容
     */
    public int excuteCommandSet_int(Parcel request) {
        // Only the status int is returned; any payload is discarded with the reply, and the
        // caller's request is recycled here too.
        Parcel reply = Parcel.obtain();
        int ret = VmanInvoke(request, reply);
        request.recycle();
        request = null;
        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------

    public Parcel excuteCommandSet_Parcel(int command) {
        // The request holds only the command int; the reply goes back to the caller, who must
        // recycle it.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);

        int ret = VmanInvoke(request, reply);

        if (ret == -1) {
            CLog.e("excuteCommandSet_Parcel Parcel ret error.");
        }
        request.recycle();
        request = null;

        return reply;
    }

    /**
     * The reply is read as a status int and then a boolean. On -1 the result is false, so a false
     * result does not distinguish failure from a real false; any status other than -1 is read and
     * then ignored.
     */
    public boolean excuteCommandSet_bool(int command) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;
        reply.recycle();
        reply = null;

        return ret;
    }

    /**
     * Reads the status, then a string. Returns an empty string on failure; otherwise returns
     * whatever readString yields, which may be null.
     */
    public String excuteCommandSet_Str(int command) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);

        String ret = "";
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readString();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    /**
     * Like every int variant in this class, returns the status int itself, or -1 on failure;
     * nothing after it is read.
     */
    public int excuteCommandSet_int(int command) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(command);
        int ret = VmanInvoke(request, reply);

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, boolean param) {
        // The command is followed by one boolean argument; the reply is read as status then
        // boolean, giving false on failure.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeBoolean(param);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------

    public boolean excuteCommandSet_bool(int command, int param) {
        // The request is the command followed by one int; the reply is read as status then
        // boolean.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    /**
     * Same framing as the argument-free string query, with an int written after the command.
     */
    public String excuteCommandSet_Str(int command, int param) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param);

        String ret = "";
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readString();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    public int excuteCommandSet_int(int command, int param) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param);

        int ret = VmanInvoke(request, reply);
        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, int param1, int param2) {
        // Arguments follow the command in parameter order; the result is false on failure.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeInt(param2);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    public int excuteCommandSet_int(int command, int param1, int param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeInt(param2);

        int ret = VmanInvoke(request, reply);
        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, String param) {
        // The string argument is written with writeString right after the command.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    /**
     * Returns an empty string on failure, otherwise the string that follows the status.
     */
    public String excuteCommandSet_Str(int command, String param) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param);

        String ret = "";
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readString();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    public int excuteCommandSet_int(int command, String param) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param);

        int ret = VmanInvoke(request, reply);
        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, String param1,
                                         String param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param1);
        request.writeString(param2);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    /**
     * Unlike the other string queries, failure returns the caller's own param2 unchanged rather
     * than an empty string, so param2 acts as the default result.
     */
    public String excuteCommandSet_Str(int command, String param1,
                                       String param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param1);
        request.writeString(param2);

        int ret = VmanInvoke(request, reply);
        if (ret != -1) {
            ret = reply.readInt();
            param2 = reply.readString();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return param2;
    }

    public int excuteCommandSet_int(int command, String param1, String param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param1);
        request.writeString(param2);

        int ret = VmanInvoke(request, reply);
        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, String param1,
                                         boolean param2) {
        // Failure returns param2 itself, so the boolean argument serves as the fallback result; on
        // success it is replaced by the boolean read after the status.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param1);
        request.writeBoolean(param2);

        int ret = VmanInvoke(request, reply);
        if (ret != -1) {
            ret = reply.readInt();
            param2 = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return param2;
    }

    // ---------------------------------------
    public long excuteCommandSet_Long(int command, String param1, long param2) {
        // Same pattern with a long: the result is read as a long after the status, and param2
        // comes back unchanged on failure.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param1);
        request.writeLong(param2);

        int ret = VmanInvoke(request, reply);
        if (ret != -1) {
            ret = reply.readInt();
            param2 = reply.readLong();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return param2;
    }

    public int excuteCommandSet_int(int command, String param1, int param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeString(param1);
        request.writeInt(param2);

        int ret = VmanInvoke(request, reply);
        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, int param1, boolean param2) {
        // The int and then the boolean follow the command; the reply is read as status then
        // boolean.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeBoolean(param2);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    public int excuteCommandSet_int(int command, int param1, boolean param2) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeBoolean(param2);

        int ret = VmanInvoke(request, reply);

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public boolean excuteCommandSet_bool(int command, int param1, String param2) {
        // The int and then the string follow the command; false on failure.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeString(param2);

        boolean ret = false;
        int mm = VmanInvoke(request, reply);
        if (mm != -1) {
            mm = reply.readInt();
            ret = reply.readBoolean();
        }

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public int excuteCommandSet_int(int command, int param1, int param2,
                                    int param3) {
        // Four int arguments follow the command; only the status int is returned.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeInt(param2);
        request.writeInt(param3);

        int ret = VmanInvoke(request, reply);

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------
    public int excuteCommandSet_int(int command, int param1, int param2,
                                    int param3, int param4) {
        // Five ints in all follow the command, in parameter order; only the status is returned.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInt(command);
        request.writeInt(param1);
        request.writeInt(param2);
        request.writeInt(param3);
        request.writeInt(param4);

        int ret = VmanInvoke(request, reply);

        request.recycle();
        request = null;

        reply.recycle();
        reply = null;

        return ret;
    }

    // ---------------------------------------

    public AnionCtrl getAnionCtrl() {
        // Each getter below returns whatever its manager class's getInstance returns; the getter
        // itself makes no remote call and does not need mHwVman to be connected.
        return AnionCtrlManager.getInstance();
    }

    public AtCfgControl getAtCfgControl() {
        return AtCfgControlManager.getInstance();
    }

    public AudioCtrl getAudioCtrl() {
        return AudioCtrlManager.getInstance();
    }

    public AvCtrl getAvManager() {
        return AvManager.getInstance();
    }

    public BacklightCtrl getBacklightCtrl() {
        return BacklightCtrlManager.getInstance();
    }

    public BluetoothCtrl getBluetoothCtrl() {
        return BluetoothCtrlManager.getInstance();
    }

    public CameraCtrl getCameraCtrl() {
        return CameraCtrlManager.getInstance();
    }

    public DeviceCtrl getDevcieCtrl() {
        return DeviceCtrlManager.getInstance();
    }

    public EasyTouch getEasyTouch() {
        return EasyTouchManager.getInstance();
    }

    public EptzCtrl getEptzCtrl() {
        return EptzCtrlManager.getInstance();
    }

    public ExtendDisplayCtrl getExtendDisplayCtrl() {
        return ExtendDisplayCtrlManager.getInstance();
    }

    public FaultDetect getFaultDetect() {
        return FaultDetectManager.getInstance();
    }

    public FwUpgrade getFwUpgrade() {
        return FwUpgradeManager.getInstance();
    }

    public KeyboardCtrl getKeyboardCtrl() {
        return KeyboardCtrlManager.getInstance();
    }

    public NetworkCtrl getNetworkCtrl() {
        return NetworkCtrlManager.getInstance();
    }

    public PanelCtrl getPanelCtrl() {
        return PanelCtrlManager.getInstance();
    }

    public PhysicalDisplayCtrl getPhysicalDisplayCtrl() {
        return PhysicalDisplayCtrlManager.getInstance();
    }

    public PmsCtrl getPmsCtrl() {
        return PmsCtrlManager.getInstance();
    }

    public PropertiesCtrl getProperties() {
        return PropertiesCtrlManager.getInstance();
    }

    public PtzCtrl getPtzCtrl() {
        return PtzCtrlManager.getInstance();
    }

    public RGBLedCtrl getRGBLedCtrl() {
        return RGBLedCtrlManager.getInstance();
    }

    public Rs232Ctrl getRs232Ctrl() {
        return Rs232CtrlManager.getInstance();
    }

    public ScreenCtrl getScreenCtrl() {
        return ScreenCtrlManager.getInstance();
    }

    public SerialCtrl getSerialCtrl() {
        return SerialCtrlManager.getInstance();
    }

    public SourceCtrl getSourceCtrl() {
        return SourceCtrlManager.getInstance();
    }

    public SystemCtrl getSystemCtrl() {
        return SystemCtrlManager.getInstance();
    }

    public TeaDspCtrl getTeaDspCtrl() {
        return TeaDspCtrlManager.getInstance();
    }

    public ProJectId getProJectId() {
        return ProjectIdManager.getInstance();
    }

    public TouchCtrl getTouchCtrl() {
        return TouchCtrlManager.getInstance();
    }

    public TvInputCtrl getTvInputCtrl() {
        return TvInputCtrlManager.getInstance();
    }

    public TypeCLaneCtrl getTypeCLaneCtrl() {
        return TypeCLaneCtrlManager.getInstance();
    }

    public XmlCommunicate getXmlCommunicateManager() {
        return XmlCommunicateManager.getInstance();
    }

    public VGAAdjust getVGAAdjust() {
        return VGAAdjustManager.getInstance();
    }

    public PQCtrl getPQCtrl() {
        return PQCtrlManager.getInstance();
    }

    /**
     * Like the other getters, this reads neither the listener map nor the connection state.
     */
    public Xbug getXbug() {
        return XbugManager.getInstance();
    }
}
