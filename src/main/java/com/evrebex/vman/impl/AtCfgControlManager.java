/*
 * Singleton that maps configuration-store and device operations onto VmanMiddleWare commands, each
 * picked by a fixed integer code. The IDX_ string constants are the keys that callers pass as the
 * index argument. Scalar calls go through excuteCommandSet_int, _Str or _bool. Array calls build a
 * Parcel whose first int is the command code, followed by the arguments in a fixed order, and read
 * a reply that starts with a status int where -1 means failure. Most boolean wrappers over the int
 * path treat every result other than -1 as success.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;
import android.text.TextUtils;

import com.evrebex.vman.AtCfgControl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumRegionType;
import com.evrebex.vman.utils.CLog;

public class AtCfgControlManager extends AtCfgControl {

    public static final String TAG = "Vendor@AtCfgControlManager";

    // 通用设置
    public static final String IDX_CUS_SN  = "IDX_CUS_SN";       // 存放客户SN号
    public static final String IDX_CUS_SN2 = "IDX_CUS_SN2";       // 存放客户SN号2
    public static final String IDX_CUS_SN3 = "IDX_CUS_SN3";       // 存放客户SN号3
    public static final String IDX_CUS_SN4 = "IDX_CUS_SN4";      // 存放客户SN号4
    public static final String IDX_CUS_SN5 = "IDX_CUS_SN5";      // 存放客户SN号5
    public static final String IDX_CUS_PROJECT_ID = "IDX_CUS_PROJECT_ID";  // 存放项目ID号
    public static final String IDX_CUS_PROJECT_NAME = "IDX_CUS_PROJECT_NAME"; // 存放项目名称
    public static final String IDX_BT_MAC = "IDX_BT_MAC";      // 存放蓝牙设备MAC地址
    public static final String IDX_EN_WOL_WAKEUP = "IDX_EN_WOL_WAKEUP";    // WOL唤醒是否使能，0为不使能，1为使能
    public static final String IDX_EN_BLE_WAKEUP = "IDX_EN_BLE_WAKEUP";    // Bluetooth唤醒是否使能，0为不使能，1为使能
    public static final String IDX_EN_RTC_WAKEUP = "IDX_EN_RTC_WAKEUP";    // RTC唤醒是否使能，0为不使能，1为使能
    public static final String IDX_BOARD_SN = "IDX_BOARD_SN";     // 存放主板SN号，由特定工具从客户SN中生成
    public static final String IDX_MACHINE_SN ="IDX_MACHINE_SN";
    public static final String IDX_CUS_WINDVIE_ID = "IDX_CUS_WINDVIE_ID";  // 存放window key ID的字符串
    public static final String IDX_CUS_WINDVIE_NAME = "IDX_CUS_WINDVIE_NAME"; // 存放window key上传的名称
    public static final String IDX_WIDEVINE_KEY_ID = "IDX_WIDEVINE_KEY_ID";  // 存放widevine key ID的Base64编码字符串
    public static final String IDX_WIDEVINE_KEY = "IDX_WIDEVINE_KEY";     // 存放widevine key的Base64编码字符串
    public static final String IDX_ATTESTATION_KEY_ID = "IDX_ATTESTATION_KEY_ID";  // 存放attestation key ID的Base64编码字符串
    public static final String IDX_ATTESTATION_KEY = "IDX_ATTESTATION_KEY";     // 存放attestation key的Base64编码字符串
    public static final String IDX_ETH0_MAC = "IDX_ETH0_MAC";     // 按照NDS规范的eth0 MAC地址存储，使用16进制ASCII码格式进行存储
    public static final String IDX_ETH1_MAC = "IDX_ETH1_MAC";     //  按照NDS规范的eth1 MAC地址存储，使用16进制ASCII码格式进行存储
    public static final String IDX_WIFI_MAC = "IDX_WIFI_MAC";      // 存放WIFI设备MAC地址
    public static final String IDX_AT_START_CHECK = "IDX_AT_START_CHECK";   // 自动开关机检测标记
    public static final String IDX_AT_RESULT = "IDX_AT_RESULT"	;        // AT自检结果标记
    public static final String IDX_DIANXIN_CTEI = "IDX_DIANXIN_CTEI";      // 存放电信CTEI号
    public static final String IDX_AT_BOARD_AGING_TIME = "IDX_AT_BOARD_AGING_TIME"; // 整机老化时间，以 min 为计数单位
public static final String IDX_RUNNING_TIME ="IDX_RUNNING_TIME"; // 整机开机运行时长，以 min 为计数单位
    public static final String IDX_AT_AGING_MODE  ="IDX_AT_AGING_MODE"    ;    // 动画老化/播放视频老化标记
    public static final String IDX_LIGHT_CORRECTION ="IDX_LIGHT_CORRECTION"  ; // 光感校准
    public static final String IDX_LAST_POWER_STATE = "IDX_LAST_POWER_STATE"; //记忆开关机状态
public static final String IDX_CUSTOMER_POWER_MODE = "IDX_CUSTOMER_POWER_MODE"; // 呼吸灯待机/关机状态标志

    /**
     * Each key string equals its constant name and is sent unchanged as the index, so changing a
     * value changes which stored entry the middleware addresses.
     */
    public static final String IDX_ACTIVE = "IDX_ACTIVE"; // 是否激活
    public static final String IDX_HDMI_TX_HDCP_14_ID = "IDX_HDMI_TX_HDCP_14_ID"; // Tx HDCP 1.4 ID
    public static final String IDX_HDMI_TX_HDCP_14_KEY = "IDX_HDMI_TX_HDCP_14_KEY"; // Tx HDCP 1.4 KEY

    public static final String IDX_HDCP_14_ID = "IDX_HDCP_14_ID"; // Rx HDCP 1.4 ID
    public static final String IDX_HDCP_14_KEY = "IDX_HDCP_14_KEY"; // Rx HDCP 1.4 KEY
    public static final String IDX_HDCP_14_NAME = "IDX_HDCP_14_NAME";
    public static final String IDX_HDCP_22_ID = "IDX_HDCP_22_ID";  // Rx HDCP 2.2 ID
    public static final String IDX_HDCP_22_KEY = "IDX_HDCP_22_KEY"; // Rx HDCP 2.2 KEY
    public static final String IDX_HDCP_22_NAME = "IDX_HDCP_22_NAME";

    public static final String IDX_SMART_SOC_MAC = "IDX_SMART_SOC_MAC";
    public static final String IDX_SMART_OPS_MAC = "IDX_SMART_OPS_MAC";

    public static final String IDX_EN_SIGNAL_WAKEUP = "IDX_EN_SIGNAL_WAKEUP";

    public static final String IDX_ETH_MAC_NAME = "IDX_ETH_MAC_NAME";

    public static final String IDX_HDCP_14_CRC = "IDX_HDCP_14_CRC";
    public static final String IDX_HDCP_22_CRC = "IDX_HDCP_22_CRC";

    public static final String IDX_ETH_MAC_ID = "IDX_ETH_MAC_ID";

    public static final String IDX_TALRETEC_SHARE_PRIVATE_DATA = "IDX_TALRETEC_SHARE_PRIVATE_DATA";

    public static final String IDX_SMART_SCALER_PART_NUMBER = "IDX_SMART_SCALER_PART_NUMBER";
    public static final String IDX_SMART_SYSTEM_PART_NUMBER = "IDX_SMART_SYSTEM_PART_NUMBER";
    public static final String IDX_SMART_SCALER_SERIAL_NUMBER = "IDX_SMART_SCALER_SERIAL_NUMBER";
    public static final String IDX_SMART_SYSTEM_SERIAL_NUMBER = "IDX_SMART_SYSTEM_SERIAL_NUMBER";

    /**
     * Sole instance, created lazily by getInstance and kept for the life of the process.
     */
    private static AtCfgControlManager mAtCfgControlManager;

    private AtCfgControlManager() {
    }

    /**
     * The synchronized method already serialises callers, and the inner lock with a second null
     * check repeats that guard. The first caller builds the instance and every later call gets the
     * same one.
     */
    public synchronized static AtCfgControlManager getInstance(){
        if(mAtCfgControlManager == null) {
            synchronized (AtCfgControlManager.class) {
                if(mAtCfgControlManager == null) {
                    mAtCfgControlManager = new AtCfgControlManager();
                }
            }
        }
        return mAtCfgControlManager;
    }

    /**
     * Like the other int-backed boolean wrappers, only -1 counts as failure, so a result of 0, 1
     * or even -2 returns true.
     */
    @Override
    public boolean eraseAll() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3341) != -1;
    }

    @Override
    public boolean isAvailable(String index) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3337,index) != -1;
    }

    @Override
    public boolean resetToDef(String index) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3338,index) != -1;
    }

    @Override
    public boolean resetPublic() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3339) != -1;
    }

    @Override
    public boolean resetFactory() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3340) != -1;
    }

    /**
     * Returns whatever string the middleware gives for the key, with no check here.
     */
    @Override
    public String getString(String index) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3336, index);
    }

    @Override
    public boolean setString(String index, String value) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3335, index, value) != -1;
    }

    /**
     * The request holds the command code and then the key; readBuffReply parses the reply and
     * recycles it.
     */
    @Override
    public byte[] getDataBuff(String index) {
        Parcel _data = Parcel.obtain();
        Parcel _reply;

        _data.writeInt(3334);
        _data.writeString(index);
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        return readBuffReply(_reply);
    }

    /**
     * Reads a status, then a length-prefixed byte array, and recycles the reply. A -1 status gives
     * an empty array.
     */
    private static byte[] readBuffReply(Parcel _reply) {
        try {
            if (_reply.readInt() == -1) {
                return new byte[0];
            } else {
                int dataLength = _reply.readInt();
                byte[] readBuffer = new byte[dataLength];
                // readByteArray reads its own length prefix and throws if that differs from
                // dataLength. A success reply must therefore carry the count twice: status, count,
                // then the array with its own prefix.
                _reply.readByteArray(readBuffer);
                return readBuffer;
            }
        } finally {
            // Runs even when a read throws, so the reply must not be used after this method
            // returns.
            _reply.recycle();
        }
    }

    /**
     * The request is the code, the key, the length, then each byte as its own writeByte entry; for
     * value {5, 7} that is 3333, index, 2, 5, 7. value must be non-null, since value.length is
     * read first.
     */
    @Override
    public boolean setDataBuff(String index, byte[] value) {
        Parcel _data = Parcel.obtain();
        Parcel _reply;

        _data.writeInt(3333);
        _data.writeString(index);
        _data.writeInt(value.length);
        for (int i=0; i<value.length; i++) {
            _data.writeByte(value[i]);
        }
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        // The status is read before the reply is recycled, and only -1 maps to false.
        boolean result = _reply.readInt() == -1 ? false : true;
        _reply.recycle();
        return result;
    }

    /**
     * Same as getDataBuff, but with command 3351 and the requested length sent after the key; the
     * reply has the same status, count and array layout.
     */
    @Override
    public byte[] getDataBuffByLength(String index, int len) {
        Parcel _data = Parcel.obtain();
        Parcel _reply;

        _data.writeInt(3351);
        _data.writeString(index);
        _data.writeInt(len);
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        return readBuffReply(_reply);
    }

    @Override
    public int getUsbCount(int type) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3346, type);
    }

    /**
     * Integer form of the byte-buffer read: the status comes first and -1 gives an empty array.
     * Otherwise a count follows, then an int array whose own prefix readIntArray checks against
     * that count.
     */
    @Override
    public int[] getIntegerArray(String index) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        _data.writeInt(3332);
        _data.writeString(index);

        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        if (_reply.readInt() == -1) {
            return new int[0];
        } else {
            int dataLength = _reply.readInt();
            int[] readBuffer = new int[dataLength];
            _reply.readIntArray(readBuffer);
            return readBuffer;
        }
    }

    @Override
    public boolean setIntegerArray(String index, int[] value) {
        Parcel _data = Parcel.obtain();
        Parcel _reply;

        _data.writeInt(3331);
        _data.writeString(index);
        // The count is written once here and again by writeIntArray's own prefix, so for {3, 4}
        // the request is 3331, index, 2, 2, 3, 4. value must be non-null.
        _data.writeInt(value.length);
        _data.writeIntArray(value);

        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        boolean result = _reply.readInt() == -1 ? false : true;
        _reply.recycle();
        return result;
    }

    /**
     * Same request layout as setDataBuff under command 3345, and only a -1 status returns false.
     */
    @Override
    public boolean setUsbPhyMac(String index, byte[] value) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        _data.writeInt(3345);
        _data.writeString(index);
        _data.writeInt(value.length);
        for (int i=0; i<value.length; i++) {
            _data.writeByte(value[i]);
        }
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        return _reply.readInt() == -1 ? false : true;
    }

    /**
     * Sends only the command code, with no key; the reply layout matches getDataBuff, and -1 gives
     * an empty array.
     */
    @Override
    public byte[] getMac() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        _data.writeInt(3343);
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        if (_reply.readInt() == -1) {
            return new byte[0];
        } else {
            int dataLength = _reply.readInt();
            byte[] readBuffer = new byte[dataLength];
            _reply.readByteArray(readBuffer);
            return readBuffer;
        }
    }

    /**
     * Like setDataBuff but without a key: the code, the length, then one writeByte entry per byte.
     */
    @Override
    public boolean setMac(byte[] value) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        _data.writeInt(3342);
        _data.writeInt(value.length);
        for (int i=0; i<value.length; i++) {
            _data.writeByte(value[i]);
        }
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        return _reply.readInt() == -1 ? false : true;
    }

    @Override
    public boolean resetMac() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3344) != -1;
    }

    /**
     * Uses the boolean command path, so the middleware's boolean is returned directly instead of a
     * -1 check; enable is sent as given.
     */
    @Override
    public boolean setWifiPowerStatus(int enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3363,enable);
    }

    @Override
    public boolean getWifiPowerStatus() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3362);
    }

    /**
     * Only null is rejected locally, so an empty key still reaches the middleware.
     * installAttestationKey below also rejects empty strings through TextUtils.isEmpty.
     */
    @Override
    public boolean installWidevineKey(String key) {
        if(key == null){
            return false;
        }
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3356,key);
    }

    @Override
    public String readWidevinevKey() {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3355);
    }

    @Override
    public boolean deleteWidevineKey() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3357);
    }

    /**
     * A null or empty key returns false without sending any command.
     */
    @Override
    public boolean installAttestationKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3359,key);
    }

    @Override
    public String readAttestationKey() {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3358);
    }

    @Override
    public boolean deleteAttestationKey() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3360);
    }

    /**
     * Returns the middleware's count unchanged.
     */
    @Override
    public int getNumberOfAvailableMACBurns(String index) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3350,index);
    }

    /**
     * optMode is sent before mainMACId, and neither is checked here.
     */
    @Override
    public boolean setMacBuringMode(int optMode, String mainMACId) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3352,optMode,mainMACId);
    }

    /**
     * Returns the middleware's int unchanged; setInteger below applies the -1 test instead.
     */
    @Override
    public int getInteger(String index) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3330, index);

    }

    @Override
    public boolean setInteger(String index, int value) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3329, index,value) != -1;
    }

    /**
     * The function type goes right after the code, with no key. A -1 status gives an empty array;
     * otherwise a count and a prefixed byte array follow.
     */
    @Override
    public byte[] getMacByFuncType(int funcType) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        _data.writeInt(3353);
        _data.writeInt(funcType);
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        if (_reply.readInt() == -1) {
            return new byte[0];
        } else {
            int dataLength = _reply.readInt();
            byte[] readBuffer = new byte[dataLength];
            _reply.readByteArray(readBuffer);
            return readBuffer;
        }
    }

    /**
     * The request is the code, funcType, the length, then the bytes one entry each; value must be
     * non-null.
     */
    @Override
    public boolean setMacByFuncType(int funcType, byte[] value) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        _data.writeInt(3354);
        _data.writeInt(funcType);
        _data.writeInt(value.length);
        for (int i=0; i<value.length; i++) {
            _data.writeByte(value[i]);
        }
        _reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(_data);

        return _reply.readInt() == -1 ? false : true;
    }

    /**
     * The voltage and channel reads return the middleware's int for deviceType without checks.
     * setDeviceChannel sends deviceType before value over the boolean path.
     */
    @Override
    public int getDeviceVoltage(int deviceType) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3347, deviceType);
    }

    @Override
    public int getDeviceChannel(int deviceType) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3348, deviceType);
    }

    @Override
    public boolean setDeviceChannel(int deviceType, int value) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3349, deviceType,value);
    }

    /**
     * The enum travels as its ordinal, so reordering EnumRegionType changes the number sent. A
     * null type throws before any command is sent.
     */
    @Override
    public boolean setRegionType(EnumRegionType type) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(3365, type.ordinal());
    }

    @Override
    public EnumRegionType getRegionType(){
        // The raw number is logged before EnumRegionType.valueOf(int) converts it, so the log
        // shows the middleware's value.
        int type = VmanMiddleWare.getInstance().excuteCommandSet_int(3364);
        CLog.i(" getRegionType " + type);
        return EnumRegionType.valueOf(type);
    }

    /**
     * Each flag is a distinct power of two (1, 2, 4, 8, 16 and 32), so several can be combined in
     * one int with bitwise OR and tested with AND.
     */
    public static final int NIC_MAC_TYPE_DEFAULT = 1;
    public static final int NIC_MAC_TYPE_SOC = NIC_MAC_TYPE_DEFAULT<<1;
    public static final int NIC_MAC_TYPE_WAKEUP = NIC_MAC_TYPE_DEFAULT<<2;
    public static final int NIC_MAC_TYPE_EXT_CHANNEL = NIC_MAC_TYPE_DEFAULT<<3;
    public static final int NIC_MAC_TYPE_OPS = NIC_MAC_TYPE_DEFAULT<<4;
    public static final int NIC_MAC_TYPE_SHARE_NETWORK = NIC_MAC_TYPE_DEFAULT<<5;

    /**
     * Distinct device codes 1 to 5; their numeric order differs from the order they are declared
     * in.
     */
    public static final int DEVICE_TYPE_SENSOR_LIGHT = 4;
    public static final int DEVICE_TYPE_SENSOR_PEN_L = 1;
    public static final int DEVICE_TYPE_SENSOR_PEN_R = 2;
    public static final int DEVICE_TYPE_SENSOR_PIR = 3;
    public static final int DEVICE_TYPE_TOUCH_PANEL = 5;

    /**
     * Values 0, 1 and 2, one for each burning mode.
     */
    public static final int MAC_BURNING_MODE_AUTO = 0;
    public static final int MAC_BURNING_MODE_SINGLE = 1;
    public static final int MAC_BURNING_MODE_MULTI = 2;

    public static final int USB_TYPE_ALL = 1;
    public static final int USB_TYPE_STORAGE = 2;
    /**
     * Returns the middleware's int unchanged, with no -1 test.
     */
    @Override
    public int getSystemMACSupportList() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3361);
    }
}
