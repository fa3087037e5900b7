package com.renvivex.sdk.internal.command.screenshot;

import android.graphics.Bitmap;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Describes a screenshot request: the Bitmap.CompressFormat to encode with, the
 * willGenerateDirector flag and the destination path. All three are set together in the
 * constructor, and each has its own getter and setter.
 */
public class CmdScreenShot implements SDKParsable {
    /**
     * An Android enum chosen by the caller, such as PNG or JPEG; null is not checked here.
     */
    private Bitmap.CompressFormat compressFormat;
    private boolean willGenerateDirector;
    private String savePath;

    public CmdScreenShot(Bitmap.CompressFormat compressFormat, boolean willGenerateDirector, String savePath) {
        this.compressFormat = compressFormat;
        this.willGenerateDirector = willGenerateDirector;
        this.savePath = savePath;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }

    public boolean isWillGenerateDirector() {
        return willGenerateDirector;
    }

    public void setWillGenerateDirector(boolean willGenerateDirector) {
        this.willGenerateDirector = willGenerateDirector;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
