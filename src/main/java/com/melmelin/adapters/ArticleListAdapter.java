/*
 * Builds a channel's single pager page: a sticky-header list with a header showing the channel
 * title and feature image, then checklist rows followed by related-article rows, and a sponsor
 * footer when the channel names a sponsor. instantiateItem inflates the page, fills an
 * ArticleAdapter and adds the page to the pager; destroyItem removes it. The feature image is
 * requested only from onLayoutChange, once the header image has a width. It is then scaled to that
 * width, and the view's height is resized to fit.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.LoadBitmapListener;
import com.melmelin.models.Article;
import com.melmelin.models.Channel;
import com.melmelin.models.Checklist;
import com.melmelin.models.Child;

import java.util.ArrayList;
import java.util.Iterator;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ArticleListAdapter extends PagerAdapter implements View.OnLayoutChangeListener {
    Activity mActivity;
    ViewPager mPager;
    Channel mChannel;
    Child mChild;
    CacheLoader mLoader;

    public ArticleListAdapter(Activity activity, ViewPager pager, Channel channel, Child child) {
        mActivity = activity;
        mPager = pager;
        mChannel = channel;
        mChild = child;
        mLoader = new CacheLoader(mActivity);
    }
    
    @Override
    public int getCount() {
        // Always a single page, so position is always 0 in the methods below.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
    	// The page view itself is the key that instantiateItem returns.
    	return view == o;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ViewPager viewPager = (ViewPager)container;

        View view = inflater.inflate(R.layout.fragment_checklist, null);
        StickyListHeadersListView listView = (StickyListHeadersListView)view.findViewById(R.id.checklist_listView);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        
        // Header
        View header_view = inflater.inflate(R.layout.view_header_checklist, null);
        ImageView iv = (ImageView)header_view.findViewById(R.id.view_header_checklist_ImageView);
        iv.setImageResource(R.drawable.empty);
        // The feature image is loaded only once layout gives the image view a width, because the
        // bitmap is scaled to that width.
        iv.addOnLayoutChangeListener(this);

        TextView tv_title = (TextView)header_view.findViewById(R.id.view_header_checklist_Title);
        tv_title.setText(mChannel.title);
        
        listView.addHeaderView(header_view);
        
        // Items
        ArrayList<ArticleAdapterItem> items = new ArrayList<ArticleAdapterItem>();
        
        Checklist checklist = null;
        // checklists is iterated without a null check, so the channel must carry a non-null list;
        // relatedArticles may be null and is skipped then. Checklists are added first, so their
        // header sits above the article header.
        for (Iterator iterator = mChannel.checklists.iterator(); iterator.hasNext(); ) {
        	checklist = (Checklist) iterator.next();
        	items.add(new ArticleAdapterItem(checklist) );
    	}
        
        Article article = null;
        if (mChannel.relatedArticles != null) {
	        for (Iterator iterator = mChannel.relatedArticles.iterator();
	        		iterator.hasNext(); ) {
	        	article = (Article) iterator.next();
	            items.add(new ArticleAdapterItem(article));
	    	}
        }
        
        // Footer
        if (!TextUtils.isEmpty(mChannel.sponsor)){
	        View footer_view = inflater.inflate(R.layout.view_footer_channel, null);
	        ImageView iv_footer = (ImageView)footer_view.findViewById(R.id.view_footer_channel_image);
	        iv_footer.setImageResource(R.drawable.empty);
		    
	        String sponser = String.format( "http://s3-us-west-2.amazonaws.com/channels.example/sponsors/%s.jpg", mChannel.sponsor);
		    mLoader.load(sponser, iv_footer);
	        listView.addFooterView(footer_view);
        }	        

        
        // The sticky-list constructor is used, so the adapter's click lookup goes through this
        // list view. The adapter is also the list's click listener.
        ArticleAdapter adapter = new ArticleAdapter(mActivity, listView, mChannel, mChild, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        
        viewPager.addView(view);
        
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pager = (ViewPager)container;
        pager.removeView((View)object);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
    	// With position 0, the title is the first checklist's title when there is at least one
    	// checklist, and the channel title otherwise.
    	return (mChannel.checklists != null && mChannel.checklists.size() > 0) ? mChannel.checklists.get(position).title : mChannel.title;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    	final ImageView iv = (ImageView)v;
    	
    	EventLog.i("ArticleAdapter", "New height = " + (bottom - top));
        mLoader.load(mChannel.featureImageUrl, 0, new CacheHolder(0, iv), null, false, false, new LoadBitmapListener() {
			@Override
			public void onBitmapLoaded(CacheHolder holder, String path, Bitmap bmp,
					int position) {
		        // Scaled to the view's current width. For example, a 1000x500 bitmap in a 500 px
		        // wide view should come out near 250 px high, and that height then goes into the
		        // layout params.
		        Bitmap wBitmap = Img.getWidthScaledBitmap(bmp, holder.mImageView.getWidth());
		        iv.setImageBitmap(wBitmap);
		        if (iv.getLayoutParams().height != wBitmap.getHeight()){
			        iv.getLayoutParams().height = wBitmap.getHeight();
			        // requestLayout is posted rather than called here, so it runs after the
			        // current callback instead of inside it.
			        iv.post(new Runnable() {
			            @Override
			            public void run() {
			                iv.requestLayout();
			            }
			        });
		        }
			}});
    }
        
    private class Heading {
        String mTitle;
        int mFirstPos;
        int mLastPos;
    }
}
