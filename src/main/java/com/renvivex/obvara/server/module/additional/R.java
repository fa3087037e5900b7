package com.renvivex.obvara.server.module.additional;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /*
     * Maps drawable resource names to the int ids that Android resource lookups such as getDrawable
     * accept, as one flat table of public static fields. Callers read a field and pass its value on;
     * the table does no lookup or checking of its own. Every value shares the upper half 0x7f08, and
     * names and values rise together down the list, so a field's place in the list matches its numeric
     * order. The fields are assigned once when the class is first initialized, and no code here writes
     * them again.
     */
    /**
     * Declared final with a private constructor, so it can be neither subclassed nor instantiated; it
     * serves only as a namespace for static reads such as R.drawable.bg_toast.
     */
    public static final class drawable {
        /**
         * Lowest id in the table, 0x7f080006. The fields are static but not final, so they are not
         * compile-time constants: they cannot be switch case labels, and code that branches on an id
         * must use if/else comparisons or a map instead.
         */
        public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        public static int abc_action_bar_item_background_material = 0x7f080007;
        public static int abc_btn_borderless_material = 0x7f080008;
        public static int abc_btn_check_material = 0x7f080009;
        public static int abc_btn_check_material_anim = 0x7f08000a;
        /**
         * Numbered names such as _000 and _015 take consecutive ids, 0x7f08000b and 0x7f08000c; the
         * digits in a name are not the id and cannot be used to compute one.
         */
        public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
        public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
        public static int abc_btn_colored_material = 0x7f08000d;
        public static int abc_btn_default_mtrl_shape = 0x7f08000e;
        public static int abc_btn_radio_material = 0x7f08000f;
        public static int abc_btn_radio_material_anim = 0x7f080010;
        public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
        public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
        /**
         * _00001 and _00012 likewise take the next two ids, 0x7f080013 and 0x7f080014, even though the
         * suffixes differ by eleven.
         */
        public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
        public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
        public static int abc_cab_background_internal_bg = 0x7f080015;
        public static int abc_cab_background_top_material = 0x7f080016;
        public static int abc_cab_background_top_mtrl_alpha = 0x7f080017;
        public static int abc_control_background_material = 0x7f080018;
        public static int abc_dialog_material_background = 0x7f080019;
        public static int abc_edit_text_material = 0x7f08001a;
        /**
         * To callers an id is an opaque int. Since values strictly rise down the list, no two fields
         * here share a value, so comparing two fields with == tells whether they name the same
         * drawable.
         */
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
        /**
         * Pairs such as _holo_dark and _holo_light are separate entries with adjacent ids, 0x7f080028
         * and 0x7f080029; nothing in the table links them, so code that switches between them must
         * name each field.
         */
        public static int abc_item_background_holo_dark = 0x7f080028;
        public static int abc_item_background_holo_light = 0x7f080029;
        public static int abc_list_divider_material = 0x7f08002a;
        public static int abc_list_divider_mtrl_alpha = 0x7f08002b;
        public static int abc_list_focused_holo = 0x7f08002c;
        public static int abc_list_longpressed_holo = 0x7f08002d;
        public static int abc_list_pressed_holo_dark = 0x7f08002e;
        public static int abc_list_pressed_holo_light = 0x7f08002f;
        /**
         * Only the int value reaches a caller, so a caller that stored 0x7f080030 earlier keeps that
         * number even if this field is later given another value; reading the field again is the only
         * way to see a change.
         */
        public static int abc_list_selector_background_transition_holo_dark = 0x7f080030;
        public static int abc_list_selector_background_transition_holo_light = 0x7f080031;
        public static int abc_list_selector_disabled_holo_dark = 0x7f080032;
        public static int abc_list_selector_disabled_holo_light = 0x7f080033;
        public static int abc_list_selector_holo_dark = 0x7f080034;
        public static int abc_list_selector_holo_light = 0x7f080035;
        /**
         * The _mtrl_mult entries here and just below take consecutive ids, 0x7f080036 and 0x7f080037,
         * like their neighbours; the suffix does not change the one-step spacing.
         */
        public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;
        public static int abc_popup_background_mtrl_mult = 0x7f080037;
        public static int abc_ratingbar_indicator_material = 0x7f080038;
        public static int abc_ratingbar_material = 0x7f080039;
        public static int abc_ratingbar_small_material = 0x7f08003a;
        /**
         * From here the scrubber, seekbar and spinner entries run without a break from 0x7f08003b to
         * 0x7f080044, ten ids for ten fields.
         */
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
         * Last entry with the abc_ prefix; the next field, avd_hide_password, is 0x7f080056, two above
         * this 0x7f080054. Gaps like this mean an id cannot be derived by adding an offset to a
         * neighbouring field, so always read the named field.
         */
        public static int abc_vector_test = 0x7f080054;
        public static int avd_hide_password = 0x7f080056;
        public static int avd_show_password = 0x7f080057;
        /**
         * Each suffix of bg_button_red gets its own id, 0x7f080059 to 0x7f08005c; the table holds no
         * grouping of these variants, so code choosing a variant must pick the field itself.
         */
        public static int bg_button_red = 0x7f080059;
        public static int bg_button_red_disable = 0x7f08005a;
        public static int bg_button_red_press = 0x7f08005b;
        public static int bg_button_red_select = 0x7f08005c;
        /**
         * The theme set follows straight after the red set, 0x7f08005d to 0x7f080060; the four-id
         * distance between matching variants is not something to compute with, so read each field.
         */
        public static int bg_button_theme = 0x7f08005d;
        public static int bg_button_theme_disable = 0x7f08005e;
        public static int bg_button_theme_press = 0x7f08005f;
        public static int bg_button_theme_select = 0x7f080060;
        public static int bg_common_dialog = 0x7f080061;
        public static int bg_common_floating = 0x7f080062;
        public static int bg_common_focus = 0x7f080063;
        public static int bg_common_screen_focus = 0x7f080064;
        /**
         * Here the step is three: bg_common_screen_focus is 0x7f080064 and bg_connect_tips is
         * 0x7f080067.
         */
        public static int bg_connect_tips = 0x7f080067;
        public static int bg_device_list_bottom = 0x7f080069;
        public static int bg_device_list_top = 0x7f08006a;
        public static int bg_device_list_triangle_up = 0x7f08006b;
        public static int bg_edittext_cursor = 0x7f08006e;
        public static int bg_empty = 0x7f080070;
        public static int bg_hint_flash_indicator = 0x7f080073;
        /**
         * One of the wider jumps: bg_hint_flash_indicator is 0x7f080073 and bg_seek_bar is 0x7f080092,
         * a step of 0x1f, or 31.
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
         * btn_accept at 0x7f0800ac sits seven above bg_white_circle_window at 0x7f0800a5, while
         * btn_reject further down is 0x7f0800b8; the checkbox, device and radio entries lie between
         * the two.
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
         * buttonblue_ and buttonred_ each cover four suffixes, eight consecutive ids from 0x7f0800bb
         * to 0x7f0800c2; they are distinct from the bg_button_ fields above even where the suffixes
         * match.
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
         * Step of two here: common_item_bg_selector is 0x7f0800c7 and design_fab_background is
         * 0x7f0800c9.
         */
        public static int design_fab_background = 0x7f0800c9;
        public static int design_ic_visibility = 0x7f0800ca;
        public static int design_ic_visibility_off = 0x7f0800cb;
        public static int design_password_eye = 0x7f0800cc;
        public static int design_snackbar_background = 0x7f0800cd;
        /**
         * The exo_ entries form the longest unbroken run: 79 fields from 0x7f0800d1 to 0x7f08011f,
         * since 0x11f minus 0xd1 is 78. The controls_, icon_, notification_ and styled_controls_
         * groups hold separate ids even where their endings match.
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
        /**
         * exo_icon_ fields pick up at 0x7f0800f1, one above exo_ic_subtitle_on at 0x7f0800f0, so the
         * exo_ic_ and exo_icon_ groups sit back to back with no gap.
         */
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
        /**
         * exo_styled_controls_ closes the run at exo_styled_controls_vr, 0x7f08011f, and
         * focus_border_main takes the very next value, so this stretch has no gaps at all.
         */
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
         * function_video_indicator_0 and _1 are 0x7f080125 and 0x7f080126; the digit is part of the
         * name only, so code that turns an index into one of these must map 0 and 1 to the fields
         * explicitly.
         */
        public static int function_video_indicator_0 = 0x7f080125;
        public static int function_video_indicator_1 = 0x7f080126;
        /**
         * ic_call_answer at 0x7f080131 is eleven above function_video_indicator_1 at 0x7f080126. The
         * _low and _video variants each get their own id in the run up to 0x7f080136.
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
         * ic_keyboard_black_24dp is 0x7f080140 and is a separate id from icon_keyboard at 0x7f0801b6
         * further down; similar names do not mean shared values.
         */
        public static int ic_keyboard_black_24dp = 0x7f080140;
        public static int ic_mtrl_checked_circle = 0x7f080144;
        public static int ic_mtrl_chip_checked_black = 0x7f080145;
        public static int ic_mtrl_chip_checked_circle = 0x7f080146;
        public static int ic_mtrl_chip_close_circle = 0x7f080147;
        public static int ic_notice_close = 0x7f080148;
        public static int ic_return = 0x7f080149;
        /**
         * icon_ fields start at 0x7f080154, eleven above ic_return at 0x7f080149, and the next step,
         * to icon_back_normal at 0x7f080160, is eleven again.
         */
        public static int icon_accept_normal = 0x7f080154;
        public static int icon_accept_press = 0x7f080155;
        public static int icon_back_normal = 0x7f080160;
        public static int icon_cast = 0x7f080165;
        public static int icon_close_normal = 0x7f080166;
        public static int icon_close_with_circle_bg_normal = 0x7f080167;
        public static int icon_close_with_circle_bg_press = 0x7f080168;
        public static int icon_close_with_circle_bg_sel = 0x7f080169;
        public static int icon_connect_tips_error = 0x7f08016b;
        public static int icon_connect_tips_success = 0x7f08016c;
        public static int icon_device_chrome = 0x7f08016f;
        /**
         * The widest jump in the table: icon_device_chrome is 0x7f08016f and icon_dialog_close is
         * 0x7f08019a, a step of 0x2b, or 43.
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
         * icon_mute_cb at 0x7f0801d0 is 21 above icon_logo_small at 0x7f0801bb; only the fields listed
         * here exist on this class, so an id in between has no name to read it by.
         */
        public static int icon_mute_cb = 0x7f0801d0;
        public static int icon_pause = 0x7f0801d1;
        public static int icon_pause_normal = 0x7f0801d2;
        public static int icon_pause_press = 0x7f0801d3;
        public static int icon_pc_mirror_pause = 0x7f0801d4;
        /**
         * icon_play is 0x7f0801df, eleven above icon_pc_mirror_pause; the three play fields run to
         * 0x7f0801e1 before a gap of 22 to icon_qr_code.
         */
        public static int icon_play = 0x7f0801df;
        public static int icon_play_normal = 0x7f0801e0;
        public static int icon_play_press = 0x7f0801e1;
        public static int icon_qr_code = 0x7f0801f7;
        public static int icon_radio_unchecked = 0x7f0801f8;
        public static int icon_rectangle_radio_checked = 0x7f0801f9;
        public static int icon_rectangle_radio_unchecked = 0x7f0801fa;
        public static int icon_reject_normal = 0x7f0801ff;
        public static int icon_reject_press = 0x7f080200;
        /**
         * Fourteen-step gap here: icon_reject_press is 0x7f080200 and icon_screen_thumb_indicator is
         * 0x7f08020e.
         */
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
        /**
         * icon_win_mode fields run from 0x7f080232 to 0x7f080236, nine above icon_volume_normal at
         * 0x7f080229.
         */
        public static int icon_win_mode = 0x7f080232;
        public static int icon_win_mode_back = 0x7f080233;
        public static int icon_win_mode_back_sel = 0x7f080234;
        public static int icon_win_mode_cb = 0x7f080235;
        public static int icon_win_mode_sel = 0x7f080236;
        /**
         * iv_thumbnail_default at 0x7f080237 is followed by a gap of 36 before
         * material_cursor_drawable at 0x7f08025b.
         */
        public static int iv_thumbnail_default = 0x7f080237;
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
        /**
         * mtrl_ fields step mostly by one but skip a value twice: mtrl_ic_error 0x7f08026a to
         * mtrl_popupmenu_background 0x7f08026c, then on to mtrl_tabs_default_indicator 0x7f08026e.
         */
        public static int mtrl_dialog_background = 0x7f080265;
        public static int mtrl_dropdown_arrow = 0x7f080266;
        public static int mtrl_ic_arrow_drop_down = 0x7f080267;
        public static int mtrl_ic_arrow_drop_up = 0x7f080268;
        public static int mtrl_ic_cancel = 0x7f080269;
        public static int mtrl_ic_error = 0x7f08026a;
        public static int mtrl_popupmenu_background = 0x7f08026c;
        public static int mtrl_tabs_default_indicator = 0x7f08026e;
        public static int navigation_empty_icon = 0x7f08026f;
        /**
         * notification_ fields run from 0x7f080270 to 0x7f08027b with one skip, between
         * notification_icon_background 0x7f080277 and notification_template_icon_bg 0x7f080279.
         */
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
        /**
         * notify_panel_notification_icon_bg at 0x7f08027c comes right after notification_tile_bg at
         * 0x7f08027b.
         */
        public static int notify_panel_notification_icon_bg = 0x7f08027c;
        /**
         * pin_code_bg is 0x7f080280, four above the field before it; pin_view_background and
         * pv_invisible_image then follow with steps of two and five.
         */
        public static int pin_code_bg = 0x7f080280;
        public static int pin_code_small_bg = 0x7f080281;
        public static int pin_view_background = 0x7f080283;
        public static int pv_invisible_image = 0x7f080288;
        /**
         * res_bg_ fields start at 0x7f08028a, two above pv_invisible_image, and run unbroken for
         * sixteen fields to res_bg_progress_primary at 0x7f080299.
         */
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
         * res_mark_pen_ entries step by two, 0x7f0802a2, 0x7f0802a4 and so on up to 0x7f0802b0 for the
         * eighth entry, so unlike most runs these ids cannot be listed by adding one.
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
         * res_purple_frame_ left, middle and right take 0x7f0802b2 to 0x7f0802b4, two above
         * res_mark_pen_yellow.
         */
        public static int res_purple_frame_left = 0x7f0802b2;
        public static int res_purple_frame_middle = 0x7f0802b3;
        public static int res_purple_frame_right = 0x7f0802b4;
        public static int settings_item_bg = 0x7f0802b6;
        public static int settings_item_bg_focus = 0x7f0802b7;
        public static int settings_item_bg_sel = 0x7f0802b8;
        /**
         * switch_thumb is 0x7f0802b9 and switch_track_off is 0x7f0802bb, a step of two;
         * switch_track_on and switch_track_selector then follow at 0x7f0802bc and 0x7f0802bd.
         */
        public static int switch_thumb = 0x7f0802b9;
        public static int switch_track_off = 0x7f0802bb;
        public static int switch_track_on = 0x7f0802bc;
        public static int switch_track_selector = 0x7f0802bd;
        /**
         * test_ fields are ordinary entries with ids 0x7f0802be and 0x7f0802bf; nothing in the class
         * sets them apart from the rest.
         */
        public static int test_custom_background = 0x7f0802be;
        public static int test_level_drawable = 0x7f0802bf;
        public static int tool_status_bg = 0x7f0802c0;
        public static int tooltip_frame_dark = 0x7f0802c1;
        public static int tooltip_frame_light = 0x7f0802c2;
        /**
         * ui_fullscreen_ starts at 0x7f0802c8, six above tooltip_frame_light at 0x7f0802c2.
         */
        public static int ui_fullscreen_bg_back = 0x7f0802c8;
        /**
         * Highest id in the table, 0x7f0802c9. From 0x7f080006 to here spans 708 values, yet only 385
         * fields exist, so a range check between the lowest and highest id does not prove that a value
         * names a drawable in this table.
         */
        public static int ui_fullscreen_ic_loading = 0x7f0802c9;

        /**
         * Private and empty, so no instance is ever created; all access goes through the static
         * fields.
         */
        private drawable() {
        }
    }

    /*
     * Holds one font resource id; the private constructor blocks instances.
     */
    public static final class font {
        public static int roboto_medium_numbers = 0x7f090000;

        private font() {
        }
    }

    public static final class string {
        public static int additional_operation_dialog_content = 0x7f120038;
        public static int additional_operation_dialog_negative = 0x7f120039;
        public static int additional_operation_dialog_positive = 0x7f12003a;
        public static int additional_operation_dialog_title = 0x7f12003b;
    }
}
