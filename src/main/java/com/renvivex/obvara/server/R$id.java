/*
 * Gives each identifier name a unique int ID by holding one public static int field per name, and
 * contains no logic of its own. All values share the upper half 0x7f0a, where 0x7f is the package
 * byte the Android build gives an app's own resources. The lower half counts up by one with no
 * gaps, following the fields' sorted name order. Because the fields are not final, each read goes
 * to the field at run time and returns whatever it holds then, instead of being folded into the
 * caller as a compile-time constant.
 */
package com.renvivex.obvara.server;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated.
 * Every use goes through the static fields.
 */
public final class R$id {
    /**
     * Names are ordered by character code, so every capital letter sorts before every lowercase
     * one. That is why the all-caps names take the lowest entries, starting with ALT at 0x0000.
     * Every value starts with 0x7f, which is below 0x80, so each ID is a positive int; no ID is 0
     * or -1, and those stay free to mean "no ID".
     */
    public static int ALT = 0x7f0a0000;
    /**
     * The entries are positional, so adding a name shifts every later one up by one. A new name
     * sorting between ALT and BOTTOM_END would take 0x7f0a0001 and push BOTTOM_END to 0x7f0a0002,
     * which means a number saved from one build must not be reused in another; read the field
     * instead.
     */
    public static int BOTTOM_END = 0x7f0a0001;
    public static int BOTTOM_START = 0x7f0a0002;
    /**
     * Follows BOTTOM_START because the second characters compare 'O' (0x4F) against 'a' (0x61).
     * Mixed-case names interleave with all-caps ones by character code, not in dictionary order.
     */
    public static int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static int BaseQuickAdapter_dragging_support = 0x7f0a0004;
    public static int BaseQuickAdapter_swiping_support = 0x7f0a0005;
    public static int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
    /**
     * Because these fields are not constant expressions, none of them can be a case label in a
     * Java switch; code that branches on a view ID has to compare with if/else or equals checks.
     */
    public static int CTRL = 0x7f0a0007;
    /**
     * FILL and the lowercase fill are distinct fields with distinct IDs, 0x7f0a0008 and
     * 0x7f0a014f, because names are case-sensitive. Picking the wrong one compiles cleanly but
     * points at a different ID.
     */
    public static int FILL = 0x7f0a0008;
    public static int FUNCTION = 0x7f0a0009;
    public static int META = 0x7f0a000a;
    public static int NO_DEBUG = 0x7f0a000b;
    public static int SHIFT = 0x7f0a000c;
    public static int SHOW_ALL = 0x7f0a000d;
    public static int SHOW_PATH = 0x7f0a000e;
    public static int SHOW_PROGRESS = 0x7f0a000f;
    public static int STROKE = 0x7f0a0010;
    public static int SYM = 0x7f0a0011;
    public static int TOP_END = 0x7f0a0012;
    public static int TOP_START = 0x7f0a0013;
    /**
     * First lowercase name, at entry 0x14 (20), because exactly 20 names beginning with a capital
     * sort ahead of it.
     */
    public static int about_copyright = 0x7f0a0014;
    public static int about_privacy_divider = 0x7f0a0015;
    public static int about_sub_container = 0x7f0a0016;
    public static int about_title = 0x7f0a0017;
    public static int about_update_desc = 0x7f0a0018;
    public static int accelerate = 0x7f0a0019;
    public static int accessibility_action_clickable_span = 0x7f0a001a;
    public static int accessibility_custom_action_0 = 0x7f0a001b;
    public static int accessibility_custom_action_1 = 0x7f0a001c;
    /**
     * Suffixes compare as text, not as numbers, so _10 through _19 come before _2. As a result
     * accessibility_custom_action_2 is 0x7f0a0027 while _10 is 0x7f0a001d. Computing one of these
     * IDs by adding an offset to _0 gives the wrong field for any index above 1.
     */
    public static int accessibility_custom_action_10 = 0x7f0a001d;
    public static int accessibility_custom_action_11 = 0x7f0a001e;
    public static int accessibility_custom_action_12 = 0x7f0a001f;
    public static int accessibility_custom_action_13 = 0x7f0a0020;
    public static int accessibility_custom_action_14 = 0x7f0a0021;
    public static int accessibility_custom_action_15 = 0x7f0a0022;
    public static int accessibility_custom_action_16 = 0x7f0a0023;
    public static int accessibility_custom_action_17 = 0x7f0a0024;
    public static int accessibility_custom_action_18 = 0x7f0a0025;
    public static int accessibility_custom_action_19 = 0x7f0a0026;
    public static int accessibility_custom_action_2 = 0x7f0a0027;
    public static int accessibility_custom_action_20 = 0x7f0a0028;
    public static int accessibility_custom_action_21 = 0x7f0a0029;
    public static int accessibility_custom_action_22 = 0x7f0a002a;
    public static int accessibility_custom_action_23 = 0x7f0a002b;
    public static int accessibility_custom_action_24 = 0x7f0a002c;
    public static int accessibility_custom_action_25 = 0x7f0a002d;
    public static int accessibility_custom_action_26 = 0x7f0a002e;
    public static int accessibility_custom_action_27 = 0x7f0a002f;
    public static int accessibility_custom_action_28 = 0x7f0a0030;
    public static int accessibility_custom_action_29 = 0x7f0a0031;
    public static int accessibility_custom_action_3 = 0x7f0a0032;
    public static int accessibility_custom_action_30 = 0x7f0a0033;
    public static int accessibility_custom_action_31 = 0x7f0a0034;
    public static int accessibility_custom_action_4 = 0x7f0a0035;
    public static int accessibility_custom_action_5 = 0x7f0a0036;
    public static int accessibility_custom_action_6 = 0x7f0a0037;
    public static int accessibility_custom_action_7 = 0x7f0a0038;
    public static int accessibility_custom_action_8 = 0x7f0a0039;
    public static int accessibility_custom_action_9 = 0x7f0a003a;
    /**
     * The digit '0' sorts before every letter, so action0 precedes actionDown. The underscore '_'
     * (0x5F) sorts after every capital letter, so the action_ names come only after actionUp.
     */
    public static int action0 = 0x7f0a003b;
    public static int actionDown = 0x7f0a003c;
    public static int actionDownUp = 0x7f0a003d;
    public static int actionUp = 0x7f0a003e;
    public static int action_bar = 0x7f0a003f;
    public static int action_bar_activity_content = 0x7f0a0040;
    public static int action_bar_container = 0x7f0a0041;
    public static int action_bar_root = 0x7f0a0042;
    public static int action_bar_spinner = 0x7f0a0043;
    public static int action_bar_subtitle = 0x7f0a0044;
    public static int action_bar_title = 0x7f0a0045;
    public static int action_container = 0x7f0a0046;
    public static int action_context_bar = 0x7f0a0047;
    public static int action_divider = 0x7f0a0048;
    public static int action_image = 0x7f0a0049;
    public static int action_menu_divider = 0x7f0a004a;
    public static int action_menu_presenter = 0x7f0a004b;
    public static int action_mode_bar = 0x7f0a004c;
    public static int action_mode_bar_stub = 0x7f0a004d;
    public static int action_mode_close_button = 0x7f0a004e;
    public static int action_text = 0x7f0a004f;
    public static int actions = 0x7f0a0050;
    public static int activity_chooser_view_content = 0x7f0a0051;
    public static int activity_photo_imageView = 0x7f0a0052;
    /**
     * Each name is a bare field with no type or grouping, so add here is just an int key like any
     * other entry. Nothing in this class ties a name to a particular kind of view.
     */
    public static int add = 0x7f0a0053;
    public static int adjacent = 0x7f0a0054;
    public static int admin_item_action = 0x7f0a0055;
    public static int admin_item_broadcast_hint = 0x7f0a0056;
    public static int admin_item_broadcast_switch = 0x7f0a0057;
    public static int admin_item_divider = 0x7f0a0058;
    public static int admin_item_hint = 0x7f0a0059;
    public static int admin_item_icon = 0x7f0a005a;
    public static int admin_item_name = 0x7f0a005b;
    public static int airplayModeLayout = 0x7f0a005c;
    public static int airplay_video_loadingView = 0x7f0a005d;
    public static int alertTitle = 0x7f0a005e;
    public static int aligned = 0x7f0a005f;
    public static int all = 0x7f0a0060;
    public static int allStates = 0x7f0a0061;
    public static int allowDiscoverLayout = 0x7f0a0062;
    public static int allowP2PDiscoverLayout = 0x7f0a0063;
    public static int always = 0x7f0a0064;
    public static int alwaysAllow = 0x7f0a0065;
    public static int alwaysDisallow = 0x7f0a0066;
    public static int androidx_window_activity_scope = 0x7f0a0067;
    public static int animateToEnd = 0x7f0a0068;
    public static int animateToStart = 0x7f0a0069;
    public static int antiClockwise = 0x7f0a006a;
    public static int anticipate = 0x7f0a006b;
    public static int arc = 0x7f0a006c;
    public static int asConfigured = 0x7f0a006d;
    public static int async = 0x7f0a006e;
    public static int auto = 0x7f0a006f;
    public static int autoComplete = 0x7f0a0070;
    public static int autoCompleteToEnd = 0x7f0a0071;
    public static int autoCompleteToStart = 0x7f0a0072;
    public static int autoStartLayout = 0x7f0a0073;
    public static int automatic = 0x7f0a0074;
    public static int barrier = 0x7f0a0075;
    public static int baseline = 0x7f0a0076;
    public static int beginOnFirstDraw = 0x7f0a0077;
    public static int beginning = 0x7f0a0078;
    public static int bestChoice = 0x7f0a0079;
    public static int blocking = 0x7f0a007a;
    public static int bottom = 0x7f0a007b;
    public static int bottomToTop = 0x7f0a007c;
    public static int bottom_line = 0x7f0a007d;
    public static int bounce = 0x7f0a007e;
    public static int bounceBoth = 0x7f0a007f;
    public static int bounceEnd = 0x7f0a0080;
    public static int bounceStart = 0x7f0a0081;
    public static int btn_negative = 0x7f0a0082;
    public static int btn_neutral = 0x7f0a0083;
    public static int btn_positive = 0x7f0a0084;
    public static int buttonPanel = 0x7f0a0085;
    public static int button_divider = 0x7f0a0086;
    public static int button_divider_neutral = 0x7f0a0087;
    public static int button_panel = 0x7f0a0088;
    public static int cache_measures = 0x7f0a0089;
    public static int callMeasure = 0x7f0a008a;
    public static int cancel_action = 0x7f0a008b;
    public static int cancel_button = 0x7f0a008c;
    public static int carryVelocity = 0x7f0a008d;
    /**
     * cast_view and cast_view_info take adjacent entries because the shorter name, being a prefix
     * of the longer one, sorts first.
     */
    public static int cast_view = 0x7f0a008e;
    public static int cast_view_info = 0x7f0a008f;
    public static int center = 0x7f0a0090;
    public static int centerCrop = 0x7f0a0091;
    public static int centerInside = 0x7f0a0092;
    public static int center_horizontal = 0x7f0a0093;
    public static int center_vertical = 0x7f0a0094;
    public static int chain = 0x7f0a0095;
    public static int chain2 = 0x7f0a0096;
    public static int chains = 0x7f0a0097;
    public static int checkbox = 0x7f0a0098;
    public static int checked = 0x7f0a0099;
    /**
     * chip, then chip1 to chip3, then chip_group: the prefix comes first, then digits, then the
     * underscore, all by character code.
     */
    public static int chip = 0x7f0a009a;
    public static int chip1 = 0x7f0a009b;
    public static int chip2 = 0x7f0a009c;
    public static int chip3 = 0x7f0a009d;
    public static int chip_group = 0x7f0a009e;
    public static int chromecastModeLayout = 0x7f0a009f;
    public static int chronometer = 0x7f0a00a0;
    public static int circle_center = 0x7f0a00a1;
    public static int cl_pin_size = 0x7f0a00a2;
    public static int clear_text = 0x7f0a00a3;
    public static int clip_horizontal = 0x7f0a00a4;
    public static int clip_vertical = 0x7f0a00a5;
    public static int clockwise = 0x7f0a00a6;
    /**
     * close_imageView and close_image_view are separate IDs, 0x7f0a00a7 and 0x7f0a00a8. They sit
     * next to each other because 'I' (0x49) sorts before '_' (0x5F). A lookup must use the exact
     * spelling that the matching view was declared with.
     */
    public static int close_imageView = 0x7f0a00a7;
    public static int close_image_view = 0x7f0a00a8;
    public static int closest = 0x7f0a00a9;
    public static int codeRefreshLayout = 0x7f0a00aa;
    public static int collapseActionView = 0x7f0a00ab;
    public static int compress = 0x7f0a00ac;
    public static int confirm_button = 0x7f0a00ad;
    public static int connectCodeStatusLayout = 0x7f0a00ae;
    public static int constraint = 0x7f0a00af;
    /**
     * Short, generic names such as container and content each have one ID for the whole app. Two
     * views in different layouts can share such an ID, so a lookup finds a view only within the
     * hierarchy it searches.
     */
    public static int container = 0x7f0a00b0;
    public static int content = 0x7f0a00b1;
    public static int contentPanel = 0x7f0a00b2;
    public static int content_diver = 0x7f0a00b3;
    public static int content_panel = 0x7f0a00b4;
    public static int content_textView = 0x7f0a00b5;
    public static int content_tv = 0x7f0a00b6;
    public static int contiguous = 0x7f0a00b7;
    public static int continuousVelocity = 0x7f0a00b8;
    public static int controller_layout = 0x7f0a00b9;
    public static int coordinator = 0x7f0a00ba;
    public static int cos = 0x7f0a00bb;
    public static int counterclockwise = 0x7f0a00bc;
    public static int currentState = 0x7f0a00bd;
    public static int current_time_textView = 0x7f0a00be;
    public static int custom = 0x7f0a00bf;
    public static int customPanel = 0x7f0a00c0;
    public static int custom_title = 0x7f0a00c1;
    public static int cut = 0x7f0a00c2;
    public static int dataBinding = 0x7f0a00c3;
    public static int date_picker_actions = 0x7f0a00c4;
    public static int debug_text_view = 0x7f0a00c5;
    public static int decelerate = 0x7f0a00c6;
    public static int decelerateAndComplete = 0x7f0a00c7;
    public static int decor_content_parent = 0x7f0a00c8;
    public static int default_activity_button = 0x7f0a00c9;
    public static int deltaRelative = 0x7f0a00ca;
    public static int dependency_ordering = 0x7f0a00cb;
    public static int design_bottom_sheet = 0x7f0a00cc;
    public static int design_menu_item_action_area = 0x7f0a00cd;
    public static int design_menu_item_action_area_stub = 0x7f0a00ce;
    public static int design_menu_item_text = 0x7f0a00cf;
    public static int design_navigation_view = 0x7f0a00d0;
    public static int deviceNameLayout = 0x7f0a00d1;
    public static int deviceNameText = 0x7f0a00d2;
    public static int deviceNameTextVertical = 0x7f0a00d3;
    public static int deviceNameTextVerticalBg = 0x7f0a00d4;
    public static int device_accept_button = 0x7f0a00d5;
    public static int device_accept_loading_imageView = 0x7f0a00d6;
    public static int device_bottom_tips_divider_v = 0x7f0a00d7;
    public static int device_count_textView = 0x7f0a00d8;
    public static int device_disconnect_btn = 0x7f0a00d9;
    public static int device_icon_iv = 0x7f0a00da;
    public static int device_item_icon = 0x7f0a00db;
    public static int device_item_name = 0x7f0a00dc;
    public static int device_item_root_ly = 0x7f0a00dd;
    public static int device_item_status = 0x7f0a00de;
    public static int device_list_empty_view = 0x7f0a00df;
    public static int device_loading_view = 0x7f0a00e0;
    public static int device_name = 0x7f0a00e1;
    public static int device_name_textView = 0x7f0a00e2;
    public static int device_name_tv = 0x7f0a00e3;
    public static int device_name_view = 0x7f0a00e4;
    public static int device_operation_layout = 0x7f0a00e5;
    /**
     * Referenced by this exact spelling; any code or layout that names this ID has to match it
     * character for character, or it compiles against nothing.
     */
    public static int device_opration_controller_ly = 0x7f0a00e6;
    public static int device_reject_button = 0x7f0a00e7;
    public static int device_status_iv = 0x7f0a00e8;
    public static int device_termination_button = 0x7f0a00e9;
    public static int device_text_view = 0x7f0a00ea;
    public static int device_touch_enable = 0x7f0a00eb;
    public static int device_type_icon_iv = 0x7f0a00ec;
    public static int device_view_client = 0x7f0a00ed;
    public static int dialog_button = 0x7f0a00ee;
    public static int dimensions = 0x7f0a00ef;
    public static int direct = 0x7f0a00f0;
    public static int disableHome = 0x7f0a00f1;
    public static int disableIntraAutoTransition = 0x7f0a00f2;
    public static int disablePostScroll = 0x7f0a00f3;
    public static int disableScroll = 0x7f0a00f4;
    public static int disjoint = 0x7f0a00f5;
    public static int divider = 0x7f0a00f6;
    public static int dividerScreenShare = 0x7f0a00f7;
    public static int dongleCompatibleModeLayout = 0x7f0a00f8;
    public static int dongleCompatibleModeTitle = 0x7f0a00f9;
    public static int dragAnticlockwise = 0x7f0a00fa;
    public static int dragClockwise = 0x7f0a00fb;
    public static int dragDown = 0x7f0a00fc;
    public static int dragEnd = 0x7f0a00fd;
    public static int dragLeft = 0x7f0a00fe;
    public static int dragRight = 0x7f0a00ff;
    public static int dragStart = 0x7f0a0100;
    public static int dragUp = 0x7f0a0101;
    public static int dropdown_editable = 0x7f0a0102;
    public static int dropdown_menu = 0x7f0a0103;
    public static int dropdown_noneditable = 0x7f0a0104;
    public static int dummy_view = 0x7f0a0105;
    public static int easeIn = 0x7f0a0106;
    public static int easeInOut = 0x7f0a0107;
    public static int easeOut = 0x7f0a0108;
    public static int east = 0x7f0a0109;
    public static int edit_query = 0x7f0a010a;
    public static int edit_text_id = 0x7f0a010b;
    public static int edittext_dropdown_editable = 0x7f0a010c;
    public static int edittext_dropdown_noneditable = 0x7f0a010d;
    public static int elastic = 0x7f0a010e;
    public static int end = 0x7f0a010f;
    public static int endToStart = 0x7f0a0110;
    public static int end_padder = 0x7f0a0111;
    public static int enlarge_view = 0x7f0a0112;
    public static int enterAlways = 0x7f0a0113;
    public static int enterAlwaysCollapsed = 0x7f0a0114;
    public static int eraser_view = 0x7f0a0115;
    public static int et_activation_input = 0x7f0a0116;
    /**
     * Sorts after et_activation_input because 'v' follows 't', and before exitUntilCollapsed
     * because 'v' precedes 'x'. Its name is used exactly as declared here.
     */
    public static int evice_bottom_tips_tv = 0x7f0a0117;
    public static int exitUntilCollapsed = 0x7f0a0118;
    /**
     * The exo_ names form one run from 0x7f0a0119 to 0x7f0a0149 only because they share a prefix.
     * Their IDs carry no grouping of their own, so a range check on the numbers would break as
     * soon as a name sorting inside the range is added.
     */
    public static int exo_ad_overlay = 0x7f0a0119;
    public static int exo_artwork = 0x7f0a011a;
    public static int exo_audio_track = 0x7f0a011b;
    public static int exo_basic_controls = 0x7f0a011c;
    public static int exo_bottom_bar = 0x7f0a011d;
    public static int exo_buffering = 0x7f0a011e;
    public static int exo_center_controls = 0x7f0a011f;
    public static int exo_check = 0x7f0a0120;
    public static int exo_content_frame = 0x7f0a0121;
    public static int exo_controller = 0x7f0a0122;
    public static int exo_controller_placeholder = 0x7f0a0123;
    public static int exo_controls_background = 0x7f0a0124;
    public static int exo_duration = 0x7f0a0125;
    public static int exo_error_message = 0x7f0a0126;
    public static int exo_extra_controls = 0x7f0a0127;
    public static int exo_extra_controls_scroll_view = 0x7f0a0128;
    public static int exo_ffwd = 0x7f0a0129;
    public static int exo_ffwd_with_amount = 0x7f0a012a;
    public static int exo_fullscreen = 0x7f0a012b;
    public static int exo_icon = 0x7f0a012c;
    public static int exo_main_text = 0x7f0a012d;
    public static int exo_minimal_controls = 0x7f0a012e;
    public static int exo_minimal_fullscreen = 0x7f0a012f;
    public static int exo_next = 0x7f0a0130;
    public static int exo_overflow_hide = 0x7f0a0131;
    public static int exo_overflow_show = 0x7f0a0132;
    public static int exo_overlay = 0x7f0a0133;
    public static int exo_pause = 0x7f0a0134;
    public static int exo_play = 0x7f0a0135;
    public static int exo_play_pause = 0x7f0a0136;
    public static int exo_playback_speed = 0x7f0a0137;
    public static int exo_position = 0x7f0a0138;
    public static int exo_prev = 0x7f0a0139;
    public static int exo_progress = 0x7f0a013a;
    public static int exo_progress_placeholder = 0x7f0a013b;
    public static int exo_repeat_toggle = 0x7f0a013c;
    public static int exo_rew = 0x7f0a013d;
    public static int exo_rew_with_amount = 0x7f0a013e;
    public static int exo_settings = 0x7f0a013f;
    public static int exo_settings_listview = 0x7f0a0140;
    public static int exo_shuffle = 0x7f0a0141;
    public static int exo_shutter = 0x7f0a0142;
    public static int exo_sub_text = 0x7f0a0143;
    public static int exo_subtitle = 0x7f0a0144;
    public static int exo_subtitles = 0x7f0a0145;
    public static int exo_text = 0x7f0a0146;
    public static int exo_time = 0x7f0a0147;
    public static int exo_track_selection_view = 0x7f0a0148;
    public static int exo_vr = 0x7f0a0149;
    public static int expand_activities_button = 0x7f0a014a;
    public static int expanded_menu = 0x7f0a014b;
    public static int fade = 0x7f0a014c;
    public static int feedbackLayout = 0x7f0a014d;
    public static int file_name = 0x7f0a014e;
    public static int fill = 0x7f0a014f;
    public static int fill_horizontal = 0x7f0a0150;
    public static int fill_vertical = 0x7f0a0151;
    public static int filled = 0x7f0a0152;
    public static int first_module_container = 0x7f0a0153;
    public static int first_view_bottom_bar = 0x7f0a0154;
    public static int fit = 0x7f0a0155;
    public static int fitCenter = 0x7f0a0156;
    public static int fitEnd = 0x7f0a0157;
    public static int fitStart = 0x7f0a0158;
    public static int fitToContents = 0x7f0a0159;
    public static int fitXY = 0x7f0a015a;
    public static int fixed = 0x7f0a015b;
    public static int fixed_height = 0x7f0a015c;
    public static int fixed_width = 0x7f0a015d;
    public static int flip = 0x7f0a015e;
    public static int floating = 0x7f0a015f;
    public static int floating_window_container = 0x7f0a0160;
    public static int foot_bar = 0x7f0a0161;
    public static int forever = 0x7f0a0162;
    public static int fragment_container_view_tag = 0x7f0a0163;
    public static int frost = 0x7f0a0164;
    public static int full_screen_imageView = 0x7f0a0165;
    public static int fullscreen_header = 0x7f0a0166;
    public static int ghost_view = 0x7f0a0167;
    public static int ghost_view_holder = 0x7f0a0168;
    public static int glide_custom_view_target_tag = 0x7f0a0169;
    public static int gone = 0x7f0a016a;
    public static int graph = 0x7f0a016b;
    public static int graph_wrap = 0x7f0a016c;
    public static int group_divider = 0x7f0a016d;
    public static int grouping = 0x7f0a016e;
    public static int groups = 0x7f0a016f;
    public static int guideScreenGrid = 0x7f0a0170;
    public static int guideScreenTitle = 0x7f0a0171;
    public static int guide_item_hint = 0x7f0a0172;
    public static int guide_item_img = 0x7f0a0173;
    public static int guide_number1_tv = 0x7f0a0174;
    public static int guide_number2_tv = 0x7f0a0175;
    public static int guide_tv_1 = 0x7f0a0176;
    public static int guide_tv_2 = 0x7f0a0177;
    public static int guideline = 0x7f0a0178;
    public static int hardware = 0x7f0a0179;
    public static int header_device_list_view = 0x7f0a017a;
    public static int header_title = 0x7f0a017b;
    public static int hidTouchControlLayout = 0x7f0a017c;
    public static int hide_ime_id = 0x7f0a017d;
    public static int hideable = 0x7f0a017e;
    public static int home = 0x7f0a017f;
    public static int homeAsUp = 0x7f0a0180;
    public static int home_guide_number1_tv = 0x7f0a0181;
    public static int home_guide_number2_tv = 0x7f0a0182;
    public static int home_guide_tv_1 = 0x7f0a0183;
    public static int home_guide_tv_2 = 0x7f0a0184;
    public static int home_webcast_open_tips = 0x7f0a0185;
    public static int home_webcast_switch = 0x7f0a0186;
    public static int home_webcast_title = 0x7f0a0187;
    public static int home_webcast_title_layout = 0x7f0a0188;
    public static int home_webcast_wan_status = 0x7f0a0189;
    public static int honorRequest = 0x7f0a018a;
    public static int horizontal_only = 0x7f0a018b;
    public static int icon = 0x7f0a018c;
    /**
     * iconBack (0x7f0a018d) and icon_back (0x7f0a018e) are two unrelated IDs, again ordered by 'B'
     * before '_'.
     */
    public static int iconBack = 0x7f0a018d;
    public static int icon_back = 0x7f0a018e;
    public static int icon_disconnect_iv = 0x7f0a018f;
    public static int icon_group = 0x7f0a0190;
    public static int icon_text_back = 0x7f0a0191;
    public static int icon_text_devices_manager = 0x7f0a0192;
    public static int icon_text_menu = 0x7f0a0193;
    public static int icon_text_webcast = 0x7f0a0194;
    public static int icon_user_guide_entrance = 0x7f0a0195;
    /**
     * Start of the id_ prefixed names, which run without a break from 0x7f0a0196 to 0x7f0a0263,
     * which is 206 entries.
     */
    public static int id_action_cancel = 0x7f0a0196;
    public static int id_action_get = 0x7f0a0197;
    public static int id_action_log_feedback = 0x7f0a0198;
    public static int id_action_share_to_all = 0x7f0a0199;
    public static int id_action_share_to_main = 0x7f0a019a;
    public static int id_active_debug_server_container = 0x7f0a019b;
    public static int id_active_debug_server_switch = 0x7f0a019c;
    public static int id_admin_container = 0x7f0a019d;
    public static int id_admin_empty_hint = 0x7f0a019e;
    public static int id_admin_second_screen_title = 0x7f0a019f;
    public static int id_airplay_log_switch = 0x7f0a01a0;
    public static int id_album_art = 0x7f0a01a1;
    public static int id_allow_internal_mic = 0x7f0a01a2;
    public static int id_artist = 0x7f0a01a3;
    public static int id_audio_album_layout = 0x7f0a01a4;
    public static int id_background = 0x7f0a01a5;
    public static int id_ble_friendly_name = 0x7f0a01a6;
    public static int id_ble_mac_address = 0x7f0a01a7;
    public static int id_ble_state_desc = 0x7f0a01a8;
    public static int id_blt_device_list = 0x7f0a01a9;
    public static int id_broadcast_dash_view = 0x7f0a01aa;
    public static int id_broadcast_status = 0x7f0a01ab;
    public static int id_broadcast_status_circle = 0x7f0a01ac;
    public static int id_broadcast_view = 0x7f0a01ad;
    public static int id_btn_disconnect_all = 0x7f0a01ae;
    public static int id_cast_icon = 0x7f0a01af;
    public static int id_casting_ic = 0x7f0a01b0;
    public static int id_choose_file = 0x7f0a01b1;
    public static int id_choose_file_result = 0x7f0a01b2;
    public static int id_client_pause_view_mask = 0x7f0a01b3;
    public static int id_close_byod = 0x7f0a01b4;
    public static int id_close_byod_bg = 0x7f0a01b5;
    public static int id_close_thumb = 0x7f0a01b6;
    public static int id_codec_name_title = 0x7f0a01b7;
    public static int id_codec_name_value = 0x7f0a01b8;
    public static int id_connect_code_view = 0x7f0a01b9;
    public static int id_connect_device_list = 0x7f0a01ba;
    public static int id_connecting_pin = 0x7f0a01bb;
    public static int id_content_fragment = 0x7f0a01bc;
    public static int id_controller_container = 0x7f0a01bd;
    public static int id_copy_file_action_cancel = 0x7f0a01be;
    public static int id_copy_file_error_hint = 0x7f0a01bf;
    public static int id_copy_file_progress = 0x7f0a01c0;
    public static int id_decode_debug_switch = 0x7f0a01c1;
    public static int id_decoder_delay_title = 0x7f0a01c2;
    public static int id_decoder_delay_value = 0x7f0a01c3;
    public static int id_decoder_fps_title = 0x7f0a01c4;
    public static int id_decoder_fps_value = 0x7f0a01c5;
    public static int id_device_list_select_over_tv = 0x7f0a01c6;
    public static int id_devices_list_rv = 0x7f0a01c7;
    public static int id_dialog_cancel = 0x7f0a01c8;
    public static int id_dialog_close = 0x7f0a01c9;
    public static int id_dialog_content = 0x7f0a01ca;
    public static int id_dialog_divider = 0x7f0a01cb;
    public static int id_dialog_message = 0x7f0a01cc;
    public static int id_dialog_ok = 0x7f0a01cd;
    public static int id_dialog_title = 0x7f0a01ce;
    public static int id_downloading_progress_container = 0x7f0a01cf;
    public static int id_dump_video_container = 0x7f0a01d0;
    public static int id_dump_video_switch = 0x7f0a01d1;
    public static int id_empty_device_view = 0x7f0a01d2;
    public static int id_empty_placeholder_view = 0x7f0a01d3;
    public static int id_enable_multi_devices_cast = 0x7f0a01d4;
    public static int id_fail_img = 0x7f0a01d5;
    public static int id_feedback_code_view = 0x7f0a01d6;
    public static int id_feedback_desc = 0x7f0a01d7;
    public static int id_file_state_text = 0x7f0a01d8;
    public static int id_folder_container = 0x7f0a01d9;
    public static int id_force_soft_decoder_switch = 0x7f0a01da;
    public static int id_force_update_dongle_switch = 0x7f0a01db;
    public static int id_friday_debug_mode_container = 0x7f0a01dc;
    public static int id_friday_debug_mode_switch = 0x7f0a01dd;
    /**
     * Ordered before id_full_screen_container because 'c' precedes 'l' at the fifth character. The
     * spelling shown is the one every reference must use.
     */
    public static int id_fucntion_join_share = 0x7f0a01de;
    public static int id_full_screen_container = 0x7f0a01df;
    public static int id_function_card_container = 0x7f0a01e0;
    public static int id_function_desc = 0x7f0a01e1;
    public static int id_function_desc_container = 0x7f0a01e2;
    public static int id_function_desc_title = 0x7f0a01e3;
    public static int id_function_divider = 0x7f0a01e4;
    public static int id_function_icon = 0x7f0a01e5;
    public static int id_function_share = 0x7f0a01e6;
    public static int id_function_state = 0x7f0a01e7;
    public static int id_function_title = 0x7f0a01e8;
    public static int id_function_title_hint = 0x7f0a01e9;
    public static int id_guide_dialog_confirm = 0x7f0a01ea;
    public static int id_hint_icon = 0x7f0a01eb;
    public static int id_home_webcast_layout = 0x7f0a01ec;
    public static int id_icon = 0x7f0a01ed;
    public static int id_interrupt_file_send = 0x7f0a01ee;
    public static int id_item_thumbnail = 0x7f0a01ef;
    public static int id_item_thumbnail_image = 0x7f0a01f0;
    public static int id_item_thumbnail_title = 0x7f0a01f1;
    public static int id_join_group_exit_group = 0x7f0a01f2;
    public static int id_join_group_success_content = 0x7f0a01f3;
    public static int id_join_group_success_device_name = 0x7f0a01f4;
    public static int id_join_group_success_icon = 0x7f0a01f5;
    public static int id_join_group_success_icon_loading = 0x7f0a01f6;
    public static int id_join_group_success_layout = 0x7f0a01f7;
    public static int id_join_group_success_title = 0x7f0a01f8;
    public static int id_join_share_container = 0x7f0a01f9;
    public static int id_last_desire_fps_send_title = 0x7f0a01fa;
    public static int id_last_desire_fps_send_value = 0x7f0a01fb;
    public static int id_layout_bottom_container = 0x7f0a01fc;
    public static int id_local_preview_surface = 0x7f0a01fd;
    public static int id_local_render_surface = 0x7f0a01fe;
    public static int id_log_working = 0x7f0a01ff;
    public static int id_main_icon = 0x7f0a0200;
    public static int id_main_root = 0x7f0a0201;
    public static int id_main_view = 0x7f0a0202;
    public static int id_selvirel_cast_info = 0x7f0a0203;
    public static int id_selvirel_close_notice_debug = 0x7f0a0204;
    public static int id_module_controller_view = 0x7f0a0205;
    public static int id_mouse_left = 0x7f0a0206;
    public static int id_mouse_pad = 0x7f0a0207;
    public static int id_mouse_right = 0x7f0a0208;
    public static int id_multi_win_guide_container = 0x7f0a0209;
    public static int id_multi_win_guide_stub = 0x7f0a020a;
    public static int id_multi_win_guide_tip = 0x7f0a020b;
    public static int id_myou_server_container = 0x7f0a020c;
    public static int id_myou_server_switch = 0x7f0a020d;
    public static int id_notice_accept = 0x7f0a020e;
    public static int id_notice_content = 0x7f0a020f;
    public static int id_notice_icon = 0x7f0a0210;
    public static int id_notice_option = 0x7f0a0211;
    public static int id_notice_reject = 0x7f0a0212;
    public static int id_notice_title = 0x7f0a0213;
    public static int id_notice_unread = 0x7f0a0214;
    public static int id_password_action_divider = 0x7f0a0215;
    public static int id_password_action_negative = 0x7f0a0216;
    public static int id_password_action_positive = 0x7f0a0217;
    public static int id_password_error_hint = 0x7f0a0218;
    public static int id_password_hint = 0x7f0a0219;
    public static int id_password_title = 0x7f0a021a;
    public static int id_password_view = 0x7f0a021b;
    public static int id_pin_module_container = 0x7f0a021c;
    public static int id_play_progress = 0x7f0a021d;
    public static int id_progress_bar = 0x7f0a021e;
    public static int id_progress_container = 0x7f0a021f;
    public static int id_push_message_switch = 0x7f0a0220;
    public static int id_real_time_decoder_info_panel = 0x7f0a0221;
    public static int id_receive_bitrate_title = 0x7f0a0222;
    public static int id_receive_bitrate_value = 0x7f0a0223;
    public static int id_receive_fps_title = 0x7f0a0224;
    public static int id_receive_fps_value = 0x7f0a0225;
    public static int id_rescan = 0x7f0a0226;
    public static int id_resolution_title = 0x7f0a0227;
    public static int id_resolution_value = 0x7f0a0228;
    public static int id_screen_anim_image = 0x7f0a0229;
    public static int id_screen_copy_content_container = 0x7f0a022a;
    public static int id_screen_copy_menu_container = 0x7f0a022b;
    public static int id_screen_group_entrance = 0x7f0a022c;
    public static int id_screen_list_container = 0x7f0a022d;
    public static int id_screen_module_layout = 0x7f0a022e;
    public static int id_screen_sync_container = 0x7f0a022f;
    public static int id_screen_sync_switch = 0x7f0a0230;
    public static int id_screen_thumb_indicator = 0x7f0a0231;
    public static int id_screen_thumb_list = 0x7f0a0232;
    public static int id_screen_thumb_list_container = 0x7f0a0233;
    public static int id_send_file = 0x7f0a0234;
    public static int id_send_file_to_all_device = 0x7f0a0235;
    public static int id_service_module_container = 0x7f0a0236;
    public static int id_share_file_size_hint = 0x7f0a0237;
    public static int id_share_prepare_action_cancel = 0x7f0a0238;
    public static int id_share_prepare_action_divider = 0x7f0a0239;
    public static int id_share_prepare_action_handle_device_select = 0x7f0a023a;
    public static int id_share_prepare_action_reselect = 0x7f0a023b;
    public static int id_share_prepare_action_select_files = 0x7f0a023c;
    public static int id_share_prepare_action_send = 0x7f0a023d;
    public static int id_share_prepare_device_list = 0x7f0a023e;
    public static int id_share_prepare_first_step_layout = 0x7f0a023f;
    public static int id_share_prepare_first_step_title = 0x7f0a0240;
    public static int id_share_prepare_second_step_title = 0x7f0a0241;
    public static int id_share_prepare_title = 0x7f0a0242;
    public static int id_share_to_all_container = 0x7f0a0243;
    public static int id_share_to_all_loading = 0x7f0a0244;
    public static int id_share_to_main_container = 0x7f0a0245;
    public static int id_share_to_main_loading = 0x7f0a0246;
    public static int id_show_widget = 0x7f0a0247;
    public static int id_state_content = 0x7f0a0248;
    public static int id_state_description = 0x7f0a0249;
    public static int id_state_img = 0x7f0a024a;
    public static int id_state_scanning = 0x7f0a024b;
    public static int id_state_scanning_circle_indicator = 0x7f0a024c;
    public static int id_state_title = 0x7f0a024d;
    public static int id_sync_another_container = 0x7f0a024e;
    public static int id_sync_another_switch = 0x7f0a024f;
    public static int id_syncable_device_list = 0x7f0a0250;
    public static int id_tag = 0x7f0a0251;
    public static int id_terminal_log_container = 0x7f0a0252;
    public static int id_terminal_log_switch = 0x7f0a0253;
    public static int id_text = 0x7f0a0254;
    public static int id_text_loading_dialog_mutative_text = 0x7f0a0255;
    public static int id_text_loading_dialog_show_text = 0x7f0a0256;
    public static int id_title = 0x7f0a0257;
    public static int id_toast_icon = 0x7f0a0258;
    public static int id_toast_message = 0x7f0a0259;
    public static int id_tool_container = 0x7f0a025a;
    public static int id_touch_view = 0x7f0a025b;
    public static int id_upgrade_progress_bar = 0x7f0a025c;
    public static int id_upgrade_progress_text = 0x7f0a025d;
    public static int id_view_dialog_divider_btn = 0x7f0a025e;
    public static int id_view_screen_widget_container = 0x7f0a025f;
    public static int id_web_cast_link_container = 0x7f0a0260;
    public static int id_webcast_switch = 0x7f0a0261;
    public static int id_webrtc_support_container = 0x7f0a0262;
    /**
     * Last of the id_ run; ifRoom follows because 'f' sorts after 'd'.
     */
    public static int id_webrtc_support_switch = 0x7f0a0263;
    public static int ifRoom = 0x7f0a0264;
    public static int ignore = 0x7f0a0265;
    public static int ignoreRequest = 0x7f0a0266;
    public static int image = 0x7f0a0267;
    public static int img_icon = 0x7f0a0268;
    public static int img_item_icon = 0x7f0a0269;
    public static int img_ppt_guide_quit = 0x7f0a026a;
    public static int img_qr_code = 0x7f0a026b;
    public static int immediateStop = 0x7f0a026c;
    public static int included = 0x7f0a026d;
    public static int info = 0x7f0a026e;
    public static int invisible = 0x7f0a026f;
    public static int inward = 0x7f0a0270;
    public static int is_admin_imageView = 0x7f0a0271;
    public static int is_pooling_container_tag = 0x7f0a0272;
    public static int italic = 0x7f0a0273;
    public static int item_device_remove = 0x7f0a0274;
    public static int item_touch_helper_previous_elevation = 0x7f0a0275;
    public static int iv_bottom_left = 0x7f0a0276;
    public static int iv_bottom_right = 0x7f0a0277;
    public static int iv_computer = 0x7f0a0278;
    public static int iv_customer_logo = 0x7f0a0279;
    public static int iv_hand = 0x7f0a027a;
    public static int iv_middle_line = 0x7f0a027b;
    public static int iv_pin_mini = 0x7f0a027c;
    public static int iv_pin_normal = 0x7f0a027d;
    public static int iv_round_big = 0x7f0a027e;
    public static int iv_round_half = 0x7f0a027f;
    public static int iv_round_small = 0x7f0a0280;
    public static int iv_search_bg = 0x7f0a0281;
    public static int iv_switch_bg = 0x7f0a0282;
    public static int iv_webcast_line = 0x7f0a0283;
    public static int jumpToEnd = 0x7f0a0284;
    public static int jumpToStart = 0x7f0a0285;
    public static int keyboard = 0x7f0a0286;
    public static int labeled = 0x7f0a0287;
    public static int layout = 0x7f0a0288;
    public static int layout_activated = 0x7f0a0289;
    public static int layout_selvirel_close_notice_debug = 0x7f0a028a;
    public static int layout_unactivated = 0x7f0a028b;
    public static int left = 0x7f0a028c;
    public static int leftToRight = 0x7f0a028d;
    public static int legacy = 0x7f0a028e;
    public static int line = 0x7f0a028f;
    /**
     * line1 and line3 take consecutive values, 0x7f0a0290 and 0x7f0a0291. The lower half counts
     * declared names, so a missing numeric suffix leaves no gap in the IDs.
     */
    public static int line1 = 0x7f0a0290;
    public static int line3 = 0x7f0a0291;
    public static int linear = 0x7f0a0292;
    public static int listMode = 0x7f0a0293;
    public static int list_item = 0x7f0a0294;
    public static int listview = 0x7f0a0295;
    public static int ll_pin_code = 0x7f0a0296;
    public static int load_more_load_complete_view = 0x7f0a0297;
    public static int load_more_load_end_view = 0x7f0a0298;
    public static int load_more_load_fail_view = 0x7f0a0299;
    public static int load_more_loading_view = 0x7f0a029a;
    public static int loader = 0x7f0a029b;
    public static int loading_progress = 0x7f0a029c;
    public static int loading_text = 0x7f0a029d;
    public static int loading_view = 0x7f0a029e;
    public static int locale = 0x7f0a029f;
    public static int lottie_layer_name = 0x7f0a02a0;
    public static int ltr = 0x7f0a02a1;
    public static int magnifier_imageView = 0x7f0a02a2;
    public static int main = 0x7f0a02a3;
    public static int mainNoticeClose = 0x7f0a02a4;
    public static int mainNoticeLayout = 0x7f0a02a5;
    public static int mainNoticeTitle = 0x7f0a02a6;
    public static int main_root_layout = 0x7f0a02a7;
    public static int main_title_textView = 0x7f0a02a8;
    public static int main_unactive_tip = 0x7f0a02a9;
    public static int mark_btn_clean = 0x7f0a02aa;
    public static int mark_btn_close = 0x7f0a02ab;
    public static int mark_btn_eraser = 0x7f0a02ac;
    public static int mark_btn_insert = 0x7f0a02ad;
    public static int mark_btn_pen = 0x7f0a02ae;
    public static int mark_btn_save = 0x7f0a02af;
    public static int mark_btn_share = 0x7f0a02b0;
    public static int mark_clean_image_view = 0x7f0a02b1;
    public static int mark_close_image_view = 0x7f0a02b2;
    public static int mark_draw_view = 0x7f0a02b3;
    public static int mark_expand = 0x7f0a02b4;
    public static int mark_expand_btn = 0x7f0a02b5;
    public static int mark_main_bar_v = 0x7f0a02b6;
    public static int mark_operation_container = 0x7f0a02b7;
    public static int mark_operation_container_inner = 0x7f0a02b8;
    public static int mark_pen_image_view = 0x7f0a02b9;
    public static int mark_radio_group = 0x7f0a02ba;
    public static int mark_root_view = 0x7f0a02bb;
    public static int mark_save_image_view = 0x7f0a02bc;
    public static int mark_sub_bar_v = 0x7f0a02bd;
    public static int masked = 0x7f0a02be;
    public static int match_constraint = 0x7f0a02bf;
    public static int match_parent = 0x7f0a02c0;
    public static int material_clock_display = 0x7f0a02c1;
    public static int material_clock_face = 0x7f0a02c2;
    public static int material_clock_hand = 0x7f0a02c3;
    public static int material_clock_period_am_button = 0x7f0a02c4;
    public static int material_clock_period_pm_button = 0x7f0a02c5;
    public static int material_clock_period_toggle = 0x7f0a02c6;
    public static int material_hour_text_input = 0x7f0a02c7;
    public static int material_hour_tv = 0x7f0a02c8;
    public static int material_label = 0x7f0a02c9;
    public static int material_minute_text_input = 0x7f0a02ca;
    public static int material_minute_tv = 0x7f0a02cb;
    public static int material_textinput_timepicker = 0x7f0a02cc;
    public static int material_timepicker_cancel_button = 0x7f0a02cd;
    public static int material_timepicker_container = 0x7f0a02ce;
    public static int material_timepicker_edit_text = 0x7f0a02cf;
    public static int material_timepicker_mode_button = 0x7f0a02d0;
    public static int material_timepicker_ok_button = 0x7f0a02d1;
    public static int material_timepicker_view = 0x7f0a02d2;
    public static int material_value_index = 0x7f0a02d3;
    public static int matrix = 0x7f0a02d4;
    public static int maxScreenLayout = 0x7f0a02d5;
    public static int media_actions = 0x7f0a02d6;
    public static int media_controller = 0x7f0a02d7;
    public static int media_controller_compat_view_tag = 0x7f0a02d8;
    public static int media_controller_layout = 0x7f0a02d9;
    public static int media_volume_controller = 0x7f0a02da;
    public static int media_volume_icon = 0x7f0a02db;
    public static int message = 0x7f0a02dc;
    public static int message_textview = 0x7f0a02dd;
    public static int middle = 0x7f0a02de;
    public static int middle_mark = 0x7f0a02df;
    public static int mini = 0x7f0a02e0;
    public static int selvirelModeLayout = 0x7f0a02e1;
    public static int selvirelModeTitle = 0x7f0a02e2;
    public static int selvirel_notice_cb = 0x7f0a02e3;
    public static int selvirel_notice_content = 0x7f0a02e4;
    public static int modify_edit = 0x7f0a02e5;
    public static int module_container_divider_line = 0x7f0a02e6;
    public static int module_content = 0x7f0a02e7;
    public static int month_grid = 0x7f0a02e8;
    public static int month_navigation_bar = 0x7f0a02e9;
    public static int month_navigation_fragment_toggle = 0x7f0a02ea;
    public static int month_navigation_next = 0x7f0a02eb;
    public static int month_navigation_previous = 0x7f0a02ec;
    public static int month_title = 0x7f0a02ed;
    public static int motion_base = 0x7f0a02ee;
    public static int mtrl_anchor_parent = 0x7f0a02ef;
    public static int mtrl_calendar_day_selector_frame = 0x7f0a02f0;
    public static int mtrl_calendar_days_of_week = 0x7f0a02f1;
    public static int mtrl_calendar_frame = 0x7f0a02f2;
    public static int mtrl_calendar_main_pane = 0x7f0a02f3;
    public static int mtrl_calendar_months = 0x7f0a02f4;
    public static int mtrl_calendar_selection_frame = 0x7f0a02f5;
    public static int mtrl_calendar_text_input_frame = 0x7f0a02f6;
    public static int mtrl_calendar_year_selector_frame = 0x7f0a02f7;
    public static int mtrl_card_checked_layer_id = 0x7f0a02f8;
    public static int mtrl_child_content_container = 0x7f0a02f9;
    public static int mtrl_internal_children_alpha_tag = 0x7f0a02fa;
    public static int mtrl_motion_snapshot_view = 0x7f0a02fb;
    public static int mtrl_picker_fullscreen = 0x7f0a02fc;
    public static int mtrl_picker_header = 0x7f0a02fd;
    public static int mtrl_picker_header_selection_text = 0x7f0a02fe;
    public static int mtrl_picker_header_title_and_selection = 0x7f0a02ff;
    public static int mtrl_picker_header_toggle = 0x7f0a0300;
    public static int mtrl_picker_text_input_date = 0x7f0a0301;
    public static int mtrl_picker_text_input_range_end = 0x7f0a0302;
    public static int mtrl_picker_text_input_range_start = 0x7f0a0303;
    public static int mtrl_picker_title_text = 0x7f0a0304;
    public static int mtrl_view_tag_bottom_padding = 0x7f0a0305;
    public static int multiCastItemLayout = 0x7f0a0306;
    public static int multiply = 0x7f0a0307;
    public static int mute_icon = 0x7f0a0308;
    public static int navigation_bar_item_active_indicator_view = 0x7f0a0309;
    public static int navigation_bar_item_icon_container = 0x7f0a030a;
    public static int navigation_bar_item_icon_view = 0x7f0a030b;
    public static int navigation_bar_item_labels_group = 0x7f0a030c;
    public static int navigation_bar_item_large_label_view = 0x7f0a030d;
    public static int navigation_bar_item_small_label_view = 0x7f0a030e;
    public static int navigation_header_container = 0x7f0a030f;
    public static int network_prompt_txt = 0x7f0a0310;
    public static int never = 0x7f0a0311;
    public static int neverCompleteToEnd = 0x7f0a0312;
    public static int neverCompleteToStart = 0x7f0a0313;
    public static int noScroll = 0x7f0a0314;
    public static int noState = 0x7f0a0315;
    public static int no_network_msg_textView = 0x7f0a0316;
    public static int none = 0x7f0a0317;
    public static int normal = 0x7f0a0318;
    public static int north = 0x7f0a0319;
    public static int notification_background = 0x7f0a031a;
    public static int notification_main_column = 0x7f0a031b;
    public static int notification_main_column_container = 0x7f0a031c;
    /**
     * Ordered by the full name, so null_pin_code_text_view lands among the n names rather than
     * next to the pin_ entries that share most of its words.
     */
    public static int null_pin_code_text_view = 0x7f0a031d;
    public static int off = 0x7f0a031e;
    public static int on = 0x7f0a031f;
    public static int onAttachStateChangeListener = 0x7f0a0320;
    public static int onDateChanged = 0x7f0a0321;
    public static int onInterceptTouchReturnSwipe = 0x7f0a0322;
    public static int one = 0x7f0a0323;
    public static int open_group = 0x7f0a0324;
    public static int outline = 0x7f0a0325;
    public static int outward = 0x7f0a0326;
    public static int overshoot = 0x7f0a0327;
    public static int packed = 0x7f0a0328;
    public static int parallax = 0x7f0a0329;
    public static int parent = 0x7f0a032a;
    public static int parentPanel = 0x7f0a032b;
    public static int parentRelative = 0x7f0a032c;
    public static int parent_matrix = 0x7f0a032d;
    public static int password_toggle = 0x7f0a032e;
    public static int path = 0x7f0a032f;
    public static int pathRelative = 0x7f0a0330;
    public static int peekHeight = 0x7f0a0331;
    public static int percent = 0x7f0a0332;
    public static int permissionModeLayout = 0x7f0a0333;
    public static int photo_progressBar = 0x7f0a0334;
    public static int pin = 0x7f0a0335;
    public static int pinSettingLayout = 0x7f0a0336;
    public static int pin_code_frame_view = 0x7f0a0337;
    public static int pin_code_imageView_qr_code = 0x7f0a0338;
    public static int pin_code_textView = 0x7f0a0339;
    public static int pin_code_view = 0x7f0a033a;
    public static int pin_dash_view = 0x7f0a033b;
    public static int pin_layout_root = 0x7f0a033c;
    public static int pin_mark = 0x7f0a033d;
    public static int pin_minimize_view = 0x7f0a033e;
    public static int pin_qr_code_iv_enlarge = 0x7f0a033f;
    public static int pin_textView = 0x7f0a0340;
    public static int play_imageView = 0x7f0a0341;
    public static int play_media_renderView = 0x7f0a0342;
    public static int play_media_surface_framely = 0x7f0a0343;
    public static int player_view = 0x7f0a0344;
    public static int policy_accept_btn = 0x7f0a0345;
    public static int policy_container = 0x7f0a0346;
    public static int policy_reject_btn = 0x7f0a0347;
    public static int policy_webView = 0x7f0a0348;
    public static int policy_webView_progressBar = 0x7f0a0349;
    public static int pooling_container_listener_holder_tag = 0x7f0a034a;
    public static int position = 0x7f0a034b;
    public static int postLayout = 0x7f0a034c;
    public static int ppt_backward_image_view = 0x7f0a034d;
    public static int ppt_exit_image_view = 0x7f0a034e;
    public static int ppt_forward_image_view = 0x7f0a034f;
    public static int ppt_guide_page = 0x7f0a0350;
    public static int ppt_mark_view = 0x7f0a0351;
    public static int ppt_operation_ly = 0x7f0a0352;
    public static int ppt_operation_view_left = 0x7f0a0353;
    public static int ppt_operation_view_right = 0x7f0a0354;
    public static int preview_image_view = 0x7f0a0355;
    public static int preview_texture_view = 0x7f0a0356;
    public static int progress_circular = 0x7f0a0357;
    public static int progress_horizontal = 0x7f0a0358;
    public static int qr_code_hint = 0x7f0a0359;
    public static int qr_code_imageView = 0x7f0a035a;
    public static int qr_code_rl = 0x7f0a035b;
    public static int qr_code_url = 0x7f0a035c;
    public static int radio = 0x7f0a035d;
    public static int ratio = 0x7f0a035e;
    public static int rectangle = 0x7f0a035f;
    public static int rectangles = 0x7f0a0360;
    public static int recyclerView = 0x7f0a0361;
    public static int reduce_view = 0x7f0a0362;
    public static int render_view = 0x7f0a0363;
    public static int replay_view = 0x7f0a0364;
    public static int restart = 0x7f0a0365;
    public static int reverse = 0x7f0a0366;
    public static int reverseSawtooth = 0x7f0a0367;
    public static int right = 0x7f0a0368;
    public static int rightToLeft = 0x7f0a0369;
    public static int right_icon = 0x7f0a036a;
    public static int right_side = 0x7f0a036b;
    public static int rlContent = 0x7f0a036c;
    public static int rotate_view = 0x7f0a036d;
    public static int rounded = 0x7f0a036e;
    public static int row_index_key = 0x7f0a036f;
    public static int rtl = 0x7f0a0370;
    public static int save_non_transition_alpha = 0x7f0a0371;
    public static int save_overlay_view = 0x7f0a0372;
    public static int sawtooth = 0x7f0a0373;
    public static int scale = 0x7f0a0374;
    public static int scale_controller = 0x7f0a0375;
    public static int scale_seekbar = 0x7f0a0376;
    public static int screen = 0x7f0a0377;
    public static int screenContainer = 0x7f0a0378;
    public static int screen_controller_device_bottom_v = 0x7f0a0379;
    public static int screen_controller_device_list_triangle_down_iv = 0x7f0a037a;
    public static int screen_controller_device_list_triangle_up_iv = 0x7f0a037b;
    public static int screen_controller_request_change_tv = 0x7f0a037c;
    public static int screen_controller_request_decline_tv = 0x7f0a037d;
    public static int screen_controller_request_tips_tv = 0x7f0a037e;
    public static int screen_controller_request_tv = 0x7f0a037f;
    public static int screen_controller_warnning_iv = 0x7f0a0380;
    public static int screen_group_unactive_tip = 0x7f0a0381;
    public static int screen_parent = 0x7f0a0382;
    public static int scroll = 0x7f0a0383;
    public static int scrollIndicatorDown = 0x7f0a0384;
    public static int scrollIndicatorUp = 0x7f0a0385;
    public static int scrollView = 0x7f0a0386;
    public static int scrollable = 0x7f0a0387;
    public static int search_badge = 0x7f0a0388;
    public static int search_bar = 0x7f0a0389;
    public static int search_button = 0x7f0a038a;
    public static int search_close_btn = 0x7f0a038b;
    public static int search_edit_frame = 0x7f0a038c;
    public static int search_go_btn = 0x7f0a038d;
    public static int search_mag_icon = 0x7f0a038e;
    public static int search_plate = 0x7f0a038f;
    public static int search_src_text = 0x7f0a0390;
    public static int search_voice_btn = 0x7f0a0391;
    public static int second_module_container = 0x7f0a0392;
    public static int second_view_bottom_bar_main = 0x7f0a0393;
    public static int select_dialog_listview = 0x7f0a0394;
    public static int selected = 0x7f0a0395;
    public static int selection_type = 0x7f0a0396;
    public static int settingsLockLayout = 0x7f0a0397;
    public static int settingsLockModifyPassword = 0x7f0a0398;
    public static int settingsLockTitle = 0x7f0a0399;
    public static int settings_airplay_mode = 0x7f0a039a;
    public static int settings_chromecast_mode = 0x7f0a039b;
    public static int settings_device_name_edit_btn = 0x7f0a039c;
    public static int settings_device_name_text = 0x7f0a039d;
    public static int settings_dongle_compatible_hint = 0x7f0a039e;
    public static int settings_dongle_compatible_mode = 0x7f0a039f;
    public static int settings_hid_touch_control_switch = 0x7f0a03a0;
    public static int settings_item_discover_hint = 0x7f0a03a1;
    public static int settings_item_discover_title = 0x7f0a03a2;
    public static int settings_item_hid_touch_control_title = 0x7f0a03a3;
    public static int settings_item_p2p_discover_hint = 0x7f0a03a4;
    public static int settings_item_p2p_discover_title = 0x7f0a03a5;
    public static int settings_item_permission_title = 0x7f0a03a6;
    public static int settings_item_uep_title = 0x7f0a03a7;
    public static int settings_lock = 0x7f0a03a8;
    public static int settings_lock_hint = 0x7f0a03a9;
    public static int settings_selvirel_hint = 0x7f0a03aa;
    public static int settings_mircast_mode = 0x7f0a03ab;
    public static int settings_permission_mode_switch = 0x7f0a03ac;
    public static int settings_switch_discover = 0x7f0a03ad;
    public static int settings_switch_p2p_discover = 0x7f0a03ae;
    public static int settings_title = 0x7f0a03af;
    public static int settings_user_experience_hint = 0x7f0a03b0;
    public static int settings_user_experience_switch = 0x7f0a03b1;
    public static int sharedValueSet = 0x7f0a03b2;
    public static int sharedValueUnset = 0x7f0a03b3;
    public static int shortcut = 0x7f0a03b4;
    public static int showCustom = 0x7f0a03b5;
    public static int showHome = 0x7f0a03b6;
    public static int showTitle = 0x7f0a03b7;
    public static int sin = 0x7f0a03b8;
    public static int skipCollapsed = 0x7f0a03b9;
    public static int skipped = 0x7f0a03ba;
    public static int slide = 0x7f0a03bb;
    public static int snackbar_action = 0x7f0a03bc;
    public static int snackbar_text = 0x7f0a03bd;
    public static int snap = 0x7f0a03be;
    public static int snapMargins = 0x7f0a03bf;
    public static int software = 0x7f0a03c0;
    public static int south = 0x7f0a03c1;
    public static int sp_max_screen = 0x7f0a03c2;
    public static int sp_pin_refresh_frequency = 0x7f0a03c3;
    public static int sp_pin_show = 0x7f0a03c4;
    public static int spacer = 0x7f0a03c5;
    public static int special_effects_controller_view_tag = 0x7f0a03c6;
    public static int spherical_gl_surface_view = 0x7f0a03c7;
    public static int spline = 0x7f0a03c8;
    public static int split_action_bar = 0x7f0a03c9;
    public static int spread = 0x7f0a03ca;
    public static int spread_inside = 0x7f0a03cb;
    public static int spring = 0x7f0a03cc;
    public static int square = 0x7f0a03cd;
    public static int src_atop = 0x7f0a03ce;
    public static int src_in = 0x7f0a03cf;
    public static int src_over = 0x7f0a03d0;
    public static int ss_automatic_starting = 0x7f0a03d1;
    public static int standard = 0x7f0a03d2;
    public static int start = 0x7f0a03d3;
    public static int startHorizontal = 0x7f0a03d4;
    public static int startToEnd = 0x7f0a03d5;
    public static int startVertical = 0x7f0a03d6;
    public static int staticLayout = 0x7f0a03d7;
    public static int staticPostLayout = 0x7f0a03d8;
    public static int status_bar_latest_event_content = 0x7f0a03d9;
    public static int status_divider = 0x7f0a03da;
    public static int status_divider_sec = 0x7f0a03db;
    public static int stop = 0x7f0a03dc;
    public static int stretch = 0x7f0a03dd;
    public static int subContainer = 0x7f0a03de;
    public static int submenuarrow = 0x7f0a03df;
    public static int submit_area = 0x7f0a03e0;
    public static int supportScrollUp = 0x7f0a03e1;
    public static int surface_container = 0x7f0a03e2;
    public static int surface_view = 0x7f0a03e3;
    public static int surface_view_content_height = 0x7f0a03e4;
    public static int surface_view_content_width = 0x7f0a03e5;
    public static int surface_view_renderer = 0x7f0a03e6;
    public static int tabMode = 0x7f0a03e7;
    /**
     * The tabRadio names are alphabetical by their suffix: Airplay, Chromecast, Group, Selvirel,
     * Webcast. So tabRadioGroup sits between two mode tabs.
     */
    public static int tabRadioAirplay = 0x7f0a03e8;
    public static int tabRadioChromecast = 0x7f0a03e9;
    public static int tabRadioGroup = 0x7f0a03ea;
    public static int tabRadioSelvirel = 0x7f0a03eb;
    public static int tabRadioWebcast = 0x7f0a03ec;
    /**
     * Start of the tag_ names, from 0x7f0a03ed to 0x7f0a0404. As with every entry here, each is an
     * ordinary unique int, and the prefix adds no meaning to the value.
     */
    public static int tag_accessibility_actions = 0x7f0a03ed;
    public static int tag_accessibility_clickable_spans = 0x7f0a03ee;
    public static int tag_accessibility_heading = 0x7f0a03ef;
    public static int tag_accessibility_pane_title = 0x7f0a03f0;
    public static int tag_device_info = 0x7f0a03f1;
    public static int tag_device_message_info = 0x7f0a03f2;
    public static int tag_device_type = 0x7f0a03f3;
    public static int tag_feedback_action_button_fun = 0x7f0a03f4;
    public static int tag_identifier = 0x7f0a03f5;
    public static int tag_ignore_layout_change_on_focus = 0x7f0a03f6;
    public static int tag_info = 0x7f0a03f7;
    public static int tag_ip = 0x7f0a03f8;
    public static int tag_on_apply_window_listener = 0x7f0a03f9;
    public static int tag_on_receive_content_listener = 0x7f0a03fa;
    public static int tag_on_receive_content_mime_types = 0x7f0a03fb;
    public static int tag_screen_reader_focusable = 0x7f0a03fc;
    public static int tag_show_dialog_onsending = 0x7f0a03fd;
    public static int tag_state_description = 0x7f0a03fe;
    public static int tag_transition_group = 0x7f0a03ff;
    public static int tag_unhandled_key_event_manager = 0x7f0a0400;
    public static int tag_unhandled_key_listeners = 0x7f0a0401;
    public static int tag_view_function = 0x7f0a0402;
    public static int tag_window_insets_animation_callback = 0x7f0a0403;
    public static int tag_write_complete = 0x7f0a0404;
    public static int tempStub = 0x7f0a0405;
    public static int test_checkbox_android_button_tint = 0x7f0a0406;
    public static int test_checkbox_app_button_tint = 0x7f0a0407;
    public static int test_radiobutton_android_button_tint = 0x7f0a0408;
    public static int test_radiobutton_app_button_tint = 0x7f0a0409;
    public static int text = 0x7f0a040a;
    public static int text2 = 0x7f0a040b;
    public static int textEnd = 0x7f0a040c;
    public static int textSpacerNoButtons = 0x7f0a040d;
    public static int textSpacerNoTitle = 0x7f0a040e;
    public static int textStart = 0x7f0a040f;
    public static int textTop = 0x7f0a0410;
    public static int textWatcher = 0x7f0a0411;
    public static int text_input_end_icon = 0x7f0a0412;
    public static int text_input_error_icon = 0x7f0a0413;
    public static int text_input_start_icon = 0x7f0a0414;
    public static int textinput_counter = 0x7f0a0415;
    public static int textinput_error = 0x7f0a0416;
    public static int textinput_helper_text = 0x7f0a0417;
    public static int textinput_placeholder = 0x7f0a0418;
    public static int textinput_prefix_text = 0x7f0a0419;
    public static int textinput_suffix_text = 0x7f0a041a;
    /**
     * textureView (0x7f0a041b) and texture_view (0x7f0a041c) are distinct IDs; the camel-case form
     * sorts first because 'V' comes before '_'.
     */
    public static int textureView = 0x7f0a041b;
    public static int texture_view = 0x7f0a041c;
    public static int third_view_bottom_bar_main = 0x7f0a041d;
    public static int time = 0x7f0a041e;
    public static int tips_dialog_bg_ly = 0x7f0a041f;
    public static int tips_tv = 0x7f0a0420;
    public static int title = 0x7f0a0421;
    public static int titleDividerNoCustom = 0x7f0a0422;
    public static int title_template = 0x7f0a0423;
    public static int title_textView = 0x7f0a0424;
    public static int toggle = 0x7f0a0425;
    public static int top = 0x7f0a0426;
    public static int topPanel = 0x7f0a0427;
    public static int topToBottom = 0x7f0a0428;
    public static int touch_outside = 0x7f0a0429;
    public static int transitionToEnd = 0x7f0a042a;
    public static int transitionToStart = 0x7f0a042b;
    public static int transition_current_scene = 0x7f0a042c;
    public static int transition_layout_save = 0x7f0a042d;
    public static int transition_position = 0x7f0a042e;
    public static int transition_scene_layoutid_cache = 0x7f0a042f;
    public static int transition_transform = 0x7f0a0430;
    public static int triangle = 0x7f0a0431;
    public static int tv = 0x7f0a0432;
    public static int tv_about_agreement = 0x7f0a0433;
    public static int tv_about_btn = 0x7f0a0434;
    public static int tv_about_message = 0x7f0a0435;
    public static int tv_about_privacy_policy = 0x7f0a0436;
    public static int tv_about_version = 0x7f0a0437;
    public static int tv_about_version_iv = 0x7f0a0438;
    public static int tv_activate = 0x7f0a0439;
    public static int tv_activation_hit = 0x7f0a043a;
    public static int tv_activation_result_hit = 0x7f0a043b;
    public static int tv_bottom_bar_wifi_name = 0x7f0a043c;
    public static int tv_bottom_bar_wifi_p2p = 0x7f0a043d;
    public static int tv_go_to = 0x7f0a043e;
    public static int tv_guide_webcast_url = 0x7f0a043f;
    public static int tv_item_name = 0x7f0a0440;
    public static int tv_item_status = 0x7f0a0441;
    public static int tv_pin = 0x7f0a0442;
    public static int tv_pin_mini = 0x7f0a0443;
    public static int tv_pin_normal = 0x7f0a0444;
    public static int tv_pin_size = 0x7f0a0445;
    public static int tv_ppt_guide_gesture = 0x7f0a0446;
    public static int tv_ppt_guide_ok = 0x7f0a0447;
    public static int tv_prompt = 0x7f0a0448;
    public static int tv_spinner_item = 0x7f0a0449;
    public static int tv_webcast_browser1 = 0x7f0a044a;
    public static int tv_webcast_browser2 = 0x7f0a044b;
    public static int tv_wifi_name = 0x7f0a044c;
    public static int uepLayout = 0x7f0a044d;
    public static int unauthorized_textView = 0x7f0a044e;
    public static int unchecked = 0x7f0a044f;
    public static int uniform = 0x7f0a0450;
    public static int unlabeled = 0x7f0a0451;
    public static int up = 0x7f0a0452;
    public static int update_btn = 0x7f0a0453;
    public static int update_cancel_btn = 0x7f0a0454;
    public static int update_desc = 0x7f0a0455;
    public static int update_dialog_content = 0x7f0a0456;
    public static int useLogo = 0x7f0a0457;
    public static int userGuideConnectContainer = 0x7f0a0458;
    public static int userGuideConnectTips = 0x7f0a0459;
    public static int userGuideScreenContainer = 0x7f0a045a;
    public static int userGuideScrollView = 0x7f0a045b;
    public static int userGuideTitle = 0x7f0a045c;
    public static int user_guide_connect_customer = 0x7f0a045d;
    public static int user_guide_connect_title = 0x7f0a045e;
    public static int user_guide_screen_title = 0x7f0a045f;
    public static int utvBottomIconView = 0x7f0a0460;
    public static int utvLeftIconView = 0x7f0a0461;
    public static int utvRightIconView = 0x7f0a0462;
    public static int utvTopIconView = 0x7f0a0463;
    public static int vertical_only = 0x7f0a0464;
    public static int video_decoder_gl_surface_view = 0x7f0a0465;
    public static int video_error_tips = 0x7f0a0466;
    public static int video_gesture_layout = 0x7f0a0467;
    public static int video_loadingView = 0x7f0a0468;
    public static int video_loading_notice = 0x7f0a0469;
    public static int video_notice_img = 0x7f0a046a;
    public static int video_notice_msg = 0x7f0a046b;
    public static int video_progress_layout = 0x7f0a046c;
    public static int video_progress_msg = 0x7f0a046d;
    public static int video_state_layout = 0x7f0a046e;
    public static int video_volume_layout = 0x7f0a046f;
    public static int view_eggs = 0x7f0a0470;
    public static int view_offset_helper = 0x7f0a0471;
    public static int view_option = 0x7f0a0472;
    public static int view_transition = 0x7f0a0473;
    public static int view_tree_lifecycle_owner = 0x7f0a0474;
    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0475;
    public static int view_tree_saved_state_registry_owner = 0x7f0a0476;
    public static int view_tree_view_model_store_owner = 0x7f0a0477;
    public static int visible = 0x7f0a0478;
    public static int visible_removing_fragment_view_tag = 0x7f0a0479;
    public static int volume_layout = 0x7f0a047a;
    public static int webcastGuideTitle = 0x7f0a047b;
    public static int webcast_guide_iv1 = 0x7f0a047c;
    public static int webcast_guide_text_1 = 0x7f0a047d;
    public static int webcast_guide_text_2 = 0x7f0a047e;
    public static int webcast_guide_title = 0x7f0a047f;
    public static int west = 0x7f0a0480;
    public static int when_playing = 0x7f0a0481;
    public static int wifiContainer = 0x7f0a0482;
    public static int wifiNameDivider = 0x7f0a0483;
    /**
     * wifiNameLayout (0x7f0a0484) and wifi_name_layout (0x7f0a0486) are separate IDs, with
     * wifiNameLayoutBg between them. The shorter prefix sorts first, and 'N' (0x4E) sorts before
     * '_' (0x5F).
     */
    public static int wifiNameLayout = 0x7f0a0484;
    public static int wifiNameLayoutBg = 0x7f0a0485;
    public static int wifi_name_layout = 0x7f0a0486;
    public static int wifi_name_textView = 0x7f0a0487;
    public static int win_mode_icon = 0x7f0a0488;
    public static int withText = 0x7f0a0489;
    public static int withinBounds = 0x7f0a048a;
    public static int wrap = 0x7f0a048b;
    public static int wrap_content = 0x7f0a048c;
    public static int wrap_content_constrained = 0x7f0a048d;
    public static int x_left = 0x7f0a048e;
    public static int x_right = 0x7f0a048f;
    public static int zero_corner_chip = 0x7f0a0490;
    /**
     * Highest entry, with lower half 0x0491 (1169). Since counting starts at 0x0000, the class
     * holds 1170 IDs, all distinct.
     */
    public static int zoom = 0x7f0a0491;

    /**
     * The only constructor, and private, so not even code in the same package can create an
     * instance; there is no per-instance state to create.
     */
    private R$id() {}
}
