/*
 * Pooled PC-remote command: obtain takes an instance from the class's static pool or creates one,
 * sets its SDKPcRemoteType and, in the two-argument form, its data. recycle returns it to the
 * pool, and clear resets the type after the base state.
 */
package com.renvivex.sdk.internal.command.pcremote;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdPcRemote extends CmdBase {
    private static ObjectPool pool = new ObjectPool();

    public static CmdPcRemote obtain(SDKPcRemoteType type){
        CmdPcRemote cmdPcRemote = (CmdPcRemote) pool.acquire();
        // A new instance is built only when acquire yields null.
        if(cmdPcRemote == null){
            cmdPcRemote = new CmdPcRemote();
        }
        cmdPcRemote.type = type;
        return cmdPcRemote;
    }

    public static CmdPcRemote obtain(SDKPcRemoteType type,Object data){
        CmdPcRemote cmdPcRemote = CmdPcRemote.obtain(type);
        cmdPcRemote.setData(data);
        return cmdPcRemote;
    }

    /**
     * Private, so instances come only from obtain and stay tied to the pool.
     */
    private CmdPcRemote() {
        super(null);
    }

    private SDKPcRemoteType type;

    public SDKPcRemoteType getType() {
        return type;
    }

    public void setType(SDKPcRemoteType type) {
        this.type = type;
    }

    @Override
    public void clear() {
        super.clear();
        this.type = null;
    }

    @Override
    public void recycle() {
        pool.recycle(this);
    }
}
