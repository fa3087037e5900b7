package com.renvivex.obvara.server.module.pincode;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holds one int per drawable resource, for use wherever a drawable ID is expected. Each field is
     * public static but not final, so javac does not inline the value where it is used; every read
     * loads the field at run time. That also means these fields cannot serve as case labels in a
     * switch statement, which needs compile-time constants, so callers have to compare with if/else
     * instead. Because the fields are not constant variables, the first read of any of them triggers
     * initialisation of this class, and the values are assigned at that point. Nothing here prevents
     * assignment, and a write would change the ID seen by every later reader in the same process.
     */
    public static final class drawable {
      /**
       * An ID packs three parts into 32 bits, following the Android resource ID layout. The top byte
       * is the package (0x7f here), the next byte is the resource type (0x08 for every field in this
       * class), and the low 16 bits are the entry index. For example, 0x7f080006 splits into package
       * 0x7f, type 0x08 and entry 0x0006 = 6. None of the IDs here is 0.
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
       * The IDs skip 0x7f080055 between the previous field and this one, so the numbering is not
       * contiguous. Never derive one ID from another by adding an offset, and never treat the field
       * count as the range of valid IDs.
       */
      public static int avd_hide_password = 0x7f080056;
  
      public static int avd_show_password = 0x7f080057;
  
      /**
       * Here the IDs jump from 0x7f080057 to 0x7f080092, which is entry 87 to entry 146. The fields
       * are listed in name order, and within this class the IDs also rise in that order; the gaps fall
       * between neighbouring names.
       */
      public static int bg_seek_bar = 0x7f080092;
  
      public static int bg_video_bottom_bar = 0x7f0800a3;
  
      public static int bg_white_circle = 0x7f0800a4;
  
      public static int bg_white_circle_window = 0x7f0800a5;
  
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
  
      public static int circle_purple = 0x7f0800c3;
  
      public static int common_float_bg = 0x7f0800c4;
  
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
  
      /**
       * After 0x7f08011f the next ID is 0x7f080131, so 17 entry indexes between them are not declared
       * here.
       */
      public static int ic_call_answer = 0x7f080131;
  
      public static int ic_call_answer_low = 0x7f080132;
  
      public static int ic_call_answer_video = 0x7f080133;
  
      public static int ic_call_answer_video_low = 0x7f080134;
  
      public static int ic_call_decline = 0x7f080135;
  
      public static int ic_call_decline_low = 0x7f080136;
  
      public static int ic_casting_hint = 0x7f080137;
  
      public static int ic_clock_black_24dp = 0x7f080138;
  
      public static int ic_keyboard_black_24dp = 0x7f080140;
  
      public static int ic_mtrl_checked_circle = 0x7f080144;
  
      public static int ic_mtrl_chip_checked_black = 0x7f080145;
  
      public static int ic_mtrl_chip_checked_circle = 0x7f080146;
  
      public static int ic_mtrl_chip_close_circle = 0x7f080147;
  
      public static int icon_back_normal = 0x7f080160;
  
      public static int icon_cast = 0x7f080165;
  
      public static int icon_close_normal = 0x7f080166;
  
      public static int icon_device_chrome = 0x7f08016f;
  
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
  
      public static int icon_play = 0x7f0801df;
  
      public static int icon_play_normal = 0x7f0801e0;
  
      public static int icon_play_press = 0x7f0801e1;
  
      public static int icon_rectangle_radio_checked = 0x7f0801f9;
  
      public static int icon_rectangle_radio_unchecked = 0x7f0801fa;
  
      public static int icon_screen_thumb_indicator = 0x7f08020e;
  
      public static int icon_screen_thumbnail_indicator_normal = 0x7f08020f;
  
      public static int icon_screen_thumbnail_indicator_press = 0x7f080210;
  
      public static int icon_show_widget = 0x7f080213;
  
      public static int icon_show_widget_sel = 0x7f080214;
  
      public static int icon_split_screen = 0x7f080215;
  
      public static int icon_split_screen_normal = 0x7f080216;
  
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
  
      public static int notification_template_icon_bg = 0x7f080279;
  
      public static int notification_template_icon_low_bg = 0x7f08027a;
  
      public static int notification_tile_bg = 0x7f08027b;
  
      public static int notify_panel_notification_icon_bg = 0x7f08027c;
  
      public static int test_custom_background = 0x7f0802be;
  
      public static int test_level_drawable = 0x7f0802bf;
  
      public static int tool_status_bg = 0x7f0802c0;
  
      public static int tooltip_frame_dark = 0x7f0802c1;
  
      /**
       * The last ID is 0x7f0802c2 (entry 706), yet the class declares 270 fields. An entry index is
       * therefore not a position in this list.
       */
      public static int tooltip_frame_light = 0x7f0802c2;
  
      /**
       * The private constructor stops the class from being instantiated. Together with final, this
       * leaves the static fields as the only way the class is used.
       */
      private drawable() {}
    }

    /**
     * Font resource IDs; type byte 0x09, entry index 0 below.
     */
    public static final class font {
      public static int roboto_medium_numbers = 0x7f090000;
  
      private font() {}
    }

    /**
     * Holds view ID constants as public static ints in one final class. Each name maps to one number,
     * and no two names in this class share a value. Code compares these numbers with == against view
     * IDs, so changing one value detaches every lookup that uses that name.
     */
    public static final class id {
      /**
       * The private constructor blocks instantiation, because the class only carries static fields.
       */
      private id() {
      }

      /**
       * These fields are not final, so they are not compile-time constants. Callers read the current
       * value at run time instead of having it copied into their own bytecode. For the same reason,
       * none of these fields can be a case label in a Java switch; compare them with if/else instead.
       */
      public static int BOTTOM_END = 2131361793;

      /**
       * Values rise strictly in the order the names are listed. Uppercase names come first because
       * they sort before lowercase ones. For example, TOP_START at 2131361811 is below accelerate at
       * 2131361817.
       */
      public static int BOTTOM_START = 2131361794;

      /**
       * Neighbouring values are not contiguous. BOTTOM_START is 2131361794 but NO_DEBUG is 2131361803,
       * a jump of 9. Never work out an ID by adding an offset to another field.
       */
      public static int NO_DEBUG = 2131361803;

      public static int SHOW_ALL = 2131361805;

      public static int SHOW_PATH = 2131361806;

      public static int SHOW_PROGRESS = 2131361807;

      public static int TOP_END = 2131361810;

      public static int TOP_START = 2131361811;

      public static int accelerate = 2131361817;

      public static int accessibility_action_clickable_span = 2131361818;

      /**
       * The numbered actions are ordered as text, not as numbers. _1 (2131361820) is followed by _10
       * (2131361821) through _19, and only then by _2. Code that walks these IDs must look each one up
       * by name.
       */
      public static int accessibility_custom_action_0 = 2131361819;

      public static int accessibility_custom_action_1 = 2131361820;

      public static int accessibility_custom_action_10 = 2131361821;

      public static int accessibility_custom_action_11 = 2131361822;

      public static int accessibility_custom_action_12 = 2131361823;

      public static int accessibility_custom_action_13 = 2131361824;

      public static int accessibility_custom_action_14 = 2131361825;

      public static int accessibility_custom_action_15 = 2131361826;

      public static int accessibility_custom_action_16 = 2131361827;

      public static int accessibility_custom_action_17 = 2131361828;

      public static int accessibility_custom_action_18 = 2131361829;

      public static int accessibility_custom_action_19 = 2131361830;

      /**
       * The value here is 2131361831, not accessibility_custom_action_0 + 2 (2131361821). Index
       * arithmetic on this series gives the wrong view, because _10 through _19 sit between _1 and _2.
       */
      public static int accessibility_custom_action_2 = 2131361831;

      public static int accessibility_custom_action_20 = 2131361832;

      public static int accessibility_custom_action_21 = 2131361833;

      public static int accessibility_custom_action_22 = 2131361834;

      public static int accessibility_custom_action_23 = 2131361835;

      public static int accessibility_custom_action_24 = 2131361836;

      public static int accessibility_custom_action_25 = 2131361837;

      public static int accessibility_custom_action_26 = 2131361838;

      public static int accessibility_custom_action_27 = 2131361839;

      public static int accessibility_custom_action_28 = 2131361840;

      public static int accessibility_custom_action_29 = 2131361841;

      public static int accessibility_custom_action_3 = 2131361842;

      public static int accessibility_custom_action_30 = 2131361843;

      public static int accessibility_custom_action_31 = 2131361844;

      public static int accessibility_custom_action_4 = 2131361845;

      public static int accessibility_custom_action_5 = 2131361846;

      public static int accessibility_custom_action_6 = 2131361847;

      public static int accessibility_custom_action_7 = 2131361848;

      public static int accessibility_custom_action_8 = 2131361849;

      public static int accessibility_custom_action_9 = 2131361850;

      public static int action0 = 2131361851;

      public static int action_bar = 2131361855;

      public static int action_bar_activity_content = 2131361856;

      public static int action_bar_container = 2131361857;

      public static int action_bar_root = 2131361858;

      public static int action_bar_spinner = 2131361859;

      public static int action_bar_subtitle = 2131361860;

      public static int action_bar_title = 2131361861;

      public static int action_container = 2131361862;

      public static int action_context_bar = 2131361863;

      public static int action_divider = 2131361864;

      public static int action_image = 2131361865;

      public static int action_menu_divider = 2131361866;

      public static int action_menu_presenter = 2131361867;

      public static int action_mode_bar = 2131361868;

      public static int action_mode_bar_stub = 2131361869;

      public static int action_mode_close_button = 2131361870;

      public static int action_text = 2131361871;

      public static int actions = 2131361872;

      public static int activity_chooser_view_content = 2131361873;

      public static int add = 2131361875;

      public static int alertTitle = 2131361886;

      public static int aligned = 2131361887;

      public static int always = 2131361892;

      public static int animateToEnd = 2131361896;

      public static int animateToStart = 2131361897;

      public static int asConfigured = 2131361901;

      public static int async = 2131361902;

      public static int auto = 2131361903;

      public static int autoComplete = 2131361904;

      public static int autoCompleteToEnd = 2131361905;

      public static int autoCompleteToStart = 2131361906;

      public static int automatic = 2131361908;

      public static int barrier = 2131361909;

      public static int baseline = 2131361910;

      public static int beginning = 2131361912;

      public static int blocking = 2131361914;

      public static int bottom = 2131361915;

      public static int bounce = 2131361918;

      public static int buttonPanel = 2131361925;

      public static int cancel_action = 2131361931;

      public static int cancel_button = 2131361932;

      public static int center = 2131361936;

      public static int chain = 2131361941;

      public static int checkbox = 2131361944;

      public static int checked = 2131361945;

      public static int chip = 2131361946;

      /**
       * chip1, chip2 and chip3 happen to be consecutive (2131361947 to 2131361949). The sequence then
       * breaks at chip_group, so treat each as a separate key, not as the start of a range.
       */
      public static int chip1 = 2131361947;

      public static int chip2 = 2131361948;

      public static int chip3 = 2131361949;

      public static int chip_group = 2131361950;

      public static int chronometer = 2131361952;

      public static int circle_center = 2131361953;

      public static int clear_text = 2131361955;

      public static int clockwise = 2131361958;

      public static int close_imageView = 2131361959;

      public static int collapseActionView = 2131361963;

      public static int confirm_button = 2131361965;

      public static int container = 2131361968;

      public static int content = 2131361969;

      public static int contentPanel = 2131361970;

      public static int contiguous = 2131361975;

      public static int controller_layout = 2131361977;

      public static int coordinator = 2131361978;

      public static int cos = 2131361979;

      public static int counterclockwise = 2131361980;

      public static int current_time_textView = 2131361982;

      public static int custom = 2131361983;

      public static int customPanel = 2131361984;

      public static int cut = 2131361986;

      public static int date_picker_actions = 2131361988;

      public static int decelerate = 2131361990;

      public static int decelerateAndComplete = 2131361991;

      public static int decor_content_parent = 2131361992;

      public static int default_activity_button = 2131361993;

      public static int deltaRelative = 2131361994;

      public static int design_bottom_sheet = 2131361996;

      public static int design_menu_item_action_area = 2131361997;

      public static int design_menu_item_action_area_stub = 2131361998;

      public static int design_menu_item_text = 2131361999;

      public static int design_navigation_view = 2131362000;

      /**
       * The jump from design_navigation_view (2131362000) to device_name (2131362017) is 17. Gaps like
       * this are normal in this class and say nothing about missing views.
       */
      public static int device_name = 2131362017;

      public static int dialog_button = 2131362030;

      public static int disableHome = 2131362033;

      public static int disjoint = 2131362037;

      public static int dragDown = 2131362044;

      public static int dragEnd = 2131362045;

      public static int dragLeft = 2131362046;

      public static int dragRight = 2131362047;

      public static int dragStart = 2131362048;

      public static int dragUp = 2131362049;

      public static int dropdown_menu = 2131362051;

      public static int easeIn = 2131362054;

      public static int easeInOut = 2131362055;

      public static int easeOut = 2131362056;

      public static int edit_query = 2131362058;

      public static int elastic = 2131362062;

      public static int end = 2131362063;

      public static int endToStart = 2131362064;

      public static int end_padder = 2131362065;

      public static int exo_ad_overlay = 2131362073;

      public static int exo_artwork = 2131362074;

      public static int exo_audio_track = 2131362075;

      public static int exo_basic_controls = 2131362076;

      public static int exo_bottom_bar = 2131362077;

      public static int exo_buffering = 2131362078;

      public static int exo_center_controls = 2131362079;

      public static int exo_check = 2131362080;

      public static int exo_content_frame = 2131362081;

      public static int exo_controller = 2131362082;

      public static int exo_controller_placeholder = 2131362083;

      public static int exo_controls_background = 2131362084;

      public static int exo_duration = 2131362085;

      public static int exo_error_message = 2131362086;

      public static int exo_extra_controls = 2131362087;

      public static int exo_extra_controls_scroll_view = 2131362088;

      public static int exo_ffwd = 2131362089;

      public static int exo_ffwd_with_amount = 2131362090;

      public static int exo_fullscreen = 2131362091;

      public static int exo_icon = 2131362092;

      public static int exo_main_text = 2131362093;

      public static int exo_minimal_controls = 2131362094;

      public static int exo_minimal_fullscreen = 2131362095;

      public static int exo_next = 2131362096;

      public static int exo_overflow_hide = 2131362097;

      public static int exo_overflow_show = 2131362098;

      public static int exo_overlay = 2131362099;

      public static int exo_pause = 2131362100;

      public static int exo_play = 2131362101;

      public static int exo_play_pause = 2131362102;

      public static int exo_playback_speed = 2131362103;

      public static int exo_position = 2131362104;

      public static int exo_prev = 2131362105;

      public static int exo_progress = 2131362106;

      public static int exo_progress_placeholder = 2131362107;

      public static int exo_repeat_toggle = 2131362108;

      public static int exo_rew = 2131362109;

      public static int exo_rew_with_amount = 2131362110;

      public static int exo_settings = 2131362111;

      public static int exo_settings_listview = 2131362112;

      public static int exo_shuffle = 2131362113;

      public static int exo_shutter = 2131362114;

      public static int exo_sub_text = 2131362115;

      public static int exo_subtitle = 2131362116;

      public static int exo_subtitles = 2131362117;

      public static int exo_text = 2131362118;

      public static int exo_time = 2131362119;

      public static int exo_track_selection_view = 2131362120;

      public static int exo_vr = 2131362121;

      public static int expand_activities_button = 2131362122;

      public static int expanded_menu = 2131362123;

      public static int fade = 2131362124;

      public static int file_name = 2131362126;

      public static int fill = 2131362127;

      public static int filled = 2131362130;

      public static int fit = 2131362133;

      public static int fixed = 2131362139;

      public static int fixed_height = 2131362140;

      public static int fixed_width = 2131362141;

      public static int flip = 2131362142;

      public static int floating = 2131362143;

      public static int foot_bar = 2131362145;

      public static int forever = 2131362146;

      public static int fragment_container_view_tag = 2131362147;

      public static int full_screen_imageView = 2131362149;

      public static int ghost_view = 2131362151;

      public static int ghost_view_holder = 2131362152;

      public static int glide_custom_view_target_tag = 2131362153;

      public static int gone = 2131362154;

      public static int group_divider = 2131362157;

      public static int guideline = 2131362168;

      public static int hardware = 2131362169;

      public static int header_title = 2131362171;

      public static int home = 2131362175;

      public static int homeAsUp = 2131362176;

      public static int honorRequest = 2131362186;

      public static int icon = 2131362188;

      public static int icon_group = 2131362192;

      public static int id_cast_icon = 2131362223;

      public static int id_casting_ic = 2131362224;

      public static int id_controller_container = 2131362237;

      public static int id_folder_container = 2131362265;

      public static int id_module_controller_view = 2131362309;

      public static int id_screen_thumb_indicator = 2131362353;

      public static int id_show_widget = 2131362375;

      public static int id_tool_container = 2131362394;

      public static int ifRoom = 2131362404;

      public static int ignore = 2131362405;

      public static int ignoreRequest = 2131362406;

      public static int image = 2131362407;

      public static int info = 2131362414;

      public static int invisible = 2131362415;

      public static int inward = 2131362416;

      public static int italic = 2131362419;

      public static int item_touch_helper_previous_elevation = 2131362421;

      public static int jumpToEnd = 2131362436;

      public static int jumpToStart = 2131362437;

      public static int keyboard = 2131362438;

      public static int labeled = 2131362439;

      public static int layout = 2131362440;

      public static int left = 2131362444;

      public static int leftToRight = 2131362445;

      /**
       * There is no line2 field, yet line1 and line3 hold adjacent values (2131362448 and 2131362449).
       * The numeric suffix in a name does not predict its ID.
       */
      public static int line1 = 2131362448;

      public static int line3 = 2131362449;

      public static int linear = 2131362450;

      public static int listMode = 2131362451;

      public static int list_item = 2131362452;

      public static int lottie_layer_name = 2131362464;

      public static int masked = 2131362494;

      public static int material_clock_display = 2131362497;

      public static int material_clock_face = 2131362498;

      public static int material_clock_hand = 2131362499;

      public static int material_clock_period_am_button = 2131362500;

      public static int material_clock_period_pm_button = 2131362501;

      public static int material_clock_period_toggle = 2131362502;

      public static int material_hour_text_input = 2131362503;

      public static int material_hour_tv = 2131362504;

      public static int material_label = 2131362505;

      public static int material_minute_text_input = 2131362506;

      public static int material_minute_tv = 2131362507;

      public static int material_textinput_timepicker = 2131362508;

      public static int material_timepicker_cancel_button = 2131362509;

      public static int material_timepicker_container = 2131362510;

      public static int material_timepicker_edit_text = 2131362511;

      public static int material_timepicker_mode_button = 2131362512;

      public static int material_timepicker_ok_button = 2131362513;

      public static int material_timepicker_view = 2131362514;

      public static int material_value_index = 2131362515;

      public static int media_actions = 2131362518;

      public static int media_controller = 2131362519;

      public static int media_controller_compat_view_tag = 2131362520;

      public static int media_controller_layout = 2131362521;

      public static int media_volume_controller = 2131362522;

      public static int media_volume_icon = 2131362523;

      public static int message = 2131362524;

      public static int middle = 2131362526;

      public static int mini = 2131362528;

      public static int month_grid = 2131362536;

      public static int month_navigation_bar = 2131362537;

      public static int month_navigation_fragment_toggle = 2131362538;

      public static int month_navigation_next = 2131362539;

      public static int month_navigation_previous = 2131362540;

      public static int month_title = 2131362541;

      public static int motion_base = 2131362542;

      public static int mtrl_anchor_parent = 2131362543;

      public static int mtrl_calendar_day_selector_frame = 2131362544;

      public static int mtrl_calendar_days_of_week = 2131362545;

      public static int mtrl_calendar_frame = 2131362546;

      public static int mtrl_calendar_main_pane = 2131362547;

      public static int mtrl_calendar_months = 2131362548;

      public static int mtrl_calendar_selection_frame = 2131362549;

      public static int mtrl_calendar_text_input_frame = 2131362550;

      public static int mtrl_calendar_year_selector_frame = 2131362551;

      public static int mtrl_card_checked_layer_id = 2131362552;

      public static int mtrl_child_content_container = 2131362553;

      public static int mtrl_internal_children_alpha_tag = 2131362554;

      public static int mtrl_motion_snapshot_view = 2131362555;

      public static int mtrl_picker_fullscreen = 2131362556;

      public static int mtrl_picker_header = 2131362557;

      public static int mtrl_picker_header_selection_text = 2131362558;

      public static int mtrl_picker_header_title_and_selection = 2131362559;

      public static int mtrl_picker_header_toggle = 2131362560;

      public static int mtrl_picker_text_input_date = 2131362561;

      public static int mtrl_picker_text_input_range_end = 2131362562;

      public static int mtrl_picker_text_input_range_start = 2131362563;

      public static int mtrl_picker_title_text = 2131362564;

      public static int mtrl_view_tag_bottom_padding = 2131362565;

      public static int multiply = 2131362567;

      public static int mute_icon = 2131362568;

      public static int navigation_header_container = 2131362575;

      public static int never = 2131362577;

      public static int none = 2131362583;

      public static int normal = 2131362584;

      public static int notification_background = 2131362586;

      public static int notification_main_column = 2131362587;

      public static int notification_main_column_container = 2131362588;

      public static int off = 2131362590;

      public static int on = 2131362591;

      public static int outline = 2131362597;

      public static int outward = 2131362598;

      public static int packed = 2131362600;

      public static int parallax = 2131362601;

      public static int parent = 2131362602;

      public static int parentPanel = 2131362603;

      public static int parentRelative = 2131362604;

      public static int parent_matrix = 2131362605;

      public static int password_toggle = 2131362606;

      public static int path = 2131362607;

      public static int pathRelative = 2131362608;

      public static int percent = 2131362610;

      public static int pin = 2131362613;

      public static int play_imageView = 2131362625;

      public static int position = 2131362635;

      public static int postLayout = 2131362636;

      public static int progress_circular = 2131362647;

      public static int progress_horizontal = 2131362648;

      public static int radio = 2131362653;

      public static int rectangles = 2131362656;

      public static int restart = 2131362661;

      public static int reverse = 2131362662;

      public static int reverseSawtooth = 2131362663;

      public static int right = 2131362664;

      public static int rightToLeft = 2131362665;

      public static int right_icon = 2131362666;

      public static int right_side = 2131362667;

      public static int rounded = 2131362670;

      public static int row_index_key = 2131362671;

      public static int save_non_transition_alpha = 2131362673;

      public static int save_overlay_view = 2131362674;

      public static int sawtooth = 2131362675;

      public static int scale = 2131362676;

      public static int screen = 2131362679;

      public static int scrollIndicatorDown = 2131362692;

      public static int scrollIndicatorUp = 2131362693;

      public static int scrollView = 2131362694;

      public static int scrollable = 2131362695;

      public static int search_badge = 2131362696;

      public static int search_bar = 2131362697;

      public static int search_button = 2131362698;

      public static int search_close_btn = 2131362699;

      public static int search_edit_frame = 2131362700;

      public static int search_go_btn = 2131362701;

      public static int search_mag_icon = 2131362702;

      public static int search_plate = 2131362703;

      public static int search_src_text = 2131362704;

      public static int search_voice_btn = 2131362705;

      public static int select_dialog_listview = 2131362708;

      public static int selected = 2131362709;

      public static int selection_type = 2131362710;

      public static int shortcut = 2131362740;

      public static int showCustom = 2131362741;

      public static int showHome = 2131362742;

      public static int showTitle = 2131362743;

      public static int sin = 2131362744;

      public static int slide = 2131362747;

      public static int snackbar_action = 2131362748;

      public static int snackbar_text = 2131362749;

      public static int software = 2131362752;

      public static int spacer = 2131362757;

      public static int special_effects_controller_view_tag = 2131362758;

      public static int spherical_gl_surface_view = 2131362759;

      public static int spline = 2131362760;

      public static int split_action_bar = 2131362761;

      public static int spread = 2131362762;

      public static int spread_inside = 2131362763;

      public static int square = 2131362765;

      public static int src_atop = 2131362766;

      public static int src_in = 2131362767;

      public static int src_over = 2131362768;

      public static int standard = 2131362770;

      public static int start = 2131362771;

      public static int startHorizontal = 2131362772;

      public static int startToEnd = 2131362773;

      public static int startVertical = 2131362774;

      public static int staticLayout = 2131362775;

      public static int staticPostLayout = 2131362776;

      public static int status_bar_latest_event_content = 2131362777;

      public static int stop = 2131362780;

      public static int stretch = 2131362781;

      public static int submenuarrow = 2131362783;

      public static int submit_area = 2131362784;

      public static int surface_view = 2131362787;

      public static int tabMode = 2131362791;

      public static int tag_accessibility_actions = 2131362797;

      public static int tag_accessibility_clickable_spans = 2131362798;

      public static int tag_accessibility_heading = 2131362799;

      public static int tag_accessibility_pane_title = 2131362800;

      public static int tag_on_apply_window_listener = 2131362809;

      public static int tag_on_receive_content_listener = 2131362810;

      public static int tag_on_receive_content_mime_types = 2131362811;

      public static int tag_screen_reader_focusable = 2131362812;

      public static int tag_state_description = 2131362814;

      public static int tag_transition_group = 2131362815;

      public static int tag_unhandled_key_event_manager = 2131362816;

      public static int tag_unhandled_key_listeners = 2131362817;

      public static int tag_window_insets_animation_callback = 2131362819;

      public static int test_checkbox_android_button_tint = 2131362822;

      public static int test_checkbox_app_button_tint = 2131362823;

      public static int test_radiobutton_android_button_tint = 2131362824;

      public static int test_radiobutton_app_button_tint = 2131362825;

      public static int text = 2131362826;

      /**
       * text and text2 are adjacent (2131362826 and 2131362827). Like the other numbered names, they
       * should still be looked up by name and not derived from each other.
       */
      public static int text2 = 2131362827;

      public static int textSpacerNoButtons = 2131362829;

      public static int textSpacerNoTitle = 2131362830;

      public static int text_input_end_icon = 2131362834;

      public static int text_input_error_icon = 2131362835;

      public static int text_input_start_icon = 2131362836;

      public static int textinput_counter = 2131362837;

      public static int textinput_error = 2131362838;

      public static int textinput_helper_text = 2131362839;

      public static int textinput_placeholder = 2131362840;

      public static int textinput_prefix_text = 2131362841;

      public static int textinput_suffix_text = 2131362842;

      public static int texture_view = 2131362844;

      public static int time = 2131362846;

      public static int tips_tv = 2131362848;

      public static int title = 2131362849;

      public static int titleDividerNoCustom = 2131362850;

      public static int title_template = 2131362851;

      public static int top = 2131362854;

      public static int topPanel = 2131362855;

      public static int touch_outside = 2131362857;

      public static int transition_current_scene = 2131362860;

      public static int transition_layout_save = 2131362861;

      public static int transition_position = 2131362862;

      public static int transition_scene_layoutid_cache = 2131362863;

      public static int transition_transform = 2131362864;

      public static int triangle = 2131362865;

      public static int unchecked = 2131362895;

      public static int uniform = 2131362896;

      public static int unlabeled = 2131362897;

      public static int up = 2131362898;

      public static int useLogo = 2131362903;

      public static int video_decoder_gl_surface_view = 2131362917;

      public static int view_offset_helper = 2131362929;

      public static int view_tree_lifecycle_owner = 2131362932;

      public static int view_tree_on_back_pressed_dispatcher_owner = 2131362933;

      public static int view_tree_saved_state_registry_owner = 2131362934;

      public static int view_tree_view_model_store_owner = 2131362935;

      public static int visible = 2131362936;

      public static int visible_removing_fragment_view_tag = 2131362937;

      public static int volume_layout = 2131362938;

      public static int when_playing = 2131362945;

      public static int win_mode_icon = 2131362952;

      public static int withText = 2131362953;

      public static int withinBounds = 2131362954;

      public static int wrap = 2131362955;

      public static int wrap_content = 2131362956;

      public static int zero_corner_chip = 2131362960;

      public static int zoom = 2131362961;
    }

    /**
     * Holds the IDs of integer resources, not the integers themselves. To get the configured number,
     * pass one of these IDs to Resources.getInteger. Using the field value directly as a count or a
     * duration gives a meaningless figure around 2.1 billion.
     */
    public static final class integer {
      /**
       * The private constructor prevents instances, because only the static fields are used.
       */
      private integer() {
      }

      /**
       * These fields are non-final, so they are not compile-time constants and cannot serve as switch
       * case labels. Values rise in name order.
       */
      public static int abc_config_activityDefaultDur = 2131427328;

      public static int abc_config_activityShortDur = 2131427329;

      public static int app_bar_elevation_anim_duration = 2131427330;

      public static int bottom_sheet_slide_duration = 2131427331;

      public static int cancel_button_image_alpha = 2131427332;

      public static int config_tooltipAnimTime = 2131427333;

      public static int default_refresh_time = 2131427334;

      /**
       * This is the resource ID 2131427336, not a size limit. The actual limit has to be read through
       * Resources.getInteger. The value 2131427335 between this field and default_refresh_time is not
       * named here.
       */
      public static int default_share_file_max_size = 2131427336;

      public static int design_snackbar_text_max_lines = 2131427337;

      public static int design_tab_indicator_anim_duration_ms = 2131427338;

      public static int exo_media_button_opacity_percentage_disabled = 2131427340;

      public static int exo_media_button_opacity_percentage_enabled = 2131427341;

      /**
       * This field stores a resource ID, not a version number. Read the real value through
       * Resources.getInteger before comparing versions.
       */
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

      public static int register_toggle = 2131427387;

      public static int show_password_duration = 2131427388;

      public static int status_bar_notification_info_maxnum = 2131427389;

      public static int trail_time_for_unactive_app = 2131427390;
    }

    /**
     * Holds the IDs of interpolator resources. Load one with AnimationUtils.loadInterpolator instead
     * of using the number as a value. The fields are non-final, so they are not compile-time
     * constants.
     */
    public static final class interpolator {
      private interpolator() {
      }

      /**
       * The _0 and _1 variants are separate resources with consecutive IDs, for example 2131492864 and
       * 2131492865. Pick each by name and do not offset from its neighbour.
       */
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
}
