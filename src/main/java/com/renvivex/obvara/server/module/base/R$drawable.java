/*
 * Maps drawable names to int ids, one public static field per name, so other code reads an id by
 * name (for example R$drawable.icon_play) and passes the int on. The class is final, has no
 * methods and cannot be instantiated, so the fields are its only content and no call order
 * applies. Each field is a plain static int, not a compile-time constant, so every read loads the
 * field's current value at runtime instead of having a literal inlined by javac. The fields are
 * listed in name order, and their values rise strictly in that same order, with gaps between some
 * neighbours.
 */
package com.renvivex.obvara.server.module.base;

/**
 * Every member is static, so code reaches the fields only through the class name. The private
 * constructor at the end keeps any instance from being created.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, so no field here holds anything below 0x7f080006.
   * Because the field is not final, it cannot be a case label in a switch statement. Compare ids
   * with if/else or equals checks instead.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  
  /**
   * No two fields in this class share a value, so a reverse lookup from an int back to a field
   * name gives at most one match.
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
  
  /**
   * The abc_ fields from the first one down to abc_vector_test take the consecutive values
   * 0x7f080006 to 0x7f080054: 79 fields and 79 values with no gap. Within that run, value equals
   * 0x7f080006 plus the field's position.
   */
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
   * This is the last value of the opening run. The next field, avd_hide_password, holds
   * 0x7f080056, so 0x7f080055 belongs to no field here.
   */
  public static int abc_vector_test = 0x7f080054;
  
  /**
   * Code that steps from one id to the next by adding 1 would reach 0x7f080055 after
   * abc_vector_test, which names nothing in this class. Walk the fields, not the integers.
   */
  public static int avd_hide_password = 0x7f080056;
  
  public static int avd_show_password = 0x7f080057;
  
  /**
   * Between avd_show_password (0x7f080057) and this field (0x7f080092), 0x92 minus 0x57 is 59, so
   * 58 values in between match no field.
   */
  public static int bg_seek_bar = 0x7f080092;
  
  public static int bg_video_bottom_bar = 0x7f0800a3;
  
  public static int bg_white_circle = 0x7f0800a4;
  
  public static int bg_white_circle_window = 0x7f0800a5;
  
  /**
   * The eleven fields from here to btn_radio_on_to_off_mtrl_animation take the contiguous values
   * 0x7f0800ad to 0x7f0800b7, one per field, in name order.
   */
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
  
  /**
   * Each field can be reassigned by any code, because none is final. A write changes the id that
   * every later reader of that field sees, for the whole class loader.
   */
  public static int circle_purple = 0x7f0800c3;
  
  public static int common_float_bg = 0x7f0800c4;
  
  public static int design_fab_background = 0x7f0800c9;
  
  public static int design_ic_visibility = 0x7f0800ca;
  
  public static int design_ic_visibility_off = 0x7f0800cb;
  
  public static int design_password_eye = 0x7f0800cc;
  
  public static int design_snackbar_background = 0x7f0800cd;
  
  /**
   * From here to exo_styled_controls_vr, 79 fields take 79 consecutive values, 0x7f0800d1 to
   * 0x7f08011f. This run ties the opening abc_ run as the longest one with no gap.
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
  
  /**
   * The value carries over from 0x7f0800ff on exo_icon_stop to 0x7f080100 here. These are whole
   * ints, so ordering and equality comparisons work across that boundary like anywhere else.
   */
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
   * The value jumps from 0x7f08011f to 0x7f080131. 0x131 minus 0x11f is 18, so 17 values between
   * exo_styled_controls_vr and this field belong to no field.
   */
  public static int ic_call_answer = 0x7f080131;
  
  public static int ic_call_answer_low = 0x7f080132;
  
  public static int ic_call_answer_video = 0x7f080133;
  
  public static int ic_call_answer_video_low = 0x7f080134;
  
  public static int ic_call_decline = 0x7f080135;
  
  public static int ic_call_decline_low = 0x7f080136;
  
  public static int ic_casting_hint = 0x7f080137;
  
  public static int ic_clock_black_24dp = 0x7f080138;
  
  /**
   * This follows ic_clock_black_24dp (0x7f080138) with a step of 8, leaving 0x7f080139 to
   * 0x7f08013f unassigned here.
   */
  public static int ic_keyboard_black_24dp = 0x7f080140;
  
  public static int ic_mtrl_checked_circle = 0x7f080144;
  
  public static int ic_mtrl_chip_checked_black = 0x7f080145;
  
  public static int ic_mtrl_chip_checked_circle = 0x7f080146;
  
  public static int ic_mtrl_chip_close_circle = 0x7f080147;
  
  public static int icon_back_normal = 0x7f080160;
  
  public static int icon_cast = 0x7f080165;
  
  public static int icon_close_normal = 0x7f080166;
  
  public static int icon_device_chrome = 0x7f08016f;
  
  /**
   * From icon_device_chrome at 0x7f08016f to this field at 0x7f0801ac, the step is 61, the widest
   * gap between neighbouring fields apart from the 66 before test_custom_background.
   */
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
   * The step from icon_logo_small (0x7f0801bb) to here is 0x1d0 minus 0x1bb, which is 21, so 20
   * values in between name no field.
   */
  public static int icon_mute_cb = 0x7f0801d0;
  
  public static int icon_pause = 0x7f0801d1;
  
  public static int icon_pause_normal = 0x7f0801d2;
  
  public static int icon_pause_press = 0x7f0801d3;
  
  public static int icon_play = 0x7f0801df;
  
  public static int icon_play_normal = 0x7f0801e0;
  
  public static int icon_play_press = 0x7f0801e1;
  
  /**
   * The step from icon_play_press (0x7f0801e1) is 24, so 0x7f0801e2 to 0x7f0801f8 have no field
   * here.
   */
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
  
  /**
   * The step from iv_thumbnail_default (0x7f080237) is 36, leaving 35 unassigned values. After
   * this, the material_ and mtrl_ fields run in one contiguous block from 0x7f08025b to
   * mtrl_ic_error at 0x7f08026a.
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
   * 0x7f08026b is skipped between mtrl_ic_error and this field, and 0x7f08026d is skipped before
   * mtrl_tabs_default_indicator. Runs can break after a single value, not only across large gaps.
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
  
  /**
   * 0x7f080278 lies between notification_icon_background (0x7f080277) and this field, and no field
   * here holds it.
   */
  public static int notification_template_icon_bg = 0x7f080279;
  
  public static int notification_template_icon_low_bg = 0x7f08027a;
  
  public static int notification_tile_bg = 0x7f08027b;
  
  public static int notify_panel_notification_icon_bg = 0x7f08027c;
  
  /**
   * The step from notify_panel_notification_icon_bg (0x7f08027c) is 0x2be minus 0x27c, which is
   * 66, the largest gap between neighbouring fields in the class.
   */
  public static int test_custom_background = 0x7f0802be;
  
  public static int test_level_drawable = 0x7f0802bf;
  
  public static int tool_status_bg = 0x7f0802c0;
  
  public static int tooltip_frame_dark = 0x7f0802c1;
  
  /**
   * This is the highest value, so every id here lies between 0x7f080006 and 0x7f0802c2. A range
   * check on that span still accepts the gap values, so the check alone cannot confirm that an int
   * names a field of this class.
   */
  public static int tooltip_frame_light = 0x7f0802c2;
  
  /**
   * This constructor is never called here. Because it is private, outside code cannot create an
   * instance, and together with the final class this leaves the static fields as the only usable
   * members.
   */
  private R$drawable() {}
}
