/*
 * Maps each integer resource name to the numeric identifier used to look that resource up, one
 * public static int field per name. Callers only read the fields. The class holds no other state.
 */
package com.renvivex.obvara.server.module.photo;

public final class R$integer {
    /**
     * The private constructor means the class is never instantiated, and every member is static.
     */
    private R$integer() {}

    /**
     * Like every field here, this is not final, so it is not a compile-time constant. Readers
     * fetch the value at run time, it cannot be a switch case label, and any assignment changes it
     * for every reader.
     */
    public static int abc_config_activityDefaultDur = 0x7f0b0000;

    public static int abc_config_activityShortDur = 0x7f0b0001;

    public static int app_bar_elevation_anim_duration = 0x7f0b0002;

    public static int bottom_sheet_slide_duration = 0x7f0b0003;

    public static int cancel_button_image_alpha = 0x7f0b0004;

    public static int config_tooltipAnimTime = 0x7f0b0005;

    public static int default_refresh_time = 0x7f0b0006;

    /**
     * The values jump from 0x7f0b0006 to 0x7f0b0008 here, so they are not consecutive. Read each
     * identifier by name; never compute it from a neighbour.
     */
    public static int default_share_file_max_size = 0x7f0b0008;

    public static int design_snackbar_text_max_lines = 0x7f0b0009;

    public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;

    public static int device_name_max_length = 0x7f0b000b;

    public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;

    public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;

    public static int google_play_services_version = 0x7f0b000e;

    public static int hide_password_duration = 0x7f0b000f;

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
}
