package com.renvivex.obvara.server.module.airplay;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /*
     * Maps each drawable name to a fixed int identifier and runs no logic of its own: a caller reads a
     * field and passes the int on. Values rise strictly from the first field to the last, so every
     * value is distinct. Most neighbours differ by one, but the values skip in many places, so no
     * identifier may be worked out by adding an offset to another. The fields are static, so every
     * reader in the process shares one copy of each.
     */
    /**
     * Final, with only static members, so it is used through the class name, never through an instance
     * or a subclass.
     */
    public static final class drawable {
	
    	/**
    	 * The private constructor stops other code from creating an instance, which would carry
    	 * nothing the static fields do not already give.
    	 */
    	private drawable() {}

    /**
     * The abc_ entries run unbroken from 2131230726 here to 2131230804 at abc_vector_test. That is
     * 2131230804 minus 2131230726 plus one, or 79 fields, each exactly one above the one before.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230726;

    /**
     * Like every field in this class, this one is static but not final, so it is not a compile-time
     * constant. It cannot be a switch case label, and each read fetches the value the field holds at
     * that moment.
     */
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

    /**
     * Name suffixes such as _00001 and _00012 do not fix the values. These two fields hold 2131230739
     * and 2131230740, one apart, although the suffixes differ by 11.
     */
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

    public static int abc_vector_test = 2131230804;

    /**
     * Holds 2131230805, one past abc_vector_test, so a change of name prefix does not by itself open a
     * gap in the values.
     */
    public static int airplay_default_art_cover = 2131230805;

    public static int avd_hide_password = 2131230806;

    public static int avd_show_password = 2131230807;

    /**
     * The bg_ entries from here to bg_common_screen_focus hold 2131230808 through 2131230820 without a
     * break, 13 fields.
     */
    public static int bg_airplay_audio = 2131230808;

    public static int bg_button_red = 2131230809;

    public static int bg_button_red_disable = 2131230810;

    public static int bg_button_red_press = 2131230811;

    public static int bg_button_red_select = 2131230812;

    /**
     * bg_button_red and bg_button_theme each take four consecutive values in the same order: plain,
     * _disable, _press, _select. So each theme field is the matching red field plus 4, e.g. 2131230813
     * = 2131230809 + 4. This holds for these eight fields alone.
     */
    public static int bg_button_theme = 2131230813;

    public static int bg_button_theme_disable = 2131230814;

    public static int bg_button_theme_press = 2131230815;

    public static int bg_button_theme_select = 2131230816;

    public static int bg_common_dialog = 2131230817;

    public static int bg_common_floating = 2131230818;

    public static int bg_common_focus = 2131230819;

    public static int bg_common_screen_focus = 2131230820;

    /**
     * First skip in the table. bg_common_screen_focus holds 2131230820 but this field holds
     * 2131230823, a step of 3. Code that adds one to the earlier value would get 2131230821, which no
     * field here holds.
     */
    public static int bg_connect_tips = 2131230823;

    public static int bg_device_list_bottom = 2131230825;

    public static int bg_device_list_top = 2131230826;

    public static int bg_device_list_triangle_up = 2131230827;

    public static int bg_edittext_cursor = 2131230830;

    public static int bg_empty = 2131230832;

    public static int bg_hint_flash_indicator = 2131230835;

    /**
     * Steps from 2131230835 to 2131230866, a jump of 31, so a name's place in the list says nothing
     * exact about its value.
     */
    public static int bg_seek_bar = 2131230866;

    public static int bg_select_file_layout_normal = 2131230867;

    public static int bg_select_file_layout_press = 2131230868;

    public static int bg_select_file_layout_sel = 2131230869;

    /**
     * Another skip: bg_select_file_layout_sel ends a run at 2131230869 and this field sits at
     * 2131230877, a step of 8.
     */
    public static int bg_toast = 2131230877;

    public static int bg_video_bottom_bar = 2131230883;

    public static int bg_white_circle = 2131230884;

    public static int bg_white_circle_window = 2131230885;

    public static int brvah_sample_footer_loading = 2131230890;

    public static int brvah_sample_footer_loading_progress = 2131230891;

    /**
     * From btn_accept at 2131230892 to btn_reject at 2131230904 the values run unbroken, 13 fields.
     * The two are the ends of that run, not neighbours.
     */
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

    /**
     * Step of 3 from btn_reject. buttonblue_ and buttonred_ each take four consecutive values in the
     * order disable, normal, press, select. So each buttonred_ field equals the matching buttonblue_
     * field plus 4, e.g. 2131230911 = 2131230907 + 4.
     */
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

    /**
     * Starts after a step of 4 from design_snackbar_background at 2131230925. The exo_ entries then
     * run unbroken to 2131231007 at exo_styled_controls_vr: 79 fields, the same count as the abc_ run.
     */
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

    /**
     * Names for the same action under different exo_ prefixes are separate fields with distinct
     * values. For example, exo_controls_play holds 2131230934, exo_icon_play 2131230967,
     * exo_notification_play 2131230980 and exo_styled_controls_play 2131230995. Swapping one name for
     * another changes the identifier handed on.
     */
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

    /**
     * Here the suffixes _0 and _1 match consecutive values 2131231013 and 2131231014. For this pair
     * alone, value equals 2131231013 plus the suffix.
     */
    public static int function_video_indicator_0 = 2131231013;

    public static int function_video_indicator_1 = 2131231014;

    /**
     * Step of 11 from function_video_indicator_1 at 2131231014 to 2131231025.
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

    /**
     * Step of 7 from ic_close_normal at 2131231033.
     */
    public static int ic_keyboard_black_24dp = 2131231040;

    public static int ic_m3_chip_check = 2131231041;

    public static int ic_m3_chip_checked_circle = 2131231042;

    public static int ic_m3_chip_close = 2131231043;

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
     * The largest step in this class: icon_device_chrome holds 2131231087 and this field 2131231130, a
     * jump of 43.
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

    /**
     * Step of 21 from icon_logo_small at 2131231163.
     */
    public static int icon_mute_cb = 2131231184;

    public static int icon_pause = 2131231185;

    public static int icon_pause_normal = 2131231186;

    public static int icon_pause_press = 2131231187;

    public static int icon_pc_mirror_pause = 2131231188;

    /**
     * The play triple mirrors the pause triple: plain, _normal and _press on three consecutive values.
     * Pause is at 2131231185 to 2131231187 and play at 2131231199 to 2131231201, 14 apart.
     */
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

    /**
     * In this stretch names and values both follow alphabetical order. So icon_volume_mute_normal, at
     * 2131231272, sits between icon_volume_mute and icon_volume_normal.
     */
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

    /**
     * Step of 7 from iv_thumbnail_default at 2131231287. The m3_ entries then fill 2131231294 to
     * 2131231301 unbroken, 8 fields.
     */
    public static int m3_appbar_background = 2131231294;

    public static int m3_popupmenu_background_overlay = 2131231295;

    public static int m3_radiobutton_ripple = 2131231296;

    public static int m3_selection_control_ripple = 2131231297;

    public static int m3_tabs_background = 2131231298;

    public static int m3_tabs_line_indicator = 2131231299;

    public static int m3_tabs_rounded_line_indicator = 2131231300;

    public static int m3_tabs_transparent_background = 2131231301;

    /**
     * Step of 22 from m3_tabs_transparent_background. The values then run unbroken from 2131231323 to
     * 2131231351 at notification_icon_background, 29 fields spanning several prefixes.
     */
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

    public static int mtrl_navigation_bar_item_background = 2131231339;

    public static int mtrl_popupmenu_background = 2131231340;

    public static int mtrl_popupmenu_background_overlay = 2131231341;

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

    /**
     * 2131231351 to 2131231353 is a step of 2, so the notification_ names sit in two runs, not one.
     */
    public static int notification_template_icon_bg = 2131231353;

    public static int notification_template_icon_low_bg = 2131231354;

    public static int notification_tile_bg = 2131231355;

    public static int notify_panel_notification_icon_bg = 2131231356;

    /**
     * Step of 4 from 2131231356. pin_view_background then skips to 2131231363 and pv_invisible_image
     * to 2131231368.
     */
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
     * The res_mark_pen_ entries step by 2, not 1: 2131231394, 2131231396, and so on to 2131231408. For
     * these eight fields, value = 2131231394 + 2 × position, with black at 0 and yellow at 7. Yellow
     * gives 2131231394 + 14 = 2131231408.
     */
    public static int res_mark_pen_black = 2131231394;

    public static int res_mark_pen_blue = 2131231396;

    public static int res_mark_pen_cyan = 2131231398;

    public static int res_mark_pen_green = 2131231400;

    public static int res_mark_pen_orange = 2131231402;

    public static int res_mark_pen_purple = 2131231404;

    public static int res_mark_pen_red = 2131231406;

    public static int res_mark_pen_yellow = 2131231408;

    /**
     * After the pen block's step of 2, left, middle and right take the consecutive values 2131231410
     * to 2131231412.
     */
    public static int res_purple_frame_left = 2131231410;

    public static int res_purple_frame_middle = 2131231411;

    public static int res_purple_frame_right = 2131231412;

    public static int settings_item_bg = 2131231414;

    public static int settings_item_bg_focus = 2131231415;

    public static int settings_item_bg_sel = 2131231416;

    public static int switch_thumb = 2131231417;

    /**
     * Step of 2 from switch_thumb at 2131231417.
     */
    public static int switch_track_off = 2131231419;

    public static int switch_track_on = 2131231420;

    public static int switch_track_selector = 2131231421;

    public static int test_custom_background = 2131231422;

    public static int test_level_drawable = 2131231423;

    public static int tool_status_bg = 2131231424;

    public static int tooltip_frame_dark = 2131231425;

    public static int tooltip_frame_light = 2131231426;

    /**
     * Step of 6 from tooltip_frame_light at 2131231426.
     */
    public static int ui_fullscreen_bg_back = 2131231432;

    public static int ui_fullscreen_ic_loading = 2131231433;

    /**
     * Last and largest value in the class. Every field lies between 2131230726 and 2131231434
     * inclusive, a span of 709 values. Only 403 fields occupy it, so a value inside the span is not
     * always a field here.
     */
    public static int utils_toast_bg = 2131231434;
    }

    /*
     * Holds a single static int identifier, for roboto_medium_numbers.
     */
    public static final class font {
	
    	private font() {}

    public static int roboto_medium_numbers = 2131296256;
    }

    /*
     * Maps each string resource name an Android app can look up to an int identifier, one public
     * static field per name, so callers write R.string.some_name rather than a raw number. Nothing
     * here reads or changes the values. Callers read a field and pass the number to a lookup such as
     * Resources.getString(int), which returns the text. The fields are assigned once, when the class
     * is initialized on first use, and no call order matters. Names run in ascending character order,
     * values rise with them, and every value has the high half 0x7f11.
     */
    /**
     * The class is final and has only a private constructor, so it is never subclassed or instantiated
     * and serves only as a holder for static fields. Java allows a dollar sign in an identifier, so
     * source refers to this class literally as R.string. The fields are static but not final, so each
     * is one shared slot for the whole process. A read is a field load at run time, not a value folded
     * into the caller. The JVM's class initialization makes the assigned values visible to every
     * thread before the first read returns.
     */
    public static final class string {
        /**
         * This is the lowest value here. 0x7f110000 is 2131820544 in decimal, and because its top byte
         * 0x7f is below 0x80, it and every larger value in this class stay positive in a 32-bit int.
         * Without final, these fields are not constant expressions, so none can be a case label in a
         * switch or an annotation element value. Code that branches on them has to compare with == in
         * if statements instead. The abc_ run that starts here continues up to offset 0x1a.
         */
        public static int abc_action_bar_home_description = 0x7f110000;
        public static int abc_action_bar_up_description = 0x7f110001;
        public static int abc_action_menu_overflow_description = 0x7f110002;
        public static int abc_action_mode_done = 0x7f110003;
        /**
         * abc_activity_chooser_view_see_all (0x7f110004) is listed before
         * abc_activitychooserview_choose_application (0x7f110005). At their first differing character,
         * the underscore (code 0x5F) is lower than the letter c (code 0x63). The listing follows this
         * character-code order throughout, and each later name carries the higher value.
         */
        public static int abc_activity_chooser_view_see_all = 0x7f110004;
        public static int abc_activitychooserview_choose_application = 0x7f110005;
        public static int abc_capital_off = 0x7f110006;
        public static int abc_capital_on = 0x7f110007;
        public static int abc_menu_alt_shortcut_label = 0x7f110008;
        public static int abc_menu_ctrl_shortcut_label = 0x7f110009;
        public static int abc_menu_delete_shortcut_label = 0x7f11000a;
        public static int abc_menu_enter_shortcut_label = 0x7f11000b;
        public static int abc_menu_function_shortcut_label = 0x7f11000c;
        public static int abc_menu_meta_shortcut_label = 0x7f11000d;
        public static int abc_menu_shift_shortcut_label = 0x7f11000e;
        public static int abc_menu_space_shortcut_label = 0x7f11000f;
        public static int abc_menu_sym_shortcut_label = 0x7f110010;
        public static int abc_prepend_shortcut_label = 0x7f110011;
        public static int abc_search_hint = 0x7f110012;
        public static int abc_searchview_description_clear = 0x7f110013;
        public static int abc_searchview_description_query = 0x7f110014;
        public static int abc_searchview_description_search = 0x7f110015;
        public static int abc_searchview_description_submit = 0x7f110016;
        public static int abc_searchview_description_voice = 0x7f110017;
        public static int abc_shareactionprovider_share_with = 0x7f110018;
        public static int abc_shareactionprovider_share_with_application = 0x7f110019;
        /**
         * abc_toolbar_collapse_description ends the abc_ run at 0x7f11001a. That is offset 26 from the
         * first field, so the run holds 27 fields, one per value from 0x7f110000 upward with none
         * skipped. Check: 0x1a is 26, and counting the starting value as well gives 27.
         */
        public static int abc_toolbar_collapse_description = 0x7f11001a;
        /**
         * The about_ entries start at 0x7f11001b, which is 2131820571 in decimal, directly after the
         * last abc_ value. They run through about_update_new_version at 0x7f110025, eleven consecutive
         * numbers. The bare name about is a prefix of about_checking_update, so it is listed first and
         * takes the smaller value. Prefix-first ordering holds for every such pair in this class.
         */
        public static int about = 0x7f11001b;
        public static int about_checking_update = 0x7f11001c;
        public static int about_copyright = 0x7f11001d;
        public static int about_copyright_brand = 0x7f11001e;
        public static int about_copyright_str = 0x7f11001f;
        public static int about_downloading_upgrade = 0x7f110020;
        public static int about_no_upgrade = 0x7f110021;
        public static int about_retry_update = 0x7f110022;
        public static int about_update_and_install = 0x7f110023;
        public static int about_update_finish = 0x7f110024;
        public static int about_update_new_version = 0x7f110025;
        /**
         * accept at 0x7f110026 sits between the about_ run and the activation_ run. The activation_
         * run follows from 0x7f110027 through activation_v at 0x7f110037, seventeen values with no
         * gap, since 0x37 minus 0x27 is 16. activation_n (0x7f110031) comes before
         * activation_no_network (0x7f110032) under the same prefix rule. That rule also puts settings
         * ahead of every settings_ name further down.
         */
        public static int accept = 0x7f110026;
        public static int activation_activate = 0x7f110027;
        public static int activation_activated = 0x7f110028;
        public static int activation_app_activated = 0x7f110029;
        public static int activation_checking = 0x7f11002a;
        public static int activation_failed_customer_error = 0x7f11002b;
        public static int activation_failed_network_error = 0x7f11002c;
        public static int activation_failed_not_enough = 0x7f11002d;
        public static int activation_input_activation_code = 0x7f11002e;
        public static int activation_input_activation_code_hint = 0x7f11002f;
        public static int activation_input_activation_code_invalid = 0x7f110030;
        public static int activation_n = 0x7f110031;
        public static int activation_no_network = 0x7f110032;
        public static int activation_on_trial = 0x7f110033;
        public static int activation_trial_days_left = 0x7f110034;
        public static int activation_unactivated = 0x7f110035;
        public static int activation_unactivated_usage_limit = 0x7f110036;
        public static int activation_v = 0x7f110037;
        public static int additional_operation_dialog_content = 0x7f110038;
        public static int additional_operation_dialog_negative = 0x7f110039;
        public static int additional_operation_dialog_positive = 0x7f11003a;
        public static int additional_operation_dialog_title = 0x7f11003b;
        public static int advanced_pin_code_mode = 0x7f11003c;
        public static int androidx_startup = 0x7f11003d;
        /**
         * app_exit, app_hide, app_name and app_show take 0x7f11003e through 0x7f110041 in that order.
         * appbar_scrolling_view_behavior follows at 0x7f110042 because the underscore after app sorts
         * below the letter b. A name's position in this list therefore depends on characters well past
         * its visible prefix.
         */
        public static int app_exit = 0x7f11003e;
        public static int app_hide = 0x7f11003f;
        public static int app_name = 0x7f110040;
        public static int app_show = 0x7f110041;
        public static int appbar_scrolling_view_behavior = 0x7f110042;
        public static int application_exclusize_client = 0x7f110043;
        public static int application_exclusize_dongle = 0x7f110044;
        public static int application_exclusize_open = 0x7f110045;
        public static int application_exclusize_server = 0x7f110046;
        public static int authority_failed = 0x7f110047;
        public static int back = 0x7f110048;
        public static int bottom_sheet_behavior = 0x7f110049;
        public static int bottomsheet_action_expand_halfway = 0x7f11004a;
        public static int browser = 0x7f11004b;
        public static int brvah_load_complete = 0x7f11004c;
        public static int brvah_load_end = 0x7f11004d;
        public static int brvah_load_failed = 0x7f11004e;
        public static int brvah_loading = 0x7f11004f;
        /**
         * The call_notification_ fields occupy seven consecutive values, 0x7f110050 through
         * 0x7f110056. The first is 2131820544 plus 80, or 2131820624 in decimal. Each following name
         * in the group is one higher, ending with call_notification_screening_text.
         */
        public static int call_notification_answer_action = 0x7f110050;
        public static int call_notification_answer_video_action = 0x7f110051;
        public static int call_notification_decline_action = 0x7f110052;
        public static int call_notification_hang_up_action = 0x7f110053;
        public static int call_notification_incoming_text = 0x7f110054;
        public static int call_notification_ongoing_text = 0x7f110055;
        public static int call_notification_screening_text = 0x7f110056;
        public static int change = 0x7f110057;
        /**
         * character_counter_content_description takes 0x7f110059, although change just above holds
         * 0x7f110057, so no field in this class holds 0x7f110058. The values are not a dense range.
         * Adding or subtracting one from a field's value does not reliably give its listed neighbour,
         * so each lookup has to name its field.
         */
        public static int character_counter_content_description = 0x7f110059;
        public static int character_counter_overflowed_content_description = 0x7f11005a;
        public static int character_counter_pattern = 0x7f11005b;
        public static int chip_text = 0x7f11005c;
        public static int chrome_connect_failure_content = 0x7f11005d;
        public static int chrome_connect_failure_title = 0x7f11005e;
        public static int chromecast_reject_content = 0x7f11005f;
        public static int chromecast_reject_title = 0x7f110060;
        public static int chromecast_request_content = 0x7f110061;
        public static int chromecast_request_title = 0x7f110062;
        public static int clear_text_end_icon_content_description = 0x7f110063;
        public static int client_canceled_content = 0x7f110064;
        public static int client_canceled_title = 0x7f110065;
        public static int client_version_too_old = 0x7f110066;
        public static int close = 0x7f110067;
        /**
         * common_google_play_services_unknown_issue is 0x7f110069, two above close at 0x7f110067. That
         * makes 0x7f110068 the second value that no field here holds.
         */
        public static int common_google_play_services_unknown_issue = 0x7f110069;
        /**
         * The common_string_ fields run from 0x7f11006a to 0x7f110070, seven consecutive values.
         * common_string_camera is the lowest and common_string_stop the highest, following the
         * character order of the suffixes.
         */
        public static int common_string_camera = 0x7f11006a;
        public static int common_string_cancel = 0x7f11006b;
        public static int common_string_confirm = 0x7f11006c;
        public static int common_string_microphone = 0x7f11006d;
        public static int common_string_notice = 0x7f11006e;
        public static int common_string_ok = 0x7f11006f;
        public static int common_string_stop = 0x7f110070;
        /**
         * The connect_ fields take twelve consecutive values, 0x7f110071 through 0x7f11007c. connected
         * then follows at 0x7f11007d and connected_device_count at 0x7f11007e. connected sorts after
         * connect_online_notice because the underscore (0x5F) is lower than the letter e (0x65).
         */
        public static int connect_changename = 0x7f110071;
        public static int connect_connected = 0x7f110072;
        public static int connect_connecting = 0x7f110073;
        public static int connect_disconnected = 0x7f110074;
        public static int connect_emptydevicename = 0x7f110075;
        public static int connect_ethernet = 0x7f110076;
        public static int connect_guide_url = 0x7f110077;
        public static int connect_linked = 0x7f110078;
        public static int connect_mastering_mode_error = 0x7f110079;
        public static int connect_offline = 0x7f11007a;
        public static int connect_offline_notice = 0x7f11007b;
        public static int connect_online_notice = 0x7f11007c;
        public static int connected = 0x7f11007d;
        public static int connected_device_count = 0x7f11007e;
        public static int content_broadcasting = 0x7f11007f;
        public static int content_cameraing = 0x7f110080;
        public static int content_controling = 0x7f110081;
        public static int content_filing = 0x7f110082;
        public static int content_mediaing = 0x7f110083;
        public static int content_mirroring = 0x7f110084;
        public static int content_photoing = 0x7f110085;
        public static int content_screening = 0x7f110086;
        public static int content_switch_band = 0x7f110087;
        public static int content_switch_band_no_os_setting = 0x7f110088;
        public static int customer_connect_tips = 0x7f110089;
        /**
         * desktop_connecting jumps from customer_connect_tips at 0x7f110089 to 0x7f11008b. That leaves
         * 0x7f11008a with no field here, the third single-value skip so far.
         */
        public static int desktop_connecting = 0x7f11008b;
        public static int desktop_sync_already_old_version_connect = 0x7f11008c;
        public static int desktop_sync_not_support_old_client_version_in_advance_mode = 0x7f11008d;
        public static int desktop_sync_not_support_title = 0x7f11008e;
        public static int desktop_sync_resources_occupied = 0x7f11008f;
        /**
         * The device_ fields run from device_disconnect_btn at 0x7f110090 to device_touch_enable_title
         * at 0x7f1100a0, seventeen values with none skipped. devices_manager comes next at 0x7f1100a1
         * because the underscore in device_ sorts below the s in devices.
         */
        public static int device_disconnect_btn = 0x7f110090;
        public static int device_empty = 0x7f110091;
        public static int device_file_share_failed = 0x7f110092;
        public static int device_file_share_interrupt = 0x7f110093;
        public static int device_file_share_interrupt_content = 0x7f110094;
        public static int device_file_share_interrupt_title = 0x7f110095;
        public static int device_file_share_over_size = 0x7f110096;
        public static int device_file_share_reject = 0x7f110097;
        public static int device_file_share_succeed = 0x7f110098;
        public static int device_file_state_waiting = 0x7f110099;
        public static int device_keyboard_enable_content = 0x7f11009a;
        public static int device_keyboard_enable_title = 0x7f11009b;
        public static int device_name = 0x7f11009c;
        public static int device_send_media_data_timeout = 0x7f11009d;
        public static int device_touch_enable_btn = 0x7f11009e;
        public static int device_touch_enable_content = 0x7f11009f;
        public static int device_touch_enable_title = 0x7f1100a0;
        public static int devices_manager = 0x7f1100a1;
        public static int devices_manager_title = 0x7f1100a2;
        public static int disconnected = 0x7f1100a3;
        public static int disconnected_all = 0x7f1100a4;
        public static int discover_page_guide1 = 0x7f1100a5;
        public static int discover_page_guide2 = 0x7f1100a6;
        public static int discover_page_pwd = 0x7f1100a7;
        public static int discover_page_title = 0x7f1100a8;
        /**
         * dongle at 0x7f1100a9 precedes the other dongle_ names because it is their prefix. The group
         * runs without a gap to dongle_update_progress at 0x7f1100b6, which is fourteen fields, since
         * 0xb6 minus 0xa9 is 13.
         */
        public static int dongle = 0x7f1100a9;
        public static int dongle_ap_not_open = 0x7f1100aa;
        public static int dongle_config_fail = 0x7f1100ab;
        public static int dongle_config_fail_title = 0x7f1100ac;
        public static int dongle_config_ok = 0x7f1100ad;
        public static int dongle_config_succeed_title = 0x7f1100ae;
        public static int dongle_config_waiting = 0x7f1100af;
        public static int dongle_config_waiting_title = 0x7f1100b0;
        public static int dongle_device_connect = 0x7f1100b1;
        public static int dongle_pair_connot_read_ap_info = 0x7f1100b2;
        public static int dongle_update_fail = 0x7f1100b3;
        public static int dongle_update_fail_title = 0x7f1100b4;
        public static int dongle_update_ok = 0x7f1100b5;
        public static int dongle_update_progress = 0x7f1100b6;
        public static int end_broadcast = 0x7f1100b7;
        public static int error_icon_content_description = 0x7f1100b8;
        public static int error_io = 0x7f1100b9;
        public static int error_md5_not_math = 0x7f1100ba;
        public static int error_no_space = 0x7f1100bb;
        public static int error_request = 0x7f1100bc;
        public static int error_unknown = 0x7f1100bd;
        public static int error_write = 0x7f1100be;
        /**
         * The exo_controls_ fields cover 0x7f1100bf through 0x7f1100d8. 0xd8 minus 0xbf is 0x19, or
         * 25, so the run holds 26 fields, one per value.
         */
        public static int exo_controls_cc_disabled_description = 0x7f1100bf;
        public static int exo_controls_cc_enabled_description = 0x7f1100c0;
        public static int exo_controls_custom_playback_speed = 0x7f1100c1;
        public static int exo_controls_fastforward_description = 0x7f1100c2;
        public static int exo_controls_fullscreen_enter_description = 0x7f1100c3;
        public static int exo_controls_fullscreen_exit_description = 0x7f1100c4;
        public static int exo_controls_hide = 0x7f1100c5;
        public static int exo_controls_next_description = 0x7f1100c6;
        public static int exo_controls_overflow_hide_description = 0x7f1100c7;
        public static int exo_controls_overflow_show_description = 0x7f1100c8;
        public static int exo_controls_pause_description = 0x7f1100c9;
        public static int exo_controls_play_description = 0x7f1100ca;
        public static int exo_controls_playback_speed = 0x7f1100cb;
        public static int exo_controls_previous_description = 0x7f1100cc;
        public static int exo_controls_repeat_all_description = 0x7f1100cd;
        public static int exo_controls_repeat_off_description = 0x7f1100ce;
        public static int exo_controls_repeat_one_description = 0x7f1100cf;
        public static int exo_controls_rewind_description = 0x7f1100d0;
        public static int exo_controls_seek_bar_description = 0x7f1100d1;
        public static int exo_controls_settings_description = 0x7f1100d2;
        public static int exo_controls_show = 0x7f1100d3;
        public static int exo_controls_shuffle_off_description = 0x7f1100d4;
        public static int exo_controls_shuffle_on_description = 0x7f1100d5;
        public static int exo_controls_stop_description = 0x7f1100d6;
        public static int exo_controls_time_placeholder = 0x7f1100d7;
        public static int exo_controls_vr_description = 0x7f1100d8;
        /**
         * exo_download_ spans nine values, 0x7f1100d9 to 0x7f1100e1. exo_item_list sits at 0x7f1100e2.
         * exo_track_ then fills 0x7f1100e3 through 0x7f1100f3, seventeen fields. exo_track_surround
         * precedes exo_track_surround_5_point_1 as its prefix, and _5 precedes _7 by digit code.
         */
        public static int exo_download_completed = 0x7f1100d9;
        public static int exo_download_description = 0x7f1100da;
        public static int exo_download_downloading = 0x7f1100db;
        public static int exo_download_failed = 0x7f1100dc;
        public static int exo_download_notification_channel_name = 0x7f1100dd;
        public static int exo_download_paused = 0x7f1100de;
        public static int exo_download_paused_for_network = 0x7f1100df;
        public static int exo_download_paused_for_wifi = 0x7f1100e0;
        public static int exo_download_removing = 0x7f1100e1;
        public static int exo_item_list = 0x7f1100e2;
        public static int exo_track_bitrate = 0x7f1100e3;
        public static int exo_track_mono = 0x7f1100e4;
        public static int exo_track_resolution = 0x7f1100e5;
        public static int exo_track_role_alternate = 0x7f1100e6;
        public static int exo_track_role_closed_captions = 0x7f1100e7;
        public static int exo_track_role_commentary = 0x7f1100e8;
        public static int exo_track_role_supplementary = 0x7f1100e9;
        public static int exo_track_selection_auto = 0x7f1100ea;
        public static int exo_track_selection_none = 0x7f1100eb;
        public static int exo_track_selection_title_audio = 0x7f1100ec;
        public static int exo_track_selection_title_text = 0x7f1100ed;
        public static int exo_track_selection_title_video = 0x7f1100ee;
        public static int exo_track_stereo = 0x7f1100ef;
        public static int exo_track_surround = 0x7f1100f0;
        public static int exo_track_surround_5_point_1 = 0x7f1100f1;
        public static int exo_track_surround_7_point_1 = 0x7f1100f2;
        public static int exo_track_unknown = 0x7f1100f3;
        public static int exposed_dropdown_menu_content_description = 0x7f1100f4;
        public static int fab_transformation_scrim_behavior = 0x7f1100f5;
        public static int fab_transformation_sheet_behavior = 0x7f1100f6;
        public static int file_name_unknown = 0x7f1100f7;
        /**
         * fun_byod_close_dialog_content is 0x7f1100f9, while file_name_unknown above is 0x7f1100f7.
         * This skips 0x7f1100f8, the fourth single value that no field holds.
         */
        public static int fun_byod_close_dialog_content = 0x7f1100f9;
        public static int fun_byod_device_call_tips = 0x7f1100fa;
        public static int fun_byod_device_occupied_content = 0x7f1100fb;
        public static int fun_byod_device_occupied_title = 0x7f1100fc;
        public static int fun_byod_sync_title = 0x7f1100fd;
        public static int fun_log_back_warn_content = 0x7f1100fe;
        public static int fun_log_back_warn_title = 0x7f1100ff;
        public static int fun_log_code_get_title = 0x7f110100;
        public static int fun_log_feedback_title = 0x7f110101;
        public static int fun_log_get_action = 0x7f110102;
        public static int fun_log_get_action_description = 0x7f110103;
        public static int fun_log_getting = 0x7f110104;
        public static int fun_log_reupload_action = 0x7f110105;
        public static int fun_log_state_finish_copy_code = 0x7f110106;
        public static int fun_log_state_finish_failed_desc = 0x7f110107;
        public static int fun_log_state_finish_failed_title = 0x7f110108;
        public static int fun_log_state_finish_succeed_desc = 0x7f110109;
        public static int fun_log_state_finish_succeed_title = 0x7f11010a;
        /**
         * hide_bottom_view_on_scroll_behavior is 0x7f110110, six above
         * fun_log_state_finish_succeed_title at 0x7f11010a. The five values 0x7f11010b through
         * 0x7f11010f have no field here. This is one of the two widest skips in the class.
         */
        public static int hide_bottom_view_on_scroll_behavior = 0x7f110110;
        public static int home_link_change_advance_tips = 0x7f110111;
        public static int home_link_change_simple_tips = 0x7f110112;
        public static int icon_content_description = 0x7f110113;
        public static int item_view_role_description = 0x7f110114;
        public static int label = 0x7f110115;
        public static int launcher_name = 0x7f110116;
        public static int license_register_app_code = 0x7f110117;
        public static int license_register_version_code = 0x7f110118;
        /**
         * m3_ref_typeface_brand_medium starts at 0x7f11011a, two above license_register_version_code
         * at 0x7f110118, so 0x7f110119 is the sixth skipped value. The m3_ names fill fifteen
         * consecutive values through 0x7f110128. They sort before main_ because the digit 3 (0x33) is
         * below the letter a.
         */
        public static int m3_ref_typeface_brand_medium = 0x7f11011a;
        public static int m3_ref_typeface_brand_regular = 0x7f11011b;
        public static int m3_ref_typeface_plain_medium = 0x7f11011c;
        public static int m3_ref_typeface_plain_regular = 0x7f11011d;
        public static int m3_sys_motion_easing_emphasized = 0x7f11011e;
        public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f11011f;
        public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f110120;
        public static int m3_sys_motion_easing_emphasized_path_data = 0x7f110121;
        public static int m3_sys_motion_easing_legacy = 0x7f110122;
        public static int m3_sys_motion_easing_legacy_accelerate = 0x7f110123;
        public static int m3_sys_motion_easing_legacy_decelerate = 0x7f110124;
        public static int m3_sys_motion_easing_linear = 0x7f110125;
        public static int m3_sys_motion_easing_standard = 0x7f110126;
        public static int m3_sys_motion_easing_standard_accelerate = 0x7f110127;
        public static int m3_sys_motion_easing_standard_decelerate = 0x7f110128;
        public static int main_enter_advanced_code_in_sender = 0x7f110129;
        public static int main_enter_code_in_sender = 0x7f11012a;
        public static int main_enter_code_in_sender_with_qr_connect = 0x7f11012b;
        public static int main_exit = 0x7f11012c;
        public static int main_menu = 0x7f11012d;
        public static int main_no_network_message = 0x7f11012e;
        public static int main_pin_code_null = 0x7f11012f;
        public static int main_pin_code_null_advance = 0x7f110130;
        /**
         * The manager_authority_ fields take nine consecutive values, 0x7f110131 through 0x7f110139.
         * They sit between main_pin_code_null_advance and mark_btn_clean because man sorts after mai
         * and before mar.
         */
        public static int manager_authority_cancel_content = 0x7f110131;
        public static int manager_authority_cancel_title = 0x7f110132;
        public static int manager_authority_change_btn = 0x7f110133;
        public static int manager_authority_change_content = 0x7f110134;
        public static int manager_authority_change_title = 0x7f110135;
        public static int manager_authority_grant_content = 0x7f110136;
        public static int manager_authority_grant_title = 0x7f110137;
        public static int manager_authority_occupied_content = 0x7f110138;
        public static int manager_authority_occupied_title = 0x7f110139;
        public static int mark_btn_clean = 0x7f11013a;
        public static int mark_btn_eraser = 0x7f11013b;
        public static int mark_btn_insert = 0x7f11013c;
        public static int mark_btn_pen = 0x7f11013d;
        public static int mark_btn_save = 0x7f11013e;
        public static int mark_btn_share = 0x7f11013f;
        public static int mastering_mode_advice = 0x7f110140;
        /**
         * The material_ run covers 0x7f110141 to 0x7f110154, twenty fields with no skip, since 0x154
         * minus 0x141 is 19. mastering_mode_advice just above precedes it because mas sorts before
         * mat.
         */
        public static int material_clock_display_divider = 0x7f110141;
        public static int material_clock_toggle_content_description = 0x7f110142;
        public static int material_hour_selection = 0x7f110143;
        public static int material_hour_suffix = 0x7f110144;
        public static int material_minute_selection = 0x7f110145;
        public static int material_minute_suffix = 0x7f110146;
        public static int material_motion_easing_accelerated = 0x7f110147;
        public static int material_motion_easing_decelerated = 0x7f110148;
        public static int material_motion_easing_emphasized = 0x7f110149;
        public static int material_motion_easing_linear = 0x7f11014a;
        public static int material_motion_easing_standard = 0x7f11014b;
        public static int material_slider_range_end = 0x7f11014c;
        public static int material_slider_range_start = 0x7f11014d;
        public static int material_timepicker_am = 0x7f11014e;
        public static int material_timepicker_clock_mode_description = 0x7f11014f;
        public static int material_timepicker_hour = 0x7f110150;
        public static int material_timepicker_minute = 0x7f110151;
        public static int material_timepicker_pm = 0x7f110152;
        public static int material_timepicker_select_time = 0x7f110153;
        public static int material_timepicker_text_input_mode_description = 0x7f110154;
        public static int max_support_screen_content = 0x7f110155;
        public static int max_support_screen_title = 0x7f110156;
        public static int media_play_error = 0x7f110157;
        public static int menu_exit = 0x7f110158;
        public static int selvirel_reject_for_out_of_limit = 0x7f110159;
        public static int selvirel_unsupport_touch = 0x7f11015a;
        public static int mirror_screen_prompt_network_high_latency = 0x7f11015b;
        public static int mirroring_capturing = 0x7f11015c;
        public static int mirroring_failed = 0x7f11015d;
        public static int mode_change_tip = 0x7f11015e;
        public static int mode_setting = 0x7f11015f;
        public static int module_failure_message = 0x7f110160;
        public static int module_failure_title = 0x7f110161;
        public static int mouse_left_key = 0x7f110162;
        public static int mouse_middle_key = 0x7f110163;
        public static int mouse_right_key = 0x7f110164;
        public static int mouse_touch_pad = 0x7f110165;
        /**
         * The mtrl_ fields span 0x7f110166 through 0x7f110189. 0x189 minus 0x166 is 35, so there are
         * 36 fields. The mtrl_picker_a11y_ names come before mtrl_picker_announce_current_selection
         * because the digit 1 (0x31) sorts below the letter n.
         */
        public static int mtrl_badge_numberless_content_description = 0x7f110166;
        public static int mtrl_chip_close_icon_content_description = 0x7f110167;
        public static int mtrl_exceed_max_badge_number_content_description = 0x7f110168;
        public static int mtrl_exceed_max_badge_number_suffix = 0x7f110169;
        public static int mtrl_picker_a11y_next_month = 0x7f11016a;
        public static int mtrl_picker_a11y_prev_month = 0x7f11016b;
        public static int mtrl_picker_announce_current_selection = 0x7f11016c;
        public static int mtrl_picker_cancel = 0x7f11016d;
        public static int mtrl_picker_confirm = 0x7f11016e;
        public static int mtrl_picker_date_header_selected = 0x7f11016f;
        public static int mtrl_picker_date_header_title = 0x7f110170;
        public static int mtrl_picker_date_header_unselected = 0x7f110171;
        public static int mtrl_picker_day_of_week_column_header = 0x7f110172;
        public static int mtrl_picker_invalid_format = 0x7f110173;
        public static int mtrl_picker_invalid_format_example = 0x7f110174;
        public static int mtrl_picker_invalid_format_use = 0x7f110175;
        public static int mtrl_picker_invalid_range = 0x7f110176;
        public static int mtrl_picker_navigate_to_year_description = 0x7f110177;
        public static int mtrl_picker_out_of_range = 0x7f110178;
        public static int mtrl_picker_range_header_only_end_selected = 0x7f110179;
        public static int mtrl_picker_range_header_only_start_selected = 0x7f11017a;
        public static int mtrl_picker_range_header_selected = 0x7f11017b;
        public static int mtrl_picker_range_header_title = 0x7f11017c;
        public static int mtrl_picker_range_header_unselected = 0x7f11017d;
        public static int mtrl_picker_save = 0x7f11017e;
        public static int mtrl_picker_text_input_date_hint = 0x7f11017f;
        public static int mtrl_picker_text_input_date_range_end_hint = 0x7f110180;
        public static int mtrl_picker_text_input_date_range_start_hint = 0x7f110181;
        public static int mtrl_picker_text_input_day_abbr = 0x7f110182;
        public static int mtrl_picker_text_input_month_abbr = 0x7f110183;
        public static int mtrl_picker_text_input_year_abbr = 0x7f110184;
        public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110185;
        public static int mtrl_picker_toggle_to_day_selection = 0x7f110186;
        public static int mtrl_picker_toggle_to_text_input_mode = 0x7f110187;
        public static int mtrl_picker_toggle_to_year_selection = 0x7f110188;
        public static int mtrl_timepicker_confirm = 0x7f110189;
        /**
         * network_dashboard_title is 0x7f11018b, while mtrl_timepicker_confirm above is 0x7f110189.
         * This leaves 0x7f11018a as the seventh skipped value.
         */
        public static int network_dashboard_title = 0x7f11018b;
        public static int network_error = 0x7f11018c;
        public static int network_not_connected = 0x7f11018d;
        public static int network_not_portmap = 0x7f11018e;
        public static int network_or_load_data_error = 0x7f11018f;
        public static int no_client_screen = 0x7f110190;
        public static int password_toggle_content_description = 0x7f110191;
        public static int path_password_eye = 0x7f110192;
        public static int path_password_eye_mask_strike_through = 0x7f110193;
        public static int path_password_eye_mask_visible = 0x7f110194;
        public static int path_password_strike_through = 0x7f110195;
        public static int permission_not_granted = 0x7f110196;
        public static int pin_code = 0x7f110197;
        public static int ppt_guide_gesture = 0x7f110198;
        public static int ppt_guide_quit = 0x7f110199;
        public static int ppt_guide_turn = 0x7f11019a;
        public static int ppt_operate_disable = 0x7f11019b;
        public static int processing = 0x7f11019c;
        /**
         * qr_code_url takes 0x7f11019e, two above processing at 0x7f11019c. That leaves 0x7f11019d,
         * the eighth skipped value, with no field in this class.
         */
        public static int qr_code_url = 0x7f11019e;
        public static int register_app_code = 0x7f11019f;
        public static int register_trial_auto = 0x7f1101a0;
        public static int register_trial_days = 0x7f1101a1;
        public static int register_version_code = 0x7f1101a2;
        public static int reject = 0x7f1101a3;
        public static int remote_refused_content = 0x7f1101a4;
        public static int remote_refused_title = 0x7f1101a5;
        public static int replay = 0x7f1101a6;
        /**
         * The request_ fields, from request_accept_unable to request_webcast, take seventeen
         * consecutive values, 0x7f1101a7 through 0x7f1101b7. res_string_text_loading_default_word
         * follows at 0x7f1101b8 because req sorts before res.
         */
        public static int request_accept_unable = 0x7f1101a7;
        public static int request_camera = 0x7f1101a8;
        public static int request_canceled = 0x7f1101a9;
        public static int request_chromecast_tips = 0x7f1101aa;
        public static int request_control = 0x7f1101ab;
        public static int request_copy_screen = 0x7f1101ac;
        public static int request_file = 0x7f1101ad;
        public static int request_media = 0x7f1101ae;
        public static int request_selvirel = 0x7f1101af;
        public static int request_mirroring_to_client = 0x7f1101b0;
        public static int request_mirroring_to_server = 0x7f1101b1;
        public static int request_over_limit = 0x7f1101b2;
        public static int request_photo = 0x7f1101b3;
        public static int request_screen_failed = 0x7f1101b4;
        public static int request_screen_waiting = 0x7f1101b5;
        public static int request_state_screen_copying = 0x7f1101b6;
        public static int request_webcast = 0x7f1101b7;
        public static int res_string_text_loading_default_word = 0x7f1101b8;
        /**
         * screen_broadcast is 0x7f1101be, six above res_string_text_loading_default_word at
         * 0x7f1101b8, so 0x7f1101b9 through 0x7f1101bd belong to no field here. From this field to the
         * last one, the values run without any further skip. 0x7f110300 minus 0x7f1101be is 0x142, or
         * 322, so this stretch holds 323 fields.
         */
        public static int screen_broadcast = 0x7f1101be;
        public static int screen_broadcast_hint = 0x7f1101bf;
        public static int screen_controller_change = 0x7f1101c0;
        public static int screen_controller_request = 0x7f1101c1;
        public static int screen_controller_request_selvirel = 0x7f1101c2;
        public static int screen_controller_request_selvirel_out_of_limit = 0x7f1101c3;
        public static int screen_controller_request_tips = 0x7f1101c4;
        public static int screen_controller_request_webcast = 0x7f1101c5;
        public static int screen_controller_request_webcast_out_of_limit = 0x7f1101c6;
        public static int search_menu_title = 0x7f1101c7;
        public static int sender_package = 0x7f1101c8;
        public static int server_invite_mirror_content = 0x7f1101c9;
        public static int server_invite_mirror_title = 0x7f1101ca;
        public static int server_name_suffix = 0x7f1101cb;
        /**
         * settings, at 0x7f1101cc (2131821004 in decimal), opens the largest run in the class. It ends
         * with settings_wifi_off_selvirel_unavailable at 0x7f11022a. 0x22a minus 0x1cc is 94, so there
         * are 95 consecutive fields. Within the run, settings_lock precedes
         * settings_lock_dialog_hint_of_disable as its prefix.
         */
        public static int settings = 0x7f1101cc;
        public static int settings_advanced_pin_code_mode_tip = 0x7f1101cd;
        public static int settings_allow_discover = 0x7f1101ce;
        public static int settings_allow_discover_connection_password = 0x7f1101cf;
        public static int settings_allow_discover_hint = 0x7f1101d0;
        public static int settings_allow_p2p_discover = 0x7f1101d1;
        public static int settings_allow_p2p_discover_hint = 0x7f1101d2;
        public static int settings_change_device_name = 0x7f1101d3;
        public static int settings_change_pin_code_mode_content = 0x7f1101d4;
        public static int settings_change_pin_code_mode_title = 0x7f1101d5;
        public static int settings_close_code_permanently = 0x7f1101d6;
        public static int settings_close_code_temporary = 0x7f1101d7;
        public static int settings_close_hotspot_dialog_content = 0x7f1101d8;
        public static int settings_close_hotspot_dialog_title = 0x7f1101d9;
        public static int settings_code = 0x7f1101da;
        public static int settings_code_refresh_code = 0x7f1101db;
        public static int settings_code_refresh_never = 0x7f1101dc;
        public static int settings_connection_password_content = 0x7f1101dd;
        public static int settings_connection_password_free_content = 0x7f1101de;
        public static int settings_connection_password_free_title = 0x7f1101df;
        public static int settings_connection_password_password_free = 0x7f1101e0;
        public static int settings_connection_password_title = 0x7f1101e1;
        public static int settings_device_change = 0x7f1101e2;
        public static int settings_device_change_name_content = 0x7f1101e3;
        public static int settings_device_change_name_title = 0x7f1101e4;
        public static int settings_device_close_airplay_content = 0x7f1101e5;
        public static int settings_device_close_airplay_title = 0x7f1101e6;
        public static int settings_device_close_chromecast_content = 0x7f1101e7;
        public static int settings_device_close_chromecast_title = 0x7f1101e8;
        public static int settings_device_close_selvirel_content = 0x7f1101e9;
        public static int settings_device_close_selvirel_title = 0x7f1101ea;
        public static int settings_device_close_webcast_content = 0x7f1101eb;
        public static int settings_device_close_webcast_title = 0x7f1101ec;
        public static int settings_device_name = 0x7f1101ed;
        public static int settings_device_name_hint = 0x7f1101ee;
        public static int settings_device_open_selvirel_content = 0x7f1101ef;
        public static int settings_device_open_selvirel_content_keepalive = 0x7f1101f0;
        public static int settings_device_open_selvirel_title = 0x7f1101f1;
        public static int settings_device_open_webcast_content = 0x7f1101f2;
        public static int settings_device_turn_on = 0x7f1101f3;
        public static int settings_discover_suggestion_content = 0x7f1101f4;
        public static int settings_discover_suggestion_title = 0x7f1101f5;
        public static int settings_dongle_compatible_mode = 0x7f1101f6;
        public static int settings_dongle_compatible_mode_hint = 0x7f1101f7;
        public static int settings_enable_airplay = 0x7f1101f8;
        public static int settings_enable_chromecast = 0x7f1101f9;
        public static int settings_enable_selvirel = 0x7f1101fa;
        public static int settings_enable_muticast_title = 0x7f1101fb;
        public static int settings_enable_webcast = 0x7f1101fc;
        public static int settings_hid_touch_control = 0x7f1101fd;
        public static int settings_hid_touch_control_change_hint = 0x7f1101fe;
        public static int settings_hid_touch_control_hint = 0x7f1101ff;
        public static int settings_hotspot_on_selvirel_unavailable = 0x7f110200;
        public static int settings_hotspot_on_p2p_unavailable = 0x7f110201;
        public static int settings_item_title_advanced_connection = 0x7f110202;
        public static int settings_item_title_general = 0x7f110203;
        public static int settings_item_title_help = 0x7f110204;
        public static int settings_item_title_permission = 0x7f110205;
        public static int settings_item_title_protocol_mirroring = 0x7f110206;
        public static int settings_language = 0x7f110207;
        public static int settings_location_mode_content = 0x7f110208;
        public static int settings_location_off_selvirel_unavailable = 0x7f110209;
        public static int settings_location_off_p2p_unavailable = 0x7f11020a;
        public static int settings_lock = 0x7f11020b;
        public static int settings_lock_dialog_hint_of_disable = 0x7f11020c;
        public static int settings_lock_dialog_title_of_confirm_password = 0x7f11020d;
        public static int settings_lock_dialog_title_of_confirm_password_error = 0x7f11020e;
        public static int settings_lock_dialog_title_of_input_password = 0x7f11020f;
        public static int settings_lock_dialog_title_of_modify_password_first_step = 0x7f110210;
        public static int settings_lock_dialog_title_of_modify_password_second_step = 0x7f110211;
        public static int settings_lock_dialog_title_of_set_password = 0x7f110212;
        public static int settings_lock_dialog_title_of_validate_password_error = 0x7f110213;
        public static int settings_lock_hint = 0x7f110214;
        public static int settings_lock_modify = 0x7f110215;
        public static int settings_max_screen = 0x7f110216;
        public static int settings_selvirel_notice_cb = 0x7f110217;
        public static int settings_selvirel_notice_content = 0x7f110218;
        public static int settings_selvirel_notice_toast = 0x7f110219;
        public static int settings_selvirel_unavailable = 0x7f11021a;
        public static int settings_open_wifi_dialog_content = 0x7f11021b;
        public static int settings_open_wifi_dialog_goto = 0x7f11021c;
        public static int settings_open_wifi_dialog_title = 0x7f11021d;
        public static int settings_permission_mode = 0x7f11021e;
        public static int settings_permission_mode_tips = 0x7f11021f;
        public static int settings_pin_code_refresh_rate = 0x7f110220;
        public static int settings_show_code = 0x7f110221;
        public static int settings_start_on_boot = 0x7f110222;
        public static int settings_view_devices = 0x7f110223;
        public static int settings_view_main = 0x7f110224;
        public static int settings_webcast_not_available_content = 0x7f110225;
        public static int settings_webcast_not_available_time_invalid = 0x7f110226;
        public static int settings_webcast_not_available_title = 0x7f110227;
        public static int settings_wifi_not_exist_content = 0x7f110228;
        public static int settings_wifi_not_exist_title = 0x7f110229;
        public static int settings_wifi_off_selvirel_unavailable = 0x7f11022a;
        public static int status_bar_notification_info_overflow = 0x7f11022b;
        /**
         * The string_ fields start here at 0x7f11022c, just after
         * status_bar_notification_info_overflow at 0x7f11022b. They end with
         * string_warn_not_too_fast_switch at 0x7f1102b3. 0x2b3 minus 0x22c is 135, so this group holds
         * 136 consecutive fields.
         */
        public static int string_accessibility_service_description = 0x7f11022c;
        public static int string_airplay_device_name = 0x7f11022d;
        public static int string_auto_accept_dongle_cast_tips_content = 0x7f11022e;
        public static int string_auto_accept_dongle_cast_tips_title = 0x7f11022f;
        public static int string_ble_rescan = 0x7f110230;
        public static int string_ble_scanning_tips = 0x7f110231;
        public static int string_common_connect = 0x7f110232;
        public static int string_desktop_copy_ended = 0x7f110233;
        public static int string_desktop_end_copy_content = 0x7f110234;
        public static int string_desktop_end_copy_title = 0x7f110235;
        public static int string_desktop_join_share_fail = 0x7f110236;
        public static int string_desktop_network_disable_content = 0x7f110237;
        public static int string_desktop_network_disable_title = 0x7f110238;
        public static int string_desktop_sync_connect_max_connect_device = 0x7f110239;
        public static int string_desktop_sync_connect_service_not_enabled = 0x7f11023a;
        public static int string_desktop_sync_end_by_server = 0x7f11023b;
        public static int string_desktop_sync_end_share_to_group = 0x7f11023c;
        public static int string_desktop_sync_end_share_to_main = 0x7f11023d;
        public static int string_desktop_sync_end_title = 0x7f11023e;
        public static int string_desktop_sync_failed = 0x7f11023f;
        public static int string_desktop_sync_refuse = 0x7f110240;
        public static int string_desktop_sync_server_denied_content = 0x7f110241;
        public static int string_desktop_sync_server_denied_title = 0x7f110242;
        public static int string_desktop_sync_service_connect_timeout = 0x7f110243;
        public static int string_desktop_sync_share_to_group = 0x7f110244;
        public static int string_desktop_sync_share_to_main = 0x7f110245;
        public static int string_desktop_sync_unknown_failure = 0x7f110246;
        public static int string_desktop_sync_wrong_pin_code = 0x7f110247;
        public static int string_device_manager_disconnect_all_content = 0x7f110248;
        public static int string_device_manager_disconnect_all_title = 0x7f110249;
        public static int string_device_manager_disconnect_single_content = 0x7f11024a;
        public static int string_dongle_pair_ap_not_open_title = 0x7f11024b;
        public static int string_dongle_pair_failure_content_for_ap_not_exist = 0x7f11024c;
        public static int string_dongle_pair_failure_content_for_ap_not_open = 0x7f11024d;
        public static int string_dongle_pair_failure_title = 0x7f11024e;
        public static int string_file_cannot_open = 0x7f11024f;
        public static int string_hid_touch_connect_bluetooth_title = 0x7f110250;
        public static int string_hid_touch_connect_failed = 0x7f110251;
        public static int string_hid_touch_connect_succeed = 0x7f110252;
        public static int string_hid_touch_paring_bluetooth_title = 0x7f110253;
        public static int string_hid_touch_search_bluetooth_title = 0x7f110254;
        public static int string_hid_touch_search_failed_action = 0x7f110255;
        public static int string_hid_touch_search_failed_content = 0x7f110256;
        public static int string_hid_touch_search_failed_title = 0x7f110257;
        public static int string_hid_touch_turn_on_bluetooth_action = 0x7f110258;
        public static int string_hid_touch_turn_on_bluetooth_content = 0x7f110259;
        public static int string_hid_touch_turn_on_bluetooth_title = 0x7f11025a;
        public static int string_log_export_message = 0x7f11025b;
        /**
         * The five string_max_screen_ fields hold 0x7f11025c through 0x7f110260 in the order _1, _2,
         * _4, _6 and _9. The digit in each name is not its offset: _9 is only four above _1, not
         * eight. Arithmetic on that digit therefore does not reproduce the value, and a mapping from
         * the number to its field has to name each field.
         */
        public static int string_max_screen_1 = 0x7f11025c;
        public static int string_max_screen_2 = 0x7f11025d;
        public static int string_max_screen_4 = 0x7f11025e;
        public static int string_max_screen_6 = 0x7f11025f;
        public static int string_max_screen_9 = 0x7f110260;
        public static int string_mirror_state_paused = 0x7f110261;
        public static int string_request_upload_files = 0x7f110262;
        public static int string_screen_floating_window_exceed_limit = 0x7f110263;
        public static int string_screen_group_admin_hint = 0x7f110264;
        public static int string_screen_group_admin_name = 0x7f110265;
        public static int string_screen_group_broadcast = 0x7f110266;
        public static int string_screen_group_cancel_create_group = 0x7f110267;
        public static int string_screen_group_connect_and_join = 0x7f110268;
        public static int string_screen_group_create_group = 0x7f110269;
        public static int string_screen_group_entrance = 0x7f11026a;
        public static int string_screen_group_exit_group = 0x7f11026b;
        public static int string_screen_group_exit_group_content = 0x7f11026c;
        public static int string_screen_group_fail_for_not_in_same_network_warn = 0x7f11026d;
        public static int string_screen_group_failed_join_group = 0x7f11026e;
        public static int string_screen_group_join_desc = 0x7f11026f;
        public static int string_screen_group_join_desc_title = 0x7f110270;
        public static int string_screen_group_join_empty_hint = 0x7f110271;
        public static int string_screen_group_join_empty_title = 0x7f110272;
        public static int string_screen_group_join_group = 0x7f110273;
        public static int string_screen_group_join_successed = 0x7f110274;
        public static int string_screen_group_join_title = 0x7f110275;
        public static int string_screen_group_join_waiting = 0x7f110276;
        public static int string_screen_group_max_to_main_limit_warn = 0x7f110277;
        public static int string_screen_group_max_window_limit_warn = 0x7f110278;
        public static int string_screen_group_one_key_broadcast = 0x7f110279;
        public static int string_screen_group_remove_device = 0x7f11027a;
        public static int string_screen_group_remove_device_confirm = 0x7f11027b;
        public static int string_screen_group_remove_device_content = 0x7f11027c;
        public static int string_screen_group_screen_empty_hint = 0x7f11027d;
        public static int string_screen_group_screen_empty_title = 0x7f11027e;
        public static int string_screen_group_second_screen_title = 0x7f11027f;
        public static int string_screen_group_service_publish_failed = 0x7f110280;
        public static int string_screen_group_share_desc = 0x7f110281;
        public static int string_screen_group_share_desc_title = 0x7f110282;
        public static int string_screen_group_share_failed = 0x7f110283;
        public static int string_screen_group_state_in_group = 0x7f110284;
        public static int string_screen_group_state_sharing = 0x7f110285;
        public static int string_screen_group_stop_broadcast = 0x7f110286;
        public static int string_screen_group_sync_share_title = 0x7f110287;
        public static int string_screen_group_title_hint = 0x7f110288;
        public static int string_screen_group_unactive_cancel_group_content = 0x7f110289;
        public static int string_screen_group_unactive_cancel_group_title = 0x7f11028a;
        public static int string_screen_group_unactive_exit_group_content = 0x7f11028b;
        public static int string_screen_group_unactive_exit_group_title = 0x7f11028c;
        public static int string_screen_group_unactive_tip = 0x7f11028d;
        public static int string_screen_group_with_code_title = 0x7f11028e;
        public static int string_screen_group_with_service_title = 0x7f11028f;
        public static int string_screen_multi_window_drag_tip = 0x7f110290;
        public static int string_screen_placeholder_tips = 0x7f110291;
        public static int string_settings_float_mini = 0x7f110292;
        public static int string_settings_float_mini_size = 0x7f110293;
        public static int string_settings_float_normal = 0x7f110294;
        public static int string_settings_float_normal_size = 0x7f110295;
        public static int string_share_prepare_action_deselect_all = 0x7f110296;
        public static int string_share_prepare_action_reselect = 0x7f110297;
        public static int string_share_prepare_action_select_all = 0x7f110298;
        public static int string_share_prepare_action_select_files = 0x7f110299;
        public static int string_share_prepare_action_send = 0x7f11029a;
        public static int string_share_prepare_failed_for_space_not_enough = 0x7f11029b;
        public static int string_share_prepare_file_number = 0x7f11029c;
        public static int string_share_prepare_first_step_hint = 0x7f11029d;
        public static int string_share_prepare_second_step_hint = 0x7f11029e;
        public static int string_share_prepare_size_limit_hint = 0x7f11029f;
        public static int string_share_prepare_title = 0x7f1102a0;
        public static int string_share_upload_failed_for_size_hint = 0x7f1102a1;
        public static int string_share_upload_failed_for_unknown_reason = 0x7f1102a2;
        public static int string_system_not_support_mirror_automatic_content = 0x7f1102a3;
        public static int string_system_not_support_mirror_automatic_title = 0x7f1102a4;
        public static int string_terminal_log_status_disable = 0x7f1102a5;
        public static int string_terminal_log_status_enable = 0x7f1102a6;
        public static int string_tips_failed_send_for_network_disabled = 0x7f1102a7;
        public static int string_touch_not_reachable_for_net_limit = 0x7f1102a8;
        public static int string_turn_on_touch_permission_tips = 0x7f1102a9;
        public static int string_uoloading_device_item_hint = 0x7f1102aa;
        public static int string_upload_failed_title = 0x7f1102ab;
        public static int string_upload_success_title = 0x7f1102ac;
        public static int string_uploading_file_hint = 0x7f1102ad;
        public static int string_uploading_file_progress = 0x7f1102ae;
        public static int string_uploading_option_abort = 0x7f1102af;
        public static int string_uploading_option_hide = 0x7f1102b0;
        public static int string_usb_item_not_found = 0x7f1102b1;
        public static int string_view_casting_screenshare = 0x7f1102b2;
        public static int string_warn_not_too_fast_switch = 0x7f1102b3;
        public static int support_email = 0x7f1102b4;
        public static int switching_control_right_content = 0x7f1102b5;
        public static int switching_control_right_title = 0x7f1102b6;
        public static int termination = 0x7f1102b7;
        public static int tether_settings_title_all = 0x7f1102b8;
        public static int time_progress_format = 0x7f1102b9;
        public static int tips = 0x7f1102ba;
        public static int title_switch_band = 0x7f1102bb;
        public static int url_of_privacy_policy = 0x7f1102bc;
        public static int url_of_terms_of_service = 0x7f1102bd;
        public static int url_of_user_experience_plan = 0x7f1102be;
        /**
         * The user_experience_ fields take fourteen consecutive values, 0x7f1102bf through 0x7f1102cc.
         * user_experience_plan_title precedes user_experience_plan_title_quit as its prefix, and both
         * precede user_experience_quit because plan sorts before quit.
         */
        public static int user_experience_agree = 0x7f1102bf;
        public static int user_experience_not_now = 0x7f1102c0;
        public static int user_experience_plan_dialog_hint = 0x7f1102c1;
        public static int user_experience_plan_dialog_hint_click = 0x7f1102c2;
        public static int user_experience_plan_hint = 0x7f1102c3;
        public static int user_experience_plan_hint_about = 0x7f1102c4;
        public static int user_experience_plan_hint_quit = 0x7f1102c5;
        public static int user_experience_plan_privacy_policy = 0x7f1102c6;
        public static int user_experience_plan_privacy_policy_hint = 0x7f1102c7;
        public static int user_experience_plan_privacy_policy_title = 0x7f1102c8;
        public static int user_experience_plan_terms_of_service = 0x7f1102c9;
        public static int user_experience_plan_title = 0x7f1102ca;
        public static int user_experience_plan_title_quit = 0x7f1102cb;
        public static int user_experience_quit = 0x7f1102cc;
        /**
         * user_guide at 0x7f1102cd is the prefix of every other user_guide_ name, so it comes first.
         * The group runs to user_guide_screen_title at 0x7f1102eb. 0x2eb minus 0x2cd is 30, so the
         * group holds 31 fields.
         */
        public static int user_guide = 0x7f1102cd;
        public static int user_guide_airplay_step1 = 0x7f1102ce;
        public static int user_guide_airplay_step2 = 0x7f1102cf;
        public static int user_guide_airplay_title = 0x7f1102d0;
        public static int user_guide_chromecast_step1 = 0x7f1102d1;
        public static int user_guide_chromecast_step2 = 0x7f1102d2;
        public static int user_guide_chromecast_title = 0x7f1102d3;
        public static int user_guide_code_device = 0x7f1102d4;
        public static int user_guide_code_msg = 0x7f1102d5;
        public static int user_guide_code_title = 0x7f1102d6;
        public static int user_guide_connect_notice_title = 0x7f1102d7;
        public static int user_guide_connect_tips = 0x7f1102d8;
        public static int user_guide_connect_title = 0x7f1102d9;
        public static int user_guide_download_msg = 0x7f1102da;
        public static int user_guide_download_qrcode = 0x7f1102db;
        public static int user_guide_download_title = 0x7f1102dc;
        public static int user_guide_mac_step1 = 0x7f1102dd;
        public static int user_guide_selvirel_step1 = 0x7f1102de;
        public static int user_guide_selvirel_step2 = 0x7f1102df;
        public static int user_guide_selvirel_step3 = 0x7f1102e0;
        public static int user_guide_selvirel_step4 = 0x7f1102e1;
        public static int user_guide_selvirel_title = 0x7f1102e2;
        public static int user_guide_network_device = 0x7f1102e3;
        public static int user_guide_network_msg = 0x7f1102e4;
        public static int user_guide_network_p2p_notice = 0x7f1102e5;
        public static int user_guide_network_title = 0x7f1102e6;
        public static int user_guide_screen_chromecast = 0x7f1102e7;
        public static int user_guide_screen_iphone = 0x7f1102e8;
        public static int user_guide_screen_mac = 0x7f1102e9;
        public static int user_guide_screen_selvirel = 0x7f1102ea;
        public static int user_guide_screen_title = 0x7f1102eb;
        public static int version_name = 0x7f1102ec;
        public static int video_notice_loading = 0x7f1102ed;
        public static int video_notice_mute = 0x7f1102ee;
        public static int video_notice_pause = 0x7f1102ef;
        public static int video_notice_play = 0x7f1102f0;
        public static int video_notice_replay = 0x7f1102f1;
        public static int video_notice_voice = 0x7f1102f2;
        public static int video_play_error_warn_for_copyright = 0x7f1102f3;
        /**
         * webcast at 0x7f1102f4 heads twelve consecutive fields ending with webcast_url at 0x7f1102ff.
         * webcast_browser_1 and webcast_browser_2 differ by one, as do the other numbered pairs in
         * this group.
         */
        public static int webcast = 0x7f1102f4;
        public static int webcast_browser_1 = 0x7f1102f5;
        public static int webcast_browser_2 = 0x7f1102f6;
        public static int webcast_guide_1 = 0x7f1102f7;
        public static int webcast_guide_2 = 0x7f1102f8;
        public static int webcast_guide_small1 = 0x7f1102f9;
        public static int webcast_guide_small2 = 0x7f1102fa;
        public static int webcast_not_translate = 0x7f1102fb;
        public static int webcast_open_notice = 0x7f1102fc;
        public static int webcast_reject_for_out_of_limit = 0x7f1102fd;
        public static int webcast_timeout_notice = 0x7f1102fe;
        public static int webcast_url = 0x7f1102ff;
        /**
         * This field carries the highest value, 0x7f110300, which is 2131821312 in decimal. Tally for
         * the whole class: 0x300 is 768, so the values from 0x7f110000 to here span 769 slots. The
         * nine skips counted above remove 1+1+1+1+5+1+1+1+5 = 17 of them, leaving exactly the 752
         * fields declared. Every value is distinct because each field's value is larger than the one
         * before it.
         */
        public static int wifi_hotspot_maximize_compatibility = 0x7f110300;

        /**
         * The constructor is private with an empty body, so no other class can create an instance.
         * Every field is static, so callers never need one. Together with final on the class, this
         * keeps all access going through the class name.
         */
        private string() {
        }
    }

    public static final class dimen {
        public static int bar_margin_bottom = 0x7f0702ca;
    }

    public static final class id {
        public static int airplay_video_loadingView = 0x7f0a005d;
        public static int current_time_textView = 0x7f0a00be;
        public static int debug_text_view = 0x7f0a00c5;
        public static int file_name = 0x7f0a014e;
        public static int id_album_art = 0x7f0a01a1;
        public static int id_artist = 0x7f0a01a3;
        public static int id_background = 0x7f0a01a5;
        public static int id_play_progress = 0x7f0a021d;
        public static int id_real_time_decoder_info_panel = 0x7f0a0221;
        public static int id_title = 0x7f0a0257;
        public static int id_touch_view = 0x7f0a025b;
        public static int media_controller = 0x7f0a02d7;
        public static int media_volume_controller = 0x7f0a02da;
        public static int media_volume_icon = 0x7f0a02db;
        public static int play_imageView = 0x7f0a0341;
        public static int player_view = 0x7f0a0344;
        public static int render_view = 0x7f0a0363;
        public static int surface_container = 0x7f0a03e2;
    }

    public static final class layout {
        public static int layout_airplay_audio = 0x7f0d010a;
        public static int layout_airplay_video = 0x7f0d010b;
        public static int module_airplay = 0x7f0d0113;
        public static int video_foot_bar = 0x7f0d0104;
    }
}
