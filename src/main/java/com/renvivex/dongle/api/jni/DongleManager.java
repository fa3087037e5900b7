package com.renvivex.dongle.api.jni;

import com.renvivex.dongle.inter.DongleListener;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DongleManager {

	/**
	 * native manager started flag
	 */
	private boolean bStartManage = false;

	/**
	 * listeners
	 */
	Set<DongleListener> mDongleListeners = new CopyOnWriteArraySet<DongleListener>();

	/**
	 * dongles
	 */
	Set<Dongle> mDongles = new HashSet<Dongle>(2);

	/**
	 * Holder idiom: the instance is created on the first getInstance call, guarded by class
	 * initialization.
	 */
	private abstract static class DongleManagerHolder {
		private final static DongleManager instance = new DongleManager();
	}

	private DongleManager() {
	}

	static {
		System.loadLibrary("dongle_api");
	}

	/**
	 * start dongle manage thread
	 */
	private native void startManage(DongleManager manager);

	/**
	 * stop dongle manage thread
	 */
	private native void stopManage(DongleManager manager);

	public static DongleManager getInstance() {
		return DongleManagerHolder.instance;
	}

	public synchronized void addDongleListener(DongleListener listener) {
		if (mDongleListeners != null) {
			mDongleListeners.add(listener);
			// The native manager starts once, on the first listener added; removing the last
			// listener stops it.
			if (!bStartManage) {
				synchronized (this) {
					if (!bStartManage) {
						startManage(this);
						bStartManage = true;

					}
				}
			}
		}
	}

	public synchronized void removeDongleListener(DongleListener listener) {
		if (mDongleListeners != null) {
			mDongleListeners.remove(listener);
			if (mDongleListeners.isEmpty()) {
				synchronized (this) {
					if (mDongleListeners.isEmpty()) {
						stopManage(this);
						bStartManage = false;
					}
				}
			}
		}
	}

	/**
	 * called by native dongle manager, if a new dongle device inserted.
	 * 
	 * @param devPath
	 */
	private void notifyDongleInserted(String devPath) {
		// Invoked from native code, which looks methods up by name and signature; keep these names
		// and parameters unchanged.
		Dongle dongle = getDongleByPath(devPath);
		for (DongleListener listener : mDongleListeners) {
			listener.onDongleInserted(dongle);
		}
	}

	/**
	 * called by native dongle manager, if this dongle device is prepared.
	 * 
	 * @param devPath
	 */
	private void notifyDonglePrepared(String devPath) {
		Dongle dongle = getDongleByPath(devPath);
		for (DongleListener listener : mDongleListeners) {
			listener.onDonglePrepared(dongle);
		}
	}

	/**
	 * called by native dongle manager, if this dongle device is removed.
	 * 
	 * @param devPath
	 */
	private void notifyDongleRemoved(String devPath) {
		Dongle dongle = getDongleByPath(devPath);
		for (DongleListener listener : mDongleListeners) {
			listener.onDongleRemoved(dongle);
		}
	}

	/**
	 * called by native dongle manager, if error occurred
	 * 
	 * @param devPath
	 * @param errorCode
	 * @param msg
	 */
	private void notifyDongleErrorOccurred(String devPath, int errorCode, String msg) {
		Dongle dongle = getDongleByPath(devPath);
		for (DongleListener listener : mDongleListeners) {
			listener.onErrorOccurred(dongle, errorCode, msg);
		}
	}

	/**
	 * Returns the cached Dongle for the path, creating and caching one on first sight, so status
	 * set on it persists across callbacks.
	 */
	private Dongle getDongleByPath(String devPath) {
		for (Dongle dongle : mDongles) {
			if (dongle.getDevPath().equals(devPath))
				return dongle;
		}
		Dongle dongle = new Dongle(devPath);
		mDongles.add(dongle);
		return dongle;
	}
}
