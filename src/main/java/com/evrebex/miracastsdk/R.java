package com.evrebex.miracastsdk;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Layout resource IDs. Each value packs package, type and entry as 0xPPTTEEEE. For example,
     * 0x7f0d0021 is package 0x7f, type 0x0d and entry 0x0021 (33). Every field here shares the 0x7f0d
     * prefix, and an ID of another kind carries a different type byte.
     */
    public static final class layout {
      /**
       * These fields are static but not final. Read them when needed, since a switch case label cannot
       * use them.
       */
      public static int abc_action_bar_title_item = 0x7f0d0000;
      public static int abc_action_bar_up_container = 0x7f0d0001;
      public static int abc_action_menu_item_layout = 0x7f0d0002;
      public static int abc_action_menu_layout = 0x7f0d0003;
      public static int abc_action_mode_bar = 0x7f0d0004;
      public static int abc_action_mode_close_item_material = 0x7f0d0005;
      public static int abc_activity_chooser_view = 0x7f0d0006;
      public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
      public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
      public static int abc_alert_dialog_material = 0x7f0d0009;
      public static int abc_alert_dialog_title_material = 0x7f0d000a;
      public static int abc_cascading_menu_item_layout = 0x7f0d000b;
      public static int abc_dialog_title_material = 0x7f0d000c;
      public static int abc_expanded_menu_layout = 0x7f0d000d;
      public static int abc_list_menu_item_checkbox = 0x7f0d000e;
      public static int abc_list_menu_item_icon = 0x7f0d000f;
      public static int abc_list_menu_item_layout = 0x7f0d0010;
      public static int abc_list_menu_item_radio = 0x7f0d0011;
      public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
      public static int abc_popup_menu_item_layout = 0x7f0d0013;
      public static int abc_screen_content_include = 0x7f0d0014;
      public static int abc_screen_simple = 0x7f0d0015;
      public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
      public static int abc_screen_toolbar = 0x7f0d0017;
      public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
      public static int abc_search_view = 0x7f0d0019;
      public static int abc_select_dialog_material = 0x7f0d001a;
      public static int abc_tooltip = 0x7f0d001b;
      public static int custom_dialog = 0x7f0d0021;
      public static int ime_base_split_test_activity = 0x7f0d004c;
      public static int ime_secondary_split_test_activity = 0x7f0d004d;
      public static int notification_action = 0x7f0d00c3;
      public static int notification_action_tombstone = 0x7f0d00c4;
      public static int notification_template_custom_big = 0x7f0d00cb;
      public static int notification_template_icon_group = 0x7f0d00cc;
      public static int notification_template_part_chronometer = 0x7f0d00d0;
      public static int notification_template_part_time = 0x7f0d00d1;
      public static int select_dialog_item_material = 0x7f0d00d9;
      public static int select_dialog_multichoice_material = 0x7f0d00da;
      public static int select_dialog_singlechoice_material = 0x7f0d00db;
      public static int support_simple_spinner_dropdown_item = 0x7f0d00de;

      /**
       * Holds only constants; the private constructor blocks instantiation.
       */
      private layout() {}
    }

    /**
     * String resource IDs, packed the same way as 0xPPTTEEEE with type byte 0x11. For example,
     * 0x7f110040 is package 0x7f, type 0x11 and entry 0x40 (64). Values rise with the names but jump
     * between groups, so one ID cannot be computed from a neighbour.
     */
    public static final class string {
      /**
       * These fields are not final, so they are not constant expressions. They cannot serve as switch
       * case labels or annotation values and must be read at use time.
       */
      public static int abc_action_bar_home_description = 0x7f110000;
      public static int abc_action_bar_up_description = 0x7f110001;
      public static int abc_action_menu_overflow_description = 0x7f110002;
      public static int abc_action_mode_done = 0x7f110003;
      public static int abc_activity_chooser_view_see_all = 0x7f110004;
      public static int abc_activitychooserview_choose_application = 0x7f110005;
      public static int abc_capital_off = 0x7f110006;
      public static int abc_capital_on = 0x7f110007;
      public static int abc_menu_alt_shortcut_label = 0x7f110008;
      public static int abc_menu_ctrl_shortcut_label = 0x7f110009;
      public static int abc_menu_delete_shortcut_label = 0x7f11000a;
      public static int abc_menu_enter_shortcut_label = 0x7f11000b;
      public static int abc_menu_function_shortcut_label = 0x7f11000c;
      public static int abc_menu_meta_shortcut_label = 0x7f11000d;
      public static int abc_menu_shift_shortcut_label = 0x7f11000e;
      public static int abc_menu_space_shortcut_label = 0x7f11000f;
      public static int abc_menu_sym_shortcut_label = 0x7f110010;
      public static int abc_prepend_shortcut_label = 0x7f110011;
      public static int abc_search_hint = 0x7f110012;
      public static int abc_searchview_description_clear = 0x7f110013;
      public static int abc_searchview_description_query = 0x7f110014;
      public static int abc_searchview_description_search = 0x7f110015;
      public static int abc_searchview_description_submit = 0x7f110016;
      public static int abc_searchview_description_voice = 0x7f110017;
      public static int abc_shareactionprovider_share_with = 0x7f110018;
      public static int abc_shareactionprovider_share_with_application = 0x7f110019;
      public static int abc_toolbar_collapse_description = 0x7f11001a;
      public static int app_name = 0x7f110040;
      public static int call_notification_answer_action = 0x7f110050;
      public static int call_notification_answer_video_action = 0x7f110051;
      public static int call_notification_decline_action = 0x7f110052;
      public static int call_notification_hang_up_action = 0x7f110053;
      public static int call_notification_incoming_text = 0x7f110054;
      public static int call_notification_ongoing_text = 0x7f110055;
      public static int call_notification_screening_text = 0x7f110056;
      public static int exo_download_completed = 0x7f1100d9;
      public static int exo_download_description = 0x7f1100da;
      public static int exo_download_downloading = 0x7f1100db;
      public static int exo_download_failed = 0x7f1100dc;
      public static int exo_download_notification_channel_name = 0x7f1100dd;
      public static int exo_download_paused = 0x7f1100de;
      public static int exo_download_paused_for_network = 0x7f1100df;
      public static int exo_download_paused_for_wifi = 0x7f1100e0;
      public static int exo_download_removing = 0x7f1100e1;
      public static int search_menu_title = 0x7f1101c7;
      public static int status_bar_notification_info_overflow = 0x7f11022b;

      /**
       * Holds only constants; the private constructor blocks instantiation.
       */
      private string() {}
    }
}
