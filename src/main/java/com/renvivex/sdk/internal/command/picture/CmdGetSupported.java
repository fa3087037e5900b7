package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks which values a picture setting supports, identified by pictureSupportedType and optionally
 * scoped to a source item.
 */
public class CmdGetSupported implements SDKParsable {
    public PictureSupportedType pictureSupportedType;
    /**
     * NONE is only the initial value; both public constructors assign their sourceItem argument
     * over it, and the one-argument form passes null.
     */
    public ISDKSourceHelper.SDKSourceItem sourceItem = ISDKSourceHelper.SDKSourceItem.NONE;

    private CmdGetSupported() {
    }

    public CmdGetSupported(PictureSupportedType pictureSupportedType){
        this(pictureSupportedType,null);
    }

    public CmdGetSupported(PictureSupportedType pictureSupportedType, ISDKSourceHelper.SDKSourceItem sourceItem) {
        this();
        this.pictureSupportedType = pictureSupportedType;
        this.sourceItem = sourceItem;
    }
}
