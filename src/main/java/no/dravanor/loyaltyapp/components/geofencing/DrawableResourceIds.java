/*
 * Maps fixed names to int constants, with no logic or run-time state. Every field except
 * ic_geofencing_notification is a constant variable whose literal is copied into reading classes
 * when they compile, so editing a value here requires recompiling those readers.
 * ic_geofencing_notification is a blank final set in the static block at the end; reading it
 * initializes this class, and it cannot appear where a compile-time constant is required, such as
 * a switch case label or an annotation element.
 */
package no.dravanor.loyaltyapp.components.geofencing;

/**
 * Final and without a declared constructor, so the implicit public no-argument constructor exists
 * but yields an object with no instance fields.
 */
public final class DrawableResourceIds {
    /**
     * The abc_ run is mostly consecutive but has gaps, e.g. abc_btn_check_material is 2131165193
     * and the next field, abc_btn_check_to_on_mtrl_000, is 2131165195; no code here derives one
     * value from another, so a gap needs no filling when a field is added.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Numeric suffixes such as _000 and _015 are only identifier characters to Java, so a field
     * cannot be picked by computing its suffix except through reflection on the field name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * abc_vector_test (2131165275) is followed by avd_hide_password at 2131165280, a jump of five;
     * values need not be contiguous.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165280;
    public static final int avd_show_password = 2131165281;
    /**
     * The bg_ fields also skip values: bg_content_item_no_side_border is 2131165287 while
     * bg_inner_content_item is 2131165291.
     */
    public static final int bg_content_item = 2131165284;
    public static final int bg_content_item_bottom_border = 2131165285;
    public static final int bg_content_item_grey = 2131165286;
    public static final int bg_content_item_no_side_border = 2131165287;
    public static final int bg_inner_content_item = 2131165291;
    public static final int bg_main_navigation = 2131165294;
    public static final int bg_main_navigation_item = 2131165295;
    /**
     * common_full_open_on_phone and the common_google_signin_btn_ group fill 2131165335 through
     * 2131165353 without a gap, nine icon variants before nine text variants.
     */
    public static final int common_full_open_on_phone = 2131165335;
    public static final int common_google_signin_btn_icon_dark = 2131165336;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165337;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165338;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165339;
    public static final int common_google_signin_btn_icon_disabled = 2131165340;
    public static final int common_google_signin_btn_icon_light = 2131165341;
    public static final int common_google_signin_btn_icon_light_focused = 2131165342;
    public static final int common_google_signin_btn_icon_light_normal = 2131165343;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165344;
    public static final int common_google_signin_btn_text_dark = 2131165345;
    public static final int common_google_signin_btn_text_dark_focused = 2131165346;
    public static final int common_google_signin_btn_text_dark_normal = 2131165347;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165348;
    public static final int common_google_signin_btn_text_disabled = 2131165349;
    public static final int common_google_signin_btn_text_light = 2131165350;
    public static final int common_google_signin_btn_text_light_focused = 2131165351;
    public static final int common_google_signin_btn_text_light_normal = 2131165352;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165353;
    /**
     * design_bottom_navigation_item_background through empty_logo hold the consecutive values
     * 2131165363 to 2131165370 in declaration order.
     */
    public static final int design_bottom_navigation_item_background = 2131165363;
    public static final int design_fab_background = 2131165364;
    public static final int design_ic_visibility = 2131165365;
    public static final int design_ic_visibility_off = 2131165366;
    public static final int design_password_eye = 2131165367;
    public static final int design_snackbar_background = 2131165368;
    public static final int dot_indicator = 2131165369;
    public static final int empty_logo = 2131165370;
    /**
     * The geofencing_ fields here sit at 2131165374 to 2131165376, while
     * ic_geofencing_notification, declared nearby, gets 2131165421 only in the static block.
     */
    public static final int geofencing_onboarding_background_image = 2131165374;
    public static final int geofencing_onboarding_image = 2131165375;
    public static final int geofencing_round_button = 2131165376;
    public static final int googleg_disabled_color_18 = 2131165377;
    public static final int googleg_standard_color_18 = 2131165378;
    /**
     * Blank final: with no initializer its value comes only from the static block, and removing
     * that assignment stops the class compiling. Unlike its neighbours it is not inlined into
     * callers, so readers get the value this class holds when it is loaded.
     */
    public static final int ic_geofencing_notification;
    /**
     * The ic_mtrl_chip_ fields are consecutive, 2131165445 to 2131165447, then the values jump to
     * image_placeholder at 2131165515.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165445;
    public static final int ic_mtrl_chip_checked_circle = 2131165446;
    public static final int ic_mtrl_chip_close_circle = 2131165447;

    public static final int image_placeholder = 2131165515;
    public static final int main_navigation_logo = 2131165518;
    public static final int menu_drawer = 2131165526;
    /**
     * mtrl_tabs_default_indicator (2131165548) and navigation_empty_icon (2131165549) lead
     * straight into the notification fields, which run from 2131165550 to 2131165561, one per
     * field in declaration order.
     */
    public static final int mtrl_tabs_default_indicator = 2131165548;
    public static final int navigation_empty_icon = 2131165549;
    public static final int notification_action_background = 2131165550;
    public static final int notification_bg = 2131165551;
    public static final int notification_bg_low = 2131165552;
    public static final int notification_bg_low_normal = 2131165553;
    public static final int notification_bg_low_pressed = 2131165554;
    public static final int notification_bg_normal = 2131165555;
    public static final int notification_bg_normal_pressed = 2131165556;
    public static final int notification_icon_background = 2131165557;
    public static final int notification_template_icon_bg = 2131165558;
    public static final int notification_template_icon_low_bg = 2131165559;
    public static final int notification_tile_bg = 2131165560;
    public static final int notify_panel_notification_icon_bg = 2131165561;
    /**
     * The two tooltip_frame fields close the list at 2131165595 and 2131165596.
     */
    public static final int tooltip_frame_dark = 2131165595;
    public static final int tooltip_frame_light = 2131165596;

    static {
        // Sole assignment of ic_geofencing_notification; it runs during class initialization,
        // after the constant variables already hold their values, and a second assignment anywhere
        // would not compile.
        ic_geofencing_notification = 2131165421;
    }
}
