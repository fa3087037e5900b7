package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import app.AppContext;

/**
 * Job 15: the activation page, opened from the home view's menu, sends the code typed in to the
 * licence server; that server cannot be reached from here, so the page reports the network error
 * and the program stays unactivated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ActivationTest {

    private static View findTagged(View view, int drawable) {
        if (Integer.valueOf(drawable).equals(view.getTag(R.id.id_tag))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTagged(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void codeTypedInIsRefusedAndTheProgramStaysUnactivated() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null && PanelHost.pin() != null, 30000));
        View home = PanelHost.homeView();
        home.findViewById(R.id.icon_text_menu).performClick();
        PanelHost.pump(200);
        View menu = ShadowApplication.getInstance().getLatestPopupWindow().getContentView();
        menu.measure(0, 0);
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        View menuItem = findTagged(menu, R.drawable.icon_activation);
        assertNotNull("activation in the menu", menuItem);
        menuItem.performClick();
        PanelHost.pump(200);

        EditText input = home.getRootView().findViewById(R.id.et_activation_input);
        assertNotNull("activation page shown", input);
        input.setText("ABCD-EFGH-JKLM-NPQR");
        home.getRootView().findViewById(R.id.tv_activate).performClick();
        TextView result = home.getRootView().findViewById(R.id.tv_activation_result_hit);
        assertTrue("page reports " + result.getText(), PanelHost.pumpUntil(
                () -> result.getText().toString().equals(home.getContext().getString(R.string.network_error)), 30000));
        assertEquals(View.VISIBLE, home.getRootView().findViewById(R.id.layout_unactivated).getVisibility());
        assertNotEquals("01", AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
    }
}
