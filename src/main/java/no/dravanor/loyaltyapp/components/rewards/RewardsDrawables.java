/*
 * Maps drawable names to fixed int ids, read by RewardsActivityConfig as the iconRes of each
 * activity and spending type. Most fields are compile-time constants, which the Java compiler
 * copies as literals into any class that reads them. Twenty-six are blank finals set in the static
 * block at the end, so reads of those go through this class at run time and trigger its
 * initialisation. Values rise strictly in declaration order, which is alphabetical by name, so no
 * two names share a value.
 */
package no.dravanor.loyaltyapp.components.rewards;

public final class RewardsDrawables {
    /**
     * Changing a value written on its declaration line does not reach classes compiled earlier,
     * since they hold a copied literal; every reader has to be rebuilt after such an edit.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Values skip from 2131165193 to 2131165195 here, so consecutive names need not hold
     * consecutive values; no id can be computed from another by adding an offset.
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
    /**
     * Names differing only by a size suffix, as 16dp, 36dp and 48dp here, still get separate
     * consecutive values, 2131165223 to 2131165225; nothing links them beyond name order.
     */
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    /**
     * Each _dark name is followed by its _light partner with a value one higher, as 2131165230
     * then 2131165231; this holds for every dark and light pair in the class, down to the tooltip
     * frames.
     */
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
    public static final int abc_vector_test = 2131165275;
    /**
     * First of the blank finals: declared without a value and assigned once in the static block.
     * Such a field is not a constant expression, so it cannot serve as a switch case label or an
     * annotation value, and a class reading it loads RewardsDrawables first. Leaving out its
     * assignment, or assigning it twice, stops the class from compiling.
     */
    public static final int activities_menu_1_not_selected;
    public static final int activities_menu_1_selected;
    public static final int activities_menu_2_not_selected;
    public static final int activities_menu_2_selected;
    /**
     * The value steps from 2131165279, the last activities_menu entry set in the static block, to
     * 2131165280 here, so static-block values share one numeric run with the inline ones.
     */
    public static final int avd_hide_password = 2131165280;
    public static final int avd_show_password = 2131165281;
    public static final int bg_content_item = 2131165284;
    public static final int bg_content_item_bottom_border = 2131165285;
    public static final int bg_content_item_grey = 2131165286;
    public static final int bg_content_item_no_side_border = 2131165287;
    public static final int bg_inner_content_item = 2131165291;
    public static final int bg_main_navigation = 2131165294;
    public static final int bg_main_navigation_item = 2131165295;
    /**
     * The widest jump in the class, from 2131165295 to 2131165359, still keeps name order and
     * value order in step.
     */
    public static final int counter_bg = 2131165359;
    public static final int design_bottom_navigation_item_background = 2131165363;
    public static final int design_fab_background = 2131165364;
    public static final int design_ic_visibility = 2131165365;
    public static final int design_ic_visibility_off = 2131165366;
    public static final int design_password_eye = 2131165367;
    public static final int design_snackbar_background = 2131165368;
    public static final int dot_indicator = 2131165369;
    public static final int empty_logo = 2131165370;
    public static final int ic_max_points = 2131165437;
    public static final int ic_mtrl_chip_checked_black = 2131165445;
    public static final int ic_mtrl_chip_checked_circle = 2131165446;
    public static final int ic_mtrl_chip_close_circle = 2131165447;
    public static final int ic_new_level = 2131165448;
    public static final int ic_nfc_scan_icon = 2131165450;
    public static final int ic_reward_exclusive = 2131165461;
    public static final int ic_reward_purchased = 2131165462;
    public static final int ic_rewards_accept_terms = 2131165463;
    public static final int ic_rewards_activities = 2131165464;
    public static final int ic_rewards_activities_selected = 2131165465;
    public static final int ic_rewards_close = 2131165466;
    public static final int ic_rewards_icon_dialog_accept = 2131165467;
    public static final int ic_rewards_icon_dialog_decline = 2131165468;
    public static final int ic_rewards_icon_onboarding = 2131165469;
    public static final int ic_rewards_info_header_icon = 2131165470;
    public static final int ic_rewards_overview = 2131165471;
    public static final int ic_rewards_overview_selected = 2131165472;
    /**
     * Sixteen ic_rewards_ names from here to ic_rewards_points_wifi_login take 2131165473 through
     * 2131165488 with no gap, and all but ic_rewards_points_cart are set in the static block.
     */
    public static final int ic_rewards_placeholder;
    public static final int ic_rewards_points_app_open;
    public static final int ic_rewards_points_beacon;
    /**
     * ic_rewards_points_cart is the only ic_rewards_points_ name given its value inline, so unlike
     * its neighbours it is copied into readers at compile time, while 2131165475 and 2131165477 on
     * either side are read at run time.
     */
    public static final int ic_rewards_points_cart = 2131165476;
    /**
     * Shared by two RewardsActivityConfig entries, dmp_profiling_granted and the correction
     * spending type, so changing this value changes the iconRes of both.
     */
    public static final int ic_rewards_points_consents;
    public static final int ic_rewards_points_email_marketing;
    public static final int ic_rewards_points_email_open;
    public static final int ic_rewards_points_geofencing;
    public static final int ic_rewards_points_link_clicked;
    public static final int ic_rewards_points_membership_granted;
    public static final int ic_rewards_points_profiling;
    public static final int ic_rewards_points_push_open;
    /**
     * Goes to mall_visited, while ic_rewards_shop below, 2131165491, goes to the reward_purchase
     * spending type; the two names hold distinct ids.
     */
    public static final int ic_rewards_points_shop;
    public static final int ic_rewards_points_sms_marketing;
    /**
     * Shared like consents: RewardsActivityConfig passes it for coupon_used and for the expiration
     * spending type.
     */
    public static final int ic_rewards_points_star;
    public static final int ic_rewards_points_wifi_login;
    public static final int ic_rewards_reject_terms = 2131165489;
    public static final int ic_rewards_rewards = 2131165490;
    public static final int ic_rewards_shop;
    public static final int ic_rewards_shop_dashboard = 2131165492;
    public static final int ic_rewards_shop_selected = 2131165493;
    public static final int image_placeholder = 2131165515;
    public static final int main_navigation_logo = 2131165518;
    public static final int menu_drawer = 2131165526;
    public static final int menu_items_activities_selector = 2131165527;
    public static final int menu_items_overview_selector = 2131165528;
    public static final int menu_items_selector = 2131165529;
    public static final int menu_items_shop_selector = 2131165530;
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
    public static final int rewards_arrow_right = 2131165562;
    public static final int rewards_arrow_right_dark = 2131165563;
    public static final int rewards_border_button_background = 2131165564;
    public static final int rewards_circle_green;
    public static final int rewards_circle_red;
    public static final int rewards_empty_sad_face = 2131165567;
    public static final int rewards_expandable_tiles_layout = 2131165568;
    public static final int rewards_info = 2131165569;
    public static final int rewards_new_level_button_background = 2131165570;
    public static final int rewards_points_button_background = 2131165571;
    public static final int rewards_progress = 2131165572;
    public static final int rewards_purchased_button_background = 2131165573;
    public static final int rewards_scan_label_background = 2131165574;
    public static final int rewards_shop_detail_points_circle = 2131165575;
    public static final int rewards_shop_item_points_circle = 2131165576;
    public static final int rewards_square_stroke_background = 2131165577;
    public static final int rewards_tile_1_background = 2131165578;
    public static final int rewards_tile_2_background = 2131165579;
    public static final int rewards_tile_3_background = 2131165580;
    public static final int rewards_tooltip_background = 2131165581;
    public static final int rewards_use_progress = 2131165582;
    /**
     * Each not-selected menu state sits one below its selected partner, as 2131165588 and
     * 2131165589; the activities_menu entries follow the same pattern with 2131165276 and
     * 2131165277.
     */
    public static final int shop_menu_1_not_selected;
    public static final int shop_menu_1_selected;
    public static final int shop_menu_2_not_selected;
    public static final int shop_menu_2_selected;
    /**
     * The highest value in the class, 2131165596, lies 16318051 below Integer.MAX_VALUE
     * (2147483647), so every id here is a positive int.
     */
    public static final int tooltip_frame_dark = 2131165595;
    public static final int tooltip_frame_light = 2131165596;

    static {
        // Runs once, when the class is initialised, which the first run-time read of any of these
        // twenty-six fields triggers; no assignment reads another field, so their order within the
        // block has no effect.
        activities_menu_1_not_selected = 2131165276;
        activities_menu_1_selected = 2131165277;
        activities_menu_2_not_selected = 2131165278;
        activities_menu_2_selected = 2131165279;
        ic_rewards_placeholder = 2131165473;
        ic_rewards_points_app_open = 2131165474;
        ic_rewards_points_beacon = 2131165475;
        ic_rewards_points_consents = 2131165477;
        ic_rewards_points_email_marketing = 2131165478;
        ic_rewards_points_email_open = 2131165479;
        ic_rewards_points_geofencing = 2131165480;
        ic_rewards_points_link_clicked = 2131165481;
        ic_rewards_points_membership_granted = 2131165482;
        ic_rewards_points_profiling = 2131165483;
        ic_rewards_points_push_open = 2131165484;
        ic_rewards_points_shop = 2131165485;
        ic_rewards_points_sms_marketing = 2131165486;
        ic_rewards_points_star = 2131165487;
        ic_rewards_points_wifi_login = 2131165488;
        // Gets 2131165491, between the inline constants ic_rewards_rewards at 2131165490 and
        // ic_rewards_shop_dashboard at 2131165492.
        ic_rewards_shop = 2131165491;
        rewards_circle_green = 2131165565;
        rewards_circle_red = 2131165566;
        // The shop menu states close the block with the unbroken run 2131165588 through
        // 2131165591.
        shop_menu_1_not_selected = 2131165588;
        shop_menu_1_selected = 2131165589;
        shop_menu_2_not_selected = 2131165590;
        shop_menu_2_selected = 2131165591;
    }
}
