/*
 * Holds int constants under fixed names so other code can refer to each number by name, with no
 * logic or run-time state. Most fields are constant variables whose literal values are copied into
 * any class that reads them when that class compiles, so editing a value here needs those readers
 * recompiled. Two fields, primary and geofencing_onboarding_background_color, are blank finals set
 * in the static block at the end, so they are not compile-time constants and reading them
 * initializes this class.
 */
package no.dravanor.loyaltyapp.components.geofencing;

/**
 * Declared final so it cannot be subclassed; with no declared constructor the compiler supplies a
 * public no-argument one, and an instance would carry no state because every field is static.
 */
public final class ColorResourceIds {
	/**
	 * The material_grey_ names are split across separate runs (here, and again with
	 * material_grey_100 to 900 and material_grey_50 further down), so search for a name before
	 * adding it, since declaring the same field twice does not compile.
	 */
	public static final int material_grey_300 = 2131034343;
	public static final int material_grey_850 = 2131034347;

	/**
	 * Names here come in _light and _dark pairs holding different values, e.g.
	 * switch_thumb_normal_material_light is 2131034539 and its _dark twin 2131034538, so changing
	 * the suffix in a caller changes the number it passes.
	 */
	public static final int switch_thumb_normal_material_light = 2131034539;
	public static final int switch_thumb_normal_material_dark = 2131034538;
	public static final int switch_thumb_disabled_material_dark = 2131034534;
	public static final int switch_thumb_disabled_material_light = 2131034535;
	public static final int switch_thumb_material_dark = 2131034536;
	public static final int switch_thumb_material_light = 2131034537;
	public static final int bright_foreground_disabled_material_light = 2131034153;
	public static final int bright_foreground_inverse_material_light = 2131034155;
	public static final int bright_foreground_material_light = 2131034157;
	/**
	 * Each abc_ field is a constant variable, so a caller may write case
	 * ColorResourceIds.abc_tint_spinner: in a switch, and the literal 2131034134 is fixed into
	 * that caller when it compiles.
	 */
	public static final int abc_btn_colored_borderless_text_material = 2131034114;
	public static final int abc_color_highlight_material = 2131034116;
	public static final int abc_hint_foreground_material_light = 2131034118;
	public static final int abc_input_method_navigation_guard = 2131034119;
	public static final int abc_primary_text_disable_only_material_light = 2131034121;
	public static final int abc_primary_text_material_light = 2131034123;
	public static final int abc_tint_edittext = 2131034132;
	/**
	 * abc_search_url_text and its _normal, _pressed and _selected variants hold the consecutive
	 * values 2131034124 to 2131034127, yet follow abc_tint_edittext (2131034132); declaration
	 * order and numeric order differ throughout this class.
	 */
	public static final int abc_search_url_text = 2131034124;
	public static final int abc_search_url_text_normal = 2131034125;
	public static final int abc_search_url_text_pressed = 2131034126;
	public static final int abc_search_url_text_selected = 2131034127;
	public static final int abc_secondary_text_material_light = 2131034129;
	public static final int abc_tint_default = 2131034131;
	public static final int abc_tint_btn_checkable = 2131034130;
	public static final int abc_tint_seek_thumb = 2131034133;
	public static final int abc_tint_spinner = 2131034134;
	public static final int abc_tint_switch_track = 2131034135;
	public static final int button_material_dark = 2131034166;
	public static final int button_material_light = 2131034167;
	public static final int primary_text_default_material_light = 2131034444;
	public static final int primary_text_disabled_material_light = 2131034446;
	public static final int ripple_material_light = 2131034507;
	public static final int secondary_text_default_material_light = 2131034512;
	public static final int secondary_text_disabled_material_light = 2131034514;

	/**
	 * Mostly the _dark counterparts of _light names above, e.g. abc_primary_text_material_dark
	 * (2131034122) sits one below abc_primary_text_material_light (2131034123).
	 */
	public static final int abc_btn_colored_text_material = 2131034115;
	public static final int abc_hint_foreground_material_dark = 2131034117;
	public static final int abc_primary_text_disable_only_material_dark = 2131034120;
	public static final int abc_primary_text_material_dark = 2131034122;
	public static final int abc_secondary_text_material_dark = 2131034128;
	public static final int bright_foreground_disabled_material_dark = 2131034152;
	public static final int bright_foreground_inverse_material_dark = 2131034154;
	public static final int bright_foreground_material_dark = 2131034156;
	public static final int primary_text_default_material_dark = 2131034443;
	public static final int primary_text_disabled_material_dark = 2131034445;
	public static final int ripple_material_dark = 2131034506;
	public static final int secondary_text_default_material_dark = 2131034511;
	public static final int secondary_text_disabled_material_dark = 2131034513;

	public static final int abc_background_cache_hint_selector_material_dark = 2131034112;

	public static final int abc_background_cache_hint_selector_material_light = 2131034113;

	/**
	 * Most _dark names in this block have a _light partner in the next block, e.g.
	 * error_color_material_dark 2131034277 and error_color_material_light 2131034278; the two
	 * material_blue_grey fields here have no such partner.
	 */
	public static final int error_color_material_dark = 2131034277;
	public static final int foreground_material_dark = 2131034281;
	public static final int highlighted_text_material_dark = 2131034301;
	public static final int material_blue_grey_800 = 2131034337;
	public static final int material_blue_grey_900 = 2131034338;
	public static final int primary_dark_material_dark = 2131034439;

	public static final int error_color_material_light = 2131034278;
	public static final int foreground_material_light = 2131034282;
	public static final int highlighted_text_material_light = 2131034302;
	public static final int material_blue_grey_950 = 2131034339;
	public static final int primary_dark_material_light = 2131034440;

	public static final int dim_foreground_disabled_material_light = 2131034273;
	public static final int dim_foreground_material_light = 2131034275;
	public static final int background_material_dark = 2131034150;
	public static final int background_floating_material_dark = 2131034148;
	public static final int background_material_light = 2131034151;
	public static final int background_floating_material_light = 2131034149;
	public static final int dim_foreground_disabled_material_dark = 2131034272;
	public static final int dim_foreground_material_dark = 2131034274;

	public static final int material_grey_100 = 2131034342;
	public static final int material_grey_600 = 2131034345;
	public static final int material_grey_800 = 2131034346;
	public static final int material_grey_900 = 2131034348;
	/**
	 * The common_google_signin_btn_text_ fields run consecutively from 2131034199 to 2131034208,
	 * the _dark group first, and common_google_signin_btn_tint follows at 2131034209.
	 */
	public static final int common_google_signin_btn_text_dark = 2131034199;
	public static final int common_google_signin_btn_text_dark_default = 2131034200;
	public static final int common_google_signin_btn_text_dark_disabled = 2131034201;
	public static final int common_google_signin_btn_text_dark_focused = 2131034202;
	public static final int common_google_signin_btn_text_dark_pressed = 2131034203;
	public static final int common_google_signin_btn_text_light = 2131034204;
	public static final int common_google_signin_btn_text_light_default = 2131034205;
	public static final int common_google_signin_btn_text_light_disabled = 2131034206;
	public static final int common_google_signin_btn_text_light_focused = 2131034207;
	public static final int common_google_signin_btn_text_light_pressed = 2131034208;
	public static final int common_google_signin_btn_tint = 2131034209;
	public static final int material_deep_teal_200 = 2131034340;
	public static final int material_deep_teal_500 = 2131034341;

	/**
	 * The design_ and mtrl_ fields are grouped here; design_default_color_primary_dark
	 * (2131034257) is declared before design_default_color_primary (2131034256), the reverse of
	 * numeric order.
	 */
	public static final int design_bottom_navigation_shadow_color = 2131034234;
	public static final int design_fab_shadow_end_color = 2131034263;
	public static final int design_fab_shadow_mid_color = 2131034264;
	public static final int design_fab_shadow_start_color = 2131034265;
	public static final int design_fab_stroke_end_inner_color = 2131034266;
	public static final int design_fab_stroke_end_outer_color = 2131034267;
	public static final int design_fab_stroke_top_inner_color = 2131034268;
	public static final int design_fab_stroke_top_outer_color = 2131034269;
	public static final int design_snackbar_background_color = 2131034271;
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
	public static final int design_default_color_primary_dark = 2131034257;
	public static final int design_default_color_primary = 2131034256;
	public static final int fab_background = 2131034279;

	public static final int design_error = 2131034262;

	/**
	 * Names without any of the prefixes above gather here; primary is the one field in this group
	 * that is not a compile-time constant.
	 */
	public static final int text_primary = 2131034546;
	public static final int text_caption = 2131034545;
	public static final int accent = 2131034136;
	public static final int accent_material_dark = 2131034137;
	public static final int accent_material_light = 2131034138;
	public static final int background = 2131034145;
	public static final int main_navigation_text = 2131034336;
	/**
	 * Blank final: Java requires exactly one assignment before static initialization ends, which
	 * the static block supplies (2131034437). As a result case ColorResourceIds.primary: is
	 * rejected by the compiler, and any read runs this class's initializer first.
	 */
	public static final int primary;
	public static final int primary_dark = 2131034438;
	public static final int main_navigation_icon = 2131034335;
	public static final int cardview_dark_background = 2131034168;
	public static final int cardview_light_background = 2131034169;
	public static final int cardview_shadow_end_color = 2131034170;
	public static final int cardview_shadow_start_color = 2131034171;
	public static final int small_text = 2131034530;
	public static final int tooltip_background_dark = 2131034554;
	public static final int tooltip_background_light = 2131034555;
	public static final int background_border = 2131034146;
	public static final int inner_content_text = 2131034326;
	public static final int notification_action_color_filter = 2131034425;
	public static final int notification_icon_bg_color = 2131034427;
	public static final int notification_material_background_media_default_color = 2131034428;
	public static final int griditem_text_title = 2131034299;
	public static final int griditem_text_description = 2131034297;
	public static final int griditem_text_footer = 2131034298;
	public static final int material_grey_50 = 2131034344;
	public static final int content_background = 2131034210;
	public static final int label_text = 2131034327;
	public static final int griditem_card_background = 2131034296;
	public static final int window_bcg = 2131034563;

	/**
	 * These camelCase names sit at the consecutive values 2131034420 to 2131034424; Java field
	 * names are case-sensitive, so callers must match the spelling exactly.
	 */
	public static final int navigationItemBackgroundSelectedColor = 2131034420;
	public static final int navigationItemIconNormalColor = 2131034421;
	public static final int navigationItemIconSelectedColor = 2131034422;
	public static final int navigationItemTextNormalColor = 2131034423;
	public static final int navigationItemTextSelectedColor = 2131034424;
	public static final int toolbar_tab_indicator = 2131034551;
	public static final int toolbar_tab_text = 2131034552;
	public static final int toolbar_tab_text_selected = 2131034553;

	/**
	 * primary_material_light (2131034442) precedes primary_material_dark (2131034441), again
	 * reversing numeric order.
	 */
	public static final int primary_material_light = 2131034442;
	public static final int primary_material_dark = 2131034441;

	// Geofencing
	public static final int geofencing_onboarding_status_bar_background_color = 2131034295;
	/**
	 * Blank final like primary: it gets 2131034291 in the static block, between
	 * accept_button_text_color's 2131034290 and overlay_color's 2131034292, so it is read at run
	 * time rather than copied into callers and cannot be a switch case label.
	 */
	public static final int geofencing_onboarding_background_color;
	public static final int geofencing_onboarding_overlay_color = 2131034292;
	public static final int geofencing_onboarding_reject_button_text_color = 2131034294;
	public static final int geofencing_onboarding_reject_button_background_color = 2131034293;
	public static final int geofencing_onboarding_accept_button_text_color = 2131034290;
	public static final int geofencing_onboarding_accept_button_background_color = 2131034289;

	static {
		// Each blank final must be assigned exactly once here; deleting or repeating either
		// assignment fails compilation. Neither line reads the other field, so their order has no
		// effect.
		geofencing_onboarding_background_color = 2131034291;
		primary = 2131034437;
	}
}
