/*
 * Lists one pet's completed checklist items in date order, under a header with the pet's avatar
 * and a title containing its name. A CursorLoader fills the list; typing in the toolbar search
 * field filters it. newInstance puts the pet in both a field and the arguments. onCreateView
 * restores the pet if needed, builds the sort clause, wires the search field and list listeners,
 * and starts loader 0. onCreateLoader queries rows for mPet.id that are not deleted, and
 * onLoadFinished swaps the result into the adapter. Tapping a row opens that item's checklist
 * screen and destroys the loader.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.adapters.MilestonesCursorPetAdapter;
import com.melmelin.db.AppDB;
import com.melmelin.data.local.Table;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.UploadContentProvider;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.UI;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Pet;

public class PetMilestonesFragment extends Fragment  implements LoaderManager.LoaderCallbacks<Cursor> {
	public static final String TAG = "PetMilestonesFragment";

	public EditText                 mSearchEditText;

	private ListView                        mListView;

	private CursorAdapter                mCursorAdapter;
	private String                       mSortOrder;
	/**
	 * Must be set, by newInstance or from the arguments, before onCreateView and onCreateLoader
	 * dereference it.
	 */
	public Pet                            mPet = null;

	/**
	 * The pet is kept in the field and also in the arguments, from which onCreateView reads it
	 * back when the system recreated the fragment. onCreateView and onCreateLoader dereference mPet.
	 */
	public static PetMilestonesFragment newInstance(Pet pet) {
		PetMilestonesFragment fragment = new PetMilestonesFragment();
		fragment.mPet = pet;
		Bundle args = new Bundle();
		args.putSerializable("pet", pet);
		fragment.setArguments(args);

		return fragment;
	}

	public PetMilestonesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The field is empty after the system recreates the fragment, so the pet comes back from
		// the "pet" argument that newInstance stored; this needs arguments to be set.
		if (mPet == null) mPet = (Pet) getArguments().getSerializable("pet");

		View                                rootView               = inflater.inflate(R.layout.fragment_child_milestones, container, false);
		// The header is inflated without a parent because addHeaderView attaches it to the list
		// below.
		View                                headerView             = inflater.inflate(R.layout.view_child_milestones_header, null, false);

		ImageView                           avatar_imageView;

		TextView                            title_textView;

		final Activity mActivity = getActivity();

		// SQLite ORDER BY clause. When year and day are both nonzero, it builds a yyyy-mm-dd
		// string: month is stored 0-based, so it adds 1, and each part is padded to two digits by
		// taking the last two characters of '0' plus the value. For example, month 2 becomes '03'
		// and day 7 becomes '07'. Otherwise it converts the millisecond timestamp to seconds for
		// 'unixepoch'. Rows sort ascending by the resulting julianday. The doubled %% survives
		// String.format as the single % that strftime needs.
		mSortOrder = String.format("CASE WHEN (%s.%s <> 0 AND %s.%s <> 0) THEN julianday(strftime('%%Y-%%m-%%d',%s.%s||'-'||substr('0' || (%s.%s+1),-2)||'-'||substr('0' || %s.%s, -2))) ELSE julianday(datetime(%s.%s/1000, 'unixepoch')) END ASC",
				Table.CompletedChecklistItem.name(), "year",
				Table.CompletedChecklistItem.name(), "day",
				Table.CompletedChecklistItem.name(), "year",
				Table.CompletedChecklistItem.name(), "month",
				Table.CompletedChecklistItem.name(), "day",
				Table.CompletedChecklistItem.name(), "timestamp");

		MaterialDesignActivity materialDesignActivity = (MaterialDesignActivity)
				mActivity;
		materialDesignActivity.setViewToToolbarHeight(headerView, R.id.childMilestones_toolbar_space);
		materialDesignActivity.setSearchEditText(this.getString(R.string.milestonesFragment_search_milestones));
		// The search field belongs to the activity's toolbar, so these listeners are attached
		// again each time the view is created.
		mSearchEditText = materialDesignActivity.mToolbarSearchField;
		mSearchEditText.setOnFocusChangeListener(mOnFocus);
		mSearchEditText.addTextChangedListener(mSearchWatchFilter);
		mSearchEditText.setOnClickListener(mOnClick);

        avatar_imageView = headerView.findViewById(R.id.childMilestones_avatar_imageView);
        // The avatar is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // the layout gives it.
        if (mPet.avatarLarge != null && !mPet.avatarLarge.isEmpty()) {
            Picasso.with(getActivity()).load(mPet.avatarLarge)
                    .resizeDimen(R.dimen.recent_fragment_user_avatar_size, R.dimen.recent_fragment_user_avatar_size).transform(new CircleImageTransformation()).into(avatar_imageView);
        }

		title_textView = headerView.findViewById(R.id.childMilestones_title_textView);
		title_textView.setText(String.format(mActivity.getResources().getString(R.string.milestones_title_children_detail_fragment), mPet.name));

		((MaterialDesignActivity) getActivity()).setTitle("");

		mListView = (ListView) rootView.findViewById(R.id.listView_Milestones);
		mListView.addHeaderView(headerView);
		// Any touch on the list hides the soft keyboard; the listener returns false, so scrolling
		// and item clicks still happen.
		mListView.setOnTouchListener(mOnTouch);
		mListView.setOnItemClickListener(mOnItemClick);
		// The adapter starts with no cursor; the loader supplies one in onLoadFinished.
		mCursorAdapter = new MilestonesCursorPetAdapter(getActivity(), mPet, null, mSortOrder, 0);
		mListView.setAdapter(mCursorAdapter);

        // initLoader reuses loader 0 if it already exists and creates it otherwise, for example
        // after the item click destroyed it.
        getLoaderManager().initLoader(0, null, this);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	private TextWatcher mSearchWatchFilter = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
			// Each edit passes the full current text to the adapter's filter.
			mCursorAdapter.getFilter().filter(cs);

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

		}

		@Override
		public void afterTextChanged(Editable arg0) {

		}
	};

	private View.OnClickListener    mOnClick             = v -> {

		int id = v.getId();


	};

	private View.OnTouchListener    mOnTouch             = (v, event) -> {
		UI.hideSoftKeyboard(getActivity());

		return false;
	};

	private View.OnFocusChangeListener mOnFocus          = (v, hasFocus) -> {

	};

	private AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
			// List positions count header rows, so they are shifted to cursor positions. With one
			// header, a tap at 0 (the header) becomes -1 and is ignored, and a tap at 3 reads
			// cursor row 2.
			position -= mListView.getHeaderViewsCount();
			if (position >= 0) {
				Cursor item = (Cursor) mCursorAdapter.getItem(position);

				// Reads the item id from the checklistItemId column of the joined projection, then
				// resolves the item and its checklist through Application.
				long checklistItemId = item.getLong(item.getColumnIndex("checklistItemId"));
				ChecklistItem checklistItem = Application.getChecklistItem(checklistItemId);
				Checklist checklist = Application.getChecklist(checklistItem.checklist);

				final MaterialDesignActivity mainActivity = (MaterialDesignActivity) getActivity();

				mainActivity.openChecklistItemPetFragment(mPet, checklist, checklistItem, null);
				// Loader 0 is destroyed after navigating; the next onCreateView's initLoader
				// starts a fresh one.
				getLoaderManager().destroyLoader(0);
			}
		}
	};

	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {

			// Queries joined checklist-item rows for this pet's id, keeps only completed rows
			// whose deleted flag is 0, and uses the same ordering the adapter received.
			return new CursorLoader(getActivity(),
					UploadContentProvider.uri(UploadContentProvider.UriItem.ChecklistItemPet_JOIN_ID, mPet.id),
					AppDB.JOIN_CHECKLISTITEM_COLUMN_SET_ADAPTER,
					String.format("%s.%s = 0", Table.CompletedChecklistItem.name(), "deleted"), null, mSortOrder);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
			mCursorAdapter.swapCursor(data);
			// After each load the filter runs with an empty query, not with the text currently in
			// the search field.
			mCursorAdapter.getFilter().filter("");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// changeCursor, unlike swapCursor, closes the old cursor, which the loader no longer owns
		// after a reset.
		mCursorAdapter.changeCursor(null);
	}
}
