/*
 * Parsable payload for a door-control request that holds a card id string and an
 * ISDKDeviceHelper.WeigandType. The fields are public and are also exposed through getters and
 * setters.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdDoorControl implements SDKParsable {
    public String mCardId;
    public ISDKDeviceHelper.WeigandType mType;

    public String getCardId() {
        return mCardId;
    }

    public CmdDoorControl(String cardId, ISDKDeviceHelper.WeigandType type) {
        mCardId = cardId;
        mType = type;
    }

    public ISDKDeviceHelper.WeigandType getType() {
        return mType;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public void setType(ISDKDeviceHelper.WeigandType type) {
        mType = type;
    }
}
