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

    public static final class string {

        public static int abc_action_bar_home_description = 2131820544;

        public static int abc_action_bar_up_description = 2131820545;

        public static int abc_action_menu_overflow_description = 2131820546;

        public static int abc_action_mode_done = 2131820547;

        public static int abc_activity_chooser_view_see_all = 2131820548;

        public static int abc_activitychooserview_choose_application = 2131820549;

        public static int abc_capital_off = 2131820550;

        public static int abc_capital_on = 2131820551;

        public static int abc_menu_alt_shortcut_label = 2131820552;

        public static int abc_menu_ctrl_shortcut_label = 2131820553;

        public static int abc_menu_delete_shortcut_label = 2131820554;

        public static int abc_menu_enter_shortcut_label = 2131820555;

        public static int abc_menu_function_shortcut_label = 2131820556;

        public static int abc_menu_meta_shortcut_label = 2131820557;

        public static int abc_menu_shift_shortcut_label = 2131820558;

        public static int abc_menu_space_shortcut_label = 2131820559;

        public static int abc_menu_sym_shortcut_label = 2131820560;

        public static int abc_prepend_shortcut_label = 2131820561;

        public static int abc_search_hint = 2131820562;

        public static int abc_searchview_description_clear = 2131820563;

        public static int abc_searchview_description_query = 2131820564;

        public static int abc_searchview_description_search = 2131820565;

        public static int abc_searchview_description_submit = 2131820566;

        public static int abc_searchview_description_voice = 2131820567;

        public static int abc_shareactionprovider_share_with = 2131820568;

        public static int abc_shareactionprovider_share_with_application = 2131820569;

        public static int abc_toolbar_collapse_description = 2131820570;

        public static int about = 2131820571;

        public static int about_checking_update = 2131820572;

        public static int about_copyright = 2131820573;

        public static int about_copyright_brand = 2131820574;

        public static int about_copyright_str = 2131820575;

        public static int about_downloading_upgrade = 2131820576;

        public static int about_no_upgrade = 2131820577;

        public static int about_retry_update = 2131820578;

        public static int about_update_and_install = 2131820579;

        public static int about_update_finish = 2131820580;

        public static int about_update_new_version = 2131820581;

        public static int accept = 2131820582;

        public static int activation_activate = 2131820583;

        public static int activation_activated = 2131820584;

        public static int activation_app_activated = 2131820585;

        public static int activation_checking = 2131820586;

        public static int activation_failed_customer_error = 2131820587;

        public static int activation_failed_network_error = 2131820588;

        public static int activation_failed_not_enough = 2131820589;

        public static int activation_input_activation_code = 2131820590;

        public static int activation_input_activation_code_hint = 2131820591;

        public static int activation_input_activation_code_invalid = 2131820592;

        public static int activation_n = 2131820593;

        public static int activation_no_network = 2131820594;

        public static int activation_on_trial = 2131820595;

        public static int activation_trial_days_left = 2131820596;

        public static int activation_unactivated = 2131820597;

        public static int activation_unactivated_usage_limit = 2131820598;

        public static int activation_v = 2131820599;

        public static int additional_operation_dialog_content = 2131820600;

        public static int additional_operation_dialog_negative = 2131820601;

        public static int additional_operation_dialog_positive = 2131820602;

        public static int additional_operation_dialog_title = 2131820603;

        public static int advanced_pin_code_mode = 2131820604;

        public static int androidx_startup = 2131820605;

        public static int app_exit = 2131820606;

        public static int app_hide = 2131820607;

        public static int app_name = 2131820608;

        public static int app_show = 2131820609;

        public static int appbar_scrolling_view_behavior = 2131820610;

        public static int application_exclusize_client = 2131820611;

        public static int application_exclusize_dongle = 2131820612;

        public static int application_exclusize_open = 2131820613;

        public static int application_exclusize_server = 2131820614;

        public static int authority_failed = 2131820615;

        public static int back = 2131820616;

        public static int bottom_sheet_behavior = 2131820617;

        public static int bottomsheet_action_expand_halfway = 2131820618;

        public static int browser = 2131820619;

        public static int call_notification_answer_action = 2131820624;

        public static int call_notification_answer_video_action = 2131820625;

        public static int call_notification_decline_action = 2131820626;

        public static int call_notification_hang_up_action = 2131820627;

        public static int call_notification_incoming_text = 2131820628;

        public static int call_notification_ongoing_text = 2131820629;

        public static int call_notification_screening_text = 2131820630;

        public static int change = 2131820631;

        public static int character_counter_content_description = 2131820633;

        public static int character_counter_overflowed_content_description = 2131820634;

        public static int character_counter_pattern = 2131820635;

        public static int chip_text = 2131820636;

        public static int chrome_connect_failure_content = 2131820637;

        public static int chrome_connect_failure_title = 2131820638;

        public static int chromecast_reject_content = 2131820639;

        public static int chromecast_reject_title = 2131820640;

        public static int chromecast_request_content = 2131820641;

        public static int chromecast_request_title = 2131820642;

        public static int clear_text_end_icon_content_description = 2131820643;

        public static int client_canceled_content = 2131820644;

        public static int client_canceled_title = 2131820645;

        public static int client_version_too_old = 2131820646;

        public static int close = 2131820647;

        public static int common_google_play_services_unknown_issue = 2131820649;

        public static int common_string_camera = 2131820650;

        public static int common_string_cancel = 2131820651;

        public static int common_string_confirm = 2131820652;

        public static int common_string_microphone = 2131820653;

        public static int common_string_notice = 2131820654;

        public static int common_string_ok = 2131820655;

        public static int common_string_stop = 2131820656;

        public static int connect_changename = 2131820657;

        public static int connect_connected = 2131820658;

        public static int connect_connecting = 2131820659;

        public static int connect_disconnected = 2131820660;

        public static int connect_emptydevicename = 2131820661;

        public static int connect_ethernet = 2131820662;

        public static int connect_guide_url = 2131820663;

        public static int connect_linked = 2131820664;

        public static int connect_mastering_mode_error = 2131820665;

        public static int connect_offline = 2131820666;

        public static int connect_offline_notice = 2131820667;

        public static int connect_online_notice = 2131820668;

        public static int connected = 2131820669;

        public static int connected_device_count = 2131820670;

        public static int content_broadcasting = 2131820671;

        public static int content_cameraing = 2131820672;

        public static int content_controling = 2131820673;

        public static int content_filing = 2131820674;

        public static int content_mediaing = 2131820675;

        public static int content_mirroring = 2131820676;

        public static int content_photoing = 2131820677;

        public static int content_screening = 2131820678;

        public static int content_switch_band = 2131820679;

        public static int content_switch_band_no_os_setting = 2131820680;

        public static int customer_connect_tips = 2131820681;

        public static int desktop_connecting = 2131820683;

        public static int desktop_sync_already_old_version_connect = 2131820684;

        public static int desktop_sync_not_support_old_client_version_in_advance_mode = 2131820685;

        public static int desktop_sync_not_support_title = 2131820686;

        public static int desktop_sync_resources_occupied = 2131820687;

        public static int device_disconnect_btn = 2131820688;

        public static int device_empty = 2131820689;

        public static int device_file_share_failed = 2131820690;

        public static int device_file_share_interrupt = 2131820691;

        public static int device_file_share_interrupt_content = 2131820692;

        public static int device_file_share_interrupt_title = 2131820693;

        public static int device_file_share_over_size = 2131820694;

        public static int device_file_share_reject = 2131820695;

        public static int device_file_share_succeed = 2131820696;

        public static int device_file_state_waiting = 2131820697;

        public static int device_keyboard_enable_content = 2131820698;

        public static int device_keyboard_enable_title = 2131820699;

        public static int device_name = 2131820700;

        public static int device_send_media_data_timeout = 2131820701;

        public static int device_touch_enable_btn = 2131820702;

        public static int device_touch_enable_content = 2131820703;

        public static int device_touch_enable_title = 2131820704;

        public static int devices_manager = 2131820705;

        public static int devices_manager_title = 2131820706;

        public static int disconnected = 2131820707;

        public static int disconnected_all = 2131820708;

        public static int discover_page_guide1 = 2131820709;

        public static int discover_page_guide2 = 2131820710;

        public static int discover_page_pwd = 2131820711;

        public static int discover_page_title = 2131820712;

        public static int dongle = 2131820713;

        public static int dongle_ap_not_open = 2131820714;

        public static int dongle_config_fail = 2131820715;

        public static int dongle_config_fail_title = 2131820716;

        public static int dongle_config_ok = 2131820717;

        public static int dongle_config_succeed_title = 2131820718;

        public static int dongle_config_waiting = 2131820719;

        public static int dongle_config_waiting_title = 2131820720;

        public static int dongle_device_connect = 2131820721;

        public static int dongle_pair_connot_read_ap_info = 2131820722;

        public static int dongle_update_fail = 2131820723;

        public static int dongle_update_fail_title = 2131820724;

        public static int dongle_update_ok = 2131820725;

        public static int dongle_update_progress = 2131820726;

        public static int end_broadcast = 2131820727;

        public static int error_icon_content_description = 2131820728;

        public static int error_io = 2131820729;

        public static int error_md5_not_math = 2131820730;

        public static int error_no_space = 2131820731;

        public static int error_request = 2131820732;

        public static int error_unknown = 2131820733;

        public static int error_write = 2131820734;

        public static int exo_controls_cc_disabled_description = 2131820735;

        public static int exo_controls_cc_enabled_description = 2131820736;

        public static int exo_controls_custom_playback_speed = 2131820737;

        public static int exo_controls_fastforward_description = 2131820738;

        public static int exo_controls_fullscreen_enter_description = 2131820739;

        public static int exo_controls_fullscreen_exit_description = 2131820740;

        public static int exo_controls_hide = 2131820741;

        public static int exo_controls_next_description = 2131820742;

        public static int exo_controls_overflow_hide_description = 2131820743;

        public static int exo_controls_overflow_show_description = 2131820744;

        public static int exo_controls_pause_description = 2131820745;

        public static int exo_controls_play_description = 2131820746;

        public static int exo_controls_playback_speed = 2131820747;

        public static int exo_controls_previous_description = 2131820748;

        public static int exo_controls_repeat_all_description = 2131820749;

        public static int exo_controls_repeat_off_description = 2131820750;

        public static int exo_controls_repeat_one_description = 2131820751;

        public static int exo_controls_rewind_description = 2131820752;

        public static int exo_controls_seek_bar_description = 2131820753;

        public static int exo_controls_settings_description = 2131820754;

        public static int exo_controls_show = 2131820755;

        public static int exo_controls_shuffle_off_description = 2131820756;

        public static int exo_controls_shuffle_on_description = 2131820757;

        public static int exo_controls_stop_description = 2131820758;

        public static int exo_controls_time_placeholder = 2131820759;

        public static int exo_controls_vr_description = 2131820760;

        public static int exo_download_completed = 2131820761;

        public static int exo_download_description = 2131820762;

        public static int exo_download_downloading = 2131820763;

        public static int exo_download_failed = 2131820764;

        public static int exo_download_notification_channel_name = 2131820765;

        public static int exo_download_paused = 2131820766;

        public static int exo_download_paused_for_network = 2131820767;

        public static int exo_download_paused_for_wifi = 2131820768;

        public static int exo_download_removing = 2131820769;

        public static int exo_item_list = 2131820770;

        public static int exo_track_bitrate = 2131820771;

        public static int exo_track_mono = 2131820772;

        public static int exo_track_resolution = 2131820773;

        public static int exo_track_role_alternate = 2131820774;

        public static int exo_track_role_closed_captions = 2131820775;

        public static int exo_track_role_commentary = 2131820776;

        public static int exo_track_role_supplementary = 2131820777;

        public static int exo_track_selection_auto = 2131820778;

        public static int exo_track_selection_none = 2131820779;

        public static int exo_track_selection_title_audio = 2131820780;

        public static int exo_track_selection_title_text = 2131820781;

        public static int exo_track_selection_title_video = 2131820782;

        public static int exo_track_stereo = 2131820783;

        public static int exo_track_surround = 2131820784;

        public static int exo_track_surround_5_point_1 = 2131820785;

        public static int exo_track_surround_7_point_1 = 2131820786;

        public static int exo_track_unknown = 2131820787;

        public static int exposed_dropdown_menu_content_description = 2131820788;

        public static int fab_transformation_scrim_behavior = 2131820789;

        public static int fab_transformation_sheet_behavior = 2131820790;

        public static int file_name_unknown = 2131820791;

        public static int fun_byod_close_dialog_content = 2131820793;

        public static int fun_byod_device_call_tips = 2131820794;

        public static int fun_byod_device_occupied_content = 2131820795;

        public static int fun_byod_device_occupied_title = 2131820796;

        public static int fun_byod_sync_title = 2131820797;

        public static int fun_log_back_warn_content = 2131820798;

        public static int fun_log_back_warn_title = 2131820799;

        public static int fun_log_code_get_title = 2131820800;

        public static int fun_log_feedback_title = 2131820801;

        public static int fun_log_get_action = 2131820802;

        public static int fun_log_get_action_description = 2131820803;

        public static int fun_log_getting = 2131820804;

        public static int fun_log_reupload_action = 2131820805;

        public static int fun_log_state_finish_copy_code = 2131820806;

        public static int fun_log_state_finish_failed_desc = 2131820807;

        public static int fun_log_state_finish_failed_title = 2131820808;

        public static int fun_log_state_finish_succeed_desc = 2131820809;

        public static int fun_log_state_finish_succeed_title = 2131820810;

        public static int hide_bottom_view_on_scroll_behavior = 2131820816;

        public static int home_link_change_advance_tips = 2131820817;

        public static int home_link_change_simple_tips = 2131820818;

        public static int icon_content_description = 2131820819;

        public static int item_view_role_description = 2131820820;

        public static int launcher_name = 2131820822;

        public static int license_register_app_code = 2131820823;

        public static int license_register_version_code = 2131820824;

        public static int main_enter_advanced_code_in_sender = 2131820841;

        public static int main_enter_code_in_sender = 2131820842;

        public static int main_enter_code_in_sender_with_qr_connect = 2131820843;

        public static int main_exit = 2131820844;

        public static int main_menu = 2131820845;

        public static int main_no_network_message = 2131820846;

        public static int main_pin_code_null = 2131820847;

        public static int main_pin_code_null_advance = 2131820848;

        public static int manager_authority_cancel_content = 2131820849;

        public static int manager_authority_cancel_title = 2131820850;

        public static int manager_authority_change_btn = 2131820851;

        public static int manager_authority_change_content = 2131820852;

        public static int manager_authority_change_title = 2131820853;

        public static int manager_authority_grant_content = 2131820854;

        public static int manager_authority_grant_title = 2131820855;

        public static int manager_authority_occupied_content = 2131820856;

        public static int manager_authority_occupied_title = 2131820857;

        public static int mark_btn_clean = 2131820858;

        public static int mark_btn_eraser = 2131820859;

        public static int mark_btn_insert = 2131820860;

        public static int mark_btn_pen = 2131820861;

        public static int mark_btn_save = 2131820862;

        public static int mark_btn_share = 2131820863;

        public static int mastering_mode_advice = 2131820864;

        public static int material_clock_display_divider = 2131820865;

        public static int material_clock_toggle_content_description = 2131820866;

        public static int material_hour_selection = 2131820867;

        public static int material_hour_suffix = 2131820868;

        public static int material_minute_selection = 2131820869;

        public static int material_minute_suffix = 2131820870;

        public static int material_slider_range_end = 2131820876;

        public static int material_slider_range_start = 2131820877;

        public static int material_timepicker_am = 2131820878;

        public static int material_timepicker_clock_mode_description = 2131820879;

        public static int material_timepicker_hour = 2131820880;

        public static int material_timepicker_minute = 2131820881;

        public static int material_timepicker_pm = 2131820882;

        public static int material_timepicker_select_time = 2131820883;

        public static int material_timepicker_text_input_mode_description = 2131820884;

        public static int max_support_screen_content = 2131820885;

        public static int max_support_screen_title = 2131820886;

        public static int media_play_error = 2131820887;

        public static int menu_exit = 2131820888;

        public static int selvirel_reject_for_out_of_limit = 2131820889;

        public static int selvirel_unsupport_touch = 2131820890;

        public static int mirror_screen_prompt_network_high_latency = 2131820891;

        public static int mirroring_capturing = 2131820892;

        public static int mirroring_failed = 2131820893;

        public static int mode_change_tip = 2131820894;

        public static int mode_setting = 2131820895;

        public static int module_failure_message = 2131820896;

        public static int module_failure_title = 2131820897;

        public static int mtrl_badge_numberless_content_description = 2131820902;

        public static int mtrl_chip_close_icon_content_description = 2131820903;

        public static int mtrl_exceed_max_badge_number_content_description = 2131820904;

        public static int mtrl_exceed_max_badge_number_suffix = 2131820905;

        public static int mtrl_picker_a11y_next_month = 2131820906;

        public static int mtrl_picker_a11y_prev_month = 2131820907;

        public static int mtrl_picker_announce_current_selection = 2131820908;

        public static int mtrl_picker_cancel = 2131820909;

        public static int mtrl_picker_confirm = 2131820910;

        public static int mtrl_picker_date_header_selected = 2131820911;

        public static int mtrl_picker_date_header_title = 2131820912;

        public static int mtrl_picker_date_header_unselected = 2131820913;

        public static int mtrl_picker_day_of_week_column_header = 2131820914;

        public static int mtrl_picker_invalid_format = 2131820915;

        public static int mtrl_picker_invalid_format_example = 2131820916;

        public static int mtrl_picker_invalid_format_use = 2131820917;

        public static int mtrl_picker_invalid_range = 2131820918;

        public static int mtrl_picker_navigate_to_year_description = 2131820919;

        public static int mtrl_picker_out_of_range = 2131820920;

        public static int mtrl_picker_range_header_only_end_selected = 2131820921;

        public static int mtrl_picker_range_header_only_start_selected = 2131820922;

        public static int mtrl_picker_range_header_selected = 2131820923;

        public static int mtrl_picker_range_header_title = 2131820924;

        public static int mtrl_picker_range_header_unselected = 2131820925;

        public static int mtrl_picker_save = 2131820926;

        public static int mtrl_picker_text_input_date_hint = 2131820927;

        public static int mtrl_picker_text_input_date_range_end_hint = 2131820928;

        public static int mtrl_picker_text_input_date_range_start_hint = 2131820929;

        public static int mtrl_picker_text_input_day_abbr = 2131820930;

        public static int mtrl_picker_text_input_month_abbr = 2131820931;

        public static int mtrl_picker_text_input_year_abbr = 2131820932;

        public static int mtrl_picker_toggle_to_calendar_input_mode = 2131820933;

        public static int mtrl_picker_toggle_to_day_selection = 2131820934;

        public static int mtrl_picker_toggle_to_text_input_mode = 2131820935;

        public static int mtrl_picker_toggle_to_year_selection = 2131820936;

        public static int network_dashboard_title = 2131820939;

        public static int network_error = 2131820940;

        public static int network_not_connected = 2131820941;

        public static int network_not_portmap = 2131820942;

        public static int network_or_load_data_error = 2131820943;

        public static int no_client_screen = 2131820944;

        public static int password_toggle_content_description = 2131820945;

        public static int path_password_eye = 2131820946;

        public static int path_password_eye_mask_strike_through = 2131820947;

        public static int path_password_eye_mask_visible = 2131820948;

        public static int path_password_strike_through = 2131820949;

        public static int permission_not_granted = 2131820950;

        public static int pin_code = 2131820951;

        public static int ppt_guide_gesture = 2131820952;

        public static int ppt_guide_quit = 2131820953;

        public static int ppt_guide_turn = 2131820954;

        public static int ppt_operate_disable = 2131820955;

        public static int processing = 2131820956;

        public static int qr_code_url = 2131820958;

        public static int register_app_code = 2131820959;

        public static int register_trial_auto = 2131820960;

        public static int register_trial_days = 2131820961;

        public static int register_version_code = 2131820962;

        public static int reject = 2131820963;

        public static int remote_refused_content = 2131820964;

        public static int remote_refused_title = 2131820965;

        public static int replay = 2131820966;

        public static int request_accept_unable = 2131820967;

        public static int request_camera = 2131820968;

        public static int request_canceled = 2131820969;

        public static int request_chromecast_tips = 2131820970;

        public static int request_control = 2131820971;

        public static int request_copy_screen = 2131820972;

        public static int request_file = 2131820973;

        public static int request_media = 2131820974;

        public static int request_selvirel = 2131820975;

        public static int request_mirroring_to_client = 2131820976;

        public static int request_mirroring_to_server = 2131820977;

        public static int request_over_limit = 2131820978;

        public static int request_photo = 2131820979;

        public static int request_screen_failed = 2131820980;

        public static int request_screen_waiting = 2131820981;

        public static int request_state_screen_copying = 2131820982;

        public static int request_webcast = 2131820983;

        public static int res_string_text_loading_default_word = 2131820984;

        public static int screen_broadcast = 2131820990;

        public static int screen_broadcast_hint = 2131820991;

        public static int screen_controller_change = 2131820992;

        public static int screen_controller_request = 2131820993;

        public static int screen_controller_request_selvirel = 2131820994;

        public static int screen_controller_request_selvirel_out_of_limit = 2131820995;

        public static int screen_controller_request_tips = 2131820996;

        public static int screen_controller_request_webcast = 2131820997;

        public static int screen_controller_request_webcast_out_of_limit = 2131820998;

        public static int search_menu_title = 2131820999;

        public static int sender_package = 2131821000;

        public static int server_invite_mirror_content = 2131821001;

        public static int server_invite_mirror_title = 2131821002;

        public static int server_name_suffix = 2131821003;

        public static int settings = 2131821004;

        public static int settings_advanced_pin_code_mode_tip = 2131821005;

        public static int settings_allow_discover = 2131821006;

        public static int settings_allow_discover_connection_password = 2131821007;

        public static int settings_allow_discover_hint = 2131821008;

        public static int settings_allow_p2p_discover = 2131821009;

        public static int settings_allow_p2p_discover_hint = 2131821010;

        public static int settings_change_device_name = 2131821011;

        public static int settings_change_pin_code_mode_content = 2131821012;

        public static int settings_change_pin_code_mode_title = 2131821013;

        public static int settings_close_code_permanently = 2131821014;

        public static int settings_close_code_temporary = 2131821015;

        public static int settings_close_hotspot_dialog_content = 2131821016;

        public static int settings_close_hotspot_dialog_title = 2131821017;

        public static int settings_code = 2131821018;

        public static int settings_code_refresh_code = 2131821019;

        public static int settings_code_refresh_never = 2131821020;

        public static int settings_connection_password_content = 2131821021;

        public static int settings_connection_password_free_content = 2131821022;

        public static int settings_connection_password_free_title = 2131821023;

        public static int settings_connection_password_password_free = 2131821024;

        public static int settings_connection_password_title = 2131821025;

        public static int settings_device_change = 2131821026;

        public static int settings_device_change_name_content = 2131821027;

        public static int settings_device_change_name_title = 2131821028;

        public static int settings_device_close_airplay_content = 2131821029;

        public static int settings_device_close_airplay_title = 2131821030;

        public static int settings_device_close_chromecast_content = 2131821031;

        public static int settings_device_close_chromecast_title = 2131821032;

        public static int settings_device_close_selvirel_content = 2131821033;

        public static int settings_device_close_selvirel_title = 2131821034;

        public static int settings_device_close_webcast_content = 2131821035;

        public static int settings_device_close_webcast_title = 2131821036;

        public static int settings_device_name = 2131821037;

        public static int settings_device_name_hint = 2131821038;

        public static int settings_device_open_selvirel_content = 2131821039;

        public static int settings_device_open_selvirel_content_keepalive = 2131821040;

        public static int settings_device_open_selvirel_title = 2131821041;

        public static int settings_device_open_webcast_content = 2131821042;

        public static int settings_device_turn_on = 2131821043;

        public static int settings_discover_suggestion_content = 2131821044;

        public static int settings_discover_suggestion_title = 2131821045;

        public static int settings_dongle_compatible_mode = 2131821046;

        public static int settings_dongle_compatible_mode_hint = 2131821047;

        public static int settings_enable_airplay = 2131821048;

        public static int settings_enable_chromecast = 2131821049;

        public static int settings_enable_selvirel = 2131821050;

        public static int settings_enable_muticast_title = 2131821051;

        public static int settings_enable_webcast = 2131821052;

        public static int settings_hid_touch_control = 2131821053;

        public static int settings_hid_touch_control_change_hint = 2131821054;

        public static int settings_hid_touch_control_hint = 2131821055;

        public static int settings_hotspot_on_selvirel_unavailable = 2131821056;

        public static int settings_hotspot_on_p2p_unavailable = 2131821057;

        public static int settings_item_title_advanced_connection = 2131821058;

        public static int settings_item_title_general = 2131821059;

        public static int settings_item_title_help = 2131821060;

        public static int settings_item_title_permission = 2131821061;

        public static int settings_item_title_protocol_mirroring = 2131821062;

        public static int settings_language = 2131821063;

        public static int settings_location_mode_content = 2131821064;

        public static int settings_location_off_selvirel_unavailable = 2131821065;

        public static int settings_location_off_p2p_unavailable = 2131821066;

        public static int settings_lock = 2131821067;

        public static int settings_lock_dialog_hint_of_disable = 2131821068;

        public static int settings_lock_dialog_title_of_confirm_password = 2131821069;

        public static int settings_lock_dialog_title_of_confirm_password_error = 2131821070;

        public static int settings_lock_dialog_title_of_input_password = 2131821071;

        public static int settings_lock_dialog_title_of_modify_password_first_step = 2131821072;

        public static int settings_lock_dialog_title_of_modify_password_second_step = 2131821073;

        public static int settings_lock_dialog_title_of_set_password = 2131821074;

        public static int settings_lock_dialog_title_of_validate_password_error = 2131821075;

        public static int settings_lock_hint = 2131821076;

        public static int settings_lock_modify = 2131821077;

        public static int settings_max_screen = 2131821078;

        public static int settings_selvirel_notice_cb = 2131821079;

        public static int settings_selvirel_notice_content = 2131821080;

        public static int settings_selvirel_notice_toast = 2131821081;

        public static int settings_selvirel_unavailable = 2131821082;

        public static int settings_open_wifi_dialog_content = 2131821083;

        public static int settings_open_wifi_dialog_goto = 2131821084;

        public static int settings_open_wifi_dialog_title = 2131821085;

        public static int settings_permission_mode = 2131821086;

        public static int settings_permission_mode_tips = 2131821087;

        public static int settings_pin_code_refresh_rate = 2131821088;

        public static int settings_show_code = 2131821089;

        public static int settings_start_on_boot = 2131821090;

        public static int settings_view_devices = 2131821091;

        public static int settings_view_main = 2131821092;

        public static int settings_webcast_not_available_content = 2131821093;

        public static int settings_webcast_not_available_time_invalid = 2131821094;

        public static int settings_webcast_not_available_title = 2131821095;

        public static int settings_wifi_not_exist_content = 2131821096;

        public static int settings_wifi_not_exist_title = 2131821097;

        public static int settings_wifi_off_selvirel_unavailable = 2131821098;

        public static int status_bar_notification_info_overflow = 2131821099;

        public static int string_accessibility_service_description = 2131821100;

        public static int string_airplay_device_name = 2131821101;

        public static int string_auto_accept_dongle_cast_tips_content = 2131821102;

        public static int string_auto_accept_dongle_cast_tips_title = 2131821103;

        public static int string_common_connect = 2131821106;

        public static int string_desktop_copy_ended = 2131821107;

        public static int string_desktop_end_copy_content = 2131821108;

        public static int string_desktop_end_copy_title = 2131821109;

        public static int string_desktop_join_share_fail = 2131821110;

        public static int string_desktop_network_disable_content = 2131821111;

        public static int string_desktop_network_disable_title = 2131821112;

        public static int string_desktop_sync_connect_max_connect_device = 2131821113;

        public static int string_desktop_sync_connect_service_not_enabled = 2131821114;

        public static int string_desktop_sync_end_by_server = 2131821115;

        public static int string_desktop_sync_end_share_to_group = 2131821116;

        public static int string_desktop_sync_end_share_to_main = 2131821117;

        public static int string_desktop_sync_end_title = 2131821118;

        public static int string_desktop_sync_failed = 2131821119;

        public static int string_desktop_sync_refuse = 2131821120;

        public static int string_desktop_sync_server_denied_content = 2131821121;

        public static int string_desktop_sync_server_denied_title = 2131821122;

        public static int string_desktop_sync_service_connect_timeout = 2131821123;

        public static int string_desktop_sync_share_to_group = 2131821124;

        public static int string_desktop_sync_share_to_main = 2131821125;

        public static int string_desktop_sync_unknown_failure = 2131821126;

        public static int string_desktop_sync_wrong_pin_code = 2131821127;

        public static int string_device_manager_disconnect_all_content = 2131821128;

        public static int string_device_manager_disconnect_all_title = 2131821129;

        public static int string_device_manager_disconnect_single_content = 2131821130;

        public static int string_dongle_pair_ap_not_open_title = 2131821131;

        public static int string_dongle_pair_failure_content_for_ap_not_exist = 2131821132;

        public static int string_dongle_pair_failure_content_for_ap_not_open = 2131821133;

        public static int string_dongle_pair_failure_title = 2131821134;

        public static int string_file_cannot_open = 2131821135;

        public static int string_hid_touch_connect_bluetooth_title = 2131821136;

        public static int string_hid_touch_connect_failed = 2131821137;

        public static int string_hid_touch_connect_succeed = 2131821138;

        public static int string_hid_touch_paring_bluetooth_title = 2131821139;

        public static int string_hid_touch_search_bluetooth_title = 2131821140;

        public static int string_hid_touch_search_failed_action = 2131821141;

        public static int string_hid_touch_search_failed_content = 2131821142;

        public static int string_hid_touch_search_failed_title = 2131821143;

        public static int string_hid_touch_turn_on_bluetooth_action = 2131821144;

        public static int string_hid_touch_turn_on_bluetooth_content = 2131821145;

        public static int string_hid_touch_turn_on_bluetooth_title = 2131821146;

        public static int string_log_export_message = 2131821147;

        public static int string_max_screen_1 = 2131821148;

        public static int string_max_screen_2 = 2131821149;

        public static int string_max_screen_4 = 2131821150;

        public static int string_max_screen_6 = 2131821151;

        public static int string_max_screen_9 = 2131821152;

        public static int string_mirror_state_paused = 2131821153;

        public static int string_request_upload_files = 2131821154;

        public static int string_screen_floating_window_exceed_limit = 2131821155;

        public static int string_screen_group_admin_hint = 2131821156;

        public static int string_screen_group_admin_name = 2131821157;

        public static int string_screen_group_broadcast = 2131821158;

        public static int string_screen_group_cancel_create_group = 2131821159;

        public static int string_screen_group_connect_and_join = 2131821160;

        public static int string_screen_group_create_group = 2131821161;

        public static int string_screen_group_entrance = 2131821162;

        public static int string_screen_group_exit_group = 2131821163;

        public static int string_screen_group_exit_group_content = 2131821164;

        public static int string_screen_group_fail_for_not_in_same_network_warn = 2131821165;

        public static int string_screen_group_failed_join_group = 2131821166;

        public static int string_screen_group_join_desc = 2131821167;

        public static int string_screen_group_join_desc_title = 2131821168;

        public static int string_screen_group_join_empty_hint = 2131821169;

        public static int string_screen_group_join_empty_title = 2131821170;

        public static int string_screen_group_join_group = 2131821171;

        public static int string_screen_group_join_successed = 2131821172;

        public static int string_screen_group_join_title = 2131821173;

        public static int string_screen_group_join_waiting = 2131821174;

        public static int string_screen_group_max_to_main_limit_warn = 2131821175;

        public static int string_screen_group_max_window_limit_warn = 2131821176;

        public static int string_screen_group_one_key_broadcast = 2131821177;

        public static int string_screen_group_remove_device = 2131821178;

        public static int string_screen_group_remove_device_confirm = 2131821179;

        public static int string_screen_group_remove_device_content = 2131821180;

        public static int string_screen_group_screen_empty_hint = 2131821181;

        public static int string_screen_group_screen_empty_title = 2131821182;

        public static int string_screen_group_second_screen_title = 2131821183;

        public static int string_screen_group_service_publish_failed = 2131821184;

        public static int string_screen_group_share_desc = 2131821185;

        public static int string_screen_group_share_desc_title = 2131821186;

        public static int string_screen_group_share_failed = 2131821187;

        public static int string_screen_group_state_in_group = 2131821188;

        public static int string_screen_group_state_sharing = 2131821189;

        public static int string_screen_group_stop_broadcast = 2131821190;

        public static int string_screen_group_sync_share_title = 2131821191;

        public static int string_screen_group_title_hint = 2131821192;

        public static int string_screen_group_unactive_cancel_group_content = 2131821193;

        public static int string_screen_group_unactive_cancel_group_title = 2131821194;

        public static int string_screen_group_unactive_exit_group_content = 2131821195;

        public static int string_screen_group_unactive_exit_group_title = 2131821196;

        public static int string_screen_group_unactive_tip = 2131821197;

        public static int string_screen_group_with_code_title = 2131821198;

        public static int string_screen_group_with_service_title = 2131821199;

        public static int string_screen_multi_window_drag_tip = 2131821200;

        public static int string_screen_placeholder_tips = 2131821201;

        public static int string_settings_float_mini = 2131821202;

        public static int string_settings_float_mini_size = 2131821203;

        public static int string_settings_float_normal = 2131821204;

        public static int string_settings_float_normal_size = 2131821205;

        public static int string_share_prepare_action_deselect_all = 2131821206;

        public static int string_share_prepare_action_reselect = 2131821207;

        public static int string_share_prepare_action_select_all = 2131821208;

        public static int string_share_prepare_action_select_files = 2131821209;

        public static int string_share_prepare_action_send = 2131821210;

        public static int string_share_prepare_failed_for_space_not_enough = 2131821211;

        public static int string_share_prepare_file_number = 2131821212;

        public static int string_share_prepare_first_step_hint = 2131821213;

        public static int string_share_prepare_second_step_hint = 2131821214;

        public static int string_share_prepare_size_limit_hint = 2131821215;

        public static int string_share_prepare_title = 2131821216;

        public static int string_share_upload_failed_for_size_hint = 2131821217;

        public static int string_share_upload_failed_for_unknown_reason = 2131821218;

        public static int string_system_not_support_mirror_automatic_content = 2131821219;

        public static int string_system_not_support_mirror_automatic_title = 2131821220;

        public static int string_terminal_log_status_disable = 2131821221;

        public static int string_terminal_log_status_enable = 2131821222;

        public static int string_tips_failed_send_for_network_disabled = 2131821223;

        public static int string_touch_not_reachable_for_net_limit = 2131821224;

        public static int string_turn_on_touch_permission_tips = 2131821225;

        public static int string_uoloading_device_item_hint = 2131821226;

        public static int string_upload_failed_title = 2131821227;

        public static int string_upload_success_title = 2131821228;

        public static int string_uploading_file_hint = 2131821229;

        public static int string_uploading_file_progress = 2131821230;

        public static int string_uploading_option_abort = 2131821231;

        public static int string_uploading_option_hide = 2131821232;

        public static int string_usb_item_not_found = 2131821233;

        public static int string_view_casting_screenshare = 2131821234;

        public static int string_warn_not_too_fast_switch = 2131821235;

        public static int support_email = 2131821236;

        public static int switching_control_right_content = 2131821237;

        public static int switching_control_right_title = 2131821238;

        public static int termination = 2131821239;

        public static int tether_settings_title_all = 2131821240;

        public static int time_progress_format = 2131821241;

        public static int tips = 2131821242;

        public static int title_switch_band = 2131821243;

        public static int url_of_privacy_policy = 2131821244;

        public static int url_of_terms_of_service = 2131821245;

        public static int url_of_user_experience_plan = 2131821246;

        public static int user_experience_agree = 2131821247;

        public static int user_experience_not_now = 2131821248;

        public static int user_experience_plan_dialog_hint = 2131821249;

        public static int user_experience_plan_dialog_hint_click = 2131821250;

        public static int user_experience_plan_hint = 2131821251;

        public static int user_experience_plan_hint_about = 2131821252;

        public static int user_experience_plan_hint_quit = 2131821253;

        public static int user_experience_plan_privacy_policy = 2131821254;

        public static int user_experience_plan_privacy_policy_hint = 2131821255;

        public static int user_experience_plan_privacy_policy_title = 2131821256;

        public static int user_experience_plan_terms_of_service = 2131821257;

        public static int user_experience_plan_title = 2131821258;

        public static int user_experience_plan_title_quit = 2131821259;

        public static int user_experience_quit = 2131821260;

        public static int user_guide = 2131821261;

        public static int user_guide_airplay_step1 = 2131821262;

        public static int user_guide_airplay_step2 = 2131821263;

        public static int user_guide_airplay_title = 2131821264;

        public static int user_guide_chromecast_step1 = 2131821265;

        public static int user_guide_chromecast_step2 = 2131821266;

        public static int user_guide_chromecast_title = 2131821267;

        public static int user_guide_code_device = 2131821268;

        public static int user_guide_code_msg = 2131821269;

        public static int user_guide_code_title = 2131821270;

        public static int user_guide_connect_notice_title = 2131821271;

        public static int user_guide_connect_tips = 2131821272;

        public static int user_guide_connect_title = 2131821273;

        public static int user_guide_download_msg = 2131821274;

        public static int user_guide_download_qrcode = 2131821275;

        public static int user_guide_download_title = 2131821276;

        public static int user_guide_mac_step1 = 2131821277;

        public static int user_guide_selvirel_step1 = 2131821278;

        public static int user_guide_selvirel_step2 = 2131821279;

        public static int user_guide_selvirel_step3 = 2131821280;

        public static int user_guide_selvirel_step4 = 2131821281;

        public static int user_guide_selvirel_title = 2131821282;

        public static int user_guide_network_device = 2131821283;

        public static int user_guide_network_msg = 2131821284;

        public static int user_guide_network_p2p_notice = 2131821285;

        public static int user_guide_network_title = 2131821286;

        public static int user_guide_screen_chromecast = 2131821287;

        public static int user_guide_screen_iphone = 2131821288;

        public static int user_guide_screen_mac = 2131821289;

        public static int user_guide_screen_selvirel = 2131821290;

        public static int user_guide_screen_title = 2131821291;

        public static int version_name = 2131821292;

        public static int video_notice_loading = 2131821293;

        public static int video_notice_mute = 2131821294;

        public static int video_notice_pause = 2131821295;

        public static int video_notice_play = 2131821296;

        public static int video_notice_replay = 2131821297;

        public static int video_notice_voice = 2131821298;

        public static int video_play_error_warn_for_copyright = 2131821299;

        public static int webcast = 2131821300;

        public static int webcast_browser_1 = 2131821301;

        public static int webcast_browser_2 = 2131821302;

        public static int webcast_guide_1 = 2131821303;

        public static int webcast_guide_2 = 2131821304;

        public static int webcast_guide_small1 = 2131821305;

        public static int webcast_guide_small2 = 2131821306;

        public static int webcast_not_translate = 2131821307;

        public static int webcast_open_notice = 2131821308;

        public static int webcast_reject_for_out_of_limit = 2131821309;

        public static int webcast_timeout_notice = 2131821310;

        public static int webcast_url = 2131821311;

        public static int wifi_hotspot_maximize_compatibility = 2131821312;

        private string() {}
    }
}
