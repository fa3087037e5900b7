package com.renvivex.obvara.server.module.openapi;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holds layout resource IDs as static ints, one per layout name, for calls such as
     * LayoutInflater.inflate or setContentView. Each value follows Android's 0xPPTTEEEE form: package
     * byte, type byte, then entry index. Every ID here starts with 0x7f0d, so all share the app
     * package 0x7f and one resource type, 0x0d. An ID must match an entry in the packaged resource
     * table. A value with no entry there makes Resources lookups throw Resources.NotFoundException.
     */
    public static final class layout {
      /**
       * Worked split: 0x7f0d0000 is package 0x7f, type 0x0d, entry 0x0000. Further down, abc_tooltip
       * at 0x7f0d001b is entry 27. The fields are not final, so they are not compile-time constants.
       * They cannot be used as switch case labels, and callers read the value at runtime rather than
       * holding their own copy of the number.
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

      /**
       * The IDs are not contiguous: 0x7f0d001b above jumps to 0x7f0d0021 here. Never derive one layout
       * ID by adding an offset to another; always refer to the named field.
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

      public static int exo_list_divider = 0x7f0d0035;

      public static int exo_player_control_view = 0x7f0d0036;

      public static int exo_player_view = 0x7f0d0037;

      public static int exo_styled_player_control_ffwd_button = 0x7f0d0039;

      public static int exo_styled_player_control_rewind_button = 0x7f0d003a;

      public static int exo_styled_player_control_view = 0x7f0d003b;

      public static int exo_styled_player_view = 0x7f0d003c;

      public static int exo_styled_settings_list = 0x7f0d003d;

      public static int exo_styled_settings_list_item = 0x7f0d003e;

      public static int exo_styled_sub_settings_list_item = 0x7f0d003f;

      public static int exo_track_selection_dialog = 0x7f0d0040;

      /**
       * Another jump, from entry 0x40 to 0x54. Neighbouring names do not imply neighbouring numbers.
       */
      public static int layout_cast_icon = 0x7f0d0054;

      public static int layout_module_controller = 0x7f0d006b;

      public static int layout_placeholder = 0x7f0d0071;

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

      public static int select_dialog_item_material = 0x7f0d00d9;

      public static int select_dialog_multichoice_material = 0x7f0d00da;

      public static int select_dialog_singlechoice_material = 0x7f0d00db;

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

      public static int video_foot_bar = 0x7f0d0104;

      /**
       * Private so the class cannot be instantiated; it is used only through its static fields.
       */
      private layout() {
      }
    }

    /**
     * Plural resource IDs, type 0x0f, read with getQuantityString, which picks the form for a given
     * count.
     */
    public static final class plurals {
      public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

      public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

      public static int mtrl_badge_content_description = 0x7f0f0002;

      private plurals() {
      }
    }

    /**
     * Raw resource ID, type 0x10; raw files are opened as streams with openRawResource.
     */
    public static final class raw {
      public static int firebase_common_keep = 0x7f100003;

      private raw() {
      }
    }

    /**
     * Holds string resource IDs, type 0x11, for getString and similar calls. These resolve the text
     * for the current locale at lookup time, so the same ID can give different text on different
     * devices. Like the other holders here, the fields are not final, so the numbers cannot serve as
     * switch case labels.
     */
    public static final class string {
      /**
       * Worked split: 0x7f110000 is package 0x7f, type 0x11, entry 0. app_name below at 0x7f110040 is
       * entry 64, and version_name at 0x7f1102ec is entry 748.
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

      /**
       * The numbering jumps here from entry 0x1a to 0x3d. Strings must be fetched by field name, never
       * by arithmetic on a neighbouring ID.
       */
      public static int androidx_startup = 0x7f11003d;

      public static int app_name = 0x7f110040;

      public static int appbar_scrolling_view_behavior = 0x7f110042;

      public static int bottom_sheet_behavior = 0x7f110049;

      public static int bottomsheet_action_expand_halfway = 0x7f11004a;

      public static int call_notification_answer_action = 0x7f110050;

      public static int call_notification_answer_video_action = 0x7f110051;

      public static int call_notification_decline_action = 0x7f110052;

      public static int call_notification_hang_up_action = 0x7f110053;

      public static int call_notification_incoming_text = 0x7f110054;

      public static int call_notification_ongoing_text = 0x7f110055;

      public static int call_notification_screening_text = 0x7f110056;

      public static int character_counter_content_description = 0x7f110059;

      public static int character_counter_overflowed_content_description = 0x7f11005a;

      public static int character_counter_pattern = 0x7f11005b;

      public static int chip_text = 0x7f11005c;

      public static int clear_text_end_icon_content_description = 0x7f110063;

      public static int common_google_play_services_unknown_issue = 0x7f110069;

      /**
       * Another jump, from entry 0x69 to 0xb8. The error_* entries that follow are contiguous, but
       * nothing guarantees that for other groups.
       */
      public static int error_icon_content_description = 0x7f1100b8;

      public static int error_io = 0x7f1100b9;

      public static int error_md5_not_math = 0x7f1100ba;

      public static int error_no_space = 0x7f1100bb;

      public static int error_request = 0x7f1100bc;

      public static int error_unknown = 0x7f1100bd;

      public static int error_write = 0x7f1100be;

      public static int exo_controls_cc_disabled_description = 0x7f1100bf;

      public static int exo_controls_cc_enabled_description = 0x7f1100c0;

      public static int exo_controls_custom_playback_speed = 0x7f1100c1;

      public static int exo_controls_fastforward_description = 0x7f1100c2;

      public static int exo_controls_fullscreen_enter_description = 0x7f1100c3;

      public static int exo_controls_fullscreen_exit_description = 0x7f1100c4;

      public static int exo_controls_hide = 0x7f1100c5;

      public static int exo_controls_next_description = 0x7f1100c6;

      public static int exo_controls_overflow_hide_description = 0x7f1100c7;

      public static int exo_controls_overflow_show_description = 0x7f1100c8;

      public static int exo_controls_pause_description = 0x7f1100c9;

      public static int exo_controls_play_description = 0x7f1100ca;

      public static int exo_controls_playback_speed = 0x7f1100cb;

      public static int exo_controls_previous_description = 0x7f1100cc;

      public static int exo_controls_repeat_all_description = 0x7f1100cd;

      public static int exo_controls_repeat_off_description = 0x7f1100ce;

      public static int exo_controls_repeat_one_description = 0x7f1100cf;

      public static int exo_controls_rewind_description = 0x7f1100d0;

      public static int exo_controls_seek_bar_description = 0x7f1100d1;

      public static int exo_controls_settings_description = 0x7f1100d2;

      public static int exo_controls_show = 0x7f1100d3;

      public static int exo_controls_shuffle_off_description = 0x7f1100d4;

      public static int exo_controls_shuffle_on_description = 0x7f1100d5;

      public static int exo_controls_stop_description = 0x7f1100d6;

      public static int exo_controls_time_placeholder = 0x7f1100d7;

      public static int exo_controls_vr_description = 0x7f1100d8;

      public static int exo_download_completed = 0x7f1100d9;

      public static int exo_download_description = 0x7f1100da;

      public static int exo_download_downloading = 0x7f1100db;

      public static int exo_download_failed = 0x7f1100dc;

      public static int exo_download_notification_channel_name = 0x7f1100dd;

      public static int exo_download_paused = 0x7f1100de;

      public static int exo_download_paused_for_network = 0x7f1100df;

      public static int exo_download_paused_for_wifi = 0x7f1100e0;

      public static int exo_download_removing = 0x7f1100e1;

      public static int exo_item_list = 0x7f1100e2;

      public static int exo_track_bitrate = 0x7f1100e3;

      public static int exo_track_mono = 0x7f1100e4;

      public static int exo_track_resolution = 0x7f1100e5;

      public static int exo_track_role_alternate = 0x7f1100e6;

      public static int exo_track_role_closed_captions = 0x7f1100e7;

      public static int exo_track_role_commentary = 0x7f1100e8;

      public static int exo_track_role_supplementary = 0x7f1100e9;

      public static int exo_track_selection_auto = 0x7f1100ea;

      public static int exo_track_selection_none = 0x7f1100eb;

      public static int exo_track_selection_title_audio = 0x7f1100ec;

      public static int exo_track_selection_title_text = 0x7f1100ed;

      public static int exo_track_selection_title_video = 0x7f1100ee;

      public static int exo_track_stereo = 0x7f1100ef;

      public static int exo_track_surround = 0x7f1100f0;

      public static int exo_track_surround_5_point_1 = 0x7f1100f1;

      public static int exo_track_surround_7_point_1 = 0x7f1100f2;

      public static int exo_track_unknown = 0x7f1100f3;

      public static int exposed_dropdown_menu_content_description = 0x7f1100f4;

      public static int fab_transformation_scrim_behavior = 0x7f1100f5;

      public static int fab_transformation_sheet_behavior = 0x7f1100f6;

      public static int hide_bottom_view_on_scroll_behavior = 0x7f110110;

      public static int icon_content_description = 0x7f110113;

      public static int item_view_role_description = 0x7f110114;

      /**
       * license_register_* and register_* below are separate fields with separate IDs, so changing one
       * has no effect on the other.
       */
      public static int license_register_app_code = 0x7f110117;

      public static int license_register_version_code = 0x7f110118;

      public static int material_clock_display_divider = 0x7f110141;

      public static int material_clock_toggle_content_description = 0x7f110142;

      public static int material_hour_selection = 0x7f110143;

      public static int material_hour_suffix = 0x7f110144;

      public static int material_minute_selection = 0x7f110145;

      public static int material_minute_suffix = 0x7f110146;

      public static int material_slider_range_end = 0x7f11014c;

      public static int material_slider_range_start = 0x7f11014d;

      public static int material_timepicker_am = 0x7f11014e;

      public static int material_timepicker_clock_mode_description = 0x7f11014f;

      public static int material_timepicker_hour = 0x7f110150;

      public static int material_timepicker_minute = 0x7f110151;

      public static int material_timepicker_pm = 0x7f110152;

      public static int material_timepicker_select_time = 0x7f110153;

      public static int material_timepicker_text_input_mode_description = 0x7f110154;

      public static int mtrl_badge_numberless_content_description = 0x7f110166;

      public static int mtrl_chip_close_icon_content_description = 0x7f110167;

      public static int mtrl_exceed_max_badge_number_content_description = 0x7f110168;

      public static int mtrl_exceed_max_badge_number_suffix = 0x7f110169;

      public static int mtrl_picker_a11y_next_month = 0x7f11016a;

      public static int mtrl_picker_a11y_prev_month = 0x7f11016b;

      public static int mtrl_picker_announce_current_selection = 0x7f11016c;

      public static int mtrl_picker_cancel = 0x7f11016d;

      public static int mtrl_picker_confirm = 0x7f11016e;

      public static int mtrl_picker_date_header_selected = 0x7f11016f;

      public static int mtrl_picker_date_header_title = 0x7f110170;

      public static int mtrl_picker_date_header_unselected = 0x7f110171;

      public static int mtrl_picker_day_of_week_column_header = 0x7f110172;

      public static int mtrl_picker_invalid_format = 0x7f110173;

      public static int mtrl_picker_invalid_format_example = 0x7f110174;

      public static int mtrl_picker_invalid_format_use = 0x7f110175;

      public static int mtrl_picker_invalid_range = 0x7f110176;

      public static int mtrl_picker_navigate_to_year_description = 0x7f110177;

      public static int mtrl_picker_out_of_range = 0x7f110178;

      public static int mtrl_picker_range_header_only_end_selected = 0x7f110179;

      public static int mtrl_picker_range_header_only_start_selected = 0x7f11017a;

      public static int mtrl_picker_range_header_selected = 0x7f11017b;

      public static int mtrl_picker_range_header_title = 0x7f11017c;

      public static int mtrl_picker_range_header_unselected = 0x7f11017d;

      public static int mtrl_picker_save = 0x7f11017e;

      public static int mtrl_picker_text_input_date_hint = 0x7f11017f;

      public static int mtrl_picker_text_input_date_range_end_hint = 0x7f110180;

      public static int mtrl_picker_text_input_date_range_start_hint = 0x7f110181;

      public static int mtrl_picker_text_input_day_abbr = 0x7f110182;

      public static int mtrl_picker_text_input_month_abbr = 0x7f110183;

      public static int mtrl_picker_text_input_year_abbr = 0x7f110184;

      public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110185;

      public static int mtrl_picker_toggle_to_day_selection = 0x7f110186;

      public static int mtrl_picker_toggle_to_text_input_mode = 0x7f110187;

      public static int mtrl_picker_toggle_to_year_selection = 0x7f110188;

      public static int password_toggle_content_description = 0x7f110191;

      public static int path_password_eye = 0x7f110192;

      public static int path_password_eye_mask_strike_through = 0x7f110193;

      public static int path_password_eye_mask_visible = 0x7f110194;

      public static int path_password_strike_through = 0x7f110195;

      public static int register_app_code = 0x7f11019f;

      public static int register_trial_auto = 0x7f1101a0;

      public static int register_trial_days = 0x7f1101a1;

      public static int register_version_code = 0x7f1101a2;

      public static int search_menu_title = 0x7f1101c7;

      public static int status_bar_notification_info_overflow = 0x7f11022b;

      /**
       * version_name is a string resource read through the resource table, not a compile-time value.
       * Reading it needs a Context or Resources.
       */
      public static int version_name = 0x7f1102ec;

      /**
       * Private so the class cannot be instantiated; only its static fields are meant to be used.
       */
      private string() {
      }
    }

    /**
     * XML resource IDs, type 0x14, for files parsed with getXml rather than inflated as layouts.
     */
    public static final class xml {
      public static int standalone_badge = 0x7f140003;

      public static int standalone_badge_gravity_bottom_end = 0x7f140004;

      public static int standalone_badge_gravity_bottom_start = 0x7f140005;

      public static int standalone_badge_gravity_top_start = 0x7f140006;

      public static int standalone_badge_offset = 0x7f140007;

      private xml() {
      }
    }
}
