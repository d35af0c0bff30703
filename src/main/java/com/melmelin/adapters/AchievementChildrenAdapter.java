/*
 * Shows channels as cells with a title and a badged avatar, shrinking each title's font until the
 * title's longest word fits the text view's measured width. updateChannels refills the backing
 * list and notifies observers, and getView then binds rows from that list. getView keeps a
 * ViewHolder in each row's tag. The single Paint and Rect are scratch state shared by every
 * getView call, so one bind's measuring must finish before the next starts. Thumbnails go through
 * CacheLoader into the holder's CacheHolder, keyed by position.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.customView.BadgeImageView;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.Str;
import com.melmelin.models.Channel;

import java.util.ArrayList;

public class AchievementChildrenAdapter extends BaseAdapter {
	
	/**
	 * Owned by the adapter: updateChannels copies the caller's entries into it rather than keeping
	 * the caller's list.
	 */
	private ArrayList<Channel> mChannels = new ArrayList<Channel>();
	
	/**
	 * mDefaultTextSize is read once, when the row is inflated, so each later bind starts fitting
	 * from the layout's size and not from a size already shrunk for another title.
	 */
	public static class ViewHolder {
		public float 	mDefaultTextSize;
		public float 	mTextSize;

	    public TextView name;
	    public BadgeImageView picture;
	    public int 	  position;	
	    public CacheHolder mHolder = new CacheHolder();
	}
	
	private LayoutInflater mInflater;	
	CacheLoader mLoader;
		
	/**
	 * Scratch objects for measuring text, drawn with the typeface the constructor loads from
	 * assets.
	 */
	Paint mPaint = new Paint();
	Rect mBounds = new Rect();

	public AchievementChildrenAdapter(Activity context) {
		mInflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mLoader = new CacheLoader(context);
        mPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "LatoLight.ttf"));
	}
	
	/**
	 * Always non-empty, even with zero channels, so an AdapterView never swaps in its empty view
	 * for this adapter.
	 */
	public boolean isEmpty(){
		return false;
	}
	
	public int getCount() {
	     return mChannels.size();
	}

	public Channel getItem(int position) {
	     return mChannels.get(position);
	}

	public long getItemId(int position) {
	     return position;
	}

    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder;

    	// A recycled row gives its holder back through the tag. A fresh inflation leaves holder
    	// null, so the block below builds one.
    	if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = null;
			convertView = mInflater.inflate(R.layout.item_achievement_children, null);
		}
    	if (holder == null) {
    		holder = new ViewHolder(); 
	    	convertView = mInflater.inflate(R.layout.item_achievement_children, null);	 
	    	holder.name = (TextView) convertView.findViewById(R.id.nameTextView_item_achievement);
	    	// Measuring with 0,0 (unspecified specs) gives getMeasuredWidth a value before the row
	    	// is laid out; the fitting loop compares against that width.
	    	holder.name.measure(0, 0);
	    	holder.mDefaultTextSize = holder.name.getTextSize();

		    holder.picture = (BadgeImageView) convertView.findViewById(R.id.pictureImageView_item_achievement);
		    // Links the CacheHolder to the badge view, so CacheLoader writes the thumbnail into
		    // the visible avatar.
		    holder.mHolder.mImageView = holder.picture;
	    	convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
    	
    	Channel channel = mChannels.get(position);
    	
    	// Only the longest word is fitted, since the whole title may wrap. For example, if that
    	// word measures 230 px against a 200 px view, the size drops by 1 px per pass until the
    	// bounds are 200 px or less.
    	String longestWord = Str.getLongestWord(channel.title);
    	mPaint.setTextSize(holder.mDefaultTextSize);
    	mPaint.getTextBounds(longestWord, 0, longestWord.length(), mBounds);
    	
    	// Reset before fitting, so a short title bound after a long one gets the full size back.
    	holder.mTextSize = holder.mDefaultTextSize;
    	int textViewWidth = holder.name.getMeasuredWidth();
    	// shrink the text until the longest word fits the view width
    	while (textViewWidth < mBounds.width()) {
    		holder.mTextSize = holder.mTextSize - 1;
        	mPaint.setTextSize(holder.mTextSize);
        	mPaint.getTextBounds(longestWord, 0, longestWord.length(), mBounds);    		
    	}
    	// setTextSize(float) takes sp, so the fitted size is applied in pixels to match the
    	// measured size exactly.
    	holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mTextSize);

    	holder.name.setText(channel.title);
    	
		// The placeholder goes in first, so a recycled row does not show the previous channel's
		// image while the new thumbnail loads.
		Img.setDrawable(holder.picture, R.raw.empty_avatar);
    	holder.picture.setBadgeNumb(channel.badgeValue);
        mLoader.load(channel.thumbnailImageUrl, position, holder.mHolder);
        holder.position = position;
    
	    return convertView;
	}
	
	/**
	 * A null list empties the adapter instead of failing. notifyDataSetChanged makes the attached
	 * view rebind.
	 */
	public void updateChannels(ArrayList<Channel> channelList){
		mChannels.clear();
		if (channelList != null){
			mChannels.addAll(channelList);
		}
		notifyDataSetChanged();
	}	
}
