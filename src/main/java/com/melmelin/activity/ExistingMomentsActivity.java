package com.melmelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.PhotoCollectionsTrackable;
import com.melmelin.fragment.ExistingMomentsFragment;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.helpers.UI;
import com.melmelin.ui.NavigationManagerKt;

/**
 * Hosts the existing-moments screen. The title follows Application.journal, and the toolbar shows
 * a back arrow and a save icon.
 */
public class ExistingMomentsActivity extends MaterialDesignActivity {
    private Fragment fragment; // the current fragment we are in.

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState saved variable states.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is null here because initActionBar sets it from the current journal at the end
        // of onCreate.
        this.setToolbarDisplayProperties(
            new ToolbarDisplayProperties(
                null,   // title
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,      // Showing the default back arrow.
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
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
            )
        );

        final Intent intent = getIntent();

        // Collect the extras into a bundle.
        final Bundle bundle = new Bundle();
        Boolean isNew = false;

        // Each extra is copied only when present, so a missing key stays absent from the bundle
        // instead of turning into 0 or false.
        if(intent.hasExtra("checklistItemId")) {
            bundle.putLong("checklistItemId", intent.getLongExtra("checklistItemId", 0));
        }

        // Check if it came from the photo collections page.
        if(intent.hasExtra("collectionId")) {
            // Track this photo collections moment picker screen view
            Analytics.trackScreenView(PhotoCollectionsTrackable.Screen.PHOTO_COLLECTION_MOMENT_PICKER.trackableScreen);
            bundle.putLong("collectionId", intent.getLongExtra("collectionId", 0));
        }

        if(intent.hasExtra("hideText")) {
            bundle.putBoolean("hideText", intent.getBooleanExtra("hideText", false));
        }

        if(intent.hasExtra("journalId")) {
            bundle.putLong("journalId", intent.getLongExtra("journalId", 0));
        }

        if(intent.hasExtra("albumId")) {
            bundle.putLong("albumId", intent.getLongExtra("albumId", 0));
        }

        NavigationManagerKt.openFragment(getSupportFragmentManager(), ExistingMomentsFragment.create(bundle), "ExistingMomentsFragment", true, R.id.contentContainer_activity_ontop);

        // Runs last. Application.journal must be non-null here, or reading its title throws.
        this.initActionBar();
    }

    /**
     * Overriding the on back press for the android button.
     */
    @Override
    public void onBackPressed() {
        // Every back press, including the toolbar arrow routed from onOptionsItemSelected, is
        // logged as a picker cancel. The action bar is made visible again before the activity
        // finishes.
        Analytics.trackEvent(PhotoCollectionsTrackable.Event.PHOTO_COLLECTION_PICKER_CANCEL_BUTTON.trackableEvent);
        UI.setActionBarVisible(this, true);
        super.onBackPressed();
    }

    /**
     * Override back button for the navigation bar.
     * @param item menu item that is selected.
     * @return true if the selection was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There could be other actions to handle.
        switch (item.getItemId()) {
            // The toolbar arrow goes through onBackPressed so it also records the cancel event and
            // restores the action bar.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method sets up the action bar for this activity.
     */
    public void initActionBar() {
        this.setTitle(Application.journal.title);
    }

    /**
     * We are changing the title depending on the fragment selected.
     * @param fragment the current fragment we are in.
     */
    public void setActionbar(Fragment fragment) {
        // Only an ExistingMomentsFragment resets the title. Other fragments keep the current
        // title, but every fragment passed in is still stored.
        if(fragment instanceof ExistingMomentsFragment) {
            this.initActionBar();
        }

        this.fragment = fragment;
    }
}
