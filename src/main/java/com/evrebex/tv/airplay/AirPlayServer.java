/*
 * Java handle for an AirPlay server implemented in the "airplay-android" native library. Loading
 * the class loads that library and runs nativeInit once, before any instance exists. A create
 * overload fills in defaults and builds the object; the constructor stores the descriptor, service
 * factory, publisher and modifier, then asks native code to build the server. After that, create
 * treats a zero instance handle as failure. Start, stop, release, re-announce and the connection
 * calls pass straight through to native methods.
 */
package com.evrebex.tv.airplay;

import androidx.annotation.NonNull;

import com.evrebex.tv.airplay.beans.AirPlayDeviceDescriptor;
import com.evrebex.tv.airplay.services.IAirPlayServiceFactory;

public class AirPlayServer {

    private static final String TAG = "AirPlayServer";

    /**
     * Used by the overloads that take no connection limit.
     */
    private static final int DEFAULT_CONNECTION_LIMIT = 16;

    /**
     * All other overloads end up here. For example, the three-argument form passes 16 and a null
     * modifier. Throws IllegalArgumentException when instance is still 0 after construction.
     */
    public static AirPlayServer create(@NonNull AirPlayDeviceDescriptor airPlayDeviceDescriptor,
                                       @NonNull IAirPlayServiceFactory serviceFactory,
                                       @NonNull IAirPlayServicePublisher publisher,
                                       int connectionLimit,
                                       FeatureModifier featureModifier) {
        AirPlayServer airPlayServer = new AirPlayServer(airPlayDeviceDescriptor, serviceFactory, publisher, connectionLimit, featureModifier);
        if (airPlayServer.instance != 0)
            return airPlayServer;
        else
            throw new IllegalArgumentException();
    }

    public static AirPlayServer create(@NonNull AirPlayDeviceDescriptor airPlayDeviceDescriptor,
                                       @NonNull IAirPlayServiceFactory serviceFactory,
                                       @NonNull IAirPlayServicePublisher publisher,
                                       FeatureModifier featureModifier) {
        return AirPlayServer.create(airPlayDeviceDescriptor, serviceFactory, publisher, DEFAULT_CONNECTION_LIMIT, featureModifier);
    }

    public static AirPlayServer create(@NonNull AirPlayDeviceDescriptor airPlayDeviceDescriptor,
                                       @NonNull IAirPlayServiceFactory serviceFactory,
                                       @NonNull IAirPlayServicePublisher publisher,
                                       int connectionLimit) {
        return AirPlayServer.create(airPlayDeviceDescriptor, serviceFactory, publisher, connectionLimit, null);
    }

    public static AirPlayServer create(@NonNull AirPlayDeviceDescriptor airPlayDeviceDescriptor,
                                       @NonNull IAirPlayServiceFactory serviceFactory,
                                       @NonNull IAirPlayServicePublisher publisher) {
        return AirPlayServer.create(airPlayDeviceDescriptor, serviceFactory, publisher, DEFAULT_CONNECTION_LIMIT, null);
    }

    /**
     * Zero means no native server is attached, which is the value create checks right after the
     * constructor returns.
     */
    private long instance = 0;
    private IAirPlayServiceFactory serviceFactory;
    private IAirPlayServicePublisher publisher;
    private AirPlayDeviceDescriptor airPlayDeviceDescriptor;
    private FeatureModifier featureModifier;

    static {
        // The library has to be loaded before nativeInit is called, or the native method cannot be
        // linked. This block runs once per class initialization.
        System.loadLibrary("airplay-android");
        nativeInit();
    }

    private AirPlayServer(AirPlayDeviceDescriptor airPlayDeviceDescriptor, IAirPlayServiceFactory serviceFactory, IAirPlayServicePublisher publisher, int connectionLimit, FeatureModifier featureModifier) {
        this.airPlayDeviceDescriptor = airPlayDeviceDescriptor;
        this.serviceFactory = serviceFactory;
        this.publisher = publisher;
        this.featureModifier = featureModifier;
        // Runs last, so every field above is already set when native code runs. The modifier may
        // be null.
        nativeNewAirPlayServer(connectionLimit, featureModifier);
    }

    private static native void nativeInit();

    private native void nativeNewAirPlayServer(int connectionLimit, FeatureModifier featureModifier);

    private AirPlayDeviceDescriptor getAirPlayDeviceDescriptor() {
        return airPlayDeviceDescriptor;
    }

    private IAirPlayServiceFactory getServiceFactory() {
        return serviceFactory;
    }

    private IAirPlayServicePublisher getPublisher() {
        return publisher;
    }

    private native boolean nativeStartAirPlayServer();

    private native void nativeStopAirPlayServer();

    private native void nativeReleaseAirPlayServer();

    private native boolean nativeReAnnounceServices(AirPlayDeviceDescriptor airPlayDeviceDescriptor, FeatureModifier featureModifier);

    private native void nativeCloseAllConnection();

    /**
     * The parameter is named sourceMac, while the public caller passes a connection id.
     */
    private native void nativeCloseConnection(String sourceMac);

    public native void requestKeyFrame(String connectionId);

    public void closeAllConnection() {
        nativeCloseAllConnection();
    }

    public void closeConnection(@NonNull String connectionId) {
        nativeCloseConnection(connectionId);
    }

    /**
     * Fields are overwritten before the native call, so they hold the new values even when it
     * returns false.
     */
    public boolean reAnnounceServices(AirPlayDeviceDescriptor airPlayDeviceDescriptor, FeatureModifier featureModifier) {
        this.airPlayDeviceDescriptor = airPlayDeviceDescriptor;
        this.featureModifier = featureModifier;
        return nativeReAnnounceServices(airPlayDeviceDescriptor, featureModifier);
    }

    public void release() {
        nativeReleaseAirPlayServer();
    }

    /**
     * Returns the native start result unchanged.
     */
    public boolean start() {
        return nativeStartAirPlayServer();
    }

    public void stop() {
        nativeStopAirPlayServer();
    }
}
