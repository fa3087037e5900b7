package com.renvivex.obvara.server;

/**
 * Resource ids of this package, one nested class per resource type.
 */
public final class R {

    /*
     * Declares a table of 698 named integers as public static fields of a final class that cannot be
     * instantiated, so callers can only read them through the class name. The fields are initialized
     * once, in the order written, when the class is first initialized, and every later read goes to
     * that single static copy. Values start at 2131099648 and rise by exactly one per field, and the
     * names are sorted character by character, so each number belongs to exactly one name. No method
     * here reads or writes the fields; all behavior depends on what callers do with the numbers.
     */
    /**
     * The class is final and has only static members, so it has no subclasses and no useful instances.
     * Callers reach every field as R.color.name, which means renaming or moving the class breaks each
     * of those references at compile time.
     */
    public static final class color {
        /**
         * This private constructor is the only constructor. Outside code therefore cannot create an
         * instance, and together with the final modifier the type stays a holder of static values and
         * nothing else.
         */
        private color() {}

        /**
         * Position 0 of the sequence. The field at zero-based position k holds 2131099648 + k. The
         * fields are not final, so they are not compile-time constants: other classes read their
         * current value at run time and cannot use them as switch case labels. An if/else chain
         * comparing against R.color fields works in place of a switch.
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

    /**
     * Holds one int per drawable name. Each value is an Android resource ID that code passes to the
     * platform, for example to Resources or to a view's setImageResource, to look the drawable up at
     * runtime. An ID packs three parts in 0xPPTTEEEE form: a package byte, a type byte, then a 16-bit
     * entry index. Every value in this class shares the top half 0x7F08, so they all belong to one
     * package and one resource type, and only the entry index differs. The numbers must match the
     * resource table packaged with the app. If a number here changes without the table changing, a
     * lookup returns a different drawable or throws Resources.NotFoundException.
     */
    public static final class drawable {
    	/**
    	 * Private, so no instance is made from outside. The class serves only as a namespace for the
    	 * static fields, and because it is final it cannot be subclassed either.
    	 */
    	private drawable() {
    	}
    	/**
    	 * Worked example: 2131230726 is 0x7F080006, which gives package 0x7F, type 0x08 and entry 6.
    	 * These fields are not final, so they are not compile-time constants. The Java compiler does
    	 * not inline them into callers, and they cannot appear as case labels in a switch or as
    	 * annotation values, so callers must compare with if/else chains or a map. Any code can also
    	 * assign to them, and because they are static, a new value is seen by every reader in the
    	 * process.
    	 */
    	public static int abc_ab_share_pack_mtrl_alpha = 2131230726;
    	/**
    	 * Names run in ascending alphabetical order, and each value is exactly one more than the one
    	 * before. Position and ID therefore go together: inserting a name between two others shifts
    	 * every later entry by one, and any stored or serialized ID would then point at a different
    	 * drawable. Where a value must stay valid across builds, keep the name and resolve it with
    	 * Resources.getIdentifier rather than saving the raw number.
    	 */
    	public static int abc_action_bar_item_background_material = 2131230727;
    	public static int abc_btn_borderless_material = 2131230728;
    	public static int abc_btn_check_material = 2131230729;
    	public static int abc_btn_check_material_anim = 2131230730;
    	public static int abc_btn_check_to_on_mtrl_000 = 2131230731;
    	public static int abc_btn_check_to_on_mtrl_015 = 2131230732;
    	public static int abc_btn_colored_material = 2131230733;
    	public static int abc_btn_default_mtrl_shape = 2131230734;
    	public static int abc_btn_radio_material = 2131230735;
    	public static int abc_btn_radio_material_anim = 2131230736;
    	public static int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    	public static int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    	public static int abc_cab_background_internal_bg = 2131230741;
    	public static int abc_cab_background_top_material = 2131230742;
    	public static int abc_cab_background_top_mtrl_alpha = 2131230743;
    	public static int abc_control_background_material = 2131230744;
    	public static int abc_dialog_material_background = 2131230745;
    	public static int abc_edit_text_material = 2131230746;
    	public static int abc_ic_ab_back_material = 2131230747;
    	public static int abc_ic_arrow_drop_right_black_24dp = 2131230748;
    	public static int abc_ic_clear_material = 2131230749;
    	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230750;
    	public static int abc_ic_go_search_api_material = 2131230751;
    	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
    	public static int abc_ic_menu_cut_mtrl_alpha = 2131230753;
    	public static int abc_ic_menu_overflow_material = 2131230754;
    	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
    	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230756;
    	public static int abc_ic_menu_share_mtrl_alpha = 2131230757;
    	public static int abc_ic_search_api_material = 2131230758;
    	public static int abc_ic_voice_search_api_material = 2131230759;
    	public static int abc_item_background_holo_dark = 2131230760;
    	public static int abc_item_background_holo_light = 2131230761;
    	public static int abc_list_divider_material = 2131230762;
    	public static int abc_list_divider_mtrl_alpha = 2131230763;
    	public static int abc_list_focused_holo = 2131230764;
    	public static int abc_list_longpressed_holo = 2131230765;
    	public static int abc_list_pressed_holo_dark = 2131230766;
    	public static int abc_list_pressed_holo_light = 2131230767;
    	public static int abc_list_selector_background_transition_holo_dark = 2131230768;
    	public static int abc_list_selector_background_transition_holo_light = 2131230769;
    	public static int abc_list_selector_disabled_holo_dark = 2131230770;
    	public static int abc_list_selector_disabled_holo_light = 2131230771;
    	public static int abc_list_selector_holo_dark = 2131230772;
    	public static int abc_list_selector_holo_light = 2131230773;
    	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230774;
    	public static int abc_popup_background_mtrl_mult = 2131230775;
    	public static int abc_ratingbar_indicator_material = 2131230776;
    	public static int abc_ratingbar_material = 2131230777;
    	public static int abc_ratingbar_small_material = 2131230778;
    	public static int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    	public static int abc_scrubber_primary_mtrl_alpha = 2131230782;
    	public static int abc_scrubber_track_mtrl_alpha = 2131230783;
    	public static int abc_seekbar_thumb_material = 2131230784;
    	public static int abc_seekbar_tick_mark_material = 2131230785;
    	public static int abc_seekbar_track_material = 2131230786;
    	public static int abc_spinner_mtrl_am_alpha = 2131230787;
    	public static int abc_spinner_textfield_background_material = 2131230788;
    	public static int abc_star_black_48dp = 2131230789;
    	public static int abc_star_half_black_48dp = 2131230790;
    	public static int abc_switch_thumb_material = 2131230791;
    	public static int abc_switch_track_mtrl_alpha = 2131230792;
    	public static int abc_tab_indicator_material = 2131230793;
    	public static int abc_tab_indicator_mtrl_alpha = 2131230794;
    	public static int abc_text_cursor_material = 2131230795;
    	public static int abc_text_select_handle_left_mtrl = 2131230796;
    	public static int abc_text_select_handle_middle_mtrl = 2131230797;
    	public static int abc_text_select_handle_right_mtrl = 2131230798;
    	public static int abc_textfield_activated_mtrl_alpha = 2131230799;
    	public static int abc_textfield_default_mtrl_alpha = 2131230800;
    	public static int abc_textfield_search_activated_mtrl_alpha = 2131230801;
    	public static int abc_textfield_search_default_mtrl_alpha = 2131230802;
    	public static int abc_textfield_search_material = 2131230803;
    	public static int abc_vector_test = 2131230804;
    	/**
    	 * The +1 step continues unbroken across the change of name prefix here and at every later
    	 * prefix. A prefix therefore does not map to a reserved block of IDs, and no range check on
    	 * the numbers can tell one group of names from another.
    	 */
    	public static int airplay_default_art_cover = 2131230805;
    	public static int avd_hide_password = 2131230806;
    	public static int avd_show_password = 2131230807;
    	public static int bg_airplay_audio = 2131230808;
    	public static int bg_button_red = 2131230809;
    	public static int bg_button_red_disable = 2131230810;
    	public static int bg_button_red_press = 2131230811;
    	public static int bg_button_red_select = 2131230812;
    	public static int bg_button_theme = 2131230813;
    	public static int bg_button_theme_disable = 2131230814;
    	public static int bg_button_theme_press = 2131230815;
    	public static int bg_button_theme_select = 2131230816;
    	public static int bg_common_dialog = 2131230817;
    	public static int bg_common_floating = 2131230818;
    	public static int bg_common_focus = 2131230819;
    	public static int bg_common_screen_focus = 2131230820;
    	public static int bg_connect_password = 2131230821;
    	public static int bg_connect_password_unactive = 2131230822;
    	public static int bg_connect_tips = 2131230823;
    	public static int bg_control_button = 2131230824;
    	public static int bg_device_list_bottom = 2131230825;
    	public static int bg_device_list_top = 2131230826;
    	public static int bg_device_list_triangle_up = 2131230827;
    	public static int bg_device_tips = 2131230828;
    	public static int bg_edittext = 2131230829;
    	public static int bg_edittext_cursor = 2131230830;
    	public static int bg_edittext_line = 2131230831;
    	public static int bg_empty = 2131230832;
    	public static int bg_file_share_prepare = 2131230833;
    	public static int bg_func_card_desc = 2131230834;
    	public static int bg_hint_flash_indicator = 2131230835;
    	public static int bg_icon_ethernet = 2131230836;
    	public static int bg_icon_main_device = 2131230837;
    	public static int bg_icon_webcast_link = 2131230838;
    	public static int bg_icon_wifi_error = 2131230839;
    	public static int bg_icon_wifi_no_network = 2131230840;
    	public static int bg_icon_wifi_normal = 2131230841;
    	public static int bg_item_bottom = 2131230842;
    	public static int bg_item_middle = 2131230843;
    	public static int bg_item_screen_thumbnail = 2131230844;
    	public static int bg_item_top = 2131230845;
    	public static int bg_item_with_border = 2131230846;
    	public static int bg_main_notice = 2131230847;
    	public static int bg_mark_pen_default = 2131230848;
    	public static int bg_mastering_tip = 2131230849;
    	public static int bg_mastering_tip_bottom_right = 2131230850;
    	public static int bg_mastering_tip_top_right = 2131230851;
    	public static int bg_mirror_screen_network_prompt = 2131230852;
    	public static int bg_mp3 = 2131230853;
    	public static int bg_pin_broadcast = 2131230854;
    	public static int bg_pin_check = 2131230855;
    	public static int bg_pin_left = 2131230856;
    	public static int bg_pin_middle = 2131230857;
    	public static int bg_pin_qr_code = 2131230858;
    	public static int bg_pin_right = 2131230859;
    	public static int bg_pin_stop_broadcast = 2131230860;
    	public static int bg_pin_top = 2131230861;
    	public static int bg_pin_uncheck = 2131230862;
    	public static int bg_ppt_operation_btn = 2131230863;
    	public static int bg_ppt_operation_btn_pressed = 2131230864;
    	public static int bg_screen_thumb_list = 2131230865;
    	public static int bg_seek_bar = 2131230866;
    	public static int bg_select_file_layout_normal = 2131230867;
    	public static int bg_select_file_layout_press = 2131230868;
    	public static int bg_select_file_layout_sel = 2131230869;
    	public static int bg_spinner_down = 2131230870;
    	public static int bg_spinner_down_pressed = 2131230871;
    	public static int bg_spinner_dropdown = 2131230872;
    	public static int bg_spinner_frame = 2131230873;
    	public static int bg_spinner_up = 2131230874;
    	public static int bg_spinner_up_pressed = 2131230875;
    	public static int bg_sync_screen_close = 2131230876;
    	public static int bg_toast = 2131230877;
    	public static int bg_unread = 2131230878;
    	public static int bg_update_desc = 2131230879;
    	public static int bg_update_desc_about = 2131230880;
    	public static int bg_user_guide_tab = 2131230881;
    	public static int bg_user_guide_tab_radio = 2131230882;
    	public static int bg_video_bottom_bar = 2131230883;
    	public static int bg_white_circle = 2131230884;
    	public static int bg_white_circle_window = 2131230885;
    	public static int broadcast_switch_thumb = 2131230886;
    	public static int broadcast_switch_track_off = 2131230887;
    	public static int broadcast_switch_track_on = 2131230888;
    	public static int broadcast_switch_track_selector = 2131230889;
    	public static int brvah_sample_footer_loading = 2131230890;
    	public static int brvah_sample_footer_loading_progress = 2131230891;
    	public static int btn_accept = 2131230892;
    	public static int btn_checkbox_checked_mtrl = 2131230893;
    	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230894;
    	public static int btn_checkbox_unchecked_mtrl = 2131230895;
    	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230896;
    	public static int btn_device_list_over = 2131230897;
    	public static int btn_device_over = 2131230898;
    	public static int btn_device_over_blue = 2131230899;
    	public static int btn_radio_off_mtrl = 2131230900;
    	public static int btn_radio_off_to_on_mtrl_animation = 2131230901;
    	public static int btn_radio_on_mtrl = 2131230902;
    	public static int btn_radio_on_to_off_mtrl_animation = 2131230903;
    	public static int btn_reject = 2131230904;
    	public static int btn_termination = 2131230905;
    	public static int btn_white_edge = 2131230906;
    	public static int buttonblue_disable = 2131230907;
    	public static int buttonblue_normal = 2131230908;
    	public static int buttonblue_press = 2131230909;
    	public static int buttonblue_select = 2131230910;
    	public static int buttonred_disable = 2131230911;
    	public static int buttonred_normal = 2131230912;
    	public static int buttonred_press = 2131230913;
    	public static int buttonred_select = 2131230914;
    	public static int circle_purple = 2131230915;
    	public static int common_float_bg = 2131230916;
    	public static int common_item_bg = 2131230917;
    	public static int common_item_bg_focus = 2131230918;
    	public static int common_item_bg_selector = 2131230919;
    	public static int custom_dialog_bg = 2131230920;
    	public static int design_fab_background = 2131230921;
    	public static int design_ic_visibility = 2131230922;
    	public static int design_ic_visibility_off = 2131230923;
    	public static int design_password_eye = 2131230924;
    	public static int design_snackbar_background = 2131230925;
    	public static int device_item_bg = 2131230926;
    	public static int dialog_bg = 2131230927;
    	public static int eraser = 2131230928;
    	public static int exo_controls_fastforward = 2131230929;
    	public static int exo_controls_fullscreen_enter = 2131230930;
    	public static int exo_controls_fullscreen_exit = 2131230931;
    	public static int exo_controls_next = 2131230932;
    	public static int exo_controls_pause = 2131230933;
    	public static int exo_controls_play = 2131230934;
    	public static int exo_controls_previous = 2131230935;
    	public static int exo_controls_repeat_all = 2131230936;
    	public static int exo_controls_repeat_off = 2131230937;
    	public static int exo_controls_repeat_one = 2131230938;
    	public static int exo_controls_rewind = 2131230939;
    	public static int exo_controls_shuffle_off = 2131230940;
    	public static int exo_controls_shuffle_on = 2131230941;
    	public static int exo_controls_vr = 2131230942;
    	public static int exo_edit_mode_logo = 2131230943;
    	public static int exo_ic_audiotrack = 2131230944;
    	public static int exo_ic_check = 2131230945;
    	public static int exo_ic_chevron_left = 2131230946;
    	public static int exo_ic_chevron_right = 2131230947;
    	public static int exo_ic_default_album_image = 2131230948;
    	public static int exo_ic_forward = 2131230949;
    	public static int exo_ic_fullscreen_enter = 2131230950;
    	public static int exo_ic_fullscreen_exit = 2131230951;
    	public static int exo_ic_pause_circle_filled = 2131230952;
    	public static int exo_ic_play_circle_filled = 2131230953;
    	public static int exo_ic_rewind = 2131230954;
    	public static int exo_ic_settings = 2131230955;
    	public static int exo_ic_skip_next = 2131230956;
    	public static int exo_ic_skip_previous = 2131230957;
    	public static int exo_ic_speed = 2131230958;
    	public static int exo_ic_subtitle_off = 2131230959;
    	public static int exo_ic_subtitle_on = 2131230960;
    	public static int exo_icon_circular_play = 2131230961;
    	public static int exo_icon_fastforward = 2131230962;
    	public static int exo_icon_fullscreen_enter = 2131230963;
    	public static int exo_icon_fullscreen_exit = 2131230964;
    	public static int exo_icon_next = 2131230965;
    	public static int exo_icon_pause = 2131230966;
    	public static int exo_icon_play = 2131230967;
    	public static int exo_icon_previous = 2131230968;
    	public static int exo_icon_repeat_all = 2131230969;
    	public static int exo_icon_repeat_off = 2131230970;
    	public static int exo_icon_repeat_one = 2131230971;
    	public static int exo_icon_rewind = 2131230972;
    	public static int exo_icon_shuffle_off = 2131230973;
    	public static int exo_icon_shuffle_on = 2131230974;
    	public static int exo_icon_stop = 2131230975;
    	public static int exo_icon_vr = 2131230976;
    	public static int exo_notification_fastforward = 2131230977;
    	public static int exo_notification_next = 2131230978;
    	public static int exo_notification_pause = 2131230979;
    	public static int exo_notification_play = 2131230980;
    	public static int exo_notification_previous = 2131230981;
    	public static int exo_notification_rewind = 2131230982;
    	public static int exo_notification_small_icon = 2131230983;
    	public static int exo_notification_stop = 2131230984;
    	public static int exo_rounded_rectangle = 2131230985;
    	public static int exo_styled_controls_audiotrack = 2131230986;
    	public static int exo_styled_controls_check = 2131230987;
    	public static int exo_styled_controls_fastforward = 2131230988;
    	public static int exo_styled_controls_fullscreen_enter = 2131230989;
    	public static int exo_styled_controls_fullscreen_exit = 2131230990;
    	public static int exo_styled_controls_next = 2131230991;
    	public static int exo_styled_controls_overflow_hide = 2131230992;
    	public static int exo_styled_controls_overflow_show = 2131230993;
    	public static int exo_styled_controls_pause = 2131230994;
    	public static int exo_styled_controls_play = 2131230995;
    	public static int exo_styled_controls_previous = 2131230996;
    	public static int exo_styled_controls_repeat_all = 2131230997;
    	public static int exo_styled_controls_repeat_off = 2131230998;
    	public static int exo_styled_controls_repeat_one = 2131230999;
    	/**
    	 * Worked example of the entry index: 2131231000 − 2131230720 (0x7F080000) = 280, or 0x0118.
    	 * The round decimal value is only where the sequence happens to fall and marks no boundary.
    	 */
    	public static int exo_styled_controls_rewind = 2131231000;
    	public static int exo_styled_controls_settings = 2131231001;
    	public static int exo_styled_controls_shuffle_off = 2131231002;
    	public static int exo_styled_controls_shuffle_on = 2131231003;
    	public static int exo_styled_controls_speed = 2131231004;
    	public static int exo_styled_controls_subtitle_off = 2131231005;
    	public static int exo_styled_controls_subtitle_on = 2131231006;
    	public static int exo_styled_controls_vr = 2131231007;
    	public static int focus_border_main = 2131231008;
    	public static int fullscreen_button_bg_blue = 2131231009;
    	public static int fullscreen_button_bg_gray = 2131231010;
    	public static int fullscreen_button_bg_red = 2131231011;
    	public static int fullscreen_button_bg_theme = 2131231012;
    	/**
    	 * These two indicator names are adjacent in sort order, so their IDs differ by exactly one
    	 * (2131231013 and 2131231014). Code that derives the second as the first plus one depends on
    	 * that adjacency, and a new name sorting between them would break it.
    	 */
    	public static int function_video_indicator_0 = 2131231013;
    	public static int function_video_indicator_1 = 2131231014;
    	public static int guide_airplay_step1 = 2131231015;
    	public static int guide_airplay_step2 = 2131231016;
    	public static int guide_chromecast_step1 = 2131231017;
    	public static int guide_chromecast_step2 = 2131231018;
    	public static int guide_mac_step1 = 2131231019;
    	public static int guide_selvirel_step1 = 2131231020;
    	public static int guide_selvirel_step2 = 2131231021;
    	public static int guide_selvirel_step3 = 2131231022;
    	public static int guide_selvirel_step4 = 2131231023;
    	public static int home_commbox_logo = 2131231024;
    	public static int ic_call_answer = 2131231025;
    	public static int ic_call_answer_low = 2131231026;
    	public static int ic_call_answer_video = 2131231027;
    	public static int ic_call_answer_video_low = 2131231028;
    	public static int ic_call_decline = 2131231029;
    	public static int ic_call_decline_low = 2131231030;
    	public static int ic_casting_hint = 2131231031;
    	public static int ic_clock_black_24dp = 2131231032;
    	public static int ic_close_normal = 2131231033;
    	public static int ic_floating = 2131231034;
    	public static int ic_guide_connect = 2131231035;
    	public static int ic_guide_enlarge = 2131231036;
    	public static int ic_guide_install = 2131231037;
    	public static int ic_guide_wifi = 2131231038;
    	public static int ic_in_group_connecting = 2131231039;
    	public static int ic_keyboard_black_24dp = 2131231040;
    	public static int ic_m3_chip_check = 2131231041;
    	public static int ic_m3_chip_checked_circle = 2131231042;
    	public static int ic_m3_chip_close = 2131231043;
    	public static int ic_mtrl_checked_circle = 2131231044;
    	public static int ic_mtrl_chip_checked_black = 2131231045;
    	public static int ic_mtrl_chip_checked_circle = 2131231046;
    	public static int ic_mtrl_chip_close_circle = 2131231047;
    	public static int ic_notice_close = 2131231048;
    	public static int ic_return = 2131231049;
    	public static int ic_screen_group_main_screen_icon = 2131231050;
    	public static int ic_screen_group_sub_device = 2131231051;
    	public static int ic_webcast_bottom_left = 2131231052;
    	public static int ic_webcast_bottom_right = 2131231053;
    	public static int ic_webcast_normal = 2131231054;
    	public static int ic_webcast_pressed = 2131231055;
    	public static int icon_about = 2131231056;
    	public static int icon_about_close = 2131231057;
    	public static int icon_about_close_normal = 2131231058;
    	public static int icon_about_close_press = 2131231059;
    	public static int icon_accept_normal = 2131231060;
    	public static int icon_accept_press = 2131231061;
    	public static int icon_activated = 2131231062;
    	public static int icon_activation = 2131231063;
    	public static int icon_admin = 2131231064;
    	public static int icon_admin_change = 2131231065;
    	public static int icon_admin_change_src = 2131231066;
    	public static int icon_admin_disable = 2131231067;
    	public static int icon_admin_enable = 2131231068;
    	public static int icon_admin_enable_src = 2131231069;
    	public static int icon_admin_normal = 2131231070;
    	public static int icon_admin_press = 2131231071;
    	public static int icon_back_normal = 2131231072;
    	public static int icon_byod_functioning = 2131231073;
    	public static int icon_byod_functioning_normal = 2131231074;
    	public static int icon_byod_functioning_press = 2131231075;
    	/**
    	 * The spelling "functioninig" makes this an entry separate from icon_byod_functioning_normal
    	 * two lines above, with its own ID. A caller gets whichever name it spells, and the two are
    	 * not interchangeable.
    	 */
    	public static int icon_byod_functioninig_normal = 2131231076;
    	public static int icon_cast = 2131231077;
    	public static int icon_close_normal = 2131231078;
    	public static int icon_close_with_circle_bg_normal = 2131231079;
    	public static int icon_close_with_circle_bg_press = 2131231080;
    	public static int icon_close_with_circle_bg_sel = 2131231081;
    	public static int icon_common_cb = 2131231082;
    	public static int icon_connect_tips_error = 2131231083;
    	public static int icon_connect_tips_success = 2131231084;
    	public static int icon_device_airplay = 2131231085;
    	public static int icon_device_airplay_tip = 2131231086;
    	public static int icon_device_chrome = 2131231087;
    	public static int icon_device_chromecast = 2131231088;
    	public static int icon_device_chromecast_tip = 2131231089;
    	public static int icon_device_disconnect = 2131231090;
    	public static int icon_device_disconnect_sel = 2131231091;
    	public static int icon_device_dongle = 2131231092;
    	public static int icon_device_dongle_tip = 2131231093;
    	public static int icon_device_file_cancel_disable = 2131231094;
    	public static int icon_device_file_cancel_normal = 2131231095;
    	public static int icon_device_file_cancel_pressed = 2131231096;
    	public static int icon_device_file_send_disabled = 2131231097;
    	public static int icon_device_file_send_normal = 2131231098;
    	public static int icon_device_file_send_pressed = 2131231099;
    	public static int icon_device_file_send_sel = 2131231100;
    	public static int icon_device_ifp = 2131231101;
    	public static int icon_device_ifp_small = 2131231102;
    	public static int icon_device_item_close = 2131231103;
    	public static int icon_device_keyboard = 2131231104;
    	public static int icon_device_keyboard_check = 2131231105;
    	public static int icon_device_keyboard_check_disable = 2131231106;
    	public static int icon_device_keyboard_check_normal = 2131231107;
    	public static int icon_device_keyboard_check_press = 2131231108;
    	public static int icon_device_keyboard_disable = 2131231109;
    	public static int icon_device_keyboard_normal = 2131231110;
    	public static int icon_device_keyboard_press = 2131231111;
    	public static int icon_device_selvirel = 2131231112;
    	public static int icon_device_selvirel_tip = 2131231113;
    	public static int icon_device_pc = 2131231114;
    	public static int icon_device_pc_tip = 2131231115;
    	public static int icon_device_phone = 2131231116;
    	public static int icon_device_phone_tip = 2131231117;
    	public static int icon_device_touch = 2131231118;
    	public static int icon_device_touch_check = 2131231119;
    	public static int icon_device_touch_check_disable = 2131231120;
    	public static int icon_device_touch_check_normal = 2131231121;
    	public static int icon_device_touch_check_press = 2131231122;
    	public static int icon_device_touch_src = 2131231123;
    	public static int icon_device_warning = 2131231124;
    	public static int icon_device_webcast = 2131231125;
    	public static int icon_device_webcast_tip = 2131231126;
    	public static int icon_devices = 2131231127;
    	public static int icon_devices_normal = 2131231128;
    	public static int icon_devices_press = 2131231129;
    	public static int icon_dialog_close = 2131231130;
    	public static int icon_disconnect_anim = 2131231131;
    	public static int icon_edit_normal = 2131231132;
    	public static int icon_edit_pressed = 2131231133;
    	public static int icon_edit_selector = 2131231134;
    	public static int icon_enlarge = 2131231135;
    	public static int icon_enlarge_normal = 2131231136;
    	public static int icon_enlarge_press = 2131231137;
    	public static int icon_enlarge_unable = 2131231138;
    	public static int icon_error = 2131231139;
    	public static int icon_ethernet = 2131231140;
    	public static int icon_ethernet_black_small = 2131231141;
    	public static int icon_exit = 2131231142;
    	public static int icon_file_upload_failed = 2131231143;
    	public static int icon_file_upload_success = 2131231144;
    	public static int icon_forward = 2131231145;
    	public static int icon_forward_normal = 2131231146;
    	public static int icon_forward_press = 2131231147;
    	public static int icon_full_screen = 2131231148;
    	public static int icon_full_screen_normal = 2131231149;
    	public static int icon_gesture_loading = 2131231150;
    	public static int icon_gesture_mute = 2131231151;
    	public static int icon_gesture_pause = 2131231152;
    	public static int icon_gesture_play = 2131231153;
    	public static int icon_gesture_replay = 2131231154;
    	public static int icon_gesture_voice = 2131231155;
    	public static int icon_hide_widget = 2131231156;
    	public static int icon_hide_widget_sel = 2131231157;
    	public static int icon_keyboard = 2131231158;
    	public static int icon_keyboard_normal = 2131231159;
    	public static int icon_keyboard_press = 2131231160;
    	public static int icon_keyboard_unable = 2131231161;
    	public static int icon_loading_preview = 2131231162;
    	public static int icon_logo_small = 2131231163;
    	public static int icon_main_device = 2131231164;
    	public static int icon_mark_brush = 2131231165;
    	public static int icon_mark_brush_normal = 2131231166;
    	public static int icon_mark_brush_selected = 2131231167;
    	public static int icon_mark_clean = 2131231168;
    	public static int icon_mark_clean_normal = 2131231169;
    	public static int icon_mark_clean_selected = 2131231170;
    	public static int icon_mark_close = 2131231171;
    	public static int icon_mark_close_normal = 2131231172;
    	public static int icon_mark_close_selected = 2131231173;
    	public static int icon_mark_save = 2131231174;
    	public static int icon_mark_save_normal = 2131231175;
    	public static int icon_mark_save_selected = 2131231176;
    	public static int icon_menu = 2131231177;
    	public static int icon_menu_normal = 2131231178;
    	public static int icon_menu_press = 2131231179;
    	public static int icon_menu_screen_copy = 2131231180;
    	public static int icon_menu_setting_lock_normal = 2131231181;
    	public static int icon_menu_setting_lock_press = 2131231182;
    	public static int icon_module_using = 2131231183;
    	public static int icon_mute_cb = 2131231184;
    	public static int icon_pause = 2131231185;
    	public static int icon_pause_normal = 2131231186;
    	public static int icon_pause_press = 2131231187;
    	public static int icon_pc_mirror_pause = 2131231188;
    	public static int icon_pin_code = 2131231189;
    	public static int icon_pin_code_mark_pen = 2131231190;
    	public static int icon_pin_qr_enlarge = 2131231191;
    	public static int icon_pin_qr_enlarge_normal = 2131231192;
    	public static int icon_pin_qr_enlarge_pressed = 2131231193;
    	public static int icon_pin_screen_group_entrance = 2131231194;
    	public static int icon_pin_screen_group_entrance_sel = 2131231195;
    	public static int icon_pin_settings_casting = 2131231196;
    	public static int icon_pin_settings_device = 2131231197;
    	public static int icon_pin_settings_home = 2131231198;
    	public static int icon_play = 2131231199;
    	public static int icon_play_normal = 2131231200;
    	public static int icon_play_press = 2131231201;
    	public static int icon_ppt_backward = 2131231202;
    	public static int icon_ppt_backward_normal = 2131231203;
    	public static int icon_ppt_backward_selected = 2131231204;
    	public static int icon_ppt_exit = 2131231205;
    	public static int icon_ppt_exit_normal = 2131231206;
    	public static int icon_ppt_exit_selected = 2131231207;
    	public static int icon_ppt_forward = 2131231208;
    	public static int icon_ppt_forward_normal = 2131231209;
    	public static int icon_ppt_forward_selected = 2131231210;
    	public static int icon_ppt_guide_gesture = 2131231211;
    	public static int icon_ppt_guide_quit = 2131231212;
    	public static int icon_ppt_guide_turn = 2131231213;
    	public static int icon_ppt_mark = 2131231214;
    	public static int icon_ppt_mark_normal = 2131231215;
    	public static int icon_ppt_mark_selected = 2131231216;
    	public static int icon_preview_close = 2131231217;
    	public static int icon_preview_close_normal = 2131231218;
    	public static int icon_preview_close_press = 2131231219;
    	public static int icon_preview_screen = 2131231220;
    	public static int icon_preview_screen_normal = 2131231221;
    	public static int icon_preview_screen_press = 2131231222;
    	public static int icon_qr_code = 2131231223;
    	public static int icon_radio_unchecked = 2131231224;
    	public static int icon_rectangle_radio_checked = 2131231225;
    	public static int icon_rectangle_radio_unchecked = 2131231226;
    	public static int icon_reduce = 2131231227;
    	public static int icon_reduce_normal = 2131231228;
    	public static int icon_reduce_press = 2131231229;
    	public static int icon_reduce_unable = 2131231230;
    	public static int icon_reject_normal = 2131231231;
    	public static int icon_reject_press = 2131231232;
    	public static int icon_remove_device_focused = 2131231233;
    	public static int icon_remove_device_sel = 2131231234;
    	public static int icon_replay = 2131231235;
    	public static int icon_replay_normal = 2131231236;
    	public static int icon_replay_press = 2131231237;
    	public static int icon_request_module = 2131231238;
    	public static int icon_request_tips_warning = 2131231239;
    	public static int icon_rotate = 2131231240;
    	public static int icon_rotate_normal = 2131231241;
    	public static int icon_rotate_press = 2131231242;
    	public static int icon_screen_copy_device = 2131231243;
    	public static int icon_screen_copy_remove_device = 2131231244;
    	public static int icon_screen_copy_sub_device = 2131231245;
    	public static int icon_screen_thumb_indicator = 2131231246;
    	public static int icon_screen_thumbnail_indicator_normal = 2131231247;
    	public static int icon_screen_thumbnail_indicator_press = 2131231248;
    	public static int icon_scrollbar_thumb = 2131231249;
    	public static int icon_setting = 2131231250;
    	public static int icon_show_widget = 2131231251;
    	public static int icon_show_widget_sel = 2131231252;
    	public static int icon_split_screen = 2131231253;
    	public static int icon_split_screen_normal = 2131231254;
    	public static int icon_switch_off = 2131231255;
    	public static int icon_switch_on = 2131231256;
    	public static int icon_switch_thumb = 2131231257;
    	public static int icon_termination_normal = 2131231258;
    	public static int icon_termination_press = 2131231259;
    	public static int icon_text_bg = 2131231260;
    	public static int icon_tips_error = 2131231261;
    	public static int icon_tips_success = 2131231262;
    	public static int icon_update = 2131231263;
    	public static int icon_user_guide_normal = 2131231264;
    	public static int icon_user_guide_press = 2131231265;
    	public static int icon_user_guide_sel = 2131231266;
    	public static int icon_view_client = 2131231267;
    	public static int icon_view_client_normal = 2131231268;
    	public static int icon_view_client_press = 2131231269;
    	public static int icon_volume = 2131231270;
    	public static int icon_volume_mute = 2131231271;
    	public static int icon_volume_mute_normal = 2131231272;
    	public static int icon_volume_normal = 2131231273;
    	public static int icon_webcast = 2131231274;
    	public static int icon_webcast_link = 2131231275;
    	public static int icon_wifi_black_error_small = 2131231276;
    	public static int icon_wifi_black_small = 2131231277;
    	public static int icon_wifi_black_warn_small = 2131231278;
    	public static int icon_wifi_error = 2131231279;
    	public static int icon_wifi_no_network = 2131231280;
    	public static int icon_wifi_normal = 2131231281;
    	public static int icon_win_mode = 2131231282;
    	public static int icon_win_mode_back = 2131231283;
    	public static int icon_win_mode_back_sel = 2131231284;
    	public static int icon_win_mode_cb = 2131231285;
    	public static int icon_win_mode_sel = 2131231286;
    	public static int iv_thumbnail_default = 2131231287;
    	public static int label_connect_bg = 2131231288;
    	public static int label_mirroring_bg = 2131231289;
    	public static int label_request_bg = 2131231290;
    	public static int label_sync_bg = 2131231291;
    	public static int line_dash_vertical = 2131231292;
    	public static int list_divider = 2131231293;
    	public static int m3_appbar_background = 2131231294;
    	public static int m3_popupmenu_background_overlay = 2131231295;
    	public static int m3_radiobutton_ripple = 2131231296;
    	public static int m3_selection_control_ripple = 2131231297;
    	public static int m3_tabs_background = 2131231298;
    	public static int m3_tabs_line_indicator = 2131231299;
    	public static int m3_tabs_rounded_line_indicator = 2131231300;
    	public static int m3_tabs_transparent_background = 2131231301;
    	public static int mark_bar_bg = 2131231302;
    	public static int mark_btn_bg_pressed = 2131231303;
    	public static int mark_btn_bg_selector = 2131231304;
    	public static int mark_btn_clean = 2131231305;
    	public static int mark_btn_close = 2131231306;
    	public static int mark_btn_eraser = 2131231307;
    	public static int mark_btn_insert = 2131231308;
    	public static int mark_btn_save = 2131231309;
    	public static int mark_btn_share = 2131231310;
    	public static int mark_clean_normal = 2131231311;
    	public static int mark_clean_selected = 2131231312;
    	public static int mark_closed_normal = 2131231313;
    	public static int mark_closed_pressed = 2131231314;
    	public static int mark_eraser_normal = 2131231315;
    	public static int mark_eraser_selected = 2131231316;
    	public static int mark_insert_normal = 2131231317;
    	public static int mark_insert_selected = 2131231318;
    	public static int mark_save_normal = 2131231319;
    	public static int mark_save_selected = 2131231320;
    	public static int mark_share_normal = 2131231321;
    	public static int mark_share_selected = 2131231322;
    	public static int material_cursor_drawable = 2131231323;
    	public static int material_ic_calendar_black_24dp = 2131231324;
    	public static int material_ic_clear_black_24dp = 2131231325;
    	public static int material_ic_edit_black_24dp = 2131231326;
    	public static int material_ic_keyboard_arrow_left_black_24dp = 2131231327;
    	public static int material_ic_keyboard_arrow_next_black_24dp = 2131231328;
    	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231329;
    	public static int material_ic_keyboard_arrow_right_black_24dp = 2131231330;
    	public static int material_ic_menu_arrow_down_black_24dp = 2131231331;
    	public static int material_ic_menu_arrow_up_black_24dp = 2131231332;
    	public static int mtrl_dialog_background = 2131231333;
    	public static int mtrl_dropdown_arrow = 2131231334;
    	public static int mtrl_ic_arrow_drop_down = 2131231335;
    	public static int mtrl_ic_arrow_drop_up = 2131231336;
    	public static int mtrl_ic_cancel = 2131231337;
    	public static int mtrl_ic_error = 2131231338;
    	public static int mtrl_navigation_bar_item_background = 2131231339;
    	public static int mtrl_popupmenu_background = 2131231340;
    	public static int mtrl_popupmenu_background_overlay = 2131231341;
    	public static int mtrl_tabs_default_indicator = 2131231342;
    	public static int navigation_empty_icon = 2131231343;
    	public static int notification_action_background = 2131231344;
    	public static int notification_bg = 2131231345;
    	public static int notification_bg_low = 2131231346;
    	public static int notification_bg_low_normal = 2131231347;
    	public static int notification_bg_low_pressed = 2131231348;
    	public static int notification_bg_normal = 2131231349;
    	public static int notification_bg_normal_pressed = 2131231350;
    	public static int notification_icon_background = 2131231351;
    	public static int notification_oversize_large_icon_bg = 2131231352;
    	public static int notification_template_icon_bg = 2131231353;
    	public static int notification_template_icon_low_bg = 2131231354;
    	public static int notification_tile_bg = 2131231355;
    	public static int notify_panel_notification_icon_bg = 2131231356;
    	public static int pic_2 = 2131231357;
    	public static int pic_hand = 2131231358;
    	public static int pic_search = 2131231359;
    	public static int pin_code_bg = 2131231360;
    	public static int pin_code_small_bg = 2131231361;
    	public static int pin_settings_item_bg = 2131231362;
    	public static int pin_view_background = 2131231363;
    	public static int popup_broadcast_src = 2131231364;
    	public static int popup_ingroup_src = 2131231365;
    	public static int popup_new_src = 2131231366;
    	public static int popup_sharing_src = 2131231367;
    	public static int pv_invisible_image = 2131231368;
    	public static int remote_desktop_connection_button_drawable = 2131231369;
    	public static int res_bg_common_button_dark = 2131231370;
    	public static int res_bg_common_button_grey = 2131231371;
    	public static int res_bg_common_button_red = 2131231372;
    	public static int res_bg_common_button_theme = 2131231373;
    	public static int res_bg_common_button_theme_line = 2131231374;
    	public static int res_bg_common_button_theme_line_gray = 2131231375;
    	public static int res_bg_common_button_theme_line_red = 2131231376;
    	public static int res_bg_fullscreen_button_theme_line = 2131231377;
    	public static int res_bg_function_button = 2131231378;
    	public static int res_bg_main_white = 2131231379;
    	public static int res_bg_mirror_paused = 2131231380;
    	public static int res_bg_pin_setting_left = 2131231381;
    	public static int res_bg_pin_setting_right = 2131231382;
    	public static int res_bg_pin_setting_top = 2131231383;
    	public static int res_bg_progress = 2131231384;
    	public static int res_bg_progress_primary = 2131231385;
    	public static int res_btn_white_bottom = 2131231386;
    	public static int res_btn_white_bottom_left = 2131231387;
    	public static int res_btn_white_bottom_right = 2131231388;
    	public static int res_common_bg_white_selector = 2131231389;
    	public static int res_icon_circle_loading = 2131231390;
    	public static int res_icon_flower_loading = 2131231391;
    	public static int res_icon_hint = 2131231392;
    	public static int res_line_vertical = 2131231393;
    	public static int res_mark_pen_black = 2131231394;
    	public static int res_mark_pen_black_ppt = 2131231395;
    	public static int res_mark_pen_blue = 2131231396;
    	public static int res_mark_pen_blue_ppt = 2131231397;
    	public static int res_mark_pen_cyan = 2131231398;
    	public static int res_mark_pen_cyan_ppt = 2131231399;
    	public static int res_mark_pen_green = 2131231400;
    	public static int res_mark_pen_green_ppt = 2131231401;
    	public static int res_mark_pen_orange = 2131231402;
    	public static int res_mark_pen_orange_ppt = 2131231403;
    	public static int res_mark_pen_purple = 2131231404;
    	public static int res_mark_pen_purple_ppt = 2131231405;
    	public static int res_mark_pen_red = 2131231406;
    	public static int res_mark_pen_red_ppt = 2131231407;
    	public static int res_mark_pen_yellow = 2131231408;
    	public static int res_mark_pen_yellow_ppt = 2131231409;
    	public static int res_purple_frame_left = 2131231410;
    	public static int res_purple_frame_middle = 2131231411;
    	public static int res_purple_frame_right = 2131231412;
    	public static int settings_item_arrow = 2131231413;
    	public static int settings_item_bg = 2131231414;
    	public static int settings_item_bg_focus = 2131231415;
    	public static int settings_item_bg_sel = 2131231416;
    	public static int switch_thumb = 2131231417;
    	public static int switch_thumb_small = 2131231418;
    	public static int switch_track_off = 2131231419;
    	public static int switch_track_on = 2131231420;
    	public static int switch_track_selector = 2131231421;
    	public static int test_custom_background = 2131231422;
    	public static int test_level_drawable = 2131231423;
    	public static int tool_status_bg = 2131231424;
    	public static int tooltip_frame_dark = 2131231425;
    	public static int tooltip_frame_light = 2131231426;
    	public static int ui_default_bg_connect_tip = 2131231427;
    	public static int ui_default_bg_main = 2131231428;
    	public static int ui_default_bg_white_bottom = 2131231429;
    	public static int ui_default_bg_white_menu = 2131231430;
    	public static int ui_default_bg_white_menu_rtl = 2131231431;
    	public static int ui_fullscreen_bg_back = 2131231432;
    	public static int ui_fullscreen_ic_loading = 2131231433;
    	public static int utils_toast_bg = 2131231434;
    	public static int webcast_arrow = 2131231435;
    	public static int webcast_guide_iv1_bg = 2131231436;
    	public static int webcast_guide_iv2_bg = 2131231437;
    	public static int webcast_guide_iv3_bg = 2131231438;
    	public static int webcast_guide_iv4_bg = 2131231439;
    	public static int webcast_guide_iv5_bg = 2131231440;
    	public static int webcast_guide_iv6_bg = 2131231441;
    	public static int webcast_guide_iv7_bg = 2131231442;
    	public static int webcast_guide_iv8_bg = 2131231443;
    	/**
    	 * Last entry: 2131231444 is 0x7F0802D4, entry 724. The first entry is 6 and there are no gaps,
    	 * so this class names 719 consecutive drawables, indices 6 through 724.
    	 */
    	public static int webcast_guide_iv9_bg = 2131231444;
    }

    /*
     * Gives each identifier name a unique int ID by holding one public static int field per name, and
     * contains no logic of its own. All values share the upper half 0x7f0a, where 0x7f is the package
     * byte the Android build gives an app's own resources. The lower half counts up by one with no
     * gaps, following the fields' sorted name order. Because the fields are not final, each read goes
     * to the field at run time and returns whatever it holds then, instead of being folded into the
     * caller as a compile-time constant.
     */
    /**
     * Final, and its only constructor is private, so it can be neither subclassed nor instantiated.
     * Every use goes through the static fields.
     */
    public static final class id {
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
        private id() {}
    }

    /*
     * Maps string-resource names to int IDs. Each public static field names one string entry and holds
     * the int that a string lookup such as Context.getString takes to fetch that entry's text. No
     * logic runs here; values flow one way, from these fields into callers that read them. All 769
     * values share the upper half 0x7f12, and the lower half counts up by one from 0x0000 to 0x0300 in
     * the ASCII order of the field names. The field initializers set every value when the class is
     * first initialized, so no call order is needed.
     */
    /**
     * Final with a private constructor, so it is never subclassed or instantiated, and every use is a
     * static field read. The fields are static but not final, so they are not compile-time constants.
     * A switch case label cannot use them, and each reader gets whatever the field holds at the moment
     * of the read.
     */
    public static final class string {
        /**
         * First entry of the table, with lower half 0x0000. As a decimal int, 0x7f120000 is 127 ×
         * 16777216 + 18 × 65536 = 2131886080. Because the top byte is below 0x80, every value in this
         * class is a positive int. A sign check therefore never mistakes one for an error code.
         */
        public static int abc_action_bar_home_description = 0x7f120000;
        public static int abc_action_bar_up_description = 0x7f120001;
        public static int abc_action_menu_overflow_description = 0x7f120002;
        public static int abc_action_mode_done = 0x7f120003;
        public static int abc_activity_chooser_view_see_all = 0x7f120004;
        public static int abc_activitychooserview_choose_application = 0x7f120005;
        public static int abc_capital_off = 0x7f120006;
        public static int abc_capital_on = 0x7f120007;
        public static int abc_menu_alt_shortcut_label = 0x7f120008;
        public static int abc_menu_ctrl_shortcut_label = 0x7f120009;
        public static int abc_menu_delete_shortcut_label = 0x7f12000a;
        public static int abc_menu_enter_shortcut_label = 0x7f12000b;
        public static int abc_menu_function_shortcut_label = 0x7f12000c;
        public static int abc_menu_meta_shortcut_label = 0x7f12000d;
        public static int abc_menu_shift_shortcut_label = 0x7f12000e;
        public static int abc_menu_space_shortcut_label = 0x7f12000f;
        public static int abc_menu_sym_shortcut_label = 0x7f120010;
        public static int abc_prepend_shortcut_label = 0x7f120011;
        public static int abc_search_hint = 0x7f120012;
        public static int abc_searchview_description_clear = 0x7f120013;
        public static int abc_searchview_description_query = 0x7f120014;
        public static int abc_searchview_description_search = 0x7f120015;
        public static int abc_searchview_description_submit = 0x7f120016;
        public static int abc_searchview_description_voice = 0x7f120017;
        public static int abc_shareactionprovider_share_with = 0x7f120018;
        public static int abc_shareactionprovider_share_with_application = 0x7f120019;
        /**
         * Last of the 27 abc_ entries, which run from index 0x00 to 0x1a, and 0x1a + 1 = 27. The
         * prefix block is contiguous because the ASCII sort keeps all names that start with "abc_"
         * together before any name with a later third letter.
         */
        public static int abc_toolbar_collapse_description = 0x7f12001a;
        /**
         * Shows how the order is chosen. "abc" sorts before "about" because 'c' (0x63) is below 'o'
         * (0x6f), so this entry gets the next index, 0x1b. That makes it the 28th value, right after
         * the abc_ block.
         */
        public static int about = 0x7f12001b;
        /**
         * The about_ entries follow the bare about entry because a shorter name that is a prefix of a
         * longer one sorts first. The same rule places content_switch_band before
         * content_switch_band_no_os_setting further down.
         */
        public static int about_checking_update = 0x7f12001c;
        public static int about_copyright = 0x7f12001d;
        public static int about_copyright_brand = 0x7f12001e;
        public static int about_copyright_str = 0x7f12001f;
        public static int about_downloading_upgrade = 0x7f120020;
        public static int about_no_upgrade = 0x7f120021;
        public static int about_retry_update = 0x7f120022;
        public static int about_update_and_install = 0x7f120023;
        public static int about_update_finish = 0x7f120024;
        public static int about_update_new_version = 0x7f120025;
        /**
         * Shows that entries are not grouped by feature. accept sits between the about_ and
         * activation_ blocks only because of its spelling, so related names can be far apart in the
         * table.
         */
        public static int accept = 0x7f120026;
        /**
         * The activation_ block runs from 0x27 to 0x37, which is 17 entries. Within it, the one-letter
         * suffixes activation_n and activation_v land where their letters fall, after
         * activation_input_* and after activation_unactivated_usage_limit.
         */
        public static int activation_activate = 0x7f120027;
        public static int activation_activated = 0x7f120028;
        public static int activation_app_activated = 0x7f120029;
        public static int activation_checking = 0x7f12002a;
        public static int activation_failed_customer_error = 0x7f12002b;
        public static int activation_failed_network_error = 0x7f12002c;
        public static int activation_failed_not_enough = 0x7f12002d;
        public static int activation_input_activation_code = 0x7f12002e;
        public static int activation_input_activation_code_hint = 0x7f12002f;
        public static int activation_input_activation_code_invalid = 0x7f120030;
        /**
         * Used as it stands. The field holds only an ID; the text it selects is not part of this
         * class.
         */
        public static int activation_n = 0x7f120031;
        public static int activation_no_network = 0x7f120032;
        public static int activation_on_trial = 0x7f120033;
        public static int activation_trial_days_left = 0x7f120034;
        public static int activation_unactivated = 0x7f120035;
        public static int activation_unactivated_usage_limit = 0x7f120036;
        public static int activation_v = 0x7f120037;
        /**
         * The additional_operation_dialog_ entries sort by their last word, so content, negative,
         * positive and title appear in that order, not in the order a dialog shows them.
         */
        public static int additional_operation_dialog_content = 0x7f120038;
        public static int additional_operation_dialog_negative = 0x7f120039;
        public static int additional_operation_dialog_positive = 0x7f12003a;
        public static int additional_operation_dialog_title = 0x7f12003b;
        public static int advanced_pin_code_mode = 0x7f12003c;
        /**
         * The name matches a library's startup prefix, yet here it is simply one more string ID in the
         * same run, with no special handling in this class.
         */
        public static int androidx_startup = 0x7f12003d;
        public static int app_exit = 0x7f12003e;
        public static int app_hide = 0x7f12003f;
        /**
         * The value is 0x7f120040, index 64. Code that reads this field gets the ID only; the text
         * varies with the device locale, which the lookup resolves, not this class.
         */
        public static int app_name = 0x7f120040;
        public static int app_show = 0x7f120041;
        /**
         * Sorted after app_show because '_' (0x5f) is below 'b' (0x62), so every app_ name comes
         * before appbar_. The same comparison puts connect_* before connected and device_* before
         * devices_manager.
         */
        public static int appbar_scrolling_view_behavior = 0x7f120042;
        /**
         * The application_exclusize_ names are kept with their spelling as written. Any rename would
         * have to change each reader too, since readers refer to the field by this exact name.
         */
        public static int application_exclusize_client = 0x7f120043;
        public static int application_exclusize_dongle = 0x7f120044;
        public static int application_exclusize_open = 0x7f120045;
        public static int application_exclusize_server = 0x7f120046;
        /**
         * Sits between application_exclusize_server and back in plain ASCII order. The spacing of
         * neighboring values says nothing about how often or where the entry is used.
         */
        public static int authority_failed = 0x7f120047;
        public static int back = 0x7f120048;
        public static int bottom_sheet_behavior = 0x7f120049;
        public static int bottomsheet_action_expand_halfway = 0x7f12004a;
        public static int browser = 0x7f12004b;
        /**
         * The brvah_ prefix is kept as written. Its four entries, 0x4c to 0x4f, are adjacent only
         * because no other name sorts between them.
         */
        public static int brvah_load_complete = 0x7f12004c;
        public static int brvah_load_end = 0x7f12004d;
        public static int brvah_load_failed = 0x7f12004e;
        public static int brvah_loading = 0x7f12004f;
        /**
         * The call_notification_ block spans 0x50 to 0x56, seven entries, ordered by the word after
         * the prefix: answer, answer_video, decline, hang_up, incoming, ongoing, screening.
         */
        public static int call_notification_answer_action = 0x7f120050;
        public static int call_notification_answer_video_action = 0x7f120051;
        public static int call_notification_decline_action = 0x7f120052;
        public static int call_notification_hang_up_action = 0x7f120053;
        public static int call_notification_incoming_text = 0x7f120054;
        public static int call_notification_ongoing_text = 0x7f120055;
        public static int call_notification_screening_text = 0x7f120056;
        /**
         * A one-word name that sorts between call_notification_* and channel. Short names like this
         * one sit among longer feature names without any marker.
         */
        public static int change = 0x7f120057;
        public static int channel = 0x7f120058;
        public static int character_counter_content_description = 0x7f120059;
        public static int character_counter_overflowed_content_description = 0x7f12005a;
        public static int character_counter_pattern = 0x7f12005b;
        public static int chip_text = 0x7f12005c;
        /**
         * The chrome_ entries come before chromecast_ because '_' is below 'c'. Two features with a
         * shared stem can therefore appear back to back while staying separate entries.
         */
        public static int chrome_connect_failure_content = 0x7f12005d;
        public static int chrome_connect_failure_title = 0x7f12005e;
        public static int chromecast_reject_content = 0x7f12005f;
        public static int chromecast_reject_title = 0x7f120060;
        public static int chromecast_request_content = 0x7f120061;
        public static int chromecast_request_title = 0x7f120062;
        public static int clear_text_end_icon_content_description = 0x7f120063;
        /**
         * client_canceled_content precedes client_canceled_title. Every *_content and *_title pair in
         * this class is ordered the same way, since 'c' sorts below 't'.
         */
        public static int client_canceled_content = 0x7f120064;
        public static int client_canceled_title = 0x7f120065;
        public static int client_version_too_old = 0x7f120066;
        public static int close = 0x7f120067;
        /**
         * Holds an int ID under a library-style name. The text it points to is resolved at lookup time
         * and is not embedded in this class.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120068;
        /**
         * The only common_google_ entry. It sorts before the common_string_ block because 'g' is below
         * 's'.
         */
        public static int common_google_play_services_unknown_issue = 0x7f120069;
        public static int common_string_camera = 0x7f12006a;
        public static int common_string_cancel = 0x7f12006b;
        public static int common_string_confirm = 0x7f12006c;
        public static int common_string_microphone = 0x7f12006d;
        public static int common_string_notice = 0x7f12006e;
        public static int common_string_ok = 0x7f12006f;
        public static int common_string_stop = 0x7f120070;
        /**
         * The connect_ block runs from 0x71 to 0x7c, 12 entries. connected and connected_device_count
         * come after it, at 0x7d and 0x7e, by the underscore-before-letter rule.
         */
        public static int connect_changename = 0x7f120071;
        public static int connect_connected = 0x7f120072;
        public static int connect_connecting = 0x7f120073;
        public static int connect_disconnected = 0x7f120074;
        public static int connect_emptydevicename = 0x7f120075;
        public static int connect_ethernet = 0x7f120076;
        /**
         * The name ends in _url, but the field is still an int resource ID. Any address text lives in
         * the string table entry this ID selects.
         */
        public static int connect_guide_url = 0x7f120077;
        public static int connect_linked = 0x7f120078;
        public static int connect_mastering_mode_error = 0x7f120079;
        public static int connect_offline = 0x7f12007a;
        public static int connect_offline_notice = 0x7f12007b;
        public static int connect_online_notice = 0x7f12007c;
        /**
         * Index 0x7d = 125. The gap between connect_online_notice (0x7c) and this entry is exactly
         * one, as it is everywhere in the table. A lookup with a value outside 0x7f120000–0x7f120300
         * matches no field here.
         */
        public static int connected = 0x7f12007d;
        public static int connected_device_count = 0x7f12007e;
        /**
         * The content_ entries run 0x7f to 0x88. The two content_switch_band names close the block
         * because "sw" sorts after "sc".
         */
        public static int content_broadcasting = 0x7f12007f;
        public static int content_cameraing = 0x7f120080;
        public static int content_controling = 0x7f120081;
        public static int content_filing = 0x7f120082;
        public static int content_mediaing = 0x7f120083;
        public static int content_mirroring = 0x7f120084;
        public static int content_photoing = 0x7f120085;
        public static int content_screening = 0x7f120086;
        public static int content_switch_band = 0x7f120087;
        public static int content_switch_band_no_os_setting = 0x7f120088;
        public static int customer_connect_tips = 0x7f120089;
        /**
         * An ID with a client-id name. The class holds only the int key into the string table, never
         * the text value.
         */
        public static int default_web_client_id = 0x7f12008a;
        /**
         * The desktop_ entries run from 0x8b to 0x8f. They are separate from the string_desktop_*
         * entries, which sort much later because of their string_ prefix.
         */
        public static int desktop_connecting = 0x7f12008b;
        public static int desktop_sync_already_old_version_connect = 0x7f12008c;
        public static int desktop_sync_not_support_old_client_version_in_advance_mode = 0x7f12008d;
        public static int desktop_sync_not_support_title = 0x7f12008e;
        public static int desktop_sync_resources_occupied = 0x7f12008f;
        /**
         * The device_ block spans 0x90 to 0xa0, 17 entries. device_file_share_* and
         * device_file_state_waiting stay together because "share" sorts before "state".
         */
        public static int device_disconnect_btn = 0x7f120090;
        public static int device_empty = 0x7f120091;
        public static int device_file_share_failed = 0x7f120092;
        public static int device_file_share_interrupt = 0x7f120093;
        public static int device_file_share_interrupt_content = 0x7f120094;
        public static int device_file_share_interrupt_title = 0x7f120095;
        public static int device_file_share_over_size = 0x7f120096;
        public static int device_file_share_reject = 0x7f120097;
        public static int device_file_share_succeed = 0x7f120098;
        public static int device_file_state_waiting = 0x7f120099;
        public static int device_keyboard_enable_content = 0x7f12009a;
        public static int device_keyboard_enable_title = 0x7f12009b;
        public static int device_name = 0x7f12009c;
        public static int device_send_media_data_timeout = 0x7f12009d;
        public static int device_touch_enable_btn = 0x7f12009e;
        public static int device_touch_enable_content = 0x7f12009f;
        public static int device_touch_enable_title = 0x7f1200a0;
        /**
         * devices_manager follows device_touch_enable_title because 's' (0x73) is above '_' (0x5f). It
         * is the first name in the table that continues past "device" with a letter.
         */
        public static int devices_manager = 0x7f1200a1;
        public static int devices_manager_title = 0x7f1200a2;
        public static int disconnected = 0x7f1200a3;
        public static int disconnected_all = 0x7f1200a4;
        /**
         * The discover_page_ entries run 0xa5 to 0xa8. guide1 and guide2 sort by their final digit,
         * which holds only while both digits are single characters.
         */
        public static int discover_page_guide1 = 0x7f1200a5;
        public static int discover_page_guide2 = 0x7f1200a6;
        public static int discover_page_pwd = 0x7f1200a7;
        public static int discover_page_title = 0x7f1200a8;
        /**
         * dongle at 0xa9 precedes the dongle_ entries, 0xaa to 0xb6, by the prefix-first rule. That
         * block has 14 entries, since 0xb6 - 0xa9 = 13.
         */
        public static int dongle = 0x7f1200a9;
        public static int dongle_ap_not_open = 0x7f1200aa;
        public static int dongle_config_fail = 0x7f1200ab;
        public static int dongle_config_fail_title = 0x7f1200ac;
        public static int dongle_config_ok = 0x7f1200ad;
        public static int dongle_config_succeed_title = 0x7f1200ae;
        public static int dongle_config_waiting = 0x7f1200af;
        public static int dongle_config_waiting_title = 0x7f1200b0;
        public static int dongle_device_connect = 0x7f1200b1;
        public static int dongle_pair_connot_read_ap_info = 0x7f1200b2;
        public static int dongle_update_fail = 0x7f1200b3;
        public static int dongle_update_fail_title = 0x7f1200b4;
        public static int dongle_update_ok = 0x7f1200b5;
        public static int dongle_update_progress = 0x7f1200b6;
        /**
         * end_broadcast and the error_ entries fill 0xb7 to 0xbe. error_icon_content_description is
         * placed among the error_ names only by spelling.
         */
        public static int end_broadcast = 0x7f1200b7;
        public static int error_icon_content_description = 0x7f1200b8;
        public static int error_io = 0x7f1200b9;
        public static int error_md5_not_math = 0x7f1200ba;
        public static int error_no_space = 0x7f1200bb;
        public static int error_request = 0x7f1200bc;
        public static int error_unknown = 0x7f1200bd;
        public static int error_write = 0x7f1200be;
        /**
         * The exo_ block is the longest vendor-style run here. It spans 0xbf to 0xf3, and 0xf3 - 0xbf
         * = 52, so it holds 53 entries.
         */
        public static int exo_controls_cc_disabled_description = 0x7f1200bf;
        public static int exo_controls_cc_enabled_description = 0x7f1200c0;
        public static int exo_controls_custom_playback_speed = 0x7f1200c1;
        public static int exo_controls_fastforward_description = 0x7f1200c2;
        public static int exo_controls_fullscreen_enter_description = 0x7f1200c3;
        public static int exo_controls_fullscreen_exit_description = 0x7f1200c4;
        public static int exo_controls_hide = 0x7f1200c5;
        public static int exo_controls_next_description = 0x7f1200c6;
        public static int exo_controls_overflow_hide_description = 0x7f1200c7;
        public static int exo_controls_overflow_show_description = 0x7f1200c8;
        public static int exo_controls_pause_description = 0x7f1200c9;
        public static int exo_controls_play_description = 0x7f1200ca;
        public static int exo_controls_playback_speed = 0x7f1200cb;
        public static int exo_controls_previous_description = 0x7f1200cc;
        public static int exo_controls_repeat_all_description = 0x7f1200cd;
        public static int exo_controls_repeat_off_description = 0x7f1200ce;
        public static int exo_controls_repeat_one_description = 0x7f1200cf;
        public static int exo_controls_rewind_description = 0x7f1200d0;
        public static int exo_controls_seek_bar_description = 0x7f1200d1;
        public static int exo_controls_settings_description = 0x7f1200d2;
        public static int exo_controls_show = 0x7f1200d3;
        public static int exo_controls_shuffle_off_description = 0x7f1200d4;
        public static int exo_controls_shuffle_on_description = 0x7f1200d5;
        public static int exo_controls_stop_description = 0x7f1200d6;
        public static int exo_controls_time_placeholder = 0x7f1200d7;
        public static int exo_controls_vr_description = 0x7f1200d8;
        /**
         * The exo_download_ entries, 0xd9 to 0xe1, sort by the word after the prefix. paused,
         * paused_for_network and paused_for_wifi stay adjacent by the prefix rule.
         */
        public static int exo_download_completed = 0x7f1200d9;
        public static int exo_download_description = 0x7f1200da;
        public static int exo_download_downloading = 0x7f1200db;
        public static int exo_download_failed = 0x7f1200dc;
        public static int exo_download_notification_channel_name = 0x7f1200dd;
        public static int exo_download_paused = 0x7f1200de;
        public static int exo_download_paused_for_network = 0x7f1200df;
        public static int exo_download_paused_for_wifi = 0x7f1200e0;
        public static int exo_download_removing = 0x7f1200e1;
        public static int exo_item_list = 0x7f1200e2;
        public static int exo_track_bitrate = 0x7f1200e3;
        public static int exo_track_mono = 0x7f1200e4;
        public static int exo_track_resolution = 0x7f1200e5;
        public static int exo_track_role_alternate = 0x7f1200e6;
        public static int exo_track_role_closed_captions = 0x7f1200e7;
        public static int exo_track_role_commentary = 0x7f1200e8;
        public static int exo_track_role_supplementary = 0x7f1200e9;
        public static int exo_track_selection_auto = 0x7f1200ea;
        public static int exo_track_selection_none = 0x7f1200eb;
        public static int exo_track_selection_title_audio = 0x7f1200ec;
        public static int exo_track_selection_title_text = 0x7f1200ed;
        public static int exo_track_selection_title_video = 0x7f1200ee;
        public static int exo_track_stereo = 0x7f1200ef;
        public static int exo_track_surround = 0x7f1200f0;
        /**
         * Digits sort below letters, and '5' is below '7'. That places the _5_point_1 and _7_point_1
         * suffixes directly after exo_track_surround and before exo_track_unknown.
         */
        public static int exo_track_surround_5_point_1 = 0x7f1200f1;
        public static int exo_track_surround_7_point_1 = 0x7f1200f2;
        public static int exo_track_unknown = 0x7f1200f3;
        /**
         * exposed_ sorts after exo_ because 'p' is above 'o' at the third character, even though the
         * names look similar.
         */
        public static int exposed_dropdown_menu_content_description = 0x7f1200f4;
        public static int fab_transformation_scrim_behavior = 0x7f1200f5;
        public static int fab_transformation_sheet_behavior = 0x7f1200f6;
        public static int file_name_unknown = 0x7f1200f7;
        /**
         * Another key-named field that holds only an int ID. Its place at 0xf8 comes from the ASCII
         * order between file_name_unknown and fun_byod_*.
         */
        public static int firmware_app_key = 0x7f1200f8;
        /**
         * The fun_byod_ entries, 0xf9 to 0xfd, come before fun_log_ because 'b' is below 'l'. The
         * fun_log_ block then runs 0xfe to 0x10a, 13 entries.
         */
        public static int fun_byod_close_dialog_content = 0x7f1200f9;
        public static int fun_byod_device_call_tips = 0x7f1200fa;
        public static int fun_byod_device_occupied_content = 0x7f1200fb;
        public static int fun_byod_device_occupied_title = 0x7f1200fc;
        public static int fun_byod_sync_title = 0x7f1200fd;
        public static int fun_log_back_warn_content = 0x7f1200fe;
        public static int fun_log_back_warn_title = 0x7f1200ff;
        public static int fun_log_code_get_title = 0x7f120100;
        public static int fun_log_feedback_title = 0x7f120101;
        public static int fun_log_get_action = 0x7f120102;
        public static int fun_log_get_action_description = 0x7f120103;
        public static int fun_log_getting = 0x7f120104;
        public static int fun_log_reupload_action = 0x7f120105;
        /**
         * The fun_log_state_finish_ names sort copy_code, failed_desc, failed_title, succeed_desc,
         * succeed_title. Here desc precedes title, the same pattern as content before title.
         */
        public static int fun_log_state_finish_copy_code = 0x7f120106;
        public static int fun_log_state_finish_failed_desc = 0x7f120107;
        public static int fun_log_state_finish_failed_title = 0x7f120108;
        public static int fun_log_state_finish_succeed_desc = 0x7f120109;
        public static int fun_log_state_finish_succeed_title = 0x7f12010a;
        /**
         * Holds an int ID, not the text value. The uppercase 'S' in the name plays no part in the
         * order, since no other name begins with "gcm_".
         */
        public static int gcm_defaultSenderId = 0x7f12010b;
        /**
         * The google_ entries, 0x10c to 0x10f, hold int IDs only. A reader gets their configured text
         * through a string lookup, not from these fields.
         */
        public static int google_api_key = 0x7f12010c;
        public static int google_app_id = 0x7f12010d;
        public static int google_crash_reporting_api_key = 0x7f12010e;
        public static int google_storage_bucket = 0x7f12010f;
        public static int hide_bottom_view_on_scroll_behavior = 0x7f120110;
        /**
         * hide_bottom_view_on_scroll_behavior and home_link_change_* sort by their second letter, 'i'
         * before 'o'. Within home_link_change_, "advance" comes before "simple".
         */
        public static int home_link_change_advance_tips = 0x7f120111;
        public static int home_link_change_simple_tips = 0x7f120112;
        public static int icon_content_description = 0x7f120113;
        public static int item_view_role_description = 0x7f120114;
        public static int label = 0x7f120115;
        public static int launcher_name = 0x7f120116;
        /**
         * license_register_ and register_ are distinct prefixes that sort far apart, at 0x117 and
         * 0x19f. A search for one will not turn up the other by position.
         */
        public static int license_register_app_code = 0x7f120117;
        public static int license_register_version_code = 0x7f120118;
        public static int log_feedback_product_code = 0x7f120119;
        /**
         * The m3_ block, 0x11a to 0x128, has 15 entries. It sorts before main_ because '3' (0x33) is
         * below 'a' (0x61).
         */
        public static int m3_ref_typeface_brand_medium = 0x7f12011a;
        public static int m3_ref_typeface_brand_regular = 0x7f12011b;
        public static int m3_ref_typeface_plain_medium = 0x7f12011c;
        public static int m3_ref_typeface_plain_regular = 0x7f12011d;
        public static int m3_sys_motion_easing_emphasized = 0x7f12011e;
        public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f12011f;
        public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f120120;
        public static int m3_sys_motion_easing_emphasized_path_data = 0x7f120121;
        public static int m3_sys_motion_easing_legacy = 0x7f120122;
        public static int m3_sys_motion_easing_legacy_accelerate = 0x7f120123;
        public static int m3_sys_motion_easing_legacy_decelerate = 0x7f120124;
        public static int m3_sys_motion_easing_linear = 0x7f120125;
        public static int m3_sys_motion_easing_standard = 0x7f120126;
        public static int m3_sys_motion_easing_standard_accelerate = 0x7f120127;
        public static int m3_sys_motion_easing_standard_decelerate = 0x7f120128;
        /**
         * The main_ entries run 0x129 to 0x130. main_pin_code_null_advance follows main_pin_code_null
         * by the prefix rule.
         */
        public static int main_enter_advanced_code_in_sender = 0x7f120129;
        public static int main_enter_code_in_sender = 0x7f12012a;
        public static int main_enter_code_in_sender_with_qr_connect = 0x7f12012b;
        public static int main_exit = 0x7f12012c;
        public static int main_menu = 0x7f12012d;
        public static int main_no_network_message = 0x7f12012e;
        public static int main_pin_code_null = 0x7f12012f;
        public static int main_pin_code_null_advance = 0x7f120130;
        /**
         * The manager_authority_ names group by action first (cancel, change, grant, occupied), then
         * by content, btn or title. change_btn sorts before change_content because 'b' is below 'c'.
         */
        public static int manager_authority_cancel_content = 0x7f120131;
        public static int manager_authority_cancel_title = 0x7f120132;
        public static int manager_authority_change_btn = 0x7f120133;
        public static int manager_authority_change_content = 0x7f120134;
        public static int manager_authority_change_title = 0x7f120135;
        public static int manager_authority_grant_content = 0x7f120136;
        public static int manager_authority_grant_title = 0x7f120137;
        public static int manager_authority_occupied_content = 0x7f120138;
        public static int manager_authority_occupied_title = 0x7f120139;
        /**
         * mark_btn_ spans 0x13a to 0x13f: clean, eraser, insert, pen, save, share. The order is
         * alphabetical, not the order in which the buttons appear anywhere.
         */
        public static int mark_btn_clean = 0x7f12013a;
        public static int mark_btn_eraser = 0x7f12013b;
        public static int mark_btn_insert = 0x7f12013c;
        public static int mark_btn_pen = 0x7f12013d;
        public static int mark_btn_save = 0x7f12013e;
        public static int mark_btn_share = 0x7f12013f;
        public static int mastering_mode_advice = 0x7f120140;
        /**
         * material_ sorts after mastering_ and before max_ because 'te' lies between 'st' and 'x'. The
         * block spans 0x141 to 0x154, 20 entries.
         */
        public static int material_clock_display_divider = 0x7f120141;
        public static int material_clock_toggle_content_description = 0x7f120142;
        public static int material_hour_selection = 0x7f120143;
        public static int material_hour_suffix = 0x7f120144;
        public static int material_minute_selection = 0x7f120145;
        public static int material_minute_suffix = 0x7f120146;
        public static int material_motion_easing_accelerated = 0x7f120147;
        public static int material_motion_easing_decelerated = 0x7f120148;
        public static int material_motion_easing_emphasized = 0x7f120149;
        public static int material_motion_easing_linear = 0x7f12014a;
        public static int material_motion_easing_standard = 0x7f12014b;
        public static int material_slider_range_end = 0x7f12014c;
        public static int material_slider_range_start = 0x7f12014d;
        public static int material_timepicker_am = 0x7f12014e;
        public static int material_timepicker_clock_mode_description = 0x7f12014f;
        public static int material_timepicker_hour = 0x7f120150;
        public static int material_timepicker_minute = 0x7f120151;
        public static int material_timepicker_pm = 0x7f120152;
        public static int material_timepicker_select_time = 0x7f120153;
        public static int material_timepicker_text_input_mode_description = 0x7f120154;
        /**
         * max_support_screen_content and _title at 0x155 and 0x156 are unrelated by position to
         * settings_max_screen and string_max_screen_*, which sort elsewhere.
         */
        public static int max_support_screen_content = 0x7f120155;
        public static int max_support_screen_title = 0x7f120156;
        public static int media_play_error = 0x7f120157;
        public static int menu_exit = 0x7f120158;
        /**
         * selvirel_ and mirror_/mirroring_ sort by their fourth letter, 'a' before 'r'. Entries for
         * one feature can therefore fall on both sides of another name's block.
         */
        public static int selvirel_reject_for_out_of_limit = 0x7f120159;
        public static int selvirel_unsupport_touch = 0x7f12015a;
        public static int mirror_screen_prompt_network_high_latency = 0x7f12015b;
        public static int mirroring_capturing = 0x7f12015c;
        public static int mirroring_failed = 0x7f12015d;
        public static int mode_change_tip = 0x7f12015e;
        public static int mode_setting = 0x7f12015f;
        public static int module_failure_message = 0x7f120160;
        public static int module_failure_title = 0x7f120161;
        public static int mouse_left_key = 0x7f120162;
        public static int mouse_middle_key = 0x7f120163;
        public static int mouse_right_key = 0x7f120164;
        public static int mouse_touch_pad = 0x7f120165;
        /**
         * The mtrl_ block spans 0x166 to 0x189, 36 entries. Nearly all of them are mtrl_picker_*
         * names, which sort by the word after picker_.
         */
        public static int mtrl_badge_numberless_content_description = 0x7f120166;
        public static int mtrl_chip_close_icon_content_description = 0x7f120167;
        public static int mtrl_exceed_max_badge_number_content_description = 0x7f120168;
        public static int mtrl_exceed_max_badge_number_suffix = 0x7f120169;
        public static int mtrl_picker_a11y_next_month = 0x7f12016a;
        public static int mtrl_picker_a11y_prev_month = 0x7f12016b;
        public static int mtrl_picker_announce_current_selection = 0x7f12016c;
        public static int mtrl_picker_cancel = 0x7f12016d;
        public static int mtrl_picker_confirm = 0x7f12016e;
        public static int mtrl_picker_date_header_selected = 0x7f12016f;
        public static int mtrl_picker_date_header_title = 0x7f120170;
        public static int mtrl_picker_date_header_unselected = 0x7f120171;
        public static int mtrl_picker_day_of_week_column_header = 0x7f120172;
        public static int mtrl_picker_invalid_format = 0x7f120173;
        public static int mtrl_picker_invalid_format_example = 0x7f120174;
        public static int mtrl_picker_invalid_format_use = 0x7f120175;
        public static int mtrl_picker_invalid_range = 0x7f120176;
        public static int mtrl_picker_navigate_to_year_description = 0x7f120177;
        public static int mtrl_picker_out_of_range = 0x7f120178;
        public static int mtrl_picker_range_header_only_end_selected = 0x7f120179;
        public static int mtrl_picker_range_header_only_start_selected = 0x7f12017a;
        public static int mtrl_picker_range_header_selected = 0x7f12017b;
        public static int mtrl_picker_range_header_title = 0x7f12017c;
        public static int mtrl_picker_range_header_unselected = 0x7f12017d;
        public static int mtrl_picker_save = 0x7f12017e;
        public static int mtrl_picker_text_input_date_hint = 0x7f12017f;
        public static int mtrl_picker_text_input_date_range_end_hint = 0x7f120180;
        public static int mtrl_picker_text_input_date_range_start_hint = 0x7f120181;
        public static int mtrl_picker_text_input_day_abbr = 0x7f120182;
        public static int mtrl_picker_text_input_month_abbr = 0x7f120183;
        public static int mtrl_picker_text_input_year_abbr = 0x7f120184;
        public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120185;
        public static int mtrl_picker_toggle_to_day_selection = 0x7f120186;
        public static int mtrl_picker_toggle_to_text_input_mode = 0x7f120187;
        public static int mtrl_picker_toggle_to_year_selection = 0x7f120188;
        public static int mtrl_timepicker_confirm = 0x7f120189;
        /**
         * A key-named field that, like the rest, holds only an int resource ID at 0x18a.
         */
        public static int myou_app_key = 0x7f12018a;
        /**
         * The network_ entries, 0x18b to 0x18f, sort dashboard, error, not_connected, not_portmap,
         * or_load_data_error. The "not_" pair stays adjacent by prefix.
         */
        public static int network_dashboard_title = 0x7f12018b;
        public static int network_error = 0x7f12018c;
        public static int network_not_connected = 0x7f12018d;
        public static int network_not_portmap = 0x7f12018e;
        public static int network_or_load_data_error = 0x7f12018f;
        public static int no_client_screen = 0x7f120190;
        /**
         * The path_password_ entries follow password_toggle_content_description because "pat" sorts
         * above "pas". The two password names therefore sit apart.
         */
        public static int password_toggle_content_description = 0x7f120191;
        public static int path_password_eye = 0x7f120192;
        public static int path_password_eye_mask_strike_through = 0x7f120193;
        public static int path_password_eye_mask_visible = 0x7f120194;
        public static int path_password_strike_through = 0x7f120195;
        public static int permission_not_granted = 0x7f120196;
        /**
         * pin_code is a single entry. Other PIN names such as main_pin_code_null or
         * settings_pin_code_refresh_rate sort under their own prefixes.
         */
        public static int pin_code = 0x7f120197;
        public static int ppt_guide_gesture = 0x7f120198;
        public static int ppt_guide_quit = 0x7f120199;
        public static int ppt_guide_turn = 0x7f12019a;
        public static int ppt_operate_disable = 0x7f12019b;
        public static int processing = 0x7f12019c;
        public static int project_id = 0x7f12019d;
        /**
         * The value is 0x7f12019e. The _url suffix does not change the type: the field is an int key
         * for a string lookup.
         */
        public static int qr_code_url = 0x7f12019e;
        /**
         * register_ follows qr_ and sits 0x88 entries after license_register_app_code at 0x117. That
         * gap shows how far a shared word can be spread by a different first prefix.
         */
        public static int register_app_code = 0x7f12019f;
        public static int register_trial_auto = 0x7f1201a0;
        public static int register_trial_days = 0x7f1201a1;
        public static int register_version_code = 0x7f1201a2;
        public static int reject = 0x7f1201a3;
        /**
         * The remote_refused_ pair, then replay, then request_ show how single words are placed
         * between prefix blocks by plain character order.
         */
        public static int remote_refused_content = 0x7f1201a4;
        public static int remote_refused_title = 0x7f1201a5;
        public static int replay = 0x7f1201a6;
        /**
         * The request_ block spans 0x1a7 to 0x1b7, 17 entries. request_mirroring_to_client precedes
         * _to_server because 'c' is below 's'.
         */
        public static int request_accept_unable = 0x7f1201a7;
        public static int request_camera = 0x7f1201a8;
        public static int request_canceled = 0x7f1201a9;
        public static int request_chromecast_tips = 0x7f1201aa;
        public static int request_control = 0x7f1201ab;
        public static int request_copy_screen = 0x7f1201ac;
        public static int request_file = 0x7f1201ad;
        public static int request_media = 0x7f1201ae;
        public static int request_selvirel = 0x7f1201af;
        public static int request_mirroring_to_client = 0x7f1201b0;
        public static int request_mirroring_to_server = 0x7f1201b1;
        public static int request_over_limit = 0x7f1201b2;
        public static int request_photo = 0x7f1201b3;
        public static int request_screen_failed = 0x7f1201b4;
        public static int request_screen_waiting = 0x7f1201b5;
        public static int request_state_screen_copying = 0x7f1201b6;
        public static int request_webcast = 0x7f1201b7;
        /**
         * res_string_text_loading_default_word sits just after request_webcast because "res" sorts
         * after "req" ('s' above 'q').
         */
        public static int res_string_text_loading_default_word = 0x7f1201b8;
        /**
         * The save_success_ entries sort close, message, open, title. saving_mark follows because 'i'
         * is above '_' at the fifth character.
         */
        public static int save_success_close = 0x7f1201b9;
        public static int save_success_message = 0x7f1201ba;
        public static int save_success_open = 0x7f1201bb;
        public static int save_success_title = 0x7f1201bc;
        public static int saving_mark = 0x7f1201bd;
        /**
         * screen_broadcast precedes screen_broadcast_hint, and screen_controller_* follows. The block
         * spans 0x1be to 0x1c6.
         */
        public static int screen_broadcast = 0x7f1201be;
        public static int screen_broadcast_hint = 0x7f1201bf;
        public static int screen_controller_change = 0x7f1201c0;
        public static int screen_controller_request = 0x7f1201c1;
        public static int screen_controller_request_selvirel = 0x7f1201c2;
        public static int screen_controller_request_selvirel_out_of_limit = 0x7f1201c3;
        public static int screen_controller_request_tips = 0x7f1201c4;
        public static int screen_controller_request_webcast = 0x7f1201c5;
        public static int screen_controller_request_webcast_out_of_limit = 0x7f1201c6;
        public static int search_menu_title = 0x7f1201c7;
        /**
         * sender_package and the server_ entries sort by their third letter, 'n' before 'r'. The
         * server_invite_mirror_ pair keeps content before title.
         */
        public static int sender_package = 0x7f1201c8;
        public static int server_invite_mirror_content = 0x7f1201c9;
        public static int server_invite_mirror_title = 0x7f1201ca;
        public static int server_name_suffix = 0x7f1201cb;
        /**
         * settings at 0x1cc heads the largest prefix block. It runs to 0x22a: 0x22a - 0x1cc = 94, so
         * 95 entries in all.
         */
        public static int settings = 0x7f1201cc;
        public static int settings_advanced_pin_code_mode_tip = 0x7f1201cd;
        public static int settings_allow_discover = 0x7f1201ce;
        public static int settings_allow_discover_connection_password = 0x7f1201cf;
        public static int settings_allow_discover_hint = 0x7f1201d0;
        public static int settings_allow_p2p_discover = 0x7f1201d1;
        public static int settings_allow_p2p_discover_hint = 0x7f1201d2;
        public static int settings_change_device_name = 0x7f1201d3;
        public static int settings_change_pin_code_mode_content = 0x7f1201d4;
        public static int settings_change_pin_code_mode_title = 0x7f1201d5;
        public static int settings_close_code_permanently = 0x7f1201d6;
        public static int settings_close_code_temporary = 0x7f1201d7;
        public static int settings_close_hotspot_dialog_content = 0x7f1201d8;
        public static int settings_close_hotspot_dialog_title = 0x7f1201d9;
        public static int settings_code = 0x7f1201da;
        public static int settings_code_refresh_code = 0x7f1201db;
        public static int settings_code_refresh_never = 0x7f1201dc;
        /**
         * The settings_connection_password_ names sort content, free_content, free_title,
         * password_free, title. Keys for one dialog are not kept in display order.
         */
        public static int settings_connection_password_content = 0x7f1201dd;
        public static int settings_connection_password_free_content = 0x7f1201de;
        public static int settings_connection_password_free_title = 0x7f1201df;
        public static int settings_connection_password_password_free = 0x7f1201e0;
        public static int settings_connection_password_title = 0x7f1201e1;
        public static int settings_device_change = 0x7f1201e2;
        public static int settings_device_change_name_content = 0x7f1201e3;
        public static int settings_device_change_name_title = 0x7f1201e4;
        /**
         * The settings_device_ entries sort by the verb after device_, so close_*, name, open_* and
         * turn_on are interleaved. Reading them in order does not follow any one feature.
         */
        public static int settings_device_close_airplay_content = 0x7f1201e5;
        public static int settings_device_close_airplay_title = 0x7f1201e6;
        public static int settings_device_close_chromecast_content = 0x7f1201e7;
        public static int settings_device_close_chromecast_title = 0x7f1201e8;
        public static int settings_device_close_selvirel_content = 0x7f1201e9;
        public static int settings_device_close_selvirel_title = 0x7f1201ea;
        public static int settings_device_close_webcast_content = 0x7f1201eb;
        public static int settings_device_close_webcast_title = 0x7f1201ec;
        public static int settings_device_name = 0x7f1201ed;
        public static int settings_device_name_hint = 0x7f1201ee;
        public static int settings_device_open_selvirel_content = 0x7f1201ef;
        public static int settings_device_open_selvirel_content_keepalive = 0x7f1201f0;
        public static int settings_device_open_selvirel_title = 0x7f1201f1;
        public static int settings_device_open_webcast_content = 0x7f1201f2;
        public static int settings_device_turn_on = 0x7f1201f3;
        public static int settings_discover_suggestion_content = 0x7f1201f4;
        public static int settings_discover_suggestion_title = 0x7f1201f5;
        public static int settings_dongle_compatible_mode = 0x7f1201f6;
        public static int settings_dongle_compatible_mode_hint = 0x7f1201f7;
        /**
         * The settings_enable_ entries order their protocols by name. settings_enable_muticast_title
         * keeps its spelling as written and sorts between selvirel and webcast.
         */
        public static int settings_enable_airplay = 0x7f1201f8;
        public static int settings_enable_chromecast = 0x7f1201f9;
        public static int settings_enable_selvirel = 0x7f1201fa;
        public static int settings_enable_muticast_title = 0x7f1201fb;
        public static int settings_enable_webcast = 0x7f1201fc;
        public static int settings_hid_touch_control = 0x7f1201fd;
        public static int settings_hid_touch_control_change_hint = 0x7f1201fe;
        public static int settings_hid_touch_control_hint = 0x7f1201ff;
        public static int settings_hotspot_on_selvirel_unavailable = 0x7f120200;
        public static int settings_hotspot_on_p2p_unavailable = 0x7f120201;
        public static int settings_item_title_advanced_connection = 0x7f120202;
        public static int settings_item_title_general = 0x7f120203;
        public static int settings_item_title_help = 0x7f120204;
        public static int settings_item_title_permission = 0x7f120205;
        public static int settings_item_title_protocol_mirroring = 0x7f120206;
        public static int settings_language = 0x7f120207;
        public static int settings_location_mode_content = 0x7f120208;
        public static int settings_location_off_selvirel_unavailable = 0x7f120209;
        public static int settings_location_off_p2p_unavailable = 0x7f12020a;
        /**
         * settings_lock and its dialog keys span 0x20b to 0x215. The _first_step and _second_step
         * names stay adjacent because they share every earlier character.
         */
        public static int settings_lock = 0x7f12020b;
        public static int settings_lock_dialog_hint_of_disable = 0x7f12020c;
        public static int settings_lock_dialog_title_of_confirm_password = 0x7f12020d;
        public static int settings_lock_dialog_title_of_confirm_password_error = 0x7f12020e;
        public static int settings_lock_dialog_title_of_input_password = 0x7f12020f;
        public static int settings_lock_dialog_title_of_modify_password_first_step = 0x7f120210;
        public static int settings_lock_dialog_title_of_modify_password_second_step = 0x7f120211;
        public static int settings_lock_dialog_title_of_set_password = 0x7f120212;
        public static int settings_lock_dialog_title_of_validate_password_error = 0x7f120213;
        public static int settings_lock_hint = 0x7f120214;
        public static int settings_lock_modify = 0x7f120215;
        public static int settings_max_screen = 0x7f120216;
        public static int settings_selvirel_notice_cb = 0x7f120217;
        public static int settings_selvirel_notice_content = 0x7f120218;
        public static int settings_selvirel_notice_toast = 0x7f120219;
        public static int settings_selvirel_unavailable = 0x7f12021a;
        public static int settings_open_wifi_dialog_content = 0x7f12021b;
        public static int settings_open_wifi_dialog_goto = 0x7f12021c;
        public static int settings_open_wifi_dialog_title = 0x7f12021d;
        public static int settings_permission_mode = 0x7f12021e;
        public static int settings_permission_mode_tips = 0x7f12021f;
        public static int settings_pin_code_refresh_rate = 0x7f120220;
        public static int settings_show_code = 0x7f120221;
        public static int settings_start_on_boot = 0x7f120222;
        public static int settings_view_devices = 0x7f120223;
        public static int settings_view_main = 0x7f120224;
        public static int settings_webcast_not_available_content = 0x7f120225;
        public static int settings_webcast_not_available_time_invalid = 0x7f120226;
        public static int settings_webcast_not_available_title = 0x7f120227;
        public static int settings_wifi_not_exist_content = 0x7f120228;
        public static int settings_wifi_not_exist_title = 0x7f120229;
        public static int settings_wifi_off_selvirel_unavailable = 0x7f12022a;
        public static int status_bar_notification_info_overflow = 0x7f12022b;
        /**
         * The string_ prefix starts the second-largest block. It runs 0x22c to 0x2b3: 0x2b3 - 0x22c =
         * 135, so 136 entries.
         */
        public static int string_accessibility_service_description = 0x7f12022c;
        public static int string_airplay_device_name = 0x7f12022d;
        public static int string_auto_accept_dongle_cast_tips_content = 0x7f12022e;
        public static int string_auto_accept_dongle_cast_tips_title = 0x7f12022f;
        public static int string_ble_rescan = 0x7f120230;
        public static int string_ble_scanning_tips = 0x7f120231;
        public static int string_common_connect = 0x7f120232;
        public static int string_desktop_copy_ended = 0x7f120233;
        public static int string_desktop_end_copy_content = 0x7f120234;
        public static int string_desktop_end_copy_title = 0x7f120235;
        public static int string_desktop_join_share_fail = 0x7f120236;
        public static int string_desktop_network_disable_content = 0x7f120237;
        public static int string_desktop_network_disable_title = 0x7f120238;
        public static int string_desktop_sync_connect_max_connect_device = 0x7f120239;
        public static int string_desktop_sync_connect_service_not_enabled = 0x7f12023a;
        public static int string_desktop_sync_end_by_server = 0x7f12023b;
        public static int string_desktop_sync_end_share_to_group = 0x7f12023c;
        public static int string_desktop_sync_end_share_to_main = 0x7f12023d;
        public static int string_desktop_sync_end_title = 0x7f12023e;
        public static int string_desktop_sync_failed = 0x7f12023f;
        public static int string_desktop_sync_refuse = 0x7f120240;
        public static int string_desktop_sync_server_denied_content = 0x7f120241;
        public static int string_desktop_sync_server_denied_title = 0x7f120242;
        public static int string_desktop_sync_service_connect_timeout = 0x7f120243;
        public static int string_desktop_sync_share_to_group = 0x7f120244;
        public static int string_desktop_sync_share_to_main = 0x7f120245;
        public static int string_desktop_sync_unknown_failure = 0x7f120246;
        public static int string_desktop_sync_wrong_pin_code = 0x7f120247;
        public static int string_device_manager_disconnect_all_content = 0x7f120248;
        public static int string_device_manager_disconnect_all_title = 0x7f120249;
        public static int string_device_manager_disconnect_single_content = 0x7f12024a;
        public static int string_dongle_pair_ap_not_open_title = 0x7f12024b;
        public static int string_dongle_pair_failure_content_for_ap_not_exist = 0x7f12024c;
        public static int string_dongle_pair_failure_content_for_ap_not_open = 0x7f12024d;
        public static int string_dongle_pair_failure_title = 0x7f12024e;
        public static int string_file_cannot_open = 0x7f12024f;
        public static int string_hid_touch_connect_bluetooth_title = 0x7f120250;
        public static int string_hid_touch_connect_failed = 0x7f120251;
        public static int string_hid_touch_connect_succeed = 0x7f120252;
        public static int string_hid_touch_paring_bluetooth_title = 0x7f120253;
        public static int string_hid_touch_search_bluetooth_title = 0x7f120254;
        public static int string_hid_touch_search_failed_action = 0x7f120255;
        public static int string_hid_touch_search_failed_content = 0x7f120256;
        public static int string_hid_touch_search_failed_title = 0x7f120257;
        public static int string_hid_touch_turn_on_bluetooth_action = 0x7f120258;
        public static int string_hid_touch_turn_on_bluetooth_content = 0x7f120259;
        public static int string_hid_touch_turn_on_bluetooth_title = 0x7f12025a;
        public static int string_log_export_message = 0x7f12025b;
        /**
         * string_max_screen_1, _2, _4, _6 and _9 sort by their single final digit. A two-digit suffix
         * such as _12 would sort between _1 and _2, not after _9.
         */
        public static int string_max_screen_1 = 0x7f12025c;
        public static int string_max_screen_2 = 0x7f12025d;
        public static int string_max_screen_4 = 0x7f12025e;
        public static int string_max_screen_6 = 0x7f12025f;
        public static int string_max_screen_9 = 0x7f120260;
        public static int string_mirror_state_paused = 0x7f120261;
        public static int string_request_upload_files = 0x7f120262;
        public static int string_screen_floating_window_exceed_limit = 0x7f120263;
        /**
         * The string_screen_group_ entries run 0x264 to 0x28f. They are ordered by the word after
         * group_, so admin, broadcast, join, remove, share, unactive and with_ each form a sub-run.
         */
        public static int string_screen_group_admin_hint = 0x7f120264;
        public static int string_screen_group_admin_name = 0x7f120265;
        public static int string_screen_group_broadcast = 0x7f120266;
        public static int string_screen_group_cancel_create_group = 0x7f120267;
        public static int string_screen_group_connect_and_join = 0x7f120268;
        public static int string_screen_group_create_group = 0x7f120269;
        public static int string_screen_group_entrance = 0x7f12026a;
        public static int string_screen_group_exit_group = 0x7f12026b;
        public static int string_screen_group_exit_group_content = 0x7f12026c;
        public static int string_screen_group_fail_for_not_in_same_network_warn = 0x7f12026d;
        public static int string_screen_group_failed_join_group = 0x7f12026e;
        public static int string_screen_group_join_desc = 0x7f12026f;
        public static int string_screen_group_join_desc_title = 0x7f120270;
        public static int string_screen_group_join_empty_hint = 0x7f120271;
        public static int string_screen_group_join_empty_title = 0x7f120272;
        public static int string_screen_group_join_group = 0x7f120273;
        public static int string_screen_group_join_successed = 0x7f120274;
        public static int string_screen_group_join_title = 0x7f120275;
        public static int string_screen_group_join_waiting = 0x7f120276;
        public static int string_screen_group_max_to_main_limit_warn = 0x7f120277;
        public static int string_screen_group_max_window_limit_warn = 0x7f120278;
        public static int string_screen_group_one_key_broadcast = 0x7f120279;
        public static int string_screen_group_remove_device = 0x7f12027a;
        public static int string_screen_group_remove_device_confirm = 0x7f12027b;
        public static int string_screen_group_remove_device_content = 0x7f12027c;
        public static int string_screen_group_screen_empty_hint = 0x7f12027d;
        public static int string_screen_group_screen_empty_title = 0x7f12027e;
        public static int string_screen_group_second_screen_title = 0x7f12027f;
        public static int string_screen_group_service_publish_failed = 0x7f120280;
        public static int string_screen_group_share_desc = 0x7f120281;
        public static int string_screen_group_share_desc_title = 0x7f120282;
        public static int string_screen_group_share_failed = 0x7f120283;
        public static int string_screen_group_state_in_group = 0x7f120284;
        public static int string_screen_group_state_sharing = 0x7f120285;
        public static int string_screen_group_stop_broadcast = 0x7f120286;
        public static int string_screen_group_sync_share_title = 0x7f120287;
        public static int string_screen_group_title_hint = 0x7f120288;
        public static int string_screen_group_unactive_cancel_group_content = 0x7f120289;
        public static int string_screen_group_unactive_cancel_group_title = 0x7f12028a;
        public static int string_screen_group_unactive_exit_group_content = 0x7f12028b;
        public static int string_screen_group_unactive_exit_group_title = 0x7f12028c;
        public static int string_screen_group_unactive_tip = 0x7f12028d;
        public static int string_screen_group_with_code_title = 0x7f12028e;
        public static int string_screen_group_with_service_title = 0x7f12028f;
        public static int string_screen_multi_window_drag_tip = 0x7f120290;
        public static int string_screen_placeholder_tips = 0x7f120291;
        /**
         * The string_settings_float_ entries interleave mini, mini_size, normal, normal_size by the
         * prefix rule. Each size key directly follows its base key.
         */
        public static int string_settings_float_mini = 0x7f120292;
        public static int string_settings_float_mini_size = 0x7f120293;
        public static int string_settings_float_normal = 0x7f120294;
        public static int string_settings_float_normal_size = 0x7f120295;
        /**
         * The string_share_prepare_ block, 0x296 to 0x2a0, puts the action_ keys first because "ac"
         * sorts below "fa", "fi", "se", "si" and "ti".
         */
        public static int string_share_prepare_action_deselect_all = 0x7f120296;
        public static int string_share_prepare_action_reselect = 0x7f120297;
        public static int string_share_prepare_action_select_all = 0x7f120298;
        public static int string_share_prepare_action_select_files = 0x7f120299;
        public static int string_share_prepare_action_send = 0x7f12029a;
        public static int string_share_prepare_failed_for_space_not_enough = 0x7f12029b;
        public static int string_share_prepare_file_number = 0x7f12029c;
        public static int string_share_prepare_first_step_hint = 0x7f12029d;
        public static int string_share_prepare_second_step_hint = 0x7f12029e;
        public static int string_share_prepare_size_limit_hint = 0x7f12029f;
        public static int string_share_prepare_title = 0x7f1202a0;
        public static int string_share_upload_failed_for_size_hint = 0x7f1202a1;
        public static int string_share_upload_failed_for_unknown_reason = 0x7f1202a2;
        public static int string_system_not_support_mirror_automatic_content = 0x7f1202a3;
        public static int string_system_not_support_mirror_automatic_title = 0x7f1202a4;
        public static int string_terminal_log_status_disable = 0x7f1202a5;
        public static int string_terminal_log_status_enable = 0x7f1202a6;
        public static int string_tips_failed_send_for_network_disabled = 0x7f1202a7;
        public static int string_touch_not_reachable_for_net_limit = 0x7f1202a8;
        public static int string_turn_on_touch_permission_tips = 0x7f1202a9;
        /**
         * string_uoloading_device_item_hint keeps its spelling as written. It sorts before
         * string_upload_* because 'o' is below 'p', which separates it from the related upload names.
         */
        public static int string_uoloading_device_item_hint = 0x7f1202aa;
        public static int string_upload_failed_title = 0x7f1202ab;
        public static int string_upload_success_title = 0x7f1202ac;
        public static int string_uploading_file_hint = 0x7f1202ad;
        public static int string_uploading_file_progress = 0x7f1202ae;
        public static int string_uploading_option_abort = 0x7f1202af;
        public static int string_uploading_option_hide = 0x7f1202b0;
        public static int string_usb_item_not_found = 0x7f1202b1;
        public static int string_view_casting_screenshare = 0x7f1202b2;
        public static int string_warn_not_too_fast_switch = 0x7f1202b3;
        /**
         * A field named like an address that holds the int ID 0x7f1202b4. Only the string table entry
         * it selects carries the text.
         */
        public static int support_email = 0x7f1202b4;
        public static int switching_control_right_content = 0x7f1202b5;
        public static int switching_control_right_title = 0x7f1202b6;
        public static int termination = 0x7f1202b7;
        public static int tether_settings_title_all = 0x7f1202b8;
        public static int time_progress_format = 0x7f1202b9;
        public static int tips = 0x7f1202ba;
        public static int title_switch_band = 0x7f1202bb;
        /**
         * The three url_of_ entries, 0x2bc to 0x2be, are int IDs like every other field. They sort
         * before user_ because 'r' is below 's'.
         */
        public static int url_of_privacy_policy = 0x7f1202bc;
        public static int url_of_terms_of_service = 0x7f1202bd;
        public static int url_of_user_experience_plan = 0x7f1202be;
        /**
         * The user_experience_ block spans 0x2bf to 0x2cc. user_experience_plan_* entries fill the
         * middle because "plan" sorts between "not_now" and "quit".
         */
        public static int user_experience_agree = 0x7f1202bf;
        public static int user_experience_not_now = 0x7f1202c0;
        public static int user_experience_plan_dialog_hint = 0x7f1202c1;
        public static int user_experience_plan_dialog_hint_click = 0x7f1202c2;
        public static int user_experience_plan_hint = 0x7f1202c3;
        public static int user_experience_plan_hint_about = 0x7f1202c4;
        public static int user_experience_plan_hint_quit = 0x7f1202c5;
        public static int user_experience_plan_privacy_policy = 0x7f1202c6;
        public static int user_experience_plan_privacy_policy_hint = 0x7f1202c7;
        public static int user_experience_plan_privacy_policy_title = 0x7f1202c8;
        public static int user_experience_plan_terms_of_service = 0x7f1202c9;
        public static int user_experience_plan_title = 0x7f1202ca;
        public static int user_experience_plan_title_quit = 0x7f1202cb;
        public static int user_experience_quit = 0x7f1202cc;
        /**
         * user_guide at 0x2cd precedes its 30 user_guide_ entries. The block ends at 0x2eb, which
         * gives 31 including the bare name.
         */
        public static int user_guide = 0x7f1202cd;
        public static int user_guide_airplay_step1 = 0x7f1202ce;
        public static int user_guide_airplay_step2 = 0x7f1202cf;
        public static int user_guide_airplay_title = 0x7f1202d0;
        public static int user_guide_chromecast_step1 = 0x7f1202d1;
        public static int user_guide_chromecast_step2 = 0x7f1202d2;
        public static int user_guide_chromecast_title = 0x7f1202d3;
        public static int user_guide_code_device = 0x7f1202d4;
        public static int user_guide_code_msg = 0x7f1202d5;
        public static int user_guide_code_title = 0x7f1202d6;
        public static int user_guide_connect_notice_title = 0x7f1202d7;
        public static int user_guide_connect_tips = 0x7f1202d8;
        public static int user_guide_connect_title = 0x7f1202d9;
        public static int user_guide_download_msg = 0x7f1202da;
        public static int user_guide_download_qrcode = 0x7f1202db;
        public static int user_guide_download_title = 0x7f1202dc;
        public static int user_guide_mac_step1 = 0x7f1202dd;
        public static int user_guide_selvirel_step1 = 0x7f1202de;
        public static int user_guide_selvirel_step2 = 0x7f1202df;
        public static int user_guide_selvirel_step3 = 0x7f1202e0;
        public static int user_guide_selvirel_step4 = 0x7f1202e1;
        public static int user_guide_selvirel_title = 0x7f1202e2;
        public static int user_guide_network_device = 0x7f1202e3;
        public static int user_guide_network_msg = 0x7f1202e4;
        public static int user_guide_network_p2p_notice = 0x7f1202e5;
        public static int user_guide_network_title = 0x7f1202e6;
        public static int user_guide_screen_chromecast = 0x7f1202e7;
        public static int user_guide_screen_iphone = 0x7f1202e8;
        public static int user_guide_screen_mac = 0x7f1202e9;
        public static int user_guide_screen_selvirel = 0x7f1202ea;
        public static int user_guide_screen_title = 0x7f1202eb;
        /**
         * The value is 0x7f1202ec. Like every other field it is a lookup key, so the text behind it
         * comes from the string table, not from this class.
         */
        public static int version_name = 0x7f1202ec;
        public static int video_notice_loading = 0x7f1202ed;
        public static int video_notice_mute = 0x7f1202ee;
        public static int video_notice_pause = 0x7f1202ef;
        public static int video_notice_play = 0x7f1202f0;
        public static int video_notice_replay = 0x7f1202f1;
        public static int video_notice_voice = 0x7f1202f2;
        public static int video_play_error_warn_for_copyright = 0x7f1202f3;
        /**
         * webcast at 0x2f4 and its webcast_ entries run to 0x2ff, 12 in all. guide_1 and guide_2
         * precede guide_small1 and guide_small2 because digits sort below letters.
         */
        public static int webcast = 0x7f1202f4;
        public static int webcast_browser_1 = 0x7f1202f5;
        public static int webcast_browser_2 = 0x7f1202f6;
        public static int webcast_guide_1 = 0x7f1202f7;
        public static int webcast_guide_2 = 0x7f1202f8;
        public static int webcast_guide_small1 = 0x7f1202f9;
        public static int webcast_guide_small2 = 0x7f1202fa;
        public static int webcast_not_translate = 0x7f1202fb;
        public static int webcast_open_notice = 0x7f1202fc;
        public static int webcast_reject_for_out_of_limit = 0x7f1202fd;
        public static int webcast_timeout_notice = 0x7f1202fe;
        public static int webcast_url = 0x7f1202ff;
        /**
         * Last entry, at index 0x300 = 768. With the first at 0, the table holds 769 values. Its int
         * value is 2131886080 + 768 = 2131886848.
         */
        public static int wifi_hotspot_maximize_compatibility = 0x7f120300;

        /**
         * Private and empty, so no instance is ever made. The class serves only as a holder for the
         * static ID fields above.
         */
        private string() {
        }
    }

    public static final class array {
        public static int pin_refresh_time = 0x7f03000e;
    }

    public static final class bool {
        public static int default_is_pin_mini = 0x7f050029;
        public static int is_float_connect_code_enabled = 0x7f050032;
        public static int revert_user_experience_content = 0x7f050033;
        public static int start_when_android_disable = 0x7f050035;
    }

    public static final class dimen {
        public static int dimen_24_dp = 0x7f0702f4;
        public static int icon_hint_circle_width = 0x7f0702fc;
        public static int notice_view_title_progress_width = 0x7f070308;
        public static int pin_code_padding_vertical_with_status_bar = 0x7f07030a;
        public static int pin_code_view_height_with_status_bar = 0x7f07030b;
        public static int pin_code_view_minimize_width = 0x7f07030c;
        public static int pin_qr_code_height = 0x7f07030d;
        public static int pin_qr_code_left = 0x7f07030e;
        public static int pin_qr_code_width = 0x7f07030f;
        public static int policy_dialog_width = 0x7f070310;
        public static int restricted_area_height = 0x7f070312;
        public static int screen_thumbnail_item_margin_horizontal = 0x7f07031d;
        public static int screen_thumbnail_item_width = 0x7f07031e;
        public static int uep_webview_height = 0x7f070323;
    }

    public static final class integer {
        public static int default_settings_lock_password_length = 0x7f0b0492;
        public static int register_toggle = 0x7f0b003b;
        public static int trail_time_for_unactive_app = 0x7f0b003e;
    }

    public static final class layout {
        public static int activity_screen = 0x7f0d0107;
        public static int layout_bluetooth_state = 0x7f0d010c;
        public static int layout_exclusive_screen = 0x7f0d010d;
        public static int layout_float_broadcast = 0x7f0d010e;
        public static int layout_item_screen_thumbnail = 0x7f0d010f;
        public static int layout_password_view = 0x7f0d0110;
        public static int layout_pin = 0x7f0d0111;
        public static int layout_screen_anim = 0x7f0d0112;
        public static int pin_qr_code = 0x7f0d0116;
        public static int ui_default_layout_notice_view = 0x7f0d0117;
    }

    public static final class styleable {
        public static int[] CenterIconView = { 0x7f010012 };
        public static int CenterIconView_src = 0;
    }
}
