package com.renvivex.obvara.server.module.base;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int abc_action_bar_title_item = 0x7F0D0000;
        public static int abc_action_bar_up_container = 0x7F0D0001;
        public static int abc_action_menu_item_layout = 0x7F0D0002;
        public static int abc_action_menu_layout = 0x7F0D0003;
        public static int abc_action_mode_bar = 0x7F0D0004;
        public static int abc_action_mode_close_item_material = 0x7F0D0005;
        public static int abc_activity_chooser_view = 0x7F0D0006;
        public static int abc_activity_chooser_view_list_item = 0x7F0D0007;
        public static int abc_alert_dialog_button_bar_material = 0x7F0D0008;
        public static int abc_alert_dialog_material = 0x7F0D0009;
        public static int abc_alert_dialog_title_material = 0x7F0D000A;
        public static int abc_cascading_menu_item_layout = 0x7F0D000B;
        public static int abc_dialog_title_material = 0x7F0D000C;
        public static int abc_expanded_menu_layout = 0x7F0D000D;
        public static int abc_list_menu_item_checkbox = 0x7F0D000E;
        public static int abc_list_menu_item_icon = 0x7F0D000F;
        public static int abc_list_menu_item_layout = 0x7F0D0010;
        public static int abc_list_menu_item_radio = 0x7F0D0011;
        public static int abc_popup_menu_header_item_layout = 0x7F0D0012;
        public static int abc_popup_menu_item_layout = 0x7F0D0013;
        public static int abc_screen_content_include = 0x7F0D0014;
        public static int abc_screen_simple = 0x7F0D0015;
        public static int abc_screen_simple_overlay_action_mode = 0x7F0D0016;
        public static int abc_screen_toolbar = 0x7F0D0017;
        public static int abc_search_dropdown_item_icons_2line = 0x7F0D0018;
        public static int abc_search_view = 0x7F0D0019;
        public static int abc_select_dialog_material = 0x7F0D001A;
        public static int abc_tooltip = 0x7F0D001B;
        public static int custom_dialog = 0x7F0D0021;
        public static int design_bottom_navigation_item = 0x7F0D0022;
        public static int design_bottom_sheet_dialog = 0x7F0D0023;
        public static int design_layout_snackbar = 0x7F0D0024;
        public static int design_layout_snackbar_include = 0x7F0D0025;
        public static int design_layout_tab_icon = 0x7F0D0026;
        public static int design_layout_tab_text = 0x7F0D0027;
        public static int design_menu_item_action_area = 0x7F0D0028;
        public static int design_navigation_item = 0x7F0D0029;
        public static int design_navigation_item_header = 0x7F0D002A;
        public static int design_navigation_item_separator = 0x7F0D002B;
        public static int design_navigation_item_subheader = 0x7F0D002C;
        public static int design_navigation_menu = 0x7F0D002D;
        public static int design_navigation_menu_item = 0x7F0D002E;
        public static int design_text_input_end_icon = 0x7F0D002F;
        public static int design_text_input_start_icon = 0x7F0D0030;
        public static int exo_list_divider = 0x7F0D0035;
        public static int exo_player_control_view = 0x7F0D0036;
        public static int exo_player_view = 0x7F0D0037;
        public static int exo_styled_player_control_ffwd_button = 0x7F0D0039;
        public static int exo_styled_player_control_rewind_button = 0x7F0D003A;
        public static int exo_styled_player_control_view = 0x7F0D003B;
        public static int exo_styled_player_view = 0x7F0D003C;
        public static int exo_styled_settings_list = 0x7F0D003D;
        public static int exo_styled_settings_list_item = 0x7F0D003E;
        public static int exo_styled_sub_settings_list_item = 0x7F0D003F;
        public static int exo_track_selection_dialog = 0x7F0D0040;
        public static int layout_cast_icon = 0x7F0D0054;
        public static int layout_module_controller = 0x7F0D006B;
        public static int layout_placeholder = 0x7F0D0071;
        public static int material_chip_input_combo = 0x7F0D0089;
        public static int material_clock_display = 0x7F0D008A;
        public static int material_clock_display_divider = 0x7F0D008B;
        public static int material_clock_period_toggle = 0x7F0D008C;
        public static int material_clock_period_toggle_land = 0x7F0D008D;
        public static int material_clockface_textview = 0x7F0D008E;
        public static int material_clockface_view = 0x7F0D008F;
        public static int material_radial_view_group = 0x7F0D0090;
        public static int material_textinput_timepicker = 0x7F0D0091;
        public static int material_time_chip = 0x7F0D0092;
        public static int material_time_input = 0x7F0D0093;
        public static int material_timepicker = 0x7F0D0094;
        public static int material_timepicker_dialog = 0x7F0D0095;
        public static int material_timepicker_textinput_display = 0x7F0D0096;
        public static int mtrl_alert_dialog = 0x7F0D00A5;
        public static int mtrl_alert_dialog_actions = 0x7F0D00A6;
        public static int mtrl_alert_dialog_title = 0x7F0D00A7;
        public static int mtrl_alert_select_dialog_item = 0x7F0D00A8;
        public static int mtrl_alert_select_dialog_multichoice = 0x7F0D00A9;
        public static int mtrl_alert_select_dialog_singlechoice = 0x7F0D00AA;
        public static int mtrl_calendar_day = 0x7F0D00AC;
        public static int mtrl_calendar_day_of_week = 0x7F0D00AD;
        public static int mtrl_calendar_days_of_week = 0x7F0D00AE;
        public static int mtrl_calendar_horizontal = 0x7F0D00AF;
        public static int mtrl_calendar_month = 0x7F0D00B0;
        public static int mtrl_calendar_month_labeled = 0x7F0D00B1;
        public static int mtrl_calendar_month_navigation = 0x7F0D00B2;
        public static int mtrl_calendar_months = 0x7F0D00B3;
        public static int mtrl_calendar_vertical = 0x7F0D00B4;
        public static int mtrl_calendar_year = 0x7F0D00B5;
        public static int mtrl_layout_snackbar = 0x7F0D00B6;
        public static int mtrl_layout_snackbar_include = 0x7F0D00B7;
        public static int mtrl_picker_actions = 0x7F0D00B9;
        public static int mtrl_picker_dialog = 0x7F0D00BA;
        public static int mtrl_picker_fullscreen = 0x7F0D00BB;
        public static int mtrl_picker_header_dialog = 0x7F0D00BC;
        public static int mtrl_picker_header_fullscreen = 0x7F0D00BD;
        public static int mtrl_picker_header_selection_text = 0x7F0D00BE;
        public static int mtrl_picker_header_title_text = 0x7F0D00BF;
        public static int mtrl_picker_header_toggle = 0x7F0D00C0;
        public static int mtrl_picker_text_input_date = 0x7F0D00C1;
        public static int mtrl_picker_text_input_date_range = 0x7F0D00C2;
        public static int notification_action = 0x7F0D00C3;
        public static int notification_action_tombstone = 0x7F0D00C4;
        public static int notification_media_action = 0x7F0D00C5;
        public static int notification_media_cancel_action = 0x7F0D00C6;
        public static int notification_template_big_media = 0x7F0D00C7;
        public static int notification_template_big_media_custom = 0x7F0D00C8;
        public static int notification_template_big_media_narrow = 0x7F0D00C9;
        public static int notification_template_big_media_narrow_custom = 0x7F0D00CA;
        public static int notification_template_custom_big = 0x7F0D00CB;
        public static int notification_template_icon_group = 0x7F0D00CC;
        public static int notification_template_lines_media = 0x7F0D00CD;
        public static int notification_template_media = 0x7F0D00CE;
        public static int notification_template_media_custom = 0x7F0D00CF;
        public static int notification_template_part_chronometer = 0x7F0D00D0;
        public static int notification_template_part_time = 0x7F0D00D1;
        public static int select_dialog_item_material = 0x7F0D00D9;
        public static int select_dialog_multichoice_material = 0x7F0D00DA;
        public static int select_dialog_singlechoice_material = 0x7F0D00DB;
        public static int support_simple_spinner_dropdown_item = 0x7F0D00DE;
        public static int test_action_chip = 0x7F0D00E0;
        public static int test_chip_zero_corner_radius = 0x7F0D00E1;
        public static int test_design_checkbox = 0x7F0D00E2;
        public static int test_design_radiobutton = 0x7F0D00E3;
        public static int test_reflow_chipgroup = 0x7F0D00E6;
        public static int test_toolbar = 0x7F0D00E7;
        public static int test_toolbar_custom_background = 0x7F0D00E8;
        public static int test_toolbar_elevation = 0x7F0D00E9;
        public static int test_toolbar_surface = 0x7F0D00EA;
        public static int text_view_with_line_height_from_appearance = 0x7F0D00EB;
        public static int text_view_with_line_height_from_layout = 0x7F0D00EC;
        public static int text_view_with_line_height_from_style = 0x7F0D00ED;
        public static int text_view_with_theme_line_height = 0x7F0D00EE;
        public static int text_view_without_line_height = 0x7F0D00EF;
        public static int video_foot_bar = 0x7F0D0104;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int exo_controls_fastforward_by_amount_description = 0x7F0F0000;
        public static int exo_controls_rewind_by_amount_description = 0x7F0F0001;
        public static int mtrl_badge_content_description = 0x7F0F0002;
    }

    public static final class raw {
        private raw() {
        }

        public static int firebase_common_keep = 0x7F100003;
    }

    public static final class string {
        private string() {
        }

        public static int abc_action_bar_home_description = 0x7F110000;
        public static int abc_action_bar_up_description = 0x7F110001;
        public static int abc_action_menu_overflow_description = 0x7F110002;
        public static int abc_action_mode_done = 0x7F110003;
        public static int abc_activity_chooser_view_see_all = 0x7F110004;
        public static int abc_activitychooserview_choose_application = 0x7F110005;
        public static int abc_capital_off = 0x7F110006;
        public static int abc_capital_on = 0x7F110007;
        public static int abc_menu_alt_shortcut_label = 0x7F110008;
        public static int abc_menu_ctrl_shortcut_label = 0x7F110009;
        public static int abc_menu_delete_shortcut_label = 0x7F11000A;
        public static int abc_menu_enter_shortcut_label = 0x7F11000B;
        public static int abc_menu_function_shortcut_label = 0x7F11000C;
        public static int abc_menu_meta_shortcut_label = 0x7F11000D;
        public static int abc_menu_shift_shortcut_label = 0x7F11000E;
        public static int abc_menu_space_shortcut_label = 0x7F11000F;
        public static int abc_menu_sym_shortcut_label = 0x7F110010;
        public static int abc_prepend_shortcut_label = 0x7F110011;
        public static int abc_search_hint = 0x7F110012;
        public static int abc_searchview_description_clear = 0x7F110013;
        public static int abc_searchview_description_query = 0x7F110014;
        public static int abc_searchview_description_search = 0x7F110015;
        public static int abc_searchview_description_submit = 0x7F110016;
        public static int abc_searchview_description_voice = 0x7F110017;
        public static int abc_shareactionprovider_share_with = 0x7F110018;
        public static int abc_shareactionprovider_share_with_application = 0x7F110019;
        public static int abc_toolbar_collapse_description = 0x7F11001A;
        public static int androidx_startup = 0x7F11003D;
        public static int app_name = 0x7F110040;
        public static int appbar_scrolling_view_behavior = 0x7F110042;
        public static int bottom_sheet_behavior = 0x7F110049;
        public static int bottomsheet_action_expand_halfway = 0x7F11004A;
        public static int call_notification_answer_action = 0x7F110050;
        public static int call_notification_answer_video_action = 0x7F110051;
        public static int call_notification_decline_action = 0x7F110052;
        public static int call_notification_hang_up_action = 0x7F110053;
        public static int call_notification_incoming_text = 0x7F110054;
        public static int call_notification_ongoing_text = 0x7F110055;
        public static int call_notification_screening_text = 0x7F110056;
        public static int character_counter_content_description = 0x7F110059;
        public static int character_counter_overflowed_content_description = 0x7F11005A;
        public static int character_counter_pattern = 0x7F11005B;
        public static int chip_text = 0x7F11005C;
        public static int clear_text_end_icon_content_description = 0x7F110063;
        public static int common_google_play_services_unknown_issue = 0x7F110069;
        public static int error_icon_content_description = 0x7F1100B8;
        public static int error_io = 0x7F1100B9;
        public static int error_md5_not_math = 0x7F1100BA;
        public static int error_no_space = 0x7F1100BB;
        public static int error_request = 0x7F1100BC;
        public static int error_unknown = 0x7F1100BD;
        public static int error_write = 0x7F1100BE;
        public static int exo_controls_cc_disabled_description = 0x7F1100BF;
        public static int exo_controls_cc_enabled_description = 0x7F1100C0;
        public static int exo_controls_custom_playback_speed = 0x7F1100C1;
        public static int exo_controls_fastforward_description = 0x7F1100C2;
        public static int exo_controls_fullscreen_enter_description = 0x7F1100C3;
        public static int exo_controls_fullscreen_exit_description = 0x7F1100C4;
        public static int exo_controls_hide = 0x7F1100C5;
        public static int exo_controls_next_description = 0x7F1100C6;
        public static int exo_controls_overflow_hide_description = 0x7F1100C7;
        public static int exo_controls_overflow_show_description = 0x7F1100C8;
        public static int exo_controls_pause_description = 0x7F1100C9;
        public static int exo_controls_play_description = 0x7F1100CA;
        public static int exo_controls_playback_speed = 0x7F1100CB;
        public static int exo_controls_previous_description = 0x7F1100CC;
        public static int exo_controls_repeat_all_description = 0x7F1100CD;
        public static int exo_controls_repeat_off_description = 0x7F1100CE;
        public static int exo_controls_repeat_one_description = 0x7F1100CF;
        public static int exo_controls_rewind_description = 0x7F1100D0;
        public static int exo_controls_seek_bar_description = 0x7F1100D1;
        public static int exo_controls_settings_description = 0x7F1100D2;
        public static int exo_controls_show = 0x7F1100D3;
        public static int exo_controls_shuffle_off_description = 0x7F1100D4;
        public static int exo_controls_shuffle_on_description = 0x7F1100D5;
        public static int exo_controls_stop_description = 0x7F1100D6;
        public static int exo_controls_time_placeholder = 0x7F1100D7;
        public static int exo_controls_vr_description = 0x7F1100D8;
        public static int exo_download_completed = 0x7F1100D9;
        public static int exo_download_description = 0x7F1100DA;
        public static int exo_download_downloading = 0x7F1100DB;
        public static int exo_download_failed = 0x7F1100DC;
        public static int exo_download_notification_channel_name = 0x7F1100DD;
        public static int exo_download_paused = 0x7F1100DE;
        public static int exo_download_paused_for_network = 0x7F1100DF;
        public static int exo_download_paused_for_wifi = 0x7F1100E0;
        public static int exo_download_removing = 0x7F1100E1;
        public static int exo_item_list = 0x7F1100E2;
        public static int exo_track_bitrate = 0x7F1100E3;
        public static int exo_track_mono = 0x7F1100E4;
        public static int exo_track_resolution = 0x7F1100E5;
        public static int exo_track_role_alternate = 0x7F1100E6;
        public static int exo_track_role_closed_captions = 0x7F1100E7;
        public static int exo_track_role_commentary = 0x7F1100E8;
        public static int exo_track_role_supplementary = 0x7F1100E9;
        public static int exo_track_selection_auto = 0x7F1100EA;
        public static int exo_track_selection_none = 0x7F1100EB;
        public static int exo_track_selection_title_audio = 0x7F1100EC;
        public static int exo_track_selection_title_text = 0x7F1100ED;
        public static int exo_track_selection_title_video = 0x7F1100EE;
        public static int exo_track_stereo = 0x7F1100EF;
        public static int exo_track_surround = 0x7F1100F0;
        public static int exo_track_surround_5_point_1 = 0x7F1100F1;
        public static int exo_track_surround_7_point_1 = 0x7F1100F2;
        public static int exo_track_unknown = 0x7F1100F3;
        public static int exposed_dropdown_menu_content_description = 0x7F1100F4;
        public static int fab_transformation_scrim_behavior = 0x7F1100F5;
        public static int fab_transformation_sheet_behavior = 0x7F1100F6;
        public static int hide_bottom_view_on_scroll_behavior = 0x7F110110;
        public static int icon_content_description = 0x7F110113;
        public static int item_view_role_description = 0x7F110114;
        public static int license_register_app_code = 0x7F110117;
        public static int license_register_version_code = 0x7F110118;
        public static int material_clock_display_divider = 0x7F110141;
        public static int material_clock_toggle_content_description = 0x7F110142;
        public static int material_hour_selection = 0x7F110143;
        public static int material_hour_suffix = 0x7F110144;
        public static int material_minute_selection = 0x7F110145;
        public static int material_minute_suffix = 0x7F110146;
        public static int material_slider_range_end = 0x7F11014C;
        public static int material_slider_range_start = 0x7F11014D;
        public static int material_timepicker_am = 0x7F11014E;
        public static int material_timepicker_clock_mode_description = 0x7F11014F;
        public static int material_timepicker_hour = 0x7F110150;
        public static int material_timepicker_minute = 0x7F110151;
        public static int material_timepicker_pm = 0x7F110152;
        public static int material_timepicker_select_time = 0x7F110153;
        public static int material_timepicker_text_input_mode_description = 0x7F110154;
        public static int mtrl_badge_numberless_content_description = 0x7F110166;
        public static int mtrl_chip_close_icon_content_description = 0x7F110167;
        public static int mtrl_exceed_max_badge_number_content_description = 0x7F110168;
        public static int mtrl_exceed_max_badge_number_suffix = 0x7F110169;
        public static int mtrl_picker_a11y_next_month = 0x7F11016A;
        public static int mtrl_picker_a11y_prev_month = 0x7F11016B;
        public static int mtrl_picker_announce_current_selection = 0x7F11016C;
        public static int mtrl_picker_cancel = 0x7F11016D;
        public static int mtrl_picker_confirm = 0x7F11016E;
        public static int mtrl_picker_date_header_selected = 0x7F11016F;
        public static int mtrl_picker_date_header_title = 0x7F110170;
        public static int mtrl_picker_date_header_unselected = 0x7F110171;
        public static int mtrl_picker_day_of_week_column_header = 0x7F110172;
        public static int mtrl_picker_invalid_format = 0x7F110173;
        public static int mtrl_picker_invalid_format_example = 0x7F110174;
        public static int mtrl_picker_invalid_format_use = 0x7F110175;
        public static int mtrl_picker_invalid_range = 0x7F110176;
        public static int mtrl_picker_navigate_to_year_description = 0x7F110177;
        public static int mtrl_picker_out_of_range = 0x7F110178;
        public static int mtrl_picker_range_header_only_end_selected = 0x7F110179;
        public static int mtrl_picker_range_header_only_start_selected = 0x7F11017A;
        public static int mtrl_picker_range_header_selected = 0x7F11017B;
        public static int mtrl_picker_range_header_title = 0x7F11017C;
        public static int mtrl_picker_range_header_unselected = 0x7F11017D;
        public static int mtrl_picker_save = 0x7F11017E;
        public static int mtrl_picker_text_input_date_hint = 0x7F11017F;
        public static int mtrl_picker_text_input_date_range_end_hint = 0x7F110180;
        public static int mtrl_picker_text_input_date_range_start_hint = 0x7F110181;
        public static int mtrl_picker_text_input_day_abbr = 0x7F110182;
        public static int mtrl_picker_text_input_month_abbr = 0x7F110183;
        public static int mtrl_picker_text_input_year_abbr = 0x7F110184;
        public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7F110185;
        public static int mtrl_picker_toggle_to_day_selection = 0x7F110186;
        public static int mtrl_picker_toggle_to_text_input_mode = 0x7F110187;
        public static int mtrl_picker_toggle_to_year_selection = 0x7F110188;
        public static int password_toggle_content_description = 0x7F110191;
        public static int path_password_eye = 0x7F110192;
        public static int path_password_eye_mask_strike_through = 0x7F110193;
        public static int path_password_eye_mask_visible = 0x7F110194;
        public static int path_password_strike_through = 0x7F110195;
        public static int register_app_code = 0x7F11019F;
        public static int register_trial_auto = 0x7F1101A0;
        public static int register_trial_days = 0x7F1101A1;
        public static int register_version_code = 0x7F1101A2;
        public static int search_menu_title = 0x7F1101C7;
        public static int status_bar_notification_info_overflow = 0x7F11022B;
        public static int version_name = 0x7F1102EC;
    }

    public static final class xml {
        private xml() {
        }

        public static int standalone_badge = 0x7F140003;
        public static int standalone_badge_gravity_bottom_end = 0x7F140004;
        public static int standalone_badge_gravity_bottom_start = 0x7F140005;
        public static int standalone_badge_gravity_top_start = 0x7F140006;
        public static int standalone_badge_offset = 0x7F140007;
    }

    /*
     * Maps drawable names to int ids, one public static field per name, so other code reads an id by
     * name (for example R.drawable.icon_play) and passes the int on. The class is final, has no
     * methods and cannot be instantiated, so the fields are its only content and no call order
     * applies. Each field is a plain static int, not a compile-time constant, so every read loads the
     * field's current value at runtime instead of having a literal inlined by javac. The fields are
     * listed in name order, and their values rise strictly in that same order, with gaps between some
     * neighbours.
     */
    /**
     * Every member is static, so code reaches the fields only through the class name. The private
     * constructor at the end keeps any instance from being created.
     */
    public static final class drawable {
      /**
       * This is the lowest value in the class, so no field here holds anything below 0x7f080006.
       * Because the field is not final, it cannot be a case label in a switch statement. Compare ids
       * with if/else or equals checks instead.
       */
      public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  
      /**
       * No two fields in this class share a value, so a reverse lookup from an int back to a field
       * name gives at most one match.
       */
      public static int abc_action_bar_item_background_material = 0x7f080007;
  
      public static int abc_btn_borderless_material = 0x7f080008;
  
      public static int abc_btn_check_material = 0x7f080009;
  
      public static int abc_btn_check_material_anim = 0x7f08000a;
  
      public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  
      public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  
      public static int abc_btn_colored_material = 0x7f08000d;
  
      public static int abc_btn_default_mtrl_shape = 0x7f08000e;
  
      public static int abc_btn_radio_material = 0x7f08000f;
  
      public static int abc_btn_radio_material_anim = 0x7f080010;
  
      public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
  
      public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
  
      public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
  
      public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
  
      public static int abc_cab_background_internal_bg = 0x7f080015;
  
      public static int abc_cab_background_top_material = 0x7f080016;
  
      public static int abc_cab_background_top_mtrl_alpha = 0x7f080017;
  
      public static int abc_control_background_material = 0x7f080018;
  
      public static int abc_dialog_material_background = 0x7f080019;
  
      public static int abc_edit_text_material = 0x7f08001a;
  
      public static int abc_ic_ab_back_material = 0x7f08001b;
  
      public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
  
      public static int abc_ic_clear_material = 0x7f08001d;
  
      public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
  
      public static int abc_ic_go_search_api_material = 0x7f08001f;
  
      public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
  
      public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
  
      public static int abc_ic_menu_overflow_material = 0x7f080022;
  
      public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
  
      public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
  
      public static int abc_ic_menu_share_mtrl_alpha = 0x7f080025;
  
      public static int abc_ic_search_api_material = 0x7f080026;
  
      public static int abc_ic_voice_search_api_material = 0x7f080027;
  
      public static int abc_item_background_holo_dark = 0x7f080028;
  
      public static int abc_item_background_holo_light = 0x7f080029;
  
      public static int abc_list_divider_material = 0x7f08002a;
  
      public static int abc_list_divider_mtrl_alpha = 0x7f08002b;
  
      public static int abc_list_focused_holo = 0x7f08002c;
  
      public static int abc_list_longpressed_holo = 0x7f08002d;
  
      public static int abc_list_pressed_holo_dark = 0x7f08002e;
  
      public static int abc_list_pressed_holo_light = 0x7f08002f;
  
      /**
       * The abc_ fields from the first one down to abc_vector_test take the consecutive values
       * 0x7f080006 to 0x7f080054: 79 fields and 79 values with no gap. Within that run, value equals
       * 0x7f080006 plus the field's position.
       */
      public static int abc_list_selector_background_transition_holo_dark = 0x7f080030;
  
      public static int abc_list_selector_background_transition_holo_light = 0x7f080031;
  
      public static int abc_list_selector_disabled_holo_dark = 0x7f080032;
  
      public static int abc_list_selector_disabled_holo_light = 0x7f080033;
  
      public static int abc_list_selector_holo_dark = 0x7f080034;
  
      public static int abc_list_selector_holo_light = 0x7f080035;
  
      public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
  
      public static int abc_popup_background_mtrl_mult = 0x7f080037;
  
      public static int abc_ratingbar_indicator_material = 0x7f080038;
  
      public static int abc_ratingbar_material = 0x7f080039;
  
      public static int abc_ratingbar_small_material = 0x7f08003a;
  
      public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;
  
      public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;
  
      public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;
  
      public static int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;
  
      public static int abc_scrubber_track_mtrl_alpha = 0x7f08003f;
  
      public static int abc_seekbar_thumb_material = 0x7f080040;
  
      public static int abc_seekbar_tick_mark_material = 0x7f080041;
  
      public static int abc_seekbar_track_material = 0x7f080042;
  
      public static int abc_spinner_mtrl_am_alpha = 0x7f080043;
  
      public static int abc_spinner_textfield_background_material = 0x7f080044;
  
      public static int abc_star_black_48dp = 0x7f080045;
  
      public static int abc_star_half_black_48dp = 0x7f080046;
  
      public static int abc_switch_thumb_material = 0x7f080047;
  
      public static int abc_switch_track_mtrl_alpha = 0x7f080048;
  
      public static int abc_tab_indicator_material = 0x7f080049;
  
      public static int abc_tab_indicator_mtrl_alpha = 0x7f08004a;
  
      public static int abc_text_cursor_material = 0x7f08004b;
  
      public static int abc_text_select_handle_left_mtrl = 0x7f08004c;
  
      public static int abc_text_select_handle_middle_mtrl = 0x7f08004d;
  
      public static int abc_text_select_handle_right_mtrl = 0x7f08004e;
  
      public static int abc_textfield_activated_mtrl_alpha = 0x7f08004f;
  
      public static int abc_textfield_default_mtrl_alpha = 0x7f080050;
  
      public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080051;
  
      public static int abc_textfield_search_default_mtrl_alpha = 0x7f080052;
  
      public static int abc_textfield_search_material = 0x7f080053;
  
      /**
       * This is the last value of the opening run. The next field, avd_hide_password, holds
       * 0x7f080056, so 0x7f080055 belongs to no field here.
       */
      public static int abc_vector_test = 0x7f080054;
  
      /**
       * Code that steps from one id to the next by adding 1 would reach 0x7f080055 after
       * abc_vector_test, which names nothing in this class. Walk the fields, not the integers.
       */
      public static int avd_hide_password = 0x7f080056;
  
      public static int avd_show_password = 0x7f080057;
  
      /**
       * Between avd_show_password (0x7f080057) and this field (0x7f080092), 0x92 minus 0x57 is 59, so
       * 58 values in between match no field.
       */
      public static int bg_seek_bar = 0x7f080092;
  
      public static int bg_video_bottom_bar = 0x7f0800a3;
  
      public static int bg_white_circle = 0x7f0800a4;
  
      public static int bg_white_circle_window = 0x7f0800a5;
  
      /**
       * The eleven fields from here to btn_radio_on_to_off_mtrl_animation take the contiguous values
       * 0x7f0800ad to 0x7f0800b7, one per field, in name order.
       */
      public static int btn_checkbox_checked_mtrl = 0x7f0800ad;
  
      public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ae;
  
      public static int btn_checkbox_unchecked_mtrl = 0x7f0800af;
  
      public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b0;
  
      public static int btn_device_list_over = 0x7f0800b1;
  
      public static int btn_device_over = 0x7f0800b2;
  
      public static int btn_device_over_blue = 0x7f0800b3;
  
      public static int btn_radio_off_mtrl = 0x7f0800b4;
  
      public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800b5;
  
      public static int btn_radio_on_mtrl = 0x7f0800b6;
  
      public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800b7;
  
      /**
       * Each field can be reassigned by any code, because none is final. A write changes the id that
       * every later reader of that field sees, for the whole class loader.
       */
      public static int circle_purple = 0x7f0800c3;
  
      public static int common_float_bg = 0x7f0800c4;
  
      public static int design_fab_background = 0x7f0800c9;
  
      public static int design_ic_visibility = 0x7f0800ca;
  
      public static int design_ic_visibility_off = 0x7f0800cb;
  
      public static int design_password_eye = 0x7f0800cc;
  
      public static int design_snackbar_background = 0x7f0800cd;
  
      /**
       * From here to exo_styled_controls_vr, 79 fields take 79 consecutive values, 0x7f0800d1 to
       * 0x7f08011f. This run ties the opening abc_ run as the longest one with no gap.
       */
      public static int exo_controls_fastforward = 0x7f0800d1;
  
      public static int exo_controls_fullscreen_enter = 0x7f0800d2;
  
      public static int exo_controls_fullscreen_exit = 0x7f0800d3;
  
      public static int exo_controls_next = 0x7f0800d4;
  
      public static int exo_controls_pause = 0x7f0800d5;
  
      public static int exo_controls_play = 0x7f0800d6;
  
      public static int exo_controls_previous = 0x7f0800d7;
  
      public static int exo_controls_repeat_all = 0x7f0800d8;
  
      public static int exo_controls_repeat_off = 0x7f0800d9;
  
      public static int exo_controls_repeat_one = 0x7f0800da;
  
      public static int exo_controls_rewind = 0x7f0800db;
  
      public static int exo_controls_shuffle_off = 0x7f0800dc;
  
      public static int exo_controls_shuffle_on = 0x7f0800dd;
  
      public static int exo_controls_vr = 0x7f0800de;
  
      public static int exo_edit_mode_logo = 0x7f0800df;
  
      public static int exo_ic_audiotrack = 0x7f0800e0;
  
      public static int exo_ic_check = 0x7f0800e1;
  
      public static int exo_ic_chevron_left = 0x7f0800e2;
  
      public static int exo_ic_chevron_right = 0x7f0800e3;
  
      public static int exo_ic_default_album_image = 0x7f0800e4;
  
      public static int exo_ic_forward = 0x7f0800e5;
  
      public static int exo_ic_fullscreen_enter = 0x7f0800e6;
  
      public static int exo_ic_fullscreen_exit = 0x7f0800e7;
  
      public static int exo_ic_pause_circle_filled = 0x7f0800e8;
  
      public static int exo_ic_play_circle_filled = 0x7f0800e9;
  
      public static int exo_ic_rewind = 0x7f0800ea;
  
      public static int exo_ic_settings = 0x7f0800eb;
  
      public static int exo_ic_skip_next = 0x7f0800ec;
  
      public static int exo_ic_skip_previous = 0x7f0800ed;
  
      public static int exo_ic_speed = 0x7f0800ee;
  
      public static int exo_ic_subtitle_off = 0x7f0800ef;
  
      public static int exo_ic_subtitle_on = 0x7f0800f0;
  
      public static int exo_icon_circular_play = 0x7f0800f1;
  
      public static int exo_icon_fastforward = 0x7f0800f2;
  
      public static int exo_icon_fullscreen_enter = 0x7f0800f3;
  
      public static int exo_icon_fullscreen_exit = 0x7f0800f4;
  
      public static int exo_icon_next = 0x7f0800f5;
  
      public static int exo_icon_pause = 0x7f0800f6;
  
      public static int exo_icon_play = 0x7f0800f7;
  
      public static int exo_icon_previous = 0x7f0800f8;
  
      public static int exo_icon_repeat_all = 0x7f0800f9;
  
      public static int exo_icon_repeat_off = 0x7f0800fa;
  
      public static int exo_icon_repeat_one = 0x7f0800fb;
  
      public static int exo_icon_rewind = 0x7f0800fc;
  
      public static int exo_icon_shuffle_off = 0x7f0800fd;
  
      public static int exo_icon_shuffle_on = 0x7f0800fe;
  
      public static int exo_icon_stop = 0x7f0800ff;
  
      /**
       * The value carries over from 0x7f0800ff on exo_icon_stop to 0x7f080100 here. These are whole
       * ints, so ordering and equality comparisons work across that boundary like anywhere else.
       */
      public static int exo_icon_vr = 0x7f080100;
  
      public static int exo_notification_fastforward = 0x7f080101;
  
      public static int exo_notification_next = 0x7f080102;
  
      public static int exo_notification_pause = 0x7f080103;
  
      public static int exo_notification_play = 0x7f080104;
  
      public static int exo_notification_previous = 0x7f080105;
  
      public static int exo_notification_rewind = 0x7f080106;
  
      public static int exo_notification_small_icon = 0x7f080107;
  
      public static int exo_notification_stop = 0x7f080108;
  
      public static int exo_rounded_rectangle = 0x7f080109;
  
      public static int exo_styled_controls_audiotrack = 0x7f08010a;
  
      public static int exo_styled_controls_check = 0x7f08010b;
  
      public static int exo_styled_controls_fastforward = 0x7f08010c;
  
      public static int exo_styled_controls_fullscreen_enter = 0x7f08010d;
  
      public static int exo_styled_controls_fullscreen_exit = 0x7f08010e;
  
      public static int exo_styled_controls_next = 0x7f08010f;
  
      public static int exo_styled_controls_overflow_hide = 0x7f080110;
  
      public static int exo_styled_controls_overflow_show = 0x7f080111;
  
      public static int exo_styled_controls_pause = 0x7f080112;
  
      public static int exo_styled_controls_play = 0x7f080113;
  
      public static int exo_styled_controls_previous = 0x7f080114;
  
      public static int exo_styled_controls_repeat_all = 0x7f080115;
  
      public static int exo_styled_controls_repeat_off = 0x7f080116;
  
      public static int exo_styled_controls_repeat_one = 0x7f080117;
  
      public static int exo_styled_controls_rewind = 0x7f080118;
  
      public static int exo_styled_controls_settings = 0x7f080119;
  
      public static int exo_styled_controls_shuffle_off = 0x7f08011a;
  
      public static int exo_styled_controls_shuffle_on = 0x7f08011b;
  
      public static int exo_styled_controls_speed = 0x7f08011c;
  
      public static int exo_styled_controls_subtitle_off = 0x7f08011d;
  
      public static int exo_styled_controls_subtitle_on = 0x7f08011e;
  
      public static int exo_styled_controls_vr = 0x7f08011f;
  
      /**
       * The value jumps from 0x7f08011f to 0x7f080131. 0x131 minus 0x11f is 18, so 17 values between
       * exo_styled_controls_vr and this field belong to no field.
       */
      public static int ic_call_answer = 0x7f080131;
  
      public static int ic_call_answer_low = 0x7f080132;
  
      public static int ic_call_answer_video = 0x7f080133;
  
      public static int ic_call_answer_video_low = 0x7f080134;
  
      public static int ic_call_decline = 0x7f080135;
  
      public static int ic_call_decline_low = 0x7f080136;
  
      public static int ic_casting_hint = 0x7f080137;
  
      public static int ic_clock_black_24dp = 0x7f080138;
  
      /**
       * This follows ic_clock_black_24dp (0x7f080138) with a step of 8, leaving 0x7f080139 to
       * 0x7f08013f unassigned here.
       */
      public static int ic_keyboard_black_24dp = 0x7f080140;
  
      public static int ic_mtrl_checked_circle = 0x7f080144;
  
      public static int ic_mtrl_chip_checked_black = 0x7f080145;
  
      public static int ic_mtrl_chip_checked_circle = 0x7f080146;
  
      public static int ic_mtrl_chip_close_circle = 0x7f080147;
  
      public static int icon_back_normal = 0x7f080160;
  
      public static int icon_cast = 0x7f080165;
  
      public static int icon_close_normal = 0x7f080166;
  
      public static int icon_device_chrome = 0x7f08016f;
  
      /**
       * From icon_device_chrome at 0x7f08016f to this field at 0x7f0801ac, the step is 61, the widest
       * gap between neighbouring fields apart from the 66 before test_custom_background.
       */
      public static int icon_full_screen = 0x7f0801ac;
  
      public static int icon_full_screen_normal = 0x7f0801ad;
  
      public static int icon_hide_widget = 0x7f0801b4;
  
      public static int icon_hide_widget_sel = 0x7f0801b5;
  
      public static int icon_keyboard = 0x7f0801b6;
  
      public static int icon_keyboard_normal = 0x7f0801b7;
  
      public static int icon_keyboard_press = 0x7f0801b8;
  
      public static int icon_keyboard_unable = 0x7f0801b9;
  
      public static int icon_logo_small = 0x7f0801bb;
  
      /**
       * The step from icon_logo_small (0x7f0801bb) to here is 0x1d0 minus 0x1bb, which is 21, so 20
       * values in between name no field.
       */
      public static int icon_mute_cb = 0x7f0801d0;
  
      public static int icon_pause = 0x7f0801d1;
  
      public static int icon_pause_normal = 0x7f0801d2;
  
      public static int icon_pause_press = 0x7f0801d3;
  
      public static int icon_play = 0x7f0801df;
  
      public static int icon_play_normal = 0x7f0801e0;
  
      public static int icon_play_press = 0x7f0801e1;
  
      /**
       * The step from icon_play_press (0x7f0801e1) is 24, so 0x7f0801e2 to 0x7f0801f8 have no field
       * here.
       */
      public static int icon_rectangle_radio_checked = 0x7f0801f9;
  
      public static int icon_rectangle_radio_unchecked = 0x7f0801fa;
  
      public static int icon_screen_thumb_indicator = 0x7f08020e;
  
      public static int icon_screen_thumbnail_indicator_normal = 0x7f08020f;
  
      public static int icon_screen_thumbnail_indicator_press = 0x7f080210;
  
      public static int icon_show_widget = 0x7f080213;
  
      public static int icon_show_widget_sel = 0x7f080214;
  
      public static int icon_split_screen = 0x7f080215;
  
      public static int icon_split_screen_normal = 0x7f080216;
  
      public static int icon_volume = 0x7f080226;
  
      public static int icon_volume_mute = 0x7f080227;
  
      public static int icon_volume_mute_normal = 0x7f080228;
  
      public static int icon_volume_normal = 0x7f080229;
  
      public static int icon_win_mode = 0x7f080232;
  
      public static int icon_win_mode_back = 0x7f080233;
  
      public static int icon_win_mode_back_sel = 0x7f080234;
  
      public static int icon_win_mode_cb = 0x7f080235;
  
      public static int icon_win_mode_sel = 0x7f080236;
  
      public static int iv_thumbnail_default = 0x7f080237;
  
      /**
       * The step from iv_thumbnail_default (0x7f080237) is 36, leaving 35 unassigned values. After
       * this, the material_ and mtrl_ fields run in one contiguous block from 0x7f08025b to
       * mtrl_ic_error at 0x7f08026a.
       */
      public static int material_cursor_drawable = 0x7f08025b;
  
      public static int material_ic_calendar_black_24dp = 0x7f08025c;
  
      public static int material_ic_clear_black_24dp = 0x7f08025d;
  
      public static int material_ic_edit_black_24dp = 0x7f08025e;
  
      public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08025f;
  
      public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080260;
  
      public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080261;
  
      public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080262;
  
      public static int material_ic_menu_arrow_down_black_24dp = 0x7f080263;
  
      public static int material_ic_menu_arrow_up_black_24dp = 0x7f080264;
  
      public static int mtrl_dialog_background = 0x7f080265;
  
      public static int mtrl_dropdown_arrow = 0x7f080266;
  
      public static int mtrl_ic_arrow_drop_down = 0x7f080267;
  
      public static int mtrl_ic_arrow_drop_up = 0x7f080268;
  
      public static int mtrl_ic_cancel = 0x7f080269;
  
      public static int mtrl_ic_error = 0x7f08026a;
  
      /**
       * 0x7f08026b is skipped between mtrl_ic_error and this field, and 0x7f08026d is skipped before
       * mtrl_tabs_default_indicator. Runs can break after a single value, not only across large gaps.
       */
      public static int mtrl_popupmenu_background = 0x7f08026c;
  
      public static int mtrl_tabs_default_indicator = 0x7f08026e;
  
      public static int navigation_empty_icon = 0x7f08026f;
  
      public static int notification_action_background = 0x7f080270;
  
      public static int notification_bg = 0x7f080271;
  
      public static int notification_bg_low = 0x7f080272;
  
      public static int notification_bg_low_normal = 0x7f080273;
  
      public static int notification_bg_low_pressed = 0x7f080274;
  
      public static int notification_bg_normal = 0x7f080275;
  
      public static int notification_bg_normal_pressed = 0x7f080276;
  
      public static int notification_icon_background = 0x7f080277;
  
      /**
       * 0x7f080278 lies between notification_icon_background (0x7f080277) and this field, and no field
       * here holds it.
       */
      public static int notification_template_icon_bg = 0x7f080279;
  
      public static int notification_template_icon_low_bg = 0x7f08027a;
  
      public static int notification_tile_bg = 0x7f08027b;
  
      public static int notify_panel_notification_icon_bg = 0x7f08027c;
  
      /**
       * The step from notify_panel_notification_icon_bg (0x7f08027c) is 0x2be minus 0x27c, which is
       * 66, the largest gap between neighbouring fields in the class.
       */
      public static int test_custom_background = 0x7f0802be;
  
      public static int test_level_drawable = 0x7f0802bf;
  
      public static int tool_status_bg = 0x7f0802c0;
  
      public static int tooltip_frame_dark = 0x7f0802c1;
  
      /**
       * This is the highest value, so every id here lies between 0x7f080006 and 0x7f0802c2. A range
       * check on that span still accepts the gap values, so the check alone cannot confirm that an int
       * names a field of this class.
       */
      public static int tooltip_frame_light = 0x7f0802c2;
  
      /**
       * This constructor is never called here. Because it is private, outside code cannot create an
       * instance, and together with the final class this leaves the static fields as the only usable
       * members.
       */
      private drawable() {}
    }

    /*
     * Holds a single font id as a non-final static field.
     */
    public static final class font {
      public static int roboto_medium_numbers = 0x7f090000;
  
      private font() {}
    }

    public static final class array {
        public static int pin_refresh_time = 0x7f03000e;
    }

    public static final class bool {
        public static int default_allow_discover_enable = 0x7f050023;
        public static int default_is_airplay_enable = 0x7f050026;
        public static int default_is_chromecast_enable = 0x7f050027;
        public static int default_is_permission_mode_on = 0x7f050028;
        public static int default_is_settings_lock_enable = 0x7f05002a;
        public static int default_is_visible_selvirel = 0x7f05002f;
        public static int default_show_user_experience_dialog = 0x7f050031;
    }

    public static final class dimen {
        public static int base_tools_bubble_margin = 0x7f0702cb;
        public static int base_tools_bubble_margin_window = 0x7f0702cc;
        public static int base_tools_bubble_text_size = 0x7f0702cd;
        public static int base_tools_bubble_text_size_window = 0x7f0702ce;
        public static int base_tools_bubble_text_width = 0x7f0702cf;
        public static int base_tools_bubble_text_width_window = 0x7f0702d0;
        public static int base_tools_item_padding = 0x7f0702d7;
        public static int base_tools_item_padding_window = 0x7f0702d8;
        public static int base_tools_item_size = 0x7f0702d9;
        public static int base_tools_item_size_window = 0x7f0702da;
        public static int base_tools_item_src_padding_top_window = 0x7f0702db;
        public static int base_tools_item_src_size = 0x7f0702dc;
        public static int base_tools_item_src_size_window = 0x7f0702dd;
        public static int base_tools_seekbar_progress_height = 0x7f0702e2;
        public static int base_tools_seekbar_progress_height_window = 0x7f0702e3;
        public static int base_tools_seekbar_progress_margin = 0x7f0702e4;
        public static int base_tools_seekbar_progress_margin_window = 0x7f0702e5;
        public static int base_tools_seekbar_progress_width = 0x7f0702e6;
        public static int base_tools_seekbar_progress_width_window = 0x7f0702e7;
        public static int base_tools_show_widget_icon_width = 0x7f0702e8;
        public static int base_tools_show_widget_icon_width_window = 0x7f0702e9;
        public static int icon_hint_circle_width = 0x7f0702fc;
        public static int module_controller_bar_margin_start = 0x7f070306;
        public static int module_controller_bar_margin_start_window = 0x7f070307;
        public static int screen_device_name_margin_top = 0x7f070317;
        public static int screen_device_name_text_size = 0x7f070318;
        public static int screen_device_name_text_size_window = 0x7f070319;
        public static int screen_module_controller_exceed_min_width = 0x7f07031a;
        public static int screen_placeholder_tips_text_size = 0x7f07031b;
        public static int screen_placeholder_tips_text_size_window = 0x7f07031c;
        public static int screen_window_default_height = 0x7f07031f;
        public static int screen_window_default_width = 0x7f070320;
        public static int screen_window_mini_width = 0x7f070321;
    }

    public static final class id {
        public static int close_imageView = 0x7f0a00a7;
        public static int controller_layout = 0x7f0a00b9;
        public static int device_name = 0x7f0a00e1;
        public static int full_screen_imageView = 0x7f0a0165;
        public static int id_cast_icon = 0x7f0a01af;
        public static int id_casting_ic = 0x7f0a01b0;
        public static int id_folder_container = 0x7f0a01d9;
        public static int id_module_controller_view = 0x7f0a0205;
        public static int id_screen_thumb_indicator = 0x7f0a0231;
        public static int id_show_widget = 0x7f0a0247;
        public static int id_tool_container = 0x7f0a025a;
        public static int mute_icon = 0x7f0a0308;
        public static int tips_tv = 0x7f0a0420;
        public static int win_mode_icon = 0x7f0a0488;
    }

    public static final class integer {
        public static int default_refresh_time = 0x7f0b0006;
        public static int trail_time_for_unactive_app = 0x7f0b003e;
    }

    public static final class style {
        public static int ScreenDeviceName = 0x7f130003;
    }

    public static final class styleable {
        public static int[] IconCastView = { 0x7f010000 };
        public static int IconCastView_cast_icon = 0;
    }
}
