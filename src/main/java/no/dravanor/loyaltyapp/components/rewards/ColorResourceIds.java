/*
 * Holds a fixed table of named int constants, one per color name, with no methods and no state
 * that changes at run time. Each field is public, static and final with a literal initializer, so
 * Java treats it as a constant variable and copies its value into every class that reads it; a
 * changed number here reaches callers only when they are recompiled too. The values rise strictly
 * from the top of the class to the bottom, so every name maps to a distinct int. The steps between
 * neighbours vary, so code must not work out one id from another by arithmetic.
 */
package no.dravanor.loyaltyapp.components.rewards;

/**
 * Has no instance fields, so callers read the static members directly and never need an object.
 * Because every value is distinct, any set of these constants can serve as case labels in one
 * switch statement without a duplicate-label compile error.
 */
public final class ColorResourceIds {
  /**
   * Lowest value in the table. Every later field is larger, up to 2131034563 for window_bcg, a
   * span of 451 between the first and last entries.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131034112;

  /**
   * Exactly one above its dark twin (2131034113 against 2131034112). That one-step pairing is not
   * a rule for the whole table, so a light id must still be read from its own field and not
   * computed from the dark one.
   */
  public static final int abc_background_cache_hint_selector_material_light = 2131034113;

  public static final int abc_btn_colored_borderless_text_material = 2131034114;

  public static final int abc_btn_colored_text_material = 2131034115;

  public static final int abc_color_highlight_material = 2131034116;

  public static final int abc_hint_foreground_material_dark = 2131034117;

  public static final int abc_hint_foreground_material_light = 2131034118;

  public static final int abc_input_method_navigation_guard = 2131034119;

  public static final int abc_primary_text_disable_only_material_dark = 2131034120;

  public static final int abc_primary_text_disable_only_material_light = 2131034121;

  public static final int abc_primary_text_material_dark = 2131034122;

  public static final int abc_primary_text_material_light = 2131034123;

  public static final int abc_search_url_text = 2131034124;

  public static final int abc_search_url_text_normal = 2131034125;

  public static final int abc_search_url_text_pressed = 2131034126;

  public static final int abc_search_url_text_selected = 2131034127;

  public static final int abc_secondary_text_material_dark = 2131034128;

  public static final int abc_secondary_text_material_light = 2131034129;

  public static final int abc_tint_btn_checkable = 2131034130;

  public static final int abc_tint_default = 2131034131;

  public static final int abc_tint_edittext = 2131034132;

  public static final int abc_tint_seek_thumb = 2131034133;

  public static final int abc_tint_spinner = 2131034134;

  public static final int abc_tint_switch_track = 2131034135;

  /**
   * Next comes background at 2131034145, nine above this value of 2131034136, so the sequence
   * skips numbers that no field in this class holds.
   */
  public static final int accent = 2131034136;

  public static final int accent_material_dark = 2131034137;

  public static final int accent_material_light = 2131034138;

  public static final int background = 2131034145;

  public static final int background_border = 2131034146;

  /**
   * Skips 2131034147 after background_border, another hole in the numbering that ordering by name
   * does not reveal.
   */
  public static final int background_floating_material_dark = 2131034148;

  public static final int background_floating_material_light = 2131034149;

  public static final int background_material_dark = 2131034150;

  public static final int background_material_light = 2131034151;

  public static final int bright_foreground_disabled_material_dark = 2131034152;

  public static final int bright_foreground_disabled_material_light = 2131034153;

  public static final int bright_foreground_inverse_material_dark = 2131034154;

  public static final int bright_foreground_inverse_material_light = 2131034155;

  public static final int bright_foreground_material_dark = 2131034156;

  public static final int bright_foreground_material_light = 2131034157;

  /**
   * Jumps from 2131034157 to 2131034166 after the bright_foreground group. Name order and value
   * order agree all through the class, so a new field should go where both orders still hold,
   * keeping the table easy to scan for collisions.
   */
  public static final int button_material_dark = 2131034166;

  public static final int button_material_light = 2131034167;

  public static final int cardview_dark_background = 2131034168;

  public static final int cardview_light_background = 2131034169;

  public static final int cardview_shadow_end_color = 2131034170;

  public static final int cardview_shadow_start_color = 2131034171;

  /**
   * Sits 39 above cardview_shadow_start_color (2131034171 to 2131034210), the widest gap so far,
   * which again rules out finding an entry by an offset from its neighbour.
   */
  public static final int content_background = 2131034210;

  public static final int design_bottom_navigation_shadow_color = 2131034234;

  public static final int design_default_color_primary = 2131034256;

  public static final int design_default_color_primary_dark = 2131034257;

  public static final int design_error = 2131034262;

  public static final int design_fab_shadow_end_color = 2131034263;

  public static final int design_fab_shadow_mid_color = 2131034264;

  public static final int design_fab_shadow_start_color = 2131034265;

  public static final int design_fab_stroke_end_inner_color = 2131034266;

  public static final int design_fab_stroke_end_outer_color = 2131034267;

  public static final int design_fab_stroke_top_inner_color = 2131034268;

  public static final int design_fab_stroke_top_outer_color = 2131034269;

  public static final int design_snackbar_background_color = 2131034271;

  public static final int dim_foreground_disabled_material_dark = 2131034272;

  public static final int dim_foreground_disabled_material_light = 2131034273;

  public static final int dim_foreground_material_dark = 2131034274;

  public static final int dim_foreground_material_light = 2131034275;

  public static final int error_color_material_dark = 2131034277;

  public static final int error_color_material_light = 2131034278;

  public static final int fab_background = 2131034279;

  public static final int foreground_material_dark = 2131034281;

  public static final int foreground_material_light = 2131034282;

  /**
   * The four griditem fields take the consecutive values 2131034296 to 2131034299 in the order
   * description, footer and title after card background.
   */
  public static final int griditem_card_background = 2131034296;

  public static final int griditem_text_description = 2131034297;

  public static final int griditem_text_footer = 2131034298;

  public static final int griditem_text_title = 2131034299;

  public static final int highlighted_text_material_dark = 2131034301;

  public static final int highlighted_text_material_light = 2131034302;

  public static final int inner_content_text = 2131034326;

  public static final int label_text = 2131034327;

  public static final int main_navigation_icon = 2131034335;

  public static final int main_navigation_text = 2131034336;

  /**
   * The material_ colors run from 2131034337 to 2131034348 with no hole, twelve values in name
   * order. Names such as material_grey_50 sort after material_grey_300 because the order is by
   * characters, not by the number inside the name.
   */
  public static final int material_blue_grey_800 = 2131034337;

  public static final int material_blue_grey_900 = 2131034338;

  public static final int material_blue_grey_950 = 2131034339;

  public static final int material_deep_teal_200 = 2131034340;

  public static final int material_deep_teal_500 = 2131034341;

  public static final int material_grey_100 = 2131034342;

  public static final int material_grey_300 = 2131034343;

  public static final int material_grey_50 = 2131034344;

  public static final int material_grey_600 = 2131034345;

  public static final int material_grey_800 = 2131034346;

  public static final int material_grey_850 = 2131034347;

  public static final int material_grey_900 = 2131034348;

  /**
   * Holes appear inside this group: 2131034369, then 2131034371, then 2131034373, so even fields
   * with a shared prefix are not always one apart.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131034369;

  public static final int mtrl_bottom_nav_item_tint = 2131034371;

  public static final int mtrl_btn_bg_color_selector = 2131034373;

  public static final int mtrl_btn_ripple_color = 2131034374;

  public static final int mtrl_btn_stroke_color_selector = 2131034375;

  public static final int mtrl_btn_text_btn_ripple_color = 2131034377;

  public static final int mtrl_btn_text_color_disabled = 2131034378;

  public static final int mtrl_btn_text_color_selector = 2131034379;

  public static final int mtrl_btn_transparent_bg_color = 2131034380;

  public static final int mtrl_chip_background_color = 2131034385;

  public static final int mtrl_chip_close_icon_tint = 2131034386;

  public static final int mtrl_chip_ripple_color = 2131034387;

  public static final int mtrl_chip_text_color = 2131034389;

  public static final int mtrl_fab_ripple_color = 2131034396;

  public static final int mtrl_scrim_color = 2131034408;

  public static final int mtrl_tabs_colored_ripple_color = 2131034409;

  public static final int mtrl_tabs_icon_color_selector = 2131034410;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131034411;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131034412;

  public static final int mtrl_tabs_ripple_color = 2131034413;

  public static final int mtrl_text_btn_text_color_selector = 2131034414;

  public static final int mtrl_textinput_default_box_stroke_color = 2131034415;

  public static final int mtrl_textinput_disabled_color = 2131034416;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131034417;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131034419;

  /**
   * The mixed-case names still fall in the same name-and-value order as the lower-case ones around
   * them. These five fields cover 2131034420 to 2131034424 without a gap.
   */
  public static final int navigationItemBackgroundSelectedColor = 2131034420;

  public static final int navigationItemIconNormalColor = 2131034421;

  public static final int navigationItemIconSelectedColor = 2131034422;

  public static final int navigationItemTextNormalColor = 2131034423;

  public static final int navigationItemTextSelectedColor = 2131034424;

  public static final int notification_action_color_filter = 2131034425;

  public static final int notification_icon_bg_color = 2131034427;

  public static final int notification_material_background_media_default_color = 2131034428;

  /**
   * Starts at 2131034437, nine above notification_material_background_media_default_color at
   * 2131034428. The primary_ fields then run without a hole up to 2131034446.
   */
  public static final int primary = 2131034437;

  public static final int primary_dark = 2131034438;

  public static final int primary_dark_material_dark = 2131034439;

  public static final int primary_dark_material_light = 2131034440;

  public static final int primary_material_dark = 2131034441;

  public static final int primary_material_light = 2131034442;

  public static final int primary_text_default_material_dark = 2131034443;

  public static final int primary_text_default_material_light = 2131034444;

  public static final int primary_text_disabled_material_dark = 2131034445;

  public static final int primary_text_disabled_material_light = 2131034446;

  /**
   * Begins an unbroken run: from this value, 2131034448, through
   * secondary_text_disabled_material_light at 2131034514, every integer belongs to exactly one
   * field in this class.
   */
  public static final int rewards_acceptance_description_color = 2131034448;

  public static final int rewards_acceptance_title_color = 2131034449;

  public static final int rewards_activities_icons_color = 2131034450;

  public static final int rewards_activities_text_color = 2131034451;

  public static final int rewards_activities_tiles_icons = 2131034452;

  public static final int rewards_dominant_color = 2131034453;

  public static final int rewards_info_close_button_text_color = 2131034454;

  public static final int rewards_info_icon_color = 2131034455;

  public static final int rewards_info_settings_button_color = 2131034456;

  public static final int rewards_info_text_color = 2131034457;

  public static final int rewards_item_background_color = 2131034458;

  public static final int rewards_item_top_bar_background_color = 2131034459;

  public static final int rewards_item_top_bar_counter_background_color = 2131034460;

  public static final int rewards_item_top_bar_counter_text_color = 2131034461;

  public static final int rewards_navigation_background = 2131034462;

  public static final int rewards_navigation_item_not_selected_color = 2131034463;

  public static final int rewards_navigation_item_selected_color = 2131034464;

  /**
   * The negative and positive point colors are not neighbours: this one is 2131034465 and
   * rewards_positive_points is 2131034481, sixteen apart, so any pairing of the two has to name
   * both fields.
   */
  public static final int rewards_negative_points = 2131034465;

  public static final int rewards_new_level_dialog_button_color = 2131034466;

  public static final int rewards_overview_cart_color = 2131034467;

  public static final int rewards_overview_chart_bar_gradient_end = 2131034468;

  public static final int rewards_overview_chart_bar_gradient_start = 2131034469;

  public static final int rewards_overview_chart_line_colors = 2131034470;

  public static final int rewards_overview_progress_active_color_1 = 2131034471;

  public static final int rewards_overview_progress_active_color_2 = 2131034472;

  public static final int rewards_overview_progress_color = 2131034473;

  public static final int rewards_overview_text_color = 2131034474;

  public static final int rewards_overview_tile_1_background = 2131034475;

  public static final int rewards_overview_tile_2_background = 2131034476;

  public static final int rewards_overview_tile_3_background = 2131034477;

  public static final int rewards_overview_use_your_points_button_background = 2131034478;

  public static final int rewards_overview_use_your_points_button_text = 2131034479;

  public static final int rewards_points_circle_text_color = 2131034480;

  public static final int rewards_positive_points = 2131034481;

  public static final int rewards_progress_active_color = 2131034482;

  public static final int rewards_progress_background_color = 2131034483;

  public static final int rewards_progress_circle_color = 2131034484;

  public static final int rewards_progress_color = 2131034485;

  public static final int rewards_purchased_reward_dialog_button_color = 2131034486;

  public static final int rewards_purchased_usages_left_text = 2131034487;

  /**
   * The rewards_reward_color_ fields run 2131034488 to 2131034502, fifteen consecutive values. The
   * default entry sits in the middle at 2131034496, between coupon and email_open, so code
   * choosing a color by activity kind has to refer to each field by name and fall back to the
   * default field itself.
   */
  public static final int rewards_reward_color_app_open = 2131034488;

  public static final int rewards_reward_color_beacons = 2131034489;

  public static final int rewards_reward_color_consents_dmp = 2131034490;

  public static final int rewards_reward_color_consents_email_marketing = 2131034491;

  public static final int rewards_reward_color_consents_membership = 2131034492;

  public static final int rewards_reward_color_consents_profiling = 2131034493;

  public static final int rewards_reward_color_consents_sms_marketing = 2131034494;

  public static final int rewards_reward_color_coupon = 2131034495;

  public static final int rewards_reward_color_default = 2131034496;

  public static final int rewards_reward_color_email_open = 2131034497;

  public static final int rewards_reward_color_geofencing = 2131034498;

  public static final int rewards_reward_color_link_clicked = 2131034499;

  public static final int rewards_reward_color_push_open = 2131034500;

  public static final int rewards_reward_color_visit_mall = 2131034501;

  public static final int rewards_reward_color_wifi_login = 2131034502;

  public static final int rewards_to_purchase_background_color = 2131034503;

  public static final int rewards_to_purchase_text_color = 2131034504;

  public static final int rewards_toolbar_background = 2131034505;

  public static final int ripple_material_dark = 2131034506;

  public static final int ripple_material_light = 2131034507;

  /**
   * The three round_corner_progress_bar defaults take 2131034508, 2131034509 and 2131034510,
   * continuing the gap-free run that began at 2131034448.
   */
  public static final int round_corner_progress_bar_background_default = 2131034508;

  public static final int round_corner_progress_bar_progress_default = 2131034509;

  public static final int round_corner_progress_bar_secondary_progress_default = 2131034510;

  public static final int secondary_text_default_material_dark = 2131034511;

  public static final int secondary_text_default_material_light = 2131034512;

  public static final int secondary_text_disabled_material_dark = 2131034513;

  public static final int secondary_text_disabled_material_light = 2131034514;

  /**
   * Jumps 16 past secondary_text_disabled_material_light (2131034514 to 2131034530), ending the
   * unbroken run above.
   */
  public static final int small_text = 2131034530;

  /**
   * The six switch_thumb fields fill 2131034534 to 2131034539 in pairs of dark then light,
   * following the same name order as the rest of the class.
   */
  public static final int switch_thumb_disabled_material_dark = 2131034534;

  public static final int switch_thumb_disabled_material_light = 2131034535;

  public static final int switch_thumb_material_dark = 2131034536;

  public static final int switch_thumb_material_light = 2131034537;

  public static final int switch_thumb_normal_material_dark = 2131034538;

  public static final int switch_thumb_normal_material_light = 2131034539;

  /**
   * text_caption and text_primary are adjacent values, 2131034545 and 2131034546, and the
   * toolbar_tab fields that follow resume at 2131034551.
   */
  public static final int text_caption = 2131034545;

  public static final int text_primary = 2131034546;

  public static final int toolbar_tab_indicator = 2131034551;

  public static final int toolbar_tab_text = 2131034552;

  public static final int toolbar_tab_text_selected = 2131034553;

  /**
   * The tooltip pair holds 2131034554 and 2131034555, one apart, dark before light as in the other
   * paired entries.
   */
  public static final int tooltip_background_dark = 2131034554;

  public static final int tooltip_background_light = 2131034555;

  /**
   * Highest value in the table, eight above tooltip_background_light. A field added after it by
   * name should get a larger number to keep the strictly rising order.
   */
  public static final int window_bcg = 2131034563;
}
