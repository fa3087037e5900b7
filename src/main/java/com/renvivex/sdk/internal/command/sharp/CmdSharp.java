/*
 * Pooled command keyed by SDKSharpType, following the same obtain and recycle cycle as the other
 * CmdBase subclasses: one static pool per class, a new instance only when the pool yields none,
 * and the type set on each obtain. clear nulls the type after the base state is cleared.
 */
package com.renvivex.sdk.internal.command.sharp;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdSharp extends CmdBase {
    private static ObjectPool pool = new ObjectPool();

    public static CmdSharp obtain(SDKSharpType type){
        CmdSharp cmdSharp = (CmdSharp) pool.acquire();
        if(cmdSharp == null){
            cmdSharp = new CmdSharp();
        }
        cmdSharp.type = type;
        return cmdSharp;
    }

    /**
     * Data is attached after the type, through the inherited setData.
     */
    public static CmdSharp obtain(SDKSharpType type,Object data){
        CmdSharp cmdSharp = CmdSharp.obtain(type);
        cmdSharp.setData(data);
        return cmdSharp;
    }



    private CmdSharp() {
        super(null);
    }

    private SDKSharpType type;

    public SDKSharpType getType() {
        return type;
    }

    public void setType(SDKSharpType type) {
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
