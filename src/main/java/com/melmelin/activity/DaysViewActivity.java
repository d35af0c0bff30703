/*
 * Opens a day view or a single entry according to the intent action, after setting a toolbar with
 * no title, a back arrow and a white action bar. ACTION_OPEN_DAY goes to openDay with the date key
 * and entry id, plus the journal id when one is supplied. ACTION_OPEN_DETAIL goes to openEntry
 * only when both the journal and entry ids are present. setActionbar adjusts the action bar for
 * the fragment it is given and records that fragment in mFragment.
 */
package com.melmelin.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.fragment.DayViewPageFragment;
import com.melmelin.fragment.DayViewPageReorderFragment;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.helpers.ToolbarDisplayProperties.ActionBarBackground;
import com.melmelin.helpers.ToolbarDisplayProperties.ActionBarShadow;
import com.melmelin.helpers.ToolbarDisplayProperties.ActionBarStyle;
import com.melmelin.helpers.ToolbarDisplayProperties.ActionButton;
import com.melmelin.helpers.ToolbarDisplayProperties.BottomNavBar;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowActionBar;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowArrow;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowChildren;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowDeleteOverflow;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowFilterIcon;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowReorderIcon;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowSaveIcon;
import com.melmelin.helpers.ToolbarDisplayProperties.ShowSettingsIcon;
import com.melmelin.helpers.UI;

public class DaysViewActivity extends MaterialDesignActivity {

    /**
     * The last fragment passed to setActionbar, of any type; null until setActionbar is first
     * called.
     */
    public Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarDisplayProperties(
                new ToolbarDisplayProperties(
                        null,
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
                        ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR));

        Intent intent = getIntent();
        // The intent is expected to carry an action, since contentEquals is called on it directly.
        String action = intent.getAction();

        if (action.contentEquals("com.melmelin.ACTION_OPEN_DAY")) {
            if (intent.hasExtra("journalID")) {
                // A missing entryID becomes 0; the three-argument form is used only when journalID
                // is present.
                openDay(intent.getStringExtra("dateKey"), intent.getLongExtra("entryID", 0), intent.getLongExtra("journalID", 0));
            } else {
                openDay(intent.getStringExtra("dateKey"), intent.getLongExtra("entryID", 0));
            }
        } else if (action.contentEquals("com.melmelin.ACTION_OPEN_DETAIL") && intent.hasExtra("journalID") && intent.hasExtra("entryID")) {
            openEntry(intent.getLongExtra("journalID", 0), intent.getLongExtra("entryID", 0), null);
        }
    }

    public void setActionbar(Fragment frag) {
        // Day pages hide the action bar, and the reorder page shows it with the reorder title and
        // a save icon. Other fragment types leave the bar untouched.
        if (frag instanceof DayViewPageFragment) {
            UI.setActionBarVisible(this, false);
        } else if (frag instanceof DayViewPageReorderFragment) {
            UI.setActionBarVisible(this, true);
            setTitle(R.string.title_reorder);
            showSave(true);
        }

        mFragment = frag;
    }
}
