package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.AppContext;

/**
 * On a board that names its chip: activation goes through the licence register, which sends
 * the code to the licence activation server (the stand-in on this machine); its refusal (no licence
 * configuration) leaves the page asking for a code, not reporting a network error, and the program
 * unactivated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class LicenceRegisterTest {

    /** The board's chip, set before the app starts (as -Dlauncher.props does for the start). */
    @BeforeClass
    public static void boardWithChip() {
        System.setProperty("launcher.props", "ro.customer.ic=panel");
    }

    @AfterClass
    public static void clearBoard() {
        System.clearProperty("launcher.props");
    }

    @Test
    public void licenceServerRefusalAsksForACode() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 60000));

        PanelHost.tap("icon_text_menu", "Activation");
        View page = PanelHost.homeView().getRootView();
        ((EditText) page.findViewById(R.id.et_activation_input)).setText("ABCD-EFGH-JKLM");
        PanelHost.tap("tv_activate");
        Dialog processing = ShadowDialog.getLatestDialog();
        assertTrue("licence server answered", PanelHost.pumpUntil(() -> !processing.isShowing(), 90000));
        assertEquals(page.getContext().getString(R.string.activation_input_activation_code_hint),
                ((TextView) page.findViewById(R.id.tv_activation_result_hit)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_unactivated).getVisibility());
        // 601: the licence server has no licence configuration for this software.
        assertEquals(601, AppContext.getApp().getActiveHelper().getRegisterStatus().getCode());
        assertNotEquals("01", AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
    }
}
