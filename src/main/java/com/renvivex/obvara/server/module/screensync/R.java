package com.renvivex.obvara.server.module.screensync;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /*
     * Maps each drawable name to an int resource ID, so code can refer to an image through a symbolic
     * field instead of a literal number. The class has no behaviour. Callers read a field and pass its
     * value to the platform's resource lookup, which resolves it to a drawable at runtime. Every value
     * shares the upper half 0x7f08, and the values rise strictly in the same order as the names,
     * though not by one each time. Nothing here holds changing state; the only rules are the ID layout
     * and that the class cannot be instantiated.
     */
    /**
     * Final with a private constructor, so it serves only as a namespace of static fields: it cannot
     * be subclassed or instantiated, and every use goes through R.drawable.fieldName.
     */
    public static final class drawable {
      /**
       * The fields are static int but not final, so Java treats none of them as a constant variable.
       * Each read loads the field at runtime instead of inlining the number into the caller. As a
       * result these IDs cannot be case labels in a switch, which needs constant expressions; compare
       * them in if/else chains instead. Example: reading abc_ab_share_pack_mtrl_alpha yields
       * 0x7f080006, whose low 16 bits, 0x0006, are its entry index within the drawable type.
       */
      public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  
      public static int abc_action_bar_item_background_material = 0x7f080007;
  
      public static int abc_btn_borderless_material = 0x7f080008;
  
      public static int abc_btn_check_material = 0x7f080009;
  
      public static int abc_btn_check_material_anim = 0x7f08000a;
  
      /**
       * Adjacent IDs carry no meaning of their own. These two are 0x7f08000b and 0x7f08000c, but
       * nothing in this class ties one to the other, so code must not derive one from the other by
       * adding one.
       */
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
  
      /**
       * A check that an int is a drawable ID from this class can use the shared prefix. (id >>> 16) ==
       * 0x7f08 holds for every field here; for example, 0x7f080036 >>> 16 is 0x7f08. The one R.font
       * value fails that check because its prefix is 0x7f09.
       */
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
       * Entry indices skip here: abc_vector_test is 0x7f080054 and avd_hide_password is 0x7f080056, so
       * 0x7f080055 belongs to no field of this class. Stepping from one ID to the next by adding one
       * therefore reaches values that name nothing here. If every drawable must be visited, enumerate
       * the fields themselves, for instance by reflection on this class.
       */
      public static int avd_hide_password = 0x7f080056;
  
      public static int avd_show_password = 0x7f080057;
  
      /**
       * bg_button_red and its _disable, _press and _select variants take four consecutive IDs,
       * 0x7f080059 to 0x7f08005c. The four bg_button_theme entries follow at 0x7f08005d to 0x7f080060.
       * Each variant is a separate field with its own ID, and nothing in this class groups them, so a
       * caller that picks among them must name each field itself.
       */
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
  
      public static int bg_connect_password = 0x7f080065;
  
      public static int bg_connect_password_unactive = 0x7f080066;
  
      public static int bg_connect_tips = 0x7f080067;
  
      /**
       * After bg_connect_tips at 0x7f080067 the next value is 0x7f080069, another single skipped entry
       * index.
       */
      public static int bg_device_list_bottom = 0x7f080069;
  
      public static int bg_device_list_top = 0x7f08006a;
  
      public static int bg_device_list_triangle_up = 0x7f08006b;
  
      public static int bg_edittext_cursor = 0x7f08006e;
  
      public static int bg_edittext_line = 0x7f08006f;
  
      public static int bg_empty = 0x7f080070;
  
      public static int bg_func_card_desc = 0x7f080072;
  
      public static int bg_hint_flash_indicator = 0x7f080073;
  
      /**
       * A wide jump: bg_hint_flash_indicator is 0x7f080073 and bg_seek_bar is 0x7f080092, a difference
       * of 0x1f, or 31 entry indices with no field here between them. Any code that assumes a fixed
       * distance between alphabetically adjacent drawables breaks on this pair.
       */
      public static int bg_seek_bar = 0x7f080092;
  
      public static int bg_select_file_layout_normal = 0x7f080093;
  
      public static int bg_select_file_layout_press = 0x7f080094;
  
      public static int bg_select_file_layout_sel = 0x7f080095;
  
      public static int bg_sync_screen_close = 0x7f08009c;
  
      public static int bg_toast = 0x7f08009d;
  
      public static int bg_video_bottom_bar = 0x7f0800a3;
  
      public static int bg_white_circle = 0x7f0800a4;
  
      public static int bg_white_circle_window = 0x7f0800a5;
  
      public static int broadcast_switch_thumb = 0x7f0800a6;
  
      public static int broadcast_switch_track_off = 0x7f0800a7;
  
      public static int broadcast_switch_track_on = 0x7f0800a8;
  
      public static int broadcast_switch_track_selector = 0x7f0800a9;
  
      /**
       * broadcast_switch_track_selector at 0x7f0800a9 is followed by btn_accept at 0x7f0800ac,
       * skipping two indices. btn_accept and btn_reject (0x7f0800b8) sit far apart because the
       * btn_checkbox, btn_device and btn_radio names sort between them.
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
       * The buttonblue_* and buttonred_* sets each use four consecutive IDs, 0x7f0800bb to 0x7f0800be
       * and 0x7f0800bf to 0x7f0800c2. Within each set the order is disable, normal, press, select,
       * which is alphabetical order and not any order of states.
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
  
      public static int design_fab_background = 0x7f0800c9;
  
      public static int design_ic_visibility = 0x7f0800ca;
  
      public static int design_ic_visibility_off = 0x7f0800cb;
  
      public static int design_password_eye = 0x7f0800cc;
  
      public static int design_snackbar_background = 0x7f0800cd;
  
      public static int device_item_bg = 0x7f0800ce;
  
      /**
       * The exo_* fields form one unbroken run of 79 consecutive indices, from
       * exo_controls_fastforward at 0x7f0800d1 to exo_styled_controls_vr at 0x7f08011f (0x11f - 0xd1 =
       * 78, plus one). The run continues without a gap through function_video_indicator_1 at
       * 0x7f080126. Only inside this stretch does adding one to an ID always give the next field.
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
  
      /**
       * The exo_styled_controls_* names mirror many exo_controls_* and exo_icon_* names but hold
       * distinct IDs. For example, exo_controls_play is 0x7f0800d6 while exo_styled_controls_play is
       * 0x7f080113. A matching name suffix does not make two fields interchangeable; each ID resolves
       * to its own drawable.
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
       * The numeric suffixes _0 and _1 are part of the names only. Choosing one of these by a runtime
       * counter needs an explicit mapping, such as an int array holding both fields. Arithmetic on the
       * first ID happens to match here (0x7f080125 + 1 = 0x7f080126), but that is not a rule.
       */
      public static int function_video_indicator_0 = 0x7f080125;
  
      public static int function_video_indicator_1 = 0x7f080126;
  
      /**
       * From function_video_indicator_1 at 0x7f080126 to ic_call_answer at 0x7f080131 is a jump of 11
       * indices.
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
  
      public static int ic_in_group_connecting = 0x7f08013f;
  
      public static int ic_keyboard_black_24dp = 0x7f080140;
  
      public static int ic_mtrl_checked_circle = 0x7f080144;
  
      public static int ic_mtrl_chip_checked_black = 0x7f080145;
  
      public static int ic_mtrl_chip_checked_circle = 0x7f080146;
  
      public static int ic_mtrl_chip_close_circle = 0x7f080147;
  
      public static int ic_notice_close = 0x7f080148;
  
      public static int ic_return = 0x7f080149;
  
      public static int ic_screen_group_main_screen_icon = 0x7f08014a;
  
      public static int ic_screen_group_sub_device = 0x7f08014b;
  
      /**
       * Each accept/reject pair is adjacent: icon_accept_normal and _press are 0x7f080154 and
       * 0x7f080155, and icon_reject_normal and _press are 0x7f0801ff and 0x7f080200. The two pairs,
       * however, are 0xab = 171 indices apart, so one pair's IDs cannot be computed from the other's.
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
       * icon_device_chrome at 0x7f08016f and icon_dialog_close at 0x7f08019a differ by 0x2b = 43, the
       * largest step between neighbouring fields in this class.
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
  
      public static int icon_remove_device_focused = 0x7f080201;
  
      public static int icon_remove_device_sel = 0x7f080202;
  
      public static int icon_screen_copy_device = 0x7f08020b;
  
      public static int icon_screen_copy_remove_device = 0x7f08020c;
  
      public static int icon_screen_copy_sub_device = 0x7f08020d;
  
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
  
      public static int list_divider = 0x7f08023d;
  
      /**
       * list_divider at 0x7f08023d is followed by material_cursor_drawable at 0x7f08025b, a jump of 30
       * indices.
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
  
      /**
       * notification_icon_background is 0x7f080277 and notification_template_icon_bg is 0x7f080279, so
       * 0x7f080278 belongs to no field here. By contrast, the five notification_bg* entries above are
       * consecutive.
       */
      public static int notification_template_icon_bg = 0x7f080279;
  
      public static int notification_template_icon_low_bg = 0x7f08027a;
  
      public static int notification_tile_bg = 0x7f08027b;
  
      public static int notify_panel_notification_icon_bg = 0x7f08027c;
  
      public static int pin_code_bg = 0x7f080280;
  
      public static int pin_code_small_bg = 0x7f080281;
  
      public static int pin_view_background = 0x7f080283;
  
      public static int pv_invisible_image = 0x7f080288;
  
      public static int remote_desktop_connection_button_drawable = 0x7f080289;
  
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
       * The res_mark_pen_* colours step by two: 0x7f0802a2 for black, 0x7f0802a4 for blue, and so on
       * up to 0x7f0802b0 for yellow. A colour picker that indexed them as base + i would reach
       * 0x7f0802a3 for i = 1, which no field holds. Even base + 2 * i matches only while these exact
       * values stand, so keep an explicit array of the eight fields.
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
  
      /**
       * switch_thumb at 0x7f0802b9 and switch_track_off at 0x7f0802bb skip one index, like the gaps
       * elsewhere.
       */
      public static int switch_track_off = 0x7f0802bb;
  
      public static int switch_track_on = 0x7f0802bc;
  
      public static int switch_track_selector = 0x7f0802bd;
  
      public static int test_custom_background = 0x7f0802be;
  
      public static int test_level_drawable = 0x7f0802bf;
  
      public static int tool_status_bg = 0x7f0802c0;
  
      public static int tooltip_frame_dark = 0x7f0802c1;
  
      public static int tooltip_frame_light = 0x7f0802c2;
  
      public static int ui_fullscreen_bg_back = 0x7f0802c8;
  
      /**
       * This class has 405 fields, but the last one has entry index 0x7f0802c9 & 0xffff = 0x02c9 =
       * 713. An array sized by field count and indexed by entry index would throw
       * ArrayIndexOutOfBoundsException for any index of 405 or more. Size such an array by the largest
       * index plus one (714), or use a map keyed by the full ID.
       */
      public static int ui_fullscreen_ic_loading = 0x7f0802c9;
  
      /**
       * Empty and private, it only blocks instantiation, including through the default public
       * constructor Java would otherwise supply; no instance is needed because every member is static.
       */
      private drawable() {}
    }

    /*
     * Holds one font resource ID; its 0x7f09 prefix sets it apart from drawables.
     */
    public static final class font {
      public static int roboto_medium_numbers = 0x7f090000;
  
      private font() {}
    }

    /*
     * Holds int IDs for integer resources, one public static field each, meant to be passed to
     * Resources.getInteger to get the configured number. The field itself is the ID, not the duration,
     * count or size its name suggests. The class keeps no state besides these fields, and no method
     * depends on call order.
     */
    public static final class integer {
      /**
       * Private so the class is never instantiated; every access goes through the static fields.
       */
      private integer() {
      }

      public static int abc_config_activityDefaultDur = 2131427328;

      public static int abc_config_activityShortDur = 2131427329;

      public static int app_bar_elevation_anim_duration = 2131427330;

      public static int bottom_sheet_slide_duration = 2131427331;

      public static int cancel_button_image_alpha = 2131427332;

      public static int config_tooltipAnimTime = 2131427333;

      public static int default_refresh_time = 2131427334;

      /**
       * Holds an ID, not a size: comparing this field to a byte count compares against 2131427336, so
       * read the real value through getInteger first.
       */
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
    }

    /*
     * Holds int IDs for interpolator resources, each meant for a loading call such as
     * AnimationUtils.loadInterpolator, which builds the interpolator object from the ID.
     */
    public static final class interpolator {
      /**
       * Private constructor keeps the class from being instantiated; only the static fields are used.
       */
      private interpolator() {
      }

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
    }

    /*
     * Holds int IDs for layout resources, each passed to inflation calls such as
     * LayoutInflater.inflate or Activity.setContentView, which look up the layout and build its views.
     * Callers share only these static fields; there is no other state and no required call order. The
     * fields are public and not final, so they are not compile-time constants: code that reads them
     * fetches the current value at run time, and they cannot serve as case labels in a switch, so
     * callers compare them in if chains instead.
     */
    public static final class layout {
      /**
       * Private so no instance is ever created; the class only groups the static fields.
       */
      private layout() {
      }

      /**
       * Values here rise by one in declaration order, for example 2131558400 for this field and
       * 2131558401 for the next. Nothing may rely on that order, because the step breaks in places, as
       * from 2131558427 to 2131558433 below.
       */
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

      /**
       * Each ID is unique in this class, so an int received from a view or callback can be matched
       * against a field with == to tell which layout it names; two fields sharing a value would make
       * that match ambiguous.
       */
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

      /**
       * Another jump in values, 2131558448 to 2131558453, shows again that neighbouring fields need
       * not have consecutive IDs, so no code should compute an ID by adding an offset to a neighbour.
       */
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

      /**
       * Like every field here, this holds only the ID; each inflate call with it builds a new view
       * tree, so views are not shared between callers that inflate the same ID.
       */
      public static int floating_window = 2131558465;

      public static int fullscreen_layout_function_card = 2131558466;

      public static int fullscreen_layout_item_admin_device = 2131558467;

      public static int fullscreen_layout_item_discovered_device = 2131558468;

      public static int fullscreen_layout_screen_admin_view = 2131558469;

      public static int fullscreen_layout_screen_join_view = 2131558470;

      /**
       * Because the fields are not final, a run-time assignment changes what every later reader gets,
       * so the literal shown is the value only while no code assigns the field.
       */
      public static int fullscreen_layout_screen_sync_view = 2131558471;

      public static int layout_cast_icon = 2131558484;

      public static int layout_custom_toast = 2131558485;

      public static int layout_device_select_list = 2131558487;

      public static int layout_item_admin_device = 2131558497;

      public static int layout_item_connect_password = 2131558498;

      public static int layout_item_discovered_device = 2131558499;

      public static int layout_module_controller = 2131558507;

      public static int layout_placeholder = 2131558513;

      public static int layout_screen_admin_view = 2131558519;

      public static int layout_screen_controller_list_item = 2131558521;

      public static int layout_screen_join_view = 2131558523;

      public static int layout_screen_sync_view = 2131558525;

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

      /**
       * An int in this field has the same type as IDs of other resource kinds, so the compiler will
       * not catch passing it to a call that expects, say, an integer or plurals ID; such a mix-up
       * shows only at run time.
       */
      public static int module_screen_group = 2131558556;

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

      /**
       * Declaration order matters here only to readability: values, not positions, identify layouts,
       * so moving a line leaves every ID unchanged.
       */
      public static int res_layout_common_dialog = 2131558611;

      public static int res_layout_function_card = 2131558612;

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

      /**
       * Last and highest value in the class, 2131558660. The span from the first field, 2131558660
       * minus 2131558400, is 260, larger than the 157 fields here, since the values skip some numbers.
       */
      public static int video_foot_bar = 2131558660;
    }

    /*
     * Holds int IDs for plurals resources, read with Resources.getQuantityString, which picks the text
     * form for a given count.
     */
    public static final class plurals {
      private plurals() {
      }

      public static int exo_controls_fastforward_by_amount_description = 2131689472;

      public static int exo_controls_rewind_by_amount_description = 2131689473;

      public static int mtrl_badge_content_description = 2131689474;
    }

    /*
     * Holds one int ID for a raw resource, readable as a stream through Resources.openRawResource.
     */
    public static final class raw {
      private raw() {
      }

      public static int firebase_common_keep = 2131755011;
    }

    /*
     * Holds int IDs for XML resources; Resources.getXml turns each ID into a parser over that
     * resource's content.
     */
    public static final class xml {
      private xml() {
      }

      public static int standalone_badge = 2132017155;

      public static int standalone_badge_gravity_bottom_end = 2132017156;

      public static int standalone_badge_gravity_bottom_start = 2132017157;

      public static int standalone_badge_gravity_top_start = 2132017158;

      public static int standalone_badge_offset = 2132017159;
    }

    public static final class color {
        public static int base_main_tint_text_selector = 0x7f06003d;
        public static int base_red_tint_bg_selector = 0x7f06003e;
        public static int base_red_tint_selector = 0x7f06003f;
        public static int base_tip_highlight_color = 0x7f060041;
        public static int color_black_selector = 0x7f06005f;
    }

    public static final class dimen {
        public static int focus_border_padding = 0x7f0702f8;
    }

    public static final class id {
        public static int admin_item_action = 0x7f0a0055;
        public static int admin_item_broadcast_switch = 0x7f0a0057;
        public static int admin_item_name = 0x7f0a005b;
        public static int device_item_icon = 0x7f0a00db;
        public static int device_item_name = 0x7f0a00dc;
        public static int dummy_view = 0x7f0a0105;
        public static int icon_text_back = 0x7f0a0191;
        public static int id_action_share_to_all = 0x7f0a0199;
        public static int id_action_share_to_main = 0x7f0a019a;
        public static int id_admin_container = 0x7f0a019d;
        public static int id_admin_empty_hint = 0x7f0a019e;
        public static int id_connect_code_view = 0x7f0a01b9;
        public static int id_connect_device_list = 0x7f0a01ba;
        public static int id_connecting_pin = 0x7f0a01bb;
        public static int id_empty_device_view = 0x7f0a01d2;
        public static int id_empty_placeholder_view = 0x7f0a01d3;
        public static int id_fucntion_join_share = 0x7f0a01de;
        public static int id_function_card_container = 0x7f0a01e0;
        public static int id_function_desc = 0x7f0a01e1;
        public static int id_function_desc_title = 0x7f0a01e3;
        public static int id_function_icon = 0x7f0a01e5;
        public static int id_function_share = 0x7f0a01e6;
        public static int id_function_state = 0x7f0a01e7;
        public static int id_function_title = 0x7f0a01e8;
        public static int id_join_group_exit_group = 0x7f0a01f2;
        public static int id_join_group_success_content = 0x7f0a01f3;
        public static int id_join_group_success_device_name = 0x7f0a01f4;
        public static int id_join_group_success_icon = 0x7f0a01f5;
        public static int id_join_group_success_icon_loading = 0x7f0a01f6;
        public static int id_join_group_success_layout = 0x7f0a01f7;
        public static int id_join_group_success_title = 0x7f0a01f8;
        public static int id_join_share_container = 0x7f0a01f9;
        public static int id_pin_module_container = 0x7f0a021c;
        public static int id_screen_copy_menu_container = 0x7f0a022b;
        public static int id_service_module_container = 0x7f0a0236;
        public static int id_share_to_all_container = 0x7f0a0243;
        public static int id_share_to_all_loading = 0x7f0a0244;
        public static int id_share_to_main_container = 0x7f0a0245;
        public static int id_share_to_main_loading = 0x7f0a0246;
        public static int id_syncable_device_list = 0x7f0a0250;
        public static int item_device_remove = 0x7f0a0274;
        public static int loading_view = 0x7f0a029e;
        public static int render_view = 0x7f0a0363;
        public static int screen_group_unactive_tip = 0x7f0a0381;
        public static int tag_info = 0x7f0a03f7;
        public static int tag_view_function = 0x7f0a0402;
    }

    public static final class string {
        public static int activation_unactivated = 0x7f120035;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_ok = 0x7f12006f;
        public static int connect_connected = 0x7f120072;
        public static int connect_connecting = 0x7f120073;
        public static int menu_exit = 0x7f120158;
        public static int settings_open_wifi_dialog_goto = 0x7f12021c;
        public static int string_desktop_copy_ended = 0x7f120233;
        public static int string_desktop_join_share_fail = 0x7f120236;
        public static int string_desktop_network_disable_content = 0x7f120237;
        public static int string_desktop_network_disable_title = 0x7f120238;
        public static int string_desktop_sync_connect_max_connect_device = 0x7f120239;
        public static int string_desktop_sync_connect_service_not_enabled = 0x7f12023a;
        public static int string_desktop_sync_end_share_to_group = 0x7f12023c;
        public static int string_desktop_sync_end_share_to_main = 0x7f12023d;
        public static int string_desktop_sync_failed = 0x7f12023f;
        public static int string_desktop_sync_refuse = 0x7f120240;
        public static int string_desktop_sync_server_denied_content = 0x7f120241;
        public static int string_desktop_sync_server_denied_title = 0x7f120242;
        public static int string_desktop_sync_share_to_group = 0x7f120244;
        public static int string_desktop_sync_share_to_main = 0x7f120245;
        public static int string_desktop_sync_unknown_failure = 0x7f120246;
        public static int string_desktop_sync_wrong_pin_code = 0x7f120247;
        public static int string_screen_group_admin_name = 0x7f120265;
        public static int string_screen_group_broadcast = 0x7f120266;
        public static int string_screen_group_cancel_create_group = 0x7f120267;
        public static int string_screen_group_connect_and_join = 0x7f120268;
        public static int string_screen_group_exit_group = 0x7f12026b;
        public static int string_screen_group_exit_group_content = 0x7f12026c;
        public static int string_screen_group_fail_for_not_in_same_network_warn = 0x7f12026d;
        public static int string_screen_group_failed_join_group = 0x7f12026e;
        public static int string_screen_group_join_successed = 0x7f120274;
        public static int string_screen_group_join_title = 0x7f120275;
        public static int string_screen_group_join_waiting = 0x7f120276;
        public static int string_screen_group_max_to_main_limit_warn = 0x7f120277;
        public static int string_screen_group_max_window_limit_warn = 0x7f120278;
        public static int string_screen_group_remove_device = 0x7f12027a;
        public static int string_screen_group_remove_device_confirm = 0x7f12027b;
        public static int string_screen_group_remove_device_content = 0x7f12027c;
        public static int string_screen_group_screen_empty_hint = 0x7f12027d;
        public static int string_screen_group_service_publish_failed = 0x7f120280;
        public static int string_screen_group_share_failed = 0x7f120283;
        public static int string_screen_group_stop_broadcast = 0x7f120286;
        public static int string_screen_group_unactive_cancel_group_content = 0x7f120289;
        public static int string_screen_group_unactive_cancel_group_title = 0x7f12028a;
        public static int string_screen_group_unactive_exit_group_content = 0x7f12028b;
        public static int string_screen_group_unactive_exit_group_title = 0x7f12028c;
        public static int string_screen_group_unactive_tip = 0x7f12028d;
    }

    public static final class styleable {
        public static int[] FunctionCardView = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008 };
        public static int FunctionCardView_function_background = 0;
        public static int FunctionCardView_function_desc = 1;
        public static int FunctionCardView_function_desc_title = 2;
        public static int FunctionCardView_function_enabled = 3;
        public static int FunctionCardView_function_icon = 4;
        public static int FunctionCardView_function_state = 5;
        public static int FunctionCardView_function_title = 6;
    }
}
