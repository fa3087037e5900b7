/*
 * Pooled device command that carries an SDKDeviceType and, through CmdBase, an optional data
 * payload. obtain draws from a static pool shared by every CmdDevice, and recycle returns the
 * instance to that pool.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdDevice extends CmdBase{
    private SDKDeviceType type;
    private static ObjectPool pool = new ObjectPool();


    public static CmdDevice obtain(SDKDeviceType type){
        CmdDevice cmdDevice= (CmdDevice) pool.acquire();
        if (cmdDevice==null){
        	cmdDevice=new CmdDevice();
        }
        cmdDevice.type=type;
        return cmdDevice;
    }
    
    /**
     * Delegates to obtain(type) and then attaches the payload through CmdBase.setData.
     */
    public static CmdDevice obtain(SDKDeviceType type, Object data){
    	CmdDevice cmdDevice=obtain(type);
    	cmdDevice.setData(data);
    	return cmdDevice;
    }
 

    private CmdDevice() {
        super(null);
    }

    /**
     * Clears the base state first, then drops the type reference.
     */
    @Override
    public void clear() {
        super.clear();
        type=null;
    }

    public SDKDeviceType getType() {
		return type;
	}

    @Override
    public void recycle(){
        pool.recycle(this);
    }

	public void setType(SDKDeviceType type) {
		this.type = type;
	}
    
	
}
