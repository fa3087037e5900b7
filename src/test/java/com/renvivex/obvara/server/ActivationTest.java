package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.AppContext;

/**
 * The activation page, opened from the home view's menu, sends a well-formed code typed in
 * to the licence server (the stand-in on this machine), which refuses it: the page shows the
 * code's refusal and goes on showing the unactivated state with its usage limit, and the program
 * stays unactivated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ActivationTest {

    @Test
    public void codeTypedInIsRefusedAndTheProgramStaysUnactivated() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null && PanelHost.pin() != null, 90000));
        View home = PanelHost.homeView();
        PanelHost.tap("icon_text_menu", home.getContext().getString(R.string.activation_n));

        EditText input = home.getRootView().findViewById(R.id.et_activation_input);
        assertNotNull("activation page shown", input);
        // A code of this app's kind: 20 characters with its app and version code from the second on,
        // typed into the field as the person at the panel does.
        PanelHost.text("et_activation_input", "Kobv-ara1-2345-6789-ABCD");
        assertEquals("Kobv-ara1-2345-6789-ABCD", input.getText().toString());
        PanelHost.tap("tv_activate");
        Dialog processing = ShadowDialog.getLatestDialog();
        assertNotNull("processing shown", processing);
        assertTrue("licence server answered", PanelHost.pumpUntil(() -> !processing.isShowing(), 90000));
        assertEquals(View.VISIBLE, home.getRootView().findViewById(R.id.layout_unactivated).getVisibility());
        TextView hint = home.getRootView().findViewById(R.id.tv_activation_hit);
        assertEquals(home.getContext().getString(R.string.activation_unactivated_usage_limit, "10"), hint.getText().toString());
        TextView result = home.getRootView().findViewById(R.id.tv_activation_result_hit);
        assertEquals(home.getContext().getString(R.string.activation_input_activation_code_invalid), result.getText().toString());
        assertNotEquals("01", AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
    }
}
