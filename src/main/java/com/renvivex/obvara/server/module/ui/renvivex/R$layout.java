package com.renvivex.obvara.server.module.ui.renvivex;

/**
 * Layout IDs with type byte 0x0d, passed to LayoutInflater.inflate or setContentView. The fields
 * are public static but not final, so they are not compile-time constants. They cannot appear as
 * switch case labels, and each read takes the field's current value. Nothing should ever assign to
 * them: every caller shares the same field, and a changed value would inflate a different layout.
 * A value missing from the package's resource table makes the lookup throw
 * Resources.NotFoundException.
 */
public final class R$layout {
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
     * Entries 0x001c and 0x001d are absent between abc_tooltip and this one. The numbering has
     * gaps, so an ID must come from its field and never from arithmetic on a neighbour.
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
    public static int dialog_layout = 0x7f0d0031;
    public static int dialog_message_tip_layout = 0x7f0d0033;
    public static int draw_view = 0x7f0d0034;
    public static int exo_list_divider = 0x7f0d0035;
    public static int exo_player_control_view = 0x7f0d0036;
    public static int exo_player_view = 0x7f0d0037;
    public static int exo_styled_player_control_ffwd_button = 0x7f0d0039;
    public static int exo_styled_player_control_rewind_button = 0x7f0d003a;
    public static int exo_styled_player_control_view = 0x7f0d003b;
    public static int exo_styled_player_view = 0x7f0d003c;
    public static int exo_styled_settings_list = 0x7f0d003d;
    public static int exo_styled_settings_list_item = 0x7f0d003e;
    public static int exo_styled_sub_settings_list_item = 0x7f0d003f;
    public static int exo_track_selection_dialog = 0x7f0d0040;
    public static int floating_window = 0x7f0d0041;
    public static int guide_connect_item = 0x7f0d0048;
    public static int guide_screen_layout = 0x7f0d0049;
    public static int guide_webcast_layout = 0x7f0d004a;
    public static int header_device_list = 0x7f0d004b;
    public static int item_device = 0x7f0d004f;
    public static int layout_activated = 0x7f0d0050;
    public static int layout_cast_icon = 0x7f0d0054;
    public static int layout_custom_toast = 0x7f0d0055;
    public static int layout_device_module = 0x7f0d0056;
    public static int layout_device_select_list = 0x7f0d0057;
    public static int layout_devices_manager = 0x7f0d0058;
    public static int layout_file_share_device_item = 0x7f0d005b;
    public static int layout_file_share_prepare = 0x7f0d005c;
    public static int layout_file_view = 0x7f0d005d;
    /**
     * As a worked example, 0x7f0d006b splits into package 0x7f, type 0x0d and entry 0x006b = 107.
     * Code that logs, stores or compares IDs must keep all 32 bits. The low 16 bits alone are not
     * unique, because an ID of another type with the same entry index differs only in the type
     * byte.
     */
    public static int layout_module_controller = 0x7f0d006b;
    public static int layout_placeholder = 0x7f0d0071;
    public static int layout_policy_view = 0x7f0d0072;
    public static int layout_screen_controller_list_item = 0x7f0d0079;
    public static int layout_screen_controller_tips = 0x7f0d007a;
    public static int layout_screen_preview = 0x7f0d007c;
    public static int layout_unactivated = 0x7f0d007e;
    public static int main_bg_anim_view = 0x7f0d0083;
    public static int main_bottom_bar_first_view = 0x7f0d0084;
    public static int main_bottom_bar_second_view = 0x7f0d0085;
    public static int main_bottom_bar_third_view = 0x7f0d0086;
    public static int mark_bar_layout = 0x7f0d0087;
    public static int mark_menu = 0x7f0d0088;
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
    public static int mtrl_navigation_rail_item = 0x7f0d00b8;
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
    public static int settings_selvirel_notice = 0x7f0d00dc;
    public static int settings_modify_device_name = 0x7f0d00dd;
    public static int support_simple_spinner_dropdown_item = 0x7f0d00de;
    public static int temp_loading = 0x7f0d00df;
    /**
     * The test_* entries are ordinary layout IDs in the same table as every other layout.
     * Referring to them by field keeps a rename or removal a compile error. Hard-coding the hex
     * value would not be checked, and because the fields are not final, the value read here is the
     * only one to rely on.
     */
    public static int test_action_chip = 0x7f0d00e0;
    public static int test_chip_zero_corner_radius = 0x7f0d00e1;
    public static int test_design_checkbox = 0x7f0d00e2;
    public static int test_design_radiobutton = 0x7f0d00e3;
    public static int test_navigation_bar_item_layout = 0x7f0d00e5;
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
    public static int ui_default_bottom_bar_main = 0x7f0d00f0;
    public static int ui_default_layout_about = 0x7f0d00f1;
    public static int ui_default_layout_activation = 0x7f0d00f2;
    public static int ui_default_layout_bottom_button = 0x7f0d00f3;
    public static int ui_default_layout_debug = 0x7f0d00f4;
    public static int ui_default_layout_dialog_about = 0x7f0d00f5;
    public static int ui_default_layout_feedback = 0x7f0d00f6;
    public static int ui_default_layout_main = 0x7f0d00f7;
    public static int ui_default_layout_main_popup = 0x7f0d00f8;
    public static int ui_default_layout_mastering_tip = 0x7f0d00f9;
    public static int ui_default_layout_menu = 0x7f0d00fa;
    public static int ui_default_layout_menu_item = 0x7f0d00fb;
    public static int ui_default_layout_qr_code = 0x7f0d00fd;
    public static int ui_default_layout_settings = 0x7f0d00fe;
    public static int ui_default_layout_spinner = 0x7f0d00ff;
    /**
     * The entry index is 16 bits wide. ui_default_layout_spinner_item at 0x0100 = 256 follows
     * ui_default_layout_spinner at 0x00ff = 255, so the count carries into the second byte of the
     * entry while the type byte stays 0x0d.
     */
    public static int ui_default_layout_spinner_item = 0x7f0d0100;
    public static int ui_default_layout_webcast = 0x7f0d0101;
    public static int update_dialog_content_layout = 0x7f0d0102;
    public static int video_foot_bar = 0x7f0d0104;
    public static int waiting_dialog_layout = 0x7f0d0105;

    /**
     * The constructor is private so the class is never instantiated; every member is static.
     */
    private R$layout() {
    }
}
