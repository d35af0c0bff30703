/*
 * Shows the device's email and phone contacts in a searchable list and lets the user invite one of
 * them to follow a journal. If the arguments grant read-contacts permission, onCreateView sets up
 * a search view and starts a CursorLoader over ContactsContract.Data rows of email or phone kind,
 * ordered by sort key. onLoadFinished groups rows that share a display name into Contact objects:
 * first a "Suggested" section of contacts whose last name matches the current user's, then an
 * "All" section. Each change to the search text restarts the loader, and onCreateLoader filters
 * the list already built in memory so results show while the new query runs. Each row's invite
 * button either sends an email invite through FollowerApi, opens a bottom sheet to pick one of
 * several emails, or passes the contact to InviteFollowersActivity; without permission, a panel
 * with a link to the app's settings page is shown instead.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melmelin.R;
import com.melmelin.activity.InviteFollowersActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.InviteFollowersTrackable;
import com.melmelin.apis.FollowerApi;
import com.melmelin.extensions.ContactItemListKt;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Contact;
import com.melmelin.models.Email;
import com.melmelin.models.Phone;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The fragment is its own loader callback. mContactListItems holds the built item list, while the
 * adapter may show that list or a filtered copy of it.
 */
public class ContactsListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = "ContactsListFragment";

    private static final String salt = "SALT_PLACEHOLDER";
    /**
     * Bundle key for the list's checked position, read back into mPreviouslySelectedSearchItem.
     */
    private static final String STATE_PREVIOUSLY_SELECTED_KEY = "com.melmelin.fragment.SELECTED_ITEM";

    private LinearLayout rootView;
    private Activity mActivity;
    private View mSuccessBanner;
    private TextView mSuccessBannerTextView;
    /**
     * Starts false, so when the argument is missing the no-permission panel is shown.
     */
    private Boolean mReadContactsPermission = false;
    private ListView mContactsListView;
    private String mSearchTerm;
    private ContactsAdapter mContactsAdapter;
    /**
     * Items built from the most recent non-empty cursor, which may come from a filtered query. It
     * is null until the first such load, and onCreateLoader uses that to tell whether in-memory
     * filtering is possible.
     */
    private ArrayList<Item> mContactListItems;
    private int mPreviouslySelectedSearchItem = 0;
    /**
     * Journal that invites are sent for, passed to FollowerApi and to InviteFollowersActivity.
     */
    private Long mJournalId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        // Without a journalId argument, the journal held in Application is used.
        if (bundle != null && bundle.containsKey("journalId")) mJournalId = bundle.getLong("journalId");
        else mJournalId = Application.journal.id;

        mActivity = getActivity();
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_contacts_list, container, false);

        mSuccessBanner = rootView.findViewById(R.id.contacts_successBanner_linearLayout);
        mSuccessBannerTextView = rootView.findViewById(R.id.contacts_successBanner_textView);
        // The banner is detached from the layout at start, but its references are kept so
        // onTaskCompleted can attach it again at index 1 and remove it later.
        rootView.removeView(mSuccessBanner);

        LinearLayout noPermissions = rootView.findViewById(R.id.contacts_noPermissions_linearLayout);
        mContactsListView = rootView.findViewById(R.id.contacts_listView);

        if (bundle != null && bundle.containsKey("readContactsPermission")) {
            mReadContactsPermission = bundle.getBoolean("readContactsPermission");
        }
        if (mReadContactsPermission) {
            noPermissions.setVisibility(View.GONE);
            mContactsListView.setVisibility(View.VISIBLE);
            // The adapter begins empty; rows arrive only through replaceData from the loader
            // callbacks.
            mContactsAdapter = new ContactsAdapter(mActivity, new ArrayList<Item>());
            if (savedInstanceState != null) {
                // The term is saved only when it is non-empty, so null here means no search was
                // active.
                mSearchTerm = savedInstanceState.getString(SearchManager.QUERY);
                mPreviouslySelectedSearchItem = savedInstanceState.getInt(STATE_PREVIOUSLY_SELECTED_KEY, 0);
            }
            mContactsListView.setAdapter(mContactsAdapter);
            // The loader is started here whether or not a selected position was saved.
            getLoaderManager().initLoader(ContactsQuery.QUERY_ID, null, this);

            // Handle search
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            final SearchView searchView = rootView.findViewById(R.id.contacts_searchView);

            // Tapping anywhere on the collapsed search view expands it instead of only the icon.
            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchView.setIconified(false);
                }
            });
            searchView.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Empty text becomes null so "no filter" has a single value. For example,
                    // clearing "ann" makes newFilter null, which differs from mSearchTerm "ann",
                    // so the term becomes null and the loader restarts unfiltered.
                    String newFilter = !TextUtils.isEmpty(newText) ? newText : null;

                    // Don't do anything if the filter is empty
                    if (mSearchTerm == null && newFilter == null) {
                        return true;
                    }

                    // Don't do anything if the new filter is the same as the current filter
                    if (mSearchTerm != null && mSearchTerm.equals(newFilter)) {
                        return true;
                    }

                    // Updates current filter to new filter
                    mSearchTerm = newFilter;

                    // Restarts the loader. This triggers onCreateLoader(), which builds the
                    // query from mSearchTerm.
                    getLoaderManager().restartLoader(ContactsQuery.QUERY_ID, null,
                            ContactsListFragment.this);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit is consumed and does nothing, since filtering already runs on every
                    // text change.
                    return true;
                }

            });
            if (null != mSearchTerm) {
                // Passing false avoids a submit. The text change this triggers finds the same term
                // in mSearchTerm and returns early, so there is no extra restart.
                searchView.setQuery(mSearchTerm, false);
            }

            // Hide keyboard
            mContactsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Any change of scroll state, including the start of a drag, hides the
                    // keyboard and takes focus from the search view.
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    searchView.clearFocus();
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
            });
        } else {
            // Hide contacts list
            noPermissions.setVisibility(View.VISIBLE);
            mContactsListView.setVisibility(View.GONE);

            // Respond to user's choice to enable permission in settings page
            Button settingsButton = noPermissions.findViewById(R.id.contacts_settings_button);
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(InviteFollowersTrackable.Event.CONTACTS_ACCESS_PERMISSION_SETTINGS_BUTTON.trackableEvent);
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:" URI makes the settings intent open this app's own details
                    // screen.
                    Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                    intent.setData(uri);
                    mActivity.startActivity(intent);
                }
            });
        }

        // Dynamically add a space matching the toolbar height
        ((MaterialDesignActivity) getActivity()).setViewToToolbarHeight(rootView, R.id.contacts_toolbar_space);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Both values are saved only while a search term exists; otherwise the restore leaves
        // mSearchTerm null and the position at 0.
        if (!TextUtils.isEmpty(mSearchTerm)) {
            savedInstanceState.putString(SearchManager.QUERY, mSearchTerm);
            savedInstanceState.putInt(STATE_PREVIOUSLY_SELECTED_KEY, mContactsListView.getCheckedItemPosition());
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // There are three cases: the first load with no items yet, a cleared search that shows the
        // held list again, and an active search that filters in memory and also queries by name.
        if (id == ContactsQuery.QUERY_ID) {
            if (mContactListItems == null) {
                return new CursorLoader(getActivity(), ContactsQuery.CONTENT_URI,
                        ContactsQuery.PROJECTION,
                        ContactsQuery.SELECTION,
                        null, ContactsQuery.SORT_ORDER);
            } else {
                if (mSearchTerm == null) {
                    // The full held list is shown at once, while a fresh unfiltered query reloads
                    // it.
                    mContactsAdapter.replaceData(mContactListItems);
                    return new CursorLoader(getActivity(), ContactsQuery.CONTENT_URI,
                            ContactsQuery.PROJECTION,
                            ContactsQuery.SELECTION,
                            null, ContactsQuery.SORT_ORDER);
                } else {
                    Log.e(TAG, mSearchTerm);
                    // The in-memory filter gives instant results; the returned loader then
                    // replaces them with rows matched in the database. For example, the term "an"
                    // is bound as "%an%", which matches the names "Jane Doe" and "Anna".
                    searchContactList();
                    return new CursorLoader(getActivity(), ContactsQuery.CONTENT_URI,
                            ContactsQuery.PROJECTION,
                            ContactsQuery.SELECTION_FILTERED,
                            new String[]{"%" + mSearchTerm + "%"}, ContactsQuery.SORT_ORDER);
                }
            }
        }
        Log.e(TAG, "onCreateLoader - incorrect ID provided (" + id + ")");
        // A null loader is returned for any id other than QUERY_ID.
        return null;
    }

    private void searchContactList() {
        // The search result is copied into a new ArrayList, so the adapter never holds
        // mContactListItems itself while filtering.
        ArrayList<Item> searchResults = new ArrayList<>(ContactItemListKt.search(mContactListItems, mSearchTerm));
        mContactsAdapter.replaceData(searchResults);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == ContactsQuery.QUERY_ID) {
            // A null or empty cursor only clears the display; mContactListItems keeps the last
            // built list for later in-memory searches.
            if (data == null || data.getCount() == 0) {
                mContactsAdapter.replaceData(new ArrayList<Item>());
            } else {
                // A new list is built for each non-empty cursor. The suggested pass must run
                // first, because it appends the "Suggested" section and the "All" header that
                // addContactsFromCursor's items follow.
                mContactListItems = new ArrayList<>();

                addSuggestedContactsFromCursor(data);
                addContactsFromCursor(data);

                mContactsAdapter.replaceData(mContactListItems);
            }
        }
    }

    /**
     * Makes one pass over the whole cursor and keeps only rows whose name passes
     * isContactSuggested. It joins neighbouring rows with the same display name into one Contact,
     * so one person's rows must come next to each other.
     */
    private void addSuggestedContactsFromCursor(final Cursor data) {
        mContactListItems.add(new SubHeaderItem("Suggested"));
        data.moveToFirst();
        // The first contact takes its name from the first row, whether or not that row is
        // suggested. A name with no valid data added never reaches the checked save in the else
        // branch.
        Contact contact = new Contact(data.getString(ContactsQuery.DISPLAY_NAME),
                new ArrayList<Email>(), new ArrayList<Phone>());
        do {
            // A continue in a do-while goes straight to moveToNext(), so a row that is not
            // suggested never reaches the grouping below. On the last row the contact being built
            // is saved here instead.
            if (!isContactSuggested(data.getString(ContactsQuery.DISPLAY_NAME))) {
                if (data.isLast() && (!contact.emails.isEmpty() || !contact.phones.isEmpty())) {
                    mContactListItems.add(new ContactItem(contact));
                }
                continue;
            }
            // The row belongs to the contact being built. Its DATA value is checked against both
            // patterns, so it ends up as an email, a phone, or is dropped.
            if (contact.getDisplayName().equals(data.getString(ContactsQuery.DISPLAY_NAME))) {
                // Email
                if (isValidEmailAddress(data.getString(ContactsQuery.DATA))) {
                    Email email = new Email(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE),"").toString());
                    contact.emails.add(email);
                }
                // Phone Number
                if (isValidPhoneNumber(data.getString(ContactsQuery.DATA))) {
                    Phone phone = new Phone(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE), "").toString());
                    contact.phones.add(phone);
                }
            } else {
                // Save Contact
                if (!contact.emails.isEmpty() || !contact.phones.isEmpty()) {
                    mContactListItems.add(new ContactItem(contact));
                }
                // Create New Contact
                contact = new Contact(data.getString(ContactsQuery.DISPLAY_NAME),
                        new ArrayList<Email>(), new ArrayList<Phone>());
                // Email
                if (isValidEmailAddress(data.getString(ContactsQuery.DATA))) {
                    Email email = new Email(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE),"").toString());
                    contact.emails.add(email);
                }
                // Phone Number
                if (isValidPhoneNumber(data.getString(ContactsQuery.DATA))) {
                    Phone phone = new Phone(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE), "").toString());
                    contact.phones.add(phone);
                }
            }
            // Save Last Contact
            if (data.isLast()) {
                mContactListItems.add(new ContactItem(contact));
            }
        } while (data.moveToNext());
        // For example, when no row is suggested, only the "Suggested" header is in the list (size
        // 1) and it is removed. Otherwise the "All" header closes the suggested section.
        if (mContactListItems.size() == 1) {
            mContactListItems.clear(); // clear out solitary suggested sub-header if necessary
        } else {
            mContactListItems.add(new SubHeaderItem("All")); // add rest of contacts sub-header
        }
    }

    /**
     * Uses the same grouping as the suggested pass but without the name filter. A suggested
     * contact therefore appears in both sections, as two separate Contact objects.
     */
    private void addContactsFromCursor(final Cursor data) {
        // The pass before this one left the cursor past the last row, so it must be moved back to
        // the start.
        data.moveToFirst();
        Contact contact = new Contact(data.getString(ContactsQuery.DISPLAY_NAME),
                new ArrayList<Email>(), new ArrayList<Phone>());
        do {
            if (contact.getDisplayName().equals(data.getString(ContactsQuery.DISPLAY_NAME))) {
                // Email
                if (isValidEmailAddress(data.getString(ContactsQuery.DATA))) {
                    Email email = new Email(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE),"").toString());
                    contact.emails.add(email);
                }
                // Phone Number
                if (isValidPhoneNumber(data.getString(ContactsQuery.DATA))) {
                    Phone phone = new Phone(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE), "").toString());
                    contact.phones.add(phone);
                }
            } else {
                // Save Contact
                if (!contact.emails.isEmpty() || !contact.phones.isEmpty()) {
                    mContactListItems.add(new ContactItem(contact));
                }
                // Create New Contact
                contact = new Contact(data.getString(ContactsQuery.DISPLAY_NAME),
                        new ArrayList<Email>(), new ArrayList<Phone>());
                // Email
                if (isValidEmailAddress(data.getString(ContactsQuery.DATA))) {
                    Email email = new Email(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE),"").toString());
                    contact.emails.add(email);
                }
                // Phone Number
                if (isValidPhoneNumber(data.getString(ContactsQuery.DATA))) {
                    Phone phone = new Phone(data.getString(ContactsQuery.DATA),
                            ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                                    data.getInt(ContactsQuery.DATA_TYPE), "").toString());
                    contact.phones.add(phone);
                }
            }
            // Save Last Contact
            if (data.isLast()) {
                // The final contact is added on the last row without the empty check used in the
                // else branch.
                mContactListItems.add(new ContactItem(contact));
            }
        } while (data.moveToNext());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == ContactsQuery.QUERY_ID) {
            // Passing null makes setList clear the adapter's current list instead of replacing it.
            mContactsAdapter.replaceData(null);
        }
    }

    /**
     * Draws both item types from one row layout, showing either its sub-header part or its contact
     * part.
     */
    private class ContactsAdapter extends BaseAdapter {

        private ArrayList<Item> mItems;
        private LayoutInflater mInflater;
        private TextAppearanceSpan highlightTextSpan;

        public ContactsAdapter(Context context, ArrayList<Item> items) {
            mInflater = LayoutInflater.from(context);
            mItems = items;
            // A single span instance is shared by every highlighted row.
            highlightTextSpan = new TextAppearanceSpan(getActivity(), R.style.searchTextHighlight);
        }

        /**
         * Swaps the list and redraws. The adapter keeps the reference it is given, so later
         * changes to that list appear on the next redraw.
         */
        public void replaceData(ArrayList<Item> items) {
            setList(items);
            notifyDataSetChanged();
        }

        private void setList(ArrayList<Item> items) {
            if (items != null) {
                mItems = items;
            } else {
                mItems.clear();
            }
        }

        /**
         * Holds the looked-up child views of a row, stored as the view's tag, so recycled rows
         * skip findViewById.
         */
        private class ViewHolder {
            LinearLayout contactLinearLayout;
            TextView contactNameTextView;
            Button contactInviteButton;
            TextView contactAddedTextView;
            FrameLayout subHeaderFrameLayout;
            TextView subHeaderTextView;
            Boolean contactAdded;
        }

        /**
         * Finds the term in the name ignoring case, using the default locale; returns -1 when
         * there is no term or no match. For example, "an" in "Jane" gives 1.
         */
        private int indexOfSearchQuery(String displayName) {
            if (!TextUtils.isEmpty(mSearchTerm)) {
                return displayName.toLowerCase(Locale.getDefault()).indexOf(
                        mSearchTerm.toLowerCase(Locale.getDefault()));
            }
            return -1;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable when the data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_contact, parent, false);
                holder = new ViewHolder();
                holder.contactLinearLayout = convertView.findViewById(R.id.listItem_contact_linearLayout);
                holder.contactNameTextView = convertView.findViewById(R.id.listItem_name_textView);
                holder.contactInviteButton = convertView.findViewById(R.id.listItem_invite_button);
                holder.contactAddedTextView = convertView.findViewById(R.id.listItem_sent_button);
                holder.subHeaderFrameLayout = convertView.findViewById(R.id.listItem_subHeader_frameLayout);
                holder.subHeaderTextView = convertView.findViewById(R.id.listItem_subHeader_textView);
                holder.contactAdded = false;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            Item item = mItems.get(position);

            // Both parts get their visibility set in each case, because a recycled view may last
            // have shown the other item type.
            if (item.isSubHeader()) {
                holder.contactLinearLayout.setVisibility(View.GONE);
                holder.subHeaderFrameLayout.setVisibility(View.VISIBLE);
                holder.subHeaderTextView.setText(item.getTitle());
                return convertView;
            } else {
                holder.subHeaderFrameLayout.setVisibility(View.GONE);
                holder.contactLinearLayout.setVisibility(View.VISIBLE);
            }

            final Contact contact = item.getContact();
            final int startIndex = indexOfSearchQuery(contact.displayName);
            if (startIndex == -1) {
                holder.contactNameTextView.setText(contact.displayName);
            } else {
                final SpannableString highlightedName = new SpannableString(contact.displayName);
                highlightedName.setSpan(highlightTextSpan, startIndex,
                        startIndex + mSearchTerm.length(), 0);
                holder.contactNameTextView.setText(highlightedName);
            }

            // The added flag chooses between the invite button and the sent label for this bind.
            if (contact.added) {
                holder.contactInviteButton.setVisibility(View.GONE);
                holder.contactAddedTextView.setVisibility(View.VISIBLE);
            } else {
                holder.contactInviteButton.setVisibility(View.VISIBLE);
                holder.contactAddedTextView.setVisibility(View.GONE);
            }

            // prepare as bottom sheet dialog incase user wants to choose among emails
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
            final View bottomSheetView = mInflater.inflate(R.layout.bottom_sheet_invite_contact, null);
            final TextView optionsTextView = bottomSheetView.findViewById(
                    R.id.invite_contact_options_textView);
            final LinearLayout optionsLinearLayout = bottomSheetView.findViewById(
                    R.id.invite_contact_options_linearLayout);
            optionsTextView.setText(R.string.invite_contact_email_options_textView);
            for (final Email email : contact.emails) {
                final View email_option = mInflater.inflate(R.layout.bottom_sheet_invite_contact_email_option, null);
                final TextView addressTextView = email_option.findViewById(R.id.invite_contact_bottom_sheet_option_emailAddress);
                final TextView typeTextView = email_option.findViewById(R.id.invite_contact_bottom_sheet_option_emailType);
                addressTextView.setText(email.getAddress());
                typeTextView.setText(email.getType());
                email_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inviteContactWithEmailAddress(contact, email.address);
                        // The contact is marked added as soon as the request is sent; onTaskFailed
                        // sets the flag back.
                        contact.setAdded(true);
                        bottomSheetDialog.dismiss();
                    }
                });
                optionsLinearLayout.addView(email_option);
            }
            bottomSheetDialog.setContentView(bottomSheetView);

            holder.contactInviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The path depends on the number of emails: with none, the journal id and the
                    // contact as a one-item parcelable list go to InviteFollowersActivity; with
                    // one, the invite is sent directly; with more, the user picks one in the
                    // bottom sheet.
                    if (contact.emails.isEmpty()) {
                        Intent intent = new Intent(getContext(), InviteFollowersActivity.class);
                        intent.putExtra("journalId", mJournalId);
                        ArrayList<Contact> intentContacts = new ArrayList<>();
                        intentContacts.add(contact);
                        intent.putParcelableArrayListExtra("contacts", intentContacts);
                        startActivity(intent);
                    } else if (contact.emails.size() == 1) {
                        inviteContactWithEmailAddress(contact, contact.emails.get(0).address);
                        contact.setAdded(true);
                    } else {
                        bottomSheetDialog.show();
                    }

                }
            });

            return convertView;
        }
    }

    /**
     * Interface for implementing with sub-header item and contact list item classes
     */
    public interface Item {
        boolean isSubHeader();
        String getTitle();
        Contact getContact();
    }

    /**
     * A section header row. getContact returns null, so callers check isSubHeader first, as
     * getView does.
     */
    public class SubHeaderItem implements Item {
        private final String title;

        public SubHeaderItem(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isSubHeader() {
            return true;
        }

        @Override
        public Contact getContact() {
            return null;
        }
    }

    /**
     * A contact row. getTitle returns null, and the row reads only the contact.
     */
    public class ContactItem implements Item {
        public final Contact contact;

        public ContactItem(Contact contact) {
            this.contact = contact;
        }

        @Override
        public Contact getContact() {
            return contact;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean isSubHeader() {
            return false;
        }
    }

    public interface ContactsQuery {
        /**
         * These column indexes must match the order of PROJECTION: _ID 0, LOOKUP_KEY 1,
         * DISPLAY_NAME 2, DATA1 3, DATA2 4, sort_key 5.
         */
        int QUERY_ID = 1;
        Uri CONTENT_URI = ContactsContract.Data.CONTENT_URI;
        int ID = 0;
        int LOOKUP_KEY = 1;
        int DISPLAY_NAME = 2;
        int DATA = 3;
        int DATA_TYPE = 4;
        int SORT_KEY = 5;

        String[] PROJECTION = {
                ContactsContract.Data._ID,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                "sort_key"
        };

        /**
         * Matches Data rows whose MIME type is email or phone. Each address or number is its own
         * row, so one person can give several rows.
         */
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'"
                + " OR " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";

        /**
         * The same MIME filter with a display-name LIKE placeholder, which onCreateLoader binds as
         * "%term%". The parentheses keep the AND from binding only to the phone test.
         */
        String SELECTION_FILTERED = "(" + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'"
                + " OR " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "')"
                + " AND " + ContactsContract.Data.DISPLAY_NAME + " LIKE ?";

        /**
         * The grouping loops join only neighbouring rows with equal names, and this ordering by
         * sort key decides which rows are neighbours.
         */
        String SORT_ORDER = "sort_key";
    }

    private boolean isValidEmailAddress(String emailAddress) {
        // The whole string must match the platform pattern; a partial match is not enough.
        return Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    private boolean isValidPhoneNumber(String phoneNumber) {
        // Uses the platform's loose phone pattern; as with email, the whole value must match.
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    private boolean isContactSuggested(String name) {
        // A name is suggested when everything after its first word, trimmed, exactly equals the
        // current user's lastName, with case counted. For example, "Mary Ann Smith" splits into
        // first "Mary" and last "Ann Smith", while a one-word name keeps lastName empty.
        String firstName = name.split(" ")[0];
        String lastName = "";
        if (name.split(" ").length > 1) {
            lastName = name.substring(firstName.length(), name.length()).trim();
        }
        return lastName.equals(Application.mUser.lastName);
    }

    /**
     * Sends an invitation to the email address and displays a progress dialog
     * @param contact The contact to send invitation to
     * @param email The email address to send invite too
     */
    public void inviteContactWithEmailAddress(final Contact contact, String email) {
        // Sets the chosen email on the contact, then sends a one-item list for mJournalId in the
        // background. A progress dialog stays up until either callback closes it.
        final FollowerApi followerApi = new FollowerApi(mActivity);

        final Dialog dialog = UI.showProgressDlg(mActivity);

        // format contact
        ArrayList<Contact> contactsToInvite = new ArrayList<>();
        // The address is stored on the same Contact object the adapter row shows.
        contact.setEmailAddress(email);
        contactsToInvite.add(contact);

        followerApi.inviteAndSyncFollowersAsync(mJournalId, contactsToInvite, new TinyCallback(){

            @Override
            public void onTaskCompleted(Object data) {
                UI.dismissProgressDlg(dialog);

                // show success banner for a few seconds
                mSuccessBannerTextView.setText(
                        getString(R.string.invite_contact_success_textView, contact.firstName)
                );
                // The banner is added only if it is not already attached, so quick repeat
                // successes do not add it twice. Each success still schedules its own removal, so
                // an earlier timer can hide a banner shown by a later success.
                if (mSuccessBanner.getParent() == null) rootView.addView(mSuccessBanner, 1);
                // Removes the banner after 3000 ms, on the looper of the thread that runs this
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootView.removeView(mSuccessBanner);
                    }
                }, 3000);
            }

            @Override
            public void onTaskFailed(Object data) {
                UI.dismissProgressDlg(dialog);
                // On failure a toast is shown, and the contact is no longer flagged as added.
                contact.setAdded(false);
                // Redraws the list so the row shows its invite button again instead of the sent
                // label.
                mContactsAdapter.notifyDataSetChanged();
                Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
