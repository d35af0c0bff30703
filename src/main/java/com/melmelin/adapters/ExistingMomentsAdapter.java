/*
 * Builds a sticky-header list of days from a cursor of entry rows, with one list row per run of
 * consecutive rows that share the same day, month and year. The constructor scans the cursor once
 * and stores where each run starts. getView hands that start to a nested
 * ExistingMomentsGridAdapter that shows the run's cells, while getHeaderView and getHeaderId read
 * the date from the same row. The parent, its grids and updateSelectedMoments all move the one
 * shared cursor, so each method repositions it before reading. Cells toggle absolute cursor rows
 * in mSelected, and updateSelectedMoments sends the selected rows' ids either to a checklist item
 * or to a collection.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.apis.CollectionApi;
import com.melmelin.apis.EntriesApi;
import com.melmelin.customView.FixedGridView;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.models.Entry;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ExistingMomentsAdapter extends BaseAdapter implements StickyListHeadersAdapter
{
	Activity mActivity;
	
	/**
	 * Shared with every nested grid adapter; its position only means something right after a
	 * moveToPosition in the same method.
	 */
	Cursor mCursor;
	
	/**
	 * Scratch calendars: mCalendar1 holds the current day and mCalendar2 the row being compared;
	 * getHeaderView and getHeaderId also overwrite mCalendar1.
	 */
	Calendar mCalendar1;
	Calendar mCalendar2;
	DateFormat mFormatter;

	/**
	 * Only one target is used: a non-null checklist item id takes precedence over the collection
	 * id in updateSelectedMoments.
	 */
	Long mChecklistItemId = null;
	Long mCollectionId = null;
	
	/**
	 * mOffsets holds the cursor row where each day run starts, in ascending order, and index i is
	 * list row i. mSelected holds absolute cursor rows, not list rows, in the order they were
	 * picked.
	 */
	ArrayList<Integer> mOffsets;
	ArrayList<Integer> mSelected;
	
	int mIndexDay;
	int mIndexMonth;
	int mIndexYear;
	int mIndexTimestamp;
	int mIndexId;
	
	public ExistingMomentsAdapter(Activity activity, Cursor cursor, Long checklistItemId, Long collectionId)
	{
		mActivity = activity;
		mCursor = cursor;

		mChecklistItemId = checklistItemId;
		mCollectionId = collectionId;
		
		mCalendar1 = Calendar.getInstance();
		mCalendar2 = Calendar.getInstance();
		mFormatter = DateFormat.getDateInstance();
		
        mOffsets = new ArrayList<Integer>();
        mSelected = new ArrayList<Integer>();
        
        mIndexDay = mCursor.getColumnIndex("day");
        mIndexMonth = mCursor.getColumnIndex("month");
        mIndexYear = mCursor.getColumnIndex("year");
        mIndexTimestamp = mCursor.getColumnIndex("timestamp");
        mIndexId = mCursor.getColumnIndex("id");
        
        // The time fields are fixed once on both calendars, so later getTimeInMillis comparisons
        // differ only when day, month or year differ.
        mCalendar1.set(Calendar.HOUR, 0);
        mCalendar1.set(Calendar.MINUTE, 0);
        mCalendar1.set(Calendar.SECOND, 0);
        mCalendar1.set(Calendar.MILLISECOND, 0);
        
    	mCalendar2.set(Calendar.HOUR, 0);
        mCalendar2.set(Calendar.MINUTE, 0);
        mCalendar2.set(Calendar.SECOND, 0);
        mCalendar2.set(Calendar.MILLISECOND, 0);
       
        // Offset 0 is recorded even for an empty cursor, so getCount is never below 1.
        Integer it = 0;
        
        // Record the cursor offset at which each new day starts
        mOffsets.add(it);
        
    	if (mCursor.moveToPosition(0))
    	{
            mCalendar1.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
            mCalendar1.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
            mCalendar1.set(Calendar.YEAR, mCursor.getInt(mIndexYear));
        	
    		// Example: rows dated A, A, B, B, B, C give mOffsets [0, 2, 5]. Here it counts each
    		// row visited, and it is added whenever a row's date differs from the current run's
    		// date.
    		while (mCursor.moveToNext())
    		{
    			it++;
    			
    			mCalendar2.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
    	        mCalendar2.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
    	        mCalendar2.set(Calendar.YEAR, mCursor.getInt(mIndexYear));
    	        
    	        if (mCalendar1.getTimeInMillis() != mCalendar2.getTimeInMillis())
    	        {
    	        	mOffsets.add(it);
    	        	// Copying the new day into mCalendar1 makes the next comparisons relative to
    	        	// this run.
    	        	mCalendar1.setTimeInMillis(mCalendar2.getTimeInMillis());
    	        }
    		}
    	}
	}
	
	/* Adapter methods */
	
	@Override 
	public int getCount() 
	{
		// One list row per day run, not per cursor row.
		return mOffsets.size();
	}
	
	@Override
	public Object getItem(int position) 
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/* Methods for GridView and Header */

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) 
	{
		Holder holder;

		// A new row view gets its own grid and grid adapter, kept in the grid's tag so a recycled
		// row reuses them instead of building new ones.
		if (convertView == null)
		{
			LayoutInflater layoutInflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.item_existing_moments, viewGroup, false);
	    	
			holder = new Holder();

			holder.mGridImages = (FixedGridView)convertView.findViewById(R.id.item_existing_moments_Images);
			holder.mGridImages.setTag(new ExistingMomentsGridAdapter(mActivity, this, R.layout.cell_grid_existing_moment, mCursor, mOffsets.get(position)));
			holder.mGridImages.setAdapter((ExistingMomentsGridAdapter)holder.mGridImages.getTag());

	    	convertView.setTag(holder);
		}
		else
		{
			holder = (Holder)convertView.getTag();
		}
		
		int offset = mOffsets.get(position);
		
		mCursor.moveToPosition(offset);
		
		// For a recycled row, setPosition re-points the existing grid adapter at this day's start
		// and refreshes it only when the start changed. For a fresh row the offset equals the
		// constructor value, so nothing changes.
		ExistingMomentsGridAdapter adapter = (ExistingMomentsGridAdapter)holder.mGridImages.getTag();
		adapter.setPosition(offset);
		
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup viewGroup) 
	{
		final HeaderViewHolder holder;

		if (convertView == null)
		{
			LayoutInflater layoutInflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new HeaderViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_existing_moments_header, viewGroup, false);

			holder.mTextView = (TextView)convertView.findViewById(R.id.item_checklistitem_header_Text);

			convertView.setTag(holder);
		}
		else
		{
			holder = (HeaderViewHolder)convertView.getTag();
		}

		int offset = mOffsets.get(position);
		
		// The header shows the date of the run's first row in the default locale's date format; an
		// unreachable offset, as with an empty cursor, shows an empty label.
		if (mCursor.moveToPosition(offset))
		{
            mCalendar1.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
            mCalendar1.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
            mCalendar1.set(Calendar.YEAR, mCursor.getInt(mIndexYear));
		
			holder.mTextView.setText(mFormatter.format(mCalendar1.getTime()));
		}
		else
		{
			holder.mTextView.setText("");
		}

		return convertView;
	}

	@Override
	public long getHeaderId(int position) 
	{
		// The id is the day's millisecond value, so each list row gets its own header; 0 is
		// returned when the offset cannot be reached.
		int offset = mOffsets.get(position);
		if (!mCursor.moveToPosition(offset)) return 0;

        mCalendar1.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
        mCalendar1.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
        mCalendar1.set(Calendar.YEAR, mCursor.getInt(mIndexYear));
        
		return mCalendar1.getTimeInMillis();
	}
	
	/**
	 * Linear scan of mSelected by value; position is an absolute cursor row as passed by the grid
	 * cells.
	 */
	public boolean getSelected(int position)
	{
        Iterator<Integer> iter = mSelected.iterator();

        while (iter.hasNext())
        {
        	Integer val = iter.next();
        	
        	if (val.compareTo(position) == 0) return true;
        }
        
        return false;
	}
	
	/**
	 * Returns the new state: false when an existing entry was removed, true when the position was
	 * appended.
	 */
	public boolean toggleSelected(int position)
	{
        Iterator<Integer> iter = mSelected.iterator();

        while (iter.hasNext())
        {
        	Integer val = iter.next();
        	
        	if (val.compareTo(position) == 0)
        	{
        		iter.remove();
        		return false;
        	}
        }
        
        mSelected.add(position);
        return true;
	}
	
	public void updateSelectedMoments(final TinyCallback callback)
	{
		// When both ids are null, nothing is sent and callback is not called.
		if (mChecklistItemId != null)
		{
			// Ids are gathered on the calling thread, before the task starts.
			final long[] ids = new long[mSelected.size()];
			for (int i = 0; i < ids.length; i++)
			{
				// Each mSelected entry is a cursor row, so the cursor is moved to it to read that
				// row's id column.
				mCursor.moveToPosition(mSelected.get(i));
				ids[i] = mCursor.getLong(mIndexId);
			}
			
		    new ApiAsyncTask<Boolean>(mActivity, Thread.currentThread().getStackTrace()) 
		    {
				@Override
				protected void onMyPreExecute() 
				{
				}

		        @Override
		        protected Boolean onMyExecute(Object... args) 
		        {
		            // Runs on a pool thread, making one update call per id gathered above.
		            EntriesApi entriesApi = new EntriesApi(mActivity);
		            
		            for (long val : ids)
		            {
		            	
		            	Long id = val;
		            	
		            	// Each entry is read from the local database, given the checklist item id
		            	// and sent through EntriesApi one at a time, in selection order.
		            	Entry entry = Application.appDB.getSingleEntry(id, true);
		            	entry.checklistItem = mChecklistItemId;
		            	
		            	entriesApi.updateEntry(entry);
		            }
		            
		            return true;
		        }

		        @Override
		        protected void onMyPostExecute(Boolean b) 
		        {
		        	super.onMyPostExecute(b);

		        	// The broadcast goes out only after every update has run, and then the
		        	// callback receives the true returned above.
		        	Intent intent = new Intent("com.melmelin.ACTION_UPDATE_CALENDAR");
		            mActivity.sendBroadcast(intent);
		            
		            callback.onTaskCompleted(b);
		        }
		     }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);	
		}
		else
		{
		if (mCollectionId != null)
		{
			// Ids are gathered the same way as in the checklist branch, in mSelected's order. The
			// callback is handed to addCollectionEntries rather than called here.
			long[] entries = new long[mSelected.size()];
			
            Iterator<Integer> iter = mSelected.iterator();
            
            int it = 0;
            
            while (iter.hasNext())
            {
            	Integer val = iter.next();
            	mCursor.moveToPosition(val);

            	Long id = mCursor.getLong(mIndexId);
            	entries[it++] = id; 
            }
            
            CollectionApi collectionsApi = new CollectionApi(mActivity);
            collectionsApi.addCollectionEntries(mCollectionId, entries, callback);
		}
		}
	}
	
	private class Holder
	{
		FixedGridView mGridImages;
	}
	
    class HeaderViewHolder 
    {
        TextView mTextView;
    }
}
