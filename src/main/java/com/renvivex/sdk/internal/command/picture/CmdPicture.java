/*
 * Pooled picture command: obtain draws an instance from a pool shared by the class, or builds one
 * when none is available, then sets its SDKPictureType; the two-argument form also attaches data
 * through setData. recycle gives the instance back, and clear drops the type along with the base
 * state.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdPicture extends CmdBase {
    private static ObjectPool pool = new ObjectPool();

    public static CmdPicture obtain(SDKPictureType type){
        CmdPicture cmdPicture = (CmdPicture) pool.acquire();
        if(cmdPicture == null){
            cmdPicture = new CmdPicture();
        }
        cmdPicture.type = type;
        return cmdPicture;
    }

    /**
     * Builds through the one-argument obtain first, so the type is set before the data.
     */
    public static CmdPicture obtain(SDKPictureType type,Object data){
        CmdPicture cmdPicture = CmdPicture.obtain(type);
        cmdPicture.setData(data);
        return cmdPicture;
    }

    private CmdPicture() {
        super(null);
    }

    private SDKPictureType type;

    public SDKPictureType getType() {
        return type;
    }

    public void setType(SDKPictureType type) {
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
