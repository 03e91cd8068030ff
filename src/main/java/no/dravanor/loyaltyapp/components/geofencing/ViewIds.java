/*
 * Declares a fixed table of named int constants that other code reads by field name. The table
 * holds only `public static final int` fields, and no methods or state. Each field has a literal
 * initializer, so it is a compile-time constant that the Java compiler copies into any class that
 * uses it. Changing a value here therefore takes effect in a caller only once that caller is
 * recompiled.
 */
package no.dravanor.loyaltyapp.components.geofencing;

public final class ViewIds {

   public static final int geofencingDescription = 2131230973;

   public static final int geofencingHeaderText = 2131230974;

   public static final int geofencingOnboardingAccept = 2131230975;

   public static final int geofencingOnboardingReject = 2131230977;

   public static final int geofencingState = 2131230978;

   public static final int geofencingStateLayout = 2131230979;

   /**
    * Names in this table mix camelCase (geofencingState) and snake_case (geofencing_footer_text),
    * and callers must spell each one exactly as declared.
    */
   public static final int geofencing_footer_text = 2131230980;

   /**
    * toolbar's value, 2131231428, sits numerically between title_template (2131231426) and top
    * (2131231429) in the alphabetical block below, even though the field is listed here.
    */
   public static final int toolbar = 2131231428;

   /**
    * From here to the end, fields are listed mostly in ascending value order, starting at
    * 2131230720 for ALT, with gaps between many neighbours. For example, ALT 2131230720 is
    * followed by CTRL 2131230723.
    */
   public static final int ALT = 2131230720;

   public static final int CTRL = 2131230723;

   public static final int FUNCTION = 2131230724;

   public static final int META = 2131230725;

   public static final int SHIFT = 2131230726;

   public static final int SYM = 2131230727;

   public static final int action0 = 2131230764;

   public static final int action_bar = 2131230766;

   public static final int action_bar_activity_content = 2131230767;

   public static final int action_bar_container = 2131230768;

   public static final int action_bar_root = 2131230769;

   public static final int action_bar_spinner = 2131230770;

   public static final int action_bar_subtitle = 2131230771;

   public static final int action_bar_title = 2131230772;

   public static final int action_container = 2131230773;

   public static final int action_context_bar = 2131230774;

   public static final int action_divider = 2131230775;

   public static final int action_image = 2131230776;

   public static final int action_menu_divider = 2131230777;

   public static final int action_menu_presenter = 2131230778;

   public static final int action_mode_bar = 2131230779;

   public static final int action_mode_bar_stub = 2131230780;

   public static final int action_mode_close_button = 2131230781;

   public static final int action_text = 2131230786;

   public static final int actions = 2131230787;

   public static final int activity_chooser_view_content = 2131230800;

   public static final int add = 2131230803;

   public static final int adjust_height = 2131230805;

   public static final int adjust_width = 2131230806;

   public static final int alertTitle = 2131230807;

   public static final int all = 2131230808;

   public static final int alpha = 2131230809;

   public static final int always = 2131230811;

   public static final int app_bar = 2131230812;

   public static final int async = 2131230813;

   public static final int auto = 2131230814;

   public static final int beginning = 2131230818;

   public static final int blocking = 2131230821;

   public static final int bottom = 2131230822;

   public static final int buttonPanel = 2131230833;

   public static final int calligraphy_tag_id = 2131230836;

   public static final int cancel_action = 2131230837;

   public static final int center = 2131230840;

   public static final int center_horizontal = 2131230842;

   public static final int center_vertical = 2131230843;

   public static final int checkbox = 2131230845;

   public static final int chronometer = 2131230853;

   public static final int clip_horizontal = 2131230856;

   public static final int clip_vertical = 2131230857;

   public static final int collapseActionView = 2131230858;

   public static final int color = 2131230859;

   public static final int container = 2131230889;

   public static final int content = 2131230890;

   public static final int contentPanel = 2131230891;

   public static final int contentView = 2131230892;

   public static final int coordinator = 2131230895;

   public static final int custom = 2131230899;

   public static final int customPanel = 2131230900;

   public static final int dark = 2131230902;

   public static final int decor_content_parent = 2131230906;

   public static final int default_activity_button = 2131230907;

   public static final int design_bottom_sheet = 2131230909;

   public static final int design_menu_item_action_area = 2131230910;

   public static final int design_menu_item_action_area_stub = 2131230911;

   public static final int design_menu_item_text = 2131230912;

   public static final int design_navigation_view = 2131230913;

   public static final int disableHome = 2131230918;

   public static final int drawer_group = 2131230920;

   public static final int drawer_layout = 2131230921;

   public static final int edit_query = 2131230923;

   public static final int emptyView = 2131230926;

   public static final int empty_message = 2131230927;

   public static final int end = 2131230929;

   public static final int end_padder = 2131230932;

   public static final int enterAlways = 2131230933;

   public static final int enterAlwaysCollapsed = 2131230934;

   public static final int errorView = 2131230936;

   public static final int exitUntilCollapsed = 2131230938;

   public static final int expand_activities_button = 2131230939;

   public static final int expanded_menu = 2131230941;

   public static final int fill = 2131230952;

   public static final int fill_horizontal = 2131230953;

   public static final int fill_vertical = 2131230954;

   public static final int filled = 2131230955;

   public static final int fixed = 2131230963;

   public static final int forever = 2131230969;

   /**
    * This value, 2131230976, fills the gap between geofencingOnboardingAccept (…975) and
    * geofencingOnboardingReject (…977) in the block at the top.
    */
   public static final int geofencingOnboardingPicture = 2131230976;

   /**
    * geofencing_header (…981) comes right after geofencing_footer_text (…980) from the top block,
    * so the two geofencing groups together cover 973 through 981 without a break.
    */
   public static final int geofencing_header = 2131230981;

   public static final int ghost_view = 2131230982;

   public static final int group_divider = 2131230986;

   public static final int guestView = 2131230988;

   public static final int guest_button = 2131230989;

   public static final int guest_message = 2131230990;

   public static final int home = 2131230994;

   public static final int homeAsUp = 2131230995;

   public static final int icon = 2131230999;

   public static final int icon_group = 2131231000;

   public static final int icon_only = 2131231001;

   public static final int ifRoom = 2131231002;

   public static final int image = 2131231003;

   public static final int info = 2131231005;

   public static final int italic = 2131231010;

   public static final int item_touch_helper_previous_elevation = 2131231011;

   public static final int labeled = 2131231018;

   public static final int largeLabel = 2131231020;

   public static final int left = 2131231027;

   public static final int light = 2131231028;

   public static final int line1 = 2131231029;

   public static final int line3 = 2131231030;

   public static final int listMode = 2131231031;

   public static final int list_item = 2131231032;

   public static final int loadingView = 2131231036;

   public static final int masked = 2131231058;

   public static final int media_actions = 2131231063;

   public static final int message = 2131231069;

   public static final int middle = 2131231071;

   public static final int mini = 2131231073;

   public static final int mtrl_child_content_container = 2131231091;

   public static final int mtrl_internal_children_alpha_tag = 2131231092;

   public static final int multiply = 2131231103;

   public static final int navigation_drawer = 2131231104;

   public static final int navigation_header_container = 2131231105;

   public static final int never = 2131231106;

   public static final int none = 2131231114;

   public static final int normal = 2131231115;

   public static final int notification_background = 2131231116;

   public static final int notification_main_column = 2131231117;

   public static final int notification_main_column_container = 2131231118;

   public static final int onboardingBackgroundOverlay = 2131231125;

   public static final int outline = 2131231135;

   public static final int parallax = 2131231141;

   public static final int parentPanel = 2131231143;

   public static final int parent_matrix = 2131231144;

   public static final int pin = 2131231155;

   public static final int progress_circular = 2131231172;

   public static final int progress_horizontal = 2131231174;

   public static final int radio = 2131231192;

   public static final int right = 2131231310;

   public static final int right_icon = 2131231311;

   public static final int right_side = 2131231312;

   public static final int save_non_transition_alpha = 2131231318;

   public static final int screen = 2131231322;

   public static final int scroll = 2131231323;

   public static final int scrollIndicatorDown = 2131231324;

   public static final int scrollIndicatorUp = 2131231325;

   public static final int scrollView = 2131231326;

   public static final int scrollable = 2131231327;

   public static final int search_badge = 2131231328;

   public static final int search_bar = 2131231329;

   public static final int search_button = 2131231330;

   public static final int search_close_btn = 2131231331;

   public static final int search_edit_frame = 2131231332;

   public static final int search_go_btn = 2131231333;

   public static final int search_mag_icon = 2131231334;

   public static final int search_plate = 2131231335;

   public static final int search_src_text = 2131231336;

   public static final int search_voice_btn = 2131231337;

   public static final int select_dialog_listview = 2131231340;

   public static final int selected = 2131231341;

   public static final int shortcut = 2131231354;

   public static final int showCustom = 2131231355;

   public static final int showHome = 2131231356;

   public static final int showTitle = 2131231357;

   public static final int smallLabel = 2131231363;

   public static final int snackbar_action = 2131231364;

   public static final int snackbar_text = 2131231365;

   public static final int snap = 2131231366;

   public static final int snapMargins = 2131231367;

   public static final int spacer = 2131231368;

   public static final int split_action_bar = 2131231369;

   public static final int src_atop = 2131231372;

   public static final int src_in = 2131231373;

   public static final int src_over = 2131231374;

   public static final int standard = 2131231375;

   public static final int start = 2131231376;

   public static final int status_bar_latest_event_content = 2131231378;

   public static final int stretch = 2131231379;

   public static final int submenuarrow = 2131231380;

   public static final int submit_area = 2131231382;

   public static final int tabMode = 2131231384;

   public static final int tabs = 2131231385;

   public static final int tag_transition_group = 2131231391;

   public static final int tag_unhandled_key_event_manager = 2131231392;

   public static final int tag_unhandled_key_listeners = 2131231393;

   public static final int text = 2131231403;

   public static final int text2 = 2131231404;

   public static final int textSpacerNoButtons = 2131231406;

   public static final int textSpacerNoTitle = 2131231407;

   public static final int textinput_counter = 2131231412;

   public static final int textinput_error = 2131231413;

   public static final int textinput_helper_text = 2131231414;

   public static final int time = 2131231420;

   public static final int title = 2131231424;

   public static final int titleDividerNoCustom = 2131231425;

   public static final int title_template = 2131231426;

   public static final int top = 2131231429;

   public static final int topPanel = 2131231430;

   public static final int touch_outside = 2131231431;

   public static final int transition_current_scene = 2131231432;

   public static final int transition_layout_save = 2131231433;

   public static final int transition_position = 2131231434;

   public static final int transition_scene_layoutid_cache = 2131231435;

   public static final int transition_transform = 2131231436;

   public static final int uniform = 2131231445;

   public static final int unlabeled = 2131231447;

   public static final int up = 2131231448;

   public static final int useLogo = 2131231449;

   public static final int verificationView = 2131231466;

   public static final int verification_required_button = 2131231467;

   public static final int verification_required_message = 2131231468;

   public static final int view_offset_helper = 2131231472;

   public static final int viewpump_layout_res = 2131231473;

   public static final int viewpump_tag_id = 2131231474;

   public static final int visible = 2131231475;

   public static final int wide = 2131231477;

   public static final int withText = 2131231478;

   public static final int wrap = 2131231480;

   /**
    * The last and largest value in the table; a new constant added by hand must not reuse any
    * value already listed here.
    */
   public static final int wrap_content = 2131231481;
}
