/*
 * Bridges the TV input-source API to the middleware: every query or change is a numbered command
 * sent through the VmanMiddleWare singleton. At construction it caches two tables parsed from
 * middleware strings: a source-to-device map and a source-to-custom-name list. Every source lookup
 * rebuilds a fresh list from them, adding a live connection status for each mapped source and a
 * fixed Android entry. The current, picture-in-picture and forced-source getters, and main and PIP
 * switching, all match against that rebuilt list, so only mapped sources or Android can be
 * returned or selected there.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;
import android.util.SparseArray;

import com.evrebex.vman.TvInputCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.entity.EntityInputSource;
import com.evrebex.vman.entity.EntityResolution;
import com.evrebex.vman.types.EnumEdidVersion;
import com.evrebex.vman.types.EnumInputSourceId;
import com.evrebex.vman.types.EnumInputStatus;
import com.evrebex.vman.types.EnumSignalStatus;
import com.evrebex.vman.utils.CLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TvInputCtrlManager extends TvInputCtrl {

    public static final String TAG = "Cvte@TvInputCtrlManager";

    private static TvInputCtrlManager mTvInputCtrlManager;
    /**
     * Keyed by the enum ordinal of each accepted source and valued by its int device id; filled
     * once by initInputSourceMap and only read afterwards.
     */
    private SparseArray mInputSourceMap;
    /**
     * Custom names parsed once at construction; may hold duplicate ids or ids with no device
     * entry, and getSourceFromMap uses the first match.
     */
    private List<EntityInputSource> mSourceNameMap;

    /**
     * The constructor makes two middleware round trips, so the first getInstance call pays that
     * cost; later calls reuse the cached tables.
     */
    private TvInputCtrlManager() {
        initInputSourceMap();
        mSourceNameMap = initSourceNameMap();
    }

    /**
     * 生成所有输入信息列表
     */
    private List<EntityInputSource> generateInputSourceList() {
        // Builds a new list on each call and sends one status command per cached source, so cost
        // grows with the map size. Example: a map with two sources gives three entries, the third
        // being Android, all sorted by name.
        List<EntityInputSource> inputSrcList = new ArrayList<>();
        if (mInputSourceMap != null) {
            for (int i = 0; i < mInputSourceMap.size(); i++) {
                try {
                    EnumInputSourceId sourceId = EnumInputSourceId.valueOf(mInputSourceMap.keyAt(i));
                    String deviceId = mInputSourceMap.valueAt(i).toString();
                    // Only a status of exactly 0 counts as connected; any other value is reported
                    // as disconnected.
                    int connectStatus = VmanMiddleWare.getInstance().excuteCommandSet_int(2567, sourceId.ordinal());
                    CLog.i("deviceId = " + deviceId + " sourceId = " + sourceId + " status = " + connectStatus);
                    inputSrcList.add(
                            new EntityInputSource(sourceId, getSourceFromMap(sourceId),
                                    connectStatus == 0 ? EnumInputStatus.INPUT_STATUS_CONNECTED : EnumInputStatus.INPUT_STATUS_DISCONNECT,
                                    deviceId));
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }
        }
        //添加安卓输入源
        inputSrcList.add(new EntityInputSource(EnumInputSourceId.SOURCE_ID_ANDROID, getSourceFromMap(EnumInputSourceId.SOURCE_ID_ANDROID),
                EnumInputStatus.INPUT_STATUS_CONNECTED, ""));
        //输入源信息列表按sourceName排序
        Collections.sort(inputSrcList, new Comparator<EntityInputSource>() {
            @Override
            public int compare(EntityInputSource source1, EntityInputSource source2) {
                // Plain String.compareTo ordering is case-sensitive, and sources without a custom
                // name sort under the placeholder "none".
                return source1.getInputSourceName().compareTo(source2.getInputSourceName());
            }
        });
        for (EntityInputSource lSource : inputSrcList) {
            CLog.d(" inputSrcList source.sourceId = " + lSource.sourceId + " source.name = " + lSource.name + " source.inputId = " + lSource.inputId);
        }
        return inputSrcList;
    }

    /**
     * Locks on the class both through the synchronized method and the inner block, so only one
     * instance is built and its constructor's middleware calls run once.
     */
    public synchronized static TvInputCtrlManager getInstance() {
        if (mTvInputCtrlManager == null) {
            synchronized (TvInputCtrlManager.class) {
                if (mTvInputCtrlManager == null) {
                    mTvInputCtrlManager = new TvInputCtrlManager();
                }
            }
        }
        return mTvInputCtrlManager;
    }

    /**
     * Linear search of the cached name list; returns the first matching entry's name, or "none"
     * when the id has no entry or the list is null.
     */
    private String getSourceFromMap(EnumInputSourceId sourceId) {
        String sourceName = "none";
        if (mSourceNameMap != null) {
            for (int i = 0; i < mSourceNameMap.size(); i++) {
                if (mSourceNameMap.get(i).sourceId == sourceId) {
                    sourceName = mSourceNameMap.get(i).name;
                    break;
                }
            }
        }
        return sourceName;
    }

    /**
     * 初始化输入源Map，只将有效的输入源加入map
     */
    private void initInputSourceMap() {
        mInputSourceMap = new SparseArray();
        // The reply is read as an int followed by the mapping string, and the Parcel is recycled
        // afterwards; parsing below works only on the extracted string.
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(2562);
        int err = reply.readInt();
        int valPos = reply.dataSize();
        String sourceStr = reply.readString();
        reply.recycle();
        CLog.i("initInputSourceMap reply " + sourceStr);
        if (sourceStr != null && sourceStr.contains("source_map=")) {
            // 11 is the length of "source_map=", so strMap holds everything after the key.
            // Example: "source_map=3:1;5:2" yields the pairs "3:1" and "5:2", stored as
            // ordinal-of-3 mapped to 1 and ordinal-of-5 mapped to 2.
            String strMap = sourceStr.substring(sourceStr.indexOf("source_map=") + 11);
            String sourcePairs[] = strMap.split(";");
            for (String sourcePair : sourcePairs) {
                String source[] = sourcePair.split(":");
                // Pairs without exactly one colon, such as "3" or "3:1:2", are skipped silently;
                // non-numeric parts are logged and skipped.
                if (source.length == 2) {
                    try {
                        int sourceId = Integer.parseInt(source[0]);
                        int deviceId = Integer.parseInt(source[1]);
                        // Negative ids of either kind are dropped, and ids that resolve to
                        // SOURCE_ID_MAX are kept out of the map; a repeated source id overwrites
                        // the earlier device id because SparseArray.put replaces existing keys.
                        if (sourceId > -1 && deviceId > -1) {
                            EnumInputSourceId sourceId2 = EnumInputSourceId.valueOf(sourceId);
                            if (sourceId2 != EnumInputSourceId.SOURCE_ID_MAX) {
                                mInputSourceMap.put(sourceId2.ordinal(), deviceId);
                            }
                        }
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 获取输入源自定义名字的映射数组
     */
    private synchronized List<EntityInputSource> initSourceNameMap() {
        List<EntityInputSource> list = new ArrayList<EntityInputSource>();
        // Parsed like initInputSourceMap, using the key "s_name_map=", which is also 11
        // characters. A name containing ':' splits into more than two parts, and the whole pair is
        // dropped. Ids are not filtered against SOURCE_ID_MAX here, and the stored status is never
        // read by getSourceFromMap.
        String res = VmanMiddleWare.getInstance().excuteCommandSet_Str(2578);
        CLog.i(" source_name_list = " + res);
        if (res != null && res.contains("s_name_map=")) {
            String strMap = res.substring(res.indexOf("s_name_map=") + 11);
            String sourcePairs[] = strMap.split(";");
            for (String sourcePair : sourcePairs) {
                String source[] = sourcePair.split(":");
                if (source.length == 2) {
                    try {
                        int sourceId = Integer.parseInt(source[0]);
                        String sourceName = source[1];
                        if (sourceId > -1) {
                            EnumInputSourceId sourceId2 = EnumInputSourceId.valueOf(sourceId);
                            EntityInputSource inputSource = new EntityInputSource(sourceId2, sourceName, EnumInputStatus.INPUT_STATUS_CONNECTED, "");
                            list.add(inputSource);
                        }
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Checks the id against ordinals in a freshly built list, so any mapped source or Android
     * passes even when disconnected. It returns true once the switch command is sent, without
     * examining the middleware's reply. isMainSource is true for setCurInputSource and false for
     * setPipCurInputSource.
     */
    public boolean changeCurInputSource(int sourceId, boolean isMainSource) {
        CLog.d("set d source start = " + sourceId);
        List<EntityInputSource> mInputSrcList = generateInputSourceList();
        CLog.d("mInputSrcList .size  = " + mInputSrcList.size());
        //先判断传入的sourceId是否有效
        boolean isVaildSrcId = false;
        Iterator<EntityInputSource> it = mInputSrcList.iterator();
        while (it.hasNext()) {
            EntityInputSource inputSource = it.next();
            int inputSourceId = inputSource.sourceId.ordinal();
            if (inputSourceId == sourceId) {
                isVaildSrcId = true;
                break;
            }
        }
        if (!isVaildSrcId) {
            CLog.e("source  id not vaild!");
            return false;
        }

        VmanMiddleWare.getInstance().excuteCommandSet_int(2564, sourceId, isMainSource);
        return true;
    }

    @Override
    public EntityInputSource getCurInputSource() {
        // Returns null when the middleware's current id matches neither Android nor any source in
        // the cached map.
        EnumInputSourceId id = EnumInputSourceId.valueOf(VmanMiddleWare.getInstance().excuteCommandSet_int(2563));
        List<EntityInputSource> inputSrcList = generateInputSourceList();
        for (EntityInputSource source : inputSrcList) {
            if (source.sourceId == id) {
                CLog.d("current sourceId = " + source.sourceId + " inputId = " + source.inputId);
                return source;
            }
        }
        CLog.d("reset current source id");
        return null;
    }

    @Override
    public int getCurSourceHfreq() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2589);
    }

    @Override
    public int getCurSourceVfreq() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2590);
    }

    @Override
    public String getCustomSourceName(EnumInputSourceId sourceId) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(2583, sourceId.ordinal());
    }

    @Override
    public EntityInputSource getForceInputSource() {
        // Matched by ordinal against the raw int rather than through valueOf; returns null when no
        // listed source matches.
        int sourceId = VmanMiddleWare.getInstance().excuteCommandSet_int(2575);
        List<EntityInputSource> inputSrcList = generateInputSourceList();
        for (EntityInputSource source : inputSrcList) {
            if (source.sourceId.ordinal() == sourceId) {
                return source;
            }
        }
        return null;
    }

    @Override
    public EnumEdidVersion getHdmiRxEdidVersion(EnumInputSourceId sourceId) {
        // Each known version is matched by ordinal; any other reply becomes EDID_MAX.
        int edidValue = VmanMiddleWare.getInstance().excuteCommandSet_int(2587, sourceId.ordinal());
        EnumEdidVersion edidVersion;
        if (edidValue == EnumEdidVersion.EDID_1_4.ordinal()) {
            edidVersion = EnumEdidVersion.EDID_1_4;
        }
        else if (edidValue == EnumEdidVersion.EDID_2_0.ordinal()) {
            edidVersion = EnumEdidVersion.EDID_2_0;
        }
        else if (edidValue == EnumEdidVersion.EDID_2_1.ordinal()) {
            edidVersion = EnumEdidVersion.EDID_2_1;
        }
        else if (edidValue == EnumEdidVersion.EDID_AUTO.ordinal()) {
            edidVersion = EnumEdidVersion.EDID_AUTO;
        }
        else {
            edidVersion = EnumEdidVersion.EDID_MAX;
        }
        return edidVersion;
    }

    @Override
    public List<EntityInputSource> getInputSourceList() {
        return generateInputSourceList();
    }

    @Override
    public int getNosignalPoweroffCount() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(2570);
        CLog.d("return " + ret);
        return ret;
    }

    @Override
    public EntityInputSource getPipCurInputSource() {
        EnumInputSourceId id = EnumInputSourceId.valueOf(VmanMiddleWare.getInstance().excuteCommandSet_int(2585));
        List<EntityInputSource> inputSrcList = generateInputSourceList();
        for (EntityInputSource source : inputSrcList) {
            if (source.sourceId == id) {
                CLog.d("current pip sourceId = " + source.sourceId + " inputId = " + source.inputId);
                return source;
            }
        }
        CLog.d("reset pip current source id");
        return null;
    }

    @Override
    public EntityResolution getSignalResolution() {
        EntityResolution signalResolution = new EntityResolution();
        // Reads must follow the reply layout: a skipped int, horizontal, vertical, another skipped
        // int, frequency, then an interlace flag where only 1 means interlaced.
        Parcel reply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(2565);
        reply.readInt();
        signalResolution.horizontal = reply.readInt();
        signalResolution.vertical = reply.readInt();
        reply.readInt();
        signalResolution.frequency = reply.readInt();
        int interlace = reply.readInt();
        if (interlace == 1) {
            signalResolution.interlace = true;
        } else {
            signalResolution.interlace = false;
        }
        reply.recycle();
        return signalResolution;
    }

    @Override
    public EnumSignalStatus getSignalStatus() {
        // Any reply other than the SIGNAL_NORMAL ordinal is reported as SIGNAL_LOST;
        // getSignalStatusBySource applies the same rule for a chosen source.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2566) == EnumSignalStatus.SIGNAL_NORMAL.ordinal() ? EnumSignalStatus.SIGNAL_NORMAL : EnumSignalStatus.SIGNAL_LOST;
    }

    @Override
    public EnumSignalStatus getSignalStatusBySource(EnumInputSourceId sourceId) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2588, sourceId.ordinal()) == EnumSignalStatus.SIGNAL_NORMAL.ordinal() ? EnumSignalStatus.SIGNAL_NORMAL : EnumSignalStatus.SIGNAL_LOST;
    }

    @Override
    public boolean isBootSourceInAndroid() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2577);
    }

    @Override
    public boolean isCurSignalDviMode() {
        boolean ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(2574);
        CLog.d("return " + ret);
        return ret;
    }

    @Override
    public boolean isNosignalPoweroffEnabled() {
        int enable = VmanMiddleWare.getInstance().excuteCommandSet_int(2568);
        CLog.d("return " + enable);
        // Only exactly 1 counts as enabled.
        return enable == 1;
    }

    @Override
    public boolean isSignalHdcpEncrypted() {
        boolean ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(2582);
        CLog.d("return " + ret);
        return ret;
    }

    @Override
    public boolean isUseCustomSourceNameEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2579);
    }

    @Override
    public boolean saveShutdownInputSourceId(EnumInputSourceId sourceId) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2584, sourceId.ordinal());
    }

    @Override
    public boolean setCurInputSource(int sourceId) {
        return changeCurInputSource(sourceId, true);
    }

    @Override
    public boolean setCustomSourceName(EnumInputSourceId sourceId, String Name) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2581, sourceId.ordinal(), Name);
    }

    @Override
    public boolean setForceInputSource(EnumInputSourceId sourceId) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2576, sourceId.ordinal());
    }

    @Override
    public boolean setHdmiRxEdidVersion(EnumInputSourceId sourceId, EnumEdidVersion edidVersion) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2586, sourceId.ordinal(), edidVersion.ordinal());
    }

    @Override
    public boolean setNosignalPoweroffCount(int count) {
        // Always returns true; the command's int reply is not examined. setNosignalPoweroffEnabled
        // behaves the same way and sends the flag as 1 or 0.
        VmanMiddleWare.getInstance().excuteCommandSet_int(2571, count);
        CLog.d("set to " + count);
        return true;
    }

    @Override
    public boolean setNosignalPoweroffEnabled(boolean enable) {
        VmanMiddleWare.getInstance().excuteCommandSet_int(2569, enable ? 1 : 0);
        CLog.d("set to " + (enable ? 1 : 0));
        return true;
    }

    @Override
    public boolean setPipCurInputSource(int sourceId) {
        return changeCurInputSource(sourceId, false);
    }

    @Override
    public boolean setUseCustomSourceNameEnable(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2580, enable);
    }

}
