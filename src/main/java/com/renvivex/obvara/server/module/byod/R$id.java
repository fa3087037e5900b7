package com.renvivex.obvara.server.module.byod;

/**
 * Constant holder for integer view identifiers, one public static int per name. The class is final
 * and its only constructor is private, so it is never instantiated or subclassed; callers read the
 * fields directly. Every value shares the upper half 0x7f0b, so two fields can only be told apart
 * by the lower 16 bits.
 */
public final class R$id {
  /**
   * None of these fields is final. Java therefore does not treat them as compile-time constants:
   * callers read the current value at run time rather than a copy inlined when they were compiled.
   * They also cannot be used as case labels in a switch statement, so comparisons against them
   * must use if/else chains. Because the fields are public and mutable, any code can reassign one,
   * and every later reader sees the new value.
   */
  public static int BOTTOM_END = 0x7f0b0001;

  /**
   * Values rise with field order but are not contiguous. BOTTOM_START is 0x7f0b0002 and the next
   * field, NO_DEBUG, is 0x7f0b000b, leaving seven unused values between them. Never derive one id
   * from another by adding an offset, and never treat a numeric range as covering a known set of
   * fields.
   */
  public static int BOTTOM_START = 0x7f0b0002;

  /**
   * The upper-case names come first because the fields are sorted by character code, which puts
   * upper case ahead of lower case. Their ids are the lowest in the class only because of that
   * ordering, and the low numbers carry no meaning.
   */
  public static int NO_DEBUG = 0x7f0b000b;

  public static int SHOW_ALL = 0x7f0b000d;

  public static int SHOW_PATH = 0x7f0b000e;

  public static int SHOW_PROGRESS = 0x7f0b000f;

  public static int TOP_END = 0x7f0b0012;

  public static int TOP_START = 0x7f0b0013;

  public static int accelerate = 0x7f0b0019;

  public static int accessibility_action_clickable_span = 0x7f0b001a;

  public static int accessibility_custom_action_0 = 0x7f0b001b;

  /**
   * The numbered custom-action fields are sorted as strings, not as numbers, so _10 through _19
   * sit between _1 and _2. For example, _1 is 0x7f0b001c, _10 is 0x7f0b001d and _2 is 0x7f0b0027.
   * The id for action N is therefore not the id of _0 plus N; look each one up by its field name.
   */
  public static int accessibility_custom_action_1 = 0x7f0b001c;

  public static int accessibility_custom_action_10 = 0x7f0b001d;

  public static int accessibility_custom_action_11 = 0x7f0b001e;

  public static int accessibility_custom_action_12 = 0x7f0b001f;

  public static int accessibility_custom_action_13 = 0x7f0b0020;

  public static int accessibility_custom_action_14 = 0x7f0b0021;

  public static int accessibility_custom_action_15 = 0x7f0b0022;

  public static int accessibility_custom_action_16 = 0x7f0b0023;

  public static int accessibility_custom_action_17 = 0x7f0b0024;

  public static int accessibility_custom_action_18 = 0x7f0b0025;

  public static int accessibility_custom_action_19 = 0x7f0b0026;

  public static int accessibility_custom_action_2 = 0x7f0b0027;

  public static int accessibility_custom_action_20 = 0x7f0b0028;

  public static int accessibility_custom_action_21 = 0x7f0b0029;

  public static int accessibility_custom_action_22 = 0x7f0b002a;

  public static int accessibility_custom_action_23 = 0x7f0b002b;

  public static int accessibility_custom_action_24 = 0x7f0b002c;

  public static int accessibility_custom_action_25 = 0x7f0b002d;

  public static int accessibility_custom_action_26 = 0x7f0b002e;

  public static int accessibility_custom_action_27 = 0x7f0b002f;

  public static int accessibility_custom_action_28 = 0x7f0b0030;

  public static int accessibility_custom_action_29 = 0x7f0b0031;

  public static int accessibility_custom_action_3 = 0x7f0b0032;

  public static int accessibility_custom_action_30 = 0x7f0b0033;

  public static int accessibility_custom_action_31 = 0x7f0b0034;

  public static int accessibility_custom_action_4 = 0x7f0b0035;

  public static int accessibility_custom_action_5 = 0x7f0b0036;

  public static int accessibility_custom_action_6 = 0x7f0b0037;

  public static int accessibility_custom_action_7 = 0x7f0b0038;

  public static int accessibility_custom_action_8 = 0x7f0b0039;

  public static int accessibility_custom_action_9 = 0x7f0b003a;

  public static int action0 = 0x7f0b003b;

  public static int action_bar = 0x7f0b003f;

  public static int action_bar_activity_content = 0x7f0b0040;

  public static int action_bar_container = 0x7f0b0041;

  public static int action_bar_root = 0x7f0b0042;

  public static int action_bar_spinner = 0x7f0b0043;

  public static int action_bar_subtitle = 0x7f0b0044;

  public static int action_bar_title = 0x7f0b0045;

  public static int action_container = 0x7f0b0046;

  public static int action_context_bar = 0x7f0b0047;

  public static int action_divider = 0x7f0b0048;

  public static int action_image = 0x7f0b0049;

  public static int action_menu_divider = 0x7f0b004a;

  public static int action_menu_presenter = 0x7f0b004b;

  public static int action_mode_bar = 0x7f0b004c;

  public static int action_mode_bar_stub = 0x7f0b004d;

  public static int action_mode_close_button = 0x7f0b004e;

  public static int action_text = 0x7f0b004f;

  public static int actions = 0x7f0b0050;

  public static int activity_chooser_view_content = 0x7f0b0051;

  public static int add = 0x7f0b0053;

  public static int alertTitle = 0x7f0b005e;

  public static int aligned = 0x7f0b005f;

  public static int always = 0x7f0b0064;

  public static int animateToEnd = 0x7f0b0068;

  public static int animateToStart = 0x7f0b0069;

  public static int asConfigured = 0x7f0b006d;

  public static int async = 0x7f0b006e;

  public static int auto = 0x7f0b006f;

  public static int autoComplete = 0x7f0b0070;

  public static int autoCompleteToEnd = 0x7f0b0071;

  public static int autoCompleteToStart = 0x7f0b0072;

  public static int automatic = 0x7f0b0074;

  public static int barrier = 0x7f0b0075;

  public static int baseline = 0x7f0b0076;

  public static int beginning = 0x7f0b0078;

  public static int blocking = 0x7f0b007a;

  public static int bottom = 0x7f0b007b;

  public static int bounce = 0x7f0b007e;

  public static int buttonPanel = 0x7f0b0085;

  public static int cancel_action = 0x7f0b008b;

  public static int cancel_button = 0x7f0b008c;

  public static int center = 0x7f0b0090;

  public static int chain = 0x7f0b0095;

  public static int checkbox = 0x7f0b0098;

  public static int checked = 0x7f0b0099;

  public static int chip = 0x7f0b009a;

  /**
   * chip, chip1, chip2 and chip3 are four separate ids, 0x7f0b009a through 0x7f0b009d. Looking up
   * one name never matches a view tagged with another.
   */
  public static int chip1 = 0x7f0b009b;

  public static int chip2 = 0x7f0b009c;

  public static int chip3 = 0x7f0b009d;

  public static int chip_group = 0x7f0b009e;

  public static int chronometer = 0x7f0b00a0;

  public static int circle_center = 0x7f0b00a1;

  public static int clear_text = 0x7f0b00a3;

  public static int clockwise = 0x7f0b00a6;

  public static int close_imageView = 0x7f0b00a7;

  public static int collapseActionView = 0x7f0b00ab;

  public static int confirm_button = 0x7f0b00ad;

  public static int container = 0x7f0b00b0;

  public static int content = 0x7f0b00b1;

  public static int contentPanel = 0x7f0b00b2;

  public static int contiguous = 0x7f0b00b7;

  public static int controller_layout = 0x7f0b00b9;

  public static int coordinator = 0x7f0b00ba;

  public static int cos = 0x7f0b00bb;

  public static int counterclockwise = 0x7f0b00bc;

  public static int current_time_textView = 0x7f0b00be;

  public static int custom = 0x7f0b00bf;

  public static int customPanel = 0x7f0b00c0;

  public static int cut = 0x7f0b00c2;

  public static int date_picker_actions = 0x7f0b00c4;

  public static int decelerate = 0x7f0b00c6;

  public static int decelerateAndComplete = 0x7f0b00c7;

  public static int decor_content_parent = 0x7f0b00c8;

  public static int default_activity_button = 0x7f0b00c9;

  public static int deltaRelative = 0x7f0b00ca;

  public static int design_bottom_sheet = 0x7f0b00cc;

  public static int design_menu_item_action_area = 0x7f0b00cd;

  public static int design_menu_item_action_area_stub = 0x7f0b00ce;

  public static int design_menu_item_text = 0x7f0b00cf;

  public static int design_navigation_view = 0x7f0b00d0;

  public static int device_icon_iv = 0x7f0b00da;

  public static int device_item_root_ly = 0x7f0b00dd;

  /**
   * device_name (0x7f0b00e1) and device_name_tv (0x7f0b00e3) are distinct ids, as are
   * device_icon_iv and device_status_iv. A lookup must use the exact field that the view was
   * given.
   */
  public static int device_name = 0x7f0b00e1;

  public static int device_name_tv = 0x7f0b00e3;

  public static int device_status_iv = 0x7f0b00e8;

  public static int dialog_button = 0x7f0b00ee;

  public static int disableHome = 0x7f0b00f1;

  public static int disjoint = 0x7f0b00f5;

  public static int dragDown = 0x7f0b00fc;

  public static int dragEnd = 0x7f0b00fd;

  public static int dragLeft = 0x7f0b00fe;

  public static int dragRight = 0x7f0b00ff;

  public static int dragStart = 0x7f0b0100;

  public static int dragUp = 0x7f0b0101;

  public static int dropdown_menu = 0x7f0b0103;

  public static int easeIn = 0x7f0b0106;

  public static int easeInOut = 0x7f0b0107;

  public static int easeOut = 0x7f0b0108;

  public static int edit_query = 0x7f0b010a;

  public static int elastic = 0x7f0b010e;

  public static int end = 0x7f0b010f;

  public static int endToStart = 0x7f0b0110;

  public static int end_padder = 0x7f0b0111;

  public static int exo_ad_overlay = 0x7f0b0119;

  public static int exo_artwork = 0x7f0b011a;

  public static int exo_audio_track = 0x7f0b011b;

  public static int exo_basic_controls = 0x7f0b011c;

  public static int exo_bottom_bar = 0x7f0b011d;

  public static int exo_buffering = 0x7f0b011e;

  public static int exo_center_controls = 0x7f0b011f;

  public static int exo_check = 0x7f0b0120;

  public static int exo_content_frame = 0x7f0b0121;

  public static int exo_controller = 0x7f0b0122;

  public static int exo_controller_placeholder = 0x7f0b0123;

  public static int exo_controls_background = 0x7f0b0124;

  public static int exo_duration = 0x7f0b0125;

  public static int exo_error_message = 0x7f0b0126;

  public static int exo_extra_controls = 0x7f0b0127;

  public static int exo_extra_controls_scroll_view = 0x7f0b0128;

  public static int exo_ffwd = 0x7f0b0129;

  public static int exo_ffwd_with_amount = 0x7f0b012a;

  public static int exo_fullscreen = 0x7f0b012b;

  public static int exo_icon = 0x7f0b012c;

  public static int exo_main_text = 0x7f0b012d;

  public static int exo_minimal_controls = 0x7f0b012e;

  public static int exo_minimal_fullscreen = 0x7f0b012f;

  public static int exo_next = 0x7f0b0130;

  public static int exo_overflow_hide = 0x7f0b0131;

  public static int exo_overflow_show = 0x7f0b0132;

  public static int exo_overlay = 0x7f0b0133;

  public static int exo_pause = 0x7f0b0134;

  public static int exo_play = 0x7f0b0135;

  public static int exo_play_pause = 0x7f0b0136;

  public static int exo_playback_speed = 0x7f0b0137;

  public static int exo_position = 0x7f0b0138;

  public static int exo_prev = 0x7f0b0139;

  public static int exo_progress = 0x7f0b013a;

  public static int exo_progress_placeholder = 0x7f0b013b;

  public static int exo_repeat_toggle = 0x7f0b013c;

  public static int exo_rew = 0x7f0b013d;

  public static int exo_rew_with_amount = 0x7f0b013e;

  public static int exo_settings = 0x7f0b013f;

  public static int exo_settings_listview = 0x7f0b0140;

  public static int exo_shuffle = 0x7f0b0141;

  public static int exo_shutter = 0x7f0b0142;

  public static int exo_sub_text = 0x7f0b0143;

  public static int exo_subtitle = 0x7f0b0144;

  public static int exo_subtitles = 0x7f0b0145;

  public static int exo_text = 0x7f0b0146;

  public static int exo_time = 0x7f0b0147;

  public static int exo_track_selection_view = 0x7f0b0148;

  public static int exo_vr = 0x7f0b0149;

  public static int expand_activities_button = 0x7f0b014a;

  public static int expanded_menu = 0x7f0b014b;

  public static int fade = 0x7f0b014c;

  public static int file_name = 0x7f0b014e;

  public static int fill = 0x7f0b014f;

  public static int filled = 0x7f0b0152;

  public static int fit = 0x7f0b0155;

  public static int fixed = 0x7f0b015b;

  public static int fixed_height = 0x7f0b015c;

  public static int fixed_width = 0x7f0b015d;

  public static int flip = 0x7f0b015e;

  public static int floating = 0x7f0b015f;

  public static int floating_window_container = 0x7f0b0160;

  public static int foot_bar = 0x7f0b0161;

  public static int forever = 0x7f0b0162;

  public static int fragment_container_view_tag = 0x7f0b0163;

  public static int full_screen_imageView = 0x7f0b0165;

  public static int ghost_view = 0x7f0b0167;

  public static int ghost_view_holder = 0x7f0b0168;

  public static int glide_custom_view_target_tag = 0x7f0b0169;

  public static int gone = 0x7f0b016a;

  public static int group_divider = 0x7f0b016d;

  public static int guideline = 0x7f0b0178;

  public static int hardware = 0x7f0b0179;

  public static int header_title = 0x7f0b017b;

  public static int home = 0x7f0b017f;

  public static int homeAsUp = 0x7f0b0180;

  public static int honorRequest = 0x7f0b018a;

  public static int icon = 0x7f0b018c;

  public static int icon_group = 0x7f0b0190;

  public static int id_cast_icon = 0x7f0b01af;

  public static int id_casting_ic = 0x7f0b01b0;

  public static int id_close_byod = 0x7f0b01b4;

  public static int id_close_byod_bg = 0x7f0b01b5;

  public static int id_codec_name_title = 0x7f0b01b7;

  public static int id_codec_name_value = 0x7f0b01b8;

  public static int id_controller_container = 0x7f0b01bd;

  public static int id_decoder_delay_title = 0x7f0b01c2;

  public static int id_decoder_delay_value = 0x7f0b01c3;

  public static int id_decoder_fps_title = 0x7f0b01c4;

  public static int id_decoder_fps_value = 0x7f0b01c5;

  public static int id_device_list_select_over_tv = 0x7f0b01c6;

  public static int id_devices_list_rv = 0x7f0b01c7;

  public static int id_dialog_cancel = 0x7f0b01c8;

  public static int id_dialog_close = 0x7f0b01c9;

  public static int id_dialog_content = 0x7f0b01ca;

  public static int id_dialog_divider = 0x7f0b01cb;

  public static int id_dialog_message = 0x7f0b01cc;

  public static int id_dialog_ok = 0x7f0b01cd;

  public static int id_dialog_title = 0x7f0b01ce;

  public static int id_folder_container = 0x7f0b01d9;

  public static int id_hint_icon = 0x7f0b01eb;

  public static int id_icon = 0x7f0b01ed;

  public static int id_last_desire_fps_send_title = 0x7f0b01fa;

  public static int id_last_desire_fps_send_value = 0x7f0b01fb;

  public static int id_layout_bottom_container = 0x7f0b01fc;

  public static int id_local_preview_surface = 0x7f0b01fd;

  public static int id_local_render_surface = 0x7f0b01fe;

  public static int id_main_icon = 0x7f0b0200;

  public static int id_module_controller_view = 0x7f0b0205;

  public static int id_receive_bitrate_title = 0x7f0b0222;

  public static int id_receive_bitrate_value = 0x7f0b0223;

  public static int id_receive_fps_title = 0x7f0b0224;

  public static int id_receive_fps_value = 0x7f0b0225;

  public static int id_resolution_title = 0x7f0b0227;

  public static int id_resolution_value = 0x7f0b0228;

  public static int id_screen_thumb_indicator = 0x7f0b0231;

  public static int id_show_widget = 0x7f0b0247;

  public static int id_text = 0x7f0b0254;

  public static int id_text_loading_dialog_mutative_text = 0x7f0b0255;

  public static int id_text_loading_dialog_show_text = 0x7f0b0256;

  public static int id_toast_icon = 0x7f0b0258;

  public static int id_toast_message = 0x7f0b0259;

  public static int id_tool_container = 0x7f0b025a;

  public static int id_view_dialog_divider_btn = 0x7f0b025e;

  public static int ifRoom = 0x7f0b0264;

  public static int ignore = 0x7f0b0265;

  public static int ignoreRequest = 0x7f0b0266;

  public static int image = 0x7f0b0267;

  public static int info = 0x7f0b026e;

  public static int invisible = 0x7f0b026f;

  public static int inward = 0x7f0b0270;

  public static int italic = 0x7f0b0273;

  public static int item_touch_helper_previous_elevation = 0x7f0b0275;

  public static int jumpToEnd = 0x7f0b0284;

  public static int jumpToStart = 0x7f0b0285;

  public static int keyboard = 0x7f0b0286;

  public static int labeled = 0x7f0b0287;

  public static int layout = 0x7f0b0288;

  public static int left = 0x7f0b028c;

  public static int leftToRight = 0x7f0b028d;

  public static int line = 0x7f0b028f;

  /**
   * There are line1 and line3 but no line2 field. Code that builds names by number will find
   * nothing for the missing index.
   */
  public static int line1 = 0x7f0b0290;

  public static int line3 = 0x7f0b0291;

  public static int linear = 0x7f0b0292;

  public static int listMode = 0x7f0b0293;

  public static int list_item = 0x7f0b0294;

  public static int lottie_layer_name = 0x7f0b02a0;

  public static int masked = 0x7f0b02be;

  public static int material_clock_display = 0x7f0b02c1;

  public static int material_clock_face = 0x7f0b02c2;

  public static int material_clock_hand = 0x7f0b02c3;

  public static int material_clock_period_am_button = 0x7f0b02c4;

  public static int material_clock_period_pm_button = 0x7f0b02c5;

  public static int material_clock_period_toggle = 0x7f0b02c6;

  public static int material_hour_text_input = 0x7f0b02c7;

  public static int material_hour_tv = 0x7f0b02c8;

  public static int material_label = 0x7f0b02c9;

  public static int material_minute_text_input = 0x7f0b02ca;

  public static int material_minute_tv = 0x7f0b02cb;

  public static int material_textinput_timepicker = 0x7f0b02cc;

  public static int material_timepicker_cancel_button = 0x7f0b02cd;

  public static int material_timepicker_container = 0x7f0b02ce;

  public static int material_timepicker_edit_text = 0x7f0b02cf;

  public static int material_timepicker_mode_button = 0x7f0b02d0;

  public static int material_timepicker_ok_button = 0x7f0b02d1;

  public static int material_timepicker_view = 0x7f0b02d2;

  public static int material_value_index = 0x7f0b02d3;

  public static int media_actions = 0x7f0b02d6;

  public static int media_controller = 0x7f0b02d7;

  public static int media_controller_compat_view_tag = 0x7f0b02d8;

  public static int media_controller_layout = 0x7f0b02d9;

  public static int media_volume_controller = 0x7f0b02da;

  public static int media_volume_icon = 0x7f0b02db;

  public static int message = 0x7f0b02dc;

  public static int middle = 0x7f0b02de;

  public static int mini = 0x7f0b02e0;

  public static int month_grid = 0x7f0b02e8;

  public static int month_navigation_bar = 0x7f0b02e9;

  public static int month_navigation_fragment_toggle = 0x7f0b02ea;

  public static int month_navigation_next = 0x7f0b02eb;

  public static int month_navigation_previous = 0x7f0b02ec;

  public static int month_title = 0x7f0b02ed;

  public static int motion_base = 0x7f0b02ee;

  public static int mtrl_anchor_parent = 0x7f0b02ef;

  public static int mtrl_calendar_day_selector_frame = 0x7f0b02f0;

  public static int mtrl_calendar_days_of_week = 0x7f0b02f1;

  public static int mtrl_calendar_frame = 0x7f0b02f2;

  public static int mtrl_calendar_main_pane = 0x7f0b02f3;

  public static int mtrl_calendar_months = 0x7f0b02f4;

  public static int mtrl_calendar_selection_frame = 0x7f0b02f5;

  public static int mtrl_calendar_text_input_frame = 0x7f0b02f6;

  public static int mtrl_calendar_year_selector_frame = 0x7f0b02f7;

  public static int mtrl_card_checked_layer_id = 0x7f0b02f8;

  public static int mtrl_child_content_container = 0x7f0b02f9;

  public static int mtrl_internal_children_alpha_tag = 0x7f0b02fa;

  public static int mtrl_motion_snapshot_view = 0x7f0b02fb;

  public static int mtrl_picker_fullscreen = 0x7f0b02fc;

  public static int mtrl_picker_header = 0x7f0b02fd;

  public static int mtrl_picker_header_selection_text = 0x7f0b02fe;

  public static int mtrl_picker_header_title_and_selection = 0x7f0b02ff;

  public static int mtrl_picker_header_toggle = 0x7f0b0300;

  public static int mtrl_picker_text_input_date = 0x7f0b0301;

  public static int mtrl_picker_text_input_range_end = 0x7f0b0302;

  public static int mtrl_picker_text_input_range_start = 0x7f0b0303;

  public static int mtrl_picker_title_text = 0x7f0b0304;

  public static int mtrl_view_tag_bottom_padding = 0x7f0b0305;

  public static int multiply = 0x7f0b0307;

  public static int mute_icon = 0x7f0b0308;

  public static int navigation_header_container = 0x7f0b030f;

  public static int never = 0x7f0b0311;

  public static int none = 0x7f0b0317;

  public static int normal = 0x7f0b0318;

  public static int notification_background = 0x7f0b031a;

  public static int notification_main_column = 0x7f0b031b;

  public static int notification_main_column_container = 0x7f0b031c;

  public static int off = 0x7f0b031e;

  public static int on = 0x7f0b031f;

  public static int outline = 0x7f0b0325;

  public static int outward = 0x7f0b0326;

  public static int packed = 0x7f0b0328;

  public static int parallax = 0x7f0b0329;

  public static int parent = 0x7f0b032a;

  public static int parentPanel = 0x7f0b032b;

  public static int parentRelative = 0x7f0b032c;

  public static int parent_matrix = 0x7f0b032d;

  public static int password_toggle = 0x7f0b032e;

  public static int path = 0x7f0b032f;

  public static int pathRelative = 0x7f0b0330;

  public static int percent = 0x7f0b0332;

  public static int pin = 0x7f0b0335;

  public static int play_imageView = 0x7f0b0341;

  public static int position = 0x7f0b034b;

  public static int postLayout = 0x7f0b034c;

  public static int progress_circular = 0x7f0b0357;

  public static int progress_horizontal = 0x7f0b0358;

  public static int radio = 0x7f0b035d;

  public static int rectangle = 0x7f0b035f;

  public static int rectangles = 0x7f0b0360;

  public static int restart = 0x7f0b0365;

  public static int reverse = 0x7f0b0366;

  public static int reverseSawtooth = 0x7f0b0367;

  public static int right = 0x7f0b0368;

  public static int rightToLeft = 0x7f0b0369;

  public static int right_icon = 0x7f0b036a;

  public static int right_side = 0x7f0b036b;

  public static int rlContent = 0x7f0b036c;

  public static int rounded = 0x7f0b036e;

  public static int row_index_key = 0x7f0b036f;

  public static int save_non_transition_alpha = 0x7f0b0371;

  public static int save_overlay_view = 0x7f0b0372;

  public static int sawtooth = 0x7f0b0373;

  public static int scale = 0x7f0b0374;

  public static int screen = 0x7f0b0377;

  public static int screen_controller_device_bottom_v = 0x7f0b0379;

  public static int screen_controller_device_list_triangle_down_iv = 0x7f0b037a;

  public static int screen_controller_device_list_triangle_up_iv = 0x7f0b037b;

  public static int scrollIndicatorDown = 0x7f0b0384;

  public static int scrollIndicatorUp = 0x7f0b0385;

  public static int scrollView = 0x7f0b0386;

  public static int scrollable = 0x7f0b0387;

  public static int search_badge = 0x7f0b0388;

  public static int search_bar = 0x7f0b0389;

  public static int search_button = 0x7f0b038a;

  public static int search_close_btn = 0x7f0b038b;

  public static int search_edit_frame = 0x7f0b038c;

  public static int search_go_btn = 0x7f0b038d;

  public static int search_mag_icon = 0x7f0b038e;

  public static int search_plate = 0x7f0b038f;

  public static int search_src_text = 0x7f0b0390;

  public static int search_voice_btn = 0x7f0b0391;

  public static int select_dialog_listview = 0x7f0b0394;

  public static int selected = 0x7f0b0395;

  public static int selection_type = 0x7f0b0396;

  public static int shortcut = 0x7f0b03b4;

  public static int showCustom = 0x7f0b03b5;

  public static int showHome = 0x7f0b03b6;

  public static int showTitle = 0x7f0b03b7;

  public static int sin = 0x7f0b03b8;

  public static int slide = 0x7f0b03bb;

  public static int snackbar_action = 0x7f0b03bc;

  public static int snackbar_text = 0x7f0b03bd;

  public static int software = 0x7f0b03c0;

  public static int spacer = 0x7f0b03c5;

  public static int special_effects_controller_view_tag = 0x7f0b03c6;

  public static int spherical_gl_surface_view = 0x7f0b03c7;

  public static int spline = 0x7f0b03c8;

  public static int split_action_bar = 0x7f0b03c9;

  public static int spread = 0x7f0b03ca;

  public static int spread_inside = 0x7f0b03cb;

  public static int square = 0x7f0b03cd;

  public static int src_atop = 0x7f0b03ce;

  public static int src_in = 0x7f0b03cf;

  public static int src_over = 0x7f0b03d0;

  public static int standard = 0x7f0b03d2;

  public static int start = 0x7f0b03d3;

  public static int startHorizontal = 0x7f0b03d4;

  public static int startToEnd = 0x7f0b03d5;

  public static int startVertical = 0x7f0b03d6;

  public static int staticLayout = 0x7f0b03d7;

  public static int staticPostLayout = 0x7f0b03d8;

  public static int status_bar_latest_event_content = 0x7f0b03d9;

  public static int stop = 0x7f0b03dc;

  public static int stretch = 0x7f0b03dd;

  public static int submenuarrow = 0x7f0b03df;

  public static int submit_area = 0x7f0b03e0;

  /**
   * surface_view, spherical_gl_surface_view and video_decoder_gl_surface_view each have their own
   * id. Holding one of them does not locate a view registered under another.
   */
  public static int surface_view = 0x7f0b03e3;

  public static int tabMode = 0x7f0b03e7;

  public static int tag_accessibility_actions = 0x7f0b03ed;

  public static int tag_accessibility_clickable_spans = 0x7f0b03ee;

  public static int tag_accessibility_heading = 0x7f0b03ef;

  public static int tag_accessibility_pane_title = 0x7f0b03f0;

  public static int tag_feedback_action_button_fun = 0x7f0b03f4;

  public static int tag_ignore_layout_change_on_focus = 0x7f0b03f6;

  public static int tag_on_apply_window_listener = 0x7f0b03f9;

  public static int tag_on_receive_content_listener = 0x7f0b03fa;

  public static int tag_on_receive_content_mime_types = 0x7f0b03fb;

  public static int tag_screen_reader_focusable = 0x7f0b03fc;

  public static int tag_state_description = 0x7f0b03fe;

  public static int tag_transition_group = 0x7f0b03ff;

  public static int tag_unhandled_key_event_manager = 0x7f0b0400;

  public static int tag_unhandled_key_listeners = 0x7f0b0401;

  public static int tag_window_insets_animation_callback = 0x7f0b0403;

  public static int test_checkbox_android_button_tint = 0x7f0b0406;

  public static int test_checkbox_app_button_tint = 0x7f0b0407;

  public static int test_radiobutton_android_button_tint = 0x7f0b0408;

  public static int test_radiobutton_app_button_tint = 0x7f0b0409;

  public static int text = 0x7f0b040a;

  public static int text2 = 0x7f0b040b;

  public static int textSpacerNoButtons = 0x7f0b040d;

  public static int textSpacerNoTitle = 0x7f0b040e;

  public static int text_input_end_icon = 0x7f0b0412;

  public static int text_input_error_icon = 0x7f0b0413;

  public static int text_input_start_icon = 0x7f0b0414;

  public static int textinput_counter = 0x7f0b0415;

  public static int textinput_error = 0x7f0b0416;

  public static int textinput_helper_text = 0x7f0b0417;

  public static int textinput_placeholder = 0x7f0b0418;

  public static int textinput_prefix_text = 0x7f0b0419;

  public static int textinput_suffix_text = 0x7f0b041a;

  /**
   * textureView (0x7f0b041b) and texture_view (0x7f0b041c) differ only in spelling but are
   * separate values. A view found by one name is not found by the other.
   */
  public static int textureView = 0x7f0b041b;

  public static int texture_view = 0x7f0b041c;

  public static int time = 0x7f0b041e;

  public static int tips_dialog_bg_ly = 0x7f0b041f;

  public static int tips_tv = 0x7f0b0420;

  public static int title = 0x7f0b0421;

  public static int titleDividerNoCustom = 0x7f0b0422;

  public static int title_template = 0x7f0b0423;

  public static int top = 0x7f0b0426;

  public static int topPanel = 0x7f0b0427;

  public static int touch_outside = 0x7f0b0429;

  public static int transition_current_scene = 0x7f0b042c;

  public static int transition_layout_save = 0x7f0b042d;

  public static int transition_position = 0x7f0b042e;

  public static int transition_scene_layoutid_cache = 0x7f0b042f;

  public static int transition_transform = 0x7f0b0430;

  public static int triangle = 0x7f0b0431;

  public static int tv = 0x7f0b0432;

  public static int unchecked = 0x7f0b044f;

  public static int uniform = 0x7f0b0450;

  public static int unlabeled = 0x7f0b0451;

  public static int up = 0x7f0b0452;

  public static int useLogo = 0x7f0b0457;

  public static int video_decoder_gl_surface_view = 0x7f0b0465;

  public static int view_offset_helper = 0x7f0b0471;

  public static int view_tree_lifecycle_owner = 0x7f0b0474;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b0475;

  public static int view_tree_saved_state_registry_owner = 0x7f0b0476;

  public static int view_tree_view_model_store_owner = 0x7f0b0477;

  public static int visible = 0x7f0b0478;

  public static int visible_removing_fragment_view_tag = 0x7f0b0479;

  public static int volume_layout = 0x7f0b047a;

  public static int when_playing = 0x7f0b0481;

  public static int win_mode_icon = 0x7f0b0488;

  public static int withText = 0x7f0b0489;

  public static int withinBounds = 0x7f0b048a;

  public static int wrap = 0x7f0b048b;

  public static int wrap_content = 0x7f0b048c;

  public static int zero_corner_chip = 0x7f0b0490;

  public static int zoom = 0x7f0b0491;

  /**
   * The private constructor, together with final on the class, keeps this type a pure holder of
   * static fields. Adding instance state or a public constructor would not change how the fields
   * are read, because every field is static.
   */
  private R$id() {}
}
