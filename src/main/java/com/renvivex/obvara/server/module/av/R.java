package com.renvivex.obvara.server.module.av;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Clients cannot instantiate this class, but must instead use the constants in it to access String
     * resources.
     */
    public static final class string {
        /**
         * Java only supplies a public no-argument constructor when a class declares none. Declaring
         * this private one means new string() fails to compile outside this class. Every field is
         * static, so no instance is needed to read them.
         */
        private string() {
        }

        /**
         * These fields are static but not final, so none of them is a compile-time constant. Each read
         * happens at run time rather than being inlined into the caller, and no field here can serve
         * as a case label in a switch statement; compare with if/else or key a map on the value
         * instead. Any code in the program may assign a new value, and every later read sees it, so
         * the rules below describe the values as written here. Values rise in the same order as the
         * field names sort, starting at 2131820544 (0x7F110000) on this field. Because they strictly
         * increase, no two fields hold the same id, and an id found at run time matches at most one
         * field.
         */
        public static int abc_action_bar_home_description = 2131820544;

        public static int abc_action_bar_up_description = 2131820545;

        public static int abc_action_menu_overflow_description = 2131820546;

        public static int abc_action_mode_done = 2131820547;

        public static int abc_activity_chooser_view_see_all = 2131820548;

        public static int abc_activitychooserview_choose_application = 2131820549;

        public static int abc_capital_off = 2131820550;

        public static int abc_capital_on = 2131820551;

        public static int abc_menu_alt_shortcut_label = 2131820552;

        public static int abc_menu_ctrl_shortcut_label = 2131820553;

        public static int abc_menu_delete_shortcut_label = 2131820554;

        public static int abc_menu_enter_shortcut_label = 2131820555;

        public static int abc_menu_function_shortcut_label = 2131820556;

        public static int abc_menu_meta_shortcut_label = 2131820557;

        public static int abc_menu_shift_shortcut_label = 2131820558;

        public static int abc_menu_space_shortcut_label = 2131820559;

        public static int abc_menu_sym_shortcut_label = 2131820560;

        public static int abc_prepend_shortcut_label = 2131820561;

        public static int abc_search_hint = 2131820562;

        public static int abc_searchview_description_clear = 2131820563;

        public static int abc_searchview_description_query = 2131820564;

        public static int abc_searchview_description_search = 2131820565;

        public static int abc_searchview_description_submit = 2131820566;

        public static int abc_searchview_description_voice = 2131820567;

        public static int abc_shareactionprovider_share_with = 2131820568;

        public static int abc_shareactionprovider_share_with_application = 2131820569;

        public static int abc_toolbar_collapse_description = 2131820570;

        public static int about = 2131820571;

        public static int about_checking_update = 2131820572;

        public static int about_copyright = 2131820573;

        public static int about_copyright_brand = 2131820574;

        public static int about_copyright_str = 2131820575;

        public static int about_downloading_upgrade = 2131820576;

        public static int about_no_upgrade = 2131820577;

        public static int about_retry_update = 2131820578;

        public static int about_update_and_install = 2131820579;

        public static int about_update_finish = 2131820580;

        public static int about_update_new_version = 2131820581;

        public static int accept = 2131820582;

        public static int activation_activate = 2131820583;

        public static int activation_activated = 2131820584;

        public static int activation_app_activated = 2131820585;

        public static int activation_checking = 2131820586;

        public static int activation_failed_customer_error = 2131820587;

        public static int activation_failed_network_error = 2131820588;

        public static int activation_failed_not_enough = 2131820589;

        public static int activation_input_activation_code = 2131820590;

        public static int activation_input_activation_code_hint = 2131820591;

        public static int activation_input_activation_code_invalid = 2131820592;

        public static int activation_n = 2131820593;

        public static int activation_no_network = 2131820594;

        public static int activation_on_trial = 2131820595;

        /**
         * This holds an id like every other field. The number of days is not stored in this class.
         */
        public static int activation_trial_days_left = 2131820596;

        public static int activation_unactivated = 2131820597;

        public static int activation_unactivated_usage_limit = 2131820598;

        public static int activation_v = 2131820599;

        public static int additional_operation_dialog_content = 2131820600;

        public static int additional_operation_dialog_negative = 2131820601;

        public static int additional_operation_dialog_positive = 2131820602;

        public static int additional_operation_dialog_title = 2131820603;

        public static int advanced_pin_code_mode = 2131820604;

        public static int androidx_startup = 2131820605;

        public static int app_exit = 2131820606;

        public static int app_hide = 2131820607;

        /**
         * This holds the id of a string resource, not the name text. Resolve it through Resources
         * wherever the label is shown.
         */
        public static int app_name = 2131820608;

        public static int app_show = 2131820609;

        public static int appbar_scrolling_view_behavior = 2131820610;

        public static int application_exclusize_client = 2131820611;

        public static int application_exclusize_dongle = 2131820612;

        public static int application_exclusize_open = 2131820613;

        public static int application_exclusize_server = 2131820614;

        public static int authority_failed = 2131820615;

        public static int back = 2131820616;

        public static int bottom_sheet_behavior = 2131820617;

        public static int bottomsheet_action_expand_halfway = 2131820618;

        public static int browser = 2131820619;

        /**
         * This value is five above browser (2131820619), not one. Ids are not dense, so the id of a
         * field cannot be worked out by adding its position in the list to the first value; refer to
         * the field by name.
         */
        public static int call_notification_answer_action = 2131820624;

        public static int call_notification_answer_video_action = 2131820625;

        public static int call_notification_decline_action = 2131820626;

        public static int call_notification_hang_up_action = 2131820627;

        public static int call_notification_incoming_text = 2131820628;

        public static int call_notification_ongoing_text = 2131820629;

        public static int call_notification_screening_text = 2131820630;

        public static int change = 2131820631;

        /**
         * This value is two above change (2131820631).
         */
        public static int character_counter_content_description = 2131820633;

        public static int character_counter_overflowed_content_description = 2131820634;

        /**
         * This holds only the id of a string resource. The text it refers to comes from Resources at
         * run time.
         */
        public static int character_counter_pattern = 2131820635;

        public static int chip_text = 2131820636;

        public static int chrome_connect_failure_content = 2131820637;

        public static int chrome_connect_failure_title = 2131820638;

        public static int chromecast_reject_content = 2131820639;

        public static int chromecast_reject_title = 2131820640;

        public static int chromecast_request_content = 2131820641;

        public static int chromecast_request_title = 2131820642;

        public static int clear_text_end_icon_content_description = 2131820643;

        public static int client_canceled_content = 2131820644;

        public static int client_canceled_title = 2131820645;

        public static int client_version_too_old = 2131820646;

        public static int close = 2131820647;

        public static int common_google_play_services_unknown_issue = 2131820649;

        public static int common_string_camera = 2131820650;

        public static int common_string_cancel = 2131820651;

        public static int common_string_confirm = 2131820652;

        public static int common_string_microphone = 2131820653;

        public static int common_string_notice = 2131820654;

        public static int common_string_ok = 2131820655;

        public static int common_string_stop = 2131820656;

        public static int connect_changename = 2131820657;

        public static int connect_connected = 2131820658;

        public static int connect_connecting = 2131820659;

        public static int connect_disconnected = 2131820660;

        public static int connect_emptydevicename = 2131820661;

        public static int connect_ethernet = 2131820662;

        /**
         * Like every field here, this holds the int id of a string resource, not the text itself. The
         * address is obtained by passing the id to Context.getString or Resources.getString;
         * formatting or opening the int directly yields a number, not a link.
         */
        public static int connect_guide_url = 2131820663;

        public static int connect_linked = 2131820664;

        public static int connect_mastering_mode_error = 2131820665;

        public static int connect_offline = 2131820666;

        public static int connect_offline_notice = 2131820667;

        public static int connect_online_notice = 2131820668;

        public static int connected = 2131820669;

        /**
         * This holds an id like every other field, not a count.
         */
        public static int connected_device_count = 2131820670;

        public static int content_broadcasting = 2131820671;

        public static int content_cameraing = 2131820672;

        public static int content_controling = 2131820673;

        public static int content_filing = 2131820674;

        public static int content_mediaing = 2131820675;

        public static int content_mirroring = 2131820676;

        public static int content_photoing = 2131820677;

        public static int content_screening = 2131820678;

        public static int content_switch_band = 2131820679;

        public static int content_switch_band_no_os_setting = 2131820680;

        public static int customer_connect_tips = 2131820681;

        public static int desktop_connecting = 2131820683;

        public static int desktop_sync_already_old_version_connect = 2131820684;

        public static int desktop_sync_not_support_old_client_version_in_advance_mode = 2131820685;

        public static int desktop_sync_not_support_title = 2131820686;

        public static int desktop_sync_resources_occupied = 2131820687;

        public static int device_disconnect_btn = 2131820688;

        public static int device_empty = 2131820689;

        public static int device_file_share_failed = 2131820690;

        public static int device_file_share_interrupt = 2131820691;

        public static int device_file_share_interrupt_content = 2131820692;

        public static int device_file_share_interrupt_title = 2131820693;

        public static int device_file_share_over_size = 2131820694;

        public static int device_file_share_reject = 2131820695;

        public static int device_file_share_succeed = 2131820696;

        public static int device_file_state_waiting = 2131820697;

        public static int device_keyboard_enable_content = 2131820698;

        public static int device_keyboard_enable_title = 2131820699;

        public static int device_name = 2131820700;

        public static int device_send_media_data_timeout = 2131820701;

        public static int device_touch_enable_btn = 2131820702;

        public static int device_touch_enable_content = 2131820703;

        public static int device_touch_enable_title = 2131820704;

        public static int devices_manager = 2131820705;

        public static int devices_manager_title = 2131820706;

        public static int disconnected = 2131820707;

        public static int disconnected_all = 2131820708;

        public static int discover_page_guide1 = 2131820709;

        public static int discover_page_guide2 = 2131820710;

        public static int discover_page_pwd = 2131820711;

        public static int discover_page_title = 2131820712;

        public static int dongle = 2131820713;

        public static int dongle_ap_not_open = 2131820714;

        public static int dongle_config_fail = 2131820715;

        public static int dongle_config_fail_title = 2131820716;

        public static int dongle_config_ok = 2131820717;

        public static int dongle_config_succeed_title = 2131820718;

        public static int dongle_config_waiting = 2131820719;

        public static int dongle_config_waiting_title = 2131820720;

        public static int dongle_device_connect = 2131820721;

        public static int dongle_pair_connot_read_ap_info = 2131820722;

        public static int dongle_update_fail = 2131820723;

        public static int dongle_update_fail_title = 2131820724;

        public static int dongle_update_ok = 2131820725;

        public static int dongle_update_progress = 2131820726;

        public static int end_broadcast = 2131820727;

        public static int error_icon_content_description = 2131820728;

        public static int error_io = 2131820729;

        public static int error_md5_not_math = 2131820730;

        public static int error_no_space = 2131820731;

        public static int error_request = 2131820732;

        public static int error_unknown = 2131820733;

        public static int error_write = 2131820734;

        public static int exo_controls_cc_disabled_description = 2131820735;

        public static int exo_controls_cc_enabled_description = 2131820736;

        public static int exo_controls_custom_playback_speed = 2131820737;

        public static int exo_controls_fastforward_description = 2131820738;

        public static int exo_controls_fullscreen_enter_description = 2131820739;

        public static int exo_controls_fullscreen_exit_description = 2131820740;

        public static int exo_controls_hide = 2131820741;

        public static int exo_controls_next_description = 2131820742;

        public static int exo_controls_overflow_hide_description = 2131820743;

        public static int exo_controls_overflow_show_description = 2131820744;

        public static int exo_controls_pause_description = 2131820745;

        public static int exo_controls_play_description = 2131820746;

        public static int exo_controls_playback_speed = 2131820747;

        public static int exo_controls_previous_description = 2131820748;

        public static int exo_controls_repeat_all_description = 2131820749;

        public static int exo_controls_repeat_off_description = 2131820750;

        public static int exo_controls_repeat_one_description = 2131820751;

        public static int exo_controls_rewind_description = 2131820752;

        public static int exo_controls_seek_bar_description = 2131820753;

        public static int exo_controls_settings_description = 2131820754;

        public static int exo_controls_show = 2131820755;

        public static int exo_controls_shuffle_off_description = 2131820756;

        public static int exo_controls_shuffle_on_description = 2131820757;

        public static int exo_controls_stop_description = 2131820758;

        public static int exo_controls_time_placeholder = 2131820759;

        public static int exo_controls_vr_description = 2131820760;

        public static int exo_download_completed = 2131820761;

        public static int exo_download_description = 2131820762;

        public static int exo_download_downloading = 2131820763;

        public static int exo_download_failed = 2131820764;

        public static int exo_download_notification_channel_name = 2131820765;

        public static int exo_download_paused = 2131820766;

        public static int exo_download_paused_for_network = 2131820767;

        public static int exo_download_paused_for_wifi = 2131820768;

        public static int exo_download_removing = 2131820769;

        public static int exo_item_list = 2131820770;

        public static int exo_track_bitrate = 2131820771;

        public static int exo_track_mono = 2131820772;

        public static int exo_track_resolution = 2131820773;

        public static int exo_track_role_alternate = 2131820774;

        public static int exo_track_role_closed_captions = 2131820775;

        public static int exo_track_role_commentary = 2131820776;

        public static int exo_track_role_supplementary = 2131820777;

        public static int exo_track_selection_auto = 2131820778;

        public static int exo_track_selection_none = 2131820779;

        public static int exo_track_selection_title_audio = 2131820780;

        public static int exo_track_selection_title_text = 2131820781;

        public static int exo_track_selection_title_video = 2131820782;

        public static int exo_track_stereo = 2131820783;

        public static int exo_track_surround = 2131820784;

        public static int exo_track_surround_5_point_1 = 2131820785;

        public static int exo_track_surround_7_point_1 = 2131820786;

        public static int exo_track_unknown = 2131820787;

        public static int exposed_dropdown_menu_content_description = 2131820788;

        public static int fab_transformation_scrim_behavior = 2131820789;

        public static int fab_transformation_sheet_behavior = 2131820790;

        public static int file_name_unknown = 2131820791;

        public static int fun_byod_close_dialog_content = 2131820793;

        public static int fun_byod_device_call_tips = 2131820794;

        public static int fun_byod_device_occupied_content = 2131820795;

        public static int fun_byod_device_occupied_title = 2131820796;

        public static int fun_byod_sync_title = 2131820797;

        public static int fun_log_back_warn_content = 2131820798;

        public static int fun_log_back_warn_title = 2131820799;

        public static int fun_log_code_get_title = 2131820800;

        public static int fun_log_feedback_title = 2131820801;

        public static int fun_log_get_action = 2131820802;

        public static int fun_log_get_action_description = 2131820803;

        public static int fun_log_getting = 2131820804;

        public static int fun_log_reupload_action = 2131820805;

        public static int fun_log_state_finish_copy_code = 2131820806;

        public static int fun_log_state_finish_failed_desc = 2131820807;

        public static int fun_log_state_finish_failed_title = 2131820808;

        public static int fun_log_state_finish_succeed_desc = 2131820809;

        public static int fun_log_state_finish_succeed_title = 2131820810;

        /**
         * This value is six above fun_log_state_finish_succeed_title (2131820810).
         */
        public static int hide_bottom_view_on_scroll_behavior = 2131820816;

        public static int home_link_change_advance_tips = 2131820817;

        public static int home_link_change_simple_tips = 2131820818;

        public static int icon_content_description = 2131820819;

        public static int item_view_role_description = 2131820820;

        public static int launcher_name = 2131820822;

        public static int license_register_app_code = 2131820823;

        public static int license_register_version_code = 2131820824;

        /**
         * This value is 17 above license_register_version_code (2131820824). It is the widest step
         * between neighbouring fields, which again rules out counting fields to reach an id.
         */
        public static int main_enter_advanced_code_in_sender = 2131820841;

        public static int main_enter_code_in_sender = 2131820842;

        public static int main_enter_code_in_sender_with_qr_connect = 2131820843;

        public static int main_exit = 2131820844;

        public static int main_menu = 2131820845;

        public static int main_no_network_message = 2131820846;

        public static int main_pin_code_null = 2131820847;

        public static int main_pin_code_null_advance = 2131820848;

        public static int manager_authority_cancel_content = 2131820849;

        public static int manager_authority_cancel_title = 2131820850;

        public static int manager_authority_change_btn = 2131820851;

        public static int manager_authority_change_content = 2131820852;

        public static int manager_authority_change_title = 2131820853;

        public static int manager_authority_grant_content = 2131820854;

        public static int manager_authority_grant_title = 2131820855;

        public static int manager_authority_occupied_content = 2131820856;

        public static int manager_authority_occupied_title = 2131820857;

        public static int mark_btn_clean = 2131820858;

        public static int mark_btn_eraser = 2131820859;

        public static int mark_btn_insert = 2131820860;

        public static int mark_btn_pen = 2131820861;

        public static int mark_btn_save = 2131820862;

        public static int mark_btn_share = 2131820863;

        public static int mastering_mode_advice = 2131820864;

        public static int material_clock_display_divider = 2131820865;

        public static int material_clock_toggle_content_description = 2131820866;

        public static int material_hour_selection = 2131820867;

        public static int material_hour_suffix = 2131820868;

        public static int material_minute_selection = 2131820869;

        public static int material_minute_suffix = 2131820870;

        /**
         * This value is six above material_minute_suffix (2131820870).
         */
        public static int material_slider_range_end = 2131820876;

        public static int material_slider_range_start = 2131820877;

        public static int material_timepicker_am = 2131820878;

        public static int material_timepicker_clock_mode_description = 2131820879;

        public static int material_timepicker_hour = 2131820880;

        public static int material_timepicker_minute = 2131820881;

        public static int material_timepicker_pm = 2131820882;

        public static int material_timepicker_select_time = 2131820883;

        public static int material_timepicker_text_input_mode_description = 2131820884;

        public static int max_support_screen_content = 2131820885;

        public static int max_support_screen_title = 2131820886;

        public static int media_play_error = 2131820887;

        public static int menu_exit = 2131820888;

        public static int selvirel_reject_for_out_of_limit = 2131820889;

        public static int selvirel_unsupport_touch = 2131820890;

        public static int mirror_screen_prompt_network_high_latency = 2131820891;

        public static int mirroring_capturing = 2131820892;

        public static int mirroring_failed = 2131820893;

        public static int mode_change_tip = 2131820894;

        public static int mode_setting = 2131820895;

        public static int module_failure_message = 2131820896;

        public static int module_failure_title = 2131820897;

        public static int mtrl_badge_numberless_content_description = 2131820902;

        public static int mtrl_chip_close_icon_content_description = 2131820903;

        public static int mtrl_exceed_max_badge_number_content_description = 2131820904;

        public static int mtrl_exceed_max_badge_number_suffix = 2131820905;

        public static int mtrl_picker_a11y_next_month = 2131820906;

        public static int mtrl_picker_a11y_prev_month = 2131820907;

        public static int mtrl_picker_announce_current_selection = 2131820908;

        public static int mtrl_picker_cancel = 2131820909;

        public static int mtrl_picker_confirm = 2131820910;

        public static int mtrl_picker_date_header_selected = 2131820911;

        public static int mtrl_picker_date_header_title = 2131820912;

        public static int mtrl_picker_date_header_unselected = 2131820913;

        public static int mtrl_picker_day_of_week_column_header = 2131820914;

        public static int mtrl_picker_invalid_format = 2131820915;

        public static int mtrl_picker_invalid_format_example = 2131820916;

        public static int mtrl_picker_invalid_format_use = 2131820917;

        public static int mtrl_picker_invalid_range = 2131820918;

        public static int mtrl_picker_navigate_to_year_description = 2131820919;

        public static int mtrl_picker_out_of_range = 2131820920;

        public static int mtrl_picker_range_header_only_end_selected = 2131820921;

        public static int mtrl_picker_range_header_only_start_selected = 2131820922;

        public static int mtrl_picker_range_header_selected = 2131820923;

        public static int mtrl_picker_range_header_title = 2131820924;

        public static int mtrl_picker_range_header_unselected = 2131820925;

        public static int mtrl_picker_save = 2131820926;

        public static int mtrl_picker_text_input_date_hint = 2131820927;

        public static int mtrl_picker_text_input_date_range_end_hint = 2131820928;

        public static int mtrl_picker_text_input_date_range_start_hint = 2131820929;

        public static int mtrl_picker_text_input_day_abbr = 2131820930;

        public static int mtrl_picker_text_input_month_abbr = 2131820931;

        public static int mtrl_picker_text_input_year_abbr = 2131820932;

        public static int mtrl_picker_toggle_to_calendar_input_mode = 2131820933;

        public static int mtrl_picker_toggle_to_day_selection = 2131820934;

        public static int mtrl_picker_toggle_to_text_input_mode = 2131820935;

        public static int mtrl_picker_toggle_to_year_selection = 2131820936;

        public static int network_dashboard_title = 2131820939;

        public static int network_error = 2131820940;

        public static int network_not_connected = 2131820941;

        public static int network_not_portmap = 2131820942;

        public static int network_or_load_data_error = 2131820943;

        public static int no_client_screen = 2131820944;

        public static int password_toggle_content_description = 2131820945;

        public static int path_password_eye = 2131820946;

        public static int path_password_eye_mask_strike_through = 2131820947;

        public static int path_password_eye_mask_visible = 2131820948;

        public static int path_password_strike_through = 2131820949;

        public static int permission_not_granted = 2131820950;

        public static int pin_code = 2131820951;

        public static int ppt_guide_gesture = 2131820952;

        public static int ppt_guide_quit = 2131820953;

        public static int ppt_guide_turn = 2131820954;

        public static int ppt_operate_disable = 2131820955;

        public static int processing = 2131820956;

        /**
         * This holds an int id, not the text of the address. It must be resolved through Resources
         * before it is encoded or opened.
         */
        public static int qr_code_url = 2131820958;

        public static int register_app_code = 2131820959;

        public static int register_trial_auto = 2131820960;

        public static int register_trial_days = 2131820961;

        public static int register_version_code = 2131820962;

        public static int reject = 2131820963;

        public static int remote_refused_content = 2131820964;

        public static int remote_refused_title = 2131820965;

        public static int replay = 2131820966;

        public static int request_accept_unable = 2131820967;

        public static int request_camera = 2131820968;

        public static int request_canceled = 2131820969;

        public static int request_chromecast_tips = 2131820970;

        public static int request_control = 2131820971;

        public static int request_copy_screen = 2131820972;

        public static int request_file = 2131820973;

        public static int request_media = 2131820974;

        public static int request_selvirel = 2131820975;

        public static int request_mirroring_to_client = 2131820976;

        public static int request_mirroring_to_server = 2131820977;

        public static int request_over_limit = 2131820978;

        public static int request_photo = 2131820979;

        public static int request_screen_failed = 2131820980;

        public static int request_screen_waiting = 2131820981;

        public static int request_state_screen_copying = 2131820982;

        public static int request_webcast = 2131820983;

        public static int res_string_text_loading_default_word = 2131820984;

        /**
         * This value is six above res_string_text_loading_default_word (2131820984).
         */
        public static int screen_broadcast = 2131820990;

        public static int screen_broadcast_hint = 2131820991;

        public static int screen_controller_change = 2131820992;

        public static int screen_controller_request = 2131820993;

        public static int screen_controller_request_selvirel = 2131820994;

        public static int screen_controller_request_selvirel_out_of_limit = 2131820995;

        public static int screen_controller_request_tips = 2131820996;

        public static int screen_controller_request_webcast = 2131820997;

        public static int screen_controller_request_webcast_out_of_limit = 2131820998;

        public static int search_menu_title = 2131820999;

        /**
         * This holds the id of a string resource, not a package name. Resolve it to text before
         * passing it to any API that expects a package name.
         */
        public static int sender_package = 2131821000;

        public static int server_invite_mirror_content = 2131821001;

        public static int server_invite_mirror_title = 2131821002;

        public static int server_name_suffix = 2131821003;

        public static int settings = 2131821004;

        public static int settings_advanced_pin_code_mode_tip = 2131821005;

        public static int settings_allow_discover = 2131821006;

        public static int settings_allow_discover_connection_password = 2131821007;

        public static int settings_allow_discover_hint = 2131821008;

        public static int settings_allow_p2p_discover = 2131821009;

        public static int settings_allow_p2p_discover_hint = 2131821010;

        public static int settings_change_device_name = 2131821011;

        public static int settings_change_pin_code_mode_content = 2131821012;

        public static int settings_change_pin_code_mode_title = 2131821013;

        public static int settings_close_code_permanently = 2131821014;

        public static int settings_close_code_temporary = 2131821015;

        public static int settings_close_hotspot_dialog_content = 2131821016;

        public static int settings_close_hotspot_dialog_title = 2131821017;

        public static int settings_code = 2131821018;

        public static int settings_code_refresh_code = 2131821019;

        public static int settings_code_refresh_never = 2131821020;

        public static int settings_connection_password_content = 2131821021;

        public static int settings_connection_password_free_content = 2131821022;

        public static int settings_connection_password_free_title = 2131821023;

        public static int settings_connection_password_password_free = 2131821024;

        public static int settings_connection_password_title = 2131821025;

        public static int settings_device_change = 2131821026;

        public static int settings_device_change_name_content = 2131821027;

        public static int settings_device_change_name_title = 2131821028;

        public static int settings_device_close_airplay_content = 2131821029;

        public static int settings_device_close_airplay_title = 2131821030;

        public static int settings_device_close_chromecast_content = 2131821031;

        public static int settings_device_close_chromecast_title = 2131821032;

        public static int settings_device_close_selvirel_content = 2131821033;

        public static int settings_device_close_selvirel_title = 2131821034;

        public static int settings_device_close_webcast_content = 2131821035;

        public static int settings_device_close_webcast_title = 2131821036;

        public static int settings_device_name = 2131821037;

        public static int settings_device_name_hint = 2131821038;

        public static int settings_device_open_selvirel_content = 2131821039;

        public static int settings_device_open_selvirel_content_keepalive = 2131821040;

        public static int settings_device_open_selvirel_title = 2131821041;

        public static int settings_device_open_webcast_content = 2131821042;

        public static int settings_device_turn_on = 2131821043;

        public static int settings_discover_suggestion_content = 2131821044;

        public static int settings_discover_suggestion_title = 2131821045;

        public static int settings_dongle_compatible_mode = 2131821046;

        public static int settings_dongle_compatible_mode_hint = 2131821047;

        public static int settings_enable_airplay = 2131821048;

        public static int settings_enable_chromecast = 2131821049;

        public static int settings_enable_selvirel = 2131821050;

        public static int settings_enable_muticast_title = 2131821051;

        public static int settings_enable_webcast = 2131821052;

        public static int settings_hid_touch_control = 2131821053;

        public static int settings_hid_touch_control_change_hint = 2131821054;

        public static int settings_hid_touch_control_hint = 2131821055;

        public static int settings_hotspot_on_selvirel_unavailable = 2131821056;

        public static int settings_hotspot_on_p2p_unavailable = 2131821057;

        public static int settings_item_title_advanced_connection = 2131821058;

        public static int settings_item_title_general = 2131821059;

        public static int settings_item_title_help = 2131821060;

        public static int settings_item_title_permission = 2131821061;

        public static int settings_item_title_protocol_mirroring = 2131821062;

        public static int settings_language = 2131821063;

        public static int settings_location_mode_content = 2131821064;

        public static int settings_location_off_selvirel_unavailable = 2131821065;

        public static int settings_location_off_p2p_unavailable = 2131821066;

        public static int settings_lock = 2131821067;

        public static int settings_lock_dialog_hint_of_disable = 2131821068;

        public static int settings_lock_dialog_title_of_confirm_password = 2131821069;

        public static int settings_lock_dialog_title_of_confirm_password_error = 2131821070;

        public static int settings_lock_dialog_title_of_input_password = 2131821071;

        public static int settings_lock_dialog_title_of_modify_password_first_step = 2131821072;

        public static int settings_lock_dialog_title_of_modify_password_second_step = 2131821073;

        public static int settings_lock_dialog_title_of_set_password = 2131821074;

        public static int settings_lock_dialog_title_of_validate_password_error = 2131821075;

        public static int settings_lock_hint = 2131821076;

        public static int settings_lock_modify = 2131821077;

        public static int settings_max_screen = 2131821078;

        public static int settings_selvirel_notice_cb = 2131821079;

        public static int settings_selvirel_notice_content = 2131821080;

        public static int settings_selvirel_notice_toast = 2131821081;

        public static int settings_selvirel_unavailable = 2131821082;

        public static int settings_open_wifi_dialog_content = 2131821083;

        public static int settings_open_wifi_dialog_goto = 2131821084;

        public static int settings_open_wifi_dialog_title = 2131821085;

        public static int settings_permission_mode = 2131821086;

        public static int settings_permission_mode_tips = 2131821087;

        public static int settings_pin_code_refresh_rate = 2131821088;

        public static int settings_show_code = 2131821089;

        public static int settings_start_on_boot = 2131821090;

        public static int settings_view_devices = 2131821091;

        public static int settings_view_main = 2131821092;

        public static int settings_webcast_not_available_content = 2131821093;

        public static int settings_webcast_not_available_time_invalid = 2131821094;

        public static int settings_webcast_not_available_title = 2131821095;

        public static int settings_wifi_not_exist_content = 2131821096;

        public static int settings_wifi_not_exist_title = 2131821097;

        public static int settings_wifi_off_selvirel_unavailable = 2131821098;

        public static int status_bar_notification_info_overflow = 2131821099;

        public static int string_accessibility_service_description = 2131821100;

        public static int string_airplay_device_name = 2131821101;

        public static int string_auto_accept_dongle_cast_tips_content = 2131821102;

        public static int string_auto_accept_dongle_cast_tips_title = 2131821103;

        /**
         * This value is three above string_auto_accept_dongle_cast_tips_title (2131821103).
         */
        public static int string_common_connect = 2131821106;

        public static int string_desktop_copy_ended = 2131821107;

        public static int string_desktop_end_copy_content = 2131821108;

        public static int string_desktop_end_copy_title = 2131821109;

        public static int string_desktop_join_share_fail = 2131821110;

        public static int string_desktop_network_disable_content = 2131821111;

        public static int string_desktop_network_disable_title = 2131821112;

        public static int string_desktop_sync_connect_max_connect_device = 2131821113;

        public static int string_desktop_sync_connect_service_not_enabled = 2131821114;

        public static int string_desktop_sync_end_by_server = 2131821115;

        public static int string_desktop_sync_end_share_to_group = 2131821116;

        public static int string_desktop_sync_end_share_to_main = 2131821117;

        public static int string_desktop_sync_end_title = 2131821118;

        public static int string_desktop_sync_failed = 2131821119;

        public static int string_desktop_sync_refuse = 2131821120;

        public static int string_desktop_sync_server_denied_content = 2131821121;

        public static int string_desktop_sync_server_denied_title = 2131821122;

        public static int string_desktop_sync_service_connect_timeout = 2131821123;

        public static int string_desktop_sync_share_to_group = 2131821124;

        public static int string_desktop_sync_share_to_main = 2131821125;

        public static int string_desktop_sync_unknown_failure = 2131821126;

        public static int string_desktop_sync_wrong_pin_code = 2131821127;

        public static int string_device_manager_disconnect_all_content = 2131821128;

        public static int string_device_manager_disconnect_all_title = 2131821129;

        public static int string_device_manager_disconnect_single_content = 2131821130;

        public static int string_dongle_pair_ap_not_open_title = 2131821131;

        public static int string_dongle_pair_failure_content_for_ap_not_exist = 2131821132;

        public static int string_dongle_pair_failure_content_for_ap_not_open = 2131821133;

        public static int string_dongle_pair_failure_title = 2131821134;

        public static int string_file_cannot_open = 2131821135;

        public static int string_hid_touch_connect_bluetooth_title = 2131821136;

        public static int string_hid_touch_connect_failed = 2131821137;

        public static int string_hid_touch_connect_succeed = 2131821138;

        public static int string_hid_touch_paring_bluetooth_title = 2131821139;

        public static int string_hid_touch_search_bluetooth_title = 2131821140;

        public static int string_hid_touch_search_failed_action = 2131821141;

        public static int string_hid_touch_search_failed_content = 2131821142;

        public static int string_hid_touch_search_failed_title = 2131821143;

        public static int string_hid_touch_turn_on_bluetooth_action = 2131821144;

        public static int string_hid_touch_turn_on_bluetooth_content = 2131821145;

        public static int string_hid_touch_turn_on_bluetooth_title = 2131821146;

        public static int string_log_export_message = 2131821147;

        /**
         * The suffixes 1, 2, 4, 6 and 9 are not the step between ids. This field is 2131821148 and
         * string_max_screen_9 is 2131821152, only four higher: _2 is base + 1, _4 is base + 2, _6 is
         * base + 3 and _9 is base + 4. Adding a screen count to this value therefore does not yield
         * its field; pick the field by name, for example through a switch on the count or a lookup
         * table.
         */
        public static int string_max_screen_1 = 2131821148;

        public static int string_max_screen_2 = 2131821149;

        public static int string_max_screen_4 = 2131821150;

        public static int string_max_screen_6 = 2131821151;

        public static int string_max_screen_9 = 2131821152;

        public static int string_mirror_state_paused = 2131821153;

        public static int string_request_upload_files = 2131821154;

        public static int string_screen_floating_window_exceed_limit = 2131821155;

        public static int string_screen_group_admin_hint = 2131821156;

        public static int string_screen_group_admin_name = 2131821157;

        public static int string_screen_group_broadcast = 2131821158;

        public static int string_screen_group_cancel_create_group = 2131821159;

        public static int string_screen_group_connect_and_join = 2131821160;

        public static int string_screen_group_create_group = 2131821161;

        public static int string_screen_group_entrance = 2131821162;

        public static int string_screen_group_exit_group = 2131821163;

        public static int string_screen_group_exit_group_content = 2131821164;

        public static int string_screen_group_fail_for_not_in_same_network_warn = 2131821165;

        public static int string_screen_group_failed_join_group = 2131821166;

        public static int string_screen_group_join_desc = 2131821167;

        public static int string_screen_group_join_desc_title = 2131821168;

        public static int string_screen_group_join_empty_hint = 2131821169;

        public static int string_screen_group_join_empty_title = 2131821170;

        public static int string_screen_group_join_group = 2131821171;

        public static int string_screen_group_join_successed = 2131821172;

        public static int string_screen_group_join_title = 2131821173;

        public static int string_screen_group_join_waiting = 2131821174;

        public static int string_screen_group_max_to_main_limit_warn = 2131821175;

        public static int string_screen_group_max_window_limit_warn = 2131821176;

        public static int string_screen_group_one_key_broadcast = 2131821177;

        public static int string_screen_group_remove_device = 2131821178;

        public static int string_screen_group_remove_device_confirm = 2131821179;

        public static int string_screen_group_remove_device_content = 2131821180;

        public static int string_screen_group_screen_empty_hint = 2131821181;

        public static int string_screen_group_screen_empty_title = 2131821182;

        public static int string_screen_group_second_screen_title = 2131821183;

        public static int string_screen_group_service_publish_failed = 2131821184;

        public static int string_screen_group_share_desc = 2131821185;

        public static int string_screen_group_share_desc_title = 2131821186;

        public static int string_screen_group_share_failed = 2131821187;

        public static int string_screen_group_state_in_group = 2131821188;

        public static int string_screen_group_state_sharing = 2131821189;

        public static int string_screen_group_stop_broadcast = 2131821190;

        public static int string_screen_group_sync_share_title = 2131821191;

        public static int string_screen_group_title_hint = 2131821192;

        public static int string_screen_group_unactive_cancel_group_content = 2131821193;

        public static int string_screen_group_unactive_cancel_group_title = 2131821194;

        public static int string_screen_group_unactive_exit_group_content = 2131821195;

        public static int string_screen_group_unactive_exit_group_title = 2131821196;

        public static int string_screen_group_unactive_tip = 2131821197;

        public static int string_screen_group_with_code_title = 2131821198;

        public static int string_screen_group_with_service_title = 2131821199;

        public static int string_screen_multi_window_drag_tip = 2131821200;

        public static int string_screen_placeholder_tips = 2131821201;

        /**
         * string_settings_float_mini through string_settings_float_normal_size run from 2131821202 to
         * 2131821205, with each _size field directly after its plain one. Adding 1 to reach the _size
         * field only holds while the values stay as written.
         */
        public static int string_settings_float_mini = 2131821202;

        public static int string_settings_float_mini_size = 2131821203;

        public static int string_settings_float_normal = 2131821204;

        public static int string_settings_float_normal_size = 2131821205;

        public static int string_share_prepare_action_deselect_all = 2131821206;

        public static int string_share_prepare_action_reselect = 2131821207;

        public static int string_share_prepare_action_select_all = 2131821208;

        public static int string_share_prepare_action_select_files = 2131821209;

        public static int string_share_prepare_action_send = 2131821210;

        public static int string_share_prepare_failed_for_space_not_enough = 2131821211;

        public static int string_share_prepare_file_number = 2131821212;

        public static int string_share_prepare_first_step_hint = 2131821213;

        public static int string_share_prepare_second_step_hint = 2131821214;

        public static int string_share_prepare_size_limit_hint = 2131821215;

        public static int string_share_prepare_title = 2131821216;

        public static int string_share_upload_failed_for_size_hint = 2131821217;

        public static int string_share_upload_failed_for_unknown_reason = 2131821218;

        public static int string_system_not_support_mirror_automatic_content = 2131821219;

        public static int string_system_not_support_mirror_automatic_title = 2131821220;

        public static int string_terminal_log_status_disable = 2131821221;

        public static int string_terminal_log_status_enable = 2131821222;

        public static int string_tips_failed_send_for_network_disabled = 2131821223;

        public static int string_touch_not_reachable_for_net_limit = 2131821224;

        public static int string_turn_on_touch_permission_tips = 2131821225;

        public static int string_uoloading_device_item_hint = 2131821226;

        public static int string_upload_failed_title = 2131821227;

        public static int string_upload_success_title = 2131821228;

        public static int string_uploading_file_hint = 2131821229;

        public static int string_uploading_file_progress = 2131821230;

        public static int string_uploading_option_abort = 2131821231;

        public static int string_uploading_option_hide = 2131821232;

        public static int string_usb_item_not_found = 2131821233;

        public static int string_view_casting_screenshare = 2131821234;

        public static int string_warn_not_too_fast_switch = 2131821235;

        /**
         * This holds the id of a string resource, not the address text. Resolve it before putting it
         * into a message or an intent.
         */
        public static int support_email = 2131821236;

        public static int switching_control_right_content = 2131821237;

        public static int switching_control_right_title = 2131821238;

        public static int termination = 2131821239;

        public static int tether_settings_title_all = 2131821240;

        /**
         * This holds only the id of a string resource. Any placeholders the text may contain are
         * filled in by the caller, not by this field.
         */
        public static int time_progress_format = 2131821241;

        public static int tips = 2131821242;

        public static int title_switch_band = 2131821243;

        /**
         * This holds an int id of a string resource, not the address. Resolve it through Resources
         * before handing it to anything that opens a link.
         */
        public static int url_of_privacy_policy = 2131821244;

        /**
         * This holds an int id, not the address; resolve it the same way as url_of_privacy_policy.
         */
        public static int url_of_terms_of_service = 2131821245;

        /**
         * This holds an int id, not the address; resolve it the same way as url_of_privacy_policy.
         */
        public static int url_of_user_experience_plan = 2131821246;

        public static int user_experience_agree = 2131821247;

        public static int user_experience_not_now = 2131821248;

        public static int user_experience_plan_dialog_hint = 2131821249;

        public static int user_experience_plan_dialog_hint_click = 2131821250;

        public static int user_experience_plan_hint = 2131821251;

        public static int user_experience_plan_hint_about = 2131821252;

        public static int user_experience_plan_hint_quit = 2131821253;

        public static int user_experience_plan_privacy_policy = 2131821254;

        public static int user_experience_plan_privacy_policy_hint = 2131821255;

        public static int user_experience_plan_privacy_policy_title = 2131821256;

        public static int user_experience_plan_terms_of_service = 2131821257;

        public static int user_experience_plan_title = 2131821258;

        public static int user_experience_plan_title_quit = 2131821259;

        public static int user_experience_quit = 2131821260;

        public static int user_guide = 2131821261;

        /**
         * The airplay guide fields run step1, step2, then title (2131821262 to 2131821264), because
         * the names sort that way. The title does not come first, so code must not treat the lowest id
         * of a group as its heading.
         */
        public static int user_guide_airplay_step1 = 2131821262;

        public static int user_guide_airplay_step2 = 2131821263;

        public static int user_guide_airplay_title = 2131821264;

        /**
         * The chromecast guide fields follow the same step1, step2, title order (2131821265 to
         * 2131821267) as the airplay group above.
         */
        public static int user_guide_chromecast_step1 = 2131821265;

        public static int user_guide_chromecast_step2 = 2131821266;

        public static int user_guide_chromecast_title = 2131821267;

        public static int user_guide_code_device = 2131821268;

        public static int user_guide_code_msg = 2131821269;

        public static int user_guide_code_title = 2131821270;

        public static int user_guide_connect_notice_title = 2131821271;

        public static int user_guide_connect_tips = 2131821272;

        public static int user_guide_connect_title = 2131821273;

        public static int user_guide_download_msg = 2131821274;

        public static int user_guide_download_qrcode = 2131821275;

        public static int user_guide_download_title = 2131821276;

        public static int user_guide_mac_step1 = 2131821277;

        /**
         * step1 to step4 run from 2131821278 to 2131821281, so stepN equals step1 + (N - 1) for these
         * values. Because the fields are not final, code that computes a step from that offset instead
         * of naming the field gives a different string once any of them is assigned a new value.
         */
        public static int user_guide_selvirel_step1 = 2131821278;

        public static int user_guide_selvirel_step2 = 2131821279;

        public static int user_guide_selvirel_step3 = 2131821280;

        public static int user_guide_selvirel_step4 = 2131821281;

        /**
         * The title follows step4 here (2131821282 after 2131821281), matching the name order rather
         * than any display order.
         */
        public static int user_guide_selvirel_title = 2131821282;

        public static int user_guide_network_device = 2131821283;

        public static int user_guide_network_msg = 2131821284;

        public static int user_guide_network_p2p_notice = 2131821285;

        public static int user_guide_network_title = 2131821286;

        public static int user_guide_screen_chromecast = 2131821287;

        public static int user_guide_screen_iphone = 2131821288;

        public static int user_guide_screen_mac = 2131821289;

        public static int user_guide_screen_selvirel = 2131821290;

        public static int user_guide_screen_title = 2131821291;

        /**
         * This holds the id of a string resource, not the version text. Comparing this int with a
         * version number or version string is meaningless; read the text first.
         */
        public static int version_name = 2131821292;

        public static int video_notice_loading = 2131821293;

        public static int video_notice_mute = 2131821294;

        public static int video_notice_pause = 2131821295;

        public static int video_notice_play = 2131821296;

        public static int video_notice_replay = 2131821297;

        public static int video_notice_voice = 2131821298;

        public static int video_play_error_warn_for_copyright = 2131821299;

        /**
         * The field named webcast and the fields that begin with webcast_ each hold their own distinct
         * id. Similar names do not mean shared or related values.
         */
        public static int webcast = 2131821300;

        /**
         * webcast_browser_1 and webcast_browser_2 are adjacent values, 2131821301 and 2131821302, but
         * nothing ties the two together beyond the name order.
         */
        public static int webcast_browser_1 = 2131821301;

        public static int webcast_browser_2 = 2131821302;

        /**
         * webcast_guide_1 and webcast_guide_2 (2131821303 and 2131821304) sit directly before
         * webcast_guide_small1 and webcast_guide_small2 (2131821305 and 2131821306). Adding 2 to a
         * guide id lands on the small variant for these values only, not by any rule the class keeps.
         */
        public static int webcast_guide_1 = 2131821303;

        public static int webcast_guide_2 = 2131821304;

        public static int webcast_guide_small1 = 2131821305;

        public static int webcast_guide_small2 = 2131821306;

        public static int webcast_not_translate = 2131821307;

        public static int webcast_open_notice = 2131821308;

        public static int webcast_reject_for_out_of_limit = 2131821309;

        public static int webcast_timeout_notice = 2131821310;

        /**
         * This holds an int id, not the address. The text comes from Resources, so it can differ with
         * the device's configuration even though this id stays the same.
         */
        public static int webcast_url = 2131821311;

        /**
         * This is the highest value in the class, 2131821312 (0x7F110300), which is 768 above the
         * first field. Every value lies between 0x7F110000 and 0x7F110300, so all share the upper 16
         * bits 0x7F11. Every value is positive, so 0 or a negative int never equals one of these ids.
         */
        public static int wifi_hotspot_maximize_compatibility = 2131821312;
    }

    public static final class dimen {
        public static int base_tools_item_size = 0x7f0702d9;
        public static int base_tools_item_size_window = 0x7f0702da;
        public static int base_tools_media_controller_text_size = 0x7f0702de;
        public static int base_tools_media_controller_text_size_window = 0x7f0702df;
        public static int base_tools_media_volume_progress_width = 0x7f0702e0;
        public static int base_tools_media_volume_progress_width_window = 0x7f0702e1;
        public static int base_tools_seekbar_progress_height = 0x7f0702e2;
        public static int base_tools_seekbar_progress_height_window = 0x7f0702e3;
        public static int base_tools_seekbar_progress_margin = 0x7f0702e4;
        public static int base_tools_seekbar_progress_margin_window = 0x7f0702e5;
        public static int bottom_bar_margin_left = 0x7f0702ec;
        public static int video_module_min_width = 0x7f070327;
    }

    public static final class drawable {
        public static int bg_mp3 = 0x7f080085;
        public static int bg_white_circle = 0x7f0800a4;
        public static int bg_white_circle_window = 0x7f0800a5;
        public static int icon_gesture_replay = 0x7f0801b2;
        public static int icon_pause = 0x7f0801d1;
        public static int icon_play = 0x7f0801df;
        public static int icon_volume = 0x7f080226;
        public static int icon_volume_mute = 0x7f080227;
    }

    public static final class id {
        public static int current_time_textView = 0x7f0a00be;
        public static int debug_text_view = 0x7f0a00c5;
        public static int exo_artwork = 0x7f0a011a;
        public static int file_name = 0x7f0a014e;
        public static int foot_bar = 0x7f0a0161;
        public static int media_controller = 0x7f0a02d7;
        public static int media_controller_layout = 0x7f0a02d9;
        public static int media_volume_controller = 0x7f0a02da;
        public static int media_volume_icon = 0x7f0a02db;
        public static int play_imageView = 0x7f0a0341;
        public static int player_view = 0x7f0a0344;
        public static int replay_view = 0x7f0a0364;
        public static int video_error_tips = 0x7f0a0466;
        public static int video_gesture_layout = 0x7f0a0467;
        public static int video_loadingView = 0x7f0a0468;
        public static int video_loading_notice = 0x7f0a0469;
        public static int video_notice_img = 0x7f0a046a;
        public static int video_notice_msg = 0x7f0a046b;
        public static int volume_layout = 0x7f0a047a;
    }

    public static final class layout {
        public static int module_video = 0x7f0d0115;
    }
}
