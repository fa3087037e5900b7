package com.renvivex.obvara.server.module.display;

/**
 * Layout resource IDs, all with type byte 0x0d. Pass one to LayoutInflater.inflate or
 * setContentView. Fields are ordered by name, and their entry indices rise in the same order.
 */
public final class R$layout {
  /**
   * Each ID packs three parts as 0xPPTTEEEE: package byte, type byte and entry index. For example,
   * 0x7f0d0000 is package 0x7f, type 0x0d, entry 0.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  /**
   * The fields are not final, so Java does not inline them into callers, and each use reads the
   * current field value at run time.
   */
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

  /**
   * The index goes from 0x001b to 0x0021, skipping five values, so never compute a layout ID by
   * adding to another.
   */
  public static int custom_dialog = 0x7f0d0021;

  public static int design_bottom_navigation_item = 0x7f0d0022;

  public static int design_bottom_sheet_dialog = 0x7f0d0023;

  public static int design_layout_snackbar = 0x7f0d0024;

  public static int design_layout_snackbar_include = 0x7f0d0025;

  public static int design_layout_tab_icon = 0x7f0d0026;

  public static int design_layout_tab_text = 0x7f0d0027;

  public static int design_menu_item_action_area = 0x7f0d0028;

  public static int design_navigation_item = 0x7f0d0029;

  public static int design_navigation_item_header = 0x7f0d002a;

  public static int design_navigation_item_separator = 0x7f0d002b;

  public static int design_navigation_item_subheader = 0x7f0d002c;

  public static int design_navigation_menu = 0x7f0d002d;

  public static int design_navigation_menu_item = 0x7f0d002e;

  public static int design_text_input_end_icon = 0x7f0d002f;

  public static int design_text_input_start_icon = 0x7f0d0030;

  public static int dialog_layout = 0x7f0d0031;

  /**
   * 0x0031 is followed by 0x0033, so even adjacent names are not always one apart.
   */
  public static int dialog_message_tip_layout = 0x7f0d0033;

  public static int draw_view = 0x7f0d0034;

  public static int exo_list_divider = 0x7f0d0035;

  public static int exo_player_control_view = 0x7f0d0036;

  public static int exo_player_view = 0x7f0d0037;

  /**
   * exo_player_view is 0x7f0d0037, which is entry 55, and this field is entry 57.
   */
  public static int exo_styled_player_control_ffwd_button = 0x7f0d0039;

  public static int exo_styled_player_control_rewind_button = 0x7f0d003a;

  public static int exo_styled_player_control_view = 0x7f0d003b;

  public static int exo_styled_player_view = 0x7f0d003c;

  public static int exo_styled_settings_list = 0x7f0d003d;

  public static int exo_styled_settings_list_item = 0x7f0d003e;

  public static int exo_styled_sub_settings_list_item = 0x7f0d003f;

  public static int exo_track_selection_dialog = 0x7f0d0040;

  public static int floating_window = 0x7f0d0041;

  /**
   * From 0x0041 to 0x0054 the index skips eighteen values, 0x42 through 0x53.
   */
  public static int layout_cast_icon = 0x7f0d0054;

  public static int layout_custom_toast = 0x7f0d0055;

  public static int layout_device_select_list = 0x7f0d0057;

  /**
   * From 0x0057 to 0x0068 the index skips sixteen values, 0x58 through 0x67.
   */
  public static int layout_mark_bar = 0x7f0d0068;

  public static int layout_mark_bar_manager = 0x7f0d0069;

  public static int layout_module_controller = 0x7f0d006b;

  public static int layout_placeholder = 0x7f0d0071;

  public static int layout_ppt_guide_page = 0x7f0d0073;

  public static int layout_ppt_operation = 0x7f0d0074;

  public static int layout_ppt_operation_exit_btn = 0x7f0d0075;

  public static int layout_ppt_operation_mark_btn = 0x7f0d0076;

  public static int layout_screen_controller_list_item = 0x7f0d0079;

  /**
   * mark_menu is entry 0x0088, which is 136. It follows entry 0x0079, which is 121, skipping
   * fourteen values.
   */
  public static int mark_menu = 0x7f0d0088;

  public static int material_chip_input_combo = 0x7f0d0089;

  public static int material_clock_display = 0x7f0d008a;

  public static int material_clock_display_divider = 0x7f0d008b;

  public static int material_clock_period_toggle = 0x7f0d008c;

  public static int material_clock_period_toggle_land = 0x7f0d008d;

  public static int material_clockface_textview = 0x7f0d008e;

  public static int material_clockface_view = 0x7f0d008f;

  public static int material_radial_view_group = 0x7f0d0090;

  public static int material_textinput_timepicker = 0x7f0d0091;

  public static int material_time_chip = 0x7f0d0092;

  public static int material_time_input = 0x7f0d0093;

  public static int material_timepicker = 0x7f0d0094;

  public static int material_timepicker_dialog = 0x7f0d0095;

  public static int material_timepicker_textinput_display = 0x7f0d0096;

  /**
   * module_screen is entry 0x009b, which is 155. The next field, mtrl_alert_dialog, is entry
   * 0x00a5, which is 165.
   */
  public static int module_screen = 0x7f0d009b;

  public static int mtrl_alert_dialog = 0x7f0d00a5;

  public static int mtrl_alert_dialog_actions = 0x7f0d00a6;

  public static int mtrl_alert_dialog_title = 0x7f0d00a7;

  public static int mtrl_alert_select_dialog_item = 0x7f0d00a8;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d00a9;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d00aa;

  public static int mtrl_calendar_day = 0x7f0d00ac;

  public static int mtrl_calendar_day_of_week = 0x7f0d00ad;

  public static int mtrl_calendar_days_of_week = 0x7f0d00ae;

  public static int mtrl_calendar_horizontal = 0x7f0d00af;

  public static int mtrl_calendar_month = 0x7f0d00b0;

  public static int mtrl_calendar_month_labeled = 0x7f0d00b1;

  public static int mtrl_calendar_month_navigation = 0x7f0d00b2;

  public static int mtrl_calendar_months = 0x7f0d00b3;

  public static int mtrl_calendar_vertical = 0x7f0d00b4;

  public static int mtrl_calendar_year = 0x7f0d00b5;

  public static int mtrl_layout_snackbar = 0x7f0d00b6;

  public static int mtrl_layout_snackbar_include = 0x7f0d00b7;

  public static int mtrl_picker_actions = 0x7f0d00b9;

  public static int mtrl_picker_dialog = 0x7f0d00ba;

  public static int mtrl_picker_fullscreen = 0x7f0d00bb;

  public static int mtrl_picker_header_dialog = 0x7f0d00bc;

  public static int mtrl_picker_header_fullscreen = 0x7f0d00bd;

  public static int mtrl_picker_header_selection_text = 0x7f0d00be;

  public static int mtrl_picker_header_title_text = 0x7f0d00bf;

  public static int mtrl_picker_header_toggle = 0x7f0d00c0;

  public static int mtrl_picker_text_input_date = 0x7f0d00c1;

  public static int mtrl_picker_text_input_date_range = 0x7f0d00c2;

  public static int notification_action = 0x7f0d00c3;

  public static int notification_action_tombstone = 0x7f0d00c4;

  public static int notification_media_action = 0x7f0d00c5;

  public static int notification_media_cancel_action = 0x7f0d00c6;

  public static int notification_template_big_media = 0x7f0d00c7;

  public static int notification_template_big_media_custom = 0x7f0d00c8;

  public static int notification_template_big_media_narrow = 0x7f0d00c9;

  public static int notification_template_big_media_narrow_custom = 0x7f0d00ca;

  public static int notification_template_custom_big = 0x7f0d00cb;

  public static int notification_template_icon_group = 0x7f0d00cc;

  public static int notification_template_lines_media = 0x7f0d00cd;

  public static int notification_template_media = 0x7f0d00ce;

  public static int notification_template_media_custom = 0x7f0d00cf;

  public static int notification_template_part_chronometer = 0x7f0d00d0;

  public static int notification_template_part_time = 0x7f0d00d1;

  /**
   * 0x00d1 is followed by 0x00d3 and then 0x00d5, each a step of two.
   */
  public static int res_layout_common_dialog = 0x7f0d00d3;

  public static int res_layout_icon_hint_view = 0x7f0d00d5;

  public static int res_layout_icon_text = 0x7f0d00d6;

  public static int res_layout_loading_dialog = 0x7f0d00d7;

  public static int res_layout_realtime_decoder_info_panel = 0x7f0d00d8;

  public static int select_dialog_item_material = 0x7f0d00d9;

  public static int select_dialog_multichoice_material = 0x7f0d00da;

  public static int select_dialog_singlechoice_material = 0x7f0d00db;

  /**
   * The index steps from 0x00db to 0x00de and then to 0x00e0, steps of three and two.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d00de;

  public static int test_action_chip = 0x7f0d00e0;

  public static int test_chip_zero_corner_radius = 0x7f0d00e1;

  public static int test_design_checkbox = 0x7f0d00e2;

  public static int test_design_radiobutton = 0x7f0d00e3;

  public static int test_reflow_chipgroup = 0x7f0d00e6;

  public static int test_toolbar = 0x7f0d00e7;

  public static int test_toolbar_custom_background = 0x7f0d00e8;

  public static int test_toolbar_elevation = 0x7f0d00e9;

  public static int test_toolbar_surface = 0x7f0d00ea;

  public static int text_view_with_line_height_from_appearance = 0x7f0d00eb;

  public static int text_view_with_line_height_from_layout = 0x7f0d00ec;

  public static int text_view_with_line_height_from_style = 0x7f0d00ed;

  public static int text_view_with_theme_line_height = 0x7f0d00ee;

  public static int text_view_without_line_height = 0x7f0d00ef;

  /**
   * This field is 0x0104, which is 260. It follows 0x00ef, which is 239, skipping twenty values,
   * the widest gap in this class.
   */
  public static int video_foot_bar = 0x7f0d0104;

  public static int waiting_dialog_layout = 0x7f0d0105;

  /**
   * The private constructor keeps the class from being instantiated, so only its static fields are
   * used.
   */
  private R$layout() {}
}
