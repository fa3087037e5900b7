/*
 * Value holder for one camera: its id, device and product names, and vendor and product ids. All
 * five are set by the single constructor and can be changed later through setters.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 摄像头设备
 */

public class SDKCameraDevice implements SDKParsable {

    private int mCameraId;              /** 摄像头 id */
    private String mName;               /** 设备名 */
    private String mProductName;        /** 产品名 */
    private int mVendorId;              /** 供应商 id */
    private int mProductId;             /** 设备产品 id */

    /**
     * There is no no-arg constructor, so every instance must be built with all five values.
     * Nothing is checked, and null names are kept as given.
     */
    public SDKCameraDevice(int mCameraId, String mName, String mProductName, int mVendorId, int mProductId) {
        this.mCameraId = mCameraId;
        this.mName = mName;
        this.mProductName = mProductName;
        this.mVendorId = mVendorId;
        this.mProductId = mProductId;
    }

    public int getCameraId() {
        return mCameraId;
    }

    public String getName() {
        return mName;
    }

    public int getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public int getVendorId() {
        return mVendorId;
    }

    /**
     * The setters drop the m prefix in their parameter names but write the same m-prefixed fields
     * the constructor fills.
     */
    public void setCameraId(int cameraId) {
        this.mCameraId = cameraId;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setProductId(int productId) {
        this.mProductId = productId;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public void setVendorId(int vendorId) {
        this.mVendorId = vendorId;
    }

    @Override
    public String toString() {
        // Example: id 0, name cam, product P, vendor 1 and product 2 give
        // SDKCameraDevice[mCameraId=0,mName=cam, mProductName=P,mVendorId=1,mProductId=2]. A null
        // name prints as null.
        return "SDKCameraDevice["
                + "mCameraId=" + mCameraId
                + ",mName=" + mName
                + ", mProductName=" + mProductName
                + ",mVendorId=" + mVendorId
                + ",mProductId=" + mProductId
                + "]";
    }
}
