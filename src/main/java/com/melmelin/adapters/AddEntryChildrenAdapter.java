/*
 * Shows children as tappable avatars, each covered by an overlay that is hidden once the child is
 * selected for an entry. setEntry seeds the selection from the entry's children. getView rebuilds
 * each row's overlay state from that selection. onClick toggles the tapped child in the selection
 * and writes the list back into the entry, if one is set. Tapping a child flagged deleted does not
 * change the selection; it opens RightMenuActivity on its AddChild screen instead.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.PicassoExt;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.List;

public class AddEntryChildrenAdapter extends BaseAdapter implements View.OnClickListener {
	
	/**
	 * May stay null; then selection changes live only in selectedChildren.
	 */
	Entry mEntry = null;
	/**
	 * Membership is decided by comparing ids with compareTo, never by object identity, so copies
	 * of the same child match.
	 */
	List<Child> selectedChildren = new ArrayList<Child>();

    public static class ViewHolder {
    	public RelativeLayout 	parent;
    	public TextView		name;
	    public ImageView 	picture;
	    public View			overlay;
	    public int 			position;
	    
	    public Child			child;
	}	

    View.OnClickListener setDateListener = new View.OnClickListener(){
        public void onClick(View v) { }
    };	
    
	private Activity mActivity;
	private LayoutInflater mInflater;	
	/**
	 * Kept by reference as passed in, not copied; getCount and getView read it directly.
	 */
	private ArrayList<Child> children;	
		
	public AddEntryChildrenAdapter(Activity activity, ArrayList<Child> _mNames) {
		mInflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		children = _mNames;
		mActivity = activity;
	}
	
	public boolean isEnabled(int position){
		return true;
	}
	
	public int getCount() {
	     return children.size();
	}

	/**
	 * Always null; rows reach their Child through holder.child instead.
	 */
	public Object getItem(int position) {
	     return null;
	}

	public long getItemId(int position) {
	     return position;
	}

    public View getView(int position, View convertView, ViewGroup parent) {
    	final ViewHolder holder;
    	if (convertView == null) {
    		holder = new ViewHolder(); 
	    	convertView = mInflater.inflate(R.layout.view_tagging_child_with_overlay, null);	 

	    	holder.parent 	= (RelativeLayout)convertView;
	    	holder.name 	= (TextView)convertView.findViewById(R.id.text_child_editPhotoFragment);
	    	holder.overlay 	= convertView.findViewById(R.id.overlay_child_editPhotoFragment);
	    	
		    holder.picture 	= (ImageView)convertView.findViewById(R.id.avatar_child_editPhotoFragment);
		    // The avatar's tag holds the holder, so onClick can get the row's child and overlay
		    // back from the clicked view alone. The adapter itself is the click listener.
		    holder.picture.setTag(holder);
		    holder.picture.setOnClickListener(this);

	    	convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
    	
    	Child child = children.get(position);
    	holder.child = child;
    	
		holder.name.setText(child.firstName);

		// Reset to visible on every bind and hidden only if this child's id is in the selection,
		// so a recycled row never keeps another child's state.
		holder.overlay.setVisibility(View.VISIBLE);
		for (Child selChild : selectedChildren){
        	if (selChild.id.compareTo(child.id) == 0){
        		holder.overlay.setVisibility(View.INVISIBLE);
        		break;
        	}			
		}

		// A non-empty large avatar is loaded and cropped to a circle. Otherwise the bundled empty
		// avatar is shown.
		if (child.avatarLarge != null && !child.avatarLarge.isEmpty()){
	        PicassoExt.with(mActivity).
	        load(child.avatarLarge).
	        transform(new CircleImageTransformation()).
	        into(holder.picture);  
		}else{
			Img.setDrawable(holder.picture, R.raw.empty_avatar);
		}

        
        holder.position = position;
        
	    return convertView;

	}
	
    /**
     * A null entry is ignored: the current selection stays and no refresh happens. Otherwise the
     * selection is replaced by the entry's children.
     */
    public void setEntry(Entry entry){
    	mEntry = entry;

    	if (mEntry != null){
	    	selectedChildren.clear();
	    	selectedChildren.addAll(mEntry.getChildren());    	
	    	notifyDataSetChanged();
    	}
    }

	@Override
	public void onClick(View v) {
		ViewHolder holder = (ViewHolder)v.getTag();
		Child child = holder.child;
		if (!child.deleted){
			View overlayView = holder.overlay;				
			boolean bFound = false;
			// Removal happens inside the for-each loop and is followed straight away by break, so
			// the iterator is never advanced after the list changes.
			for (Child selChild : selectedChildren){
	        	if (selChild.id.compareTo(child.id) == 0){
	        		selectedChildren.remove(selChild);
	        		overlayView.setVisibility(View.VISIBLE);
	        		bFound = true;
	        		break;
	        	}			
			}
			if (!bFound){
				selectedChildren.add(child);	        		
	    		overlayView.setVisibility(View.GONE);
			}		
			
			if (mEntry != null){
		    	// The adapter's own list object is handed to the entry after every toggle.
		    	mEntry.setChildren(selectedChildren);
			}
			
		}else{
			// Deleted children cannot be toggled; the "fragment" extra picks the AddChild screen
			// in RightMenuActivity.
			Intent intent = new Intent(mActivity, RightMenuActivity.class);
			intent.putExtra("fragment", "AddChild");
			mActivity.startActivity(intent);
		}
	}		
}
