/*
 * Fills the grid inside one day row of ExistingMomentsAdapter with a square cell for each cursor
 * row of that day. mPosition is the first cursor row of the day: setPosition walks back to find
 * it, getCount walks forward to count the day's rows, and getView maps cell i to cursor row
 * mPosition + i. Cells show the caption for TEXT rows or a thumbnail loaded through CacheLoader,
 * plus an overlay when the parent adapter lists the row as selected. Clicking a cell toggles that
 * row in the parent's selection and redraws this grid. The cursor is shared with the parent, so
 * every method moves it before reading.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.melmelin.R;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.LoadBitmapListener;

import java.util.Calendar;

public class ExistingMomentsGridAdapter extends ArrayAdapter implements View.OnClickListener
{
    /**
     * Used for both the width and the height of the image and the overlay, so each cell is a
     * square one third of the screen wide.
     */
    private int mCellWidth;
    private LayoutInflater mInflater;
	private Activity mActivity;
	private int mResource;
	
	Calendar mCalendar1;
	Calendar mCalendar2;

	/**
	 * First cursor row of this grid's day; cell indexes are offsets from it.
	 */
	int mPosition;
	
	Cursor mCursor;
	CacheLoader mLoader;
	ExistingMomentsAdapter mParentAdapter;
	
    int mIndexDay;
    int mIndexMonth;
    int mIndexYear;
    int mIndexTimestamp;
    int mIndexType;
    int mIndexCaption;
    int mIndexBlobSmall2;
    
    int mMelmelinOrange;
    int mWhite;
    
    class ViewHolder 
    {
        /**
         * mPosition is the cell's absolute cursor row, which onClick reads to toggle selection.
         */
        CacheHolder mImage = new CacheHolder();
        int mPosition;
        
        RelativeLayout mRelLayout;
        
        TextView mTextView;
        
        ImageView mOverlay;
    }
	
	public ExistingMomentsGridAdapter(Activity activity, ExistingMomentsAdapter parent, int resource, Cursor cursor, int position) 
	{
		super(activity, resource);
		
		mActivity = activity;
		mResource = resource;
		mCursor = cursor;
		mParentAdapter = parent;
		
		mCalendar1 = Calendar.getInstance();
		mCalendar2 = Calendar.getInstance();
		
        // As in the parent, the fixed time fields leave only day, month and year to change the
        // millisecond comparisons.
        mCalendar1.set(Calendar.HOUR, 0);
        mCalendar1.set(Calendar.MINUTE, 0);
        mCalendar1.set(Calendar.SECOND, 0);
        mCalendar1.set(Calendar.MILLISECOND, 0);
        
    	mCalendar2.set(Calendar.HOUR, 0);
        mCalendar2.set(Calendar.MINUTE, 0);
        mCalendar2.set(Calendar.SECOND, 0);
        mCalendar2.set(Calendar.MILLISECOND, 0);
 
        mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCellWidth = getCellWidth();
        
        mLoader = new CacheLoader(activity);

        mIndexDay = mCursor.getColumnIndex("day");
        mIndexMonth = mCursor.getColumnIndex("month");
        mIndexYear = mCursor.getColumnIndex("year");
        mIndexTimestamp = mCursor.getColumnIndex("timestamp");
        
        mIndexType = mCursor.getColumnIndex("type");
        mIndexCaption = mCursor.getColumnIndex("caption");
        mIndexBlobSmall2 = mCursor.getColumnIndex("blobSmall2");
      
        mMelmelinOrange = mActivity.getResources().getColor(R.color.melmelin_orange_135);
        mWhite = mActivity.getResources().getColor(R.color.background_white);
        
        // This runs after the column indexes are read, because setPosition reads the day columns.
        // A row that is not the first of its day is moved back to that first row.
        setPosition(position);
	}

    /* Methods for the entire view */
    
    private int getCellWidth() 
    {
        WindowManager wm = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        
        Display display = wm.getDefaultDisplay();
        // Integer division: a 1080-pixel-wide display gives 360-pixel cells.
        return display.getWidth() / 3;
    }

    // Number of consecutive cursor rows sharing the day of the row at mPosition
    @Override
    public int getCount() 
    {
    	// Starts at 1 for the row at mPosition, and stays 1 if that row cannot be reached.
    	// Example: days A, A, B, B, B with mPosition 2 count rows 2, 3 and 4, returning 3 when the
    	// cursor ends.
    	int it = 1;

    	if (mCursor.moveToPosition(mPosition))
    	{
            mCalendar1.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
            mCalendar1.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
            mCalendar1.set(Calendar.YEAR, mCursor.getInt(mIndexYear));
        	
    		while (mCursor.moveToNext())
    		{
    			mCalendar2.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
    	        mCalendar2.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
    	        mCalendar2.set(Calendar.YEAR, mCursor.getInt(mIndexYear));
    	        
    	        // Rows are grouped only while their dates are consecutive in the cursor; the first
    	        // differing date ends the day.
    	        if (mCalendar1.getTimeInMillis() != mCalendar2.getTimeInMillis()) return it;
    	        
    	        it++;
    		}
    	}

    	return it;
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

    /* Adapter methods */
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        ViewHolder holder;

        // Each new cell's image, layout and text are tagged with the holder and share this click
        // listener; the overlay gets no listener.
        if (convertView == null)
        {
            holder = new ViewHolder();
            
            convertView = mInflater.inflate(mResource, parent, false);
            
            holder.mImage.mImageView = (ImageView)convertView.findViewById(R.id.grid_image);
            holder.mImage.mImageView.getLayoutParams().height = mCellWidth;
            holder.mImage.mImageView.getLayoutParams().width = mCellWidth;
            holder.mImage.mImageView.requestLayout();
            holder.mImage.mImageView.setTag(holder);
            holder.mImage.mImageView.setOnClickListener(this);
            
            holder.mRelLayout = (RelativeLayout)convertView.findViewById(R.id.grid_rel_layout);
            holder.mRelLayout.setTag(holder);
            holder.mRelLayout.setOnClickListener(this);
            
            holder.mTextView = (TextView)convertView.findViewById(R.id.grid_text);
            holder.mTextView.setTag(holder);
            holder.mTextView.setOnClickListener(this);

            holder.mOverlay = (ImageView)convertView.findViewById(R.id.grid_overlay);
            holder.mOverlay.getLayoutParams().height = mCellWidth;
            holder.mOverlay.getLayoutParams().width = mCellWidth;
            holder.mOverlay.requestLayout();

            convertView.setTag(holder);
        } 
        else 
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // Converts the cell index to an absolute cursor row; the parent's selection and the image
        // loader both use this absolute value.
        int offset = mPosition + position;    
        
        mCursor.moveToPosition(offset);

        holder.mPosition = offset;
        // Text and image are reset first, so a recycled cell never shows the previous row's
        // content, even when the load fails.
        holder.mTextView.setText("");
        holder.mImage.mImageView.setImageResource(R.drawable.empty);
        
        if (mParentAdapter.getSelected(offset))
        {
        	holder.mOverlay.setVisibility(View.VISIBLE);
        }
        else
        {
        	holder.mOverlay.setVisibility(View.GONE);
        }
        
        try
        {
            if (mCursor.getString(mIndexType).contentEquals("TEXT"))
            {
                holder.mTextView.setText(mCursor.getString(mIndexCaption));
            }
            else
            {
                String blobSmall2 = mCursor.getString(mIndexBlobSmall2);

                if (!TextUtils.isEmpty(blobSmall2))
                {
                	// The loader is given the absolute row, and the listener applies the bitmap
                	// only while the holder still reports that same position, so a late result for
                	// a recycled cell is dropped.
                	mLoader.load(blobSmall2, mPosition + position, holder.mImage, null, false, false, new LoadBitmapListener() 
                    {
	                        @Override
	                        public void onBitmapLoaded(CacheHolder mImages, String path, Bitmap bmp, int position) 
	                        {        
	                            if (mImages.mPosition == position)
	                            {
                                    mImages.mImageView.setAnimation(null);
	                            	mImages.mImageView.setImageBitmap(bmp);
	                            }
	                        }
	                    });
                }
            }
        }
        catch (Exception e)
        {
            // Any failure in reading the row or starting the load is logged and leaves the cell
            // blank.
            Crashlytics.logException(e);
        }
        
        return convertView;
    }
    
    // Moves back to the first cursor row of the day containing the given row
    public void setPosition(int position)
    {
    	// If the given row cannot be reached, mPosition stays as it was. Example: days A, A, B, B,
    	// B and setPosition(4) steps back past rows 3 and 2, stops at row 1 (day A) and sets
    	// mPosition to 2.
    	if (mCursor.moveToPosition(position))
    	{
            mCalendar1.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
            mCalendar1.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
            mCalendar1.set(Calendar.YEAR, mCursor.getInt(mIndexYear));

            while (mCursor.moveToPrevious())
            {
            	mCalendar2.set(Calendar.DAY_OF_MONTH, mCursor.getInt(mIndexDay));
            	mCalendar2.set(Calendar.MONTH, mCursor.getInt(mIndexMonth));
            	mCalendar2.set(Calendar.YEAR, mCursor.getInt(mIndexYear));

            	if (mCalendar1.getTimeInMillis() != mCalendar2.getTimeInMillis()) break;

            	position--;
            }

    		// Only a changed start triggers a redraw, so re-pointing a grid at its current day
    		// does no extra work.
    		if (mPosition != position)
    		{
    			mPosition = position;
    			notifyDataSetChanged();
    		}
    	}
    }

	@Override
	public void onClick(View v)
	{
		// The clicked view's tag is the cell's holder, so its mPosition names the row to toggle,
		// and notifyDataSetChanged redraws the overlays.
		ViewHolder holder = (ViewHolder)v.getTag();
		mParentAdapter.toggleSelected(holder.mPosition);
        notifyDataSetChanged();
	}
}
