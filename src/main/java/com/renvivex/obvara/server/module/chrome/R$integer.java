package com.renvivex.obvara.server.module.chrome;

/**
 * Integer resource ids. Each id is 0xPPTTEEEE: package 0x7f, type 0x0b, and the entry index in the
 * low 16 bits. The values must match the packaged resource table, or lookups return the wrong
 * value or fail.
 */
public final class R$integer {
    public static int abc_config_activityDefaultDur = 0x7f0b0000;
    public static int abc_config_activityShortDur = 0x7f0b0001;
    public static int app_bar_elevation_anim_duration = 0x7f0b0002;
    public static int bottom_sheet_slide_duration = 0x7f0b0003;
    public static int cancel_button_image_alpha = 0x7f0b0004;
    public static int config_tooltipAnimTime = 0x7f0b0005;
    public static int default_refresh_time = 0x7f0b0006;
    /**
     * The entry index goes from 0x0006 to 0x0008, so never work out an id by adding an offset to a
     * neighbouring field.
     */
    public static int default_share_file_max_size = 0x7f0b0008;
    public static int design_snackbar_text_max_lines = 0x7f0b0009;
    public static int design_tab_indicator_anim_duration_ms = 0x7f0b000a;
    public static int device_name_max_length = 0x7f0b000b;
    public static int exo_media_button_opacity_percentage_disabled = 0x7f0b000c;
    public static int exo_media_button_opacity_percentage_enabled = 0x7f0b000d;
    public static int google_play_services_version = 0x7f0b000e;
    public static int hide_password_duration = 0x7f0b000f;
    /**
     * The entry index jumps here from 0x000f to 0x002d, which is another reason ids cannot be
     * counted on to be consecutive.
     */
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

    /**
     * The private constructor keeps this holder of static ids from being instantiated.
     */
    private R$integer() {
    }
}
