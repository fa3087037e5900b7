/*
 * Pooled module command that carries an SDKModuleType plus an optional payload held by CmdBase.
 * obtain pulls from a static pool shared by every CmdModule, falls back to construction when the
 * pool yields null, and recycle puts the instance back.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdModule extends CmdBase{
    private SDKModuleType type;
    private static ObjectPool pool = new ObjectPool();


    public static CmdModule obtain(SDKModuleType type){
        CmdModule cmdModule= (CmdModule) pool.acquire();
        if (cmdModule==null){
            cmdModule=new CmdModule();
        }
        cmdModule.type=type;
        return cmdModule;
    }

    /**
     * Delegates to obtain(type) and then stores the payload through CmdBase.setData.
     */
    public static CmdModule obtain(SDKModuleType type, Object data){
        CmdModule cmdModule=obtain(type);
        cmdModule.setData(data);
    	return cmdModule;
    }

    private CmdModule() {
        super(null);
    }

    /**
     * Calls the base clear before nulling the type, so both the inherited state and the type are
     * reset.
     */
    @Override
    public void clear() {
        super.clear();
        type=null;
    }
    
    public SDKModuleType getType() {
		return type;
	}

    @Override
    public void recycle(){
        pool.recycle(this);
    }

	public void setType(SDKModuleType type) {
		this.type = type;
	}

}
