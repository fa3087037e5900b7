package com.renvivex.obvara.server.module.device;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holds the integer IDs of drawable resources as static fields; the class has no behaviour of its
     * own. The fields are not final, so they are not compile-time constants. Each use reads the field
     * at run time instead of having the number copied in. As a result they cannot serve as case labels
     * in a switch or as annotation values. Code that needs to branch on one must use if/else
     * comparisons. Nothing here stops any code in the process from reassigning a field, and every
     * later reader would then see the new number.
     */
    public static final class drawable {
        /**
         * Each value follows the Android resource ID layout: high byte package, next byte type, low 16
         * bits entry. For example, 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006.
         * Every field in this class shares the 0x7f08 prefix, so only the low 16 bits tell the entries
         * apart. A value that does not match the resource table packaged with the app will resolve to
         * a different drawable or fail the lookup.
         */
        public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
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
        public static int abc_vector_test = 0x7f080054;
        /**
         * The numbers rise down the list but are not contiguous. Here 0x7f080054 is followed by
         * 0x7f080056, and entry 0x0055 has no field in this class. Never derive one ID from a
         * neighbour by adding or subtracting; always name the field.
         */
        public static int avd_hide_password = 0x7f080056;
        public static int avd_show_password = 0x7f080057;
        public static int bg_button_red = 0x7f080059;
        public static int bg_button_red_disable = 0x7f08005a;
        public static int bg_button_red_press = 0x7f08005b;
        public static int bg_button_red_select = 0x7f08005c;
        public static int bg_button_theme = 0x7f08005d;
        public static int bg_button_theme_disable = 0x7f08005e;
        public static int bg_button_theme_press = 0x7f08005f;
        public static int bg_button_theme_select = 0x7f080060;
        public static int bg_common_dialog = 0x7f080061;
        public static int bg_common_floating = 0x7f080062;
        public static int bg_common_focus = 0x7f080063;
        public static int bg_common_screen_focus = 0x7f080064;
        /**
         * Another gap appears here: bg_common_screen_focus is 0x7f080064 and this entry is 0x7f080067.
         * An index-based loop over a range of IDs would land on entries that no field in this class
         * names.
         */
        public static int bg_connect_tips = 0x7f080067;
        public static int bg_device_list_bottom = 0x7f080069;
        public static int bg_device_list_top = 0x7f08006a;
        public static int bg_device_list_triangle_up = 0x7f08006b;
        public static int bg_device_tips = 0x7f08006c;
        public static int bg_edittext_cursor = 0x7f08006e;
        public static int bg_empty = 0x7f080070;
        public static int bg_file_share_prepare = 0x7f080071;
        public static int bg_hint_flash_indicator = 0x7f080073;
        public static int bg_item_with_border = 0x7f08007e;
        public static int bg_seek_bar = 0x7f080092;
        public static int bg_select_file_layout_normal = 0x7f080093;
        public static int bg_select_file_layout_press = 0x7f080094;
        public static int bg_select_file_layout_sel = 0x7f080095;
        public static int bg_toast = 0x7f08009d;
        public static int bg_video_bottom_bar = 0x7f0800a3;
        public static int bg_white_circle = 0x7f0800a4;
        public static int bg_white_circle_window = 0x7f0800a5;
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
        public static int btn_termination = 0x7f0800b9;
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
        public static int design_fab_background = 0x7f0800c9;
        public static int design_ic_visibility = 0x7f0800ca;
        public static int design_ic_visibility_off = 0x7f0800cb;
        public static int design_password_eye = 0x7f0800cc;
        public static int design_snackbar_background = 0x7f0800cd;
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
        public static int focus_border_main = 0x7f080120;
        public static int fullscreen_button_bg_blue = 0x7f080121;
        public static int fullscreen_button_bg_gray = 0x7f080122;
        public static int fullscreen_button_bg_red = 0x7f080123;
        public static int fullscreen_button_bg_theme = 0x7f080124;
        /**
         * These two indicator entries are adjacent (0x7f080125 and 0x7f080126). The next field jumps
         * to 0x7f080131, so a numbered series staying consecutive here does not carry over to other
         * groups.
         */
        public static int function_video_indicator_0 = 0x7f080125;
        public static int function_video_indicator_1 = 0x7f080126;
        public static int ic_call_answer = 0x7f080131;
        public static int ic_call_answer_low = 0x7f080132;
        public static int ic_call_answer_video = 0x7f080133;
        public static int ic_call_answer_video_low = 0x7f080134;
        public static int ic_call_decline = 0x7f080135;
        public static int ic_call_decline_low = 0x7f080136;
        public static int ic_casting_hint = 0x7f080137;
        public static int ic_clock_black_24dp = 0x7f080138;
        public static int ic_close_normal = 0x7f080139;
        public static int ic_keyboard_black_24dp = 0x7f080140;
        public static int ic_mtrl_checked_circle = 0x7f080144;
        public static int ic_mtrl_chip_checked_black = 0x7f080145;
        public static int ic_mtrl_chip_checked_circle = 0x7f080146;
        public static int ic_mtrl_chip_close_circle = 0x7f080147;
        public static int ic_notice_close = 0x7f080148;
        public static int ic_return = 0x7f080149;
        public static int icon_accept_normal = 0x7f080154;
        public static int icon_accept_press = 0x7f080155;
        public static int icon_admin = 0x7f080158;
        public static int icon_admin_change = 0x7f080159;
        public static int icon_admin_change_src = 0x7f08015a;
        public static int icon_admin_disable = 0x7f08015b;
        public static int icon_admin_enable = 0x7f08015c;
        public static int icon_admin_enable_src = 0x7f08015d;
        public static int icon_admin_normal = 0x7f08015e;
        public static int icon_admin_press = 0x7f08015f;
        public static int icon_back_normal = 0x7f080160;
        public static int icon_cast = 0x7f080165;
        public static int icon_close_normal = 0x7f080166;
        public static int icon_close_with_circle_bg_normal = 0x7f080167;
        public static int icon_close_with_circle_bg_press = 0x7f080168;
        public static int icon_close_with_circle_bg_sel = 0x7f080169;
        public static int icon_connect_tips_error = 0x7f08016b;
        public static int icon_connect_tips_success = 0x7f08016c;
        public static int icon_device_airplay = 0x7f08016d;
        public static int icon_device_chrome = 0x7f08016f;
        public static int icon_device_chromecast = 0x7f080170;
        public static int icon_device_disconnect = 0x7f080172;
        public static int icon_device_disconnect_sel = 0x7f080173;
        public static int icon_device_dongle = 0x7f080174;
        public static int icon_device_file_cancel_disable = 0x7f080176;
        public static int icon_device_file_cancel_normal = 0x7f080177;
        public static int icon_device_file_cancel_pressed = 0x7f080178;
        public static int icon_device_file_send_disabled = 0x7f080179;
        public static int icon_device_file_send_normal = 0x7f08017a;
        public static int icon_device_file_send_pressed = 0x7f08017b;
        public static int icon_device_file_send_sel = 0x7f08017c;
        public static int icon_device_ifp_small = 0x7f08017e;
        public static int icon_device_item_close = 0x7f08017f;
        public static int icon_device_keyboard = 0x7f080180;
        public static int icon_device_keyboard_check = 0x7f080181;
        public static int icon_device_keyboard_check_disable = 0x7f080182;
        public static int icon_device_keyboard_check_normal = 0x7f080183;
        public static int icon_device_keyboard_check_press = 0x7f080184;
        public static int icon_device_keyboard_disable = 0x7f080185;
        public static int icon_device_keyboard_normal = 0x7f080186;
        public static int icon_device_keyboard_press = 0x7f080187;
        public static int icon_device_selvirel = 0x7f080188;
        public static int icon_device_pc = 0x7f08018a;
        public static int icon_device_phone = 0x7f08018c;
        public static int icon_device_touch = 0x7f08018e;
        public static int icon_device_touch_check = 0x7f08018f;
        public static int icon_device_touch_check_disable = 0x7f080190;
        public static int icon_device_touch_check_normal = 0x7f080191;
        public static int icon_device_touch_check_press = 0x7f080192;
        public static int icon_device_touch_src = 0x7f080193;
        public static int icon_device_warning = 0x7f080194;
        public static int icon_device_webcast = 0x7f080195;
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
        public static int icon_loading_preview = 0x7f0801ba;
        public static int icon_logo_small = 0x7f0801bb;
        public static int icon_module_using = 0x7f0801cf;
        public static int icon_mute_cb = 0x7f0801d0;
        public static int icon_pause = 0x7f0801d1;
        public static int icon_pause_normal = 0x7f0801d2;
        public static int icon_pause_press = 0x7f0801d3;
        public static int icon_pc_mirror_pause = 0x7f0801d4;
        public static int icon_play = 0x7f0801df;
        public static int icon_play_normal = 0x7f0801e0;
        public static int icon_play_press = 0x7f0801e1;
        public static int icon_preview_close = 0x7f0801f1;
        public static int icon_preview_close_normal = 0x7f0801f2;
        public static int icon_preview_close_press = 0x7f0801f3;
        public static int icon_preview_screen = 0x7f0801f4;
        public static int icon_preview_screen_normal = 0x7f0801f5;
        public static int icon_preview_screen_press = 0x7f0801f6;
        public static int icon_qr_code = 0x7f0801f7;
        public static int icon_radio_unchecked = 0x7f0801f8;
        public static int icon_rectangle_radio_checked = 0x7f0801f9;
        public static int icon_rectangle_radio_unchecked = 0x7f0801fa;
        public static int icon_reject_normal = 0x7f0801ff;
        public static int icon_reject_press = 0x7f080200;
        public static int icon_request_module = 0x7f080206;
        public static int icon_request_tips_warning = 0x7f080207;
        public static int icon_screen_thumb_indicator = 0x7f08020e;
        public static int icon_screen_thumbnail_indicator_normal = 0x7f08020f;
        public static int icon_screen_thumbnail_indicator_press = 0x7f080210;
        public static int icon_scrollbar_thumb = 0x7f080211;
        public static int icon_show_widget = 0x7f080213;
        public static int icon_show_widget_sel = 0x7f080214;
        public static int icon_split_screen = 0x7f080215;
        public static int icon_split_screen_normal = 0x7f080216;
        public static int icon_switch_off = 0x7f080217;
        public static int icon_switch_on = 0x7f080218;
        public static int icon_switch_thumb = 0x7f080219;
        public static int icon_termination_normal = 0x7f08021a;
        public static int icon_termination_press = 0x7f08021b;
        public static int icon_tips_error = 0x7f08021d;
        public static int icon_tips_success = 0x7f08021e;
        public static int icon_view_client = 0x7f080223;
        public static int icon_view_client_normal = 0x7f080224;
        public static int icon_view_client_press = 0x7f080225;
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
        public static int label_connect_bg = 0x7f080238;
        public static int label_mirroring_bg = 0x7f080239;
        public static int label_request_bg = 0x7f08023a;
        public static int label_sync_bg = 0x7f08023b;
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
         * The pen colours step by two, not one. Black is 0x7f0802a2, blue is 0x7f0802a4 and cyan is
         * 0x7f0802a6, with the odd entries between them absent from this class. Mapping a colour index
         * to an ID by arithmetic on these values would pick entries that have no field here. A lookup
         * table of the named fields keeps that mapping correct.
         */
        public static int res_mark_pen_black = 0x7f0802a2;
        public static int res_mark_pen_blue = 0x7f0802a4;
        public static int res_mark_pen_cyan = 0x7f0802a6;
        public static int res_mark_pen_green = 0x7f0802a8;
        public static int res_mark_pen_orange = 0x7f0802aa;
        public static int res_mark_pen_purple = 0x7f0802ac;
        public static int res_mark_pen_red = 0x7f0802ae;
        public static int res_mark_pen_yellow = 0x7f0802b0;
        public static int res_purple_frame_left = 0x7f0802b2;
        public static int res_purple_frame_middle = 0x7f0802b3;
        public static int res_purple_frame_right = 0x7f0802b4;
        public static int settings_item_bg = 0x7f0802b6;
        public static int settings_item_bg_focus = 0x7f0802b7;
        public static int settings_item_bg_sel = 0x7f0802b8;
        public static int switch_thumb = 0x7f0802b9;
        public static int switch_track_off = 0x7f0802bb;
        public static int switch_track_on = 0x7f0802bc;
        public static int switch_track_selector = 0x7f0802bd;
        public static int test_custom_background = 0x7f0802be;
        public static int test_level_drawable = 0x7f0802bf;
        public static int tool_status_bg = 0x7f0802c0;
        public static int tooltip_frame_dark = 0x7f0802c1;
        public static int tooltip_frame_light = 0x7f0802c2;
        public static int ui_fullscreen_bg_back = 0x7f0802c8;
        public static int ui_fullscreen_ic_loading = 0x7f0802c9;

        /**
         * The private constructor, together with the final class, means no instance or subclass can
         * exist. All access goes through the static fields.
         */
        private drawable() {
        }
    }

    /**
     * Integer resource IDs. Each value packs a package byte, a type byte and a 16-bit entry index:
     * 0x7f0b0009 is package 0x7f, type 0x0b, entry 9.
     */
    public static final class integer {
        /**
         * These fields are static but not final, so they are not compile-time constants. They cannot
         * serve as switch case labels or annotation values.
         */
        public static int abc_config_activityDefaultDur = 0x7f0b0000;
        public static int abc_config_activityShortDur = 0x7f0b0001;
        public static int app_bar_elevation_anim_duration = 0x7f0b0002;
        public static int bottom_sheet_slide_duration = 0x7f0b0003;
        public static int cancel_button_image_alpha = 0x7f0b0004;
        public static int config_tooltipAnimTime = 0x7f0b0005;
        public static int default_refresh_time = 0x7f0b0006;
        /**
         * The index jumps from 6 to 8, so no ID may be derived from its neighbour by adding one.
         */
        public static int default_share_file_max_size = 0x7f0b0008;
        public static int design_snackbar_text_max_lines = 0x7f0b0009;
        public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;
        public static int device_name_max_length = 0x7f0b000b;
        public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;
        public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;
        public static int google_play_services_version = 0x7f0b000e;
        public static int hide_password_duration = 0x7f0b000f;
        public static int mtrl_badge_max_character_count = 0x7f0b002d;
        public static int mtrl_btn_anim_delay_ms = 0x7f0b002e;
        public static int mtrl_btn_anim_duration_ms = 0x7f0b002f;
        public static int mtrl_calendar_header_orientation = 0x7f0b0030;
        public static int mtrl_calendar_selection_text_lines = 0x7f0b0031;
        public static int mtrl_calendar_year_selector_span = 0x7f0b0032;
        public static int mtrl_card_anim_delay_ms = 0x7f0b0033;
        public static int mtrl_card_anim_duration_ms = 0x7f0b0034;
        public static int mtrl_chip_anim_duration = 0x7f0b0035;
        public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0036;
        public static int pin_group_count = 0x7f0b003a;
        public static int register_toggle = 0x7f0b003b;
        public static int show_password_duration = 0x7f0b003c;
        public static int status_bar_notification_info_maxnum = 0x7f0b003d;
        public static int trail_time_for_unactive_app = 0x7f0b003e;
        /**
         * The class only carries static IDs and is never instantiated.
         */
        private integer() {}
    }

    /**
     * Interpolator resource IDs, all with type byte 0x0c. The entries run from 0x0000 to 0x000a
     * without a gap, eleven IDs in all.
     */
    public static final class interpolator {
        public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0000;
        public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0001;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0002;
        public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0003;
        public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0004;
        public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0005;
        public static int fast_out_slow_in = 0x7f0c0006;
        public static int mtrl_fast_out_linear_in = 0x7f0c0007;
        public static int mtrl_fast_out_slow_in = 0x7f0c0008;
        public static int mtrl_linear = 0x7f0c0009;
        public static int mtrl_linear_out_slow_in = 0x7f0c000a;
        /**
         * This class holds static IDs only, so instances are blocked.
         */
        private interpolator() {}
    }

    /**
     * Layout resource IDs, all with type byte 0x0d. The top byte is the package, 0x7f, and the low 16
     * bits are the entry index. For example, 0x7f0d0104 is entry 0x0104, which is 260.
     */
    public static final class layout {
        /**
         * The fields are non-final, so each use reads the value at runtime and nothing is folded into
         * callers as a constant. Compare them by field, never against a literal number. Never store
         * them where they must survive a rebuild of the resource table, which can renumber entries.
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
         * Indices are ascending but not contiguous: 0x001b is followed by 0x001e. Do not compute a
         * layout ID by offset from another one.
         */
        public static int activity_file_choose = 0x7f0d001e;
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
        /**
         * The index jumps from 0x0030 to 0x0035. Any code that iterates layouts must use the named
         * fields rather than a numeric range.
         */
        public static int exo_list_divider = 0x7f0d0035;
        public static int exo_player_control_view = 0x7f0d0036;
        public static int exo_player_view = 0x7f0d0037;
        /**
         * This skips 0x0038, so the range from 0x0036 to 0x003b is not dense.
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
         * There is a jump of ten, from 0x0041 to 0x004b.
         */
        public static int header_device_list = 0x7f0d004b;
        public static int item_device = 0x7f0d004f;
        public static int layout_cast_icon = 0x7f0d0054;
        public static int layout_custom_toast = 0x7f0d0055;
        public static int layout_device_module = 0x7f0d0056;
        public static int layout_device_select_list = 0x7f0d0057;
        public static int layout_devices_manager = 0x7f0d0058;
        public static int layout_file_share_device_item = 0x7f0d005b;
        public static int layout_file_share_prepare = 0x7f0d005c;
        public static int layout_file_view = 0x7f0d005d;
        /**
         * The index skips from 0x005d to 0x006b, fourteen apart.
         */
        public static int layout_module_controller = 0x7f0d006b;
        public static int layout_placeholder = 0x7f0d0071;
        public static int layout_screen_controller_list_item = 0x7f0d0079;
        public static int layout_screen_controller_tips = 0x7f0d007a;
        public static int layout_screen_preview = 0x7f0d007c;
        /**
         * The index skips from 0x007c to 0x0089.
         */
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
         * There is a jump from 0x0096 to 0x00a5, fifteen apart.
         */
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
        public static int res_layout_common_dialog = 0x7f0d00d3;
        public static int res_layout_icon_hint_view = 0x7f0d00d5;
        public static int res_layout_icon_text = 0x7f0d00d6;
        public static int res_layout_loading_dialog = 0x7f0d00d7;
        public static int res_layout_realtime_decoder_info_panel = 0x7f0d00d8;
        public static int select_dialog_item_material = 0x7f0d00d9;
        public static int select_dialog_multichoice_material = 0x7f0d00da;
        public static int select_dialog_singlechoice_material = 0x7f0d00db;
        /**
         * This skips 0x00dc and 0x00dd. Entries here sort by name, and the IDs still rise with that
         * order.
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
         * This is the highest layout index, 0x0104, which is 260, following 0x00ef, which is 239.
         */
        public static int video_foot_bar = 0x7f0d0104;
        /**
         * The class only holds static IDs and is never instantiated.
         */
        private layout() {}
    }

    /**
     * Plural resource IDs with type byte 0x0f. The entries run from 0 to 2 without a gap.
     */
    public static final class plurals {
        public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;
        public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;
        public static int mtrl_badge_content_description = 0x7f0f0002;
        private plurals() {}
    }

    /**
     * Raw resource ID with type byte 0x10. Its only entry has index 3.
     */
    public static final class raw {
        public static int firebase_common_keep = 0x7f100003;
        private raw() {}
    }

    /**
     * XML resource IDs with type byte 0x14. The entries run from 3 to 7 without a gap.
     */
    public static final class xml {
        public static int standalone_badge = 0x7f140003;
        public static int standalone_badge_gravity_bottom_end = 0x7f140004;
        public static int standalone_badge_gravity_bottom_start = 0x7f140005;
        public static int standalone_badge_gravity_top_start = 0x7f140006;
        public static int standalone_badge_offset = 0x7f140007;
        private xml() {}
    }

    public static final class color {
        public static int base_color_assist_green = 0x7f060023;
        public static int base_color_assist_red = 0x7f060024;
        public static int base_color_assist_yellow = 0x7f06002a;
        public static int base_color_important_second_text = 0x7f060030;
        public static int base_color_theme_main = 0x7f060032;
    }

    public static final class dimen {
        public static int device_item_module_line_width = 0x7f0702f1;
        public static int file_share_device_item_horizontal_space = 0x7f0702f5;
        public static int file_share_device_item_vertical_space = 0x7f0702f6;
        public static int file_share_prepare_window_width = 0x7f0702f7;
        public static int screen_controller_device_list_right = 0x7f070313;
        public static int screen_controller_device_list_top = 0x7f070314;
        public static int screen_controller_dialog_right = 0x7f070315;
        public static int screen_controller_dialog_top = 0x7f070316;
    }

    public static final class id {
        public static int close_image_view = 0x7f0a00a8;
        public static int device_accept_button = 0x7f0a00d5;
        public static int device_accept_loading_imageView = 0x7f0a00d6;
        public static int device_bottom_tips_divider_v = 0x7f0a00d7;
        public static int device_count_textView = 0x7f0a00d8;
        public static int device_disconnect_btn = 0x7f0a00d9;
        public static int device_icon_iv = 0x7f0a00da;
        public static int device_item_root_ly = 0x7f0a00dd;
        public static int device_item_status = 0x7f0a00de;
        public static int device_list_empty_view = 0x7f0a00df;
        public static int device_loading_view = 0x7f0a00e0;
        public static int device_name_textView = 0x7f0a00e2;
        public static int device_name_tv = 0x7f0a00e3;
        public static int device_operation_layout = 0x7f0a00e5;
        public static int device_reject_button = 0x7f0a00e7;
        public static int device_status_iv = 0x7f0a00e8;
        public static int device_termination_button = 0x7f0a00e9;
        public static int device_text_view = 0x7f0a00ea;
        public static int device_touch_enable = 0x7f0a00eb;
        public static int device_type_icon_iv = 0x7f0a00ec;
        public static int device_view_client = 0x7f0a00ed;
        public static int evice_bottom_tips_tv = 0x7f0a0117;
        public static int first_module_container = 0x7f0a0153;
        public static int icon_text_back = 0x7f0a0191;
        public static int id_btn_disconnect_all = 0x7f0a01ae;
        public static int id_choose_file = 0x7f0a01b1;
        public static int id_choose_file_result = 0x7f0a01b2;
        public static int id_copy_file_action_cancel = 0x7f0a01be;
        public static int id_copy_file_error_hint = 0x7f0a01bf;
        public static int id_copy_file_progress = 0x7f0a01c0;
        public static int id_file_state_text = 0x7f0a01d8;
        public static int id_interrupt_file_send = 0x7f0a01ee;
        public static int id_progress_bar = 0x7f0a021e;
        public static int id_progress_container = 0x7f0a021f;
        public static int id_send_file = 0x7f0a0234;
        public static int id_send_file_to_all_device = 0x7f0a0235;
        public static int id_share_file_size_hint = 0x7f0a0237;
        public static int id_share_prepare_action_cancel = 0x7f0a0238;
        public static int id_share_prepare_action_handle_device_select = 0x7f0a023a;
        public static int id_share_prepare_action_reselect = 0x7f0a023b;
        public static int id_share_prepare_action_select_files = 0x7f0a023c;
        public static int id_share_prepare_action_send = 0x7f0a023d;
        public static int id_share_prepare_device_list = 0x7f0a023e;
        public static int id_share_prepare_first_step_layout = 0x7f0a023f;
        public static int is_admin_imageView = 0x7f0a0271;
        public static int loading_view = 0x7f0a029e;
        public static int module_container_divider_line = 0x7f0a02e6;
        public static int module_content = 0x7f0a02e7;
        public static int preview_image_view = 0x7f0a0355;
        public static int preview_texture_view = 0x7f0a0356;
        public static int recyclerView = 0x7f0a0361;
        public static int screen_controller_request_change_tv = 0x7f0a037c;
        public static int screen_controller_request_decline_tv = 0x7f0a037d;
        public static int screen_controller_request_tips_tv = 0x7f0a037e;
        public static int screen_controller_request_tv = 0x7f0a037f;
        public static int second_module_container = 0x7f0a0392;
        public static int status_divider = 0x7f0a03da;
        public static int status_divider_sec = 0x7f0a03db;
        public static int tag_device_info = 0x7f0a03f1;
        public static int tag_device_message_info = 0x7f0a03f2;
        public static int tag_device_type = 0x7f0a03f3;
        public static int tag_ip = 0x7f0a03f8;
        public static int tag_show_dialog_onsending = 0x7f0a03fd;
        public static int tag_write_complete = 0x7f0a0404;
    }

    public static final class string {
        public static int accept = 0x7f120026;
        public static int chromecast_request_content = 0x7f120061;
        public static int chromecast_request_title = 0x7f120062;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_confirm = 0x7f12006c;
        public static int connect_connected = 0x7f120072;
        public static int connect_offline = 0x7f12007a;
        public static int connected_device_count = 0x7f12007e;
        public static int content_cameraing = 0x7f120080;
        public static int content_controling = 0x7f120081;
        public static int content_filing = 0x7f120082;
        public static int content_mediaing = 0x7f120083;
        public static int content_mirroring = 0x7f120084;
        public static int content_photoing = 0x7f120085;
        public static int content_screening = 0x7f120086;
        public static int device_disconnect_btn = 0x7f120090;
        public static int device_file_share_interrupt = 0x7f120093;
        public static int device_file_share_interrupt_content = 0x7f120094;
        public static int device_file_share_interrupt_title = 0x7f120095;
        public static int device_file_share_over_size = 0x7f120096;
        public static int device_file_share_reject = 0x7f120097;
        public static int device_keyboard_enable_content = 0x7f12009a;
        public static int device_keyboard_enable_title = 0x7f12009b;
        public static int device_touch_enable_btn = 0x7f12009e;
        public static int device_touch_enable_content = 0x7f12009f;
        public static int device_touch_enable_title = 0x7f1200a0;
        public static int manager_authority_cancel_content = 0x7f120131;
        public static int manager_authority_cancel_title = 0x7f120132;
        public static int manager_authority_change_btn = 0x7f120133;
        public static int manager_authority_change_content = 0x7f120134;
        public static int manager_authority_change_title = 0x7f120135;
        public static int manager_authority_grant_content = 0x7f120136;
        public static int manager_authority_grant_title = 0x7f120137;
        public static int reject = 0x7f1201a3;
        public static int request_camera = 0x7f1201a8;
        public static int request_control = 0x7f1201ab;
        public static int request_copy_screen = 0x7f1201ac;
        public static int request_file = 0x7f1201ad;
        public static int request_media = 0x7f1201ae;
        public static int request_mirroring_to_client = 0x7f1201b0;
        public static int request_mirroring_to_server = 0x7f1201b1;
        public static int request_photo = 0x7f1201b3;
        public static int request_screen_waiting = 0x7f1201b5;
        public static int request_selvirel = 0x7f1201af;
        public static int request_state_screen_copying = 0x7f1201b6;
        public static int request_webcast = 0x7f1201b7;
        public static int screen_controller_change = 0x7f1201c0;
        public static int screen_controller_request = 0x7f1201c1;
        public static int screen_controller_request_selvirel = 0x7f1201c2;
        public static int screen_controller_request_selvirel_out_of_limit = 0x7f1201c3;
        public static int screen_controller_request_tips = 0x7f1201c4;
        public static int screen_controller_request_webcast = 0x7f1201c5;
        public static int screen_controller_request_webcast_out_of_limit = 0x7f1201c6;
        public static int string_device_manager_disconnect_all_content = 0x7f120248;
        public static int string_device_manager_disconnect_all_title = 0x7f120249;
        public static int string_device_manager_disconnect_single_content = 0x7f12024a;
        public static int string_request_upload_files = 0x7f120262;
        public static int string_share_prepare_action_deselect_all = 0x7f120296;
        public static int string_share_prepare_action_select_all = 0x7f120298;
        public static int string_share_prepare_failed_for_space_not_enough = 0x7f12029b;
        public static int string_share_prepare_file_number = 0x7f12029c;
        public static int string_share_prepare_size_limit_hint = 0x7f12029f;
        public static int string_share_upload_failed_for_size_hint = 0x7f1202a1;
        public static int string_share_upload_failed_for_unknown_reason = 0x7f1202a2;
        public static int string_tips_failed_send_for_network_disabled = 0x7f1202a7;
        public static int string_uoloading_device_item_hint = 0x7f1202aa;
    }
}
