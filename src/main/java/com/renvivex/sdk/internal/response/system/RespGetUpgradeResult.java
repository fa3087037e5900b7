/*
 * Wraps one upgrade result, which is given to the public constructor and then read or replaced
 * through getUpgradeResult and setUpgradeResult.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUpgradeResult;

public class RespGetUpgradeResult implements SDKParsable {

    private SDKUpgradeResult upgradeResult;

    @SuppressWarnings("unused")
    private RespGetUpgradeResult() {
        super();
    }

    public RespGetUpgradeResult(final SDKUpgradeResult upgradeResult) {
        this();
        this.upgradeResult = upgradeResult;
    }

    /**
     * Returns the constructor's value until setUpgradeResult is called, and after that the value
     * last set.
     */
    public SDKUpgradeResult getUpgradeResult() {
        return this.upgradeResult;
    }

    public void setUpgradeResult(final SDKUpgradeResult upgradeResult) {
        this.upgradeResult = upgradeResult;
    }

}
