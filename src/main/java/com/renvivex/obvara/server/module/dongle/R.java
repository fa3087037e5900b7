package com.renvivex.obvara.server.module.dongle;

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

        private integer() {
        }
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

        private interpolator() {
        }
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
        public static int layout_float_camera = 2131558495;
        public static int layout_float_control = 2131558496;
        public static int layout_local_preview_view = 2131558502;
        public static int layout_local_render_view = 2131558503;
        public static int layout_mirror_screen_view = 2131558506;
        public static int layout_module_controller = 2131558507;
        public static int layout_placeholder = 2131558513;
        public static int layout_screen_controller_list_item = 2131558521;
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

        private layout() {
        }
    }

    public static final class plurals {
        public static int exo_controls_fastforward_by_amount_description = 2131689472;
        public static int exo_controls_rewind_by_amount_description = 2131689473;
        public static int mtrl_badge_content_description = 2131689474;

        private plurals() {
        }
    }

    public static final class raw {
        public static int firebase_common_keep = 2131755011;

        private raw() {
        }
    }

    public static final class xml {
        public static int standalone_badge = 2132017155;
        public static int standalone_badge_gravity_bottom_end = 2132017156;
        public static int standalone_badge_gravity_bottom_start = 2132017157;
        public static int standalone_badge_gravity_top_start = 2132017158;
        public static int standalone_badge_offset = 2132017159;

        private xml() {
        }
    }

    private R() {
    }

    /*
     * Maps drawable resource names to the int ids that Android resource lookups take, with one public
     * static field per entry and every id in the 0x7f07 range. Callers read a field and pass its
     * number to a lookup; the class has no behaviour of its own and is never instantiated. The fields
     * are not final, so javac does not inline them as constants. Every use reads the field at run time
     * after class initialisation, and no field can serve as a switch case label. Fields run in name
     * order, and their ids rise steadily from the first field to the last.
     */
    /**
     * Final, with a private constructor, so the class is only a namespace of ids. The fields
     * themselves are not final, so any code may assign a new int to one of them. Every later read,
     * including one passed to a resource lookup, then uses that new number, so callers must treat
     * these values as read-only.
     */
    public static final class drawable {

      /**
       * Under the standard Android id layout, 0x7f070006 splits into package byte 0x7f, type byte 0x07
       * and entry 0x0006, so this field is entry 6 of the drawable type. Every field in the class
       * shares the same upper 16 bits and differs only in the entry.
       */
      public static int abc_ab_share_pack_mtrl_alpha =  0x7f070006;

      public static int abc_action_bar_item_background_material =  0x7f070007;

      public static int abc_btn_borderless_material =  0x7f070008;

      public static int abc_btn_check_material =  0x7f070009;

      public static int abc_btn_check_material_anim =  0x7f07000a;

      /**
       * The _000 and _015 fields sit on adjacent ids, 0x7f07000b and 0x7f07000c. The numeric suffix
       * appears only in the name and is not encoded in the id, so the two values differ by one, not by
       * fifteen.
       */
      public static int abc_btn_check_to_on_mtrl_000 =  0x7f07000b;

      public static int abc_btn_check_to_on_mtrl_015 =  0x7f07000c;

      public static int abc_btn_colored_material =  0x7f07000d;

      public static int abc_btn_default_mtrl_shape =  0x7f07000e;

      public static int abc_btn_radio_material =  0x7f07000f;

      public static int abc_btn_radio_material_anim =  0x7f070010;

      public static int abc_btn_radio_to_on_mtrl_000 =  0x7f070011;

      public static int abc_btn_radio_to_on_mtrl_015 =  0x7f070012;

      /**
       * The _00001 and _00012 fields are likewise just one apart, at 0x7f070013 and 0x7f070014.
       * Nothing in a suffix can be turned into an id offset.
       */
      public static int abc_btn_switch_to_on_mtrl_00001 =  0x7f070013;

      public static int abc_btn_switch_to_on_mtrl_00012 =  0x7f070014;

      public static int abc_cab_background_internal_bg =  0x7f070015;

      public static int abc_cab_background_top_material =  0x7f070016;

      public static int abc_cab_background_top_mtrl_alpha =  0x7f070017;

      public static int abc_control_background_material =  0x7f070018;

      public static int abc_dialog_material_background =  0x7f070019;

      public static int abc_edit_text_material =  0x7f07001a;

      public static int abc_ic_ab_back_material =  0x7f07001b;

      public static int abc_ic_arrow_drop_right_black_24dp =  0x7f07001c;

      public static int abc_ic_clear_material =  0x7f07001d;

      public static int abc_ic_commit_search_api_mtrl_alpha =  0x7f07001e;

      public static int abc_ic_go_search_api_material =  0x7f07001f;

      public static int abc_ic_menu_copy_mtrl_am_alpha =  0x7f070020;

      public static int abc_ic_menu_cut_mtrl_alpha =  0x7f070021;

      public static int abc_ic_menu_overflow_material =  0x7f070022;

      public static int abc_ic_menu_paste_mtrl_am_alpha =  0x7f070023;

      public static int abc_ic_menu_selectall_mtrl_alpha =  0x7f070024;

      public static int abc_ic_menu_share_mtrl_alpha =  0x7f070025;

      public static int abc_ic_search_api_material =  0x7f070026;

      public static int abc_ic_voice_search_api_material =  0x7f070027;

      public static int abc_item_background_holo_dark =  0x7f070028;

      public static int abc_item_background_holo_light =  0x7f070029;

      public static int abc_list_divider_material =  0x7f07002a;

      public static int abc_list_divider_mtrl_alpha =  0x7f07002b;

      public static int abc_list_focused_holo =  0x7f07002c;

      public static int abc_list_longpressed_holo =  0x7f07002d;

      public static int abc_list_pressed_holo_dark =  0x7f07002e;

      public static int abc_list_pressed_holo_light =  0x7f07002f;

      /**
       * The dark and light variants alternate on consecutive ids, with dark first because "dark" sorts
       * before "light". Even so, a caller choosing by theme must name the field it wants rather than
       * add one to the dark id, because the pairing holds only by sort order.
       */
      public static int abc_list_selector_background_transition_holo_dark =  0x7f070030;

      public static int abc_list_selector_background_transition_holo_light =  0x7f070031;

      public static int abc_list_selector_disabled_holo_dark =  0x7f070032;

      public static int abc_list_selector_disabled_holo_light =  0x7f070033;

      public static int abc_list_selector_holo_dark =  0x7f070034;

      public static int abc_list_selector_holo_light =  0x7f070035;

      public static int abc_menu_hardkey_panel_mtrl_mult =  0x7f070036;

      public static int abc_popup_background_mtrl_mult =  0x7f070037;

      public static int abc_ratingbar_indicator_material =  0x7f070038;

      public static int abc_ratingbar_material =  0x7f070039;

      public static int abc_ratingbar_small_material =  0x7f07003a;

      public static int abc_scrubber_control_off_mtrl_alpha =  0x7f07003b;

      public static int abc_scrubber_control_to_pressed_mtrl_000 =  0x7f07003c;

      public static int abc_scrubber_control_to_pressed_mtrl_005 =  0x7f07003d;

      public static int abc_scrubber_primary_mtrl_alpha =  0x7f07003e;

      public static int abc_scrubber_track_mtrl_alpha =  0x7f07003f;

      public static int abc_seekbar_thumb_material =  0x7f070040;

      public static int abc_seekbar_tick_mark_material =  0x7f070041;

      public static int abc_seekbar_track_material =  0x7f070042;

      public static int abc_spinner_mtrl_am_alpha =  0x7f070043;

      public static int abc_spinner_textfield_background_material =  0x7f070044;

      public static int abc_star_black_48dp =  0x7f070045;

      public static int abc_star_half_black_48dp =  0x7f070046;

      public static int abc_switch_thumb_material =  0x7f070047;

      public static int abc_switch_track_mtrl_alpha =  0x7f070048;

      public static int abc_tab_indicator_material =  0x7f070049;

      public static int abc_tab_indicator_mtrl_alpha =  0x7f07004a;

      public static int abc_text_cursor_material =  0x7f07004b;

      public static int abc_text_select_handle_left_mtrl =  0x7f07004c;

      public static int abc_text_select_handle_middle_mtrl =  0x7f07004d;

      public static int abc_text_select_handle_right_mtrl =  0x7f07004e;

      public static int abc_textfield_activated_mtrl_alpha =  0x7f07004f;

      public static int abc_textfield_default_mtrl_alpha =  0x7f070050;

      public static int abc_textfield_search_activated_mtrl_alpha =  0x7f070051;

      public static int abc_textfield_search_default_mtrl_alpha =  0x7f070052;

      public static int abc_textfield_search_material =  0x7f070053;

      /**
       * The ids here are not contiguous: this field is 0x7f070054 and the next is 0x7f070056, so entry
       * 0x55 has no field in this class. Always look a drawable up through its own field, and never
       * derive an id from a neighbour's by adding an offset.
       */
      public static int abc_vector_test =  0x7f070054;

      public static int avd_hide_password =  0x7f070056;

      public static int avd_show_password =  0x7f070057;

      /**
       * bg_button_red through bg_button_red_select take the four consecutive ids 0x7f070059 to
       * 0x7f07005c. Only their shared name prefix groups them, so each must still be named on its own.
       */
      public static int bg_button_red =  0x7f070059;

      public static int bg_button_red_disable =  0x7f07005a;

      public static int bg_button_red_press =  0x7f07005b;

      public static int bg_button_red_select =  0x7f07005c;

      public static int bg_button_theme =  0x7f07005d;

      public static int bg_button_theme_disable =  0x7f07005e;

      public static int bg_button_theme_press =  0x7f07005f;

      public static int bg_button_theme_select =  0x7f070060;

      public static int bg_common_dialog =  0x7f070061;

      public static int bg_common_floating =  0x7f070062;

      public static int bg_common_focus =  0x7f070063;

      public static int bg_common_screen_focus =  0x7f070064;

      /**
       * Entries 0x65 and 0x66 have no field here, so the step from bg_common_screen_focus at
       * 0x7f070064 to this field at 0x7f070067 is three.
       */
      public static int bg_connect_tips =  0x7f070067;

      public static int bg_control_button =  0x7f070068;

      public static int bg_device_list_bottom =  0x7f070069;

      public static int bg_device_list_top =  0x7f07006a;

      public static int bg_device_list_triangle_up =  0x7f07006b;

      public static int bg_edittext_cursor =  0x7f07006e;

      public static int bg_empty =  0x7f070070;

      public static int bg_hint_flash_indicator =  0x7f070073;

      /**
       * The id jumps by 17 from bg_hint_flash_indicator at 0x7f070073 to this field at 0x7f070084, the
       * widest step among the bg_ fields. The numeric distance between two ids says nothing about how
       * related their drawables are.
       */
      public static int bg_mirror_screen_network_prompt =  0x7f070084;

      public static int bg_seek_bar =  0x7f070092;

      public static int bg_select_file_layout_normal =  0x7f070093;

      public static int bg_select_file_layout_press =  0x7f070094;

      public static int bg_select_file_layout_sel =  0x7f070095;

      public static int bg_toast =  0x7f07009d;

      public static int bg_video_bottom_bar =  0x7f0700a3;

      public static int bg_white_circle =  0x7f0700a4;

      public static int bg_white_circle_window =  0x7f0700a5;

      /**
       * btn_accept, at 0x7f0700ac, begins the btn_ run seven ids after bg_white_circle_window at
       * 0x7f0700a5. From here to btn_reject at 0x7f0700b8 the ids have no gaps.
       */
      public static int btn_accept =  0x7f0700ac;

      /**
       * Each checkbox state field and its animation field sit next to each other by name. Their ids
       * alternate the same way: checked at 0x7f0700ad, checked_to_unchecked at 0x7f0700ae, unchecked
       * at 0x7f0700af, unchecked_to_checked at 0x7f0700b0.
       */
      public static int btn_checkbox_checked_mtrl =  0x7f0700ad;

      public static int btn_checkbox_checked_to_unchecked_mtrl_animation =  0x7f0700ae;

      public static int btn_checkbox_unchecked_mtrl =  0x7f0700af;

      public static int btn_checkbox_unchecked_to_checked_mtrl_animation =  0x7f0700b0;

      public static int btn_device_list_over =  0x7f0700b1;

      public static int btn_device_over =  0x7f0700b2;

      public static int btn_device_over_blue =  0x7f0700b3;

      public static int btn_radio_off_mtrl =  0x7f0700b4;

      public static int btn_radio_off_to_on_mtrl_animation =  0x7f0700b5;

      public static int btn_radio_on_mtrl =  0x7f0700b6;

      public static int btn_radio_on_to_off_mtrl_animation =  0x7f0700b7;

      public static int btn_reject =  0x7f0700b8;

      /**
       * The buttonblue_ and buttonred_ fields take eight consecutive ids, 0x7f0700bb to 0x7f0700c2,
       * with the same four suffixes in the same order for each colour. The red field for a suffix is
       * four ids above the blue one only because of this ordering.
       */
      public static int buttonblue_disable =  0x7f0700bb;

      public static int buttonblue_normal =  0x7f0700bc;

      public static int buttonblue_press =  0x7f0700bd;

      public static int buttonblue_select =  0x7f0700be;

      public static int buttonred_disable =  0x7f0700bf;

      public static int buttonred_normal =  0x7f0700c0;

      public static int buttonred_press =  0x7f0700c1;

      public static int buttonred_select =  0x7f0700c2;

      public static int circle_purple =  0x7f0700c3;

      public static int common_float_bg =  0x7f0700c4;

      public static int common_item_bg =  0x7f0700c5;

      public static int common_item_bg_focus =  0x7f0700c6;

      public static int common_item_bg_selector =  0x7f0700c7;

      public static int design_fab_background =  0x7f0700c9;

      public static int design_ic_visibility =  0x7f0700ca;

      public static int design_ic_visibility_off =  0x7f0700cb;

      public static int design_password_eye =  0x7f0700cc;

      public static int design_snackbar_background =  0x7f0700cd;

      /**
       * The exo_ fields form one unbroken run from 0x7f0700d1 to 0x7f07011f. That is 79 ids for 79
       * fields, and every exo_ name falls inside it.
       */
      public static int exo_controls_fastforward =  0x7f0700d1;

      public static int exo_controls_fullscreen_enter =  0x7f0700d2;

      public static int exo_controls_fullscreen_exit =  0x7f0700d3;

      public static int exo_controls_next =  0x7f0700d4;

      public static int exo_controls_pause =  0x7f0700d5;

      public static int exo_controls_play =  0x7f0700d6;

      public static int exo_controls_previous =  0x7f0700d7;

      public static int exo_controls_repeat_all =  0x7f0700d8;

      public static int exo_controls_repeat_off =  0x7f0700d9;

      public static int exo_controls_repeat_one =  0x7f0700da;

      public static int exo_controls_rewind =  0x7f0700db;

      public static int exo_controls_shuffle_off =  0x7f0700dc;

      public static int exo_controls_shuffle_on =  0x7f0700dd;

      public static int exo_controls_vr =  0x7f0700de;

      public static int exo_edit_mode_logo =  0x7f0700df;

      public static int exo_ic_audiotrack =  0x7f0700e0;

      public static int exo_ic_check =  0x7f0700e1;

      public static int exo_ic_chevron_left =  0x7f0700e2;

      public static int exo_ic_chevron_right =  0x7f0700e3;

      public static int exo_ic_default_album_image =  0x7f0700e4;

      public static int exo_ic_forward =  0x7f0700e5;

      public static int exo_ic_fullscreen_enter =  0x7f0700e6;

      public static int exo_ic_fullscreen_exit =  0x7f0700e7;

      public static int exo_ic_pause_circle_filled =  0x7f0700e8;

      public static int exo_ic_play_circle_filled =  0x7f0700e9;

      public static int exo_ic_rewind =  0x7f0700ea;

      public static int exo_ic_settings =  0x7f0700eb;

      public static int exo_ic_skip_next =  0x7f0700ec;

      public static int exo_ic_skip_previous =  0x7f0700ed;

      public static int exo_ic_speed =  0x7f0700ee;

      public static int exo_ic_subtitle_off =  0x7f0700ef;

      public static int exo_ic_subtitle_on =  0x7f0700f0;

      public static int exo_icon_circular_play =  0x7f0700f1;

      public static int exo_icon_fastforward =  0x7f0700f2;

      public static int exo_icon_fullscreen_enter =  0x7f0700f3;

      public static int exo_icon_fullscreen_exit =  0x7f0700f4;

      public static int exo_icon_next =  0x7f0700f5;

      public static int exo_icon_pause =  0x7f0700f6;

      public static int exo_icon_play =  0x7f0700f7;

      public static int exo_icon_previous =  0x7f0700f8;

      public static int exo_icon_repeat_all =  0x7f0700f9;

      public static int exo_icon_repeat_off =  0x7f0700fa;

      public static int exo_icon_repeat_one =  0x7f0700fb;

      public static int exo_icon_rewind =  0x7f0700fc;

      public static int exo_icon_shuffle_off =  0x7f0700fd;

      public static int exo_icon_shuffle_on =  0x7f0700fe;

      public static int exo_icon_stop =  0x7f0700ff;

      public static int exo_icon_vr =  0x7f070100;

      public static int exo_notification_fastforward =  0x7f070101;

      public static int exo_notification_next =  0x7f070102;

      public static int exo_notification_pause =  0x7f070103;

      public static int exo_notification_play =  0x7f070104;

      public static int exo_notification_previous =  0x7f070105;

      public static int exo_notification_rewind =  0x7f070106;

      public static int exo_notification_small_icon =  0x7f070107;

      public static int exo_notification_stop =  0x7f070108;

      public static int exo_rounded_rectangle =  0x7f070109;

      /**
       * The exo_controls_, exo_icon_ and exo_styled_controls_ families repeat many suffixes but always
       * carry distinct ids. For play, the three are 0x7f0700d6, 0x7f0700f7 and 0x7f070113, so moving
       * code from one family to another means changing every field reference.
       */
      public static int exo_styled_controls_audiotrack =  0x7f07010a;

      public static int exo_styled_controls_check =  0x7f07010b;

      public static int exo_styled_controls_fastforward =  0x7f07010c;

      public static int exo_styled_controls_fullscreen_enter =  0x7f07010d;

      public static int exo_styled_controls_fullscreen_exit =  0x7f07010e;

      public static int exo_styled_controls_next =  0x7f07010f;

      public static int exo_styled_controls_overflow_hide =  0x7f070110;

      public static int exo_styled_controls_overflow_show =  0x7f070111;

      public static int exo_styled_controls_pause =  0x7f070112;

      public static int exo_styled_controls_play =  0x7f070113;

      public static int exo_styled_controls_previous =  0x7f070114;

      public static int exo_styled_controls_repeat_all =  0x7f070115;

      public static int exo_styled_controls_repeat_off =  0x7f070116;

      public static int exo_styled_controls_repeat_one =  0x7f070117;

      public static int exo_styled_controls_rewind =  0x7f070118;

      public static int exo_styled_controls_settings =  0x7f070119;

      public static int exo_styled_controls_shuffle_off =  0x7f07011a;

      public static int exo_styled_controls_shuffle_on =  0x7f07011b;

      public static int exo_styled_controls_speed =  0x7f07011c;

      public static int exo_styled_controls_subtitle_off =  0x7f07011d;

      public static int exo_styled_controls_subtitle_on =  0x7f07011e;

      public static int exo_styled_controls_vr =  0x7f07011f;

      /**
       * focus_border_main, at 0x7f070120, follows the last exo_ id at 0x7f07011f directly, so sorted
       * names and rising ids continue across the change of prefix.
       */
      public static int focus_border_main =  0x7f070120;

      public static int fullscreen_button_bg_blue =  0x7f070121;

      public static int fullscreen_button_bg_gray =  0x7f070122;

      public static int fullscreen_button_bg_red =  0x7f070123;

      public static int fullscreen_button_bg_theme =  0x7f070124;

      /**
       * The _0 and _1 suffixes land on 0x7f070125 and 0x7f070126, but the next field jumps to
       * 0x7f070131. Any index past 1 added to the _0 id would reach an entry with no field in this
       * class.
       */
      public static int function_video_indicator_0 =  0x7f070125;

      public static int function_video_indicator_1 =  0x7f070126;

      /**
       * Each ic_call_ field has a _low partner on the very next id, for example answer at 0x7f070131
       * and answer_low at 0x7f070132. All six run without a gap up to decline_low at 0x7f070136.
       */
      public static int ic_call_answer =  0x7f070131;

      public static int ic_call_answer_low =  0x7f070132;

      public static int ic_call_answer_video =  0x7f070133;

      public static int ic_call_answer_video_low =  0x7f070134;

      public static int ic_call_decline =  0x7f070135;

      public static int ic_call_decline_low =  0x7f070136;

      public static int ic_casting_hint =  0x7f070137;

      public static int ic_clock_black_24dp =  0x7f070138;

      public static int ic_close_normal =  0x7f070139;

      public static int ic_keyboard_black_24dp =  0x7f070140;

      public static int ic_mtrl_checked_circle =  0x7f070144;

      public static int ic_mtrl_chip_checked_black =  0x7f070145;

      public static int ic_mtrl_chip_checked_circle =  0x7f070146;

      public static int ic_mtrl_chip_close_circle =  0x7f070147;

      public static int ic_notice_close =  0x7f070148;

      public static int ic_return =  0x7f070149;

      public static int icon_accept_normal =  0x7f070154;

      public static int icon_accept_press =  0x7f070155;

      public static int icon_back_normal =  0x7f070160;

      /**
       * icon_byod_functioning, _normal and _press take 0x7f070161 to 0x7f070163. The spelling
       * "functioning" sorts before "functioninig", which is why the field named functioninig_normal
       * comes after them at 0x7f070164.
       */
      public static int icon_byod_functioning =  0x7f070161;

      public static int icon_byod_functioning_normal =  0x7f070162;

      public static int icon_byod_functioning_press =  0x7f070163;

      /**
       * This field and icon_byod_functioning_normal differ by one letter and point to different ids,
       * 0x7f070164 and 0x7f070162. Picking the wrong name compiles cleanly and yields the other
       * drawable.
       */
      public static int icon_byod_functioninig_normal =  0x7f070164;

      public static int icon_cast =  0x7f070165;

      public static int icon_close_normal =  0x7f070166;

      public static int icon_close_with_circle_bg_normal =  0x7f070167;

      public static int icon_close_with_circle_bg_press =  0x7f070168;

      public static int icon_close_with_circle_bg_sel =  0x7f070169;

      public static int icon_connect_tips_error =  0x7f07016b;

      public static int icon_connect_tips_success =  0x7f07016c;

      public static int icon_device_chrome =  0x7f07016f;

      /**
       * The id jumps by 43, from icon_device_chrome at 0x7f07016f to this field at 0x7f07019a, the
       * widest step between neighbouring fields in the class.
       */
      public static int icon_dialog_close =  0x7f07019a;

      public static int icon_disconnect_anim =  0x7f07019b;

      public static int icon_file_upload_failed =  0x7f0701a7;

      public static int icon_file_upload_success =  0x7f0701a8;

      public static int icon_full_screen =  0x7f0701ac;

      public static int icon_full_screen_normal =  0x7f0701ad;

      public static int icon_hide_widget =  0x7f0701b4;

      public static int icon_hide_widget_sel =  0x7f0701b5;

      public static int icon_keyboard =  0x7f0701b6;

      public static int icon_keyboard_normal =  0x7f0701b7;

      public static int icon_keyboard_press =  0x7f0701b8;

      public static int icon_keyboard_unable =  0x7f0701b9;

      public static int icon_logo_small =  0x7f0701bb;

      /**
       * icon_mute_cb, at 0x7f0701d0, is 21 ids above icon_logo_small at 0x7f0701bb, while icon_pause
       * and its press and normal fields follow it with no gap.
       */
      public static int icon_mute_cb =  0x7f0701d0;

      public static int icon_pause =  0x7f0701d1;

      public static int icon_pause_normal =  0x7f0701d2;

      public static int icon_pause_press =  0x7f0701d3;

      public static int icon_pc_mirror_pause =  0x7f0701d4;

      public static int icon_play =  0x7f0701df;

      public static int icon_play_normal =  0x7f0701e0;

      public static int icon_play_press =  0x7f0701e1;

      public static int icon_qr_code =  0x7f0701f7;

      public static int icon_radio_unchecked =  0x7f0701f8;

      public static int icon_rectangle_radio_checked =  0x7f0701f9;

      public static int icon_rectangle_radio_unchecked =  0x7f0701fa;

      public static int icon_reject_normal =  0x7f0701ff;

      public static int icon_reject_press =  0x7f070200;

      /**
       * The screen thumb and thumbnail indicator fields take three consecutive ids, 0x7f07020e to
       * 0x7f070210. That is fourteen above icon_reject_press at 0x7f070200.
       */
      public static int icon_screen_thumb_indicator =  0x7f07020e;

      public static int icon_screen_thumbnail_indicator_normal =  0x7f07020f;

      public static int icon_screen_thumbnail_indicator_press =  0x7f070210;

      public static int icon_show_widget =  0x7f070213;

      public static int icon_show_widget_sel =  0x7f070214;

      public static int icon_split_screen =  0x7f070215;

      public static int icon_split_screen_normal =  0x7f070216;

      public static int icon_switch_off =  0x7f070217;

      public static int icon_switch_on =  0x7f070218;

      public static int icon_switch_thumb =  0x7f070219;

      public static int icon_tips_error =  0x7f07021d;

      public static int icon_tips_success =  0x7f07021e;

      public static int icon_volume =  0x7f070226;

      public static int icon_volume_mute =  0x7f070227;

      public static int icon_volume_mute_normal =  0x7f070228;

      public static int icon_volume_normal =  0x7f070229;

      public static int icon_win_mode =  0x7f070232;

      public static int icon_win_mode_back =  0x7f070233;

      public static int icon_win_mode_back_sel =  0x7f070234;

      public static int icon_win_mode_cb =  0x7f070235;

      public static int icon_win_mode_sel =  0x7f070236;

      public static int iv_thumbnail_default =  0x7f070237;

      /**
       * A further gap of 36 separates iv_thumbnail_default at 0x7f070237 from this field at
       * 0x7f07025b. Between here and material_ic_menu_arrow_up_black_24dp at 0x7f070264 the ids run
       * without a break.
       */
      public static int material_cursor_drawable =  0x7f07025b;

      public static int material_ic_calendar_black_24dp =  0x7f07025c;

      public static int material_ic_clear_black_24dp =  0x7f07025d;

      public static int material_ic_edit_black_24dp =  0x7f07025e;

      public static int material_ic_keyboard_arrow_left_black_24dp =  0x7f07025f;

      public static int material_ic_keyboard_arrow_next_black_24dp =  0x7f070260;

      public static int material_ic_keyboard_arrow_previous_black_24dp =  0x7f070261;

      public static int material_ic_keyboard_arrow_right_black_24dp =  0x7f070262;

      public static int material_ic_menu_arrow_down_black_24dp =  0x7f070263;

      public static int material_ic_menu_arrow_up_black_24dp =  0x7f070264;

      public static int mtrl_dialog_background =  0x7f070265;

      public static int mtrl_dropdown_arrow =  0x7f070266;

      public static int mtrl_ic_arrow_drop_down =  0x7f070267;

      public static int mtrl_ic_arrow_drop_up =  0x7f070268;

      public static int mtrl_ic_cancel =  0x7f070269;

      public static int mtrl_ic_error =  0x7f07026a;

      /**
       * mtrl_popupmenu_background, at 0x7f07026c, skips 0x26b after mtrl_ic_error at 0x7f07026a, and
       * the next field skips 0x26d.
       */
      public static int mtrl_popupmenu_background =  0x7f07026c;

      public static int mtrl_tabs_default_indicator =  0x7f07026e;

      public static int navigation_empty_icon =  0x7f07026f;

      public static int notification_action_background =  0x7f070270;

      public static int notification_bg =  0x7f070271;

      public static int notification_bg_low =  0x7f070272;

      public static int notification_bg_low_normal =  0x7f070273;

      public static int notification_bg_low_pressed =  0x7f070274;

      public static int notification_bg_normal =  0x7f070275;

      public static int notification_bg_normal_pressed =  0x7f070276;

      public static int notification_icon_background =  0x7f070277;

      public static int notification_template_icon_bg =  0x7f070279;

      public static int notification_template_icon_low_bg =  0x7f07027a;

      public static int notification_tile_bg =  0x7f07027b;

      public static int notify_panel_notification_icon_bg =  0x7f07027c;

      public static int pin_code_bg =  0x7f070280;

      public static int pin_code_small_bg =  0x7f070281;

      public static int pin_view_background =  0x7f070283;

      public static int pv_invisible_image =  0x7f070288;

      /**
       * The res_ fields start at 0x7f07028a. Up to res_line_vertical at 0x7f0702a1 they run on
       * consecutive ids, so the 24 fields there map onto 24 entries.
       */
      public static int res_bg_common_button_dark =  0x7f07028a;

      public static int res_bg_common_button_grey =  0x7f07028b;

      public static int res_bg_common_button_red =  0x7f07028c;

      public static int res_bg_common_button_theme =  0x7f07028d;

      public static int res_bg_common_button_theme_line =  0x7f07028e;

      public static int res_bg_common_button_theme_line_gray =  0x7f07028f;

      public static int res_bg_common_button_theme_line_red =  0x7f070290;

      public static int res_bg_fullscreen_button_theme_line =  0x7f070291;

      public static int res_bg_function_button =  0x7f070292;

      public static int res_bg_main_white =  0x7f070293;

      public static int res_bg_mirror_paused =  0x7f070294;

      public static int res_bg_pin_setting_left =  0x7f070295;

      public static int res_bg_pin_setting_right =  0x7f070296;

      public static int res_bg_pin_setting_top =  0x7f070297;

      public static int res_bg_progress =  0x7f070298;

      public static int res_bg_progress_primary =  0x7f070299;

      public static int res_btn_white_bottom =  0x7f07029a;

      public static int res_btn_white_bottom_left =  0x7f07029b;

      public static int res_btn_white_bottom_right =  0x7f07029c;

      public static int res_common_bg_white_selector =  0x7f07029d;

      public static int res_icon_circle_loading =  0x7f07029e;

      public static int res_icon_flower_loading =  0x7f07029f;

      public static int res_icon_hint =  0x7f0702a0;

      public static int res_line_vertical =  0x7f0702a1;

      /**
       * The res_mark_pen_ colours step by two ids each, from 0x7f0702a2 for black to 0x7f0702b0 for
       * yellow. The odd ids between them have no field here, so stepping by one from a colour never
       * reaches another colour.
       */
      public static int res_mark_pen_black =  0x7f0702a2;

      public static int res_mark_pen_blue =  0x7f0702a4;

      public static int res_mark_pen_cyan =  0x7f0702a6;

      public static int res_mark_pen_green =  0x7f0702a8;

      public static int res_mark_pen_orange =  0x7f0702aa;

      public static int res_mark_pen_purple =  0x7f0702ac;

      public static int res_mark_pen_red =  0x7f0702ae;

      public static int res_mark_pen_yellow =  0x7f0702b0;

      /**
       * The three res_purple_frame_ fields go left, middle and right on 0x7f0702b2 to 0x7f0702b4. That
       * order comes from the names sorting alphabetically, not from their positions.
       */
      public static int res_purple_frame_left =  0x7f0702b2;

      public static int res_purple_frame_middle =  0x7f0702b3;

      public static int res_purple_frame_right =  0x7f0702b4;

      public static int settings_item_bg =  0x7f0702b6;

      public static int settings_item_bg_focus =  0x7f0702b7;

      public static int settings_item_bg_sel =  0x7f0702b8;

      /**
       * switch_thumb, at 0x7f0702b9, is followed by switch_track_off at 0x7f0702bb; entry 0x2ba has no
       * field in this class.
       */
      public static int switch_thumb =  0x7f0702b9;

      public static int switch_track_off =  0x7f0702bb;

      public static int switch_track_on =  0x7f0702bc;

      public static int switch_track_selector =  0x7f0702bd;

      public static int test_custom_background =  0x7f0702be;

      public static int test_level_drawable =  0x7f0702bf;

      public static int tool_status_bg =  0x7f0702c0;

      public static int tooltip_frame_dark =  0x7f0702c1;

      public static int tooltip_frame_light =  0x7f0702c2;

      public static int ui_fullscreen_bg_back =  0x7f0702c8;

      /**
       * This last field holds 0x7f0702c9, which is entry 713 and the highest id here. With the first
       * field at entry 6, the class covers entries 6 to 713 with 391 fields, and the gaps account for
       * the rest of that range.
       */
      public static int ui_fullscreen_ic_loading =  0x7f0702c9;

      /**
       * Nothing outside the class can call this constructor, and the class body never calls it, so
       * fields are only ever reached through the class name.
       */
      private drawable() {}
    }

    /*
     * Maps one font name to its resource id in the 0x7f08 range.
     */
    public static final class font {

      public static int roboto_medium_numbers =  0x7f080000;

      private font() {}
    }

    public static final class id {
        public static int network_prompt_txt = 0x7f0a0310;
        public static int play_media_renderView = 0x7f0a0342;
        public static int play_media_surface_framely = 0x7f0a0343;
        public static int surface_view_content_height = 0x7f0a03e4;
        public static int surface_view_content_width = 0x7f0a03e5;
    }

    public static final class string {
        public static int chromecast_reject_content = 0x7f12005f;
        public static int chromecast_reject_title = 0x7f120060;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_confirm = 0x7f12006c;
        public static int common_string_notice = 0x7f12006e;
        public static int common_string_ok = 0x7f12006f;
        public static int content_switch_band = 0x7f120087;
        public static int content_switch_band_no_os_setting = 0x7f120088;
        public static int dongle = 0x7f1200a9;
        public static int dongle_ap_not_open = 0x7f1200aa;
        public static int dongle_config_fail = 0x7f1200ab;
        public static int dongle_config_fail_title = 0x7f1200ac;
        public static int dongle_config_ok = 0x7f1200ad;
        public static int dongle_config_succeed_title = 0x7f1200ae;
        public static int dongle_config_waiting = 0x7f1200af;
        public static int dongle_device_connect = 0x7f1200b1;
        public static int dongle_update_fail = 0x7f1200b3;
        public static int dongle_update_fail_title = 0x7f1200b4;
        public static int dongle_update_ok = 0x7f1200b5;
        public static int dongle_update_progress = 0x7f1200b6;
        public static int firmware_app_key = 0x7f1200f8;
        public static int fun_byod_device_occupied_content = 0x7f1200fb;
        public static int fun_byod_device_occupied_title = 0x7f1200fc;
        public static int network_dashboard_title = 0x7f12018b;
        public static int qr_code_url = 0x7f12019e;
        public static int sender_package = 0x7f1201c8;
        public static int settings_open_wifi_dialog_goto = 0x7f12021c;
        public static int string_auto_accept_dongle_cast_tips_content = 0x7f12022e;
        public static int string_auto_accept_dongle_cast_tips_title = 0x7f12022f;
        public static int string_dongle_pair_ap_not_open_title = 0x7f12024b;
        public static int string_dongle_pair_failure_content_for_ap_not_exist = 0x7f12024c;
        public static int string_dongle_pair_failure_content_for_ap_not_open = 0x7f12024d;
        public static int string_dongle_pair_failure_title = 0x7f12024e;
        public static int tether_settings_title_all = 0x7f1202b8;
        public static int title_switch_band = 0x7f1202bb;
        public static int wifi_hotspot_maximize_compatibility = 0x7f120300;
    }
}
