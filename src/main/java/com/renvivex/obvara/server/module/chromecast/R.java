package com.renvivex.obvara.server.module.chromecast;

import androidx.annotation.IdRes;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /*
     * Maps drawable names to int identifiers using a holder of static fields. Each public static int
     * is declared without a value and is then assigned in the static initializer, which the JVM runs
     * once, before the first read of any field. Callers read a field such as R.drawable.icon_cast and
     * pass the int on to whatever expects a drawable identifier; nothing in the class looks anything
     * up or checks input. The declarations and the assignments list the same names in the same
     * alphabetical order. The assigned numbers rise strictly along that order, so no two names here
     * share a value, and equality between two fields tells their entries apart.
     */
    /**
     * Declared final, with only a private constructor. Nothing can subclass it, code outside it has no
     * constructor to call, and everything it offers is reached through its static fields.
     */
    public static final class drawable {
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
      private drawable() {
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

    /*
     * Holds one int identifier, roboto_medium_numbers, assigned in the static initializer.
     */
    public static final class font {
      public static int roboto_medium_numbers;

      private font() {
      }

      static {
        roboto_medium_numbers = 2131296256;
      }
    }

    /*
     * Gives each view or tag name used by this module a fixed int identifier that layouts,
     * findViewById lookups and tag keys can share. Every member is a public static int annotated
     * @IdRes, so Android lint can flag an arbitrary int passed where a view id is expected. Values
     * rise strictly in declaration order, and that order is the names sorted by character code:
     * uppercase names come first, and digits and underscores sort before lowercase letters. Many
     * neighbours skip numbers, so no id may be computed from another, and the class holds no other
     * state and has no methods.
     */
    /**
     * A top-level final class whose own name contains the dollar sign, so other packages import or
     * qualify it as R.id. Being final, and having the private constructor at the end, it cannot be
     * subclassed or instantiated and serves only as a holder of static fields.
     */
    public static final class id {
      /**
       * None of these fields is final, so the compiler does not treat them as constant expressions.
       * They are read at run time rather than inlined, and they cannot be case labels in a switch, so
       * code that branches on a view id, such as one from View.getId(), has to compare against the
       * fields with if/else.
       */
      @IdRes
      public static int BOTTOM_END = 2131361793;

      /**
       * BOTTOM_START is one above BOTTOM_END (2131361794 against 2131361793), but neighbours are not
       * always adjacent. The next field, NO_DEBUG, is 2131361803, nine higher, so adding or
       * subtracting from an id is not a way to reach a related name.
       */
      @IdRes
      public static int BOTTOM_START = 2131361794;

      @IdRes
      public static int NO_DEBUG = 2131361803;

      /**
       * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361805, 2131361806 and 2131361807. Test them
       * one by one with ==: a range check from SHOW_ALL to SHOW_PROGRESS matches these three only
       * because of where the names happen to sort.
       */
      @IdRes
      public static int SHOW_ALL = 2131361805;

      @IdRes
      public static int SHOW_PATH = 2131361806;

      @IdRes
      public static int SHOW_PROGRESS = 2131361807;

      @IdRes
      public static int TOP_END = 2131361810;

      /**
       * The table has 521 fields spread over the 1169 numbers from 2131361793 (BOTTOM_END) to
       * 2131362961 (zoom), so more than half of the values in that span belong to no field here. A
       * value that falls inside the span is not proof that it names one of these ids.
       */
      @IdRes
      public static int TOP_START = 2131361811;

      /**
       * accelerate (2131361817) follows TOP_START (2131361811) even though "a" is early in the
       * alphabet, because uppercase letters have lower character codes than lowercase ones. The
       * accessibility_ names then follow accelerate because, at the fourth letter, 'l' sorts before
       * 's'.
       */
      @IdRes
      public static int accelerate = 2131361817;

      @IdRes
      public static int accessibility_action_clickable_span = 2131361818;

      /**
       * The 32 accessibility_custom_action ids run in string order, not numeric order: _0 is
       * 2131361819, _1 is 2131361820 and _10 is 2131361821. Code that needs the id for index n must
       * use an explicit lookup table; adding n to the _0 value is wrong, since for n = 2 it gives
       * 2131361821, which is _10.
       */
      @IdRes
      public static int accessibility_custom_action_0 = 2131361819;

      @IdRes
      public static int accessibility_custom_action_1 = 2131361820;

      @IdRes
      public static int accessibility_custom_action_10 = 2131361821;

      @IdRes
      public static int accessibility_custom_action_11 = 2131361822;

      @IdRes
      public static int accessibility_custom_action_12 = 2131361823;

      @IdRes
      public static int accessibility_custom_action_13 = 2131361824;

      @IdRes
      public static int accessibility_custom_action_14 = 2131361825;

      @IdRes
      public static int accessibility_custom_action_15 = 2131361826;

      @IdRes
      public static int accessibility_custom_action_16 = 2131361827;

      @IdRes
      public static int accessibility_custom_action_17 = 2131361828;

      @IdRes
      public static int accessibility_custom_action_18 = 2131361829;

      @IdRes
      public static int accessibility_custom_action_19 = 2131361830;

      /**
       * _2 arrives only after _19 because names are compared character by character, and "19" sorts
       * before "2" at the first character, '1' against '2'. The same rule puts _20 through _29
       * straight after _2, and _3 only after _29, at 2131361842.
       */
      @IdRes
      public static int accessibility_custom_action_2 = 2131361831;

      @IdRes
      public static int accessibility_custom_action_20 = 2131361832;

      @IdRes
      public static int accessibility_custom_action_21 = 2131361833;

      @IdRes
      public static int accessibility_custom_action_22 = 2131361834;

      @IdRes
      public static int accessibility_custom_action_23 = 2131361835;

      @IdRes
      public static int accessibility_custom_action_24 = 2131361836;

      @IdRes
      public static int accessibility_custom_action_25 = 2131361837;

      @IdRes
      public static int accessibility_custom_action_26 = 2131361838;

      @IdRes
      public static int accessibility_custom_action_27 = 2131361839;

      @IdRes
      public static int accessibility_custom_action_28 = 2131361840;

      @IdRes
      public static int accessibility_custom_action_29 = 2131361841;

      @IdRes
      public static int accessibility_custom_action_3 = 2131361842;

      @IdRes
      public static int accessibility_custom_action_30 = 2131361843;

      @IdRes
      public static int accessibility_custom_action_31 = 2131361844;

      @IdRes
      public static int accessibility_custom_action_4 = 2131361845;

      @IdRes
      public static int accessibility_custom_action_5 = 2131361846;

      @IdRes
      public static int accessibility_custom_action_6 = 2131361847;

      @IdRes
      public static int accessibility_custom_action_7 = 2131361848;

      @IdRes
      public static int accessibility_custom_action_8 = 2131361849;

      /**
       * The custom action block is unbroken from 2131361819 to 2131361850, thirty-two consecutive
       * values for the names _0 through _31. That closeness holds only within this block; it is not a
       * rule other groups follow.
       */
      @IdRes
      public static int accessibility_custom_action_9 = 2131361850;

      /**
       * action0 (2131361851) sorts before action_bar (2131361855) because the digit '0' has a lower
       * character code than the underscore.
       */
      @IdRes
      public static int action0 = 2131361851;

      /**
       * action_bar through actions form a run of 18 consecutive values, 2131361855 to 2131361872.
       * These are plain numbers with no link to any view, and findViewById returns null when no view
       * in the searched hierarchy carries the id, so callers have to handle a null result.
       */
      @IdRes
      public static int action_bar = 2131361855;

      @IdRes
      public static int action_bar_activity_content = 2131361856;

      @IdRes
      public static int action_bar_container = 2131361857;

      @IdRes
      public static int action_bar_root = 2131361858;

      @IdRes
      public static int action_bar_spinner = 2131361859;

      @IdRes
      public static int action_bar_subtitle = 2131361860;

      @IdRes
      public static int action_bar_title = 2131361861;

      @IdRes
      public static int action_container = 2131361862;

      @IdRes
      public static int action_context_bar = 2131361863;

      @IdRes
      public static int action_divider = 2131361864;

      @IdRes
      public static int action_image = 2131361865;

      @IdRes
      public static int action_menu_divider = 2131361866;

      @IdRes
      public static int action_menu_presenter = 2131361867;

      @IdRes
      public static int action_mode_bar = 2131361868;

      @IdRes
      public static int action_mode_bar_stub = 2131361869;

      @IdRes
      public static int action_mode_close_button = 2131361870;

      @IdRes
      public static int action_text = 2131361871;

      /**
       * actions (2131361872) comes after every action_ name, including action_text (2131361871),
       * because '_' sorts below 's'.
       */
      @IdRes
      public static int actions = 2131361872;

      @IdRes
      public static int activity_chooser_view_content = 2131361873;

      /**
       * Short generic names such as add, always, auto and center share one flat namespace with every
       * other field here, and each name appears only once. Every reference to center therefore
       * resolves to 2131361936, whichever layout or class makes it.
       */
      @IdRes
      public static int add = 2131361875;

      @IdRes
      public static int alertTitle = 2131361886;

      @IdRes
      public static int aligned = 2131361887;

      @IdRes
      public static int always = 2131361892;

      @IdRes
      public static int animateToEnd = 2131361896;

      @IdRes
      public static int animateToStart = 2131361897;

      @IdRes
      public static int asConfigured = 2131361901;

      @IdRes
      public static int async = 2131361902;

      @IdRes
      public static int auto = 2131361903;

      @IdRes
      public static int autoComplete = 2131361904;

      @IdRes
      public static int autoCompleteToEnd = 2131361905;

      @IdRes
      public static int autoCompleteToStart = 2131361906;

      @IdRes
      public static int automatic = 2131361908;

      @IdRes
      public static int barrier = 2131361909;

      @IdRes
      public static int baseline = 2131361910;

      @IdRes
      public static int beginning = 2131361912;

      @IdRes
      public static int blocking = 2131361914;

      /**
       * bottom (2131361915) and BOTTOM_END or BOTTOM_START are unrelated numbers. Java field names are
       * case-sensitive, so getting the case wrong either picks a different id or fails to compile.
       */
      @IdRes
      public static int bottom = 2131361915;

      @IdRes
      public static int bounce = 2131361918;

      @IdRes
      public static int buttonPanel = 2131361925;

      @IdRes
      public static int cancel_action = 2131361931;

      @IdRes
      public static int cancel_button = 2131361932;

      /**
       * cast_view stores no reference to a view, so reading it costs nothing and keeps no view alive.
       * The view itself still has to be found in a hierarchy each time code needs it.
       */
      @IdRes
      public static int cast_view = 2131361934;

      @IdRes
      public static int center = 2131361936;

      @IdRes
      public static int chain = 2131361941;

      @IdRes
      public static int checkbox = 2131361944;

      @IdRes
      public static int checked = 2131361945;

      @IdRes
      public static int chip = 2131361946;

      /**
       * chip1, chip2 and chip3 are consecutive (2131361947 to 2131361949) and sit between chip
       * (2131361946) and chip_group (2131361950), because digits sort before the underscore.
       */
      @IdRes
      public static int chip1 = 2131361947;

      @IdRes
      public static int chip2 = 2131361948;

      @IdRes
      public static int chip3 = 2131361949;

      @IdRes
      public static int chip_group = 2131361950;

      @IdRes
      public static int chronometer = 2131361952;

      @IdRes
      public static int circle_center = 2131361953;

      @IdRes
      public static int clear_text = 2131361955;

      @IdRes
      public static int clockwise = 2131361958;

      @IdRes
      public static int close_imageView = 2131361959;

      @IdRes
      public static int collapseActionView = 2131361963;

      @IdRes
      public static int confirm_button = 2131361965;

      @IdRes
      public static int container = 2131361968;

      @IdRes
      public static int content = 2131361969;

      @IdRes
      public static int contentPanel = 2131361970;

      @IdRes
      public static int contiguous = 2131361975;

      @IdRes
      public static int controller_layout = 2131361977;

      @IdRes
      public static int coordinator = 2131361978;

      @IdRes
      public static int cos = 2131361979;

      @IdRes
      public static int counterclockwise = 2131361980;

      @IdRes
      public static int current_time_textView = 2131361982;

      @IdRes
      public static int custom = 2131361983;

      @IdRes
      public static int customPanel = 2131361984;

      @IdRes
      public static int cut = 2131361986;

      @IdRes
      public static int date_picker_actions = 2131361988;

      @IdRes
      public static int decelerate = 2131361990;

      @IdRes
      public static int decelerateAndComplete = 2131361991;

      @IdRes
      public static int decor_content_parent = 2131361992;

      @IdRes
      public static int default_activity_button = 2131361993;

      @IdRes
      public static int deltaRelative = 2131361994;

      @IdRes
      public static int design_bottom_sheet = 2131361996;

      @IdRes
      public static int design_menu_item_action_area = 2131361997;

      @IdRes
      public static int design_menu_item_action_area_stub = 2131361998;

      @IdRes
      public static int design_menu_item_text = 2131361999;

      @IdRes
      public static int design_navigation_view = 2131362000;

      @IdRes
      public static int device_icon_iv = 2131362010;

      @IdRes
      public static int device_item_root_ly = 2131362013;

      @IdRes
      public static int device_name = 2131362017;

      @IdRes
      public static int device_name_tv = 2131362019;

      @IdRes
      public static int device_status_iv = 2131362024;

      @IdRes
      public static int dialog_button = 2131362030;

      @IdRes
      public static int disableHome = 2131362033;

      @IdRes
      public static int disjoint = 2131362037;

      @IdRes
      public static int dragDown = 2131362044;

      @IdRes
      public static int dragEnd = 2131362045;

      @IdRes
      public static int dragLeft = 2131362046;

      @IdRes
      public static int dragRight = 2131362047;

      @IdRes
      public static int dragStart = 2131362048;

      @IdRes
      public static int dragUp = 2131362049;

      @IdRes
      public static int dropdown_menu = 2131362051;

      @IdRes
      public static int easeIn = 2131362054;

      @IdRes
      public static int easeInOut = 2131362055;

      @IdRes
      public static int easeOut = 2131362056;

      @IdRes
      public static int edit_query = 2131362058;

      @IdRes
      public static int edit_text_id = 2131362059;

      @IdRes
      public static int elastic = 2131362062;

      @IdRes
      public static int end = 2131362063;

      @IdRes
      public static int endToStart = 2131362064;

      @IdRes
      public static int end_padder = 2131362065;

      /**
       * The exo_ ids from exo_ad_overlay to exo_vr form one unbroken run of 49 values, 2131362073 to
       * 2131362121. That closeness comes only from the sort, so code should not test for membership in
       * this group by a numeric range.
       */
      @IdRes
      public static int exo_ad_overlay = 2131362073;

      @IdRes
      public static int exo_artwork = 2131362074;

      @IdRes
      public static int exo_audio_track = 2131362075;

      @IdRes
      public static int exo_basic_controls = 2131362076;

      @IdRes
      public static int exo_bottom_bar = 2131362077;

      @IdRes
      public static int exo_buffering = 2131362078;

      @IdRes
      public static int exo_center_controls = 2131362079;

      @IdRes
      public static int exo_check = 2131362080;

      @IdRes
      public static int exo_content_frame = 2131362081;

      @IdRes
      public static int exo_controller = 2131362082;

      @IdRes
      public static int exo_controller_placeholder = 2131362083;

      @IdRes
      public static int exo_controls_background = 2131362084;

      @IdRes
      public static int exo_duration = 2131362085;

      @IdRes
      public static int exo_error_message = 2131362086;

      @IdRes
      public static int exo_extra_controls = 2131362087;

      @IdRes
      public static int exo_extra_controls_scroll_view = 2131362088;

      @IdRes
      public static int exo_ffwd = 2131362089;

      @IdRes
      public static int exo_ffwd_with_amount = 2131362090;

      @IdRes
      public static int exo_fullscreen = 2131362091;

      @IdRes
      public static int exo_icon = 2131362092;

      @IdRes
      public static int exo_main_text = 2131362093;

      @IdRes
      public static int exo_minimal_controls = 2131362094;

      @IdRes
      public static int exo_minimal_fullscreen = 2131362095;

      @IdRes
      public static int exo_next = 2131362096;

      @IdRes
      public static int exo_overflow_hide = 2131362097;

      @IdRes
      public static int exo_overflow_show = 2131362098;

      @IdRes
      public static int exo_overlay = 2131362099;

      /**
       * exo_pause, exo_play and exo_play_pause are three separate ids (2131362100, 2131362101 and
       * 2131362102). A click handler that compares a view's id has to list each one it means to
       * handle; matching exo_play does not match exo_play_pause.
       */
      @IdRes
      public static int exo_pause = 2131362100;

      @IdRes
      public static int exo_play = 2131362101;

      @IdRes
      public static int exo_play_pause = 2131362102;

      @IdRes
      public static int exo_playback_speed = 2131362103;

      @IdRes
      public static int exo_position = 2131362104;

      @IdRes
      public static int exo_prev = 2131362105;

      @IdRes
      public static int exo_progress = 2131362106;

      @IdRes
      public static int exo_progress_placeholder = 2131362107;

      @IdRes
      public static int exo_repeat_toggle = 2131362108;

      @IdRes
      public static int exo_rew = 2131362109;

      @IdRes
      public static int exo_rew_with_amount = 2131362110;

      @IdRes
      public static int exo_settings = 2131362111;

      @IdRes
      public static int exo_settings_listview = 2131362112;

      @IdRes
      public static int exo_shuffle = 2131362113;

      @IdRes
      public static int exo_shutter = 2131362114;

      @IdRes
      public static int exo_sub_text = 2131362115;

      @IdRes
      public static int exo_subtitle = 2131362116;

      @IdRes
      public static int exo_subtitles = 2131362117;

      @IdRes
      public static int exo_text = 2131362118;

      @IdRes
      public static int exo_time = 2131362119;

      @IdRes
      public static int exo_track_selection_view = 2131362120;

      @IdRes
      public static int exo_vr = 2131362121;

      @IdRes
      public static int expand_activities_button = 2131362122;

      @IdRes
      public static int expanded_menu = 2131362123;

      @IdRes
      public static int fade = 2131362124;

      @IdRes
      public static int file_name = 2131362126;

      @IdRes
      public static int fill = 2131362127;

      @IdRes
      public static int filled = 2131362130;

      @IdRes
      public static int fit = 2131362133;

      @IdRes
      public static int fixed = 2131362139;

      @IdRes
      public static int fixed_height = 2131362140;

      @IdRes
      public static int fixed_width = 2131362141;

      @IdRes
      public static int flip = 2131362142;

      @IdRes
      public static int floating = 2131362143;

      @IdRes
      public static int floating_window_container = 2131362144;

      @IdRes
      public static int foot_bar = 2131362145;

      @IdRes
      public static int forever = 2131362146;

      @IdRes
      public static int fragment_container_view_tag = 2131362147;

      @IdRes
      public static int full_screen_imageView = 2131362149;

      @IdRes
      public static int ghost_view = 2131362151;

      @IdRes
      public static int ghost_view_holder = 2131362152;

      @IdRes
      public static int glide_custom_view_target_tag = 2131362153;

      @IdRes
      public static int gone = 2131362154;

      @IdRes
      public static int group_divider = 2131362157;

      @IdRes
      public static int guideline = 2131362168;

      @IdRes
      public static int hardware = 2131362169;

      @IdRes
      public static int header_title = 2131362171;

      @IdRes
      public static int hide_ime_id = 2131362173;

      @IdRes
      public static int home = 2131362175;

      @IdRes
      public static int homeAsUp = 2131362176;

      @IdRes
      public static int honorRequest = 2131362186;

      @IdRes
      public static int icon = 2131362188;

      @IdRes
      public static int icon_group = 2131362192;

      /**
       * id_cast_icon (2131362223) and id_casting_ic (2131362224) are different ids despite their
       * similar names. Swapping them compiles cleanly and only shows as the wrong view at run time.
       */
      @IdRes
      public static int id_cast_icon = 2131362223;

      @IdRes
      public static int id_casting_ic = 2131362224;

      /**
       * Each *_title id here is followed by its *_value partner one higher, for example
       * id_codec_name_title 2131362231 and id_codec_name_value 2131362232, and likewise for the
       * decoder_delay, decoder_fps, receive_bitrate, receive_fps and resolution pairs. They are
       * adjacent only because the two names sort together, so refer to each by name rather than adding
       * one.
       */
      @IdRes
      public static int id_codec_name_title = 2131362231;

      @IdRes
      public static int id_codec_name_value = 2131362232;

      @IdRes
      public static int id_controller_container = 2131362237;

      @IdRes
      public static int id_decoder_delay_title = 2131362242;

      @IdRes
      public static int id_decoder_delay_value = 2131362243;

      @IdRes
      public static int id_decoder_fps_title = 2131362244;

      @IdRes
      public static int id_decoder_fps_value = 2131362245;

      @IdRes
      public static int id_device_list_select_over_tv = 2131362246;

      @IdRes
      public static int id_devices_list_rv = 2131362247;

      /**
       * The id_dialog_ ids form a run from 2131362248 to 2131362254. id_dialog_ok (2131362253) is five
       * above id_dialog_cancel, with close, content, divider and message between them, so the two
       * buttons are not a numeric pair.
       */
      @IdRes
      public static int id_dialog_cancel = 2131362248;

      @IdRes
      public static int id_dialog_close = 2131362249;

      @IdRes
      public static int id_dialog_content = 2131362250;

      @IdRes
      public static int id_dialog_divider = 2131362251;

      @IdRes
      public static int id_dialog_message = 2131362252;

      @IdRes
      public static int id_dialog_ok = 2131362253;

      @IdRes
      public static int id_dialog_title = 2131362254;

      @IdRes
      public static int id_folder_container = 2131362265;

      @IdRes
      public static int id_hint_icon = 2131362283;

      @IdRes
      public static int id_icon = 2131362285;

      @IdRes
      public static int id_last_desire_fps_send_title = 2131362298;

      @IdRes
      public static int id_last_desire_fps_send_value = 2131362299;

      @IdRes
      public static int id_layout_bottom_container = 2131362300;

      @IdRes
      public static int id_main_icon = 2131362304;

      @IdRes
      public static int id_module_controller_view = 2131362309;

      @IdRes
      public static int id_receive_bitrate_title = 2131362338;

      @IdRes
      public static int id_receive_bitrate_value = 2131362339;

      @IdRes
      public static int id_receive_fps_title = 2131362340;

      @IdRes
      public static int id_receive_fps_value = 2131362341;

      @IdRes
      public static int id_resolution_title = 2131362343;

      @IdRes
      public static int id_resolution_value = 2131362344;

      @IdRes
      public static int id_screen_thumb_indicator = 2131362353;

      @IdRes
      public static int id_show_widget = 2131362375;

      @IdRes
      public static int id_text = 2131362388;

      @IdRes
      public static int id_text_loading_dialog_mutative_text = 2131362389;

      @IdRes
      public static int id_text_loading_dialog_show_text = 2131362390;

      @IdRes
      public static int id_toast_icon = 2131362392;

      @IdRes
      public static int id_toast_message = 2131362393;

      @IdRes
      public static int id_tool_container = 2131362394;

      @IdRes
      public static int id_view_dialog_divider_btn = 2131362398;

      @IdRes
      public static int ifRoom = 2131362404;

      @IdRes
      public static int ignore = 2131362405;

      @IdRes
      public static int ignoreRequest = 2131362406;

      @IdRes
      public static int image = 2131362407;

      @IdRes
      public static int info = 2131362414;

      @IdRes
      public static int invisible = 2131362415;

      @IdRes
      public static int inward = 2131362416;

      @IdRes
      public static int italic = 2131362419;

      @IdRes
      public static int item_touch_helper_previous_elevation = 2131362421;

      @IdRes
      public static int jumpToEnd = 2131362436;

      @IdRes
      public static int jumpToStart = 2131362437;

      @IdRes
      public static int keyboard = 2131362438;

      @IdRes
      public static int labeled = 2131362439;

      @IdRes
      public static int layout = 2131362440;

      @IdRes
      public static int left = 2131362444;

      @IdRes
      public static int leftToRight = 2131362445;

      @IdRes
      public static int line = 2131362447;

      /**
       * line1 and line3 are consecutive (2131362448 and 2131362449) even though their names skip 2.
       * Digits in a name carry no numeric meaning for the id values.
       */
      @IdRes
      public static int line1 = 2131362448;

      @IdRes
      public static int line3 = 2131362449;

      @IdRes
      public static int linear = 2131362450;

      @IdRes
      public static int listMode = 2131362451;

      @IdRes
      public static int list_item = 2131362452;

      @IdRes
      public static int lottie_layer_name = 2131362464;

      @IdRes
      public static int masked = 2131362494;

      /**
       * The material_ names from material_clock_display to material_value_index occupy an unbroken run
       * of nineteen values, 2131362497 through 2131362515.
       */
      @IdRes
      public static int material_clock_display = 2131362497;

      @IdRes
      public static int material_clock_face = 2131362498;

      @IdRes
      public static int material_clock_hand = 2131362499;

      @IdRes
      public static int material_clock_period_am_button = 2131362500;

      @IdRes
      public static int material_clock_period_pm_button = 2131362501;

      @IdRes
      public static int material_clock_period_toggle = 2131362502;

      @IdRes
      public static int material_hour_text_input = 2131362503;

      @IdRes
      public static int material_hour_tv = 2131362504;

      @IdRes
      public static int material_label = 2131362505;

      @IdRes
      public static int material_minute_text_input = 2131362506;

      @IdRes
      public static int material_minute_tv = 2131362507;

      @IdRes
      public static int material_textinput_timepicker = 2131362508;

      @IdRes
      public static int material_timepicker_cancel_button = 2131362509;

      @IdRes
      public static int material_timepicker_container = 2131362510;

      @IdRes
      public static int material_timepicker_edit_text = 2131362511;

      @IdRes
      public static int material_timepicker_mode_button = 2131362512;

      @IdRes
      public static int material_timepicker_ok_button = 2131362513;

      @IdRes
      public static int material_timepicker_view = 2131362514;

      @IdRes
      public static int material_value_index = 2131362515;

      @IdRes
      public static int media_actions = 2131362518;

      @IdRes
      public static int media_controller = 2131362519;

      @IdRes
      public static int media_controller_compat_view_tag = 2131362520;

      @IdRes
      public static int media_controller_layout = 2131362521;

      @IdRes
      public static int media_volume_controller = 2131362522;

      @IdRes
      public static int media_volume_icon = 2131362523;

      @IdRes
      public static int message = 2131362524;

      @IdRes
      public static int middle = 2131362526;

      @IdRes
      public static int mini = 2131362528;

      @IdRes
      public static int month_grid = 2131362536;

      @IdRes
      public static int month_navigation_bar = 2131362537;

      @IdRes
      public static int month_navigation_fragment_toggle = 2131362538;

      @IdRes
      public static int month_navigation_next = 2131362539;

      @IdRes
      public static int month_navigation_previous = 2131362540;

      @IdRes
      public static int month_title = 2131362541;

      @IdRes
      public static int motion_base = 2131362542;

      /**
       * The mtrl_ names hold 23 consecutive values, 2131362543 to 2131362565, directly after
       * motion_base at 2131362542.
       */
      @IdRes
      public static int mtrl_anchor_parent = 2131362543;

      @IdRes
      public static int mtrl_calendar_day_selector_frame = 2131362544;

      @IdRes
      public static int mtrl_calendar_days_of_week = 2131362545;

      @IdRes
      public static int mtrl_calendar_frame = 2131362546;

      @IdRes
      public static int mtrl_calendar_main_pane = 2131362547;

      @IdRes
      public static int mtrl_calendar_months = 2131362548;

      @IdRes
      public static int mtrl_calendar_selection_frame = 2131362549;

      @IdRes
      public static int mtrl_calendar_text_input_frame = 2131362550;

      @IdRes
      public static int mtrl_calendar_year_selector_frame = 2131362551;

      @IdRes
      public static int mtrl_card_checked_layer_id = 2131362552;

      @IdRes
      public static int mtrl_child_content_container = 2131362553;

      @IdRes
      public static int mtrl_internal_children_alpha_tag = 2131362554;

      @IdRes
      public static int mtrl_motion_snapshot_view = 2131362555;

      @IdRes
      public static int mtrl_picker_fullscreen = 2131362556;

      @IdRes
      public static int mtrl_picker_header = 2131362557;

      @IdRes
      public static int mtrl_picker_header_selection_text = 2131362558;

      @IdRes
      public static int mtrl_picker_header_title_and_selection = 2131362559;

      @IdRes
      public static int mtrl_picker_header_toggle = 2131362560;

      @IdRes
      public static int mtrl_picker_text_input_date = 2131362561;

      @IdRes
      public static int mtrl_picker_text_input_range_end = 2131362562;

      @IdRes
      public static int mtrl_picker_text_input_range_start = 2131362563;

      @IdRes
      public static int mtrl_picker_title_text = 2131362564;

      @IdRes
      public static int mtrl_view_tag_bottom_padding = 2131362565;

      @IdRes
      public static int multiply = 2131362567;

      @IdRes
      public static int mute_icon = 2131362568;

      @IdRes
      public static int navigation_header_container = 2131362575;

      @IdRes
      public static int never = 2131362577;

      @IdRes
      public static int none = 2131362583;

      @IdRes
      public static int normal = 2131362584;

      @IdRes
      public static int notification_background = 2131362586;

      @IdRes
      public static int notification_main_column = 2131362587;

      @IdRes
      public static int notification_main_column_container = 2131362588;

      /**
       * off (2131362590) and on (2131362591) are adjacent but are ids, not flags. Neither is 0 or 1,
       * so neither can stand in for a boolean or an index.
       */
      @IdRes
      public static int off = 2131362590;

      @IdRes
      public static int on = 2131362591;

      @IdRes
      public static int outline = 2131362597;

      @IdRes
      public static int outward = 2131362598;

      @IdRes
      public static int packed = 2131362600;

      @IdRes
      public static int parallax = 2131362601;

      @IdRes
      public static int parent = 2131362602;

      @IdRes
      public static int parentPanel = 2131362603;

      @IdRes
      public static int parentRelative = 2131362604;

      @IdRes
      public static int parent_matrix = 2131362605;

      @IdRes
      public static int password_toggle = 2131362606;

      @IdRes
      public static int path = 2131362607;

      @IdRes
      public static int pathRelative = 2131362608;

      @IdRes
      public static int percent = 2131362610;

      @IdRes
      public static int pin = 2131362613;

      @IdRes
      public static int play_imageView = 2131362625;

      @IdRes
      public static int position = 2131362635;

      @IdRes
      public static int postLayout = 2131362636;

      @IdRes
      public static int progress_circular = 2131362647;

      @IdRes
      public static int progress_horizontal = 2131362648;

      @IdRes
      public static int radio = 2131362653;

      @IdRes
      public static int rectangle = 2131362655;

      @IdRes
      public static int rectangles = 2131362656;

      @IdRes
      public static int restart = 2131362661;

      @IdRes
      public static int reverse = 2131362662;

      @IdRes
      public static int reverseSawtooth = 2131362663;

      @IdRes
      public static int right = 2131362664;

      @IdRes
      public static int rightToLeft = 2131362665;

      @IdRes
      public static int right_icon = 2131362666;

      @IdRes
      public static int right_side = 2131362667;

      @IdRes
      public static int rounded = 2131362670;

      @IdRes
      public static int row_index_key = 2131362671;

      @IdRes
      public static int save_non_transition_alpha = 2131362673;

      @IdRes
      public static int save_overlay_view = 2131362674;

      @IdRes
      public static int sawtooth = 2131362675;

      @IdRes
      public static int scale = 2131362676;

      @IdRes
      public static int screen = 2131362679;

      /**
       * The triangle_down_iv and triangle_up_iv ids are consecutive (2131362682 and 2131362683)
       * because "down" sorts before "up". Which of the two views is showing is not recorded here.
       */
      @IdRes
      public static int screen_controller_device_bottom_v = 2131362681;

      @IdRes
      public static int screen_controller_device_list_triangle_down_iv = 2131362682;

      @IdRes
      public static int screen_controller_device_list_triangle_up_iv = 2131362683;

      @IdRes
      public static int scrollIndicatorDown = 2131362692;

      @IdRes
      public static int scrollIndicatorUp = 2131362693;

      @IdRes
      public static int scrollView = 2131362694;

      @IdRes
      public static int scrollable = 2131362695;

      @IdRes
      public static int search_badge = 2131362696;

      @IdRes
      public static int search_bar = 2131362697;

      @IdRes
      public static int search_button = 2131362698;

      @IdRes
      public static int search_close_btn = 2131362699;

      @IdRes
      public static int search_edit_frame = 2131362700;

      @IdRes
      public static int search_go_btn = 2131362701;

      @IdRes
      public static int search_mag_icon = 2131362702;

      @IdRes
      public static int search_plate = 2131362703;

      @IdRes
      public static int search_src_text = 2131362704;

      @IdRes
      public static int search_voice_btn = 2131362705;

      @IdRes
      public static int select_dialog_listview = 2131362708;

      @IdRes
      public static int selected = 2131362709;

      @IdRes
      public static int selection_type = 2131362710;

      @IdRes
      public static int shortcut = 2131362740;

      @IdRes
      public static int showCustom = 2131362741;

      @IdRes
      public static int showHome = 2131362742;

      @IdRes
      public static int showTitle = 2131362743;

      @IdRes
      public static int sin = 2131362744;

      @IdRes
      public static int slide = 2131362747;

      @IdRes
      public static int snackbar_action = 2131362748;

      @IdRes
      public static int snackbar_text = 2131362749;

      @IdRes
      public static int software = 2131362752;

      @IdRes
      public static int spacer = 2131362757;

      @IdRes
      public static int special_effects_controller_view_tag = 2131362758;

      @IdRes
      public static int spherical_gl_surface_view = 2131362759;

      @IdRes
      public static int spline = 2131362760;

      @IdRes
      public static int split_action_bar = 2131362761;

      @IdRes
      public static int spread = 2131362762;

      @IdRes
      public static int spread_inside = 2131362763;

      @IdRes
      public static int square = 2131362765;

      @IdRes
      public static int src_atop = 2131362766;

      @IdRes
      public static int src_in = 2131362767;

      @IdRes
      public static int src_over = 2131362768;

      @IdRes
      public static int standard = 2131362770;

      @IdRes
      public static int start = 2131362771;

      @IdRes
      public static int startHorizontal = 2131362772;

      @IdRes
      public static int startToEnd = 2131362773;

      @IdRes
      public static int startVertical = 2131362774;

      @IdRes
      public static int staticLayout = 2131362775;

      @IdRes
      public static int staticPostLayout = 2131362776;

      @IdRes
      public static int status_bar_latest_event_content = 2131362777;

      @IdRes
      public static int stop = 2131362780;

      @IdRes
      public static int stretch = 2131362781;

      @IdRes
      public static int submenuarrow = 2131362783;

      @IdRes
      public static int submit_area = 2131362784;

      @IdRes
      public static int surface_view = 2131362787;

      @IdRes
      public static int tabMode = 2131362791;

      /**
       * Every value in this table is distinct and all are application resource ids, which
       * View.setTag(int, Object) requires of its key; that method throws IllegalArgumentException for
       * other keys. The tag_ names are not a contiguous run: 2131362797 through 2131362800 are
       * consecutive, then the next is 2131362804.
       */
      @IdRes
      public static int tag_accessibility_actions = 2131362797;

      @IdRes
      public static int tag_accessibility_clickable_spans = 2131362798;

      @IdRes
      public static int tag_accessibility_heading = 2131362799;

      @IdRes
      public static int tag_accessibility_pane_title = 2131362800;

      @IdRes
      public static int tag_feedback_action_button_fun = 2131362804;

      @IdRes
      public static int tag_ignore_layout_change_on_focus = 2131362806;

      @IdRes
      public static int tag_on_apply_window_listener = 2131362809;

      @IdRes
      public static int tag_on_receive_content_listener = 2131362810;

      @IdRes
      public static int tag_on_receive_content_mime_types = 2131362811;

      @IdRes
      public static int tag_screen_reader_focusable = 2131362812;

      @IdRes
      public static int tag_state_description = 2131362814;

      @IdRes
      public static int tag_transition_group = 2131362815;

      @IdRes
      public static int tag_unhandled_key_event_manager = 2131362816;

      @IdRes
      public static int tag_unhandled_key_listeners = 2131362817;

      @IdRes
      public static int tag_window_insets_animation_callback = 2131362819;

      /**
       * The four test_ ids are consecutive, 2131362822 to 2131362825. The android_ and app_ variants
       * differ only in the middle word and must not be swapped.
       */
      @IdRes
      public static int test_checkbox_android_button_tint = 2131362822;

      @IdRes
      public static int test_checkbox_app_button_tint = 2131362823;

      @IdRes
      public static int test_radiobutton_android_button_tint = 2131362824;

      @IdRes
      public static int test_radiobutton_app_button_tint = 2131362825;

      /**
       * text (2131362826) and text2 (2131362827) are adjacent, and textSpacerNoButtons follows at
       * 2131362829 because the digit '2' sorts before the uppercase 'S'.
       */
      @IdRes
      public static int text = 2131362826;

      @IdRes
      public static int text2 = 2131362827;

      @IdRes
      public static int textSpacerNoButtons = 2131362829;

      @IdRes
      public static int textSpacerNoTitle = 2131362830;

      /**
       * The text_input_ names come before the textinput_ names because the underscore (95) sorts below
       * 'i' (105). The two families look almost the same, but their values do not overlap: 2131362834
       * to 2131362836 against 2131362837 to 2131362842.
       */
      @IdRes
      public static int text_input_end_icon = 2131362834;

      @IdRes
      public static int text_input_error_icon = 2131362835;

      @IdRes
      public static int text_input_start_icon = 2131362836;

      @IdRes
      public static int textinput_counter = 2131362837;

      @IdRes
      public static int textinput_error = 2131362838;

      @IdRes
      public static int textinput_helper_text = 2131362839;

      @IdRes
      public static int textinput_placeholder = 2131362840;

      @IdRes
      public static int textinput_prefix_text = 2131362841;

      @IdRes
      public static int textinput_suffix_text = 2131362842;

      @IdRes
      public static int texture_view = 2131362844;

      @IdRes
      public static int time = 2131362846;

      @IdRes
      public static int tips_dialog_bg_ly = 2131362847;

      @IdRes
      public static int tips_tv = 2131362848;

      @IdRes
      public static int title = 2131362849;

      @IdRes
      public static int titleDividerNoCustom = 2131362850;

      @IdRes
      public static int title_template = 2131362851;

      @IdRes
      public static int top = 2131362854;

      @IdRes
      public static int topPanel = 2131362855;

      @IdRes
      public static int touch_outside = 2131362857;

      /**
       * The five transition_ ids hold 2131362860 through 2131362864 and are followed directly by
       * triangle at 2131362865. The end of a name group is therefore not marked by any gap.
       */
      @IdRes
      public static int transition_current_scene = 2131362860;

      @IdRes
      public static int transition_layout_save = 2131362861;

      @IdRes
      public static int transition_position = 2131362862;

      @IdRes
      public static int transition_scene_layoutid_cache = 2131362863;

      @IdRes
      public static int transition_transform = 2131362864;

      @IdRes
      public static int triangle = 2131362865;

      @IdRes
      public static int unchecked = 2131362895;

      @IdRes
      public static int uniform = 2131362896;

      @IdRes
      public static int unlabeled = 2131362897;

      @IdRes
      public static int up = 2131362898;

      @IdRes
      public static int useLogo = 2131362903;

      @IdRes
      public static int video_decoder_gl_surface_view = 2131362917;

      @IdRes
      public static int view_offset_helper = 2131362929;

      /**
       * The four view_tree_ ids hold 2131362932 through 2131362935. As with the tag_ names, any of
       * them is a valid key for View.setTag(int, Object), and none can collide with another key taken
       * from this table.
       */
      @IdRes
      public static int view_tree_lifecycle_owner = 2131362932;

      @IdRes
      public static int view_tree_on_back_pressed_dispatcher_owner = 2131362933;

      @IdRes
      public static int view_tree_saved_state_registry_owner = 2131362934;

      @IdRes
      public static int view_tree_view_model_store_owner = 2131362935;

      @IdRes
      public static int visible = 2131362936;

      @IdRes
      public static int visible_removing_fragment_view_tag = 2131362937;

      @IdRes
      public static int volume_layout = 2131362938;

      @IdRes
      public static int when_playing = 2131362945;

      @IdRes
      public static int win_mode_icon = 2131362952;

      /**
       * withText (2131362953) precedes withinBounds (2131362954) because uppercase 'T' (84) sorts
       * before lowercase 'i' (105).
       */
      @IdRes
      public static int withText = 2131362953;

      @IdRes
      public static int withinBounds = 2131362954;

      @IdRes
      public static int wrap = 2131362955;

      /**
       * wrap (2131362955) and wrap_content (2131362956) are consecutive because a name sorts before
       * any longer name that begins with it.
       */
      @IdRes
      public static int wrap_content = 2131362956;

      @IdRes
      public static int zero_corner_chip = 2131362960;

      /**
       * zoom holds the largest value, 2131362961, which is still 16,120,686 below Integer.MAX_VALUE
       * (2147483647). Every id here is therefore a positive int, none equals View.NO_ID (-1), and none
       * is 0, the value Android treats as no resource.
       */
      @IdRes
      public static int zoom = 2131362961;

      /**
       * The private no-argument constructor stops any code outside the class from creating an
       * instance. Since every field is static, an instance would carry no data anyway.
       */
      private id() {}
    }

    /*
     * Maps names to int resource IDs that a caller passes to Resources.getInteger to read the
     * configured whole-number value. The class only holds this ID table, and its private constructor
     * keeps it from being instantiated.
     */
    public static final class integer {
      /**
       * Each field stores an ID, not the value itself:
       * getResources().getInteger(abc_config_activityDefaultDur) does the lookup, and using 0x7f0b0000
       * directly as a duration would give a meaningless number.
       */
      public static int abc_config_activityDefaultDur = 0x7f0b0000;

      public static int abc_config_activityShortDur = 0x7f0b0001;

      public static int app_bar_elevation_anim_duration = 0x7f0b0002;

      public static int bottom_sheet_slide_duration = 0x7f0b0003;

      public static int cancel_button_image_alpha = 0x7f0b0004;

      public static int config_tooltipAnimTime = 0x7f0b0005;

      public static int default_refresh_time = 0x7f0b0006;

      /**
       * The sequence skips from 0x7f0b0006 to 0x7f0b0008 here, so no ID may be derived by adding one
       * to a neighbour's value.
       */
      public static int default_share_file_max_size = 0x7f0b0008;

      public static int design_snackbar_text_max_lines = 0x7f0b0009;

      public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;

      public static int device_name_max_length = 0x7f0b000b;

      public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;

      public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;

      public static int google_play_services_version = 0x7f0b000e;

      public static int hide_password_duration = 0x7f0b000f;

      /**
       * Another jump, from 0x7f0b000f to 0x7f0b002d, shows that being next to each other in this list
       * says nothing about being numerically adjacent.
       */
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

      private integer() {}
    }

    /*
     * Holds resource IDs of interpolators, each turned into an Interpolator object by
     * AnimationUtils.loadInterpolator(context, id) before an animation can use it.
     */
    public static final class interpolator {
      /**
       * Fields are public static but not final, so they are not constant expressions and cannot serve
       * as switch case labels; compare them with == instead.
       */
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

      private interpolator() {}
    }

    /*
     * Lists layout resource IDs that a caller hands to LayoutInflater.inflate or
     * Activity.setContentView to build a view hierarchy from the matching layout XML. Names run in
     * alphabetical order and the IDs rise with them, yet the numbering has many holes, so the only
     * valid use of a value is an exact match. The class is a static lookup table with no behaviour,
     * and its private constructor keeps it from being instantiated.
     */
    public static final class layout {
      /**
       * inflate(abc_action_bar_title_item, parent, false) builds the views without attaching them to
       * parent; passing true adds them to parent at once, and the returned view is then parent itself
       * rather than the layout's root.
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
       * The values jump from 0x7f0d001b to 0x7f0d0021 here, so code must never step through layouts by
       * incrementing an ID.
       */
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

      public static int exo_list_divider = 0x7f0d0035;

      public static int exo_player_control_view = 0x7f0d0036;

      /**
       * setContentView(exo_player_view) inflates the layout and makes it the activity's whole content,
       * replacing any earlier content view.
       */
      public static int exo_player_view = 0x7f0d0037;

      public static int exo_styled_player_control_ffwd_button = 0x7f0d0039;

      public static int exo_styled_player_control_rewind_button = 0x7f0d003a;

      public static int exo_styled_player_control_view = 0x7f0d003b;

      public static int exo_styled_player_view = 0x7f0d003c;

      public static int exo_styled_settings_list = 0x7f0d003d;

      public static int exo_styled_settings_list_item = 0x7f0d003e;

      public static int exo_styled_sub_settings_list_item = 0x7f0d003f;

      public static int exo_track_selection_dialog = 0x7f0d0040;

      /**
       * Inflation resolves theme attributes from the context given to LayoutInflater.from(context), so
       * the context chosen decides how any themed attributes in this layout resolve.
       */
      public static int floating_window = 0x7f0d0041;

      /**
       * The numbering leaps from 0x7f0d0041 to 0x7f0d004c between neighbouring names.
       */
      public static int ime_base_split_test_activity = 0x7f0d004c;

      public static int ime_secondary_split_test_activity = 0x7f0d004d;

      public static int layout_cast_icon = 0x7f0d0054;

      public static int layout_custom_toast = 0x7f0d0055;

      public static int layout_device_select_list = 0x7f0d0057;

      /**
       * From 0x7f0d0057 the next value is 0x7f0d006b, one of the widest holes in this table.
       */
      public static int layout_module_controller = 0x7f0d006b;

      public static int layout_placeholder = 0x7f0d0071;

      public static int layout_screen_controller_list_item = 0x7f0d0079;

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
       * At 0x7f0d0098 this sits between 0x7f0d0096 and 0x7f0d00a5, so ordering by value matches
       * ordering by name but not a count of entries.
       */
      public static int module_chromecast = 0x7f0d0098;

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

      /**
       * Layout IDs like these are also what a RemoteViews is built from, together with a package name,
       * when views must be drawn in another process such as a notification.
       */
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

      /**
       * An ID with no matching layout in the built resources makes inflate throw
       * Resources.NotFoundException, so each field here must correspond to a layout that exists.
       */
      public static int res_layout_common_dialog = 0x7f0d00d3;

      public static int res_layout_icon_hint_view = 0x7f0d00d5;

      public static int res_layout_icon_text = 0x7f0d00d6;

      public static int res_layout_loading_dialog = 0x7f0d00d7;

      public static int res_layout_realtime_decoder_info_panel = 0x7f0d00d8;

      public static int select_dialog_item_material = 0x7f0d00d9;

      public static int select_dialog_multichoice_material = 0x7f0d00da;

      public static int select_dialog_singlechoice_material = 0x7f0d00db;

      public static int support_simple_spinner_dropdown_item = 0x7f0d00de;

      /**
       * Like every field here, test_action_chip is reassignable because it is non-final; an assignment
       * anywhere would change which layout every later caller inflates.
       */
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
       * The last and highest ID, 0x7f0d0104, follows 0x7f0d00ef; a range check such as id <=
       * video_foot_bar would still accept the unlisted values in the holes.
       */
      public static int video_foot_bar = 0x7f0d0104;

      private layout() {}
    }

    /*
     * Holds plural resource IDs, read with Resources.getQuantityString(id, quantity, formatArgs),
     * where quantity picks the locale's grammatical form.
     */
    public static final class plurals {
      public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

      public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

      public static int mtrl_badge_content_description = 0x7f0f0002;

      private plurals() {}
    }

    /*
     * Holds raw resource IDs; Resources.openRawResource(id) returns an InputStream over the file's
     * unprocessed bytes, which the caller must close.
     */
    public static final class raw {
      public static int auth_ca1 = 0x7f100000;

      public static int auth_ca2 = 0x7f100001;

      public static int auth_certificate = 0x7f100002;

      public static int firebase_common_keep = 0x7f100003;

      private raw() {}
    }

    /*
     * Holds IDs of compiled XML resources; Resources.getXml(id) returns an XmlResourceParser that
     * walks the elements and must be closed after use.
     */
    public static final class xml {
      public static int standalone_badge = 0x7f140003;

      public static int standalone_badge_gravity_bottom_end = 0x7f140004;

      public static int standalone_badge_gravity_bottom_start = 0x7f140005;

      public static int standalone_badge_gravity_top_start = 0x7f140006;

      public static int standalone_badge_offset = 0x7f140007;

      private xml() {}
    }

    public static final class string {
        public static int accept = 0x7f120026;
        public static int chromecast_reject_content = 0x7f12005f;
        public static int chromecast_reject_title = 0x7f120060;
        public static int chromecast_request_content = 0x7f120061;
        public static int chromecast_request_title = 0x7f120062;
        public static int common_string_ok = 0x7f12006f;
        public static int reject = 0x7f1201a3;
        public static int request_chromecast_tips = 0x7f1201aa;
        public static int request_over_limit = 0x7f1201b2;
    }
}
