/*
 * Declares the abstract input-source contract that subclasses implement: switching sources,
 * listing them, reading signal status, resolution, timing and HDCP or DVI flags, and keeping
 * per-source settings such as EDID version, custom names and forced or shutdown sources. Switch
 * calls take raw int ids, other calls use EnumInputSourceId, and current state comes back as
 * EntityInputSource.
 */
package com.evrebex.vman;

import com.evrebex.vman.entity.EntityInputSource;
import com.evrebex.vman.entity.EntityResolution;
import com.evrebex.vman.types.EnumEdidVersion;
import com.evrebex.vman.types.EnumInputSourceId;
import com.evrebex.vman.types.EnumSignalStatus;

import java.util.List;

/**
 * 信号源控制类
 */
public abstract class TvInputCtrl {

    /**
     * 切换为指定输入源
     *
     * @param source_id 输入源ID 0为获取当前的输入源通道
     * @return 切换结果正常返回为true，如果该路信号还未OK或异常则返回false
     */
    public abstract boolean setCurInputSource(int source_id);

    /**
     * Takes the same raw int source id as setCurInputSource, unlike most methods here, which
     * identify sources by EnumInputSourceId.
     */
    public abstract boolean setPipCurInputSource(int source_id);

    /**
     * 获取有效信号位置
     *
     * @return 返回有效端口状态
     */
    public abstract List<EntityInputSource> getInputSourceList();

    /**
     * 获取信号状态
     *
     * @return 是否OK，已经是哪个端口的路径状态
     */
    public abstract EnumSignalStatus getSignalStatus();

    /**
     * 获取指定信号状态
     *
     * @return 是否OK，已经是哪个端口的路径状态
     */
    public abstract EnumSignalStatus getSignalStatusBySource(EnumInputSourceId source);


    public abstract EntityResolution getSignalResolution();

    public abstract boolean isSignalHdcpEncrypted();

    public abstract EnumEdidVersion getHdmiRxEdidVersion(EnumInputSourceId source);

    /**
     * Writes the value that getHdmiRxEdidVersion reads for the same EnumInputSourceId.
     */
    public abstract boolean setHdmiRxEdidVersion(EnumInputSourceId source, EnumEdidVersion version);

    public abstract boolean saveShutdownInputSourceId(EnumInputSourceId source);

    public abstract EntityInputSource getForceInputSource();

    /**
     * Set by EnumInputSourceId but read back through getForceInputSource as an EntityInputSource.
     */
    public abstract boolean setForceInputSource(EnumInputSourceId source);

    public abstract EntityInputSource getCurInputSource();

    public abstract EntityInputSource getPipCurInputSource();

    public abstract int getCurSourceVfreq();

    public abstract int getCurSourceHfreq();

    public abstract boolean isBootSourceInAndroid();

    public abstract boolean isCurSignalDviMode();

    public abstract boolean isUseCustomSourceNameEnable();

    public abstract boolean setUseCustomSourceNameEnable(boolean enable);

    /**
     * Paired with getCustomSourceName for the same EnumInputSourceId.
     */
    public abstract boolean setCustomSourceName(EnumInputSourceId source, String name);

    public abstract String getCustomSourceName(EnumInputSourceId source);

    public abstract boolean setNosignalPoweroffEnabled(boolean enable);

    /**
     * Stores the count that getNosignalPoweroffCount returns; the on/off switch is set on its own
     * through setNosignalPoweroffEnabled.
     */
    public abstract boolean setNosignalPoweroffCount(int count);

    public abstract boolean isNosignalPoweroffEnabled();

    public abstract int getNosignalPoweroffCount();

}
