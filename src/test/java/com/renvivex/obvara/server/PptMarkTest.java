package com.renvivex.obvara.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evrebex.libmark.presenter.MarkPresenter;
import com.evrebex.libmark.view.DrawView;
import com.renvivex.obvara.protocol.connect.FullScreenMessage;
import com.renvivex.obvara.protocol.screen.PptStatusMessage;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

/**
 * Annotation: a sender mirrors its screen full screen and shows a PPT; the cast window's PPT
 * bar appears, its mark button lets the person at the panel draw over the video and save the
 * picture, and opening the saved picture or the mark bar's close button ends marking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class PptMarkTest {

    @Test
    public void personMarksOverSendersPpt() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            sender.send(SystemUtil.buildMessageWithType(ScreenShareRequest.class, 2, (byte) 6, (byte) 2));
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            Activity window = PanelHost.activity(ScreenActivity.class);
            assertNotNull(sender.await(ScreenShareResponse.class, 10000));
            FullScreenMessage fullScreen = SystemUtil.buildMessageWithType(FullScreenMessage.class, 3, (byte) 1, (byte) 5);
            fullScreen.setFullScreen(true);
            sender.send(fullScreen);
            PptStatusMessage ppt = SystemUtil.buildMessageWithType(PptStatusMessage.class, 4, (byte) 6, (byte) 9);
            ppt.setPptMode(true);
            sender.send(ppt);
            View pptBar = window.findViewById(R.id.ppt_operation_view_left);
            assertTrue("PPT bar shows", PanelHost.pumpUntil(pptBar::isShown, 10000));

            // The first PPT shows its guide over the window: the person closes it, then touches the mark button.
            PanelHost.tap("tv_ppt_guide_ok");
            View mark = window.findViewById(R.id.ppt_mark_view);
            assertTrue("the mark button has a size to touch", mark.getWidth() > 0 && mark.getHeight() > 0);
            PanelHost.touch(mark);
            DrawView drawView = window.findViewById(R.id.mark_draw_view);
            assertTrue("drawing view shows", drawView != null && drawView.isShown());
            assertFalse(pptBar.isShown());
            PanelHost.drag(400, 300, 600, 400);
            MarkPresenter presenter = ReflectionHelpers.getField(drawView, "presenter");
            assertTrue("the stroke is drawn", ShadowBitmap.visualize(presenter.getDrawState().getBitmap()).contains("Path"));

            // Saving writes the picture to the mark folder; opening it from the dialog ends marking.
            PanelHost.tap("mark_save_image_view", window.getString(R.string.save_success_open));
            String[] saved = new File(SystemUtil.externalMarkDir).list();
            assertTrue("saved " + Arrays.toString(saved), saved != null && saved.length == 1 && saved[0].endsWith(".png"));
            assertTrue("PPT bar is back", PanelHost.pumpUntil(pptBar::isShown, 10000));

            PanelHost.tap("ppt_mark_view", "mark_close_image_view");
            assertTrue("PPT bar is back", PanelHost.pumpUntil(pptBar::isShown, 10000));
            assertFalse(drawView.isShown());
        }
    }
}
