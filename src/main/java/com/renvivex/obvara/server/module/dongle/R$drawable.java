/*
 * Maps drawable resource names to the int ids that Android resource lookups take, with one public
 * static field per entry and every id in the 0x7f07 range. Callers read a field and pass its
 * number to a lookup; the class has no behaviour of its own and is never instantiated. The fields
 * are not final, so javac does not inline them as constants. Every use reads the field at run time
 * after class initialisation, and no field can serve as a switch case label. Fields run in name
 * order, and their ids rise steadily from the first field to the last.
 */
package com.renvivex.obvara.server.module.dongle;

/**
 * Final, with a private constructor, so the class is only a namespace of ids. The fields
 * themselves are not final, so any code may assign a new int to one of them. Every later read,
 * including one passed to a resource lookup, then uses that new number, so callers must treat
 * these values as read-only.
 */
public final class R$drawable {

  /**
   * Under the standard Android id layout, 0x7f070006 splits into package byte 0x7f, type byte 0x07
   * and entry 0x0006, so this field is entry 6 of the drawable type. Every field in the class
   * shares the same upper 16 bits and differs only in the entry.
   */
  public static int abc_ab_share_pack_mtrl_alpha =  0x7f070006;

  public static int abc_action_bar_item_background_material =  0x7f070007;

  public static int abc_btn_borderless_material =  0x7f070008;

  public static int abc_btn_check_material =  0x7f070009;

  public static int abc_btn_check_material_anim =  0x7f07000a;

  /**
   * The _000 and _015 fields sit on adjacent ids, 0x7f07000b and 0x7f07000c. The numeric suffix
   * appears only in the name and is not encoded in the id, so the two values differ by one, not by
   * fifteen.
   */
  public static int abc_btn_check_to_on_mtrl_000 =  0x7f07000b;

  public static int abc_btn_check_to_on_mtrl_015 =  0x7f07000c;

  public static int abc_btn_colored_material =  0x7f07000d;

  public static int abc_btn_default_mtrl_shape =  0x7f07000e;

  public static int abc_btn_radio_material =  0x7f07000f;

  public static int abc_btn_radio_material_anim =  0x7f070010;

  public static int abc_btn_radio_to_on_mtrl_000 =  0x7f070011;

  public static int abc_btn_radio_to_on_mtrl_015 =  0x7f070012;

  /**
   * The _00001 and _00012 fields are likewise just one apart, at 0x7f070013 and 0x7f070014.
   * Nothing in a suffix can be turned into an id offset.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 =  0x7f070013;

  public static int abc_btn_switch_to_on_mtrl_00012 =  0x7f070014;

  public static int abc_cab_background_internal_bg =  0x7f070015;

  public static int abc_cab_background_top_material =  0x7f070016;

  public static int abc_cab_background_top_mtrl_alpha =  0x7f070017;

  public static int abc_control_background_material =  0x7f070018;

  public static int abc_dialog_material_background =  0x7f070019;

  public static int abc_edit_text_material =  0x7f07001a;

  public static int abc_ic_ab_back_material =  0x7f07001b;

  public static int abc_ic_arrow_drop_right_black_24dp =  0x7f07001c;

  public static int abc_ic_clear_material =  0x7f07001d;

  public static int abc_ic_commit_search_api_mtrl_alpha =  0x7f07001e;

  public static int abc_ic_go_search_api_material =  0x7f07001f;

  public static int abc_ic_menu_copy_mtrl_am_alpha =  0x7f070020;

  public static int abc_ic_menu_cut_mtrl_alpha =  0x7f070021;

  public static int abc_ic_menu_overflow_material =  0x7f070022;

  public static int abc_ic_menu_paste_mtrl_am_alpha =  0x7f070023;

  public static int abc_ic_menu_selectall_mtrl_alpha =  0x7f070024;

  public static int abc_ic_menu_share_mtrl_alpha =  0x7f070025;

  public static int abc_ic_search_api_material =  0x7f070026;

  public static int abc_ic_voice_search_api_material =  0x7f070027;

  public static int abc_item_background_holo_dark =  0x7f070028;

  public static int abc_item_background_holo_light =  0x7f070029;

  public static int abc_list_divider_material =  0x7f07002a;

  public static int abc_list_divider_mtrl_alpha =  0x7f07002b;

  public static int abc_list_focused_holo =  0x7f07002c;

  public static int abc_list_longpressed_holo =  0x7f07002d;

  public static int abc_list_pressed_holo_dark =  0x7f07002e;

  public static int abc_list_pressed_holo_light =  0x7f07002f;

  /**
   * The dark and light variants alternate on consecutive ids, with dark first because "dark" sorts
   * before "light". Even so, a caller choosing by theme must name the field it wants rather than
   * add one to the dark id, because the pairing holds only by sort order.
   */
  public static int abc_list_selector_background_transition_holo_dark =  0x7f070030;

  public static int abc_list_selector_background_transition_holo_light =  0x7f070031;

  public static int abc_list_selector_disabled_holo_dark =  0x7f070032;

  public static int abc_list_selector_disabled_holo_light =  0x7f070033;

  public static int abc_list_selector_holo_dark =  0x7f070034;

  public static int abc_list_selector_holo_light =  0x7f070035;

  public static int abc_menu_hardkey_panel_mtrl_mult =  0x7f070036;

  public static int abc_popup_background_mtrl_mult =  0x7f070037;

  public static int abc_ratingbar_indicator_material =  0x7f070038;

  public static int abc_ratingbar_material =  0x7f070039;

  public static int abc_ratingbar_small_material =  0x7f07003a;

  public static int abc_scrubber_control_off_mtrl_alpha =  0x7f07003b;

  public static int abc_scrubber_control_to_pressed_mtrl_000 =  0x7f07003c;

  public static int abc_scrubber_control_to_pressed_mtrl_005 =  0x7f07003d;

  public static int abc_scrubber_primary_mtrl_alpha =  0x7f07003e;

  public static int abc_scrubber_track_mtrl_alpha =  0x7f07003f;

  public static int abc_seekbar_thumb_material =  0x7f070040;

  public static int abc_seekbar_tick_mark_material =  0x7f070041;

  public static int abc_seekbar_track_material =  0x7f070042;

  public static int abc_spinner_mtrl_am_alpha =  0x7f070043;

  public static int abc_spinner_textfield_background_material =  0x7f070044;

  public static int abc_star_black_48dp =  0x7f070045;

  public static int abc_star_half_black_48dp =  0x7f070046;

  public static int abc_switch_thumb_material =  0x7f070047;

  public static int abc_switch_track_mtrl_alpha =  0x7f070048;

  public static int abc_tab_indicator_material =  0x7f070049;

  public static int abc_tab_indicator_mtrl_alpha =  0x7f07004a;

  public static int abc_text_cursor_material =  0x7f07004b;

  public static int abc_text_select_handle_left_mtrl =  0x7f07004c;

  public static int abc_text_select_handle_middle_mtrl =  0x7f07004d;

  public static int abc_text_select_handle_right_mtrl =  0x7f07004e;

  public static int abc_textfield_activated_mtrl_alpha =  0x7f07004f;

  public static int abc_textfield_default_mtrl_alpha =  0x7f070050;

  public static int abc_textfield_search_activated_mtrl_alpha =  0x7f070051;

  public static int abc_textfield_search_default_mtrl_alpha =  0x7f070052;

  public static int abc_textfield_search_material =  0x7f070053;

  /**
   * The ids here are not contiguous: this field is 0x7f070054 and the next is 0x7f070056, so entry
   * 0x55 has no field in this class. Always look a drawable up through its own field, and never
   * derive an id from a neighbour's by adding an offset.
   */
  public static int abc_vector_test =  0x7f070054;

  public static int avd_hide_password =  0x7f070056;

  public static int avd_show_password =  0x7f070057;

  /**
   * bg_button_red through bg_button_red_select take the four consecutive ids 0x7f070059 to
   * 0x7f07005c. Only their shared name prefix groups them, so each must still be named on its own.
   */
  public static int bg_button_red =  0x7f070059;

  public static int bg_button_red_disable =  0x7f07005a;

  public static int bg_button_red_press =  0x7f07005b;

  public static int bg_button_red_select =  0x7f07005c;

  public static int bg_button_theme =  0x7f07005d;

  public static int bg_button_theme_disable =  0x7f07005e;

  public static int bg_button_theme_press =  0x7f07005f;

  public static int bg_button_theme_select =  0x7f070060;

  public static int bg_common_dialog =  0x7f070061;

  public static int bg_common_floating =  0x7f070062;

  public static int bg_common_focus =  0x7f070063;

  public static int bg_common_screen_focus =  0x7f070064;

  /**
   * Entries 0x65 and 0x66 have no field here, so the step from bg_common_screen_focus at
   * 0x7f070064 to this field at 0x7f070067 is three.
   */
  public static int bg_connect_tips =  0x7f070067;

  public static int bg_control_button =  0x7f070068;

  public static int bg_device_list_bottom =  0x7f070069;

  public static int bg_device_list_top =  0x7f07006a;

  public static int bg_device_list_triangle_up =  0x7f07006b;

  public static int bg_edittext_cursor =  0x7f07006e;

  public static int bg_empty =  0x7f070070;

  public static int bg_hint_flash_indicator =  0x7f070073;

  /**
   * The id jumps by 17 from bg_hint_flash_indicator at 0x7f070073 to this field at 0x7f070084, the
   * widest step among the bg_ fields. The numeric distance between two ids says nothing about how
   * related their drawables are.
   */
  public static int bg_mirror_screen_network_prompt =  0x7f070084;

  public static int bg_seek_bar =  0x7f070092;

  public static int bg_select_file_layout_normal =  0x7f070093;

  public static int bg_select_file_layout_press =  0x7f070094;

  public static int bg_select_file_layout_sel =  0x7f070095;

  public static int bg_toast =  0x7f07009d;

  public static int bg_video_bottom_bar =  0x7f0700a3;

  public static int bg_white_circle =  0x7f0700a4;

  public static int bg_white_circle_window =  0x7f0700a5;

  /**
   * btn_accept, at 0x7f0700ac, begins the btn_ run seven ids after bg_white_circle_window at
   * 0x7f0700a5. From here to btn_reject at 0x7f0700b8 the ids have no gaps.
   */
  public static int btn_accept =  0x7f0700ac;

  /**
   * Each checkbox state field and its animation field sit next to each other by name. Their ids
   * alternate the same way: checked at 0x7f0700ad, checked_to_unchecked at 0x7f0700ae, unchecked
   * at 0x7f0700af, unchecked_to_checked at 0x7f0700b0.
   */
  public static int btn_checkbox_checked_mtrl =  0x7f0700ad;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation =  0x7f0700ae;

  public static int btn_checkbox_unchecked_mtrl =  0x7f0700af;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation =  0x7f0700b0;

  public static int btn_device_list_over =  0x7f0700b1;

  public static int btn_device_over =  0x7f0700b2;

  public static int btn_device_over_blue =  0x7f0700b3;

  public static int btn_radio_off_mtrl =  0x7f0700b4;

  public static int btn_radio_off_to_on_mtrl_animation =  0x7f0700b5;

  public static int btn_radio_on_mtrl =  0x7f0700b6;

  public static int btn_radio_on_to_off_mtrl_animation =  0x7f0700b7;

  public static int btn_reject =  0x7f0700b8;

  /**
   * The buttonblue_ and buttonred_ fields take eight consecutive ids, 0x7f0700bb to 0x7f0700c2,
   * with the same four suffixes in the same order for each colour. The red field for a suffix is
   * four ids above the blue one only because of this ordering.
   */
  public static int buttonblue_disable =  0x7f0700bb;

  public static int buttonblue_normal =  0x7f0700bc;

  public static int buttonblue_press =  0x7f0700bd;

  public static int buttonblue_select =  0x7f0700be;

  public static int buttonred_disable =  0x7f0700bf;

  public static int buttonred_normal =  0x7f0700c0;

  public static int buttonred_press =  0x7f0700c1;

  public static int buttonred_select =  0x7f0700c2;

  public static int circle_purple =  0x7f0700c3;

  public static int common_float_bg =  0x7f0700c4;

  public static int common_item_bg =  0x7f0700c5;

  public static int common_item_bg_focus =  0x7f0700c6;

  public static int common_item_bg_selector =  0x7f0700c7;

  public static int design_fab_background =  0x7f0700c9;

  public static int design_ic_visibility =  0x7f0700ca;

  public static int design_ic_visibility_off =  0x7f0700cb;

  public static int design_password_eye =  0x7f0700cc;

  public static int design_snackbar_background =  0x7f0700cd;

  /**
   * The exo_ fields form one unbroken run from 0x7f0700d1 to 0x7f07011f. That is 79 ids for 79
   * fields, and every exo_ name falls inside it.
   */
  public static int exo_controls_fastforward =  0x7f0700d1;

  public static int exo_controls_fullscreen_enter =  0x7f0700d2;

  public static int exo_controls_fullscreen_exit =  0x7f0700d3;

  public static int exo_controls_next =  0x7f0700d4;

  public static int exo_controls_pause =  0x7f0700d5;

  public static int exo_controls_play =  0x7f0700d6;

  public static int exo_controls_previous =  0x7f0700d7;

  public static int exo_controls_repeat_all =  0x7f0700d8;

  public static int exo_controls_repeat_off =  0x7f0700d9;

  public static int exo_controls_repeat_one =  0x7f0700da;

  public static int exo_controls_rewind =  0x7f0700db;

  public static int exo_controls_shuffle_off =  0x7f0700dc;

  public static int exo_controls_shuffle_on =  0x7f0700dd;

  public static int exo_controls_vr =  0x7f0700de;

  public static int exo_edit_mode_logo =  0x7f0700df;

  public static int exo_ic_audiotrack =  0x7f0700e0;

  public static int exo_ic_check =  0x7f0700e1;

  public static int exo_ic_chevron_left =  0x7f0700e2;

  public static int exo_ic_chevron_right =  0x7f0700e3;

  public static int exo_ic_default_album_image =  0x7f0700e4;

  public static int exo_ic_forward =  0x7f0700e5;

  public static int exo_ic_fullscreen_enter =  0x7f0700e6;

  public static int exo_ic_fullscreen_exit =  0x7f0700e7;

  public static int exo_ic_pause_circle_filled =  0x7f0700e8;

  public static int exo_ic_play_circle_filled =  0x7f0700e9;

  public static int exo_ic_rewind =  0x7f0700ea;

  public static int exo_ic_settings =  0x7f0700eb;

  public static int exo_ic_skip_next =  0x7f0700ec;

  public static int exo_ic_skip_previous =  0x7f0700ed;

  public static int exo_ic_speed =  0x7f0700ee;

  public static int exo_ic_subtitle_off =  0x7f0700ef;

  public static int exo_ic_subtitle_on =  0x7f0700f0;

  public static int exo_icon_circular_play =  0x7f0700f1;

  public static int exo_icon_fastforward =  0x7f0700f2;

  public static int exo_icon_fullscreen_enter =  0x7f0700f3;

  public static int exo_icon_fullscreen_exit =  0x7f0700f4;

  public static int exo_icon_next =  0x7f0700f5;

  public static int exo_icon_pause =  0x7f0700f6;

  public static int exo_icon_play =  0x7f0700f7;

  public static int exo_icon_previous =  0x7f0700f8;

  public static int exo_icon_repeat_all =  0x7f0700f9;

  public static int exo_icon_repeat_off =  0x7f0700fa;

  public static int exo_icon_repeat_one =  0x7f0700fb;

  public static int exo_icon_rewind =  0x7f0700fc;

  public static int exo_icon_shuffle_off =  0x7f0700fd;

  public static int exo_icon_shuffle_on =  0x7f0700fe;

  public static int exo_icon_stop =  0x7f0700ff;

  public static int exo_icon_vr =  0x7f070100;

  public static int exo_notification_fastforward =  0x7f070101;

  public static int exo_notification_next =  0x7f070102;

  public static int exo_notification_pause =  0x7f070103;

  public static int exo_notification_play =  0x7f070104;

  public static int exo_notification_previous =  0x7f070105;

  public static int exo_notification_rewind =  0x7f070106;

  public static int exo_notification_small_icon =  0x7f070107;

  public static int exo_notification_stop =  0x7f070108;

  public static int exo_rounded_rectangle =  0x7f070109;

  /**
   * The exo_controls_, exo_icon_ and exo_styled_controls_ families repeat many suffixes but always
   * carry distinct ids. For play, the three are 0x7f0700d6, 0x7f0700f7 and 0x7f070113, so moving
   * code from one family to another means changing every field reference.
   */
  public static int exo_styled_controls_audiotrack =  0x7f07010a;

  public static int exo_styled_controls_check =  0x7f07010b;

  public static int exo_styled_controls_fastforward =  0x7f07010c;

  public static int exo_styled_controls_fullscreen_enter =  0x7f07010d;

  public static int exo_styled_controls_fullscreen_exit =  0x7f07010e;

  public static int exo_styled_controls_next =  0x7f07010f;

  public static int exo_styled_controls_overflow_hide =  0x7f070110;

  public static int exo_styled_controls_overflow_show =  0x7f070111;

  public static int exo_styled_controls_pause =  0x7f070112;

  public static int exo_styled_controls_play =  0x7f070113;

  public static int exo_styled_controls_previous =  0x7f070114;

  public static int exo_styled_controls_repeat_all =  0x7f070115;

  public static int exo_styled_controls_repeat_off =  0x7f070116;

  public static int exo_styled_controls_repeat_one =  0x7f070117;

  public static int exo_styled_controls_rewind =  0x7f070118;

  public static int exo_styled_controls_settings =  0x7f070119;

  public static int exo_styled_controls_shuffle_off =  0x7f07011a;

  public static int exo_styled_controls_shuffle_on =  0x7f07011b;

  public static int exo_styled_controls_speed =  0x7f07011c;

  public static int exo_styled_controls_subtitle_off =  0x7f07011d;

  public static int exo_styled_controls_subtitle_on =  0x7f07011e;

  public static int exo_styled_controls_vr =  0x7f07011f;

  /**
   * focus_border_main, at 0x7f070120, follows the last exo_ id at 0x7f07011f directly, so sorted
   * names and rising ids continue across the change of prefix.
   */
  public static int focus_border_main =  0x7f070120;

  public static int fullscreen_button_bg_blue =  0x7f070121;

  public static int fullscreen_button_bg_gray =  0x7f070122;

  public static int fullscreen_button_bg_red =  0x7f070123;

  public static int fullscreen_button_bg_theme =  0x7f070124;

  /**
   * The _0 and _1 suffixes land on 0x7f070125 and 0x7f070126, but the next field jumps to
   * 0x7f070131. Any index past 1 added to the _0 id would reach an entry with no field in this
   * class.
   */
  public static int function_video_indicator_0 =  0x7f070125;

  public static int function_video_indicator_1 =  0x7f070126;

  /**
   * Each ic_call_ field has a _low partner on the very next id, for example answer at 0x7f070131
   * and answer_low at 0x7f070132. All six run without a gap up to decline_low at 0x7f070136.
   */
  public static int ic_call_answer =  0x7f070131;

  public static int ic_call_answer_low =  0x7f070132;

  public static int ic_call_answer_video =  0x7f070133;

  public static int ic_call_answer_video_low =  0x7f070134;

  public static int ic_call_decline =  0x7f070135;

  public static int ic_call_decline_low =  0x7f070136;

  public static int ic_casting_hint =  0x7f070137;

  public static int ic_clock_black_24dp =  0x7f070138;

  public static int ic_close_normal =  0x7f070139;

  public static int ic_keyboard_black_24dp =  0x7f070140;

  public static int ic_mtrl_checked_circle =  0x7f070144;

  public static int ic_mtrl_chip_checked_black =  0x7f070145;

  public static int ic_mtrl_chip_checked_circle =  0x7f070146;

  public static int ic_mtrl_chip_close_circle =  0x7f070147;

  public static int ic_notice_close =  0x7f070148;

  public static int ic_return =  0x7f070149;

  public static int icon_accept_normal =  0x7f070154;

  public static int icon_accept_press =  0x7f070155;

  public static int icon_back_normal =  0x7f070160;

  /**
   * icon_byod_functioning, _normal and _press take 0x7f070161 to 0x7f070163. The spelling
   * "functioning" sorts before "functioninig", which is why the field named functioninig_normal
   * comes after them at 0x7f070164.
   */
  public static int icon_byod_functioning =  0x7f070161;

  public static int icon_byod_functioning_normal =  0x7f070162;

  public static int icon_byod_functioning_press =  0x7f070163;

  /**
   * This field and icon_byod_functioning_normal differ by one letter and point to different ids,
   * 0x7f070164 and 0x7f070162. Picking the wrong name compiles cleanly and yields the other
   * drawable.
   */
  public static int icon_byod_functioninig_normal =  0x7f070164;

  public static int icon_cast =  0x7f070165;

  public static int icon_close_normal =  0x7f070166;

  public static int icon_close_with_circle_bg_normal =  0x7f070167;

  public static int icon_close_with_circle_bg_press =  0x7f070168;

  public static int icon_close_with_circle_bg_sel =  0x7f070169;

  public static int icon_connect_tips_error =  0x7f07016b;

  public static int icon_connect_tips_success =  0x7f07016c;

  public static int icon_device_chrome =  0x7f07016f;

  /**
   * The id jumps by 43, from icon_device_chrome at 0x7f07016f to this field at 0x7f07019a, the
   * widest step between neighbouring fields in the class.
   */
  public static int icon_dialog_close =  0x7f07019a;

  public static int icon_disconnect_anim =  0x7f07019b;

  public static int icon_file_upload_failed =  0x7f0701a7;

  public static int icon_file_upload_success =  0x7f0701a8;

  public static int icon_full_screen =  0x7f0701ac;

  public static int icon_full_screen_normal =  0x7f0701ad;

  public static int icon_hide_widget =  0x7f0701b4;

  public static int icon_hide_widget_sel =  0x7f0701b5;

  public static int icon_keyboard =  0x7f0701b6;

  public static int icon_keyboard_normal =  0x7f0701b7;

  public static int icon_keyboard_press =  0x7f0701b8;

  public static int icon_keyboard_unable =  0x7f0701b9;

  public static int icon_logo_small =  0x7f0701bb;

  /**
   * icon_mute_cb, at 0x7f0701d0, is 21 ids above icon_logo_small at 0x7f0701bb, while icon_pause
   * and its press and normal fields follow it with no gap.
   */
  public static int icon_mute_cb =  0x7f0701d0;

  public static int icon_pause =  0x7f0701d1;

  public static int icon_pause_normal =  0x7f0701d2;

  public static int icon_pause_press =  0x7f0701d3;

  public static int icon_pc_mirror_pause =  0x7f0701d4;

  public static int icon_play =  0x7f0701df;

  public static int icon_play_normal =  0x7f0701e0;

  public static int icon_play_press =  0x7f0701e1;

  public static int icon_qr_code =  0x7f0701f7;

  public static int icon_radio_unchecked =  0x7f0701f8;

  public static int icon_rectangle_radio_checked =  0x7f0701f9;

  public static int icon_rectangle_radio_unchecked =  0x7f0701fa;

  public static int icon_reject_normal =  0x7f0701ff;

  public static int icon_reject_press =  0x7f070200;

  /**
   * The screen thumb and thumbnail indicator fields take three consecutive ids, 0x7f07020e to
   * 0x7f070210. That is fourteen above icon_reject_press at 0x7f070200.
   */
  public static int icon_screen_thumb_indicator =  0x7f07020e;

  public static int icon_screen_thumbnail_indicator_normal =  0x7f07020f;

  public static int icon_screen_thumbnail_indicator_press =  0x7f070210;

  public static int icon_show_widget =  0x7f070213;

  public static int icon_show_widget_sel =  0x7f070214;

  public static int icon_split_screen =  0x7f070215;

  public static int icon_split_screen_normal =  0x7f070216;

  public static int icon_switch_off =  0x7f070217;

  public static int icon_switch_on =  0x7f070218;

  public static int icon_switch_thumb =  0x7f070219;

  public static int icon_tips_error =  0x7f07021d;

  public static int icon_tips_success =  0x7f07021e;

  public static int icon_volume =  0x7f070226;

  public static int icon_volume_mute =  0x7f070227;

  public static int icon_volume_mute_normal =  0x7f070228;

  public static int icon_volume_normal =  0x7f070229;

  public static int icon_win_mode =  0x7f070232;

  public static int icon_win_mode_back =  0x7f070233;

  public static int icon_win_mode_back_sel =  0x7f070234;

  public static int icon_win_mode_cb =  0x7f070235;

  public static int icon_win_mode_sel =  0x7f070236;

  public static int iv_thumbnail_default =  0x7f070237;

  /**
   * A further gap of 36 separates iv_thumbnail_default at 0x7f070237 from this field at
   * 0x7f07025b. Between here and material_ic_menu_arrow_up_black_24dp at 0x7f070264 the ids run
   * without a break.
   */
  public static int material_cursor_drawable =  0x7f07025b;

  public static int material_ic_calendar_black_24dp =  0x7f07025c;

  public static int material_ic_clear_black_24dp =  0x7f07025d;

  public static int material_ic_edit_black_24dp =  0x7f07025e;

  public static int material_ic_keyboard_arrow_left_black_24dp =  0x7f07025f;

  public static int material_ic_keyboard_arrow_next_black_24dp =  0x7f070260;

  public static int material_ic_keyboard_arrow_previous_black_24dp =  0x7f070261;

  public static int material_ic_keyboard_arrow_right_black_24dp =  0x7f070262;

  public static int material_ic_menu_arrow_down_black_24dp =  0x7f070263;

  public static int material_ic_menu_arrow_up_black_24dp =  0x7f070264;

  public static int mtrl_dialog_background =  0x7f070265;

  public static int mtrl_dropdown_arrow =  0x7f070266;

  public static int mtrl_ic_arrow_drop_down =  0x7f070267;

  public static int mtrl_ic_arrow_drop_up =  0x7f070268;

  public static int mtrl_ic_cancel =  0x7f070269;

  public static int mtrl_ic_error =  0x7f07026a;

  /**
   * mtrl_popupmenu_background, at 0x7f07026c, skips 0x26b after mtrl_ic_error at 0x7f07026a, and
   * the next field skips 0x26d.
   */
  public static int mtrl_popupmenu_background =  0x7f07026c;

  public static int mtrl_tabs_default_indicator =  0x7f07026e;

  public static int navigation_empty_icon =  0x7f07026f;

  public static int notification_action_background =  0x7f070270;

  public static int notification_bg =  0x7f070271;

  public static int notification_bg_low =  0x7f070272;

  public static int notification_bg_low_normal =  0x7f070273;

  public static int notification_bg_low_pressed =  0x7f070274;

  public static int notification_bg_normal =  0x7f070275;

  public static int notification_bg_normal_pressed =  0x7f070276;

  public static int notification_icon_background =  0x7f070277;

  public static int notification_template_icon_bg =  0x7f070279;

  public static int notification_template_icon_low_bg =  0x7f07027a;

  public static int notification_tile_bg =  0x7f07027b;

  public static int notify_panel_notification_icon_bg =  0x7f07027c;

  public static int pin_code_bg =  0x7f070280;

  public static int pin_code_small_bg =  0x7f070281;

  public static int pin_view_background =  0x7f070283;

  public static int pv_invisible_image =  0x7f070288;

  /**
   * The res_ fields start at 0x7f07028a. Up to res_line_vertical at 0x7f0702a1 they run on
   * consecutive ids, so the 24 fields there map onto 24 entries.
   */
  public static int res_bg_common_button_dark =  0x7f07028a;

  public static int res_bg_common_button_grey =  0x7f07028b;

  public static int res_bg_common_button_red =  0x7f07028c;

  public static int res_bg_common_button_theme =  0x7f07028d;

  public static int res_bg_common_button_theme_line =  0x7f07028e;

  public static int res_bg_common_button_theme_line_gray =  0x7f07028f;

  public static int res_bg_common_button_theme_line_red =  0x7f070290;

  public static int res_bg_fullscreen_button_theme_line =  0x7f070291;

  public static int res_bg_function_button =  0x7f070292;

  public static int res_bg_main_white =  0x7f070293;

  public static int res_bg_mirror_paused =  0x7f070294;

  public static int res_bg_pin_setting_left =  0x7f070295;

  public static int res_bg_pin_setting_right =  0x7f070296;

  public static int res_bg_pin_setting_top =  0x7f070297;

  public static int res_bg_progress =  0x7f070298;

  public static int res_bg_progress_primary =  0x7f070299;

  public static int res_btn_white_bottom =  0x7f07029a;

  public static int res_btn_white_bottom_left =  0x7f07029b;

  public static int res_btn_white_bottom_right =  0x7f07029c;

  public static int res_common_bg_white_selector =  0x7f07029d;

  public static int res_icon_circle_loading =  0x7f07029e;

  public static int res_icon_flower_loading =  0x7f07029f;

  public static int res_icon_hint =  0x7f0702a0;

  public static int res_line_vertical =  0x7f0702a1;

  /**
   * The res_mark_pen_ colours step by two ids each, from 0x7f0702a2 for black to 0x7f0702b0 for
   * yellow. The odd ids between them have no field here, so stepping by one from a colour never
   * reaches another colour.
   */
  public static int res_mark_pen_black =  0x7f0702a2;

  public static int res_mark_pen_blue =  0x7f0702a4;

  public static int res_mark_pen_cyan =  0x7f0702a6;

  public static int res_mark_pen_green =  0x7f0702a8;

  public static int res_mark_pen_orange =  0x7f0702aa;

  public static int res_mark_pen_purple =  0x7f0702ac;

  public static int res_mark_pen_red =  0x7f0702ae;

  public static int res_mark_pen_yellow =  0x7f0702b0;

  /**
   * The three res_purple_frame_ fields go left, middle and right on 0x7f0702b2 to 0x7f0702b4. That
   * order comes from the names sorting alphabetically, not from their positions.
   */
  public static int res_purple_frame_left =  0x7f0702b2;

  public static int res_purple_frame_middle =  0x7f0702b3;

  public static int res_purple_frame_right =  0x7f0702b4;

  public static int settings_item_bg =  0x7f0702b6;

  public static int settings_item_bg_focus =  0x7f0702b7;

  public static int settings_item_bg_sel =  0x7f0702b8;

  /**
   * switch_thumb, at 0x7f0702b9, is followed by switch_track_off at 0x7f0702bb; entry 0x2ba has no
   * field in this class.
   */
  public static int switch_thumb =  0x7f0702b9;

  public static int switch_track_off =  0x7f0702bb;

  public static int switch_track_on =  0x7f0702bc;

  public static int switch_track_selector =  0x7f0702bd;

  public static int test_custom_background =  0x7f0702be;

  public static int test_level_drawable =  0x7f0702bf;

  public static int tool_status_bg =  0x7f0702c0;

  public static int tooltip_frame_dark =  0x7f0702c1;

  public static int tooltip_frame_light =  0x7f0702c2;

  public static int ui_fullscreen_bg_back =  0x7f0702c8;

  /**
   * This last field holds 0x7f0702c9, which is entry 713 and the highest id here. With the first
   * field at entry 6, the class covers entries 6 to 713 with 391 fields, and the gaps account for
   * the rest of that range.
   */
  public static int ui_fullscreen_ic_loading =  0x7f0702c9;

  /**
   * Nothing outside the class can call this constructor, and the class body never calls it, so
   * fields are only ever reached through the class name.
   */
  private R$drawable() {}
}
