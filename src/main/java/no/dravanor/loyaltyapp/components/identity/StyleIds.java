/*
 * Holds named int constants that other code can pass around and compare instead of bare literals.
 * Apart from ConsentDialogTheme, each field gets its value from a literal in its own declaration,
 * so it is a compile-time constant that the Java compiler copies into every class that reads it.
 * Editing one of those values therefore reaches callers only after they are rebuilt.
 * ConsentDialogTheme is a blank final set in the static initializer at the end, so it is the one
 * field whose value is fetched from this class at run time. There are no methods and no mutable
 * state, so there is no call order to respect.
 */
package no.dravanor.loyaltyapp.components.identity;

/**
 * The class is final, so it cannot be extended, and every field is static, so callers read values
 * through the class name without an instance. Fields appear in the character-code order of their
 * names: an uppercase letter sorts before an underscore, and an underscore sorts before a
 * lowercase letter. That is why BaseContentItem comes before Base_AlertDialog_AppCompat and the
 * lowercase names come last. Numeric order is a different order, so neither order can be worked
 * out from the other.
 */
public final class StyleIds {
    /**
     * 2131820544 is the smallest value in the class and 2131821739 at the end is the largest, a
     * span of 1195. Both are below Integer.MAX_VALUE, 2147483647, so every value stays positive in
     * a plain int and never wraps to a negative number.
     */
    public static final int AlertDialog_AppCompat = 2131820544;

    /**
     * After 2131820545 the next declared value is 2131820547, a step of 2. Neighbouring fields do
     * not always hold neighbouring numbers, so code must not get one field from another by adding
     * 1.
     */
    public static final int AlertDialog_AppCompat_Light = 2131820545;

    public static final int Animation_AppCompat_Dialog = 2131820547;

    public static final int Animation_AppCompat_DropDownUp = 2131820548;

    public static final int Animation_AppCompat_Tooltip = 2131820549;

    public static final int Animation_Design_BottomSheetDialog = 2131820550;

    /**
     * AppTheme jumps from the previous field's 2131820550 to 2131820553, a step of 3, and the
     * AppTheme group then runs in steps of 1 up to 2131820560.
     */
    public static final int AppTheme = 2131820553;

    public static final int AppTheme_ButtonPrimary = 2131820554;

    public static final int AppTheme_ButtonPrimary_Parking = 2131820555;

    public static final int AppTheme_Fab = 2131820556;

    public static final int AppTheme_LoginFormField = 2131820557;

    public static final int AppTheme_LoginFormField_Parking = 2131820558;

    public static final int AppTheme_NavigationDrawer = 2131820559;

    public static final int AppTheme_NoActionBar = 2131820560;

    /**
     * 2131820562 follows AppTheme_NoActionBar's 2131820560, so 2131820561 is skipped inside this
     * group.
     */
    public static final int AppTheme_PasswordResetDialogField = 2131820562;

    public static final int AppTheme_ProfileFormField = 2131820563;

    public static final int AppTheme_Toolbar = 2131820564;

    public static final int AppTheme_Toolbar_Popup = 2131820565;

    /**
     * BaseContentItem sorts here by name, but its value 2131820787 lies numerically between
     * Base_Widget_MaterialComponents_TextInputLayout (2131820785) and Button (2131820788), far
     * from its neighbours in the source.
     */
    public static final int BaseContentItem = 2131820787;

    /**
     * The Base_ run starts at 2131820571, after a gap of 6 from AppTheme_Toolbar_Popup's
     * 2131820565.
     */
    public static final int Base_AlertDialog_AppCompat = 2131820571;

    public static final int Base_AlertDialog_AppCompat_Light = 2131820572;

    public static final int Base_Animation_AppCompat_Dialog = 2131820573;

    public static final int Base_Animation_AppCompat_DropDownUp = 2131820574;

    public static final int Base_Animation_AppCompat_Tooltip = 2131820575;

    public static final int Base_CardView = 2131820576;

    /**
     * Declared before Base_DialogWindowTitle_AppCompat because 'B' sorts before '_', yet its value
     * 2131820578 is one higher than that field's 2131820577. Source order and numeric order run in
     * opposite directions here.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131820578;

    public static final int Base_DialogWindowTitle_AppCompat = 2131820577;

    /**
     * From here through Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem, 45 declarations
     * cover 2131820582 to 2131820626. Since 2131820626 - 2131820582 + 1 = 45, this run has no
     * gaps.
     */
    public static final int Base_TextAppearance_AppCompat = 2131820582;

    public static final int Base_TextAppearance_AppCompat_Body1 = 2131820583;

    public static final int Base_TextAppearance_AppCompat_Body2 = 2131820584;

    public static final int Base_TextAppearance_AppCompat_Button = 2131820585;

    public static final int Base_TextAppearance_AppCompat_Caption = 2131820586;

    public static final int Base_TextAppearance_AppCompat_Display1 = 2131820587;

    public static final int Base_TextAppearance_AppCompat_Display2 = 2131820588;

    public static final int Base_TextAppearance_AppCompat_Display3 = 2131820589;

    public static final int Base_TextAppearance_AppCompat_Display4 = 2131820590;

    public static final int Base_TextAppearance_AppCompat_Headline = 2131820591;

    public static final int Base_TextAppearance_AppCompat_Inverse = 2131820592;

    public static final int Base_TextAppearance_AppCompat_Large = 2131820593;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131820594;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820595;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820596;

    public static final int Base_TextAppearance_AppCompat_Medium = 2131820597;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131820598;

    public static final int Base_TextAppearance_AppCompat_Menu = 2131820599;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131820600;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131820601;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131820602;

    public static final int Base_TextAppearance_AppCompat_Small = 2131820603;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131820604;

    public static final int Base_TextAppearance_AppCompat_Subhead = 2131820605;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131820606;

    public static final int Base_TextAppearance_AppCompat_Title = 2131820607;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131820608;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131820609;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820610;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820611;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820612;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820613;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820614;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820615;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820616;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131820617;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820618;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131820619;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131820620;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131820621;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820622;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820623;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820624;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131820625;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820626;

    /**
     * The expanded-menu and toolbar text entries resume at 2131820631, 5 above the 2131820626 that
     * ends the run before them.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820631;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820632;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820633;

    /**
     * Base_ThemeOverlay_ names sort before Base_Theme_ names ('O' precedes '_'), but their values
     * (2131820667 to 2131820675) are higher than the Base_Theme_ values declared after them, which
     * start at 2131820634.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131820667;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131820668;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131820669;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131820670;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131820671;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131820672;

    public static final int Base_ThemeOverlay_AppCompat_Light = 2131820673;

    /**
     * 2131820674 and 2131820675 close the overlay group; the next declaration drops back to
     * 2131820634.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131820674;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820675;

    /**
     * Base_Theme_AppCompat opens at 2131820634, and the dialog variants under it take 2131820636
     * to 2131820640.
     */
    public static final int Base_Theme_AppCompat = 2131820634;

    public static final int Base_Theme_AppCompat_CompactMenu = 2131820635;

    public static final int Base_Theme_AppCompat_Dialog = 2131820636;

    /**
     * DialogWhenLarge holds 2131820640 but is declared before Dialog_Alert (2131820637),
     * Dialog_FixedSize (2131820638) and Dialog_MinWidth (2131820639). Here the name order puts the
     * highest number first.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131820640;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131820637;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131820638;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131820639;

    public static final int Base_Theme_AppCompat_Light = 2131820641;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131820642;

    public static final int Base_Theme_AppCompat_Light_Dialog = 2131820643;

    /**
     * The same pattern repeats for the light variants: 2131820647 is declared before 2131820644,
     * 2131820645 and 2131820646.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131820647;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131820644;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131820645;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131820646;

    /**
     * The Base_Theme_MaterialComponents group spans 2131820648 to 2131820666, directly after the
     * light AppCompat group ends at 2131820647.
     */
    public static final int Base_Theme_MaterialComponents = 2131820648;

    public static final int Base_Theme_MaterialComponents_Bridge = 2131820649;

    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131820650;

    public static final int Base_Theme_MaterialComponents_Dialog = 2131820651;

    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131820656;

    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131820652;

    /**
     * Dialog_FixedSize is 2131820654, two above Dialog_Alert's 2131820652, so 2131820653 is
     * skipped between two fields that sit next to each other.
     */
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131820654;

    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131820655;

    public static final int Base_Theme_MaterialComponents_Light = 2131820657;

    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131820658;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131820659;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820660;

    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131820661;

    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131820666;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131820662;

    /**
     * The light group skips 2131820663 in the same way: 2131820662 is followed by 2131820664.
     */
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131820664;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131820665;

    /**
     * The V14 overlay entries, 2131820688 and 2131820689, are declared before the V14 theme
     * entries, which hold the lower values 2131820679 to 2131820686.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131820688;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820689;

    public static final int Base_V14_Theme_MaterialComponents = 2131820679;

    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131820680;

    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131820681;

    /**
     * 2131820683 follows Base_V14_Theme_MaterialComponents_Dialog's 2131820681, so 2131820682 is
     * skipped.
     */
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131820683;

    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131820684;

    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820685;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131820686;

    /**
     * As with the V14 entries, the V21 overlay holds 2131820699, above the V21 theme entries
     * (2131820691 to 2131820694) declared after it.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131820699;

    public static final int Base_V21_Theme_AppCompat = 2131820691;

    public static final int Base_V21_Theme_AppCompat_Dialog = 2131820692;

    public static final int Base_V21_Theme_AppCompat_Light = 2131820693;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131820694;

    /**
     * From V22 to V28, the nine declarations hold 2131820700 through 2131820708 with no gap,
     * because 2131820708 - 2131820700 + 1 = 9.
     */
    public static final int Base_V22_Theme_AppCompat = 2131820700;

    public static final int Base_V22_Theme_AppCompat_Light = 2131820701;

    public static final int Base_V23_Theme_AppCompat = 2131820702;

    public static final int Base_V23_Theme_AppCompat_Light = 2131820703;

    public static final int Base_V26_Theme_AppCompat = 2131820704;

    public static final int Base_V26_Theme_AppCompat_Light = 2131820705;

    /**
     * Base_V26_Widget_AppCompat_Toolbar takes 2131820706, between the V26 light theme (2131820705)
     * and the V28 theme (2131820707).
     */
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131820706;

    public static final int Base_V28_Theme_AppCompat = 2131820707;

    public static final int Base_V28_Theme_AppCompat_Light = 2131820708;

    /**
     * The V7 overlay at 2131820713 is declared before the V7 themes at 2131820709 to 2131820712,
     * the same reversal seen in the V14 and V21 groups.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131820713;

    public static final int Base_V7_Theme_AppCompat = 2131820709;

    public static final int Base_V7_Theme_AppCompat_Dialog = 2131820710;

    public static final int Base_V7_Theme_AppCompat_Light = 2131820711;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131820712;

    /**
     * The V7 widget entries continue with 2131820714 to 2131820716, one after another.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131820714;

    public static final int Base_V7_Widget_AppCompat_EditText = 2131820715;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131820716;

    /**
     * Base_Widget_AppCompat_ActionBar is 2131820717, one above Base_V7_Widget_AppCompat_Toolbar's
     * 2131820716, so the numbers stay continuous across the change of name prefix.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131820717;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131820718;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131820719;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131820720;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131820721;

    public static final int Base_Widget_AppCompat_ActionButton = 2131820722;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131820723;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131820724;

    public static final int Base_Widget_AppCompat_ActionMode = 2131820725;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131820726;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131820727;

    public static final int Base_Widget_AppCompat_Button = 2131820728;

    /**
     * ButtonBar is declared before Button_Borderless because 'B' sorts before '_'. Its value
     * 2131820734 is, however, higher than the five Button_ variants that follow it (2131820729 to
     * 2131820733).
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131820734;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131820735;

    public static final int Base_Widget_AppCompat_Button_Borderless = 2131820729;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131820730;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131820731;

    public static final int Base_Widget_AppCompat_Button_Colored = 2131820732;

    public static final int Base_Widget_AppCompat_Button_Small = 2131820733;

    /**
     * The compound-button entries resume at 2131820736 right after ButtonBar_AlertDialog's
     * 2131820735.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131820736;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131820737;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131820738;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131820739;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131820740;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131820741;

    public static final int Base_Widget_AppCompat_EditText = 2131820742;

    public static final int Base_Widget_AppCompat_ImageButton = 2131820743;

    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131820744;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131820745;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131820746;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131820747;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820748;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131820749;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131820750;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131820751;

    public static final int Base_Widget_AppCompat_ListMenuView = 2131820752;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131820753;

    public static final int Base_Widget_AppCompat_ListView = 2131820754;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131820755;

    public static final int Base_Widget_AppCompat_ListView_Menu = 2131820756;

    public static final int Base_Widget_AppCompat_PopupMenu = 2131820757;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131820758;

    public static final int Base_Widget_AppCompat_PopupWindow = 2131820759;

    public static final int Base_Widget_AppCompat_ProgressBar = 2131820760;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131820761;

    public static final int Base_Widget_AppCompat_RatingBar = 2131820762;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131820763;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131820764;

    public static final int Base_Widget_AppCompat_SearchView = 2131820765;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131820766;

    public static final int Base_Widget_AppCompat_SeekBar = 2131820767;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131820768;

    /**
     * Spinner is 2131820769 and Spinner_Underlined is 2131820770. TextView_SpinnerItem then jumps
     * to 2131820772, skipping 2131820771.
     */
    public static final int Base_Widget_AppCompat_Spinner = 2131820769;

    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131820770;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131820772;

    public static final int Base_Widget_AppCompat_Toolbar = 2131820773;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131820774;

    /**
     * Base_Widget_Design_TabLayout's 2131820775 is followed by the chip entry at 2131820778, so
     * 2131820776 and 2131820777 are skipped.
     */
    public static final int Base_Widget_Design_TabLayout = 2131820775;

    public static final int Base_Widget_MaterialComponents_Chip = 2131820778;

    /**
     * Base_Widget_MaterialComponents_TextInputEditText is 2131820784, a gap of 6 from the chip
     * entry's 2131820778.
     */
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131820784;

    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131820785;

    /**
     * Button's 2131820788 is one above BaseContentItem's 2131820787, although the two are declared
     * far apart.
     */
    public static final int Button = 2131820788;

    public static final int Button_ActionBar = 2131820789;

    public static final int Button_Form = 2131820790;

    public static final int Button_Form_Nested = 2131820791;

    public static final int Button_Form_Nested_WithIcon = 2131820792;

    /**
     * Button_Form_Primary, Button_Form_Primary_Parking and Button_Form_Primary_Profile hold
     * 2131820793, 2131820794 and 2131820795, consecutive values.
     */
    public static final int Button_Form_Primary = 2131820793;

    public static final int Button_Form_Primary_Parking = 2131820794;

    public static final int Button_Form_Primary_Profile = 2131820795;

    /**
     * The CardView entries take 2131820796 to 2131820798. The field declared next,
     * ConsentDialogTheme, is set to 2131820800 later in the class.
     */
    public static final int CardView = 2131820796;

    public static final int CardView_Dark = 2131820797;

    public static final int CardView_Light = 2131820798;

    /**
     * This field is a blank final with no value in its declaration, so it is not a constant
     * variable. It cannot serve as a case label in a switch, unlike the other fields. Reading it
     * from another class starts initialization of this class, which plain compile-time constants
     * do not. Java requires a blank static final to be assigned exactly once during class
     * initialization, and the static block at the end of the class is where that happens.
     */
    public static final int ConsentDialogTheme;

    /**
     * Container's 2131820801 is one above ConsentDialogTheme's 2131820800, so the two fields hold
     * neighbouring numbers.
     */
    public static final int Container = 2131820801;

    /**
     * Container_NestedForm jumps to 2131820806, five above Container, even though the two are
     * declared side by side.
     */
    public static final int Container_NestedForm = 2131820806;

    public static final int Container_ProfileForm = 2131820807;

    public static final int Container_RootMargins = 2131820808;

    public static final int Container_RootMargins_MatchParent = 2131820809;

    public static final int Container_RootMargins_WrapHeight = 2131820810;

    /**
     * Container_WrapHeight is 2131820812, two above Container_RootMargins_WrapHeight's 2131820810.
     */
    public static final int Container_WrapHeight = 2131820812;

    /**
     * ContentContainer at 2131820814 and the ContentItem entries at 2131820815 to 2131820819 form
     * one unbroken stretch of 6 values.
     */
    public static final int ContentContainer = 2131820814;

    public static final int ContentItem = 2131820815;

    public static final int ContentItem_ListItem = 2131820816;

    public static final int ContentItem_NoMargin = 2131820817;

    public static final int ContentItem_NoMargin_NoTopBorder = 2131820818;

    public static final int ContentItem_NoMargin_Padding = 2131820819;

    /**
     * DrawerActivityTheme's 2131820849 is 30 above ContentItem_NoMargin_Padding's 2131820819, the
     * largest gap so far between fields declared next to each other.
     */
    public static final int DrawerActivityTheme = 2131820849;

    public static final int Fab = 2131820851;

    public static final int Fab_Bottom = 2131820852;

    public static final int Fab_Bottom_Left = 2131820853;

    public static final int Fab_Bottom_Right = 2131820854;

    /**
     * The four FormField entries hold 2131820855 to 2131820858, following the Fab group's
     * 2131820851 to 2131820854 with no gap.
     */
    public static final int FormField = 2131820855;

    public static final int FormField_CheckBox = 2131820856;

    public static final int FormField_LoginForm = 2131820857;

    public static final int FormField_SingleLine = 2131820858;

    /**
     * The GettingStarted run covers 18 declarations and exactly 18 values, 2131820873 through
     * 2131820890, since 2131820890 - 2131820873 + 1 = 18.
     */
    public static final int GettingStartedButton = 2131820873;

    public static final int GettingStartedButtonAfterList = 2131820874;

    public static final int GettingStartedContainer = 2131820875;

    public static final int GettingStartedFieldLabel = 2131820876;

    public static final int GettingStartedFormInfo = 2131820877;

    public static final int GettingStartedGenderButton = 2131820878;

    public static final int GettingStartedGenderGroup = 2131820879;

    public static final int GettingStartedListCheckbox = 2131820880;

    public static final int GettingStartedListItem = 2131820881;

    public static final int GettingStartedListWithButton = 2131820882;

    public static final int GettingStartedLoginContainer = 2131820883;

    public static final int GettingStartedLoginFormContainer = 2131820884;

    public static final int GettingStartedLogo = 2131820885;

    public static final int GettingStartedNestedFormLink = 2131820886;

    public static final int GettingStartedPickerContainer = 2131820887;

    public static final int GettingStartedPickerList = 2131820888;

    public static final int GettingStartedRootContainer = 2131820889;

    public static final int GettingStartedText = 2131820890;

    /**
     * GridItem continues at 2131820891, right after GettingStartedText's 2131820890.
     */
    public static final int GridItem = 2131820891;

    public static final int GridItem_Card = 2131820892;

    public static final int GridItem_Image = 2131820895;

    public static final int GridItem_Image_Photo = 2131820896;

    /**
     * GridItem_Image_Ribbon is 2131820899, three above GridItem_Image_Photo's 2131820896.
     */
    public static final int GridItem_Image_Ribbon = 2131820899;

    public static final int GridItem_Text = 2131820902;

    /**
     * GridItem_TextContainer holds 2131820913 but is declared before GridItem_Text_Description
     * (2131820903) and the other GridItem_Text_ fields. 'C' sorts before '_', while the numbers
     * run the other way.
     */
    public static final int GridItem_TextContainer = 2131820913;

    public static final int GridItem_Text_Description = 2131820903;

    public static final int GridItem_Text_Footer = 2131820907;

    public static final int GridItem_Text_Title = 2131820909;

    /**
     * The Identity group starts at 2131820917 and runs up to 2131821019 at
     * Identity_VerificationText.
     */
    public static final int Identity = 2131820917;

    public static final int Identity_ConsentsAcceptance = 2131820918;

    public static final int Identity_ConsentsAcceptance_Container = 2131820919;

    public static final int Identity_ConsentsAcceptance_Overlay = 2131820920;

    public static final int Identity_ConsentsAcceptance_PageScreen = 2131820921;

    public static final int Identity_ConsentsAcceptance_PageScreen_Container = 2131820922;

    public static final int Identity_ConsentsAcceptance_PageScreen_Description = 2131820923;

    public static final int Identity_ConsentsAcceptance_PageScreen_EmptyTitle = 2131820924;

    public static final int Identity_ConsentsAcceptance_PageScreen_Picture = 2131820925;

    public static final int Identity_ConsentsAcceptance_PageScreen_PictureContainer = 2131820926;

    public static final int Identity_ConsentsAcceptance_PageScreen_ReadMore = 2131820927;

    public static final int Identity_ConsentsAcceptance_PageScreen_TextContainer = 2131820928;

    public static final int Identity_ConsentsAcceptance_PageScreen_Title = 2131820929;

    /**
     * Identity_ConsentsAcceptance_Pager's 2131820930 sits between the PageScreen entries (up to
     * 2131820929) and the WelcomeScreen entries (from 2131820931).
     */
    public static final int Identity_ConsentsAcceptance_Pager = 2131820930;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen = 2131820931;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_Container = 2131820932;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_Description = 2131820933;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_PictureContainer = 2131820934;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_PictureLock = 2131820935;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_PictureStars = 2131820936;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_TextContainer = 2131820937;

    public static final int Identity_ConsentsAcceptance_WelcomeScreen_Title = 2131820938;

    public static final int Identity_ConsentsContainer = 2131820939;

    public static final int Identity_ConsentsDescription = 2131820940;

    public static final int Identity_ConsentsRadioButton = 2131820941;

    public static final int Identity_ConsentsRadioGroup = 2131820942;

    public static final int Identity_ConsentsReadMore = 2131820943;

    public static final int Identity_ConsentsTitle = 2131820944;

    /**
     * The Identity_Container_FormField entries hold 2131820945 to 2131820951, seven values for
     * seven declarations.
     */
    public static final int Identity_Container_FormField = 2131820945;

    public static final int Identity_Container_FormField_Icon = 2131820946;

    public static final int Identity_Container_FormField_IconDynamic = 2131820947;

    public static final int Identity_Container_FormField_LoginForm = 2131820948;

    public static final int Identity_Container_FormField_LoginForm_Parking = 2131820949;

    public static final int Identity_Container_FormField_ProfileForm = 2131820950;

    public static final int Identity_Container_FormField_ProfileFormDynamic = 2131820951;

    /**
     * The country-code picker entries run from 2131820952 to 2131820957, directly after
     * Identity_Container_FormField_ProfileFormDynamic's 2131820951.
     */
    public static final int Identity_CountryCodePickerSpinner = 2131820952;

    public static final int Identity_CountryCodePickerSpinner_CountryItemArrow = 2131820953;

    public static final int Identity_CountryCodePickerSpinner_CountryItemFlag = 2131820954;

    public static final int Identity_CountryCodePickerSpinner_CountryItemLayout = 2131820955;

    public static final int Identity_CountryCodePickerSpinner_DropdownCountryItemFlag = 2131820956;

    public static final int Identity_CountryCodePickerSpinner_DropdownCountryItemLayout = 2131820957;

    public static final int Identity_ForgotPasswordLabel = 2131820958;

    public static final int Identity_LoginContainer = 2131820959;

    public static final int Identity_LoginFormField = 2131820960;

    public static final int Identity_LoginFormField_Parking = 2131820961;

    public static final int Identity_LoginFormHeader = 2131820962;

    public static final int Identity_LoginFormInputWithButton = 2131820963;

    public static final int Identity_LoginFormLogo = 2131820964;

    public static final int Identity_LoginFormMessage = 2131820965;

    public static final int Identity_LoginFormPicker = 2131820966;

    /**
     * Identity_LoginFormPicker_Selected is 2131820967, one above Identity_LoginFormPicker. The
     * magic-link entries then follow from 2131820968.
     */
    public static final int Identity_LoginFormPicker_Selected = 2131820967;

    public static final int Identity_MagicLink = 2131820968;

    public static final int Identity_MagicLink_Container = 2131820969;

    public static final int Identity_MagicLink_Image = 2131820970;

    public static final int Identity_MagicLink_PageScreen = 2131820971;

    public static final int Identity_MagicLink_PageScreen_Container = 2131820972;

    public static final int Identity_MagicLink_PageScreen_Description = 2131820973;

    public static final int Identity_MagicLink_PageScreen_TextContainer = 2131820974;

    public static final int Identity_MagicLink_PageScreen_Title = 2131820975;

    public static final int Identity_MagicLink_Pager = 2131820976;

    /**
     * The member-card entries take 2131820977 to 2131820988, twelve values for twelve
     * declarations.
     */
    public static final int Identity_MemberCard = 2131820977;

    public static final int Identity_MemberCardContent = 2131820978;

    public static final int Identity_MemberCardFooter = 2131820979;

    public static final int Identity_MemberCardFooterIcon = 2131820980;

    public static final int Identity_MemberCardFooterTab = 2131820981;

    public static final int Identity_MemberCardFooterText = 2131820982;

    public static final int Identity_MemberCardImage = 2131820983;

    public static final int Identity_MemberCardMainLayout = 2131820984;

    public static final int Identity_MemberCardMemberId = 2131820985;

    public static final int Identity_MemberCardNameHolder = 2131820986;

    public static final int Identity_MemberCardSubtitle = 2131820987;

    public static final int Identity_MemberCardTitle = 2131820988;

    public static final int Identity_PasswordResetDialog = 2131820989;

    public static final int Identity_PasswordResetDialog_EmailContainer = 2131820990;

    public static final int Identity_PasswordResetDialog_EmailField = 2131820991;

    /**
     * Identity_Profile is 2131820992 and Identity_ProfileFormField is 2131820995. The values
     * between them, 2131820993 and 2131820994, belong to Identity_Profile_MultiSelect and
     * Identity_Profile_ProfileHeaderLabel, which are declared further down.
     */
    public static final int Identity_Profile = 2131820992;

    public static final int Identity_ProfileFormField = 2131820995;

    /**
     * The ProfileUpdate entries run from 2131820996 to 2131821014. The FirstPage fields come
     * before the Page fields both by name and by number.
     */
    public static final int Identity_ProfileUpdate = 2131820996;

    public static final int Identity_ProfileUpdate_Container = 2131820997;

    public static final int Identity_ProfileUpdate_FirstPage = 2131820998;

    public static final int Identity_ProfileUpdate_FirstPage_Container = 2131820999;

    public static final int Identity_ProfileUpdate_FirstPage_Description = 2131821000;

    public static final int Identity_ProfileUpdate_FirstPage_Picture = 2131821001;

    public static final int Identity_ProfileUpdate_FirstPage_PictureContainer = 2131821002;

    public static final int Identity_ProfileUpdate_FirstPage_TextContainer = 2131821003;

    public static final int Identity_ProfileUpdate_FirstPage_Title = 2131821004;

    public static final int Identity_ProfileUpdate_Page = 2131821005;

    public static final int Identity_ProfileUpdate_Page_Container = 2131821006;

    public static final int Identity_ProfileUpdate_Page_Description = 2131821007;

    public static final int Identity_ProfileUpdate_Page_EmptyTitle = 2131821008;

    public static final int Identity_ProfileUpdate_Page_Picture = 2131821009;

    public static final int Identity_ProfileUpdate_Page_PictureContainer = 2131821010;

    public static final int Identity_ProfileUpdate_Page_SkipButton = 2131821011;

    public static final int Identity_ProfileUpdate_Page_TextContainer = 2131821012;

    public static final int Identity_ProfileUpdate_Page_Title = 2131821013;

    public static final int Identity_ProfileUpdate_Pager = 2131821014;

    /**
     * 2131820993 fills part of the gap left between Identity_Profile and Identity_ProfileFormField
     * above. Name order puts it after every Identity_ProfileUpdate entry ('_' sorts after 'U').
     */
    public static final int Identity_Profile_MultiSelect = 2131820993;

    /**
     * 2131820994 completes that gap, so Identity_Profile through Identity_ProfileFormField cover
     * 2131820992 to 2131820995 with no hole.
     */
    public static final int Identity_Profile_ProfileHeaderLabel = 2131820994;

    /**
     * Identity_SkipLoginText is 2131821015, one above Identity_ProfileUpdate_Pager's 2131821014,
     * so the numbers continue across the interleaved Profile entries.
     */
    public static final int Identity_SkipLoginText = 2131821015;

    public static final int Identity_TermsAndConditionsText = 2131821016;

    public static final int Identity_VerificationHeader = 2131821017;

    public static final int Identity_VerificationImage = 2131821018;

    public static final int Identity_VerificationText = 2131821019;

    /**
     * ListItem is 2131821022, two above the 2131821019 of Identity_VerificationText, so 2131821020
     * and 2131821021 are skipped.
     */
    public static final int ListItem = 2131821022;

    /**
     * MessageText is 2131821033, eleven above ListItem's 2131821022.
     */
    public static final int MessageText = 2131821033;

    public static final int MessengerButton = 2131821034;

    /**
     * MessengerButtonText holds 2131821041 but is declared before MessengerButton_Blue
     * (2131821035) because 'T' sorts before '_'. The six MessengerButton_ variants take 2131821035
     * to 2131821040, and the text entries take 2131821041 to 2131821047.
     */
    public static final int MessengerButtonText = 2131821041;

    public static final int MessengerButtonText_Blue = 2131821042;

    public static final int MessengerButtonText_Blue_Large = 2131821043;

    public static final int MessengerButtonText_Blue_Small = 2131821044;

    public static final int MessengerButtonText_White = 2131821045;

    public static final int MessengerButtonText_White_Large = 2131821046;

    public static final int MessengerButtonText_White_Small = 2131821047;

    /**
     * These six entries hold 2131821035 to 2131821040, ending one below MessengerButtonText's
     * 2131821041.
     */
    public static final int MessengerButton_Blue = 2131821035;

    public static final int MessengerButton_Blue_Large = 2131821036;

    public static final int MessengerButton_Blue_Small = 2131821037;

    public static final int MessengerButton_White = 2131821038;

    public static final int MessengerButton_White_Large = 2131821039;

    public static final int MessengerButton_White_Small = 2131821040;

    /**
     * The navigation-drawer entries hold 2131821048 to 2131821050, continuing from
     * MessengerButtonText_White_Small's 2131821047.
     */
    public static final int NavigationDrawer = 2131821048;

    public static final int NavigationDrawerHeader = 2131821049;

    public static final int NavigationDrawerLogo = 2131821050;

    /**
     * PageIndicator is 2131821073, a gap of 23 from NavigationDrawerLogo's 2131821050.
     */
    public static final int PageIndicator = 2131821073;

    public static final int PageIndicator_Alpha = 2131821074;

    public static final int PageIndicator_Color = 2131821075;

    /**
     * The Platform_ run spans 2131821076 to 2131821089, fourteen values for fourteen declarations.
     */
    public static final int Platform_AppCompat = 2131821076;

    public static final int Platform_AppCompat_Light = 2131821077;

    public static final int Platform_MaterialComponents = 2131821078;

    public static final int Platform_MaterialComponents_Dialog = 2131821079;

    public static final int Platform_MaterialComponents_Light = 2131821080;

    public static final int Platform_MaterialComponents_Light_Dialog = 2131821081;

    public static final int Platform_ThemeOverlay_AppCompat = 2131821082;

    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131821083;

    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131821084;

    public static final int Platform_V21_AppCompat = 2131821085;

    public static final int Platform_V21_AppCompat_Light = 2131821086;

    public static final int Platform_V25_AppCompat = 2131821087;

    public static final int Platform_V25_AppCompat_Light = 2131821088;

    public static final int Platform_Widget_AppCompat_Spinner = 2131821089;

    /**
     * RtlOverlay_DialogWindowTitle_AppCompat is 2131821213, 124 above
     * Platform_Widget_AppCompat_Spinner's 2131821089, the widest gap between neighbouring
     * declarations in the class.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131821213;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131821214;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131821215;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131821216;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131821217;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131821218;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131821219;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131821220;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131821221;

    /**
     * SearchView_MagIcon holds 2131821227 but is declared before Search_DropDown (2131821222)
     * because 'V' sorts before '_'. The five Search_DropDown entries take 2131821222 to
     * 2131821226.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131821227;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131821222;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131821223;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131821224;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131821225;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131821226;

    /**
     * The RtlUnderlay entries, 2131821228 and 2131821229, continue directly after
     * SearchView_MagIcon's 2131821227.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131821228;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131821229;

    /**
     * SectionTitle and SectionTitle_Inner hold 2131821230 and 2131821231.
     */
    public static final int SectionTitle = 2131821230;

    public static final int SectionTitle_Inner = 2131821231;

    /**
     * Text's 2131821283 is 52 above SectionTitle_Inner. The TextAppearance_ fields that follow in
     * the source hold higher numbers than the Text_ fields declared after them.
     */
    public static final int Text = 2131821283;

    /**
     * TextAppearance_AppCompat is declared right after Text, but its value 2131821289 is one above
     * Text_FormTitle's 2131821288, which is declared much later.
     */
    public static final int TextAppearance_AppCompat = 2131821289;

    public static final int TextAppearance_AppCompat_Body1 = 2131821290;

    public static final int TextAppearance_AppCompat_Body2 = 2131821291;

    public static final int TextAppearance_AppCompat_Button = 2131821292;

    public static final int TextAppearance_AppCompat_Caption = 2131821293;

    public static final int TextAppearance_AppCompat_Display1 = 2131821294;

    public static final int TextAppearance_AppCompat_Display2 = 2131821295;

    public static final int TextAppearance_AppCompat_Display3 = 2131821296;

    public static final int TextAppearance_AppCompat_Display4 = 2131821297;

    public static final int TextAppearance_AppCompat_Headline = 2131821298;

    public static final int TextAppearance_AppCompat_Inverse = 2131821299;

    public static final int TextAppearance_AppCompat_Large = 2131821300;

    public static final int TextAppearance_AppCompat_Large_Inverse = 2131821301;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131821302;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131821303;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131821304;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131821305;

    public static final int TextAppearance_AppCompat_Medium = 2131821306;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131821307;

    public static final int TextAppearance_AppCompat_Menu = 2131821308;

    public static final int TextAppearance_AppCompat_NoPadding = 2131821309;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131821310;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131821311;

    public static final int TextAppearance_AppCompat_Small = 2131821312;

    public static final int TextAppearance_AppCompat_Small_Inverse = 2131821313;

    /**
     * The three Small_Label entries and Small_SmallLabel hold 2131821314 to 2131821317, still
     * consecutive within this run.
     */
    public static final int TextAppearance_AppCompat_Small_Label = 2131821314;

    public static final int TextAppearance_AppCompat_Small_Label_WithSpacing = 2131821315;

    public static final int TextAppearance_AppCompat_Small_Label_WithSpacing_Inner = 2131821316;

    public static final int TextAppearance_AppCompat_Small_SmallLabel = 2131821317;

    public static final int TextAppearance_AppCompat_Subhead = 2131821318;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131821319;

    public static final int TextAppearance_AppCompat_Title = 2131821320;

    public static final int TextAppearance_AppCompat_Title_Inverse = 2131821321;

    public static final int TextAppearance_AppCompat_Tooltip = 2131821322;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131821323;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131821324;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131821325;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131821326;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131821327;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131821328;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131821329;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131821330;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131821331;

    public static final int TextAppearance_AppCompat_Widget_Button = 2131821332;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131821333;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131821334;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131821335;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131821336;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131821337;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131821338;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131821339;

    public static final int TextAppearance_AppCompat_Widget_Switch = 2131821340;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131821341;

    /**
     * TextAppearance_Caption, 2131821342, directly follows
     * TextAppearance_AppCompat_Widget_TextView_SpinnerItem's 2131821341.
     */
    public static final int TextAppearance_Caption = 2131821342;

    /**
     * The Compat_Notification entries take ten values, 2131821343 to 2131821352.
     */
    public static final int TextAppearance_Compat_Notification = 2131821343;

    public static final int TextAppearance_Compat_Notification_Info = 2131821344;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131821345;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131821346;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131821347;

    public static final int TextAppearance_Compat_Notification_Media = 2131821348;

    public static final int TextAppearance_Compat_Notification_Time = 2131821349;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131821350;

    public static final int TextAppearance_Compat_Notification_Title = 2131821351;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131821352;

    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131821353;

    public static final int TextAppearance_Design_Counter = 2131821354;

    public static final int TextAppearance_Design_Counter_Overflow = 2131821355;

    public static final int TextAppearance_Design_Error = 2131821356;

    public static final int TextAppearance_Design_HelperText = 2131821357;

    public static final int TextAppearance_Design_Hint = 2131821358;

    /**
     * TextAppearance_Design_Snackbar_Message is 2131821361, three above
     * TextAppearance_Design_Hint's 2131821358.
     */
    public static final int TextAppearance_Design_Snackbar_Message = 2131821361;

    public static final int TextAppearance_Design_Tab = 2131821363;

    public static final int TextAppearance_ItemTitle = 2131821364;

    /**
     * TextAppearance_MaterialComponents_Body1 is 2131821366, two above TextAppearance_ItemTitle's
     * 2131821364.
     */
    public static final int TextAppearance_MaterialComponents_Body1 = 2131821366;

    public static final int TextAppearance_MaterialComponents_Body2 = 2131821367;

    public static final int TextAppearance_MaterialComponents_Button = 2131821368;

    public static final int TextAppearance_MaterialComponents_Caption = 2131821369;

    public static final int TextAppearance_MaterialComponents_Chip = 2131821370;

    /**
     * The six Headline entries hold 2131821371 to 2131821376 in numeric order that matches their
     * name order.
     */
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131821371;

    public static final int TextAppearance_MaterialComponents_Headline2 = 2131821372;

    public static final int TextAppearance_MaterialComponents_Headline3 = 2131821373;

    public static final int TextAppearance_MaterialComponents_Headline4 = 2131821374;

    public static final int TextAppearance_MaterialComponents_Headline5 = 2131821375;

    public static final int TextAppearance_MaterialComponents_Headline6 = 2131821376;

    public static final int TextAppearance_MaterialComponents_Overline = 2131821377;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131821378;

    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131821379;

    /**
     * TextAppearance_ToolbarTab is 2131821381 and TextAppearance_ToolbarTitle is 2131821383, so
     * the 2131821382 between them is skipped.
     */
    public static final int TextAppearance_ToolbarTab = 2131821381;

    public static final int TextAppearance_ToolbarTitle = 2131821383;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131821384;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131821385;

    /**
     * 2131821386 ends the TextAppearance_ entries; Theme_AppCompat's 2131821387 is the next
     * number, declared further down.
     */
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131821386;

    /**
     * Text_Block is 2131821284, one above Text's 2131821283, although the whole TextAppearance_
     * run is declared between them.
     */
    public static final int Text_Block = 2131821284;

    /**
     * Text_CheckBox is 2131821286, so 2131821285 is skipped between Text_Block and Text_CheckBox.
     */
    public static final int Text_CheckBox = 2131821286;

    public static final int Text_FormSectionTitle = 2131821287;

    /**
     * Text_FormTitle's 2131821288 is one below TextAppearance_AppCompat's 2131821289, so Text
     * through TextAppearance_AppCompat cover a short numeric stretch even though they are spread
     * across the source.
     */
    public static final int Text_FormTitle = 2131821288;

    /**
     * The ThemeOverlay_ names sort before Theme_ names ('O' precedes '_'). Their values start at
     * 2131821463, above the Theme_ values (2131821387 to 2131821462) declared after them.
     */
    public static final int ThemeOverlay_AppCompat = 2131821463;

    public static final int ThemeOverlay_AppCompat_ActionBar = 2131821464;

    public static final int ThemeOverlay_AppCompat_Dark = 2131821465;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131821466;

    /**
     * ThemeOverlay_AppCompat_Dialog is 2131821469, three above
     * ThemeOverlay_AppCompat_Dark_ActionBar's 2131821466.
     */
    public static final int ThemeOverlay_AppCompat_Dialog = 2131821469;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131821470;

    public static final int ThemeOverlay_AppCompat_Light = 2131821471;

    public static final int ThemeOverlay_MaterialComponents = 2131821473;

    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131821474;

    /**
     * ThemeOverlay_MaterialComponents_Dark is 2131821485, eleven above
     * ThemeOverlay_MaterialComponents_ActionBar's 2131821474.
     */
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131821485;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131821486;

    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131821488;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131821489;

    public static final int ThemeOverlay_MaterialComponents_Light = 2131821491;

    /**
     * ThemeOverlay_MaterialComponents_TextInputEditText is 2131821503, twelve above
     * ThemeOverlay_MaterialComponents_Light's 2131821491. Its four variants follow at 2131821504
     * to 2131821507.
     */
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131821503;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131821504;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821505;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131821506;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821507;

    /**
     * Theme_AppCompat's 2131821387 is one above TextAppearance_Widget_AppCompat_Toolbar_Title's
     * 2131821386, which links the two groups numerically.
     */
    public static final int Theme_AppCompat = 2131821387;

    public static final int Theme_AppCompat_CompactMenu = 2131821388;

    public static final int Theme_AppCompat_DayNight = 2131821389;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131821390;

    public static final int Theme_AppCompat_DayNight_Dialog = 2131821391;

    /**
     * DayNight_DialogWhenLarge holds 2131821394 but is declared before DayNight_Dialog_Alert
     * (2131821392) and DayNight_Dialog_MinWidth (2131821393). DayNight_NoActionBar then continues
     * at 2131821395.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131821394;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131821392;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131821393;

    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131821395;

    public static final int Theme_AppCompat_Dialog = 2131821396;

    /**
     * The non-DayNight dialog entries repeat the pattern: DialogWhenLarge is 2131821399, declared
     * before Dialog_Alert at 2131821397 and Dialog_MinWidth at 2131821398.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131821399;

    public static final int Theme_AppCompat_Dialog_Alert = 2131821397;

    public static final int Theme_AppCompat_Dialog_MinWidth = 2131821398;

    public static final int Theme_AppCompat_Light = 2131821400;

    public static final int Theme_AppCompat_Light_DarkActionBar = 2131821401;

    public static final int Theme_AppCompat_Light_Dialog = 2131821402;

    /**
     * The light dialog entries do the same: 2131821405 is declared before 2131821403 and
     * 2131821404.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131821405;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131821403;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131821404;

    public static final int Theme_AppCompat_Light_NoActionBar = 2131821406;

    public static final int Theme_AppCompat_NoActionBar = 2131821407;

    /**
     * The Theme_Design entries take 2131821408 to 2131821413, continuing from
     * Theme_AppCompat_NoActionBar's 2131821407.
     */
    public static final int Theme_Design = 2131821408;

    public static final int Theme_Design_BottomSheetDialog = 2131821409;

    public static final int Theme_Design_Light = 2131821410;

    public static final int Theme_Design_Light_BottomSheetDialog = 2131821411;

    public static final int Theme_Design_Light_NoActionBar = 2131821412;

    public static final int Theme_Design_NoActionBar = 2131821413;

    public static final int Theme_MaterialComponents = 2131821414;

    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131821415;

    public static final int Theme_MaterialComponents_Bridge = 2131821416;

    public static final int Theme_MaterialComponents_CompactMenu = 2131821417;

    /**
     * Theme_MaterialComponents_Dialog is 2131821434, seventeen above
     * Theme_MaterialComponents_CompactMenu's 2131821417.
     */
    public static final int Theme_MaterialComponents_Dialog = 2131821434;

    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131821442;

    /**
     * Dialog_Alert is 2131821435, but Dialog_MinWidth jumps to 2131821440 and DialogWhenLarge,
     * declared above, holds 2131821442.
     */
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131821435;

    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131821440;

    public static final int Theme_MaterialComponents_Light = 2131821443;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131821445;

    public static final int Theme_MaterialComponents_Light_Bridge = 2131821446;

    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131821447;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131821448;

    public static final int Theme_MaterialComponents_Light_Dialog = 2131821449;

    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131821457;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131821450;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131821455;

    /**
     * Theme_MaterialComponents_Light_NoActionBar is 2131821459, two above Light_DialogWhenLarge's
     * 2131821457.
     */
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131821459;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131821460;

    public static final int Theme_MaterialComponents_NoActionBar = 2131821461;

    /**
     * 2131821462 is one below ThemeOverlay_AppCompat's 2131821463, so the Theme_ and ThemeOverlay_
     * groups touch numerically despite being declared in the other order.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131821462;

    /**
     * Widget_AppCompat_ActionBar starts at 2131821543, 36 above
     * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense's 2131821507.
     */
    public static final int Widget_AppCompat_ActionBar = 2131821543;

    public static final int Widget_AppCompat_ActionBar_Solid = 2131821544;

    public static final int Widget_AppCompat_ActionBar_TabBar = 2131821545;

    public static final int Widget_AppCompat_ActionBar_TabText = 2131821546;

    public static final int Widget_AppCompat_ActionBar_TabView = 2131821547;

    public static final int Widget_AppCompat_ActionButton = 2131821548;

    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131821549;

    public static final int Widget_AppCompat_ActionButton_Overflow = 2131821550;

    public static final int Widget_AppCompat_ActionMode = 2131821551;

    public static final int Widget_AppCompat_ActivityChooserView = 2131821552;

    public static final int Widget_AppCompat_AutoCompleteTextView = 2131821553;

    public static final int Widget_AppCompat_Button = 2131821554;

    /**
     * ButtonBar is 2131821560 and is declared before Button_Borderless at 2131821555, the same
     * name-versus-number reversal as in the Base_ widget group.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131821560;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131821561;

    public static final int Widget_AppCompat_Button_Borderless = 2131821555;

    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131821556;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131821557;

    public static final int Widget_AppCompat_Button_Colored = 2131821558;

    public static final int Widget_AppCompat_Button_Small = 2131821559;

    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131821562;

    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131821563;

    public static final int Widget_AppCompat_CompoundButton_Switch = 2131821564;

    public static final int Widget_AppCompat_DrawerArrowToggle = 2131821565;

    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131821566;

    public static final int Widget_AppCompat_EditText = 2131821567;

    public static final int Widget_AppCompat_ImageButton = 2131821568;

    /**
     * The Light_ widget entries run from 2131821569 to 2131821590 without a gap.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131821569;

    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131821570;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131821571;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131821572;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131821573;

    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131821574;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131821575;

    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131821576;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131821577;

    public static final int Widget_AppCompat_Light_ActionButton = 2131821578;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131821579;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131821580;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131821581;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131821582;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131821583;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131821584;

    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131821585;

    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131821586;

    public static final int Widget_AppCompat_Light_PopupMenu = 2131821587;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131821588;

    public static final int Widget_AppCompat_Light_SearchView = 2131821589;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131821590;

    /**
     * Widget_AppCompat_ListMenuView is 2131821591, one above
     * Widget_AppCompat_Light_Spinner_DropDown_ActionBar's 2131821590.
     */
    public static final int Widget_AppCompat_ListMenuView = 2131821591;

    public static final int Widget_AppCompat_ListPopupWindow = 2131821592;

    public static final int Widget_AppCompat_ListView = 2131821593;

    public static final int Widget_AppCompat_ListView_DropDown = 2131821594;

    public static final int Widget_AppCompat_ListView_Menu = 2131821595;

    public static final int Widget_AppCompat_PopupMenu = 2131821596;

    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131821597;

    public static final int Widget_AppCompat_PopupWindow = 2131821598;

    public static final int Widget_AppCompat_ProgressBar = 2131821599;

    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131821600;

    public static final int Widget_AppCompat_RatingBar = 2131821601;

    public static final int Widget_AppCompat_RatingBar_Indicator = 2131821602;

    public static final int Widget_AppCompat_RatingBar_Small = 2131821603;

    public static final int Widget_AppCompat_SearchView = 2131821604;

    public static final int Widget_AppCompat_SearchView_ActionBar = 2131821605;

    public static final int Widget_AppCompat_SeekBar = 2131821606;

    public static final int Widget_AppCompat_SeekBar_Discrete = 2131821607;

    public static final int Widget_AppCompat_Spinner = 2131821608;

    public static final int Widget_AppCompat_Spinner_DropDown = 2131821609;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131821610;

    public static final int Widget_AppCompat_Spinner_Underlined = 2131821611;

    /**
     * Widget_AppCompat_TextView_SpinnerItem is 2131821613, two above Spinner_Underlined's
     * 2131821611, so 2131821612 is skipped.
     */
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131821613;

    public static final int Widget_AppCompat_Toolbar = 2131821614;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131821615;

    /**
     * The Widget_Compat_ entries, 2131821616 and 2131821617, directly follow
     * Widget_AppCompat_Toolbar_Button_Navigation's 2131821615.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131821616;

    public static final int Widget_Compat_NotificationActionText = 2131821617;

    public static final int Widget_Design_AppBarLayout = 2131821618;

    public static final int Widget_Design_BottomNavigationView = 2131821619;

    public static final int Widget_Design_BottomSheet_Modal = 2131821620;

    public static final int Widget_Design_CollapsingToolbar = 2131821621;

    public static final int Widget_Design_FloatingActionButton = 2131821622;

    public static final int Widget_Design_NavigationView = 2131821623;

    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131821624;

    public static final int Widget_Design_Snackbar = 2131821625;

    public static final int Widget_Design_TabLayout = 2131821626;

    /**
     * Widget_Design_TextInputLayout is 2131821628, two above Widget_Design_TabLayout's 2131821626.
     */
    public static final int Widget_Design_TextInputLayout = 2131821628;

    /**
     * Widget_MaterialComponents_BottomAppBar is 2131821641, thirteen above
     * Widget_Design_TextInputLayout's 2131821628.
     */
    public static final int Widget_MaterialComponents_BottomAppBar = 2131821641;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131821642;

    public static final int Widget_MaterialComponents_BottomNavigationView = 2131821644;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131821645;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131821648;

    public static final int Widget_MaterialComponents_Button = 2131821649;

    public static final int Widget_MaterialComponents_Button_Icon = 2131821650;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131821651;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131821652;

    public static final int Widget_MaterialComponents_Button_TextButton = 2131821653;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131821654;

    /**
     * TextButton_Dialog_Icon is 2131821656, two above TextButton_Dialog's 2131821654.
     * TextButton_Icon then skips to 2131821657.
     */
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131821656;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131821657;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131821659;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131821660;

    public static final int Widget_MaterialComponents_CardView = 2131821661;

    /**
     * ChipGroup holds 2131821667 but is declared before the four Chip_ entries (2131821663 to
     * 2131821666) because 'G' sorts before '_'.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2131821667;

    public static final int Widget_MaterialComponents_Chip_Action = 2131821663;

    public static final int Widget_MaterialComponents_Chip_Choice = 2131821664;

    public static final int Widget_MaterialComponents_Chip_Entry = 2131821665;

    public static final int Widget_MaterialComponents_Chip_Filter = 2131821666;

    /**
     * Widget_MaterialComponents_FloatingActionButton is 2131821673, six above ChipGroup's
     * 2131821667.
     */
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131821673;

    /**
     * Widget_MaterialComponents_NavigationView is 2131821694, twenty-one above the
     * FloatingActionButton entry.
     */
    public static final int Widget_MaterialComponents_NavigationView = 2131821694;

    public static final int Widget_MaterialComponents_Snackbar = 2131821701;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131821702;

    public static final int Widget_MaterialComponents_TabLayout = 2131821704;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131821705;

    /**
     * The TextInputEditText entries hold 2131821707 to 2131821710 and the TextInputLayout entries
     * start at 2131821711. OutlinedBox then jumps to 2131821715, skipping 2131821713 and
     * 2131821714.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131821707;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821708;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131821709;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821710;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131821711;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131821712;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131821715;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131821716;

    /**
     * Widget_MaterialComponents_Toolbar is 2131821720, four above
     * TextInputLayout_OutlinedBox_Dense's 2131821716.
     */
    public static final int Widget_MaterialComponents_Toolbar = 2131821720;

    /**
     * Widget_Support_CoordinatorLayout is 2131821726. The lowercase names declared after it
     * continue from 2131821727.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131821726;

    /**
     * Lowercase names sort after every uppercase and underscore-led name, so these come last. The
     * thirteen declarations from here to the end hold 2131821727 through 2131821739 with no gap.
     */
    public static final int com_facebook_activity_theme = 2131821727;

    public static final int com_facebook_auth_dialog = 2131821728;

    public static final int com_facebook_auth_dialog_instructions_textview = 2131821729;

    public static final int com_facebook_button = 2131821730;

    public static final int com_facebook_button_like = 2131821731;

    public static final int com_facebook_button_send = 2131821732;

    public static final int com_facebook_button_share = 2131821733;

    public static final int com_facebook_loginview_default_style = 2131821734;

    public static final int com_facebook_loginview_silver_style = 2131821735;

    /**
     * custom_dialog2 at 2131821736 sits between the last com_facebook_ entry (2131821735) and
     * datetimeoptionspicker_dialogAnim (2131821737).
     */
    public static final int custom_dialog2 = 2131821736;

    public static final int datetimeoptionspicker_dialogAnim = 2131821737;

    public static final int tooltip_bubble_text = 2131821738;

    /**
     * 2131821739 is the largest value in the class, 1195 above AlertDialog_AppCompat's 2131820544.
     */
    public static final int zxing_CaptureTheme = 2131821739;

    // Assigned at class initialization, so callers read it at run time instead of inlining it.
    static {
        // Java allows only this single assignment to ConsentDialogTheme, so a second assignment
        // anywhere would not compile. Until this line runs during class initialization, the field
        // holds the int default 0. Code that reaches it through a circular chain of static
        // initializers could therefore read 0 instead of 2131820800.
        ConsentDialogTheme = 2131820800;
    }
}
