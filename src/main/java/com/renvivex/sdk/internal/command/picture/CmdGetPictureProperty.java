package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Requests one picture property, chosen by picturePropertyType; the second constructor also names
 * a colour-temperature mode. Both fields are public.
 */
public class CmdGetPictureProperty implements SDKParsable {
    public PicturePropertyType picturePropertyType;

    /**
     * Stays null unless the two-argument constructor is used.
     */
    public ISDKPictureHelper.SDKColorTemp colorTempMode;


    private CmdGetPictureProperty() {
    }

    public CmdGetPictureProperty(PicturePropertyType picturePropertyType) {
        this();
        this.picturePropertyType = picturePropertyType;
    }

    public CmdGetPictureProperty(PicturePropertyType picturePropertyType, ISDKPictureHelper.SDKColorTemp colorTempMode) {
        this();
        this.picturePropertyType = picturePropertyType;
        this.colorTempMode = colorTempMode;
    }



}
