/*
 * Builds ready-made toolbar and action-bar configurations, one static factory per screen, each
 * returning a new ToolbarDisplayProperties made from a title and a fixed set of show/hide enum
 * values. No state is kept between calls, so the methods can be called in any order and every call
 * yields a separate object. Three constructor shapes are used. Most calls pass a title and
 * fourteen enums. dayViewToolbarDisplayProperties, milestones and calendar also pass a journal
 * spinner and a search setting right after the title. child passes thirteen enums with no
 * calendar-overflow value. Titles come from the caller, from a formatted date, or are fixed as an
 * empty string or null.
 */
package com.melmelin.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Has no fields. Because each factory spells out every argument, a screen's look is changed by
 * editing its own method alone. Methods that match today, such as the cards, stories and
 * notifications ones, drift apart if only one of them is edited.
 */
public class ToolbarDisplayPropertiesFactory {


    /**
     * Top-level list style: the caller's title, no back arrow and no toolbar icons. The action bar
     * is white, has a shadow and hides on scroll. The action button is always hidden and the
     * bottom navigation bar is shown. storiesToolbarDisplayProperties and
     * notificationsToolbarDisplayProperties pass exactly the same fourteen values, so the three
     * screens look alike only while all three are kept in step.
     */
    public static ToolbarDisplayProperties cardsToolbarDisplayProperties (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.HIDE_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.SHOW_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Uses the same argument list as cardsToolbarDisplayProperties, value for value. The title is
     * passed through unchanged, so whatever the caller supplies, including null, reaches the
     * constructor as is.
     */
    public static ToolbarDisplayProperties storiesToolbarDisplayProperties (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.HIDE_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.SHOW_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Also matches cardsToolbarDisplayProperties in every enum value. The only per-screen input is
     * the title string supplied by the caller.
     */
    public static ToolbarDisplayProperties notificationsToolbarDisplayProperties (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.HIDE_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.SHOW_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Differs from cardsToolbarDisplayProperties in one value only: SHOW_SETTINGS_IN_TOOLBAR
     * instead of HIDE_SETTINGS_IN_TOOLBAR. This screen keeps the bottom navigation bar and the
     * hide-on-scroll action bar while exposing the settings icon.
     */
    public static ToolbarDisplayProperties followersToolbarDisplayProperties (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.HIDE_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.SHOW_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.SHOW_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Detail-screen style with no parameters: back arrow shown, an action bar that shows on
     * scroll, no shadow and no bottom navigation bar. The title is a fixed empty string rather
     * than the null used by singleEntryView and child. Keep that choice unless
     * ToolbarDisplayProperties is checked to treat both the same.
     * albumDetailsToolbarDisplayProperties and childMoments pass the identical list.
     */
    public static ToolbarDisplayProperties storyItemsToolbarDisplayProperties () {
        return new ToolbarDisplayProperties(
                "",
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Same as premiumFeatureToolbarDisplayProperties except for SHOW_SAVE_IN_TOOLBAR. This and
     * dayViewReorder are the only factories here that put the save icon in the toolbar, and the
     * arrow is also shown, so the screen offers both a back arrow and a save icon.
     */
    public static ToolbarDisplayProperties newAlbumToolbarDisplayProperties (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Detail style like albumDetailsToolbarDisplayProperties, but with a caller-supplied title
     * instead of the fixed empty one. The save icon stays hidden, which is the single difference
     * from newAlbumToolbarDisplayProperties.
     */
    public static ToolbarDisplayProperties premiumFeatureToolbarDisplayProperties (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Matches storyItemsToolbarDisplayProperties argument for argument, including the fixed empty
     * title, so no caller input affects the result.
     */
    public static ToolbarDisplayProperties albumDetailsToolbarDisplayProperties () {
        return new ToolbarDisplayProperties(
                "",
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Titles the toolbar with the day being viewed and is the only factory that also sets the
     * left/right flag. It uses the longer constructor, hiding the journal spinner and the search
     * field. It pairs the back arrow with SHOW_ACTION_BUTTON_ON_PAUSE, which only this method and
     * calendar choose. A null dateInDayView fails with a NullPointerException at getTime before
     * any object is built.
     */
    public static ToolbarDisplayProperties dayViewToolbarDisplayProperties (Calendar dateInDayView) {
        // The pattern "d MMM yyyy" writes the day without a leading zero, the locale's short month
        // name and a four-digit year. In an English locale, the seventh day of a January reads "7
        // Jan" followed by the year. A fresh SimpleDateFormat per call matters because that class
        // is not thread-safe. It formats the Calendar's instant in the JVM default time zone and
        // locale, so a Calendar set in another zone near midnight can show the neighbouring day.
        SimpleDateFormat timeFormat = new SimpleDateFormat("d MMM yyyy");
        // The title is the formatted string, computed before construction. The object is kept in a
        // local instead of being returned at once because setLeftRight has to run on it
        // afterwards.
        ToolbarDisplayProperties toolbarDisplayProperties = new ToolbarDisplayProperties(
                timeFormat.format(dateInDayView.getTime()),
                ToolbarDisplayProperties.ShowJournalSpinner.HIDE_JOURNAL_SPINNER,
                ToolbarDisplayProperties.ShowSearchEditText.HIDE_SEARCH,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.SHOW_ACTION_BUTTON_ON_PAUSE,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
        // Applied after construction because none of the constructor calls in this class carry
        // this flag. Dropping the call leaves the flag at whatever default
        // ToolbarDisplayProperties gives.
        toolbarDisplayProperties.setLeftRight(true);
        return toolbarDisplayProperties;
    }


    /**
     * Null title with a back arrow, a show-on-scroll action bar that keeps its shadow, and no
     * bottom navigation bar. profile uses the same values but passes the caller's title, and
     * dayViewReorder adds only the save icon.
     */
    public static ToolbarDisplayProperties singleEntryView () {
        return new ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * A copy of singleEntryView with SHOW_SAVE_IN_TOOLBAR as the single change. The reorder icon
     * itself stays hidden here, leaving the save icon as the one toolbar icon this configuration
     * shows.
     */
    public static ToolbarDisplayProperties dayViewReorder () {
        return new ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Uses the longer constructor with the journal spinner and search both hidden, followed by the
     * same fourteen values as storyItemsToolbarDisplayProperties. The title here is null rather
     * than empty. Edits must keep this argument order, since the spinner and search settings sit
     * between the title and the arrow.
     */
    public static ToolbarDisplayProperties milestones () {
        return new ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowJournalSpinner.HIDE_JOURNAL_SPINNER,
                ToolbarDisplayProperties.ShowSearchEditText.HIDE_SEARCH,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }

    /**
     * Identical to storyItemsToolbarDisplayProperties and albumDetailsToolbarDisplayProperties,
     * down to the empty title and the hidden shadow.
     */
    public static ToolbarDisplayProperties childMoments () {
        return new ToolbarDisplayProperties(
                "",
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * The only factory that uses ACTION_BAR_TRANSPARENT, paired with a hidden shadow and a null
     * title. It is also the only one that passes no ShowCalendarOverflow value, so it goes through
     * the thirteen-enum constructor. Its calendar overflow setting is decided inside
     * ToolbarDisplayProperties.
     */
    public static ToolbarDisplayProperties child() {
        return new ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_TRANSPARENT,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Sets more show values than any other factory here, and is the only one that shows the
     * journal spinner, the children in the toolbar and the calendar overflow. It also shows
     * settings, keeps the bottom navigation bar and hides the bar on scroll. Like the day view, it
     * sets SHOW_ACTION_BUTTON_ON_PAUSE. There is no back arrow, and the caller's title is used as
     * is.
     */
    public static ToolbarDisplayProperties calendar (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowJournalSpinner.SHOW_JOURNAL_SPINNER,
                ToolbarDisplayProperties.ShowSearchEditText.HIDE_SEARCH,
                ToolbarDisplayProperties.ShowArrow.HIDE_ARROW,
                ToolbarDisplayProperties.ShowChildren.SHOW_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.SHOW_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.SHOW_ACTION_BUTTON_ON_PAUSE,
                ToolbarDisplayProperties.BottomNavBar.SHOW_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.SHOW_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }


    /**
     * Same fourteen values as singleEntryView, but with the caller's title in place of null: back
     * arrow, a white show-on-scroll action bar with shadow, and the action button and bottom
     * navigation bar hidden.
     */
    public static ToolbarDisplayProperties profile (String title) {
        return new ToolbarDisplayProperties(
                title,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );
    }
}
