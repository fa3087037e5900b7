/*
 * Provides system-control operations as one lazily created instance, and each operation is a
 * single call on the VmanMiddleWare instance that carries a fixed numeric command code plus any
 * arguments. The typed executor chosen (_bool, _int, _Str or _Parcel) sets how the reply is read.
 * A few methods add their own handling: enums are mapped to ints and back, temperature thresholds
 * are checked before sending, and the three CPU-frequency getters unpack a Parcel into a list. The
 * class holds no state beyond its own instance reference, so its methods can be called in any
 * order once getInstance has returned.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;
import android.text.TextUtils;

import com.evrebex.vman.SystemCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumPowerMode;
import com.evrebex.vman.types.EnumSelinuxMode;
import com.evrebex.vman.types.EnumTempType;
import com.evrebex.vman.utils.CLog;

import java.util.ArrayList;
import java.util.List;

public class SystemCtrlManager extends SystemCtrl {
    public static final String TAG = "Cvte@SystemCtrlManager";
    /**
     * Port selectors with the values 1 and 0. setIrInPort passes its int on unchanged and
     * getIrInPort returns the raw int, and neither checks it against these constants.
     */
    public static final int TYPE_IR_IN_PORT_EXTERNAL = 1;
    public static final int TYPE_IR_IN_PORT_INTERNAL = 0;
    /**
     * The single shared instance, set once by getInstance and never reset.
     */
    private static SystemCtrlManager mSystemCtrlManager;

    /**
     * The method is synchronized, so only one SystemCtrlManager is ever built, even when several
     * threads make the first call at the same time.
     */
    public static synchronized SystemCtrlManager getInstance()
    {
        if (null == mSystemCtrlManager) {
            synchronized (SystemCtrlManager.class) {
                if (null == mSystemCtrlManager) {
                    mSystemCtrlManager = new SystemCtrlManager();
                }
            }
        }
        return mSystemCtrlManager;
    }

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private SystemCtrlManager() {}

    @Override
    public boolean ClearFwEnv(String key) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                30, key);
    }

    /**
    * 是否在运行CTS自动化测试程序
    * @return true .or  false.
    */    
    @Override
    public boolean IsCtsRunning() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                14);
    }
    
    @Override
    public boolean IsHasMic() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            36);
    }

    @Override
    public boolean SetFwEnv(String key, String value) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                29, key, value);
    }

    /**
     * do power reset
     */
    @Override
    public void doDeviceReset() {
        // The boolean reply is dropped, so the caller cannot tell whether the reset command was
        // accepted.
        VmanMiddleWare.getInstance().excuteCommandSet_bool(
                47);
    }

    @Override
    public void doDropCaches() {
        // As with doDeviceReset, the reply is ignored.
        VmanMiddleWare.getInstance().excuteCommandSet_bool(
                53);
    }

    /**
     * 获得CPU的报警温度
     * 
     */
    @Override
    public int getCPUTempThreshold() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                44);
    }

    /**
     *  获得CPU的温度
     * 
     */
     @Override
    public String getCPUtemperature() {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(
                11);     
    }

    /**
     * Get Current CPUfreq.
     * @param None
     * @return the int array will be returned while setup control operation has been completed successfully.
     */
    @Override
    public List<Integer> getCurrentCPUfreq() {
        // The Parcel is read as one leading int, then a count, then that many ints, one frequency
        // per entry.
        Parcel data = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(
                41
        );

        // Rewinds to the start, so the reads below begin at the first value no matter where the
        // middleware left the position.
        data.setDataPosition(0);
        // leading value, not used
        data.readInt();
        // If count is zero or negative the loop adds nothing and an empty list is returned.
        int count = data.readInt();
        List<Integer> iList = new ArrayList<Integer>();

        // Example: a Parcel holding [x, 2, 1200, 1800] skips x, reads count 2, and yields the list
        // [1200, 1800].
        for (int i = 0; i < count; i++) {
            iList.add(data.readInt());
        }
        // Recycling gives the Parcel back, so it must not be read after this point. iList already
        // holds its own Integer values.
        data.recycle();

        // Logs the values joined with "; ", for example "return 1200; 1800".
        CLog.d("return " + TextUtils.join("; ", iList));
        return iList;
    }

    @Override
    public int getDebugUartSwitch() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                48);
    }

    @Override
    public boolean getDeviceAVBState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                57);
    }

    /**
     * 获得工厂还原状态
     * 
     */
    @Override
    public int getFactoryResetStatus() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                8);
    }

    @Override
    public String getFwEnv(String key) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(
                28, key);
    }

    @Override
    public int getIrInPort() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                51);
    }
    
    @Override
    public boolean getLogoDisplayState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            65);
    }

    /**
     * 获得MAC地址
     * 
     */
    @Override
    public String getMacAddress(String type) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(
                18, type);
    }

    /**
     * Get Max CPU Freq.
     * @param None
     * @return the int array will be returned while setup control operation has been completed successfully.
     */
    @Override
    public List<Integer> getMaxCPUfreq() {
        // Same Parcel layout and decoding as getCurrentCPUfreq, with a different command code.
        Parcel data = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(
                    42
            );

        data.setDataPosition(0);
        // Skips the leading int, as in getCurrentCPUfreq.
        data.readInt();
        int count = data.readInt();
        List<Integer> iList = new ArrayList<Integer>();

        for (int i = 0; i < count; i++) {
            iList.add(data.readInt());
        }
        data.recycle();

        CLog.d("return " + TextUtils.join("; ", iList));
        return iList;
    }


    /**
     * Get Min CPU Freq.
     * @param None
     * @return the int array will be returned while setup control operation has been completed successfully.
     */
    @Override
    public List<Integer> getMinCPUfreq() {
        // Same layout again. The three frequency getters differ only in command code, so a change
        // to the Parcel format must be made in all three.
        Parcel data = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(
                    43
            );

        data.setDataPosition(0);
        data.readInt();
        int count = data.readInt();
        List<Integer> iList = new ArrayList<Integer>();

        for (int i = 0; i < count; i++) {
            iList.add(data.readInt());
        }
        data.recycle();

        CLog.d("return " + TextUtils.join("; ", iList));
        return iList;
    }

    /**
     * 介质识别码
     *
     * @return mmcid
     */
    @Override
    public String getMmcblkCid() {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(8705);
    }

    @Override
    public String getMmcblkSerial() {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(8706);
    }

    /**
     * 对应安卓系统的OTA升级状态
     * 
     */
    @Override
    public int getOtaUpgradeStatus() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                6);
    }

    @Override
    public int getPirDeviceType() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
            33);
    }
    
    @Override
    public int getPirSensitivity() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
            35);
    }

    @Override
    public boolean getPowerLightStatus() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                26);
    }

    /**
     * 获取设备当前的正常模式/电源管理模式
     * 
     */
    @Override
    public EnumPowerMode getPowerMode() {
        // The int reply is turned into an enum by EnumPowerMode.valueOf(int), while setPowerMode
        // sends an ordinal.
        return EnumPowerMode.valueOf(VmanMiddleWare.getInstance()
                .excuteCommandSet_int(12));
    }

    @Override
    public boolean getRTCState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                31);
    }

    @Override
    public boolean getSTRWakeLockState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            67);
    }

    /**
     * 获取设备当前的Selinux模式
     * 
     */
    @Override
    public EnumSelinuxMode getSelinuxMode() {
        // ENFORCING is the fallback, so any reply other than 1, 2 or 3 is reported as ENFORCING.
        EnumSelinuxMode selinuxmode = EnumSelinuxMode.ENFORCING;
        // Reply decoding: 1 maps to DISABLE, 2 to PERMISSIVE and 3 to ENFORCING. setSelinuxMode
        // sends the same numbers.
        switch (VmanMiddleWare.getInstance().excuteCommandSet_int(
                2)) {
        case 1:
            selinuxmode = EnumSelinuxMode.DISABLE;
            break;
        case 2:
            selinuxmode = EnumSelinuxMode.PERMISSIVE;
            break;
        case 3:
            selinuxmode = EnumSelinuxMode.ENFORCING;
            break;
        }
        return selinuxmode;
    }

    @Override
    public int getSystemSetting() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                9);
    }

    /**
     * 获得设备的温度阈值
     * 
     */
    @Override
    public int getTempThreshold(EnumTempType temptype) {
        // -1 is what the caller gets when no request is sent, which is the case for
        // TEMP_TYPE_NONE.
        int threshold = -1;
        int type = -1;
        // Maps the enum to the type number sent to the middleware: BRIGHT is 1 and POWEROFF is 2.
        // setTempThreshold uses the same numbers.
        switch (temptype) {
        case TEMP_TYPE_BRIGHT:
            type = 1;
            break;
        case TEMP_TYPE_POWEROFF:
            type = 2;
            break;
        case TEMP_TYPE_NONE:
            break;
        default:
            break;
        }
        // Only the two known types reach the middleware. For example, TEMP_TYPE_NONE leaves type
        // at -1 and the method returns -1.
        if (type > 0) {
            threshold = VmanMiddleWare.getInstance().excuteCommandSet_int(
                    4, type);
        }
        return threshold;
    }

    /**
     * 获取大屏触摸笔的数量
     * 
     * 
     */
    @Override
    public int getTouchPensNums(int vendorid) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                24, vendorid);
    }

    @Override
    public boolean getUsbAdbState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                59);
    }

    @Override
    public boolean getUsbPowerEnableSta() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                61);
    }

    /**
     * 返回Hdmi C_CEC的硬件唤醒开关
     *
     */
    @Override
    public boolean isCecWakeupEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                55);
    }

    @Override
    public boolean isConsoleEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                45);
    }

    /**
     * 判读机器是否被激活过
     * 
     * 
     */
    @Override
    public boolean isMachineActivated() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                21);
    }

    /**
     * 信号插拔时是否唤醒
     * @return 是返回true；否返回false；
     */
    @Override
    public boolean isSignalPluginWakeup() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                16);
    }

    /**
     * 读取emmc的寿命
     *
     */
    @Override
    public int readEmmclifeTime() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(37);
    }

    @Override
    public int readPwmDutyCycle() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                39);
    }

    @Override
    public int readPwmFrequency() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                38);
    }

    /**
     * 读里vendor分区的数据
     *
     */
    @Override
    public String readVendorStorageData(int status) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(
                19, status);
    }

    @Override
    public boolean replaceBootAnimation(String path) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                20, path);
    }

    @Override
    public boolean replaceBootLogo(String path) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                10, path);
    }

    @Override
    public boolean replaceBootVideo(String path) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                25, path);
    }

    @Override
    public boolean resetBootAnimation() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                63);
    }

    @Override
    public boolean resetBootLogo() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                54);
    }

    @Override
    public boolean setAlarmTime(int time) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                49, time);
    }

    /**
     * 设定是否开启Hdmi C_CEC的硬件唤醒
     *
     */
    @Override
    public boolean setCecWakeupEnable(boolean enable) {
        // The flag is sent as the int 1 or 0, not through the boolean overload that
        // setConsoleEnable uses.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                56, enable ? 1 : 0);
    }

    @Override
    public boolean setConsoleEnable(boolean enable) {
        // Passes the boolean directly, so a different excuteCommandSet_bool overload handles it
        // than in setCecWakeupEnable.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                46, enable);
    }

    @Override
    public void setCtsRunningState(boolean running) {
        VmanMiddleWare.getInstance().excuteCommandSet_bool(
                52, running);
    }

    @Override
    public boolean setDebugUartSwitch(int uartIndex) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                40, uartIndex);
    }

    @Override
    public boolean setFactoryResetStatus(int status) {
        CLog.i("setFactoryResetStatus = " + status);
        // Success is read from an int status: a reply of 0 gives true and any other value gives
        // false.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                7, status) == 0;
    }

    @Override
    public boolean setIrInPort(int interType) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(50,
                interType);
    }

    @Override
    public boolean setLogoDisplayState(boolean display) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            64, display);
    }

    @Override
    public boolean setMachineActivated(boolean status) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                22, status ? 1 : 0);
    }

    @Override
    public boolean setOtaUpgradeStatus(int status) {
        CLog.i("setOtaUpgradeStatus = " + status);
        // Same rule as setFactoryResetStatus: a reply of 0 means success.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                5, status) == 0;
    }

    @Override
    public boolean setPirDeviceType(int type) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            32, type);
    }
    
    @Override
    public boolean setPirSensitivity(int sensitivity) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            34, sensitivity);
    }

    @Override
    public boolean setPowerLightStatus(boolean isOn) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                27, isOn);
    }

    /**
     * 设置设备的电源模式
     * @return 设置是否成功
     */
    @Override
    public boolean setPowerMode(EnumPowerMode powerMode) {
        // Sends the constant's ordinal, so reordering the constants in EnumPowerMode changes the
        // number sent for each mode. A null powerMode throws NullPointerException here.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(13,
                powerMode.ordinal());
    }

    /**
     * 设置系统休眠时是否允许外设维持一把唤醒锁
     */
    @Override
    public boolean setSTRWakeLockState(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            66, enable);
    }

    @Override
    public void setSelinuxMode(EnumSelinuxMode mode) {
        // Sends 1, 2 or 3, matching the decoding in getSelinuxMode. The int reply is ignored and
        // nothing is returned. A null mode throws NullPointerException at the switch.
        switch (mode) {
        case DISABLE:
            VmanMiddleWare.getInstance().excuteCommandSet_int(
                    1,
                    1);
            break;
        case PERMISSIVE:
            VmanMiddleWare.getInstance().excuteCommandSet_int(
                    1,
                    2);
            break;
        case ENFORCING:
            VmanMiddleWare.getInstance().excuteCommandSet_int(
                    1,
                    3);
            break;
        // Any other constant sends nothing and only logs an error.
        default:
            CLog.e("have no this selinux mode ,set failed !");
            break;
        }

    }
    
    @Override
    public boolean setSignalPluginWakeup(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
            17, enable ? 1 : 0);
    }

    /**
     * 设置设备的温度阈值
     *
     */
    @Override
    public boolean setTempThreshold(EnumTempType temptype, int val) {
        // A negative value is rejected before any command is sent.
        if (val < 0) {
            return false;
        }
        // Starts at -1 so TEMP_TYPE_NONE, which sends nothing, ends as false.
        int ret = -1;
        switch (temptype) {
        case TEMP_TYPE_BRIGHT:
            // Arguments are the type number (1 for BRIGHT, 2 for POWEROFF) followed by the
            // threshold value.
            ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                    3,
                    1, val);
            break;
        case TEMP_TYPE_POWEROFF:
            ret = VmanMiddleWare.getInstance().excuteCommandSet_int(
                    3,
                    2 ,val);
            break;
        case TEMP_TYPE_NONE:
            break;
        default:
            break;
        }
        // True only when the middleware replies 0. For example, BRIGHT with val 80 and a reply of
        // 0 gives true.
        return ret == 0;
    }

    /**
     * 设置大屏触摸笔的数量
     * 
     * 
     */
    @Override
    public boolean setTouchPensNums(int vendorid, int nums) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                23, vendorid, nums);
    }

    /**
     * Set USB ADB STATE.
     * @param enable for usb adb state
     * @return true while setting up usb adb state is  successfully, otherwise return false
     */
    @Override
    public boolean setUsbAdbState(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                60, enable);
    }

    @Override
    public boolean setUsbPowerEnable(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                62, enable);
    }

}
