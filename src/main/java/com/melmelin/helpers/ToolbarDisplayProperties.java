/*
 * Holds one mutable set of toolbar and screen display choices: a title string plus one field per
 * enum, each with a default at its declaration. The three shorter constructors supply fixed values
 * for the parameters they omit and delegate to the seventeen-argument constructor, which assigns
 * every value it receives without checks. Eight fields are assigned by no constructor and keep
 * their declaration defaults until a setter or a direct write changes them, since all fields are
 * public. Most setters take a Boolean and map it to one of the two constants of the matching enum,
 * so callers can toggle a field without naming the enum.
 */
package com.melmelin.helpers;

/**
 * Struct that controls the properties to be shown in the toolbar
 */

public class ToolbarDisplayProperties {
    /**
     * Every constructor overwrites this empty default, and the no-argument constructor stores null
     * here, so a default-built instance reports a null title rather than an empty one.
     */
    public String toolbarTitle = "";
    public ShowArrow showArrow = ShowArrow.SHOW_ARROW;
    public ShowChildren showChildren = ShowChildren.HIDE_CHILDREN_IN_TOOLBAR;
    public ShowSearchEditText showSearch = ShowSearchEditText.HIDE_SEARCH;
    public ShowJournalSpinner showJournalSpinner = ShowJournalSpinner.HIDE_JOURNAL_SPINNER;
    public ShowSettingsIcon showSettingsIcon = ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR;
    public ShowOptionsIcon showOptionsIcon = ShowOptionsIcon.HIDE_OPTIONS_IN_TOOLBAR;
    public ShowFilterIcon showFilter = ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR;
    public ShowReorderIcon showReorder = ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR;
    public ShowDeleteOverflow showDeleteOverflow = ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR;
    public ShowSaveIcon showSave = ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR;
    public ShowEditIcon showEdit = ShowEditIcon.HIDE_EDIT_IN_TOOLBAR;
    public ShowVideoIcon showVideo = ShowVideoIcon.HIDE_VIDEO_IN_TOOLBAR;
    public ShowShareIcon showShare = ShowShareIcon.HIDE_SHARE_IN_TOOLBAR;
    /**
     * Boxed, so setShowSaveStatus stores whatever Boolean it gets, null included; no constructor
     * assigns it, so it stays true until that setter runs.
     */
    public Boolean saveChecked = true;
    public ShowActionBar showActionBar = ShowActionBar.SHOW_ACTION_BAR;
    public ActionBarStyle actionBarStyle = ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL;
    public ActionBarBackground actionBarBackground = ActionBarBackground.ACTION_BAR_WHITE;
    public ActionBarShadow actionBarShadow = ActionBarShadow.SHOW_ACTION_BAR_SHADOW;
    public ActionButton showActionButton = ActionButton.HIDE_ACTION_BUTTON_ALWAYS;
    /**
     * The declaration default is SHOW, but every constructor assigns this field and the
     * no-argument constructor passes HIDE_BOTTOM_NAV_BAR, so a default-built instance hides the
     * bar.
     */
    public BottomNavBar showBottomNavBar = BottomNavBar.SHOW_BOTTOM_NAV_BAR;
    public ShowCalendarOverflow showCalendarOverflow = ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW;
    public ExpandActionButton expandActionButton = ExpandActionButton.EXPAND_ACTION_BUTTON;
    /**
     * Assigned by no constructor; it starts as ADD_MOMENTS and changes only through
     * setFabButtonsShown or a direct field write.
     */
    public FABButtonsShown fabButtonsShown = FABButtonsShown.ADD_MOMENTS;
    public ShowLeftRightIcons showLeftRightIcons = ShowLeftRightIcons.HIDE_LEFT_RIGHT_ICONS_IN_TOOLBAR;

    /**
     * The only constructor that assigns fields itself; the other three chain here. It copies all
     * seventeen arguments as given with no null or consistency checks, so a null enum passed in
     * replaces the declaration default. Fields outside this parameter list keep their declaration
     * defaults.
     */
    public ToolbarDisplayProperties(String toolbarTitle, ShowJournalSpinner showJournalSpinner,
                                    ShowSearchEditText showSearch, ShowArrow showArrow,
                                    ShowChildren showChildren, ShowSettingsIcon showSettingsIcon,
                                    ShowFilterIcon showFilter, ShowReorderIcon showReorder,
                                    ShowSaveIcon showSave, ShowActionBar showActionBar,
                                    ActionBarStyle actionBarStyle,
                                    ActionBarBackground actionBarBackground,
                                    ActionBarShadow actionBarShadow,
                                    ActionButton showActionButton,
                                    BottomNavBar showBottomNavBar,
                                    ShowCalendarOverflow showCalendarOverflow,
                                    ShowDeleteOverflow showDeleteOverflow){
        this.toolbarTitle = toolbarTitle;
        this.showJournalSpinner = showJournalSpinner;
        this.showSearch = showSearch;
        this.showArrow = showArrow;
        this.showChildren = showChildren;
        this.showSettingsIcon = showSettingsIcon;
        this.showFilter = showFilter;
        this.showReorder = showReorder;
        this.showSave = showSave;
        this.showActionBar = showActionBar;
        this.actionBarStyle = actionBarStyle;
        this.actionBarBackground = actionBarBackground;
        this.actionBarShadow = actionBarShadow;
        this.showActionButton = showActionButton;
        this.showBottomNavBar = showBottomNavBar;
        this.showCalendarOverflow = showCalendarOverflow;
        this.showDeleteOverflow = showDeleteOverflow;
    }

    /**
     * Fifteen-argument form: fixes the journal spinner and search box to hidden and forwards
     * everything else unchanged. It differs from the next overload only by the
     * ShowCalendarOverflow parameter, so Java chooses between them by argument count, 15 versus
     * 14.
     */
    public ToolbarDisplayProperties(String toolbarTitle, ShowArrow showArrow,
                                    ShowChildren showChildren, ShowSettingsIcon showSettingsIcon,
                                    ShowFilterIcon showFilter, ShowReorderIcon showReorder,
                                    ShowSaveIcon showSave, ShowActionBar showActionBar,
                                    ActionBarStyle actionBarStyle,
                                    ActionBarBackground actionBarBackground,
                                    ActionBarShadow actionBarShadow,
                                    ActionButton showActionButton,
                                    BottomNavBar showBottomNavBar,
                                    ShowCalendarOverflow showCalendarOverflow,
                                    ShowDeleteOverflow showDeleteOverflow){
        this(toolbarTitle, ShowJournalSpinner.HIDE_JOURNAL_SPINNER, ShowSearchEditText.HIDE_SEARCH,
                showArrow, showChildren, showSettingsIcon, showFilter, showReorder, showSave,
                showActionBar, actionBarStyle, actionBarBackground, actionBarShadow, showActionButton,
                showBottomNavBar, showCalendarOverflow, showDeleteOverflow);
    }

    /**
     * Fourteen-argument form: like the previous overload but also forces calendar overflow to
     * HIDE_CALENDAR_OVERFLOW, so callers of this form cannot show the calendar entry without a
     * later setter call.
     */
    public ToolbarDisplayProperties(String toolbarTitle, ShowArrow showArrow,
                                    ShowChildren showChildren, ShowSettingsIcon showSettingsIcon,
                                    ShowFilterIcon showFilter, ShowReorderIcon showReorder,
                                    ShowSaveIcon showSave, ShowActionBar showActionBar,
                                    ActionBarStyle actionBarStyle,
                                    ActionBarBackground actionBarBackground,
                                    ActionBarShadow actionBarShadow,
                                    ActionButton showActionButton,
                                    BottomNavBar showBottomNavBar,
                                    ShowDeleteOverflow showDeleteOverflow){
        this(toolbarTitle, ShowJournalSpinner.HIDE_JOURNAL_SPINNER, ShowSearchEditText.HIDE_SEARCH,
                showArrow, showChildren, showSettingsIcon, showFilter, showReorder, showSave,
                showActionBar, actionBarStyle, actionBarBackground, actionBarShadow, showActionButton,
                showBottomNavBar, ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW, showDeleteOverflow);

    }

    /**
     * Default instance: null title, arrow shown, action bar shown with white background, shadow
     * and SHOW_ACTION_BAR_ON_SCROLL, while every toolbar icon, the action button and the bottom
     * nav bar are hidden. Every value here repeats the declaration default except the null title
     * and the hidden bottom nav bar.
     */
    public ToolbarDisplayProperties() {
        this(null,
                ShowJournalSpinner.HIDE_JOURNAL_SPINNER,
                ShowSearchEditText.HIDE_SEARCH,
                ShowArrow.SHOW_ARROW,
                ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ShowActionBar.SHOW_ACTION_BAR,
                ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ActionBarBackground.ACTION_BAR_WHITE,
                ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR);
    }

    public enum ShowJournalSpinner {
        SHOW_JOURNAL_SPINNER,
        HIDE_JOURNAL_SPINNER
    }

    public enum ShowSearchEditText {
        SHOW_SEARCH,
        HIDE_SEARCH
    }


    /**
     * Here the hidden constant comes first, as in ActionBarStyle, ActionBarShadow and
     * BottomNavBar, while the other two-value enums list the shown constant first, so ordinal()
     * values do not mean the same thing across enums.
     */
    public enum ShowArrow {
        HIDE_ARROW,
        SHOW_ARROW
    }

    public enum ShowChildren {
        SHOW_CHILDREN_IN_TOOLBAR,
        HIDE_CHILDREN_IN_TOOLBAR
    }

    public enum ShowSettingsIcon {
        SHOW_SETTINGS_IN_TOOLBAR,
        HIDE_SETTINGS_IN_TOOLBAR
    }

    public enum ShowOptionsIcon {
        SHOW_OPTIONS_IN_TOOLBAR,
        HIDE_OPTIONS_IN_TOOLBAR
    }

    public enum ShowFilterIcon {
        SHOW_FILTER_IN_TOOLBAR,
        HIDE_FILTER_IN_TOOLBAR
    }

    public enum ShowReorderIcon {
        SHOW_REORDER_IN_TOOLBAR,
        HIDE_REORDER_IN_TOOLBAR
    }

    public enum ShowLeftRightIcons {
        SHOW_LEFT_RIGHT_ICONS_IN_TOOLBAR,
        HIDE_LEFT_RIGHT_ICONS_IN_TOOLBAR
    }

    public enum ShowRightIcon {
        SHOW_RIGHT_ICON_IN_TOOLBAR,
        HIDE_RIGHT_ICON_IN_TOOLBAR
    }

    public enum ShowDeleteOverflow {
        SHOW_DELETE_OVERFLOW_IN_TOOLBAR,
        HIDE_DELETE_OVERFLOW_IN_TOOLBAR
    }

    public enum ShowSaveIcon {
        SHOW_SAVE_IN_TOOLBAR,
        HIDE_SAVE_IN_TOOLBAR
    }

    public enum ShowEditIcon {
        SHOW_EDIT_IN_TOOLBAR,
        HIDE_EDIT_IN_TOOLBAR
    }

    public enum ShowVideoIcon {
        SHOW_VIDEO_IN_TOOLBAR,
        HIDE_VIDEO_IN_TOOLBAR
    }

    public enum ShowShareIcon {
        SHOW_SHARE_IN_TOOLBAR,
        HIDE_SHARE_IN_TOOLBAR
    }

    public enum ShowActionBar {
        SHOW_ACTION_BAR,
        HIDE_ACTION_BAR
    }

    public enum ActionBarStyle {
        HIDE_ACTION_BAR_ON_SCROLL,
        SHOW_ACTION_BAR_ON_SCROLL
    }

    public enum ActionBarBackground {
        ACTION_BAR_TRANSPARENT,
        ACTION_BAR_WHITE
    }

    public enum ActionBarShadow {
        HIDE_ACTION_BAR_SHADOW,
        SHOW_ACTION_BAR_SHADOW
    }

    public enum ActionButton {
        SHOW_ACTION_BUTTON_ON_PAUSE,
        HIDE_ACTION_BUTTON_ALWAYS
    }

    public enum BottomNavBar {
        HIDE_BOTTOM_NAV_BAR,
        SHOW_BOTTOM_NAV_BAR
    }

    public enum ShowCalendarOverflow {
        SHOW_CALENDAR_OVERFLOW,
        HIDE_CALENDAR_OVERFLOW
    }

    public enum ExpandActionButton {
        EXPAND_ACTION_BUTTON,
        DO_NOT_EXPAND
    }

    /**
     * The only enum here with more than two constants, and the only one whose field is set by
     * passing the enum itself rather than a Boolean.
     */
    public enum FABButtonsShown {
        ON_BOARDING_ADD_MOMENTS,
        ADD_MOMENTS,
        ADD_FOLLOWER,
        ADD_COLLECTIONS,
        ADD_COLLECTION,
        NONE
    }

    /**
     * Stores the title as given, null included, with no trimming or other change.
     */
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Takes a boxed Boolean, so a null argument throws NullPointerException when the conditional
     * unboxes it; the same holds for every Boolean setter below except setShowSaveStatus.
     */
    public void setShowArrow(Boolean showArrow) {
        this.showArrow = showArrow ? ShowArrow.SHOW_ARROW : ShowArrow.HIDE_ARROW ;
    }

    public void setShowChildren(Boolean showChildren) {
        this.showChildren = showChildren ? ShowChildren.SHOW_CHILDREN_IN_TOOLBAR : ShowChildren.HIDE_CHILDREN_IN_TOOLBAR;
    }

    public void setShowSettingsIcon(Boolean showSettingsIcon) {
        this.showSettingsIcon = showSettingsIcon ? ShowSettingsIcon.SHOW_SETTINGS_IN_TOOLBAR : ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR;
    }

    public void setShowOptionsIcon(Boolean showOptionsIcon) {
        this.showOptionsIcon = showOptionsIcon ? ShowOptionsIcon.SHOW_OPTIONS_IN_TOOLBAR : ShowOptionsIcon.HIDE_OPTIONS_IN_TOOLBAR;
    }

    public void setShowFilter(Boolean showFilter) {
        this.showFilter = showFilter ? ShowFilterIcon.SHOW_FILTER_IN_TOOLBAR : ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR;
    }

    public void setShowReorder(Boolean showReorder) {
        this.showReorder = showReorder ? ShowReorderIcon.SHOW_REORDER_IN_TOOLBAR : ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR;
    }

    /**
     * Drives showLeftRightIcons, which no constructor assigns, so the icons start hidden until
     * this is called with true.
     */
    public void setLeftRight(Boolean showLeftRight) {
        this.showLeftRightIcons = showLeftRight ? ShowLeftRightIcons.SHOW_LEFT_RIGHT_ICONS_IN_TOOLBAR : ShowLeftRightIcons.HIDE_LEFT_RIGHT_ICONS_IN_TOOLBAR;
    }

    public void setShowDeleteOverflow(Boolean showDeleteOverflow) {
        this.showDeleteOverflow = showDeleteOverflow ? ShowDeleteOverflow.SHOW_DELETE_OVERFLOW_IN_TOOLBAR : ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR;
    }

    public void setShowSave(Boolean showSave) {
        this.showSave = showSave ? ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR : ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR;
    }

    /**
     * Unlike its neighbours it keeps the Boolean itself rather than an enum, writing saveChecked
     * only; showSave is left unchanged.
     */
    public void setShowSaveStatus(Boolean saveChecked) {
        this.saveChecked = saveChecked;
    }

    public void setShowEdit(Boolean showEdit) {
        this.showEdit = showEdit ? ShowEditIcon.SHOW_EDIT_IN_TOOLBAR : ShowEditIcon.HIDE_EDIT_IN_TOOLBAR;
    }

    public void setShowVideo(Boolean showVideo) {
        this.showVideo =showVideo ? ShowVideoIcon.SHOW_VIDEO_IN_TOOLBAR : ShowVideoIcon.HIDE_VIDEO_IN_TOOLBAR;
    }

    public void setShare(Boolean showShare) {
        this.showShare = showShare ?  ShowShareIcon.SHOW_SHARE_IN_TOOLBAR : ShowShareIcon.HIDE_SHARE_IN_TOOLBAR;
    }

    public void setShowActionBar(Boolean showActionBar) {
        this.showActionBar = showActionBar ? ShowActionBar.SHOW_ACTION_BAR : ShowActionBar.HIDE_ACTION_BAR ;
    }

    /**
     * true selects HIDE_ACTION_BAR_ON_SCROLL and false SHOW_ACTION_BAR_ON_SCROLL, so the argument
     * means hide on scroll; the constructors' default corresponds to passing false.
     */
    public void setActionBarStyle(Boolean actionBarStyle) {
        this.actionBarStyle = actionBarStyle ? ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL : ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL;
    }

    /**
     * true gives ACTION_BAR_WHITE, the value every shown default uses, and false gives
     * ACTION_BAR_TRANSPARENT.
     */
    public void setActionBarBackgroundWhite(Boolean actionBarBackgroundWhite) {
        this.actionBarBackground = actionBarBackgroundWhite ? ActionBarBackground.ACTION_BAR_WHITE : ActionBarBackground.ACTION_BAR_TRANSPARENT;
    }

    public void setActionBarShadow(Boolean actionBarShadow) {
        this.actionBarShadow = actionBarShadow ? ActionBarShadow.SHOW_ACTION_BAR_SHADOW : ActionBarShadow.HIDE_ACTION_BAR_SHADOW;
    }

    /**
     * true gives SHOW_ACTION_BUTTON_ON_PAUSE and false HIDE_ACTION_BUTTON_ALWAYS, the two values
     * ActionButton declares.
     */
    public void setShowActionButton(Boolean showActionButton) {
        this.showActionButton = showActionButton ? ActionButton.SHOW_ACTION_BUTTON_ON_PAUSE : ActionButton.HIDE_ACTION_BUTTON_ALWAYS;
    }

    public void setShowBottomNavBar(Boolean showBottomNavBar) {
        this.showBottomNavBar = showBottomNavBar ? BottomNavBar.SHOW_BOTTOM_NAV_BAR : BottomNavBar.HIDE_BOTTOM_NAV_BAR;
    }

    public void setShowCalendarOverflow(Boolean showCalendarOverflow) {
        this.showCalendarOverflow = showCalendarOverflow ? ShowCalendarOverflow.SHOW_CALENDAR_OVERFLOW : ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW;
    }

    /**
     * expandActionButton has no constructor parameter; it starts as EXPAND_ACTION_BUTTON and only
     * this setter or a direct field write turns it to DO_NOT_EXPAND.
     */
    public void setExpandActionButton(Boolean expandActionButton) {
        this.expandActionButton = expandActionButton ? ExpandActionButton.EXPAND_ACTION_BUTTON : ExpandActionButton.DO_NOT_EXPAND;
    }

    /**
     * Stores the enum as given, so a null argument is accepted here without an exception, unlike
     * the Boolean setters.
     */
    public void setFabButtonsShown(FABButtonsShown fabButtonsShown) {
        this.fabButtonsShown = fabButtonsShown;
    }
}
