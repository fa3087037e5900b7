package com.renvivex.libmyousdk.model;

/**
 * The update server's answer for an app (read from JSON by field name): the new version, its
 * description, whether it must be installed, and its package's URL and MD5.
 */
public class AppUpdateInfo implements IUpdateInfo {
    private boolean hasUpdate;
    private String policyId;
    private String downloadUrl;
    private String versionCode;
    private String updateDesc;
    private boolean forceUpdate;
    private String fileMd5;

    @Override
    public boolean isHasUpdate() {
        return hasUpdate;
    }

    @Override
    public String getPolicyId() {
        return policyId;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /** The MD5 (hex) of the package at downloadUrl. */
    public String getFileMd5() {
        return fileMd5;
    }
}
