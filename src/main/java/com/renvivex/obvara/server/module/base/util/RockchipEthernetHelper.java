/*
 * Wraps an ethernet system service chosen by type, "ethernet" or "ethernet2", and calls its
 * methods by name through jOOR reflection. When no service was found, the getters return 0 and
 * null instead of calling.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;

import org.joor.Reflect;

public class RockchipEthernetHelper extends UtilBase {

    private Object ethernetService;
    private EthernetType ethernetType;

    public RockchipEthernetHelper(Context context, EthernetType ethernetType) {
        this.ethernetType = ethernetType;
        if (ethernetType == EthernetType.ETHERNET) {
            this.ethernetService = context.getSystemService("ethernet");
        } else if (ethernetType == EthernetType.ETHERNET_2) {
            this.ethernetService = context.getSystemService("ethernet2");
        }
    }

    public int getConnectState() {
        if (ethernetService == null) {
            return 0;
        }
        // jOOR throws its own unchecked ReflectException if the service lacks the method; the
        // result unboxes to int.
        return (int) Reflect.on(ethernetService).call("getEthernetConnectState").get();
    }

    public String getIpAddress() {
        if (ethernetService == null) {
            return null;
        }
        return (String) Reflect.on(ethernetService).call("getIpAddress").get();
    }

    public enum EthernetType {
        ETHERNET, ETHERNET_2
    }
}
