package com.renvivex.obvara.server.module.selvirel;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holds the Android resource IDs of drawables, one static int per drawable name. Each value packs
     * three parts as 0xPPTTEEEE: the package byte 0x7f, the type byte 0x08 shared by every field here,
     * and a 16-bit entry index. Pass these values to Resources or Context lookups, never a raw number,
     * because the build assigns them and they can shift whenever a resource is added or removed. They
     * must not be stored in preferences, files or messages and expected to mean the same drawable
     * later. The fields are not final, so javac does not inline them into callers as compile-time
     * constants; every use reads the field at run time. For the same reason they cannot be used as
     * case labels in a switch, so compare them with if/else instead.
     */
    public static final class drawable {
      /**
       * Worked example: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006, so this is
       * the seventh drawable slot counting from zero. The name is the stable key; the number is only
       * valid inside one build of the app.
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

      /**
       * The entry numbers rise in the same order as the names sort, so renaming a drawable can move it
       * and change the IDs of the drawables after it. Code that caches an ID across builds or app
       * updates would then resolve to a different image.
       */
      public static int abc_vector_test = 0x7f080054;

      /**
       * The values are not consecutive: 0x7f080054 above is followed by 0x7f080056 here. Never compute
       * a drawable ID by adding an offset to a neighbour; always read the named field.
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
       * Another jump, from 0x7f080064 to 0x7f080067, so iterating over a numeric range of IDs would
       * hit indexes with no field in this class.
       */
      public static int bg_connect_tips = 0x7f080067;

      public static int bg_device_list_bottom = 0x7f080069;

      public static int bg_device_list_top = 0x7f08006a;

      public static int bg_device_list_triangle_up = 0x7f08006b;

      public static int bg_edittext_cursor = 0x7f08006e;

      public static int bg_empty = 0x7f080070;

      public static int bg_hint_flash_indicator = 0x7f080073;

      /**
       * The step from 0x7f080073 to 0x7f080092 is a large gap. This confirms the entry index counts
       * every drawable in the packaged table, not only the ones named here.
       */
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

      /**
       * The exo_ names sit in the same 0x08 type and the same numbering as the app's own drawables. A
       * name clash with an app drawable would merge into one entry rather than produce two IDs.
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

      public static int focus_border_main = 0x7f080120;

      public static int fullscreen_button_bg_blue = 0x7f080121;

      public static int fullscreen_button_bg_gray = 0x7f080122;

      public static int fullscreen_button_bg_red = 0x7f080123;

      public static int fullscreen_button_bg_theme = 0x7f080124;

      /**
       * These two names differ only in a trailing digit and get neighbouring IDs, 0x7f080125 and
       * 0x7f080126. Choosing between them should still go through the fields, not by adding 0 or 1 to
       * the first one.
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

      public static int icon_back_normal = 0x7f080160;

      public static int icon_cast = 0x7f080165;

      public static int icon_close_normal = 0x7f080166;

      public static int icon_close_with_circle_bg_normal = 0x7f080167;

      public static int icon_close_with_circle_bg_press = 0x7f080168;

      public static int icon_close_with_circle_bg_sel = 0x7f080169;

      public static int icon_connect_tips_error = 0x7f08016b;

      public static int icon_connect_tips_success = 0x7f08016c;

      public static int icon_device_chrome = 0x7f08016f;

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

      public static int icon_mute_cb = 0x7f0801d0;

      public static int icon_pause = 0x7f0801d1;

      public static int icon_pause_normal = 0x7f0801d2;

      public static int icon_pause_press = 0x7f0801d3;

      public static int icon_pc_mirror_pause = 0x7f0801d4;

      public static int icon_play = 0x7f0801df;

      public static int icon_play_normal = 0x7f0801e0;

      public static int icon_play_press = 0x7f0801e1;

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

      public static int notification_oversize_large_icon_bg = 0x7f080278;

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
       * The pen colours are spaced two apart (0x7f0802a2, 0x7f0802a4, 0x7f0802a6 and so on), so
       * stepping by one from black does not reach blue.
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

      /**
       * This is the highest entry here, 0x7f0802c9, which is still well inside the 16-bit entry range
       * of 0x0000 to 0xFFFF for this type.
       */
      public static int ui_fullscreen_bg_back = 0x7f0802c8;

      public static int ui_fullscreen_ic_loading = 0x7f0802c9;

      /**
       * The private constructor stops instantiation; the class exists only to hold static ID fields.
       */
      private drawable() {
      }
    }

    /**
     * Font resource IDs use type byte 0x09; this one is entry 0.
     */
    public static final class font {
      public static int roboto_medium_numbers = 0x7f090000;

      private font() {
      }
    }

    /*
     * Maps resource names to fixed integer identifiers, one public static int per name, so code in
     * this package can look up views, tags and attribute values by identifier rather than by string.
     * Every value shares the same upper sixteen bits and differs only in the low half, and the fields
     * appear in sorted name order with their values rising in the same order. Nothing in the class
     * computes anything or holds state beyond these numbers. A caller reads a field, passes the
     * integer on, and must get back exactly the number the resource table holds for that name.
     */
    /**
     * Only static fields and a private constructor are declared, so the class serves as a namespace
     * and no caller can create an instance of it. Because the fields are static but not final, they
     * are not compile-time constants. Their values are set when the class is first initialized, and
     * any reader sees the assigned number, not zero, from then on.
     */
    public static final class id {
        /**
         * Upper-case names come first because the entries follow character-code order, in which
         * capital letters sort before lower-case ones. That is why BOTTOM_END at 0x7f0a0001 comes
         * before accelerate at 0x7f0a0019. The values are not consecutive: BOTTOM_START is 0x7f0a0002
         * but NO_DEBUG jumps to 0x7f0a000b. No code should derive one identifier by adding an offset
         * to another.
         */
        public static int BOTTOM_END = 0x7f0a0001;
        public static int BOTTOM_START = 0x7f0a0002;
        /**
         * The field is public and assignable like every other field here. Writing a new number into it
         * would change the identifier seen by every reader in the process, so treat all of these as
         * read-only even though the language does not enforce it.
         */
        public static int NO_DEBUG = 0x7f0a000b;
        public static int SHOW_ALL = 0x7f0a000d;
        public static int SHOW_PATH = 0x7f0a000e;
        public static int SHOW_PROGRESS = 0x7f0a000f;
        public static int TOP_END = 0x7f0a0012;
        public static int TOP_START = 0x7f0a0013;
        public static int accelerate = 0x7f0a0019;
        public static int accessibility_action_clickable_span = 0x7f0a001a;
        /**
         * The numbered entries are sorted as text, not as numbers. accessibility_custom_action_1 is
         * 0x7f0a001c, _10 is 0x7f0a001d, and _2 only follows _19 at 0x7f0a0027. Mapping an index n to
         * its identifier by base plus n would go wrong. For n = 2 that gives 0x7f0a001b + 2 =
         * 0x7f0a001d, which belongs to _10. A lookup by index has to name each field or build an
         * explicit table.
         */
        public static int accessibility_custom_action_0 = 0x7f0a001b;
        public static int accessibility_custom_action_1 = 0x7f0a001c;
        public static int accessibility_custom_action_10 = 0x7f0a001d;
        public static int accessibility_custom_action_11 = 0x7f0a001e;
        public static int accessibility_custom_action_12 = 0x7f0a001f;
        public static int accessibility_custom_action_13 = 0x7f0a0020;
        public static int accessibility_custom_action_14 = 0x7f0a0021;
        public static int accessibility_custom_action_15 = 0x7f0a0022;
        public static int accessibility_custom_action_16 = 0x7f0a0023;
        public static int accessibility_custom_action_17 = 0x7f0a0024;
        public static int accessibility_custom_action_18 = 0x7f0a0025;
        public static int accessibility_custom_action_19 = 0x7f0a0026;
        public static int accessibility_custom_action_2 = 0x7f0a0027;
        public static int accessibility_custom_action_20 = 0x7f0a0028;
        public static int accessibility_custom_action_21 = 0x7f0a0029;
        public static int accessibility_custom_action_22 = 0x7f0a002a;
        public static int accessibility_custom_action_23 = 0x7f0a002b;
        public static int accessibility_custom_action_24 = 0x7f0a002c;
        public static int accessibility_custom_action_25 = 0x7f0a002d;
        public static int accessibility_custom_action_26 = 0x7f0a002e;
        public static int accessibility_custom_action_27 = 0x7f0a002f;
        public static int accessibility_custom_action_28 = 0x7f0a0030;
        public static int accessibility_custom_action_29 = 0x7f0a0031;
        public static int accessibility_custom_action_3 = 0x7f0a0032;
        public static int accessibility_custom_action_30 = 0x7f0a0033;
        public static int accessibility_custom_action_31 = 0x7f0a0034;
        public static int accessibility_custom_action_4 = 0x7f0a0035;
        public static int accessibility_custom_action_5 = 0x7f0a0036;
        public static int accessibility_custom_action_6 = 0x7f0a0037;
        public static int accessibility_custom_action_7 = 0x7f0a0038;
        public static int accessibility_custom_action_8 = 0x7f0a0039;
        public static int accessibility_custom_action_9 = 0x7f0a003a;
        /**
         * The action-prefixed block runs from 0x7f0a003b to 0x7f0a0050 with a gap after action0, whose
         * next entry is action_bar at 0x7f0a003f. The sorted order keeps names with a common prefix
         * together, but a shared prefix does not guarantee a contiguous range.
         */
        public static int action0 = 0x7f0a003b;
        public static int action_bar = 0x7f0a003f;
        public static int action_bar_activity_content = 0x7f0a0040;
        public static int action_bar_container = 0x7f0a0041;
        public static int action_bar_root = 0x7f0a0042;
        public static int action_bar_spinner = 0x7f0a0043;
        public static int action_bar_subtitle = 0x7f0a0044;
        public static int action_bar_title = 0x7f0a0045;
        public static int action_container = 0x7f0a0046;
        public static int action_context_bar = 0x7f0a0047;
        public static int action_divider = 0x7f0a0048;
        public static int action_image = 0x7f0a0049;
        public static int action_menu_divider = 0x7f0a004a;
        public static int action_menu_presenter = 0x7f0a004b;
        public static int action_mode_bar = 0x7f0a004c;
        public static int action_mode_bar_stub = 0x7f0a004d;
        public static int action_mode_close_button = 0x7f0a004e;
        public static int action_text = 0x7f0a004f;
        public static int actions = 0x7f0a0050;
        public static int activity_chooser_view_content = 0x7f0a0051;
        /**
         * Short single-word names such as add, always and auto are plain int fields like the rest.
         * Java cannot use a non-final field as a switch case label, so code branching on these
         * identifiers has to compare with if/else or look them up in a map.
         */
        public static int add = 0x7f0a0053;
        public static int alertTitle = 0x7f0a005e;
        public static int aligned = 0x7f0a005f;
        public static int always = 0x7f0a0064;
        public static int animateToEnd = 0x7f0a0068;
        public static int animateToStart = 0x7f0a0069;
        public static int asConfigured = 0x7f0a006d;
        public static int async = 0x7f0a006e;
        public static int auto = 0x7f0a006f;
        public static int autoComplete = 0x7f0a0070;
        public static int autoCompleteToEnd = 0x7f0a0071;
        public static int autoCompleteToStart = 0x7f0a0072;
        public static int automatic = 0x7f0a0074;
        public static int barrier = 0x7f0a0075;
        public static int baseline = 0x7f0a0076;
        public static int beginning = 0x7f0a0078;
        public static int blocking = 0x7f0a007a;
        public static int bottom = 0x7f0a007b;
        public static int bounce = 0x7f0a007e;
        public static int buttonPanel = 0x7f0a0085;
        public static int cancel_action = 0x7f0a008b;
        public static int cancel_button = 0x7f0a008c;
        /**
         * cast_view is 0x7f0a008e and cast_view_info is 0x7f0a008f. The name that extends another
         * sorts directly after it, so each pair differs by one here. That holds only because no other
         * name falls between them alphabetically.
         */
        public static int cast_view = 0x7f0a008e;
        public static int cast_view_info = 0x7f0a008f;
        public static int center = 0x7f0a0090;
        public static int chain = 0x7f0a0095;
        public static int checkbox = 0x7f0a0098;
        public static int checked = 0x7f0a0099;
        public static int chip = 0x7f0a009a;
        public static int chip1 = 0x7f0a009b;
        public static int chip2 = 0x7f0a009c;
        public static int chip3 = 0x7f0a009d;
        public static int chip_group = 0x7f0a009e;
        public static int chronometer = 0x7f0a00a0;
        public static int circle_center = 0x7f0a00a1;
        public static int clear_text = 0x7f0a00a3;
        public static int clockwise = 0x7f0a00a6;
        public static int close_imageView = 0x7f0a00a7;
        public static int collapseActionView = 0x7f0a00ab;
        public static int confirm_button = 0x7f0a00ad;
        public static int container = 0x7f0a00b0;
        public static int content = 0x7f0a00b1;
        public static int contentPanel = 0x7f0a00b2;
        public static int contiguous = 0x7f0a00b7;
        public static int controller_layout = 0x7f0a00b9;
        public static int coordinator = 0x7f0a00ba;
        /**
         * Each name maps to exactly one value and no two fields in this class share a number. An
         * identifier read back from a view or tag can therefore be matched to at most one field by
         * equality.
         */
        public static int cos = 0x7f0a00bb;
        public static int counterclockwise = 0x7f0a00bc;
        public static int current_time_textView = 0x7f0a00be;
        public static int custom = 0x7f0a00bf;
        public static int customPanel = 0x7f0a00c0;
        public static int cut = 0x7f0a00c2;
        public static int date_picker_actions = 0x7f0a00c4;
        public static int decelerate = 0x7f0a00c6;
        public static int decelerateAndComplete = 0x7f0a00c7;
        public static int decor_content_parent = 0x7f0a00c8;
        public static int default_activity_button = 0x7f0a00c9;
        public static int deltaRelative = 0x7f0a00ca;
        public static int design_bottom_sheet = 0x7f0a00cc;
        public static int design_menu_item_action_area = 0x7f0a00cd;
        public static int design_menu_item_action_area_stub = 0x7f0a00ce;
        public static int design_menu_item_text = 0x7f0a00cf;
        public static int design_navigation_view = 0x7f0a00d0;
        /**
         * The device-prefixed entries are spread out, with device_icon_iv at 0x7f0a00da and
         * device_item_root_ly at 0x7f0a00dd. Their order follows the full name text, so an underscore
         * after "device" sorts by the following letter rather than grouping the entries by suffix.
         */
        public static int device_icon_iv = 0x7f0a00da;
        public static int device_item_root_ly = 0x7f0a00dd;
        public static int device_name = 0x7f0a00e1;
        public static int device_name_tv = 0x7f0a00e3;
        public static int device_status_iv = 0x7f0a00e8;
        public static int dialog_button = 0x7f0a00ee;
        public static int disableHome = 0x7f0a00f1;
        public static int disjoint = 0x7f0a00f5;
        public static int dragDown = 0x7f0a00fc;
        public static int dragEnd = 0x7f0a00fd;
        public static int dragLeft = 0x7f0a00fe;
        public static int dragRight = 0x7f0a00ff;
        public static int dragStart = 0x7f0a0100;
        public static int dragUp = 0x7f0a0101;
        public static int dropdown_menu = 0x7f0a0103;
        public static int easeIn = 0x7f0a0106;
        public static int easeInOut = 0x7f0a0107;
        public static int easeOut = 0x7f0a0108;
        public static int edit_query = 0x7f0a010a;
        public static int edit_text_id = 0x7f0a010b;
        public static int elastic = 0x7f0a010e;
        public static int end = 0x7f0a010f;
        public static int endToStart = 0x7f0a0110;
        public static int end_padder = 0x7f0a0111;
        /**
         * This is the largest prefix block, running from exo_ad_overlay at 0x7f0a0119 to exo_vr at
         * 0x7f0a0149. That is 0x0149 − 0x0119 = 0x30, or 48 steps, holding 49 names with no gaps.
         * Renaming any one of these names would shift the position it sorts into, and with it the
         * number it is given.
         */
        public static int exo_ad_overlay = 0x7f0a0119;
        public static int exo_artwork = 0x7f0a011a;
        public static int exo_audio_track = 0x7f0a011b;
        public static int exo_basic_controls = 0x7f0a011c;
        public static int exo_bottom_bar = 0x7f0a011d;
        public static int exo_buffering = 0x7f0a011e;
        public static int exo_center_controls = 0x7f0a011f;
        public static int exo_check = 0x7f0a0120;
        public static int exo_content_frame = 0x7f0a0121;
        public static int exo_controller = 0x7f0a0122;
        public static int exo_controller_placeholder = 0x7f0a0123;
        public static int exo_controls_background = 0x7f0a0124;
        public static int exo_duration = 0x7f0a0125;
        public static int exo_error_message = 0x7f0a0126;
        public static int exo_extra_controls = 0x7f0a0127;
        public static int exo_extra_controls_scroll_view = 0x7f0a0128;
        /**
         * exo_ffwd (0x7f0a0129) and exo_ffwd_with_amount (0x7f0a012a) sit next to each other because
         * the longer name extends the shorter. exo_rew and exo_rew_with_amount further down follow the
         * same rule.
         */
        public static int exo_ffwd = 0x7f0a0129;
        public static int exo_ffwd_with_amount = 0x7f0a012a;
        public static int exo_fullscreen = 0x7f0a012b;
        public static int exo_icon = 0x7f0a012c;
        public static int exo_main_text = 0x7f0a012d;
        public static int exo_minimal_controls = 0x7f0a012e;
        public static int exo_minimal_fullscreen = 0x7f0a012f;
        public static int exo_next = 0x7f0a0130;
        public static int exo_overflow_hide = 0x7f0a0131;
        public static int exo_overflow_show = 0x7f0a0132;
        public static int exo_overlay = 0x7f0a0133;
        public static int exo_pause = 0x7f0a0134;
        public static int exo_play = 0x7f0a0135;
        public static int exo_play_pause = 0x7f0a0136;
        public static int exo_playback_speed = 0x7f0a0137;
        public static int exo_position = 0x7f0a0138;
        public static int exo_prev = 0x7f0a0139;
        public static int exo_progress = 0x7f0a013a;
        public static int exo_progress_placeholder = 0x7f0a013b;
        public static int exo_repeat_toggle = 0x7f0a013c;
        public static int exo_rew = 0x7f0a013d;
        public static int exo_rew_with_amount = 0x7f0a013e;
        public static int exo_settings = 0x7f0a013f;
        public static int exo_settings_listview = 0x7f0a0140;
        public static int exo_shuffle = 0x7f0a0141;
        public static int exo_shutter = 0x7f0a0142;
        public static int exo_sub_text = 0x7f0a0143;
        public static int exo_subtitle = 0x7f0a0144;
        public static int exo_subtitles = 0x7f0a0145;
        public static int exo_text = 0x7f0a0146;
        public static int exo_time = 0x7f0a0147;
        public static int exo_track_selection_view = 0x7f0a0148;
        public static int exo_vr = 0x7f0a0149;
        public static int expand_activities_button = 0x7f0a014a;
        public static int expanded_menu = 0x7f0a014b;
        public static int fade = 0x7f0a014c;
        public static int file_name = 0x7f0a014e;
        public static int fill = 0x7f0a014f;
        public static int filled = 0x7f0a0152;
        public static int fit = 0x7f0a0155;
        public static int fixed = 0x7f0a015b;
        public static int fixed_height = 0x7f0a015c;
        public static int fixed_width = 0x7f0a015d;
        public static int flip = 0x7f0a015e;
        public static int floating = 0x7f0a015f;
        public static int floating_window_container = 0x7f0a0160;
        public static int foot_bar = 0x7f0a0161;
        public static int forever = 0x7f0a0162;
        /**
         * An entry named with a _tag suffix, like any other entry, is only an integer here. Whatever
         * key role it plays elsewhere does not appear in this class, which assigns the number and
         * nothing more.
         */
        public static int fragment_container_view_tag = 0x7f0a0163;
        public static int full_screen_imageView = 0x7f0a0165;
        public static int ghost_view = 0x7f0a0167;
        public static int ghost_view_holder = 0x7f0a0168;
        public static int glide_custom_view_target_tag = 0x7f0a0169;
        public static int gone = 0x7f0a016a;
        public static int group_divider = 0x7f0a016d;
        public static int guideline = 0x7f0a0178;
        public static int hardware = 0x7f0a0179;
        public static int header_title = 0x7f0a017b;
        public static int hide_ime_id = 0x7f0a017d;
        public static int home = 0x7f0a017f;
        public static int homeAsUp = 0x7f0a0180;
        public static int honorRequest = 0x7f0a018a;
        public static int icon = 0x7f0a018c;
        public static int icon_group = 0x7f0a0190;
        /**
         * The id_ entries come after icon_group (0x7f0a0190) and start at 0x7f0a01af. In text order
         * "id_" sorts after "icon", so these land after every icon-prefixed name despite being grouped
         * by their own prefix.
         */
        public static int id_cast_icon = 0x7f0a01af;
        public static int id_casting_ic = 0x7f0a01b0;
        /**
         * The title/value naming produces adjacent pairs. id_codec_name_title is 0x7f0a01b7 and
         * id_codec_name_value is 0x7f0a01b8, because "title" sorts before "value" and nothing falls
         * between them. The same +1 step holds for the decoder delay, decoder fps, last desire fps
         * send, receive bitrate, receive fps and resolution pairs below. Even so, code should read
         * both fields rather than compute one from the other.
         */
        public static int id_codec_name_title = 0x7f0a01b7;
        public static int id_codec_name_value = 0x7f0a01b8;
        public static int id_controller_container = 0x7f0a01bd;
        public static int id_decoder_delay_title = 0x7f0a01c2;
        public static int id_decoder_delay_value = 0x7f0a01c3;
        public static int id_decoder_fps_title = 0x7f0a01c4;
        public static int id_decoder_fps_value = 0x7f0a01c5;
        public static int id_device_list_select_over_tv = 0x7f0a01c6;
        public static int id_devices_list_rv = 0x7f0a01c7;
        /**
         * The id_dialog_ entries run from 0x7f0a01c8 to 0x7f0a01ce in strict +1 steps: cancel, close,
         * content, divider, message, ok, title. This is alphabetical order, not any on-screen order.
         */
        public static int id_dialog_cancel = 0x7f0a01c8;
        public static int id_dialog_close = 0x7f0a01c9;
        public static int id_dialog_content = 0x7f0a01ca;
        public static int id_dialog_divider = 0x7f0a01cb;
        public static int id_dialog_message = 0x7f0a01cc;
        public static int id_dialog_ok = 0x7f0a01cd;
        public static int id_dialog_title = 0x7f0a01ce;
        public static int id_folder_container = 0x7f0a01d9;
        public static int id_hint_icon = 0x7f0a01eb;
        public static int id_icon = 0x7f0a01ed;
        public static int id_last_desire_fps_send_title = 0x7f0a01fa;
        public static int id_last_desire_fps_send_value = 0x7f0a01fb;
        public static int id_layout_bottom_container = 0x7f0a01fc;
        public static int id_main_icon = 0x7f0a0200;
        public static int id_module_controller_view = 0x7f0a0205;
        public static int id_receive_bitrate_title = 0x7f0a0222;
        public static int id_receive_bitrate_value = 0x7f0a0223;
        public static int id_receive_fps_title = 0x7f0a0224;
        public static int id_receive_fps_value = 0x7f0a0225;
        public static int id_resolution_title = 0x7f0a0227;
        public static int id_resolution_value = 0x7f0a0228;
        public static int id_screen_thumb_indicator = 0x7f0a0231;
        public static int id_show_widget = 0x7f0a0247;
        public static int id_text = 0x7f0a0254;
        /**
         * id_text_loading_dialog_mutative_text (0x7f0a0255) directly follows id_text (0x7f0a0254),
         * because an identifier that extends another sorts right after it when no other name
         * intervenes.
         */
        public static int id_text_loading_dialog_mutative_text = 0x7f0a0255;
        public static int id_text_loading_dialog_show_text = 0x7f0a0256;
        public static int id_toast_icon = 0x7f0a0258;
        public static int id_toast_message = 0x7f0a0259;
        public static int id_tool_container = 0x7f0a025a;
        public static int id_view_dialog_divider_btn = 0x7f0a025e;
        public static int ifRoom = 0x7f0a0264;
        public static int ignore = 0x7f0a0265;
        public static int ignoreRequest = 0x7f0a0266;
        public static int image = 0x7f0a0267;
        public static int info = 0x7f0a026e;
        public static int invisible = 0x7f0a026f;
        public static int inward = 0x7f0a0270;
        public static int italic = 0x7f0a0273;
        /**
         * item_touch_helper_previous_elevation at 0x7f0a0275 is followed by jumpToEnd at 0x7f0a0284, a
         * gap of 0x0f. The range between them has no field in this class, so code must not assume
         * every value in the block corresponds to a field.
         */
        public static int item_touch_helper_previous_elevation = 0x7f0a0275;
        public static int jumpToEnd = 0x7f0a0284;
        public static int jumpToStart = 0x7f0a0285;
        public static int keyboard = 0x7f0a0286;
        public static int labeled = 0x7f0a0287;
        public static int layout = 0x7f0a0288;
        public static int left = 0x7f0a028c;
        public static int leftToRight = 0x7f0a028d;
        public static int line = 0x7f0a028f;
        /**
         * line1 is 0x7f0a0290 and line3 is 0x7f0a0291. The trailing digits do not match the value
         * differences, so a digit suffix says nothing about where the identifier sits.
         */
        public static int line1 = 0x7f0a0290;
        public static int line3 = 0x7f0a0291;
        public static int linear = 0x7f0a0292;
        public static int listMode = 0x7f0a0293;
        public static int list_item = 0x7f0a0294;
        public static int lottie_layer_name = 0x7f0a02a0;
        public static int masked = 0x7f0a02be;
        /**
         * The material_clock_, material_timepicker_ and related entries form a contiguous run from
         * 0x7f0a02c1 to 0x7f0a02d3. That covers 0x12 = 18 steps and 19 names, all one apart in name
         * order.
         */
        public static int material_clock_display = 0x7f0a02c1;
        public static int material_clock_face = 0x7f0a02c2;
        public static int material_clock_hand = 0x7f0a02c3;
        public static int material_clock_period_am_button = 0x7f0a02c4;
        public static int material_clock_period_pm_button = 0x7f0a02c5;
        public static int material_clock_period_toggle = 0x7f0a02c6;
        public static int material_hour_text_input = 0x7f0a02c7;
        public static int material_hour_tv = 0x7f0a02c8;
        public static int material_label = 0x7f0a02c9;
        public static int material_minute_text_input = 0x7f0a02ca;
        public static int material_minute_tv = 0x7f0a02cb;
        public static int material_textinput_timepicker = 0x7f0a02cc;
        public static int material_timepicker_cancel_button = 0x7f0a02cd;
        public static int material_timepicker_container = 0x7f0a02ce;
        public static int material_timepicker_edit_text = 0x7f0a02cf;
        public static int material_timepicker_mode_button = 0x7f0a02d0;
        public static int material_timepicker_ok_button = 0x7f0a02d1;
        public static int material_timepicker_view = 0x7f0a02d2;
        public static int material_value_index = 0x7f0a02d3;
        public static int media_actions = 0x7f0a02d6;
        public static int media_controller = 0x7f0a02d7;
        public static int media_controller_compat_view_tag = 0x7f0a02d8;
        public static int media_controller_layout = 0x7f0a02d9;
        public static int media_volume_controller = 0x7f0a02da;
        public static int media_volume_icon = 0x7f0a02db;
        public static int message = 0x7f0a02dc;
        public static int middle = 0x7f0a02de;
        public static int mini = 0x7f0a02e0;
        /**
         * selvirel_notice_cb (0x7f0a02e3) and selvirel_notice_content (0x7f0a02e4) are adjacent
         * because "cb" sorts before "content".
         */
        public static int selvirel_notice_cb = 0x7f0a02e3;
        public static int selvirel_notice_content = 0x7f0a02e4;
        public static int month_grid = 0x7f0a02e8;
        public static int month_navigation_bar = 0x7f0a02e9;
        public static int month_navigation_fragment_toggle = 0x7f0a02ea;
        public static int month_navigation_next = 0x7f0a02eb;
        public static int month_navigation_previous = 0x7f0a02ec;
        public static int month_title = 0x7f0a02ed;
        public static int motion_base = 0x7f0a02ee;
        /**
         * The mtrl_ block runs unbroken from 0x7f0a02ef to 0x7f0a0305, which is 0x16 = 22 steps and 23
         * names. Adding a name with this prefix would renumber every later name in the block.
         */
        public static int mtrl_anchor_parent = 0x7f0a02ef;
        public static int mtrl_calendar_day_selector_frame = 0x7f0a02f0;
        public static int mtrl_calendar_days_of_week = 0x7f0a02f1;
        public static int mtrl_calendar_frame = 0x7f0a02f2;
        public static int mtrl_calendar_main_pane = 0x7f0a02f3;
        public static int mtrl_calendar_months = 0x7f0a02f4;
        public static int mtrl_calendar_selection_frame = 0x7f0a02f5;
        public static int mtrl_calendar_text_input_frame = 0x7f0a02f6;
        public static int mtrl_calendar_year_selector_frame = 0x7f0a02f7;
        public static int mtrl_card_checked_layer_id = 0x7f0a02f8;
        public static int mtrl_child_content_container = 0x7f0a02f9;
        public static int mtrl_internal_children_alpha_tag = 0x7f0a02fa;
        public static int mtrl_motion_snapshot_view = 0x7f0a02fb;
        public static int mtrl_picker_fullscreen = 0x7f0a02fc;
        public static int mtrl_picker_header = 0x7f0a02fd;
        public static int mtrl_picker_header_selection_text = 0x7f0a02fe;
        public static int mtrl_picker_header_title_and_selection = 0x7f0a02ff;
        public static int mtrl_picker_header_toggle = 0x7f0a0300;
        public static int mtrl_picker_text_input_date = 0x7f0a0301;
        public static int mtrl_picker_text_input_range_end = 0x7f0a0302;
        public static int mtrl_picker_text_input_range_start = 0x7f0a0303;
        public static int mtrl_picker_title_text = 0x7f0a0304;
        public static int mtrl_view_tag_bottom_padding = 0x7f0a0305;
        public static int multiply = 0x7f0a0307;
        public static int mute_icon = 0x7f0a0308;
        public static int navigation_header_container = 0x7f0a030f;
        public static int never = 0x7f0a0311;
        public static int none = 0x7f0a0317;
        public static int normal = 0x7f0a0318;
        public static int notification_background = 0x7f0a031a;
        public static int notification_main_column = 0x7f0a031b;
        public static int notification_main_column_container = 0x7f0a031c;
        /**
         * off is 0x7f0a031e and on is 0x7f0a031f. These are two separate identifiers, not a flag and
         * its negation, and code must compare against the specific field rather than test for zero or
         * nonzero.
         */
        public static int off = 0x7f0a031e;
        public static int on = 0x7f0a031f;
        public static int outline = 0x7f0a0325;
        public static int outward = 0x7f0a0326;
        public static int packed = 0x7f0a0328;
        public static int parallax = 0x7f0a0329;
        public static int parent = 0x7f0a032a;
        public static int parentPanel = 0x7f0a032b;
        public static int parentRelative = 0x7f0a032c;
        public static int parent_matrix = 0x7f0a032d;
        public static int password_toggle = 0x7f0a032e;
        public static int path = 0x7f0a032f;
        public static int pathRelative = 0x7f0a0330;
        public static int percent = 0x7f0a0332;
        public static int pin = 0x7f0a0335;
        public static int play_imageView = 0x7f0a0341;
        public static int position = 0x7f0a034b;
        public static int postLayout = 0x7f0a034c;
        public static int progress_circular = 0x7f0a0357;
        public static int progress_horizontal = 0x7f0a0358;
        public static int radio = 0x7f0a035d;
        public static int rectangle = 0x7f0a035f;
        public static int rectangles = 0x7f0a0360;
        public static int restart = 0x7f0a0365;
        public static int reverse = 0x7f0a0366;
        public static int reverseSawtooth = 0x7f0a0367;
        public static int right = 0x7f0a0368;
        public static int rightToLeft = 0x7f0a0369;
        public static int right_icon = 0x7f0a036a;
        public static int right_side = 0x7f0a036b;
        public static int rounded = 0x7f0a036e;
        public static int row_index_key = 0x7f0a036f;
        public static int save_non_transition_alpha = 0x7f0a0371;
        public static int save_overlay_view = 0x7f0a0372;
        public static int sawtooth = 0x7f0a0373;
        public static int scale = 0x7f0a0374;
        public static int screen = 0x7f0a0377;
        /**
         * The screen_controller_ entries are 0x7f0a0379, 0x7f0a037a and 0x7f0a037b. "triangle_down"
         * sorts before "triangle_up", so the down variant has the smaller value.
         */
        public static int screen_controller_device_bottom_v = 0x7f0a0379;
        public static int screen_controller_device_list_triangle_down_iv = 0x7f0a037a;
        public static int screen_controller_device_list_triangle_up_iv = 0x7f0a037b;
        public static int scrollIndicatorDown = 0x7f0a0384;
        public static int scrollIndicatorUp = 0x7f0a0385;
        public static int scrollView = 0x7f0a0386;
        public static int scrollable = 0x7f0a0387;
        public static int search_badge = 0x7f0a0388;
        public static int search_bar = 0x7f0a0389;
        public static int search_button = 0x7f0a038a;
        public static int search_close_btn = 0x7f0a038b;
        public static int search_edit_frame = 0x7f0a038c;
        public static int search_go_btn = 0x7f0a038d;
        public static int search_mag_icon = 0x7f0a038e;
        public static int search_plate = 0x7f0a038f;
        public static int search_src_text = 0x7f0a0390;
        public static int search_voice_btn = 0x7f0a0391;
        public static int select_dialog_listview = 0x7f0a0394;
        public static int selected = 0x7f0a0395;
        public static int selection_type = 0x7f0a0396;
        public static int shortcut = 0x7f0a03b4;
        public static int showCustom = 0x7f0a03b5;
        public static int showHome = 0x7f0a03b6;
        public static int showTitle = 0x7f0a03b7;
        public static int sin = 0x7f0a03b8;
        public static int slide = 0x7f0a03bb;
        public static int snackbar_action = 0x7f0a03bc;
        public static int snackbar_text = 0x7f0a03bd;
        public static int software = 0x7f0a03c0;
        public static int spacer = 0x7f0a03c5;
        public static int special_effects_controller_view_tag = 0x7f0a03c6;
        public static int spherical_gl_surface_view = 0x7f0a03c7;
        public static int spline = 0x7f0a03c8;
        public static int split_action_bar = 0x7f0a03c9;
        public static int spread = 0x7f0a03ca;
        public static int spread_inside = 0x7f0a03cb;
        public static int square = 0x7f0a03cd;
        /**
         * src_atop, src_in and src_over are three consecutive identifiers, 0x7f0a03ce to 0x7f0a03d0,
         * in alphabetical order. Their numeric order carries no meaning beyond that.
         */
        public static int src_atop = 0x7f0a03ce;
        public static int src_in = 0x7f0a03cf;
        public static int src_over = 0x7f0a03d0;
        public static int standard = 0x7f0a03d2;
        public static int start = 0x7f0a03d3;
        public static int startHorizontal = 0x7f0a03d4;
        public static int startToEnd = 0x7f0a03d5;
        public static int startVertical = 0x7f0a03d6;
        public static int staticLayout = 0x7f0a03d7;
        public static int staticPostLayout = 0x7f0a03d8;
        public static int status_bar_latest_event_content = 0x7f0a03d9;
        public static int stop = 0x7f0a03dc;
        public static int stretch = 0x7f0a03dd;
        public static int submenuarrow = 0x7f0a03df;
        public static int submit_area = 0x7f0a03e0;
        public static int surface_view = 0x7f0a03e3;
        public static int tabMode = 0x7f0a03e7;
        /**
         * The tag_ entries run from 0x7f0a03ed to 0x7f0a0403 but skip some values, for example
         * 0x7f0a03f1 to 0x7f0a03f3 between tag_accessibility_pane_title and
         * tag_feedback_action_button_fun. Loops over the tag range by increment would visit numbers
         * that match no field.
         */
        public static int tag_accessibility_actions = 0x7f0a03ed;
        public static int tag_accessibility_clickable_spans = 0x7f0a03ee;
        public static int tag_accessibility_heading = 0x7f0a03ef;
        public static int tag_accessibility_pane_title = 0x7f0a03f0;
        public static int tag_feedback_action_button_fun = 0x7f0a03f4;
        public static int tag_ignore_layout_change_on_focus = 0x7f0a03f6;
        public static int tag_on_apply_window_listener = 0x7f0a03f9;
        public static int tag_on_receive_content_listener = 0x7f0a03fa;
        public static int tag_on_receive_content_mime_types = 0x7f0a03fb;
        public static int tag_screen_reader_focusable = 0x7f0a03fc;
        public static int tag_state_description = 0x7f0a03fe;
        public static int tag_transition_group = 0x7f0a03ff;
        public static int tag_unhandled_key_event_manager = 0x7f0a0400;
        public static int tag_unhandled_key_listeners = 0x7f0a0401;
        public static int tag_window_insets_animation_callback = 0x7f0a0403;
        /**
         * The four test_ entries are consecutive, 0x7f0a0406 to 0x7f0a0409. They are ordinary public
         * fields and are read the same way as every other entry.
         */
        public static int test_checkbox_android_button_tint = 0x7f0a0406;
        public static int test_checkbox_app_button_tint = 0x7f0a0407;
        public static int test_radiobutton_android_button_tint = 0x7f0a0408;
        public static int test_radiobutton_app_button_tint = 0x7f0a0409;
        public static int text = 0x7f0a040a;
        public static int text2 = 0x7f0a040b;
        public static int textSpacerNoButtons = 0x7f0a040d;
        public static int textSpacerNoTitle = 0x7f0a040e;
        public static int text_input_end_icon = 0x7f0a0412;
        public static int text_input_error_icon = 0x7f0a0413;
        public static int text_input_start_icon = 0x7f0a0414;
        public static int textinput_counter = 0x7f0a0415;
        public static int textinput_error = 0x7f0a0416;
        public static int textinput_helper_text = 0x7f0a0417;
        public static int textinput_placeholder = 0x7f0a0418;
        public static int textinput_prefix_text = 0x7f0a0419;
        public static int textinput_suffix_text = 0x7f0a041a;
        /**
         * texture_view (0x7f0a041c) and surface_view (0x7f0a03e3) share nothing in their numbers.
         * Related names get identifiers only by where they sort alphabetically.
         */
        public static int texture_view = 0x7f0a041c;
        public static int time = 0x7f0a041e;
        public static int tips_dialog_bg_ly = 0x7f0a041f;
        public static int tips_tv = 0x7f0a0420;
        public static int title = 0x7f0a0421;
        public static int titleDividerNoCustom = 0x7f0a0422;
        public static int title_template = 0x7f0a0423;
        public static int top = 0x7f0a0426;
        public static int topPanel = 0x7f0a0427;
        public static int touch_outside = 0x7f0a0429;
        public static int transition_current_scene = 0x7f0a042c;
        public static int transition_layout_save = 0x7f0a042d;
        public static int transition_position = 0x7f0a042e;
        public static int transition_scene_layoutid_cache = 0x7f0a042f;
        public static int transition_transform = 0x7f0a0430;
        public static int triangle = 0x7f0a0431;
        /**
         * unchecked is 0x7f0a044f while the entry before it, triangle, is 0x7f0a0431, a gap of 0x1e.
         * This again shows that values only rise with name order and are not dense.
         */
        public static int unchecked = 0x7f0a044f;
        public static int uniform = 0x7f0a0450;
        public static int unlabeled = 0x7f0a0451;
        public static int up = 0x7f0a0452;
        public static int useLogo = 0x7f0a0457;
        public static int video_decoder_gl_surface_view = 0x7f0a0465;
        public static int view_offset_helper = 0x7f0a0471;
        /**
         * The view_tree_ entries follow one another at +1 from 0x7f0a0474 to 0x7f0a0477:
         * lifecycle_owner, on_back_pressed_dispatcher_owner, saved_state_registry_owner,
         * view_model_store_owner. Only their names and numbers appear here.
         */
        public static int view_tree_lifecycle_owner = 0x7f0a0474;
        public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0475;
        public static int view_tree_saved_state_registry_owner = 0x7f0a0476;
        public static int view_tree_view_model_store_owner = 0x7f0a0477;
        public static int visible = 0x7f0a0478;
        public static int visible_removing_fragment_view_tag = 0x7f0a0479;
        public static int volume_layout = 0x7f0a047a;
        public static int when_playing = 0x7f0a0481;
        public static int win_mode_icon = 0x7f0a0488;
        public static int withText = 0x7f0a0489;
        public static int withinBounds = 0x7f0a048a;
        public static int wrap = 0x7f0a048b;
        public static int wrap_content = 0x7f0a048c;
        public static int zero_corner_chip = 0x7f0a0490;
        /**
         * zoom at 0x7f0a0491 is the largest value in the class and the last name in sorted order. That
         * keeps the rule that a later name always carries a larger number throughout the whole list.
         */
        public static int zoom = 0x7f0a0491;
        /**
         * The private, empty constructor stops code outside the class from creating an instance, since
         * all members are static. Reflection aside, the class is only ever used by reading its fields.
         */
        private id() {
        }
    }

    public static final class layout {
        public static int module_selvirel = 0x7f0d0114;
        public static int settings_selvirel_notice = 0x7f0d00dc;
    }

    public static final class string {
        public static int chromecast_reject_content = 0x7f12005f;
        public static int chromecast_reject_title = 0x7f120060;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_ok = 0x7f12006f;
        public static int fun_log_back_warn_title = 0x7f1200ff;
        public static int request_over_limit = 0x7f1201b2;
        public static int selvirel_reject_for_out_of_limit = 0x7f120159;
        public static int selvirel_unsupport_touch = 0x7f12015a;
        public static int settings_hotspot_on_p2p_unavailable = 0x7f120201;
        public static int settings_hotspot_on_selvirel_unavailable = 0x7f120200;
        public static int settings_location_off_p2p_unavailable = 0x7f12020a;
        public static int settings_location_off_selvirel_unavailable = 0x7f120209;
        public static int settings_selvirel_notice_toast = 0x7f120219;
        public static int settings_selvirel_unavailable = 0x7f12021a;
        public static int tips = 0x7f1202ba;
    }
}
