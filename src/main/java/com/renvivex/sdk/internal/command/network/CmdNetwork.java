/*
 * Pooled network command: obtain reuses an instance from a class-wide pool or builds a new one,
 * stamps it with an SDKNetworkType and optional data, and recycle hands it back. clear wipes the
 * base state and then the type.
 */
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdNetwork extends CmdBase {
    /**
     * Static, so every CmdNetwork shares this one pool.
     */
    private static ObjectPool pool = new ObjectPool();

    public static CmdNetwork obtain(SDKNetworkType type){
        CmdNetwork cmdNetwork = (CmdNetwork) pool.acquire();
        // A null from acquire means no instance was available, so a fresh one is made through the
        // private constructor.
        if(cmdNetwork == null){
            cmdNetwork = new CmdNetwork();
        }
        cmdNetwork.type = type;
        return cmdNetwork;
    }

    /**
     * Goes through the one-argument obtain first, so the type is set before the data is attached.
     */
    public static CmdNetwork obtain(SDKNetworkType type,Object data){
        CmdNetwork cmdNetwork = CmdNetwork.obtain(type);
        cmdNetwork.setData(data);
        return cmdNetwork;
    }

    private CmdNetwork() {
        super(null);
    }

    private SDKNetworkType type;

    public SDKNetworkType getType() {
        return type;
    }

    public void setType(SDKNetworkType type) {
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
