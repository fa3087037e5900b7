package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Payload for writing a picture property, with one constructor per shape of request: an integer
 * value, a value for a source item, a value for a colour-temperature mode, or a reset level.
 * Fields a constructor does not set stay null.
 */
public class CmdSetPictureProperty implements SDKParsable {

    public PicturePropertyType picturePropertyType;

    public ISDKPictureHelper.SDKColorTemp colorTempMode;

    public ISDKPictureHelper.SDKRESETSolution level;

    public ISDKSourceHelper.SDKSourceItem sourceItem;

    /**
     * Defaults to 0 when built with the reset-level constructor.
     */
    public int value;


    private CmdSetPictureProperty() {
    }

    public CmdSetPictureProperty(PicturePropertyType picturePropertyType, int value) {
        this();
        this.picturePropertyType = picturePropertyType;
        this.value = value;
    }

    /**
     * Chains to the two-argument form, then adds the source item.
     */
    public CmdSetPictureProperty(PicturePropertyType picturePropertyType, ISDKSourceHelper.SDKSourceItem sourceItem, int value) {
        this(picturePropertyType, value);
        this.sourceItem = sourceItem;
    }

    public CmdSetPictureProperty(PicturePropertyType picturePropertyType, ISDKPictureHelper.SDKColorTemp colorTempMode, int value) {
        this();
        this.picturePropertyType = picturePropertyType;
        this.colorTempMode = colorTempMode;
        this.value = value;
    }

    /**
     * Takes no value, so value keeps its default of 0.
     */
    public CmdSetPictureProperty(PicturePropertyType picturePropertyType, ISDKPictureHelper.SDKRESETSolution level) {
        this();
        this.picturePropertyType = picturePropertyType;
        this.level = level;
    }


}
