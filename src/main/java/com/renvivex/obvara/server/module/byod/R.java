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
}
