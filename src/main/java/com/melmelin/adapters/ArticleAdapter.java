/*
 * Feeds a list of ArticleAdapterItems to either a plain ListView or a StickyListHeadersListView,
 * and opens the tapped item in ChannelActivity. Article rows show a wide image, a title and an
 * optional description, with the child's placeholders filled in by mChild.replaceValues; checklist
 * rows show an icon and a title. Sticky headers are grouped by item type through getHeaderId, so
 * items of one type must be contiguous to share a single header. Only one of the two list fields
 * is set, by whichever constructor was used. onItemClick reads the item back from that list view
 * and commits a WebArticleFragment or a ChannelChecklistFragment with a Bundle of ids.
 */
package com.melmelin.adapters;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.ChannelActivity;
import com.melmelin.customView.BadgeImageView;
import com.melmelin.fragment.ChannelChecklistFragment;
import com.melmelin.fragment.WebArticleFragment;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.models.Channel;
import com.melmelin.models.Child;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ArticleAdapter extends BaseAdapter
                            implements StickyListHeadersAdapter, AdapterView.OnItemClickListener {
    /**
     * The list passed in is held directly, not copied.
     */
    private ArrayList<ArticleAdapterItem> mItems;
    private Activity mActivity;

    /**
     * Exactly one of these two is non-null, depending on the constructor; onItemClick relies on
     * that to pick the view to query.
     */
    StickyListHeadersListView mStickyListView = null;
    ListView mStandardListView = null;
    Channel mChannel;
    Child mChild;

    CacheLoader mLoader;

    public ArticleAdapter(Activity activity, ListView parent, Channel channel, Child child, ArrayList<ArticleAdapterItem> items) {
        mItems = items;
        mActivity = activity;
        mChild = child;
        mChannel = channel;
        mStandardListView = parent;
        mLoader = new CacheLoader(mActivity);
    }
    
    public ArticleAdapter(Activity activity, StickyListHeadersListView parent, Channel channel, Child child,  ArrayList<ArticleAdapterItem> items) {
        mItems = items;
        mActivity = activity;
        mChild = child;
        mChannel = channel;
        mStickyListView = parent;
        mLoader = new CacheLoader(mActivity);
    }
    
    /**
     * A non-null list replaces the reference. A null one clears the current list in place, which
     * is the caller's list object when it came from a constructor or an earlier update.
     */
    public void update(ArrayList<ArticleAdapterItem> items){
    	if (items != null)
    		mItems = items;
    	else
    		mItems.clear();
    	
        notifyDataSetChanged();	            	
    }

    /**
     * Never reports empty, so no empty view replaces the list.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
    	
        Holder holder;
        // Both image slots start blank; each bind then shows only the slot that fits the row's
        // type.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_article, null);

            holder = new Holder();
            holder.mImageIcon.mImageView = (ImageView) view.findViewById(R.id.item_article_imageIcon);
            holder.mImageView.mImageView = (ImageView) view.findViewById(R.id.item_article_imageView);
            holder.mImageIcon.mImageView.setImageResource(R.drawable.empty);
            holder.mImageView.mImageView.setImageResource(R.drawable.empty);
            holder.mTitleView = (TextView) view.findViewById(R.id.item_article_Title);
            holder.mTextView = (TextView) view.findViewById(R.id.item_article_Description);
            holder.mBadge = (BadgeImageView) view.findViewById(R.id.item_article_BadgeView);
                        
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        
        // Stored on the holder so the row's item stays reachable from the view after binding.
        holder.mItem = mItems.get(position);
        switch (holder.mItem.mType) {
            // Articles use the wide image. Both title and description pass through
            // mChild.replaceValues, so child-specific placeholders are filled before display.
            case ARTICLE:
                holder.mImageIcon.mImageView.setVisibility(View.GONE);
                holder.mImageView.mImageView.setVisibility(View.VISIBLE);                
                holder.mImageView.mImageView.setImageResource(R.drawable.empty);
                mLoader.load(holder.mItem.mArticle.thumbnailImageUrl, position, holder.mImageView);
                holder.mTitleView.setText(
                        mChild.replaceValues(holder.mItem.mArticle.title));
                // An empty or null description hides the text view, so the row collapses to image
                // and title.
                if (!TextUtils.isEmpty(holder.mItem.mArticle.content)) {
                    holder.mTextView.setText(
                            mChild.replaceValues(holder.mItem.mArticle.content));
                    holder.mTextView.setVisibility(View.VISIBLE);
                }
                else
                    holder.mTextView.setVisibility(View.GONE);
                break;
            // Checklists use the small icon slot and never show a description.
            case CHECKLIST:
                holder.mImageView.mImageView.setVisibility(View.GONE);
                holder.mImageIcon.mImageView.setVisibility(View.VISIBLE);                
                holder.mImageIcon.mImageView.setImageResource(R.drawable.empty);
                mLoader.load(holder.mItem.mChecklist.thumbnailImageUrl, position, holder.mImageIcon);
                
                holder.mTitleView.setText(holder.mItem.mChecklist.title);
                holder.mTextView.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_checklistitem_header, viewGroup, false);
            holder.mTextView = (TextView) convertView.findViewById(R.id.item_checklistitem_header_Text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        
        ArticleAdapterItem item = mItems.get(position);
        switch (item.mType) {
            case ARTICLE:
                holder.mTextView.setText(mActivity.getString(R.string.helpfulTips));
                break;
            case CHECKLIST:
                holder.mTextView.setText(mActivity.getString(R.string.milestones));
                break;
        }

        return convertView;
    }

    /**
     * The header id is the enum ordinal: ARTICLE is 0 and CHECKLIST is 1. A list ordered
     * checklists first, then articles, gives ids 1,1,0,0 and so two headers. If the types were
     * interleaved, a new header would appear at every change of type.
     */
    @Override
    public long getHeaderId(int position) {
        return mItems.get(position).mType.ordinal();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The item is fetched through the list view that delivered the click, not by indexing
    	// mItems with position. A null result means the click hit no adapter item, and nothing
    	// happens.
    	ArticleAdapterItem item = null;
    	if (mStandardListView != null){
    		item = (ArticleAdapterItem)mStandardListView.getItemAtPosition(position);
    	}else{
    		item = (ArticleAdapterItem)mStickyListView.getItemAtPosition(position);    		
    	}
    	if (item != null) {
    		switch (item.mType) {
    		case ARTICLE:
    			// Only ChannelActivity can host the fragment; in other activities the click does
    			// nothing.
    			if (mActivity instanceof ChannelActivity) {
    				Bundle bundle = new Bundle();
    				bundle.putLong("child_id", mChild.id);
    				// The article URL gets the same placeholder substitution as the displayed
    				// text.
    				bundle.putString("article", mChild.replaceValues(item.mArticle.contentUrl));
    				Fragment fragment = new WebArticleFragment();
    				((ChannelActivity)mActivity).fragmentCommit(fragment, bundle, true);
    			}
    			break;
    		case CHECKLIST:
    			if (mActivity instanceof ChannelActivity) {
    				Bundle bundle = new Bundle();
    				bundle.putLong("child_id", mChild.id);
    				// A checklist fragment needs the child, channel and checklist ids, all passed
    				// as longs.
    				bundle.putLong("channel", mChannel.id);
    				bundle.putLong("checklist", item.mChecklist.id);
    				Fragment fragment = new ChannelChecklistFragment();
    				((ChannelActivity) mActivity).fragmentCommit(fragment, bundle, true);
    			}    			
    			break;
    		}
    	}
    }

    /**
     * One per row, holding two CacheHolders so the wide image and the icon load independently.
     */
    private class Holder {
        ArticleAdapterItem mItem;
        CacheHolder mImageIcon = new CacheHolder();
        CacheHolder mImageView = new CacheHolder();        
        TextView mTitleView;
        TextView mTextView;
        BadgeImageView mBadge;
    }

    class HeaderViewHolder {
        TextView mTextView;
    }
}
