package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemProperties;

import com.renvivex.mcuservice.McuService;
import com.renvivex.mcuservice.PanelSdkService;
import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.eventbus.OnEventOfOS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * OpenSDK commands and OS events through the panel SDK service stand-in, and without it. A plain
 * Application keeps the app's own start (which connects OpenSDK itself) out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenSDKTest {

    public static class VolumeSubscriber {
        final List<OSEvent.VolumeChanged> events = new ArrayList<>();

        @OnEventOfOS
        public void onVolumeChanged(OSEvent.VolumeChanged event) {
            events.add(event);
        }
    }

    private static Application connectStandIn() {
        Application app = RuntimeEnvironment.getApplication();
        SystemProperties.set("persist.sys.opensdk.system", "false");
        PackageInfo info = new PackageInfo();
        info.packageName = McuService.PACKAGE_NAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = McuService.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent(McuService.ACTION_SERVICE_MANAGER).setPackage(McuService.PACKAGE_NAME),
            new ComponentName(McuService.PACKAGE_NAME, McuService.class.getName()),
            McuService.getServiceManager());
        final boolean[] connected = {false};
        OpenSDK.getInstance().init(app, () -> connected[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0]);
        assertTrue(OpenSDK.getInstance().isConnected());
        return app;
    }

    @Test
    public void commandsAndEventsRoundTripThroughTheService() {
        connectStandIn();
        PanelSdkService panel = McuService.getSdkService();

        assertEquals(100, AudioController.instance.getMaxVolume());
        assertTrue(AudioController.instance.setVolume(30));
        assertEquals(30, panel.getVolume());
        assertEquals(30, AudioController.instance.getVolume());
        assertFalse(AudioController.instance.setVolume(101));

        VolumeSubscriber subscriber = new VolumeSubscriber();
        OsEventBus.getInstance().register(subscriber);
        try {
            AudioController.instance.setVolume(45);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, subscriber.events.size());
        } finally {
            OsEventBus.getInstance().unregister(subscriber);
        }

        // The service's area id is kept per caller id; an area it refuses is not kept.
        NoTouchAreaApi.INSTANCE.removeAllNoTouchAreas();
        NoTouchAreaApi.INSTANCE.addOrUpdateNoTouchArea(7, new Rect(0, 0, 100, 50), false);
        NoTouchAreaApi.INSTANCE.addOrUpdateNoTouchArea(7, new Rect(0, 0, 200, 50), false);
        NoTouchAreaApi.INSTANCE.addOrUpdateNoTouchArea(8, new Rect(), false);
        assertEquals(1, panel.getNoTouchAreaCount());
        NoTouchAreaApi.INSTANCE.removeNoTouchArea(8);
        assertEquals(1, panel.getNoTouchAreaCount());
        NoTouchAreaApi.INSTANCE.removeNoTouchArea(7);
        assertEquals(0, panel.getNoTouchAreaCount());

        assertEquals(-1, ShellCommandApi.instance.execShellCommand("id").getResult());
    }

    @Test
    public void twoSubscribersOfOneEventGetItOnceEach() {
        connectStandIn();
        VolumeSubscriber first = new VolumeSubscriber();
        VolumeSubscriber second = new VolumeSubscriber();
        OsEventBus.getInstance().register(first);
        OsEventBus.getInstance().register(second);
        try {
            AudioController.instance.setVolume(55);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, first.events.size());
            assertEquals(1, second.events.size());
        } finally {
            OsEventBus.getInstance().unregister(first);
            OsEventBus.getInstance().unregister(second);
        }
    }

    @Test
    public void withoutTheServiceCommandsAnswerNotConnected() {
        Application app = RuntimeEnvironment.getApplication();
        final boolean[] connected = {false};
        OpenSDK.getInstance().init(app, () -> connected[0] = true);
        assertTrue(connected[0]);

        assertEquals(com.renvivex.sdk.internal.model.SDKResponse.Status.SDK_NOT_CONNECTED,
            OpenSDK.getInstance().sendCommand(new com.renvivex.sdk.internal.command.configure.CmdGetMachineSN())
                .getStatus());
        assertEquals(100, AudioController.instance.getMaxVolume());
        assertEquals(0, AudioController.instance.getVolume());
        assertNull(DeviceSerialProvider.instance.getMachineSN());
        assertFalse(DeviceControl.instance.hasWifiModule());
    }
}
