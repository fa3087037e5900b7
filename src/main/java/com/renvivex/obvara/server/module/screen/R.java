package com.renvivex.obvara.server.module.screen;

public final class R {
    public static final class integer {
        public static int abc_config_activityDefaultDur = 2131427328;
        public static int abc_config_activityShortDur = 2131427329;
        public static int app_bar_elevation_anim_duration = 2131427330;
        public static int bottom_sheet_slide_duration = 2131427331;
        public static int cancel_button_image_alpha = 2131427332;
        public static int config_tooltipAnimTime = 2131427333;
        public static int default_refresh_time = 2131427334;
        public static int default_share_file_max_size = 2131427336;
        public static int design_snackbar_text_max_lines = 2131427337;
        public static int design_tab_indicator_anim_duration_ms = 2131427338;
        public static int device_name_max_length = 2131427339;
        public static int exo_media_button_opacity_percentage_disabled = 2131427340;
        public static int exo_media_button_opacity_percentage_enabled = 2131427341;
        public static int google_play_services_version = 2131427342;
        public static int hide_password_duration = 2131427343;
        public static int mtrl_badge_max_character_count = 2131427373;
        public static int mtrl_btn_anim_delay_ms = 2131427374;
        public static int mtrl_btn_anim_duration_ms = 2131427375;
        public static int mtrl_calendar_header_orientation = 2131427376;
        public static int mtrl_calendar_selection_text_lines = 2131427377;
        public static int mtrl_calendar_year_selector_span = 2131427378;
        public static int mtrl_card_anim_delay_ms = 2131427379;
        public static int mtrl_card_anim_duration_ms = 2131427380;
        public static int mtrl_chip_anim_duration = 2131427381;
        public static int mtrl_tab_indicator_anim_duration_ms = 2131427382;
        public static int pin_group_count = 2131427386;
        public static int register_toggle = 2131427387;
        public static int show_password_duration = 2131427388;
        public static int status_bar_notification_info_maxnum = 2131427389;
        public static int trail_time_for_unactive_app = 2131427390;

        private integer() {}
    }

    public static final class interpolator {
        public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;
        public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;
        public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;
        public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;
        public static int fast_out_slow_in = 2131492870;
        public static int mtrl_fast_out_linear_in = 2131492871;
        public static int mtrl_fast_out_slow_in = 2131492872;
        public static int mtrl_linear = 2131492873;
        public static int mtrl_linear_out_slow_in = 2131492874;

        private interpolator() {}
    }

    public static final class layout {
        public static int abc_action_bar_title_item = 2131558400;
        public static int abc_action_bar_up_container = 2131558401;
        public static int abc_action_menu_item_layout = 2131558402;
        public static int abc_action_menu_layout = 2131558403;
        public static int abc_action_mode_bar = 2131558404;
        public static int abc_action_mode_close_item_material = 2131558405;
        public static int abc_activity_chooser_view = 2131558406;
        public static int abc_activity_chooser_view_list_item = 2131558407;
        public static int abc_alert_dialog_button_bar_material = 2131558408;
        public static int abc_alert_dialog_material = 2131558409;
        public static int abc_alert_dialog_title_material = 2131558410;
        public static int abc_cascading_menu_item_layout = 2131558411;
        public static int abc_dialog_title_material = 2131558412;
        public static int abc_expanded_menu_layout = 2131558413;
        public static int abc_list_menu_item_checkbox = 2131558414;
        public static int abc_list_menu_item_icon = 2131558415;
        public static int abc_list_menu_item_layout = 2131558416;
        public static int abc_list_menu_item_radio = 2131558417;
        public static int abc_popup_menu_header_item_layout = 2131558418;
        public static int abc_popup_menu_item_layout = 2131558419;
        public static int abc_screen_content_include = 2131558420;
        public static int abc_screen_simple = 2131558421;
        public static int abc_screen_simple_overlay_action_mode = 2131558422;
        public static int abc_screen_toolbar = 2131558423;
        public static int abc_search_dropdown_item_icons_2line = 2131558424;
        public static int abc_search_view = 2131558425;
        public static int abc_select_dialog_material = 2131558426;
        public static int abc_tooltip = 2131558427;
        public static int custom_dialog = 2131558433;
        public static int design_bottom_navigation_item = 2131558434;
        public static int design_bottom_sheet_dialog = 2131558435;
        public static int design_layout_snackbar = 2131558436;
        public static int design_layout_snackbar_include = 2131558437;
        public static int design_layout_tab_icon = 2131558438;
        public static int design_layout_tab_text = 2131558439;
        public static int design_menu_item_action_area = 2131558440;
        public static int design_navigation_item = 2131558441;
        public static int design_navigation_item_header = 2131558442;
        public static int design_navigation_item_separator = 2131558443;
        public static int design_navigation_item_subheader = 2131558444;
        public static int design_navigation_menu = 2131558445;
        public static int design_navigation_menu_item = 2131558446;
        public static int design_text_input_end_icon = 2131558447;
        public static int design_text_input_start_icon = 2131558448;
        public static int dialog_layout = 2131558449;
        public static int dialog_message_tip_layout = 2131558451;
        public static int draw_view = 2131558452;
        public static int exo_list_divider = 2131558453;
        public static int exo_player_control_view = 2131558454;
        public static int exo_player_view = 2131558455;
        public static int exo_styled_player_control_ffwd_button = 2131558457;
        public static int exo_styled_player_control_rewind_button = 2131558458;
        public static int exo_styled_player_control_view = 2131558459;
        public static int exo_styled_player_view = 2131558460;
        public static int exo_styled_settings_list = 2131558461;
        public static int exo_styled_settings_list_item = 2131558462;
        public static int exo_styled_sub_settings_list_item = 2131558463;
        public static int exo_track_selection_dialog = 2131558464;
        public static int floating_window = 2131558465;
        public static int layout_cast_icon = 2131558484;
        public static int layout_custom_toast = 2131558485;
        public static int layout_device_select_list = 2131558487;
        public static int layout_module_controller = 2131558507;
        public static int layout_placeholder = 2131558513;
        public static int layout_screen_controller_list_item = 2131558521;
        public static int mark_bar_layout = 2131558535;
        public static int mark_menu = 2131558536;
        public static int material_chip_input_combo = 2131558537;
        public static int material_clock_display = 2131558538;
        public static int material_clock_display_divider = 2131558539;
        public static int material_clock_period_toggle = 2131558540;
        public static int material_clock_period_toggle_land = 2131558541;
        public static int material_clockface_textview = 2131558542;
        public static int material_clockface_view = 2131558543;
        public static int material_radial_view_group = 2131558544;
        public static int material_textinput_timepicker = 2131558545;
        public static int material_time_chip = 2131558546;
        public static int material_time_input = 2131558547;
        public static int material_timepicker = 2131558548;
        public static int material_timepicker_dialog = 2131558549;
        public static int material_timepicker_textinput_display = 2131558550;
        public static int mtrl_alert_dialog = 2131558565;
        public static int mtrl_alert_dialog_actions = 2131558566;
        public static int mtrl_alert_dialog_title = 2131558567;
        public static int mtrl_alert_select_dialog_item = 2131558568;
        public static int mtrl_alert_select_dialog_multichoice = 2131558569;
        public static int mtrl_alert_select_dialog_singlechoice = 2131558570;
        public static int mtrl_calendar_day = 2131558572;
        public static int mtrl_calendar_day_of_week = 2131558573;
        public static int mtrl_calendar_days_of_week = 2131558574;
        public static int mtrl_calendar_horizontal = 2131558575;
        public static int mtrl_calendar_month = 2131558576;
        public static int mtrl_calendar_month_labeled = 2131558577;
        public static int mtrl_calendar_month_navigation = 2131558578;
        public static int mtrl_calendar_months = 2131558579;
        public static int mtrl_calendar_vertical = 2131558580;
        public static int mtrl_calendar_year = 2131558581;
        public static int mtrl_layout_snackbar = 2131558582;
        public static int mtrl_layout_snackbar_include = 2131558583;
        public static int mtrl_picker_actions = 2131558585;
        public static int mtrl_picker_dialog = 2131558586;
        public static int mtrl_picker_fullscreen = 2131558587;
        public static int mtrl_picker_header_dialog = 2131558588;
        public static int mtrl_picker_header_fullscreen = 2131558589;
        public static int mtrl_picker_header_selection_text = 2131558590;
        public static int mtrl_picker_header_title_text = 2131558591;
        public static int mtrl_picker_header_toggle = 2131558592;
        public static int mtrl_picker_text_input_date = 2131558593;
        public static int mtrl_picker_text_input_date_range = 2131558594;
        public static int notification_action = 2131558595;
        public static int notification_action_tombstone = 2131558596;
        public static int notification_media_action = 2131558597;
        public static int notification_media_cancel_action = 2131558598;
        public static int notification_template_big_media = 2131558599;
        public static int notification_template_big_media_custom = 2131558600;
        public static int notification_template_big_media_narrow = 2131558601;
        public static int notification_template_big_media_narrow_custom = 2131558602;
        public static int notification_template_custom_big = 2131558603;
        public static int notification_template_icon_group = 2131558604;
        public static int notification_template_lines_media = 2131558605;
        public static int notification_template_media = 2131558606;
        public static int notification_template_media_custom = 2131558607;
        public static int notification_template_part_chronometer = 2131558608;
        public static int notification_template_part_time = 2131558609;
        public static int res_layout_common_dialog = 2131558611;
        public static int res_layout_icon_hint_view = 2131558613;
        public static int res_layout_icon_text = 2131558614;
        public static int res_layout_loading_dialog = 2131558615;
        public static int res_layout_realtime_decoder_info_panel = 2131558616;
        public static int select_dialog_item_material = 2131558617;
        public static int select_dialog_multichoice_material = 2131558618;
        public static int select_dialog_singlechoice_material = 2131558619;
        public static int support_simple_spinner_dropdown_item = 2131558622;
        public static int temp_loading = 2131558623;
        public static int test_action_chip = 2131558624;
        public static int test_chip_zero_corner_radius = 2131558625;
        public static int test_design_checkbox = 2131558626;
        public static int test_design_radiobutton = 2131558627;
        public static int test_reflow_chipgroup = 2131558630;
        public static int test_toolbar = 2131558631;
        public static int test_toolbar_custom_background = 2131558632;
        public static int test_toolbar_elevation = 2131558633;
        public static int test_toolbar_surface = 2131558634;
        public static int text_view_with_line_height_from_appearance = 2131558635;
        public static int text_view_with_line_height_from_layout = 2131558636;
        public static int text_view_with_line_height_from_style = 2131558637;
        public static int text_view_with_theme_line_height = 2131558638;
        public static int text_view_without_line_height = 2131558639;
        public static int video_foot_bar = 2131558660;
        public static int waiting_dialog_layout = 2131558661;

        private layout() {}
    }

    public static final class plurals {
        public static int exo_controls_fastforward_by_amount_description = 2131689472;
        public static int exo_controls_rewind_by_amount_description = 2131689473;
        public static int mtrl_badge_content_description = 2131689474;

        private plurals() {}
    }

    public static final class raw {
        public static int firebase_common_keep = 2131755011;

        private raw() {}
    }

    public static final class xml {
        public static int standalone_badge = 2132017155;
        public static int standalone_badge_gravity_bottom_end = 2132017156;
        public static int standalone_badge_gravity_bottom_start = 2132017157;
        public static int standalone_badge_gravity_top_start = 2132017158;
        public static int standalone_badge_offset = 2132017159;

        private xml() {}
    }

    // com/renvivex/obvara/server/module/screen/R.string
    public static final class string {
        /**
         * Each field holds one string resource id, declared in name order with ids ascending. An id
         * packs three parts: package byte 0x7f in the top 8 bits, type byte 0x11 for this string table
         * in the next 8 bits, and a 16-bit entry index in the low half. For example, 0x7f110000 splits
         * into package 0x7f, type 0x11 and entry 0, and it is the decimal 2130706432 in a log. Every
         * value here starts with 0x7f11, so a number with another prefix passed where one of these is
         * expected is not one of these strings.
         */
        public static int abc_action_bar_home_description = 0x7f110000;
        /**
         * These fields are public static but not final. That makes them ordinary run-time reads rather
         * than constant expressions, so they cannot be used as switch case labels or annotation
         * values. Any code can also reassign one, which changes which string every later lookup of
         * that name returns.
         */
        public static int abc_action_bar_up_description = 0x7f110001;
        /**
         * A value must equal the entry the packaged resource table holds for the same name. If only
         * the number here is changed, the name resolves to a different string or to none, and
         * Resources.getString then throws Resources.NotFoundException.
         */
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
         * The entry index is the low 16 bits of the id: 0x7f11001b & 0xffff = 0x1b = 27, so this is
         * the 28th entry counting from 0. In decimal the whole id is 2130706432 + 1114112 + 27 =
         * 2131820571.
         */
        public static int about = 0x7f11001b;
        public static int about_checking_update = 0x7f11001c;
        public static int about_copyright = 0x7f11001d;
        public static int about_copyright_brand = 0x7f11001e;
        public static int about_copyright_str = 0x7f11001f;
        public static int about_downloading_upgrade = 0x7f110020;
        public static int about_no_upgrade = 0x7f110021;
        public static int about_retry_update = 0x7f110022;
        public static int about_update_and_install = 0x7f110023;
        public static int about_update_finish = 0x7f110024;
        public static int about_update_new_version = 0x7f110025;
        /**
         * Ids are only stable while the resource set stays the same. Data that must outlive a change
         * to the string list is safer keyed by entry name (Resources.getResourceEntryName) than by
         * these numbers.
         */
        public static int accept = 0x7f110026;
        public static int activation_activate = 0x7f110027;
        public static int activation_activated = 0x7f110028;
        public static int activation_app_activated = 0x7f110029;
        public static int activation_checking = 0x7f11002a;
        public static int activation_failed_customer_error = 0x7f11002b;
        public static int activation_failed_network_error = 0x7f11002c;
        public static int activation_failed_not_enough = 0x7f11002d;
        public static int activation_input_activation_code = 0x7f11002e;
        public static int activation_input_activation_code_hint = 0x7f11002f;
        public static int activation_input_activation_code_invalid = 0x7f110030;
        public static int activation_n = 0x7f110031;
        public static int activation_no_network = 0x7f110032;
        public static int activation_on_trial = 0x7f110033;
        public static int activation_trial_days_left = 0x7f110034;
        public static int activation_unactivated = 0x7f110035;
        public static int activation_unactivated_usage_limit = 0x7f110036;
        public static int activation_v = 0x7f110037;
        public static int additional_operation_dialog_content = 0x7f110038;
        public static int additional_operation_dialog_negative = 0x7f110039;
        public static int additional_operation_dialog_positive = 0x7f11003a;
        public static int additional_operation_dialog_title = 0x7f11003b;
        public static int advanced_pin_code_mode = 0x7f11003c;
        public static int androidx_startup = 0x7f11003d;
        public static int app_exit = 0x7f11003e;
        public static int app_hide = 0x7f11003f;
        public static int app_name = 0x7f110040;
        public static int app_show = 0x7f110041;
        public static int appbar_scrolling_view_behavior = 0x7f110042;
        public static int application_exclusize_client = 0x7f110043;
        public static int application_exclusize_dongle = 0x7f110044;
        public static int application_exclusize_open = 0x7f110045;
        public static int application_exclusize_server = 0x7f110046;
        public static int authority_failed = 0x7f110047;
        public static int back = 0x7f110048;
        public static int bottom_sheet_behavior = 0x7f110049;
        public static int bottomsheet_action_expand_halfway = 0x7f11004a;
        public static int browser = 0x7f11004b;
        /**
         * The entry indices are not contiguous. This id jumps from 0x7f11004b on the line above to
         * 0x7f110050. Never derive an id by adding an offset to a neighbouring field. Always read the
         * field for the name you want.
         */
        public static int call_notification_answer_action = 0x7f110050;
        public static int call_notification_answer_video_action = 0x7f110051;
        public static int call_notification_decline_action = 0x7f110052;
        public static int call_notification_hang_up_action = 0x7f110053;
        public static int call_notification_incoming_text = 0x7f110054;
        public static int call_notification_ongoing_text = 0x7f110055;
        public static int call_notification_screening_text = 0x7f110056;
        public static int change = 0x7f110057;
        /**
         * This is another break in the sequence, from 0x57 to 0x59. Code that loops over a numeric
         * range of ids would hit indices that no field here names.
         */
        public static int character_counter_content_description = 0x7f110059;
        public static int character_counter_overflowed_content_description = 0x7f11005a;
        public static int character_counter_pattern = 0x7f11005b;
        public static int chip_text = 0x7f11005c;
        public static int chrome_connect_failure_content = 0x7f11005d;
        public static int chrome_connect_failure_title = 0x7f11005e;
        public static int chromecast_reject_content = 0x7f11005f;
        public static int chromecast_reject_title = 0x7f110060;
        public static int chromecast_request_content = 0x7f110061;
        public static int chromecast_request_title = 0x7f110062;
        public static int clear_text_end_icon_content_description = 0x7f110063;
        public static int client_canceled_content = 0x7f110064;
        public static int client_canceled_title = 0x7f110065;
        public static int client_version_too_old = 0x7f110066;
        public static int close = 0x7f110067;
        public static int common_google_play_services_unknown_issue = 0x7f110069;
        public static int common_string_camera = 0x7f11006a;
        public static int common_string_cancel = 0x7f11006b;
        public static int common_string_confirm = 0x7f11006c;
        public static int common_string_microphone = 0x7f11006d;
        public static int common_string_notice = 0x7f11006e;
        public static int common_string_ok = 0x7f11006f;
        public static int common_string_stop = 0x7f110070;
        public static int connect_changename = 0x7f110071;
        public static int connect_connected = 0x7f110072;
        public static int connect_connecting = 0x7f110073;
        public static int connect_disconnected = 0x7f110074;
        public static int connect_emptydevicename = 0x7f110075;
        public static int connect_ethernet = 0x7f110076;
        /**
         * The field holds only the id of the string. The text, including any link, comes from the
         * resource at run time through getString. Changing what the user sees means changing the
         * resource, not this number.
         */
        public static int connect_guide_url = 0x7f110077;
        public static int connect_linked = 0x7f110078;
        public static int connect_mastering_mode_error = 0x7f110079;
        public static int connect_offline = 0x7f11007a;
        public static int connect_offline_notice = 0x7f11007b;
        public static int connect_online_notice = 0x7f11007c;
        public static int connected = 0x7f11007d;
        public static int connected_device_count = 0x7f11007e;
        public static int content_broadcasting = 0x7f11007f;
        public static int content_cameraing = 0x7f110080;
        public static int content_controling = 0x7f110081;
        public static int content_filing = 0x7f110082;
        public static int content_mediaing = 0x7f110083;
        public static int content_mirroring = 0x7f110084;
        public static int content_photoing = 0x7f110085;
        public static int content_screening = 0x7f110086;
        public static int content_switch_band = 0x7f110087;
        public static int content_switch_band_no_os_setting = 0x7f110088;
        public static int customer_connect_tips = 0x7f110089;
        public static int desktop_connecting = 0x7f11008b;
        public static int desktop_sync_already_old_version_connect = 0x7f11008c;
        public static int desktop_sync_not_support_old_client_version_in_advance_mode = 0x7f11008d;
        public static int desktop_sync_not_support_title = 0x7f11008e;
        public static int desktop_sync_resources_occupied = 0x7f11008f;
        public static int device_disconnect_btn = 0x7f110090;
        public static int device_empty = 0x7f110091;
        public static int device_file_share_failed = 0x7f110092;
        public static int device_file_share_interrupt = 0x7f110093;
        public static int device_file_share_interrupt_content = 0x7f110094;
        public static int device_file_share_interrupt_title = 0x7f110095;
        public static int device_file_share_over_size = 0x7f110096;
        public static int device_file_share_reject = 0x7f110097;
        public static int device_file_share_succeed = 0x7f110098;
        public static int device_file_state_waiting = 0x7f110099;
        public static int device_keyboard_enable_content = 0x7f11009a;
        public static int device_keyboard_enable_title = 0x7f11009b;
        public static int device_name = 0x7f11009c;
        public static int device_send_media_data_timeout = 0x7f11009d;
        public static int device_touch_enable_btn = 0x7f11009e;
        public static int device_touch_enable_content = 0x7f11009f;
        public static int device_touch_enable_title = 0x7f1100a0;
        public static int devices_manager = 0x7f1100a1;
        public static int devices_manager_title = 0x7f1100a2;
        public static int disconnected = 0x7f1100a3;
        public static int disconnected_all = 0x7f1100a4;
        public static int discover_page_guide1 = 0x7f1100a5;
        public static int discover_page_guide2 = 0x7f1100a6;
        public static int discover_page_pwd = 0x7f1100a7;
        public static int discover_page_title = 0x7f1100a8;
        public static int dongle = 0x7f1100a9;
        public static int dongle_ap_not_open = 0x7f1100aa;
        public static int dongle_config_fail = 0x7f1100ab;
        public static int dongle_config_fail_title = 0x7f1100ac;
        public static int dongle_config_ok = 0x7f1100ad;
        public static int dongle_config_succeed_title = 0x7f1100ae;
        public static int dongle_config_waiting = 0x7f1100af;
        public static int dongle_config_waiting_title = 0x7f1100b0;
        public static int dongle_device_connect = 0x7f1100b1;
        public static int dongle_pair_connot_read_ap_info = 0x7f1100b2;
        public static int dongle_update_fail = 0x7f1100b3;
        public static int dongle_update_fail_title = 0x7f1100b4;
        public static int dongle_update_ok = 0x7f1100b5;
        public static int dongle_update_progress = 0x7f1100b6;
        public static int end_broadcast = 0x7f1100b7;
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
        public static int file_name_unknown = 0x7f1100f7;
        public static int fun_byod_close_dialog_content = 0x7f1100f9;
        public static int fun_byod_device_call_tips = 0x7f1100fa;
        public static int fun_byod_device_occupied_content = 0x7f1100fb;
        public static int fun_byod_device_occupied_title = 0x7f1100fc;
        public static int fun_byod_sync_title = 0x7f1100fd;
        public static int fun_log_back_warn_content = 0x7f1100fe;
        public static int fun_log_back_warn_title = 0x7f1100ff;
        public static int fun_log_code_get_title = 0x7f110100;
        public static int fun_log_feedback_title = 0x7f110101;
        public static int fun_log_get_action = 0x7f110102;
        public static int fun_log_get_action_description = 0x7f110103;
        public static int fun_log_getting = 0x7f110104;
        public static int fun_log_reupload_action = 0x7f110105;
        public static int fun_log_state_finish_copy_code = 0x7f110106;
        public static int fun_log_state_finish_failed_desc = 0x7f110107;
        public static int fun_log_state_finish_failed_title = 0x7f110108;
        public static int fun_log_state_finish_succeed_desc = 0x7f110109;
        public static int fun_log_state_finish_succeed_title = 0x7f11010a;
        public static int hide_bottom_view_on_scroll_behavior = 0x7f110110;
        public static int home_link_change_advance_tips = 0x7f110111;
        public static int home_link_change_simple_tips = 0x7f110112;
        public static int icon_content_description = 0x7f110113;
        public static int item_view_role_description = 0x7f110114;
        public static int launcher_name = 0x7f110116;
        public static int license_register_app_code = 0x7f110117;
        public static int license_register_version_code = 0x7f110118;
        /**
         * This is the widest break in the sequence: the index goes from 0x118 to 0x129, so the 16
         * indices 0x119 through 0x128 are not named by any field in this class.
         */
        public static int main_enter_advanced_code_in_sender = 0x7f110129;
        public static int main_enter_code_in_sender = 0x7f11012a;
        public static int main_enter_code_in_sender_with_qr_connect = 0x7f11012b;
        public static int main_exit = 0x7f11012c;
        public static int main_menu = 0x7f11012d;
        public static int main_no_network_message = 0x7f11012e;
        public static int main_pin_code_null = 0x7f11012f;
        public static int main_pin_code_null_advance = 0x7f110130;
        public static int manager_authority_cancel_content = 0x7f110131;
        public static int manager_authority_cancel_title = 0x7f110132;
        public static int manager_authority_change_btn = 0x7f110133;
        public static int manager_authority_change_content = 0x7f110134;
        public static int manager_authority_change_title = 0x7f110135;
        public static int manager_authority_grant_content = 0x7f110136;
        public static int manager_authority_grant_title = 0x7f110137;
        public static int manager_authority_occupied_content = 0x7f110138;
        public static int manager_authority_occupied_title = 0x7f110139;
        public static int mark_btn_clean = 0x7f11013a;
        public static int mark_btn_eraser = 0x7f11013b;
        public static int mark_btn_insert = 0x7f11013c;
        public static int mark_btn_pen = 0x7f11013d;
        public static int mark_btn_save = 0x7f11013e;
        public static int mark_btn_share = 0x7f11013f;
        public static int mastering_mode_advice = 0x7f110140;
        public static int material_clock_display_divider = 0x7f110141;
        public static int material_clock_toggle_content_description = 0x7f110142;
        public static int material_hour_selection = 0x7f110143;
        public static int material_hour_suffix = 0x7f110144;
        public static int material_minute_selection = 0x7f110145;
        public static int material_minute_suffix = 0x7f110146;
        /**
         * The index skips from 0x146 to 0x14c between neighbouring names here, which again rules out
         * id arithmetic between fields.
         */
        public static int material_slider_range_end = 0x7f11014c;
        public static int material_slider_range_start = 0x7f11014d;
        public static int material_timepicker_am = 0x7f11014e;
        public static int material_timepicker_clock_mode_description = 0x7f11014f;
        public static int material_timepicker_hour = 0x7f110150;
        public static int material_timepicker_minute = 0x7f110151;
        public static int material_timepicker_pm = 0x7f110152;
        public static int material_timepicker_select_time = 0x7f110153;
        public static int material_timepicker_text_input_mode_description = 0x7f110154;
        public static int max_support_screen_content = 0x7f110155;
        public static int max_support_screen_title = 0x7f110156;
        public static int media_play_error = 0x7f110157;
        public static int menu_exit = 0x7f110158;
        public static int selvirel_reject_for_out_of_limit = 0x7f110159;
        public static int selvirel_unsupport_touch = 0x7f11015a;
        public static int mirror_screen_prompt_network_high_latency = 0x7f11015b;
        public static int mirroring_capturing = 0x7f11015c;
        public static int mirroring_failed = 0x7f11015d;
        public static int mode_change_tip = 0x7f11015e;
        public static int mode_setting = 0x7f11015f;
        public static int module_failure_message = 0x7f110160;
        public static int module_failure_title = 0x7f110161;
        /**
         * The index runs on from 0x161 to 0x166. As elsewhere, the name order and the ascending ids
         * agree, but the step between neighbours is not always 1.
         */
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
        /**
         * The index skips from 0x188 to 0x18b here.
         */
        public static int network_dashboard_title = 0x7f11018b;
        public static int network_error = 0x7f11018c;
        public static int network_not_connected = 0x7f11018d;
        public static int network_not_portmap = 0x7f11018e;
        public static int network_or_load_data_error = 0x7f11018f;
        public static int no_client_screen = 0x7f110190;
        public static int password_toggle_content_description = 0x7f110191;
        public static int path_password_eye = 0x7f110192;
        public static int path_password_eye_mask_strike_through = 0x7f110193;
        public static int path_password_eye_mask_visible = 0x7f110194;
        public static int path_password_strike_through = 0x7f110195;
        public static int permission_not_granted = 0x7f110196;
        public static int pin_code = 0x7f110197;
        public static int ppt_guide_gesture = 0x7f110198;
        public static int ppt_guide_quit = 0x7f110199;
        public static int ppt_guide_turn = 0x7f11019a;
        public static int ppt_operate_disable = 0x7f11019b;
        public static int processing = 0x7f11019c;
        /**
         * Like the other url and email names, this field is only an id. Whatever the string holds is
         * resolved from resources when a caller asks for it.
         */
        public static int qr_code_url = 0x7f11019e;
        public static int register_app_code = 0x7f11019f;
        public static int register_trial_auto = 0x7f1101a0;
        public static int register_trial_days = 0x7f1101a1;
        public static int register_version_code = 0x7f1101a2;
        public static int reject = 0x7f1101a3;
        public static int remote_refused_content = 0x7f1101a4;
        public static int remote_refused_title = 0x7f1101a5;
        public static int replay = 0x7f1101a6;
        public static int request_accept_unable = 0x7f1101a7;
        public static int request_camera = 0x7f1101a8;
        public static int request_canceled = 0x7f1101a9;
        public static int request_chromecast_tips = 0x7f1101aa;
        public static int request_control = 0x7f1101ab;
        public static int request_copy_screen = 0x7f1101ac;
        public static int request_file = 0x7f1101ad;
        public static int request_media = 0x7f1101ae;
        public static int request_selvirel = 0x7f1101af;
        public static int request_mirroring_to_client = 0x7f1101b0;
        public static int request_mirroring_to_server = 0x7f1101b1;
        public static int request_over_limit = 0x7f1101b2;
        public static int request_photo = 0x7f1101b3;
        public static int request_screen_failed = 0x7f1101b4;
        public static int request_screen_waiting = 0x7f1101b5;
        public static int request_state_screen_copying = 0x7f1101b6;
        public static int request_webcast = 0x7f1101b7;
        public static int res_string_text_loading_default_word = 0x7f1101b8;
        public static int save_success_close = 0x7f1101b9;
        public static int save_success_message = 0x7f1101ba;
        public static int save_success_open = 0x7f1101bb;
        public static int save_success_title = 0x7f1101bc;
        public static int saving_mark = 0x7f1101bd;
        public static int screen_broadcast = 0x7f1101be;
        public static int screen_broadcast_hint = 0x7f1101bf;
        public static int screen_controller_change = 0x7f1101c0;
        public static int screen_controller_request = 0x7f1101c1;
        public static int screen_controller_request_selvirel = 0x7f1101c2;
        public static int screen_controller_request_selvirel_out_of_limit = 0x7f1101c3;
        public static int screen_controller_request_tips = 0x7f1101c4;
        public static int screen_controller_request_webcast = 0x7f1101c5;
        public static int screen_controller_request_webcast_out_of_limit = 0x7f1101c6;
        public static int search_menu_title = 0x7f1101c7;
        public static int sender_package = 0x7f1101c8;
        public static int server_invite_mirror_content = 0x7f1101c9;
        public static int server_invite_mirror_title = 0x7f1101ca;
        public static int server_name_suffix = 0x7f1101cb;
        public static int settings = 0x7f1101cc;
        public static int settings_advanced_pin_code_mode_tip = 0x7f1101cd;
        public static int settings_allow_discover = 0x7f1101ce;
        public static int settings_allow_discover_connection_password = 0x7f1101cf;
        public static int settings_allow_discover_hint = 0x7f1101d0;
        public static int settings_allow_p2p_discover = 0x7f1101d1;
        public static int settings_allow_p2p_discover_hint = 0x7f1101d2;
        public static int settings_change_device_name = 0x7f1101d3;
        public static int settings_change_pin_code_mode_content = 0x7f1101d4;
        public static int settings_change_pin_code_mode_title = 0x7f1101d5;
        public static int settings_close_code_permanently = 0x7f1101d6;
        public static int settings_close_code_temporary = 0x7f1101d7;
        public static int settings_close_hotspot_dialog_content = 0x7f1101d8;
        public static int settings_close_hotspot_dialog_title = 0x7f1101d9;
        public static int settings_code = 0x7f1101da;
        public static int settings_code_refresh_code = 0x7f1101db;
        public static int settings_code_refresh_never = 0x7f1101dc;
        public static int settings_connection_password_content = 0x7f1101dd;
        public static int settings_connection_password_free_content = 0x7f1101de;
        public static int settings_connection_password_free_title = 0x7f1101df;
        public static int settings_connection_password_password_free = 0x7f1101e0;
        public static int settings_connection_password_title = 0x7f1101e1;
        public static int settings_device_change = 0x7f1101e2;
        public static int settings_device_change_name_content = 0x7f1101e3;
        public static int settings_device_change_name_title = 0x7f1101e4;
        public static int settings_device_close_airplay_content = 0x7f1101e5;
        public static int settings_device_close_airplay_title = 0x7f1101e6;
        public static int settings_device_close_chromecast_content = 0x7f1101e7;
        public static int settings_device_close_chromecast_title = 0x7f1101e8;
        public static int settings_device_close_selvirel_content = 0x7f1101e9;
        public static int settings_device_close_selvirel_title = 0x7f1101ea;
        public static int settings_device_close_webcast_content = 0x7f1101eb;
        public static int settings_device_close_webcast_title = 0x7f1101ec;
        public static int settings_device_name = 0x7f1101ed;
        public static int settings_device_name_hint = 0x7f1101ee;
        public static int settings_device_open_selvirel_content = 0x7f1101ef;
        public static int settings_device_open_selvirel_content_keepalive = 0x7f1101f0;
        public static int settings_device_open_selvirel_title = 0x7f1101f1;
        public static int settings_device_open_webcast_content = 0x7f1101f2;
        public static int settings_device_turn_on = 0x7f1101f3;
        public static int settings_discover_suggestion_content = 0x7f1101f4;
        public static int settings_discover_suggestion_title = 0x7f1101f5;
        public static int settings_dongle_compatible_mode = 0x7f1101f6;
        public static int settings_dongle_compatible_mode_hint = 0x7f1101f7;
        public static int settings_enable_airplay = 0x7f1101f8;
        public static int settings_enable_chromecast = 0x7f1101f9;
        public static int settings_enable_selvirel = 0x7f1101fa;
        public static int settings_enable_muticast_title = 0x7f1101fb;
        public static int settings_enable_webcast = 0x7f1101fc;
        public static int settings_hid_touch_control = 0x7f1101fd;
        public static int settings_hid_touch_control_change_hint = 0x7f1101fe;
        public static int settings_hid_touch_control_hint = 0x7f1101ff;
        public static int settings_hotspot_on_selvirel_unavailable = 0x7f110200;
        public static int settings_hotspot_on_p2p_unavailable = 0x7f110201;
        public static int settings_item_title_advanced_connection = 0x7f110202;
        public static int settings_item_title_general = 0x7f110203;
        public static int settings_item_title_help = 0x7f110204;
        public static int settings_item_title_permission = 0x7f110205;
        public static int settings_item_title_protocol_mirroring = 0x7f110206;
        public static int settings_language = 0x7f110207;
        public static int settings_location_mode_content = 0x7f110208;
        public static int settings_location_off_selvirel_unavailable = 0x7f110209;
        public static int settings_location_off_p2p_unavailable = 0x7f11020a;
        public static int settings_lock = 0x7f11020b;
        public static int settings_lock_dialog_hint_of_disable = 0x7f11020c;
        public static int settings_lock_dialog_title_of_confirm_password = 0x7f11020d;
        public static int settings_lock_dialog_title_of_confirm_password_error = 0x7f11020e;
        public static int settings_lock_dialog_title_of_input_password = 0x7f11020f;
        public static int settings_lock_dialog_title_of_modify_password_first_step = 0x7f110210;
        public static int settings_lock_dialog_title_of_modify_password_second_step = 0x7f110211;
        public static int settings_lock_dialog_title_of_set_password = 0x7f110212;
        public static int settings_lock_dialog_title_of_validate_password_error = 0x7f110213;
        public static int settings_lock_hint = 0x7f110214;
        public static int settings_lock_modify = 0x7f110215;
        public static int settings_max_screen = 0x7f110216;
        public static int settings_selvirel_notice_cb = 0x7f110217;
        public static int settings_selvirel_notice_content = 0x7f110218;
        public static int settings_selvirel_notice_toast = 0x7f110219;
        public static int settings_selvirel_unavailable = 0x7f11021a;
        public static int settings_open_wifi_dialog_content = 0x7f11021b;
        public static int settings_open_wifi_dialog_goto = 0x7f11021c;
        public static int settings_open_wifi_dialog_title = 0x7f11021d;
        public static int settings_permission_mode = 0x7f11021e;
        public static int settings_permission_mode_tips = 0x7f11021f;
        public static int settings_pin_code_refresh_rate = 0x7f110220;
        public static int settings_show_code = 0x7f110221;
        public static int settings_start_on_boot = 0x7f110222;
        public static int settings_view_devices = 0x7f110223;
        public static int settings_view_main = 0x7f110224;
        public static int settings_webcast_not_available_content = 0x7f110225;
        public static int settings_webcast_not_available_time_invalid = 0x7f110226;
        public static int settings_webcast_not_available_title = 0x7f110227;
        public static int settings_wifi_not_exist_content = 0x7f110228;
        public static int settings_wifi_not_exist_title = 0x7f110229;
        public static int settings_wifi_off_selvirel_unavailable = 0x7f11022a;
        public static int status_bar_notification_info_overflow = 0x7f11022b;
        public static int string_accessibility_service_description = 0x7f11022c;
        public static int string_airplay_device_name = 0x7f11022d;
        public static int string_auto_accept_dongle_cast_tips_content = 0x7f11022e;
        public static int string_auto_accept_dongle_cast_tips_title = 0x7f11022f;
        /**
         * The index skips from 0x22f to 0x232 between the auto-accept tips pair and this name.
         */
        public static int string_common_connect = 0x7f110232;
        public static int string_desktop_copy_ended = 0x7f110233;
        public static int string_desktop_end_copy_content = 0x7f110234;
        public static int string_desktop_end_copy_title = 0x7f110235;
        public static int string_desktop_join_share_fail = 0x7f110236;
        public static int string_desktop_network_disable_content = 0x7f110237;
        public static int string_desktop_network_disable_title = 0x7f110238;
        public static int string_desktop_sync_connect_max_connect_device = 0x7f110239;
        public static int string_desktop_sync_connect_service_not_enabled = 0x7f11023a;
        public static int string_desktop_sync_end_by_server = 0x7f11023b;
        public static int string_desktop_sync_end_share_to_group = 0x7f11023c;
        public static int string_desktop_sync_end_share_to_main = 0x7f11023d;
        public static int string_desktop_sync_end_title = 0x7f11023e;
        public static int string_desktop_sync_failed = 0x7f11023f;
        public static int string_desktop_sync_refuse = 0x7f110240;
        public static int string_desktop_sync_server_denied_content = 0x7f110241;
        public static int string_desktop_sync_server_denied_title = 0x7f110242;
        public static int string_desktop_sync_service_connect_timeout = 0x7f110243;
        public static int string_desktop_sync_share_to_group = 0x7f110244;
        public static int string_desktop_sync_share_to_main = 0x7f110245;
        public static int string_desktop_sync_unknown_failure = 0x7f110246;
        public static int string_desktop_sync_wrong_pin_code = 0x7f110247;
        public static int string_device_manager_disconnect_all_content = 0x7f110248;
        public static int string_device_manager_disconnect_all_title = 0x7f110249;
        public static int string_device_manager_disconnect_single_content = 0x7f11024a;
        public static int string_dongle_pair_ap_not_open_title = 0x7f11024b;
        public static int string_dongle_pair_failure_content_for_ap_not_exist = 0x7f11024c;
        public static int string_dongle_pair_failure_content_for_ap_not_open = 0x7f11024d;
        public static int string_dongle_pair_failure_title = 0x7f11024e;
        public static int string_file_cannot_open = 0x7f11024f;
        public static int string_hid_touch_connect_bluetooth_title = 0x7f110250;
        public static int string_hid_touch_connect_failed = 0x7f110251;
        public static int string_hid_touch_connect_succeed = 0x7f110252;
        public static int string_hid_touch_paring_bluetooth_title = 0x7f110253;
        public static int string_hid_touch_search_bluetooth_title = 0x7f110254;
        public static int string_hid_touch_search_failed_action = 0x7f110255;
        public static int string_hid_touch_search_failed_content = 0x7f110256;
        public static int string_hid_touch_search_failed_title = 0x7f110257;
        public static int string_hid_touch_turn_on_bluetooth_action = 0x7f110258;
        public static int string_hid_touch_turn_on_bluetooth_content = 0x7f110259;
        public static int string_hid_touch_turn_on_bluetooth_title = 0x7f11025a;
        public static int string_log_export_message = 0x7f11025b;
        /**
         * The digit at the end of each of these five names is just part of the name. The ids
         * 0x7f11025c through 0x7f110260 are five consecutive entries, and no count can be read from
         * the id itself.
         */
        public static int string_max_screen_1 = 0x7f11025c;
        public static int string_max_screen_2 = 0x7f11025d;
        public static int string_max_screen_4 = 0x7f11025e;
        public static int string_max_screen_6 = 0x7f11025f;
        public static int string_max_screen_9 = 0x7f110260;
        public static int string_mirror_state_paused = 0x7f110261;
        public static int string_request_upload_files = 0x7f110262;
        public static int string_screen_floating_window_exceed_limit = 0x7f110263;
        public static int string_screen_group_admin_hint = 0x7f110264;
        public static int string_screen_group_admin_name = 0x7f110265;
        public static int string_screen_group_broadcast = 0x7f110266;
        public static int string_screen_group_cancel_create_group = 0x7f110267;
        public static int string_screen_group_connect_and_join = 0x7f110268;
        public static int string_screen_group_create_group = 0x7f110269;
        public static int string_screen_group_entrance = 0x7f11026a;
        public static int string_screen_group_exit_group = 0x7f11026b;
        public static int string_screen_group_exit_group_content = 0x7f11026c;
        public static int string_screen_group_fail_for_not_in_same_network_warn = 0x7f11026d;
        public static int string_screen_group_failed_join_group = 0x7f11026e;
        public static int string_screen_group_join_desc = 0x7f11026f;
        public static int string_screen_group_join_desc_title = 0x7f110270;
        public static int string_screen_group_join_empty_hint = 0x7f110271;
        public static int string_screen_group_join_empty_title = 0x7f110272;
        public static int string_screen_group_join_group = 0x7f110273;
        public static int string_screen_group_join_successed = 0x7f110274;
        public static int string_screen_group_join_title = 0x7f110275;
        public static int string_screen_group_join_waiting = 0x7f110276;
        public static int string_screen_group_max_to_main_limit_warn = 0x7f110277;
        public static int string_screen_group_max_window_limit_warn = 0x7f110278;
        public static int string_screen_group_one_key_broadcast = 0x7f110279;
        public static int string_screen_group_remove_device = 0x7f11027a;
        public static int string_screen_group_remove_device_confirm = 0x7f11027b;
        public static int string_screen_group_remove_device_content = 0x7f11027c;
        public static int string_screen_group_screen_empty_hint = 0x7f11027d;
        public static int string_screen_group_screen_empty_title = 0x7f11027e;
        public static int string_screen_group_second_screen_title = 0x7f11027f;
        public static int string_screen_group_service_publish_failed = 0x7f110280;
        public static int string_screen_group_share_desc = 0x7f110281;
        public static int string_screen_group_share_desc_title = 0x7f110282;
        public static int string_screen_group_share_failed = 0x7f110283;
        public static int string_screen_group_state_in_group = 0x7f110284;
        public static int string_screen_group_state_sharing = 0x7f110285;
        public static int string_screen_group_stop_broadcast = 0x7f110286;
        public static int string_screen_group_sync_share_title = 0x7f110287;
        public static int string_screen_group_title_hint = 0x7f110288;
        public static int string_screen_group_unactive_cancel_group_content = 0x7f110289;
        public static int string_screen_group_unactive_cancel_group_title = 0x7f11028a;
        public static int string_screen_group_unactive_exit_group_content = 0x7f11028b;
        public static int string_screen_group_unactive_exit_group_title = 0x7f11028c;
        public static int string_screen_group_unactive_tip = 0x7f11028d;
        public static int string_screen_group_with_code_title = 0x7f11028e;
        public static int string_screen_group_with_service_title = 0x7f11028f;
        public static int string_screen_multi_window_drag_tip = 0x7f110290;
        public static int string_screen_placeholder_tips = 0x7f110291;
        public static int string_settings_float_mini = 0x7f110292;
        public static int string_settings_float_mini_size = 0x7f110293;
        public static int string_settings_float_normal = 0x7f110294;
        public static int string_settings_float_normal_size = 0x7f110295;
        public static int string_share_prepare_action_deselect_all = 0x7f110296;
        public static int string_share_prepare_action_reselect = 0x7f110297;
        public static int string_share_prepare_action_select_all = 0x7f110298;
        public static int string_share_prepare_action_select_files = 0x7f110299;
        public static int string_share_prepare_action_send = 0x7f11029a;
        public static int string_share_prepare_failed_for_space_not_enough = 0x7f11029b;
        public static int string_share_prepare_file_number = 0x7f11029c;
        public static int string_share_prepare_first_step_hint = 0x7f11029d;
        public static int string_share_prepare_second_step_hint = 0x7f11029e;
        public static int string_share_prepare_size_limit_hint = 0x7f11029f;
        public static int string_share_prepare_title = 0x7f1102a0;
        public static int string_share_upload_failed_for_size_hint = 0x7f1102a1;
        public static int string_share_upload_failed_for_unknown_reason = 0x7f1102a2;
        public static int string_system_not_support_mirror_automatic_content = 0x7f1102a3;
        public static int string_system_not_support_mirror_automatic_title = 0x7f1102a4;
        public static int string_terminal_log_status_disable = 0x7f1102a5;
        public static int string_terminal_log_status_enable = 0x7f1102a6;
        public static int string_tips_failed_send_for_network_disabled = 0x7f1102a7;
        public static int string_touch_not_reachable_for_net_limit = 0x7f1102a8;
        public static int string_turn_on_touch_permission_tips = 0x7f1102a9;
        /**
         * The name is used exactly as spelled. Lookups by name, such as Resources.getIdentifier(name,
         * "string", pkg), must match this spelling character for character, or they get 0.
         */
        public static int string_uoloading_device_item_hint = 0x7f1102aa;
        public static int string_upload_failed_title = 0x7f1102ab;
        public static int string_upload_success_title = 0x7f1102ac;
        public static int string_uploading_file_hint = 0x7f1102ad;
        public static int string_uploading_file_progress = 0x7f1102ae;
        public static int string_uploading_option_abort = 0x7f1102af;
        public static int string_uploading_option_hide = 0x7f1102b0;
        public static int string_usb_item_not_found = 0x7f1102b1;
        public static int string_view_casting_screenshare = 0x7f1102b2;
        public static int string_warn_not_too_fast_switch = 0x7f1102b3;
        public static int support_email = 0x7f1102b4;
        public static int switching_control_right_content = 0x7f1102b5;
        public static int switching_control_right_title = 0x7f1102b6;
        public static int termination = 0x7f1102b7;
        public static int tether_settings_title_all = 0x7f1102b8;
        public static int time_progress_format = 0x7f1102b9;
        public static int tips = 0x7f1102ba;
        public static int title_switch_band = 0x7f1102bb;
        /**
         * The three url_of_ names sit next to each other only because of name order. Their ids
         * 0x7f1102bc, 0x7f1102bd and 0x7f1102be carry no grouping beyond that.
         */
        public static int url_of_privacy_policy = 0x7f1102bc;
        public static int url_of_terms_of_service = 0x7f1102bd;
        public static int url_of_user_experience_plan = 0x7f1102be;
        public static int user_experience_agree = 0x7f1102bf;
        public static int user_experience_not_now = 0x7f1102c0;
        public static int user_experience_plan_dialog_hint = 0x7f1102c1;
        public static int user_experience_plan_dialog_hint_click = 0x7f1102c2;
        public static int user_experience_plan_hint = 0x7f1102c3;
        public static int user_experience_plan_hint_about = 0x7f1102c4;
        public static int user_experience_plan_hint_quit = 0x7f1102c5;
        public static int user_experience_plan_privacy_policy = 0x7f1102c6;
        public static int user_experience_plan_privacy_policy_hint = 0x7f1102c7;
        public static int user_experience_plan_privacy_policy_title = 0x7f1102c8;
        public static int user_experience_plan_terms_of_service = 0x7f1102c9;
        public static int user_experience_plan_title = 0x7f1102ca;
        public static int user_experience_plan_title_quit = 0x7f1102cb;
        public static int user_experience_quit = 0x7f1102cc;
        public static int user_guide = 0x7f1102cd;
        public static int user_guide_airplay_step1 = 0x7f1102ce;
        public static int user_guide_airplay_step2 = 0x7f1102cf;
        public static int user_guide_airplay_title = 0x7f1102d0;
        public static int user_guide_chromecast_step1 = 0x7f1102d1;
        public static int user_guide_chromecast_step2 = 0x7f1102d2;
        public static int user_guide_chromecast_title = 0x7f1102d3;
        public static int user_guide_code_device = 0x7f1102d4;
        public static int user_guide_code_msg = 0x7f1102d5;
        public static int user_guide_code_title = 0x7f1102d6;
        public static int user_guide_connect_notice_title = 0x7f1102d7;
        public static int user_guide_connect_tips = 0x7f1102d8;
        public static int user_guide_connect_title = 0x7f1102d9;
        public static int user_guide_download_msg = 0x7f1102da;
        public static int user_guide_download_qrcode = 0x7f1102db;
        public static int user_guide_download_title = 0x7f1102dc;
        public static int user_guide_mac_step1 = 0x7f1102dd;
        public static int user_guide_selvirel_step1 = 0x7f1102de;
        public static int user_guide_selvirel_step2 = 0x7f1102df;
        public static int user_guide_selvirel_step3 = 0x7f1102e0;
        public static int user_guide_selvirel_step4 = 0x7f1102e1;
        public static int user_guide_selvirel_title = 0x7f1102e2;
        public static int user_guide_network_device = 0x7f1102e3;
        public static int user_guide_network_msg = 0x7f1102e4;
        public static int user_guide_network_p2p_notice = 0x7f1102e5;
        public static int user_guide_network_title = 0x7f1102e6;
        public static int user_guide_screen_chromecast = 0x7f1102e7;
        public static int user_guide_screen_iphone = 0x7f1102e8;
        public static int user_guide_screen_mac = 0x7f1102e9;
        public static int user_guide_screen_selvirel = 0x7f1102ea;
        public static int user_guide_screen_title = 0x7f1102eb;
        public static int version_name = 0x7f1102ec;
        public static int video_notice_loading = 0x7f1102ed;
        public static int video_notice_mute = 0x7f1102ee;
        public static int video_notice_pause = 0x7f1102ef;
        public static int video_notice_play = 0x7f1102f0;
        public static int video_notice_replay = 0x7f1102f1;
        public static int video_notice_voice = 0x7f1102f2;
        public static int video_play_error_warn_for_copyright = 0x7f1102f3;
        public static int webcast = 0x7f1102f4;
        public static int webcast_browser_1 = 0x7f1102f5;
        public static int webcast_browser_2 = 0x7f1102f6;
        public static int webcast_guide_1 = 0x7f1102f7;
        public static int webcast_guide_2 = 0x7f1102f8;
        public static int webcast_guide_small1 = 0x7f1102f9;
        public static int webcast_guide_small2 = 0x7f1102fa;
        public static int webcast_not_translate = 0x7f1102fb;
        public static int webcast_open_notice = 0x7f1102fc;
        public static int webcast_reject_for_out_of_limit = 0x7f1102fd;
        public static int webcast_timeout_notice = 0x7f1102fe;
        public static int webcast_url = 0x7f1102ff;
        /**
         * This is the highest index in the class: 0x300 = 768, far below the 16-bit limit of 0xffff.
         * The id is 2131820544 + 768 = 2131821312, still a positive int because the top byte 0x7f is
         * below 0x80. No field in this class holds 0, the value Resources.getIdentifier returns for an
         * unknown name, so 0 cannot be mistaken for any of these ids.
         */
        public static int wifi_hotspot_maximize_compatibility = 0x7f110300;

        /**
         * The private constructor means the class is never instantiated. It exists only as a holder
         * for the static id fields, which callers read as R.string.name.
         */
        private string() {
        }
    }

    public static final class dimen {
        public static int mark_bar_button_size = 0x7f070305;
    }

    public static final class drawable {
        public static int res_mark_pen_black = 0x7f0802a2;
        public static int res_mark_pen_blue = 0x7f0802a4;
        public static int res_mark_pen_cyan = 0x7f0802a6;
        public static int res_mark_pen_green = 0x7f0802a8;
        public static int res_mark_pen_orange = 0x7f0802aa;
        public static int res_mark_pen_purple = 0x7f0802ac;
        public static int res_mark_pen_red = 0x7f0802ae;
        public static int res_mark_pen_yellow = 0x7f0802b0;
    }

    public static final class id {
        public static int mark_btn_clean = 0x7f0a02aa;
        public static int mark_btn_close = 0x7f0a02ab;
        public static int mark_btn_eraser = 0x7f0a02ac;
        public static int mark_btn_insert = 0x7f0a02ad;
        public static int mark_btn_pen = 0x7f0a02ae;
        public static int mark_btn_save = 0x7f0a02af;
        public static int mark_btn_share = 0x7f0a02b0;
        public static int mark_radio_group = 0x7f0a02ba;
        public static int tempStub = 0x7f0a0405;
    }
}
