/*
 * Parsable payload that pairs an SDKSourceItem with an int mode. Both values live in public fields
 * and are read back through HdmiEdidSource and HdmiEdidMode.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetHdmiEdidVersion implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem mSourceItem;
    public int mMode;

    /**
     * Private, so callers must give both values.
     */
    private CmdSetHdmiEdidVersion() {
        super();
    }

    public CmdSetHdmiEdidVersion(ISDKSourceHelper.SDKSourceItem item, int mode){
        this();
        mSourceItem = item;
        mMode = mode;
    }


    public int HdmiEdidMode() {
        return mMode;
    }

    public ISDKSourceHelper.SDKSourceItem HdmiEdidSource() {
        return mSourceItem;
    }
}
