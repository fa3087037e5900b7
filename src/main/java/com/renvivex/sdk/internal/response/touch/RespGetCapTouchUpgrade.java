/*
 * Wraps one SDKCapTouchUpgradeType as an SDKParsable response. The public constructor chains to
 * the private no-arg one, then keeps the given type exactly as passed, including null, and the
 * setter can replace it.
 */
package com.renvivex.sdk.internal.response.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCapTouchUpgradeType;

public class RespGetCapTouchUpgrade implements SDKParsable {
    private SDKCapTouchUpgradeType type;

    /**
     * Code outside this class cannot call this constructor, so callers must supply the upgrade
     * type.
     */
    private RespGetCapTouchUpgrade() { }

    public RespGetCapTouchUpgrade(SDKCapTouchUpgradeType type) {
        this();
        this.type = type;
    }

    public SDKCapTouchUpgradeType getType() {
        return type;
    }

    public void setType(SDKCapTouchUpgradeType type) {
        this.type = type;
    }
}
