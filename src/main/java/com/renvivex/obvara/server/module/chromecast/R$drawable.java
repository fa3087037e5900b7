/*
 * Maps drawable names to int identifiers using a holder of static fields. Each public static int
 * is declared without a value and is then assigned in the static initializer, which the JVM runs
 * once, before the first read of any field. Callers read a field such as R$drawable.icon_cast and
 * pass the int on to whatever expects a drawable identifier; nothing in the class looks anything
 * up or checks input. The declarations and the assignments list the same names in the same
 * alphabetical order. The assigned numbers rise strictly along that order, so no two names here
 * share a value, and equality between two fields tells their entries apart.
 */
package com.renvivex.obvara.server.module.chromecast;

/**
 * Declared final, with only a private constructor. Nothing can subclass it, code outside it has no
 * constructor to call, and everything it offers is reached through its static fields.
 */
public final class R$drawable {
  /**
   * These fields are not final, so their values are not compile-time constants. javac does not
   * copy them into calling code, every read goes through the field, and none of them can serve as
   * a case label in a switch statement. The values appear only in the static block further down.
   */
  public static int abc_ab_share_pack_mtrl_alpha;

  /**
   * The abc_ names, from abc_ab_share_pack_mtrl_alpha through abc_vector_test, make up 79
   * declarations. They receive 79 consecutive values, so each one here is exactly one more than
   * the field above it.
   */
  public static int abc_action_bar_item_background_material;

  public static int abc_btn_borderless_material;

  public static int abc_btn_check_material;

  /**
   * The _anim variant sorts directly after abc_btn_check_material because it extends that name, so
   * it takes the next number (2131230729, then 2131230730). The radio pair further down follows
   * the same pattern.
   */
  public static int abc_btn_check_material_anim;

  /**
   * The _000 and _015 suffixes are only part of the names; this class gives them no meaning. The
   * two fields simply take adjacent numbers because their names sort next to each other.
   */
  public static int abc_btn_check_to_on_mtrl_000;

  public static int abc_btn_check_to_on_mtrl_015;

  public static int abc_btn_colored_material;

  public static int abc_btn_default_mtrl_shape;

  public static int abc_btn_radio_material;

  public static int abc_btn_radio_material_anim;

  public static int abc_btn_radio_to_on_mtrl_000;

  public static int abc_btn_radio_to_on_mtrl_015;

  /**
   * Suffixes with leading zeros, such as _00001 and _00012, sort as text, character by character.
   * Their order here therefore matches their numeric order only because they have the same width.
   */
  public static int abc_btn_switch_to_on_mtrl_00001;

  public static int abc_btn_switch_to_on_mtrl_00012;

  public static int abc_cab_background_internal_bg;

  public static int abc_cab_background_top_material;

  public static int abc_cab_background_top_mtrl_alpha;

  public static int abc_control_background_material;

  public static int abc_dialog_material_background;

  public static int abc_edit_text_material;

  public static int abc_ic_ab_back_material;

  public static int abc_ic_arrow_drop_right_black_24dp;

  public static int abc_ic_clear_material;

  public static int abc_ic_commit_search_api_mtrl_alpha;

  public static int abc_ic_go_search_api_material;

  public static int abc_ic_menu_copy_mtrl_am_alpha;

  public static int abc_ic_menu_cut_mtrl_alpha;

  public static int abc_ic_menu_overflow_material;

  public static int abc_ic_menu_paste_mtrl_am_alpha;

  public static int abc_ic_menu_selectall_mtrl_alpha;

  public static int abc_ic_menu_share_mtrl_alpha;

  public static int abc_ic_search_api_material;

  public static int abc_ic_voice_search_api_material;

  /**
   * The _holo_dark and _holo_light pairs in this stretch always list dark before light, since 'd'
   * sorts before 'l'. The dark entry therefore always has the smaller value of the two.
   */
  public static int abc_item_background_holo_dark;

  public static int abc_item_background_holo_light;

  public static int abc_list_divider_material;

  public static int abc_list_divider_mtrl_alpha;

  public static int abc_list_focused_holo;

  public static int abc_list_longpressed_holo;

  public static int abc_list_pressed_holo_dark;

  public static int abc_list_pressed_holo_light;

  public static int abc_list_selector_background_transition_holo_dark;

  public static int abc_list_selector_background_transition_holo_light;

  public static int abc_list_selector_disabled_holo_dark;

  public static int abc_list_selector_disabled_holo_light;

  public static int abc_list_selector_holo_dark;

  public static int abc_list_selector_holo_light;

  /**
   * The _mult suffix is kept as written. Like every other name, it only fixes where the field
   * sorts and therefore which number it receives.
   */
  public static int abc_menu_hardkey_panel_mtrl_mult;

  public static int abc_popup_background_mtrl_mult;

  public static int abc_ratingbar_indicator_material;

  public static int abc_ratingbar_material;

  public static int abc_ratingbar_small_material;

  public static int abc_scrubber_control_off_mtrl_alpha;

  public static int abc_scrubber_control_to_pressed_mtrl_000;

  public static int abc_scrubber_control_to_pressed_mtrl_005;

  public static int abc_scrubber_primary_mtrl_alpha;

  public static int abc_scrubber_track_mtrl_alpha;

  public static int abc_seekbar_thumb_material;

  public static int abc_seekbar_tick_mark_material;

  public static int abc_seekbar_track_material;

  public static int abc_spinner_mtrl_am_alpha;

  public static int abc_spinner_textfield_background_material;

  public static int abc_star_black_48dp;

  public static int abc_star_half_black_48dp;

  public static int abc_switch_thumb_material;

  public static int abc_switch_track_mtrl_alpha;

  public static int abc_tab_indicator_material;

  public static int abc_tab_indicator_mtrl_alpha;

  public static int abc_text_cursor_material;

  public static int abc_text_select_handle_left_mtrl;

  public static int abc_text_select_handle_middle_mtrl;

  public static int abc_text_select_handle_right_mtrl;

  public static int abc_textfield_activated_mtrl_alpha;

  public static int abc_textfield_default_mtrl_alpha;

  public static int abc_textfield_search_activated_mtrl_alpha;

  public static int abc_textfield_search_default_mtrl_alpha;

  public static int abc_textfield_search_material;

  /**
   * Last of the unbroken abc_ run. Nothing in this class uses the number just after its value, so
   * a maintainer cannot assume that any two neighbouring fields differ by exactly one.
   */
  public static int abc_vector_test;

  /**
   * The avd_hide_password and avd_show_password pair sorts by the letter after avd_, so "hide"
   * comes before "show" and takes the lower number.
   */
  public static int avd_hide_password;

  public static int avd_show_password;

  /**
   * The four bg_button_red fields (the base name, then _disable, _press and _select) take four
   * consecutive values in that order. The bg_button_theme set repeats the same four suffixes on
   * the next four values.
   */
  public static int bg_button_red;

  public static int bg_button_red_disable;

  public static int bg_button_red_press;

  public static int bg_button_red_select;

  public static int bg_button_theme;

  public static int bg_button_theme_disable;

  public static int bg_button_theme_press;

  public static int bg_button_theme_select;

  /**
   * The bg_common_ names sort by the word after the prefix: dialog, floating, focus, screen_focus.
   * bg_common_focus and bg_common_screen_focus are separate fields with separate numbers, even
   * though one name ends with the other.
   */
  public static int bg_common_dialog;

  public static int bg_common_floating;

  public static int bg_common_focus;

  public static int bg_common_screen_focus;

  /**
   * bg_connect_tips follows bg_common_screen_focus in the declarations, but its value is three
   * higher, not one. Numbers can jump between declarations that sit next to each other.
   */
  public static int bg_connect_tips;

  public static int bg_device_list_bottom;

  public static int bg_device_list_top;

  public static int bg_device_list_triangle_up;

  public static int bg_edittext_cursor;

  public static int bg_empty;

  public static int bg_hint_flash_indicator;

  /**
   * bg_seek_bar directly follows bg_hint_flash_indicator in the declarations, yet its value is 31
   * higher. This is the largest jump among the bg_ names.
   */
  public static int bg_seek_bar;

  public static int bg_select_file_layout_normal;

  public static int bg_select_file_layout_press;

  public static int bg_select_file_layout_sel;

  public static int bg_toast;

  public static int bg_video_bottom_bar;

  public static int bg_white_circle;

  public static int bg_white_circle_window;

  /**
   * btn_accept and btn_reject lie at opposite ends of the btn_ group because of sorting. Their
   * values (2131230892 and 2131230904) are twelve apart, with the checkbox, device and radio
   * entries between them.
   */
  public static int btn_accept;

  public static int btn_checkbox_checked_mtrl;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static int btn_checkbox_unchecked_mtrl;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation;

  public static int btn_device_list_over;

  public static int btn_device_over;

  public static int btn_device_over_blue;

  public static int btn_radio_off_mtrl;

  public static int btn_radio_off_to_on_mtrl_animation;

  public static int btn_radio_on_mtrl;

  public static int btn_radio_on_to_off_mtrl_animation;

  public static int btn_reject;

  /**
   * buttonblue_ sorts after every btn_ name because the fourth character is 't' there and 'u'
   * here. The blue group and the red group each take four consecutive values, blue first.
   */
  public static int buttonblue_disable;

  public static int buttonblue_normal;

  public static int buttonblue_press;

  public static int buttonblue_select;

  public static int buttonred_disable;

  public static int buttonred_normal;

  public static int buttonred_press;

  public static int buttonred_select;

  /**
   * circle_purple and the common_ names that follow take consecutive values right after
   * buttonred_select.
   */
  public static int circle_purple;

  public static int common_float_bg;

  public static int common_item_bg;

  public static int common_item_bg_focus;

  public static int common_item_bg_selector;

  /**
   * The design_ names come after a jump of two from common_item_bg_selector, then run
   * consecutively through design_snackbar_background.
   */
  public static int design_fab_background;

  public static int design_ic_visibility;

  public static int design_ic_visibility_off;

  public static int design_password_eye;

  public static int design_snackbar_background;

  /**
   * The exo_ names, from exo_controls_fastforward through exo_styled_controls_vr, make up 79
   * declarations. They receive 79 consecutive values with no gaps in between.
   */
  public static int exo_controls_fastforward;

  public static int exo_controls_fullscreen_enter;

  public static int exo_controls_fullscreen_exit;

  public static int exo_controls_next;

  public static int exo_controls_pause;

  public static int exo_controls_play;

  public static int exo_controls_previous;

  public static int exo_controls_repeat_all;

  public static int exo_controls_repeat_off;

  public static int exo_controls_repeat_one;

  public static int exo_controls_rewind;

  public static int exo_controls_shuffle_off;

  public static int exo_controls_shuffle_on;

  public static int exo_controls_vr;

  /**
   * exo_edit_mode_logo sits between exo_controls_vr and exo_ic_audiotrack because "ed" sorts after
   * "co" and before "ic".
   */
  public static int exo_edit_mode_logo;

  public static int exo_ic_audiotrack;

  public static int exo_ic_check;

  public static int exo_ic_chevron_left;

  public static int exo_ic_chevron_right;

  public static int exo_ic_default_album_image;

  public static int exo_ic_forward;

  public static int exo_ic_fullscreen_enter;

  public static int exo_ic_fullscreen_exit;

  public static int exo_ic_pause_circle_filled;

  public static int exo_ic_play_circle_filled;

  public static int exo_ic_rewind;

  public static int exo_ic_settings;

  public static int exo_ic_skip_next;

  public static int exo_ic_skip_previous;

  public static int exo_ic_speed;

  public static int exo_ic_subtitle_off;

  public static int exo_ic_subtitle_on;

  /**
   * exo_icon_circular_play follows exo_ic_subtitle_on. When "exo_ic_" and "exo_ico" are compared,
   * '_' (95) sorts before 'o' (111), so every exo_ic_ name comes before every exo_icon_ name.
   */
  public static int exo_icon_circular_play;

  public static int exo_icon_fastforward;

  public static int exo_icon_fullscreen_enter;

  public static int exo_icon_fullscreen_exit;

  public static int exo_icon_next;

  public static int exo_icon_pause;

  public static int exo_icon_play;

  public static int exo_icon_previous;

  public static int exo_icon_repeat_all;

  public static int exo_icon_repeat_off;

  public static int exo_icon_repeat_one;

  public static int exo_icon_rewind;

  public static int exo_icon_shuffle_off;

  public static int exo_icon_shuffle_on;

  public static int exo_icon_stop;

  public static int exo_icon_vr;

  /**
   * The exo_notification_ names repeat action words already seen in exo_controls_ and exo_icon_.
   * Each one is still its own field with its own value, and none is an alias of another.
   */
  public static int exo_notification_fastforward;

  public static int exo_notification_next;

  public static int exo_notification_pause;

  public static int exo_notification_play;

  public static int exo_notification_previous;

  public static int exo_notification_rewind;

  public static int exo_notification_small_icon;

  public static int exo_notification_stop;

  /**
   * exo_rounded_rectangle falls between the notification group and the styled_controls group
   * because 'r' sorts between 'n' and 's'.
   */
  public static int exo_rounded_rectangle;

  public static int exo_styled_controls_audiotrack;

  public static int exo_styled_controls_check;

  public static int exo_styled_controls_fastforward;

  public static int exo_styled_controls_fullscreen_enter;

  public static int exo_styled_controls_fullscreen_exit;

  public static int exo_styled_controls_next;

  /**
   * The overflow_hide and overflow_show pair sorts hide before show, so hide gets the smaller
   * number.
   */
  public static int exo_styled_controls_overflow_hide;

  public static int exo_styled_controls_overflow_show;

  public static int exo_styled_controls_pause;

  public static int exo_styled_controls_play;

  public static int exo_styled_controls_previous;

  public static int exo_styled_controls_repeat_all;

  public static int exo_styled_controls_repeat_off;

  public static int exo_styled_controls_repeat_one;

  public static int exo_styled_controls_rewind;

  public static int exo_styled_controls_settings;

  public static int exo_styled_controls_shuffle_off;

  public static int exo_styled_controls_shuffle_on;

  public static int exo_styled_controls_speed;

  public static int exo_styled_controls_subtitle_off;

  public static int exo_styled_controls_subtitle_on;

  public static int exo_styled_controls_vr;

  /**
   * focus_border_main ends the run that started at exo_controls_fastforward. Its value is one past
   * exo_styled_controls_vr.
   */
  public static int focus_border_main;

  public static int fullscreen_button_bg_blue;

  public static int fullscreen_button_bg_gray;

  public static int fullscreen_button_bg_red;

  public static int fullscreen_button_bg_theme;

  /**
   * The names function_video_indicator_0 and _1 differ only in their final digit, and they take
   * adjacent values in the same order.
   */
  public static int function_video_indicator_0;

  public static int function_video_indicator_1;

  /**
   * The ic_call_ names come in pairs, a plain name and a _low variant. Each _low field takes the
   * number just after its plain partner.
   */
  public static int ic_call_answer;

  public static int ic_call_answer_low;

  public static int ic_call_answer_video;

  public static int ic_call_answer_video_low;

  public static int ic_call_decline;

  public static int ic_call_decline_low;

  public static int ic_casting_hint;

  public static int ic_clock_black_24dp;

  public static int ic_close_normal;

  public static int ic_keyboard_black_24dp;

  /**
   * The ic_mtrl_ names continue the ic_ group but start four above ic_keyboard_black_24dp, then
   * run consecutively through ic_return.
   */
  public static int ic_mtrl_checked_circle;

  public static int ic_mtrl_chip_checked_black;

  public static int ic_mtrl_chip_checked_circle;

  public static int ic_mtrl_chip_close_circle;

  public static int ic_notice_close;

  public static int ic_return;

  /**
   * The icon_ group is the largest prefix in the class. Its values rise in jumps of widely varying
   * size, so position alone does not give a value.
   */
  public static int icon_accept_normal;

  public static int icon_accept_press;

  public static int icon_back_normal;

  public static int icon_cast;

  public static int icon_close_normal;

  public static int icon_close_with_circle_bg_normal;

  public static int icon_close_with_circle_bg_press;

  public static int icon_close_with_circle_bg_sel;

  public static int icon_connect_tips_error;

  public static int icon_connect_tips_success;

  public static int icon_device_chrome;

  /**
   * icon_dialog_close follows icon_device_chrome in the declarations, but its value is 43 higher.
   */
  public static int icon_dialog_close;

  public static int icon_disconnect_anim;

  public static int icon_file_upload_failed;

  public static int icon_file_upload_success;

  public static int icon_full_screen;

  public static int icon_full_screen_normal;

  public static int icon_hide_widget;

  public static int icon_hide_widget_sel;

  public static int icon_keyboard;

  public static int icon_keyboard_normal;

  public static int icon_keyboard_press;

  public static int icon_keyboard_unable;

  public static int icon_logo_small;

  /**
   * The _cb suffix on icon_mute_cb and icon_win_mode_cb only affects sorting. The icon_win_mode_cb
   * field sorts between icon_win_mode_back_sel and icon_win_mode_sel.
   */
  public static int icon_mute_cb;

  public static int icon_pause;

  public static int icon_pause_normal;

  public static int icon_pause_press;

  public static int icon_pc_mirror_pause;

  public static int icon_play;

  public static int icon_play_normal;

  public static int icon_play_press;

  public static int icon_qr_code;

  public static int icon_radio_unchecked;

  public static int icon_rectangle_radio_checked;

  public static int icon_rectangle_radio_unchecked;

  public static int icon_reject_normal;

  public static int icon_reject_press;

  public static int icon_screen_thumb_indicator;

  public static int icon_screen_thumbnail_indicator_normal;

  public static int icon_screen_thumbnail_indicator_press;

  public static int icon_show_widget;

  public static int icon_show_widget_sel;

  public static int icon_split_screen;

  public static int icon_split_screen_normal;

  /**
   * The icon_switch_off, icon_switch_on and icon_switch_thumb names take three consecutive values.
   * Here "off" sorts before "on" because 'f' comes before 'n'.
   */
  public static int icon_switch_off;

  public static int icon_switch_on;

  public static int icon_switch_thumb;

  public static int icon_tips_error;

  public static int icon_tips_success;

  public static int icon_volume;

  public static int icon_volume_mute;

  public static int icon_volume_mute_normal;

  public static int icon_volume_normal;

  public static int icon_win_mode;

  public static int icon_win_mode_back;

  public static int icon_win_mode_back_sel;

  public static int icon_win_mode_cb;

  public static int icon_win_mode_sel;

  /**
   * iv_thumbnail_default is the only iv_ name, and it closes the icon_ block one value after
   * icon_win_mode_sel.
   */
  public static int iv_thumbnail_default;

  /**
   * The material_ names run consecutively from material_cursor_drawable to
   * material_ic_menu_arrow_up_black_24dp. The mtrl_ names continue straight after them.
   */
  public static int material_cursor_drawable;

  public static int material_ic_calendar_black_24dp;

  public static int material_ic_clear_black_24dp;

  public static int material_ic_edit_black_24dp;

  public static int material_ic_keyboard_arrow_left_black_24dp;

  public static int material_ic_keyboard_arrow_next_black_24dp;

  public static int material_ic_keyboard_arrow_previous_black_24dp;

  public static int material_ic_keyboard_arrow_right_black_24dp;

  public static int material_ic_menu_arrow_down_black_24dp;

  public static int material_ic_menu_arrow_up_black_24dp;

  public static int mtrl_dialog_background;

  public static int mtrl_dropdown_arrow;

  public static int mtrl_ic_arrow_drop_down;

  public static int mtrl_ic_arrow_drop_up;

  public static int mtrl_ic_cancel;

  public static int mtrl_ic_error;

  /**
   * mtrl_popupmenu_background and mtrl_tabs_default_indicator each skip one number relative to the
   * field declared just before them.
   */
  public static int mtrl_popupmenu_background;

  public static int mtrl_tabs_default_indicator;

  /**
   * navigation_empty_icon and the notification_ names that follow take consecutive values up to
   * notify_panel_notification_icon_bg.
   */
  public static int navigation_empty_icon;

  public static int notification_action_background;

  public static int notification_bg;

  public static int notification_bg_low;

  public static int notification_bg_low_normal;

  public static int notification_bg_low_pressed;

  public static int notification_bg_normal;

  public static int notification_bg_normal_pressed;

  public static int notification_icon_background;

  public static int notification_oversize_large_icon_bg;

  public static int notification_template_icon_bg;

  public static int notification_template_icon_low_bg;

  public static int notification_tile_bg;

  public static int notify_panel_notification_icon_bg;

  /**
   * pin_code_bg and pin_code_small_bg are adjacent. pin_view_background then skips one number, and
   * pv_invisible_image skips several.
   */
  public static int pin_code_bg;

  public static int pin_code_small_bg;

  public static int pin_view_background;

  public static int pv_invisible_image;

  /**
   * The res_ names form one contiguous run of values from res_bg_common_button_dark up to
   * res_mark_pen_black.
   */
  public static int res_bg_common_button_dark;

  public static int res_bg_common_button_grey;

  public static int res_bg_common_button_red;

  public static int res_bg_common_button_theme;

  public static int res_bg_common_button_theme_line;

  public static int res_bg_common_button_theme_line_gray;

  public static int res_bg_common_button_theme_line_red;

  public static int res_bg_fullscreen_button_theme_line;

  public static int res_bg_function_button;

  public static int res_bg_main_white;

  public static int res_bg_mirror_paused;

  public static int res_bg_pin_setting_left;

  public static int res_bg_pin_setting_right;

  public static int res_bg_pin_setting_top;

  public static int res_bg_progress;

  public static int res_bg_progress_primary;

  public static int res_btn_white_bottom;

  public static int res_btn_white_bottom_left;

  public static int res_btn_white_bottom_right;

  public static int res_common_bg_white_selector;

  public static int res_icon_circle_loading;

  public static int res_icon_flower_loading;

  public static int res_icon_hint;

  public static int res_line_vertical;

  /**
   * The res_mark_pen_ colors are spaced two apart instead of one. Consecutive colors therefore
   * never hold adjacent numbers.
   */
  public static int res_mark_pen_black;

  public static int res_mark_pen_blue;

  public static int res_mark_pen_cyan;

  public static int res_mark_pen_green;

  public static int res_mark_pen_orange;

  public static int res_mark_pen_purple;

  public static int res_mark_pen_red;

  public static int res_mark_pen_yellow;

  /**
   * The res_purple_frame_ names sort by position word (left, middle, right) and take three
   * consecutive values after a jump of two from res_mark_pen_yellow.
   */
  public static int res_purple_frame_left;

  public static int res_purple_frame_middle;

  public static int res_purple_frame_right;

  /**
   * The settings_item_bg, settings_item_bg_focus and settings_item_bg_sel names take consecutive
   * values, with the shortest name first.
   */
  public static int settings_item_bg;

  public static int settings_item_bg_focus;

  public static int settings_item_bg_sel;

  /**
   * switch_thumb and the switch_track_ names sit apart from the icon_switch_ fields, which have
   * their own values. Similar names do not mean shared values.
   */
  public static int switch_thumb;

  public static int switch_track_off;

  public static int switch_track_on;

  public static int switch_track_selector;

  /**
   * test_custom_background and test_level_drawable are ordinary fields like the rest. They are
   * assigned values in the static block, which gives them no special treatment.
   */
  public static int test_custom_background;

  public static int test_level_drawable;

  public static int tool_status_bg;

  public static int tooltip_frame_dark;

  public static int tooltip_frame_light;

  /**
   * The ui_fullscreen_ pair comes last alphabetically. The last of the two holds the largest value
   * in the class.
   */
  public static int ui_fullscreen_bg_back;

  public static int ui_fullscreen_ic_loading;

  /**
   * Never called inside the class. Its only effect is that no public default constructor exists,
   * and the empty body does nothing.
   */
  private R$drawable() {
  }

  static {
    // Runs once, during class initialization. The JVM's initialization locking ensures that any
    // thread reading a field afterwards sees these assigned values. A field declared above but
    // left out of this block would read as the int default 0.
    abc_ab_share_pack_mtrl_alpha = 2131230726;
    // Starts the unbroken abc_ run. Each line up to abc_vector_test adds one to the previous
    // value, for example 2131230727 here and then 2131230728 for abc_btn_borderless_material.
    abc_action_bar_item_background_material = 2131230727;
    abc_btn_borderless_material = 2131230728;
    abc_btn_check_material = 2131230729;
    abc_btn_check_material_anim = 2131230730;
    abc_btn_check_to_on_mtrl_000 = 2131230731;
    abc_btn_check_to_on_mtrl_015 = 2131230732;
    abc_btn_colored_material = 2131230733;
    abc_btn_default_mtrl_shape = 2131230734;
    abc_btn_radio_material = 2131230735;
    abc_btn_radio_material_anim = 2131230736;
    abc_btn_radio_to_on_mtrl_000 = 2131230737;
    abc_btn_radio_to_on_mtrl_015 = 2131230738;
    abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    abc_cab_background_internal_bg = 2131230741;
    abc_cab_background_top_material = 2131230742;
    abc_cab_background_top_mtrl_alpha = 2131230743;
    abc_control_background_material = 2131230744;
    abc_dialog_material_background = 2131230745;
    abc_edit_text_material = 2131230746;
    abc_ic_ab_back_material = 2131230747;
    abc_ic_arrow_drop_right_black_24dp = 2131230748;
    abc_ic_clear_material = 2131230749;
    abc_ic_commit_search_api_mtrl_alpha = 2131230750;
    abc_ic_go_search_api_material = 2131230751;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
    abc_ic_menu_cut_mtrl_alpha = 2131230753;
    abc_ic_menu_overflow_material = 2131230754;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
    abc_ic_menu_selectall_mtrl_alpha = 2131230756;
    abc_ic_menu_share_mtrl_alpha = 2131230757;
    abc_ic_search_api_material = 2131230758;
    abc_ic_voice_search_api_material = 2131230759;
    abc_item_background_holo_dark = 2131230760;
    abc_item_background_holo_light = 2131230761;
    abc_list_divider_material = 2131230762;
    abc_list_divider_mtrl_alpha = 2131230763;
    abc_list_focused_holo = 2131230764;
    abc_list_longpressed_holo = 2131230765;
    abc_list_pressed_holo_dark = 2131230766;
    abc_list_pressed_holo_light = 2131230767;
    abc_list_selector_background_transition_holo_dark = 2131230768;
    abc_list_selector_background_transition_holo_light = 2131230769;
    abc_list_selector_disabled_holo_dark = 2131230770;
    abc_list_selector_disabled_holo_light = 2131230771;
    abc_list_selector_holo_dark = 2131230772;
    abc_list_selector_holo_light = 2131230773;
    abc_menu_hardkey_panel_mtrl_mult = 2131230774;
    abc_popup_background_mtrl_mult = 2131230775;
    abc_ratingbar_indicator_material = 2131230776;
    abc_ratingbar_material = 2131230777;
    abc_ratingbar_small_material = 2131230778;
    abc_scrubber_control_off_mtrl_alpha = 2131230779;
    abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    abc_scrubber_primary_mtrl_alpha = 2131230782;
    abc_scrubber_track_mtrl_alpha = 2131230783;
    abc_seekbar_thumb_material = 2131230784;
    abc_seekbar_tick_mark_material = 2131230785;
    abc_seekbar_track_material = 2131230786;
    abc_spinner_mtrl_am_alpha = 2131230787;
    abc_spinner_textfield_background_material = 2131230788;
    abc_star_black_48dp = 2131230789;
    abc_star_half_black_48dp = 2131230790;
    abc_switch_thumb_material = 2131230791;
    abc_switch_track_mtrl_alpha = 2131230792;
    abc_tab_indicator_material = 2131230793;
    abc_tab_indicator_mtrl_alpha = 2131230794;
    abc_text_cursor_material = 2131230795;
    abc_text_select_handle_left_mtrl = 2131230796;
    abc_text_select_handle_middle_mtrl = 2131230797;
    abc_text_select_handle_right_mtrl = 2131230798;
    abc_textfield_activated_mtrl_alpha = 2131230799;
    abc_textfield_default_mtrl_alpha = 2131230800;
    abc_textfield_search_activated_mtrl_alpha = 2131230801;
    abc_textfield_search_default_mtrl_alpha = 2131230802;
    abc_textfield_search_material = 2131230803;
    // Ends the abc_ run. The difference 2131230804 − 2131230726 = 78 matches the 79 abc_ fields,
    // which confirms the run has no gaps.
    abc_vector_test = 2131230804;
    // Jumps by two from abc_vector_test (2131230804 to 2131230806). From this point on, values
    // cannot be predicted by counting lines.
    avd_hide_password = 2131230806;
    avd_show_password = 2131230807;
    // Skips one number after avd_show_password (2131230807 to 2131230809). The red and theme
    // button sets then fill 2131230809 through 2131230816 without a break.
    bg_button_red = 2131230809;
    bg_button_red_disable = 2131230810;
    bg_button_red_press = 2131230811;
    bg_button_red_select = 2131230812;
    bg_button_theme = 2131230813;
    bg_button_theme_disable = 2131230814;
    bg_button_theme_press = 2131230815;
    bg_button_theme_select = 2131230816;
    bg_common_dialog = 2131230817;
    bg_common_floating = 2131230818;
    bg_common_focus = 2131230819;
    bg_common_screen_focus = 2131230820;
    // Jumps by three (2131230820 to 2131230823). The bg_device_list_ values that follow resume
    // stepping by one from 2131230825.
    bg_connect_tips = 2131230823;
    bg_device_list_bottom = 2131230825;
    bg_device_list_top = 2131230826;
    bg_device_list_triangle_up = 2131230827;
    bg_edittext_cursor = 2131230830;
    bg_empty = 2131230832;
    bg_hint_flash_indicator = 2131230835;
    // The largest jump in the bg_ group: 2131230835 to 2131230866, a difference of 31.
    bg_seek_bar = 2131230866;
    bg_select_file_layout_normal = 2131230867;
    bg_select_file_layout_press = 2131230868;
    bg_select_file_layout_sel = 2131230869;
    // Rises by eight from bg_select_file_layout_sel (2131230869 to 2131230877).
    // bg_video_bottom_bar then rises by six more.
    bg_toast = 2131230877;
    bg_video_bottom_bar = 2131230883;
    bg_white_circle = 2131230884;
    bg_white_circle_window = 2131230885;
    // Starts the btn_ values at 2131230892. They step by one through btn_reject at 2131230904.
    btn_accept = 2131230892;
    btn_checkbox_checked_mtrl = 2131230893;
    btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230894;
    btn_checkbox_unchecked_mtrl = 2131230895;
    btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230896;
    btn_device_list_over = 2131230897;
    btn_device_over = 2131230898;
    btn_device_over_blue = 2131230899;
    btn_radio_off_mtrl = 2131230900;
    btn_radio_off_to_on_mtrl_animation = 2131230901;
    btn_radio_on_mtrl = 2131230902;
    btn_radio_on_to_off_mtrl_animation = 2131230903;
    btn_reject = 2131230904;
    // Skips two numbers after btn_reject (2131230904 to 2131230907). The blue and red button sets
    // then fill 2131230907 through 2131230914 in order.
    buttonblue_disable = 2131230907;
    buttonblue_normal = 2131230908;
    buttonblue_press = 2131230909;
    buttonblue_select = 2131230910;
    buttonred_disable = 2131230911;
    buttonred_normal = 2131230912;
    buttonred_press = 2131230913;
    buttonred_select = 2131230914;
    circle_purple = 2131230915;
    common_float_bg = 2131230916;
    common_item_bg = 2131230917;
    common_item_bg_focus = 2131230918;
    common_item_bg_selector = 2131230919;
    // Skips one number after common_item_bg_selector (2131230919 to 2131230921).
    design_fab_background = 2131230921;
    design_ic_visibility = 2131230922;
    design_ic_visibility_off = 2131230923;
    design_password_eye = 2131230924;
    design_snackbar_background = 2131230925;
    // Starts the exo_ run at 2131230929, four above design_snackbar_background at 2131230925.
    exo_controls_fastforward = 2131230929;
    exo_controls_fullscreen_enter = 2131230930;
    exo_controls_fullscreen_exit = 2131230931;
    exo_controls_next = 2131230932;
    exo_controls_pause = 2131230933;
    exo_controls_play = 2131230934;
    exo_controls_previous = 2131230935;
    exo_controls_repeat_all = 2131230936;
    exo_controls_repeat_off = 2131230937;
    exo_controls_repeat_one = 2131230938;
    exo_controls_rewind = 2131230939;
    exo_controls_shuffle_off = 2131230940;
    exo_controls_shuffle_on = 2131230941;
    exo_controls_vr = 2131230942;
    exo_edit_mode_logo = 2131230943;
    exo_ic_audiotrack = 2131230944;
    exo_ic_check = 2131230945;
    exo_ic_chevron_left = 2131230946;
    exo_ic_chevron_right = 2131230947;
    exo_ic_default_album_image = 2131230948;
    exo_ic_forward = 2131230949;
    exo_ic_fullscreen_enter = 2131230950;
    exo_ic_fullscreen_exit = 2131230951;
    exo_ic_pause_circle_filled = 2131230952;
    exo_ic_play_circle_filled = 2131230953;
    exo_ic_rewind = 2131230954;
    exo_ic_settings = 2131230955;
    exo_ic_skip_next = 2131230956;
    exo_ic_skip_previous = 2131230957;
    exo_ic_speed = 2131230958;
    exo_ic_subtitle_off = 2131230959;
    exo_ic_subtitle_on = 2131230960;
    exo_icon_circular_play = 2131230961;
    exo_icon_fastforward = 2131230962;
    exo_icon_fullscreen_enter = 2131230963;
    exo_icon_fullscreen_exit = 2131230964;
    exo_icon_next = 2131230965;
    exo_icon_pause = 2131230966;
    exo_icon_play = 2131230967;
    exo_icon_previous = 2131230968;
    exo_icon_repeat_all = 2131230969;
    exo_icon_repeat_off = 2131230970;
    exo_icon_repeat_one = 2131230971;
    exo_icon_rewind = 2131230972;
    exo_icon_shuffle_off = 2131230973;
    exo_icon_shuffle_on = 2131230974;
    exo_icon_stop = 2131230975;
    exo_icon_vr = 2131230976;
    exo_notification_fastforward = 2131230977;
    exo_notification_next = 2131230978;
    exo_notification_pause = 2131230979;
    exo_notification_play = 2131230980;
    exo_notification_previous = 2131230981;
    exo_notification_rewind = 2131230982;
    exo_notification_small_icon = 2131230983;
    exo_notification_stop = 2131230984;
    exo_rounded_rectangle = 2131230985;
    exo_styled_controls_audiotrack = 2131230986;
    exo_styled_controls_check = 2131230987;
    exo_styled_controls_fastforward = 2131230988;
    exo_styled_controls_fullscreen_enter = 2131230989;
    exo_styled_controls_fullscreen_exit = 2131230990;
    exo_styled_controls_next = 2131230991;
    exo_styled_controls_overflow_hide = 2131230992;
    exo_styled_controls_overflow_show = 2131230993;
    exo_styled_controls_pause = 2131230994;
    exo_styled_controls_play = 2131230995;
    exo_styled_controls_previous = 2131230996;
    exo_styled_controls_repeat_all = 2131230997;
    exo_styled_controls_repeat_off = 2131230998;
    exo_styled_controls_repeat_one = 2131230999;
    exo_styled_controls_rewind = 2131231000;
    exo_styled_controls_settings = 2131231001;
    exo_styled_controls_shuffle_off = 2131231002;
    exo_styled_controls_shuffle_on = 2131231003;
    exo_styled_controls_speed = 2131231004;
    exo_styled_controls_subtitle_off = 2131231005;
    exo_styled_controls_subtitle_on = 2131231006;
    // Ends the exo_ run at 2131231007. Since 2131231007 − 2131230929 = 78, the 79 exo_ fields
    // cover every number in that range.
    exo_styled_controls_vr = 2131231007;
    focus_border_main = 2131231008;
    fullscreen_button_bg_blue = 2131231009;
    fullscreen_button_bg_gray = 2131231010;
    fullscreen_button_bg_red = 2131231011;
    fullscreen_button_bg_theme = 2131231012;
    function_video_indicator_0 = 2131231013;
    function_video_indicator_1 = 2131231014;
    // Jumps by eleven from function_video_indicator_1 (2131231014 to 2131231025).
    ic_call_answer = 2131231025;
    ic_call_answer_low = 2131231026;
    ic_call_answer_video = 2131231027;
    ic_call_answer_video_low = 2131231028;
    ic_call_decline = 2131231029;
    ic_call_decline_low = 2131231030;
    ic_casting_hint = 2131231031;
    ic_clock_black_24dp = 2131231032;
    ic_close_normal = 2131231033;
    // Jumps by seven from ic_close_normal (2131231033 to 2131231040). The ic_mtrl_ values then
    // start four higher still, at 2131231044.
    ic_keyboard_black_24dp = 2131231040;
    ic_mtrl_checked_circle = 2131231044;
    ic_mtrl_chip_checked_black = 2131231045;
    ic_mtrl_chip_checked_circle = 2131231046;
    ic_mtrl_chip_close_circle = 2131231047;
    ic_notice_close = 2131231048;
    ic_return = 2131231049;
    // Starts the icon_ values at 2131231060, eleven above ic_return.
    icon_accept_normal = 2131231060;
    icon_accept_press = 2131231061;
    icon_back_normal = 2131231072;
    icon_cast = 2131231077;
    icon_close_normal = 2131231078;
    icon_close_with_circle_bg_normal = 2131231079;
    icon_close_with_circle_bg_press = 2131231080;
    icon_close_with_circle_bg_sel = 2131231081;
    icon_connect_tips_error = 2131231083;
    icon_connect_tips_success = 2131231084;
    icon_device_chrome = 2131231087;
    // The jump from icon_device_chrome is 2131231130 − 2131231087 = 43.
    icon_dialog_close = 2131231130;
    icon_disconnect_anim = 2131231131;
    icon_file_upload_failed = 2131231143;
    icon_file_upload_success = 2131231144;
    icon_full_screen = 2131231148;
    icon_full_screen_normal = 2131231149;
    icon_hide_widget = 2131231156;
    icon_hide_widget_sel = 2131231157;
    icon_keyboard = 2131231158;
    icon_keyboard_normal = 2131231159;
    icon_keyboard_press = 2131231160;
    icon_keyboard_unable = 2131231161;
    icon_logo_small = 2131231163;
    // Jumps by 21 from icon_logo_small (2131231163 to 2131231184). The pause entries then take the
    // next four values.
    icon_mute_cb = 2131231184;
    icon_pause = 2131231185;
    icon_pause_normal = 2131231186;
    icon_pause_press = 2131231187;
    icon_pc_mirror_pause = 2131231188;
    icon_play = 2131231199;
    icon_play_normal = 2131231200;
    icon_play_press = 2131231201;
    // Jumps by 22 from icon_play_press (2131231201 to 2131231223).
    icon_qr_code = 2131231223;
    icon_radio_unchecked = 2131231224;
    icon_rectangle_radio_checked = 2131231225;
    icon_rectangle_radio_unchecked = 2131231226;
    icon_reject_normal = 2131231231;
    icon_reject_press = 2131231232;
    icon_screen_thumb_indicator = 2131231246;
    icon_screen_thumbnail_indicator_normal = 2131231247;
    icon_screen_thumbnail_indicator_press = 2131231248;
    icon_show_widget = 2131231251;
    icon_show_widget_sel = 2131231252;
    icon_split_screen = 2131231253;
    icon_split_screen_normal = 2131231254;
    icon_switch_off = 2131231255;
    icon_switch_on = 2131231256;
    icon_switch_thumb = 2131231257;
    icon_tips_error = 2131231261;
    icon_tips_success = 2131231262;
    icon_volume = 2131231270;
    icon_volume_mute = 2131231271;
    icon_volume_mute_normal = 2131231272;
    icon_volume_normal = 2131231273;
    icon_win_mode = 2131231282;
    icon_win_mode_back = 2131231283;
    icon_win_mode_back_sel = 2131231284;
    icon_win_mode_cb = 2131231285;
    icon_win_mode_sel = 2131231286;
    iv_thumbnail_default = 2131231287;
    // Jumps by 36 from iv_thumbnail_default (2131231287 to 2131231323).
    material_cursor_drawable = 2131231323;
    material_ic_calendar_black_24dp = 2131231324;
    material_ic_clear_black_24dp = 2131231325;
    material_ic_edit_black_24dp = 2131231326;
    material_ic_keyboard_arrow_left_black_24dp = 2131231327;
    material_ic_keyboard_arrow_next_black_24dp = 2131231328;
    material_ic_keyboard_arrow_previous_black_24dp = 2131231329;
    material_ic_keyboard_arrow_right_black_24dp = 2131231330;
    material_ic_menu_arrow_down_black_24dp = 2131231331;
    material_ic_menu_arrow_up_black_24dp = 2131231332;
    mtrl_dialog_background = 2131231333;
    mtrl_dropdown_arrow = 2131231334;
    mtrl_ic_arrow_drop_down = 2131231335;
    mtrl_ic_arrow_drop_up = 2131231336;
    mtrl_ic_cancel = 2131231337;
    mtrl_ic_error = 2131231338;
    // Skips one number after mtrl_ic_error (2131231338 to 2131231340). mtrl_tabs_default_indicator
    // then skips one more, reaching 2131231342.
    mtrl_popupmenu_background = 2131231340;
    mtrl_tabs_default_indicator = 2131231342;
    navigation_empty_icon = 2131231343;
    notification_action_background = 2131231344;
    notification_bg = 2131231345;
    notification_bg_low = 2131231346;
    notification_bg_low_normal = 2131231347;
    notification_bg_low_pressed = 2131231348;
    notification_bg_normal = 2131231349;
    notification_bg_normal_pressed = 2131231350;
    notification_icon_background = 2131231351;
    notification_oversize_large_icon_bg = 2131231352;
    notification_template_icon_bg = 2131231353;
    notification_template_icon_low_bg = 2131231354;
    notification_tile_bg = 2131231355;
    notify_panel_notification_icon_bg = 2131231356;
    // Jumps by four from notify_panel_notification_icon_bg (2131231356 to 2131231360).
    pin_code_bg = 2131231360;
    pin_code_small_bg = 2131231361;
    pin_view_background = 2131231363;
    pv_invisible_image = 2131231368;
    res_bg_common_button_dark = 2131231370;
    res_bg_common_button_grey = 2131231371;
    res_bg_common_button_red = 2131231372;
    res_bg_common_button_theme = 2131231373;
    res_bg_common_button_theme_line = 2131231374;
    res_bg_common_button_theme_line_gray = 2131231375;
    res_bg_common_button_theme_line_red = 2131231376;
    res_bg_fullscreen_button_theme_line = 2131231377;
    res_bg_function_button = 2131231378;
    res_bg_main_white = 2131231379;
    res_bg_mirror_paused = 2131231380;
    res_bg_pin_setting_left = 2131231381;
    res_bg_pin_setting_right = 2131231382;
    res_bg_pin_setting_top = 2131231383;
    res_bg_progress = 2131231384;
    res_bg_progress_primary = 2131231385;
    res_btn_white_bottom = 2131231386;
    res_btn_white_bottom_left = 2131231387;
    res_btn_white_bottom_right = 2131231388;
    res_common_bg_white_selector = 2131231389;
    res_icon_circle_loading = 2131231390;
    res_icon_flower_loading = 2131231391;
    res_icon_hint = 2131231392;
    res_line_vertical = 2131231393;
    // From here, each res_mark_pen_ value is two above the one before: black 2131231394, blue
    // 2131231396, and so on up to yellow at 2131231408.
    res_mark_pen_black = 2131231394;
    res_mark_pen_blue = 2131231396;
    res_mark_pen_cyan = 2131231398;
    res_mark_pen_green = 2131231400;
    res_mark_pen_orange = 2131231402;
    res_mark_pen_purple = 2131231404;
    res_mark_pen_red = 2131231406;
    res_mark_pen_yellow = 2131231408;
    // Steps two above res_mark_pen_yellow and then returns to steps of one for the purple frames
    // and the settings entries.
    res_purple_frame_left = 2131231410;
    res_purple_frame_middle = 2131231411;
    res_purple_frame_right = 2131231412;
    settings_item_bg = 2131231414;
    settings_item_bg_focus = 2131231415;
    settings_item_bg_sel = 2131231416;
    switch_thumb = 2131231417;
    // Skips one number after switch_thumb (2131231417 to 2131231419). switch_track_on and
    // switch_track_selector then follow on consecutive values.
    switch_track_off = 2131231419;
    switch_track_on = 2131231420;
    switch_track_selector = 2131231421;
    test_custom_background = 2131231422;
    test_level_drawable = 2131231423;
    tool_status_bg = 2131231424;
    tooltip_frame_dark = 2131231425;
    tooltip_frame_light = 2131231426;
    // Jumps by six from tooltip_frame_light (2131231426 to 2131231432).
    ui_fullscreen_bg_back = 2131231432;
    // The largest value assigned in the class. Because values rise strictly with the sorted names,
    // a new name sorting after this one would need a larger number to keep that order.
    ui_fullscreen_ic_loading = 2131231433;
  }
}
