/*
 * Lists a child's checklist milestones from the local content provider, sorted by their completion
 * date, under a header with the child's name, avatar and a search box. The fragment itself is the
 * loader callback. The loader is started in onCreateView, and the cursor adapter's filter handles
 * search text. Tapping a row opens ChecklistItemFragment for that item and destroys the loader.
 * The child must be available before onCreateView, either set by newInstance or restored from the
 * arguments.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import android.content.Intent;
import androidx.loader.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.ChildrenActivity;
import com.melmelin.adapters.MilestonesCursorAdapter;
import com.melmelin.db.AppDB;
import com.melmelin.data.local.Table;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.global.UploadContentProvider;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.PicassoExt;
import com.melmelin.helpers.UI;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;

public class MilestonesFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    private View rootView;
    private ListView mListView;
    private EditText mSearchEditText;
    private CursorAdapter mCursorAdapter;
    private Activity parentActivity;
    
    /**
     * Set by newInstance. It is null after the system recreates the fragment, until onCreateView
     * reads it back from the arguments.
     */
    public Child mChild = null;
    /**
     * SQL ORDER BY expression, shared by the loader query and MilestonesCursorAdapter.
     */
    String mSortOrder;

    /**
     * The child is kept in a field and also in the arguments, from which onCreateView reads it
     * back when the system recreated the fragment. onCreateView and onCreateLoader dereference it.
     */
    public static Fragment newInstance(Child mChild) {
        MilestonesFragment fragment = new MilestonesFragment();
        fragment.mChild = mChild;
        Bundle args = new Bundle();
        args.putParcelable("child", mChild);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the child from arguments when the fragment was recreated without newInstance.
        if (mChild == null) mChild = getArguments().getParcelable("child");
        rootView = inflater.inflate(R.layout.fragment_milestones, container, false);
        // Inflated with no parent, because it becomes a list header rather than part of the
        // fragment layout.
        View header = inflater.inflate(R.layout.view_header_milestones, null, false);
        parentActivity = getActivity();

        {
            String tableCompleted = Table.CompletedChecklistItem.name();
            // Rows with a nonzero year and day are ordered by a date built from their year,
            // month+1 and day, each zero-padded. Example: month 0 and day 5 give "-01-05". Other
            // rows fall back to timestamp divided by 1000, read as Unix seconds. "%%" passes a
            // literal "%" to strftime.
            mSortOrder = String
                    .format("CASE WHEN (%s.%s <> 0 AND %s.%s <> 0) THEN julianday(strftime('%%Y-%%m-%%d',%s.%s||'-'||substr('0' || (%s.%s+1),-2)||'-'||substr('0' || %s.%s, -2))) ELSE julianday(datetime(%s.%s/1000, 'unixepoch')) END ASC",
                            tableCompleted, "year",
                            tableCompleted, "day",
                            tableCompleted, "year",
                            tableCompleted, "month",
                            tableCompleted, "day",
                            tableCompleted, "timestamp");
            mSearchEditText = (EditText) header.findViewById(R.id.search_EditText_Milestones);
            mSearchEditText.setOnFocusChangeListener(mOnFocus);
            mSearchEditText.addTextChangedListener(mSearchWatchFilter);

            header.findViewById( R.id.search_RelativeLayout_Milestones).setOnClickListener(mOnClick);

            TextView name = (TextView)header.findViewById(R.id.textView_childName);
            // Adds a possessive suffix, so a child named "Mia" is shown as "Mia's".
            name.setText(mChild.firstName + "'s");
            
            // The avatar loads only when a URL exists, and Picasso crops it to a circle.
            if(!TextUtils.isEmpty(mChild.avatarLarge)) {
            	ImageView child_ava = (ImageView)header.findViewById(R.id.photoImageView);
            	PicassoExt.with(getActivity()).load(mChild.avatarLarge).transform( new CircleImageTransformation() ).into(child_ava);
            }

            mListView = (ListView) rootView.findViewById( R.id.listView_Milestones);
            // The header is added before setAdapter, so header rows are part of list positions.
            mListView.addHeaderView(header);
            // Any touch on the list hides the keyboard. Returning false lets scrolling and item
            // clicks continue.
            mListView.setOnTouchListener(mOnTouch);
            mListView.setOnItemClickListener(mOnItemClick);           

            // Receives the child and sort order alongside a null cursor. Rows come from
            // onLoadFinished.
            mCursorAdapter = new MilestonesCursorAdapter(getActivity(), mChild, null, mSortOrder, 0);
            mListView.setAdapter(mCursorAdapter);
            
            // Loader 0 uses this fragment's callbacks. initLoader reuses an existing loader with
            // that ID, or creates one if it was destroyed after an item click.
            getLoaderManager().initLoader(0, null, this);
        }
        

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ParentActivity) getActivity()).setActionbar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_RelativeLayout_Milestones: {
                    checkHintDrawable(mSearchEditText.hasFocus());
                }
                break;
                default:
            }
        }
    };

    private View.OnTouchListener mOnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false keeps the touch from being consumed, so the list still scrolls and
            // receives clicks.
            UI.hideSoftKeyboard( getActivity( ) );
            return false;
        }
    };

    private View.OnFocusChangeListener mOnFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            checkHintDrawable(hasFocus);
        }
    };

    private TextWatcher mSearchWatchFilter = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCursorAdapter.getFilter().filter(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	
        	// Converts the list position to an adapter position. Example: with one header, tapping
        	// position 1 reads row 0, while tapping the header gives -1 and is ignored.
        	position -= mListView.getHeaderViewsCount();
        	if(position >= 0) {
        	
	            Cursor cursor = (Cursor) mCursorAdapter.getItem(position);
	            // Reads the checklist item ID from the joined row, then resolves the item and its
	            // parent checklist through Application.
	            Long checklistItemVal = cursor.getLong( cursor.getColumnIndex( "checklistItemId" ) );          
	            ChecklistItem checklist_item = Application.getChecklistItem(checklistItemVal);
	            Checklist checklist = Application.getChecklist( checklist_item.checklist ); 
	            
	            // Opens the item's detail for this child. The remaining arguments are null or -1.
	            Fragment fragment = ChecklistItemFragment.newInstance(mChild, checklist, checklist_item, null, -1, null);           
	            ((ChildrenActivity) getActivity( )).fragmentCommit( fragment, true );           
	
	            // Destroying the loader clears the adapter through onLoaderReset while the detail
	            // screen is shown.
	            getLoaderManager().destroyLoader(0);
        	}
        }
    };

    private void checkHintDrawable(boolean hasFocus) {
        // Focused: the box shrinks to its content and loses its icon. Unfocused and blank after
        // trimming: it fills the width and shows the icon again. Unfocused text is left as it is.
        if (hasFocus) {
            mSearchEditText.setLayoutParams( new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT ) );
            mSearchEditText.setCompoundDrawables( null, null, null, null );
        } else if(mSearchEditText.getText( ).toString( ).trim( ).isEmpty( )) {
            mSearchEditText.setLayoutParams( new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT ) );
            mSearchEditText.setCompoundDrawablesWithIntrinsicBounds( getResources( ).getDrawable( R.drawable.ic_download ), null, null, null );
        }



    }


	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Loads this child's joined checklist rows, excluding completed entries marked deleted, in
		// the shared date order.
		return new CursorLoader(
				getActivity(), 
				UploadContentProvider.uri( UploadContentProvider.UriItem.ChecklistItem_JOIN_ID, mChild.id.longValue()),
                AppDB.JOIN_CHECKLISTITEM_COLUMN_SET_ADAPTER,
                String.format( "%s.%s = 0", Table.CompletedChecklistItem.name( ), "deleted" ),
                null,
                mSortOrder
        );
	}

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		// Swaps without closing the loader's old cursor, then filters with an empty string so any
		// filter path is refreshed with the new data.
		mCursorAdapter.swapCursor(cursor);
		mCursorAdapter.getFilter().filter("");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		mCursorAdapter.changeCursor(null);
	}
}
