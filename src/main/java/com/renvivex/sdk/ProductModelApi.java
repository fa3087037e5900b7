package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductModel;
import sysutil.ParseUtils;

/**
 * 获取一体机型号
 */

public class ProductModelApi {
    public static final ProductModelApi INSTANCE = new ProductModelApi();

    /**
     * 获取一体机型号
     */
    public String getProductModel() {
        byte[] result = OpenSDK.getInstance().sendCommand(new CmdGetProductModel());
        // The reply bytes are read as a plain string, with no response wrapper.
        String model = ParseUtils.getString(result);
        return model;
    }
}
