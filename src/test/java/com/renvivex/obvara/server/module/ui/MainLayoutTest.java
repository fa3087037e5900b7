package com.renvivex.obvara.server.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivex.obvara.server.module.res.view.IconTextView;
import com.renvivex.obvara.server.module.ui.renvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home view's layout as MainView inflates it: every view its initView looks up is there with
 * the type its field has, and the given R numbers reach the resources aapt linked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertView(View root, int id, Class<?> type) {
        View view = root.findViewById(id);
        assertTrue("view 0x" + Integer.toHexString(id) + " is " + view, type.isInstance(view));
    }

    @Test
    public void mainLayoutHoldsTheViewsMainViewLooksUp() {
        View root = LayoutInflater.from(context).inflate(R.layout.ui_default_layout_main, null);
        assertView(root, R.id.main_root_layout, ViewGroup.class);
        assertView(root, R.id.null_pin_code_text_view, TextView.class);
        assertView(root, R.id.wifi_name_layout, ViewGroup.class);
        assertView(root, R.id.wifi_name_textView, TextView.class);
        assertView(root, R.id.device_name_textView, TextView.class);
        assertView(root, R.id.pin_textView, TextView.class);
        assertView(root, R.id.pin_code_imageView_qr_code, ImageView.class);
        assertView(root, R.id.pin_qr_code_iv_enlarge, ImageView.class);
        assertView(root, R.id.main_unactive_tip, TextView.class);
        assertView(root, R.id.no_network_msg_textView, TextView.class);
        assertView(root, R.id.main_title_textView, TextView.class);
        assertView(root, R.id.icon_user_guide_entrance, IconTextView.class);
        assertView(root, R.id.icon_text_menu, IconTextView.class);
        assertView(root, R.id.icon_text_devices_manager, IconTextView.class);
        assertView(root, R.id.icon_text_webcast, IconTextView.class);
        assertView(root, R.id.iv_webcast_line, ImageView.class);
        assertView(root, R.id.mainNoticeLayout, ViewGroup.class);
        assertView(root, R.id.mainNoticeClose, ImageView.class);
        assertView(root, R.id.deviceNameText, TextView.class);
        assertView(root, R.id.id_web_cast_link_container, LinearLayout.class);
    }

    @Test
    public void iconTextViewReadsItsStyleableAttributes() {
        View root = LayoutInflater.from(context).inflate(R.layout.ui_default_layout_main, null);
        View menu = root.findViewById(R.id.icon_text_menu);
        TextView label = menu.findViewById(com.renvivex.obvara.server.module.res.R.id.id_text);
        assertEquals("Menu", label.getText().toString());
    }

    @Test
    public void givenNumbersResolveToTheLinkedResources() {
        assertEquals("ObvaRa", context.getString(com.renvivex.obvara.server.R.string.app_name));
        assertEquals(0x7f120040, com.renvivex.obvara.server.R.string.app_name);
        // airplay's R was built with strings under type 0x11; its number still finds the text
        String name = context.getString(
                com.renvivex.obvara.server.module.airplay.R.string.string_airplay_device_name, "(2)");
        assertTrue(name, name.endsWith("(2)"));
        assertTrue(context.getResources().getBoolean(R.bool.default_enable_qr_connect));
    }
}
