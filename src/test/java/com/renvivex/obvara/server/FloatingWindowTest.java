package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvivex.obvara.server.module.base.BaseModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.AppContext;

/**
 * A cast window's window-mode control: with two AirPlay senders cast side by side, the person
 * touches one window's window-mode box, and its picture floats in a window of its own while a
 * placeholder keeps its place; touching the placeholder's box puts the picture back in its place,
 * and the placeholder goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class FloatingWindowTest {

    @Test
    public void aWindowFloatsAndComesBackInPlaceOfItsPlaceholder() throws Exception {
        PanelHost.launch();
        try (AirPlaySender first = new AirPlaySender(); AirPlaySender second = new AirPlaySender("127.0.0.2")) {
            assertEquals("OK", first.command("OPEN 3C:22:FB:00:00:01 MacBookPro18,1 Laptop"));
            assertEquals("OK", second.command("OPEN 3C:22:FB:00:00:02 MacBookPro18,1 Notebook"));
            List<BaseModule> modules = AppContext.getScreenHelper().getModules();
            assertTrue("two cast windows side by side", PanelHost.pumpUntil(() -> modules.size() == 2
                    && modules.get(1).getView().findViewById(R.id.win_mode_icon).isShown(), 10000));
            BaseModule module = modules.get(1);
            View picture = module.getView();

            PanelHost.touch(picture.findViewById(R.id.win_mode_icon));
            assertTrue("the window floats", PanelHost.pumpUntil(module::isFloatingWindowMode, 5000));
            View placeholder = module.getPlaceHolderView();
            assertTrue("its placeholder keeps its place", PanelHost.pumpUntil(placeholder::isShown, 5000));

            PanelHost.touch(placeholder.findViewById(R.id.win_mode_icon));
            assertTrue("the window is back", PanelHost.pumpUntil(() -> !module.isFloatingWindowMode(), 5000));
            PanelHost.pump(500);
            assertTrue("its picture is in its place", picture.isShown());
            assertFalse("the placeholder has gone", placeholder.isShown());
        }
    }
}
