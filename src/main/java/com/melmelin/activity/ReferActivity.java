/*
 * Shows the referral screen by opening a ReferFragment, tagged "ReferFragment", under a toolbar
 * titled "Refer friends". The toolbar shows a back arrow and a white action bar with a shadow that
 * hides on scroll. It hides the settings, filter, reorder, save, calendar and delete items, the
 * action button and the bottom navigation bar.
 */
package com.melmelin.activity;

import android.os.Bundle;

import com.melmelin.fragment.ReferFragment;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;

public class ReferActivity extends MaterialDesignActivity {

    /**
     * Key of the boolean in the extras Bundle passed to openFragment; this activity always sets it
     * to true.
     */
    public static final String EXTRA_HIDE_BOTTOM_NAV_BAR = "hideBottomNavBar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bottom bar is hidden both by the toolbar properties and by this extra.
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_HIDE_BOTTOM_NAV_BAR, true);

        openFragment(
                new ReferFragment(),
                "ReferFragment",
                new ToolbarDisplayProperties(
                        "Refer friends",
                        ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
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
                        ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                        ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                        ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
                ),
                true,
                extras
        );
    }
}
