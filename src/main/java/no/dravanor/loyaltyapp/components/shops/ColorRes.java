/*
 * Holds a fixed table of named int constants, grouped by name prefix, and does nothing beyond
 * class initialisation. Fields are declared in ASCII name order, and their values rise strictly in
 * that same order, so every value is distinct. Most fields are compile-time constants that javac
 * copies into any class that reads them. The three blank finals set in the static block are not,
 * so they are read from this class at run time once it has been initialised.
 */
package no.dravanor.loyaltyapp.components.shops;

/**
 * Final so it cannot be subclassed; every member is static, so no behaviour depends on an
 * instance.
 */
public final class ColorRes {

	/**
	 * Public and empty, so an instance can be created, but it carries no state; all reads go
	 * through the static fields.
	 */
	public ColorRes() {

	}

	/**
	 * The abc_ block holds the lowest values, rising by one per field from 0x7f050000 to
	 * 0x7f050017 with no gaps, which gives twenty-four fields.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f050000;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f050001;
	public static final int abc_btn_colored_borderless_text_material = 0x7f050002;
	public static final int abc_btn_colored_text_material = 0x7f050003;
	public static final int abc_color_highlight_material = 0x7f050004;
	public static final int abc_hint_foreground_material_dark = 0x7f050005;
	public static final int abc_hint_foreground_material_light = 0x7f050006;
	public static final int abc_input_method_navigation_guard = 0x7f050007;
	/**
	 * Paired variants take consecutive values with the dark one first, here 0x7f050008 and
	 * 0x7f050009; every pair named _material_dark and _material_light in this class follows the
	 * same pattern.
	 */
	public static final int abc_primary_text_disable_only_material_dark = 0x7f050008;
	public static final int abc_primary_text_disable_only_material_light = 0x7f050009;
	public static final int abc_primary_text_material_dark = 0x7f05000a;
	public static final int abc_primary_text_material_light = 0x7f05000b;
	public static final int abc_search_url_text = 0x7f05000c;
	public static final int abc_search_url_text_normal = 0x7f05000d;
	public static final int abc_search_url_text_pressed = 0x7f05000e;
	public static final int abc_search_url_text_selected = 0x7f05000f;
	public static final int abc_secondary_text_material_dark = 0x7f050010;
	public static final int abc_secondary_text_material_light = 0x7f050011;
	public static final int abc_tint_btn_checkable = 0x7f050012;
	public static final int abc_tint_default = 0x7f050013;
	public static final int abc_tint_edittext = 0x7f050014;
	public static final int abc_tint_seek_thumb = 0x7f050015;
	public static final int abc_tint_spinner = 0x7f050016;
	public static final int abc_tint_switch_track = 0x7f050017;
	public static final int accent = 0x7f050018;
	public static final int accent_material_dark = 0x7f050019;
	public static final int accent_material_light = 0x7f05001a;
	/**
	 * Values start to skip here: accent_material_light is 0x7f05001a and background is 0x7f050021,
	 * so no field in this class uses the six values from 0x7f05001b to 0x7f050020.
	 */
	public static final int background = 0x7f050021;
	public static final int background_border = 0x7f050022;
	public static final int background_floating_material_dark = 0x7f050024;
	public static final int background_floating_material_light = 0x7f050025;
	public static final int background_material_dark = 0x7f050026;
	public static final int background_material_light = 0x7f050027;
	public static final int bright_foreground_disabled_material_dark = 0x7f050028;
	public static final int bright_foreground_disabled_material_light = 0x7f050029;
	public static final int bright_foreground_inverse_material_dark = 0x7f05002a;
	public static final int bright_foreground_inverse_material_light = 0x7f05002b;
	public static final int bright_foreground_material_dark = 0x7f05002c;
	public static final int bright_foreground_material_light = 0x7f05002d;
	public static final int bubble_color = 0x7f050032;
	public static final int bubble_text_color = 0x7f050033;
	public static final int button_material_dark = 0x7f050036;
	public static final int button_material_light = 0x7f050037;
	/**
	 * cardview_dark_background and cardview_light_background also sit one apart, dark first, even
	 * though they lack the _material_ suffix.
	 */
	public static final int cardview_dark_background = 0x7f050038;
	public static final int cardview_light_background = 0x7f050039;
	public static final int cardview_shadow_end_color = 0x7f05003a;
	public static final int cardview_shadow_start_color = 0x7f05003b;
	public static final int category_filter_chip_bg = 0x7f05003c;
	public static final int category_filter_chip_text = 0x7f05003d;
	/**
	 * The step from category_filter_chip_text (0x7f05003d) to content_background (0x7f050062) is
	 * 0x25. Steps vary, so a field's position in the list gives its order but not its value.
	 */
	public static final int content_background = 0x7f050062;
	public static final int design_bottom_navigation_shadow_color = 0x7f05007a;
	public static final int design_default_color_primary = 0x7f050090;
	public static final int design_default_color_primary_dark = 0x7f050091;
	public static final int design_error = 0x7f050096;
	public static final int design_fab_shadow_end_color = 0x7f050097;
	public static final int design_fab_shadow_mid_color = 0x7f050098;
	public static final int design_fab_shadow_start_color = 0x7f050099;
	public static final int design_fab_stroke_end_inner_color = 0x7f05009a;
	public static final int design_fab_stroke_end_outer_color = 0x7f05009b;
	public static final int design_fab_stroke_top_inner_color = 0x7f05009c;
	public static final int design_fab_stroke_top_outer_color = 0x7f05009d;
	public static final int design_snackbar_background_color = 0x7f05009f;
	public static final int dim_foreground_disabled_material_dark = 0x7f0500a0;
	public static final int dim_foreground_disabled_material_light = 0x7f0500a1;
	public static final int dim_foreground_material_dark = 0x7f0500a2;
	public static final int dim_foreground_material_light = 0x7f0500a3;
	/**
	 * Blank final that gets 0x7f0500a4 in the static block. That lands between
	 * dim_foreground_material_light (0x7f0500a3) and error_color_material_dark (0x7f0500a5), so
	 * name order and value order still agree. Because it is not a compile-time constant, it cannot
	 * be used as a switch case label or an annotation argument.
	 */
	public static final int empty_shops_icon_color;
	public static final int error_color_material_dark = 0x7f0500a5;
	public static final int error_color_material_light = 0x7f0500a6;
	public static final int fab_background = 0x7f0500a7;
	public static final int foreground_material_dark = 0x7f0500a9;
	public static final int foreground_material_light = 0x7f0500aa;
	public static final int griditem_card_background = 0x7f0500b8;
	public static final int griditem_text_description = 0x7f0500b9;
	public static final int griditem_text_footer = 0x7f0500ba;
	public static final int griditem_text_title = 0x7f0500bb;
	public static final int handle_color = 0x7f0500bc;
	public static final int highlighted_text_material_dark = 0x7f0500bd;
	public static final int highlighted_text_material_light = 0x7f0500be;
	public static final int inner_content_text = 0x7f0500d6;
	public static final int label_text = 0x7f0500d7;
	public static final int main_navigation_icon = 0x7f0500df;
	public static final int main_navigation_text = 0x7f0500e0;
	/**
	 * The material_ block rises by one from 0x7f0500e1 to 0x7f0500ec. It is sorted as text, so
	 * material_grey_50 (0x7f0500e8) comes after material_grey_300 (0x7f0500e7) rather than before
	 * material_grey_100.
	 */
	public static final int material_blue_grey_800 = 0x7f0500e1;
	public static final int material_blue_grey_900 = 0x7f0500e2;
	public static final int material_blue_grey_950 = 0x7f0500e3;
	public static final int material_deep_teal_200 = 0x7f0500e4;
	public static final int material_deep_teal_500 = 0x7f0500e5;
	public static final int material_grey_100 = 0x7f0500e6;
	public static final int material_grey_300 = 0x7f0500e7;
	public static final int material_grey_50 = 0x7f0500e8;
	public static final int material_grey_600 = 0x7f0500e9;
	public static final int material_grey_800 = 0x7f0500ea;
	public static final int material_grey_850 = 0x7f0500eb;
	public static final int material_grey_900 = 0x7f0500ec;
	/**
	 * The mtrl_ values are not contiguous (0x7f050101, then 0x7f050103), so adding one to a value
	 * does not give the next field.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050101;
	public static final int mtrl_bottom_nav_item_tint = 0x7f050103;
	public static final int mtrl_btn_bg_color_selector = 0x7f050105;
	public static final int mtrl_btn_ripple_color = 0x7f050106;
	public static final int mtrl_btn_stroke_color_selector = 0x7f050107;
	public static final int mtrl_btn_text_btn_ripple_color = 0x7f050109;
	public static final int mtrl_btn_text_color_disabled = 0x7f05010a;
	public static final int mtrl_btn_text_color_selector = 0x7f05010b;
	public static final int mtrl_btn_transparent_bg_color = 0x7f05010c;
	public static final int mtrl_chip_background_color = 0x7f050111;
	public static final int mtrl_chip_close_icon_tint = 0x7f050112;
	public static final int mtrl_chip_ripple_color = 0x7f050113;
	public static final int mtrl_chip_text_color = 0x7f050115;
	public static final int mtrl_fab_ripple_color = 0x7f05011c;
	public static final int mtrl_scrim_color = 0x7f050128;
	public static final int mtrl_tabs_colored_ripple_color = 0x7f050129;
	public static final int mtrl_tabs_icon_color_selector = 0x7f05012a;
	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f05012b;
	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f05012c;
	public static final int mtrl_tabs_ripple_color = 0x7f05012d;
	public static final int mtrl_text_btn_text_color_selector = 0x7f05012e;
	public static final int mtrl_textinput_default_box_stroke_color = 0x7f05012f;
	public static final int mtrl_textinput_disabled_color = 0x7f050130;
	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050131;
	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050133;
	public static final int navigationItemBackgroundSelectedColor = 0x7f050134;
	public static final int navigationItemIconNormalColor = 0x7f050135;
	public static final int navigationItemIconSelectedColor = 0x7f050136;
	public static final int navigationItemTextNormalColor = 0x7f050137;
	public static final int navigationItemTextSelectedColor = 0x7f050138;
	public static final int notification_action_color_filter = 0x7f050139;
	public static final int notification_icon_bg_color = 0x7f05013b;
	public static final int notification_material_background_media_default_color = 0x7f05013c;
	public static final int primary = 0x7f050145;
	public static final int primary_dark = 0x7f050146;
	public static final int primary_dark_material_dark = 0x7f050147;
	public static final int primary_dark_material_light = 0x7f050148;
	public static final int primary_material_dark = 0x7f050149;
	public static final int primary_material_light = 0x7f05014a;
	public static final int primary_text_default_material_dark = 0x7f05014b;
	public static final int primary_text_default_material_light = 0x7f05014c;
	public static final int primary_text_disabled_material_dark = 0x7f05014d;
	public static final int primary_text_disabled_material_light = 0x7f05014e;
	/**
	 * The fifty-nine values from 0x7f05014f to 0x7f050189 belong to no field here; this is the
	 * widest gap in the class.
	 */
	public static final int ripple_material_dark = 0x7f05018a;
	public static final int ripple_material_light = 0x7f05018b;
	public static final int secondary_text_default_material_dark = 0x7f05018f;
	public static final int secondary_text_default_material_light = 0x7f050190;
	public static final int secondary_text_disabled_material_dark = 0x7f050191;
	public static final int secondary_text_disabled_material_light = 0x7f050192;
	/**
	 * In ASCII, uppercase letters sort before the underscore, which is why the camelCase shops
	 * fields (0x7f050196 to 0x7f05019e) come before shops_options_icon_color (0x7f0501a0).
	 */
	public static final int shopsCategoryFilterChipBackground = 0x7f050196;
	public static final int shopsCategoryFilterChipBackgroundChecked = 0x7f050197;
	public static final int shopsCategoryFilterChipText = 0x7f050198;
	public static final int shopsCategoryFilterChipTextChecked = 0x7f050199;
	public static final int shopsContentBackground = 0x7f05019a;
	public static final int shopsItemContentBackground = 0x7f05019b;
	public static final int shopsItemLikeButtonColor = 0x7f05019c;
	public static final int shopsItemSubtitleTextColor = 0x7f05019d;
	public static final int shopsItemTitleTextColor = 0x7f05019e;
	public static final int shops_options_icon_color = 0x7f0501a0;
	public static final int small_text = 0x7f0501a2;
	public static final int switch_thumb_disabled_material_dark = 0x7f0501a6;
	public static final int switch_thumb_disabled_material_light = 0x7f0501a7;
	public static final int switch_thumb_material_dark = 0x7f0501a8;
	public static final int switch_thumb_material_light = 0x7f0501a9;
	public static final int switch_thumb_normal_material_dark = 0x7f0501aa;
	public static final int switch_thumb_normal_material_light = 0x7f0501ab;
	public static final int text_caption = 0x7f0501b1;
	public static final int text_primary = 0x7f0501b2;
	/**
	 * Blank finals like empty_shops_icon_color. The static block gives them 0x7f0501b4 and
	 * 0x7f0501b5, which fit between text_primary (0x7f0501b2) and toolbar_tab_indicator
	 * (0x7f0501b7).
	 */
	public static final int toolbar_shops_search_active_color;
	public static final int toolbar_shops_search_not_active_color;
	public static final int toolbar_tab_indicator = 0x7f0501b7;
	public static final int toolbar_tab_text = 0x7f0501b8;
	public static final int toolbar_tab_text_selected = 0x7f0501b9;
	public static final int tooltip_background_dark = 0x7f0501ba;
	public static final int tooltip_background_light = 0x7f0501bb;
	public static final int track_color = 0x7f0501be;
	public static final int transparent = 0x7f0501bf;
	/**
	 * Closes the table with the highest value in the class, 0x7f0501c3.
	 */
	public static final int window_bcg = 0x7f0501c3;

	static {
		// Runs once when the class is initialised. Each blank final must be assigned exactly once
		// here or the class does not compile, and readers see these three values only after this
		// block has run.
		empty_shops_icon_color = 0x7f0500a4;
		toolbar_shops_search_active_color = 0x7f0501b4;
		toolbar_shops_search_not_active_color = 0x7f0501b5;
	}

}
