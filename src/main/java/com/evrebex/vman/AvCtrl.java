package com.evrebex.vman;

import com.evrebex.vman.entity.EunmAvCtrlHdmiout;

/**
 * Abstract AV contract. Setters return a mix of result types: boolean (setMicVolume), int codes
 * (init_codecBoard, setCamFollowSoundSourceMode, setUsbswMode, setDspVolume) or nothing
 * (setDspMute). Callers must check each kind as declared.
 */
public abstract class AvCtrl {

    /**
     * 获取麦克风状态。
     * @return 麦克风状态
     */
    public abstract boolean isMicEnabled();

    /**
     * 判断是否存在麦克风。
     * @return true-存在，false-不存在
     */
    public abstract boolean isMicAvailable();

    /**
     * 获取麦克风声音大小。
     * @return 麦克风声音大小
     */
    public abstract int getMicVolume();

    /**
     * 获取麦克风声音算法。
     * @return 麦克风声音算法
     */
    public abstract int getMicAlgorithm();

    /**
     * 设置麦克风音量大小。
     * @param volume volume
     * @return true-成功，false-失败
     */
    public abstract boolean setMicVolume(int volume);

    /**
     * 初始化 Codec 芯片。
     * @param is_enable_mic is_enable_mic
     * @param enable enable
     * @return 初始化结果
     */
    public abstract int init_codecBoard(int is_enable_mic, int enable);

    /**
     * 关闭 Codec 芯片。
     * @return 关闭结果
     */
    public abstract int deinit_codecBoard();

    /**
     * 设置麦克风算法。
     * @param type type
     * @return true-成功，false-失败
     */
    public abstract boolean setMicAlgorithm(int type, boolean enable);

    /**
     * Per-type boolean query paired with setMicAlgorithm(int, boolean). The no-argument
     * getMicAlgorithm() returns an int instead.
     */
    public abstract boolean getMicAlgorithm(int type);

    /**
     * 设置麦克风算法。
     * @param type type
     * @return true-成功，false-失败
     */
    public abstract boolean setMicAlgorithm(int type);

    /**
     * 设置麦克风静音状态。
     * @param mute true:静音,false:非静音
     * @return  true 为成功，false 为失败
     */
    public abstract boolean setMicMute(boolean mute);

    /**
     * 获取麦克风状态。
     * @return true-静音，false-非静音
     */
    public abstract boolean getMicMute();

    /**
     * 启动或关闭麦克风功能。
     * @param enable true-使能，false-失能
     * @return true 为成功，false 为失败
     */
    public abstract boolean enableMic(boolean enable);

    /*
     * 检测当前使用的麦克风类型。
     * @return 麦克风类型
     */
    public abstract String detectMIC();

    /**
     * 获取摄像头自动屏蔽远端幕布时使能标志。
     * @return true 使能，false
     */
    public abstract boolean getCamAutoBlackScreen();

    /**
     * 设置摄像头自动屏蔽远端幕布时使能标志。
     * @param bSetAutoBlackScreen true -使能，false -失能
     * @return  true 为成功，false 为失败
     */
    public abstract boolean setCamAutoBlackScreen(boolean bSetAutoBlackScreen);

    /**
     * 摄像头获取是否支持音源跟随功能。
     * @return  true 支持，false 不支持
     */
    public abstract boolean getCamFollowSoundSourceMode();

    /**
     * 设置摄像头音源跟随模式。
     * @param msg msg
     * @return  设置结果
     */
    public abstract int setCamFollowSoundSourceMode(boolean msg) ;

    /**
     * 查询摄像头是否支持屏蔽远端幕布功能。
     * @return true支持，false 不支持
     */
    public abstract boolean getCamSupportBlackScreen();

    /**
     * AV控制。
     *
     * @param hdmiout hdmiout
     * @param format  format
     * @return 设置结果
     */
    public abstract int send_metadata_process(EunmAvCtrlHdmiout hdmiout, byte[] format);

    /***
     * Dsp中支持USB串口可以通信
     *
     */
    public abstract boolean getDspUsbEnable();

    /***
     * Dsp中支持USB串口可以通信
     *
     */
    public abstract boolean setDspUsbEnable(boolean msg);

    /**
     * 检查摄像头自动开关测试标志。
     * @param msg msg
     * @return  true 为成功
     */
    public abstract boolean setCameraAutoTest(boolean msg);
    /**
     * 获取摄像头自动开关测试结果。
     * @return  测试结果
     */
    public abstract int getCameraAutoTestResult();

    /**
     * DSP mute is set per channel. setDspMute returns nothing, so a rejected channel cannot be
     * detected through this call.
     */
    public abstract boolean getDspMute(int chn);
    public abstract void setDspMute(int chn, boolean mute);
    public abstract int getDspPerStat(int chn);
    public abstract String getSN();
    public abstract boolean setSN(String msg);
    /**
     * setUsbswMode returns an int result code instead of the boolean used by most setters here.
     */
    public abstract int getUsbswMode();
    public abstract int setUsbswMode(int msg);

    /**
     * 重置摄像头参数。
     */
    public abstract boolean resetCamParameters();
    /**
     * 获取Dsp指定通道的音量。
     * @return 音量
     */
    public abstract int getDspVolume(int chn);

    /**
     * Sets the volume of one DSP channel, the same channel getDspVolume reads. It returns an int
     * result, not a boolean.
     */
    public abstract int setDspVolume(int chn, int msg);

    /**
     * init and release return nothing, so failures are not reported through these signatures.
     */
    public abstract void init();
    public abstract void release();
    /**
     * Takes no argument and reports success as a boolean.
     */
    public abstract boolean setPowerDown();

    /**
     * 获取摄像头功能列表。
     * @return   摄像头功能列表。
     */
    public abstract byte[] getCamFunctionList();

    /**
     * 获取sound mode.
     * @return sound mode
     */
    public abstract int getDspSoundMode();

    /**
     * 设置sound mode.
     * @param mode mode
     * @return true-成功，false-失败
     */
    public abstract boolean setDspSoundMode(int mode);

    /**
     * 获取Bass.
     * @return Bass
     */
    public abstract int getDspBass();

    /**
     * 设置Bass.
     * @param msg msg
     * @return true-成功，false-失败
     */
    public abstract boolean setDspBass(int msg);

    /**
     * 获取Treble.
     * @return Treble
     */
    public abstract int getDspTreble();

    /**
     * 设置Treble.
     * @param msg msg
     * @return true-成功，false-失败
     */
    public abstract boolean setDspTreble(int msg);

    /**
     * 获取balance.
     * @return balance
     */
    public abstract int getDspBalance();

    /**
     * Setter for the value read by getDspBalance.
     */
    public abstract boolean setDspBalance(int msg);

    /**
     * 获取喇叭输出模式
     * @return 喇叭输出模式
     */
    public abstract int getSpkOutPutMode();
    /**
     * Takes the same int mode that getSpkOutPutMode returns.
     */
    public abstract boolean setSpkOutPutMode(int mode);

    /**
     * 获取输出设备
     * @return 输出设备
     */
    public abstract int getOutputDevice();
    /**
     * Takes the same int connector value that getOutputDevice returns.
     */
    public abstract boolean setOutputDevice(int connector);

    /**
     * 获取摄像头当前温度值。
     * @return  当前温度值。
     */
    public abstract int getCamCurrentTemperature();

    /**
     * 获取当前后端设置的最大温度值。
     * @return  当前后端设置的最大温度值。
     */
    public abstract int getMaxLimitTemperature();

    /**
     * 获取摄像头ISP环境参数。
     * @param info info
     * @return  获取结果
     */
    public abstract int getCameraIspEnv(int[] info);

    /**
     * Returns a boolean, while init_codecBoard and deinit_codecBoard return int results.
     */
    public abstract boolean connect_codecBoard();

    public abstract boolean disconnect_codecBoard();
}
