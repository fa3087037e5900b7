/*
 * Declares a table of 698 named integers as public static fields of a final class that cannot be
 * instantiated, so callers can only read them through the class name. The fields are initialized
 * once, in the order written, when the class is first initialized, and every later read goes to
 * that single static copy. Values start at 2131099648 and rise by exactly one per field, and the
 * names are sorted character by character, so each number belongs to exactly one name. No method
 * here reads or writes the fields; all behavior depends on what callers do with the numbers.
 */
package com.renvivex.obvara.server;

/**
 * The class is final and has only static members, so it has no subclasses and no useful instances.
 * Callers reach every field as R$color.name, which means renaming or moving the class breaks each
 * of those references at compile time.
 */
public final class R$color {
    /**
     * This private constructor is the only constructor. Outside code therefore cannot create an
     * instance, and together with the final modifier the type stays a holder of static values and
     * nothing else.
     */
    private R$color() {}

    /**
     * Position 0 of the sequence. The field at zero-based position k holds 2131099648 + k. The
     * fields are not final, so they are not compile-time constants: other classes read their
     * current value at run time and cannot use them as switch case labels. An if/else chain
     * comparing against R$color fields works in place of a switch.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;

    public static int abc_background_cache_hint_selector_material_light = 2131099649;

    public static int abc_btn_colored_borderless_text_material = 2131099650;

    public static int abc_btn_colored_text_material = 2131099651;

    public static int abc_color_highlight_material = 2131099652;

    public static int abc_decor_view_status_guard = 2131099653;

    public static int abc_decor_view_status_guard_light = 2131099654;

    public static int abc_hint_foreground_material_dark = 2131099655;

    public static int abc_hint_foreground_material_light = 2131099656;

    public static int abc_primary_text_disable_only_material_dark = 2131099657;

    public static int abc_primary_text_disable_only_material_light = 2131099658;

    public static int abc_primary_text_material_dark = 2131099659;

    public static int abc_primary_text_material_light = 2131099660;

    /**
     * Four names share the prefix abc_search_url_text. The bare name sorts first because a shorter
     * prefix comes before any extension. This entry sits at offset 13 (2131099661 - 2131099648),
     * and the _normal, _pressed and _selected variants follow at 14, 15 and 16 in alphabetical
     * order.
     */
    public static int abc_search_url_text = 2131099661;

    public static int abc_search_url_text_normal = 2131099662;

    public static int abc_search_url_text_pressed = 2131099663;

    public static int abc_search_url_text_selected = 2131099664;

    public static int abc_secondary_text_material_dark = 2131099665;

    public static int abc_secondary_text_material_light = 2131099666;

    public static int abc_tint_btn_checkable = 2131099667;

    public static int abc_tint_default = 2131099668;

    public static int abc_tint_edittext = 2131099669;

    public static int abc_tint_seek_thumb = 2131099670;

    public static int abc_tint_spinner = 2131099671;

    public static int abc_tint_switch_track = 2131099672;

    /**
     * The abc_ block ends just above here. accent_material_dark at offset 25 follows
     * abc_tint_switch_track at offset 24 because 'c' sorts after 'b' in the second character. A
     * new name must be placed by the same character-by-character rule to keep the listing sorted.
     */
    public static int accent_material_dark = 2131099673;

    public static int accent_material_light = 2131099674;

    public static int androidx_core_ripple_material_light = 2131099675;

    public static int androidx_core_secondary_text_default_material_light = 2131099676;

    public static int background_floating_material_dark = 2131099677;

    public static int background_floating_material_light = 2131099678;

    public static int background_material_dark = 2131099679;

    public static int background_material_light = 2131099680;

    /**
     * The base_color_ family starts here at offset 33, value 2131099681. base_color_assist_dark
     * comes before base_color_assist_dark_start because a name that is a prefix of another sorts
     * first. This one-step increase holds through the whole class, so a value can be turned back
     * into a position by subtracting the base.
     */
    public static int base_color_assist_dark = 2131099681;

    public static int base_color_assist_dark_start = 2131099682;

    public static int base_color_assist_green = 2131099683;

    public static int base_color_assist_red = 2131099684;

    public static int base_color_assist_red_dark = 2131099685;

    public static int base_color_assist_red_disable = 2131099686;

    public static int base_color_assist_text = 2131099687;

    public static int base_color_assist_text_dark = 2131099688;

    public static int base_color_assist_text_disable = 2131099689;

    public static int base_color_assist_yellow = 2131099690;

    public static int base_color_assist_yellow_disabled = 2131099691;

    public static int base_color_bg = 2131099692;

    public static int base_color_divider = 2131099693;

    public static int base_color_global_bg_and_press = 2131099694;

    public static int base_color_important_first_text = 2131099695;

    public static int base_color_important_second_text = 2131099696;

    public static int base_color_secondary_button_boarder = 2131099697;

    public static int base_color_theme_main = 2131099698;

    public static int base_color_theme_main_bg = 2131099699;

    public static int base_color_theme_main_dark = 2131099700;

    public static int base_color_theme_main_disable = 2131099701;

    public static int base_color_theme_text = 2131099702;

    public static int base_color_theme_text_main = 2131099703;

    public static int base_color_toast_bg = 2131099704;

    public static int base_color_transparent = 2131099705;

    /**
     * From here on the base_ names end in _selector or _tint rather than base_color_. They sort
     * after every base_color_ entry because 'i', 'm', 'r' and 't' all follow 'c'.
     * base_icon_tint_selector is at offset 58, value 2131099706.
     */
    public static int base_icon_tint_selector = 2131099706;

    public static int base_main_grey_selector = 2131099707;

    public static int base_main_tint_selector = 2131099708;

    public static int base_main_tint_text_selector = 2131099709;

    public static int base_red_tint_bg_selector = 2131099710;

    public static int base_red_tint_selector = 2131099711;

    public static int base_text_tint_selector = 2131099712;

    public static int base_tip_highlight_color = 2131099713;

    public static int bg_about_window_color = 2131099714;

    public static int bg_item_press = 2131099715;

    public static int bg_item_press_v2 = 2131099716;

    public static int bg_seek_bar = 2131099717;

    public static int bg_split_screen = 2131099718;

    /**
     * black sits at offset 71, value 2131099719. black_22 through black_99 follow at offsets 72 to
     * 78. black_alpha_50 comes last at offset 79 because the letter 'a' sorts after every digit.
     * Suffix order is therefore textual and says nothing about the numbers inside the names.
     */
    public static int black = 2131099719;

    public static int black_22 = 2131099720;

    public static int black_33 = 2131099721;

    public static int black_46 = 2131099722;

    public static int black_52 = 2131099723;

    public static int black_53 = 2131099724;

    public static int black_66 = 2131099725;

    public static int black_99 = 2131099726;

    public static int black_alpha_50 = 2131099727;

    public static int bright_foreground_disabled_material_dark = 2131099728;

    public static int bright_foreground_disabled_material_light = 2131099729;

    public static int bright_foreground_inverse_material_dark = 2131099730;

    public static int bright_foreground_inverse_material_light = 2131099731;

    public static int bright_foreground_material_dark = 2131099732;

    public static int bright_foreground_material_light = 2131099733;

    public static int button_material_dark = 2131099734;

    public static int button_material_light = 2131099735;

    /**
     * call_notification_answer_color at offset 88 comes before call_notification_decline_color at
     * offset 89. cardview_ follows at offsets 90 to 93, since 'l' sorts before 'r' in the third
     * character. Lookups by number rely only on these offsets and never on the order in which
     * entries appear in any other file.
     */
    public static int call_notification_answer_color = 2131099736;

    public static int call_notification_decline_color = 2131099737;

    public static int cardview_dark_background = 2131099738;

    public static int cardview_light_background = 2131099739;

    public static int cardview_shadow_end_color = 2131099740;

    public static int cardview_shadow_start_color = 2131099741;

    public static int checkbox_themeable_attribute_color = 2131099742;

    /**
     * The color_ group runs from offset 95 (this line, 2131099743) to offset 104
     * (color_white_selector). The ten names are unique, so these ten consecutive values map one to
     * one onto them, and no two fields in the class share a value.
     */
    public static int color_black_selector = 2131099743;

    public static int color_pin_broadcast_selector = 2131099744;

    public static int color_pin_view_line = 2131099745;

    public static int color_qr_code_url = 2131099746;

    public static int color_red_white_selector = 2131099747;

    public static int color_screen_thumbnail_background_color = 2131099748;

    public static int color_tab_selector = 2131099749;

    public static int color_theme_selector = 2131099750;

    public static int color_upgrade_button = 2131099751;

    public static int color_white_selector = 2131099752;

    /**
     * design_ entries cover offsets 105 to 142. The design_dark_default_color_ set of 13 comes
     * first, then design_default_color_ with the same 13 suffixes. "dark_" sorts ahead of
     * "default_" because 'a' is before 'e', so matching suffixes differ in value by exactly 13.
     */
    public static int design_bottom_navigation_shadow_color = 2131099753;

    public static int design_box_stroke_color = 2131099754;

    public static int design_dark_default_color_background = 2131099755;

    public static int design_dark_default_color_error = 2131099756;

    public static int design_dark_default_color_on_background = 2131099757;

    public static int design_dark_default_color_on_error = 2131099758;

    public static int design_dark_default_color_on_primary = 2131099759;

    public static int design_dark_default_color_on_secondary = 2131099760;

    public static int design_dark_default_color_on_surface = 2131099761;

    public static int design_dark_default_color_primary = 2131099762;

    public static int design_dark_default_color_primary_dark = 2131099763;

    public static int design_dark_default_color_primary_variant = 2131099764;

    public static int design_dark_default_color_secondary = 2131099765;

    public static int design_dark_default_color_secondary_variant = 2131099766;

    public static int design_dark_default_color_surface = 2131099767;

    /**
     * Start of the second design_ set, offset 120, value 2131099768. As a worked match,
     * design_dark_default_color_background at offset 107 pairs with this entry at 107 + 13 = 120.
     * The same gap of 13 holds for every suffix in the two sets.
     */
    public static int design_default_color_background = 2131099768;

    public static int design_default_color_error = 2131099769;

    public static int design_default_color_on_background = 2131099770;

    public static int design_default_color_on_error = 2131099771;

    public static int design_default_color_on_primary = 2131099772;

    public static int design_default_color_on_secondary = 2131099773;

    public static int design_default_color_on_surface = 2131099774;

    public static int design_default_color_primary = 2131099775;

    public static int design_default_color_primary_dark = 2131099776;

    public static int design_default_color_primary_variant = 2131099777;

    public static int design_default_color_secondary = 2131099778;

    public static int design_default_color_secondary_variant = 2131099779;

    public static int design_default_color_surface = 2131099780;

    public static int design_error = 2131099781;

    public static int design_fab_shadow_end_color = 2131099782;

    public static int design_fab_shadow_mid_color = 2131099783;

    public static int design_fab_shadow_start_color = 2131099784;

    public static int design_fab_stroke_end_inner_color = 2131099785;

    public static int design_fab_stroke_end_outer_color = 2131099786;

    public static int design_fab_stroke_top_inner_color = 2131099787;

    public static int design_fab_stroke_top_outer_color = 2131099788;

    public static int design_icon_tint = 2131099789;

    public static int design_snackbar_background_color = 2131099790;

    /**
     * device__list_item_gray has a doubled underscore and still sorts before device_list_btn_blue.
     * The underscore character comes before the lowercase letter 'l', so offset 143 goes to this
     * name and offset 144 to the single-underscore one.
     */
    public static int device__list_item_gray = 2131099791;

    public static int device_list_btn_blue = 2131099792;

    public static int dialog_cancel_btn_color = 2131099793;

    public static int dialog_confirm_btn_color = 2131099794;

    public static int dim_foreground_disabled_material_dark = 2131099795;

    public static int dim_foreground_disabled_material_light = 2131099796;

    public static int dim_foreground_material_dark = 2131099797;

    public static int dim_foreground_material_light = 2131099798;

    public static int error_color_material_dark = 2131099799;

    public static int error_color_material_light = 2131099800;

    /**
     * exo_ entries run from offset 153 to 160. Numeric fragments such as opacity_60 and opacity_70
     * sort as text, and exo_white at offset 159 precedes exo_white_opacity_70 at offset 160
     * because it is a prefix of that name.
     */
    public static int exo_black_opacity_60 = 2131099801;

    public static int exo_black_opacity_70 = 2131099802;

    public static int exo_bottom_bar_background = 2131099803;

    public static int exo_edit_mode_background_color = 2131099804;

    public static int exo_error_message_background_color = 2131099805;

    public static int exo_styled_error_message_background = 2131099806;

    public static int exo_white = 2131099807;

    public static int exo_white_opacity_70 = 2131099808;

    public static int foreground_material_dark = 2131099809;

    public static int foreground_material_light = 2131099810;

    /**
     * gray at offset 163 is a single-word name with no prefix. It falls between
     * foreground_material_light at offset 162 and highlighted_text_material_dark at offset 164
     * purely by spelling, which shows that grouping by prefix is a side effect of sorting, not a
     * separate rule.
     */
    public static int gray = 2131099811;

    public static int highlighted_text_material_dark = 2131099812;

    public static int highlighted_text_material_light = 2131099813;

    public static int home_color_icon_decider = 2131099814;

    public static int home_color_icon_tint = 2131099815;

    public static int light_purple = 2131099816;

    public static int light_white = 2131099817;

    public static int m3_appbar_overlay_color = 2131099818;

    public static int m3_assist_chip_icon_tint_color = 2131099819;

    public static int m3_assist_chip_stroke_color = 2131099820;

    public static int m3_button_background_color_selector = 2131099821;

    public static int m3_button_foreground_color_selector = 2131099822;

    public static int m3_button_outline_color_selector = 2131099823;

    public static int m3_button_ripple_color = 2131099824;

    public static int m3_button_ripple_color_selector = 2131099825;

    public static int m3_calendar_item_disabled_text = 2131099826;

    public static int m3_calendar_item_stroke_color = 2131099827;

    public static int m3_card_foreground_color = 2131099828;

    public static int m3_card_ripple_color = 2131099829;

    public static int m3_card_stroke_color = 2131099830;

    public static int m3_chip_assist_text_color = 2131099831;

    public static int m3_chip_background_color = 2131099832;

    public static int m3_chip_ripple_color = 2131099833;

    public static int m3_chip_stroke_color = 2131099834;

    public static int m3_chip_text_color = 2131099835;

    public static int m3_dark_default_color_primary_text = 2131099836;

    public static int m3_dark_default_color_secondary_text = 2131099837;

    public static int m3_dark_highlighted_text = 2131099838;

    public static int m3_dark_hint_foreground = 2131099839;

    public static int m3_dark_primary_text_disable_only = 2131099840;

    public static int m3_default_color_primary_text = 2131099841;

    public static int m3_default_color_secondary_text = 2131099842;

    public static int m3_dynamic_dark_default_color_primary_text = 2131099843;

    public static int m3_dynamic_dark_default_color_secondary_text = 2131099844;

    public static int m3_dynamic_dark_highlighted_text = 2131099845;

    public static int m3_dynamic_dark_hint_foreground = 2131099846;

    public static int m3_dynamic_dark_primary_text_disable_only = 2131099847;

    public static int m3_dynamic_default_color_primary_text = 2131099848;

    public static int m3_dynamic_default_color_secondary_text = 2131099849;

    public static int m3_dynamic_highlighted_text = 2131099850;

    public static int m3_dynamic_hint_foreground = 2131099851;

    public static int m3_dynamic_primary_text_disable_only = 2131099852;

    public static int m3_elevated_chip_background_color = 2131099853;

    public static int m3_highlighted_text = 2131099854;

    public static int m3_hint_foreground = 2131099855;

    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099856;

    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099857;

    public static int m3_navigation_bar_ripple_color_selector = 2131099858;

    public static int m3_navigation_item_background_color = 2131099859;

    public static int m3_navigation_item_icon_tint = 2131099860;

    public static int m3_navigation_item_ripple_color = 2131099861;

    public static int m3_navigation_item_text_color = 2131099862;

    public static int m3_popupmenu_overlay_color = 2131099863;

    public static int m3_primary_text_disable_only = 2131099864;

    public static int m3_radiobutton_ripple_tint = 2131099865;

    /**
     * m3_ref_palette_black at offset 218 opens the palette block. "black" sorts before "dynamic"
     * because 'b' comes before 'd', so the plain colour name precedes the dynamic palettes even
     * though it is written as a single word.
     */
    public static int m3_ref_palette_black = 2131099866;

    public static int m3_ref_palette_dynamic_neutral0 = 2131099867;

    public static int m3_ref_palette_dynamic_neutral10 = 2131099868;

    public static int m3_ref_palette_dynamic_neutral100 = 2131099869;

    public static int m3_ref_palette_dynamic_neutral20 = 2131099870;

    public static int m3_ref_palette_dynamic_neutral30 = 2131099871;

    public static int m3_ref_palette_dynamic_neutral40 = 2131099872;

    public static int m3_ref_palette_dynamic_neutral50 = 2131099873;

    public static int m3_ref_palette_dynamic_neutral60 = 2131099874;

    public static int m3_ref_palette_dynamic_neutral70 = 2131099875;

    public static int m3_ref_palette_dynamic_neutral80 = 2131099876;

    public static int m3_ref_palette_dynamic_neutral90 = 2131099877;

    public static int m3_ref_palette_dynamic_neutral95 = 2131099878;

    public static int m3_ref_palette_dynamic_neutral99 = 2131099879;

    /**
     * The neutral_variant set follows neutral directly. "neutral_" extends "neutral" and the next
     * character in neutral0..neutral99 is a digit, which sorts before '_'. Offsets run 232 to 244,
     * so the set starts 13 places after neutral0 at 219.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131099880;

    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131099881;

    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131099882;

    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131099883;

    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131099884;

    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131099885;

    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131099886;

    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131099887;

    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131099888;

    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131099889;

    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131099890;

    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131099891;

    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131099892;

    /**
     * dynamic_primary starts at offset 245, value 2131099893, followed by dynamic_secondary at 258
     * and dynamic_tertiary at 271. Each set spans 13 offsets, so a stop's offset is its set's
     * start plus its position in the suffix order; for example, primary50 is 245 + 6 = 251.
     */
    public static int m3_ref_palette_dynamic_primary0 = 2131099893;

    public static int m3_ref_palette_dynamic_primary10 = 2131099894;

    public static int m3_ref_palette_dynamic_primary100 = 2131099895;

    public static int m3_ref_palette_dynamic_primary20 = 2131099896;

    public static int m3_ref_palette_dynamic_primary30 = 2131099897;

    public static int m3_ref_palette_dynamic_primary40 = 2131099898;

    public static int m3_ref_palette_dynamic_primary50 = 2131099899;

    public static int m3_ref_palette_dynamic_primary60 = 2131099900;

    public static int m3_ref_palette_dynamic_primary70 = 2131099901;

    public static int m3_ref_palette_dynamic_primary80 = 2131099902;

    public static int m3_ref_palette_dynamic_primary90 = 2131099903;

    public static int m3_ref_palette_dynamic_primary95 = 2131099904;

    public static int m3_ref_palette_dynamic_primary99 = 2131099905;

    public static int m3_ref_palette_dynamic_secondary0 = 2131099906;

    public static int m3_ref_palette_dynamic_secondary10 = 2131099907;

    public static int m3_ref_palette_dynamic_secondary100 = 2131099908;

    public static int m3_ref_palette_dynamic_secondary20 = 2131099909;

    public static int m3_ref_palette_dynamic_secondary30 = 2131099910;

    public static int m3_ref_palette_dynamic_secondary40 = 2131099911;

    public static int m3_ref_palette_dynamic_secondary50 = 2131099912;

    public static int m3_ref_palette_dynamic_secondary60 = 2131099913;

    public static int m3_ref_palette_dynamic_secondary70 = 2131099914;

    public static int m3_ref_palette_dynamic_secondary80 = 2131099915;

    public static int m3_ref_palette_dynamic_secondary90 = 2131099916;

    public static int m3_ref_palette_dynamic_secondary95 = 2131099917;

    public static int m3_ref_palette_dynamic_secondary99 = 2131099918;

    public static int m3_ref_palette_dynamic_tertiary0 = 2131099919;

    public static int m3_ref_palette_dynamic_tertiary10 = 2131099920;

    public static int m3_ref_palette_dynamic_tertiary100 = 2131099921;

    public static int m3_ref_palette_dynamic_tertiary20 = 2131099922;

    public static int m3_ref_palette_dynamic_tertiary30 = 2131099923;

    public static int m3_ref_palette_dynamic_tertiary40 = 2131099924;

    public static int m3_ref_palette_dynamic_tertiary50 = 2131099925;

    public static int m3_ref_palette_dynamic_tertiary60 = 2131099926;

    public static int m3_ref_palette_dynamic_tertiary70 = 2131099927;

    public static int m3_ref_palette_dynamic_tertiary80 = 2131099928;

    public static int m3_ref_palette_dynamic_tertiary90 = 2131099929;

    public static int m3_ref_palette_dynamic_tertiary95 = 2131099930;

    public static int m3_ref_palette_dynamic_tertiary99 = 2131099931;

    /**
     * The non-dynamic palettes begin with error at offset 284. The dynamic block has no error set,
     * so only five dynamic sets of 13 (neutral, neutral_variant, primary, secondary, tertiary)
     * occupy offsets 219 to 283, giving 65 entries.
     */
    public static int m3_ref_palette_error0 = 2131099932;

    public static int m3_ref_palette_error10 = 2131099933;

    public static int m3_ref_palette_error100 = 2131099934;

    public static int m3_ref_palette_error20 = 2131099935;

    public static int m3_ref_palette_error30 = 2131099936;

    public static int m3_ref_palette_error40 = 2131099937;

    public static int m3_ref_palette_error50 = 2131099938;

    public static int m3_ref_palette_error60 = 2131099939;

    public static int m3_ref_palette_error70 = 2131099940;

    public static int m3_ref_palette_error80 = 2131099941;

    public static int m3_ref_palette_error90 = 2131099942;

    public static int m3_ref_palette_error95 = 2131099943;

    public static int m3_ref_palette_error99 = 2131099944;

    /**
     * neutral begins at offset 297, 13 after error0 at 284. Compared with dynamic_neutral0 at 219
     * it is 78 higher, which is six sets of 13, because the error set sits between the two neutral
     * sets.
     */
    public static int m3_ref_palette_neutral0 = 2131099945;

    public static int m3_ref_palette_neutral10 = 2131099946;

    public static int m3_ref_palette_neutral100 = 2131099947;

    public static int m3_ref_palette_neutral20 = 2131099948;

    public static int m3_ref_palette_neutral30 = 2131099949;

    public static int m3_ref_palette_neutral40 = 2131099950;

    public static int m3_ref_palette_neutral50 = 2131099951;

    public static int m3_ref_palette_neutral60 = 2131099952;

    public static int m3_ref_palette_neutral70 = 2131099953;

    public static int m3_ref_palette_neutral80 = 2131099954;

    public static int m3_ref_palette_neutral90 = 2131099955;

    public static int m3_ref_palette_neutral95 = 2131099956;

    public static int m3_ref_palette_neutral99 = 2131099957;

    public static int m3_ref_palette_neutral_variant0 = 2131099958;

    public static int m3_ref_palette_neutral_variant10 = 2131099959;

    public static int m3_ref_palette_neutral_variant100 = 2131099960;

    public static int m3_ref_palette_neutral_variant20 = 2131099961;

    public static int m3_ref_palette_neutral_variant30 = 2131099962;

    public static int m3_ref_palette_neutral_variant40 = 2131099963;

    public static int m3_ref_palette_neutral_variant50 = 2131099964;

    public static int m3_ref_palette_neutral_variant60 = 2131099965;

    public static int m3_ref_palette_neutral_variant70 = 2131099966;

    public static int m3_ref_palette_neutral_variant80 = 2131099967;

    public static int m3_ref_palette_neutral_variant90 = 2131099968;

    public static int m3_ref_palette_neutral_variant95 = 2131099969;

    public static int m3_ref_palette_neutral_variant99 = 2131099970;

    public static int m3_ref_palette_primary0 = 2131099971;

    public static int m3_ref_palette_primary10 = 2131099972;

    public static int m3_ref_palette_primary100 = 2131099973;

    public static int m3_ref_palette_primary20 = 2131099974;

    public static int m3_ref_palette_primary30 = 2131099975;

    public static int m3_ref_palette_primary40 = 2131099976;

    public static int m3_ref_palette_primary50 = 2131099977;

    public static int m3_ref_palette_primary60 = 2131099978;

    public static int m3_ref_palette_primary70 = 2131099979;

    public static int m3_ref_palette_primary80 = 2131099980;

    public static int m3_ref_palette_primary90 = 2131099981;

    public static int m3_ref_palette_primary95 = 2131099982;

    public static int m3_ref_palette_primary99 = 2131099983;

    public static int m3_ref_palette_secondary0 = 2131099984;

    public static int m3_ref_palette_secondary10 = 2131099985;

    public static int m3_ref_palette_secondary100 = 2131099986;

    public static int m3_ref_palette_secondary20 = 2131099987;

    public static int m3_ref_palette_secondary30 = 2131099988;

    public static int m3_ref_palette_secondary40 = 2131099989;

    public static int m3_ref_palette_secondary50 = 2131099990;

    public static int m3_ref_palette_secondary60 = 2131099991;

    public static int m3_ref_palette_secondary70 = 2131099992;

    public static int m3_ref_palette_secondary80 = 2131099993;

    public static int m3_ref_palette_secondary90 = 2131099994;

    public static int m3_ref_palette_secondary95 = 2131099995;

    public static int m3_ref_palette_secondary99 = 2131099996;

    public static int m3_ref_palette_tertiary0 = 2131099997;

    public static int m3_ref_palette_tertiary10 = 2131099998;

    public static int m3_ref_palette_tertiary100 = 2131099999;

    /**
     * m3_ref_palette_tertiary20 holds 2131100000, offset 352. Nothing about this round number is
     * special; it is reached by adding one per field. The value is 2131100000 only because 352
     * fields come before it.
     */
    public static int m3_ref_palette_tertiary20 = 2131100000;

    public static int m3_ref_palette_tertiary30 = 2131100001;

    public static int m3_ref_palette_tertiary40 = 2131100002;

    public static int m3_ref_palette_tertiary50 = 2131100003;

    public static int m3_ref_palette_tertiary60 = 2131100004;

    public static int m3_ref_palette_tertiary70 = 2131100005;

    public static int m3_ref_palette_tertiary80 = 2131100006;

    public static int m3_ref_palette_tertiary90 = 2131100007;

    public static int m3_ref_palette_tertiary95 = 2131100008;

    public static int m3_ref_palette_tertiary99 = 2131100009;

    /**
     * m3_ref_palette_white at offset 362 closes the palette block. It sorts after every tertiary
     * stop since 'w' follows 't'. The palette block as a whole runs from offset 218 to 362, which
     * is 145 entries: black, eleven sets of 13, and white.
     */
    public static int m3_ref_palette_white = 2131100010;

    public static int m3_selection_control_button_tint = 2131100011;

    public static int m3_selection_control_ripple_color_selector = 2131100012;

    public static int m3_slider_active_track_color = 2131100013;

    public static int m3_slider_halo_color = 2131100014;

    public static int m3_slider_inactive_track_color = 2131100015;

    public static int m3_slider_thumb_color = 2131100016;

    public static int m3_switch_thumb_tint = 2131100017;

    public static int m3_switch_track_tint = 2131100018;

    /**
     * m3_sys_color_dark_ has 26 names, offsets 371 to 396. They include error, error_container,
     * on_error and on_error_container. That makes it four longer than the dynamic dark set that
     * follows, so corresponding suffixes in the two sets do not sit a fixed distance apart.
     */
    public static int m3_sys_color_dark_background = 2131100019;

    public static int m3_sys_color_dark_error = 2131100020;

    public static int m3_sys_color_dark_error_container = 2131100021;

    public static int m3_sys_color_dark_inverse_on_surface = 2131100022;

    public static int m3_sys_color_dark_inverse_primary = 2131100023;

    public static int m3_sys_color_dark_inverse_surface = 2131100024;

    public static int m3_sys_color_dark_on_background = 2131100025;

    public static int m3_sys_color_dark_on_error = 2131100026;

    public static int m3_sys_color_dark_on_error_container = 2131100027;

    public static int m3_sys_color_dark_on_primary = 2131100028;

    public static int m3_sys_color_dark_on_primary_container = 2131100029;

    public static int m3_sys_color_dark_on_secondary = 2131100030;

    public static int m3_sys_color_dark_on_secondary_container = 2131100031;

    public static int m3_sys_color_dark_on_surface = 2131100032;

    public static int m3_sys_color_dark_on_surface_variant = 2131100033;

    public static int m3_sys_color_dark_on_tertiary = 2131100034;

    public static int m3_sys_color_dark_on_tertiary_container = 2131100035;

    public static int m3_sys_color_dark_outline = 2131100036;

    public static int m3_sys_color_dark_primary = 2131100037;

    public static int m3_sys_color_dark_primary_container = 2131100038;

    public static int m3_sys_color_dark_secondary = 2131100039;

    public static int m3_sys_color_dark_secondary_container = 2131100040;

    public static int m3_sys_color_dark_surface = 2131100041;

    public static int m3_sys_color_dark_surface_variant = 2131100042;

    public static int m3_sys_color_dark_tertiary = 2131100043;

    public static int m3_sys_color_dark_tertiary_container = 2131100044;

    /**
     * m3_sys_color_dynamic_dark_ spans offsets 397 to 418, which is 22 names with no error-related
     * suffix. As an example, dynamic_dark_background is 397, while dark_background is 371, a
     * difference of 26 that equals the size of the preceding set, not a fixed per-suffix stride.
     */
    public static int m3_sys_color_dynamic_dark_background = 2131100045;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100046;

    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100047;

    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100048;

    public static int m3_sys_color_dynamic_dark_on_background = 2131100049;

    public static int m3_sys_color_dynamic_dark_on_primary = 2131100050;

    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100051;

    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100052;

    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100053;

    public static int m3_sys_color_dynamic_dark_on_surface = 2131100054;

    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100055;

    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100056;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100057;

    public static int m3_sys_color_dynamic_dark_outline = 2131100058;

    public static int m3_sys_color_dynamic_dark_primary = 2131100059;

    public static int m3_sys_color_dynamic_dark_primary_container = 2131100060;

    public static int m3_sys_color_dynamic_dark_secondary = 2131100061;

    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100062;

    public static int m3_sys_color_dynamic_dark_surface = 2131100063;

    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100064;

    public static int m3_sys_color_dynamic_dark_tertiary = 2131100065;

    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100066;

    /**
     * m3_sys_color_dynamic_light_ mirrors the dynamic dark set with the same 22 suffixes at
     * offsets 419 to 440. Here a matching suffix is exactly 22 higher: dynamic_dark_primary at 411
     * corresponds to dynamic_light_primary at 433.
     */
    public static int m3_sys_color_dynamic_light_background = 2131100067;

    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100068;

    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100069;

    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100070;

    public static int m3_sys_color_dynamic_light_on_background = 2131100071;

    public static int m3_sys_color_dynamic_light_on_primary = 2131100072;

    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100073;

    public static int m3_sys_color_dynamic_light_on_secondary = 2131100074;

    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100075;

    public static int m3_sys_color_dynamic_light_on_surface = 2131100076;

    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100077;

    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100078;

    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100079;

    public static int m3_sys_color_dynamic_light_outline = 2131100080;

    public static int m3_sys_color_dynamic_light_primary = 2131100081;

    public static int m3_sys_color_dynamic_light_primary_container = 2131100082;

    public static int m3_sys_color_dynamic_light_secondary = 2131100083;

    public static int m3_sys_color_dynamic_light_secondary_container = 2131100084;

    public static int m3_sys_color_dynamic_light_surface = 2131100085;

    public static int m3_sys_color_dynamic_light_surface_variant = 2131100086;

    public static int m3_sys_color_dynamic_light_tertiary = 2131100087;

    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100088;

    /**
     * m3_sys_color_light_ runs from offset 441 to 466 with the same 26 suffixes as the dark set.
     * Corresponding names sit 70 apart: for example, dark_background at 371 and light_background
     * at 441. That gap is 26 + 22 + 22, the three sets in between.
     */
    public static int m3_sys_color_light_background = 2131100089;

    public static int m3_sys_color_light_error = 2131100090;

    public static int m3_sys_color_light_error_container = 2131100091;

    public static int m3_sys_color_light_inverse_on_surface = 2131100092;

    public static int m3_sys_color_light_inverse_primary = 2131100093;

    public static int m3_sys_color_light_inverse_surface = 2131100094;

    public static int m3_sys_color_light_on_background = 2131100095;

    public static int m3_sys_color_light_on_error = 2131100096;

    public static int m3_sys_color_light_on_error_container = 2131100097;

    public static int m3_sys_color_light_on_primary = 2131100098;

    public static int m3_sys_color_light_on_primary_container = 2131100099;

    public static int m3_sys_color_light_on_secondary = 2131100100;

    public static int m3_sys_color_light_on_secondary_container = 2131100101;

    public static int m3_sys_color_light_on_surface = 2131100102;

    public static int m3_sys_color_light_on_surface_variant = 2131100103;

    public static int m3_sys_color_light_on_tertiary = 2131100104;

    public static int m3_sys_color_light_on_tertiary_container = 2131100105;

    public static int m3_sys_color_light_outline = 2131100106;

    public static int m3_sys_color_light_primary = 2131100107;

    public static int m3_sys_color_light_primary_container = 2131100108;

    public static int m3_sys_color_light_secondary = 2131100109;

    public static int m3_sys_color_light_secondary_container = 2131100110;

    public static int m3_sys_color_light_surface = 2131100111;

    public static int m3_sys_color_light_surface_variant = 2131100112;

    public static int m3_sys_color_light_tertiary = 2131100113;

    public static int m3_sys_color_light_tertiary_container = 2131100114;

    /**
     * The remaining m3_ names from offset 467 to 487 cover tabs, text buttons, text fields, the
     * time picker and a tonal button selector. Their order is alphabetical by the text after m3_,
     * with 'tab' before 'tex' before 'tim' before 'ton'.
     */
    public static int m3_tabs_icon_color = 2131100115;

    public static int m3_tabs_ripple_color = 2131100116;

    public static int m3_text_button_background_color_selector = 2131100117;

    public static int m3_text_button_foreground_color_selector = 2131100118;

    public static int m3_text_button_ripple_color_selector = 2131100119;

    public static int m3_textfield_filled_background_color = 2131100120;

    public static int m3_textfield_indicator_text_color = 2131100121;

    public static int m3_textfield_input_text_color = 2131100122;

    public static int m3_textfield_label_color = 2131100123;

    public static int m3_textfield_stroke_color = 2131100124;

    public static int m3_timepicker_button_background_color = 2131100125;

    public static int m3_timepicker_button_ripple_color = 2131100126;

    public static int m3_timepicker_button_text_color = 2131100127;

    public static int m3_timepicker_clock_text_color = 2131100128;

    public static int m3_timepicker_display_background_color = 2131100129;

    public static int m3_timepicker_display_ripple_color = 2131100130;

    public static int m3_timepicker_display_stroke_color = 2131100131;

    public static int m3_timepicker_display_text_color = 2131100132;

    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100133;

    public static int m3_timepicker_secondary_text_button_text_color = 2131100134;

    public static int m3_tonal_button_ripple_color_selector = 2131100135;

    /**
     * mark_btn_text_color at offset 488 falls between the m3_ block and the material_ block. "ma"
     * sorts after "m3" because digits come before letters, and "mar" precedes "mat". Inserting a
     * name here by hand would still need to keep this ordering.
     */
    public static int mark_btn_text_color = 2131100136;

    public static int material_blue_grey_800 = 2131100137;

    public static int material_blue_grey_900 = 2131100138;

    public static int material_blue_grey_950 = 2131100139;

    public static int material_cursor_color = 2131100140;

    public static int material_deep_teal_200 = 2131100141;

    public static int material_deep_teal_500 = 2131100142;

    public static int material_divider_color = 2131100143;

    /**
     * material_dynamic_ repeats the 13-stop suffix order used by the m3 dynamic palettes,
     * beginning at offset 496. Sets for neutral, neutral_variant, primary, secondary and tertiary
     * follow at 13-entry strides, ending with tertiary99 at offset 560.
     */
    public static int material_dynamic_neutral0 = 2131100144;

    public static int material_dynamic_neutral10 = 2131100145;

    public static int material_dynamic_neutral100 = 2131100146;

    public static int material_dynamic_neutral20 = 2131100147;

    public static int material_dynamic_neutral30 = 2131100148;

    public static int material_dynamic_neutral40 = 2131100149;

    public static int material_dynamic_neutral50 = 2131100150;

    public static int material_dynamic_neutral60 = 2131100151;

    public static int material_dynamic_neutral70 = 2131100152;

    public static int material_dynamic_neutral80 = 2131100153;

    public static int material_dynamic_neutral90 = 2131100154;

    public static int material_dynamic_neutral95 = 2131100155;

    public static int material_dynamic_neutral99 = 2131100156;

    public static int material_dynamic_neutral_variant0 = 2131100157;

    public static int material_dynamic_neutral_variant10 = 2131100158;

    public static int material_dynamic_neutral_variant100 = 2131100159;

    public static int material_dynamic_neutral_variant20 = 2131100160;

    public static int material_dynamic_neutral_variant30 = 2131100161;

    public static int material_dynamic_neutral_variant40 = 2131100162;

    public static int material_dynamic_neutral_variant50 = 2131100163;

    public static int material_dynamic_neutral_variant60 = 2131100164;

    public static int material_dynamic_neutral_variant70 = 2131100165;

    public static int material_dynamic_neutral_variant80 = 2131100166;

    public static int material_dynamic_neutral_variant90 = 2131100167;

    public static int material_dynamic_neutral_variant95 = 2131100168;

    public static int material_dynamic_neutral_variant99 = 2131100169;

    public static int material_dynamic_primary0 = 2131100170;

    public static int material_dynamic_primary10 = 2131100171;

    public static int material_dynamic_primary100 = 2131100172;

    public static int material_dynamic_primary20 = 2131100173;

    public static int material_dynamic_primary30 = 2131100174;

    public static int material_dynamic_primary40 = 2131100175;

    public static int material_dynamic_primary50 = 2131100176;

    public static int material_dynamic_primary60 = 2131100177;

    public static int material_dynamic_primary70 = 2131100178;

    public static int material_dynamic_primary80 = 2131100179;

    public static int material_dynamic_primary90 = 2131100180;

    public static int material_dynamic_primary95 = 2131100181;

    public static int material_dynamic_primary99 = 2131100182;

    public static int material_dynamic_secondary0 = 2131100183;

    public static int material_dynamic_secondary10 = 2131100184;

    public static int material_dynamic_secondary100 = 2131100185;

    public static int material_dynamic_secondary20 = 2131100186;

    public static int material_dynamic_secondary30 = 2131100187;

    public static int material_dynamic_secondary40 = 2131100188;

    public static int material_dynamic_secondary50 = 2131100189;

    public static int material_dynamic_secondary60 = 2131100190;

    public static int material_dynamic_secondary70 = 2131100191;

    public static int material_dynamic_secondary80 = 2131100192;

    public static int material_dynamic_secondary90 = 2131100193;

    public static int material_dynamic_secondary95 = 2131100194;

    public static int material_dynamic_secondary99 = 2131100195;

    public static int material_dynamic_tertiary0 = 2131100196;

    public static int material_dynamic_tertiary10 = 2131100197;

    public static int material_dynamic_tertiary100 = 2131100198;

    public static int material_dynamic_tertiary20 = 2131100199;

    public static int material_dynamic_tertiary30 = 2131100200;

    public static int material_dynamic_tertiary40 = 2131100201;

    public static int material_dynamic_tertiary50 = 2131100202;

    public static int material_dynamic_tertiary60 = 2131100203;

    public static int material_dynamic_tertiary70 = 2131100204;

    public static int material_dynamic_tertiary80 = 2131100205;

    public static int material_dynamic_tertiary90 = 2131100206;

    public static int material_dynamic_tertiary95 = 2131100207;

    public static int material_dynamic_tertiary99 = 2131100208;

    /**
     * material_grey_ suffixes sort as text: 100, 300, 50, 600, 800, 850, 900 at offsets 561 to
     * 567. Here 50 follows 300 because '5' sorts after '3', so these offsets cannot be used to
     * order the entries by the number in their names.
     */
    public static int material_grey_100 = 2131100209;

    public static int material_grey_300 = 2131100210;

    public static int material_grey_50 = 2131100211;

    public static int material_grey_600 = 2131100212;

    public static int material_grey_800 = 2131100213;

    public static int material_grey_850 = 2131100214;

    public static int material_grey_900 = 2131100215;

    /**
     * material_harmonized_color_ has four names at offsets 568 to 571. "error" precedes
     * "error_container", and "on_error" precedes "on_error_container", the same prefix-first rule
     * seen throughout the class.
     */
    public static int material_harmonized_color_error = 2131100216;

    public static int material_harmonized_color_error_container = 2131100217;

    public static int material_harmonized_color_on_error = 2131100218;

    public static int material_harmonized_color_on_error_container = 2131100219;

    public static int material_on_background_disabled = 2131100220;

    public static int material_on_background_emphasis_high_type = 2131100221;

    public static int material_on_background_emphasis_medium = 2131100222;

    public static int material_on_primary_disabled = 2131100223;

    public static int material_on_primary_emphasis_high_type = 2131100224;

    public static int material_on_primary_emphasis_medium = 2131100225;

    public static int material_on_surface_disabled = 2131100226;

    public static int material_on_surface_emphasis_high_type = 2131100227;

    public static int material_on_surface_emphasis_medium = 2131100228;

    public static int material_on_surface_stroke = 2131100229;

    public static int material_slider_active_tick_marks_color = 2131100230;

    public static int material_slider_active_track_color = 2131100231;

    public static int material_slider_halo_color = 2131100232;

    public static int material_slider_inactive_tick_marks_color = 2131100233;

    public static int material_slider_inactive_track_color = 2131100234;

    public static int material_slider_thumb_color = 2131100235;

    public static int material_timepicker_button_background = 2131100236;

    public static int material_timepicker_button_stroke = 2131100237;

    public static int material_timepicker_clock_text_color = 2131100238;

    public static int material_timepicker_clockface = 2131100239;

    public static int material_timepicker_modebutton_tint = 2131100240;

    /**
     * mtrl_ entries span offsets 593 to 643. mtrl_btn_text_btn_bg_color_selector at 596 comes
     * before mtrl_btn_text_btn_ripple_color at 597 and mtrl_btn_text_color_disabled at 598, since
     * "btn" beats "col" in the first differing character.
     */
    public static int mtrl_btn_bg_color_selector = 2131100241;

    public static int mtrl_btn_ripple_color = 2131100242;

    public static int mtrl_btn_stroke_color_selector = 2131100243;

    public static int mtrl_btn_text_btn_bg_color_selector = 2131100244;

    public static int mtrl_btn_text_btn_ripple_color = 2131100245;

    public static int mtrl_btn_text_color_disabled = 2131100246;

    public static int mtrl_btn_text_color_selector = 2131100247;

    public static int mtrl_btn_transparent_bg_color = 2131100248;

    public static int mtrl_calendar_item_stroke_color = 2131100249;

    public static int mtrl_calendar_selected_range = 2131100250;

    public static int mtrl_card_view_foreground = 2131100251;

    public static int mtrl_card_view_ripple = 2131100252;

    public static int mtrl_chip_background_color = 2131100253;

    public static int mtrl_chip_close_icon_tint = 2131100254;

    public static int mtrl_chip_surface_color = 2131100255;

    public static int mtrl_chip_text_color = 2131100256;

    public static int mtrl_choice_chip_background_color = 2131100257;

    public static int mtrl_choice_chip_ripple_color = 2131100258;

    public static int mtrl_choice_chip_text_color = 2131100259;

    public static int mtrl_error = 2131100260;

    public static int mtrl_fab_bg_color_selector = 2131100261;

    public static int mtrl_fab_icon_text_color_selector = 2131100262;

    public static int mtrl_fab_ripple_color = 2131100263;

    public static int mtrl_filled_background_color = 2131100264;

    public static int mtrl_filled_icon_tint = 2131100265;

    public static int mtrl_filled_stroke_color = 2131100266;

    public static int mtrl_indicator_text_color = 2131100267;

    public static int mtrl_navigation_bar_colored_item_tint = 2131100268;

    public static int mtrl_navigation_bar_colored_ripple_color = 2131100269;

    public static int mtrl_navigation_bar_item_tint = 2131100270;

    public static int mtrl_navigation_bar_ripple_color = 2131100271;

    public static int mtrl_navigation_item_background_color = 2131100272;

    public static int mtrl_navigation_item_icon_tint = 2131100273;

    public static int mtrl_navigation_item_text_color = 2131100274;

    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100275;

    public static int mtrl_on_surface_ripple_color = 2131100276;

    public static int mtrl_outlined_icon_tint = 2131100277;

    public static int mtrl_outlined_stroke_color = 2131100278;

    public static int mtrl_popupmenu_overlay_color = 2131100279;

    public static int mtrl_scrim_color = 2131100280;

    public static int mtrl_tabs_colored_ripple_color = 2131100281;

    public static int mtrl_tabs_icon_color_selector = 2131100282;

    public static int mtrl_tabs_icon_color_selector_colored = 2131100283;

    public static int mtrl_tabs_legacy_text_color_selector = 2131100284;

    public static int mtrl_tabs_ripple_color = 2131100285;

    public static int mtrl_text_btn_text_color_selector = 2131100286;

    public static int mtrl_textinput_default_box_stroke_color = 2131100287;

    public static int mtrl_textinput_disabled_color = 2131100288;

    public static int mtrl_textinput_filled_box_default_background_color = 2131100289;

    public static int mtrl_textinput_focused_box_stroke_color = 2131100290;

    public static int mtrl_textinput_hovered_box_stroke_color = 2131100291;

    /**
     * notification_ names sit at offsets 644 to 646. pin_code_frame_view_text_color at 647
     * precedes pin_code_text_color at 648 because 'f' sorts before 't'. Every name in the class is
     * distinct, so a value cannot map to two names here.
     */
    public static int notification_action_color_filter = 2131100292;

    public static int notification_icon_bg_color = 2131100293;

    public static int notification_material_background_media_default_color = 2131100294;

    public static int pin_code_frame_view_text_color = 2131100295;

    public static int pin_code_text_color = 2131100296;

    /**
     * primary_ entries run from offset 649 to 656 as four _dark/_light pairs.
     * primary_dark_material_dark comes first because "dark" sorts before "material", and
     * primary_text_default sorts ahead of primary_text_disabled because 'e' sorts before 'i'.
     */
    public static int primary_dark_material_dark = 2131100297;

    public static int primary_dark_material_light = 2131100298;

    public static int primary_material_dark = 2131100299;

    public static int primary_material_light = 2131100300;

    public static int primary_text_default_material_dark = 2131100301;

    public static int primary_text_default_material_light = 2131100302;

    public static int primary_text_disabled_material_dark = 2131100303;

    public static int primary_text_disabled_material_light = 2131100304;

    public static int progress_seek_bar = 2131100305;

    public static int purple_200 = 2131100306;

    public static int purple_500 = 2131100307;

    public static int purple_700 = 2131100308;

    public static int radiobutton_themeable_attribute_color = 2131100309;

    /**
     * remote_desktop_button_color at offset 662 precedes the two connecting entries at 663 and
     * 664. connecting_color_pressed follows connecting_color because it extends it. As with every
     * field here, reassigning any of them at run time would change what all readers see.
     */
    public static int remote_desktop_button_color = 2131100310;

    public static int remote_desktop_connecting_color = 2131100311;

    public static int remote_desktop_connecting_color_pressed = 2131100312;

    /**
     * res_color_white at offset 665 and its three variants fill offsets 665 to 668. "boarder"
     * sorts before "disabled" and "pressed", and the bare name comes first. res_divider_line and
     * res_menu_bg follow at 669 and 670.
     */
    public static int res_color_white = 2131100313;

    public static int res_color_white_boarder = 2131100314;

    public static int res_color_white_disabled = 2131100315;

    public static int res_color_white_pressed = 2131100316;

    public static int res_divider_line = 2131100317;

    public static int res_menu_bg = 2131100318;

    public static int ripple_material_dark = 2131100319;

    public static int ripple_material_light = 2131100320;

    public static int scrollbar_thumb = 2131100321;

    public static int secondary_text_default_material_dark = 2131100322;

    public static int secondary_text_default_material_light = 2131100323;

    public static int secondary_text_disabled_material_dark = 2131100324;

    public static int secondary_text_disabled_material_light = 2131100325;

    /**
     * setting_color_spinner at offset 678 is followed by six switch_thumb_ entries at 679 to 684.
     * These are three _dark/_light pairs, ordered disabled, plain and normal. "material" sorts
     * before "normal" because 'm' precedes 'n'.
     */
    public static int setting_color_spinner = 2131100326;

    public static int switch_thumb_disabled_material_dark = 2131100327;

    public static int switch_thumb_disabled_material_light = 2131100328;

    public static int switch_thumb_material_dark = 2131100329;

    public static int switch_thumb_material_light = 2131100330;

    public static int switch_thumb_normal_material_dark = 2131100331;

    public static int switch_thumb_normal_material_light = 2131100332;

    public static int teal_200 = 2131100333;

    public static int teal_700 = 2131100334;

    /**
     * test_color at offset 687 comes before the two test_mtrl_calendar_day names at 688 and 689.
     * "day" precedes "day_selected" by the prefix rule. Each holds a value like every other field,
     * and nothing in the class treats it differently.
     */
    public static int test_color = 2131100335;

    public static int test_mtrl_calendar_day = 2131100336;

    public static int test_mtrl_calendar_day_selected = 2131100337;

    public static int tooltip_background_dark = 2131100338;

    public static int tooltip_background_light = 2131100339;

    /**
     * transparent at offset 692 and the white family at 693 to 697 finish the list. The white
     * suffixes sort as "_60", "_bb", "_edge", "_f7", because digits precede letters and 'b' < 'e'
     * < 'f' in ASCII.
     */
    public static int transparent = 2131100340;

    public static int white = 2131100341;

    public static int white_60 = 2131100342;

    public static int white_bb = 2131100343;

    public static int white_edge = 2131100344;

    /**
     * Last entry, offset 697, so the class has 698 fields in total. Its value 2131100345 is below
     * Integer.MAX_VALUE by 16383302, so each value fits in a positive int. Incrementing past the
     * end would stay positive for that many more entries.
     */
    public static int white_f7 = 2131100345;
}
