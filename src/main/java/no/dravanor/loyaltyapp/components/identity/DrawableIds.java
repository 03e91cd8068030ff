/*
 * Lists one int constant per drawable name, with no methods or other state. Every value is a
 * literal, and the values rise strictly in the same order as the names sort, so a name always maps
 * to one fixed number. Because each field is static final and set from a literal, Java treats it
 * as a constant expression. Each class that reads it gets its own copy of the number, and the
 * field can serve as a switch case label, so changing a value here means recompiling every class
 * that uses it.
 */
package no.dravanor.loyaltyapp.components.identity;

/**
 * The class is final, so it cannot be subclassed. It holds only static constants and has no
 * per-instance state to set up.
 */
public final class DrawableIds {
    /**
     * Values step up by one through most of the list but not everywhere. For example, 2131165193
     * is followed by 2131165195, so 2131165194 has no name here. No code should derive one
     * constant by adding an offset to another.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015, are separate constants
     * with their own values (2131165195 and 2131165196). The suffix is part of the name and
     * nothing computes one from the other.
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
     * The six star constants run unbroken from 2131165223 to 2131165228. The plain sizes come
     * before the _half_ ones because the names are sorted as whole strings.
     */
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
     * The next value, 2131165280, comes after 2131165275, which leaves four numbers with no name
     * between them.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165280;
    public static final int avd_show_password = 2131165281;
    /**
     * The bg_ entries have two breaks: 2131165287 jumps to 2131165291, and 2131165292 jumps to
     * 2131165294.
     */
    public static final int bg_content_item = 2131165284;
    public static final int bg_content_item_bottom_border = 2131165285;
    public static final int bg_content_item_grey = 2131165286;
    public static final int bg_content_item_no_side_border = 2131165287;
    public static final int bg_inner_content_item = 2131165291;
    /**
     * The missing space before = only affects layout; the value follows the same ascending rule as
     * the rest.
     */
    public static final int bg_login= 2131165292;
    public static final int bg_main_navigation= 2131165294;
    public static final int bg_main_navigation_item = 2131165295;
    /**
     * The com_facebook_ entries take 28 consecutive values, from 2131165307 to 2131165334, with no
     * breaks.
     */
    public static final int com_facebook_auth_dialog_background = 2131165307;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165308;
    public static final int com_facebook_auth_dialog_header_background = 2131165309;
    public static final int com_facebook_button_background = 2131165310;
    public static final int com_facebook_button_icon = 2131165311;
    public static final int com_facebook_button_icon_blue = 2131165312;
    public static final int com_facebook_button_icon_white = 2131165313;
    public static final int com_facebook_button_like_background = 2131165314;
    public static final int com_facebook_button_like_icon_selected = 2131165315;
    public static final int com_facebook_button_login_background = 2131165316;
    public static final int com_facebook_button_login_logo = 2131165317;
    public static final int com_facebook_button_login_silver_background = 2131165318;
    public static final int com_facebook_button_send_background = 2131165319;
    public static final int com_facebook_button_send_icon_blue = 2131165320;
    public static final int com_facebook_button_send_icon_white = 2131165321;
    public static final int com_facebook_close = 2131165322;
    public static final int com_facebook_favicon_blue = 2131165323;
    public static final int com_facebook_profile_picture_blank_portrait = 2131165324;
    public static final int com_facebook_profile_picture_blank_square = 2131165325;
    public static final int com_facebook_send_button_icon = 2131165326;
    public static final int com_facebook_tooltip_black_background = 2131165327;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165328;
    public static final int com_facebook_tooltip_black_topnub = 2131165329;
    public static final int com_facebook_tooltip_black_xout = 2131165330;
    public static final int com_facebook_tooltip_blue_background = 2131165331;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165332;
    public static final int com_facebook_tooltip_blue_topnub = 2131165333;
    public static final int com_facebook_tooltip_blue_xout = 2131165334;
    /**
     * The common_ entries continue directly at 2131165335 and run unbroken through 2131165353,
     * which is 19 values.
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
     * The consents_ entries run from 2131165354 to 2131165358. The next name, on the following
     * line, jumps to 2131165363.
     */
    public static final int consents_acceptance_background_image = 2131165354;
    public static final int consents_acceptance_check = 2131165355;
    public static final int consents_acceptance_first_screen_logo_lock = 2131165356;
    public static final int consents_acceptance_first_screen_logo_stars = 2131165357;
    public static final int consents_acceptance_info = 2131165358;
    public static final int design_bottom_navigation_item_background = 2131165363;
    public static final int design_fab_background = 2131165364;
    public static final int design_ic_visibility = 2131165365;
    public static final int design_ic_visibility_off = 2131165366;
    public static final int design_password_eye = 2131165367;
    public static final int design_snackbar_background = 2131165368;
    public static final int dot_indicator = 2131165369;
    public static final int empty_logo = 2131165370;
    /**
     * googleg_disabled_color_18 is 2131165377, a jump of 7 from empty_logo at 2131165370.
     */
    public static final int googleg_disabled_color_18= 2131165377;
    public static final int googleg_standard_color_18= 2131165378;
    /**
     * The ic_ entries form the largest block, with breaks wherever a number has no name. For
     * example, ic_consent_info is 2131165386 and ic_email is 2131165396.
     */
    public static final int ic_add_btn = 2131165379;
    public static final int ic_address = 2131165380;
    public static final int ic_arabic_emirates_flag = 2131165381;
    public static final int ic_birthday = 2131165382;
    public static final int ic_child = 2131165383;
    public static final int ic_china_flag = 2131165384;
    public static final int ic_consent_info = 2131165386;
    public static final int ic_email = 2131165396;
    public static final int ic_first_name = 2131165398;
    /**
     * The ic_flag_ entries run unbroken from 2131165399 to 2131165418, which is 20 values. Other
     * flag names such as ic_china_flag or ic_thai_flag sit elsewhere because sorting goes by the
     * whole name.
     */
    public static final int ic_flag_at = 2131165399;
    public static final int ic_flag_au = 2131165400;
    public static final int ic_flag_be = 2131165401;
    public static final int ic_flag_de = 2131165402;
    public static final int ic_flag_dk = 2131165403;
    public static final int ic_flag_es = 2131165404;
    public static final int ic_flag_et = 2131165405;
    public static final int ic_flag_fin = 2131165406;
    public static final int ic_flag_fr = 2131165407;
    public static final int ic_flag_gb = 2131165408;
    public static final int ic_flag_ir = 2131165409;
    public static final int ic_flag_it = 2131165410;
    public static final int ic_flag_li = 2131165411;
    public static final int ic_flag_lt = 2131165412;
    public static final int ic_flag_lv = 2131165413;
    public static final int ic_flag_no = 2131165414;
    public static final int ic_flag_ru = 2131165415;
    public static final int ic_flag_se = 2131165416;
    public static final int ic_flag_ukr = 2131165417;
    public static final int ic_flag_us = 2131165418;
    public static final int ic_gender = 2131165419;
    public static final int ic_geofencing = 2131165420;
    public static final int ic_hong_kong_flag = 2131165426;
    public static final int ic_indonesian_flag = 2131165427;
    public static final int ic_interests = 2131165429;
    public static final int ic_last_name = 2131165430;
    public static final int ic_macao_flag = 2131165434;
    public static final int ic_malaysian_flag = 2131165435;
    public static final int ic_member_card_birthday = 2131165439;
    public static final int ic_member_card_email = 2131165440;
    public static final int ic_member_card_phone = 2131165441;
    public static final int ic_msisdn = 2131165443;
    public static final int ic_mtrl_chip_checked_black = 2131165445;
    public static final int ic_mtrl_chip_checked_circle = 2131165446;
    public static final int ic_mtrl_chip_close_circle = 2131165447;
    public static final int ic_parking = 2131165454;
    public static final int ic_parking_lpn = 2131165455;
    public static final int ic_password = 2131165456;
    public static final int ic_polish_flag = 2131165457;
    public static final int ic_profile_default = 2131165459;
    public static final int ic_remove = 2131165460;
    /**
     * ic_rewards_status at 2131165494 is 34 above ic_remove at 2131165460, the largest single jump
     * in the list.
     */
    public static final int ic_rewards_status = 2131165494;
    public static final int ic_singaporean_flag = 2131165502;
    public static final int ic_spinner_arrow = 2131165503;
    public static final int ic_swiss_flag = 2131165504;
    public static final int ic_taiwan_flag = 2131165505;
    public static final int ic_thai_flag = 2131165506;
    public static final int ic_zip_code = 2131165513;
    /**
     * icon sorts after every ic_ name because the underscore (0x5F) orders before the letter o
     * (0x6F). Its value 2131165514 is therefore above ic_zip_code at 2131165513.
     */
    public static final int icon = 2131165514;
    public static final int image_placeholder = 2131165515;
    public static final int logo_login = 2131165516;
    public static final int logo_member_card = 2131165517;
    public static final int main_navigation_logo = 2131165518;
    public static final int menu_drawer = 2131165526;
    /**
     * The messenger_ entries run unbroken from 2131165531 to 2131165539, which is nine values.
     */
    public static final int messenger_bubble_large_blue = 2131165531;
    public static final int messenger_bubble_large_white = 2131165532;
    public static final int messenger_bubble_small_blue = 2131165533;
    public static final int messenger_bubble_small_white = 2131165534;
    public static final int messenger_button_blue_bg_round = 2131165535;
    public static final int messenger_button_blue_bg_selector = 2131165536;
    public static final int messenger_button_send_round_shadow = 2131165537;
    public static final int messenger_button_white_bg_round = 2131165538;
    public static final int messenger_button_white_bg_selector = 2131165539;
    public static final int mtrl_tabs_default_indicator = 2131165548;
    public static final int navigation_empty_icon = 2131165549;
    /**
     * From here through notify_panel_notification_icon_bg, the entries take 12 consecutive values,
     * from 2131165550 to 2131165561.
     */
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
    public static final int round_clear_24 = 2131165583;
    public static final int selector_datetimeoptionspicker_btn = 2131165586;
    public static final int tooltip_frame_dark = 2131165595;
    /**
     * This is the largest value. It is 406 above the smallest, 2131165190, and only 246 names
     * exist, so 161 numbers in that span have no name here.
     */
    public static final int tooltip_frame_light = 2131165596;
}
