/*
 * Maps string-resource names to int IDs. Each public static field names one string entry and holds
 * the int that a string lookup such as Context.getString takes to fetch that entry's text. No
 * logic runs here; values flow one way, from these fields into callers that read them. All 769
 * values share the upper half 0x7f12, and the lower half counts up by one from 0x0000 to 0x0300 in
 * the ASCII order of the field names. The field initializers set every value when the class is
 * first initialized, so no call order is needed.
 */
package com.renvivex.obvara.server;

/**
 * Final with a private constructor, so it is never subclassed or instantiated, and every use is a
 * static field read. The fields are static but not final, so they are not compile-time constants.
 * A switch case label cannot use them, and each reader gets whatever the field holds at the moment
 * of the read.
 */
public final class R$string {
    /**
     * First entry of the table, with lower half 0x0000. As a decimal int, 0x7f120000 is 127 ×
     * 16777216 + 18 × 65536 = 2131886080. Because the top byte is below 0x80, every value in this
     * class is a positive int. A sign check therefore never mistakes one for an error code.
     */
    public static int abc_action_bar_home_description = 0x7f120000;
    public static int abc_action_bar_up_description = 0x7f120001;
    public static int abc_action_menu_overflow_description = 0x7f120002;
    public static int abc_action_mode_done = 0x7f120003;
    public static int abc_activity_chooser_view_see_all = 0x7f120004;
    public static int abc_activitychooserview_choose_application = 0x7f120005;
    public static int abc_capital_off = 0x7f120006;
    public static int abc_capital_on = 0x7f120007;
    public static int abc_menu_alt_shortcut_label = 0x7f120008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static int abc_menu_function_shortcut_label = 0x7f12000c;
    public static int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static int abc_menu_space_shortcut_label = 0x7f12000f;
    public static int abc_menu_sym_shortcut_label = 0x7f120010;
    public static int abc_prepend_shortcut_label = 0x7f120011;
    public static int abc_search_hint = 0x7f120012;
    public static int abc_searchview_description_clear = 0x7f120013;
    public static int abc_searchview_description_query = 0x7f120014;
    public static int abc_searchview_description_search = 0x7f120015;
    public static int abc_searchview_description_submit = 0x7f120016;
    public static int abc_searchview_description_voice = 0x7f120017;
    public static int abc_shareactionprovider_share_with = 0x7f120018;
    public static int abc_shareactionprovider_share_with_application = 0x7f120019;
    /**
     * Last of the 27 abc_ entries, which run from index 0x00 to 0x1a, and 0x1a + 1 = 27. The
     * prefix block is contiguous because the ASCII sort keeps all names that start with "abc_"
     * together before any name with a later third letter.
     */
    public static int abc_toolbar_collapse_description = 0x7f12001a;
    /**
     * Shows how the order is chosen. "abc" sorts before "about" because 'c' (0x63) is below 'o'
     * (0x6f), so this entry gets the next index, 0x1b. That makes it the 28th value, right after
     * the abc_ block.
     */
    public static int about = 0x7f12001b;
    /**
     * The about_ entries follow the bare about entry because a shorter name that is a prefix of a
     * longer one sorts first. The same rule places content_switch_band before
     * content_switch_band_no_os_setting further down.
     */
    public static int about_checking_update = 0x7f12001c;
    public static int about_copyright = 0x7f12001d;
    public static int about_copyright_brand = 0x7f12001e;
    public static int about_copyright_str = 0x7f12001f;
    public static int about_downloading_upgrade = 0x7f120020;
    public static int about_no_upgrade = 0x7f120021;
    public static int about_retry_update = 0x7f120022;
    public static int about_update_and_install = 0x7f120023;
    public static int about_update_finish = 0x7f120024;
    public static int about_update_new_version = 0x7f120025;
    /**
     * Shows that entries are not grouped by feature. accept sits between the about_ and
     * activation_ blocks only because of its spelling, so related names can be far apart in the
     * table.
     */
    public static int accept = 0x7f120026;
    /**
     * The activation_ block runs from 0x27 to 0x37, which is 17 entries. Within it, the one-letter
     * suffixes activation_n and activation_v land where their letters fall, after
     * activation_input_* and after activation_unactivated_usage_limit.
     */
    public static int activation_activate = 0x7f120027;
    public static int activation_activated = 0x7f120028;
    public static int activation_app_activated = 0x7f120029;
    public static int activation_checking = 0x7f12002a;
    public static int activation_failed_customer_error = 0x7f12002b;
    public static int activation_failed_network_error = 0x7f12002c;
    public static int activation_failed_not_enough = 0x7f12002d;
    public static int activation_input_activation_code = 0x7f12002e;
    public static int activation_input_activation_code_hint = 0x7f12002f;
    public static int activation_input_activation_code_invalid = 0x7f120030;
    /**
     * Used as it stands. The field holds only an ID; the text it selects is not part of this
     * class.
     */
    public static int activation_n = 0x7f120031;
    public static int activation_no_network = 0x7f120032;
    public static int activation_on_trial = 0x7f120033;
    public static int activation_trial_days_left = 0x7f120034;
    public static int activation_unactivated = 0x7f120035;
    public static int activation_unactivated_usage_limit = 0x7f120036;
    public static int activation_v = 0x7f120037;
    /**
     * The additional_operation_dialog_ entries sort by their last word, so content, negative,
     * positive and title appear in that order, not in the order a dialog shows them.
     */
    public static int additional_operation_dialog_content = 0x7f120038;
    public static int additional_operation_dialog_negative = 0x7f120039;
    public static int additional_operation_dialog_positive = 0x7f12003a;
    public static int additional_operation_dialog_title = 0x7f12003b;
    public static int advanced_pin_code_mode = 0x7f12003c;
    /**
     * The name matches a library's startup prefix, yet here it is simply one more string ID in the
     * same run, with no special handling in this class.
     */
    public static int androidx_startup = 0x7f12003d;
    public static int app_exit = 0x7f12003e;
    public static int app_hide = 0x7f12003f;
    /**
     * The value is 0x7f120040, index 64. Code that reads this field gets the ID only; the text
     * varies with the device locale, which the lookup resolves, not this class.
     */
    public static int app_name = 0x7f120040;
    public static int app_show = 0x7f120041;
    /**
     * Sorted after app_show because '_' (0x5f) is below 'b' (0x62), so every app_ name comes
     * before appbar_. The same comparison puts connect_* before connected and device_* before
     * devices_manager.
     */
    public static int appbar_scrolling_view_behavior = 0x7f120042;
    /**
     * The application_exclusize_ names are kept with their spelling as written. Any rename would
     * have to change each reader too, since readers refer to the field by this exact name.
     */
    public static int application_exclusize_client = 0x7f120043;
    public static int application_exclusize_dongle = 0x7f120044;
    public static int application_exclusize_open = 0x7f120045;
    public static int application_exclusize_server = 0x7f120046;
    /**
     * Sits between application_exclusize_server and back in plain ASCII order. The spacing of
     * neighboring values says nothing about how often or where the entry is used.
     */
    public static int authority_failed = 0x7f120047;
    public static int back = 0x7f120048;
    public static int bottom_sheet_behavior = 0x7f120049;
    public static int bottomsheet_action_expand_halfway = 0x7f12004a;
    public static int browser = 0x7f12004b;
    /**
     * The brvah_ prefix is kept as written. Its four entries, 0x4c to 0x4f, are adjacent only
     * because no other name sorts between them.
     */
    public static int brvah_load_complete = 0x7f12004c;
    public static int brvah_load_end = 0x7f12004d;
    public static int brvah_load_failed = 0x7f12004e;
    public static int brvah_loading = 0x7f12004f;
    /**
     * The call_notification_ block spans 0x50 to 0x56, seven entries, ordered by the word after
     * the prefix: answer, answer_video, decline, hang_up, incoming, ongoing, screening.
     */
    public static int call_notification_answer_action = 0x7f120050;
    public static int call_notification_answer_video_action = 0x7f120051;
    public static int call_notification_decline_action = 0x7f120052;
    public static int call_notification_hang_up_action = 0x7f120053;
    public static int call_notification_incoming_text = 0x7f120054;
    public static int call_notification_ongoing_text = 0x7f120055;
    public static int call_notification_screening_text = 0x7f120056;
    /**
     * A one-word name that sorts between call_notification_* and channel. Short names like this
     * one sit among longer feature names without any marker.
     */
    public static int change = 0x7f120057;
    public static int channel = 0x7f120058;
    public static int character_counter_content_description = 0x7f120059;
    public static int character_counter_overflowed_content_description = 0x7f12005a;
    public static int character_counter_pattern = 0x7f12005b;
    public static int chip_text = 0x7f12005c;
    /**
     * The chrome_ entries come before chromecast_ because '_' is below 'c'. Two features with a
     * shared stem can therefore appear back to back while staying separate entries.
     */
    public static int chrome_connect_failure_content = 0x7f12005d;
    public static int chrome_connect_failure_title = 0x7f12005e;
    public static int chromecast_reject_content = 0x7f12005f;
    public static int chromecast_reject_title = 0x7f120060;
    public static int chromecast_request_content = 0x7f120061;
    public static int chromecast_request_title = 0x7f120062;
    public static int clear_text_end_icon_content_description = 0x7f120063;
    /**
     * client_canceled_content precedes client_canceled_title. Every *_content and *_title pair in
     * this class is ordered the same way, since 'c' sorts below 't'.
     */
    public static int client_canceled_content = 0x7f120064;
    public static int client_canceled_title = 0x7f120065;
    public static int client_version_too_old = 0x7f120066;
    public static int close = 0x7f120067;
    /**
     * Holds an int ID under a library-style name. The text it points to is resolved at lookup time
     * and is not embedded in this class.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120068;
    /**
     * The only common_google_ entry. It sorts before the common_string_ block because 'g' is below
     * 's'.
     */
    public static int common_google_play_services_unknown_issue = 0x7f120069;
    public static int common_string_camera = 0x7f12006a;
    public static int common_string_cancel = 0x7f12006b;
    public static int common_string_confirm = 0x7f12006c;
    public static int common_string_microphone = 0x7f12006d;
    public static int common_string_notice = 0x7f12006e;
    public static int common_string_ok = 0x7f12006f;
    public static int common_string_stop = 0x7f120070;
    /**
     * The connect_ block runs from 0x71 to 0x7c, 12 entries. connected and connected_device_count
     * come after it, at 0x7d and 0x7e, by the underscore-before-letter rule.
     */
    public static int connect_changename = 0x7f120071;
    public static int connect_connected = 0x7f120072;
    public static int connect_connecting = 0x7f120073;
    public static int connect_disconnected = 0x7f120074;
    public static int connect_emptydevicename = 0x7f120075;
    public static int connect_ethernet = 0x7f120076;
    /**
     * The name ends in _url, but the field is still an int resource ID. Any address text lives in
     * the string table entry this ID selects.
     */
    public static int connect_guide_url = 0x7f120077;
    public static int connect_linked = 0x7f120078;
    public static int connect_mastering_mode_error = 0x7f120079;
    public static int connect_offline = 0x7f12007a;
    public static int connect_offline_notice = 0x7f12007b;
    public static int connect_online_notice = 0x7f12007c;
    /**
     * Index 0x7d = 125. The gap between connect_online_notice (0x7c) and this entry is exactly
     * one, as it is everywhere in the table. A lookup with a value outside 0x7f120000–0x7f120300
     * matches no field here.
     */
    public static int connected = 0x7f12007d;
    public static int connected_device_count = 0x7f12007e;
    /**
     * The content_ entries run 0x7f to 0x88. The two content_switch_band names close the block
     * because "sw" sorts after "sc".
     */
    public static int content_broadcasting = 0x7f12007f;
    public static int content_cameraing = 0x7f120080;
    public static int content_controling = 0x7f120081;
    public static int content_filing = 0x7f120082;
    public static int content_mediaing = 0x7f120083;
    public static int content_mirroring = 0x7f120084;
    public static int content_photoing = 0x7f120085;
    public static int content_screening = 0x7f120086;
    public static int content_switch_band = 0x7f120087;
    public static int content_switch_band_no_os_setting = 0x7f120088;
    public static int customer_connect_tips = 0x7f120089;
    /**
     * An ID with a client-id name. The class holds only the int key into the string table, never
     * the text value.
     */
    public static int default_web_client_id = 0x7f12008a;
    /**
     * The desktop_ entries run from 0x8b to 0x8f. They are separate from the string_desktop_*
     * entries, which sort much later because of their string_ prefix.
     */
    public static int desktop_connecting = 0x7f12008b;
    public static int desktop_sync_already_old_version_connect = 0x7f12008c;
    public static int desktop_sync_not_support_old_client_version_in_advance_mode = 0x7f12008d;
    public static int desktop_sync_not_support_title = 0x7f12008e;
    public static int desktop_sync_resources_occupied = 0x7f12008f;
    /**
     * The device_ block spans 0x90 to 0xa0, 17 entries. device_file_share_* and
     * device_file_state_waiting stay together because "share" sorts before "state".
     */
    public static int device_disconnect_btn = 0x7f120090;
    public static int device_empty = 0x7f120091;
    public static int device_file_share_failed = 0x7f120092;
    public static int device_file_share_interrupt = 0x7f120093;
    public static int device_file_share_interrupt_content = 0x7f120094;
    public static int device_file_share_interrupt_title = 0x7f120095;
    public static int device_file_share_over_size = 0x7f120096;
    public static int device_file_share_reject = 0x7f120097;
    public static int device_file_share_succeed = 0x7f120098;
    public static int device_file_state_waiting = 0x7f120099;
    public static int device_keyboard_enable_content = 0x7f12009a;
    public static int device_keyboard_enable_title = 0x7f12009b;
    public static int device_name = 0x7f12009c;
    public static int device_send_media_data_timeout = 0x7f12009d;
    public static int device_touch_enable_btn = 0x7f12009e;
    public static int device_touch_enable_content = 0x7f12009f;
    public static int device_touch_enable_title = 0x7f1200a0;
    /**
     * devices_manager follows device_touch_enable_title because 's' (0x73) is above '_' (0x5f). It
     * is the first name in the table that continues past "device" with a letter.
     */
    public static int devices_manager = 0x7f1200a1;
    public static int devices_manager_title = 0x7f1200a2;
    public static int disconnected = 0x7f1200a3;
    public static int disconnected_all = 0x7f1200a4;
    /**
     * The discover_page_ entries run 0xa5 to 0xa8. guide1 and guide2 sort by their final digit,
     * which holds only while both digits are single characters.
     */
    public static int discover_page_guide1 = 0x7f1200a5;
    public static int discover_page_guide2 = 0x7f1200a6;
    public static int discover_page_pwd = 0x7f1200a7;
    public static int discover_page_title = 0x7f1200a8;
    /**
     * dongle at 0xa9 precedes the dongle_ entries, 0xaa to 0xb6, by the prefix-first rule. That
     * block has 14 entries, since 0xb6 - 0xa9 = 13.
     */
    public static int dongle = 0x7f1200a9;
    public static int dongle_ap_not_open = 0x7f1200aa;
    public static int dongle_config_fail = 0x7f1200ab;
    public static int dongle_config_fail_title = 0x7f1200ac;
    public static int dongle_config_ok = 0x7f1200ad;
    public static int dongle_config_succeed_title = 0x7f1200ae;
    public static int dongle_config_waiting = 0x7f1200af;
    public static int dongle_config_waiting_title = 0x7f1200b0;
    public static int dongle_device_connect = 0x7f1200b1;
    public static int dongle_pair_connot_read_ap_info = 0x7f1200b2;
    public static int dongle_update_fail = 0x7f1200b3;
    public static int dongle_update_fail_title = 0x7f1200b4;
    public static int dongle_update_ok = 0x7f1200b5;
    public static int dongle_update_progress = 0x7f1200b6;
    /**
     * end_broadcast and the error_ entries fill 0xb7 to 0xbe. error_icon_content_description is
     * placed among the error_ names only by spelling.
     */
    public static int end_broadcast = 0x7f1200b7;
    public static int error_icon_content_description = 0x7f1200b8;
    public static int error_io = 0x7f1200b9;
    public static int error_md5_not_math = 0x7f1200ba;
    public static int error_no_space = 0x7f1200bb;
    public static int error_request = 0x7f1200bc;
    public static int error_unknown = 0x7f1200bd;
    public static int error_write = 0x7f1200be;
    /**
     * The exo_ block is the longest vendor-style run here. It spans 0xbf to 0xf3, and 0xf3 - 0xbf
     * = 52, so it holds 53 entries.
     */
    public static int exo_controls_cc_disabled_description = 0x7f1200bf;
    public static int exo_controls_cc_enabled_description = 0x7f1200c0;
    public static int exo_controls_custom_playback_speed = 0x7f1200c1;
    public static int exo_controls_fastforward_description = 0x7f1200c2;
    public static int exo_controls_fullscreen_enter_description = 0x7f1200c3;
    public static int exo_controls_fullscreen_exit_description = 0x7f1200c4;
    public static int exo_controls_hide = 0x7f1200c5;
    public static int exo_controls_next_description = 0x7f1200c6;
    public static int exo_controls_overflow_hide_description = 0x7f1200c7;
    public static int exo_controls_overflow_show_description = 0x7f1200c8;
    public static int exo_controls_pause_description = 0x7f1200c9;
    public static int exo_controls_play_description = 0x7f1200ca;
    public static int exo_controls_playback_speed = 0x7f1200cb;
    public static int exo_controls_previous_description = 0x7f1200cc;
    public static int exo_controls_repeat_all_description = 0x7f1200cd;
    public static int exo_controls_repeat_off_description = 0x7f1200ce;
    public static int exo_controls_repeat_one_description = 0x7f1200cf;
    public static int exo_controls_rewind_description = 0x7f1200d0;
    public static int exo_controls_seek_bar_description = 0x7f1200d1;
    public static int exo_controls_settings_description = 0x7f1200d2;
    public static int exo_controls_show = 0x7f1200d3;
    public static int exo_controls_shuffle_off_description = 0x7f1200d4;
    public static int exo_controls_shuffle_on_description = 0x7f1200d5;
    public static int exo_controls_stop_description = 0x7f1200d6;
    public static int exo_controls_time_placeholder = 0x7f1200d7;
    public static int exo_controls_vr_description = 0x7f1200d8;
    /**
     * The exo_download_ entries, 0xd9 to 0xe1, sort by the word after the prefix. paused,
     * paused_for_network and paused_for_wifi stay adjacent by the prefix rule.
     */
    public static int exo_download_completed = 0x7f1200d9;
    public static int exo_download_description = 0x7f1200da;
    public static int exo_download_downloading = 0x7f1200db;
    public static int exo_download_failed = 0x7f1200dc;
    public static int exo_download_notification_channel_name = 0x7f1200dd;
    public static int exo_download_paused = 0x7f1200de;
    public static int exo_download_paused_for_network = 0x7f1200df;
    public static int exo_download_paused_for_wifi = 0x7f1200e0;
    public static int exo_download_removing = 0x7f1200e1;
    public static int exo_item_list = 0x7f1200e2;
    public static int exo_track_bitrate = 0x7f1200e3;
    public static int exo_track_mono = 0x7f1200e4;
    public static int exo_track_resolution = 0x7f1200e5;
    public static int exo_track_role_alternate = 0x7f1200e6;
    public static int exo_track_role_closed_captions = 0x7f1200e7;
    public static int exo_track_role_commentary = 0x7f1200e8;
    public static int exo_track_role_supplementary = 0x7f1200e9;
    public static int exo_track_selection_auto = 0x7f1200ea;
    public static int exo_track_selection_none = 0x7f1200eb;
    public static int exo_track_selection_title_audio = 0x7f1200ec;
    public static int exo_track_selection_title_text = 0x7f1200ed;
    public static int exo_track_selection_title_video = 0x7f1200ee;
    public static int exo_track_stereo = 0x7f1200ef;
    public static int exo_track_surround = 0x7f1200f0;
    /**
     * Digits sort below letters, and '5' is below '7'. That places the _5_point_1 and _7_point_1
     * suffixes directly after exo_track_surround and before exo_track_unknown.
     */
    public static int exo_track_surround_5_point_1 = 0x7f1200f1;
    public static int exo_track_surround_7_point_1 = 0x7f1200f2;
    public static int exo_track_unknown = 0x7f1200f3;
    /**
     * exposed_ sorts after exo_ because 'p' is above 'o' at the third character, even though the
     * names look similar.
     */
    public static int exposed_dropdown_menu_content_description = 0x7f1200f4;
    public static int fab_transformation_scrim_behavior = 0x7f1200f5;
    public static int fab_transformation_sheet_behavior = 0x7f1200f6;
    public static int file_name_unknown = 0x7f1200f7;
    /**
     * Another key-named field that holds only an int ID. Its place at 0xf8 comes from the ASCII
     * order between file_name_unknown and fun_byod_*.
     */
    public static int firmware_app_key = 0x7f1200f8;
    /**
     * The fun_byod_ entries, 0xf9 to 0xfd, come before fun_log_ because 'b' is below 'l'. The
     * fun_log_ block then runs 0xfe to 0x10a, 13 entries.
     */
    public static int fun_byod_close_dialog_content = 0x7f1200f9;
    public static int fun_byod_device_call_tips = 0x7f1200fa;
    public static int fun_byod_device_occupied_content = 0x7f1200fb;
    public static int fun_byod_device_occupied_title = 0x7f1200fc;
    public static int fun_byod_sync_title = 0x7f1200fd;
    public static int fun_log_back_warn_content = 0x7f1200fe;
    public static int fun_log_back_warn_title = 0x7f1200ff;
    public static int fun_log_code_get_title = 0x7f120100;
    public static int fun_log_feedback_title = 0x7f120101;
    public static int fun_log_get_action = 0x7f120102;
    public static int fun_log_get_action_description = 0x7f120103;
    public static int fun_log_getting = 0x7f120104;
    public static int fun_log_reupload_action = 0x7f120105;
    /**
     * The fun_log_state_finish_ names sort copy_code, failed_desc, failed_title, succeed_desc,
     * succeed_title. Here desc precedes title, the same pattern as content before title.
     */
    public static int fun_log_state_finish_copy_code = 0x7f120106;
    public static int fun_log_state_finish_failed_desc = 0x7f120107;
    public static int fun_log_state_finish_failed_title = 0x7f120108;
    public static int fun_log_state_finish_succeed_desc = 0x7f120109;
    public static int fun_log_state_finish_succeed_title = 0x7f12010a;
    /**
     * Holds an int ID, not the text value. The uppercase 'S' in the name plays no part in the
     * order, since no other name begins with "gcm_".
     */
    public static int gcm_defaultSenderId = 0x7f12010b;
    /**
     * The google_ entries, 0x10c to 0x10f, hold int IDs only. A reader gets their configured text
     * through a string lookup, not from these fields.
     */
    public static int google_api_key = 0x7f12010c;
    public static int google_app_id = 0x7f12010d;
    public static int google_crash_reporting_api_key = 0x7f12010e;
    public static int google_storage_bucket = 0x7f12010f;
    public static int hide_bottom_view_on_scroll_behavior = 0x7f120110;
    /**
     * hide_bottom_view_on_scroll_behavior and home_link_change_* sort by their second letter, 'i'
     * before 'o'. Within home_link_change_, "advance" comes before "simple".
     */
    public static int home_link_change_advance_tips = 0x7f120111;
    public static int home_link_change_simple_tips = 0x7f120112;
    public static int icon_content_description = 0x7f120113;
    public static int item_view_role_description = 0x7f120114;
    public static int label = 0x7f120115;
    public static int launcher_name = 0x7f120116;
    /**
     * license_register_ and register_ are distinct prefixes that sort far apart, at 0x117 and
     * 0x19f. A search for one will not turn up the other by position.
     */
    public static int license_register_app_code = 0x7f120117;
    public static int license_register_version_code = 0x7f120118;
    public static int log_feedback_product_code = 0x7f120119;
    /**
     * The m3_ block, 0x11a to 0x128, has 15 entries. It sorts before main_ because '3' (0x33) is
     * below 'a' (0x61).
     */
    public static int m3_ref_typeface_brand_medium = 0x7f12011a;
    public static int m3_ref_typeface_brand_regular = 0x7f12011b;
    public static int m3_ref_typeface_plain_medium = 0x7f12011c;
    public static int m3_ref_typeface_plain_regular = 0x7f12011d;
    public static int m3_sys_motion_easing_emphasized = 0x7f12011e;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f12011f;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f120120;
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f120121;
    public static int m3_sys_motion_easing_legacy = 0x7f120122;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f120123;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f120124;
    public static int m3_sys_motion_easing_linear = 0x7f120125;
    public static int m3_sys_motion_easing_standard = 0x7f120126;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f120127;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f120128;
    /**
     * The main_ entries run 0x129 to 0x130. main_pin_code_null_advance follows main_pin_code_null
     * by the prefix rule.
     */
    public static int main_enter_advanced_code_in_sender = 0x7f120129;
    public static int main_enter_code_in_sender = 0x7f12012a;
    public static int main_enter_code_in_sender_with_qr_connect = 0x7f12012b;
    public static int main_exit = 0x7f12012c;
    public static int main_menu = 0x7f12012d;
    public static int main_no_network_message = 0x7f12012e;
    public static int main_pin_code_null = 0x7f12012f;
    public static int main_pin_code_null_advance = 0x7f120130;
    /**
     * The manager_authority_ names group by action first (cancel, change, grant, occupied), then
     * by content, btn or title. change_btn sorts before change_content because 'b' is below 'c'.
     */
    public static int manager_authority_cancel_content = 0x7f120131;
    public static int manager_authority_cancel_title = 0x7f120132;
    public static int manager_authority_change_btn = 0x7f120133;
    public static int manager_authority_change_content = 0x7f120134;
    public static int manager_authority_change_title = 0x7f120135;
    public static int manager_authority_grant_content = 0x7f120136;
    public static int manager_authority_grant_title = 0x7f120137;
    public static int manager_authority_occupied_content = 0x7f120138;
    public static int manager_authority_occupied_title = 0x7f120139;
    /**
     * mark_btn_ spans 0x13a to 0x13f: clean, eraser, insert, pen, save, share. The order is
     * alphabetical, not the order in which the buttons appear anywhere.
     */
    public static int mark_btn_clean = 0x7f12013a;
    public static int mark_btn_eraser = 0x7f12013b;
    public static int mark_btn_insert = 0x7f12013c;
    public static int mark_btn_pen = 0x7f12013d;
    public static int mark_btn_save = 0x7f12013e;
    public static int mark_btn_share = 0x7f12013f;
    public static int mastering_mode_advice = 0x7f120140;
    /**
     * material_ sorts after mastering_ and before max_ because 'te' lies between 'st' and 'x'. The
     * block spans 0x141 to 0x154, 20 entries.
     */
    public static int material_clock_display_divider = 0x7f120141;
    public static int material_clock_toggle_content_description = 0x7f120142;
    public static int material_hour_selection = 0x7f120143;
    public static int material_hour_suffix = 0x7f120144;
    public static int material_minute_selection = 0x7f120145;
    public static int material_minute_suffix = 0x7f120146;
    public static int material_motion_easing_accelerated = 0x7f120147;
    public static int material_motion_easing_decelerated = 0x7f120148;
    public static int material_motion_easing_emphasized = 0x7f120149;
    public static int material_motion_easing_linear = 0x7f12014a;
    public static int material_motion_easing_standard = 0x7f12014b;
    public static int material_slider_range_end = 0x7f12014c;
    public static int material_slider_range_start = 0x7f12014d;
    public static int material_timepicker_am = 0x7f12014e;
    public static int material_timepicker_clock_mode_description = 0x7f12014f;
    public static int material_timepicker_hour = 0x7f120150;
    public static int material_timepicker_minute = 0x7f120151;
    public static int material_timepicker_pm = 0x7f120152;
    public static int material_timepicker_select_time = 0x7f120153;
    public static int material_timepicker_text_input_mode_description = 0x7f120154;
    /**
     * max_support_screen_content and _title at 0x155 and 0x156 are unrelated by position to
     * settings_max_screen and string_max_screen_*, which sort elsewhere.
     */
    public static int max_support_screen_content = 0x7f120155;
    public static int max_support_screen_title = 0x7f120156;
    public static int media_play_error = 0x7f120157;
    public static int menu_exit = 0x7f120158;
    /**
     * selvirel_ and mirror_/mirroring_ sort by their fourth letter, 'a' before 'r'. Entries for
     * one feature can therefore fall on both sides of another name's block.
     */
    public static int selvirel_reject_for_out_of_limit = 0x7f120159;
    public static int selvirel_unsupport_touch = 0x7f12015a;
    public static int mirror_screen_prompt_network_high_latency = 0x7f12015b;
    public static int mirroring_capturing = 0x7f12015c;
    public static int mirroring_failed = 0x7f12015d;
    public static int mode_change_tip = 0x7f12015e;
    public static int mode_setting = 0x7f12015f;
    public static int module_failure_message = 0x7f120160;
    public static int module_failure_title = 0x7f120161;
    public static int mouse_left_key = 0x7f120162;
    public static int mouse_middle_key = 0x7f120163;
    public static int mouse_right_key = 0x7f120164;
    public static int mouse_touch_pad = 0x7f120165;
    /**
     * The mtrl_ block spans 0x166 to 0x189, 36 entries. Nearly all of them are mtrl_picker_*
     * names, which sort by the word after picker_.
     */
    public static int mtrl_badge_numberless_content_description = 0x7f120166;
    public static int mtrl_chip_close_icon_content_description = 0x7f120167;
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f120168;
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f120169;
    public static int mtrl_picker_a11y_next_month = 0x7f12016a;
    public static int mtrl_picker_a11y_prev_month = 0x7f12016b;
    public static int mtrl_picker_announce_current_selection = 0x7f12016c;
    public static int mtrl_picker_cancel = 0x7f12016d;
    public static int mtrl_picker_confirm = 0x7f12016e;
    public static int mtrl_picker_date_header_selected = 0x7f12016f;
    public static int mtrl_picker_date_header_title = 0x7f120170;
    public static int mtrl_picker_date_header_unselected = 0x7f120171;
    public static int mtrl_picker_day_of_week_column_header = 0x7f120172;
    public static int mtrl_picker_invalid_format = 0x7f120173;
    public static int mtrl_picker_invalid_format_example = 0x7f120174;
    public static int mtrl_picker_invalid_format_use = 0x7f120175;
    public static int mtrl_picker_invalid_range = 0x7f120176;
    public static int mtrl_picker_navigate_to_year_description = 0x7f120177;
    public static int mtrl_picker_out_of_range = 0x7f120178;
    public static int mtrl_picker_range_header_only_end_selected = 0x7f120179;
    public static int mtrl_picker_range_header_only_start_selected = 0x7f12017a;
    public static int mtrl_picker_range_header_selected = 0x7f12017b;
    public static int mtrl_picker_range_header_title = 0x7f12017c;
    public static int mtrl_picker_range_header_unselected = 0x7f12017d;
    public static int mtrl_picker_save = 0x7f12017e;
    public static int mtrl_picker_text_input_date_hint = 0x7f12017f;
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f120180;
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f120181;
    public static int mtrl_picker_text_input_day_abbr = 0x7f120182;
    public static int mtrl_picker_text_input_month_abbr = 0x7f120183;
    public static int mtrl_picker_text_input_year_abbr = 0x7f120184;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120185;
    public static int mtrl_picker_toggle_to_day_selection = 0x7f120186;
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f120187;
    public static int mtrl_picker_toggle_to_year_selection = 0x7f120188;
    public static int mtrl_timepicker_confirm = 0x7f120189;
    /**
     * A key-named field that, like the rest, holds only an int resource ID at 0x18a.
     */
    public static int myou_app_key = 0x7f12018a;
    /**
     * The network_ entries, 0x18b to 0x18f, sort dashboard, error, not_connected, not_portmap,
     * or_load_data_error. The "not_" pair stays adjacent by prefix.
     */
    public static int network_dashboard_title = 0x7f12018b;
    public static int network_error = 0x7f12018c;
    public static int network_not_connected = 0x7f12018d;
    public static int network_not_portmap = 0x7f12018e;
    public static int network_or_load_data_error = 0x7f12018f;
    public static int no_client_screen = 0x7f120190;
    /**
     * The path_password_ entries follow password_toggle_content_description because "pat" sorts
     * above "pas". The two password names therefore sit apart.
     */
    public static int password_toggle_content_description = 0x7f120191;
    public static int path_password_eye = 0x7f120192;
    public static int path_password_eye_mask_strike_through = 0x7f120193;
    public static int path_password_eye_mask_visible = 0x7f120194;
    public static int path_password_strike_through = 0x7f120195;
    public static int permission_not_granted = 0x7f120196;
    /**
     * pin_code is a single entry. Other PIN names such as main_pin_code_null or
     * settings_pin_code_refresh_rate sort under their own prefixes.
     */
    public static int pin_code = 0x7f120197;
    public static int ppt_guide_gesture = 0x7f120198;
    public static int ppt_guide_quit = 0x7f120199;
    public static int ppt_guide_turn = 0x7f12019a;
    public static int ppt_operate_disable = 0x7f12019b;
    public static int processing = 0x7f12019c;
    public static int project_id = 0x7f12019d;
    /**
     * The value is 0x7f12019e. The _url suffix does not change the type: the field is an int key
     * for a string lookup.
     */
    public static int qr_code_url = 0x7f12019e;
    /**
     * register_ follows qr_ and sits 0x88 entries after license_register_app_code at 0x117. That
     * gap shows how far a shared word can be spread by a different first prefix.
     */
    public static int register_app_code = 0x7f12019f;
    public static int register_trial_auto = 0x7f1201a0;
    public static int register_trial_days = 0x7f1201a1;
    public static int register_version_code = 0x7f1201a2;
    public static int reject = 0x7f1201a3;
    /**
     * The remote_refused_ pair, then replay, then request_ show how single words are placed
     * between prefix blocks by plain character order.
     */
    public static int remote_refused_content = 0x7f1201a4;
    public static int remote_refused_title = 0x7f1201a5;
    public static int replay = 0x7f1201a6;
    /**
     * The request_ block spans 0x1a7 to 0x1b7, 17 entries. request_mirroring_to_client precedes
     * _to_server because 'c' is below 's'.
     */
    public static int request_accept_unable = 0x7f1201a7;
    public static int request_camera = 0x7f1201a8;
    public static int request_canceled = 0x7f1201a9;
    public static int request_chromecast_tips = 0x7f1201aa;
    public static int request_control = 0x7f1201ab;
    public static int request_copy_screen = 0x7f1201ac;
    public static int request_file = 0x7f1201ad;
    public static int request_media = 0x7f1201ae;
    public static int request_selvirel = 0x7f1201af;
    public static int request_mirroring_to_client = 0x7f1201b0;
    public static int request_mirroring_to_server = 0x7f1201b1;
    public static int request_over_limit = 0x7f1201b2;
    public static int request_photo = 0x7f1201b3;
    public static int request_screen_failed = 0x7f1201b4;
    public static int request_screen_waiting = 0x7f1201b5;
    public static int request_state_screen_copying = 0x7f1201b6;
    public static int request_webcast = 0x7f1201b7;
    /**
     * res_string_text_loading_default_word sits just after request_webcast because "res" sorts
     * after "req" ('s' above 'q').
     */
    public static int res_string_text_loading_default_word = 0x7f1201b8;
    /**
     * The save_success_ entries sort close, message, open, title. saving_mark follows because 'i'
     * is above '_' at the fifth character.
     */
    public static int save_success_close = 0x7f1201b9;
    public static int save_success_message = 0x7f1201ba;
    public static int save_success_open = 0x7f1201bb;
    public static int save_success_title = 0x7f1201bc;
    public static int saving_mark = 0x7f1201bd;
    /**
     * screen_broadcast precedes screen_broadcast_hint, and screen_controller_* follows. The block
     * spans 0x1be to 0x1c6.
     */
    public static int screen_broadcast = 0x7f1201be;
    public static int screen_broadcast_hint = 0x7f1201bf;
    public static int screen_controller_change = 0x7f1201c0;
    public static int screen_controller_request = 0x7f1201c1;
    public static int screen_controller_request_selvirel = 0x7f1201c2;
    public static int screen_controller_request_selvirel_out_of_limit = 0x7f1201c3;
    public static int screen_controller_request_tips = 0x7f1201c4;
    public static int screen_controller_request_webcast = 0x7f1201c5;
    public static int screen_controller_request_webcast_out_of_limit = 0x7f1201c6;
    public static int search_menu_title = 0x7f1201c7;
    /**
     * sender_package and the server_ entries sort by their third letter, 'n' before 'r'. The
     * server_invite_mirror_ pair keeps content before title.
     */
    public static int sender_package = 0x7f1201c8;
    public static int server_invite_mirror_content = 0x7f1201c9;
    public static int server_invite_mirror_title = 0x7f1201ca;
    public static int server_name_suffix = 0x7f1201cb;
    /**
     * settings at 0x1cc heads the largest prefix block. It runs to 0x22a: 0x22a - 0x1cc = 94, so
     * 95 entries in all.
     */
    public static int settings = 0x7f1201cc;
    public static int settings_advanced_pin_code_mode_tip = 0x7f1201cd;
    public static int settings_allow_discover = 0x7f1201ce;
    public static int settings_allow_discover_connection_password = 0x7f1201cf;
    public static int settings_allow_discover_hint = 0x7f1201d0;
    public static int settings_allow_p2p_discover = 0x7f1201d1;
    public static int settings_allow_p2p_discover_hint = 0x7f1201d2;
    public static int settings_change_device_name = 0x7f1201d3;
    public static int settings_change_pin_code_mode_content = 0x7f1201d4;
    public static int settings_change_pin_code_mode_title = 0x7f1201d5;
    public static int settings_close_code_permanently = 0x7f1201d6;
    public static int settings_close_code_temporary = 0x7f1201d7;
    public static int settings_close_hotspot_dialog_content = 0x7f1201d8;
    public static int settings_close_hotspot_dialog_title = 0x7f1201d9;
    public static int settings_code = 0x7f1201da;
    public static int settings_code_refresh_code = 0x7f1201db;
    public static int settings_code_refresh_never = 0x7f1201dc;
    /**
     * The settings_connection_password_ names sort content, free_content, free_title,
     * password_free, title. Keys for one dialog are not kept in display order.
     */
    public static int settings_connection_password_content = 0x7f1201dd;
    public static int settings_connection_password_free_content = 0x7f1201de;
    public static int settings_connection_password_free_title = 0x7f1201df;
    public static int settings_connection_password_password_free = 0x7f1201e0;
    public static int settings_connection_password_title = 0x7f1201e1;
    public static int settings_device_change = 0x7f1201e2;
    public static int settings_device_change_name_content = 0x7f1201e3;
    public static int settings_device_change_name_title = 0x7f1201e4;
    /**
     * The settings_device_ entries sort by the verb after device_, so close_*, name, open_* and
     * turn_on are interleaved. Reading them in order does not follow any one feature.
     */
    public static int settings_device_close_airplay_content = 0x7f1201e5;
    public static int settings_device_close_airplay_title = 0x7f1201e6;
    public static int settings_device_close_chromecast_content = 0x7f1201e7;
    public static int settings_device_close_chromecast_title = 0x7f1201e8;
    public static int settings_device_close_selvirel_content = 0x7f1201e9;
    public static int settings_device_close_selvirel_title = 0x7f1201ea;
    public static int settings_device_close_webcast_content = 0x7f1201eb;
    public static int settings_device_close_webcast_title = 0x7f1201ec;
    public static int settings_device_name = 0x7f1201ed;
    public static int settings_device_name_hint = 0x7f1201ee;
    public static int settings_device_open_selvirel_content = 0x7f1201ef;
    public static int settings_device_open_selvirel_content_keepalive = 0x7f1201f0;
    public static int settings_device_open_selvirel_title = 0x7f1201f1;
    public static int settings_device_open_webcast_content = 0x7f1201f2;
    public static int settings_device_turn_on = 0x7f1201f3;
    public static int settings_discover_suggestion_content = 0x7f1201f4;
    public static int settings_discover_suggestion_title = 0x7f1201f5;
    public static int settings_dongle_compatible_mode = 0x7f1201f6;
    public static int settings_dongle_compatible_mode_hint = 0x7f1201f7;
    /**
     * The settings_enable_ entries order their protocols by name. settings_enable_muticast_title
     * keeps its spelling as written and sorts between selvirel and webcast.
     */
    public static int settings_enable_airplay = 0x7f1201f8;
    public static int settings_enable_chromecast = 0x7f1201f9;
    public static int settings_enable_selvirel = 0x7f1201fa;
    public static int settings_enable_muticast_title = 0x7f1201fb;
    public static int settings_enable_webcast = 0x7f1201fc;
    public static int settings_hid_touch_control = 0x7f1201fd;
    public static int settings_hid_touch_control_change_hint = 0x7f1201fe;
    public static int settings_hid_touch_control_hint = 0x7f1201ff;
    public static int settings_hotspot_on_selvirel_unavailable = 0x7f120200;
    public static int settings_hotspot_on_p2p_unavailable = 0x7f120201;
    public static int settings_item_title_advanced_connection = 0x7f120202;
    public static int settings_item_title_general = 0x7f120203;
    public static int settings_item_title_help = 0x7f120204;
    public static int settings_item_title_permission = 0x7f120205;
    public static int settings_item_title_protocol_mirroring = 0x7f120206;
    public static int settings_language = 0x7f120207;
    public static int settings_location_mode_content = 0x7f120208;
    public static int settings_location_off_selvirel_unavailable = 0x7f120209;
    public static int settings_location_off_p2p_unavailable = 0x7f12020a;
    /**
     * settings_lock and its dialog keys span 0x20b to 0x215. The _first_step and _second_step
     * names stay adjacent because they share every earlier character.
     */
    public static int settings_lock = 0x7f12020b;
    public static int settings_lock_dialog_hint_of_disable = 0x7f12020c;
    public static int settings_lock_dialog_title_of_confirm_password = 0x7f12020d;
    public static int settings_lock_dialog_title_of_confirm_password_error = 0x7f12020e;
    public static int settings_lock_dialog_title_of_input_password = 0x7f12020f;
    public static int settings_lock_dialog_title_of_modify_password_first_step = 0x7f120210;
    public static int settings_lock_dialog_title_of_modify_password_second_step = 0x7f120211;
    public static int settings_lock_dialog_title_of_set_password = 0x7f120212;
    public static int settings_lock_dialog_title_of_validate_password_error = 0x7f120213;
    public static int settings_lock_hint = 0x7f120214;
    public static int settings_lock_modify = 0x7f120215;
    public static int settings_max_screen = 0x7f120216;
    public static int settings_selvirel_notice_cb = 0x7f120217;
    public static int settings_selvirel_notice_content = 0x7f120218;
    public static int settings_selvirel_notice_toast = 0x7f120219;
    public static int settings_selvirel_unavailable = 0x7f12021a;
    public static int settings_open_wifi_dialog_content = 0x7f12021b;
    public static int settings_open_wifi_dialog_goto = 0x7f12021c;
    public static int settings_open_wifi_dialog_title = 0x7f12021d;
    public static int settings_permission_mode = 0x7f12021e;
    public static int settings_permission_mode_tips = 0x7f12021f;
    public static int settings_pin_code_refresh_rate = 0x7f120220;
    public static int settings_show_code = 0x7f120221;
    public static int settings_start_on_boot = 0x7f120222;
    public static int settings_view_devices = 0x7f120223;
    public static int settings_view_main = 0x7f120224;
    public static int settings_webcast_not_available_content = 0x7f120225;
    public static int settings_webcast_not_available_time_invalid = 0x7f120226;
    public static int settings_webcast_not_available_title = 0x7f120227;
    public static int settings_wifi_not_exist_content = 0x7f120228;
    public static int settings_wifi_not_exist_title = 0x7f120229;
    public static int settings_wifi_off_selvirel_unavailable = 0x7f12022a;
    public static int status_bar_notification_info_overflow = 0x7f12022b;
    /**
     * The string_ prefix starts the second-largest block. It runs 0x22c to 0x2b3: 0x2b3 - 0x22c =
     * 135, so 136 entries.
     */
    public static int string_accessibility_service_description = 0x7f12022c;
    public static int string_airplay_device_name = 0x7f12022d;
    public static int string_auto_accept_dongle_cast_tips_content = 0x7f12022e;
    public static int string_auto_accept_dongle_cast_tips_title = 0x7f12022f;
    public static int string_ble_rescan = 0x7f120230;
    public static int string_ble_scanning_tips = 0x7f120231;
    public static int string_common_connect = 0x7f120232;
    public static int string_desktop_copy_ended = 0x7f120233;
    public static int string_desktop_end_copy_content = 0x7f120234;
    public static int string_desktop_end_copy_title = 0x7f120235;
    public static int string_desktop_join_share_fail = 0x7f120236;
    public static int string_desktop_network_disable_content = 0x7f120237;
    public static int string_desktop_network_disable_title = 0x7f120238;
    public static int string_desktop_sync_connect_max_connect_device = 0x7f120239;
    public static int string_desktop_sync_connect_service_not_enabled = 0x7f12023a;
    public static int string_desktop_sync_end_by_server = 0x7f12023b;
    public static int string_desktop_sync_end_share_to_group = 0x7f12023c;
    public static int string_desktop_sync_end_share_to_main = 0x7f12023d;
    public static int string_desktop_sync_end_title = 0x7f12023e;
    public static int string_desktop_sync_failed = 0x7f12023f;
    public static int string_desktop_sync_refuse = 0x7f120240;
    public static int string_desktop_sync_server_denied_content = 0x7f120241;
    public static int string_desktop_sync_server_denied_title = 0x7f120242;
    public static int string_desktop_sync_service_connect_timeout = 0x7f120243;
    public static int string_desktop_sync_share_to_group = 0x7f120244;
    public static int string_desktop_sync_share_to_main = 0x7f120245;
    public static int string_desktop_sync_unknown_failure = 0x7f120246;
    public static int string_desktop_sync_wrong_pin_code = 0x7f120247;
    public static int string_device_manager_disconnect_all_content = 0x7f120248;
    public static int string_device_manager_disconnect_all_title = 0x7f120249;
    public static int string_device_manager_disconnect_single_content = 0x7f12024a;
    public static int string_dongle_pair_ap_not_open_title = 0x7f12024b;
    public static int string_dongle_pair_failure_content_for_ap_not_exist = 0x7f12024c;
    public static int string_dongle_pair_failure_content_for_ap_not_open = 0x7f12024d;
    public static int string_dongle_pair_failure_title = 0x7f12024e;
    public static int string_file_cannot_open = 0x7f12024f;
    public static int string_hid_touch_connect_bluetooth_title = 0x7f120250;
    public static int string_hid_touch_connect_failed = 0x7f120251;
    public static int string_hid_touch_connect_succeed = 0x7f120252;
    public static int string_hid_touch_paring_bluetooth_title = 0x7f120253;
    public static int string_hid_touch_search_bluetooth_title = 0x7f120254;
    public static int string_hid_touch_search_failed_action = 0x7f120255;
    public static int string_hid_touch_search_failed_content = 0x7f120256;
    public static int string_hid_touch_search_failed_title = 0x7f120257;
    public static int string_hid_touch_turn_on_bluetooth_action = 0x7f120258;
    public static int string_hid_touch_turn_on_bluetooth_content = 0x7f120259;
    public static int string_hid_touch_turn_on_bluetooth_title = 0x7f12025a;
    public static int string_log_export_message = 0x7f12025b;
    /**
     * string_max_screen_1, _2, _4, _6 and _9 sort by their single final digit. A two-digit suffix
     * such as _12 would sort between _1 and _2, not after _9.
     */
    public static int string_max_screen_1 = 0x7f12025c;
    public static int string_max_screen_2 = 0x7f12025d;
    public static int string_max_screen_4 = 0x7f12025e;
    public static int string_max_screen_6 = 0x7f12025f;
    public static int string_max_screen_9 = 0x7f120260;
    public static int string_mirror_state_paused = 0x7f120261;
    public static int string_request_upload_files = 0x7f120262;
    public static int string_screen_floating_window_exceed_limit = 0x7f120263;
    /**
     * The string_screen_group_ entries run 0x264 to 0x28f. They are ordered by the word after
     * group_, so admin, broadcast, join, remove, share, unactive and with_ each form a sub-run.
     */
    public static int string_screen_group_admin_hint = 0x7f120264;
    public static int string_screen_group_admin_name = 0x7f120265;
    public static int string_screen_group_broadcast = 0x7f120266;
    public static int string_screen_group_cancel_create_group = 0x7f120267;
    public static int string_screen_group_connect_and_join = 0x7f120268;
    public static int string_screen_group_create_group = 0x7f120269;
    public static int string_screen_group_entrance = 0x7f12026a;
    public static int string_screen_group_exit_group = 0x7f12026b;
    public static int string_screen_group_exit_group_content = 0x7f12026c;
    public static int string_screen_group_fail_for_not_in_same_network_warn = 0x7f12026d;
    public static int string_screen_group_failed_join_group = 0x7f12026e;
    public static int string_screen_group_join_desc = 0x7f12026f;
    public static int string_screen_group_join_desc_title = 0x7f120270;
    public static int string_screen_group_join_empty_hint = 0x7f120271;
    public static int string_screen_group_join_empty_title = 0x7f120272;
    public static int string_screen_group_join_group = 0x7f120273;
    public static int string_screen_group_join_successed = 0x7f120274;
    public static int string_screen_group_join_title = 0x7f120275;
    public static int string_screen_group_join_waiting = 0x7f120276;
    public static int string_screen_group_max_to_main_limit_warn = 0x7f120277;
    public static int string_screen_group_max_window_limit_warn = 0x7f120278;
    public static int string_screen_group_one_key_broadcast = 0x7f120279;
    public static int string_screen_group_remove_device = 0x7f12027a;
    public static int string_screen_group_remove_device_confirm = 0x7f12027b;
    public static int string_screen_group_remove_device_content = 0x7f12027c;
    public static int string_screen_group_screen_empty_hint = 0x7f12027d;
    public static int string_screen_group_screen_empty_title = 0x7f12027e;
    public static int string_screen_group_second_screen_title = 0x7f12027f;
    public static int string_screen_group_service_publish_failed = 0x7f120280;
    public static int string_screen_group_share_desc = 0x7f120281;
    public static int string_screen_group_share_desc_title = 0x7f120282;
    public static int string_screen_group_share_failed = 0x7f120283;
    public static int string_screen_group_state_in_group = 0x7f120284;
    public static int string_screen_group_state_sharing = 0x7f120285;
    public static int string_screen_group_stop_broadcast = 0x7f120286;
    public static int string_screen_group_sync_share_title = 0x7f120287;
    public static int string_screen_group_title_hint = 0x7f120288;
    public static int string_screen_group_unactive_cancel_group_content = 0x7f120289;
    public static int string_screen_group_unactive_cancel_group_title = 0x7f12028a;
    public static int string_screen_group_unactive_exit_group_content = 0x7f12028b;
    public static int string_screen_group_unactive_exit_group_title = 0x7f12028c;
    public static int string_screen_group_unactive_tip = 0x7f12028d;
    public static int string_screen_group_with_code_title = 0x7f12028e;
    public static int string_screen_group_with_service_title = 0x7f12028f;
    public static int string_screen_multi_window_drag_tip = 0x7f120290;
    public static int string_screen_placeholder_tips = 0x7f120291;
    /**
     * The string_settings_float_ entries interleave mini, mini_size, normal, normal_size by the
     * prefix rule. Each size key directly follows its base key.
     */
    public static int string_settings_float_mini = 0x7f120292;
    public static int string_settings_float_mini_size = 0x7f120293;
    public static int string_settings_float_normal = 0x7f120294;
    public static int string_settings_float_normal_size = 0x7f120295;
    /**
     * The string_share_prepare_ block, 0x296 to 0x2a0, puts the action_ keys first because "ac"
     * sorts below "fa", "fi", "se", "si" and "ti".
     */
    public static int string_share_prepare_action_deselect_all = 0x7f120296;
    public static int string_share_prepare_action_reselect = 0x7f120297;
    public static int string_share_prepare_action_select_all = 0x7f120298;
    public static int string_share_prepare_action_select_files = 0x7f120299;
    public static int string_share_prepare_action_send = 0x7f12029a;
    public static int string_share_prepare_failed_for_space_not_enough = 0x7f12029b;
    public static int string_share_prepare_file_number = 0x7f12029c;
    public static int string_share_prepare_first_step_hint = 0x7f12029d;
    public static int string_share_prepare_second_step_hint = 0x7f12029e;
    public static int string_share_prepare_size_limit_hint = 0x7f12029f;
    public static int string_share_prepare_title = 0x7f1202a0;
    public static int string_share_upload_failed_for_size_hint = 0x7f1202a1;
    public static int string_share_upload_failed_for_unknown_reason = 0x7f1202a2;
    public static int string_system_not_support_mirror_automatic_content = 0x7f1202a3;
    public static int string_system_not_support_mirror_automatic_title = 0x7f1202a4;
    public static int string_terminal_log_status_disable = 0x7f1202a5;
    public static int string_terminal_log_status_enable = 0x7f1202a6;
    public static int string_tips_failed_send_for_network_disabled = 0x7f1202a7;
    public static int string_touch_not_reachable_for_net_limit = 0x7f1202a8;
    public static int string_turn_on_touch_permission_tips = 0x7f1202a9;
    /**
     * string_uoloading_device_item_hint keeps its spelling as written. It sorts before
     * string_upload_* because 'o' is below 'p', which separates it from the related upload names.
     */
    public static int string_uoloading_device_item_hint = 0x7f1202aa;
    public static int string_upload_failed_title = 0x7f1202ab;
    public static int string_upload_success_title = 0x7f1202ac;
    public static int string_uploading_file_hint = 0x7f1202ad;
    public static int string_uploading_file_progress = 0x7f1202ae;
    public static int string_uploading_option_abort = 0x7f1202af;
    public static int string_uploading_option_hide = 0x7f1202b0;
    public static int string_usb_item_not_found = 0x7f1202b1;
    public static int string_view_casting_screenshare = 0x7f1202b2;
    public static int string_warn_not_too_fast_switch = 0x7f1202b3;
    /**
     * A field named like an address that holds the int ID 0x7f1202b4. Only the string table entry
     * it selects carries the text.
     */
    public static int support_email = 0x7f1202b4;
    public static int switching_control_right_content = 0x7f1202b5;
    public static int switching_control_right_title = 0x7f1202b6;
    public static int termination = 0x7f1202b7;
    public static int tether_settings_title_all = 0x7f1202b8;
    public static int time_progress_format = 0x7f1202b9;
    public static int tips = 0x7f1202ba;
    public static int title_switch_band = 0x7f1202bb;
    /**
     * The three url_of_ entries, 0x2bc to 0x2be, are int IDs like every other field. They sort
     * before user_ because 'r' is below 's'.
     */
    public static int url_of_privacy_policy = 0x7f1202bc;
    public static int url_of_terms_of_service = 0x7f1202bd;
    public static int url_of_user_experience_plan = 0x7f1202be;
    /**
     * The user_experience_ block spans 0x2bf to 0x2cc. user_experience_plan_* entries fill the
     * middle because "plan" sorts between "not_now" and "quit".
     */
    public static int user_experience_agree = 0x7f1202bf;
    public static int user_experience_not_now = 0x7f1202c0;
    public static int user_experience_plan_dialog_hint = 0x7f1202c1;
    public static int user_experience_plan_dialog_hint_click = 0x7f1202c2;
    public static int user_experience_plan_hint = 0x7f1202c3;
    public static int user_experience_plan_hint_about = 0x7f1202c4;
    public static int user_experience_plan_hint_quit = 0x7f1202c5;
    public static int user_experience_plan_privacy_policy = 0x7f1202c6;
    public static int user_experience_plan_privacy_policy_hint = 0x7f1202c7;
    public static int user_experience_plan_privacy_policy_title = 0x7f1202c8;
    public static int user_experience_plan_terms_of_service = 0x7f1202c9;
    public static int user_experience_plan_title = 0x7f1202ca;
    public static int user_experience_plan_title_quit = 0x7f1202cb;
    public static int user_experience_quit = 0x7f1202cc;
    /**
     * user_guide at 0x2cd precedes its 30 user_guide_ entries. The block ends at 0x2eb, which
     * gives 31 including the bare name.
     */
    public static int user_guide = 0x7f1202cd;
    public static int user_guide_airplay_step1 = 0x7f1202ce;
    public static int user_guide_airplay_step2 = 0x7f1202cf;
    public static int user_guide_airplay_title = 0x7f1202d0;
    public static int user_guide_chromecast_step1 = 0x7f1202d1;
    public static int user_guide_chromecast_step2 = 0x7f1202d2;
    public static int user_guide_chromecast_title = 0x7f1202d3;
    public static int user_guide_code_device = 0x7f1202d4;
    public static int user_guide_code_msg = 0x7f1202d5;
    public static int user_guide_code_title = 0x7f1202d6;
    public static int user_guide_connect_notice_title = 0x7f1202d7;
    public static int user_guide_connect_tips = 0x7f1202d8;
    public static int user_guide_connect_title = 0x7f1202d9;
    public static int user_guide_download_msg = 0x7f1202da;
    public static int user_guide_download_qrcode = 0x7f1202db;
    public static int user_guide_download_title = 0x7f1202dc;
    public static int user_guide_mac_step1 = 0x7f1202dd;
    public static int user_guide_selvirel_step1 = 0x7f1202de;
    public static int user_guide_selvirel_step2 = 0x7f1202df;
    public static int user_guide_selvirel_step3 = 0x7f1202e0;
    public static int user_guide_selvirel_step4 = 0x7f1202e1;
    public static int user_guide_selvirel_title = 0x7f1202e2;
    public static int user_guide_network_device = 0x7f1202e3;
    public static int user_guide_network_msg = 0x7f1202e4;
    public static int user_guide_network_p2p_notice = 0x7f1202e5;
    public static int user_guide_network_title = 0x7f1202e6;
    public static int user_guide_screen_chromecast = 0x7f1202e7;
    public static int user_guide_screen_iphone = 0x7f1202e8;
    public static int user_guide_screen_mac = 0x7f1202e9;
    public static int user_guide_screen_selvirel = 0x7f1202ea;
    public static int user_guide_screen_title = 0x7f1202eb;
    /**
     * The value is 0x7f1202ec. Like every other field it is a lookup key, so the text behind it
     * comes from the string table, not from this class.
     */
    public static int version_name = 0x7f1202ec;
    public static int video_notice_loading = 0x7f1202ed;
    public static int video_notice_mute = 0x7f1202ee;
    public static int video_notice_pause = 0x7f1202ef;
    public static int video_notice_play = 0x7f1202f0;
    public static int video_notice_replay = 0x7f1202f1;
    public static int video_notice_voice = 0x7f1202f2;
    public static int video_play_error_warn_for_copyright = 0x7f1202f3;
    /**
     * webcast at 0x2f4 and its webcast_ entries run to 0x2ff, 12 in all. guide_1 and guide_2
     * precede guide_small1 and guide_small2 because digits sort below letters.
     */
    public static int webcast = 0x7f1202f4;
    public static int webcast_browser_1 = 0x7f1202f5;
    public static int webcast_browser_2 = 0x7f1202f6;
    public static int webcast_guide_1 = 0x7f1202f7;
    public static int webcast_guide_2 = 0x7f1202f8;
    public static int webcast_guide_small1 = 0x7f1202f9;
    public static int webcast_guide_small2 = 0x7f1202fa;
    public static int webcast_not_translate = 0x7f1202fb;
    public static int webcast_open_notice = 0x7f1202fc;
    public static int webcast_reject_for_out_of_limit = 0x7f1202fd;
    public static int webcast_timeout_notice = 0x7f1202fe;
    public static int webcast_url = 0x7f1202ff;
    /**
     * Last entry, at index 0x300 = 768. With the first at 0, the table holds 769 values. Its int
     * value is 2131886080 + 768 = 2131886848.
     */
    public static int wifi_hotspot_maximize_compatibility = 0x7f120300;

    /**
     * Private and empty, so no instance is ever made. The class serves only as a holder for the
     * static ID fields above.
     */
    private R$string() {
    }
}
