package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Payload for setting a picture mode, optionally for a specific source item. The two-argument
 * constructor takes the source first and chains through the one-argument form, so sourceItem stays
 * null when only a mode is given.
 */
public class CmdSetPictureMode implements SDKParsable {
    public ISDKPictureHelper.SDKPictureMode pictureMode;

    public ISDKSourceHelper.SDKSourceItem sourceItem;

    private CmdSetPictureMode() {
    }

    public CmdSetPictureMode(ISDKPictureHelper.SDKPictureMode pictureMode) {
        this();
        this.pictureMode = pictureMode;
    }

    public CmdSetPictureMode(ISDKSourceHelper.SDKSourceItem sourceItem, ISDKPictureHelper.SDKPictureMode pictureMode) {
        this(pictureMode);
        this.sourceItem = sourceItem;
    }
}
