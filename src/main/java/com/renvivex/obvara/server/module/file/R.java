package com.renvivex.obvara.server.module.file;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holder for drawable resource IDs, one public static int per drawable, with field names matching
     * the resource names. Every value here lies between 0x7F080006 and 0x7F0802C9, so all of them
     * share the upper 16 bits 0x7F08. Android packs a resource ID as a package byte, a type byte and a
     * 16-bit entry index, so only the low 16 bits differ between these drawables.
     */
    public static final class drawable {

        /**
         * Private so the class cannot be instantiated; it is only a namespace for the static fields
         * below.
         */
        private drawable(){

        }

        /**
         * Worked number: 2131230726 is 0x7F080006, which is entry index 6 under the shared 0x7F08
         * prefix. Because these fields are not final, they are not constant expressions. Java will not
         * inline them into callers, and they cannot be used as switch case labels or annotation
         * values. Callers read the current field value at runtime.
         */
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

        /**
         * The values rise in step with the alphabetical order of the names but are not contiguous.
         * Here 2131230804 is followed by 2131230806, so never derive one drawable's ID by adding an
         * offset to another's.
         */
        public static int abc_vector_test = 2131230804;

        /**
         * This value skips 2131230805, which no field in this class holds.
         */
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

        /**
         * This skips 2131230821 and 2131230822, so the next listed ID is not the previous one plus
         * one.
         */
        public static int bg_connect_tips = 2131230823;

        public static int bg_device_list_bottom = 2131230825;

        public static int bg_device_list_top = 2131230826;

        public static int bg_device_list_triangle_up = 2131230827;

        public static int bg_edittext_cursor = 2131230830;

        public static int bg_empty = 2131230832;

        public static int bg_hint_flash_indicator = 2131230835;

        /**
         * This jumps from 2131230835 to 2131230866; the 30 IDs in between belong to no field here.
         */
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

        /**
         * This jumps from 2131231014 to 2131231025, another gap in the sequence.
         */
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

        /**
         * This jumps from 2131231087 to 2131231130. Any code that iterates over a numeric range of IDs
         * would hit values with no matching field.
         */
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

        /**
         * The mark pen entries advance by 2, from 2131231394 to 2131231396 and so on. The odd values
         * in between are not held by any field of this class.
         */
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

        /**
         * Assigning to any of these public, mutable fields changes the ID for every later reader in
         * the process. An ID that names no drawable makes Android's resource lookup throw
         * Resources.NotFoundException. An ID that names another drawable silently loads that other
         * image.
         */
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

        /**
         * Last and highest ID in this class: 2131231433 is 0x7F0802C9, entry index 713.
         */
        public static int ui_fullscreen_ic_loading = 2131231433;
    }

    /**
     * Font IDs: 2131296256 is 0x7F090000, prefix 0x7F09 and entry index 0.
     */
    public static final class font {

        private font() {}

        public static int roboto_medium_numbers = 2131296256;
    }

    /*
     * Maps each view or value id name to its int resource id, one public static int field per name, so
     * other code can refer to an id by name instead of by number. The class keeps no other state and
     * computes nothing: each field holds the value it is initialised with, and callers read it through
     * the class, as in R.id.file_name. Every value shares the same upper 16 bits, 0x7f0a, and only the
     * low 16 bits differ, so two names never share a value here. Nothing calls into the class and no
     * order of use is needed beyond class initialisation, which sets every field before the first read
     * returns.
     */
    public static final class id {

      // aapt resource value: 0x7f0a0001

      public static int BOTTOM_END = 0x7f0a0001;

      // aapt resource value: 0x7f0a0002

      public static int BOTTOM_START = 0x7f0a0002;

      // aapt resource value: 0x7f0a000b

      public static int NO_DEBUG = 0x7f0a000b;

      // aapt resource value: 0x7f0a000d

      public static int SHOW_ALL = 0x7f0a000d;

      // aapt resource value: 0x7f0a000e

      public static int SHOW_PATH = 0x7f0a000e;

      // aapt resource value: 0x7f0a000f

      public static int SHOW_PROGRESS = 0x7f0a000f;

      // aapt resource value: 0x7f0a0012

      public static int TOP_END = 0x7f0a0012;

      // aapt resource value: 0x7f0a0013

      public static int TOP_START = 0x7f0a0013;

      // aapt resource value: 0x7f0a0019

      public static int accelerate = 0x7f0a0019;

      // aapt resource value: 0x7f0a001a

      public static int accessibility_action_clickable_span = 0x7f0a001a;

      // aapt resource value: 0x7f0a001b

      public static int accessibility_custom_action_0 = 0x7f0a001b;

      // aapt resource value: 0x7f0a001c

      public static int accessibility_custom_action_1 = 0x7f0a001c;

      // aapt resource value: 0x7f0a001d

      public static int accessibility_custom_action_10 = 0x7f0a001d;

      // aapt resource value: 0x7f0a001e

      public static int accessibility_custom_action_11 = 0x7f0a001e;

      // aapt resource value: 0x7f0a001f

      public static int accessibility_custom_action_12 = 0x7f0a001f;

      // aapt resource value: 0x7f0a0020

      public static int accessibility_custom_action_13 = 0x7f0a0020;

      // aapt resource value: 0x7f0a0021

      public static int accessibility_custom_action_14 = 0x7f0a0021;

      // aapt resource value: 0x7f0a0022

      public static int accessibility_custom_action_15 = 0x7f0a0022;

      // aapt resource value: 0x7f0a0023

      public static int accessibility_custom_action_16 = 0x7f0a0023;

      // aapt resource value: 0x7f0a0024

      public static int accessibility_custom_action_17 = 0x7f0a0024;

      // aapt resource value: 0x7f0a0025

      public static int accessibility_custom_action_18 = 0x7f0a0025;

      // aapt resource value: 0x7f0a0026

      public static int accessibility_custom_action_19 = 0x7f0a0026;

      // aapt resource value: 0x7f0a0027

      public static int accessibility_custom_action_2 = 0x7f0a0027;

      // aapt resource value: 0x7f0a0028

      public static int accessibility_custom_action_20 = 0x7f0a0028;

      // aapt resource value: 0x7f0a0029

      public static int accessibility_custom_action_21 = 0x7f0a0029;

      // aapt resource value: 0x7f0a002a

      public static int accessibility_custom_action_22 = 0x7f0a002a;

      // aapt resource value: 0x7f0a002b

      public static int accessibility_custom_action_23 = 0x7f0a002b;

      // aapt resource value: 0x7f0a002c

      public static int accessibility_custom_action_24 = 0x7f0a002c;

      // aapt resource value: 0x7f0a002d

      public static int accessibility_custom_action_25 = 0x7f0a002d;

      // aapt resource value: 0x7f0a002e

      public static int accessibility_custom_action_26 = 0x7f0a002e;

      // aapt resource value: 0x7f0a002f

      public static int accessibility_custom_action_27 = 0x7f0a002f;

      // aapt resource value: 0x7f0a0030

      public static int accessibility_custom_action_28 = 0x7f0a0030;

      // aapt resource value: 0x7f0a0031

      public static int accessibility_custom_action_29 = 0x7f0a0031;

      // aapt resource value: 0x7f0a0032

      public static int accessibility_custom_action_3 = 0x7f0a0032;

      // aapt resource value: 0x7f0a0033

      public static int accessibility_custom_action_30 = 0x7f0a0033;

      // aapt resource value: 0x7f0a0034

      public static int accessibility_custom_action_31 = 0x7f0a0034;

      // aapt resource value: 0x7f0a0035

      public static int accessibility_custom_action_4 = 0x7f0a0035;

      // aapt resource value: 0x7f0a0036

      public static int accessibility_custom_action_5 = 0x7f0a0036;

      // aapt resource value: 0x7f0a0037

      public static int accessibility_custom_action_6 = 0x7f0a0037;

      // aapt resource value: 0x7f0a0038

      public static int accessibility_custom_action_7 = 0x7f0a0038;

      // aapt resource value: 0x7f0a0039

      public static int accessibility_custom_action_8 = 0x7f0a0039;

      // aapt resource value: 0x7f0a003a

      public static int accessibility_custom_action_9 = 0x7f0a003a;

      // aapt resource value: 0x7f0a003b

      public static int action0 = 0x7f0a003b;

      // aapt resource value: 0x7f0a003f

      public static int action_bar = 0x7f0a003f;

      // aapt resource value: 0x7f0a0040

      public static int action_bar_activity_content = 0x7f0a0040;

      // aapt resource value: 0x7f0a0041

      public static int action_bar_container = 0x7f0a0041;

      // aapt resource value: 0x7f0a0042

      public static int action_bar_root = 0x7f0a0042;

      // aapt resource value: 0x7f0a0043

      public static int action_bar_spinner = 0x7f0a0043;

      // aapt resource value: 0x7f0a0044

      public static int action_bar_subtitle = 0x7f0a0044;

      // aapt resource value: 0x7f0a0045

      public static int action_bar_title = 0x7f0a0045;

      // aapt resource value: 0x7f0a0046

      public static int action_container = 0x7f0a0046;

      // aapt resource value: 0x7f0a0047

      public static int action_context_bar = 0x7f0a0047;

      // aapt resource value: 0x7f0a0048

      public static int action_divider = 0x7f0a0048;

      // aapt resource value: 0x7f0a0049

      public static int action_image = 0x7f0a0049;

      // aapt resource value: 0x7f0a004a

      public static int action_menu_divider = 0x7f0a004a;

      // aapt resource value: 0x7f0a004b

      public static int action_menu_presenter = 0x7f0a004b;

      // aapt resource value: 0x7f0a004c

      public static int action_mode_bar = 0x7f0a004c;

      // aapt resource value: 0x7f0a004d

      public static int action_mode_bar_stub = 0x7f0a004d;

      // aapt resource value: 0x7f0a004e

      public static int action_mode_close_button = 0x7f0a004e;

      // aapt resource value: 0x7f0a004f

      public static int action_text = 0x7f0a004f;

      // aapt resource value: 0x7f0a0050

      public static int actions = 0x7f0a0050;

      // aapt resource value: 0x7f0a0051

      public static int activity_chooser_view_content = 0x7f0a0051;

      // aapt resource value: 0x7f0a0053

      public static int add = 0x7f0a0053;

      // aapt resource value: 0x7f0a005e

      public static int alertTitle = 0x7f0a005e;

      // aapt resource value: 0x7f0a005f

      public static int aligned = 0x7f0a005f;

      // aapt resource value: 0x7f0a0064

      public static int always = 0x7f0a0064;

      // aapt resource value: 0x7f0a0068

      public static int animateToEnd = 0x7f0a0068;

      // aapt resource value: 0x7f0a0069

      public static int animateToStart = 0x7f0a0069;

      // aapt resource value: 0x7f0a006d

      public static int asConfigured = 0x7f0a006d;

      // aapt resource value: 0x7f0a006e

      public static int async = 0x7f0a006e;

      // aapt resource value: 0x7f0a006f

      public static int auto = 0x7f0a006f;

      // aapt resource value: 0x7f0a0070

      public static int autoComplete = 0x7f0a0070;

      // aapt resource value: 0x7f0a0071

      public static int autoCompleteToEnd = 0x7f0a0071;

      // aapt resource value: 0x7f0a0072

      public static int autoCompleteToStart = 0x7f0a0072;

      // aapt resource value: 0x7f0a0074

      public static int automatic = 0x7f0a0074;

      // aapt resource value: 0x7f0a0075

      public static int barrier = 0x7f0a0075;

      // aapt resource value: 0x7f0a0076

      public static int baseline = 0x7f0a0076;

      // aapt resource value: 0x7f0a0078

      public static int beginning = 0x7f0a0078;

      // aapt resource value: 0x7f0a007a

      public static int blocking = 0x7f0a007a;

      // aapt resource value: 0x7f0a007b

      public static int bottom = 0x7f0a007b;

      // aapt resource value: 0x7f0a007e

      public static int bounce = 0x7f0a007e;

      // aapt resource value: 0x7f0a0085

      public static int buttonPanel = 0x7f0a0085;

      // aapt resource value: 0x7f0a008b

      public static int cancel_action = 0x7f0a008b;

      // aapt resource value: 0x7f0a008c

      public static int cancel_button = 0x7f0a008c;

      // aapt resource value: 0x7f0a0090

      public static int center = 0x7f0a0090;

      // aapt resource value: 0x7f0a0095

      public static int chain = 0x7f0a0095;

      // aapt resource value: 0x7f0a0098

      public static int checkbox = 0x7f0a0098;

      // aapt resource value: 0x7f0a0099

      public static int checked = 0x7f0a0099;

      // aapt resource value: 0x7f0a009a

      public static int chip = 0x7f0a009a;

      // aapt resource value: 0x7f0a009b

      public static int chip1 = 0x7f0a009b;

      // aapt resource value: 0x7f0a009c

      public static int chip2 = 0x7f0a009c;

      // aapt resource value: 0x7f0a009d

      public static int chip3 = 0x7f0a009d;

      // aapt resource value: 0x7f0a009e

      public static int chip_group = 0x7f0a009e;

      // aapt resource value: 0x7f0a00a0

      public static int chronometer = 0x7f0a00a0;

      // aapt resource value: 0x7f0a00a1

      public static int circle_center = 0x7f0a00a1;

      // aapt resource value: 0x7f0a00a3

      public static int clear_text = 0x7f0a00a3;

      // aapt resource value: 0x7f0a00a6

      public static int clockwise = 0x7f0a00a6;

      // aapt resource value: 0x7f0a00a7

      public static int close_imageView = 0x7f0a00a7;

      // aapt resource value: 0x7f0a00ab

      public static int collapseActionView = 0x7f0a00ab;

      // aapt resource value: 0x7f0a00ad

      public static int confirm_button = 0x7f0a00ad;

      // aapt resource value: 0x7f0a00b0

      public static int container = 0x7f0a00b0;

      // aapt resource value: 0x7f0a00b1

      public static int content = 0x7f0a00b1;

      // aapt resource value: 0x7f0a00b2

      public static int contentPanel = 0x7f0a00b2;

      // aapt resource value: 0x7f0a00b7

      public static int contiguous = 0x7f0a00b7;

      // aapt resource value: 0x7f0a00b9

      public static int controller_layout = 0x7f0a00b9;

      // aapt resource value: 0x7f0a00ba

      public static int coordinator = 0x7f0a00ba;

      // aapt resource value: 0x7f0a00bb

      public static int cos = 0x7f0a00bb;

      // aapt resource value: 0x7f0a00bc

      public static int counterclockwise = 0x7f0a00bc;

      // aapt resource value: 0x7f0a00be

      public static int current_time_textView = 0x7f0a00be;

      // aapt resource value: 0x7f0a00bf

      public static int custom = 0x7f0a00bf;

      // aapt resource value: 0x7f0a00c0

      public static int customPanel = 0x7f0a00c0;

      // aapt resource value: 0x7f0a00c2

      public static int cut = 0x7f0a00c2;

      // aapt resource value: 0x7f0a00c4

      public static int date_picker_actions = 0x7f0a00c4;

      // aapt resource value: 0x7f0a00c6

      public static int decelerate = 0x7f0a00c6;

      // aapt resource value: 0x7f0a00c7

      public static int decelerateAndComplete = 0x7f0a00c7;

      // aapt resource value: 0x7f0a00c8

      public static int decor_content_parent = 0x7f0a00c8;

      // aapt resource value: 0x7f0a00c9

      public static int default_activity_button = 0x7f0a00c9;

      // aapt resource value: 0x7f0a00ca

      public static int deltaRelative = 0x7f0a00ca;

      // aapt resource value: 0x7f0a00cc

      public static int design_bottom_sheet = 0x7f0a00cc;

      // aapt resource value: 0x7f0a00cd

      public static int design_menu_item_action_area = 0x7f0a00cd;

      // aapt resource value: 0x7f0a00ce

      public static int design_menu_item_action_area_stub = 0x7f0a00ce;

      // aapt resource value: 0x7f0a00cf

      public static int design_menu_item_text = 0x7f0a00cf;

      // aapt resource value: 0x7f0a00d0

      public static int design_navigation_view = 0x7f0a00d0;

      // aapt resource value: 0x7f0a00da

      public static int device_icon_iv = 0x7f0a00da;

      // aapt resource value: 0x7f0a00dd

      public static int device_item_root_ly = 0x7f0a00dd;

      // aapt resource value: 0x7f0a00e1

      public static int device_name = 0x7f0a00e1;

      // aapt resource value: 0x7f0a00e3

      public static int device_name_tv = 0x7f0a00e3;

      // aapt resource value: 0x7f0a00e8

      public static int device_status_iv = 0x7f0a00e8;

      // aapt resource value: 0x7f0a00ee

      public static int dialog_button = 0x7f0a00ee;

      // aapt resource value: 0x7f0a00f1

      public static int disableHome = 0x7f0a00f1;

      // aapt resource value: 0x7f0a00f5

      public static int disjoint = 0x7f0a00f5;

      // aapt resource value: 0x7f0a00fc

      public static int dragDown = 0x7f0a00fc;

      // aapt resource value: 0x7f0a00fd

      public static int dragEnd = 0x7f0a00fd;

      // aapt resource value: 0x7f0a00fe

      public static int dragLeft = 0x7f0a00fe;

      // aapt resource value: 0x7f0a00ff

      public static int dragRight = 0x7f0a00ff;

      // aapt resource value: 0x7f0a0100

      public static int dragStart = 0x7f0a0100;

      // aapt resource value: 0x7f0a0101

      public static int dragUp = 0x7f0a0101;

      // aapt resource value: 0x7f0a0103

      public static int dropdown_menu = 0x7f0a0103;

      // aapt resource value: 0x7f0a0106

      public static int easeIn = 0x7f0a0106;

      // aapt resource value: 0x7f0a0107

      public static int easeInOut = 0x7f0a0107;

      // aapt resource value: 0x7f0a0108

      public static int easeOut = 0x7f0a0108;

      // aapt resource value: 0x7f0a010a

      public static int edit_query = 0x7f0a010a;

      // aapt resource value: 0x7f0a010e

      public static int elastic = 0x7f0a010e;

      // aapt resource value: 0x7f0a010f

      public static int end = 0x7f0a010f;

      // aapt resource value: 0x7f0a0110

      public static int endToStart = 0x7f0a0110;

      // aapt resource value: 0x7f0a0111

      public static int end_padder = 0x7f0a0111;

      // aapt resource value: 0x7f0a0119

      public static int exo_ad_overlay = 0x7f0a0119;

      // aapt resource value: 0x7f0a011a

      public static int exo_artwork = 0x7f0a011a;

      // aapt resource value: 0x7f0a011b

      public static int exo_audio_track = 0x7f0a011b;

      // aapt resource value: 0x7f0a011c

      public static int exo_basic_controls = 0x7f0a011c;

      // aapt resource value: 0x7f0a011d

      public static int exo_bottom_bar = 0x7f0a011d;

      // aapt resource value: 0x7f0a011e

      public static int exo_buffering = 0x7f0a011e;

      // aapt resource value: 0x7f0a011f

      public static int exo_center_controls = 0x7f0a011f;

      // aapt resource value: 0x7f0a0120

      public static int exo_check = 0x7f0a0120;

      // aapt resource value: 0x7f0a0121

      public static int exo_content_frame = 0x7f0a0121;

      // aapt resource value: 0x7f0a0122

      public static int exo_controller = 0x7f0a0122;

      // aapt resource value: 0x7f0a0123

      public static int exo_controller_placeholder = 0x7f0a0123;

      // aapt resource value: 0x7f0a0124

      public static int exo_controls_background = 0x7f0a0124;

      // aapt resource value: 0x7f0a0125

      public static int exo_duration = 0x7f0a0125;

      // aapt resource value: 0x7f0a0126

      public static int exo_error_message = 0x7f0a0126;

      // aapt resource value: 0x7f0a0127

      public static int exo_extra_controls = 0x7f0a0127;

      // aapt resource value: 0x7f0a0128

      public static int exo_extra_controls_scroll_view = 0x7f0a0128;

      // aapt resource value: 0x7f0a0129

      public static int exo_ffwd = 0x7f0a0129;

      // aapt resource value: 0x7f0a012a

      public static int exo_ffwd_with_amount = 0x7f0a012a;

      // aapt resource value: 0x7f0a012b

      public static int exo_fullscreen = 0x7f0a012b;

      // aapt resource value: 0x7f0a012c

      public static int exo_icon = 0x7f0a012c;

      // aapt resource value: 0x7f0a012d

      public static int exo_main_text = 0x7f0a012d;

      // aapt resource value: 0x7f0a012e

      public static int exo_minimal_controls = 0x7f0a012e;

      // aapt resource value: 0x7f0a012f

      public static int exo_minimal_fullscreen = 0x7f0a012f;

      // aapt resource value: 0x7f0a0130

      public static int exo_next = 0x7f0a0130;

      // aapt resource value: 0x7f0a0131

      public static int exo_overflow_hide = 0x7f0a0131;

      // aapt resource value: 0x7f0a0132

      public static int exo_overflow_show = 0x7f0a0132;

      // aapt resource value: 0x7f0a0133

      public static int exo_overlay = 0x7f0a0133;

      // aapt resource value: 0x7f0a0134

      public static int exo_pause = 0x7f0a0134;

      // aapt resource value: 0x7f0a0135

      public static int exo_play = 0x7f0a0135;

      // aapt resource value: 0x7f0a0136

      public static int exo_play_pause = 0x7f0a0136;

      // aapt resource value: 0x7f0a0137

      public static int exo_playback_speed = 0x7f0a0137;

      // aapt resource value: 0x7f0a0138

      public static int exo_position = 0x7f0a0138;

      // aapt resource value: 0x7f0a0139

      public static int exo_prev = 0x7f0a0139;

      // aapt resource value: 0x7f0a013a

      public static int exo_progress = 0x7f0a013a;

      // aapt resource value: 0x7f0a013b

      public static int exo_progress_placeholder = 0x7f0a013b;

      // aapt resource value: 0x7f0a013c

      public static int exo_repeat_toggle = 0x7f0a013c;

      // aapt resource value: 0x7f0a013d

      public static int exo_rew = 0x7f0a013d;

      // aapt resource value: 0x7f0a013e

      public static int exo_rew_with_amount = 0x7f0a013e;

      // aapt resource value: 0x7f0a013f

      public static int exo_settings = 0x7f0a013f;

      // aapt resource value: 0x7f0a0140

      public static int exo_settings_listview = 0x7f0a0140;

      // aapt resource value: 0x7f0a0141

      public static int exo_shuffle = 0x7f0a0141;

      // aapt resource value: 0x7f0a0142

      public static int exo_shutter = 0x7f0a0142;

      // aapt resource value: 0x7f0a0143

      public static int exo_sub_text = 0x7f0a0143;

      // aapt resource value: 0x7f0a0144

      public static int exo_subtitle = 0x7f0a0144;

      // aapt resource value: 0x7f0a0145

      public static int exo_subtitles = 0x7f0a0145;

      // aapt resource value: 0x7f0a0146

      public static int exo_text = 0x7f0a0146;

      // aapt resource value: 0x7f0a0147

      public static int exo_time = 0x7f0a0147;

      // aapt resource value: 0x7f0a0148

      public static int exo_track_selection_view = 0x7f0a0148;

      // aapt resource value: 0x7f0a0149

      public static int exo_vr = 0x7f0a0149;

      // aapt resource value: 0x7f0a014a

      public static int expand_activities_button = 0x7f0a014a;

      // aapt resource value: 0x7f0a014b

      public static int expanded_menu = 0x7f0a014b;

      // aapt resource value: 0x7f0a014c

      public static int fade = 0x7f0a014c;

      // aapt resource value: 0x7f0a014e

      public static int file_name = 0x7f0a014e;

      // aapt resource value: 0x7f0a014f

      public static int fill = 0x7f0a014f;

      // aapt resource value: 0x7f0a0152

      public static int filled = 0x7f0a0152;

      // aapt resource value: 0x7f0a0155

      public static int fit = 0x7f0a0155;

      // aapt resource value: 0x7f0a015b

      public static int fixed = 0x7f0a015b;

      // aapt resource value: 0x7f0a015c

      public static int fixed_height = 0x7f0a015c;

      // aapt resource value: 0x7f0a015d

      public static int fixed_width = 0x7f0a015d;

      // aapt resource value: 0x7f0a015e

      public static int flip = 0x7f0a015e;

      // aapt resource value: 0x7f0a015f

      public static int floating = 0x7f0a015f;

      // aapt resource value: 0x7f0a0160

      public static int floating_window_container = 0x7f0a0160;

      // aapt resource value: 0x7f0a0161

      public static int foot_bar = 0x7f0a0161;

      // aapt resource value: 0x7f0a0162

      public static int forever = 0x7f0a0162;

      // aapt resource value: 0x7f0a0163

      public static int fragment_container_view_tag = 0x7f0a0163;

      // aapt resource value: 0x7f0a0165

      public static int full_screen_imageView = 0x7f0a0165;

      // aapt resource value: 0x7f0a0167

      public static int ghost_view = 0x7f0a0167;

      // aapt resource value: 0x7f0a0168

      public static int ghost_view_holder = 0x7f0a0168;

      // aapt resource value: 0x7f0a0169

      public static int glide_custom_view_target_tag = 0x7f0a0169;

      // aapt resource value: 0x7f0a016a

      public static int gone = 0x7f0a016a;

      // aapt resource value: 0x7f0a016d

      public static int group_divider = 0x7f0a016d;

      // aapt resource value: 0x7f0a0178

      public static int guideline = 0x7f0a0178;

      // aapt resource value: 0x7f0a0179

      public static int hardware = 0x7f0a0179;

      // aapt resource value: 0x7f0a017b

      public static int header_title = 0x7f0a017b;

      // aapt resource value: 0x7f0a017f

      public static int home = 0x7f0a017f;

      // aapt resource value: 0x7f0a0180

      public static int homeAsUp = 0x7f0a0180;

      // aapt resource value: 0x7f0a018a

      public static int honorRequest = 0x7f0a018a;

      // aapt resource value: 0x7f0a018c

      public static int icon = 0x7f0a018c;

      // aapt resource value: 0x7f0a0190

      public static int icon_group = 0x7f0a0190;

      // aapt resource value: 0x7f0a01af

      public static int id_cast_icon = 0x7f0a01af;

      // aapt resource value: 0x7f0a01b0

      public static int id_casting_ic = 0x7f0a01b0;

      // aapt resource value: 0x7f0a01b7

      public static int id_codec_name_title = 0x7f0a01b7;

      // aapt resource value: 0x7f0a01b8

      public static int id_codec_name_value = 0x7f0a01b8;

      // aapt resource value: 0x7f0a01bd

      public static int id_controller_container = 0x7f0a01bd;

      // aapt resource value: 0x7f0a01c2

      public static int id_decoder_delay_title = 0x7f0a01c2;

      // aapt resource value: 0x7f0a01c3

      public static int id_decoder_delay_value = 0x7f0a01c3;

      // aapt resource value: 0x7f0a01c4

      public static int id_decoder_fps_title = 0x7f0a01c4;

      // aapt resource value: 0x7f0a01c5

      public static int id_decoder_fps_value = 0x7f0a01c5;

      // aapt resource value: 0x7f0a01c6

      public static int id_device_list_select_over_tv = 0x7f0a01c6;

      // aapt resource value: 0x7f0a01c7

      public static int id_devices_list_rv = 0x7f0a01c7;

      // aapt resource value: 0x7f0a01c8

      public static int id_dialog_cancel = 0x7f0a01c8;

      // aapt resource value: 0x7f0a01c9

      public static int id_dialog_close = 0x7f0a01c9;

      // aapt resource value: 0x7f0a01ca

      public static int id_dialog_content = 0x7f0a01ca;

      // aapt resource value: 0x7f0a01cb

      public static int id_dialog_divider = 0x7f0a01cb;

      // aapt resource value: 0x7f0a01cc

      public static int id_dialog_message = 0x7f0a01cc;

      // aapt resource value: 0x7f0a01cd

      public static int id_dialog_ok = 0x7f0a01cd;

      // aapt resource value: 0x7f0a01ce

      public static int id_dialog_title = 0x7f0a01ce;

      // aapt resource value: 0x7f0a01d9

      public static int id_folder_container = 0x7f0a01d9;

      // aapt resource value: 0x7f0a01eb

      public static int id_hint_icon = 0x7f0a01eb;

      // aapt resource value: 0x7f0a01ed

      public static int id_icon = 0x7f0a01ed;

      // aapt resource value: 0x7f0a01fa

      public static int id_last_desire_fps_send_title = 0x7f0a01fa;

      // aapt resource value: 0x7f0a01fb

      public static int id_last_desire_fps_send_value = 0x7f0a01fb;

      // aapt resource value: 0x7f0a01fc

      public static int id_layout_bottom_container = 0x7f0a01fc;

      // aapt resource value: 0x7f0a0200

      public static int id_main_icon = 0x7f0a0200;

      // aapt resource value: 0x7f0a0205

      public static int id_module_controller_view = 0x7f0a0205;

      // aapt resource value: 0x7f0a0222

      public static int id_receive_bitrate_title = 0x7f0a0222;

      // aapt resource value: 0x7f0a0223

      public static int id_receive_bitrate_value = 0x7f0a0223;

      // aapt resource value: 0x7f0a0224

      public static int id_receive_fps_title = 0x7f0a0224;

      // aapt resource value: 0x7f0a0225

      public static int id_receive_fps_value = 0x7f0a0225;

      // aapt resource value: 0x7f0a0227

      public static int id_resolution_title = 0x7f0a0227;

      // aapt resource value: 0x7f0a0228

      public static int id_resolution_value = 0x7f0a0228;

      // aapt resource value: 0x7f0a0231

      public static int id_screen_thumb_indicator = 0x7f0a0231;

      // aapt resource value: 0x7f0a0247

      public static int id_show_widget = 0x7f0a0247;

      // aapt resource value: 0x7f0a0254

      public static int id_text = 0x7f0a0254;

      // aapt resource value: 0x7f0a0255

      public static int id_text_loading_dialog_mutative_text = 0x7f0a0255;

      // aapt resource value: 0x7f0a0256

      public static int id_text_loading_dialog_show_text = 0x7f0a0256;

      // aapt resource value: 0x7f0a0258

      public static int id_toast_icon = 0x7f0a0258;

      // aapt resource value: 0x7f0a0259

      public static int id_toast_message = 0x7f0a0259;

      // aapt resource value: 0x7f0a025a

      public static int id_tool_container = 0x7f0a025a;

      // aapt resource value: 0x7f0a025e

      public static int id_view_dialog_divider_btn = 0x7f0a025e;

      // aapt resource value: 0x7f0a0264

      public static int ifRoom = 0x7f0a0264;

      // aapt resource value: 0x7f0a0265

      public static int ignore = 0x7f0a0265;

      // aapt resource value: 0x7f0a0266

      public static int ignoreRequest = 0x7f0a0266;

      // aapt resource value: 0x7f0a0267

      public static int image = 0x7f0a0267;

      // aapt resource value: 0x7f0a026e

      public static int info = 0x7f0a026e;

      // aapt resource value: 0x7f0a026f

      public static int invisible = 0x7f0a026f;

      // aapt resource value: 0x7f0a0270

      public static int inward = 0x7f0a0270;

      // aapt resource value: 0x7f0a0273

      public static int italic = 0x7f0a0273;

      // aapt resource value: 0x7f0a0275

      public static int item_touch_helper_previous_elevation = 0x7f0a0275;

      // aapt resource value: 0x7f0a0284

      public static int jumpToEnd = 0x7f0a0284;

      // aapt resource value: 0x7f0a0285

      public static int jumpToStart = 0x7f0a0285;

      // aapt resource value: 0x7f0a0286

      public static int keyboard = 0x7f0a0286;

      // aapt resource value: 0x7f0a0287

      public static int labeled = 0x7f0a0287;

      // aapt resource value: 0x7f0a0288

      public static int layout = 0x7f0a0288;

      // aapt resource value: 0x7f0a028c

      public static int left = 0x7f0a028c;

      // aapt resource value: 0x7f0a028d

      public static int leftToRight = 0x7f0a028d;

      // aapt resource value: 0x7f0a028f

      public static int line = 0x7f0a028f;

      // aapt resource value: 0x7f0a0290

      public static int line1 = 0x7f0a0290;

      // aapt resource value: 0x7f0a0291

      public static int line3 = 0x7f0a0291;

      // aapt resource value: 0x7f0a0292

      public static int linear = 0x7f0a0292;

      // aapt resource value: 0x7f0a0293

      public static int listMode = 0x7f0a0293;

      // aapt resource value: 0x7f0a0294

      public static int list_item = 0x7f0a0294;

      // aapt resource value: 0x7f0a02a0

      public static int lottie_layer_name = 0x7f0a02a0;

      // aapt resource value: 0x7f0a02be

      public static int masked = 0x7f0a02be;

      // aapt resource value: 0x7f0a02c1

      public static int material_clock_display = 0x7f0a02c1;

      // aapt resource value: 0x7f0a02c2

      public static int material_clock_face = 0x7f0a02c2;

      // aapt resource value: 0x7f0a02c3

      public static int material_clock_hand = 0x7f0a02c3;

      // aapt resource value: 0x7f0a02c4

      public static int material_clock_period_am_button = 0x7f0a02c4;

      // aapt resource value: 0x7f0a02c5

      public static int material_clock_period_pm_button = 0x7f0a02c5;

      // aapt resource value: 0x7f0a02c6

      public static int material_clock_period_toggle = 0x7f0a02c6;

      // aapt resource value: 0x7f0a02c7

      public static int material_hour_text_input = 0x7f0a02c7;

      // aapt resource value: 0x7f0a02c8

      public static int material_hour_tv = 0x7f0a02c8;

      // aapt resource value: 0x7f0a02c9

      public static int material_label = 0x7f0a02c9;

      // aapt resource value: 0x7f0a02ca

      public static int material_minute_text_input = 0x7f0a02ca;

      // aapt resource value: 0x7f0a02cb

      public static int material_minute_tv = 0x7f0a02cb;

      // aapt resource value: 0x7f0a02cc

      public static int material_textinput_timepicker = 0x7f0a02cc;

      // aapt resource value: 0x7f0a02cd

      public static int material_timepicker_cancel_button = 0x7f0a02cd;

      // aapt resource value: 0x7f0a02ce

      public static int material_timepicker_container = 0x7f0a02ce;

      // aapt resource value: 0x7f0a02cf

      public static int material_timepicker_edit_text = 0x7f0a02cf;

      // aapt resource value: 0x7f0a02d0

      public static int material_timepicker_mode_button = 0x7f0a02d0;

      // aapt resource value: 0x7f0a02d1

      public static int material_timepicker_ok_button = 0x7f0a02d1;

      // aapt resource value: 0x7f0a02d2

      public static int material_timepicker_view = 0x7f0a02d2;

      // aapt resource value: 0x7f0a02d3

      public static int material_value_index = 0x7f0a02d3;

      // aapt resource value: 0x7f0a02d6

      public static int media_actions = 0x7f0a02d6;

      // aapt resource value: 0x7f0a02d7

      public static int media_controller = 0x7f0a02d7;

      // aapt resource value: 0x7f0a02d8

      public static int media_controller_compat_view_tag = 0x7f0a02d8;

      // aapt resource value: 0x7f0a02d9

      public static int media_controller_layout = 0x7f0a02d9;

      // aapt resource value: 0x7f0a02da

      public static int media_volume_controller = 0x7f0a02da;

      // aapt resource value: 0x7f0a02db

      public static int media_volume_icon = 0x7f0a02db;

      // aapt resource value: 0x7f0a02dc

      public static int message = 0x7f0a02dc;

      // aapt resource value: 0x7f0a02de

      public static int middle = 0x7f0a02de;

      // aapt resource value: 0x7f0a02e0

      public static int mini = 0x7f0a02e0;

      // aapt resource value: 0x7f0a02e8

      public static int month_grid = 0x7f0a02e8;

      // aapt resource value: 0x7f0a02e9

      public static int month_navigation_bar = 0x7f0a02e9;

      // aapt resource value: 0x7f0a02ea

      public static int month_navigation_fragment_toggle = 0x7f0a02ea;

      // aapt resource value: 0x7f0a02eb

      public static int month_navigation_next = 0x7f0a02eb;

      // aapt resource value: 0x7f0a02ec

      public static int month_navigation_previous = 0x7f0a02ec;

      // aapt resource value: 0x7f0a02ed

      public static int month_title = 0x7f0a02ed;

      // aapt resource value: 0x7f0a02ee

      public static int motion_base = 0x7f0a02ee;

      // aapt resource value: 0x7f0a02ef

      public static int mtrl_anchor_parent = 0x7f0a02ef;

      // aapt resource value: 0x7f0a02f0

      public static int mtrl_calendar_day_selector_frame = 0x7f0a02f0;

      // aapt resource value: 0x7f0a02f1

      public static int mtrl_calendar_days_of_week = 0x7f0a02f1;

      // aapt resource value: 0x7f0a02f2

      public static int mtrl_calendar_frame = 0x7f0a02f2;

      // aapt resource value: 0x7f0a02f3

      public static int mtrl_calendar_main_pane = 0x7f0a02f3;

      // aapt resource value: 0x7f0a02f4

      public static int mtrl_calendar_months = 0x7f0a02f4;

      // aapt resource value: 0x7f0a02f5

      public static int mtrl_calendar_selection_frame = 0x7f0a02f5;

      // aapt resource value: 0x7f0a02f6

      public static int mtrl_calendar_text_input_frame = 0x7f0a02f6;

      // aapt resource value: 0x7f0a02f7

      public static int mtrl_calendar_year_selector_frame = 0x7f0a02f7;

      // aapt resource value: 0x7f0a02f8

      public static int mtrl_card_checked_layer_id = 0x7f0a02f8;

      // aapt resource value: 0x7f0a02f9

      public static int mtrl_child_content_container = 0x7f0a02f9;

      // aapt resource value: 0x7f0a02fa

      public static int mtrl_internal_children_alpha_tag = 0x7f0a02fa;

      // aapt resource value: 0x7f0a02fb

      public static int mtrl_motion_snapshot_view = 0x7f0a02fb;

      // aapt resource value: 0x7f0a02fc

      public static int mtrl_picker_fullscreen = 0x7f0a02fc;

      // aapt resource value: 0x7f0a02fd

      public static int mtrl_picker_header = 0x7f0a02fd;

      // aapt resource value: 0x7f0a02fe

      public static int mtrl_picker_header_selection_text = 0x7f0a02fe;

      // aapt resource value: 0x7f0a02ff

      public static int mtrl_picker_header_title_and_selection = 0x7f0a02ff;

      // aapt resource value: 0x7f0a0300

      public static int mtrl_picker_header_toggle = 0x7f0a0300;

      // aapt resource value: 0x7f0a0301

      public static int mtrl_picker_text_input_date = 0x7f0a0301;

      // aapt resource value: 0x7f0a0302

      public static int mtrl_picker_text_input_range_end = 0x7f0a0302;

      // aapt resource value: 0x7f0a0303

      public static int mtrl_picker_text_input_range_start = 0x7f0a0303;

      // aapt resource value: 0x7f0a0304

      public static int mtrl_picker_title_text = 0x7f0a0304;

      // aapt resource value: 0x7f0a0305

      public static int mtrl_view_tag_bottom_padding = 0x7f0a0305;

      // aapt resource value: 0x7f0a0307

      public static int multiply = 0x7f0a0307;

      // aapt resource value: 0x7f0a0308

      public static int mute_icon = 0x7f0a0308;

      // aapt resource value: 0x7f0a030f

      public static int navigation_header_container = 0x7f0a030f;

      // aapt resource value: 0x7f0a0311

      public static int never = 0x7f0a0311;

      // aapt resource value: 0x7f0a0317

      public static int none = 0x7f0a0317;

      // aapt resource value: 0x7f0a0318

      public static int normal = 0x7f0a0318;

      // aapt resource value: 0x7f0a031a

      public static int notification_background = 0x7f0a031a;

      // aapt resource value: 0x7f0a031b

      public static int notification_main_column = 0x7f0a031b;

      // aapt resource value: 0x7f0a031c

      public static int notification_main_column_container = 0x7f0a031c;

      // aapt resource value: 0x7f0a031e

      public static int off = 0x7f0a031e;

      // aapt resource value: 0x7f0a031f

      public static int on = 0x7f0a031f;

      // aapt resource value: 0x7f0a0325

      public static int outline = 0x7f0a0325;

      // aapt resource value: 0x7f0a0326

      public static int outward = 0x7f0a0326;

      // aapt resource value: 0x7f0a0328

      public static int packed = 0x7f0a0328;

      // aapt resource value: 0x7f0a0329

      public static int parallax = 0x7f0a0329;

      // aapt resource value: 0x7f0a032a

      public static int parent = 0x7f0a032a;

      // aapt resource value: 0x7f0a032b

      public static int parentPanel = 0x7f0a032b;

      // aapt resource value: 0x7f0a032c

      public static int parentRelative = 0x7f0a032c;

      // aapt resource value: 0x7f0a032d

      public static int parent_matrix = 0x7f0a032d;

      // aapt resource value: 0x7f0a032e

      public static int password_toggle = 0x7f0a032e;

      // aapt resource value: 0x7f0a032f

      public static int path = 0x7f0a032f;

      // aapt resource value: 0x7f0a0330

      public static int pathRelative = 0x7f0a0330;

      // aapt resource value: 0x7f0a0332

      public static int percent = 0x7f0a0332;

      // aapt resource value: 0x7f0a0335

      public static int pin = 0x7f0a0335;

      // aapt resource value: 0x7f0a0341

      public static int play_imageView = 0x7f0a0341;

      // aapt resource value: 0x7f0a034b

      public static int position = 0x7f0a034b;

      // aapt resource value: 0x7f0a034c

      public static int postLayout = 0x7f0a034c;

      // aapt resource value: 0x7f0a0357

      public static int progress_circular = 0x7f0a0357;

      // aapt resource value: 0x7f0a0358

      public static int progress_horizontal = 0x7f0a0358;

      // aapt resource value: 0x7f0a035d

      public static int radio = 0x7f0a035d;

      // aapt resource value: 0x7f0a035f

      public static int rectangle = 0x7f0a035f;

      // aapt resource value: 0x7f0a0360

      public static int rectangles = 0x7f0a0360;

      // aapt resource value: 0x7f0a0365

      public static int restart = 0x7f0a0365;

      // aapt resource value: 0x7f0a0366

      public static int reverse = 0x7f0a0366;

      // aapt resource value: 0x7f0a0367

      public static int reverseSawtooth = 0x7f0a0367;

      // aapt resource value: 0x7f0a0368

      public static int right = 0x7f0a0368;

      // aapt resource value: 0x7f0a0369

      public static int rightToLeft = 0x7f0a0369;

      // aapt resource value: 0x7f0a036a

      public static int right_icon = 0x7f0a036a;

      // aapt resource value: 0x7f0a036b

      public static int right_side = 0x7f0a036b;

      // aapt resource value: 0x7f0a036e

      public static int rounded = 0x7f0a036e;

      // aapt resource value: 0x7f0a036f

      public static int row_index_key = 0x7f0a036f;

      // aapt resource value: 0x7f0a0371

      public static int save_non_transition_alpha = 0x7f0a0371;

      // aapt resource value: 0x7f0a0372

      public static int save_overlay_view = 0x7f0a0372;

      // aapt resource value: 0x7f0a0373

      public static int sawtooth = 0x7f0a0373;

      // aapt resource value: 0x7f0a0374

      public static int scale = 0x7f0a0374;

      // aapt resource value: 0x7f0a0377

      public static int screen = 0x7f0a0377;

      // aapt resource value: 0x7f0a0379

      public static int screen_controller_device_bottom_v = 0x7f0a0379;

      // aapt resource value: 0x7f0a037a

      public static int screen_controller_device_list_triangle_down_iv = 0x7f0a037a;

      // aapt resource value: 0x7f0a037b

      public static int screen_controller_device_list_triangle_up_iv = 0x7f0a037b;

      // aapt resource value: 0x7f0a0384

      public static int scrollIndicatorDown = 0x7f0a0384;

      // aapt resource value: 0x7f0a0385

      public static int scrollIndicatorUp = 0x7f0a0385;

      // aapt resource value: 0x7f0a0386

      public static int scrollView = 0x7f0a0386;

      // aapt resource value: 0x7f0a0387

      public static int scrollable = 0x7f0a0387;

      // aapt resource value: 0x7f0a0388

      public static int search_badge = 0x7f0a0388;

      // aapt resource value: 0x7f0a0389

      public static int search_bar = 0x7f0a0389;

      // aapt resource value: 0x7f0a038a

      public static int search_button = 0x7f0a038a;

      // aapt resource value: 0x7f0a038b

      public static int search_close_btn = 0x7f0a038b;

      // aapt resource value: 0x7f0a038c

      public static int search_edit_frame = 0x7f0a038c;

      // aapt resource value: 0x7f0a038d

      public static int search_go_btn = 0x7f0a038d;

      // aapt resource value: 0x7f0a038e

      public static int search_mag_icon = 0x7f0a038e;

      // aapt resource value: 0x7f0a038f

      public static int search_plate = 0x7f0a038f;

      // aapt resource value: 0x7f0a0390

      public static int search_src_text = 0x7f0a0390;

      // aapt resource value: 0x7f0a0391

      public static int search_voice_btn = 0x7f0a0391;

      // aapt resource value: 0x7f0a0394

      public static int select_dialog_listview = 0x7f0a0394;

      // aapt resource value: 0x7f0a0395

      public static int selected = 0x7f0a0395;

      // aapt resource value: 0x7f0a0396

      public static int selection_type = 0x7f0a0396;

      // aapt resource value: 0x7f0a03b4

      public static int shortcut = 0x7f0a03b4;

      // aapt resource value: 0x7f0a03b5

      public static int showCustom = 0x7f0a03b5;

      // aapt resource value: 0x7f0a03b6

      public static int showHome = 0x7f0a03b6;

      // aapt resource value: 0x7f0a03b7

      public static int showTitle = 0x7f0a03b7;

      // aapt resource value: 0x7f0a03b8

      public static int sin = 0x7f0a03b8;

      // aapt resource value: 0x7f0a03bb

      public static int slide = 0x7f0a03bb;

      // aapt resource value: 0x7f0a03bc

      public static int snackbar_action = 0x7f0a03bc;

      // aapt resource value: 0x7f0a03bd

      public static int snackbar_text = 0x7f0a03bd;

      // aapt resource value: 0x7f0a03c0

      public static int software = 0x7f0a03c0;

      // aapt resource value: 0x7f0a03c5

      public static int spacer = 0x7f0a03c5;

      // aapt resource value: 0x7f0a03c6

      public static int special_effects_controller_view_tag = 0x7f0a03c6;

      // aapt resource value: 0x7f0a03c7

      public static int spherical_gl_surface_view = 0x7f0a03c7;

      // aapt resource value: 0x7f0a03c8

      public static int spline = 0x7f0a03c8;

      // aapt resource value: 0x7f0a03c9

      public static int split_action_bar = 0x7f0a03c9;

      // aapt resource value: 0x7f0a03ca

      public static int spread = 0x7f0a03ca;

      // aapt resource value: 0x7f0a03cb

      public static int spread_inside = 0x7f0a03cb;

      // aapt resource value: 0x7f0a03cd

      public static int square = 0x7f0a03cd;

      // aapt resource value: 0x7f0a03ce

      public static int src_atop = 0x7f0a03ce;

      // aapt resource value: 0x7f0a03cf

      public static int src_in = 0x7f0a03cf;

      // aapt resource value: 0x7f0a03d0

      public static int src_over = 0x7f0a03d0;

      // aapt resource value: 0x7f0a03d2

      public static int standard = 0x7f0a03d2;

      // aapt resource value: 0x7f0a03d3

      public static int start = 0x7f0a03d3;

      // aapt resource value: 0x7f0a03d4

      public static int startHorizontal = 0x7f0a03d4;

      // aapt resource value: 0x7f0a03d5

      public static int startToEnd = 0x7f0a03d5;

      // aapt resource value: 0x7f0a03d6

      public static int startVertical = 0x7f0a03d6;

      // aapt resource value: 0x7f0a03d7

      public static int staticLayout = 0x7f0a03d7;

      // aapt resource value: 0x7f0a03d8

      public static int staticPostLayout = 0x7f0a03d8;

      // aapt resource value: 0x7f0a03d9

      public static int status_bar_latest_event_content = 0x7f0a03d9;

      // aapt resource value: 0x7f0a03dc

      public static int stop = 0x7f0a03dc;

      // aapt resource value: 0x7f0a03dd

      public static int stretch = 0x7f0a03dd;

      // aapt resource value: 0x7f0a03df

      public static int submenuarrow = 0x7f0a03df;

      // aapt resource value: 0x7f0a03e0

      public static int submit_area = 0x7f0a03e0;

      // aapt resource value: 0x7f0a03e3

      public static int surface_view = 0x7f0a03e3;

      // aapt resource value: 0x7f0a03e7

      public static int tabMode = 0x7f0a03e7;

      // aapt resource value: 0x7f0a03ed

      public static int tag_accessibility_actions = 0x7f0a03ed;

      // aapt resource value: 0x7f0a03ee

      public static int tag_accessibility_clickable_spans = 0x7f0a03ee;

      // aapt resource value: 0x7f0a03ef

      public static int tag_accessibility_heading = 0x7f0a03ef;

      // aapt resource value: 0x7f0a03f0

      public static int tag_accessibility_pane_title = 0x7f0a03f0;

      // aapt resource value: 0x7f0a03f4

      public static int tag_feedback_action_button_fun = 0x7f0a03f4;

      // aapt resource value: 0x7f0a03f6

      public static int tag_ignore_layout_change_on_focus = 0x7f0a03f6;

      // aapt resource value: 0x7f0a03f9

      public static int tag_on_apply_window_listener = 0x7f0a03f9;

      // aapt resource value: 0x7f0a03fa

      public static int tag_on_receive_content_listener = 0x7f0a03fa;

      // aapt resource value: 0x7f0a03fb

      public static int tag_on_receive_content_mime_types = 0x7f0a03fb;

      // aapt resource value: 0x7f0a03fc

      public static int tag_screen_reader_focusable = 0x7f0a03fc;

      // aapt resource value: 0x7f0a03fe

      public static int tag_state_description = 0x7f0a03fe;

      // aapt resource value: 0x7f0a03ff

      public static int tag_transition_group = 0x7f0a03ff;

      // aapt resource value: 0x7f0a0400

      public static int tag_unhandled_key_event_manager = 0x7f0a0400;

      // aapt resource value: 0x7f0a0401

      public static int tag_unhandled_key_listeners = 0x7f0a0401;

      // aapt resource value: 0x7f0a0403

      public static int tag_window_insets_animation_callback = 0x7f0a0403;

      // aapt resource value: 0x7f0a0406

      public static int test_checkbox_android_button_tint = 0x7f0a0406;

      // aapt resource value: 0x7f0a0407

      public static int test_checkbox_app_button_tint = 0x7f0a0407;

      // aapt resource value: 0x7f0a0408

      public static int test_radiobutton_android_button_tint = 0x7f0a0408;

      // aapt resource value: 0x7f0a0409

      public static int test_radiobutton_app_button_tint = 0x7f0a0409;

      // aapt resource value: 0x7f0a040a

      public static int text = 0x7f0a040a;

      // aapt resource value: 0x7f0a040b

      public static int text2 = 0x7f0a040b;

      // aapt resource value: 0x7f0a040d

      public static int textSpacerNoButtons = 0x7f0a040d;

      // aapt resource value: 0x7f0a040e

      public static int textSpacerNoTitle = 0x7f0a040e;

      // aapt resource value: 0x7f0a0412

      public static int text_input_end_icon = 0x7f0a0412;

      // aapt resource value: 0x7f0a0413

      public static int text_input_error_icon = 0x7f0a0413;

      // aapt resource value: 0x7f0a0414

      public static int text_input_start_icon = 0x7f0a0414;

      // aapt resource value: 0x7f0a0415

      public static int textinput_counter = 0x7f0a0415;

      // aapt resource value: 0x7f0a0416

      public static int textinput_error = 0x7f0a0416;

      // aapt resource value: 0x7f0a0417

      public static int textinput_helper_text = 0x7f0a0417;

      // aapt resource value: 0x7f0a0418

      public static int textinput_placeholder = 0x7f0a0418;

      // aapt resource value: 0x7f0a0419

      public static int textinput_prefix_text = 0x7f0a0419;

      // aapt resource value: 0x7f0a041a

      public static int textinput_suffix_text = 0x7f0a041a;

      // aapt resource value: 0x7f0a041c

      public static int texture_view = 0x7f0a041c;

      // aapt resource value: 0x7f0a041e

      public static int time = 0x7f0a041e;

      // aapt resource value: 0x7f0a041f

      public static int tips_dialog_bg_ly = 0x7f0a041f;

      // aapt resource value: 0x7f0a0420

      public static int tips_tv = 0x7f0a0420;

      // aapt resource value: 0x7f0a0421

      public static int title = 0x7f0a0421;

      // aapt resource value: 0x7f0a0422

      public static int titleDividerNoCustom = 0x7f0a0422;

      // aapt resource value: 0x7f0a0423

      public static int title_template = 0x7f0a0423;

      // aapt resource value: 0x7f0a0426

      public static int top = 0x7f0a0426;

      // aapt resource value: 0x7f0a0427

      public static int topPanel = 0x7f0a0427;

      // aapt resource value: 0x7f0a0429

      public static int touch_outside = 0x7f0a0429;

      // aapt resource value: 0x7f0a042c

      public static int transition_current_scene = 0x7f0a042c;

      // aapt resource value: 0x7f0a042d

      public static int transition_layout_save = 0x7f0a042d;

      // aapt resource value: 0x7f0a042e

      public static int transition_position = 0x7f0a042e;

      // aapt resource value: 0x7f0a042f

      public static int transition_scene_layoutid_cache = 0x7f0a042f;

      // aapt resource value: 0x7f0a0430

      public static int transition_transform = 0x7f0a0430;

      // aapt resource value: 0x7f0a0431

      public static int triangle = 0x7f0a0431;

      // aapt resource value: 0x7f0a044f

      public static int unchecked = 0x7f0a044f;

      // aapt resource value: 0x7f0a0450

      public static int uniform = 0x7f0a0450;

      // aapt resource value: 0x7f0a0451

      public static int unlabeled = 0x7f0a0451;

      // aapt resource value: 0x7f0a0452

      public static int up = 0x7f0a0452;

      // aapt resource value: 0x7f0a0457

      public static int useLogo = 0x7f0a0457;

      // aapt resource value: 0x7f0a0465

      public static int video_decoder_gl_surface_view = 0x7f0a0465;

      // aapt resource value: 0x7f0a0471

      public static int view_offset_helper = 0x7f0a0471;

      // aapt resource value: 0x7f0a0474

      public static int view_tree_lifecycle_owner = 0x7f0a0474;

      // aapt resource value: 0x7f0a0475

      public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0475;

      // aapt resource value: 0x7f0a0476

      public static int view_tree_saved_state_registry_owner = 0x7f0a0476;

      // aapt resource value: 0x7f0a0477

      public static int view_tree_view_model_store_owner = 0x7f0a0477;

      // aapt resource value: 0x7f0a0478

      public static int visible = 0x7f0a0478;

      // aapt resource value: 0x7f0a0479

      public static int visible_removing_fragment_view_tag = 0x7f0a0479;

      // aapt resource value: 0x7f0a047a

      public static int volume_layout = 0x7f0a047a;

      // aapt resource value: 0x7f0a0481

      public static int when_playing = 0x7f0a0481;

      // aapt resource value: 0x7f0a0488

      public static int win_mode_icon = 0x7f0a0488;

      // aapt resource value: 0x7f0a0489

      public static int withText = 0x7f0a0489;

      // aapt resource value: 0x7f0a048a

      public static int withinBounds = 0x7f0a048a;

      // aapt resource value: 0x7f0a048b

      public static int wrap = 0x7f0a048b;

      // aapt resource value: 0x7f0a048c

      public static int wrap_content = 0x7f0a048c;

      // aapt resource value: 0x7f0a0490

      public static int zero_corner_chip = 0x7f0a0490;

      // aapt resource value: 0x7f0a0491

      public static int zoom = 0x7f0a0491;

      /**
       * Private and empty, so code outside the class can never create an R.id object; together with
       * the final modifier it leaves static field access as the only way to use the class. No instance
       * would carry any state anyway, because every field is static.
       */
      private id() {}
    }

    public static final class string {
        public static int string_file_cannot_open = 0x7f12024f;
    }
}
