/*
 * Holds an upgrade type together with an upgrade result, each with its own getter and setter, so
 * one can change without touching the other.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKUpgradeType;

public class RespGetUpgradeInfo implements SDKParsable {

    private SDKUpgradeType upgradeType;
    private SDKUpgradeResult upgradeResult;

    @SuppressWarnings("unused")
    private RespGetUpgradeInfo() {
        super();
    }

    /**
     * Both values are stored after this() returns, the type before the result; neither is checked,
     * so either one may be null.
     */
    public RespGetUpgradeInfo(final SDKUpgradeType upgradeType,
                              final SDKUpgradeResult upgradeResult) {
        this();
        this.upgradeType = upgradeType;
        this.upgradeResult = upgradeResult;
    }

    /**
     * Reads only the result field; the type comes from getUpgradeType.
     */
    public SDKUpgradeResult getUpgradeResult() {
        return upgradeResult;
    }

    public SDKUpgradeType getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeResult(final SDKUpgradeResult upgradeResult) {
        this.upgradeResult = upgradeResult;
    }

    public void setUpgradeType(final SDKUpgradeType upgradeType) {
        this.upgradeType = upgradeType;
    }

}
