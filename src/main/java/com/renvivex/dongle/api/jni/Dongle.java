/*
 * Wraps one dongle device, identified by its device path, over the native dongle_api library. Each
 * public operation forwards to a private native method of the same name with devPath appended, so
 * one library serves any number of devices. Equality and hashing use only devPath, which lets
 * DongleManager's set keep one object per path.
 */
package com.renvivex.dongle.api.jni;

import android.content.res.AssetManager;

import com.renvivex.dongle.inter.IKeyListener;
import com.renvivex.dongle.inter.IUpdateListener;
import com.renvivex.dongle.model.BuildInfo;

public class Dongle {

    public final static int STATUS_INSERTED = 0;
    public final static int STATUS_PREPARED = 1;
    public final static int STATUS_ERROR = 2;

    static {
        System.loadLibrary("dongle_api");
    }

    private String devPath;
    /**
     * No native call here changes this; it holds only what setStatus stored, starting at 0, the
     * value of STATUS_INSERTED.
     */
    private int status;

    public Dongle(String devPath) {
        this.devPath = devPath;
    }


    public void startKeyListen() {
        startKeyListen(devPath);
    }

    public void stopKeyListen() {
        stopKeyListen(devPath);
    }

    public void addKeyListener(IKeyListener listener) {
        // Passes the listener together with its hashCode; removeKeyListener passes the same pair.
        addKeyListener(listener, listener.hashCode(), devPath);
    }

    public void removeKeyListener(IKeyListener listener) {
        removeKeyListener(listener, listener.hashCode(), devPath);
    }

    public void clearKeyListener() {
        clearKeyListener(devPath);
    }

    public int writeFile(String filePath, String content) {
        return writeFile(filePath, content, devPath);
    }

    public int deleteFile(String filePath) {
        return deleteFile(filePath, devPath);
    }

    public byte[] readFile(String filePath) {
        return readFile(filePath, devPath);
    }

    public int setLedStatus(int status) {
        return setLedStatus(status, devPath);
    }

    public BuildInfo readBuildInfo() {
        // Reads /etc/BuildInfo from the device and decodes it with the platform default charset
        // before BuildInfo parses it.
        return new BuildInfo(new String(readFile("/etc/BuildInfo")));
    }

    public void updateFirmware(AssetManager assets, String filePathInAssets, IUpdateListener listener) {
        updateFirmware(assets, filePathInAssets, listener, devPath);
    }

    private native void startKeyListen(String devPath);

    private native void stopKeyListen(String devPath);

    private native void addKeyListener(IKeyListener listener, int hashCode, String devPath);

    private native void removeKeyListener(IKeyListener listener, int hashCode, String devPath);

    private native void clearKeyListener(String devPath);

    private native int writeFile(String filePath, String content, String devPath);

    private native byte[] readFile(String filePath, String devPath);

    private native int deleteFile(String filePath, String devPath);

    private native int setLedStatus(int status, String devPath);

    private native void updateFirmware(AssetManager assets, String filePathInAssets, IUpdateListener listener, String devPath);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (obj instanceof Dongle) {
            Dongle dongle = (Dongle) obj;
            // Two objects made for the same path compare equal, and hashCode agrees with this.
            return devPath.equals(dongle.devPath);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return devPath.hashCode();
    }

    public String getDevPath() {
        return devPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
