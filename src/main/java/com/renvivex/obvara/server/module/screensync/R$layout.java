/*
 * Holds int IDs for layout resources, each passed to inflation calls such as
 * LayoutInflater.inflate or Activity.setContentView, which look up the layout and build its views.
 * Callers share only these static fields; there is no other state and no required call order. The
 * fields are public and not final, so they are not compile-time constants: code that reads them
 * fetches the current value at run time, and they cannot serve as case labels in a switch, so
 * callers compare them in if chains instead.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$layout {
  /**
   * Private so no instance is ever created; the class only groups the static fields.
   */
  private R$layout() {
  }

  /**
   * Values here rise by one in declaration order, for example 2131558400 for this field and
   * 2131558401 for the next. Nothing may rely on that order, because the step breaks in places, as
   * from 2131558427 to 2131558433 below.
   */
  public static int abc_action_bar_title_item = 2131558400;

  public static int abc_action_bar_up_container = 2131558401;

  public static int abc_action_menu_item_layout = 2131558402;

  public static int abc_action_menu_layout = 2131558403;

  public static int abc_action_mode_bar = 2131558404;

  public static int abc_action_mode_close_item_material = 2131558405;

  public static int abc_activity_chooser_view = 2131558406;

  public static int abc_activity_chooser_view_list_item = 2131558407;

  public static int abc_alert_dialog_button_bar_material = 2131558408;

  public static int abc_alert_dialog_material = 2131558409;

  public static int abc_alert_dialog_title_material = 2131558410;

  public static int abc_cascading_menu_item_layout = 2131558411;

  public static int abc_dialog_title_material = 2131558412;

  public static int abc_expanded_menu_layout = 2131558413;

  public static int abc_list_menu_item_checkbox = 2131558414;

  public static int abc_list_menu_item_icon = 2131558415;

  public static int abc_list_menu_item_layout = 2131558416;

  public static int abc_list_menu_item_radio = 2131558417;

  public static int abc_popup_menu_header_item_layout = 2131558418;

  public static int abc_popup_menu_item_layout = 2131558419;

  public static int abc_screen_content_include = 2131558420;

  public static int abc_screen_simple = 2131558421;

  public static int abc_screen_simple_overlay_action_mode = 2131558422;

  public static int abc_screen_toolbar = 2131558423;

  public static int abc_search_dropdown_item_icons_2line = 2131558424;

  public static int abc_search_view = 2131558425;

  public static int abc_select_dialog_material = 2131558426;

  public static int abc_tooltip = 2131558427;

  /**
   * Each ID is unique in this class, so an int received from a view or callback can be matched
   * against a field with == to tell which layout it names; two fields sharing a value would make
   * that match ambiguous.
   */
  public static int custom_dialog = 2131558433;

  public static int design_bottom_navigation_item = 2131558434;

  public static int design_bottom_sheet_dialog = 2131558435;

  public static int design_layout_snackbar = 2131558436;

  public static int design_layout_snackbar_include = 2131558437;

  public static int design_layout_tab_icon = 2131558438;

  public static int design_layout_tab_text = 2131558439;

  public static int design_menu_item_action_area = 2131558440;

  public static int design_navigation_item = 2131558441;

  public static int design_navigation_item_header = 2131558442;

  public static int design_navigation_item_separator = 2131558443;

  public static int design_navigation_item_subheader = 2131558444;

  public static int design_navigation_menu = 2131558445;

  public static int design_navigation_menu_item = 2131558446;

  public static int design_text_input_end_icon = 2131558447;

  public static int design_text_input_start_icon = 2131558448;

  /**
   * Another jump in values, 2131558448 to 2131558453, shows again that neighbouring fields need
   * not have consecutive IDs, so no code should compute an ID by adding an offset to a neighbour.
   */
  public static int exo_list_divider = 2131558453;

  public static int exo_player_control_view = 2131558454;

  public static int exo_player_view = 2131558455;

  public static int exo_styled_player_control_ffwd_button = 2131558457;

  public static int exo_styled_player_control_rewind_button = 2131558458;

  public static int exo_styled_player_control_view = 2131558459;

  public static int exo_styled_player_view = 2131558460;

  public static int exo_styled_settings_list = 2131558461;

  public static int exo_styled_settings_list_item = 2131558462;

  public static int exo_styled_sub_settings_list_item = 2131558463;

  public static int exo_track_selection_dialog = 2131558464;

  /**
   * Like every field here, this holds only the ID; each inflate call with it builds a new view
   * tree, so views are not shared between callers that inflate the same ID.
   */
  public static int floating_window = 2131558465;

  public static int fullscreen_layout_function_card = 2131558466;

  public static int fullscreen_layout_item_admin_device = 2131558467;

  public static int fullscreen_layout_item_discovered_device = 2131558468;

  public static int fullscreen_layout_screen_admin_view = 2131558469;

  public static int fullscreen_layout_screen_join_view = 2131558470;

  /**
   * Because the fields are not final, a run-time assignment changes what every later reader gets,
   * so the literal shown is the value only while no code assigns the field.
   */
  public static int fullscreen_layout_screen_sync_view = 2131558471;

  public static int layout_cast_icon = 2131558484;

  public static int layout_custom_toast = 2131558485;

  public static int layout_device_select_list = 2131558487;

  public static int layout_item_admin_device = 2131558497;

  public static int layout_item_connect_password = 2131558498;

  public static int layout_item_discovered_device = 2131558499;

  public static int layout_module_controller = 2131558507;

  public static int layout_placeholder = 2131558513;

  public static int layout_screen_admin_view = 2131558519;

  public static int layout_screen_controller_list_item = 2131558521;

  public static int layout_screen_join_view = 2131558523;

  public static int layout_screen_sync_view = 2131558525;

  public static int material_chip_input_combo = 2131558537;

  public static int material_clock_display = 2131558538;

  public static int material_clock_display_divider = 2131558539;

  public static int material_clock_period_toggle = 2131558540;

  public static int material_clock_period_toggle_land = 2131558541;

  public static int material_clockface_textview = 2131558542;

  public static int material_clockface_view = 2131558543;

  public static int material_radial_view_group = 2131558544;

  public static int material_textinput_timepicker = 2131558545;

  public static int material_time_chip = 2131558546;

  public static int material_time_input = 2131558547;

  public static int material_timepicker = 2131558548;

  public static int material_timepicker_dialog = 2131558549;

  public static int material_timepicker_textinput_display = 2131558550;

  /**
   * An int in this field has the same type as IDs of other resource kinds, so the compiler will
   * not catch passing it to a call that expects, say, an integer or plurals ID; such a mix-up
   * shows only at run time.
   */
  public static int module_screen_group = 2131558556;

  public static int mtrl_alert_dialog = 2131558565;

  public static int mtrl_alert_dialog_actions = 2131558566;

  public static int mtrl_alert_dialog_title = 2131558567;

  public static int mtrl_alert_select_dialog_item = 2131558568;

  public static int mtrl_alert_select_dialog_multichoice = 2131558569;

  public static int mtrl_alert_select_dialog_singlechoice = 2131558570;

  public static int mtrl_calendar_day = 2131558572;

  public static int mtrl_calendar_day_of_week = 2131558573;

  public static int mtrl_calendar_days_of_week = 2131558574;

  public static int mtrl_calendar_horizontal = 2131558575;

  public static int mtrl_calendar_month = 2131558576;

  public static int mtrl_calendar_month_labeled = 2131558577;

  public static int mtrl_calendar_month_navigation = 2131558578;

  public static int mtrl_calendar_months = 2131558579;

  public static int mtrl_calendar_vertical = 2131558580;

  public static int mtrl_calendar_year = 2131558581;

  public static int mtrl_layout_snackbar = 2131558582;

  public static int mtrl_layout_snackbar_include = 2131558583;

  public static int mtrl_picker_actions = 2131558585;

  public static int mtrl_picker_dialog = 2131558586;

  public static int mtrl_picker_fullscreen = 2131558587;

  public static int mtrl_picker_header_dialog = 2131558588;

  public static int mtrl_picker_header_fullscreen = 2131558589;

  public static int mtrl_picker_header_selection_text = 2131558590;

  public static int mtrl_picker_header_title_text = 2131558591;

  public static int mtrl_picker_header_toggle = 2131558592;

  public static int mtrl_picker_text_input_date = 2131558593;

  public static int mtrl_picker_text_input_date_range = 2131558594;

  public static int notification_action = 2131558595;

  public static int notification_action_tombstone = 2131558596;

  public static int notification_media_action = 2131558597;

  public static int notification_media_cancel_action = 2131558598;

  public static int notification_template_big_media = 2131558599;

  public static int notification_template_big_media_custom = 2131558600;

  public static int notification_template_big_media_narrow = 2131558601;

  public static int notification_template_big_media_narrow_custom = 2131558602;

  public static int notification_template_custom_big = 2131558603;

  public static int notification_template_icon_group = 2131558604;

  public static int notification_template_lines_media = 2131558605;

  public static int notification_template_media = 2131558606;

  public static int notification_template_media_custom = 2131558607;

  public static int notification_template_part_chronometer = 2131558608;

  public static int notification_template_part_time = 2131558609;

  /**
   * Declaration order matters here only to readability: values, not positions, identify layouts,
   * so moving a line leaves every ID unchanged.
   */
  public static int res_layout_common_dialog = 2131558611;

  public static int res_layout_function_card = 2131558612;

  public static int res_layout_icon_hint_view = 2131558613;

  public static int res_layout_icon_text = 2131558614;

  public static int res_layout_loading_dialog = 2131558615;

  public static int res_layout_realtime_decoder_info_panel = 2131558616;

  public static int select_dialog_item_material = 2131558617;

  public static int select_dialog_multichoice_material = 2131558618;

  public static int select_dialog_singlechoice_material = 2131558619;

  public static int support_simple_spinner_dropdown_item = 2131558622;

  public static int test_action_chip = 2131558624;

  public static int test_chip_zero_corner_radius = 2131558625;

  public static int test_design_checkbox = 2131558626;

  public static int test_design_radiobutton = 2131558627;

  public static int test_reflow_chipgroup = 2131558630;

  public static int test_toolbar = 2131558631;

  public static int test_toolbar_custom_background = 2131558632;

  public static int test_toolbar_elevation = 2131558633;

  public static int test_toolbar_surface = 2131558634;

  public static int text_view_with_line_height_from_appearance = 2131558635;

  public static int text_view_with_line_height_from_layout = 2131558636;

  public static int text_view_with_line_height_from_style = 2131558637;

  public static int text_view_with_theme_line_height = 2131558638;

  public static int text_view_without_line_height = 2131558639;

  /**
   * Last and highest value in the class, 2131558660. The span from the first field, 2131558660
   * minus 2131558400, is 260, larger than the 157 fields here, since the values skip some numbers.
   */
  public static int video_foot_bar = 2131558660;
}
