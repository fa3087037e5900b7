package com.evrebex.vman;

import com.evrebex.vman.types.EnumAudioOutputDeviceType;

/**
 * Abstract audio contract; each implementation defines the value ranges. Boolean setters report
 * success. The void setters (setSpeakerOutMute, setAutomaticEchoCancel, setSpeakerOutVolume) give
 * no way to observe a failure. Several states mix types across a getter and its setter.
 * isLineOutFixOutPut returns a boolean, but setLineOutFixOutPut takes an int (0 disables, 1
 * enables). Headphone mute is an int on both sides (0 unmuted, 1 muted). isSpeakerOutMute is a
 * boolean. setAudioAmpMute takes a per-channel int, while getAudioAmpMute returns an int state for
 * that channel. Channel-based methods (getAudioDelay, setAudioDelay, getAudioAmpMute,
 * setAudioAmpMute) take the channel first. enableI2cSwitchToSoc reports whether the switch
 * succeeded, and isI2cSwitchToSoc reports the current routing.
 */
public abstract class AudioCtrl {

    /**
     * 获取当前音频进行强制输出的设备。
     * @return 当前音频进行强制输出的设备。
     */
    public abstract EnumAudioOutputDeviceType getForceUseOutputDevice();

    /**
     * 设置音频的强制输出设备。
     * @param device device
     * @return true-成功，false-失败
     */
    public abstract boolean setForceUseOutputDevice(EnumAudioOutputDeviceType device);

    /**
     * 获取喇叭输出通道的静音状态。
     * @return true-静音，false-非静音
     */
    public abstract boolean isSpeakerOutMute();

    /**
     * 设置喇叭输出通道静音或非静音。
     * @param isSpeakerOutMute true-静音，false-非静音
     */
    public abstract void setSpeakerOutMute(boolean isSpeakerOutMute);

    /**
     * 获取指定通道输出信号的延迟。
     * @param ch ch
     * @return 指定通道输出信号的延迟
     */
    public abstract int getAudioDelay(int ch);

    /**
     * 设置指定通道输出信号的延迟。
     * @param ch ch
     * @param time time
     * @return true-成功，false-失败
     */
    public abstract boolean setAudioDelay(int ch, int time);

    /**
     * 获取是否包含OTG Card。
     * @return true-包含，false-不包含
     */
    public abstract boolean isExistOTGCard();

    /**
     * 获取音频输出的模式。
     * @return 音频输出模式
     */
    public abstract int getAudioOutMode();

    /**
     * 设置音频输出的模式。
     * @param mode mode
     * @return true-成功，false-失败
     */
    public abstract boolean setAudioOutMode(int mode);

    /**
     * playVideoByForceUseOutputDevice.
     * @param videoPath 视频地址路径设置
     * @return true-成功，false-失败
     */
    public abstract boolean playVideoByForceUseOutputDevice(String videoPath);

    /**
     * 获取当前EQ显示模式。
     * @return EQ显示模式
     */
    public abstract int getAudioEQMode();


    /**
     * 设置当前EQ显示模式。
     * @param mode EQ显示模式
     * @return true:成功，false:失败
     */
    public abstract boolean setAudioEQMode(int mode);

    /**
     * 设置是否使能回声消除算法。
     * @param isEnabled true-使能，false-不使能
     */
    public abstract void setAutomaticEchoCancel(boolean isEnabled);

    /**
     * 查询是否使能了回声消除算法。
     * @return true-使能，false-不使能
     */
    public abstract boolean getAutomaticEchoCancel();

    /**
     * 获取sound mode.
     * @return sound mode
     */
    public abstract int getSoundMode();

    /**
     * 设置sound mode.
     * @param mode mode
     * @return true-成功，false-失败
     */
    public abstract boolean setSoundMode(int mode);

    /**
     * 获取Bass.
     * @return Bass
     */
    public abstract int getBass();

    /**
     * 设置Bass.
     * @param bass Bass
     * @return true-成功，false-失败
     */
    public abstract boolean setBass(int bass);

    /**
     * 获取Treble.
     * @return Treble
     */
    public abstract int getTreble();

    /**
     * 设置Treble.
     * @param Treble Treble
     * @return true-成功，false-失败
     */
    public abstract boolean setTreble(int Treble);

    /**
     * 获取balance.
     * @return balance
     */
    public abstract int getBalance();

    /**
     * 设置Balance.
     * @param balance Balance
     * @return true-成功，false-失败
     */
    public abstract boolean setBalance(int balance);

    /**
     * 获取LineOut 固定输出状态。
     * @return 是否支持LineOut 固定输出
     */
    public abstract boolean isLineOutFixOutPut();

    /**
     * 设置LineOut 固定输出。
     * @param isLineOutFixOutPut 当前LineOut 固定输出状态 0：失能  1：使能
     * @return  true  为成功，false 为失败
     */
    public abstract boolean setLineOutFixOutPut(int isLineOutFixOutPut);

    /**
     * 获取耳机输出通道的静音状态。
     * @return 耳机输出通道的静音状态
     */
    public abstract int getHeadphoneMute();

    /**
     * 设置耳机输出通道静音或非静音。
     * @param isHeadphoneMute 设置耳机输出通道静音 0：非静音，1：静音
     * @return  true  为成功，false -为失败
     */
    public abstract boolean setHeadphoneMute(int isHeadphoneMute);

    /**
     * 获取指定通道的静音状态。
     * @param Ch ch
     * @return 指定通道的静音状态
     */
    public abstract int getAudioAmpMute(int Ch);

    /**
     * 设置指定通道静音或非静音。
     * @param ch ch
     * @param Vol Vol
     * @return  true  为成功，false 为失败
     */
    public abstract boolean setAudioAmpMute(int ch , int Vol);

    /**
     * 启动或关闭 DRC 功能。
     * @param enable true-使能，false-失能
     * @return  true  为成功，false 为失败
     */
    public abstract boolean enableDrc(boolean enable);

    /**
     * 获取是否启动 DRC 功能。
     * @return true-使能，false-失能
     */
    public abstract boolean isDrcEnable();

    /**
     * 设置喇叭输出通道音量。
     * @param Vol 音量
     */
    public abstract void setSpeakerOutVolume(int Vol);

    /**
     * 获取喇叭输出通道音量。
     * @return 喇叭输出通道音量
     */
    public abstract int getSpeakerOutVolume();


    /**
     * 获取LineIn是否自动切换。
     * @return  true  为自动切换，false 为不自动切换
     */
    public abstract boolean isLineInAutoSwitch();

    /**
     * 启动或关闭 I2c切换到SOC.
     * @return true 为成功，false 为失败
     */
    public abstract boolean enableI2cSwitchToSoc(boolean enabled);

    /**
     * 获取I2c是否切换到SOC.
     * @return true 已切换，false 未切换
     */
    public abstract boolean isI2cSwitchToSoc();

}
