package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductModel;
import com.renvivex.sdk.internal.model.SDKResponse;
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
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetProductModel());
        // The reply is read as a plain string result.
        return ParseUtils.getString(result);
    }
}
