package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.AppContext;
import app.screen.state.ScreenState;

import action.EventBus;

import com.renvivex.libdiscovery.ServiceInfo;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.module.base.view.contract.DesktopSyncContract;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.screensync.common.DesktopSyncPresenter;
import com.renvivex.obvara.server.module.screensync.main.network.ImageHttpServer;
import com.renvivex.obvara.server.module.screensync.secondary.network.ImageClient;
import com.renvivex.obvara.server.module.screensync.secondary.network.ProgressListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen group: a panel opens a group and another panel joins it by typing the PIN the first one
 * shows. Here the started panel joins its own group (the PIN leads back to its own command
 * server), through the screen-copy page's presenter and the main/secondary-screen logics, as
 * DesktopSyncView drives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ScreenGroupJoinTest {

    /** The screen-copy page, reduced to what the presenter reports. */
    private static class PageView implements DesktopSyncContract.View {
        volatile boolean connecting;
        volatile String joinedDevice;
        volatile Integer failure;

        @Override public void startConnect() { connecting = true; }
        @Override public void onJoinGroupSuccess(String deviceId, String receiverName) { joinedDevice = deviceId; }
        @Override public void onConnectFailed(int result, String deviceId) { failure = result; }
        @Override public boolean isJoinGroupSuccess() { return joinedDevice != null; }
        @Override public void runOnUiThread(Function0<Unit> block) { block.invoke(); }
        @Override public void onNetworkEnabled(int ip, String extraInfo, int networkType) { }
        @Override public void onNetworkDisabled(int type) { }
        @Override public void onServiceListUpdate(Set<ServiceInfo> serviceList) { }
        @Override public void showErrorMessage(String str) { }
        @Override public void onDeviceListUpdate(List<? extends ScreenState> deviceList) { }
        @Override public void onServiceStatus(int serviceStatus) { }
        @Override public void onConnectSuccess() { }
        @Override public void onActiveStatusChanged() { }
        @Override public void refreshStatus() { }
        @Override public boolean isCopying() { return false; }
        @Override public void onDesktopCopyStart(String connectedMasterId, boolean onlyToMain) { }
        @Override public void endCopyFromOthers(int closeType) { }
        @Override public void endShareToMain(ScreenState deviceInfo, int closeType) { }
        @Override public void toggleBroadcastStatus() { }
        @Override public void updateDeviceName(String deviceName) { }
        @Override public void onUnActiveExitGroup() { }
        @Override public void onUnActiveCancelGroup() { }
        @Override public void onSwitchUserCancelGroup() { }
        @Override public void exitGroup(boolean resetLocalRecord) { }
        @Override public void showMessage(String message) { }
        @Override public void show() { }
        @Override public void destroy() { }
        @Override public void dismiss() { }
    }

    @Test
    public void panelJoinsTheGroupWhosePinItTypes() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));

        // The panel opens its group (the screen-copy page's "create group"): the group service is
        // published, so the command server takes board receivers.
        AppContext.getApp().getScreenSyncServerLogic();
        EventBus.getInstance().post(new CollectionAction("ScreenSyncLogic.start_sync_this"));
        assertTrue("group service published", PanelHost.pumpUntil(
                () -> AppContext.getApp().getScreenSyncServerLogic().isServiceRegistered(), 20000));

        AppContext.getApp().getRemoteScreenSyncClient();
        PageView page = new PageView();
        DesktopSyncPresenter presenter = new DesktopSyncPresenter();
        presenter.attachView(page);
        presenter.registerObserver();

        presenter.onPinCodeInput(PanelHost.pin(), false);

        assertTrue("connect started", page.connecting);
        assertTrue(PanelHost.pumpUntil(() -> page.joinedDevice != null || page.failure != null, 20000));
        assertEquals(null, page.failure);
        // The group's main panel answers with its own device id (without dashes, as it publishes
        // it in the group service).
        assertEquals(UUIDUtil.getId(AppContext.getApp().getContext()).replace("-", ""), page.joinedDevice);
        assertEquals(page.joinedDevice, AppContext.getApp().getScreenSyncClientLogic().getConnectedMasterId());
    }

    /** A panel of the group uploads a 300 KB screenshot to the main panel's image server, which keeps it. */
    @Test
    public void mainPanelTakesAScreenshotOver64Kb() throws Exception {
        byte[] image = new byte[300 * 1024];
        new Random(7).nextBytes(image);
        ImageHttpServer server = new ImageHttpServer();
        BlockingQueue<Integer> ports = new ArrayBlockingQueue<>(1);
        server.addSocketAddressListener(ports::add);
        server.start();
        Integer port = ports.poll(5, TimeUnit.SECONDS);
        try {
            new ImageClient().uploadImage("http://127.0.0.1:" + port + "/", image, "screen-1", new ProgressListener() {
                @Override public void onProgress(long bytesWritten, long contentLength, boolean done) { }
            });
            File kept = new File(SystemUtil.getFileDir() + File.separator + "img" + File.separator + "screen-1.jpg");
            assertArrayEquals(image, Files.readAllBytes(kept.toPath()));
        } finally {
            server.stop();
        }
    }
}
