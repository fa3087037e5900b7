package com.renvivex.obvara.server.module.ui.renvivex;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holds resource IDs for integer values, not the values themselves. Resources.getInteger(id) reads
     * the actual number, so default_share_file_max_size holds 0x7f0b0008 here, not a size. Each ID is
     * laid out as 0xPPTTEEEE: package 0x7f, type 0x0b, then the entry index.
     */
    public static final class integer {
        public static int abc_config_activityDefaultDur = 0x7f0b0000;
        public static int abc_config_activityShortDur = 0x7f0b0001;
        public static int app_bar_elevation_anim_duration = 0x7f0b0002;
        public static int bottom_sheet_slide_duration = 0x7f0b0003;
        public static int cancel_button_image_alpha = 0x7f0b0004;
        public static int config_tooltipAnimTime = 0x7f0b0005;
        public static int default_refresh_time = 0x7f0b0006;
        /**
         * Entry 0x0007 is absent, so IDs are not contiguous. Always take an ID from its field, never
         * by adding to a neighbour.
         */
        public static int default_share_file_max_size = 0x7f0b0008;
        public static int design_snackbar_text_max_lines = 0x7f0b0009;
        public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;
        public static int device_name_max_length = 0x7f0b000b;
        public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;
        public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;
        public static int google_play_services_version = 0x7f0b000e;
        public static int hide_password_duration = 0x7f0b000f;
        public static int material_motion_duration_long_1 = 0x7f0b0026;
        public static int material_motion_duration_long_2 = 0x7f0b0027;
        public static int material_motion_duration_medium_1 = 0x7f0b0028;
        public static int material_motion_duration_medium_2 = 0x7f0b0029;
        public static int material_motion_duration_short_1 = 0x7f0b002a;
        public static int material_motion_duration_short_2 = 0x7f0b002b;
        public static int material_motion_path = 0x7f0b002c;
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

        /**
         * The constructor is private so the class cannot be instantiated; it only carries constants.
         */
        private integer() {
        }
    }

    /**
     * Interpolator IDs, type byte 0x0c. They are passed to AnimationUtils.loadInterpolator, not used
     * as numbers.
     */
    public static final class interpolator {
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

        /**
         * The class is not instantiable; only the static IDs matter.
         */
        private interpolator() {
        }
    }

    /**
     * Layout IDs with type byte 0x0d, passed to LayoutInflater.inflate or setContentView. The fields
     * are public static but not final, so they are not compile-time constants. They cannot appear as
     * switch case labels, and each read takes the field's current value. Nothing should ever assign to
     * them: every caller shares the same field, and a changed value would inflate a different layout.
     * A value missing from the package's resource table makes the lookup throw
     * Resources.NotFoundException.
     */
    public static final class layout {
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
        private layout() {
        }
    }

    /**
     * Plural string IDs, type 0x0f. Read them with getQuantityString(id, count), which selects the
     * wording form from count.
     */
    public static final class plurals {
        public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;
        public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;
        public static int mtrl_badge_content_description = 0x7f0f0002;

        private plurals() {
        }
    }

    /**
     * Raw resource IDs, type 0x10, read as a byte stream through Resources.openRawResource(id).
     */
    public static final class raw {
        public static int firebase_common_keep = 0x7f100003;

        private raw() {
        }
    }

    /**
     * XML resource IDs, type 0x14, parsed through Resources.getXml(id). Entry 0x0002 is absent, so
     * indices are not contiguous.
     */
    public static final class xml {
        public static int remote_config_defaults = 0x7f140001;
        public static int standalone_badge = 0x7f140003;
        public static int standalone_badge_gravity_bottom_end = 0x7f140004;
        public static int standalone_badge_gravity_bottom_start = 0x7f140005;
        public static int standalone_badge_gravity_top_start = 0x7f140006;
        public static int standalone_badge_offset = 0x7f140007;

        private xml() {
        }
    }

    public static final class array {
        public static int menu_list_icon = 0x7f03000b;
        public static int menu_list_icon_with_lock = 0x7f03000c;
        public static int menu_list_name = 0x7f03000d;
    }

    public static final class bool {
        public static int add_exit = 0x7f050021;
        public static int customer_user_guide_tips_visible = 0x7f050022;
        public static int default_enable_qr_connect = 0x7f050024;
        public static int default_is_show_app_name_on_main = 0x7f05002b;
        public static int default_is_visible_airplay = 0x7f05002c;
        public static int default_is_visible_chromecast = 0x7f05002d;
        public static int default_is_visible_notice = 0x7f05002e;
        public static int default_is_visible_selvirel = 0x7f05002f;
        public static int default_is_visible_webcast = 0x7f050030;
        public static int show_customer_main_logo = 0x7f050034;
    }

    public static final class color {
        public static int base_color_assist_red = 0x7f060024;
        public static int base_color_important_first_text = 0x7f06002f;
        public static int base_color_important_second_text = 0x7f060030;
        public static int base_color_theme_main = 0x7f060032;
        public static int base_tip_highlight_color = 0x7f060041;
    }

    public static final class dimen {
        public static int bg_main_radius = 0x7f0702ea;
        public static int bottom_bar_card_item_margin_portrait = 0x7f0702eb;
        public static int common_update_dialog_width = 0x7f0702ee;
        public static int focus_border_padding = 0x7f0702f8;
        public static int focus_border_width = 0x7f0702fa;
        public static int main_pin_slide = 0x7f0702fe;
        public static int main_view_padding_bottom = 0x7f0702ff;
        public static int main_view_padding_end = 0x7f070300;
        public static int main_view_padding_start = 0x7f070301;
        public static int main_view_padding_top = 0x7f070302;
        public static int main_view_qr_code_view_height = 0x7f070303;
        public static int main_view_qr_code_view_width = 0x7f070304;
        public static int policy_uep_margin_bottom = 0x7f070311;
        public static int ui_default_main_height = 0x7f070324;
        public static int ui_default_main_width = 0x7f070325;
        public static int ui_default_main_width_portrait = 0x7f070326;
    }

    public static final class drawable {
        public static int bg_common_floating = 0x7f080062;
        public static int bg_icon_ethernet = 0x7f080074;
        public static int bg_icon_wifi_error = 0x7f080077;
        public static int bg_icon_wifi_no_network = 0x7f080078;
        public static int bg_icon_wifi_normal = 0x7f080079;
        public static int bg_item_bottom = 0x7f08007a;
        public static int bg_item_middle = 0x7f08007b;
        public static int bg_item_top = 0x7f08007d;
        public static int focus_border_main = 0x7f080120;
        public static int guide_airplay_step1 = 0x7f080127;
        public static int guide_airplay_step2 = 0x7f080128;
        public static int guide_chromecast_step1 = 0x7f080129;
        public static int guide_chromecast_step2 = 0x7f08012a;
        public static int guide_mac_step1 = 0x7f08012b;
        public static int guide_selvirel_step1 = 0x7f08012c;
        public static int guide_selvirel_step2 = 0x7f08012d;
        public static int guide_selvirel_step3 = 0x7f08012e;
        public static int guide_selvirel_step4 = 0x7f08012f;
        public static int icon_about = 0x7f080150;
        public static int icon_activation = 0x7f080157;
        public static int icon_connect_tips_error = 0x7f08016b;
        public static int icon_connect_tips_success = 0x7f08016c;
        public static int icon_device_airplay_tip = 0x7f08016e;
        public static int icon_device_chromecast_tip = 0x7f080171;
        public static int icon_device_dongle_tip = 0x7f080175;
        public static int icon_device_ifp = 0x7f08017d;
        public static int icon_device_pc_tip = 0x7f08018b;
        public static int icon_device_phone_tip = 0x7f08018d;
        public static int icon_device_selvirel_tip = 0x7f080189;
        public static int icon_device_webcast_tip = 0x7f080196;
        public static int icon_error = 0x7f0801a3;
        public static int icon_exit = 0x7f0801a6;
        public static int icon_menu_screen_copy = 0x7f0801cc;
        public static int icon_menu_setting_lock_normal = 0x7f0801cd;
        public static int icon_pin_qr_enlarge = 0x7f0801d7;
        public static int icon_qr_code = 0x7f0801f7;
        public static int icon_setting = 0x7f080212;
        public static int popup_broadcast_src = 0x7f080284;
        public static int popup_ingroup_src = 0x7f080285;
        public static int popup_new_src = 0x7f080286;
        public static int res_bg_main_white = 0x7f080293;
        public static int ui_default_bg_main = 0x7f0802c4;
        public static int ui_default_bg_white_bottom = 0x7f0802c5;
        public static int ui_default_bg_white_menu_rtl = 0x7f0802c7;
    }

    public static final class id {
        public static int content_textView = 0x7f0a00b5;
        public static int deviceNameText = 0x7f0a00d2;
        public static int device_name_textView = 0x7f0a00e2;
        public static int device_name_view = 0x7f0a00e4;
        public static int guideScreenGrid = 0x7f0a0170;
        public static int guideScreenTitle = 0x7f0a0171;
        public static int guide_item_hint = 0x7f0a0172;
        public static int guide_item_img = 0x7f0a0173;
        public static int guide_tv_1 = 0x7f0a0176;
        public static int guide_tv_2 = 0x7f0a0177;
        public static int home_guide_tv_1 = 0x7f0a0183;
        public static int home_guide_tv_2 = 0x7f0a0184;
        public static int home_webcast_open_tips = 0x7f0a0185;
        public static int home_webcast_switch = 0x7f0a0186;
        public static int home_webcast_wan_status = 0x7f0a0189;
        public static int iconBack = 0x7f0a018d;
        public static int icon_text_back = 0x7f0a0191;
        public static int icon_text_devices_manager = 0x7f0a0192;
        public static int icon_text_menu = 0x7f0a0193;
        public static int icon_text_webcast = 0x7f0a0194;
        public static int icon_user_guide_entrance = 0x7f0a0195;
        public static int id_action_cancel = 0x7f0a0196;
        public static int id_action_get = 0x7f0a0197;
        public static int id_active_debug_server_switch = 0x7f0a019c;
        public static int id_airplay_log_switch = 0x7f0a01a0;
        public static int id_allow_internal_mic = 0x7f0a01a2;
        public static int id_content_fragment = 0x7f0a01bc;
        public static int id_decode_debug_switch = 0x7f0a01c1;
        public static int id_dump_video_switch = 0x7f0a01d1;
        public static int id_fail_img = 0x7f0a01d5;
        public static int id_force_soft_decoder_switch = 0x7f0a01da;
        public static int id_force_update_dongle_switch = 0x7f0a01db;
        public static int id_friday_debug_mode_switch = 0x7f0a01dd;
        public static int id_home_webcast_layout = 0x7f0a01ec;
        public static int id_log_working = 0x7f0a01ff;
        public static int id_main_root = 0x7f0a0201;
        public static int id_main_view = 0x7f0a0202;
        public static int id_myou_server_switch = 0x7f0a020d;
        public static int id_notice_accept = 0x7f0a020e;
        public static int id_notice_reject = 0x7f0a0212;
        public static int id_push_message_switch = 0x7f0a0220;
        public static int id_screen_sync_switch = 0x7f0a0230;
        public static int id_selvirel_cast_info = 0x7f0a0203;
        public static int id_selvirel_close_notice_debug = 0x7f0a0204;
        public static int id_state_description = 0x7f0a0249;
        public static int id_state_title = 0x7f0a024d;
        public static int id_sync_another_switch = 0x7f0a024f;
        public static int id_tag = 0x7f0a0251;
        public static int id_terminal_log_switch = 0x7f0a0253;
        public static int id_web_cast_link_container = 0x7f0a0260;
        public static int id_webcast_switch = 0x7f0a0261;
        public static int id_webrtc_support_switch = 0x7f0a0263;
        public static int img_icon = 0x7f0a0268;
        public static int img_item_icon = 0x7f0a0269;
        public static int img_qr_code = 0x7f0a026b;
        public static int iv_customer_logo = 0x7f0a0279;
        public static int iv_webcast_line = 0x7f0a0283;
        public static int layout_selvirel_close_notice_debug = 0x7f0a028a;
        public static int listview = 0x7f0a0295;
        public static int magnifier_imageView = 0x7f0a02a2;
        public static int mainNoticeClose = 0x7f0a02a4;
        public static int mainNoticeLayout = 0x7f0a02a5;
        public static int main_root_layout = 0x7f0a02a7;
        public static int main_title_textView = 0x7f0a02a8;
        public static int main_unactive_tip = 0x7f0a02a9;
        public static int no_network_msg_textView = 0x7f0a0316;
        public static int null_pin_code_text_view = 0x7f0a031d;
        public static int open_group = 0x7f0a0324;
        public static int pin_code_frame_view = 0x7f0a0337;
        public static int pin_code_imageView_qr_code = 0x7f0a0338;
        public static int pin_code_view = 0x7f0a033a;
        public static int pin_qr_code_iv_enlarge = 0x7f0a033f;
        public static int pin_textView = 0x7f0a0340;
        public static int policy_accept_btn = 0x7f0a0345;
        public static int policy_container = 0x7f0a0346;
        public static int policy_reject_btn = 0x7f0a0347;
        public static int policy_webView = 0x7f0a0348;
        public static int policy_webView_progressBar = 0x7f0a0349;
        public static int qr_code_imageView = 0x7f0a035a;
        public static int qr_code_rl = 0x7f0a035b;
        public static int qr_code_url = 0x7f0a035c;
        public static int screenContainer = 0x7f0a0378;
        public static int second_view_bottom_bar_main = 0x7f0a0393;
        public static int subContainer = 0x7f0a03de;
        public static int tabRadioAirplay = 0x7f0a03e8;
        public static int tabRadioChromecast = 0x7f0a03e9;
        public static int tabRadioGroup = 0x7f0a03ea;
        public static int tabRadioSelvirel = 0x7f0a03eb;
        public static int tabRadioWebcast = 0x7f0a03ec;
        public static int tag_feedback_action_button_fun = 0x7f0a03f4;
        public static int title = 0x7f0a0421;
        public static int title_textView = 0x7f0a0424;
        public static int tv_bottom_bar_wifi_name = 0x7f0a043c;
        public static int tv_bottom_bar_wifi_p2p = 0x7f0a043d;
        public static int tv_guide_webcast_url = 0x7f0a043f;
        public static int tv_item_name = 0x7f0a0440;
        public static int tv_item_status = 0x7f0a0441;
        public static int unauthorized_textView = 0x7f0a044e;
        public static int update_btn = 0x7f0a0453;
        public static int update_desc = 0x7f0a0455;
        public static int userGuideConnectContainer = 0x7f0a0458;
        public static int userGuideConnectTips = 0x7f0a0459;
        public static int userGuideScreenContainer = 0x7f0a045a;
        public static int userGuideScrollView = 0x7f0a045b;
        public static int user_guide_connect_customer = 0x7f0a045d;
        public static int view_option = 0x7f0a0472;
        public static int webcast_guide_text_2 = 0x7f0a047e;
        public static int wifi_name_layout = 0x7f0a0486;
        public static int wifi_name_textView = 0x7f0a0487;
    }

    public static final class string {
        public static int about_update_and_install = 0x7f120023;
        public static int about_update_new_version = 0x7f120025;
        public static int activation_n = 0x7f120031;
        public static int activation_on_trial = 0x7f120033;
        public static int activation_unactivated = 0x7f120035;
        public static int app_name = 0x7f120040;
        public static int authority_failed = 0x7f120047;
        public static int chrome_connect_failure_content = 0x7f12005d;
        public static int chrome_connect_failure_title = 0x7f12005e;
        public static int client_version_too_old = 0x7f120066;
        public static int close = 0x7f120067;
        public static int common_string_camera = 0x7f12006a;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_microphone = 0x7f12006d;
        public static int common_string_notice = 0x7f12006e;
        public static int common_string_ok = 0x7f12006f;
        public static int connect_guide_url = 0x7f120077;
        public static int connect_mastering_mode_error = 0x7f120079;
        public static int connected = 0x7f12007d;
        public static int desktop_sync_already_old_version_connect = 0x7f12008c;
        public static int desktop_sync_not_support_old_client_version_in_advance_mode = 0x7f12008d;
        public static int desktop_sync_not_support_title = 0x7f12008e;
        public static int device_name = 0x7f12009c;
        public static int devices_manager = 0x7f1200a1;
        public static int disconnected = 0x7f1200a3;
        public static int disconnected_all = 0x7f1200a4;
        public static int fun_byod_sync_title = 0x7f1200fd;
        public static int fun_log_code_get_title = 0x7f120100;
        public static int fun_log_get_action = 0x7f120102;
        public static int fun_log_get_action_description = 0x7f120103;
        public static int fun_log_reupload_action = 0x7f120105;
        public static int fun_log_state_finish_failed_desc = 0x7f120107;
        public static int fun_log_state_finish_failed_title = 0x7f120108;
        public static int fun_log_state_finish_succeed_desc = 0x7f120109;
        public static int fun_log_state_finish_succeed_title = 0x7f12010a;
        public static int main_pin_code_null = 0x7f12012f;
        public static int main_pin_code_null_advance = 0x7f120130;
        public static int menu_exit = 0x7f120158;
        public static int mirroring_failed = 0x7f12015d;
        public static int module_failure_message = 0x7f120160;
        public static int module_failure_title = 0x7f120161;
        public static int network_not_connected = 0x7f12018d;
        public static int network_not_portmap = 0x7f12018e;
        public static int no_client_screen = 0x7f120190;
        public static int pin_code = 0x7f120197;
        public static int qr_code_url = 0x7f12019e;
        public static int remote_refused_content = 0x7f1201a4;
        public static int remote_refused_title = 0x7f1201a5;
        public static int request_accept_unable = 0x7f1201a7;
        public static int request_camera = 0x7f1201a8;
        public static int request_canceled = 0x7f1201a9;
        public static int request_control = 0x7f1201ab;
        public static int request_copy_screen = 0x7f1201ac;
        public static int request_file = 0x7f1201ad;
        public static int request_media = 0x7f1201ae;
        public static int request_mirroring_to_client = 0x7f1201b0;
        public static int request_mirroring_to_server = 0x7f1201b1;
        public static int request_over_limit = 0x7f1201b2;
        public static int request_photo = 0x7f1201b3;
        public static int request_selvirel = 0x7f1201af;
        public static int request_webcast = 0x7f1201b7;
        public static int settings = 0x7f1201cc;
        public static int settings_device_close_webcast_content = 0x7f1201eb;
        public static int settings_webcast_not_available_content = 0x7f120225;
        public static int settings_webcast_not_available_time_invalid = 0x7f120226;
        public static int settings_webcast_not_available_title = 0x7f120227;
        public static int string_screen_group_state_in_group = 0x7f120284;
        public static int string_screen_group_state_sharing = 0x7f120285;
        public static int string_system_not_support_mirror_automatic_content = 0x7f1202a3;
        public static int string_system_not_support_mirror_automatic_title = 0x7f1202a4;
        public static int support_email = 0x7f1202b4;
        public static int url_of_user_experience_plan = 0x7f1202be;
        public static int user_experience_plan_title = 0x7f1202ca;
        public static int user_guide_airplay_step1 = 0x7f1202ce;
        public static int user_guide_airplay_step2 = 0x7f1202cf;
        public static int user_guide_chromecast_step1 = 0x7f1202d1;
        public static int user_guide_chromecast_step2 = 0x7f1202d2;
        public static int user_guide_mac_step1 = 0x7f1202dd;
        public static int user_guide_network_p2p_notice = 0x7f1202e5;
        public static int user_guide_screen_chromecast = 0x7f1202e7;
        public static int user_guide_screen_iphone = 0x7f1202e8;
        public static int user_guide_screen_mac = 0x7f1202e9;
        public static int user_guide_screen_selvirel = 0x7f1202ea;
        public static int user_guide_selvirel_step1 = 0x7f1202de;
        public static int user_guide_selvirel_step2 = 0x7f1202df;
        public static int user_guide_selvirel_step3 = 0x7f1202e0;
        public static int user_guide_selvirel_step4 = 0x7f1202e1;
        public static int video_notice_loading = 0x7f1202ed;
        public static int webcast_guide_2 = 0x7f1202f8;
        public static int webcast_guide_small1 = 0x7f1202f9;
        public static int webcast_guide_small2 = 0x7f1202fa;
        public static int webcast_open_notice = 0x7f1202fc;
        public static int webcast_url = 0x7f1202ff;
    }
}
