/*
 * Maps resource names to fixed integer identifiers, one public static int per name, so code in
 * this package can look up views, tags and attribute values by identifier rather than by string.
 * Every value shares the same upper sixteen bits and differs only in the low half, and the fields
 * appear in sorted name order with their values rising in the same order. Nothing in the class
 * computes anything or holds state beyond these numbers. A caller reads a field, passes the
 * integer on, and must get back exactly the number the resource table holds for that name.
 */
package com.renvivex.obvara.server.module.selvirel;

/**
 * Only static fields and a private constructor are declared, so the class serves as a namespace
 * and no caller can create an instance of it. Because the fields are static but not final, they
 * are not compile-time constants. Their values are set when the class is first initialized, and
 * any reader sees the assigned number, not zero, from then on.
 */
public final class R$id {
    /**
     * Upper-case names come first because the entries follow character-code order, in which
     * capital letters sort before lower-case ones. That is why BOTTOM_END at 0x7f0a0001 comes
     * before accelerate at 0x7f0a0019. The values are not consecutive: BOTTOM_START is 0x7f0a0002
     * but NO_DEBUG jumps to 0x7f0a000b. No code should derive one identifier by adding an offset
     * to another.
     */
    public static int BOTTOM_END = 0x7f0a0001;
    public static int BOTTOM_START = 0x7f0a0002;
    /**
     * The field is public and assignable like every other field here. Writing a new number into it
     * would change the identifier seen by every reader in the process, so treat all of these as
     * read-only even though the language does not enforce it.
     */
    public static int NO_DEBUG = 0x7f0a000b;
    public static int SHOW_ALL = 0x7f0a000d;
    public static int SHOW_PATH = 0x7f0a000e;
    public static int SHOW_PROGRESS = 0x7f0a000f;
    public static int TOP_END = 0x7f0a0012;
    public static int TOP_START = 0x7f0a0013;
    public static int accelerate = 0x7f0a0019;
    public static int accessibility_action_clickable_span = 0x7f0a001a;
    /**
     * The numbered entries are sorted as text, not as numbers. accessibility_custom_action_1 is
     * 0x7f0a001c, _10 is 0x7f0a001d, and _2 only follows _19 at 0x7f0a0027. Mapping an index n to
     * its identifier by base plus n would go wrong. For n = 2 that gives 0x7f0a001b + 2 =
     * 0x7f0a001d, which belongs to _10. A lookup by index has to name each field or build an
     * explicit table.
     */
    public static int accessibility_custom_action_0 = 0x7f0a001b;
    public static int accessibility_custom_action_1 = 0x7f0a001c;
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
     * The action-prefixed block runs from 0x7f0a003b to 0x7f0a0050 with a gap after action0, whose
     * next entry is action_bar at 0x7f0a003f. The sorted order keeps names with a common prefix
     * together, but a shared prefix does not guarantee a contiguous range.
     */
    public static int action0 = 0x7f0a003b;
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
    /**
     * Short single-word names such as add, always and auto are plain int fields like the rest.
     * Java cannot use a non-final field as a switch case label, so code branching on these
     * identifiers has to compare with if/else or look them up in a map.
     */
    public static int add = 0x7f0a0053;
    public static int alertTitle = 0x7f0a005e;
    public static int aligned = 0x7f0a005f;
    public static int always = 0x7f0a0064;
    public static int animateToEnd = 0x7f0a0068;
    public static int animateToStart = 0x7f0a0069;
    public static int asConfigured = 0x7f0a006d;
    public static int async = 0x7f0a006e;
    public static int auto = 0x7f0a006f;
    public static int autoComplete = 0x7f0a0070;
    public static int autoCompleteToEnd = 0x7f0a0071;
    public static int autoCompleteToStart = 0x7f0a0072;
    public static int automatic = 0x7f0a0074;
    public static int barrier = 0x7f0a0075;
    public static int baseline = 0x7f0a0076;
    public static int beginning = 0x7f0a0078;
    public static int blocking = 0x7f0a007a;
    public static int bottom = 0x7f0a007b;
    public static int bounce = 0x7f0a007e;
    public static int buttonPanel = 0x7f0a0085;
    public static int cancel_action = 0x7f0a008b;
    public static int cancel_button = 0x7f0a008c;
    /**
     * cast_view is 0x7f0a008e and cast_view_info is 0x7f0a008f. The name that extends another
     * sorts directly after it, so each pair differs by one here. That holds only because no other
     * name falls between them alphabetically.
     */
    public static int cast_view = 0x7f0a008e;
    public static int cast_view_info = 0x7f0a008f;
    public static int center = 0x7f0a0090;
    public static int chain = 0x7f0a0095;
    public static int checkbox = 0x7f0a0098;
    public static int checked = 0x7f0a0099;
    public static int chip = 0x7f0a009a;
    public static int chip1 = 0x7f0a009b;
    public static int chip2 = 0x7f0a009c;
    public static int chip3 = 0x7f0a009d;
    public static int chip_group = 0x7f0a009e;
    public static int chronometer = 0x7f0a00a0;
    public static int circle_center = 0x7f0a00a1;
    public static int clear_text = 0x7f0a00a3;
    public static int clockwise = 0x7f0a00a6;
    public static int close_imageView = 0x7f0a00a7;
    public static int collapseActionView = 0x7f0a00ab;
    public static int confirm_button = 0x7f0a00ad;
    public static int container = 0x7f0a00b0;
    public static int content = 0x7f0a00b1;
    public static int contentPanel = 0x7f0a00b2;
    public static int contiguous = 0x7f0a00b7;
    public static int controller_layout = 0x7f0a00b9;
    public static int coordinator = 0x7f0a00ba;
    /**
     * Each name maps to exactly one value and no two fields in this class share a number. An
     * identifier read back from a view or tag can therefore be matched to at most one field by
     * equality.
     */
    public static int cos = 0x7f0a00bb;
    public static int counterclockwise = 0x7f0a00bc;
    public static int current_time_textView = 0x7f0a00be;
    public static int custom = 0x7f0a00bf;
    public static int customPanel = 0x7f0a00c0;
    public static int cut = 0x7f0a00c2;
    public static int date_picker_actions = 0x7f0a00c4;
    public static int decelerate = 0x7f0a00c6;
    public static int decelerateAndComplete = 0x7f0a00c7;
    public static int decor_content_parent = 0x7f0a00c8;
    public static int default_activity_button = 0x7f0a00c9;
    public static int deltaRelative = 0x7f0a00ca;
    public static int design_bottom_sheet = 0x7f0a00cc;
    public static int design_menu_item_action_area = 0x7f0a00cd;
    public static int design_menu_item_action_area_stub = 0x7f0a00ce;
    public static int design_menu_item_text = 0x7f0a00cf;
    public static int design_navigation_view = 0x7f0a00d0;
    /**
     * The device-prefixed entries are spread out, with device_icon_iv at 0x7f0a00da and
     * device_item_root_ly at 0x7f0a00dd. Their order follows the full name text, so an underscore
     * after "device" sorts by the following letter rather than grouping the entries by suffix.
     */
    public static int device_icon_iv = 0x7f0a00da;
    public static int device_item_root_ly = 0x7f0a00dd;
    public static int device_name = 0x7f0a00e1;
    public static int device_name_tv = 0x7f0a00e3;
    public static int device_status_iv = 0x7f0a00e8;
    public static int dialog_button = 0x7f0a00ee;
    public static int disableHome = 0x7f0a00f1;
    public static int disjoint = 0x7f0a00f5;
    public static int dragDown = 0x7f0a00fc;
    public static int dragEnd = 0x7f0a00fd;
    public static int dragLeft = 0x7f0a00fe;
    public static int dragRight = 0x7f0a00ff;
    public static int dragStart = 0x7f0a0100;
    public static int dragUp = 0x7f0a0101;
    public static int dropdown_menu = 0x7f0a0103;
    public static int easeIn = 0x7f0a0106;
    public static int easeInOut = 0x7f0a0107;
    public static int easeOut = 0x7f0a0108;
    public static int edit_query = 0x7f0a010a;
    public static int edit_text_id = 0x7f0a010b;
    public static int elastic = 0x7f0a010e;
    public static int end = 0x7f0a010f;
    public static int endToStart = 0x7f0a0110;
    public static int end_padder = 0x7f0a0111;
    /**
     * This is the largest prefix block, running from exo_ad_overlay at 0x7f0a0119 to exo_vr at
     * 0x7f0a0149. That is 0x0149 − 0x0119 = 0x30, or 48 steps, holding 49 names with no gaps.
     * Renaming any one of these names would shift the position it sorts into, and with it the
     * number it is given.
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
    /**
     * exo_ffwd (0x7f0a0129) and exo_ffwd_with_amount (0x7f0a012a) sit next to each other because
     * the longer name extends the shorter. exo_rew and exo_rew_with_amount further down follow the
     * same rule.
     */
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
    public static int file_name = 0x7f0a014e;
    public static int fill = 0x7f0a014f;
    public static int filled = 0x7f0a0152;
    public static int fit = 0x7f0a0155;
    public static int fixed = 0x7f0a015b;
    public static int fixed_height = 0x7f0a015c;
    public static int fixed_width = 0x7f0a015d;
    public static int flip = 0x7f0a015e;
    public static int floating = 0x7f0a015f;
    public static int floating_window_container = 0x7f0a0160;
    public static int foot_bar = 0x7f0a0161;
    public static int forever = 0x7f0a0162;
    /**
     * An entry named with a _tag suffix, like any other entry, is only an integer here. Whatever
     * key role it plays elsewhere does not appear in this class, which assigns the number and
     * nothing more.
     */
    public static int fragment_container_view_tag = 0x7f0a0163;
    public static int full_screen_imageView = 0x7f0a0165;
    public static int ghost_view = 0x7f0a0167;
    public static int ghost_view_holder = 0x7f0a0168;
    public static int glide_custom_view_target_tag = 0x7f0a0169;
    public static int gone = 0x7f0a016a;
    public static int group_divider = 0x7f0a016d;
    public static int guideline = 0x7f0a0178;
    public static int hardware = 0x7f0a0179;
    public static int header_title = 0x7f0a017b;
    public static int hide_ime_id = 0x7f0a017d;
    public static int home = 0x7f0a017f;
    public static int homeAsUp = 0x7f0a0180;
    public static int honorRequest = 0x7f0a018a;
    public static int icon = 0x7f0a018c;
    public static int icon_group = 0x7f0a0190;
    /**
     * The id_ entries come after icon_group (0x7f0a0190) and start at 0x7f0a01af. In text order
     * "id_" sorts after "icon", so these land after every icon-prefixed name despite being grouped
     * by their own prefix.
     */
    public static int id_cast_icon = 0x7f0a01af;
    public static int id_casting_ic = 0x7f0a01b0;
    /**
     * The title/value naming produces adjacent pairs. id_codec_name_title is 0x7f0a01b7 and
     * id_codec_name_value is 0x7f0a01b8, because "title" sorts before "value" and nothing falls
     * between them. The same +1 step holds for the decoder delay, decoder fps, last desire fps
     * send, receive bitrate, receive fps and resolution pairs below. Even so, code should read
     * both fields rather than compute one from the other.
     */
    public static int id_codec_name_title = 0x7f0a01b7;
    public static int id_codec_name_value = 0x7f0a01b8;
    public static int id_controller_container = 0x7f0a01bd;
    public static int id_decoder_delay_title = 0x7f0a01c2;
    public static int id_decoder_delay_value = 0x7f0a01c3;
    public static int id_decoder_fps_title = 0x7f0a01c4;
    public static int id_decoder_fps_value = 0x7f0a01c5;
    public static int id_device_list_select_over_tv = 0x7f0a01c6;
    public static int id_devices_list_rv = 0x7f0a01c7;
    /**
     * The id_dialog_ entries run from 0x7f0a01c8 to 0x7f0a01ce in strict +1 steps: cancel, close,
     * content, divider, message, ok, title. This is alphabetical order, not any on-screen order.
     */
    public static int id_dialog_cancel = 0x7f0a01c8;
    public static int id_dialog_close = 0x7f0a01c9;
    public static int id_dialog_content = 0x7f0a01ca;
    public static int id_dialog_divider = 0x7f0a01cb;
    public static int id_dialog_message = 0x7f0a01cc;
    public static int id_dialog_ok = 0x7f0a01cd;
    public static int id_dialog_title = 0x7f0a01ce;
    public static int id_folder_container = 0x7f0a01d9;
    public static int id_hint_icon = 0x7f0a01eb;
    public static int id_icon = 0x7f0a01ed;
    public static int id_last_desire_fps_send_title = 0x7f0a01fa;
    public static int id_last_desire_fps_send_value = 0x7f0a01fb;
    public static int id_layout_bottom_container = 0x7f0a01fc;
    public static int id_main_icon = 0x7f0a0200;
    public static int id_module_controller_view = 0x7f0a0205;
    public static int id_receive_bitrate_title = 0x7f0a0222;
    public static int id_receive_bitrate_value = 0x7f0a0223;
    public static int id_receive_fps_title = 0x7f0a0224;
    public static int id_receive_fps_value = 0x7f0a0225;
    public static int id_resolution_title = 0x7f0a0227;
    public static int id_resolution_value = 0x7f0a0228;
    public static int id_screen_thumb_indicator = 0x7f0a0231;
    public static int id_show_widget = 0x7f0a0247;
    public static int id_text = 0x7f0a0254;
    /**
     * id_text_loading_dialog_mutative_text (0x7f0a0255) directly follows id_text (0x7f0a0254),
     * because an identifier that extends another sorts right after it when no other name
     * intervenes.
     */
    public static int id_text_loading_dialog_mutative_text = 0x7f0a0255;
    public static int id_text_loading_dialog_show_text = 0x7f0a0256;
    public static int id_toast_icon = 0x7f0a0258;
    public static int id_toast_message = 0x7f0a0259;
    public static int id_tool_container = 0x7f0a025a;
    public static int id_view_dialog_divider_btn = 0x7f0a025e;
    public static int ifRoom = 0x7f0a0264;
    public static int ignore = 0x7f0a0265;
    public static int ignoreRequest = 0x7f0a0266;
    public static int image = 0x7f0a0267;
    public static int info = 0x7f0a026e;
    public static int invisible = 0x7f0a026f;
    public static int inward = 0x7f0a0270;
    public static int italic = 0x7f0a0273;
    /**
     * item_touch_helper_previous_elevation at 0x7f0a0275 is followed by jumpToEnd at 0x7f0a0284, a
     * gap of 0x0f. The range between them has no field in this class, so code must not assume
     * every value in the block corresponds to a field.
     */
    public static int item_touch_helper_previous_elevation = 0x7f0a0275;
    public static int jumpToEnd = 0x7f0a0284;
    public static int jumpToStart = 0x7f0a0285;
    public static int keyboard = 0x7f0a0286;
    public static int labeled = 0x7f0a0287;
    public static int layout = 0x7f0a0288;
    public static int left = 0x7f0a028c;
    public static int leftToRight = 0x7f0a028d;
    public static int line = 0x7f0a028f;
    /**
     * line1 is 0x7f0a0290 and line3 is 0x7f0a0291. The trailing digits do not match the value
     * differences, so a digit suffix says nothing about where the identifier sits.
     */
    public static int line1 = 0x7f0a0290;
    public static int line3 = 0x7f0a0291;
    public static int linear = 0x7f0a0292;
    public static int listMode = 0x7f0a0293;
    public static int list_item = 0x7f0a0294;
    public static int lottie_layer_name = 0x7f0a02a0;
    public static int masked = 0x7f0a02be;
    /**
     * The material_clock_, material_timepicker_ and related entries form a contiguous run from
     * 0x7f0a02c1 to 0x7f0a02d3. That covers 0x12 = 18 steps and 19 names, all one apart in name
     * order.
     */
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
    public static int media_actions = 0x7f0a02d6;
    public static int media_controller = 0x7f0a02d7;
    public static int media_controller_compat_view_tag = 0x7f0a02d8;
    public static int media_controller_layout = 0x7f0a02d9;
    public static int media_volume_controller = 0x7f0a02da;
    public static int media_volume_icon = 0x7f0a02db;
    public static int message = 0x7f0a02dc;
    public static int middle = 0x7f0a02de;
    public static int mini = 0x7f0a02e0;
    /**
     * selvirel_notice_cb (0x7f0a02e3) and selvirel_notice_content (0x7f0a02e4) are adjacent
     * because "cb" sorts before "content".
     */
    public static int selvirel_notice_cb = 0x7f0a02e3;
    public static int selvirel_notice_content = 0x7f0a02e4;
    public static int month_grid = 0x7f0a02e8;
    public static int month_navigation_bar = 0x7f0a02e9;
    public static int month_navigation_fragment_toggle = 0x7f0a02ea;
    public static int month_navigation_next = 0x7f0a02eb;
    public static int month_navigation_previous = 0x7f0a02ec;
    public static int month_title = 0x7f0a02ed;
    public static int motion_base = 0x7f0a02ee;
    /**
     * The mtrl_ block runs unbroken from 0x7f0a02ef to 0x7f0a0305, which is 0x16 = 22 steps and 23
     * names. Adding a name with this prefix would renumber every later name in the block.
     */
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
    public static int multiply = 0x7f0a0307;
    public static int mute_icon = 0x7f0a0308;
    public static int navigation_header_container = 0x7f0a030f;
    public static int never = 0x7f0a0311;
    public static int none = 0x7f0a0317;
    public static int normal = 0x7f0a0318;
    public static int notification_background = 0x7f0a031a;
    public static int notification_main_column = 0x7f0a031b;
    public static int notification_main_column_container = 0x7f0a031c;
    /**
     * off is 0x7f0a031e and on is 0x7f0a031f. These are two separate identifiers, not a flag and
     * its negation, and code must compare against the specific field rather than test for zero or
     * nonzero.
     */
    public static int off = 0x7f0a031e;
    public static int on = 0x7f0a031f;
    public static int outline = 0x7f0a0325;
    public static int outward = 0x7f0a0326;
    public static int packed = 0x7f0a0328;
    public static int parallax = 0x7f0a0329;
    public static int parent = 0x7f0a032a;
    public static int parentPanel = 0x7f0a032b;
    public static int parentRelative = 0x7f0a032c;
    public static int parent_matrix = 0x7f0a032d;
    public static int password_toggle = 0x7f0a032e;
    public static int path = 0x7f0a032f;
    public static int pathRelative = 0x7f0a0330;
    public static int percent = 0x7f0a0332;
    public static int pin = 0x7f0a0335;
    public static int play_imageView = 0x7f0a0341;
    public static int position = 0x7f0a034b;
    public static int postLayout = 0x7f0a034c;
    public static int progress_circular = 0x7f0a0357;
    public static int progress_horizontal = 0x7f0a0358;
    public static int radio = 0x7f0a035d;
    public static int rectangle = 0x7f0a035f;
    public static int rectangles = 0x7f0a0360;
    public static int restart = 0x7f0a0365;
    public static int reverse = 0x7f0a0366;
    public static int reverseSawtooth = 0x7f0a0367;
    public static int right = 0x7f0a0368;
    public static int rightToLeft = 0x7f0a0369;
    public static int right_icon = 0x7f0a036a;
    public static int right_side = 0x7f0a036b;
    public static int rounded = 0x7f0a036e;
    public static int row_index_key = 0x7f0a036f;
    public static int save_non_transition_alpha = 0x7f0a0371;
    public static int save_overlay_view = 0x7f0a0372;
    public static int sawtooth = 0x7f0a0373;
    public static int scale = 0x7f0a0374;
    public static int screen = 0x7f0a0377;
    /**
     * The screen_controller_ entries are 0x7f0a0379, 0x7f0a037a and 0x7f0a037b. "triangle_down"
     * sorts before "triangle_up", so the down variant has the smaller value.
     */
    public static int screen_controller_device_bottom_v = 0x7f0a0379;
    public static int screen_controller_device_list_triangle_down_iv = 0x7f0a037a;
    public static int screen_controller_device_list_triangle_up_iv = 0x7f0a037b;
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
    public static int select_dialog_listview = 0x7f0a0394;
    public static int selected = 0x7f0a0395;
    public static int selection_type = 0x7f0a0396;
    public static int shortcut = 0x7f0a03b4;
    public static int showCustom = 0x7f0a03b5;
    public static int showHome = 0x7f0a03b6;
    public static int showTitle = 0x7f0a03b7;
    public static int sin = 0x7f0a03b8;
    public static int slide = 0x7f0a03bb;
    public static int snackbar_action = 0x7f0a03bc;
    public static int snackbar_text = 0x7f0a03bd;
    public static int software = 0x7f0a03c0;
    public static int spacer = 0x7f0a03c5;
    public static int special_effects_controller_view_tag = 0x7f0a03c6;
    public static int spherical_gl_surface_view = 0x7f0a03c7;
    public static int spline = 0x7f0a03c8;
    public static int split_action_bar = 0x7f0a03c9;
    public static int spread = 0x7f0a03ca;
    public static int spread_inside = 0x7f0a03cb;
    public static int square = 0x7f0a03cd;
    /**
     * src_atop, src_in and src_over are three consecutive identifiers, 0x7f0a03ce to 0x7f0a03d0,
     * in alphabetical order. Their numeric order carries no meaning beyond that.
     */
    public static int src_atop = 0x7f0a03ce;
    public static int src_in = 0x7f0a03cf;
    public static int src_over = 0x7f0a03d0;
    public static int standard = 0x7f0a03d2;
    public static int start = 0x7f0a03d3;
    public static int startHorizontal = 0x7f0a03d4;
    public static int startToEnd = 0x7f0a03d5;
    public static int startVertical = 0x7f0a03d6;
    public static int staticLayout = 0x7f0a03d7;
    public static int staticPostLayout = 0x7f0a03d8;
    public static int status_bar_latest_event_content = 0x7f0a03d9;
    public static int stop = 0x7f0a03dc;
    public static int stretch = 0x7f0a03dd;
    public static int submenuarrow = 0x7f0a03df;
    public static int submit_area = 0x7f0a03e0;
    public static int surface_view = 0x7f0a03e3;
    public static int tabMode = 0x7f0a03e7;
    /**
     * The tag_ entries run from 0x7f0a03ed to 0x7f0a0403 but skip some values, for example
     * 0x7f0a03f1 to 0x7f0a03f3 between tag_accessibility_pane_title and
     * tag_feedback_action_button_fun. Loops over the tag range by increment would visit numbers
     * that match no field.
     */
    public static int tag_accessibility_actions = 0x7f0a03ed;
    public static int tag_accessibility_clickable_spans = 0x7f0a03ee;
    public static int tag_accessibility_heading = 0x7f0a03ef;
    public static int tag_accessibility_pane_title = 0x7f0a03f0;
    public static int tag_feedback_action_button_fun = 0x7f0a03f4;
    public static int tag_ignore_layout_change_on_focus = 0x7f0a03f6;
    public static int tag_on_apply_window_listener = 0x7f0a03f9;
    public static int tag_on_receive_content_listener = 0x7f0a03fa;
    public static int tag_on_receive_content_mime_types = 0x7f0a03fb;
    public static int tag_screen_reader_focusable = 0x7f0a03fc;
    public static int tag_state_description = 0x7f0a03fe;
    public static int tag_transition_group = 0x7f0a03ff;
    public static int tag_unhandled_key_event_manager = 0x7f0a0400;
    public static int tag_unhandled_key_listeners = 0x7f0a0401;
    public static int tag_window_insets_animation_callback = 0x7f0a0403;
    /**
     * The four test_ entries are consecutive, 0x7f0a0406 to 0x7f0a0409. They are ordinary public
     * fields and are read the same way as every other entry.
     */
    public static int test_checkbox_android_button_tint = 0x7f0a0406;
    public static int test_checkbox_app_button_tint = 0x7f0a0407;
    public static int test_radiobutton_android_button_tint = 0x7f0a0408;
    public static int test_radiobutton_app_button_tint = 0x7f0a0409;
    public static int text = 0x7f0a040a;
    public static int text2 = 0x7f0a040b;
    public static int textSpacerNoButtons = 0x7f0a040d;
    public static int textSpacerNoTitle = 0x7f0a040e;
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
     * texture_view (0x7f0a041c) and surface_view (0x7f0a03e3) share nothing in their numbers.
     * Related names get identifiers only by where they sort alphabetically.
     */
    public static int texture_view = 0x7f0a041c;
    public static int time = 0x7f0a041e;
    public static int tips_dialog_bg_ly = 0x7f0a041f;
    public static int tips_tv = 0x7f0a0420;
    public static int title = 0x7f0a0421;
    public static int titleDividerNoCustom = 0x7f0a0422;
    public static int title_template = 0x7f0a0423;
    public static int top = 0x7f0a0426;
    public static int topPanel = 0x7f0a0427;
    public static int touch_outside = 0x7f0a0429;
    public static int transition_current_scene = 0x7f0a042c;
    public static int transition_layout_save = 0x7f0a042d;
    public static int transition_position = 0x7f0a042e;
    public static int transition_scene_layoutid_cache = 0x7f0a042f;
    public static int transition_transform = 0x7f0a0430;
    public static int triangle = 0x7f0a0431;
    /**
     * unchecked is 0x7f0a044f while the entry before it, triangle, is 0x7f0a0431, a gap of 0x1e.
     * This again shows that values only rise with name order and are not dense.
     */
    public static int unchecked = 0x7f0a044f;
    public static int uniform = 0x7f0a0450;
    public static int unlabeled = 0x7f0a0451;
    public static int up = 0x7f0a0452;
    public static int useLogo = 0x7f0a0457;
    public static int video_decoder_gl_surface_view = 0x7f0a0465;
    public static int view_offset_helper = 0x7f0a0471;
    /**
     * The view_tree_ entries follow one another at +1 from 0x7f0a0474 to 0x7f0a0477:
     * lifecycle_owner, on_back_pressed_dispatcher_owner, saved_state_registry_owner,
     * view_model_store_owner. Only their names and numbers appear here.
     */
    public static int view_tree_lifecycle_owner = 0x7f0a0474;
    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0475;
    public static int view_tree_saved_state_registry_owner = 0x7f0a0476;
    public static int view_tree_view_model_store_owner = 0x7f0a0477;
    public static int visible = 0x7f0a0478;
    public static int visible_removing_fragment_view_tag = 0x7f0a0479;
    public static int volume_layout = 0x7f0a047a;
    public static int when_playing = 0x7f0a0481;
    public static int win_mode_icon = 0x7f0a0488;
    public static int withText = 0x7f0a0489;
    public static int withinBounds = 0x7f0a048a;
    public static int wrap = 0x7f0a048b;
    public static int wrap_content = 0x7f0a048c;
    public static int zero_corner_chip = 0x7f0a0490;
    /**
     * zoom at 0x7f0a0491 is the largest value in the class and the last name in sorted order. That
     * keeps the rule that a later name always carries a larger number throughout the whole list.
     */
    public static int zoom = 0x7f0a0491;
    /**
     * The private, empty constructor stops code outside the class from creating an instance, since
     * all members are static. Reflection aside, the class is only ever used by reading its fields.
     */
    private R$id() {
    }
}
