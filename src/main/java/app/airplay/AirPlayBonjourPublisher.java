/*
 * Publishes and withdraws the AirPlay server's Bonjour (DNS-SD) records through DiscoveryManager,
 * using the JmDNS publisher on one board type and the Android SDK publisher otherwise.
 * publishService registers one record per call and remembers it in registeredServices, and
 * unregisterBonjourInfo walks that map to withdraw each remembered record. restart runs on
 * RxJava's single-thread scheduler: it first withdraws the records if the server is running, then
 * calls updateDeviceName only while the shared AirPlayModule2.debugEnabled flag is set.
 * setDeviceName calls restart only when the server is already running.
 */
package app.airplay;

import android.text.TextUtils;

import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.libdiscovery.DiscoveryManager;
import com.renvivex.libdiscovery.IServicePublisherListener;
import com.renvivex.libdiscovery.PublisherType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import log.Logger;

public class AirPlayBonjourPublisher extends BaseAirPlayServer {
	
	/**
	 * Maps each dot-terminated service type to the instance name it was published under, so a
	 * second publish with the same type replaces the stored name.
	 */
	private final HashMap registeredServices;
	private String deviceId;

	AirPlayBonjourPublisher(String deviceId, String deviceName) {
		super(deviceId, deviceName);
		this.registeredServices = new HashMap(2);
		this.deviceId = deviceId;
	}

	/**
	 * Joins type and id with a colon, e.g. makeKey("_airplay._tcp", "abc") gives
	 * "_airplay._tcp:abc".
	 */
	static String makeKey(String type, String id) {
		return type + ":" + id;
	}

	/**
	 * The choice depends only on the board type, so every record from one device goes through the
	 * same publisher.
	 */
	private PublisherType getPublisherType() {
		if (BoardTypeUtils.isHisiV811()) {
			return PublisherType.JMDNS;
		}
		return PublisherType.ANDROID_SDK;
	}

	/**
	 * The argument is ignored; records are withdrawn only while isServerRunning reports true.
	 */
	private void unregisterIfActive(String deviceName) {
		if (isServerRunning()) {
			unregisterBonjourInfo();
		}
	}

	/**
	 * The result depends only on the global flag, which GlobalAirPlayLogic flips on enable and
	 * disable cast actions.
	 */
	private static boolean isCastEnabled(String deviceName) {
		return AirPlayModule2.debugEnabled;
	}

	private void onNetworkChange(String name) {
		this.updateDeviceName();
	}

	/**
	 * Withdrawal runs before the filter, so disabling casting still removes the old records but
	 * skips updateDeviceName.
	 */
	public void restart() {
		Logger.info(this.TAG, "restart Airplay");
		// drop the current Bonjour records, then continue only while casting is enabled
		Observable.just(this.deviceId)
		          .doOnNext(name -> this.unregisterIfActive(name))
		          .filter(name -> isCastEnabled(name))
		          .doOnNext(name -> this.onNetworkChange(name))
		          .subscribeOn(Schedulers.single()).subscribe();
	}

	void unregisterBonjourInfo() {
		Iterator entries = this.registeredServices.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry) entries.next();
			Logger.info(this.TAG, "unRegisterBonjourInfo type: " + (String) entry.getKey() + " name: " + (String) entry.getValue());
			// DiscoveryManager takes the name first and the type second, which is the map's value
			// followed by its key.
			DiscoveryManager.INSTANCE.unregister((String) entry.getValue(), (String) entry.getKey());
		}
	}

	@Override
	public void setDeviceName(String deviceName) {
		super.setDeviceName(deviceName);
		Logger.info(this.TAG, "setDeviceName: " + deviceName + " isServerRunning: " + this.mServerRunning);
		// A name set before the server starts is only stored; nothing is republished.
		if (this.mServerRunning) {
			this.restart();
		}
	}

	@Override
	AirPlayServiceFactory createFactory(String name) {
		return new AirPlayServiceFactory(name, true);
	}

	@Override
	protected void initPlatform() {
	}

	@Override
	void publishService(String id, String type, String name, int port, HashMap txt) {
		Logger.info(this.TAG, "Airplay bonjour info:\nid = " + id + ", type=" + type + ", name=" + name + ", port:" + port + ", txt=" + txt.toString());
		// A record is published only with a nonzero port and a known active IP; otherwise nothing
		// is registered or remembered.
		if (port != 0 && !TextUtils.isEmpty(this.mRealActiveIp)) {
			// DNS-SD types end in a dot, e.g. "_airplay._tcp" becomes "_airplay._tcp.", and this
			// dotted form is the map key.
			if (!type.endsWith(".")) {
				type = type + ".";
			}
			// The anonymous listener can only capture effectively final locals, and type was
			// reassigned above.
			final String typeName = type;
			final String finalName = name;
			DiscoveryManager.INSTANCE.register(name, type, port, txt, this.mRealActiveIp, new IServicePublisherListener() {
				@Override
				public void onError(PublisherType type, int error) {
					Logger.error(AirPlayBonjourPublisher.this.TAG, "onError: " + error);
				}

				@Override
				public void onServiceRegister(PublisherType type) {
					Logger.info(AirPlayBonjourPublisher.this.TAG, "onServiceRegistered type: " + typeName + " name: " + finalName);
				}

				@Override
				public void onServiceUnRegistered(PublisherType type) {
					Logger.info(AirPlayBonjourPublisher.this.TAG, "onServiceUnRegistered");
				}
			}, this.getPublisherType());
			// The record is remembered as soon as register returns, before and regardless of what
			// the listener later reports.
			this.registeredServices.put(type, name);
		} else {
			Logger.warn(this.TAG, "Airplay bonjour info port was 0, just return");
		}
	}
}
