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

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The panel's mark bar, on the moderated panel (-Dlauncher.moderated=true): while a sender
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

    /** A sender's side of a shared file: it fetches the file and returns its MD5. */
    private static String fetch(Sender sender, FileTransferMessage offer) throws Exception {
        byte[] file = sender.fetch(offer, 30000);
        return file == null ? "" : String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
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
            PanelHost.touch(pin.findViewById(R.id.pin_mark));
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
                PanelHost.touch(shareList.getChildAt(i));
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
