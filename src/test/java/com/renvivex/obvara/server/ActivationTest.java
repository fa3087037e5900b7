package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.AppContext;

/**
 * Job 15: the activation page, opened from the home view's menu, sends a well-formed code typed in
 * to the licence server (the stand-in on this machine), which refuses it: the page shows the
 * code's refusal and goes on showing the unactivated state with its usage limit, and the program
 * stays unactivated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ActivationTest {

    /** The menu row showing this icon, as the menu's list binds it. */
    private static View menuItem(RecyclerView list, int icon) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (Integer.valueOf(icon).equals(holder.itemView.getTag(R.id.id_tag))) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void codeTypedInIsRefusedAndTheProgramStaysUnactivated() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null && PanelHost.pin() != null, 90000));
        View home = PanelHost.homeView();
        home.findViewById(R.id.icon_text_menu).performClick();
        PanelHost.pump(200);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View menuItem = menuItem(menu.findViewById(R.id.listview), R.drawable.icon_activation);
        assertNotNull("activation in the menu", menuItem);
        menuItem.performClick();
        PanelHost.pump(200);

        EditText input = home.getRootView().findViewById(R.id.et_activation_input);
        assertNotNull("activation page shown", input);
        // A code of this app's kind: 20 characters with its app and version code from the second on.
        input.setText("Kobv-ara1-2345-6789-ABCD");
        home.getRootView().findViewById(R.id.tv_activate).performClick();
        Dialog processing = ShadowDialog.getLatestDialog();
        assertTrue("processing shown", processing.isShowing());
        assertTrue("licence server answered", PanelHost.pumpUntil(() -> !processing.isShowing(), 90000));
        assertEquals(View.VISIBLE, home.getRootView().findViewById(R.id.layout_unactivated).getVisibility());
        TextView hint = home.getRootView().findViewById(R.id.tv_activation_hit);
        assertEquals(home.getContext().getString(R.string.activation_unactivated_usage_limit, "10"), hint.getText().toString());
        TextView result = home.getRootView().findViewById(R.id.tv_activation_result_hit);
        assertEquals(home.getContext().getString(R.string.activation_input_activation_code_invalid), result.getText().toString());
        assertNotEquals("01", AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
    }
}
