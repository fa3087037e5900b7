/*
 * Pooled command object that carries an SDKConfigureType plus an optional payload held by CmdBase.
 * Callers get instances through obtain, which reuses an instance from the static pool when acquire
 * hands one back, and they return instances with recycle.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdConfigure extends CmdBase{
    private SDKConfigureType type;
    private static ObjectPool pool = new ObjectPool();


    /**
     * Falls back to the private constructor when acquire yields null, then overwrites only the
     * type.
     */
    public static CmdConfigure obtain(SDKConfigureType type){
        CmdConfigure cmdConfigure= (CmdConfigure) pool.acquire();
        if (cmdConfigure==null){
        	cmdConfigure=new CmdConfigure();
        }
        cmdConfigure.type=type;
        return cmdConfigure;
    }
    
    public static CmdConfigure obtain(SDKConfigureType type, Object data){
    	CmdConfigure cmdConfigure=obtain(type);
    	cmdConfigure.setData(data);
    	return cmdConfigure;
    }
 

    private CmdConfigure() {
        super(null);
    }

    @Override
    public void clear() {
        super.clear();
        type=null;
    }

    public SDKConfigureType getType() {
		return type;
	}

    @Override
    public void recycle(){
        pool.recycle(this);
    }

	public void setType(SDKConfigureType type) {
		this.type = type;
	}
    
	
}
