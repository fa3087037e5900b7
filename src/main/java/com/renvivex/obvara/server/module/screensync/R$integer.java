/*
 * Holds int IDs for integer resources, one public static field each, meant to be passed to
 * Resources.getInteger to get the configured number. The field itself is the ID, not the duration,
 * count or size its name suggests. The class keeps no state besides these fields, and no method
 * depends on call order.
 */
package com.renvivex.obvara.server.module.screensync;

public final class R$integer {
  /**
   * Private so the class is never instantiated; every access goes through the static fields.
   */
  private R$integer() {
  }

  public static int abc_config_activityDefaultDur = 2131427328;

  public static int abc_config_activityShortDur = 2131427329;

  public static int app_bar_elevation_anim_duration = 2131427330;

  public static int bottom_sheet_slide_duration = 2131427331;

  public static int cancel_button_image_alpha = 2131427332;

  public static int config_tooltipAnimTime = 2131427333;

  public static int default_refresh_time = 2131427334;

  /**
   * Holds an ID, not a size: comparing this field to a byte count compares against 2131427336, so
   * read the real value through getInteger first.
   */
  public static int default_share_file_max_size = 2131427336;

  public static int design_snackbar_text_max_lines = 2131427337;

  public static int design_tab_indicator_anim_duration_ms = 2131427338;

  public static int device_name_max_length = 2131427339;

  public static int exo_media_button_opacity_percentage_disabled = 2131427340;

  public static int exo_media_button_opacity_percentage_enabled = 2131427341;

  public static int google_play_services_version = 2131427342;

  public static int hide_password_duration = 2131427343;

  public static int mtrl_badge_max_character_count = 2131427373;

  public static int mtrl_btn_anim_delay_ms = 2131427374;

  public static int mtrl_btn_anim_duration_ms = 2131427375;

  public static int mtrl_calendar_header_orientation = 2131427376;

  public static int mtrl_calendar_selection_text_lines = 2131427377;

  public static int mtrl_calendar_year_selector_span = 2131427378;

  public static int mtrl_card_anim_delay_ms = 2131427379;

  public static int mtrl_card_anim_duration_ms = 2131427380;

  public static int mtrl_chip_anim_duration = 2131427381;

  public static int mtrl_tab_indicator_anim_duration_ms = 2131427382;

  public static int pin_group_count = 2131427386;

  public static int register_toggle = 2131427387;

  public static int show_password_duration = 2131427388;

  public static int status_bar_notification_info_maxnum = 2131427389;

  public static int trail_time_for_unactive_app = 2131427390;
}
