package com.renvivex.obvara.server.module.display;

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
        public static int save_success_close = 2131820985;
        public static int save_success_message = 2131820986;
        public static int save_success_open = 2131820987;
        public static int save_success_title = 2131820988;
        public static int saving_mark = 2131820989;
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

        private string() {
        }
    }

    /**
     * Font resource IDs: package byte 0x7f, type byte 0x09, entry 0.
     */
    public static final class font {
      public static int roboto_medium_numbers = 0x7f090000;

      private font() {}
    }

    /*
     * Maps each symbolic view identifier name to a fixed positive int, so other code can refer to an
     * element by a readable name instead of a raw number. Every field is a public static int that
     * starts at zero and receives its real value in the single static initializer below. That
     * initializer runs once, the first time any field is read, so callers never observe the zero
     * defaults in normal use. The private constructor means the class is only a holder of static
     * values and is never instantiated.
     */
    public static final class id {
       /**
        * Upper-case names come first because the fields are sorted by character code, and capital
        * letters sort before lower-case ones; BOTTOM_END therefore also carries the smallest value,
        * 2131361793. The values are not consecutive: BOTTOM_START is 2131361794 but NO_DEBUG jumps to
        * 2131361803. Code must therefore never derive one identifier by adding an offset to another.
        */
       public static int BOTTOM_END;
       public static int BOTTOM_START;
       public static int NO_DEBUG;
       public static int SHOW_ALL;
       public static int SHOW_PATH;
       public static int SHOW_PROGRESS;
       public static int TOP_END;
       public static int TOP_START;
       /**
        * The lower-case fields begin here and continue in plain character order, so "accelerate"
        * precedes "accessibility_..." because 'l' sorts before 's'. Values keep rising in declaration
        * order across the whole class, from 2131361793 to 2131362961, which is also why no two fields
        * share a value.
        */
       public static int accelerate;
       public static int accessibility_action_clickable_span;
       /**
        * The thirty-two accessibility_custom_action_ fields form an unbroken run from 2131361819 to
        * 2131361850, but they are ordered by string, not by suffix number. The sequence is _0, _1, _10
        * through _19, then _2, _20 through _29, _3, _30, _31, then _4 to _9. The suffix therefore
        * cannot be turned into a value by arithmetic. For example, _2 is 2131361831, twelve above _0,
        * not two. Code that wants the n-th action must look up the named field or build an explicit
        * table.
        */
       public static int accessibility_custom_action_0;
       public static int accessibility_custom_action_1;
       public static int accessibility_custom_action_10;
       public static int accessibility_custom_action_11;
       public static int accessibility_custom_action_12;
       public static int accessibility_custom_action_13;
       public static int accessibility_custom_action_14;
       public static int accessibility_custom_action_15;
       public static int accessibility_custom_action_16;
       public static int accessibility_custom_action_17;
       public static int accessibility_custom_action_18;
       public static int accessibility_custom_action_19;
       public static int accessibility_custom_action_2;
       public static int accessibility_custom_action_20;
       public static int accessibility_custom_action_21;
       public static int accessibility_custom_action_22;
       public static int accessibility_custom_action_23;
       public static int accessibility_custom_action_24;
       public static int accessibility_custom_action_25;
       public static int accessibility_custom_action_26;
       public static int accessibility_custom_action_27;
       public static int accessibility_custom_action_28;
       public static int accessibility_custom_action_29;
       public static int accessibility_custom_action_3;
       public static int accessibility_custom_action_30;
       public static int accessibility_custom_action_31;
       public static int accessibility_custom_action_4;
       public static int accessibility_custom_action_5;
       public static int accessibility_custom_action_6;
       public static int accessibility_custom_action_7;
       public static int accessibility_custom_action_8;
       public static int accessibility_custom_action_9;
       /**
        * action0 is 2131361851 and action_bar jumps to 2131361855, so even neighbouring names with a
        * shared prefix can have gaps between their values. The digit '0' sorts before '_', which
        * places action0 ahead of all the action_ names.
        */
       public static int action0;
       public static int action_bar;
       public static int action_bar_activity_content;
       public static int action_bar_container;
       public static int action_bar_root;
       public static int action_bar_spinner;
       public static int action_bar_subtitle;
       public static int action_bar_title;
       public static int action_container;
       public static int action_context_bar;
       public static int action_divider;
       public static int action_image;
       public static int action_menu_divider;
       public static int action_menu_presenter;
       public static int action_mode_bar;
       public static int action_mode_bar_stub;
       public static int action_mode_close_button;
       public static int action_text;
       public static int actions;
       public static int activity_chooser_view_content;
       /**
        * Single-word names such as add, always, auto and bottom share one flat namespace with the
        * structured names. Any lookup by name must therefore match the whole field name, not a prefix;
        * a prefix search for "auto" would also return autoComplete, autoCompleteToEnd,
        * autoCompleteToStart and automatic.
        */
       public static int add;
       public static int alertTitle;
       public static int aligned;
       public static int always;
       public static int animateToEnd;
       public static int animateToStart;
       public static int asConfigured;
       public static int async;
       public static int auto;
       public static int autoComplete;
       public static int autoCompleteToEnd;
       public static int autoCompleteToStart;
       public static int automatic;
       public static int barrier;
       public static int baseline;
       public static int beginning;
       public static int blocking;
       public static int bottom;
       public static int bounce;
       /**
        * The three btn_ fields hold consecutive values 2131361922 to 2131361924. Their order comes
        * only from the alphabetical sort of negative, neutral and positive, and carries no other
        * meaning.
        */
       public static int btn_negative;
       public static int btn_neutral;
       public static int btn_positive;
       public static int buttonPanel;
       public static int button_divider;
       public static int button_divider_neutral;
       public static int button_panel;
       public static int cancel_action;
       public static int cancel_button;
       public static int center;
       public static int chain;
       public static int checkbox;
       public static int checked;
       public static int chip;
       /**
        * chip1, chip2 and chip3 happen to be consecutive here, 2131361947 to 2131361949, directly
        * after chip at 2131361946. That is a result of sorting, not a guaranteed relation, so index
        * into them through the named fields.
        */
       public static int chip1;
       public static int chip2;
       public static int chip3;
       public static int chip_group;
       public static int chronometer;
       public static int circle_center;
       public static int clear_text;
       public static int clockwise;
       public static int close_imageView;
       public static int collapseActionView;
       public static int confirm_button;
       public static int container;
       public static int content;
       public static int contentPanel;
       public static int content_diver;
       public static int content_panel;
       public static int contiguous;
       public static int controller_layout;
       public static int coordinator;
       public static int cos;
       public static int counterclockwise;
       public static int current_time_textView;
       public static int custom;
       public static int customPanel;
       public static int custom_title;
       public static int cut;
       public static int date_picker_actions;
       public static int decelerate;
       public static int decelerateAndComplete;
       public static int decor_content_parent;
       public static int default_activity_button;
       public static int deltaRelative;
       public static int design_bottom_sheet;
       public static int design_menu_item_action_area;
       public static int design_menu_item_action_area_stub;
       public static int design_menu_item_text;
       public static int design_navigation_view;
       /**
        * The device_ fields are spread out: device_icon_iv is 2131362010, device_item_root_ly is
        * 2131362013, and device_status_iv is 2131362024. This is a concrete case where names sharing a
        * prefix do not share a contiguous value range.
        */
       public static int device_icon_iv;
       public static int device_item_root_ly;
       public static int device_name;
       public static int device_name_tv;
       public static int device_status_iv;
       public static int dialog_button;
       public static int disableHome;
       public static int disjoint;
       public static int dragDown;
       public static int dragEnd;
       public static int dragLeft;
       public static int dragRight;
       public static int dragStart;
       public static int dragUp;
       public static int dropdown_menu;
       public static int easeIn;
       public static int easeInOut;
       public static int easeOut;
       public static int edit_query;
       public static int elastic;
       public static int end;
       public static int endToStart;
       public static int end_padder;
       public static int eraser_view;
       /**
        * The forty-nine exo_ fields occupy the unbroken range 2131362073 (exo_ad_overlay) to
        * 2131362121 (exo_vr). A range check on exactly those two bounds would currently match only
        * these fields. Inserting or removing any name that sorts between them would shift the later
        * values, so such a check is only valid for this exact set of fields.
        */
       public static int exo_ad_overlay;
       public static int exo_artwork;
       public static int exo_audio_track;
       public static int exo_basic_controls;
       public static int exo_bottom_bar;
       public static int exo_buffering;
       public static int exo_center_controls;
       public static int exo_check;
       public static int exo_content_frame;
       public static int exo_controller;
       public static int exo_controller_placeholder;
       public static int exo_controls_background;
       public static int exo_duration;
       public static int exo_error_message;
       public static int exo_extra_controls;
       public static int exo_extra_controls_scroll_view;
       public static int exo_ffwd;
       public static int exo_ffwd_with_amount;
       public static int exo_fullscreen;
       public static int exo_icon;
       public static int exo_main_text;
       public static int exo_minimal_controls;
       public static int exo_minimal_fullscreen;
       public static int exo_next;
       public static int exo_overflow_hide;
       public static int exo_overflow_show;
       public static int exo_overlay;
       public static int exo_pause;
       public static int exo_play;
       public static int exo_play_pause;
       public static int exo_playback_speed;
       public static int exo_position;
       public static int exo_prev;
       public static int exo_progress;
       public static int exo_progress_placeholder;
       public static int exo_repeat_toggle;
       public static int exo_rew;
       public static int exo_rew_with_amount;
       public static int exo_settings;
       public static int exo_settings_listview;
       public static int exo_shuffle;
       public static int exo_shutter;
       public static int exo_sub_text;
       public static int exo_subtitle;
       public static int exo_subtitles;
       public static int exo_text;
       public static int exo_time;
       public static int exo_track_selection_view;
       public static int exo_vr;
       public static int expand_activities_button;
       public static int expanded_menu;
       public static int fade;
       public static int file_name;
       public static int fill;
       public static int filled;
       public static int fit;
       public static int fixed;
       public static int fixed_height;
       public static int fixed_width;
       public static int flip;
       public static int floating;
       public static int floating_window_container;
       public static int foot_bar;
       public static int forever;
       public static int fragment_container_view_tag;
       public static int full_screen_imageView;
       public static int ghost_view;
       public static int ghost_view_holder;
       public static int glide_custom_view_target_tag;
       public static int gone;
       public static int group_divider;
       public static int guideline;
       public static int hardware;
       public static int header_title;
       public static int home;
       public static int homeAsUp;
       public static int honorRequest;
       public static int icon;
       public static int icon_group;
       /**
        * The id_-prefixed fields run from 2131362223 to 2131362398 with many gaps. The narrowly
        * separated title and value pairs below always sit next to each other, because "_title" and
        * "_value" sort one after another within each shared stem.
        */
       public static int id_cast_icon;
       public static int id_casting_ic;
       public static int id_client_pause_view_mask;
       /**
        * Each decoder, receive and resolution pair takes two adjacent values with the title first. For
        * example, id_codec_name_title is 2131362231 and id_codec_name_value is 2131362232. This holds
        * only because no other name sorts between the two members of a pair.
        */
       public static int id_codec_name_title;
       public static int id_codec_name_value;
       public static int id_controller_container;
       public static int id_decoder_delay_title;
       public static int id_decoder_delay_value;
       public static int id_decoder_fps_title;
       public static int id_decoder_fps_value;
       public static int id_device_list_select_over_tv;
       public static int id_devices_list_rv;
       /**
        * The seven id_dialog_ fields are consecutive, 2131362248 to 2131362254, in the order cancel,
        * close, content, divider, message, ok and title produced by sorting.
        */
       public static int id_dialog_cancel;
       public static int id_dialog_close;
       public static int id_dialog_content;
       public static int id_dialog_divider;
       public static int id_dialog_message;
       public static int id_dialog_ok;
       public static int id_dialog_title;
       public static int id_folder_container;
       public static int id_hint_icon;
       public static int id_icon;
       /**
        * The id_last_desire_fps_send_title and id_last_desire_fps_send_value pair is 2131362298 and
        * 2131362299. It follows the same adjacent title-then-value pattern as the decoder and receive
        * pairs, even though it sits far from them in the value range.
        */
       public static int id_last_desire_fps_send_title;
       public static int id_last_desire_fps_send_value;
       public static int id_layout_bottom_container;
       public static int id_main_icon;
       public static int id_module_controller_view;
       public static int id_real_time_decoder_info_panel;
       public static int id_receive_bitrate_title;
       public static int id_receive_bitrate_value;
       public static int id_receive_fps_title;
       public static int id_receive_fps_value;
       public static int id_resolution_title;
       public static int id_resolution_value;
       public static int id_screen_thumb_indicator;
       public static int id_show_widget;
       public static int id_text;
       public static int id_text_loading_dialog_mutative_text;
       public static int id_text_loading_dialog_show_text;
       public static int id_toast_icon;
       public static int id_toast_message;
       public static int id_tool_container;
       public static int id_view_dialog_divider_btn;
       public static int ifRoom;
       public static int ignore;
       public static int ignoreRequest;
       public static int image;
       public static int img_ppt_guide_quit;
       public static int info;
       public static int invisible;
       public static int inward;
       public static int italic;
       public static int item_touch_helper_previous_elevation;
       public static int jumpToEnd;
       public static int jumpToStart;
       public static int keyboard;
       public static int labeled;
       public static int layout;
       public static int left;
       public static int leftToRight;
       public static int line;
       /**
        * line1 and line3 are adjacent, 2131362448 and 2131362449, and there is no line2 field. Code
        * that walks the numbered names must not assume a full sequence.
        */
       public static int line1;
       public static int line3;
       public static int linear;
       public static int listMode;
       public static int list_item;
       public static int loading_view;
       public static int lottie_layer_name;
       /**
        * The mark_ fields span 2131362481 to 2131362493 but skip 2131362490, between
        * mark_pen_image_view at 2131362489 and mark_root_view at 2131362491. A loop over that numeric
        * range would therefore hit one value with no field in this class.
        */
       public static int mark_clean_image_view;
       public static int mark_close_image_view;
       public static int mark_draw_view;
       public static int mark_expand;
       public static int mark_expand_btn;
       public static int mark_main_bar_v;
       public static int mark_operation_container;
       public static int mark_operation_container_inner;
       public static int mark_pen_image_view;
       public static int mark_root_view;
       public static int mark_save_image_view;
       public static int mark_sub_bar_v;
       public static int masked;
       /**
        * The nineteen material_ fields are consecutive from 2131362497 to 2131362515. Clock, hour,
        * label, minute, timepicker and value_index names are interleaved purely by sort order.
        */
       public static int material_clock_display;
       public static int material_clock_face;
       public static int material_clock_hand;
       public static int material_clock_period_am_button;
       public static int material_clock_period_pm_button;
       public static int material_clock_period_toggle;
       public static int material_hour_text_input;
       public static int material_hour_tv;
       public static int material_label;
       public static int material_minute_text_input;
       public static int material_minute_tv;
       public static int material_textinput_timepicker;
       public static int material_timepicker_cancel_button;
       public static int material_timepicker_container;
       public static int material_timepicker_edit_text;
       public static int material_timepicker_mode_button;
       public static int material_timepicker_ok_button;
       public static int material_timepicker_view;
       public static int material_value_index;
       public static int media_actions;
       public static int media_controller;
       public static int media_controller_compat_view_tag;
       public static int media_controller_layout;
       public static int media_volume_controller;
       public static int media_volume_icon;
       public static int message;
       public static int message_textview;
       public static int middle;
       public static int mini;
       public static int month_grid;
       public static int month_navigation_bar;
       public static int month_navigation_fragment_toggle;
       public static int month_navigation_next;
       public static int month_navigation_previous;
       public static int month_title;
       public static int motion_base;
       /**
        * The twenty-three mtrl_ fields form one contiguous block, 2131362543 to 2131362565. It sits
        * directly after motion_base at 2131362542 and directly before a gap that places multiply at
        * 2131362567.
        */
       public static int mtrl_anchor_parent;
       public static int mtrl_calendar_day_selector_frame;
       public static int mtrl_calendar_days_of_week;
       public static int mtrl_calendar_frame;
       public static int mtrl_calendar_main_pane;
       public static int mtrl_calendar_months;
       public static int mtrl_calendar_selection_frame;
       public static int mtrl_calendar_text_input_frame;
       public static int mtrl_calendar_year_selector_frame;
       public static int mtrl_card_checked_layer_id;
       public static int mtrl_child_content_container;
       public static int mtrl_internal_children_alpha_tag;
       public static int mtrl_motion_snapshot_view;
       public static int mtrl_picker_fullscreen;
       public static int mtrl_picker_header;
       public static int mtrl_picker_header_selection_text;
       public static int mtrl_picker_header_title_and_selection;
       public static int mtrl_picker_header_toggle;
       public static int mtrl_picker_text_input_date;
       public static int mtrl_picker_text_input_range_end;
       public static int mtrl_picker_text_input_range_start;
       public static int mtrl_picker_title_text;
       public static int mtrl_view_tag_bottom_padding;
       public static int multiply;
       public static int mute_icon;
       public static int navigation_header_container;
       public static int never;
       public static int none;
       public static int normal;
       public static int notification_background;
       public static int notification_main_column;
       public static int notification_main_column_container;
       public static int off;
       public static int on;
       public static int outline;
       public static int outward;
       public static int packed;
       public static int parallax;
       public static int parent;
       public static int parentPanel;
       public static int parentRelative;
       public static int parent_matrix;
       public static int password_toggle;
       public static int path;
       public static int pathRelative;
       public static int percent;
       public static int pin;
       public static int play_imageView;
       public static int position;
       public static int postLayout;
       /**
        * The eight ppt_ fields are consecutive, 2131362637 to 2131362644. Their sorted order runs
        * backward, exit, forward, guide, mark, then the three operation names.
        */
       public static int ppt_backward_image_view;
       public static int ppt_exit_image_view;
       public static int ppt_forward_image_view;
       public static int ppt_guide_page;
       public static int ppt_mark_view;
       public static int ppt_operation_ly;
       public static int ppt_operation_view_left;
       public static int ppt_operation_view_right;
       public static int progress_circular;
       public static int progress_horizontal;
       public static int radio;
       public static int rectangle;
       public static int rectangles;
       public static int render_view;
       public static int restart;
       public static int reverse;
       public static int reverseSawtooth;
       public static int right;
       public static int rightToLeft;
       public static int right_icon;
       public static int right_side;
       public static int rounded;
       public static int row_index_key;
       public static int save_non_transition_alpha;
       public static int save_overlay_view;
       public static int sawtooth;
       public static int scale;
       public static int screen;
       public static int screen_controller_device_bottom_v;
       public static int screen_controller_device_list_triangle_down_iv;
       public static int screen_controller_device_list_triangle_up_iv;
       public static int scrollIndicatorDown;
       public static int scrollIndicatorUp;
       public static int scrollView;
       public static int scrollable;
       public static int search_badge;
       public static int search_bar;
       public static int search_button;
       public static int search_close_btn;
       public static int search_edit_frame;
       public static int search_go_btn;
       public static int search_mag_icon;
       public static int search_plate;
       public static int search_src_text;
       public static int search_voice_btn;
       public static int select_dialog_listview;
       public static int selected;
       public static int selection_type;
       public static int shortcut;
       public static int showCustom;
       public static int showHome;
       public static int showTitle;
       public static int sin;
       public static int slide;
       public static int snackbar_action;
       public static int snackbar_text;
       public static int software;
       public static int spacer;
       public static int special_effects_controller_view_tag;
       public static int spherical_gl_surface_view;
       public static int spline;
       public static int split_action_bar;
       public static int spread;
       public static int spread_inside;
       public static int square;
       public static int src_atop;
       public static int src_in;
       public static int src_over;
       public static int standard;
       public static int start;
       public static int startHorizontal;
       public static int startToEnd;
       public static int startVertical;
       public static int staticLayout;
       public static int staticPostLayout;
       public static int status_bar_latest_event_content;
       public static int stop;
       public static int stretch;
       public static int submenuarrow;
       public static int submit_area;
       public static int surface_view;
       public static int tabMode;
       /**
        * The tag_ fields run from 2131362797 to 2131362819 with several holes, for example none
        * between 2131362800 and 2131362804 and none at 2131362813. They therefore cannot be enumerated
        * by counting upward from the first one.
        */
       public static int tag_accessibility_actions;
       public static int tag_accessibility_clickable_spans;
       public static int tag_accessibility_heading;
       public static int tag_accessibility_pane_title;
       public static int tag_feedback_action_button_fun;
       public static int tag_ignore_layout_change_on_focus;
       public static int tag_on_apply_window_listener;
       public static int tag_on_receive_content_listener;
       public static int tag_on_receive_content_mime_types;
       public static int tag_screen_reader_focusable;
       public static int tag_state_description;
       public static int tag_transition_group;
       public static int tag_unhandled_key_event_manager;
       public static int tag_unhandled_key_listeners;
       public static int tag_window_insets_animation_callback;
       /**
        * The four test_ fields hold consecutive values 2131362822 to 2131362825, with the checkbox
        * pair before the radiobutton pair and android before app inside each pair.
        */
       public static int test_checkbox_android_button_tint;
       public static int test_checkbox_app_button_tint;
       public static int test_radiobutton_android_button_tint;
       public static int test_radiobutton_app_button_tint;
       public static int text;
       public static int text2;
       public static int textSpacerNoButtons;
       public static int textSpacerNoTitle;
       public static int text_input_end_icon;
       public static int text_input_error_icon;
       public static int text_input_start_icon;
       public static int textinput_counter;
       public static int textinput_error;
       public static int textinput_helper_text;
       public static int textinput_placeholder;
       public static int textinput_prefix_text;
       public static int textinput_suffix_text;
       public static int texture_view;
       public static int time;
       public static int tips_dialog_bg_ly;
       public static int tips_tv;
       public static int title;
       public static int titleDividerNoCustom;
       public static int title_template;
       public static int top;
       public static int topPanel;
       public static int touch_outside;
       public static int transition_current_scene;
       public static int transition_layout_save;
       public static int transition_position;
       public static int transition_scene_layoutid_cache;
       public static int transition_transform;
       public static int triangle;
       public static int tv_ppt_guide_gesture;
       public static int tv_ppt_guide_ok;
       public static int unchecked;
       public static int uniform;
       public static int unlabeled;
       public static int up;
       public static int useLogo;
       public static int video_decoder_gl_surface_view;
       public static int view_offset_helper;
       /**
        * The four view_tree_ fields are consecutive, 2131362932 to 2131362935, between
        * view_offset_helper at 2131362929 and visible at 2131362936.
        */
       public static int view_tree_lifecycle_owner;
       public static int view_tree_on_back_pressed_dispatcher_owner;
       public static int view_tree_saved_state_registry_owner;
       public static int view_tree_view_model_store_owner;
       public static int visible;
       public static int visible_removing_fragment_view_tag;
       public static int volume_layout;
       public static int when_playing;
       public static int win_mode_icon;
       public static int withText;
       public static int withinBounds;
       public static int wrap;
       public static int wrap_content;
       public static int zero_corner_chip;
       /**
        * zoom is the last field by sort order and holds the largest value, 2131362961. In total the
        * class declares 556 fields, which cover fewer than half of the 1169 integers between the
        * smallest and largest value.
        */
       public static int zoom;

       static {
          // Assignments follow the same order as the declarations, so each value is greater than the
          // one before. Because the fields are not final, these are not compile-time constants. Other
          // classes read them at run time instead of copying the numbers into their own code, and they
          // cannot be used as case labels in a switch statement, which needs constant expressions. The
          // JVM runs this block once under its class-initialization lock, so every thread that reads a
          // field after initialization sees these values.
          BOTTOM_END = 2131361793;
          BOTTOM_START = 2131361794;
          NO_DEBUG = 2131361803;
          SHOW_ALL = 2131361805;
          SHOW_PATH = 2131361806;
          SHOW_PROGRESS = 2131361807;
          TOP_END = 2131361810;
          TOP_START = 2131361811;
          accelerate = 2131361817;
          accessibility_action_clickable_span = 2131361818;
          // accessibility_custom_action_0 starts at 2131361819 and each following assignment adds one
          // until _9 reaches 2131361850. As an example, _10 gets 2131361821 because it is the third
          // name in sorted order, not the eleventh.
          accessibility_custom_action_0 = 2131361819;
          accessibility_custom_action_1 = 2131361820;
          accessibility_custom_action_10 = 2131361821;
          accessibility_custom_action_11 = 2131361822;
          accessibility_custom_action_12 = 2131361823;
          accessibility_custom_action_13 = 2131361824;
          accessibility_custom_action_14 = 2131361825;
          accessibility_custom_action_15 = 2131361826;
          accessibility_custom_action_16 = 2131361827;
          accessibility_custom_action_17 = 2131361828;
          accessibility_custom_action_18 = 2131361829;
          accessibility_custom_action_19 = 2131361830;
          accessibility_custom_action_2 = 2131361831;
          accessibility_custom_action_20 = 2131361832;
          accessibility_custom_action_21 = 2131361833;
          accessibility_custom_action_22 = 2131361834;
          accessibility_custom_action_23 = 2131361835;
          accessibility_custom_action_24 = 2131361836;
          accessibility_custom_action_25 = 2131361837;
          accessibility_custom_action_26 = 2131361838;
          accessibility_custom_action_27 = 2131361839;
          accessibility_custom_action_28 = 2131361840;
          accessibility_custom_action_29 = 2131361841;
          accessibility_custom_action_3 = 2131361842;
          accessibility_custom_action_30 = 2131361843;
          accessibility_custom_action_31 = 2131361844;
          accessibility_custom_action_4 = 2131361845;
          accessibility_custom_action_5 = 2131361846;
          accessibility_custom_action_6 = 2131361847;
          accessibility_custom_action_7 = 2131361848;
          accessibility_custom_action_8 = 2131361849;
          accessibility_custom_action_9 = 2131361850;
          // action0 is assigned 2131361851, one above accessibility_custom_action_9. The next
          // assignment, action_bar, jumps to 2131361855. Both stay inside the strictly rising
          // sequence, so comparing two of these values only tells which name sorts first.
          action0 = 2131361851;
          action_bar = 2131361855;
          action_bar_activity_content = 2131361856;
          action_bar_container = 2131361857;
          action_bar_root = 2131361858;
          action_bar_spinner = 2131361859;
          action_bar_subtitle = 2131361860;
          action_bar_title = 2131361861;
          action_container = 2131361862;
          action_context_bar = 2131361863;
          action_divider = 2131361864;
          action_image = 2131361865;
          action_menu_divider = 2131361866;
          action_menu_presenter = 2131361867;
          action_mode_bar = 2131361868;
          action_mode_bar_stub = 2131361869;
          action_mode_close_button = 2131361870;
          action_text = 2131361871;
          actions = 2131361872;
          activity_chooser_view_content = 2131361873;
          add = 2131361875;
          alertTitle = 2131361886;
          aligned = 2131361887;
          always = 2131361892;
          animateToEnd = 2131361896;
          animateToStart = 2131361897;
          asConfigured = 2131361901;
          async = 2131361902;
          auto = 2131361903;
          autoComplete = 2131361904;
          autoCompleteToEnd = 2131361905;
          autoCompleteToStart = 2131361906;
          automatic = 2131361908;
          barrier = 2131361909;
          baseline = 2131361910;
          beginning = 2131361912;
          blocking = 2131361914;
          bottom = 2131361915;
          bounce = 2131361918;
          btn_negative = 2131361922;
          btn_neutral = 2131361923;
          btn_positive = 2131361924;
          buttonPanel = 2131361925;
          button_divider = 2131361926;
          button_divider_neutral = 2131361927;
          button_panel = 2131361928;
          cancel_action = 2131361931;
          cancel_button = 2131361932;
          center = 2131361936;
          chain = 2131361941;
          checkbox = 2131361944;
          checked = 2131361945;
          chip = 2131361946;
          chip1 = 2131361947;
          chip2 = 2131361948;
          chip3 = 2131361949;
          chip_group = 2131361950;
          chronometer = 2131361952;
          circle_center = 2131361953;
          clear_text = 2131361955;
          clockwise = 2131361958;
          close_imageView = 2131361959;
          collapseActionView = 2131361963;
          confirm_button = 2131361965;
          container = 2131361968;
          content = 2131361969;
          contentPanel = 2131361970;
          content_diver = 2131361971;
          content_panel = 2131361972;
          contiguous = 2131361975;
          controller_layout = 2131361977;
          coordinator = 2131361978;
          cos = 2131361979;
          counterclockwise = 2131361980;
          current_time_textView = 2131361982;
          custom = 2131361983;
          customPanel = 2131361984;
          custom_title = 2131361985;
          cut = 2131361986;
          date_picker_actions = 2131361988;
          decelerate = 2131361990;
          decelerateAndComplete = 2131361991;
          decor_content_parent = 2131361992;
          default_activity_button = 2131361993;
          deltaRelative = 2131361994;
          design_bottom_sheet = 2131361996;
          design_menu_item_action_area = 2131361997;
          design_menu_item_action_area_stub = 2131361998;
          design_menu_item_text = 2131361999;
          design_navigation_view = 2131362000;
          // device_icon_iv is 2131362010, ten above design_navigation_view at 2131362000. This is one
          // of the larger jumps in the list, and it again shows that values carry no fixed stride.
          device_icon_iv = 2131362010;
          device_item_root_ly = 2131362013;
          device_name = 2131362017;
          device_name_tv = 2131362019;
          device_status_iv = 2131362024;
          dialog_button = 2131362030;
          disableHome = 2131362033;
          disjoint = 2131362037;
          dragDown = 2131362044;
          dragEnd = 2131362045;
          dragLeft = 2131362046;
          dragRight = 2131362047;
          dragStart = 2131362048;
          dragUp = 2131362049;
          dropdown_menu = 2131362051;
          easeIn = 2131362054;
          easeInOut = 2131362055;
          easeOut = 2131362056;
          edit_query = 2131362058;
          elastic = 2131362062;
          end = 2131362063;
          endToStart = 2131362064;
          end_padder = 2131362065;
          eraser_view = 2131362069;
          // The exo_ assignments start here at 2131362073 and each adds exactly one through exo_vr at
          // 2131362121, 48 steps for 49 fields. Those two endpoints bound the block for any range
          // comparison.
          exo_ad_overlay = 2131362073;
          exo_artwork = 2131362074;
          exo_audio_track = 2131362075;
          exo_basic_controls = 2131362076;
          exo_bottom_bar = 2131362077;
          exo_buffering = 2131362078;
          exo_center_controls = 2131362079;
          exo_check = 2131362080;
          exo_content_frame = 2131362081;
          exo_controller = 2131362082;
          exo_controller_placeholder = 2131362083;
          exo_controls_background = 2131362084;
          exo_duration = 2131362085;
          exo_error_message = 2131362086;
          exo_extra_controls = 2131362087;
          exo_extra_controls_scroll_view = 2131362088;
          exo_ffwd = 2131362089;
          exo_ffwd_with_amount = 2131362090;
          exo_fullscreen = 2131362091;
          exo_icon = 2131362092;
          exo_main_text = 2131362093;
          exo_minimal_controls = 2131362094;
          exo_minimal_fullscreen = 2131362095;
          exo_next = 2131362096;
          exo_overflow_hide = 2131362097;
          exo_overflow_show = 2131362098;
          exo_overlay = 2131362099;
          exo_pause = 2131362100;
          exo_play = 2131362101;
          exo_play_pause = 2131362102;
          exo_playback_speed = 2131362103;
          exo_position = 2131362104;
          exo_prev = 2131362105;
          exo_progress = 2131362106;
          exo_progress_placeholder = 2131362107;
          exo_repeat_toggle = 2131362108;
          exo_rew = 2131362109;
          exo_rew_with_amount = 2131362110;
          exo_settings = 2131362111;
          exo_settings_listview = 2131362112;
          exo_shuffle = 2131362113;
          exo_shutter = 2131362114;
          exo_sub_text = 2131362115;
          exo_subtitle = 2131362116;
          exo_subtitles = 2131362117;
          exo_text = 2131362118;
          exo_time = 2131362119;
          exo_track_selection_view = 2131362120;
          exo_vr = 2131362121;
          expand_activities_button = 2131362122;
          expanded_menu = 2131362123;
          fade = 2131362124;
          file_name = 2131362126;
          fill = 2131362127;
          filled = 2131362130;
          fit = 2131362133;
          fixed = 2131362139;
          fixed_height = 2131362140;
          fixed_width = 2131362141;
          flip = 2131362142;
          floating = 2131362143;
          floating_window_container = 2131362144;
          foot_bar = 2131362145;
          forever = 2131362146;
          fragment_container_view_tag = 2131362147;
          full_screen_imageView = 2131362149;
          ghost_view = 2131362151;
          ghost_view_holder = 2131362152;
          glide_custom_view_target_tag = 2131362153;
          gone = 2131362154;
          group_divider = 2131362157;
          guideline = 2131362168;
          hardware = 2131362169;
          header_title = 2131362171;
          home = 2131362175;
          homeAsUp = 2131362176;
          honorRequest = 2131362186;
          icon = 2131362188;
          icon_group = 2131362192;
          // The id_ assignments start at 2131362223. Pairs such as id_receive_fps_title 2131362340 and
          // id_receive_fps_value 2131362341 are adjacent, while id_resolution_title jumps to
          // 2131362343 and leaves 2131362342 unused by this class.
          id_cast_icon = 2131362223;
          id_casting_ic = 2131362224;
          id_client_pause_view_mask = 2131362227;
          id_codec_name_title = 2131362231;
          id_codec_name_value = 2131362232;
          id_controller_container = 2131362237;
          id_decoder_delay_title = 2131362242;
          id_decoder_delay_value = 2131362243;
          id_decoder_fps_title = 2131362244;
          id_decoder_fps_value = 2131362245;
          id_device_list_select_over_tv = 2131362246;
          id_devices_list_rv = 2131362247;
          id_dialog_cancel = 2131362248;
          id_dialog_close = 2131362249;
          id_dialog_content = 2131362250;
          id_dialog_divider = 2131362251;
          id_dialog_message = 2131362252;
          id_dialog_ok = 2131362253;
          id_dialog_title = 2131362254;
          id_folder_container = 2131362265;
          id_hint_icon = 2131362283;
          id_icon = 2131362285;
          id_last_desire_fps_send_title = 2131362298;
          id_last_desire_fps_send_value = 2131362299;
          id_layout_bottom_container = 2131362300;
          id_main_icon = 2131362304;
          id_module_controller_view = 2131362309;
          id_real_time_decoder_info_panel = 2131362337;
          id_receive_bitrate_title = 2131362338;
          id_receive_bitrate_value = 2131362339;
          id_receive_fps_title = 2131362340;
          id_receive_fps_value = 2131362341;
          id_resolution_title = 2131362343;
          id_resolution_value = 2131362344;
          id_screen_thumb_indicator = 2131362353;
          id_show_widget = 2131362375;
          id_text = 2131362388;
          id_text_loading_dialog_mutative_text = 2131362389;
          id_text_loading_dialog_show_text = 2131362390;
          id_toast_icon = 2131362392;
          id_toast_message = 2131362393;
          id_tool_container = 2131362394;
          id_view_dialog_divider_btn = 2131362398;
          ifRoom = 2131362404;
          ignore = 2131362405;
          ignoreRequest = 2131362406;
          image = 2131362407;
          img_ppt_guide_quit = 2131362410;
          info = 2131362414;
          invisible = 2131362415;
          inward = 2131362416;
          italic = 2131362419;
          item_touch_helper_previous_elevation = 2131362421;
          jumpToEnd = 2131362436;
          jumpToStart = 2131362437;
          keyboard = 2131362438;
          labeled = 2131362439;
          layout = 2131362440;
          left = 2131362444;
          leftToRight = 2131362445;
          line = 2131362447;
          line1 = 2131362448;
          line3 = 2131362449;
          linear = 2131362450;
          listMode = 2131362451;
          list_item = 2131362452;
          loading_view = 2131362462;
          lottie_layer_name = 2131362464;
          // mark_clean_image_view starts at 2131362481, and the sequence continues by ones until
          // mark_pen_image_view at 2131362489. mark_root_view is then 2131362491, so 2131362490
          // belongs to no field here.
          mark_clean_image_view = 2131362481;
          mark_close_image_view = 2131362482;
          mark_draw_view = 2131362483;
          mark_expand = 2131362484;
          mark_expand_btn = 2131362485;
          mark_main_bar_v = 2131362486;
          mark_operation_container = 2131362487;
          mark_operation_container_inner = 2131362488;
          mark_pen_image_view = 2131362489;
          mark_root_view = 2131362491;
          mark_save_image_view = 2131362492;
          mark_sub_bar_v = 2131362493;
          masked = 2131362494;
          material_clock_display = 2131362497;
          material_clock_face = 2131362498;
          material_clock_hand = 2131362499;
          material_clock_period_am_button = 2131362500;
          material_clock_period_pm_button = 2131362501;
          material_clock_period_toggle = 2131362502;
          material_hour_text_input = 2131362503;
          material_hour_tv = 2131362504;
          material_label = 2131362505;
          material_minute_text_input = 2131362506;
          material_minute_tv = 2131362507;
          material_textinput_timepicker = 2131362508;
          material_timepicker_cancel_button = 2131362509;
          material_timepicker_container = 2131362510;
          material_timepicker_edit_text = 2131362511;
          material_timepicker_mode_button = 2131362512;
          material_timepicker_ok_button = 2131362513;
          material_timepicker_view = 2131362514;
          material_value_index = 2131362515;
          media_actions = 2131362518;
          media_controller = 2131362519;
          media_controller_compat_view_tag = 2131362520;
          media_controller_layout = 2131362521;
          media_volume_controller = 2131362522;
          media_volume_icon = 2131362523;
          message = 2131362524;
          message_textview = 2131362525;
          middle = 2131362526;
          mini = 2131362528;
          month_grid = 2131362536;
          month_navigation_bar = 2131362537;
          month_navigation_fragment_toggle = 2131362538;
          month_navigation_next = 2131362539;
          month_navigation_previous = 2131362540;
          month_title = 2131362541;
          motion_base = 2131362542;
          mtrl_anchor_parent = 2131362543;
          mtrl_calendar_day_selector_frame = 2131362544;
          mtrl_calendar_days_of_week = 2131362545;
          mtrl_calendar_frame = 2131362546;
          mtrl_calendar_main_pane = 2131362547;
          mtrl_calendar_months = 2131362548;
          mtrl_calendar_selection_frame = 2131362549;
          mtrl_calendar_text_input_frame = 2131362550;
          mtrl_calendar_year_selector_frame = 2131362551;
          mtrl_card_checked_layer_id = 2131362552;
          mtrl_child_content_container = 2131362553;
          mtrl_internal_children_alpha_tag = 2131362554;
          mtrl_motion_snapshot_view = 2131362555;
          mtrl_picker_fullscreen = 2131362556;
          mtrl_picker_header = 2131362557;
          mtrl_picker_header_selection_text = 2131362558;
          mtrl_picker_header_title_and_selection = 2131362559;
          mtrl_picker_header_toggle = 2131362560;
          mtrl_picker_text_input_date = 2131362561;
          mtrl_picker_text_input_range_end = 2131362562;
          mtrl_picker_text_input_range_start = 2131362563;
          mtrl_picker_title_text = 2131362564;
          mtrl_view_tag_bottom_padding = 2131362565;
          multiply = 2131362567;
          mute_icon = 2131362568;
          navigation_header_container = 2131362575;
          never = 2131362577;
          none = 2131362583;
          normal = 2131362584;
          notification_background = 2131362586;
          notification_main_column = 2131362587;
          notification_main_column_container = 2131362588;
          off = 2131362590;
          on = 2131362591;
          outline = 2131362597;
          outward = 2131362598;
          packed = 2131362600;
          parallax = 2131362601;
          parent = 2131362602;
          parentPanel = 2131362603;
          parentRelative = 2131362604;
          parent_matrix = 2131362605;
          password_toggle = 2131362606;
          path = 2131362607;
          pathRelative = 2131362608;
          percent = 2131362610;
          pin = 2131362613;
          play_imageView = 2131362625;
          position = 2131362635;
          postLayout = 2131362636;
          // ppt_backward_image_view through ppt_operation_view_right take the eight consecutive values
          // 2131362637 to 2131362644, in the same order as their declarations.
          ppt_backward_image_view = 2131362637;
          ppt_exit_image_view = 2131362638;
          ppt_forward_image_view = 2131362639;
          ppt_guide_page = 2131362640;
          ppt_mark_view = 2131362641;
          ppt_operation_ly = 2131362642;
          ppt_operation_view_left = 2131362643;
          ppt_operation_view_right = 2131362644;
          progress_circular = 2131362647;
          progress_horizontal = 2131362648;
          radio = 2131362653;
          rectangle = 2131362655;
          rectangles = 2131362656;
          render_view = 2131362659;
          restart = 2131362661;
          reverse = 2131362662;
          reverseSawtooth = 2131362663;
          right = 2131362664;
          rightToLeft = 2131362665;
          right_icon = 2131362666;
          right_side = 2131362667;
          rounded = 2131362670;
          row_index_key = 2131362671;
          save_non_transition_alpha = 2131362673;
          save_overlay_view = 2131362674;
          sawtooth = 2131362675;
          scale = 2131362676;
          screen = 2131362679;
          screen_controller_device_bottom_v = 2131362681;
          screen_controller_device_list_triangle_down_iv = 2131362682;
          screen_controller_device_list_triangle_up_iv = 2131362683;
          scrollIndicatorDown = 2131362692;
          scrollIndicatorUp = 2131362693;
          scrollView = 2131362694;
          scrollable = 2131362695;
          search_badge = 2131362696;
          search_bar = 2131362697;
          search_button = 2131362698;
          search_close_btn = 2131362699;
          search_edit_frame = 2131362700;
          search_go_btn = 2131362701;
          search_mag_icon = 2131362702;
          search_plate = 2131362703;
          search_src_text = 2131362704;
          search_voice_btn = 2131362705;
          select_dialog_listview = 2131362708;
          selected = 2131362709;
          selection_type = 2131362710;
          shortcut = 2131362740;
          showCustom = 2131362741;
          showHome = 2131362742;
          showTitle = 2131362743;
          sin = 2131362744;
          slide = 2131362747;
          snackbar_action = 2131362748;
          snackbar_text = 2131362749;
          software = 2131362752;
          spacer = 2131362757;
          special_effects_controller_view_tag = 2131362758;
          spherical_gl_surface_view = 2131362759;
          spline = 2131362760;
          split_action_bar = 2131362761;
          spread = 2131362762;
          spread_inside = 2131362763;
          square = 2131362765;
          src_atop = 2131362766;
          src_in = 2131362767;
          src_over = 2131362768;
          standard = 2131362770;
          start = 2131362771;
          startHorizontal = 2131362772;
          startToEnd = 2131362773;
          startVertical = 2131362774;
          staticLayout = 2131362775;
          staticPostLayout = 2131362776;
          status_bar_latest_event_content = 2131362777;
          stop = 2131362780;
          stretch = 2131362781;
          submenuarrow = 2131362783;
          submit_area = 2131362784;
          surface_view = 2131362787;
          tabMode = 2131362791;
          // The tag_ assignments begin at 2131362797. Because of the holes in this stretch,
          // tag_feedback_action_button_fun lands at 2131362804 right after
          // tag_accessibility_pane_title at 2131362800.
          tag_accessibility_actions = 2131362797;
          tag_accessibility_clickable_spans = 2131362798;
          tag_accessibility_heading = 2131362799;
          tag_accessibility_pane_title = 2131362800;
          tag_feedback_action_button_fun = 2131362804;
          tag_ignore_layout_change_on_focus = 2131362806;
          tag_on_apply_window_listener = 2131362809;
          tag_on_receive_content_listener = 2131362810;
          tag_on_receive_content_mime_types = 2131362811;
          tag_screen_reader_focusable = 2131362812;
          tag_state_description = 2131362814;
          tag_transition_group = 2131362815;
          tag_unhandled_key_event_manager = 2131362816;
          tag_unhandled_key_listeners = 2131362817;
          tag_window_insets_animation_callback = 2131362819;
          test_checkbox_android_button_tint = 2131362822;
          test_checkbox_app_button_tint = 2131362823;
          test_radiobutton_android_button_tint = 2131362824;
          test_radiobutton_app_button_tint = 2131362825;
          text = 2131362826;
          text2 = 2131362827;
          textSpacerNoButtons = 2131362829;
          textSpacerNoTitle = 2131362830;
          text_input_end_icon = 2131362834;
          text_input_error_icon = 2131362835;
          text_input_start_icon = 2131362836;
          textinput_counter = 2131362837;
          textinput_error = 2131362838;
          textinput_helper_text = 2131362839;
          textinput_placeholder = 2131362840;
          textinput_prefix_text = 2131362841;
          textinput_suffix_text = 2131362842;
          texture_view = 2131362844;
          time = 2131362846;
          tips_dialog_bg_ly = 2131362847;
          tips_tv = 2131362848;
          title = 2131362849;
          titleDividerNoCustom = 2131362850;
          title_template = 2131362851;
          top = 2131362854;
          topPanel = 2131362855;
          touch_outside = 2131362857;
          transition_current_scene = 2131362860;
          transition_layout_save = 2131362861;
          transition_position = 2131362862;
          transition_scene_layoutid_cache = 2131362863;
          transition_transform = 2131362864;
          triangle = 2131362865;
          tv_ppt_guide_gesture = 2131362886;
          tv_ppt_guide_ok = 2131362887;
          unchecked = 2131362895;
          uniform = 2131362896;
          unlabeled = 2131362897;
          up = 2131362898;
          useLogo = 2131362903;
          video_decoder_gl_surface_view = 2131362917;
          view_offset_helper = 2131362929;
          view_tree_lifecycle_owner = 2131362932;
          view_tree_on_back_pressed_dispatcher_owner = 2131362933;
          view_tree_saved_state_registry_owner = 2131362934;
          view_tree_view_model_store_owner = 2131362935;
          visible = 2131362936;
          visible_removing_fragment_view_tag = 2131362937;
          volume_layout = 2131362938;
          when_playing = 2131362945;
          win_mode_icon = 2131362952;
          withText = 2131362953;
          withinBounds = 2131362954;
          wrap = 2131362955;
          wrap_content = 2131362956;
          zero_corner_chip = 2131362960;
          // zoom receives 2131362961, the largest value in the class. Every value lies well below
          // Integer.MAX_VALUE, 2147483647, and is positive, so none of them is zero or negative.
          zoom = 2131362961;
       }

       /**
        * Private so no instance can be created. The class is used only through its static fields, and
        * the final modifier on the class keeps it from being subclassed.
        */
       private id() {
       }
    }

    /**
     * Integer resource IDs, all of type 0x0b. Each field holds the ID, not the integer itself, so read
     * the value with Resources.getInteger.
     */
    public static final class integer {
      /**
       * The fields are not final, so they are not compile-time constants and cannot be used as switch
       * case labels.
       */
      public static int abc_config_activityDefaultDur = 0x7f0b0000;

      public static int abc_config_activityShortDur = 0x7f0b0001;

      public static int app_bar_elevation_anim_duration = 0x7f0b0002;

      public static int bottom_sheet_slide_duration = 0x7f0b0003;

      public static int cancel_button_image_alpha = 0x7f0b0004;

      public static int config_tooltipAnimTime = 0x7f0b0005;

      public static int default_refresh_time = 0x7f0b0006;

      public static int default_share_file_max_size = 0x7f0b0008;

      public static int design_snackbar_text_max_lines = 0x7f0b0009;

      public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;

      public static int device_name_max_length = 0x7f0b000b;

      public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;

      public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;

      public static int google_play_services_version = 0x7f0b000e;

      public static int hide_password_duration = 0x7f0b000f;

      /**
       * The entry index jumps from 0x000f to 0x002d here, so an ID can never be derived by offsetting
       * a neighbour.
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

    /**
     * Interpolator resource IDs, type 0x0c, entries 0 to 10. Load one with
     * AnimationUtils.loadInterpolator.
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
       * The private constructor means the class only holds IDs and is never instantiated.
       */
      private interpolator() {}
    }

    /**
     * Layout resource IDs, all with type byte 0x0d. Pass one to LayoutInflater.inflate or
     * setContentView. Fields are ordered by name, and their entry indices rise in the same order.
     */
    public static final class layout {
      /**
       * Each ID packs three parts as 0xPPTTEEEE: package byte, type byte and entry index. For example,
       * 0x7f0d0000 is package 0x7f, type 0x0d, entry 0.
       */
      public static int abc_action_bar_title_item = 0x7f0d0000;

      /**
       * The fields are not final, so Java does not inline them into callers, and each use reads the
       * current field value at run time.
       */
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
       * The index goes from 0x001b to 0x0021, skipping five values, so never compute a layout ID by
       * adding to another.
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

      public static int dialog_layout = 0x7f0d0031;

      /**
       * 0x0031 is followed by 0x0033, so even adjacent names are not always one apart.
       */
      public static int dialog_message_tip_layout = 0x7f0d0033;

      public static int draw_view = 0x7f0d0034;

      public static int exo_list_divider = 0x7f0d0035;

      public static int exo_player_control_view = 0x7f0d0036;

      public static int exo_player_view = 0x7f0d0037;

      /**
       * exo_player_view is 0x7f0d0037, which is entry 55, and this field is entry 57.
       */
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
       * From 0x0041 to 0x0054 the index skips eighteen values, 0x42 through 0x53.
       */
      public static int layout_cast_icon = 0x7f0d0054;

      public static int layout_custom_toast = 0x7f0d0055;

      public static int layout_device_select_list = 0x7f0d0057;

      /**
       * From 0x0057 to 0x0068 the index skips sixteen values, 0x58 through 0x67.
       */
      public static int layout_mark_bar = 0x7f0d0068;

      public static int layout_mark_bar_manager = 0x7f0d0069;

      public static int layout_module_controller = 0x7f0d006b;

      public static int layout_placeholder = 0x7f0d0071;

      public static int layout_ppt_guide_page = 0x7f0d0073;

      public static int layout_ppt_operation = 0x7f0d0074;

      public static int layout_ppt_operation_exit_btn = 0x7f0d0075;

      public static int layout_ppt_operation_mark_btn = 0x7f0d0076;

      public static int layout_screen_controller_list_item = 0x7f0d0079;

      /**
       * mark_menu is entry 0x0088, which is 136. It follows entry 0x0079, which is 121, skipping
       * fourteen values.
       */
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

      /**
       * module_screen is entry 0x009b, which is 155. The next field, mtrl_alert_dialog, is entry
       * 0x00a5, which is 165.
       */
      public static int module_screen = 0x7f0d009b;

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
       * 0x00d1 is followed by 0x00d3 and then 0x00d5, each a step of two.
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
       * The index steps from 0x00db to 0x00de and then to 0x00e0, steps of three and two.
       */
      public static int support_simple_spinner_dropdown_item = 0x7f0d00de;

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
       * This field is 0x0104, which is 260. It follows 0x00ef, which is 239, skipping twenty values,
       * the widest gap in this class.
       */
      public static int video_foot_bar = 0x7f0d0104;

      public static int waiting_dialog_layout = 0x7f0d0105;

      /**
       * The private constructor keeps the class from being instantiated, so only its static fields are
       * used.
       */
      private layout() {}
    }

    /**
     * Plural resource IDs, type 0x0f. Resolve them with Resources.getQuantityString, not getString.
     */
    public static final class plurals {
      public static int exo_controls_fastforward_by_amount_description = 0x7f0f0000;

      public static int exo_controls_rewind_by_amount_description = 0x7f0f0001;

      public static int mtrl_badge_content_description = 0x7f0f0002;

      private plurals() {}
    }

    /**
     * Raw resource ID, type 0x10, entry 3. Read it with Resources.openRawResource.
     */
    public static final class raw {
      public static int firebase_common_keep = 0x7f100003;

      private raw() {}
    }

    /**
     * XML resource IDs, type 0x14, entries 3 to 7. Parse them with Resources.getXml.
     */
    public static final class xml {
      public static int standalone_badge = 0x7f140003;

      public static int standalone_badge_gravity_bottom_end = 0x7f140004;

      public static int standalone_badge_gravity_bottom_start = 0x7f140005;

      public static int standalone_badge_gravity_top_start = 0x7f140006;

      public static int standalone_badge_offset = 0x7f140007;

      private xml() {}
    }

    public static final class color {
        public static int black_alpha_50 = 0x7f06004f;
    }

    public static final class dimen {
        public static int base_tools_item_mark_close_padding = 0x7f0702d1;
        public static int base_tools_item_mark_close_padding_bottom = 0x7f0702d2;
        public static int base_tools_item_mark_close_padding_bottom_window = 0x7f0702d3;
        public static int base_tools_item_mark_close_padding_window = 0x7f0702d4;
        public static int base_tools_item_mark_close_width = 0x7f0702d5;
        public static int base_tools_item_mark_close_width_window = 0x7f0702d6;
        public static int base_tools_item_size = 0x7f0702d9;
        public static int base_tools_item_size_window = 0x7f0702da;
    }

    public static final class drawable {
        public static int res_mark_pen_black_ppt = 0x7f0802a3;
        public static int res_mark_pen_blue_ppt = 0x7f0802a5;
        public static int res_mark_pen_cyan_ppt = 0x7f0802a7;
        public static int res_mark_pen_green_ppt = 0x7f0802a9;
        public static int res_mark_pen_orange_ppt = 0x7f0802ab;
        public static int res_mark_pen_purple_ppt = 0x7f0802ad;
        public static int res_mark_pen_red_ppt = 0x7f0802af;
        public static int res_mark_pen_yellow_ppt = 0x7f0802b1;
    }

    public static final class styleable {
        public static int[] MarkOperationView = { 0x7f01000d };
        public static int MarkOperationView_position = 0;
    }
}
