/*
 * Parsable payload with three flags: screen on, isMute and isAllowIntercept.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenStatusMute implements SDKParsable {
    private boolean on;
    /**
     * Both isMute and isAllowIntercept start true.
     */
    private boolean isMute = true;
    private boolean isAllowIntercept = true;

    private CmdSetScreenStatusMute() {
        super();
    }

    public CmdSetScreenStatusMute(boolean on){
        this();
        this.on = on;
    }

    /**
     * The second argument sets isMute, not isAllowIntercept, which stays true unless
     * setIsAllowIntercept is called. For example, new CmdSetScreenStatusMute(false, false) gives
     * on=false, isMute=false and isAllowIntercept=true.
     */
    public CmdSetScreenStatusMute(boolean on, boolean isMute){
        this();
        this.on = on;
        this.isMute = isMute;
    }

    public boolean isIsAllowIntercept() {
        return isAllowIntercept;
    }

    public boolean isIsMute() {
        return isMute;
    }

    public boolean isOn() {
        return on;
    }

    public void setIsAllowIntercept(boolean isAllowIntercept) {
        this.isAllowIntercept = isAllowIntercept;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
