package com.renvivex.obvara.server.module.byod;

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
     * Keeps a flat table of drawable resource ids, one public static int per name, which other code
     * passes wherever the platform takes an int resource id. No method computes anything: each field
     * gets its literal when the class is initialized and is only read afterwards, so callers may read
     * the fields in any order. All values share the upper half 0x7f08, and the lower half rises as the
     * names go down in alphabetical order, so the list is sorted both by name and by id.
     */
    /**
     * Being final with only a private constructor, the class can neither be subclassed nor
     * instantiated from outside. Every use is a static read such as R.drawable.bg_toast, which
     * triggers class initialization on first access and returns the literal assigned here.
     */
    public static final class drawable {
      /**
       * The lowest id in the table ends in 0x0006, not 0x0000, so the low half is not a position
       * index: this field is the first of 390 but carries 6. Any code that maps an id to an array slot
       * must subtract 0x7f080006 and still cope with the holes further down.
       */
      public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

      /**
       * The fields are static but not final, so they are not compile-time constants: javac does not
       * copy their values into callers, and a case label such as case
       * R.drawable.abc_action_bar_item_background_material: inside a switch will not compile. Compare
       * ids with if/else or a map keyed by these values instead. Any code with access can also assign
       * a new value, which every later reader then sees.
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
       * Ids skip here: this field holds 0x7f080054 and the next holds 0x7f080056, so 0x7f080055
       * belongs to no name in this table. Code that walks from one id to the next by adding 1 would
       * land on a value with no field.
       */
      public static int abc_vector_test = 0x7f080054;

      public static int avd_hide_password = 0x7f080056;

      public static int avd_show_password = 0x7f080057;

      /**
       * The eight bg_button_ fields from here down take eight consecutive ids, 0x7f080059 through
       * 0x7f080060, since 0x60 minus 0x59 is 7. That run is unbroken only under the present numbering,
       * so treat each id as opaque rather than deriving one from another.
       */
      public static int bg_button_red = 0x7f080059;

      public static int bg_button_red_disable = 0x7f08005a;

      public static int bg_button_red_press = 0x7f08005b;

      public static int bg_button_red_select = 0x7f08005c;

      public static int bg_button_theme = 0x7f08005d;

      public static int bg_button_theme_disable = 0x7f08005e;

      public static int bg_button_theme_press = 0x7f08005f;

      public static int bg_button_theme_select = 0x7f080060;

      /**
       * The four bg_common_ fields run from 0x7f080061 to 0x7f080064 and continue the unbroken run
       * begun at bg_button_red.
       */
      public static int bg_common_dialog = 0x7f080061;

      public static int bg_common_floating = 0x7f080062;

      public static int bg_common_focus = 0x7f080063;

      public static int bg_common_screen_focus = 0x7f080064;

      /**
       * Two values, 0x7f080065 and 0x7f080066, are skipped between the previous field and this one. A
       * reverse lookup from id to name must therefore tolerate misses rather than assume every id in
       * range has a field.
       */
      public static int bg_connect_tips = 0x7f080067;

      public static int bg_control_button = 0x7f080068;

      public static int bg_device_list_bottom = 0x7f080069;

      public static int bg_device_list_top = 0x7f08006a;

      public static int bg_device_list_triangle_up = 0x7f08006b;

      public static int bg_edittext_cursor = 0x7f08006e;

      /**
       * A hole can be a single value: bg_edittext_cursor holds 0x7f08006e and this field holds
       * 0x7f080070, leaving 0x7f08006f without a name.
       */
      public static int bg_empty = 0x7f080070;

      public static int bg_hint_flash_indicator = 0x7f080073;

      /**
       * A wide early hole: the previous field ends at 0x7f080073 and this one starts at 0x7f080092, so
       * 0x92 - 0x73 - 1 = 0x1e, that is 30 ids, have no field in this table.
       */
      public static int bg_seek_bar = 0x7f080092;

      public static int bg_select_file_layout_normal = 0x7f080093;

      public static int bg_select_file_layout_press = 0x7f080094;

      public static int bg_select_file_layout_sel = 0x7f080095;

      public static int bg_toast = 0x7f08009d;

      public static int bg_video_bottom_bar = 0x7f0800a3;

      public static int bg_white_circle = 0x7f0800a4;

      public static int bg_white_circle_window = 0x7f0800a5;

      /**
       * Six ids, 0x7f0800a6 through 0x7f0800ab, separate this field from bg_white_circle_window above
       * it. Adjacency in the list does not mean adjacency in value.
       */
      public static int btn_accept = 0x7f0800ac;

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

      public static int btn_reject = 0x7f0800b8;

      /**
       * Two ids, 0x7f0800b9 and 0x7f0800ba, fall between btn_reject and this field.
       */
      public static int buttonblue_disable = 0x7f0800bb;

      public static int buttonblue_normal = 0x7f0800bc;

      public static int buttonblue_press = 0x7f0800bd;

      public static int buttonblue_select = 0x7f0800be;

      public static int buttonred_disable = 0x7f0800bf;

      public static int buttonred_normal = 0x7f0800c0;

      public static int buttonred_press = 0x7f0800c1;

      public static int buttonred_select = 0x7f0800c2;

      public static int circle_purple = 0x7f0800c3;

      public static int common_float_bg = 0x7f0800c4;

      public static int common_item_bg = 0x7f0800c5;

      public static int common_item_bg_focus = 0x7f0800c6;

      public static int common_item_bg_selector = 0x7f0800c7;

      /**
       * 0x7f0800c8 is skipped between common_item_bg_selector and this field.
       */
      public static int design_fab_background = 0x7f0800c9;

      public static int design_ic_visibility = 0x7f0800ca;

      public static int design_ic_visibility_off = 0x7f0800cb;

      public static int design_password_eye = 0x7f0800cc;

      public static int design_snackbar_background = 0x7f0800cd;

      /**
       * From here to exo_styled_controls_vr, the exo_ fields form one unbroken run. The 79 fields span
       * 0x7f0800d1 to 0x7f08011f, and 0x11f - 0xd1 + 1 = 79, so within this block each id is exactly
       * one more than the field above.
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
       * This value, 0x7f080120, follows the last exo_ id directly. The unbroken run carries on through
       * function_video_indicator_1 at 0x7f080126 before the next hole.
       */
      public static int focus_border_main = 0x7f080120;

      public static int fullscreen_button_bg_blue = 0x7f080121;

      public static int fullscreen_button_bg_gray = 0x7f080122;

      public static int fullscreen_button_bg_red = 0x7f080123;

      public static int fullscreen_button_bg_theme = 0x7f080124;

      public static int function_video_indicator_0 = 0x7f080125;

      public static int function_video_indicator_1 = 0x7f080126;

      /**
       * After 0x7f080126 the ids jump to 0x7f080131 here, skipping 0x131 - 0x126 - 1 = 10 values.
       */
      public static int ic_call_answer = 0x7f080131;

      public static int ic_call_answer_low = 0x7f080132;

      public static int ic_call_answer_video = 0x7f080133;

      public static int ic_call_answer_video_low = 0x7f080134;

      public static int ic_call_decline = 0x7f080135;

      public static int ic_call_decline_low = 0x7f080136;

      public static int ic_casting_hint = 0x7f080137;

      public static int ic_clock_black_24dp = 0x7f080138;

      public static int ic_close_normal = 0x7f080139;

      /**
       * Six ids, 0x7f08013a to 0x7f08013f, lie between ic_close_normal and this field.
       */
      public static int ic_keyboard_black_24dp = 0x7f080140;

      public static int ic_mtrl_checked_circle = 0x7f080144;

      public static int ic_mtrl_chip_checked_black = 0x7f080145;

      public static int ic_mtrl_chip_checked_circle = 0x7f080146;

      public static int ic_mtrl_chip_close_circle = 0x7f080147;

      public static int ic_notice_close = 0x7f080148;

      public static int ic_return = 0x7f080149;

      /**
       * Two holes of ten ids each bracket this pair of fields. The first covers 0x7f08014a to
       * 0x7f080153, before this field. The second covers 0x7f080156 to 0x7f08015f, before
       * icon_back_normal.
       */
      public static int icon_accept_normal = 0x7f080154;

      public static int icon_accept_press = 0x7f080155;

      public static int icon_back_normal = 0x7f080160;

      public static int icon_byod_functioning = 0x7f080161;

      public static int icon_byod_functioning_normal = 0x7f080162;

      public static int icon_byod_functioning_press = 0x7f080163;

      /**
       * This name and icon_byod_functioning_normal above are spelled differently and hold different
       * ids, 0x7f080164 and 0x7f080162, so they are two separate entries. Code must use the exact
       * spelling it needs, and changing one field leaves the other untouched. In the eleventh letter
       * of the last word, 'g' sorts before 'i'. That is why this field comes after
       * icon_byod_functioning_press rather than beside its look-alike.
       */
      public static int icon_byod_functioninig_normal = 0x7f080164;

      public static int icon_cast = 0x7f080165;

      public static int icon_close_normal = 0x7f080166;

      public static int icon_close_with_circle_bg_normal = 0x7f080167;

      public static int icon_close_with_circle_bg_press = 0x7f080168;

      public static int icon_close_with_circle_bg_sel = 0x7f080169;

      public static int icon_connect_tips_error = 0x7f08016b;

      public static int icon_connect_tips_success = 0x7f08016c;

      public static int icon_device_chrome = 0x7f08016f;

      /**
       * This is the largest hole in the table. icon_device_chrome holds 0x7f08016f and this field
       * holds 0x7f08019a, so 0x19a - 0x16f - 1 = 42 ids have no name here.
       */
      public static int icon_dialog_close = 0x7f08019a;

      public static int icon_disconnect_anim = 0x7f08019b;

      public static int icon_file_upload_failed = 0x7f0801a7;

      public static int icon_file_upload_success = 0x7f0801a8;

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
       * Between icon_logo_small at 0x7f0801bb and this field at 0x7f0801d0, 0x1d0 - 0x1bb - 1 = 20 ids
       * are skipped.
       */
      public static int icon_mute_cb = 0x7f0801d0;

      public static int icon_pause = 0x7f0801d1;

      public static int icon_pause_normal = 0x7f0801d2;

      public static int icon_pause_press = 0x7f0801d3;

      public static int icon_pc_mirror_pause = 0x7f0801d4;

      public static int icon_play = 0x7f0801df;

      public static int icon_play_normal = 0x7f0801e0;

      public static int icon_play_press = 0x7f0801e1;

      /**
       * Twenty-one ids, 0x7f0801e2 through 0x7f0801f6, are skipped between icon_play_press and this
       * field.
       */
      public static int icon_qr_code = 0x7f0801f7;

      public static int icon_radio_unchecked = 0x7f0801f8;

      public static int icon_rectangle_radio_checked = 0x7f0801f9;

      public static int icon_rectangle_radio_unchecked = 0x7f0801fa;

      public static int icon_reject_normal = 0x7f0801ff;

      public static int icon_reject_press = 0x7f080200;

      public static int icon_screen_thumb_indicator = 0x7f08020e;

      public static int icon_screen_thumbnail_indicator_normal = 0x7f08020f;

      public static int icon_screen_thumbnail_indicator_press = 0x7f080210;

      public static int icon_show_widget = 0x7f080213;

      public static int icon_show_widget_sel = 0x7f080214;

      public static int icon_split_screen = 0x7f080215;

      public static int icon_split_screen_normal = 0x7f080216;

      public static int icon_switch_off = 0x7f080217;

      public static int icon_switch_on = 0x7f080218;

      public static int icon_switch_thumb = 0x7f080219;

      public static int icon_tips_error = 0x7f08021d;

      public static int icon_tips_success = 0x7f08021e;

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
       * Thirty-five ids, 0x7f080238 to 0x7f08025a, separate iv_thumbnail_default from this field.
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
       * Single-value holes sit on both sides of this field: 0x7f08026b before it and 0x7f08026d after
       * it.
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

      public static int notification_template_icon_bg = 0x7f080279;

      public static int notification_template_icon_low_bg = 0x7f08027a;

      public static int notification_tile_bg = 0x7f08027b;

      public static int notify_panel_notification_icon_bg = 0x7f08027c;

      public static int pin_code_bg = 0x7f080280;

      public static int pin_code_small_bg = 0x7f080281;

      public static int pin_view_background = 0x7f080283;

      public static int pv_invisible_image = 0x7f080288;

      public static int res_bg_common_button_dark = 0x7f08028a;

      public static int res_bg_common_button_grey = 0x7f08028b;

      public static int res_bg_common_button_red = 0x7f08028c;

      public static int res_bg_common_button_theme = 0x7f08028d;

      public static int res_bg_common_button_theme_line = 0x7f08028e;

      public static int res_bg_common_button_theme_line_gray = 0x7f08028f;

      public static int res_bg_common_button_theme_line_red = 0x7f080290;

      public static int res_bg_fullscreen_button_theme_line = 0x7f080291;

      public static int res_bg_function_button = 0x7f080292;

      public static int res_bg_main_white = 0x7f080293;

      public static int res_bg_mirror_paused = 0x7f080294;

      public static int res_bg_pin_setting_left = 0x7f080295;

      public static int res_bg_pin_setting_right = 0x7f080296;

      public static int res_bg_pin_setting_top = 0x7f080297;

      public static int res_bg_progress = 0x7f080298;

      public static int res_bg_progress_primary = 0x7f080299;

      public static int res_btn_white_bottom = 0x7f08029a;

      public static int res_btn_white_bottom_left = 0x7f08029b;

      public static int res_btn_white_bottom_right = 0x7f08029c;

      public static int res_common_bg_white_selector = 0x7f08029d;

      public static int res_icon_circle_loading = 0x7f08029e;

      public static int res_icon_flower_loading = 0x7f08029f;

      public static int res_icon_hint = 0x7f0802a0;

      public static int res_line_vertical = 0x7f0802a1;

      /**
       * The res_mark_pen_ fields step by two, 0x7f0802a2, 0x7f0802a4 and so on to 0x7f0802b0 for
       * res_mark_pen_yellow. Eight names thus cover a span of 15 ids, and the odd values between them
       * belong to no field here. Select them by name, not by adding 2.
       */
      public static int res_mark_pen_black = 0x7f0802a2;

      public static int res_mark_pen_blue = 0x7f0802a4;

      public static int res_mark_pen_cyan = 0x7f0802a6;

      public static int res_mark_pen_green = 0x7f0802a8;

      public static int res_mark_pen_orange = 0x7f0802aa;

      public static int res_mark_pen_purple = 0x7f0802ac;

      public static int res_mark_pen_red = 0x7f0802ae;

      public static int res_mark_pen_yellow = 0x7f0802b0;

      /**
       * The step-by-two pattern ends one value after yellow. This field takes 0x7f0802b2, and the
       * middle and right fields follow at 0x7f0802b3 and 0x7f0802b4.
       */
      public static int res_purple_frame_left = 0x7f0802b2;

      public static int res_purple_frame_middle = 0x7f0802b3;

      public static int res_purple_frame_right = 0x7f0802b4;

      public static int settings_item_bg = 0x7f0802b6;

      public static int settings_item_bg_focus = 0x7f0802b7;

      public static int settings_item_bg_sel = 0x7f0802b8;

      public static int switch_thumb = 0x7f0802b9;

      /**
       * Here 0x7f0802ba is skipped after switch_thumb. switch_track_on and switch_track_selector then
       * follow at 0x7f0802bc and 0x7f0802bd.
       */
      public static int switch_track_off = 0x7f0802bb;

      public static int switch_track_on = 0x7f0802bc;

      public static int switch_track_selector = 0x7f0802bd;

      public static int test_custom_background = 0x7f0802be;

      public static int test_level_drawable = 0x7f0802bf;

      public static int tool_status_bg = 0x7f0802c0;

      public static int tooltip_frame_dark = 0x7f0802c1;

      public static int tooltip_frame_light = 0x7f0802c2;

      /**
       * Five ids, 0x7f0802c3 through 0x7f0802c7, are skipped after tooltip_frame_light.
       */
      public static int ui_fullscreen_bg_back = 0x7f0802c8;

      /**
       * This is the highest id in the table, 0x7f0802c9. Values rise strictly from 0x7f080006 to here,
       * so no two of the 390 names share an id, and only 390 of the 708 ids in that span carry a name.
       * A reverse map from id to name built from these fields therefore has no collisions but many
       * misses.
       */
      public static int ui_fullscreen_ic_loading = 0x7f0802c9;

      /**
       * This is the class's only constructor, so outside code cannot create an instance, and nothing
       * here creates one either. The class stays a holder of static fields only.
       */
      private drawable() {}
    }

    /*
     * Holds one font resource id, 0x7f090000, read as roboto_medium_numbers.
     */
    public static final class font {
      public static int roboto_medium_numbers = 0x7f090000;

      private font() {}
    }

    /**
     * Constant holder for integer view identifiers, one public static int per name. The class is final
     * and its only constructor is private, so it is never instantiated or subclassed; callers read the
     * fields directly. Every value shares the upper half 0x7f0b, so two fields can only be told apart
     * by the lower 16 bits.
     */
    public static final class id {
      /**
       * None of these fields is final. Java therefore does not treat them as compile-time constants:
       * callers read the current value at run time rather than a copy inlined when they were compiled.
       * They also cannot be used as case labels in a switch statement, so comparisons against them
       * must use if/else chains. Because the fields are public and mutable, any code can reassign one,
       * and every later reader sees the new value.
       */
      public static int BOTTOM_END = 0x7f0b0001;

      /**
       * Values rise with field order but are not contiguous. BOTTOM_START is 0x7f0b0002 and the next
       * field, NO_DEBUG, is 0x7f0b000b, leaving seven unused values between them. Never derive one id
       * from another by adding an offset, and never treat a numeric range as covering a known set of
       * fields.
       */
      public static int BOTTOM_START = 0x7f0b0002;

      /**
       * The upper-case names come first because the fields are sorted by character code, which puts
       * upper case ahead of lower case. Their ids are the lowest in the class only because of that
       * ordering, and the low numbers carry no meaning.
       */
      public static int NO_DEBUG = 0x7f0b000b;

      public static int SHOW_ALL = 0x7f0b000d;

      public static int SHOW_PATH = 0x7f0b000e;

      public static int SHOW_PROGRESS = 0x7f0b000f;

      public static int TOP_END = 0x7f0b0012;

      public static int TOP_START = 0x7f0b0013;

      public static int accelerate = 0x7f0b0019;

      public static int accessibility_action_clickable_span = 0x7f0b001a;

      public static int accessibility_custom_action_0 = 0x7f0b001b;

      /**
       * The numbered custom-action fields are sorted as strings, not as numbers, so _10 through _19
       * sit between _1 and _2. For example, _1 is 0x7f0b001c, _10 is 0x7f0b001d and _2 is 0x7f0b0027.
       * The id for action N is therefore not the id of _0 plus N; look each one up by its field name.
       */
      public static int accessibility_custom_action_1 = 0x7f0b001c;

      public static int accessibility_custom_action_10 = 0x7f0b001d;

      public static int accessibility_custom_action_11 = 0x7f0b001e;

      public static int accessibility_custom_action_12 = 0x7f0b001f;

      public static int accessibility_custom_action_13 = 0x7f0b0020;

      public static int accessibility_custom_action_14 = 0x7f0b0021;

      public static int accessibility_custom_action_15 = 0x7f0b0022;

      public static int accessibility_custom_action_16 = 0x7f0b0023;

      public static int accessibility_custom_action_17 = 0x7f0b0024;

      public static int accessibility_custom_action_18 = 0x7f0b0025;

      public static int accessibility_custom_action_19 = 0x7f0b0026;

      public static int accessibility_custom_action_2 = 0x7f0b0027;

      public static int accessibility_custom_action_20 = 0x7f0b0028;

      public static int accessibility_custom_action_21 = 0x7f0b0029;

      public static int accessibility_custom_action_22 = 0x7f0b002a;

      public static int accessibility_custom_action_23 = 0x7f0b002b;

      public static int accessibility_custom_action_24 = 0x7f0b002c;

      public static int accessibility_custom_action_25 = 0x7f0b002d;

      public static int accessibility_custom_action_26 = 0x7f0b002e;

      public static int accessibility_custom_action_27 = 0x7f0b002f;

      public static int accessibility_custom_action_28 = 0x7f0b0030;

      public static int accessibility_custom_action_29 = 0x7f0b0031;

      public static int accessibility_custom_action_3 = 0x7f0b0032;

      public static int accessibility_custom_action_30 = 0x7f0b0033;

      public static int accessibility_custom_action_31 = 0x7f0b0034;

      public static int accessibility_custom_action_4 = 0x7f0b0035;

      public static int accessibility_custom_action_5 = 0x7f0b0036;

      public static int accessibility_custom_action_6 = 0x7f0b0037;

      public static int accessibility_custom_action_7 = 0x7f0b0038;

      public static int accessibility_custom_action_8 = 0x7f0b0039;

      public static int accessibility_custom_action_9 = 0x7f0b003a;

      public static int action0 = 0x7f0b003b;

      public static int action_bar = 0x7f0b003f;

      public static int action_bar_activity_content = 0x7f0b0040;

      public static int action_bar_container = 0x7f0b0041;

      public static int action_bar_root = 0x7f0b0042;

      public static int action_bar_spinner = 0x7f0b0043;

      public static int action_bar_subtitle = 0x7f0b0044;

      public static int action_bar_title = 0x7f0b0045;

      public static int action_container = 0x7f0b0046;

      public static int action_context_bar = 0x7f0b0047;

      public static int action_divider = 0x7f0b0048;

      public static int action_image = 0x7f0b0049;

      public static int action_menu_divider = 0x7f0b004a;

      public static int action_menu_presenter = 0x7f0b004b;

      public static int action_mode_bar = 0x7f0b004c;

      public static int action_mode_bar_stub = 0x7f0b004d;

      public static int action_mode_close_button = 0x7f0b004e;

      public static int action_text = 0x7f0b004f;

      public static int actions = 0x7f0b0050;

      public static int activity_chooser_view_content = 0x7f0b0051;

      public static int add = 0x7f0b0053;

      public static int alertTitle = 0x7f0b005e;

      public static int aligned = 0x7f0b005f;

      public static int always = 0x7f0b0064;

      public static int animateToEnd = 0x7f0b0068;

      public static int animateToStart = 0x7f0b0069;

      public static int asConfigured = 0x7f0b006d;

      public static int async = 0x7f0b006e;

      public static int auto = 0x7f0b006f;

      public static int autoComplete = 0x7f0b0070;

      public static int autoCompleteToEnd = 0x7f0b0071;

      public static int autoCompleteToStart = 0x7f0b0072;

      public static int automatic = 0x7f0b0074;

      public static int barrier = 0x7f0b0075;

      public static int baseline = 0x7f0b0076;

      public static int beginning = 0x7f0b0078;

      public static int blocking = 0x7f0b007a;

      public static int bottom = 0x7f0b007b;

      public static int bounce = 0x7f0b007e;

      public static int buttonPanel = 0x7f0b0085;

      public static int cancel_action = 0x7f0b008b;

      public static int cancel_button = 0x7f0b008c;

      public static int center = 0x7f0b0090;

      public static int chain = 0x7f0b0095;

      public static int checkbox = 0x7f0b0098;

      public static int checked = 0x7f0b0099;

      public static int chip = 0x7f0b009a;

      /**
       * chip, chip1, chip2 and chip3 are four separate ids, 0x7f0b009a through 0x7f0b009d. Looking up
       * one name never matches a view tagged with another.
       */
      public static int chip1 = 0x7f0b009b;

      public static int chip2 = 0x7f0b009c;

      public static int chip3 = 0x7f0b009d;

      public static int chip_group = 0x7f0b009e;

      public static int chronometer = 0x7f0b00a0;

      public static int circle_center = 0x7f0b00a1;

      public static int clear_text = 0x7f0b00a3;

      public static int clockwise = 0x7f0b00a6;

      public static int close_imageView = 0x7f0b00a7;

      public static int collapseActionView = 0x7f0b00ab;

      public static int confirm_button = 0x7f0b00ad;

      public static int container = 0x7f0b00b0;

      public static int content = 0x7f0b00b1;

      public static int contentPanel = 0x7f0b00b2;

      public static int contiguous = 0x7f0b00b7;

      public static int controller_layout = 0x7f0b00b9;

      public static int coordinator = 0x7f0b00ba;

      public static int cos = 0x7f0b00bb;

      public static int counterclockwise = 0x7f0b00bc;

      public static int current_time_textView = 0x7f0b00be;

      public static int custom = 0x7f0b00bf;

      public static int customPanel = 0x7f0b00c0;

      public static int cut = 0x7f0b00c2;

      public static int date_picker_actions = 0x7f0b00c4;

      public static int decelerate = 0x7f0b00c6;

      public static int decelerateAndComplete = 0x7f0b00c7;

      public static int decor_content_parent = 0x7f0b00c8;

      public static int default_activity_button = 0x7f0b00c9;

      public static int deltaRelative = 0x7f0b00ca;

      public static int design_bottom_sheet = 0x7f0b00cc;

      public static int design_menu_item_action_area = 0x7f0b00cd;

      public static int design_menu_item_action_area_stub = 0x7f0b00ce;

      public static int design_menu_item_text = 0x7f0b00cf;

      public static int design_navigation_view = 0x7f0b00d0;

      public static int device_icon_iv = 0x7f0b00da;

      public static int device_item_root_ly = 0x7f0b00dd;

      /**
       * device_name (0x7f0b00e1) and device_name_tv (0x7f0b00e3) are distinct ids, as are
       * device_icon_iv and device_status_iv. A lookup must use the exact field that the view was
       * given.
       */
      public static int device_name = 0x7f0b00e1;

      public static int device_name_tv = 0x7f0b00e3;

      public static int device_status_iv = 0x7f0b00e8;

      public static int dialog_button = 0x7f0b00ee;

      public static int disableHome = 0x7f0b00f1;

      public static int disjoint = 0x7f0b00f5;

      public static int dragDown = 0x7f0b00fc;

      public static int dragEnd = 0x7f0b00fd;

      public static int dragLeft = 0x7f0b00fe;

      public static int dragRight = 0x7f0b00ff;

      public static int dragStart = 0x7f0b0100;

      public static int dragUp = 0x7f0b0101;

      public static int dropdown_menu = 0x7f0b0103;

      public static int easeIn = 0x7f0b0106;

      public static int easeInOut = 0x7f0b0107;

      public static int easeOut = 0x7f0b0108;

      public static int edit_query = 0x7f0b010a;

      public static int elastic = 0x7f0b010e;

      public static int end = 0x7f0b010f;

      public static int endToStart = 0x7f0b0110;

      public static int end_padder = 0x7f0b0111;

      public static int exo_ad_overlay = 0x7f0b0119;

      public static int exo_artwork = 0x7f0b011a;

      public static int exo_audio_track = 0x7f0b011b;

      public static int exo_basic_controls = 0x7f0b011c;

      public static int exo_bottom_bar = 0x7f0b011d;

      public static int exo_buffering = 0x7f0b011e;

      public static int exo_center_controls = 0x7f0b011f;

      public static int exo_check = 0x7f0b0120;

      public static int exo_content_frame = 0x7f0b0121;

      public static int exo_controller = 0x7f0b0122;

      public static int exo_controller_placeholder = 0x7f0b0123;

      public static int exo_controls_background = 0x7f0b0124;

      public static int exo_duration = 0x7f0b0125;

      public static int exo_error_message = 0x7f0b0126;

      public static int exo_extra_controls = 0x7f0b0127;

      public static int exo_extra_controls_scroll_view = 0x7f0b0128;

      public static int exo_ffwd = 0x7f0b0129;

      public static int exo_ffwd_with_amount = 0x7f0b012a;

      public static int exo_fullscreen = 0x7f0b012b;

      public static int exo_icon = 0x7f0b012c;

      public static int exo_main_text = 0x7f0b012d;

      public static int exo_minimal_controls = 0x7f0b012e;

      public static int exo_minimal_fullscreen = 0x7f0b012f;

      public static int exo_next = 0x7f0b0130;

      public static int exo_overflow_hide = 0x7f0b0131;

      public static int exo_overflow_show = 0x7f0b0132;

      public static int exo_overlay = 0x7f0b0133;

      public static int exo_pause = 0x7f0b0134;

      public static int exo_play = 0x7f0b0135;

      public static int exo_play_pause = 0x7f0b0136;

      public static int exo_playback_speed = 0x7f0b0137;

      public static int exo_position = 0x7f0b0138;

      public static int exo_prev = 0x7f0b0139;

      public static int exo_progress = 0x7f0b013a;

      public static int exo_progress_placeholder = 0x7f0b013b;

      public static int exo_repeat_toggle = 0x7f0b013c;

      public static int exo_rew = 0x7f0b013d;

      public static int exo_rew_with_amount = 0x7f0b013e;

      public static int exo_settings = 0x7f0b013f;

      public static int exo_settings_listview = 0x7f0b0140;

      public static int exo_shuffle = 0x7f0b0141;

      public static int exo_shutter = 0x7f0b0142;

      public static int exo_sub_text = 0x7f0b0143;

      public static int exo_subtitle = 0x7f0b0144;

      public static int exo_subtitles = 0x7f0b0145;

      public static int exo_text = 0x7f0b0146;

      public static int exo_time = 0x7f0b0147;

      public static int exo_track_selection_view = 0x7f0b0148;

      public static int exo_vr = 0x7f0b0149;

      public static int expand_activities_button = 0x7f0b014a;

      public static int expanded_menu = 0x7f0b014b;

      public static int fade = 0x7f0b014c;

      public static int file_name = 0x7f0b014e;

      public static int fill = 0x7f0b014f;

      public static int filled = 0x7f0b0152;

      public static int fit = 0x7f0b0155;

      public static int fixed = 0x7f0b015b;

      public static int fixed_height = 0x7f0b015c;

      public static int fixed_width = 0x7f0b015d;

      public static int flip = 0x7f0b015e;

      public static int floating = 0x7f0b015f;

      public static int floating_window_container = 0x7f0b0160;

      public static int foot_bar = 0x7f0b0161;

      public static int forever = 0x7f0b0162;

      public static int fragment_container_view_tag = 0x7f0b0163;

      public static int full_screen_imageView = 0x7f0b0165;

      public static int ghost_view = 0x7f0b0167;

      public static int ghost_view_holder = 0x7f0b0168;

      public static int glide_custom_view_target_tag = 0x7f0b0169;

      public static int gone = 0x7f0b016a;

      public static int group_divider = 0x7f0b016d;

      public static int guideline = 0x7f0b0178;

      public static int hardware = 0x7f0b0179;

      public static int header_title = 0x7f0b017b;

      public static int home = 0x7f0b017f;

      public static int homeAsUp = 0x7f0b0180;

      public static int honorRequest = 0x7f0b018a;

      public static int icon = 0x7f0b018c;

      public static int icon_group = 0x7f0b0190;

      public static int id_cast_icon = 0x7f0b01af;

      public static int id_casting_ic = 0x7f0b01b0;

      public static int id_close_byod = 0x7f0b01b4;

      public static int id_close_byod_bg = 0x7f0b01b5;

      public static int id_codec_name_title = 0x7f0b01b7;

      public static int id_codec_name_value = 0x7f0b01b8;

      public static int id_controller_container = 0x7f0b01bd;

      public static int id_decoder_delay_title = 0x7f0b01c2;

      public static int id_decoder_delay_value = 0x7f0b01c3;

      public static int id_decoder_fps_title = 0x7f0b01c4;

      public static int id_decoder_fps_value = 0x7f0b01c5;

      public static int id_device_list_select_over_tv = 0x7f0b01c6;

      public static int id_devices_list_rv = 0x7f0b01c7;

      public static int id_dialog_cancel = 0x7f0b01c8;

      public static int id_dialog_close = 0x7f0b01c9;

      public static int id_dialog_content = 0x7f0b01ca;

      public static int id_dialog_divider = 0x7f0b01cb;

      public static int id_dialog_message = 0x7f0b01cc;

      public static int id_dialog_ok = 0x7f0b01cd;

      public static int id_dialog_title = 0x7f0b01ce;

      public static int id_folder_container = 0x7f0b01d9;

      public static int id_hint_icon = 0x7f0b01eb;

      public static int id_icon = 0x7f0b01ed;

      public static int id_last_desire_fps_send_title = 0x7f0b01fa;

      public static int id_last_desire_fps_send_value = 0x7f0b01fb;

      public static int id_layout_bottom_container = 0x7f0b01fc;

      public static int id_local_preview_surface = 0x7f0b01fd;

      public static int id_local_render_surface = 0x7f0b01fe;

      public static int id_main_icon = 0x7f0b0200;

      public static int id_module_controller_view = 0x7f0b0205;

      public static int id_receive_bitrate_title = 0x7f0b0222;

      public static int id_receive_bitrate_value = 0x7f0b0223;

      public static int id_receive_fps_title = 0x7f0b0224;

      public static int id_receive_fps_value = 0x7f0b0225;

      public static int id_resolution_title = 0x7f0b0227;

      public static int id_resolution_value = 0x7f0b0228;

      public static int id_screen_thumb_indicator = 0x7f0b0231;

      public static int id_show_widget = 0x7f0b0247;

      public static int id_text = 0x7f0b0254;

      public static int id_text_loading_dialog_mutative_text = 0x7f0b0255;

      public static int id_text_loading_dialog_show_text = 0x7f0b0256;

      public static int id_toast_icon = 0x7f0b0258;

      public static int id_toast_message = 0x7f0b0259;

      public static int id_tool_container = 0x7f0b025a;

      public static int id_view_dialog_divider_btn = 0x7f0b025e;

      public static int ifRoom = 0x7f0b0264;

      public static int ignore = 0x7f0b0265;

      public static int ignoreRequest = 0x7f0b0266;

      public static int image = 0x7f0b0267;

      public static int info = 0x7f0b026e;

      public static int invisible = 0x7f0b026f;

      public static int inward = 0x7f0b0270;

      public static int italic = 0x7f0b0273;

      public static int item_touch_helper_previous_elevation = 0x7f0b0275;

      public static int jumpToEnd = 0x7f0b0284;

      public static int jumpToStart = 0x7f0b0285;

      public static int keyboard = 0x7f0b0286;

      public static int labeled = 0x7f0b0287;

      public static int layout = 0x7f0b0288;

      public static int left = 0x7f0b028c;

      public static int leftToRight = 0x7f0b028d;

      public static int line = 0x7f0b028f;

      /**
       * There are line1 and line3 but no line2 field. Code that builds names by number will find
       * nothing for the missing index.
       */
      public static int line1 = 0x7f0b0290;

      public static int line3 = 0x7f0b0291;

      public static int linear = 0x7f0b0292;

      public static int listMode = 0x7f0b0293;

      public static int list_item = 0x7f0b0294;

      public static int lottie_layer_name = 0x7f0b02a0;

      public static int masked = 0x7f0b02be;

      public static int material_clock_display = 0x7f0b02c1;

      public static int material_clock_face = 0x7f0b02c2;

      public static int material_clock_hand = 0x7f0b02c3;

      public static int material_clock_period_am_button = 0x7f0b02c4;

      public static int material_clock_period_pm_button = 0x7f0b02c5;

      public static int material_clock_period_toggle = 0x7f0b02c6;

      public static int material_hour_text_input = 0x7f0b02c7;

      public static int material_hour_tv = 0x7f0b02c8;

      public static int material_label = 0x7f0b02c9;

      public static int material_minute_text_input = 0x7f0b02ca;

      public static int material_minute_tv = 0x7f0b02cb;

      public static int material_textinput_timepicker = 0x7f0b02cc;

      public static int material_timepicker_cancel_button = 0x7f0b02cd;

      public static int material_timepicker_container = 0x7f0b02ce;

      public static int material_timepicker_edit_text = 0x7f0b02cf;

      public static int material_timepicker_mode_button = 0x7f0b02d0;

      public static int material_timepicker_ok_button = 0x7f0b02d1;

      public static int material_timepicker_view = 0x7f0b02d2;

      public static int material_value_index = 0x7f0b02d3;

      public static int media_actions = 0x7f0b02d6;

      public static int media_controller = 0x7f0b02d7;

      public static int media_controller_compat_view_tag = 0x7f0b02d8;

      public static int media_controller_layout = 0x7f0b02d9;

      public static int media_volume_controller = 0x7f0b02da;

      public static int media_volume_icon = 0x7f0b02db;

      public static int message = 0x7f0b02dc;

      public static int middle = 0x7f0b02de;

      public static int mini = 0x7f0b02e0;

      public static int month_grid = 0x7f0b02e8;

      public static int month_navigation_bar = 0x7f0b02e9;

      public static int month_navigation_fragment_toggle = 0x7f0b02ea;

      public static int month_navigation_next = 0x7f0b02eb;

      public static int month_navigation_previous = 0x7f0b02ec;

      public static int month_title = 0x7f0b02ed;

      public static int motion_base = 0x7f0b02ee;

      public static int mtrl_anchor_parent = 0x7f0b02ef;

      public static int mtrl_calendar_day_selector_frame = 0x7f0b02f0;

      public static int mtrl_calendar_days_of_week = 0x7f0b02f1;

      public static int mtrl_calendar_frame = 0x7f0b02f2;

      public static int mtrl_calendar_main_pane = 0x7f0b02f3;

      public static int mtrl_calendar_months = 0x7f0b02f4;

      public static int mtrl_calendar_selection_frame = 0x7f0b02f5;

      public static int mtrl_calendar_text_input_frame = 0x7f0b02f6;

      public static int mtrl_calendar_year_selector_frame = 0x7f0b02f7;

      public static int mtrl_card_checked_layer_id = 0x7f0b02f8;

      public static int mtrl_child_content_container = 0x7f0b02f9;

      public static int mtrl_internal_children_alpha_tag = 0x7f0b02fa;

      public static int mtrl_motion_snapshot_view = 0x7f0b02fb;

      public static int mtrl_picker_fullscreen = 0x7f0b02fc;

      public static int mtrl_picker_header = 0x7f0b02fd;

      public static int mtrl_picker_header_selection_text = 0x7f0b02fe;

      public static int mtrl_picker_header_title_and_selection = 0x7f0b02ff;

      public static int mtrl_picker_header_toggle = 0x7f0b0300;

      public static int mtrl_picker_text_input_date = 0x7f0b0301;

      public static int mtrl_picker_text_input_range_end = 0x7f0b0302;

      public static int mtrl_picker_text_input_range_start = 0x7f0b0303;

      public static int mtrl_picker_title_text = 0x7f0b0304;

      public static int mtrl_view_tag_bottom_padding = 0x7f0b0305;

      public static int multiply = 0x7f0b0307;

      public static int mute_icon = 0x7f0b0308;

      public static int navigation_header_container = 0x7f0b030f;

      public static int never = 0x7f0b0311;

      public static int none = 0x7f0b0317;

      public static int normal = 0x7f0b0318;

      public static int notification_background = 0x7f0b031a;

      public static int notification_main_column = 0x7f0b031b;

      public static int notification_main_column_container = 0x7f0b031c;

      public static int off = 0x7f0b031e;

      public static int on = 0x7f0b031f;

      public static int outline = 0x7f0b0325;

      public static int outward = 0x7f0b0326;

      public static int packed = 0x7f0b0328;

      public static int parallax = 0x7f0b0329;

      public static int parent = 0x7f0b032a;

      public static int parentPanel = 0x7f0b032b;

      public static int parentRelative = 0x7f0b032c;

      public static int parent_matrix = 0x7f0b032d;

      public static int password_toggle = 0x7f0b032e;

      public static int path = 0x7f0b032f;

      public static int pathRelative = 0x7f0b0330;

      public static int percent = 0x7f0b0332;

      public static int pin = 0x7f0b0335;

      public static int play_imageView = 0x7f0b0341;

      public static int position = 0x7f0b034b;

      public static int postLayout = 0x7f0b034c;

      public static int progress_circular = 0x7f0b0357;

      public static int progress_horizontal = 0x7f0b0358;

      public static int radio = 0x7f0b035d;

      public static int rectangle = 0x7f0b035f;

      public static int rectangles = 0x7f0b0360;

      public static int restart = 0x7f0b0365;

      public static int reverse = 0x7f0b0366;

      public static int reverseSawtooth = 0x7f0b0367;

      public static int right = 0x7f0b0368;

      public static int rightToLeft = 0x7f0b0369;

      public static int right_icon = 0x7f0b036a;

      public static int right_side = 0x7f0b036b;

      public static int rlContent = 0x7f0b036c;

      public static int rounded = 0x7f0b036e;

      public static int row_index_key = 0x7f0b036f;

      public static int save_non_transition_alpha = 0x7f0b0371;

      public static int save_overlay_view = 0x7f0b0372;

      public static int sawtooth = 0x7f0b0373;

      public static int scale = 0x7f0b0374;

      public static int screen = 0x7f0b0377;

      public static int screen_controller_device_bottom_v = 0x7f0b0379;

      public static int screen_controller_device_list_triangle_down_iv = 0x7f0b037a;

      public static int screen_controller_device_list_triangle_up_iv = 0x7f0b037b;

      public static int scrollIndicatorDown = 0x7f0b0384;

      public static int scrollIndicatorUp = 0x7f0b0385;

      public static int scrollView = 0x7f0b0386;

      public static int scrollable = 0x7f0b0387;

      public static int search_badge = 0x7f0b0388;

      public static int search_bar = 0x7f0b0389;

      public static int search_button = 0x7f0b038a;

      public static int search_close_btn = 0x7f0b038b;

      public static int search_edit_frame = 0x7f0b038c;

      public static int search_go_btn = 0x7f0b038d;

      public static int search_mag_icon = 0x7f0b038e;

      public static int search_plate = 0x7f0b038f;

      public static int search_src_text = 0x7f0b0390;

      public static int search_voice_btn = 0x7f0b0391;

      public static int select_dialog_listview = 0x7f0b0394;

      public static int selected = 0x7f0b0395;

      public static int selection_type = 0x7f0b0396;

      public static int shortcut = 0x7f0b03b4;

      public static int showCustom = 0x7f0b03b5;

      public static int showHome = 0x7f0b03b6;

      public static int showTitle = 0x7f0b03b7;

      public static int sin = 0x7f0b03b8;

      public static int slide = 0x7f0b03bb;

      public static int snackbar_action = 0x7f0b03bc;

      public static int snackbar_text = 0x7f0b03bd;

      public static int software = 0x7f0b03c0;

      public static int spacer = 0x7f0b03c5;

      public static int special_effects_controller_view_tag = 0x7f0b03c6;

      public static int spherical_gl_surface_view = 0x7f0b03c7;

      public static int spline = 0x7f0b03c8;

      public static int split_action_bar = 0x7f0b03c9;

      public static int spread = 0x7f0b03ca;

      public static int spread_inside = 0x7f0b03cb;

      public static int square = 0x7f0b03cd;

      public static int src_atop = 0x7f0b03ce;

      public static int src_in = 0x7f0b03cf;

      public static int src_over = 0x7f0b03d0;

      public static int standard = 0x7f0b03d2;

      public static int start = 0x7f0b03d3;

      public static int startHorizontal = 0x7f0b03d4;

      public static int startToEnd = 0x7f0b03d5;

      public static int startVertical = 0x7f0b03d6;

      public static int staticLayout = 0x7f0b03d7;

      public static int staticPostLayout = 0x7f0b03d8;

      public static int status_bar_latest_event_content = 0x7f0b03d9;

      public static int stop = 0x7f0b03dc;

      public static int stretch = 0x7f0b03dd;

      public static int submenuarrow = 0x7f0b03df;

      public static int submit_area = 0x7f0b03e0;

      /**
       * surface_view, spherical_gl_surface_view and video_decoder_gl_surface_view each have their own
       * id. Holding one of them does not locate a view registered under another.
       */
      public static int surface_view = 0x7f0b03e3;

      public static int tabMode = 0x7f0b03e7;

      public static int tag_accessibility_actions = 0x7f0b03ed;

      public static int tag_accessibility_clickable_spans = 0x7f0b03ee;

      public static int tag_accessibility_heading = 0x7f0b03ef;

      public static int tag_accessibility_pane_title = 0x7f0b03f0;

      public static int tag_feedback_action_button_fun = 0x7f0b03f4;

      public static int tag_ignore_layout_change_on_focus = 0x7f0b03f6;

      public static int tag_on_apply_window_listener = 0x7f0b03f9;

      public static int tag_on_receive_content_listener = 0x7f0b03fa;

      public static int tag_on_receive_content_mime_types = 0x7f0b03fb;

      public static int tag_screen_reader_focusable = 0x7f0b03fc;

      public static int tag_state_description = 0x7f0b03fe;

      public static int tag_transition_group = 0x7f0b03ff;

      public static int tag_unhandled_key_event_manager = 0x7f0b0400;

      public static int tag_unhandled_key_listeners = 0x7f0b0401;

      public static int tag_window_insets_animation_callback = 0x7f0b0403;

      public static int test_checkbox_android_button_tint = 0x7f0b0406;

      public static int test_checkbox_app_button_tint = 0x7f0b0407;

      public static int test_radiobutton_android_button_tint = 0x7f0b0408;

      public static int test_radiobutton_app_button_tint = 0x7f0b0409;

      public static int text = 0x7f0b040a;

      public static int text2 = 0x7f0b040b;

      public static int textSpacerNoButtons = 0x7f0b040d;

      public static int textSpacerNoTitle = 0x7f0b040e;

      public static int text_input_end_icon = 0x7f0b0412;

      public static int text_input_error_icon = 0x7f0b0413;

      public static int text_input_start_icon = 0x7f0b0414;

      public static int textinput_counter = 0x7f0b0415;

      public static int textinput_error = 0x7f0b0416;

      public static int textinput_helper_text = 0x7f0b0417;

      public static int textinput_placeholder = 0x7f0b0418;

      public static int textinput_prefix_text = 0x7f0b0419;

      public static int textinput_suffix_text = 0x7f0b041a;

      /**
       * textureView (0x7f0b041b) and texture_view (0x7f0b041c) differ only in spelling but are
       * separate values. A view found by one name is not found by the other.
       */
      public static int textureView = 0x7f0b041b;

      public static int texture_view = 0x7f0b041c;

      public static int time = 0x7f0b041e;

      public static int tips_dialog_bg_ly = 0x7f0b041f;

      public static int tips_tv = 0x7f0b0420;

      public static int title = 0x7f0b0421;

      public static int titleDividerNoCustom = 0x7f0b0422;

      public static int title_template = 0x7f0b0423;

      public static int top = 0x7f0b0426;

      public static int topPanel = 0x7f0b0427;

      public static int touch_outside = 0x7f0b0429;

      public static int transition_current_scene = 0x7f0b042c;

      public static int transition_layout_save = 0x7f0b042d;

      public static int transition_position = 0x7f0b042e;

      public static int transition_scene_layoutid_cache = 0x7f0b042f;

      public static int transition_transform = 0x7f0b0430;

      public static int triangle = 0x7f0b0431;

      public static int tv = 0x7f0b0432;

      public static int unchecked = 0x7f0b044f;

      public static int uniform = 0x7f0b0450;

      public static int unlabeled = 0x7f0b0451;

      public static int up = 0x7f0b0452;

      public static int useLogo = 0x7f0b0457;

      public static int video_decoder_gl_surface_view = 0x7f0b0465;

      public static int view_offset_helper = 0x7f0b0471;

      public static int view_tree_lifecycle_owner = 0x7f0b0474;

      public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b0475;

      public static int view_tree_saved_state_registry_owner = 0x7f0b0476;

      public static int view_tree_view_model_store_owner = 0x7f0b0477;

      public static int visible = 0x7f0b0478;

      public static int visible_removing_fragment_view_tag = 0x7f0b0479;

      public static int volume_layout = 0x7f0b047a;

      public static int when_playing = 0x7f0b0481;

      public static int win_mode_icon = 0x7f0b0488;

      public static int withText = 0x7f0b0489;

      public static int withinBounds = 0x7f0b048a;

      public static int wrap = 0x7f0b048b;

      public static int wrap_content = 0x7f0b048c;

      public static int zero_corner_chip = 0x7f0b0490;

      public static int zoom = 0x7f0b0491;

      /**
       * The private constructor, together with final on the class, keeps this type a pure holder of
       * static fields. Adding instance state or a public constructor would not change how the fields
       * are read, because every field is static.
       */
      private id() {}
    }

    public static final class string {
        public static int common_string_camera = 0x7f12006a;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_confirm = 0x7f12006c;
        public static int common_string_microphone = 0x7f12006d;
        public static int common_string_stop = 0x7f120070;
        public static int fun_byod_close_dialog_content = 0x7f1200f9;
        public static int fun_byod_device_call_tips = 0x7f1200fa;
    }
}
