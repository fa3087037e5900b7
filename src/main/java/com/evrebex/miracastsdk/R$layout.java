package com.evrebex.miracastsdk;

/**
 * Layout resource IDs. Each value packs package, type and entry as 0xPPTTEEEE. For example,
 * 0x7f0d0021 is package 0x7f, type 0x0d and entry 0x0021 (33). Every field here shares the 0x7f0d
 * prefix, and an ID of another kind carries a different type byte.
 */
public final class R$layout {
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
  private R$layout() {}
}
