/*
 * Holds one picture info object behind getResult and setResult; the public constructor fills it
 * after chaining to the private constructor.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPictureInfo;

public class RespGetPictureInfo implements SDKParsable {

    private SDKPictureInfo pictureInfo;

    @SuppressWarnings("unused")
    private RespGetPictureInfo() {
        super();
    }

    public RespGetPictureInfo(final SDKPictureInfo pictureInfo) {
        this();
        this.pictureInfo = pictureInfo;
    }

    /**
     * Returns the last stored reference, with no copy made.
     */
    public SDKPictureInfo getResult() {
        return this.pictureInfo;
    }

    public void setResult(final SDKPictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }
}
