package com.renvivex.obvara.server.module.controller;

public final class R {

    public static final class drawable {
        public static int abc_ab_share_pack_mtrl_alpha = 2131230726;

        public static int abc_action_bar_item_background_material = 2131230727;

        public static int abc_btn_borderless_material = 2131230728;

        public static int abc_btn_check_material = 2131230729;

        public static int abc_btn_check_material_anim = 2131230730;

        public static int abc_btn_check_to_on_mtrl_000 = 2131230731;

        public static int abc_btn_check_to_on_mtrl_015 = 2131230732;

        public static int abc_btn_colored_material = 2131230733;

        public static int abc_btn_default_mtrl_shape = 2131230734;

        public static int abc_btn_radio_material = 2131230735;

        public static int abc_btn_radio_material_anim = 2131230736;

        public static int abc_btn_radio_to_on_mtrl_000 = 2131230737;

        public static int abc_btn_radio_to_on_mtrl_015 = 2131230738;

        public static int abc_btn_switch_to_on_mtrl_00001 = 2131230739;

        public static int abc_btn_switch_to_on_mtrl_00012 = 2131230740;

        public static int abc_cab_background_internal_bg = 2131230741;

        public static int abc_cab_background_top_material = 2131230742;

        public static int abc_cab_background_top_mtrl_alpha = 2131230743;

        public static int abc_control_background_material = 2131230744;

        public static int abc_dialog_material_background = 2131230745;

        public static int abc_edit_text_material = 2131230746;

        public static int abc_ic_ab_back_material = 2131230747;

        public static int abc_ic_arrow_drop_right_black_24dp = 2131230748;

        public static int abc_ic_clear_material = 2131230749;

        public static int abc_ic_commit_search_api_mtrl_alpha = 2131230750;

        public static int abc_ic_go_search_api_material = 2131230751;

        public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230752;

        public static int abc_ic_menu_cut_mtrl_alpha = 2131230753;

        public static int abc_ic_menu_overflow_material = 2131230754;

        public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230755;

        public static int abc_ic_menu_selectall_mtrl_alpha = 2131230756;

        public static int abc_ic_menu_share_mtrl_alpha = 2131230757;

        public static int abc_ic_search_api_material = 2131230758;

        public static int abc_ic_voice_search_api_material = 2131230759;

        public static int abc_item_background_holo_dark = 2131230760;

        public static int abc_item_background_holo_light = 2131230761;

        public static int abc_list_divider_material = 2131230762;

        public static int abc_list_divider_mtrl_alpha = 2131230763;

        public static int abc_list_focused_holo = 2131230764;

        public static int abc_list_longpressed_holo = 2131230765;

        public static int abc_list_pressed_holo_dark = 2131230766;

        public static int abc_list_pressed_holo_light = 2131230767;

        public static int abc_list_selector_background_transition_holo_dark = 2131230768;

        public static int abc_list_selector_background_transition_holo_light = 2131230769;

        public static int abc_list_selector_disabled_holo_dark = 2131230770;

        public static int abc_list_selector_disabled_holo_light = 2131230771;

        public static int abc_list_selector_holo_dark = 2131230772;

        public static int abc_list_selector_holo_light = 2131230773;

        public static int abc_menu_hardkey_panel_mtrl_mult = 2131230774;

        public static int abc_popup_background_mtrl_mult = 2131230775;

        public static int abc_ratingbar_indicator_material = 2131230776;

        public static int abc_ratingbar_material = 2131230777;

        public static int abc_ratingbar_small_material = 2131230778;

        public static int abc_scrubber_control_off_mtrl_alpha = 2131230779;

        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;

        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;

        public static int abc_scrubber_primary_mtrl_alpha = 2131230782;

        public static int abc_scrubber_track_mtrl_alpha = 2131230783;

        public static int abc_seekbar_thumb_material = 2131230784;

        public static int abc_seekbar_tick_mark_material = 2131230785;

        public static int abc_seekbar_track_material = 2131230786;

        public static int abc_spinner_mtrl_am_alpha = 2131230787;

        public static int abc_spinner_textfield_background_material = 2131230788;

        public static int abc_star_black_48dp = 2131230789;

        public static int abc_star_half_black_48dp = 2131230790;

        public static int abc_switch_thumb_material = 2131230791;

        public static int abc_switch_track_mtrl_alpha = 2131230792;

        public static int abc_tab_indicator_material = 2131230793;

        public static int abc_tab_indicator_mtrl_alpha = 2131230794;

        public static int abc_text_cursor_material = 2131230795;

        public static int abc_text_select_handle_left_mtrl = 2131230796;

        public static int abc_text_select_handle_middle_mtrl = 2131230797;

        public static int abc_text_select_handle_right_mtrl = 2131230798;

        public static int abc_textfield_activated_mtrl_alpha = 2131230799;

        public static int abc_textfield_default_mtrl_alpha = 2131230800;

        public static int abc_textfield_search_activated_mtrl_alpha = 2131230801;

        public static int abc_textfield_search_default_mtrl_alpha = 2131230802;

        public static int abc_textfield_search_material = 2131230803;

        public static int abc_vector_test = 2131230804;

        public static int avd_hide_password = 2131230806;

        public static int avd_show_password = 2131230807;

        public static int bg_button_red = 2131230809;

        public static int bg_button_red_disable = 2131230810;

        public static int bg_button_red_press = 2131230811;

        public static int bg_button_red_select = 2131230812;

        public static int bg_button_theme = 2131230813;

        public static int bg_button_theme_disable = 2131230814;

        public static int bg_button_theme_press = 2131230815;

        public static int bg_button_theme_select = 2131230816;

        public static int bg_common_dialog = 2131230817;

        public static int bg_common_floating = 2131230818;

        public static int bg_common_focus = 2131230819;

        public static int bg_common_screen_focus = 2131230820;

        public static int bg_connect_tips = 2131230823;

        public static int bg_device_list_bottom = 2131230825;

        public static int bg_device_list_top = 2131230826;

        public static int bg_device_list_triangle_up = 2131230827;

        public static int bg_edittext_cursor = 2131230830;

        public static int bg_empty = 2131230832;

        public static int bg_hint_flash_indicator = 2131230835;

        public static int bg_seek_bar = 2131230866;

        public static int bg_select_file_layout_normal = 2131230867;

        public static int bg_select_file_layout_press = 2131230868;

        public static int bg_select_file_layout_sel = 2131230869;

        public static int bg_toast = 2131230877;

        public static int bg_video_bottom_bar = 2131230883;

        public static int bg_white_circle = 2131230884;

        public static int bg_white_circle_window = 2131230885;

        public static int btn_accept = 2131230892;

        public static int btn_checkbox_checked_mtrl = 2131230893;

        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230894;

        public static int btn_checkbox_unchecked_mtrl = 2131230895;

        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230896;

        public static int btn_device_list_over = 2131230897;

        public static int btn_device_over = 2131230898;

        public static int btn_device_over_blue = 2131230899;

        public static int btn_radio_off_mtrl = 2131230900;

        public static int btn_radio_off_to_on_mtrl_animation = 2131230901;

        public static int btn_radio_on_mtrl = 2131230902;

        public static int btn_radio_on_to_off_mtrl_animation = 2131230903;

        public static int btn_reject = 2131230904;

        public static int buttonblue_disable = 2131230907;

        public static int buttonblue_normal = 2131230908;

        public static int buttonblue_press = 2131230909;

        public static int buttonblue_select = 2131230910;

        public static int buttonred_disable = 2131230911;

        public static int buttonred_normal = 2131230912;

        public static int buttonred_press = 2131230913;

        public static int buttonred_select = 2131230914;

        public static int circle_purple = 2131230915;

        public static int common_float_bg = 2131230916;

        public static int common_item_bg = 2131230917;

        public static int common_item_bg_focus = 2131230918;

        public static int common_item_bg_selector = 2131230919;

        public static int design_fab_background = 2131230921;

        public static int design_ic_visibility = 2131230922;

        public static int design_ic_visibility_off = 2131230923;

        public static int design_password_eye = 2131230924;

        public static int design_snackbar_background = 2131230925;

        public static int exo_controls_fastforward = 2131230929;

        public static int exo_controls_fullscreen_enter = 2131230930;

        public static int exo_controls_fullscreen_exit = 2131230931;

        public static int exo_controls_next = 2131230932;

        public static int exo_controls_pause = 2131230933;

        public static int exo_controls_play = 2131230934;

        public static int exo_controls_previous = 2131230935;

        public static int exo_controls_repeat_all = 2131230936;

        public static int exo_controls_repeat_off = 2131230937;

        public static int exo_controls_repeat_one = 2131230938;

        public static int exo_controls_rewind = 2131230939;

        public static int exo_controls_shuffle_off = 2131230940;

        public static int exo_controls_shuffle_on = 2131230941;

        public static int exo_controls_vr = 2131230942;

        public static int exo_edit_mode_logo = 2131230943;

        public static int exo_ic_audiotrack = 2131230944;

        public static int exo_ic_check = 2131230945;

        public static int exo_ic_chevron_left = 2131230946;

        public static int exo_ic_chevron_right = 2131230947;

        public static int exo_ic_default_album_image = 2131230948;

        public static int exo_ic_forward = 2131230949;

        public static int exo_ic_fullscreen_enter = 2131230950;

        public static int exo_ic_fullscreen_exit = 2131230951;

        public static int exo_ic_pause_circle_filled = 2131230952;

        public static int exo_ic_play_circle_filled = 2131230953;

        public static int exo_ic_rewind = 2131230954;

        public static int exo_ic_settings = 2131230955;

        public static int exo_ic_skip_next = 2131230956;

        public static int exo_ic_skip_previous = 2131230957;

        public static int exo_ic_speed = 2131230958;

        public static int exo_ic_subtitle_off = 2131230959;

        public static int exo_ic_subtitle_on = 2131230960;

        public static int exo_icon_circular_play = 2131230961;

        public static int exo_icon_fastforward = 2131230962;

        public static int exo_icon_fullscreen_enter = 2131230963;

        public static int exo_icon_fullscreen_exit = 2131230964;

        public static int exo_icon_next = 2131230965;

        public static int exo_icon_pause = 2131230966;

        public static int exo_icon_play = 2131230967;

        public static int exo_icon_previous = 2131230968;

        public static int exo_icon_repeat_all = 2131230969;

        public static int exo_icon_repeat_off = 2131230970;

        public static int exo_icon_repeat_one = 2131230971;

        public static int exo_icon_rewind = 2131230972;

        public static int exo_icon_shuffle_off = 2131230973;

        public static int exo_icon_shuffle_on = 2131230974;

        public static int exo_icon_stop = 2131230975;

        public static int exo_icon_vr = 2131230976;

        public static int exo_notification_fastforward = 2131230977;

        public static int exo_notification_next = 2131230978;

        public static int exo_notification_pause = 2131230979;

        public static int exo_notification_play = 2131230980;

        public static int exo_notification_previous = 2131230981;

        public static int exo_notification_rewind = 2131230982;

        public static int exo_notification_small_icon = 2131230983;

        public static int exo_notification_stop = 2131230984;

        public static int exo_rounded_rectangle = 2131230985;

        public static int exo_styled_controls_audiotrack = 2131230986;

        public static int exo_styled_controls_check = 2131230987;

        public static int exo_styled_controls_fastforward = 2131230988;

        public static int exo_styled_controls_fullscreen_enter = 2131230989;

        public static int exo_styled_controls_fullscreen_exit = 2131230990;

        public static int exo_styled_controls_next = 2131230991;

        public static int exo_styled_controls_overflow_hide = 2131230992;

        public static int exo_styled_controls_overflow_show = 2131230993;

        public static int exo_styled_controls_pause = 2131230994;

        public static int exo_styled_controls_play = 2131230995;

        public static int exo_styled_controls_previous = 2131230996;

        public static int exo_styled_controls_repeat_all = 2131230997;

        public static int exo_styled_controls_repeat_off = 2131230998;

        public static int exo_styled_controls_repeat_one = 2131230999;

        public static int exo_styled_controls_rewind = 2131231000;

        public static int exo_styled_controls_settings = 2131231001;

        public static int exo_styled_controls_shuffle_off = 2131231002;

        public static int exo_styled_controls_shuffle_on = 2131231003;

        public static int exo_styled_controls_speed = 2131231004;

        public static int exo_styled_controls_subtitle_off = 2131231005;

        public static int exo_styled_controls_subtitle_on = 2131231006;

        public static int exo_styled_controls_vr = 2131231007;

        public static int focus_border_main = 2131231008;

        public static int fullscreen_button_bg_blue = 2131231009;

        public static int fullscreen_button_bg_gray = 2131231010;

        public static int fullscreen_button_bg_red = 2131231011;

        public static int fullscreen_button_bg_theme = 2131231012;

        public static int function_video_indicator_0 = 2131231013;

        public static int function_video_indicator_1 = 2131231014;

        public static int ic_call_answer = 2131231025;

        public static int ic_call_answer_low = 2131231026;

        public static int ic_call_answer_video = 2131231027;

        public static int ic_call_answer_video_low = 2131231028;

        public static int ic_call_decline = 2131231029;

        public static int ic_call_decline_low = 2131231030;

        public static int ic_casting_hint = 2131231031;

        public static int ic_clock_black_24dp = 2131231032;

        public static int ic_close_normal = 2131231033;

        public static int ic_keyboard_black_24dp = 2131231040;

        public static int ic_mtrl_checked_circle = 2131231044;

        public static int ic_mtrl_chip_checked_black = 2131231045;

        public static int ic_mtrl_chip_checked_circle = 2131231046;

        public static int ic_mtrl_chip_close_circle = 2131231047;

        public static int ic_notice_close = 2131231048;

        public static int ic_return = 2131231049;

        public static int icon_accept_normal = 2131231060;

        public static int icon_accept_press = 2131231061;

        public static int icon_back_normal = 2131231072;

        public static int icon_cast = 2131231077;

        public static int icon_close_normal = 2131231078;

        public static int icon_close_with_circle_bg_normal = 2131231079;

        public static int icon_close_with_circle_bg_press = 2131231080;

        public static int icon_close_with_circle_bg_sel = 2131231081;

        public static int icon_connect_tips_error = 2131231083;

        public static int icon_connect_tips_success = 2131231084;

        public static int icon_device_chrome = 2131231087;

        public static int icon_dialog_close = 2131231130;

        public static int icon_disconnect_anim = 2131231131;

        public static int icon_file_upload_failed = 2131231143;

        public static int icon_file_upload_success = 2131231144;

        public static int icon_full_screen = 2131231148;

        public static int icon_full_screen_normal = 2131231149;

        public static int icon_hide_widget = 2131231156;

        public static int icon_hide_widget_sel = 2131231157;

        public static int icon_keyboard = 2131231158;

        public static int icon_keyboard_normal = 2131231159;

        public static int icon_keyboard_press = 2131231160;

        public static int icon_keyboard_unable = 2131231161;

        public static int icon_logo_small = 2131231163;

        public static int icon_mute_cb = 2131231184;

        public static int icon_pause = 2131231185;

        public static int icon_pause_normal = 2131231186;

        public static int icon_pause_press = 2131231187;

        public static int icon_pc_mirror_pause = 2131231188;

        public static int icon_play = 2131231199;

        public static int icon_play_normal = 2131231200;

        public static int icon_play_press = 2131231201;

        public static int icon_qr_code = 2131231223;

        public static int icon_radio_unchecked = 2131231224;

        public static int icon_rectangle_radio_checked = 2131231225;

        public static int icon_rectangle_radio_unchecked = 2131231226;

        public static int icon_reject_normal = 2131231231;

        public static int icon_reject_press = 2131231232;

        public static int icon_screen_thumb_indicator = 2131231246;

        public static int icon_screen_thumbnail_indicator_normal = 2131231247;

        public static int icon_screen_thumbnail_indicator_press = 2131231248;

        public static int icon_show_widget = 2131231251;

        public static int icon_show_widget_sel = 2131231252;

        public static int icon_split_screen = 2131231253;

        public static int icon_split_screen_normal = 2131231254;

        public static int icon_switch_off = 2131231255;

        public static int icon_switch_on = 2131231256;

        public static int icon_switch_thumb = 2131231257;

        public static int icon_tips_error = 2131231261;

        public static int icon_tips_success = 2131231262;

        public static int icon_volume = 2131231270;

        public static int icon_volume_mute = 2131231271;

        public static int icon_volume_mute_normal = 2131231272;

        public static int icon_volume_normal = 2131231273;

        public static int icon_win_mode = 2131231282;

        public static int icon_win_mode_back = 2131231283;

        public static int icon_win_mode_back_sel = 2131231284;

        public static int icon_win_mode_cb = 2131231285;

        public static int icon_win_mode_sel = 2131231286;

        public static int iv_thumbnail_default = 2131231287;

        public static int material_cursor_drawable = 2131231323;

        public static int material_ic_calendar_black_24dp = 2131231324;

        public static int material_ic_clear_black_24dp = 2131231325;

        public static int material_ic_edit_black_24dp = 2131231326;

        public static int material_ic_keyboard_arrow_left_black_24dp = 2131231327;

        public static int material_ic_keyboard_arrow_next_black_24dp = 2131231328;

        public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231329;

        public static int material_ic_keyboard_arrow_right_black_24dp = 2131231330;

        public static int material_ic_menu_arrow_down_black_24dp = 2131231331;

        public static int material_ic_menu_arrow_up_black_24dp = 2131231332;

        public static int mtrl_dialog_background = 2131231333;

        public static int mtrl_dropdown_arrow = 2131231334;

        public static int mtrl_ic_arrow_drop_down = 2131231335;

        public static int mtrl_ic_arrow_drop_up = 2131231336;

        public static int mtrl_ic_cancel = 2131231337;

        public static int mtrl_ic_error = 2131231338;

        public static int mtrl_popupmenu_background = 2131231340;

        public static int mtrl_tabs_default_indicator = 2131231342;

        public static int navigation_empty_icon = 2131231343;

        public static int notification_action_background = 2131231344;

        public static int notification_bg = 2131231345;

        public static int notification_bg_low = 2131231346;

        public static int notification_bg_low_normal = 2131231347;

        public static int notification_bg_low_pressed = 2131231348;

        public static int notification_bg_normal = 2131231349;

        public static int notification_bg_normal_pressed = 2131231350;

        public static int notification_icon_background = 2131231351;

        public static int notification_template_icon_bg = 2131231353;

        public static int notification_template_icon_low_bg = 2131231354;

        public static int notification_tile_bg = 2131231355;

        public static int notify_panel_notification_icon_bg = 2131231356;

        public static int pin_code_bg = 2131231360;

        public static int pin_code_small_bg = 2131231361;

        public static int pin_view_background = 2131231363;

        public static int pv_invisible_image = 2131231368;

        public static int res_bg_common_button_dark = 2131231370;

        public static int res_bg_common_button_grey = 2131231371;

        public static int res_bg_common_button_red = 2131231372;

        public static int res_bg_common_button_theme = 2131231373;

        public static int res_bg_common_button_theme_line = 2131231374;

        public static int res_bg_common_button_theme_line_gray = 2131231375;

        public static int res_bg_common_button_theme_line_red = 2131231376;

        public static int res_bg_fullscreen_button_theme_line = 2131231377;

        public static int res_bg_function_button = 2131231378;

        public static int res_bg_main_white = 2131231379;

        public static int res_bg_mirror_paused = 2131231380;

        public static int res_bg_pin_setting_left = 2131231381;

        public static int res_bg_pin_setting_right = 2131231382;

        public static int res_bg_pin_setting_top = 2131231383;

        public static int res_bg_progress = 2131231384;

        public static int res_bg_progress_primary = 2131231385;

        public static int res_btn_white_bottom = 2131231386;

        public static int res_btn_white_bottom_left = 2131231387;

        public static int res_btn_white_bottom_right = 2131231388;

        public static int res_common_bg_white_selector = 2131231389;

        public static int res_icon_circle_loading = 2131231390;

        public static int res_icon_flower_loading = 2131231391;

        public static int res_icon_hint = 2131231392;

        public static int res_line_vertical = 2131231393;

        public static int res_mark_pen_black = 2131231394;

        public static int res_mark_pen_blue = 2131231396;

        public static int res_mark_pen_cyan = 2131231398;

        public static int res_mark_pen_green = 2131231400;

        public static int res_mark_pen_orange = 2131231402;

        public static int res_mark_pen_purple = 2131231404;

        public static int res_mark_pen_red = 2131231406;

        public static int res_mark_pen_yellow = 2131231408;

        public static int res_purple_frame_left = 2131231410;

        public static int res_purple_frame_middle = 2131231411;

        public static int res_purple_frame_right = 2131231412;

        public static int settings_item_bg = 2131231414;

        public static int settings_item_bg_focus = 2131231415;

        public static int settings_item_bg_sel = 2131231416;

        public static int switch_thumb = 2131231417;

        public static int switch_track_off = 2131231419;

        public static int switch_track_on = 2131231420;

        public static int switch_track_selector = 2131231421;

        public static int test_custom_background = 2131231422;

        public static int test_level_drawable = 2131231423;

        public static int tool_status_bg = 2131231424;

        public static int tooltip_frame_dark = 2131231425;

        public static int tooltip_frame_light = 2131231426;

        public static int ui_fullscreen_bg_back = 2131231432;

        public static int ui_fullscreen_ic_loading = 2131231433;

        private drawable() {
        }

    }

    public static final class font {
        public static int roboto_medium_numbers = 2131296256;

        private font() {
        }

    }
}
