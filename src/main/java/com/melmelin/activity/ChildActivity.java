/*
 * Hosts the child screens and picks the first fragment from the intent and the current journal's
 * children. An explicit add request wins, then a passed child. Otherwise the number of children in
 * Application.journal chooses between an empty details form, the only child, or a selector. On
 * back navigation it logs a close or cancel analytics event chosen by the current fragment name.
 */
package com.melmelin.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ChildTrackable;
import com.melmelin.fragment.ChildDetailsFragment;
import com.melmelin.fragment.ChildSelectorFragment;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.models.Child;

public class ChildActivity extends MaterialDesignActivity {

	public Child child = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent().hasExtra("child")) {
			child = getIntent().getParcelableExtra("child");
		}

		// All intent extras, including any child, become the new ChildDetailsFragment's arguments.
		if (getIntent().hasExtra("add_child")) {
			Bundle args = getIntent().getExtras();
			Fragment frag = new ChildDetailsFragment();
			frag.setArguments(args);
			openFragment(frag, "ChildDetailsFragment");
		} else if (child == null) {
			int childCount = (Application.journal.getChildren().size());
			if (childCount == 0) {
				openFragment(new ChildDetailsFragment(), "ChildDetailsFragment");
			} else if (childCount == 1) {
				// With one child the field is set even when that child is flagged deleted; a
				// deleted one falls back to an empty details form.
				child = Application.journal.getChildren().get(0);
				if (!child.deleted)
					openChildFragment(child, true);
				else
					openFragment(new ChildDetailsFragment(), "ChildDetailsFragment");
			} else {
				Fragment fragment = ChildSelectorFragment.newInstance();
				setFragment(fragment);
			}
		} else {
			openChildFragment(child, true);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Read after super.onBackPressed(), so the event reflects the fragment current at that
		// point; ChecklistItemFragment and unlisted names log nothing.
		String currentFragment = getCurrentFragmentName();
		switch (currentFragment) {
			case "ChildDetailsFragment":
				Analytics.trackEvent(ChildTrackable.Event.CHILD_DETAILS_CANCEL_BUTTON.trackableEvent);
				break;
			case "ChecklistItemFragment":
				break;
			case "ChildMilestonesFragment":
				Analytics.trackEvent(ChildTrackable.Event.CHILD_COMPLETED_MILESTONES_CLOSE_BUTTON.trackableEvent);
				break;
			case "ChildMomentsFragment":
				Analytics.trackEvent(ChildTrackable.Event.CHILD_TAGGED_MOMENTS_CLOSE_BUTTON.trackableEvent);
				break;
			case "WeightFragment":
				Analytics.trackEvent(ChildTrackable.Event.CHILD_WEIGHT_CLOSE_BUTTON.trackableEvent);
				break;
			case "HeightFragment":
				Analytics.trackEvent(ChildTrackable.Event.CHILD_HEIGHT_CLOSE_BUTTON.trackableEvent);
				break;
		}
	}
}
