/*
 * Carries one key event, a key code plus a click type, and collects named integer key-code
 * constants. fastjson writes the type under the JSON key "type" through the JSONField annotations,
 * while the code uses its getter name, keyCode. The SDKKeyEventType annotation marks which ints
 * are click types but adds no runtime check, so constructors and setters store whatever ints they
 * receive.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 键盘事件
 */
public class SDKKeyEvent implements SDKParsable {

    public static final int KEYCODE_CVT_FAC_DELIVER                 = 4;
    public static final int KEYCODE_CVT_ONEKEY_BLACK                = 4301;
    public static final int KEYCODE_CVT_ONEKEY_NOTE                 = 4302;
    public static final int KEYCODE_CVT_PC_VGA                      = 4304;
    public static final int KEYCODE_CVT_POWER                       = 4303;
    public static final int KEYCODE_CVT_PC_WINDOWS                  = 4303;
    public static final int KEYCODE_CVT_PC_SPACE                    = 4304;
    public static final int KEYCODE_CVT_PC_ALTTAB                   = 4305;
    public static final int KEYCODE_CVT_PC_ALTF4                    = 4306;
    public static final int KEYCODE_BENQ_IR_MOUSE                   = 4307;
    public static final int KEYCODE_CVT_FAC_BURN                    = 4308;
    public static final int KEYCODE_CVT_FAC_RED                     = 4309;
    public static final int KEYCODE_CVT_FAC_GREEN                   = 4310;
    public static final int KEYCODE_CVT_FAC_YELLOW                  = 4311;
    public static final int KEYCODE_CVT_FAC_BLUE                    = 4312;
    public static final int KEYCODE_CVT_FAC_F1                      = 4313;
    public static final int KEYCODE_CVT_FAC_F2                      = 4314;
    public static final int KEYCODE_CVT_FAC_F3                      = 4315;
    public static final int KEYCODE_CVT_FAC_CHANNEL_SERACH          = 4316;
    public static final int KEYCODE_CVT_FAC_VERSION                 = 4317;
    public static final int KEYCODE_CVT_FAC_RESET                   = 4318;
    public static final int KEYCODE_FAC_NICAM                       = 0x07EB;
    public static final int KEYCODE_FAC_DOT                         = 3101;
    public static final int KEYCODE_FAC_SETUP                       = 3107;
    public static final int KEYCODE_FAC_DTV                         = 3106;
    public static final int KEYCODE_FAC_AUTO                        = 0x0C1F;
    public static final int KEYCODE_FAC_ZOOM                        = 3112;
    public static final int KEYCODE_FAC_TEXT                        = 3111;
    public static final int KEYCODE_FAC_INPUT                       = 3108;
    public static final int KEYCODE_FAC_MEDIA                       = 3109;
    public static final int KEYCODE_FAC_MENU                        = 0x0C20;
    public static final int KEYCODE_FAC_EPG                         = 3115;
    public static final int KEYCODE_FAC_PVR                         = 3114;
    public static final int KEYCODE_FAC_JIAOZHENG_1                 = 3113;
    public static final int KEYCODE_FAC_PINGCAN_1                   = 3118;
    public static final int KEYCODE_FAC_PINGCAN_2                   = 3119;
    public static final int KEYCODE_FAC_VERSION                     = 3122;
    public static final int KEYCODE_FAC_RESET                       = 3121;
    /**
     * KEYCODE_FAC_F_1 through KEYCODE_FAC_F_7 are offsets 10 to 16 from KEYCODE_FAC_JIAOZHENG_1.
     * With that base at 3113 they come to 3123 through 3129, and changing the base moves all seven
     * together.
     */
    public static final int KEYCODE_FAC_F_1                         = KEYCODE_FAC_JIAOZHENG_1 + 10;
    public static final int KEYCODE_FAC_F_2                         = KEYCODE_FAC_JIAOZHENG_1 + 11;
    public static final int KEYCODE_FAC_F_3                         = KEYCODE_FAC_JIAOZHENG_1 + 12;
    public static final int KEYCODE_FAC_F_4                         = KEYCODE_FAC_JIAOZHENG_1 + 13;
    public static final int KEYCODE_FAC_F_5                         = KEYCODE_FAC_JIAOZHENG_1 + 14;
    public static final int KEYCODE_FAC_F_6                         = KEYCODE_FAC_JIAOZHENG_1 + 15;
    public static final int KEYCODE_FAC_F_7                         = KEYCODE_FAC_JIAOZHENG_1 + 16;
    public static final int KEYCODE_VS_MOUSE_RIGHT                  = 5002; //鼠标右键
    public static final int KEYCODE_EASI_RECORDER                   = 5001; //Easi Recorder
    public static final int KEYCODE_RENVIVEX_POWER                     = 5000; //关机
    public static final int KEYCODE_SMODE                           = 2004;



    /**
     * No constructor or setter checks this against the constants above, so unknown codes pass
     * through unchanged.
     */
    private int keyCode;
    /**
     * By convention this holds CLICKED or LONG_CLICKED. The annotation is not enforced, so any
     * other int is stored as given.
     */
    @SDKKeyEventType
    private int keyEventType;


    /**
     * Both values are stored without validation. For example, new SDKKeyEvent(4303,
     * SDKKeyEventType.LONG_CLICKED) keeps 4303 and 1.
     */
    public SDKKeyEvent(int keyCode, @SDKKeyEventType int keyEventType) {
        this.keyCode = keyCode;
        this.keyEventType = keyEventType;
    }


    /**
     * No JSONField is set here, so fastjson uses the default property name keyCode for this value.
     */
    public int getKeyCode() {
        return keyCode;
    }

    /**
     * 获取键盘事件类型
     * 0 为单击事件
     * 1 为长按事件
     */
    @JSONField(name = "type")
    public int getKeyEventType() {
        return keyEventType;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * The setter carries the same JSONField name as the getter so that a "type" key read from JSON
     * lands in keyEventType. Renaming only one side would break the round trip between writing and
     * reading.
     */
    @JSONField(name = "type")
    public void setKeyEventType(@SDKKeyEventType int keyEventType) {
        this.keyEventType = keyEventType;
    }


    /**
     * CLASS retention keeps the annotation in the class file but makes it invisible to reflection
     * at runtime. CLICKED and LONG_CLICKED are implicitly public static final ints, written as
     * SDKKeyEventType.CLICKED at call sites.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface SDKKeyEventType {
        int CLICKED = 0;
        int LONG_CLICKED = 1;
    }
}
