/*
 * Pooled media command that carries an SDKMediaType and an optional CmdBase payload. Instances
 * come from obtain, which reuses an instance from the static pool when acquire returns one, and
 * they go back through recycle.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdMedia extends CmdBase{
    private SDKMediaType type;
    private static ObjectPool pool = new ObjectPool();


    public static CmdMedia obtain(SDKMediaType type){
        CmdMedia cmdMedia= (CmdMedia) pool.acquire();
        if (cmdMedia==null){
        	cmdMedia=new CmdMedia();
        }
        cmdMedia.type=type;
        return cmdMedia;
    }
    
    public static CmdMedia obtain(SDKMediaType type, Object data){
    	CmdMedia cmdMedia=obtain(type);
    	cmdMedia.setData(data);
    	return cmdMedia;
    }
 

    /**
     * Private, so instances can only be created through obtain.
     */
    private CmdMedia() {
        super(null);
    }

    @Override
    public void clear() {
        super.clear();
        type=null;
    }

    public SDKMediaType getType() {
		return type;
	}

    /**
     * Hands this instance to the static pool, from which a later obtain may return it with a new
     * type.
     */
    @Override
    public void recycle(){
        pool.recycle(this);
    }

	public void setType(SDKMediaType type) {
		this.type = type;
	}
    
	
}
