/*
 * Mutable record of one media device holding its id, type code, name, and default and in-use
 * flags. Each field has a getter and a setter, and no value is validated.
 */
package com.evrebex.maxhub.crcp.byod.common;

public class DeviceInfo {
    /**
     * These are the type codes for mType; UNKNOWN is 0xff, i.e. 255, well apart from CAMERA and
     * MIC.
     */
    public static final int CAMERA = 1;
    public static final int MIC = 2;
    public static final int UNKNOWN = 0xff;

    private long mId;
    private int mType;
    private String mName;
    private boolean mIsDefault;
    private boolean mInUse;

    /**
     * Every argument is stored as given, including a null name, and the isDefautl parameter
     * becomes mIsDefault.
     */
    public DeviceInfo(long id, int type, String name, boolean isDefautl, boolean inUse) {
        this.mId = id;
        this.mType = type;
        this.mName = name;
        this.mIsDefault = isDefautl;
        this.mInUse = inUse;
    }

    public boolean getDefault() {
        return this.mIsDefault;
    }

    public long getId() {
        return this.mId;
    }

    public boolean getInUse() {
        return this.mInUse;
    }

    public String getName() {
        return this.mName;
    }

    public int getType() {
        return this.mType;
    }

    public void setDefault(boolean isDefault) {
        this.mIsDefault = isDefault;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setInUse(boolean inUse) {
        this.mInUse = inUse;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
