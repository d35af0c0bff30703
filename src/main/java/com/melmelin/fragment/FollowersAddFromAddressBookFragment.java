/*
 * Shows the address book's email entries as a searchable list and opens an invite screen for the
 * chosen contact. A CursorLoader fills the adapter each time the fragment resumes, and the loader
 * is destroyed again on pause. Typing in the search box sends the text to the adapter's filter,
 * which runs its own ContentResolver query off the main thread. Both queries share the same
 * visibility and non-empty-email rules and the same sort order. The adapter is created in
 * onCreateView with no cursor, so the view must exist before onResume starts the loader.
 */
package com.melmelin.fragment;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.FollowersActivity;
import com.melmelin.global.ParentActivity;
import com.melmelin.helpers.UI;

public class FollowersAddFromAddressBookFragment extends Fragment implements
		OnClickListener, OnFocusChangeListener {

	/**
	 * Single loader ID, used to start the contacts loader in onResume and to destroy it in
	 * onPause.
	 */
	private final static int LOADER_ID = 0;

	/**
	 * Shared by the loader and the filter query, so both the first load and every filtered result
	 * list contacts alphabetically by display name.
	 */
	private String sortOrder = ContactsContract.Contacts.DISPLAY_NAME
			+ " ASC";

	private ListView contactsList;

	private EditText searchEditText;

	private CursorAdapter mCursorAdapter;

	private CursorLoaderCallback cursorLoaderCallback;

	private Context context;

	/**
	 * Columns for the first load. bindView looks columns up by name, so it also works with filter
	 * cursors, which are queried with a null projection and return all columns.
	 */
	private String[] CONTACT_PROJECTION = {
			CommonDataKinds.Email._ID,
			CommonDataKinds.Phone.DISPLAY_NAME,
			CommonDataKinds.Email.DATA,
			CommonDataKinds.Phone.CONTACT_ID
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_followers_add_from_address_book, container,
				false);

		// Kept for the filter query, which reaches the ContentResolver through this field from a
		// background thread.
		context = getActivity();

		// findViewByIds
		{
			contactsList = (ListView) rootView
					.findViewById(R.id.addressBookContacts_ListView_AddFollowersFromAddressBookFragment);
			searchEditText = (EditText) rootView
					.findViewById(R.id.search_EditText_AddFollowersFromAddressBookFragment);
			// Focus changes switch the search hint icon and width, and each text change starts a
			// new filter query.
			searchEditText.setOnFocusChangeListener(this);
			searchEditText.addTextChangedListener(searchWatchFilter);

			// Tapping the area around the search box also refreshes the hint state, based on
			// whether the field currently has focus.
			rootView.findViewById(
					R.id.search_RelativeLayout_AddFollowersFromAddressBookFragment)
					.setOnClickListener(this);
		}

		cursorLoaderCallback = new CursorLoaderCallback();

		// Starts with no cursor, so the list stays empty until onLoadFinished swaps in the first
		// result.
		mCursorAdapter = new ContactsCursorAdapter(getActivity(), null, 0);
		contactsList.setAdapter(mCursorAdapter);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		((ParentActivity) getActivity()).setActionbar(this);
		// initLoader runs the query here on each resume, because onPause destroyed the previous
		// loader.
		getLoaderManager().initLoader(LOADER_ID, null,
				cursorLoaderCallback);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Destroying the loader calls onLoaderReset, which clears the adapter's cursor until the
		// next resume loads again.
		getLoaderManager().destroyLoader(LOADER_ID);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_RelativeLayout_AddFollowersFromAddressBookFragment: {
			// Reuses the focus logic, so a tap only restores the icon when the box is unfocused
			// and empty.
			checkHintDrawable(searchEditText.hasFocus());
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		checkHintDrawable(hasFocus);
	}

	private TextWatcher searchWatchFilter = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Each keystroke restarts filtering with the whole current text, not just the changed
			// characters.
			mCursorAdapter.getFilter().filter(s);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// nothing to do;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// nothing to do;
		}
	};

	private void checkHintDrawable(boolean hasFocus) {
		// Focused: the field shrinks to its content and loses its left icon. Unfocused and blank
		// after trimming: it fills the width and shows the icon. Unfocused with text: nothing
		// changes, so the typed query stays visible.
		if (hasFocus) {
			searchEditText.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			searchEditText.setCompoundDrawables(null, null, null, null);
		} else if (searchEditText.getText().toString().trim().isEmpty()) {
			searchEditText.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			searchEditText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
					R.drawable.ic_download), null, null, null);
		}
	}

	private class CursorLoaderCallback implements
			LoaderManager.LoaderCallbacks<Cursor> {

		@Override
		public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
			String selection;
			// Keeps only emails from visible groups whose address is neither NULL nor an empty
			// string. runQueryOnBackgroundThread repeats this clause so filtered results follow
			// the same rules.
			selection = CommonDataKinds.Email.IN_VISIBLE_GROUP
					+ "='1' AND "
					+ CommonDataKinds.Email.DATA
					+ " IS NOT NULL AND "
					+ CommonDataKinds.Email.DATA
					+ " != \"\" ";

			// Queries email data rows rather than contacts, so a person with two addresses appears
			// as two list rows.
			return new CursorLoader(getActivity(),
					CommonDataKinds.Email.CONTENT_URI, CONTACT_PROJECTION,
					selection, null, sortOrder);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
			// swapCursor does not close the cursor it replaces, because that cursor belongs to the
			// loader.
			mCursorAdapter.swapCursor(cursor);
			// An empty constraint is not null, so the filter query adds the GLOB test with "**".
			// That pattern matches every row, so the list is re-queried through the filter path
			// with all entries.
			mCursorAdapter.getFilter().filter("");
		}

		@Override
		public void onLoaderReset(Loader<Cursor> cursorLoader) {
			// changeCursor(null) closes the adapter's current cursor, which may be one it created
			// while filtering.
			mCursorAdapter.changeCursor(null);
		}
	}

	/**
	 * Binds each email row to a name, address and invite button. It replaces the default filtering
	 * with its own contacts query.
	 */
	private class ContactsCursorAdapter extends CursorAdapter implements
			Filterable {

		public ContactsCursorAdapter(Context context, Cursor c, int flags) {
			super(context, c, flags);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			Button inviteButton = (Button) view
					.findViewById(R.id.invite_Button_ContactsListItem);

			TextView userName = (TextView) view
					.findViewById(R.id.userName_TextView_ContactsListItem);
			TextView userEmail = (TextView) view
					.findViewById(R.id.userEmail_TextView_ContactsListItem);

			// Columns are looked up by name on every bind, because cursors from the loader and
			// from filtering have different column layouts.
			String contactsName = cursor
					.getString(cursor
							.getColumnIndex(CommonDataKinds.Email.DISPLAY_NAME));
			String contactsEmail = cursor.getString(cursor
					.getColumnIndex(CommonDataKinds.Email.DATA));
			final long contactId = cursor.getLong(cursor
					.getColumnIndex(CommonDataKinds.Email.CONTACT_ID));

			if (contactsName == null
					|| (contactsName
							.trim()
							.replace(".", "")
							.replace(" ", "")
							.equals(contactsEmail.trim()
									.replace(".", "")
									.replace(" ", "")))) {
				contactsName = "";
			}

			userName.setText(contactsName);
			userEmail.setText(contactsEmail);
			// Copied into a final local so the click listener below captures the value shown,
			// possibly blanked.
			final String name = contactsName;
			inviteButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hides the keyboard left open by the search box before switching screens.
					UI.hideSoftKeyboard(getActivity());
					sendInviteFragment(contactId, contactsEmail, name);

				}
			});
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return LayoutInflater.from(context).inflate(
					R.layout.item_contacts_listview, parent, false);
		}

		/**
		 * A FilterQueryProvider, when set, takes over. Otherwise a null constraint returns every
		 * visible email row with an address, and any other text matches anywhere in the email or display name regardless
		 * of case: "ann" becomes "*ANN*". GLOB characters the user types (*, ?, [) act as
		 * wildcards.
		 */
		@Override
		public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
			Cursor cursor = null;
			// A provider set with setFilterQueryProvider fully replaces the query built below.
			if (getFilterQueryProvider() != null) {
				return getFilterQueryProvider().runQuery(constraint);
			}

			// Starts from the same visibility and non-empty-email clause as the loader.
			StringBuilder buffer = new StringBuilder();
			buffer.append(CommonDataKinds.Email.IN_VISIBLE_GROUP + "='1' AND "
					+ CommonDataKinds.Email.DATA + " IS NOT NULL AND "
					+ CommonDataKinds.Email.DATA + " != \"\" ");
			String[] args = null;
			// Both placeholders get the same pattern, so a row matches if either its email or its
			// display name contains the text.
			if (constraint != null) {
				buffer.append("AND (UPPER(");
				buffer.append(CommonDataKinds.Email.DATA);
				buffer.append(") GLOB ?");
				buffer.append("OR UPPER(");
				buffer.append(ContactsContract.Contacts.DISPLAY_NAME);
				buffer.append(") GLOB ?)");

				args = new String[] {
						"*" + constraint.toString().toUpperCase() + "*",
						"*" + constraint.toString().toUpperCase() + "*"
				};
			}

			// Runs on the filter's worker thread. The adapter then takes ownership of the returned
			// cursor.
			cursor = context
					.getContentResolver()
					.query(CommonDataKinds.Email.CONTENT_URI, null,
							buffer == null ? null : buffer.toString(), args,
							sortOrder);

			return cursor;
		}
	}

	/**
	 * Hands contact ID, email and name to NewInviteFollowersFragment as arguments under the keys
	 * "contactID", "contactEmail" and "contactName". It then asks FollowersActivity to show that
	 * fragment.
	 */
	private void sendInviteFragment(long contactId, String contactEmail, String contactName) {
		Fragment inviteFragment = new NewInviteFollowersFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("contactID", contactId);
		bundle.putString("contactEmail", contactEmail);
		bundle.putString("contactName", contactName);
		inviteFragment.setArguments(bundle);
		((FollowersActivity) getActivity()).fragmentCommit(
				inviteFragment, null);
	}

}
