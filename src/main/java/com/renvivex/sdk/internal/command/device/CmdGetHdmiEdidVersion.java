/*
 * Parsable payload that carries a single SDKSourceItem in a public field.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetHdmiEdidVersion implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem mSourceItem;

    /**
     * Private, which forces callers to supply the source item.
     */
    private CmdGetHdmiEdidVersion() {
        super();
    }

    public CmdGetHdmiEdidVersion(ISDKSourceHelper.SDKSourceItem item){
        this();
        mSourceItem = item;
    }

}
