/*
 * Maps each symbolic view identifier name to a fixed positive int, so other code can refer to an
 * element by a readable name instead of a raw number. Every field is a public static int that
 * starts at zero and receives its real value in the single static initializer below. That
 * initializer runs once, the first time any field is read, so callers never observe the zero
 * defaults in normal use. The private constructor means the class is only a holder of static
 * values and is never instantiated.
 */
package com.renvivex.obvara.server.module.display;

public final class R$id {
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
   private R$id() {
   }
}
