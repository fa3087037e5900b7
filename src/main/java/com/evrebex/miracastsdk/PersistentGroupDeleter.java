/*
 * Serves as the handler of a dynamic proxy that receives a persistent group list and asks
 * WifiP2pManager to delete each group in it, all through reflection on hidden platform methods. A
 * call reads the group collection from its first argument and looks up deletePersistentGroup once.
 * It then reads each WifiP2pGroup's network id and issues a delete for it, whose result is only
 * logged. Reflection failures are not caught here and leave invoke as exceptions to the proxy
 * caller.
 */
package com.evrebex.miracastsdk;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import log.Logger;
import app.wifi.ReflectUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

class PersistentGroupDeleter implements InvocationHandler {
    private WifiP2pManager.Channel channel;
    private WifiP2pManager p2pManager;
    private WfdManager wfdManager;

    PersistentGroupDeleter(WfdManager manager, WifiP2pManager p2P, WifiP2pManager.Channel channel) {
        this.wfdManager = manager;
        this.p2pManager = p2P;
        this.channel = channel;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Every call with at least one argument is treated as a group-list callback with the list
        // in args[0], whatever the method name. A call with null or empty args does nothing.
        if (args != null && args.length > 0) {
            Class wifiP2pGroupListClass = Class.forName("android.net.wifi.p2p.WifiP2pGroupList");
            Method getGroupListMethod = ReflectUtil.getPrivateMethod(wifiP2pGroupListClass, "getGroupList");
            // getGroupList is invoked reflectively on args[0]. A null or empty result is logged
            // and ends the call without deleting anything.
            Collection groupList = (Collection) getGroupListMethod.invoke(args[0]);
            if (groupList == null || groupList.isEmpty()) {
                Logger.error("GroupInvocationHandler", "getGroupList return null or empty:" + groupList);
                return null;
            }
            // Looked up once before the loop, with parameter types taken from the channel's
            // runtime class, int and ActionListener.
            Method deletePersistentGroup = ReflectUtil.getPrivateMethod(p2pManager.getClass(), "deletePersistentGroup", channel.getClass(), int.class, WifiP2pManager.ActionListener.class);
            Logger.info("GroupInvocationHandler", "PersistentGroupInfoListener group size:" + groupList.size());
            for (Iterator iterator = groupList.iterator(); iterator.hasNext(); ) {
                WifiP2pGroup wifiP2pGroup = (WifiP2pGroup) iterator.next();
                Logger.info("GroupInvocationHandler", "wifiP2pGroup:" + wifiP2pGroup.toString());
                Method getNetworkIdMethod = wifiP2pGroup.getClass().getMethod("getNetworkId");
                // Declared final so the anonymous listener below can log it when the delete
                // succeeds.
                final int networkId = (int) getNetworkIdMethod.invoke(wifiP2pGroup);
                Logger.info("GroupInvocationHandler", "networkId:" + networkId);
                // Each delete is issued in turn without waiting for the previous result. Success
                // and failure arrive later through the listener and are only logged.
                deletePersistentGroup.invoke(p2pManager, channel, networkId, new WifiP2pManager.ActionListener() {
                    @Override
                    public void onFailure(int arg0) {
                        Logger.info("GroupInvocationHandler", "deletePersistentGroup onFailure:" + arg0);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.info("GroupInvocationHandler", "deletePersistentGroup onSuccess:" + networkId);
                    }
                });
            }
        }
        // null is returned in every case, so a proxied method with a primitive return type would
        // fail when the proxy unboxes it.
        return null;
    }

}
