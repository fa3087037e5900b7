package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Names the source item whose configurable picture settings are requested, wrapped as an
 * SDKParsable payload.
 */
public class CmdGetPictureConfigurable implements SDKParsable {

    private ISDKSourceHelper.SDKSourceItem sourceItem;

    /**
     * Private, so outside code must supply a source item; the public constructor chains here
     * first.
     */
    private CmdGetPictureConfigurable() {
    }

    public CmdGetPictureConfigurable(ISDKSourceHelper.SDKSourceItem sourceItem) {
        this();
        this.sourceItem = sourceItem;
    }

    public ISDKSourceHelper.SDKSourceItem getSourceItem() {
        return sourceItem;
    }

    public void setSourceItem(ISDKSourceHelper.SDKSourceItem sourceItem) {
        this.sourceItem = sourceItem;
    }
}
