/*
 * Gives each view or tag name used by this module a fixed int identifier that layouts,
 * findViewById lookups and tag keys can share. Every member is a public static int annotated
 * @IdRes, so Android lint can flag an arbitrary int passed where a view id is expected. Values
 * rise strictly in declaration order, and that order is the names sorted by character code:
 * uppercase names come first, and digits and underscores sort before lowercase letters. Many
 * neighbours skip numbers, so no id may be computed from another, and the class holds no other
 * state and has no methods.
 */
package com.renvivex.obvara.server.module.chromecast;

import androidx.annotation.IdRes;

/**
 * A top-level final class whose own name contains the dollar sign, so other packages import or
 * qualify it as R$id. Being final, and having the private constructor at the end, it cannot be
 * subclassed or instantiated and serves only as a holder of static fields.
 */
public final class R$id {
  /**
   * None of these fields is final, so the compiler does not treat them as constant expressions.
   * They are read at run time rather than inlined, and they cannot be case labels in a switch, so
   * code that branches on a view id, such as one from View.getId(), has to compare against the
   * fields with if/else.
   */
  @IdRes
  public static int BOTTOM_END = 2131361793;

  /**
   * BOTTOM_START is one above BOTTOM_END (2131361794 against 2131361793), but neighbours are not
   * always adjacent. The next field, NO_DEBUG, is 2131361803, nine higher, so adding or
   * subtracting from an id is not a way to reach a related name.
   */
  @IdRes
  public static int BOTTOM_START = 2131361794;

  @IdRes
  public static int NO_DEBUG = 2131361803;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361805, 2131361806 and 2131361807. Test them
   * one by one with ==: a range check from SHOW_ALL to SHOW_PROGRESS matches these three only
   * because of where the names happen to sort.
   */
  @IdRes
  public static int SHOW_ALL = 2131361805;

  @IdRes
  public static int SHOW_PATH = 2131361806;

  @IdRes
  public static int SHOW_PROGRESS = 2131361807;

  @IdRes
  public static int TOP_END = 2131361810;

  /**
   * The table has 521 fields spread over the 1169 numbers from 2131361793 (BOTTOM_END) to
   * 2131362961 (zoom), so more than half of the values in that span belong to no field here. A
   * value that falls inside the span is not proof that it names one of these ids.
   */
  @IdRes
  public static int TOP_START = 2131361811;

  /**
   * accelerate (2131361817) follows TOP_START (2131361811) even though "a" is early in the
   * alphabet, because uppercase letters have lower character codes than lowercase ones. The
   * accessibility_ names then follow accelerate because, at the fourth letter, 'l' sorts before
   * 's'.
   */
  @IdRes
  public static int accelerate = 2131361817;

  @IdRes
  public static int accessibility_action_clickable_span = 2131361818;

  /**
   * The 32 accessibility_custom_action ids run in string order, not numeric order: _0 is
   * 2131361819, _1 is 2131361820 and _10 is 2131361821. Code that needs the id for index n must
   * use an explicit lookup table; adding n to the _0 value is wrong, since for n = 2 it gives
   * 2131361821, which is _10.
   */
  @IdRes
  public static int accessibility_custom_action_0 = 2131361819;

  @IdRes
  public static int accessibility_custom_action_1 = 2131361820;

  @IdRes
  public static int accessibility_custom_action_10 = 2131361821;

  @IdRes
  public static int accessibility_custom_action_11 = 2131361822;

  @IdRes
  public static int accessibility_custom_action_12 = 2131361823;

  @IdRes
  public static int accessibility_custom_action_13 = 2131361824;

  @IdRes
  public static int accessibility_custom_action_14 = 2131361825;

  @IdRes
  public static int accessibility_custom_action_15 = 2131361826;

  @IdRes
  public static int accessibility_custom_action_16 = 2131361827;

  @IdRes
  public static int accessibility_custom_action_17 = 2131361828;

  @IdRes
  public static int accessibility_custom_action_18 = 2131361829;

  @IdRes
  public static int accessibility_custom_action_19 = 2131361830;

  /**
   * _2 arrives only after _19 because names are compared character by character, and "19" sorts
   * before "2" at the first character, '1' against '2'. The same rule puts _20 through _29
   * straight after _2, and _3 only after _29, at 2131361842.
   */
  @IdRes
  public static int accessibility_custom_action_2 = 2131361831;

  @IdRes
  public static int accessibility_custom_action_20 = 2131361832;

  @IdRes
  public static int accessibility_custom_action_21 = 2131361833;

  @IdRes
  public static int accessibility_custom_action_22 = 2131361834;

  @IdRes
  public static int accessibility_custom_action_23 = 2131361835;

  @IdRes
  public static int accessibility_custom_action_24 = 2131361836;

  @IdRes
  public static int accessibility_custom_action_25 = 2131361837;

  @IdRes
  public static int accessibility_custom_action_26 = 2131361838;

  @IdRes
  public static int accessibility_custom_action_27 = 2131361839;

  @IdRes
  public static int accessibility_custom_action_28 = 2131361840;

  @IdRes
  public static int accessibility_custom_action_29 = 2131361841;

  @IdRes
  public static int accessibility_custom_action_3 = 2131361842;

  @IdRes
  public static int accessibility_custom_action_30 = 2131361843;

  @IdRes
  public static int accessibility_custom_action_31 = 2131361844;

  @IdRes
  public static int accessibility_custom_action_4 = 2131361845;

  @IdRes
  public static int accessibility_custom_action_5 = 2131361846;

  @IdRes
  public static int accessibility_custom_action_6 = 2131361847;

  @IdRes
  public static int accessibility_custom_action_7 = 2131361848;

  @IdRes
  public static int accessibility_custom_action_8 = 2131361849;

  /**
   * The custom action block is unbroken from 2131361819 to 2131361850, thirty-two consecutive
   * values for the names _0 through _31. That closeness holds only within this block; it is not a
   * rule other groups follow.
   */
  @IdRes
  public static int accessibility_custom_action_9 = 2131361850;

  /**
   * action0 (2131361851) sorts before action_bar (2131361855) because the digit '0' has a lower
   * character code than the underscore.
   */
  @IdRes
  public static int action0 = 2131361851;

  /**
   * action_bar through actions form a run of 18 consecutive values, 2131361855 to 2131361872.
   * These are plain numbers with no link to any view, and findViewById returns null when no view
   * in the searched hierarchy carries the id, so callers have to handle a null result.
   */
  @IdRes
  public static int action_bar = 2131361855;

  @IdRes
  public static int action_bar_activity_content = 2131361856;

  @IdRes
  public static int action_bar_container = 2131361857;

  @IdRes
  public static int action_bar_root = 2131361858;

  @IdRes
  public static int action_bar_spinner = 2131361859;

  @IdRes
  public static int action_bar_subtitle = 2131361860;

  @IdRes
  public static int action_bar_title = 2131361861;

  @IdRes
  public static int action_container = 2131361862;

  @IdRes
  public static int action_context_bar = 2131361863;

  @IdRes
  public static int action_divider = 2131361864;

  @IdRes
  public static int action_image = 2131361865;

  @IdRes
  public static int action_menu_divider = 2131361866;

  @IdRes
  public static int action_menu_presenter = 2131361867;

  @IdRes
  public static int action_mode_bar = 2131361868;

  @IdRes
  public static int action_mode_bar_stub = 2131361869;

  @IdRes
  public static int action_mode_close_button = 2131361870;

  @IdRes
  public static int action_text = 2131361871;

  /**
   * actions (2131361872) comes after every action_ name, including action_text (2131361871),
   * because '_' sorts below 's'.
   */
  @IdRes
  public static int actions = 2131361872;

  @IdRes
  public static int activity_chooser_view_content = 2131361873;

  /**
   * Short generic names such as add, always, auto and center share one flat namespace with every
   * other field here, and each name appears only once. Every reference to center therefore
   * resolves to 2131361936, whichever layout or class makes it.
   */
  @IdRes
  public static int add = 2131361875;

  @IdRes
  public static int alertTitle = 2131361886;

  @IdRes
  public static int aligned = 2131361887;

  @IdRes
  public static int always = 2131361892;

  @IdRes
  public static int animateToEnd = 2131361896;

  @IdRes
  public static int animateToStart = 2131361897;

  @IdRes
  public static int asConfigured = 2131361901;

  @IdRes
  public static int async = 2131361902;

  @IdRes
  public static int auto = 2131361903;

  @IdRes
  public static int autoComplete = 2131361904;

  @IdRes
  public static int autoCompleteToEnd = 2131361905;

  @IdRes
  public static int autoCompleteToStart = 2131361906;

  @IdRes
  public static int automatic = 2131361908;

  @IdRes
  public static int barrier = 2131361909;

  @IdRes
  public static int baseline = 2131361910;

  @IdRes
  public static int beginning = 2131361912;

  @IdRes
  public static int blocking = 2131361914;

  /**
   * bottom (2131361915) and BOTTOM_END or BOTTOM_START are unrelated numbers. Java field names are
   * case-sensitive, so getting the case wrong either picks a different id or fails to compile.
   */
  @IdRes
  public static int bottom = 2131361915;

  @IdRes
  public static int bounce = 2131361918;

  @IdRes
  public static int buttonPanel = 2131361925;

  @IdRes
  public static int cancel_action = 2131361931;

  @IdRes
  public static int cancel_button = 2131361932;

  /**
   * cast_view stores no reference to a view, so reading it costs nothing and keeps no view alive.
   * The view itself still has to be found in a hierarchy each time code needs it.
   */
  @IdRes
  public static int cast_view = 2131361934;

  @IdRes
  public static int center = 2131361936;

  @IdRes
  public static int chain = 2131361941;

  @IdRes
  public static int checkbox = 2131361944;

  @IdRes
  public static int checked = 2131361945;

  @IdRes
  public static int chip = 2131361946;

  /**
   * chip1, chip2 and chip3 are consecutive (2131361947 to 2131361949) and sit between chip
   * (2131361946) and chip_group (2131361950), because digits sort before the underscore.
   */
  @IdRes
  public static int chip1 = 2131361947;

  @IdRes
  public static int chip2 = 2131361948;

  @IdRes
  public static int chip3 = 2131361949;

  @IdRes
  public static int chip_group = 2131361950;

  @IdRes
  public static int chronometer = 2131361952;

  @IdRes
  public static int circle_center = 2131361953;

  @IdRes
  public static int clear_text = 2131361955;

  @IdRes
  public static int clockwise = 2131361958;

  @IdRes
  public static int close_imageView = 2131361959;

  @IdRes
  public static int collapseActionView = 2131361963;

  @IdRes
  public static int confirm_button = 2131361965;

  @IdRes
  public static int container = 2131361968;

  @IdRes
  public static int content = 2131361969;

  @IdRes
  public static int contentPanel = 2131361970;

  @IdRes
  public static int contiguous = 2131361975;

  @IdRes
  public static int controller_layout = 2131361977;

  @IdRes
  public static int coordinator = 2131361978;

  @IdRes
  public static int cos = 2131361979;

  @IdRes
  public static int counterclockwise = 2131361980;

  @IdRes
  public static int current_time_textView = 2131361982;

  @IdRes
  public static int custom = 2131361983;

  @IdRes
  public static int customPanel = 2131361984;

  @IdRes
  public static int cut = 2131361986;

  @IdRes
  public static int date_picker_actions = 2131361988;

  @IdRes
  public static int decelerate = 2131361990;

  @IdRes
  public static int decelerateAndComplete = 2131361991;

  @IdRes
  public static int decor_content_parent = 2131361992;

  @IdRes
  public static int default_activity_button = 2131361993;

  @IdRes
  public static int deltaRelative = 2131361994;

  @IdRes
  public static int design_bottom_sheet = 2131361996;

  @IdRes
  public static int design_menu_item_action_area = 2131361997;

  @IdRes
  public static int design_menu_item_action_area_stub = 2131361998;

  @IdRes
  public static int design_menu_item_text = 2131361999;

  @IdRes
  public static int design_navigation_view = 2131362000;

  @IdRes
  public static int device_icon_iv = 2131362010;

  @IdRes
  public static int device_item_root_ly = 2131362013;

  @IdRes
  public static int device_name = 2131362017;

  @IdRes
  public static int device_name_tv = 2131362019;

  @IdRes
  public static int device_status_iv = 2131362024;

  @IdRes
  public static int dialog_button = 2131362030;

  @IdRes
  public static int disableHome = 2131362033;

  @IdRes
  public static int disjoint = 2131362037;

  @IdRes
  public static int dragDown = 2131362044;

  @IdRes
  public static int dragEnd = 2131362045;

  @IdRes
  public static int dragLeft = 2131362046;

  @IdRes
  public static int dragRight = 2131362047;

  @IdRes
  public static int dragStart = 2131362048;

  @IdRes
  public static int dragUp = 2131362049;

  @IdRes
  public static int dropdown_menu = 2131362051;

  @IdRes
  public static int easeIn = 2131362054;

  @IdRes
  public static int easeInOut = 2131362055;

  @IdRes
  public static int easeOut = 2131362056;

  @IdRes
  public static int edit_query = 2131362058;

  @IdRes
  public static int edit_text_id = 2131362059;

  @IdRes
  public static int elastic = 2131362062;

  @IdRes
  public static int end = 2131362063;

  @IdRes
  public static int endToStart = 2131362064;

  @IdRes
  public static int end_padder = 2131362065;

  /**
   * The exo_ ids from exo_ad_overlay to exo_vr form one unbroken run of 49 values, 2131362073 to
   * 2131362121. That closeness comes only from the sort, so code should not test for membership in
   * this group by a numeric range.
   */
  @IdRes
  public static int exo_ad_overlay = 2131362073;

  @IdRes
  public static int exo_artwork = 2131362074;

  @IdRes
  public static int exo_audio_track = 2131362075;

  @IdRes
  public static int exo_basic_controls = 2131362076;

  @IdRes
  public static int exo_bottom_bar = 2131362077;

  @IdRes
  public static int exo_buffering = 2131362078;

  @IdRes
  public static int exo_center_controls = 2131362079;

  @IdRes
  public static int exo_check = 2131362080;

  @IdRes
  public static int exo_content_frame = 2131362081;

  @IdRes
  public static int exo_controller = 2131362082;

  @IdRes
  public static int exo_controller_placeholder = 2131362083;

  @IdRes
  public static int exo_controls_background = 2131362084;

  @IdRes
  public static int exo_duration = 2131362085;

  @IdRes
  public static int exo_error_message = 2131362086;

  @IdRes
  public static int exo_extra_controls = 2131362087;

  @IdRes
  public static int exo_extra_controls_scroll_view = 2131362088;

  @IdRes
  public static int exo_ffwd = 2131362089;

  @IdRes
  public static int exo_ffwd_with_amount = 2131362090;

  @IdRes
  public static int exo_fullscreen = 2131362091;

  @IdRes
  public static int exo_icon = 2131362092;

  @IdRes
  public static int exo_main_text = 2131362093;

  @IdRes
  public static int exo_minimal_controls = 2131362094;

  @IdRes
  public static int exo_minimal_fullscreen = 2131362095;

  @IdRes
  public static int exo_next = 2131362096;

  @IdRes
  public static int exo_overflow_hide = 2131362097;

  @IdRes
  public static int exo_overflow_show = 2131362098;

  @IdRes
  public static int exo_overlay = 2131362099;

  /**
   * exo_pause, exo_play and exo_play_pause are three separate ids (2131362100, 2131362101 and
   * 2131362102). A click handler that compares a view's id has to list each one it means to
   * handle; matching exo_play does not match exo_play_pause.
   */
  @IdRes
  public static int exo_pause = 2131362100;

  @IdRes
  public static int exo_play = 2131362101;

  @IdRes
  public static int exo_play_pause = 2131362102;

  @IdRes
  public static int exo_playback_speed = 2131362103;

  @IdRes
  public static int exo_position = 2131362104;

  @IdRes
  public static int exo_prev = 2131362105;

  @IdRes
  public static int exo_progress = 2131362106;

  @IdRes
  public static int exo_progress_placeholder = 2131362107;

  @IdRes
  public static int exo_repeat_toggle = 2131362108;

  @IdRes
  public static int exo_rew = 2131362109;

  @IdRes
  public static int exo_rew_with_amount = 2131362110;

  @IdRes
  public static int exo_settings = 2131362111;

  @IdRes
  public static int exo_settings_listview = 2131362112;

  @IdRes
  public static int exo_shuffle = 2131362113;

  @IdRes
  public static int exo_shutter = 2131362114;

  @IdRes
  public static int exo_sub_text = 2131362115;

  @IdRes
  public static int exo_subtitle = 2131362116;

  @IdRes
  public static int exo_subtitles = 2131362117;

  @IdRes
  public static int exo_text = 2131362118;

  @IdRes
  public static int exo_time = 2131362119;

  @IdRes
  public static int exo_track_selection_view = 2131362120;

  @IdRes
  public static int exo_vr = 2131362121;

  @IdRes
  public static int expand_activities_button = 2131362122;

  @IdRes
  public static int expanded_menu = 2131362123;

  @IdRes
  public static int fade = 2131362124;

  @IdRes
  public static int file_name = 2131362126;

  @IdRes
  public static int fill = 2131362127;

  @IdRes
  public static int filled = 2131362130;

  @IdRes
  public static int fit = 2131362133;

  @IdRes
  public static int fixed = 2131362139;

  @IdRes
  public static int fixed_height = 2131362140;

  @IdRes
  public static int fixed_width = 2131362141;

  @IdRes
  public static int flip = 2131362142;

  @IdRes
  public static int floating = 2131362143;

  @IdRes
  public static int floating_window_container = 2131362144;

  @IdRes
  public static int foot_bar = 2131362145;

  @IdRes
  public static int forever = 2131362146;

  @IdRes
  public static int fragment_container_view_tag = 2131362147;

  @IdRes
  public static int full_screen_imageView = 2131362149;

  @IdRes
  public static int ghost_view = 2131362151;

  @IdRes
  public static int ghost_view_holder = 2131362152;

  @IdRes
  public static int glide_custom_view_target_tag = 2131362153;

  @IdRes
  public static int gone = 2131362154;

  @IdRes
  public static int group_divider = 2131362157;

  @IdRes
  public static int guideline = 2131362168;

  @IdRes
  public static int hardware = 2131362169;

  @IdRes
  public static int header_title = 2131362171;

  @IdRes
  public static int hide_ime_id = 2131362173;

  @IdRes
  public static int home = 2131362175;

  @IdRes
  public static int homeAsUp = 2131362176;

  @IdRes
  public static int honorRequest = 2131362186;

  @IdRes
  public static int icon = 2131362188;

  @IdRes
  public static int icon_group = 2131362192;

  /**
   * id_cast_icon (2131362223) and id_casting_ic (2131362224) are different ids despite their
   * similar names. Swapping them compiles cleanly and only shows as the wrong view at run time.
   */
  @IdRes
  public static int id_cast_icon = 2131362223;

  @IdRes
  public static int id_casting_ic = 2131362224;

  /**
   * Each *_title id here is followed by its *_value partner one higher, for example
   * id_codec_name_title 2131362231 and id_codec_name_value 2131362232, and likewise for the
   * decoder_delay, decoder_fps, receive_bitrate, receive_fps and resolution pairs. They are
   * adjacent only because the two names sort together, so refer to each by name rather than adding
   * one.
   */
  @IdRes
  public static int id_codec_name_title = 2131362231;

  @IdRes
  public static int id_codec_name_value = 2131362232;

  @IdRes
  public static int id_controller_container = 2131362237;

  @IdRes
  public static int id_decoder_delay_title = 2131362242;

  @IdRes
  public static int id_decoder_delay_value = 2131362243;

  @IdRes
  public static int id_decoder_fps_title = 2131362244;

  @IdRes
  public static int id_decoder_fps_value = 2131362245;

  @IdRes
  public static int id_device_list_select_over_tv = 2131362246;

  @IdRes
  public static int id_devices_list_rv = 2131362247;

  /**
   * The id_dialog_ ids form a run from 2131362248 to 2131362254. id_dialog_ok (2131362253) is five
   * above id_dialog_cancel, with close, content, divider and message between them, so the two
   * buttons are not a numeric pair.
   */
  @IdRes
  public static int id_dialog_cancel = 2131362248;

  @IdRes
  public static int id_dialog_close = 2131362249;

  @IdRes
  public static int id_dialog_content = 2131362250;

  @IdRes
  public static int id_dialog_divider = 2131362251;

  @IdRes
  public static int id_dialog_message = 2131362252;

  @IdRes
  public static int id_dialog_ok = 2131362253;

  @IdRes
  public static int id_dialog_title = 2131362254;

  @IdRes
  public static int id_folder_container = 2131362265;

  @IdRes
  public static int id_hint_icon = 2131362283;

  @IdRes
  public static int id_icon = 2131362285;

  @IdRes
  public static int id_last_desire_fps_send_title = 2131362298;

  @IdRes
  public static int id_last_desire_fps_send_value = 2131362299;

  @IdRes
  public static int id_layout_bottom_container = 2131362300;

  @IdRes
  public static int id_main_icon = 2131362304;

  @IdRes
  public static int id_module_controller_view = 2131362309;

  @IdRes
  public static int id_receive_bitrate_title = 2131362338;

  @IdRes
  public static int id_receive_bitrate_value = 2131362339;

  @IdRes
  public static int id_receive_fps_title = 2131362340;

  @IdRes
  public static int id_receive_fps_value = 2131362341;

  @IdRes
  public static int id_resolution_title = 2131362343;

  @IdRes
  public static int id_resolution_value = 2131362344;

  @IdRes
  public static int id_screen_thumb_indicator = 2131362353;

  @IdRes
  public static int id_show_widget = 2131362375;

  @IdRes
  public static int id_text = 2131362388;

  @IdRes
  public static int id_text_loading_dialog_mutative_text = 2131362389;

  @IdRes
  public static int id_text_loading_dialog_show_text = 2131362390;

  @IdRes
  public static int id_toast_icon = 2131362392;

  @IdRes
  public static int id_toast_message = 2131362393;

  @IdRes
  public static int id_tool_container = 2131362394;

  @IdRes
  public static int id_view_dialog_divider_btn = 2131362398;

  @IdRes
  public static int ifRoom = 2131362404;

  @IdRes
  public static int ignore = 2131362405;

  @IdRes
  public static int ignoreRequest = 2131362406;

  @IdRes
  public static int image = 2131362407;

  @IdRes
  public static int info = 2131362414;

  @IdRes
  public static int invisible = 2131362415;

  @IdRes
  public static int inward = 2131362416;

  @IdRes
  public static int italic = 2131362419;

  @IdRes
  public static int item_touch_helper_previous_elevation = 2131362421;

  @IdRes
  public static int jumpToEnd = 2131362436;

  @IdRes
  public static int jumpToStart = 2131362437;

  @IdRes
  public static int keyboard = 2131362438;

  @IdRes
  public static int labeled = 2131362439;

  @IdRes
  public static int layout = 2131362440;

  @IdRes
  public static int left = 2131362444;

  @IdRes
  public static int leftToRight = 2131362445;

  @IdRes
  public static int line = 2131362447;

  /**
   * line1 and line3 are consecutive (2131362448 and 2131362449) even though their names skip 2.
   * Digits in a name carry no numeric meaning for the id values.
   */
  @IdRes
  public static int line1 = 2131362448;

  @IdRes
  public static int line3 = 2131362449;

  @IdRes
  public static int linear = 2131362450;

  @IdRes
  public static int listMode = 2131362451;

  @IdRes
  public static int list_item = 2131362452;

  @IdRes
  public static int lottie_layer_name = 2131362464;

  @IdRes
  public static int masked = 2131362494;

  /**
   * The material_ names from material_clock_display to material_value_index occupy an unbroken run
   * of nineteen values, 2131362497 through 2131362515.
   */
  @IdRes
  public static int material_clock_display = 2131362497;

  @IdRes
  public static int material_clock_face = 2131362498;

  @IdRes
  public static int material_clock_hand = 2131362499;

  @IdRes
  public static int material_clock_period_am_button = 2131362500;

  @IdRes
  public static int material_clock_period_pm_button = 2131362501;

  @IdRes
  public static int material_clock_period_toggle = 2131362502;

  @IdRes
  public static int material_hour_text_input = 2131362503;

  @IdRes
  public static int material_hour_tv = 2131362504;

  @IdRes
  public static int material_label = 2131362505;

  @IdRes
  public static int material_minute_text_input = 2131362506;

  @IdRes
  public static int material_minute_tv = 2131362507;

  @IdRes
  public static int material_textinput_timepicker = 2131362508;

  @IdRes
  public static int material_timepicker_cancel_button = 2131362509;

  @IdRes
  public static int material_timepicker_container = 2131362510;

  @IdRes
  public static int material_timepicker_edit_text = 2131362511;

  @IdRes
  public static int material_timepicker_mode_button = 2131362512;

  @IdRes
  public static int material_timepicker_ok_button = 2131362513;

  @IdRes
  public static int material_timepicker_view = 2131362514;

  @IdRes
  public static int material_value_index = 2131362515;

  @IdRes
  public static int media_actions = 2131362518;

  @IdRes
  public static int media_controller = 2131362519;

  @IdRes
  public static int media_controller_compat_view_tag = 2131362520;

  @IdRes
  public static int media_controller_layout = 2131362521;

  @IdRes
  public static int media_volume_controller = 2131362522;

  @IdRes
  public static int media_volume_icon = 2131362523;

  @IdRes
  public static int message = 2131362524;

  @IdRes
  public static int middle = 2131362526;

  @IdRes
  public static int mini = 2131362528;

  @IdRes
  public static int month_grid = 2131362536;

  @IdRes
  public static int month_navigation_bar = 2131362537;

  @IdRes
  public static int month_navigation_fragment_toggle = 2131362538;

  @IdRes
  public static int month_navigation_next = 2131362539;

  @IdRes
  public static int month_navigation_previous = 2131362540;

  @IdRes
  public static int month_title = 2131362541;

  @IdRes
  public static int motion_base = 2131362542;

  /**
   * The mtrl_ names hold 23 consecutive values, 2131362543 to 2131362565, directly after
   * motion_base at 2131362542.
   */
  @IdRes
  public static int mtrl_anchor_parent = 2131362543;

  @IdRes
  public static int mtrl_calendar_day_selector_frame = 2131362544;

  @IdRes
  public static int mtrl_calendar_days_of_week = 2131362545;

  @IdRes
  public static int mtrl_calendar_frame = 2131362546;

  @IdRes
  public static int mtrl_calendar_main_pane = 2131362547;

  @IdRes
  public static int mtrl_calendar_months = 2131362548;

  @IdRes
  public static int mtrl_calendar_selection_frame = 2131362549;

  @IdRes
  public static int mtrl_calendar_text_input_frame = 2131362550;

  @IdRes
  public static int mtrl_calendar_year_selector_frame = 2131362551;

  @IdRes
  public static int mtrl_card_checked_layer_id = 2131362552;

  @IdRes
  public static int mtrl_child_content_container = 2131362553;

  @IdRes
  public static int mtrl_internal_children_alpha_tag = 2131362554;

  @IdRes
  public static int mtrl_motion_snapshot_view = 2131362555;

  @IdRes
  public static int mtrl_picker_fullscreen = 2131362556;

  @IdRes
  public static int mtrl_picker_header = 2131362557;

  @IdRes
  public static int mtrl_picker_header_selection_text = 2131362558;

  @IdRes
  public static int mtrl_picker_header_title_and_selection = 2131362559;

  @IdRes
  public static int mtrl_picker_header_toggle = 2131362560;

  @IdRes
  public static int mtrl_picker_text_input_date = 2131362561;

  @IdRes
  public static int mtrl_picker_text_input_range_end = 2131362562;

  @IdRes
  public static int mtrl_picker_text_input_range_start = 2131362563;

  @IdRes
  public static int mtrl_picker_title_text = 2131362564;

  @IdRes
  public static int mtrl_view_tag_bottom_padding = 2131362565;

  @IdRes
  public static int multiply = 2131362567;

  @IdRes
  public static int mute_icon = 2131362568;

  @IdRes
  public static int navigation_header_container = 2131362575;

  @IdRes
  public static int never = 2131362577;

  @IdRes
  public static int none = 2131362583;

  @IdRes
  public static int normal = 2131362584;

  @IdRes
  public static int notification_background = 2131362586;

  @IdRes
  public static int notification_main_column = 2131362587;

  @IdRes
  public static int notification_main_column_container = 2131362588;

  /**
   * off (2131362590) and on (2131362591) are adjacent but are ids, not flags. Neither is 0 or 1,
   * so neither can stand in for a boolean or an index.
   */
  @IdRes
  public static int off = 2131362590;

  @IdRes
  public static int on = 2131362591;

  @IdRes
  public static int outline = 2131362597;

  @IdRes
  public static int outward = 2131362598;

  @IdRes
  public static int packed = 2131362600;

  @IdRes
  public static int parallax = 2131362601;

  @IdRes
  public static int parent = 2131362602;

  @IdRes
  public static int parentPanel = 2131362603;

  @IdRes
  public static int parentRelative = 2131362604;

  @IdRes
  public static int parent_matrix = 2131362605;

  @IdRes
  public static int password_toggle = 2131362606;

  @IdRes
  public static int path = 2131362607;

  @IdRes
  public static int pathRelative = 2131362608;

  @IdRes
  public static int percent = 2131362610;

  @IdRes
  public static int pin = 2131362613;

  @IdRes
  public static int play_imageView = 2131362625;

  @IdRes
  public static int position = 2131362635;

  @IdRes
  public static int postLayout = 2131362636;

  @IdRes
  public static int progress_circular = 2131362647;

  @IdRes
  public static int progress_horizontal = 2131362648;

  @IdRes
  public static int radio = 2131362653;

  @IdRes
  public static int rectangle = 2131362655;

  @IdRes
  public static int rectangles = 2131362656;

  @IdRes
  public static int restart = 2131362661;

  @IdRes
  public static int reverse = 2131362662;

  @IdRes
  public static int reverseSawtooth = 2131362663;

  @IdRes
  public static int right = 2131362664;

  @IdRes
  public static int rightToLeft = 2131362665;

  @IdRes
  public static int right_icon = 2131362666;

  @IdRes
  public static int right_side = 2131362667;

  @IdRes
  public static int rounded = 2131362670;

  @IdRes
  public static int row_index_key = 2131362671;

  @IdRes
  public static int save_non_transition_alpha = 2131362673;

  @IdRes
  public static int save_overlay_view = 2131362674;

  @IdRes
  public static int sawtooth = 2131362675;

  @IdRes
  public static int scale = 2131362676;

  @IdRes
  public static int screen = 2131362679;

  /**
   * The triangle_down_iv and triangle_up_iv ids are consecutive (2131362682 and 2131362683)
   * because "down" sorts before "up". Which of the two views is showing is not recorded here.
   */
  @IdRes
  public static int screen_controller_device_bottom_v = 2131362681;

  @IdRes
  public static int screen_controller_device_list_triangle_down_iv = 2131362682;

  @IdRes
  public static int screen_controller_device_list_triangle_up_iv = 2131362683;

  @IdRes
  public static int scrollIndicatorDown = 2131362692;

  @IdRes
  public static int scrollIndicatorUp = 2131362693;

  @IdRes
  public static int scrollView = 2131362694;

  @IdRes
  public static int scrollable = 2131362695;

  @IdRes
  public static int search_badge = 2131362696;

  @IdRes
  public static int search_bar = 2131362697;

  @IdRes
  public static int search_button = 2131362698;

  @IdRes
  public static int search_close_btn = 2131362699;

  @IdRes
  public static int search_edit_frame = 2131362700;

  @IdRes
  public static int search_go_btn = 2131362701;

  @IdRes
  public static int search_mag_icon = 2131362702;

  @IdRes
  public static int search_plate = 2131362703;

  @IdRes
  public static int search_src_text = 2131362704;

  @IdRes
  public static int search_voice_btn = 2131362705;

  @IdRes
  public static int select_dialog_listview = 2131362708;

  @IdRes
  public static int selected = 2131362709;

  @IdRes
  public static int selection_type = 2131362710;

  @IdRes
  public static int shortcut = 2131362740;

  @IdRes
  public static int showCustom = 2131362741;

  @IdRes
  public static int showHome = 2131362742;

  @IdRes
  public static int showTitle = 2131362743;

  @IdRes
  public static int sin = 2131362744;

  @IdRes
  public static int slide = 2131362747;

  @IdRes
  public static int snackbar_action = 2131362748;

  @IdRes
  public static int snackbar_text = 2131362749;

  @IdRes
  public static int software = 2131362752;

  @IdRes
  public static int spacer = 2131362757;

  @IdRes
  public static int special_effects_controller_view_tag = 2131362758;

  @IdRes
  public static int spherical_gl_surface_view = 2131362759;

  @IdRes
  public static int spline = 2131362760;

  @IdRes
  public static int split_action_bar = 2131362761;

  @IdRes
  public static int spread = 2131362762;

  @IdRes
  public static int spread_inside = 2131362763;

  @IdRes
  public static int square = 2131362765;

  @IdRes
  public static int src_atop = 2131362766;

  @IdRes
  public static int src_in = 2131362767;

  @IdRes
  public static int src_over = 2131362768;

  @IdRes
  public static int standard = 2131362770;

  @IdRes
  public static int start = 2131362771;

  @IdRes
  public static int startHorizontal = 2131362772;

  @IdRes
  public static int startToEnd = 2131362773;

  @IdRes
  public static int startVertical = 2131362774;

  @IdRes
  public static int staticLayout = 2131362775;

  @IdRes
  public static int staticPostLayout = 2131362776;

  @IdRes
  public static int status_bar_latest_event_content = 2131362777;

  @IdRes
  public static int stop = 2131362780;

  @IdRes
  public static int stretch = 2131362781;

  @IdRes
  public static int submenuarrow = 2131362783;

  @IdRes
  public static int submit_area = 2131362784;

  @IdRes
  public static int surface_view = 2131362787;

  @IdRes
  public static int tabMode = 2131362791;

  /**
   * Every value in this table is distinct and all are application resource ids, which
   * View.setTag(int, Object) requires of its key; that method throws IllegalArgumentException for
   * other keys. The tag_ names are not a contiguous run: 2131362797 through 2131362800 are
   * consecutive, then the next is 2131362804.
   */
  @IdRes
  public static int tag_accessibility_actions = 2131362797;

  @IdRes
  public static int tag_accessibility_clickable_spans = 2131362798;

  @IdRes
  public static int tag_accessibility_heading = 2131362799;

  @IdRes
  public static int tag_accessibility_pane_title = 2131362800;

  @IdRes
  public static int tag_feedback_action_button_fun = 2131362804;

  @IdRes
  public static int tag_ignore_layout_change_on_focus = 2131362806;

  @IdRes
  public static int tag_on_apply_window_listener = 2131362809;

  @IdRes
  public static int tag_on_receive_content_listener = 2131362810;

  @IdRes
  public static int tag_on_receive_content_mime_types = 2131362811;

  @IdRes
  public static int tag_screen_reader_focusable = 2131362812;

  @IdRes
  public static int tag_state_description = 2131362814;

  @IdRes
  public static int tag_transition_group = 2131362815;

  @IdRes
  public static int tag_unhandled_key_event_manager = 2131362816;

  @IdRes
  public static int tag_unhandled_key_listeners = 2131362817;

  @IdRes
  public static int tag_window_insets_animation_callback = 2131362819;

  /**
   * The four test_ ids are consecutive, 2131362822 to 2131362825. The android_ and app_ variants
   * differ only in the middle word and must not be swapped.
   */
  @IdRes
  public static int test_checkbox_android_button_tint = 2131362822;

  @IdRes
  public static int test_checkbox_app_button_tint = 2131362823;

  @IdRes
  public static int test_radiobutton_android_button_tint = 2131362824;

  @IdRes
  public static int test_radiobutton_app_button_tint = 2131362825;

  /**
   * text (2131362826) and text2 (2131362827) are adjacent, and textSpacerNoButtons follows at
   * 2131362829 because the digit '2' sorts before the uppercase 'S'.
   */
  @IdRes
  public static int text = 2131362826;

  @IdRes
  public static int text2 = 2131362827;

  @IdRes
  public static int textSpacerNoButtons = 2131362829;

  @IdRes
  public static int textSpacerNoTitle = 2131362830;

  /**
   * The text_input_ names come before the textinput_ names because the underscore (95) sorts below
   * 'i' (105). The two families look almost the same, but their values do not overlap: 2131362834
   * to 2131362836 against 2131362837 to 2131362842.
   */
  @IdRes
  public static int text_input_end_icon = 2131362834;

  @IdRes
  public static int text_input_error_icon = 2131362835;

  @IdRes
  public static int text_input_start_icon = 2131362836;

  @IdRes
  public static int textinput_counter = 2131362837;

  @IdRes
  public static int textinput_error = 2131362838;

  @IdRes
  public static int textinput_helper_text = 2131362839;

  @IdRes
  public static int textinput_placeholder = 2131362840;

  @IdRes
  public static int textinput_prefix_text = 2131362841;

  @IdRes
  public static int textinput_suffix_text = 2131362842;

  @IdRes
  public static int texture_view = 2131362844;

  @IdRes
  public static int time = 2131362846;

  @IdRes
  public static int tips_dialog_bg_ly = 2131362847;

  @IdRes
  public static int tips_tv = 2131362848;

  @IdRes
  public static int title = 2131362849;

  @IdRes
  public static int titleDividerNoCustom = 2131362850;

  @IdRes
  public static int title_template = 2131362851;

  @IdRes
  public static int top = 2131362854;

  @IdRes
  public static int topPanel = 2131362855;

  @IdRes
  public static int touch_outside = 2131362857;

  /**
   * The five transition_ ids hold 2131362860 through 2131362864 and are followed directly by
   * triangle at 2131362865. The end of a name group is therefore not marked by any gap.
   */
  @IdRes
  public static int transition_current_scene = 2131362860;

  @IdRes
  public static int transition_layout_save = 2131362861;

  @IdRes
  public static int transition_position = 2131362862;

  @IdRes
  public static int transition_scene_layoutid_cache = 2131362863;

  @IdRes
  public static int transition_transform = 2131362864;

  @IdRes
  public static int triangle = 2131362865;

  @IdRes
  public static int unchecked = 2131362895;

  @IdRes
  public static int uniform = 2131362896;

  @IdRes
  public static int unlabeled = 2131362897;

  @IdRes
  public static int up = 2131362898;

  @IdRes
  public static int useLogo = 2131362903;

  @IdRes
  public static int video_decoder_gl_surface_view = 2131362917;

  @IdRes
  public static int view_offset_helper = 2131362929;

  /**
   * The four view_tree_ ids hold 2131362932 through 2131362935. As with the tag_ names, any of
   * them is a valid key for View.setTag(int, Object), and none can collide with another key taken
   * from this table.
   */
  @IdRes
  public static int view_tree_lifecycle_owner = 2131362932;

  @IdRes
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131362933;

  @IdRes
  public static int view_tree_saved_state_registry_owner = 2131362934;

  @IdRes
  public static int view_tree_view_model_store_owner = 2131362935;

  @IdRes
  public static int visible = 2131362936;

  @IdRes
  public static int visible_removing_fragment_view_tag = 2131362937;

  @IdRes
  public static int volume_layout = 2131362938;

  @IdRes
  public static int when_playing = 2131362945;

  @IdRes
  public static int win_mode_icon = 2131362952;

  /**
   * withText (2131362953) precedes withinBounds (2131362954) because uppercase 'T' (84) sorts
   * before lowercase 'i' (105).
   */
  @IdRes
  public static int withText = 2131362953;

  @IdRes
  public static int withinBounds = 2131362954;

  @IdRes
  public static int wrap = 2131362955;

  /**
   * wrap (2131362955) and wrap_content (2131362956) are consecutive because a name sorts before
   * any longer name that begins with it.
   */
  @IdRes
  public static int wrap_content = 2131362956;

  @IdRes
  public static int zero_corner_chip = 2131362960;

  /**
   * zoom holds the largest value, 2131362961, which is still 16,120,686 below Integer.MAX_VALUE
   * (2147483647). Every id here is therefore a positive int, none equals View.NO_ID (-1), and none
   * is 0, the value Android treats as no resource.
   */
  @IdRes
  public static int zoom = 2131362961;

  /**
   * The private no-argument constructor stops any code outside the class from creating an
   * instance. Since every field is static, an instance would carry no data anyway.
   */
  private R$id() {}
}
