package com.renvivex.obvara.server;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The panel's Bluetooth HID Device profile service, as the host plays it (the host's shadow of
 * BluetoothHidDevice, named in robolectric.properties; PanelHost offers it as the HID_DEVICE
 * profile proxy): one app registers at a time, a connect reaches a paired host at once, and each
 * report sent to the connected host is kept in order (getSentReports) and logged.
 */
@Implements(BluetoothHidDevice.class)
public class ShadowPanelHidDevice {
    private static final String TAG = "BluetoothHidDevice";

    private Executor executor;
    private BluetoothHidDevice.Callback callback;
    private BluetoothDevice connected;
    private final List<byte[]> sentReports = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected synchronized boolean registerApp(BluetoothHidDeviceAppSdpSettings sdp, BluetoothHidDeviceAppQosSettings inQos,
                                               BluetoothHidDeviceAppQosSettings outQos, Executor executor,
                                               BluetoothHidDevice.Callback callback) {
        if (this.callback != null) {
            return false;
        }
        this.executor = executor;
        this.callback = callback;
        executor.execute(() -> callback.onAppStatusChanged(null, true));
        return true;
    }

    @Implementation
    protected synchronized boolean unregisterApp() {
        if (callback == null) {
            return false;
        }
        if (connected != null) {
            disconnect(connected);
        }
        BluetoothHidDevice.Callback registered = callback;
        executor.execute(() -> registered.onAppStatusChanged(null, false));
        callback = null;
        return true;
    }

    @Implementation
    protected synchronized boolean connect(BluetoothDevice device) {
        if (callback == null || device.getBondState() != BluetoothDevice.BOND_BONDED
                || (connected != null && !connected.equals(device))) {
            return false;
        }
        connected = device;
        BluetoothHidDevice.Callback registered = callback;
        executor.execute(() -> registered.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED));
        return true;
    }

    @Implementation
    protected synchronized boolean disconnect(BluetoothDevice device) {
        if (callback == null || !device.equals(connected)) {
            return false;
        }
        connected = null;
        BluetoothHidDevice.Callback registered = callback;
        executor.execute(() -> registered.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTED));
        return true;
    }

    @Implementation
    protected synchronized List<BluetoothDevice> getConnectedDevices() {
        return connected == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(connected));
    }

    @Implementation
    protected synchronized int getConnectionState(BluetoothDevice device) {
        return device.equals(connected) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    @Implementation
    protected synchronized boolean sendReport(BluetoothDevice device, int id, byte[] data) {
        if (callback == null || !device.equals(connected)) {
            return false;
        }
        byte[] report = new byte[data.length + 1];
        report[0] = (byte) id;
        System.arraycopy(data, 0, report, 1, data.length);
        sentReports.add(report);
        StringBuilder hex = new StringBuilder();
        for (byte b : report) {
            hex.append(String.format("%02x", b));
        }
        System.out.println(TAG + ": report to " + device.getAddress() + ": " + hex);
        return true;
    }

    /** The reports sent to the connected host so far, each its report id followed by its data. */
    public List<byte[]> getSentReports() {
        return new ArrayList<>(sentReports);
    }

    /**
     * The panel's Bluetooth adapter, as the host plays it (Robolectric's, named in
     * robolectric.properties): an app's closeProfileProxy ends only its own use of the profile, as on
     * the panel, where the profile's service stays up and can be asked for again; Robolectric's would
     * drop the proxy PanelHost offers for every later getProfileProxy (a second HID session). Turned
     * off or on, it tells the apps of its new state, as the panel's system does. A discovery tells
     * the apps that it started, finds each device in range (PanelHost names them) a second later and
     * finishes after 12 s or when cancelled, each announced as the panel's system does.
     */
    @Implements(BluetoothAdapter.class)
    public static class ShadowPanelBluetoothAdapter extends ShadowBluetoothAdapter {
        /** The devices in range of the panel, paired or not. */
        static final List<BluetoothDevice> inRange = new CopyOnWriteArrayList<>();
        private final Handler discovery = new Handler(Looper.getMainLooper());

        @Implementation
        @Override
        protected boolean startDiscovery() {
            if (isDiscovering()) {
                return false;
            }
            super.startDiscovery();
            announce(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            for (BluetoothDevice device : inRange) {
                discovery.postDelayed(() -> announce(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_NAME, device.getName())), 1000);
            }
            discovery.postDelayed(this::cancelDiscovery, 12000);
            return true;
        }

        @Implementation
        @Override
        protected boolean cancelDiscovery() {
            discovery.removeCallbacksAndMessages(null);
            if (isDiscovering()) {
                super.cancelDiscovery();
                announce(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            }
            return true;
        }

        @Implementation
        @Override
        protected void closeProfileProxy(int profile, BluetoothProfile proxy) {
        }

        @Implementation
        @Override
        protected boolean enable() {
            return super.enable() && stateChanged(BluetoothAdapter.STATE_OFF);
        }

        @Implementation
        @Override
        protected boolean disable() {
            return super.disable() && stateChanged(BluetoothAdapter.STATE_ON);
        }

        private boolean stateChanged(int previous) {
            return announce(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, getState()));
        }
    }

    /** Tells the apps of a change of the panel's Bluetooth, as its system does. */
    private static boolean announce(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        return true;
    }

    /**
     * A Bluetooth device seen from the panel, as the host plays it (Robolectric's, named in
     * robolectric.properties): a bond is announced bonding, then, a second later, bonded to a device
     * in range, which joins the panel's bonded devices, or failed (none) to any other.
     */
    @Implements(BluetoothDevice.class)
    public static class ShadowPanelBluetoothDevice extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        @Implementation
        @Override
        protected boolean createBond() {
            if (getBondState() != BluetoothDevice.BOND_NONE) {
                return false;
            }
            bond(BluetoothDevice.BOND_BONDING);
            new Handler(Looper.getMainLooper()).postDelayed(() -> bond(ShadowPanelBluetoothAdapter.inRange.contains(device)
                    ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE), 1000);
            return true;
        }

        private void bond(int state) {
            int previous = getBondState();
            setBondState(state);
            if (state == BluetoothDevice.BOND_BONDED) {
                BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
                Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
                bonded.add(device);
                ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setBondedDevices(bonded);
            }
            announce(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous));
        }
    }
}
