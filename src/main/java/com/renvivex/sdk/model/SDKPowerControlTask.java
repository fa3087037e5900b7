/*
 * Describes a scheduled power task: an enable flag, a power-on and a power-off SDKTimeTable, and a
 * forceChannel source name. All fields are public and can be read or replaced directly. Every
 * public constructor chains down to the private no-arg one, so the forceChannel initializer, the
 * name of SDKSourceItem.NONE, always runs first.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;
import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPowerControlTask implements SDKParsable {
    public boolean isEnabled;
    public SDKTimeTable powerOnTimeTable;
    public SDKTimeTable powerOffTimeTable;
    // 默认值
    public String forceChannel = SDKSourceItem.NONE.name();


    private SDKPowerControlTask() {

    }

    /**
     * The two-table form passes true, so the task starts enabled and forceChannel keeps the NONE
     * name.
     */
    public SDKPowerControlTask(SDKTimeTable powerOnTimeTable, SDKTimeTable powerOffTimeTable) {
        this(true, powerOnTimeTable, powerOffTimeTable);
    }

    public SDKPowerControlTask(boolean isEnabled, SDKTimeTable powerOnTimeTable, SDKTimeTable powerOffTimeTable) {
        this();
        this.isEnabled = isEnabled;
        this.powerOnTimeTable = powerOnTimeTable;
        this.powerOffTimeTable = powerOffTimeTable;
    }

    /**
     * forceChannel is assigned after the chained call, replacing the NONE default, and a null
     * argument is stored as null.
     */
    public SDKPowerControlTask(boolean isEnabled, SDKTimeTable powerOnTimeTable, SDKTimeTable powerOffTimeTable, String forceChannel) {
        this(isEnabled, powerOnTimeTable, powerOffTimeTable);
        this.forceChannel = forceChannel;
    }

    @Override
    public String toString() {
        // Prints the enable flag and both tables on separate lines, each through its own toString.
        // forceChannel is not part of the text.
        return " ENABLE: " + isEnabled
                + "\n"
                + "POWER ON: " + powerOnTimeTable
                + "\n"
                + "POWER OFF: " + powerOffTimeTable;
    }
}
