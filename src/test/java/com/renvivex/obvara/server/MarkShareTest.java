package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrebex.libmark.MarkActivity;
import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.file.FileTransferMessage;
import com.renvivex.obvara.protocol.heartbeat.HeartBeatMessage;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.screen.view.MarkBarViewManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Job 7, the panel's mark bar, on the moderated panel (-Dlauncher.moderated=true): while a sender
 * receives the panel's screen, the floating PIN's mark icon opens the mark bar; the person draws a
 * stroke, saves it as a PNG and shares it with both connected senders, which each get the offer
 * (11,105) and fetch the picture from the panel's file server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MarkShareTest {

    @BeforeClass
    public static void moderatedPanel() {
        System.setProperty("launcher.moderated", "true");
    }

    private static int[] center(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /**
     * A sender's side of a shared file: from a connection to the panel's file server it says yes
     * with that connection's port, and reads the file there; returns its MD5.
     */
    private static String fetch(Sender sender, FileTransferMessage offer) throws Exception {
        try (Socket files = new Socket("127.0.0.1", offer.getServerPort())) {
            FileTransferMessage yes = SystemUtil.buildMessageWithType(FileTransferMessage.class, 5, (byte) 11, (byte) 5);
            yes.setState(1);
            yes.setFileName(offer.getFileName());
            yes.setClientPort(files.getLocalPort());
            yes.setSource(101);
            sender.send(yes);
            byte[] file = new byte[(int) offer.getFileSize()];
            Thread reader = new Thread(() -> {
                try {
                    new DataInputStream(files.getInputStream()).readFully(file);
                } catch (Exception e) {
                    Arrays.fill(file, (byte) 0);
                }
            });
            reader.start();
            PanelHost.pumpUntil(() -> !reader.isAlive(), 30000);
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
        }
    }

    @Test
    public void personMarksTheScreenAndSharesItWithTheSenders() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender a = new Sender("laptop-a"); Sender b = new Sender("laptop-b")) {
            a.send(SystemUtil.buildMessageWithType(WindowSize.class, 3, (byte) 4, (byte) 1));
            PanelHost.tap("icon_text_devices_manager", "device_accept_button");
            assertEquals(1, a.await(RemoteDesktopResponse.class, 10000).getResultType());

            View pin = ReflectionHelpers.getField(PanelHost.homeView(), "mPinCodeView");
            TextView pinText = pin.findViewById(R.id.pin_code_textView);
            assertTrue("the floating PIN shows the PIN", pinText.isShown()
                    && pinText.getText().toString().replace(" ", "").equals(PanelHost.pin()));
            int[] mark = center(pin.findViewById(R.id.pin_mark));
            PanelHost.touch(mark[0], mark[1]);
            assertTrue("mark screen opens", PanelHost.pumpUntil(() -> PanelHost.activity(MarkActivity.class) != null, 10000));
            PanelHost.drag(600, 400, 900, 600);
            assertTrue("the stroke is drawn", ShadowBitmap.visualize(MarkActivity.getPresenter().getDrawState().getBitmap()).contains("Path"));

            PanelHost.tap("mark_btn_save");
            String[] saved = new File(SystemUtil.externalMarkDir).list();
            assertTrue("saved " + Arrays.toString(saved), saved != null && saved.length == 1 && saved[0].endsWith(".png"));
            PanelHost.tap(RuntimeEnvironment.getApplication().getString(R.string.save_success_close), "mark_btn_share");
            RecyclerView shareList = ((View) ReflectionHelpers.getField(ReflectionHelpers.getField(
                    MarkBarViewManager.getInstance(), "markBarView"), "deviceSelectView")).findViewById(R.id.id_devices_list_rv);
            assertTrue("both senders offered", PanelHost.pumpUntil(() -> shareList.getChildCount() == 2, 5000));
            for (int i = 0; i < 2; i++) {
                int[] row = center(shareList.getChildAt(i));
                PanelHost.touch(row[0], row[1]);
            }
            // The senders keep their connections alive, as the panel drops one silent for 20 s.
            for (Sender sender : new Sender[] {a, b}) {
                sender.send(SystemUtil.buildMessageWithType(HeartBeatMessage.class, 0, (byte) 0, (byte) 0));
            }
            PanelHost.tap("id_device_list_select_over_tv");
            for (Sender sender : new Sender[] {a, b}) {
                FileTransferMessage offer = (FileTransferMessage) sender.await(11, 105, 20000);
                assertEquals(offer.getFileMd5(), fetch(sender, offer));
            }
        }
    }
}
