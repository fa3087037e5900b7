package com.renvivex.obvara.server.module.network;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /**
     * Holds one public static int per name, used as an identifier for a view or tag. No field is
     * final, so none is a compile-time constant. Callers read the value held at run time rather than a
     * copy fixed into their own code when they were compiled.
     */
    public static final class id {
        /**
         * The class only carries static fields. The private constructor keeps anyone from creating an
         * instance, and the class is final, so it cannot be subclassed either.
         */
        private id() {
        }

        /**
         * Names run in plain character order, so upper-case names such as BOTTOM_END come before every
         * lower-case one. Values rise strictly from top to bottom, so no two fields share a value. The
         * values are not contiguous: BOTTOM_START is 2131361794 and the next field, NO_DEBUG, is
         * 2131361803, nine higher. Never derive one identifier from another by adding an offset;
         * always read the field by name.
         */
        public static int BOTTOM_END = 2131361793;
        public static int BOTTOM_START = 2131361794;
        /**
         * These fields are not final, so none of them can serve as a case label in a switch statement.
         * Match on them with if/else and ==, which compares the int values and nothing else.
         */
        public static int NO_DEBUG = 2131361803;
        public static int SHOW_ALL = 2131361805;
        public static int SHOW_PATH = 2131361806;
        public static int SHOW_PROGRESS = 2131361807;
        public static int TOP_END = 2131361810;
        public static int TOP_START = 2131361811;
        /**
         * Lower-case names begin here. Their values keep climbing from the upper-case block above:
         * accelerate is 2131361817, six above TOP_START.
         */
        public static int accelerate = 2131361817;
        public static int accessibility_action_clickable_span = 2131361818;
        /**
         * The numeric suffixes sort as text, not as numbers. Action _0 is 2131361819 and _1 is
         * 2131361820, but _10 through _19 follow next (2131361821 to 2131361830), and only then does
         * _2 come at 2131361831. A loop that builds the identifier for action N as the _0 value plus N
         * gets the wrong field for every N from 2 upward. For example, N = 2 yields 2131361821, which
         * is _10. Look the field up by its name instead.
         */
        public static int accessibility_custom_action_0 = 2131361819;
        public static int accessibility_custom_action_1 = 2131361820;
        public static int accessibility_custom_action_10 = 2131361821;
        public static int accessibility_custom_action_11 = 2131361822;
        public static int accessibility_custom_action_12 = 2131361823;
        public static int accessibility_custom_action_13 = 2131361824;
        public static int accessibility_custom_action_14 = 2131361825;
        public static int accessibility_custom_action_15 = 2131361826;
        public static int accessibility_custom_action_16 = 2131361827;
        public static int accessibility_custom_action_17 = 2131361828;
        public static int accessibility_custom_action_18 = 2131361829;
        public static int accessibility_custom_action_19 = 2131361830;
        /**
         * Action _2 sits twelve above _1 (2131361831 against 2131361820) because the ten two-digit
         * names from _10 to _19 and then _20 are ordered between them.
         */
        public static int accessibility_custom_action_2 = 2131361831;
        public static int accessibility_custom_action_20 = 2131361832;
        public static int accessibility_custom_action_21 = 2131361833;
        public static int accessibility_custom_action_22 = 2131361834;
        public static int accessibility_custom_action_23 = 2131361835;
        public static int accessibility_custom_action_24 = 2131361836;
        public static int accessibility_custom_action_25 = 2131361837;
        public static int accessibility_custom_action_26 = 2131361838;
        public static int accessibility_custom_action_27 = 2131361839;
        public static int accessibility_custom_action_28 = 2131361840;
        public static int accessibility_custom_action_29 = 2131361841;
        /**
         * Action _3 is 2131361842, directly after _29 and before _30, for the same text-ordering
         * reason.
         */
        public static int accessibility_custom_action_3 = 2131361842;
        public static int accessibility_custom_action_30 = 2131361843;
        public static int accessibility_custom_action_31 = 2131361844;
        /**
         * Actions _4 through _9 are consecutive (2131361845 to 2131361850) only because no two-digit
         * names fall between them. The spacing does not hold for the earlier suffixes.
         */
        public static int accessibility_custom_action_4 = 2131361845;
        public static int accessibility_custom_action_5 = 2131361846;
        public static int accessibility_custom_action_6 = 2131361847;
        public static int accessibility_custom_action_7 = 2131361848;
        public static int accessibility_custom_action_8 = 2131361849;
        public static int accessibility_custom_action_9 = 2131361850;
        /**
         * action0 is 2131361851 and action_bar is 2131361855, four higher. The suffix 0 says nothing
         * about an offset from a base value.
         */
        public static int action0 = 2131361851;
        public static int action_bar = 2131361855;
        public static int action_bar_activity_content = 2131361856;
        public static int action_bar_container = 2131361857;
        public static int action_bar_root = 2131361858;
        public static int action_bar_spinner = 2131361859;
        public static int action_bar_subtitle = 2131361860;
        public static int action_bar_title = 2131361861;
        public static int action_container = 2131361862;
        public static int action_context_bar = 2131361863;
        public static int action_divider = 2131361864;
        public static int action_image = 2131361865;
        public static int action_menu_divider = 2131361866;
        public static int action_menu_presenter = 2131361867;
        public static int action_mode_bar = 2131361868;
        public static int action_mode_bar_stub = 2131361869;
        public static int action_mode_close_button = 2131361870;
        public static int action_text = 2131361871;
        public static int actions = 2131361872;
        public static int activity_chooser_view_content = 2131361873;
        public static int add = 2131361875;
        public static int alertTitle = 2131361886;
        public static int aligned = 2131361887;
        public static int always = 2131361892;
        public static int animateToEnd = 2131361896;
        public static int animateToStart = 2131361897;
        public static int asConfigured = 2131361901;
        public static int async = 2131361902;
        public static int auto = 2131361903;
        public static int autoComplete = 2131361904;
        public static int autoCompleteToEnd = 2131361905;
        public static int autoCompleteToStart = 2131361906;
        public static int automatic = 2131361908;
        public static int barrier = 2131361909;
        public static int baseline = 2131361910;
        public static int beginning = 2131361912;
        public static int blocking = 2131361914;
        public static int bottom = 2131361915;
        public static int bounce = 2131361918;
        public static int buttonPanel = 2131361925;
        public static int cancel_action = 2131361931;
        public static int cancel_button = 2131361932;
        public static int center = 2131361936;
        public static int chain = 2131361941;
        public static int checkbox = 2131361944;
        public static int checked = 2131361945;
        public static int chip = 2131361946;
        /**
         * chip1, chip2 and chip3 happen to be consecutive (2131361947 to 2131361949). Code should
         * still not assume that chipN equals chip1 plus N minus 1, since other suffixed groups in this
         * class break that pattern.
         */
        public static int chip1 = 2131361947;
        public static int chip2 = 2131361948;
        public static int chip3 = 2131361949;
        public static int chip_group = 2131361950;
        public static int chronometer = 2131361952;
        public static int circle_center = 2131361953;
        public static int clear_text = 2131361955;
        public static int clockwise = 2131361958;
        public static int close_imageView = 2131361959;
        public static int collapseActionView = 2131361963;
        public static int confirm_button = 2131361965;
        public static int container = 2131361968;
        public static int content = 2131361969;
        public static int contentPanel = 2131361970;
        public static int contiguous = 2131361975;
        public static int controller_layout = 2131361977;
        public static int coordinator = 2131361978;
        public static int cos = 2131361979;
        public static int counterclockwise = 2131361980;
        public static int current_time_textView = 2131361982;
        public static int custom = 2131361983;
        public static int customPanel = 2131361984;
        public static int cut = 2131361986;
        public static int date_picker_actions = 2131361988;
        public static int decelerate = 2131361990;
        public static int decelerateAndComplete = 2131361991;
        public static int decor_content_parent = 2131361992;
        public static int default_activity_button = 2131361993;
        public static int deltaRelative = 2131361994;
        public static int design_bottom_sheet = 2131361996;
        public static int design_menu_item_action_area = 2131361997;
        public static int design_menu_item_action_area_stub = 2131361998;
        public static int design_menu_item_text = 2131361999;
        public static int design_navigation_view = 2131362000;
        public static int device_icon_iv = 2131362010;
        public static int device_item_root_ly = 2131362013;
        public static int device_name = 2131362017;
        public static int device_name_tv = 2131362019;
        public static int device_status_iv = 2131362024;
        public static int dialog_button = 2131362030;
        public static int disableHome = 2131362033;
        public static int disjoint = 2131362037;
        public static int dragDown = 2131362044;
        public static int dragEnd = 2131362045;
        public static int dragLeft = 2131362046;
        public static int dragRight = 2131362047;
        public static int dragStart = 2131362048;
        public static int dragUp = 2131362049;
        public static int dropdown_menu = 2131362051;
        public static int easeIn = 2131362054;
        public static int easeInOut = 2131362055;
        public static int easeOut = 2131362056;
        public static int edit_query = 2131362058;
        public static int elastic = 2131362062;
        public static int end = 2131362063;
        public static int endToStart = 2131362064;
        public static int end_padder = 2131362065;
        public static int exo_ad_overlay = 2131362073;
        public static int exo_artwork = 2131362074;
        public static int exo_audio_track = 2131362075;
        public static int exo_basic_controls = 2131362076;
        public static int exo_bottom_bar = 2131362077;
        public static int exo_buffering = 2131362078;
        public static int exo_center_controls = 2131362079;
        public static int exo_check = 2131362080;
        public static int exo_content_frame = 2131362081;
        public static int exo_controller = 2131362082;
        public static int exo_controller_placeholder = 2131362083;
        public static int exo_controls_background = 2131362084;
        public static int exo_duration = 2131362085;
        public static int exo_error_message = 2131362086;
        public static int exo_extra_controls = 2131362087;
        public static int exo_extra_controls_scroll_view = 2131362088;
        public static int exo_ffwd = 2131362089;
        public static int exo_ffwd_with_amount = 2131362090;
        public static int exo_fullscreen = 2131362091;
        public static int exo_icon = 2131362092;
        public static int exo_main_text = 2131362093;
        public static int exo_minimal_controls = 2131362094;
        public static int exo_minimal_fullscreen = 2131362095;
        public static int exo_next = 2131362096;
        public static int exo_overflow_hide = 2131362097;
        public static int exo_overflow_show = 2131362098;
        public static int exo_overlay = 2131362099;
        public static int exo_pause = 2131362100;
        public static int exo_play = 2131362101;
        public static int exo_play_pause = 2131362102;
        public static int exo_playback_speed = 2131362103;
        public static int exo_position = 2131362104;
        public static int exo_prev = 2131362105;
        public static int exo_progress = 2131362106;
        public static int exo_progress_placeholder = 2131362107;
        public static int exo_repeat_toggle = 2131362108;
        public static int exo_rew = 2131362109;
        public static int exo_rew_with_amount = 2131362110;
        public static int exo_settings = 2131362111;
        public static int exo_settings_listview = 2131362112;
        public static int exo_shuffle = 2131362113;
        public static int exo_shutter = 2131362114;
        public static int exo_sub_text = 2131362115;
        public static int exo_subtitle = 2131362116;
        public static int exo_subtitles = 2131362117;
        public static int exo_text = 2131362118;
        public static int exo_time = 2131362119;
        public static int exo_track_selection_view = 2131362120;
        public static int exo_vr = 2131362121;
        public static int expand_activities_button = 2131362122;
        public static int expanded_menu = 2131362123;
        public static int fade = 2131362124;
        public static int file_name = 2131362126;
        public static int fill = 2131362127;
        public static int filled = 2131362130;
        public static int fit = 2131362133;
        public static int fixed = 2131362139;
        public static int fixed_height = 2131362140;
        public static int fixed_width = 2131362141;
        public static int flip = 2131362142;
        public static int floating = 2131362143;
        public static int floating_window_container = 2131362144;
        public static int foot_bar = 2131362145;
        public static int forever = 2131362146;
        public static int fragment_container_view_tag = 2131362147;
        public static int full_screen_imageView = 2131362149;
        public static int ghost_view = 2131362151;
        public static int ghost_view_holder = 2131362152;
        public static int glide_custom_view_target_tag = 2131362153;
        public static int gone = 2131362154;
        public static int group_divider = 2131362157;
        public static int guideline = 2131362168;
        public static int hardware = 2131362169;
        public static int header_title = 2131362171;
        public static int home = 2131362175;
        public static int homeAsUp = 2131362176;
        public static int honorRequest = 2131362186;
        public static int icon = 2131362188;
        public static int icon_group = 2131362192;
        public static int id_cast_icon = 2131362223;
        public static int id_casting_ic = 2131362224;
        public static int id_codec_name_title = 2131362231;
        public static int id_codec_name_value = 2131362232;
        public static int id_controller_container = 2131362237;
        public static int id_decoder_delay_title = 2131362242;
        public static int id_decoder_delay_value = 2131362243;
        public static int id_decoder_fps_title = 2131362244;
        public static int id_decoder_fps_value = 2131362245;
        public static int id_device_list_select_over_tv = 2131362246;
        public static int id_devices_list_rv = 2131362247;
        public static int id_dialog_cancel = 2131362248;
        public static int id_dialog_close = 2131362249;
        public static int id_dialog_content = 2131362250;
        public static int id_dialog_divider = 2131362251;
        public static int id_dialog_message = 2131362252;
        public static int id_dialog_ok = 2131362253;
        public static int id_dialog_title = 2131362254;
        public static int id_folder_container = 2131362265;
        public static int id_hint_icon = 2131362283;
        public static int id_icon = 2131362285;
        public static int id_last_desire_fps_send_title = 2131362298;
        public static int id_last_desire_fps_send_value = 2131362299;
        public static int id_layout_bottom_container = 2131362300;
        public static int id_main_icon = 2131362304;
        public static int id_module_controller_view = 2131362309;
        public static int id_receive_bitrate_title = 2131362338;
        public static int id_receive_bitrate_value = 2131362339;
        public static int id_receive_fps_title = 2131362340;
        public static int id_receive_fps_value = 2131362341;
        public static int id_resolution_title = 2131362343;
        public static int id_resolution_value = 2131362344;
        public static int id_screen_thumb_indicator = 2131362353;
        public static int id_show_widget = 2131362375;
        public static int id_text = 2131362388;
        public static int id_text_loading_dialog_mutative_text = 2131362389;
        public static int id_text_loading_dialog_show_text = 2131362390;
        public static int id_toast_icon = 2131362392;
        public static int id_toast_message = 2131362393;
        public static int id_tool_container = 2131362394;
        public static int id_view_dialog_divider_btn = 2131362398;
        public static int ifRoom = 2131362404;
        public static int ignore = 2131362405;
        public static int ignoreRequest = 2131362406;
        public static int image = 2131362407;
        public static int info = 2131362414;
        public static int invisible = 2131362415;
        public static int inward = 2131362416;
        public static int italic = 2131362419;
        public static int item_touch_helper_previous_elevation = 2131362421;
        public static int jumpToEnd = 2131362436;
        public static int jumpToStart = 2131362437;
        public static int keyboard = 2131362438;
        public static int labeled = 2131362439;
        public static int layout = 2131362440;
        public static int left = 2131362444;
        public static int leftToRight = 2131362445;
        public static int line = 2131362447;
        /**
         * line1 is 2131362448 and line3 is 2131362449, adjacent even though no line2 field exists. A
         * suffix digit never tells how far apart two values are.
         */
        public static int line1 = 2131362448;
        public static int line3 = 2131362449;
        public static int linear = 2131362450;
        public static int listMode = 2131362451;
        public static int list_item = 2131362452;
        public static int lottie_layer_name = 2131362464;
        public static int masked = 2131362494;
        public static int material_clock_display = 2131362497;
        public static int material_clock_face = 2131362498;
        public static int material_clock_hand = 2131362499;
        public static int material_clock_period_am_button = 2131362500;
        public static int material_clock_period_pm_button = 2131362501;
        public static int material_clock_period_toggle = 2131362502;
        public static int material_hour_text_input = 2131362503;
        public static int material_hour_tv = 2131362504;
        public static int material_label = 2131362505;
        public static int material_minute_text_input = 2131362506;
        public static int material_minute_tv = 2131362507;
        public static int material_textinput_timepicker = 2131362508;
        public static int material_timepicker_cancel_button = 2131362509;
        public static int material_timepicker_container = 2131362510;
        public static int material_timepicker_edit_text = 2131362511;
        public static int material_timepicker_mode_button = 2131362512;
        public static int material_timepicker_ok_button = 2131362513;
        public static int material_timepicker_view = 2131362514;
        public static int material_value_index = 2131362515;
        public static int media_actions = 2131362518;
        public static int media_controller = 2131362519;
        public static int media_controller_compat_view_tag = 2131362520;
        public static int media_controller_layout = 2131362521;
        public static int media_volume_controller = 2131362522;
        public static int media_volume_icon = 2131362523;
        public static int message = 2131362524;
        public static int middle = 2131362526;
        public static int mini = 2131362528;
        public static int month_grid = 2131362536;
        public static int month_navigation_bar = 2131362537;
        public static int month_navigation_fragment_toggle = 2131362538;
        public static int month_navigation_next = 2131362539;
        public static int month_navigation_previous = 2131362540;
        public static int month_title = 2131362541;
        public static int motion_base = 2131362542;
        public static int mtrl_anchor_parent = 2131362543;
        public static int mtrl_calendar_day_selector_frame = 2131362544;
        public static int mtrl_calendar_days_of_week = 2131362545;
        public static int mtrl_calendar_frame = 2131362546;
        public static int mtrl_calendar_main_pane = 2131362547;
        public static int mtrl_calendar_months = 2131362548;
        public static int mtrl_calendar_selection_frame = 2131362549;
        public static int mtrl_calendar_text_input_frame = 2131362550;
        public static int mtrl_calendar_year_selector_frame = 2131362551;
        public static int mtrl_card_checked_layer_id = 2131362552;
        public static int mtrl_child_content_container = 2131362553;
        public static int mtrl_internal_children_alpha_tag = 2131362554;
        public static int mtrl_motion_snapshot_view = 2131362555;
        public static int mtrl_picker_fullscreen = 2131362556;
        public static int mtrl_picker_header = 2131362557;
        public static int mtrl_picker_header_selection_text = 2131362558;
        public static int mtrl_picker_header_title_and_selection = 2131362559;
        public static int mtrl_picker_header_toggle = 2131362560;
        public static int mtrl_picker_text_input_date = 2131362561;
        public static int mtrl_picker_text_input_range_end = 2131362562;
        public static int mtrl_picker_text_input_range_start = 2131362563;
        public static int mtrl_picker_title_text = 2131362564;
        public static int mtrl_view_tag_bottom_padding = 2131362565;
        public static int multiply = 2131362567;
        public static int mute_icon = 2131362568;
        public static int navigation_header_container = 2131362575;
        public static int never = 2131362577;
        public static int none = 2131362583;
        public static int normal = 2131362584;
        public static int notification_background = 2131362586;
        public static int notification_main_column = 2131362587;
        public static int notification_main_column_container = 2131362588;
        public static int off = 2131362590;
        public static int on = 2131362591;
        public static int outline = 2131362597;
        public static int outward = 2131362598;
        public static int packed = 2131362600;
        public static int parallax = 2131362601;
        public static int parent = 2131362602;
        public static int parentPanel = 2131362603;
        public static int parentRelative = 2131362604;
        public static int parent_matrix = 2131362605;
        public static int password_toggle = 2131362606;
        public static int path = 2131362607;
        public static int pathRelative = 2131362608;
        public static int percent = 2131362610;
        public static int pin = 2131362613;
        public static int play_imageView = 2131362625;
        public static int position = 2131362635;
        public static int postLayout = 2131362636;
        public static int progress_circular = 2131362647;
        public static int progress_horizontal = 2131362648;
        public static int radio = 2131362653;
        public static int rectangle = 2131362655;
        public static int rectangles = 2131362656;
        public static int restart = 2131362661;
        public static int reverse = 2131362662;
        public static int reverseSawtooth = 2131362663;
        public static int right = 2131362664;
        public static int rightToLeft = 2131362665;
        public static int right_icon = 2131362666;
        public static int right_side = 2131362667;
        public static int rounded = 2131362670;
        public static int row_index_key = 2131362671;
        public static int save_non_transition_alpha = 2131362673;
        public static int save_overlay_view = 2131362674;
        public static int sawtooth = 2131362675;
        public static int scale = 2131362676;
        public static int screen = 2131362679;
        public static int screen_controller_device_bottom_v = 2131362681;
        public static int screen_controller_device_list_triangle_down_iv = 2131362682;
        public static int screen_controller_device_list_triangle_up_iv = 2131362683;
        public static int scrollIndicatorDown = 2131362692;
        public static int scrollIndicatorUp = 2131362693;
        public static int scrollView = 2131362694;
        public static int scrollable = 2131362695;
        public static int search_badge = 2131362696;
        public static int search_bar = 2131362697;
        public static int search_button = 2131362698;
        public static int search_close_btn = 2131362699;
        public static int search_edit_frame = 2131362700;
        public static int search_go_btn = 2131362701;
        public static int search_mag_icon = 2131362702;
        public static int search_plate = 2131362703;
        public static int search_src_text = 2131362704;
        public static int search_voice_btn = 2131362705;
        public static int select_dialog_listview = 2131362708;
        public static int selected = 2131362709;
        public static int selection_type = 2131362710;
        public static int shortcut = 2131362740;
        public static int showCustom = 2131362741;
        public static int showHome = 2131362742;
        public static int showTitle = 2131362743;
        public static int sin = 2131362744;
        public static int slide = 2131362747;
        public static int snackbar_action = 2131362748;
        public static int snackbar_text = 2131362749;
        public static int software = 2131362752;
        public static int spacer = 2131362757;
        public static int special_effects_controller_view_tag = 2131362758;
        public static int spherical_gl_surface_view = 2131362759;
        public static int spline = 2131362760;
        public static int split_action_bar = 2131362761;
        public static int spread = 2131362762;
        public static int spread_inside = 2131362763;
        public static int square = 2131362765;
        public static int src_atop = 2131362766;
        public static int src_in = 2131362767;
        public static int src_over = 2131362768;
        public static int standard = 2131362770;
        public static int start = 2131362771;
        public static int startHorizontal = 2131362772;
        public static int startToEnd = 2131362773;
        public static int startVertical = 2131362774;
        public static int staticLayout = 2131362775;
        public static int staticPostLayout = 2131362776;
        public static int status_bar_latest_event_content = 2131362777;
        public static int stop = 2131362780;
        public static int stretch = 2131362781;
        public static int submenuarrow = 2131362783;
        public static int submit_area = 2131362784;
        public static int surface_view = 2131362787;
        public static int tabMode = 2131362791;
        public static int tag_accessibility_actions = 2131362797;
        public static int tag_accessibility_clickable_spans = 2131362798;
        public static int tag_accessibility_heading = 2131362799;
        public static int tag_accessibility_pane_title = 2131362800;
        public static int tag_feedback_action_button_fun = 2131362804;
        public static int tag_ignore_layout_change_on_focus = 2131362806;
        public static int tag_on_apply_window_listener = 2131362809;
        public static int tag_on_receive_content_listener = 2131362810;
        public static int tag_on_receive_content_mime_types = 2131362811;
        public static int tag_screen_reader_focusable = 2131362812;
        public static int tag_state_description = 2131362814;
        public static int tag_transition_group = 2131362815;
        public static int tag_unhandled_key_event_manager = 2131362816;
        public static int tag_unhandled_key_listeners = 2131362817;
        public static int tag_window_insets_animation_callback = 2131362819;
        public static int test_checkbox_android_button_tint = 2131362822;
        public static int test_checkbox_app_button_tint = 2131362823;
        public static int test_radiobutton_android_button_tint = 2131362824;
        public static int test_radiobutton_app_button_tint = 2131362825;
        public static int text = 2131362826;
        /**
         * text2 is 2131362827, one above text. That is a neighbour in sort order, not a second entry
         * counted from text.
         */
        public static int text2 = 2131362827;
        public static int textSpacerNoButtons = 2131362829;
        public static int textSpacerNoTitle = 2131362830;
        public static int text_input_end_icon = 2131362834;
        public static int text_input_error_icon = 2131362835;
        public static int text_input_start_icon = 2131362836;
        public static int textinput_counter = 2131362837;
        public static int textinput_error = 2131362838;
        public static int textinput_helper_text = 2131362839;
        public static int textinput_placeholder = 2131362840;
        public static int textinput_prefix_text = 2131362841;
        public static int textinput_suffix_text = 2131362842;
        public static int texture_view = 2131362844;
        public static int time = 2131362846;
        public static int tips_dialog_bg_ly = 2131362847;
        public static int tips_tv = 2131362848;
        public static int title = 2131362849;
        public static int titleDividerNoCustom = 2131362850;
        public static int title_template = 2131362851;
        public static int top = 2131362854;
        public static int topPanel = 2131362855;
        public static int touch_outside = 2131362857;
        public static int transition_current_scene = 2131362860;
        /**
         * The transition_* names form a consecutive run here (2131362860 to 2131362864). Code that
         * walks this range by number would stop matching as soon as a name is added or removed between
         * them.
         */
        public static int transition_layout_save = 2131362861;
        public static int transition_position = 2131362862;
        public static int transition_scene_layoutid_cache = 2131362863;
        public static int transition_transform = 2131362864;
        public static int triangle = 2131362865;
        /**
         * Values jump from triangle at 2131362865 to unchecked at 2131362895, a gap of thirty. The
         * class covers only some of the numbers in its range. Never treat an int that falls between
         * two listed values as belonging to either field.
         */
        public static int unchecked = 2131362895;
        public static int uniform = 2131362896;
        public static int unlabeled = 2131362897;
        public static int up = 2131362898;
        public static int useLogo = 2131362903;
        public static int video_decoder_gl_surface_view = 2131362917;
        public static int view_offset_helper = 2131362929;
        public static int view_tree_lifecycle_owner = 2131362932;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131362933;
        public static int view_tree_saved_state_registry_owner = 2131362934;
        public static int view_tree_view_model_store_owner = 2131362935;
        public static int visible = 2131362936;
        public static int visible_removing_fragment_view_tag = 2131362937;
        public static int volume_layout = 2131362938;
        public static int when_playing = 2131362945;
        public static int win_mode_icon = 2131362952;
        public static int withText = 2131362953;
        public static int withinBounds = 2131362954;
        public static int wrap = 2131362955;
        public static int wrap_content = 2131362956;
        public static int zero_corner_chip = 2131362960;
        /**
         * zoom is the highest value in the class at 2131362961, and BOTTOM_END is the lowest at
         * 2131361793. Every field is a positive int below Integer.MAX_VALUE, so any of them can be
         * stored or compared as a plain int without overflow.
         */
        public static int zoom = 2131362961;
    }

    public static final class drawable {
        public static int icon_tips_error = 0x7f08021d;
        public static int icon_tips_success = 0x7f08021e;
    }

    public static final class string {
        public static int device_file_share_failed = 0x7f120092;
        public static int device_file_share_succeed = 0x7f120098;
    }
}
