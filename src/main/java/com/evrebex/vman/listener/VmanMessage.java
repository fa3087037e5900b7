/*
 * Gives each module a block of int message codes. Each START is an earlier START plus a block
 * size, and each END is a literal last code. Event codes are a START plus a small offset, and
 * listeners such as OnTVinputListener subscribe by listing them. The blocks are not laid out in
 * source order: FW_TVINPUT begins at 0x1000, below SERIAL at 0x1100, because both are offsets from
 * KEYBOARD_CTRL_START.
 */
package com.evrebex.vman.listener;

public abstract class VmanMessage {
    public static final int MSG_SYSTEMCTRL_START = 0x00;
    public static final int MSG_XBUG_START = 0x200;

    /**
     * Worked values: XBUG at 0x200 puts PROJECT_ID at 0x400, then PROPERTY at 0x800, SOURCE at
     * 0xA00, DEVICE at 0xB00, NETWORK at 0xC00 and AT_CFG_CTRL at 0xD00.
     */
    public static final int MSG_PROJECT_ID_START = MSG_XBUG_START + 0x200;
    public static final int MSG_PROPERTY_START = MSG_PROJECT_ID_START + 0x400;
    public static final int MSG_SOURCE_START = MSG_PROPERTY_START + 0x200;

    public static final int MSG_DEVICE_START = MSG_SOURCE_START + 0x100;
    public static final int MSG_NETWORK_START = MSG_DEVICE_START + 0x100;
    public static final int MSG_AT_CFG_CTRL_START = MSG_NETWORK_START + 0x100;

    /**
     * FW_UPGRADE starts at 0xE00 and KEYBOARD_CTRL at 0xF00.
     */
    public static final int MSG_FW_UPGRADE_START = MSG_AT_CFG_CTRL_START + 0x100;

    public static final int MSG_KEYBOARD_CTRL_START = MSG_FW_UPGRADE_START + 0x100;

    /**
     * SERIAL is KEYBOARD_CTRL_START plus 0x200, giving 0x1100, while FW_TVINPUT is plus 0x100,
     * giving 0x1000.
     */
    public static final int MSG_SERIAL_START = MSG_KEYBOARD_CTRL_START + 0x200;
    public static final int MSG_FW_TVINPUT_START = MSG_KEYBOARD_CTRL_START + 0x100;

    /**
     * AV_MANAGER starts at 0x1200, MCU_API at 0x1400 and EXTERNDISPLAY_CTRL at 0x1500; the 0x1000
     * step then puts VGA_ADJUST at 0x2500 and TXB_CTRL at 0x2600.
     */
    public static final int MSG_AV_MANAGER_START = MSG_FW_TVINPUT_START + 0x200;
    public static final int MSG_MCU_API_START = MSG_AV_MANAGER_START + 0x200;
    public static final int MSG_EXTERNDISPLAY_CTRL_START = MSG_MCU_API_START + 0x100;

    public static final int MSG_VGA_ADJUST_START = MSG_EXTERNDISPLAY_CTRL_START + 0x1000;
    public static final int MSG_TXB_CTRL_START = MSG_VGA_ADJUST_START + 0x100;

    //vman module signal
    public static final int MSG_SYSTEM_CTRL_END = 0x1FF; // 0 ~ 0x1FF
    /**
     * Each END is one below the next START where blocks touch, for example XBUG from 0x200 to
     * 0x3FF. PROJECT_ID ends at 0x5FF, while PROPERTY starts at 0x800.
     */
    public static final int MSG_XBUG_END = 0x3FF;

    public static final int MSG_PROJECT_ID_END = 0x5FF;
    public static final int MSG_PROPERTY_END = 0x9FF;
    public static final int MSG_SOURCE_END = 0xAFF;

    public static final int MSG_DEVICE_END = 0xBFF;
    public static final int MSG_NETWORK_END = 0xCFF;
    public static final int MSG_AT_CFG_CTRL_END = 0xDFF;

    public static final int MSG_FW_UPGRADE_END = 0xEFF;

    public static final int MSG_KEYBOARD_CTRL_END = 0xFFF;

    public static final int MSG_SERIAL_END = 0x11FF;
    public static final int MSG_FW_TVINPUT_END = 0x10FF;

    public static final int MSG_AV_MANAGER_END = 0x12FF;
    public static final int MSG_MCU_API_END = 0x14FF;
    public static final int MSG_EXTERNDISPLAY_CTRL_END = 0x15FF;

    public static final int MSG_VGA_ADJUST_END = 0x25FF;
    public static final int MSG_TXB_CTRL_END = 0x26FF;

    //vman net signal
    public static final int MSG_EASYTOUCH_START = 0x600;
    public static final int MSG_EASYTOUCH_END = 0x7FF;

    // ----------------------------signal--------------------------------------------//

//--------------------------- SystemCtrl -----------------------------------------------------
    public static final int MSG_SYSTEMCTR_SOURCE_NAME_CHANGE = MSG_SYSTEMCTRL_START + 1;     // 1
    public static final int MSG_SYSTEMCTR_CTS_STATE_CHANGE = MSG_SYSTEMCTRL_START + 2;   // 2
//----------------------------- FW_Upgrade -----------------------------------------
    public static final int MSG_FW_UPGRADE = MSG_FW_UPGRADE_START + 0x01;   // 0xE01

//------------------------------ FW_MCU_API ------------------------------------
    public static final int MSG_FW_MCUAPI_KEYPAD = MSG_MCU_API_START + 0x01;  //0x1401,Key

//------------------------------ FW_TVInput ------------------------------------
    public static final int MSG_FW_TVINPUT_SIGNAL_LOST_POWEROFF = MSG_FW_TVINPUT_START + 1;
    public static final int MSG_FW_TVINPUT_SIGNAL_CHANGE = MSG_FW_TVINPUT_START + 2;
    public static final int MSG_FW_TVINPUT_PLUG_STATE_CHANGE = MSG_FW_TVINPUT_START + 3;
    public static final int MSG_FW_TVINPUT_INPUTSOURCE_CHANGE = MSG_FW_TVINPUT_START + 4;
    public static final int MSG_FW_TVINPUT_SERVICE_READY = MSG_FW_TVINPUT_START + 5;

//------------------------------- Serial ---------------------------------------
    public static final int MSG_SERIAL_RECEIVE_DATA = MSG_SERIAL_START + 0x01;

//------------------------------ AvManager ------------------------------------
    public static final int MSG_AV_MANAGER_MUTE_MIC_CHANGE = MSG_AV_MANAGER_START + 0x01;
    public static final int MSG_AV_MANAGER_MUTE_MIC_KEY_GET = MSG_AV_MANAGER_START + 0x02;
    public static final int MSG_AV_MANAGER_USBSW_PLUG_CHANGE = MSG_AV_MANAGER_START + 0x03;

//------------------------------ Extern Display --------------------------------
    public static final int MSG_HDMIOUT_HP_CHANGE = MSG_EXTERNDISPLAY_CTRL_START + 0x01;

//------------------------------ TXB ------------------------------------
    public static final int MSG_TXB_SEND_TXB_KEYCODE = MSG_TXB_CTRL_START + 0x01;
    public static final int MSG_TXB_SEND_TXB_MATERIAL = MSG_TXB_CTRL_START + 0x02;
    public static final int MSG_TXB_SEND_TXB_SIGNAL_AMPLITUDE = MSG_TXB_CTRL_START + 0x03;

}
