/*
 * Wraps one picture-configurable object; its accessors are named getResult and setResult rather
 * than after the field, and the public constructor chains through this().
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPictureConfigurable;

public class RespGetPictureConfigurable implements SDKParsable {

    private SDKPictureConfigurable pictureConfigurable;

    @SuppressWarnings("unused")
    private RespGetPictureConfigurable() {
        super();
    }

    public RespGetPictureConfigurable(final SDKPictureConfigurable pictureConfigurable) {
        this();
        this.pictureConfigurable = pictureConfigurable;
    }

    /**
     * Returns the stored reference directly, so a later setResult call changes what this method
     * returns.
     */
    public SDKPictureConfigurable getResult() {
        return pictureConfigurable;
    }

    public void setResult(final SDKPictureConfigurable pictureConfigurable) {
        this.pictureConfigurable = pictureConfigurable;
    }

}
