/*
 * Shows entries as tiles: text entries show their caption, and other entries load their blobSmall2
 * thumbnail through CacheLoader. Count and binding read mEntries, not ArrayAdapter's own storage,
 * because the super constructor gets no objects. Each row keeps a ViewHolder in its tag, and every
 * bind clears the image and text first.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.models.Entry;

import java.util.ArrayList;

public class AddMomentsArrayAdapter extends ArrayAdapter {

	
	private Activity mActivity;
	private LayoutInflater mInflater;
	/**
	 * The caller's list, kept by reference and read on each getCount and getView.
	 */
	private ArrayList<Entry> mEntries;	
	private int mResource;
	
	ImageView 		mTempImgView;
	CacheLoader 	mLoader;

	
	public AddMomentsArrayAdapter(Activity activity, int layoutResourceId, ArrayList<Entry> entries) {
		super(activity, layoutResourceId);
		mActivity = activity;
		mEntries = entries;
		mResource = layoutResourceId;
		mInflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mTempImgView = new ImageView(activity);
		mLoader = new CacheLoader(activity);
	}
	
	public int getCount() {
	     return mEntries.size();
	}

	public Object getItem(int position) {
	     return null;
	}

	public long getItemId(int position) {
	     return position;
	}


	public View getView(int position, View convertView, ViewGroup viewGroup) {
		
		ViewHolder holder = null;		
    	// A recycled row supplies its holder via the tag. Otherwise a new row is inflated into the
    	// parent without being attached, and holder stays null.
    	if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = null;
			convertView = mInflater.inflate(mResource, viewGroup, false);
		}
    	if (holder == null) {
    		holder = new ViewHolder(); 
    		holder.mImage.mImageView = (ImageView) convertView.findViewById(R.id.image_loved_moment_fragment);
    		// If the row has no image view with this id, it does not come from mResource's layout,
    		// so a fresh one is inflated and used instead.
    		if (holder.mImage.mImageView == null){
    			convertView = mInflater.inflate(mResource, viewGroup, false);
        		holder.mImage.mImageView = (ImageView) convertView.findViewById(R.id.image_loved_moment_fragment);    			
    		}
    		holder.lovedText = (TextView) convertView.findViewById(R.id.text_loved_moment_fragment);
	    	convertView.setTag(holder);
		}
    	// Both views are blanked on every bind, so a recycled tile shows neither the previous
    	// image nor the previous caption.
    	holder.mImage.mImageView.setImageResource(R.drawable.empty);
    	holder.lovedText.setText("");
    	
		Entry entry = mEntries.get(position);
    	// Exact, case-sensitive match on "TEXT"; entry.type must be non-null because equals is
    	// called on it.
    	if (entry.type.equals("TEXT")){
	        holder.lovedText.setText(entry.caption);
		}else{
			// A null or empty blobSmall2 leaves the blank drawable in place.
			if (!TextUtils.isEmpty(entry.blobSmall2)){				
	            mLoader.load(entry.blobSmall2, position, holder.mImage, null);
			}
		}

        return convertView;
	}
	
	class ViewHolder {
		CacheHolder 	mImage = new CacheHolder();
		TextView		lovedText;
	}
	
}
