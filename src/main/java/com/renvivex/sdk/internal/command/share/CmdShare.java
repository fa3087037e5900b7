/*
 * Pooled share command built on CmdBase: obtain reuses an instance from a static pool or creates
 * one when acquire returns null, sets the SDKShareType, and can attach data. recycle returns the
 * instance to the pool; clear resets the type after the base fields.
 */
package com.renvivex.sdk.internal.command.share;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdShare extends CmdBase {
    private static ObjectPool pool = new ObjectPool();

    public static CmdShare obtain(SDKShareType type){
        CmdShare cmdShare = (CmdShare) pool.acquire();
        if(cmdShare == null){
            cmdShare = new CmdShare();
        }
        cmdShare.type = type;
        return cmdShare;
    }

    public static CmdShare obtain(SDKShareType type,Object data){
        CmdShare cmdShare = CmdShare.obtain(type);
        cmdShare.setData(data);
        return cmdShare;
    }



    /**
     * Private, so every instance comes through obtain.
     */
    private CmdShare() {
        super(null);
    }

    private SDKShareType type;

    public SDKShareType getType() {
        return type;
    }

    public void setType(SDKShareType type) {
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
