/*
 * Opens the followers list in this activity, passing it an optional journal id and a flag that
 * hides the bottom navigation bar. onCreate reads the launching intent, builds the argument bundle
 * and hands it, together with the toolbar settings, to openFragment.
 */
package com.melmelin.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melmelin.fragment.FollowersFragment;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;

public class FollowersActivity extends MaterialDesignActivity {

    public final static String EXTRA_HIDE_BOTTOM_NAV_BAR = "hideBottomNavBar";
    public final static String EXTRA_JOURNAL_ID = "journalId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // A missing extra reads as 0, so a launch without a journal id leaves the key out of the
        // bundle instead of passing 0 to the fragment.
        final Long journalId = intent.getLongExtra(EXTRA_JOURNAL_ID, 0);

        Bundle extras = new Bundle();
        if(journalId != 0) {
            extras.putLong(EXTRA_JOURNAL_ID, journalId);
        }
        // Set on every launch, so the fragment always receives true here whatever the intent
        // carries.
        extras.putBoolean(EXTRA_HIDE_BOTTOM_NAV_BAR, true);

        // The toolbar title is a fixed string rather than a resource, and the bottom bar is hidden
        // both through these toolbar properties and through the extra above.
        openFragment(
            new FollowersFragment(),
            "FollowersFragment",
            new ToolbarDisplayProperties(
                    "Family & Friends",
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
