package app.ui.base;

/**
 * Named int constants grouped in one holder class. Most are constant variables, so code in other
 * classes that uses them gets the value copied in when that code is compiled. The four fields
 * assigned in the static block are blank finals instead and are read at runtime once the class is
 * initialized.
 */
public final class ViewIds {
    /**
     * Values are used exactly as given. Because the initializer makes each field a compile-time
     * constant, changing one here reaches other classes only after they are recompiled.
     */
    public static final int action0 = 2131230764;
    public static final int action_bar = 2131230766;
    public static final int action_bar_activity_content = 2131230767;
    public static final int action_bar_container = 2131230768;
    public static final int action_bar_root = 2131230769;
    public static final int action_bar_spinner = 2131230770;
    public static final int action_bar_subtitle = 2131230771;
    public static final int action_bar_title = 2131230772;
    public static final int action_context_bar = 2131230774;
    public static final int action_divider = 2131230775;
    public static final int action_menu_divider = 2131230777;
    public static final int action_menu_presenter = 2131230778;
    public static final int action_mode_bar = 2131230779;
    public static final int action_mode_bar_stub = 2131230780;
    public static final int action_mode_close_button = 2131230781;
    public static final int activity_chooser_view_content = 2131230800;
    public static final int alertTitle = 2131230807;
    public static final int always = 2131230811;
    public static final int beginning = 2131230818;
    public static final int buttonPanel = 2131230833;
    public static final int cancel_action = 2131230837;
    public static final int checkbox = 2131230845;
    public static final int chronometer = 2131230853;
    public static final int collapseActionView = 2131230858;
    public static final int contentPanel = 2131230891;
    public static final int contentView = 2131230892;
    public static final int custom = 2131230899;
    public static final int customPanel = 2131230900;
    public static final int decor_content_parent = 2131230906;
    public static final int default_activity_button = 2131230907;
    public static final int disableHome = 2131230918;
    public static final int edit_query = 2131230923;
    public static final int emptyView = 2131230926;
    /**
     * This is a blank final with no initializer, so it must be assigned exactly once in the static
     * block or the class does not compile. Because it is not a constant variable, it cannot label
     * a switch case, while the initialized fields can.
     */
    public static final int empty_message;
    public static final int end = 2131230929;
    public static final int end_padder = 2131230932;
    public static final int errorView = 2131230936;
    public static final int expand_activities_button = 2131230939;
    public static final int expanded_menu = 2131230941;
    /**
     * guestView, guest_button and guest_message follow the same rule as empty_message: each gets
     * its single assignment in the static block, and readers see the value only after class
     * initialization has run.
     */
    public static final int guestView;
    public static final int guest_button;
    public static final int guest_message;
    public static final int home = 2131230994;
    public static final int homeAsUp = 2131230995;
    public static final int icon = 2131230999;
    public static final int ifRoom = 2131231002;
    public static final int image = 2131231003;
    public static final int info = 2131231005;
    public static final int line1 = 2131231029;
    public static final int line3 = 2131231030;
    public static final int listMode = 2131231031;
    public static final int list_item = 2131231032;
    public static final int loadingView = 2131231036;
    public static final int media_actions = 2131231063;
    public static final int middle = 2131231071;
    public static final int multiply = 2131231103;
    public static final int never = 2131231106;
    public static final int none = 2131231114;
    public static final int normal = 2131231115;
    public static final int parentPanel = 2131231143;
    public static final int progress_circular = 2131231172;
    public static final int progress_horizontal = 2131231174;
    public static final int radio = 2131231192;
    public static final int screen = 2131231322;
    public static final int scrollView = 2131231326;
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
    public static final int shortcut = 2131231354;
    public static final int showCustom = 2131231355;
    public static final int showHome = 2131231356;
    public static final int showTitle = 2131231357;
    public static final int split_action_bar = 2131231369;
    public static final int src_atop = 2131231372;
    public static final int src_in = 2131231373;
    public static final int src_over = 2131231374;
    public static final int status_bar_latest_event_content = 2131231378;
    public static final int submit_area = 2131231382;
    public static final int tabMode = 2131231384;
    public static final int text = 2131231403;
    public static final int text2 = 2131231404;
    public static final int textSpacerNoButtons = 2131231406;
    public static final int time = 2131231420;
    public static final int title = 2131231424;
    public static final int title_template = 2131231426;
    public static final int topPanel = 2131231430;
    public static final int up = 2131231448;
    public static final int useLogo = 2131231449;
    public static final int withText = 2131231478;
    /**
     * Nothing in the class depends on field order, since each value is written out explicitly.
     */
    public static final int wrap_content = 2131231481;

    static {
        // Runs once, when the class is initialized. Code that reads one of these four fields
        // triggers that initialization, whereas reading an initialized constant from another class
        // does not, because its value is already copied in.
        empty_message = 2131230927;
        guestView = 2131230988;
        guest_button = 2131230989;
        guest_message = 2131230990;
    }
}
