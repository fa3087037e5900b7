package com.renvivex.obvara.server.module.photo;

public final class R {
    public static final class string {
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
        public static int call_notification_answer_action = 2131820624;
        public static int call_notification_answer_video_action = 2131820625;
        public static int call_notification_decline_action = 2131820626;
        public static int call_notification_hang_up_action = 2131820627;
        public static int call_notification_incoming_text = 2131820628;
        public static int call_notification_ongoing_text = 2131820629;
        public static int call_notification_screening_text = 2131820630;
        public static int change = 2131820631;
        public static int character_counter_content_description = 2131820633;
        public static int character_counter_overflowed_content_description = 2131820634;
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
        public static int connect_guide_url = 2131820663;
        public static int connect_linked = 2131820664;
        public static int connect_mastering_mode_error = 2131820665;
        public static int connect_offline = 2131820666;
        public static int connect_offline_notice = 2131820667;
        public static int connect_online_notice = 2131820668;
        public static int connected = 2131820669;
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
        public static int hide_bottom_view_on_scroll_behavior = 2131820816;
        public static int home_link_change_advance_tips = 2131820817;
        public static int home_link_change_simple_tips = 2131820818;
        public static int icon_content_description = 2131820819;
        public static int item_view_role_description = 2131820820;
        public static int launcher_name = 2131820822;
        public static int license_register_app_code = 2131820823;
        public static int license_register_version_code = 2131820824;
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
        public static int support_email = 2131821236;
        public static int switching_control_right_content = 2131821237;
        public static int switching_control_right_title = 2131821238;
        public static int termination = 2131821239;
        public static int tether_settings_title_all = 2131821240;
        public static int time_progress_format = 2131821241;
        public static int tips = 2131821242;
        public static int title_switch_band = 2131821243;
        public static int url_of_privacy_policy = 2131821244;
        public static int url_of_terms_of_service = 2131821245;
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
        public static int user_guide_airplay_step1 = 2131821262;
        public static int user_guide_airplay_step2 = 2131821263;
        public static int user_guide_airplay_title = 2131821264;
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
        public static int user_guide_selvirel_step1 = 2131821278;
        public static int user_guide_selvirel_step2 = 2131821279;
        public static int user_guide_selvirel_step3 = 2131821280;
        public static int user_guide_selvirel_step4 = 2131821281;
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
        public static int version_name = 2131821292;
        public static int video_notice_loading = 2131821293;
        public static int video_notice_mute = 2131821294;
        public static int video_notice_pause = 2131821295;
        public static int video_notice_play = 2131821296;
        public static int video_notice_replay = 2131821297;
        public static int video_notice_voice = 2131821298;
        public static int video_play_error_warn_for_copyright = 2131821299;
        public static int webcast = 2131821300;
        public static int webcast_browser_1 = 2131821301;
        public static int webcast_browser_2 = 2131821302;
        public static int webcast_guide_1 = 2131821303;
        public static int webcast_guide_2 = 2131821304;
        public static int webcast_guide_small1 = 2131821305;
        public static int webcast_guide_small2 = 2131821306;
        public static int webcast_not_translate = 2131821307;
        public static int webcast_open_notice = 2131821308;
        public static int webcast_reject_for_out_of_limit = 2131821309;
        public static int webcast_timeout_notice = 2131821310;
        public static int webcast_url = 2131821311;
        public static int wifi_hotspot_maximize_compatibility = 2131821312;

        private string() {}
    }

    /**
     * Holds one int ID per drawable resource, each field named after its resource. Each value follows
     * the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry
     * index. Every field here starts with 0x7f08, so drawables in this table use type byte 0x08.
     * Fields are listed in name order, and their IDs rise in the same order. The fields are public
     * static but not final, so Java does not treat them as constant expressions. They cannot be used
     * as switch case labels or annotation element values, and every read fetches the field's current
     * value instead of a number fixed into the caller at build time. Code that branches on these IDs
     * has to use if/else comparisons.
     */
    public static final class drawable {
      /**
       * Worked split of the first ID: 0x7f080006 is package 0x7f, type 0x08, entry 0x0006, so this is
       * entry 6 of the drawable type. Entries 0 to 5 of that type have no field in this class; the
       * lowest index named here is 6.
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

      /**
       * The next field jumps from entry 0x54 to 0x56, leaving entry 0x55 without a name in this class.
       * IDs here are not contiguous, so never derive one ID from another by adding an offset. Always
       * refer to the field by name.
       */
      public static int abc_vector_test = 0x7f080054;

      public static int avd_hide_password = 0x7f080056;

      public static int avd_show_password = 0x7f080057;

      /**
       * The gaps widen from here on: 0x57 and 0x58 have no field, and later ranges skip far more
       * indexes.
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

      public static int bg_connect_tips = 0x7f080067;

      public static int bg_device_list_bottom = 0x7f080069;

      public static int bg_device_list_top = 0x7f08006a;

      public static int bg_device_list_triangle_up = 0x7f08006b;

      public static int bg_edittext_cursor = 0x7f08006e;

      public static int bg_empty = 0x7f080070;

      public static int bg_hint_flash_indicator = 0x7f080073;

      /**
       * The previous field is at 0x73 and this one is at 0x92. The 30 indexes between them, 0x74 to
       * 0x91, belong to no field of this class.
       */
      public static int bg_seek_bar = 0x7f080092;

      public static int bg_select_file_layout_normal = 0x7f080093;

      public static int bg_select_file_layout_press = 0x7f080094;

      public static int bg_select_file_layout_sel = 0x7f080095;

      public static int bg_toast = 0x7f08009d;

      public static int bg_video_bottom_bar = 0x7f0800a3;

      public static int bg_white_circle = 0x7f0800a4;

      public static int bg_white_circle_window = 0x7f0800a5;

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

      /**
       * From here through function_video_indicator_1 (0x126), the entries happen to run without a gap,
       * 0xd1 up to 0x126 one by one. That run is incidental and not a rule this class keeps, so
       * nothing should count on it.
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

      public static int function_video_indicator_0 = 0x7f080125;

      public static int function_video_indicator_1 = 0x7f080126;

      /**
       * The index jumps from 0x126 to 0x131, so the 10 indexes 0x127 to 0x130 have no field here.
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

      public static int ic_keyboard_black_24dp = 0x7f080140;

      public static int ic_mtrl_checked_circle = 0x7f080144;

      public static int ic_mtrl_chip_checked_black = 0x7f080145;

      public static int ic_mtrl_chip_checked_circle = 0x7f080146;

      public static int ic_mtrl_chip_close_circle = 0x7f080147;

      public static int ic_notice_close = 0x7f080148;

      public static int ic_return = 0x7f080149;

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
       * This is the widest jump in the listing: after 0x16f the next named entry is 0x19a. That leaves
       * 42 indexes, 0x170 to 0x199, without a field in this class.
       */
      public static int icon_dialog_close = 0x7f08019a;

      public static int icon_disconnect_anim = 0x7f08019b;

      public static int icon_enlarge = 0x7f08019f;

      public static int icon_enlarge_normal = 0x7f0801a0;

      public static int icon_enlarge_press = 0x7f0801a1;

      public static int icon_enlarge_unable = 0x7f0801a2;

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

      public static int icon_reduce = 0x7f0801fb;

      public static int icon_reduce_normal = 0x7f0801fc;

      public static int icon_reduce_press = 0x7f0801fd;

      public static int icon_reduce_unable = 0x7f0801fe;

      public static int icon_reject_normal = 0x7f0801ff;

      public static int icon_reject_press = 0x7f080200;

      public static int icon_rotate = 0x7f080208;

      public static int icon_rotate_normal = 0x7f080209;

      public static int icon_rotate_press = 0x7f08020a;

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

      /**
       * The index jumps from 0x237 to 0x25b, skipping the 35 indexes 0x238 to 0x25a.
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

      public static int notification_template_icon_bg = 0x7f080279;

      public static int notification_template_icon_low_bg = 0x7f08027a;

      public static int notification_tile_bg = 0x7f08027b;

      public static int notify_panel_notification_icon_bg = 0x7f08027c;

      public static int pin_code_bg = 0x7f080280;

      public static int pin_code_small_bg = 0x7f080281;

      public static int pin_view_background = 0x7f080283;

      public static int pv_invisible_image = 0x7f080288;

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
       * The mark pen entries step by two: 0x2a2, 0x2a4, 0x2a6 and so on up to 0x2b0. The odd index
       * after each colour has no field in this class. Stepping through colours by adding 2 to an ID
       * would depend on a spacing nothing here guarantees, so list the colour fields explicitly
       * instead.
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

      public static int switch_track_off = 0x7f0802bb;

      public static int switch_track_on = 0x7f0802bc;

      public static int switch_track_selector = 0x7f0802bd;

      public static int test_custom_background = 0x7f0802be;

      public static int test_level_drawable = 0x7f0802bf;

      public static int tool_status_bg = 0x7f0802c0;

      public static int tooltip_frame_dark = 0x7f0802c1;

      public static int tooltip_frame_light = 0x7f0802c2;

      /**
       * The index jumps from 0x2c2 to 0x2c8, so 0x2c3 to 0x2c7 are unnamed here. This is the highest
       * drawable index in the class.
       */
      public static int ui_fullscreen_bg_back = 0x7f0802c8;

      public static int ui_fullscreen_ic_loading = 0x7f0802c9;

      /**
       * Private constructor: the class only carries static fields and is never instantiated. Because
       * the class is final, it cannot be subclassed either.
       */
      private drawable() {}
    }

    public static final class font {
      /**
       * Type byte 0x09 and entry 0 make this the only font ID in the class.
       */
      public static int roboto_medium_numbers = 0x7f090000;

      private font() {}
    }

    /*
     * Maps each integer resource name to the numeric identifier used to look that resource up, one
     * public static int field per name. Callers only read the fields. The class holds no other state.
     */
    public static final class integer {
        /**
         * The private constructor means the class is never instantiated, and every member is static.
         */
        private integer() {}

        /**
         * Like every field here, this is not final, so it is not a compile-time constant. Readers
         * fetch the value at run time, it cannot be a switch case label, and any assignment changes it
         * for every reader.
         */
        public static int abc_config_activityDefaultDur = 0x7f0b0000;

        public static int abc_config_activityShortDur = 0x7f0b0001;

        public static int app_bar_elevation_anim_duration = 0x7f0b0002;

        public static int bottom_sheet_slide_duration = 0x7f0b0003;

        public static int cancel_button_image_alpha = 0x7f0b0004;

        public static int config_tooltipAnimTime = 0x7f0b0005;

        public static int default_refresh_time = 0x7f0b0006;

        /**
         * The values jump from 0x7f0b0006 to 0x7f0b0008 here, so they are not consecutive. Read each
         * identifier by name; never compute it from a neighbour.
         */
        public static int default_share_file_max_size = 0x7f0b0008;

        public static int design_snackbar_text_max_lines = 0x7f0b0009;

        public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;

        public static int device_name_max_length = 0x7f0b000b;

        public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;

        public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;

        public static int google_play_services_version = 0x7f0b000e;

        public static int hide_password_duration = 0x7f0b000f;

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
    }

    /*
     * Lists interpolator resource identifiers as mutable static int fields. The values run without
     * gaps from 0x7f0c0000 to 0x7f0c000a, in the same order as the names.
     */
    public static final class interpolator {
        /**
         * The private constructor blocks instances, so the fields are only reached statically.
         */
        private interpolator() {}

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
    }

    /*
     * Gives each layout resource a numeric identifier in a public static int field, so code can refer
     * to a layout by field name and pass the number on. Every value shares the upper bits 0x7f0d.
     * Names appear in alphabetical order with rising values, but the sequence has many gaps. The class
     * holds no other state, and the fields get their values when the class is loaded.
     */
    public static final class layout {
        /**
         * The private constructor means this holder of static fields is never instantiated.
         */
        private layout() {}

        /**
         * The field is not final, so its value is read at run time rather than inlined into callers.
         * It cannot serve as a switch case label, and a write from anywhere would be seen by all
         * readers.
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

        /**
         * This is the last abc_ entry, at 0x7f0d001b. The next field is 0x7f0d0021, a step of six, so
         * no identifier may be derived by adding one to another.
         */
        public static int abc_tooltip = 0x7f0d001b;

        public static int custom_dialog = 0x7f0d0021;

        /**
         * The design_ entries run contiguously from 0x7f0d0022 to 0x7f0d0030.
         */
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

        /**
         * The exo_ entries start at 0x7f0d0035, five past the previous field. There is also a gap
         * between exo_player_view at 0x7f0d0037 and the next entry at 0x7f0d0039.
         */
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

        /**
         * This value is nineteen above floating_window, 0x7f0d0041 to 0x7f0d0054, the widest step so
         * far.
         */
        public static int layout_cast_icon = 0x7f0d0054;

        public static int layout_custom_toast = 0x7f0d0055;

        public static int layout_device_select_list = 0x7f0d0057;

        /**
         * The gaps widen among the layout_ entries: from 0x7f0d0057 to 0x7f0d006b is a step of twenty,
         * then six to 0x7f0d0071, then eight to 0x7f0d0079.
         */
        public static int layout_module_controller = 0x7f0d006b;

        public static int layout_placeholder = 0x7f0d0071;

        public static int layout_screen_controller_list_item = 0x7f0d0079;

        /**
         * The material_ entries are contiguous from 0x7f0d0089 to 0x7f0d0096.
         */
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
         * This is the only entry whose name matches this package's last segment. It sits alone between
         * 0x7f0d0096 and 0x7f0d00a5.
         */
        public static int module_photo = 0x7f0d009a;

        public static int mtrl_alert_dialog = 0x7f0d00a5;

        public static int mtrl_alert_dialog_actions = 0x7f0d00a6;

        public static int mtrl_alert_dialog_title = 0x7f0d00a7;

        public static int mtrl_alert_select_dialog_item = 0x7f0d00a8;

        public static int mtrl_alert_select_dialog_multichoice = 0x7f0d00a9;

        public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d00aa;

        /**
         * The value skips 0x7f0d00ab: the previous field ends at 0x7f0d00aa.
         */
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

        /**
         * The value skips 0x7f0d00b8 after the snackbar include at 0x7f0d00b7.
         */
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
         * The notification_ entries run contiguously from 0x7f0d00c3 to 0x7f0d00d1.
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
         * The value skips 0x7f0d00d2, and the next field skips 0x7f0d00d4, so even neighbouring
         * res_layout_ names are not one apart.
         */
        public static int res_layout_common_dialog = 0x7f0d00d3;

        public static int res_layout_icon_hint_view = 0x7f0d00d5;

        public static int res_layout_icon_text = 0x7f0d00d6;

        public static int res_layout_loading_dialog = 0x7f0d00d7;

        public static int res_layout_realtime_decoder_info_panel = 0x7f0d00d8;

        public static int select_dialog_item_material = 0x7f0d00d9;

        public static int select_dialog_multichoice_material = 0x7f0d00da;

        public static int select_dialog_singlechoice_material = 0x7f0d00db;

        /**
         * This value is three above the previous field, 0x7f0d00db to 0x7f0d00de.
         */
        public static int support_simple_spinner_dropdown_item = 0x7f0d00de;

        /**
         * The test_ entries rise from 0x7f0d00e0 to 0x7f0d00e3. They then jump to 0x7f0d00e6 for
         * test_reflow_chipgroup and continue one by one to 0x7f0d00ea.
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

        /**
         * The text_view_ entries are contiguous from 0x7f0d00eb to 0x7f0d00ef.
         */
        public static int text_view_with_line_height_from_appearance = 0x7f0d00eb;

        public static int text_view_with_line_height_from_layout = 0x7f0d00ec;

        public static int text_view_with_line_height_from_style = 0x7f0d00ed;

        public static int text_view_with_theme_line_height = 0x7f0d00ee;

        public static int text_view_without_line_height = 0x7f0d00ef;

        /**
         * This is the largest value in the class. It is twenty-one above the previous field,
         * 0x7f0d00ef to 0x7f0d0104, and it is the only value here whose lower half exceeds 0x00ff.
         */
        public static int video_foot_bar = 0x7f0d0104;
    }

    /*
     * Holds identifiers for three plural-string resources as mutable static int fields, valued
     * 0x7f0f0000 through 0x7f0f0002.
     */
    public static final class plurals {
        private plurals() {}

        public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

        public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

        public static int mtrl_badge_content_description = 0x7f0f0002;
    }

    /*
     * Holds the single raw resource identifier, 0x7f100003, in a mutable static int field.
     */
    public static final class raw {
        private raw() {}

        public static int firebase_common_keep = 0x7f100003;
    }

    /*
     * Maps five XML resource names to the consecutive identifiers 0x7f140003 through 0x7f140007. They
     * are kept in mutable static int fields of a class that cannot be instantiated.
     */
    public static final class xml {
        private xml() {}

        public static int standalone_badge = 0x7f140003;

        public static int standalone_badge_gravity_bottom_end = 0x7f140004;

        public static int standalone_badge_gravity_bottom_start = 0x7f140005;

        public static int standalone_badge_gravity_top_start = 0x7f140006;

        public static int standalone_badge_offset = 0x7f140007;
    }

    public static final class color {
        public static int black_alpha_50 = 0x7f06004f;
        public static int white = 0x7f0602b5;
    }

    public static final class dimen {
        public static int bottom_bar_margin_left = 0x7f0702ec;
        public static int photo_module_min_width = 0x7f070309;
    }

    public static final class id {
        public static int activity_photo_imageView = 0x7f0a0052;
        public static int enlarge_view = 0x7f0a0112;
        public static int photo_progressBar = 0x7f0a0334;
        public static int reduce_view = 0x7f0a0362;
        public static int rotate_view = 0x7f0a036d;
        public static int scale_controller = 0x7f0a0375;
        public static int scale_seekbar = 0x7f0a0376;
    }

    public static final class styleable {
        public static int[] RoundProgressBar = { 0x7f01000c, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010013 };
        public static int RoundProgressBar_max = 0;
        public static int RoundProgressBar_roundColor = 1;
        public static int RoundProgressBar_roundProgressColor = 2;
        public static int RoundProgressBar_roundWidth = 3;
        public static int RoundProgressBar_style = 4;
    }
}
