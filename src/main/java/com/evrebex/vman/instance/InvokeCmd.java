/*
 * Defines the integer command codes that a client and a server exchange; as the class comment
 * says, both sides must use identical values. The codes are grouped into blocks, and every block
 * except the two volume codes has a START and an END constant bounding an inclusive range. Most
 * commands are START plus a small offset, so a command's block follows from comparing its value
 * with those bounds. The blocks do not overlap, although they are declared out of numeric order.
 * There are no methods and no mutable state: every member is a public static final int.
 */
package com.evrebex.vman.instance;

/**
 * 用于定义各个client与server通信的最小命令单位，
 * client 和 server 命令的“命令值”应保持一致。
 * */
public class InvokeCmd {

    /**
     * 属性相关命令 CMD_PROPERTY_START ~ CMD_PROPERTY_END
     * */
    public static final int CMD_PROPERTY_START = 0x800;

    /**
     * The property block spans 0x800 (2048) to 0x9ff (2559), and its commands use offsets 1 to 8,
     * so SET is 2049 and GET_GOOGLE is 2056. Each value is a compile-time constant, so javac
     * copies the number into every class that reads it. Code compiled against an old value keeps
     * that number until it is rebuilt.
     */
    public static final int CMD_PROPERTY_SET = CMD_PROPERTY_START + 1;
    public static final int CMD_PROPERTY_STR_GET = CMD_PROPERTY_START + 2;
    public static final int CMD_PROPERTY_STR_GET_DEF = CMD_PROPERTY_START + 3;
    public static final int CMD_PROPERTY_INT_GET = CMD_PROPERTY_START + 4;
    public static final int CMD_PROPERTY_LONG_GET = CMD_PROPERTY_START + 5;
    public static final int CMD_PROPERTY_BOOL_GET = CMD_PROPERTY_START + 6;
    public static final int CMD_PROPERTY_SET_GOOGLE = CMD_PROPERTY_START + 7;
    public static final int CMD_PROPERTY_GET_GOOGLE = CMD_PROPERTY_START + 8;


    /**
     * As an inclusive bound this gives the block 512 codes, 2048 through 2559. The source block
     * begins immediately after, at 0xA00 (2560).
     */
    public static final int CMD_PROPERTY_END = 0x9ff;

    /**
     * XBUG相关命令 CMD_XBUG_START ~ CMD_XBUG_END
     * */
    public static final int CMD_XBUG_START = 0x200;

    /**
     * The XBUG block covers 0x200 (512) to 0x3ff (1023) and declares no commands. Its END still
     * matters, because CMD_PROJECT_ID_START is computed from it, so moving this value shifts every
     * project-ID code.
     */
    public static final int CMD_XBUG_END = 0x3ff;

    /**
     * 项目ID相关命令 CMD_PROJECT_ID_START ~ CMD_PROJECT_ID_END
     * */
    public static final int CMD_PROJECT_ID_START = CMD_XBUG_END + 1;

    /**
     * CMD_PROJECT_ID_START is 0x3ff + 1 = 0x400 (1024), which makes SET_INDEX 1025 and GET_INDEX
     * 1026. Both are derived from CMD_XBUG_END, so editing that constant renumbers them on this
     * side only, and the peer's values would then differ unless they are changed to match.
     */
    public static final int CMD_PROJECT_ID_SET_INDEX = CMD_PROJECT_ID_START + 1;
    public static final int CMD_PROJECT_ID_GET_INDEX = CMD_PROJECT_ID_START + 2;

    /**
     * The project-ID block ends at 0x5ff (1535), which makes it 512 codes wide.
     * CMD_EASYTOUCH_START is in turn derived from this END.
     */
    public static final int CMD_PROJECT_ID_END = 0x5ff;

    /**
     * easyTouchControl相关命令 CMD_EASYTOUCH_START ~ CMD_EASYTOUCH_END
     * */
    public static final int CMD_EASYTOUCH_START = CMD_PROJECT_ID_END + 1;

    /**
     * CMD_EASYTOUCH_START is 0x5ff + 1 = 0x600 (1536), so this command is 1537. The chain from
     * XBUG_END to PROJECT_ID_START, and from PROJECT_ID_END to EASYTOUCH_START, keeps the blocks
     * from 0x200 upward adjacent by construction.
     */
    public static final int CMD_EASYTOUCH_GET_LOGINFO = CMD_EASYTOUCH_START +1;


    /**
     * The block ends at 0x7ff (2047), one below CMD_PROPERTY_START (0x800), so the easytouch and
     * property blocks touch without overlapping.
     */
    public static final int CMD_EASYTOUCH_END = 0x7ff;


    /**
     * 系统控制相关命令 CMD_SYSTEMCTRL_START ~ CMD_SYSTEM_CTRL_END
     * */
    public static final int CMD_SYSTEMCTRL_START = 0;

    /**
     * The system-control block starts at 0, the lowest code in the class, and no command uses
     * offset 0. GET and SET pairs follow no fixed order: GET_SELINUXMODE is 2 and SET_SELINUXMODE
     * is 1, yet the OTA pair has SET at 5 and GET at 6. So no single rule turns one code of a pair
     * into the other.
     */
    public static final int CMD_SYSTEMCTRL_GET_SELINUXMODE = CMD_SYSTEMCTRL_START + 2;
    public static final int CMD_SYSTEMCTRL_SET_SELINUXMODE = CMD_SYSTEMCTRL_START + 1;

    public static final int CMD_SYSTEMCTRL_GET_TEMP_THRESHOLD = CMD_SYSTEMCTRL_START + 4;
    public static final int CMD_SYSTEMCTRL_SET_TEMP_THRESHOLD = CMD_SYSTEMCTRL_START + 3;

    public static final int CMD_SYSTEMCTRL_SET_OTA_UPGRADE = CMD_SYSTEMCTRL_START + 5;
    public static final int CMD_SYSTEMCTRL_GET_OTA_UPGRADE = CMD_SYSTEMCTRL_START + 6;

    /**
     * In the factory-reset pair GET is 8 and SET is 7. Offsets are assigned one by one, so adding
     * a command means finding an offset no other constant in the block already holds.
     */
    public static final int CMD_SYSTEMCTRL_GET_FACTORY_RESET = CMD_SYSTEMCTRL_START + 8;
    public static final int CMD_SYSTEMCTRL_SET_FACTORY_RESET = CMD_SYSTEMCTRL_START + 7;

    public static final int CMD_SYSTEMCTRL_GET_SYSTEM_SETTING = CMD_SYSTEMCTRL_START + 9;
    /**
     * The offsets jump from 9 to 11 here because 10 is CMD_SYSTEMCTRL_REPLACE_LOGO, declared
     * further down. Looking only at nearby lines for the next free value would miss it.
     */
    public static final int CMD_SYSTEMCTRL_GET_CPUTEMPERATURE = CMD_SYSTEMCTRL_START + 11;
    public static final int CMD_SYSTEMCTRL_GET_POWERMOSE = CMD_SYSTEMCTRL_START + 12;
    public static final int CMD_SYSTEMCTRL_SET_POWERMOSE = CMD_SYSTEMCTRL_START + 13;
    public static final int CMD_SYSTEMCTRL_IS_CTSRUNNING = CMD_SYSTEMCTRL_START + 14;
    public static final int CMD_SYSTEMCTRL_SET_CTSRUNNING = CMD_SYSTEMCTRL_START + 15;
    public static final int CMD_SYSTEMCTRL_GET_SIGNAL_PLUGIN_WAKEUP = CMD_SYSTEMCTRL_START + 16;
    public static final int CMD_SYSTEMCTRL_SET_SIGNAL_PLUGIN_WAKEUP = CMD_SYSTEMCTRL_START + 17;
    public static final int CMD_SYSTEMCTRL_GET_MAC_ADDRESS = CMD_SYSTEMCTRL_START + 18;
    /**
     * READ_VENDOR_DATA is 19. The next number, 20, is REPLACE_ANIMATION below, and the block
     * continues up to 67 out of textual order.
     */
    public static final int CMD_SYSTEMCTRL_READ_VENDOR_DATA = CMD_SYSTEMCTRL_START + 19;


    /**
     * The three REPLACE constants sit together by name but not by value: 10, 20 and 25. Offset 25
     * falls between the TOUCH_PEN_NUM pair (23, 24) and the POWER_LIGHT pair (26, 27).
     */
    public static final int CMD_SYSTEMCTRL_REPLACE_LOGO = CMD_SYSTEMCTRL_START + 10;
    public static final int CMD_SYSTEMCTRL_REPLACE_ANIMATION = CMD_SYSTEMCTRL_START + 20;
    public static final int CMD_SYSTEMCTRL_REPLACE_VIDEO = CMD_SYSTEMCTRL_START + 25;

    /**
     * The ACTIVE_STATE pair puts GET at 21 and SET at 22, while the TOUCH_PEN_NUM pair just after
     * reverses this, with GET at 24 and SET at 23.
     */
    public static final int CMD_SYSTEMCTRL_GET_ACTIVE_STATE = CMD_SYSTEMCTRL_START + 21;
    public static final int CMD_SYSTEMCTRL_SET_ACTIVE_STATE = CMD_SYSTEMCTRL_START + 22;

    public static final int CMD_SYSTEMCTRL_GET_TOUCH_PEN_NUM_STATE = CMD_SYSTEMCTRL_START + 24;
    public static final int CMD_SYSTEMCTRL_SET_TOUCH_PEN_NUM_STATE = CMD_SYSTEMCTRL_START + 23;

    public static final int CMD_SYSTEMCTRL_GET_POWER_LIGHT_STATE = CMD_SYSTEMCTRL_START + 26;
    public static final int CMD_SYSTEMCTRL_SET_POWER_LIGHT_STATE = CMD_SYSTEMCTRL_START + 27;
    public static final int CMD_SYSTEMCTRL_GET_FW_ENV = CMD_SYSTEMCTRL_START + 28;
    public static final int CMD_SYSTEMCTRL_SET_FW_ENV = CMD_SYSTEMCTRL_START + 29;
    public static final int CMD_SYSTEMCTRL_CLEAR_FW_ENV = CMD_SYSTEMCTRL_START + 30;
    public static final int CMD_SYSTEMCTRL_GET_RTC_STATE = CMD_SYSTEMCTRL_START + 31;
    /**
     * Both PIR pairs put SET first: TYPE is SET 32 and GET 33, and SENSITIVITY is SET 34 and GET
     * 35.
     */
    public static final int CMD_SYSTEMCTRL_GET_PIR_TYPE = CMD_SYSTEMCTRL_START + 33;
    public static final int CMD_SYSTEMCTRL_SET_PIR_TYPE = CMD_SYSTEMCTRL_START + 32;
    public static final int CMD_SYSTEMCTRL_GET_PIR_SENSITIVITY = CMD_SYSTEMCTRL_START + 35;
    public static final int CMD_SYSTEMCTRL_SET_PIR_SENSITIVITY = CMD_SYSTEMCTRL_START + 34;
    public static final int CMD_SYSTEMCTRL_IS_HAS_MIC = CMD_SYSTEMCTRL_START + 36;
    public static final int CMD_SYSTEMCTRL_READ_EMMC_LIFE_TIME = CMD_SYSTEMCTRL_START + 37;
    public static final int CMD_SYSTEMCTRL_READ_PWM_FREQUENCY = CMD_SYSTEMCTRL_START + 38;
    public static final int CMD_SYSTEMCTRL_READ_PWM_DUTY_CYCLE = CMD_SYSTEMCTRL_START + 39;

    /**
     * The DEBUG_UART_SWITCH pair is split, with SET at 40 and GET at 48. The CPU frequency,
     * console and DO_DEVICE_RESET commands (41 to 47) lie between them. Because 48 is taken here,
     * SET_ALARM_TIME takes 49.
     */
    public static final int CMD_SYSTEMCTRL_SET_DEBUG_UART_SWITCH = CMD_SYSTEMCTRL_START + 40;
    public static final int CMD_SYSTEMCTRL_GET_DEBUG_UART_SWITCH = CMD_SYSTEMCTRL_START + 48;

    public static final int CMD_SYSTEMCTRL_GET_CUR_CPU_FREQ = CMD_SYSTEMCTRL_START + 41;
    public static final int CMD_SYSTEMCTRL_GET_MAX_CPU_FREQ = CMD_SYSTEMCTRL_START + 42;
    public static final int CMD_SYSTEMCTRL_GET_MIN_CPU_FREQ = CMD_SYSTEMCTRL_START + 43;
    public static final int CMD_SYSTEMCTRL_GET_CPU_TEMP_THRESHOLD = CMD_SYSTEMCTRL_START + 44;
    public static final int CMD_SYSTEMCTRL_GET_CONSOLE_ENABLE = CMD_SYSTEMCTRL_START + 45;
    public static final int CMD_SYSTEMCTRL_SET_CONSOLE_ENABLE = CMD_SYSTEMCTRL_START + 46;
    public static final int CMD_SYSTEMCTRL_DO_DEVICE_RESET = CMD_SYSTEMCTRL_START + 47;
    public static final int CMD_SYSTEMCTRL_SET_ALARM_TIME = CMD_SYSTEMCTRL_START + 49;

    /**
     * The IR_IN_PORT pair puts SET (50) before GET (51).
     */
    public static final int CMD_SYSTEMCTRL_GET_IR_IN_PORT = CMD_SYSTEMCTRL_START + 51;
    public static final int CMD_SYSTEMCTRL_SET_IR_IN_PORT = CMD_SYSTEMCTRL_START + 50;
    /**
     * SET_CTSRUNNING_STATE (52) is a different code from SET_CTSRUNNING (15) and IS_CTSRUNNING
     * (14) above. The names differ only by a suffix, so both sides must agree on which number each
     * action uses.
     */
    public static final int CMD_SYSTEMCTRL_SET_CTSRUNNING_STATE = CMD_SYSTEMCTRL_START + 52;
    public static final int CMD_SYSTEMCTRL_DO_DROP_CACHES = CMD_SYSTEMCTRL_START + 53;

    /**
     * RESET_LOGO is 54, while its counterpart REPLACE_LOGO is 10. RESET_ANIMATION takes 63 and is
     * declared last in the block.
     */
    public static final int CMD_SYSTEMCTRL_RESET_LOGO = CMD_SYSTEMCTRL_START + 54;
    public static final int CMD_SYSTEMCTRL_GET_CEC_WAKEUP = CMD_SYSTEMCTRL_START + 55;
    public static final int CMD_SYSTEMCTRL_SET_CEC_WAKEUP = CMD_SYSTEMCTRL_START + 56;
    public static final int CMD_SYSTEMCTRL_GET_DEVICE_AVB_STATE = CMD_SYSTEMCTRL_START + 57;
    public static final int CMD_SYSTEMCTRL_SET_DEVICE_AVB_STATE = CMD_SYSTEMCTRL_START + 58;
    public static final int CMD_SYSTEMCTRL_GET_USB_ADB_STATE = CMD_SYSTEMCTRL_START + 59;
    public static final int CMD_SYSTEMCTRL_SET_USB_ADB_STATE = CMD_SYSTEMCTRL_START + 60;
    public static final int CMD_SYSTEMCTRL_GET_USB_POWER = CMD_SYSTEMCTRL_START + 61;
    public static final int CMD_SYSTEMCTRL_SET_USB_POWER = CMD_SYSTEMCTRL_START + 62;
    /**
     * The LOGO_DISPLAY and WAKE_LOCK pairs put SET first (64 and 65, then 66 and 67). Offset 63,
     * between 62 and 64, is RESET_ANIMATION on the last line of the block.
     */
    public static final int CMD_SYSTEMCTRL_GET_LOGO_DISPLAY = CMD_SYSTEMCTRL_START + 65;
    public static final int CMD_SYSTEMCTRL_SET_LOGO_DISPLAY = CMD_SYSTEMCTRL_START + 64;
    public static final int CMD_SYSTEMCTRL_GET_WAKE_LOCK = CMD_SYSTEMCTRL_START + 67;
    public static final int CMD_SYSTEMCTRL_SET_WAKE_LOCK = CMD_SYSTEMCTRL_START + 66;
    public static final int CMD_SYSTEMCTRL_RESET_ANIMATION = CMD_SYSTEMCTRL_START + 63;

    /**
     * The block ends at 0x1ff (511). Offsets 1 through 67 are each used exactly once above, though
     * listed out of order, so 68 is the next free offset. The XBUG range begins right after, at
     * 0x200.
     */
    public static final int CMD_SYSTEM_CTRL_END = 0x1ff;

    /**
     * USB命令 CMD_RS232_CTRL_START ~ CMD_RS232_CTRL_END
     */
    public static final int CMD_RS232_CTRL_START = 0x1800;
    /**
     * The RS232 block spans 0x1800 (6144) to 0x18ff (6399), and its four commands are 6145 to
     * 6148.
     */
    public static final int CMD_RS232_CTRL_GET_FRONT_USB = CMD_RS232_CTRL_START + 1;
    public static final int CMD_RS232_CTRL_GET_SIDE_USB = CMD_RS232_CTRL_START + 2;
    public static final int CMD_RS232_CTRL_GET_ETH_MAC = CMD_RS232_CTRL_START + 3;
    public static final int CMD_RS232_CTRL_GET_AT_TEST_RESULT = CMD_RS232_CTRL_START + 4;
    public static final int CMD_RS232_CTRL_END = 0x18ff;

    /**
     * 音量命令
     * */
    public static final int CMD_VOLUME_GET_VOLUME=0x1401;
    /**
     * The two volume codes are literals rather than offsets from a START, and no START/END pair of
     * their own encloses them. Their values, 0x1401 (5121) and 0x1402 (5122), equal offsets 1 and
     * 2 of the audio range from CMD_AUDIO_START (0x1400) to CMD_AUDIO_END (0x14ff). The audio
     * constants below begin at offset 3, so none collides with them.
     */
    public static final int CMD_VOLUME_SET_VOLUME=0x1402;


     /**
     * xml互为通信命令 CMD_XML_COMMUNICATE_START ~ CMD_XML_COMMUNICATE_END
     */
    public static final int CMD_XML_COMMUNICATE_START = 0X1500;
    /**
     * The XML block starts at 0X1500 (5376), so the debounce commands are 5377 for SET and 5378
     * for GET. The uppercase X in the hex prefix means the same as a lowercase x in Java.
     */
    public static final int CMD_XML_COMMUNICATE_HOME_KEY_DEBOUNCE_SET_CNT = CMD_XML_COMMUNICATE_START + 1;
    public static final int CMD_XML_COMMUNICATE_HOME_KEY_DEBOUNCE_GET_CNT = CMD_XML_COMMUNICATE_START + 2;

    public static final int CMD_XML_COMMUNICATE_END = 0X15FF;

    /**
     * 屏幕相关命令 CMD_SCREEN_START ~ CMD_SCREEN_END
     */
    public static final int CMD_SCREEN_START = 0x1600;
    /**
     * The screen block spans 0x1600 (5632) to 0x16ff. SET_PATTERN is 5633, SET_HALF_SCREEN_MODE is
     * 5634 and its GET is 5635.
     */
    public static final int CMD_SCREEN_SET_PATTERN = CMD_SCREEN_START + 1;
    public static final int CMD_SCREEN_SET_HALF_SCREEN_MODE = CMD_SCREEN_START + 2;
    public static final int CMD_SCREEN_GET_HALF_SCREEN_MODE = CMD_SCREEN_START + 3;
    public static final int CMD_SCREEN_END = 0x16ff;

    /**
     * The PQ block spans 0X1A00 (6656) to 0x1aff (6911). Its commands use offsets 1 to 93, each
     * exactly once, in scattered order. The highest is CMD_SET_HDMI_COLOR_RANGE_SOURCE at 6749
     * (0x1A5D), so 94 is the next free offset.
     */
    public static final int CMD_PQ_CTRL_START = 0X1A00;
    public static final int CMD_PQ_GET_BRIGHTNESS = CMD_PQ_CTRL_START + 1;
    public static final int CMD_PQ_SET_BRIGHTNESS = CMD_PQ_CTRL_START + 2;
    public static final int CMD_PQ_GET_Contrast = CMD_PQ_CTRL_START + 3;
    public static final int CMD_PQ_SET_Contrast = CMD_PQ_CTRL_START + 4;
    public static final int CMD_PQ_GET_Saturation = CMD_PQ_CTRL_START + 5;
    public static final int CMD_PQ_SET_Saturation = CMD_PQ_CTRL_START + 6;
    public static final int CMD_PQ_GET_Hue = CMD_PQ_CTRL_START + 7;
    public static final int CMD_PQ_SET_Hue = CMD_PQ_CTRL_START + 8;
    public static final int CMD_PQ_GET_RGain = CMD_PQ_CTRL_START + 9;
    public static final int CMD_PQ_SET_RGain = CMD_PQ_CTRL_START + 10;
    public static final int CMD_PQ_GET_GGain = CMD_PQ_CTRL_START + 11;
    public static final int CMD_PQ_SET_GGain = CMD_PQ_CTRL_START + 12;
    public static final int CMD_PQ_GET_BGain = CMD_PQ_CTRL_START + 13;
    public static final int CMD_PQ_SET_BGain = CMD_PQ_CTRL_START + 14;
    /**
     * The four ENABLE getters sit far from their setters. SET_CscEnable is 15 but GET_CscEnable is
     * 63, and the same holds for Dci (16 and 64), Acm (17 and 65) and Pq (18 and 66). Do not
     * assume a GET sits next to its SET when choosing free offsets.
     */
    public static final int CMD_PQ_GET_CscEnable = CMD_PQ_CTRL_START + 63;
    public static final int CMD_PQ_SET_CscEnable = CMD_PQ_CTRL_START + 15;
    public static final int CMD_PQ_GET_DciEnable = CMD_PQ_CTRL_START + 64;
    public static final int CMD_PQ_SET_DciEnable = CMD_PQ_CTRL_START + 16;
    public static final int CMD_PQ_GET_AcmEnable = CMD_PQ_CTRL_START + 65;
    public static final int CMD_PQ_SET_AcmEnable = CMD_PQ_CTRL_START + 17;
    public static final int CMD_PQ_GET_PqEnable = CMD_PQ_CTRL_START + 66;
    public static final int CMD_PQ_SET_PqEnable = CMD_PQ_CTRL_START + 18;
    /**
     * SHARPNESS puts SET at 54 and GET at 55.
     */
    public static final int CMD_PQ_GET_SHARPNESS = CMD_PQ_CTRL_START + 55;
    public static final int CMD_PQ_SET_SHARPNESS = CMD_PQ_CTRL_START + 54;


    /**
     * These mode constants lack the PQ prefix but use its base, so they still fall inside 0x1A00
     * to 0x1aff. For example, SET_PIC_MODE is 6656 + 19 = 6675 and GET_PIC_MODE is 6676. Every
     * mode pair from PIC_MODE through PRESET 3DLUT puts SET on an odd offset and GET on the next
     * even one, ending at 37 and 38.
     */
    public static final int CMD_GET_PIC_MODE = CMD_PQ_CTRL_START + 20;
    public static final int CMD_SET_PIC_MODE = CMD_PQ_CTRL_START + 19;
    public static final int CMD_GET_COLORTEMP_MODE = CMD_PQ_CTRL_START + 22;
    public static final int CMD_SET_COLORTEMP_MODE = CMD_PQ_CTRL_START + 21;
    public static final int CMD_GET_ACM_MODE = CMD_PQ_CTRL_START + 24;
    public static final int CMD_SET_ACM_MODE = CMD_PQ_CTRL_START + 23;
    public static final int CMD_GET_DCI_MODE = CMD_PQ_CTRL_START + 26;
    public static final int CMD_SET_DCI_MODE = CMD_PQ_CTRL_START + 25;
    public static final int CMD_GET_GAMMA_MODE = CMD_PQ_CTRL_START + 28;
    public static final int CMD_SET_GAMMA_MODE = CMD_PQ_CTRL_START + 27;
    public static final int CMD_GET_3DLUT_MODE = CMD_PQ_CTRL_START + 30;
    public static final int CMD_SET_3DLUT_MODE = CMD_PQ_CTRL_START + 29;
    public static final int CMD_PRESET_GET_PIC_MODE = CMD_PQ_CTRL_START + 32;
    public static final int CMD_PRESET_SET_PIC_MODE = CMD_PQ_CTRL_START + 31;
    public static final int CMD_PRESET_GET_COLORTEMP_MODE = CMD_PQ_CTRL_START + 34;
    public static final int CMD_PRESET_SET_COLORTEMP_MODE = CMD_PQ_CTRL_START + 33;
    public static final int CMD_PRESET_GET_GAMMA_MODE = CMD_PQ_CTRL_START + 36;
    public static final int CMD_PRESET_SET_GAMMA_MODE = CMD_PQ_CTRL_START + 35;
    public static final int CMD_PRESET_GET_3DLUT_MODE = CMD_PQ_CTRL_START + 38;
    public static final int CMD_PRESET_SET_3DLUT_MODE = CMD_PQ_CTRL_START + 37;
    /**
     * RESET_WHITE_BALANCE takes 39 on its own, and this shifts the pattern. From DCR_ENABLE
     * through ASPECT_MODE, each pair puts SET on an even offset (40, 42, ... 60) and GET on the
     * odd offset after it.
     */
    public static final int CMD_RESET_WHITE_BALANCE = CMD_PQ_CTRL_START + 39;

    public static final int CMD_GET_DCR_ENABLE = CMD_PQ_CTRL_START + 41;
    public static final int CMD_SET_DCR_ENABLE = CMD_PQ_CTRL_START + 40;
    public static final int CMD_GET_DCR_MAX_BL = CMD_PQ_CTRL_START + 43;
    public static final int CMD_SET_DCR_MAX_BL = CMD_PQ_CTRL_START + 42;
    public static final int CMD_GET_DCR_MIN_BL = CMD_PQ_CTRL_START + 45;
    public static final int CMD_SET_DCR_MIN_BL = CMD_PQ_CTRL_START + 44;
    public static final int CMD_GET_DCR_STEP_TIME = CMD_PQ_CTRL_START + 47;
    public static final int CMD_SET_DCR_STEP_TIME = CMD_PQ_CTRL_START + 46;
    public static final int CMD_GET_DCR_STEP_VALUE = CMD_PQ_CTRL_START + 49;
    public static final int CMD_SET_DCR_STEP_VALUE = CMD_PQ_CTRL_START + 48;
    /**
     * RESET_3DLUT_DATA (51) and SET_AUTO_3DLUT_CONFIG (50) take consecutive offsets, but their
     * names do not form a GET/SET pair.
     */
    public static final int CMD_RESET_3DLUT_DATA = CMD_PQ_CTRL_START + 51;
    public static final int CMD_SET_AUTO_3DLUT_CONFIG = CMD_PQ_CTRL_START + 50;
    public static final int CMD_GET_HDMI_COLOR_RANGE = CMD_PQ_CTRL_START + 53;
    public static final int CMD_SET_HDMI_COLOR_RANGE = CMD_PQ_CTRL_START + 52;
    /**
     * This PANEL_DIVISION pair (SET 6714, GET 6715) uses different codes from
     * CMD_PANEL_SET_DIVISION and CMD_PANEL_GET_DIVISION in the panel block (0x2401 and 0x2402).
     * The names differ only in prefix.
     */
    public static final int CMD_GET_PANEL_DIVISION = CMD_PQ_CTRL_START + 59;
    public static final int CMD_SET_PANEL_DIVISION = CMD_PQ_CTRL_START + 58;
    public static final int CMD_GET_DBC_ENABLE = CMD_PQ_CTRL_START + 57;
    public static final int CMD_SET_DBC_ENABLE = CMD_PQ_CTRL_START + 56;
    public static final int CMD_GET_ASPECT_MODE = CMD_PQ_CTRL_START + 61;
    public static final int CMD_SET_ASPECT_MODE = CMD_PQ_CTRL_START + 60;
    /**
     * AIPQ_ENABLE is split: SET at 62 sits with the pairs above, and GET at 67 follows the four
     * ENABLE getters at 63 to 66.
     */
    public static final int CMD_GET_AIPQ_ENABLE = CMD_PQ_CTRL_START + 67;
    public static final int CMD_SET_AIPQ_ENABLE = CMD_PQ_CTRL_START + 62;

    /**
     * In this group HDR_LEVEL puts SET at 73 and GET at 74. ZOOM_X (76, 77), COLOR_CURVE (78, 79),
     * PICTURE_CURVE (80, 81) and COLORTEMP_VALUE (83, 84) all put GET first, so each pair has to
     * be read on its own.
     */
    public static final int CMD_GET_HDR_LEVEL = CMD_PQ_CTRL_START + 74;
    public static final int CMD_SET_HDR_LEVEL = CMD_PQ_CTRL_START + 73;
    public static final int CMD_GET_HDR_SIGNAL = CMD_PQ_CTRL_START + 75;
    public static final int CMD_SYNC_3DLUT_FILE = CMD_PQ_CTRL_START + 72;
    public static final int CMD_GET_PC_EDID_MODE = CMD_PQ_CTRL_START + 71;
    public static final int CMD_SET_PC_EDID_MODE = CMD_PQ_CTRL_START + 70;
    public static final int CMD_GET_COLOR_CURVE = CMD_PQ_CTRL_START + 78;
    public static final int CMD_SET_COLOR_CURVE = CMD_PQ_CTRL_START + 79;
    public static final int CMD_GET_PICTURE_CURVE = CMD_PQ_CTRL_START + 80;
    public static final int CMD_SET_PICTURE_CURVE = CMD_PQ_CTRL_START + 81;
    public static final int CMD_GET_ZOOM_X = CMD_PQ_CTRL_START + 76;
    public static final int CMD_SET_ZOOM_X = CMD_PQ_CTRL_START + 77;
    public static final int CMD_GET_COLORTEMP_VALUE = CMD_PQ_CTRL_START + 83;
    public static final int CMD_SET_COLORTEMP_VALUE = CMD_PQ_CTRL_START + 84;
    /**
     * GET_AVERAGE_BRIGHNESS (82) has no SET constant in this class. It fills the gap between
     * PICTURE_CURVE (81) and COLORTEMP_VALUE (83).
     */
    public static final int CMD_GET_AVERAGE_BRIGHNESS = CMD_PQ_CTRL_START + 82;
    public static final int CMD_GET_TEXT_PATTERN = CMD_PQ_CTRL_START + 85;
    public static final int CMD_SET_TEXT_PATTERN = CMD_PQ_CTRL_START + 86;
    public static final int CMD_GET_TEXT_PATTERN_ENABLE = CMD_PQ_CTRL_START + 87;
    public static final int CMD_SET_TEXT_PATTERN_ENABLE = CMD_PQ_CTRL_START + 88;
    public static final int CMD_SET_VIDEO_DISPLAYZONEENABLE = CMD_PQ_CTRL_START + 89;
    public static final int CMD_SET_VIDEO_DISPLAYZONE = CMD_PQ_CTRL_START + 90;
    /**
     * PRESET_SET_GAMMA_MODE_SAVE (91) is a different code from PRESET_SET_GAMMA_MODE (35).
     */
    public static final int CMD_PRESET_SET_GAMMA_MODE_SAVE = CMD_PQ_CTRL_START + 91;
    public static final int CMD_GET_HDMI_COLOR_RANGE_SOURCE = CMD_PQ_CTRL_START + 92;
    public static final int CMD_SET_HDMI_COLOR_RANGE_SOURCE = CMD_PQ_CTRL_START + 93;

    /**
     * The 3DLUT data-buffer pair, SET at 68 and GET at 69, fills the gap between AIPQ's GET at 67
     * and the PC_EDID pair that starts at 70.
     */
    public static final int CMD_GET_3DLUT_DATABUFF = CMD_PQ_CTRL_START + 69;
    public static final int CMD_SET_3DLUT_DATABUFF = CMD_PQ_CTRL_START + 68;


    public static final int CMD_PQ_CTRL_END = 0x1aff;

    /**
     * The source block spans 0xA00 (2560) to 0xaff (2815), right after the property block ends at
     * 0x9ff. Offsets 1 through 30 are each used once. PLUG_STATUE and SIGNAL_STATUE are listed in
     * reverse order, so SIGNAL_STATUE is 2566 and PLUG_STATUE is 2567.
     */
    public static final int CMD_SOURCE_START = 0xA00;

    public static final int CMD_SOURCE_GET_CHANNEL_LIST = CMD_SOURCE_START + 1;
    public static final int CMD_SOURCE_GET_INPUTSOURCE_MAP = CMD_SOURCE_START + 2;
    public static final int CMD_SOURCE_GET_CUR_INPUTSOURCE = CMD_SOURCE_START + 3;
    public static final int CMD_SOURCE_SET_CUR_INPUTSOURCE = CMD_SOURCE_START + 4;
    public static final int CMD_SOURCE_GET_STREAM_CONFIG = CMD_SOURCE_START + 5;
    public static final int CMD_SOURCE_GET_PLUG_STATUE = CMD_SOURCE_START + 7;
    public static final int CMD_SOURCE_GET_SIGNAL_STATUE = CMD_SOURCE_START + 6;

    public static final int CMD_SOURCE_GET_NOSIG_POWEROFF_EN = CMD_SOURCE_START + 8;
    public static final int CMD_SOURCE_SET_NOSIG_POWEROFF_EN = CMD_SOURCE_START + 9;
    public static final int CMD_SOURCE_GET_NOSIG_POWEROFF_COUNT = CMD_SOURCE_START + 10;
    public static final int CMD_SOURCE_SET_NOSIG_POWEROFF_COUNT = CMD_SOURCE_START + 11;
    public static final int CMD_SOURCE_IS_VENDOR_SOURCE_SER_READY = CMD_SOURCE_START + 12;
    public static final int CMD_SOURCE_SET_VENDOR_SOURCE_SER_READY = CMD_SOURCE_START + 13;
    public static final int CMD_SOURCE_GET_SIGNAL_MODE = CMD_SOURCE_START + 14;
    /**
     * FORCE_INPUTSOURCE puts GET at 15 and SET at 16, the same order as the CUR_INPUTSOURCE pair
     * above (GET 3, SET 4).
     */
    public static final int CMD_SOURCE_SET_FORCE_INPUTSOURCE = CMD_SOURCE_START + 16;
    public static final int CMD_SOURCE_GET_FORCE_INPUTSOURCE = CMD_SOURCE_START + 15;
    public static final int CMD_SOURCE_GET_SOURCE_NAME_LIST = CMD_SOURCE_START + 18;
    public static final int CMD_SOURCE_IS_BOOT_ANDROID_SOURCE = CMD_SOURCE_START + 17;
    public static final int CMD_SOURCE_IS_CUS_SOURCE_NAME_ENABLE = CMD_SOURCE_START + 19;
    public static final int CMD_SOURCE_SET_CUS_SOURCE_NAME_ENABLE = CMD_SOURCE_START + 20;
    /**
     * SET_CUS_SOURCE_NAME is 21 but GET_CUS_SOURCE_NAME is 23. Offset 22, between them, is
     * IS_SIGNAL_HDCP_ENCRYPTED.
     */
    public static final int CMD_SOURCE_SET_CUS_SOURCE_NAME = CMD_SOURCE_START + 21;
    public static final int CMD_SOURCE_GET_CUS_SOURCE_NAME = CMD_SOURCE_START + 23;
    public static final int CMD_SOURCE_IS_SIGNAL_HDCP_ENCRYPTED = CMD_SOURCE_START + 22;
    public static final int CMD_SOURCE_SAVE_SHUTDOWN_INPUTSOURCE = CMD_SOURCE_START + 24;
    public static final int CMD_SOURCE_GET_PIP_CUR_INPUTSOURCE = CMD_SOURCE_START + 25;
    public static final int CMD_SOURCE_GET_EDID_VERSION = CMD_SOURCE_START + 27;
    public static final int CMD_SOURCE_SET_EDID_VERSION = CMD_SOURCE_START + 26;

    /**
     * HFREQ (29) and VFREQ (30) are declared before GET_SIGNAL_STATUE_BY_SOURCE (28), which is a
     * different code from GET_SIGNAL_STATUE (6). Offset 30 is the highest used, so 31 is the next
     * free one.
     */
    public static final int CMD_SOURCE_GET_HFREQ = CMD_SOURCE_START + 29;
    public static final int CMD_SOURCE_GET_VFREQ = CMD_SOURCE_START + 30;
    public static final int CMD_SOURCE_GET_SIGNAL_STATUE_BY_SOURCE = CMD_SOURCE_START + 28;

    public static final int CMD_SOURCE_END = 0xaff;

    /**
     * The device block spans 0xB00 (2816) to 0xbff, and its three list commands are 2817, 2818 and
     * 2819.
     */
    public static final int CMD_DEVICE_START = 0xB00;
    public static final int CMD_DEVICE_GET_DEVICE_LIST = CMD_DEVICE_START + 1;
    public static final int CMD_DEVICE_GET_SECOND_DEVICE_LIST = CMD_DEVICE_START + 2;
    public static final int CMD_DEVICE_GET_THIRD_DEVICE_LIST = CMD_DEVICE_START + 3;

    public static final int CMD_DEVICE_END = 0xbff;

    /**
     * 网络相关命令 CMD_NETWORK_START ~ CMD_NETWORK_END
     */
    public static final int CMD_NETWORK_START = 0xC00;
    /**
     * The network block spans 0xC00 (3072) to 0xcff (3327). The WOL pair puts SET (3075) before
     * GET (3076), and so does ETHERNET_RATE (3079 and 3080).
     */
    public static final int CMD_NETWORK_SET_ETHERNET_ENABLE = CMD_NETWORK_START + 1;
    public static final int CMD_NETWORK_SET_ETHERNET_NAT_ENABLE = CMD_NETWORK_START + 2;
    public static final int CMD_NETWORK_WOL_SET_ENABLE = CMD_NETWORK_START + 3;
    public static final int CMD_NETWORK_WOL_GET_ENABLE = CMD_NETWORK_START + 4;
    public static final int CMD_NETWORK_GET_WIFI_ANT_RSSI = CMD_NETWORK_START + 5;
    public static final int CMD_NETWORK_GET_ETHERNET_IP = CMD_NETWORK_START + 6;
    public static final int CMD_NETWORK_SET_ETHERNET_RATE = CMD_NETWORK_START + 7;
    public static final int CMD_NETWORK_GET_ETHERNET_RATE = CMD_NETWORK_START + 8;
    public static final int CMD_NETWORK_END = 0xcff;

    /**
     * 固件升级相关命令 CMD_FW_UPGRADE_START ~ CMD_FW_UPGRADE_END
     */
    public static final int CMD_FW_UPGRADE_START = 0xE00;
    /**
     * The firmware-upgrade block spans 0xE00 (3584) to 0xeff, with commands 3585 through 3592 in
     * declaration order.
     */
    public static final int CMD_FW_UPGRADE_SET_UPGRADE = CMD_FW_UPGRADE_START + 1;
    public static final int CMD_FW_UPGRADE_GET_UPGRADE_STAT = CMD_FW_UPGRADE_START + 2;
    public static final int CMD_FW_UPGRADE_GET_MCU_BIN_NAME = CMD_FW_UPGRADE_START + 3;
    public static final int CMD_FW_UPGRADE_GET_MCU_NEED_UPGRADE_STAT = CMD_FW_UPGRADE_START + 4;
    public static final int CMD_FW_UPGRADE_CLR_MCU_NEED_UPGRADE_STAT = CMD_FW_UPGRADE_START + 5;
    public static final int CMD_FW_UPGRADE_GET_FW_VERSION = CMD_FW_UPGRADE_START + 6;
    public static final int CMD_FW_UPGRADE_GET_MCU_BIN_NAME_TYPE = CMD_FW_UPGRADE_START + 7;
    public static final int CMD_FW_UPGRADE_CAT_VERSION_FROM_TXT = CMD_FW_UPGRADE_START + 8;
    public static final int CMD_FW_UPGRADE_END = 0xeff;

    public static final int CMD_KEYBOARD_CTRL_START = 0xF00;
    /**
     * The keyboard block spans 0xF00 (3840) to 0xfff (4095). The by-name command is 3841 and the
     * by-id command is 3842. Its END sits just below CMD_EXTENDDISPLAY_CTRL_START at 0x1000.
     */
    public static final int CMD_KEYBOARD_CTRL_GET_KEYBOARD_BY_NAME = CMD_KEYBOARD_CTRL_START + 1;
    public static final int CMD_KEYBOARD_CTRL_GET_KEYBOARD_BY_ID = CMD_KEYBOARD_CTRL_START + 2;
    public static final int CMD_KEYBOARD_CTRL_END = 0xfff;

    /**
     * Serial控制相关命令 CMD_SERIAL_CTRL_START ~ CMD_SERIAL_CTRL_END
     */
    public static final int CMD_SERIAL_CTRL_START = 0x1100;

    /**
     * The serial block spans 0x1100 (4352) to 0x11ff, with commands 4353 to 4355.
     */
    public static final int CMD_SERIAL_CTRL_SET_SERIAL_SWITCH = CMD_SERIAL_CTRL_START + 1;
    public static final int CMD_SERIAL_CTRL_SEND_SERIAL_DATA = CMD_SERIAL_CTRL_START + 2;
    public static final int CMD_SERIAL_CTRL_SET_SERIALPARAM_TO_AUTOTEST = CMD_SERIAL_CTRL_START + 3;

    public static final int CMD_SERIAL_CTRL_END = 0x11ff;

    /**
     * 亮度控制命令
     */
    public static final int CMD_BACKLIGHT_START = 0x1300;

    /**
     * The backlight block spans 0x1300 (4864) to 0x13ff. GET_BRIGHTNESS is 4865 and SET_BRIGHTNESS
     * is 4866, which are different codes from CMD_PQ_GET_BRIGHTNESS (6657) and
     * CMD_PQ_SET_BRIGHTNESS (6658).
     */
    public static final int CMD_BACKLIGHT_GET_BRIGHTNESS = CMD_BACKLIGHT_START + 1;
    public static final int CMD_BACKLIGHT_SET_BRIGHTNESS = CMD_BACKLIGHT_START + 2;
    public static final int CMD_BACKLIGHT_SET_MAX_BRIGHTNESS = CMD_BACKLIGHT_START + 3;
    public static final int CMD_BACKLIGHT_GET_MAX_BRIGHTNESS = CMD_BACKLIGHT_START + 4;
    public static final int CMD_BACKLIGHT_GET_MIN_BRIGHTNESS = CMD_BACKLIGHT_START + 5;

    public static final int CMD_BACKLIGHT_END = 0x13ff;

    /**
     * Extend Display控制相关命令 CMD_EXTENDDISPLAY_CTRL_START ~ CMD_EXTENDDISPLAY_CTRL_END
     */
    public static final int CMD_EXTENDDISPLAY_CTRL_START = 0x1000;

    /**
     * The extend-display block spans 0x1000 (4096) to 0x10ff. Offsets 1 to 19 run in declaration
     * order, so SET_VEDIO_MUTE is 4096 + 19 = 4115.
     */
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_DISPLAY_STATUS = CMD_EXTENDDISPLAY_CTRL_START + 1;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_DISPLAY_STATUS = CMD_EXTENDDISPLAY_CTRL_START + 2;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_SUPORT_RESOLUTION_LIST = CMD_EXTENDDISPLAY_CTRL_START + 3;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_RESOLUTION = CMD_EXTENDDISPLAY_CTRL_START + 4;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_RESOLUTION = CMD_EXTENDDISPLAY_CTRL_START + 5;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_HDCP_STATUS = CMD_EXTENDDISPLAY_CTRL_START + 6;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_HDCP_STATUS = CMD_EXTENDDISPLAY_CTRL_START + 7;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_FORCE_DVI = CMD_EXTENDDISPLAY_CTRL_START + 8;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_FORCE_DVI = CMD_EXTENDDISPLAY_CTRL_START + 9;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_OVERSCAN_ENABLE = CMD_EXTENDDISPLAY_CTRL_START + 10;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_OVERSCAN_ENABLE = CMD_EXTENDDISPLAY_CTRL_START + 11;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_OVERSCAN = CMD_EXTENDDISPLAY_CTRL_START + 12;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_OVERSCAN = CMD_EXTENDDISPLAY_CTRL_START + 13;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_DISPLAYOFFSET = CMD_EXTENDDISPLAY_CTRL_START + 14;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_USER_RESOLUTION_LIST = CMD_EXTENDDISPLAY_CTRL_START + 15;
    public static final int CMD_EXTENDDISPLAY_CTRL_GET_HDMI_IN_OUT = CMD_EXTENDDISPLAY_CTRL_START + 16;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_HDMI_IN_OUT = CMD_EXTENDDISPLAY_CTRL_START + 17;
    public static final int CMD_EXTENDDISPLAY_CTRL_IS_VEDIO_MUTE = CMD_EXTENDDISPLAY_CTRL_START + 18;
    public static final int CMD_EXTENDDISPLAY_CTRL_SET_VEDIO_MUTE = CMD_EXTENDDISPLAY_CTRL_START + 19;


    public static final int CMD_EXTENDDISPLAY_CTRL_END = 0x10ff;

    public static final int CMD_VGA_ADJUST_START = 0x2500;

    /**
     * The VGA adjust block spans 0x2500 (9472) to 0x25ff. SET_DATA is 9473 and GET_DATA is 9474.
     */
    public static final int CMD_VGA_ADJUST_SET_DATA = CMD_VGA_ADJUST_START + 1;
    public static final int CMD_VGA_ADJUST_GET_DATA = CMD_VGA_ADJUST_START + 2;
    public static final int CMD_VGA_ADJUST_END = 0x25ff;

    /**
     * The panel block spans 0x2400 (9216) to 0x24ff and is declared after the VGA block even
     * though its values are lower. SET_DIVISION is 9217, GET_DIVISION 9218, SET_VBO_FREERUN 9219
     * and IS_VBO_FREERUN 9220.
     */
    public static final int CMD_PANEL_CTRL_START = 0x2400;
    public static final int CMD_PANEL_SET_DIVISION = CMD_PANEL_CTRL_START + 1;
    public static final int CMD_PANEL_GET_DIVISION = CMD_PANEL_CTRL_START + 2;
    public static final int CMD_PANEL_SET_VBO_FREERUN = CMD_PANEL_CTRL_START + 3;
    public static final int CMD_PANEL_IS_VBO_FREERUN = CMD_PANEL_CTRL_START + 4;
    public static final int CMD_PANEL_CTRL_END = 0x24ff;

    /**
     * The TXB block spans 0x2600 (9728) to 0x26ff, and its three send commands are 9729 to 9731.
     */
    public static final int CMD_TXB_CTRL_START = 0x2600;
    public static final int CMD_TXB_SEND_TXB_KEYCODE = CMD_TXB_CTRL_START + 1;
    public static final int CMD_TXB_SEND_TXB_MATERIAL = CMD_TXB_CTRL_START + 2;
    public static final int CMD_TXB_SEND_TXB_SIGNAL_AMPLITUDE = CMD_TXB_CTRL_START + 3;
    public static final int CMD_TXB_CTRL_END = 0x26ff;

    public static final int CMD_PMS_CTRL_START = 0x2700;
    /**
     * Unlike most blocks, the first PMS command equals START itself: GET_MONITOR_ID is 0x2700
     * (9984) and SET_MONITOR_ID is 9985. Here START names a usable command as well as a bound, and
     * the block's commands stop at offset 4 (9988).
     */
    public static final int CMD_PMSCTRL_GET_MONITOR_ID = CMD_PMS_CTRL_START;
    public static final int CMD_PMSCTRL_SET_MONITOR_ID = CMD_PMS_CTRL_START + 1;
    public static final int CMD_PMSCTRL_GET_STANDBY_MODE = CMD_PMS_CTRL_START + 2;
    public static final int CMD_PMSCTRL_SET_STANDBY_MODE = CMD_PMS_CTRL_START + 3;


    public static final int CMD_PMSCTRL_GET_WAKEUP_SRC = CMD_PMS_CTRL_START + 4;
    public static final int CMD_PMS_CTRL_END = 0x27ff;

    public static final int CMD_TYPECLANE_CTRL_START = 0X2800;
    /**
     * The Type-C lane block also uses START as a command: GET_LANEMODE is 0X2800 (10240) and
     * SET_LANEMODE is 10241. This is the highest block in the class, ending at 0X28ff (10495).
     */
    public static final int CMD_TYPEC_GET_LANEMODE = CMD_TYPECLANE_CTRL_START;
    public static final int CMD_TYPEC_SET_LANEMODE = CMD_TYPECLANE_CTRL_START + 1;
    public static final int CMD_TYPECLANE_CTRL_END = 0X28ff;

     /**
     * AV管理相关命令 CMD_AV_MANAGER_START ~ CMD_AV_MANAGER_END
     * */
    public static final int CMD_AV_MANAGER_START = 0x1200;

    /**
     * The AV manager block spans 0x1200 (4608) to 0x12ff (4863). Its offsets run from 1 to 0x37
     * (55), so the last command, GET_CAM_AUTO_BLACK_SCREEN, is 4608 + 55 = 4663 (0x1237).
     */
    public static final int CMD_AV_MANAGER_INIT = CMD_AV_MANAGER_START + 1;
    public static final int CMD_AV_MANAGER_RELEASE = CMD_AV_MANAGER_START + 2;
    public static final int CMD_AV_MANAGER_SEND_METADATA_PROC = CMD_AV_MANAGER_START + 3;
    public static final int CMD_AV_MANAGER_SET_DSP_VOL = CMD_AV_MANAGER_START + 4;
    public static final int CMD_AV_MANAGER_GET_DSP_VOL = CMD_AV_MANAGER_START + 5;
    public static final int CMD_AV_MANAGER_SET_DSP_MUTE = CMD_AV_MANAGER_START + 6;
    public static final int CMD_AV_MANAGER_GET_DSP_MUTE = CMD_AV_MANAGER_START + 7;
    public static final int CMD_AV_MANAGER_SET_DSP_BALANCED = CMD_AV_MANAGER_START + 8;
    public static final int CMD_AV_MANAGER_GET_DSP_BALANCED = CMD_AV_MANAGER_START + 9;
    /**
     * From here on the offsets are hex literals. 0xA is 10, so GET_DSP_PER_STAT is 4618, right
     * after GET_DSP_BALANCED at 9 (4617).
     */
    public static final int CMD_AV_MANAGER_GET_DSP_PER_STAT = CMD_AV_MANAGER_START + 0xA;
    public static final int CMD_AV_MANAGER_SET_DSP_SOUND_MODE = CMD_AV_MANAGER_START + 0xB;
    public static final int CMD_AV_MANAGER_GET_DSP_SOUND_MODE = CMD_AV_MANAGER_START + 0xC;
    public static final int CMD_AV_MANAGER_SET_DSP_TREBLE = CMD_AV_MANAGER_START + 0xD;
    public static final int CMD_AV_MANAGER_GET_DSP_TREBLE = CMD_AV_MANAGER_START + 0xE;
    public static final int CMD_AV_MANAGER_SET_DSP_BASS = CMD_AV_MANAGER_START + 0xF;
    public static final int CMD_AV_MANAGER_GET_DSP_BASS = CMD_AV_MANAGER_START + 0x10;
    public static final int CMD_AV_MANAGER_INIT_CODE_BOARD = CMD_AV_MANAGER_START + 0x11;
    public static final int CMD_AV_MANAGER_DEINIT_CODE_BOARD = CMD_AV_MANAGER_START + 0x12;
    public static final int CMD_AV_MANAGER_CONNECT_CODE_BOARD = CMD_AV_MANAGER_START + 0x13;
    public static final int CMD_AV_MANAGER_DISCONNECT_CODE_BOARD = CMD_AV_MANAGER_START + 0x14;
    public static final int CMD_AV_MANAGER_SET_OUTPUT_DEVICE = CMD_AV_MANAGER_START + 0x15;
    public static final int CMD_AV_MANAGER_GET_OUTPUT_DEVICE = CMD_AV_MANAGER_START + 0x16;
    public static final int CMD_AV_MANAGER_SET_POWER_DOWN = CMD_AV_MANAGER_START + 0x17;
    public static final int CMD_AV_MANAGER_SET_DSP_USB_ENABLE = CMD_AV_MANAGER_START + 0x18;
    public static final int CMD_AV_MANAGER_GET_DSP_USB_ENABLE = CMD_AV_MANAGER_START + 0x19;
    public static final int CMD_AV_MANAGER_SET_MIC_MUTE = CMD_AV_MANAGER_START + 0x1A;
    public static final int CMD_AV_MANAGER_GET_MIC_MUTE = CMD_AV_MANAGER_START + 0x1B;
    public static final int CMD_AV_MANAGER_SET_SPK_OUTPUT_MODE = CMD_AV_MANAGER_START + 0x1C;
    public static final int CMD_AV_MANAGER_GET_SPK_OUTPUT_MODE = CMD_AV_MANAGER_START + 0x1D;
    public static final int CMD_AV_MANAGER_SET_MIC_ALGORITHM = CMD_AV_MANAGER_START + 0x1E;
    public static final int CMD_AV_MANAGER_GET_MIC_ALGORITHM = CMD_AV_MANAGER_START + 0x1F;
    public static final int CMD_AV_MANAGER_SET_SN = CMD_AV_MANAGER_START + 0x20;
    public static final int CMD_AV_MANAGER_GET_SN = CMD_AV_MANAGER_START + 0x21;
    public static final int CMD_AV_MANAGER_SET_MIC_ALGORITHM_TYPE = CMD_AV_MANAGER_START + 0x22;
    public static final int CMD_AV_MANAGER_GET_MIC_ALGORITHM_TYPE = CMD_AV_MANAGER_START + 0x23;
    public static final int CMD_AV_MANAGER_SET_MIC_VOLUME = CMD_AV_MANAGER_START + 0x24;
    public static final int CMD_AV_MANAGER_GET_MIC_VOLUME = CMD_AV_MANAGER_START + 0x25;
    public static final int CMD_AV_MANAGER_IS_MIC_AVAILABLE = CMD_AV_MANAGER_START + 0x26;
    /**
     * USBSW_MODE reverses the SET-before-GET order of the pairs just above: GET is 0x27 (4647) and
     * SET is 0x28 (4648).
     */
    public static final int CMD_AV_MANAGER_SET_USBSW_MODE = CMD_AV_MANAGER_START + 0x28;
    public static final int CMD_AV_MANAGER_GET_USBSW_MODE = CMD_AV_MANAGER_START + 0x27;
    public static final int CMD_AV_MANAGER_ENABLE_MIC = CMD_AV_MANAGER_START + 0x29;
    public static final int CMD_AV_MANAGER_IS_MIC_ENABLED = CMD_AV_MANAGER_START + 0x2A;
    public static final int CMD_AV_MANAGER_DETECT_MIC = CMD_AV_MANAGER_START + 0x2B;
    public static final int CMD_AV_MANAGER_GETCAMERA_ISP_ENV = CMD_AV_MANAGER_START + 0x2C;
    public static final int CMD_AV_MANAGER_SET_CAMERA_AUTOTEST = CMD_AV_MANAGER_START + 0x2D;
    public static final int CMD_AV_MANAGER_GET_CAMERA_AUTOTEST_RET = CMD_AV_MANAGER_START + 0x2E;
    public static final int CMD_AV_MANAGER_GET_CAMERA_DOA_MODE = CMD_AV_MANAGER_START + 0x2F;
    public static final int CMD_AV_MANAGER_SET_CAMERA_DOA_MODE = CMD_AV_MANAGER_START + 0x30;
    public static final int CMD_AV_MANAGER_RESET_CAM_PARAMETERS = CMD_AV_MANAGER_START + 0x31;
    public static final int CMD_AV_MANAGER_GET_CAM_CUR_TEMPERATURE = CMD_AV_MANAGER_START + 0x32;
    public static final int CMD_AV_MANAGER_GET_MAX_LIMIT_TEMPERATURE = CMD_AV_MANAGER_START + 0x33;
    public static final int CMD_AV_MANAGER_GET_CAM_FUNCTION_LIST = CMD_AV_MANAGER_START + 0x34;
    public static final int CMD_AV_MANAGER_GET_CAM_SUPPORT_BLACK_SCREEN = CMD_AV_MANAGER_START + 0x35;
    public static final int CMD_AV_MANAGER_SET_CAM_AUTO_BLACK_SCREEN = CMD_AV_MANAGER_START + 0x36;
    public static final int CMD_AV_MANAGER_GET_CAM_AUTO_BLACK_SCREEN = CMD_AV_MANAGER_START + 0x37;

    public static final int CMD_AV_MANAGER_END = 0x12ff;

    /**
     * 故障检测相关命令 CMD_FAULT_DETECT_START ~ CMD_FAULT_DETECT_END
     * */
    public static final int CMD_FAULT_DETECT_START = 0x1900;

    /**
     * The fault-detect block spans 0x1900 (6400) to 0x19ff. Its two commands carry the
     * DEFAULT_DETECT prefix and are 6401 and 6402.
     */
    public static final int CMD_DEFAULT_DETECT_POWER = CMD_FAULT_DETECT_START + 1;
    public static final int CMD_DEFAULT_DETECT_GET_STATE = CMD_FAULT_DETECT_START + 2;


    public static final int CMD_FAULT_DETECT_END = 0x19ff;

    /**
     * 物理显示控制相关命令 CMD_PHYSICALDISPLAY_CTRL_START ~ CMD_PHYSICALDISPLAY_CTRL_END
     */
    public static final int CMD_PHYSICALDISPLAY_CTRL_START = 0x1F00;
    /**
     * The physical-display block spans 0x1F00 (7936) to 0x1fff, with five commands from 7937 to
     * 7941. They are different codes from the extend-display resolution commands in the 0x1000
     * block.
     */
    public static final int CMD_PHYSICALDISPLAY_CTRL_GET_SUPORT_RESOLUTION_LIST = CMD_PHYSICALDISPLAY_CTRL_START + 1;
    public static final int CMD_PHYSICALDISPLAY_CTRL_GET_RESOLUTION = CMD_PHYSICALDISPLAY_CTRL_START + 2;
    public static final int CMD_PHYSICALDISPLAY_CTRL_SET_RESOLUTION = CMD_PHYSICALDISPLAY_CTRL_START + 3;
    public static final int CMD_PHYSICALDISPLAY_CTRL_GET_OUTPUTSOURCE_MAP = CMD_PHYSICALDISPLAY_CTRL_START + 4;
    public static final int CMD_PHYSICALDISPLAY_CTRL_GET_DISPLAY_CONNECT_INFO = CMD_PHYSICALDISPLAY_CTRL_START + 5;
    public static final int CMD_PHYSICALDISPLAY_CTRL_END = 0x1fff;

    /**
     * 触摸相关命令 CMD_TOUCH_CTRL_START ~ CMD_TOUCH_CTRL_END
     */
    public static final int CMD_TOUCH_CTRL_START = 0x2000;
    /**
     * The touch block spans 0x2000 (8192) to 0x20ff. GET_PEN_NUM (8199) and SET_PEN_NUM (8200) are
     * different codes from the system-control TOUCH_PEN_NUM_STATE pair (23 and 24).
     */
    public static final int CMD_TOUCH_SET_MOUSE_FADE_STATE = CMD_TOUCH_CTRL_START + 1;
    public static final int CMD_TOUCH_GET_MOUSE_FADE_STATE = CMD_TOUCH_CTRL_START + 2;
    public static final int CMD_TOUCH_SET_MOUSE_FADE_BLACKLIST = CMD_TOUCH_CTRL_START + 3;
    public static final int CMD_TOUCH_GET_MOUSE_FADE_BLACKLIST = CMD_TOUCH_CTRL_START + 4;
    public static final int CMD_TOUCH_ADD_MOUSE_FADE_BLACKLIST = CMD_TOUCH_CTRL_START + 5;
    public static final int CMD_TOUCH_DELETE_MOUSE_FADE_BLACKLIST = CMD_TOUCH_CTRL_START + 6;
    public static final int CMD_TOUCH_GET_PEN_NUM = CMD_TOUCH_CTRL_START + 7;
    public static final int CMD_TOUCH_SET_PEN_NUM = CMD_TOUCH_CTRL_START + 8;
    public static final int CMD_TOUCH_GET_PEN_TYPE = CMD_TOUCH_CTRL_START + 9;
    public static final int CMD_TOUCH_SET_PEN_TYPE = CMD_TOUCH_CTRL_START + 10;
    public static final int CMD_TOUCH_CTRL_END = 0x20ff;

    /**
     * TEA 测试相关命令 CMD_TEA_DSP_CTRL_START ~ CMD_TEA_DSP_CTRL_END
     * */
    public static final int CMD_TEA_DSP_CTRL_START = 0x2100;

    /**
     * The TEA DSP block spans 0x2100 (8448) to 0x21ff. SET_MIC_ALGORITHM here is 8449, a different
     * code from CMD_AV_MANAGER_SET_MIC_ALGORITHM (0x121E, 4638).
     */
    public static final int CMD_TEA_DSP_SET_MIC_ALGORITHM = CMD_TEA_DSP_CTRL_START + 1;
    public static final int CMD_TEA_DSP_GET_DEVICE_STATUS = CMD_TEA_DSP_CTRL_START + 2;


    public static final int CMD_TEA_DSP_CTRL_END = 0x21ff;

    /**
     * MMC块设备相关命令 CMD_MMCBLK_CTRL_START ~ CMD_MMCBLK_CTRL_END
     */
    public static final int CMD_MMCBLK_CTRL_START = 0x2200;
    /**
     * The MMC block-device range spans 0x2200 (8704) to 0x22ff. CID is 8705 and SERIAL is 8706.
     */
    public static final int CMD_MMCBLK_CTRL_CID = CMD_MMCBLK_CTRL_START + 1;
    public static final int CMD_MMCBLK_CTRL_SERIAL = CMD_MMCBLK_CTRL_START + 2;
    public static final int CMD_MMCBLK_CTRL_END = 0x22ff;

    /**
     * 蓝牙控制命令
     */
    public static final int CMD_BLUETOOTH_START = 0x1700;

    /**
     * The Bluetooth block spans 0x1700 (5888) to 0x17ff. GET_BLE_WAKEUP is 5889 and SET_BLE_WAKEUP
     * is 5890.
     */
    public static final int CMD_BLUETOOTH_GET_BLE_WAKEUP = CMD_BLUETOOTH_START + 1;
    public static final int CMD_BLUETOOTH_SET_BLE_WAKEUP = CMD_BLUETOOTH_START + 2;

    public static final int CMD_BLUETOOTH_END = 0x17ff;

    /**
     * Camera控制命令
     */
    public static final int CMD_CAMERA_CTRL_START = 0x1C00;

    /**
     * The camera block spans 0x1C00 (7168) to 0x1Cff, with commands 7169 to 7172. Mixed-case hex
     * such as 0x1Cff has the same value as 0x1cff.
     */
    public static final int CMD_CAMERA_GET_ENABLE = CMD_CAMERA_CTRL_START + 1;
    public static final int CMD_CAMERA_SET_ENABLE = CMD_CAMERA_CTRL_START + 2;
    public static final int CMD_CAMERA_GET_DEVICENAME = CMD_CAMERA_CTRL_START + 3;
    public static final int CMD_CAMERA_GET_DEVICE_INFO = CMD_CAMERA_CTRL_START + 4;

    public static final int CMD_CAMERA_CTRL_END = 0x1Cff;

    /**
     * RGBLed控制命令
     */
    public static final int CMD_RGBLED_CTRL_START = 0x1D00;

    /**
     * The RGB LED block spans 0x1D00 (7424) to 0x1Dff. It has one GET, GET_POWER_LED_ENABLE_STATE
     * at offset 9 (7433), which matches by name SET_POWER_LED_ENABLE_STATE at offset 5 (7429).
     */
    public static final int CMD_RGBLED_SET_POWER_STATE = CMD_RGBLED_CTRL_START + 1;
    public static final int CMD_RGBLED_SET_IR_INPUT_STATE = CMD_RGBLED_CTRL_START + 2;
    public static final int CMD_RGBLED_SET_BLUETOOTH_STATE = CMD_RGBLED_CTRL_START + 3;
    public static final int CMD_RGBLED_SET_MICROPHONE_STATE = CMD_RGBLED_CTRL_START + 4;
    public static final int CMD_RGBLED_SET_POWER_LED_ENABLE_STATE = CMD_RGBLED_CTRL_START + 5;
    public static final int CMD_RGBLED_SET_OTA_STATE = CMD_RGBLED_CTRL_START + 6;
    public static final int CMD_RGBLED_SET_DIAGNOSIS_STATE = CMD_RGBLED_CTRL_START + 7;
    public static final int CMD_RGBLED_SET_POWER_STANDBY_STATE = CMD_RGBLED_CTRL_START + 8;
    public static final int CMD_RGBLED_GET_POWER_LED_ENABLE_STATE = CMD_RGBLED_CTRL_START + 9;
    public static final int CMD_RGBLED_SET_LED_ON = CMD_RGBLED_CTRL_START + 10;
    public static final int CMD_RGBLED_SET_LED_OFF = CMD_RGBLED_CTRL_START + 11;

    public static final int CMD_RGBLED_CTRL_END = 0x1Dff;

    /**
     * UVC_GADGET_SELECT is the literal 0x1e05, which equals CMD_PTZ_CTRL_START + 5 and so lies
     * inside the PTZ block declared next. The PTZ offsets skip 5 (GO_POSITION is 4 and
     * SET_MAIN_COVER_STATE is 6), so the two do not collide. Changing this literal or the PTZ base
     * without the other could make them clash.
     */
    public static final int CMD_UVC_GADGET_SELECT = 0x1e05;

    public static final int CMD_PTZ_CTRL_START = 0x1e00;

    /**
     * The PTZ block spans 0x1e00 (7680) to 0x1eff, from MANUAL_MOVE at 7681 to GET_SUB_COVER_STATE
     * at 7689.
     */
    public static final int CMD_PTZ_MANUAL_MOVE= CMD_PTZ_CTRL_START+ 1;
    public static final int CMD_PTZ_MANUAL_ZOOM = CMD_PTZ_CTRL_START +2;
    public static final int CMD_PTZ_SET_POSITION = CMD_PTZ_CTRL_START +3;
    public static final int CMD_PTZ_GO_POSITION = CMD_PTZ_CTRL_START +4;
    public static final int CMD_PTZ_SET_MAIN_COVER_STATE = CMD_PTZ_CTRL_START +6;
    public static final int CMD_PTZ_GET_MAIN_COVER_STATE = CMD_PTZ_CTRL_START +7;
    public static final int CMD_PTZ_SET_SUB_COVER_STATE = CMD_PTZ_CTRL_START +8;
    public static final int CMD_PTZ_GET_SUB_COVER_STATE = CMD_PTZ_CTRL_START +9;
    public static final int CMD_PTZ_CTRL_END = 0x1eff;



    public static final int CMD_EPTZ_CTRL_START = 0x1b00;

    /**
     * The EPTZ block spans 0x1b00 (6912) to 0x1bff, directly above the PQ block's END at 0x1aff.
     * ENABLE puts GET at 1 and SET at 2, and MODE and SOUND_SCREEN also put GET first (3 and 4, 6
     * and 7).
     */
    public static final int CMD_EPTZ_GET_ENABLE= CMD_EPTZ_CTRL_START+ 1;
    public static final int CMD_EPTZ_SET_ENABLE = CMD_EPTZ_CTRL_START +2;
    public static final int CMD_EPTZ_SET_MODE = CMD_EPTZ_CTRL_START +4;
    public static final int CMD_EPTZ_GET_MODE = CMD_EPTZ_CTRL_START +3;
    public static final int CMD_EPTZ_RESET = CMD_EPTZ_CTRL_START +5;
    public static final int CMD_EPTZ_SET_SOUND_SCREEN = CMD_EPTZ_CTRL_START +7;
    public static final int CMD_EPTZ_GET_SOUND_SCREEN = CMD_EPTZ_CTRL_START +6;
    public static final int CMD_EPTZ_MANUAL_MOVE = CMD_EPTZ_CTRL_START +8;
    public static final int CMD_EPTZ_MANUAL_ZOOM = CMD_EPTZ_CTRL_START +9;
    public static final int CMD_EPTZ_GET_CAMERA_INFO = CMD_EPTZ_CTRL_START +10;
    public static final int CMD_EPTZ_GET_ENERGY_COLLECTION = CMD_EPTZ_CTRL_START +11;
    public static final int CMD_EPTZ_GET_MANUAL_ZOOM = CMD_EPTZ_CTRL_START +12;

    public static final int CMD_EPTZ_CTRL_END = 0x1bff;

    public static final int CMD_ANION_CTRL_START = 0x2300;

    /**
     * The anion block spans 0x2300 (8960) to 0x23ff. SET_ANION_STATUS is 8961 and GET_ANION_STATUS
     * is 8962.
     */
    public static final int CMD_ANION_SET_ANION_STATUS= CMD_ANION_CTRL_START+ 1;
    public static final int CMD_ANION_GET_ANION_STATUS = CMD_ANION_CTRL_START +2;

    public static final int CMD_ANION_CTRL_END = 0x23ff;

    public static final int CMD_AT_CFG_CTRL_START = 0x0d00;

    /**
     * The AT_CFG block spans 0x0d00 (3328) to 0x0dff (3583), between the network block, which ends
     * at 0xcff, and the firmware-upgrade block, which starts at 0xE00. The leading zero in 0x0d00
     * is only formatting.
     */
    public static final int CMD_AT_CFG_CTRL_SET_INTEGER = CMD_AT_CFG_CTRL_START+ 1;
    public static final int CMD_AT_CFG_CTRL_GET_INTEGER = CMD_AT_CFG_CTRL_START +2;
    public static final int CMD_AT_CFG_CTRL_SET_INTEGER_ARRAY = CMD_AT_CFG_CTRL_START +3;
    public static final int CMD_AT_CFG_CTRL_GET_INTEGER_ARRAY = CMD_AT_CFG_CTRL_START +4;

    public static final int CMD_AT_CFG_CTRL_SET_DATABUFF = CMD_AT_CFG_CTRL_START +5;
    public static final int CMD_AT_CFG_CTRL_GET_DATABUFF = CMD_AT_CFG_CTRL_START +6;
    public static final int CMD_AT_CFG_CTRL_SET_STRING = CMD_AT_CFG_CTRL_START +7;
    public static final int CMD_AT_CFG_CTRL_GET_STRING = CMD_AT_CFG_CTRL_START +8;
    public static final int CMD_AT_CFG_CTRL_IS_AVAILABLE = CMD_AT_CFG_CTRL_START +9;
    public static final int CMD_AT_CFG_CTRL_RESET_TO_DEF = CMD_AT_CFG_CTRL_START +10;
    public static final int CMD_AT_CFG_CTRL_RESET_PUBLIC = CMD_AT_CFG_CTRL_START +11;
    public static final int CMD_AT_CFG_CTRL_RESET_FACTORY = CMD_AT_CFG_CTRL_START +12;
    public static final int CMD_AT_CFG_CTRL_ERASE_ALL = CMD_AT_CFG_CTRL_START +13;

    public static final int CMD_AT_CFG_CTRL_SET_MAC = CMD_AT_CFG_CTRL_START +14;
    public static final int CMD_AT_CFG_CTRL_GET_MAC = CMD_AT_CFG_CTRL_START +15;
    public static final int CMD_AT_CFG_CTRL_RESET_MAC = CMD_AT_CFG_CTRL_START +16;
    public static final int CMD_AT_CFG_CTRL_SET_USB_PHY_MAC = CMD_AT_CFG_CTRL_START +17;
    public static final int CMD_AT_CFG_CTRL_GET_USB_COUNT = CMD_AT_CFG_CTRL_START +18;
    public static final int CMD_AT_CFG_CTRL_GET_DEVICE_VOLTAGE = CMD_AT_CFG_CTRL_START +19;
    public static final int CMD_AT_CFG_CTRL_GET_DEVICE_CHANNEL = CMD_AT_CFG_CTRL_START +20;
    public static final int CMD_AT_CFG_CTRL_SET_DEVICE_CHANNEL = CMD_AT_CFG_CTRL_START +21;

    public static final int CMD_AT_CFG_CTRL_GET_AVAILABLE_BURN_MAC_COUNT = CMD_AT_CFG_CTRL_START +22;
    public static final int CMD_AT_CFG_CTRL_GET_DATABUFF_BY_LENGTH = CMD_AT_CFG_CTRL_START +23;
    public static final int CMD_AT_CFG_CTRL_SET_MAC_BURNING_MODE = CMD_AT_CFG_CTRL_START +24;
    public static final int CMD_AT_CFG_CTRL_GET_MAC_BY_FUNC_TYPE = CMD_AT_CFG_CTRL_START +25;
    public static final int CMD_AT_CFG_CTRL_SET_MAC_BY_FUNC_TYPE = CMD_AT_CFG_CTRL_START +26;
    public static final int CMD_AT_CFG_CTRL_READ_WVKEYBOX = CMD_AT_CFG_CTRL_START +27;
    public static final int CMD_AT_CFG_CTRL_INSTALL_WVKEYBOX = CMD_AT_CFG_CTRL_START +28;
    public static final int CMD_AT_CFG_CTRL_DELETE_KEYBOX = CMD_AT_CFG_CTRL_START +29;
    public static final int CMD_AT_CFG_CTRL_READ_ATTESTATIONKEY = CMD_AT_CFG_CTRL_START +30;
    public static final int CMD_AT_CFG_CTRL_INSTALL_ATTESTATIONKEY = CMD_AT_CFG_CTRL_START +31;
    public static final int CMD_AT_CFG_CTRL_DELETE_ATTESTATIONKEY = CMD_AT_CFG_CTRL_START +32;
    public static final int CMD_AT_CFG_CTRL_GET_SYSTEM_MAC_SUPPORT_LIST = CMD_AT_CFG_CTRL_START +33;
    /**
     * WIFI_POWER_VALUE puts GET at 34 (3362) and SET at 35 (3363), and REGION_TYPE below also puts
     * GET first, at 36 and 37. Offsets 1 through 37 are each used once, so 38 is the next free
     * value.
     */
    public static final int CMD_AT_CFG_CTRL_SET_WIFI_POWER_VALUE = CMD_AT_CFG_CTRL_START +35;
    public static final int CMD_AT_CFG_CTRL_GET_WIFI_POWER_VALUE = CMD_AT_CFG_CTRL_START +34;
    public static final int CMD_AT_CFG_CTRL_GET_REGION_TYPE = CMD_AT_CFG_CTRL_START +36;
    public static final int CMD_AT_CFG_CTRL_SET_REGION_TYPE = CMD_AT_CFG_CTRL_START +37;
    public static final int CMD_AT_CFG_CTRL_END = 0x0dff;




    public static final int CMD_AUDIO_START = 0X1400;

     /**
      * The audio block spans 0X1400 (5120) to 0X14ff (5375). Its constants start at offset 3,
      * because offsets 1 and 2 equal the two volume literals declared earlier. No constant here
      * takes offsets 30 to 32, which fall between echo-cancel GET (29) and IS_LINEOUT_FIX_OUTPUT
      * (33).
      */
     public static final int CMD_AUDIO_PLAY_VIDEO_BY_FORCE_OUTPUT_DEVICE=CMD_AUDIO_START+7;
     public static final int CMD_AUDIO_SET_I2C_SWITCH_MODE=CMD_AUDIO_START+9;
     public static final int CMD_AUDIO_GET_I2C_SWITCH_MODE=CMD_AUDIO_START+8;
     public static final int CMD_AUDIO_SET_FORCE_OUTPUT_DEVICE=CMD_AUDIO_START+6;
     public static final int CMD_AUDIO_GET_FORCE_OUTPUT_DEVICE=CMD_AUDIO_START+5;

     /**
      * Most audio pairs put GET on the lower offset: EQ_MODE is GET 3 and SET 4, and BALANCE is
      * GET 15 and SET 16. Echo cancel (SET 28, GET 29) and AUDIO_DELAY (SET 35, GET 36) put SET
      * first.
      */
     public static final int CMD_AUDIO_SET_EQ_MODE=CMD_AUDIO_START+4;
     public static final int CMD_AUDIO_GET_EQ_MODE=CMD_AUDIO_START+3;

     public static final int CMD_AUDIO_SET_AMP_MUTE=CMD_AUDIO_START+11;
     public static final int CMD_AUDIO_GET_AMP_MUTE=CMD_AUDIO_START+10;
     public static final int CMD_AUDIO_ENABLE_DRC=CMD_AUDIO_START+13;
     public static final int CMD_AUDIO_IS_DRC_ENABLE=CMD_AUDIO_START+12;
     public static final int CMD_AUDIO_IS_EXIST_OTG_CRAD=CMD_AUDIO_START+14;
     public static final int CMD_AUDIO_SET_BALANCE=CMD_AUDIO_START+16;
     public static final int CMD_AUDIO_GET_BALANCE=CMD_AUDIO_START+15;
     public static final int CMD_AUDIO_SET_TREBLE=CMD_AUDIO_START+18;
     public static final int CMD_AUDIO_GET_TREBLE=CMD_AUDIO_START+17;
     public static final int CMD_AUDIO_SET_BASS=CMD_AUDIO_START+20;
     public static final int CMD_AUDIO_GET_BASS=CMD_AUDIO_START+19;
     public static final int CMD_AUDIO_SET_AUDIOOUT_MODE=CMD_AUDIO_START+22;
     public static final int CMD_AUDIO_GET_AUDIOOUT_MODE=CMD_AUDIO_START+21;
     public static final int CMD_AUDIO_SET_SOUND_MOED=CMD_AUDIO_START+24;
     public static final int CMD_AUDIO_GET_SOUND_MOED=CMD_AUDIO_START+23;
     public static final int CMD_AUDIO_IS_LINEIN_AUTO_SWITCH=CMD_AUDIO_START+25;
     public static final int CMD_AUDIO_GET_HEADPHONE_MUTE=CMD_AUDIO_START+26;
     public static final int CMD_AUDIO_SET_HEADPHONE_MUTE=CMD_AUDIO_START+27;
     /**
      * The echo-cancel pair lacks the AUDIO prefix but is built on CMD_AUDIO_START, so SET is 5148
      * and GET is 5149.
      */
     public static final int CMD_SET_AUTOMATIC_ECHO_CANCEL=CMD_AUDIO_START+28;
     public static final int CMD_GET_AUTOMATIC_ECHO_CANCEL=CMD_AUDIO_START+29;
     public static final int CMD_AUDIO_IS_LINEOUT_FIX_OUTPUT=CMD_AUDIO_START+33;
     public static final int CMD_AUDIO_SET_LINEOUT_FIX_OUTPUT=CMD_AUDIO_START+34;
     public static final int CMD_AUDIO_SET_AUDIO_DELAY=CMD_AUDIO_START+35;
     public static final int CMD_AUDIO_GET_AUDIO_DELAY=CMD_AUDIO_START+36;


    /**
     * The block ends at 0X14ff (5375), one below CMD_XML_COMMUNICATE_START (0X1500), so the audio
     * and XML blocks are adjacent.
     */
    public static final int CMD_AUDIO_END = 0X14ff;


}
