/*
 * Opens the contacts list fragment under an Invite toolbar with a back arrow, passing on the
 * journal id and the read-contacts permission flag from the launching intent.
 */
package com.melmelin.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melmelin.fragment.ContactsListFragment;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;

public class ContactsListActivity extends MaterialDesignActivity {

	public static final String TAG = "ContactsListActivity";

	/**
	 * These keys name both the intent extras read here and the fragment arguments written, so the
	 * two stay in step.
	 */
	public static final String EXTRA_JOURNAL_ID = "journalId";
	public static final String EXTRA_READ_CONTACTS_PERMISSION = "readContactsPermission";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing journal id reads as 0.
		Long journalId = getIntent().getLongExtra(EXTRA_JOURNAL_ID, 0);
		Boolean readContactsPermission = getIntent().getBooleanExtra(EXTRA_READ_CONTACTS_PERMISSION, false);

		Fragment fragment = new ContactsListFragment();
		Bundle bundle = new Bundle();
		// 0 is treated as no journal, so the key is left out of the bundle rather than stored as
		// 0. The permission flag is always stored, false by default.
		if (journalId != 0) {
			bundle.putLong(EXTRA_JOURNAL_ID, journalId);
		}
		bundle.putBoolean(EXTRA_READ_CONTACTS_PERMISSION, readContactsPermission);

		// Apart from the arrow, the title and the white shadowed action bar, every toolbar element
		// is hidden.
		ToolbarDisplayProperties displayProperties = new ToolbarDisplayProperties("Invite",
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
				ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR);

		openFragment(fragment, "ContactsListFragment", displayProperties, true, bundle);
	}
}
