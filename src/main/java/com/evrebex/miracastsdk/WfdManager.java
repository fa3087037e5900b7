/*
 * Drives Wi-Fi Direct for a display sink through WifiP2pManager, calling hidden platform methods
 * by reflection where no public API exists. The channel field is the shared state: isInitialized
 * only tests it for null. searchDevice, setDeviceName and setWfdInfo create the channel lazily,
 * while the channel listener and releaseChannel null it, and stopSearchDevice releases it once
 * discovery stops. Each newly created channel also triggers a request for persistent groups, which
 * PersistentGroupDeleter then deletes. WFD info comes from WfdInfoFactory, is configured here, and
 * is pushed with the hidden setWFDInfo; both WFD methods return early when the constructor's
 * permission check failed.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pWfdInfo;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo;
import android.os.Build;

import log.Logger;
import app.wifi.ReflectUtil;
import app.wifi.WifiP2pUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通过wfdManager来操作wifi
 */
class WfdManager implements WifiP2pController {
    private WifiP2pManager p2pManager;//获取WifiP2p服务
    private final Context context;
    private final int[] wifiCapabilities;
    /**
     * Computed once in the constructor. When false, setWfdInfo and clearWfdInfo return before
     * touching the channel or notifying any listener.
     */
    private final boolean wfdPermitted;
    /**
     * Null means not initialized. Each public operation either checks it or tries to create it
     * before use.
     */
    private WifiP2pManager.Channel channel; //wifi信道
    /**
     * Invoked by the framework when the channel is lost. Nulling the field makes isInitialized
     * false, so the lazy paths build a fresh channel next time.
     */
    private WifiP2pManager.ChannelListener channelListener = new WifiP2pManager.ChannelListener() {
        @Override
        public void onChannelDisconnected() {
            Logger.info("WfdManager", "onChannelDisconnected:");
            channel = null;
        }
    };

    /**
     * WfdManager初始化
     */
    WfdManager(Context context) {
        this.context = context;
        // getSystemService can return null. initializeChannel checks for that before trying to
        // create a channel.
        p2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        wfdPermitted = WifiP2pUtil.checkWifiDisplayPermission(p2pManager);
        wifiCapabilities = new WifiManagerHelper(context).getBestChannels();
    }

    /**
     * 初始化channel
     */
    private void initializeChannel(Context context) {
        if (p2pManager != null) {
            // Callbacks for this channel are delivered on the main looper of the given context.
            channel = p2pManager.initialize(context, context.getMainLooper(), channelListener);
            // Runs right after channel is assigned, because removePersistentGroups needs a
            // non-null channel. Every new channel therefore clears the persistent groups again.
            removePersistentGroups();
            Logger.info("WfdManager", "create channel:" + channel);
        } else {
            Logger.warn("WfdManager", "can't create channel, manager was null");
        }
    }

    /**
     * 清除所有保留的组
     */
    private void removePersistentGroups() {
        Logger.info("WfdManager", "deletePersistentGroup");
        if (isInitialized()) {
            Logger.info("WfdManager", "first removePersistentGroup");
            try {
                // PersistentGroupInfoListener and requestPersistentGroupInfo are hidden, so the
                // listener is built as a dynamic proxy whose handler deletes every group the
                // framework reports.
                Class persistentGroupInfoListenerClass = Class.forName("android.net.wifi.p2p.WifiP2pManager$PersistentGroupInfoListener");
                Class[] classArray = new Class[1];
                classArray[0] = persistentGroupInfoListenerClass;
                Object proxy = Proxy.newProxyInstance(this.getClass().getClassLoader(), classArray, new PersistentGroupDeleter(this, p2pManager, channel));
                Method requestPersistentGroupMethod = ReflectUtil.getPrivateMethod(p2pManager.getClass(), "requestPersistentGroupInfo", channel.getClass(), persistentGroupInfoListenerClass);
                requestPersistentGroupMethod.invoke(p2pManager, channel, proxy);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 日志打印
     */
    private static void logGroupInfo(WifiP2pGroup group) {
        // A null group logs nothing. The passphrase never reaches the log; only a mask is written
        // when one is set.
        if (group != null) {
            Logger.info("WfdManager", "group: " + group.toString());
            Logger.info("WfdManager", "groupPassword: " + (group.getPassphrase() != null ? "******" : null));
            Logger.info("WfdManager", "networkName: " + group.getNetworkName());
            Collection deviceList = group.getClientList();
            if (deviceList != null) {
                Logger.info("WfdManager", "onGroupInfoAvailable - client count:" + deviceList.size());
                if (!deviceList.isEmpty()) {
                    for (Iterator iterator = deviceList.iterator(); iterator.hasNext(); ) {
                        WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) iterator.next();
                        Logger.info("WfdManager", "p2p device info:" + wifiP2pDevice.toString());
                    }
                }
            }
        }
    }

    /**
     * WifiP2pDevice设置WfdInfo
     */
    private void applyWfdInfo(WifiP2pWfdInfo wfdInfo, final WifiP2pManager.ActionListener callback) {
        // Without a channel it returns without calling the callback, so a caller waiting on the
        // callback gets no result at all.
        if (!this.isInitialized()) {
            Logger.error("WfdManager", "wifi p2p not init");
            return;
        }
        try {
            // Reached by reflection; reflection errors are printed and then reported to the
            // callback as a failure.
            Method setWFDInfoMethod = ReflectUtil.getPrivateMethod(p2pManager.getClass(), "setWFDInfo", WifiP2pManager.Channel.class, WifiP2pWfdInfo.class, WifiP2pManager.ActionListener.class);
            // Relays the framework's result to the optional callback after logging it.
            setWFDInfoMethod.invoke(p2pManager, channel, wfdInfo, new WifiP2pManager.ActionListener() {
                @Override
                public void onFailure(int arg0) {
                    Logger.error("WfdManager", "setWFDInfo onFailure:" + arg0);
                    if (callback != null) {
                        callback.onFailure(arg0);
                    }
                }

                @Override
                public void onSuccess() {
                    Logger.info("WfdManager", "setWFDInfo onSuccess:");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(WifiP2pManager.ERROR);
            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(WifiP2pManager.ERROR);
            }
        }
    }

    /**
     * 添加局部服务
     */
    @Override
    public void addLocalService(String instanceName, String serviceType, Map record, WifiP2pManager.ActionListener listener) {
        // A missing channel is reported to the listener as ERROR rather than only being logged.
        if (!this.isInitialized()) {
            Logger.warn("WfdManager", "wifi p2p not init");
            if (listener != null) {
                listener.onFailure(WifiP2pManager.ERROR);
            }
            return;
        }
        // Builds a DNS-SD service description from the instance name, service type and TXT record
        // map.
        WifiP2pDnsSdServiceInfo serviceInfo = WifiP2pDnsSdServiceInfo.newInstance(instanceName, serviceType, record);
        p2pManager.addLocalService(channel, serviceInfo, listener);
    }

    /**
     * 清空局部服务
     */
    @Override
    public void clearLocalServices() {
        if (!this.isInitialized()) {
            Logger.warn("WfdManager", "wifi p2p not init");
            return;
        }
        // Results are only logged, so callers cannot learn whether clearing succeeded.
        p2pManager.clearLocalServices(channel, new WifiP2pManager.ActionListener() {

            @Override
            public void onFailure(int reason) {
                Logger.info("WfdManager", "clearLocalService onFailure:" + reason);
            }

            @Override
            public void onSuccess() {
                Logger.info("WfdManager", "clearLocalService onSuccess:");
            }
        });
    }

    /**
     * 清空WifiP2pWfdInfo
     */
    @Override
    public void clearWfdInfo(WifiP2pManager.ActionListener listener) {
        Logger.info("WfdManager", "clearWfdInfo:");
        if (!wfdPermitted) {
            Logger.warn("WfdManager", "Didn't have wfd permission!");
            return;
        }

        WifiP2pWfdInfo wfdInfo = WfdInfoFactory.createWfdInfo();
        // Applies a fresh info with WFD disabled, replacing whatever setWfdInfo pushed earlier.
        WifiP2pUtil.setWfdEnabled(wfdInfo,false);
        applyWfdInfo(wfdInfo, listener);
    }

    /**
     * 创建群组
     */
    @Override
    public void createGroup() {
        Logger.info("WfdManager", "createGroup");
        // Unlike searchDevice, this path does not create a missing channel.
        if (!this.isInitialized()) {
            Logger.warn("WfdManager", "wifi p2p not init");
            return;
        }
        p2pManager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int arg0) {
                Logger.info("WfdManager", "createGroup onFailure:" + arg0);
            }

            @Override
            public void onSuccess() {
                Logger.info("WfdManager", "createGroup onSuccess");
                // Once the group exists, its details are fetched, but only for logging.
                requestGroupInfo();
            }
        });
    }

    /**
     * 请求群组信息
     */
    void requestGroupInfo() {
        Logger.info("WfdManager", "requestGroupInfo");
        if (!isInitialized()) {
            Logger.info("WfdManager", "wifi p2p no initialized");
            return;
        }
        // group is null when no group exists, and logGroupInfo handles that case.
        p2pManager.requestGroupInfo(channel, (WifiP2pManager.GroupInfoListener) group -> {
            logGroupInfo(group);
        });
    }

    /**
     * 是否已初始化
     */
    @Override
    public boolean isInitialized() {
        return channel != null;
    }

    /**
     * 是否支持设置供应商元素
     */
    @Override
    public boolean isSetVendorElementsSupported() {
        // The vendor-element APIs exist from API 33. Below that, false is returned without
        // touching p2pManager.
        if (Build.VERSION.SDK_INT < 33) {
            Logger.info("WfdManager", "not support isSetVendorElementsSupported method");
            return false;
        }
        return p2pManager.isSetVendorElementsSupported();
    }

    /**
     * 释放Channel
     */
    @Override
    public void releaseChannel() {
        Logger.info("WfdManager", "releaseChannel:" + channel);
        // Any Throwable from close is logged, and the field is nulled regardless, so isInitialized
        // turns false.
        if (channel != null) {
            try {
                channel.close();
            } catch (Throwable e) {
                Logger.info("WfdManager", "Close channel error: " + e.getMessage());
            }
            channel = null;
        }
    }

    /**
     * 移除群组
     */
    @Override
    public void removeGroup() {
        Logger.info("WfdManager", "removeGroup");
        // Without a channel, nothing happens and nothing is logged beyond the entry line.
        if (this.isInitialized()) {
            p2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onFailure(int arg0) {
                    Logger.info("WfdManager", "removeGroup onFailure:" + arg0);
                }

                @Override
                public void onSuccess() {
                    Logger.info("WfdManager", "removeGroup onSuccess:");
                }
            });
        }
    }

    /**
     * 搜索设备
     */
    @Override
    public void searchDevice() {
        Logger.info("WfdManager", "searchDevice");
        // Creates a channel on first use. If that still leaves it null, for example because no p2p
        // service exists, discovery is skipped.
        if (!isInitialized()) {
            initializeChannel(context);
            if (!isInitialized()) {
                return;
            }
        }
        p2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int reason) {
                Logger.info("WfdManager", "onFailure: searchDevice" + reason);
            }

            @Override
            public void onSuccess() {
                Logger.info("WfdManager", "onSuccess: searchDevice");
            }
        });
    }

    /**
     * 设置设备名称
     */
    @Override
    public void setDeviceName(String deviceName, WifiP2pManager.ActionListener listener) {
        Logger.info("WfdManager", "setDeviceName:" + deviceName);
        // A missing channel is created first, and the reflective call follows in either case.
        if (!this.isInitialized()) {
            initializeChannel(context);
        }

        // setDeviceName is hidden, hence the reflective lookup. Invocation errors are only
        // printed, and the listener is not told.
        Method setDeviceNameMethod = ReflectUtil.getPrivateMethod(p2pManager.getClass(), "setDeviceName", WifiP2pManager.Channel.class, String.class, WifiP2pManager.ActionListener.class);
        try {
            setDeviceNameMethod.invoke(p2pManager, channel, deviceName, listener);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置供应商元素
     */
    @Override
    public void setVendorElements(List vendorElements, WifiP2pManager.ActionListener listener) {
        // Failures are reported to the listener in order of checks: ERROR when there is no
        // channel, then P2P_UNSUPPORTED below API 33.
        if (!this.isInitialized()) {
            Logger.warn("WfdManager", "wifi p2p not init");
            if (listener != null) {
                listener.onFailure(WifiP2pManager.ERROR);
            }
            return;
        }

        if (Build.VERSION.SDK_INT < 33) {
            Logger.warn("WfdManager", "not support setVendorElements method");
            if (listener != null) {
                listener.onFailure(WifiP2pManager.P2P_UNSUPPORTED);
            }
            return;
        }

        p2pManager.setVendorElements(channel, vendorElements, listener);
    }

    /**
     * WifiP2pDevice设置WfdInfo
     */
    @Override
    public void setWfdInfo() {
        Logger.info("WfdManager", "setWfdInfo:");
        if (!wfdPermitted) {
            Logger.warn("WfdManager", "Didn't have wfd permission!");
            return;
        }
        // A missing channel is created here. If that fails, applyWfdInfo logs the problem and
        // returns.
        if (!isInitialized()) {
            initializeChannel(context);
        }
        WifiP2pWfdInfo wfdInfo = WfdInfoFactory.createWfdInfo();
        WifiP2pUtil.setWfdEnabled(wfdInfo,true);
        // Marks this sink as available to accept a session.
        wfdInfo.setSessionAvailable(true);
        // Below API 30, coupled-sink support is explicitly turned off for both the sink and source
        // roles through WifiP2pUtil.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            WifiP2pUtil.setCoupledSinkSupportAtSink(wfdInfo,false);
            WifiP2pUtil.setCoupledSinkSupportAtSource(wfdInfo,false);
        }
        wfdInfo.setDeviceType(WifiP2pWfdInfo.DEVICE_TYPE_PRIMARY_SINK);
        // 7236 is the standard Wi-Fi Display RTSP control port. The device also advertises itself
        // as a primary sink with a maximum throughput of 50.
        wfdInfo.setControlPort(7236);
        wfdInfo.setMaxThroughput(50);
        // No callback is passed, so the outcome is only logged inside applyWfdInfo.
        applyWfdInfo(wfdInfo, null);
    }

    /**
     * 停止搜索设备
     */
    @Override
    public void stopSearchDevice() {
        Logger.info("WfdManager", "stopSearchDevice");
        if (this.isInitialized()) {
            // The channel is released when the stop request completes, whether it succeeded or
            // failed. A later searchDevice must therefore create a new channel, which again clears
            // persistent groups.
            p2pManager.stopPeerDiscovery(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onFailure(int reason) {
                    Logger.info("WfdManager", "onFailure: stopSearchDevice" + reason);
                    releaseChannel();
                }

                @Override
                public void onSuccess() {
                    Logger.info("WfdManager", "onSuccess: stopSearchDevice");
                    releaseChannel();
                }
            });
        }
    }
}
