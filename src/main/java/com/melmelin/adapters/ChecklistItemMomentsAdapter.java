/*
 * Shows journal entries as square cells a third of the screen wide; each cell holds either the
 * entry's caption text or its small image from Picasso's cache, plus an icon marking private
 * entries. The constructor measures the cell width once. getView recycles rows through a
 * ViewHolder tag, cancels any pending image load, resets the cell and then binds the entry. Count
 * and item lookup read the entries list given to the constructor, not ArrayAdapter's own storage.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.DayBackgroundTransformation;
import com.melmelin.models.Entry;

import java.util.ArrayList;

public class ChecklistItemMomentsAdapter extends ArrayAdapter
{

    private ArrayList<Entry> entries;


    private LayoutInflater mInflater;
    private int resource;
    private Activity mActivity;
    private int mCellWidth;
    private DayBackgroundTransformation dayBackgroundTransformation;
    ImageView mTempImgView;


    public ChecklistItemMomentsAdapter(Activity activity, int resource, ArrayList<Entry> entries)
    {
        // The superclass gets no items, which is why getCount and getItem are overridden to read
        // entries.
        super(activity, resource);
        mActivity = activity;
        this.entries = entries;
        this.resource = resource;
        mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mCellWidth = getCellWidth();
        dayBackgroundTransformation = new DayBackgroundTransformation(mCellWidth);
        mTempImgView = new ImageView(mActivity);
    }

    /**
     * The display width is split into three, so 1080 px gives 360 px cells; it is measured only
     * once in the constructor, so a later rotation does not change it.
     */
    private int getCellWidth()
    {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // deprecated
        int width = wm.getDefaultDisplay().getWidth();
        int cellWidth = width / 3;
        return cellWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View v = convertView;
        ViewHolder viewHolder = null;

        if (convertView != null)
        {
            // Recycling the view layout
            viewHolder = (ViewHolder) convertView.getTag();
        }
        else
        {
            // create a inflate of view layout if view layout not available
            v = mInflater.inflate(resource, parent, false);
        }

        // This also covers a recycled view that has no ViewHolder tag.
        if (viewHolder == null)
        {
            // initialising our view holder class for view layout
            viewHolder = new ViewHolder();

            viewHolder.mImage.mImageView = (ImageView) v.findViewById(R.id.image_loved_moment_fragment);
            // If the view has no such image view, the resource is inflated again and searched once
            // more.
            if (viewHolder.mImage.mImageView == null)
            {
                v = mInflater.inflate(resource, parent, false);
                viewHolder.mImage.mImageView = (ImageView) v.findViewById(R.id.image_loved_moment_fragment);
            }
            viewHolder.mImage.mImageView.setImageResource(R.drawable.empty);
            // Forces the image view to a square at the cell width.
            viewHolder.mImage.mImageView.getLayoutParams().height = mCellWidth;
            viewHolder.mImage.mImageView.getLayoutParams().width = mCellWidth;
            viewHolder.mImage.mImageView.requestLayout();

            viewHolder.mHiddenIcon = (ImageView) v.findViewById(R.id.hiddenIcon_loved_moment_fragment);

            viewHolder.lovedText = (TextView) v.findViewById(R.id.text_loved_moment_fragment);

            // We have our view holder, initiate setter for the view Holder class.
            v.setTag(viewHolder);
        }
        // Cancelling first stops a load started for this view's previous row from landing in it
        // after rebinding.
        Picasso.with(mActivity).cancelRequest(viewHolder.mImage.mImageView);
        viewHolder.mImage.mImageView.setImageResource(R.drawable.empty);
        viewHolder.lovedText.setText("");

        if (position < getCount())
        {
            Entry curretEntry = entries.get(position);

            // Entries of type TEXT show their caption; every other type shows only an image.
            if (curretEntry.type.equals("TEXT"))
            {
                viewHolder.lovedText.setText(curretEntry.caption);
            }
            else
            {
                if (!TextUtils.isEmpty(curretEntry.blobSmall2))
                {
                    // OFFLINE limits Picasso to images already cached, so an uncached image leaves
                    // the empty drawable in place.
                    Picasso.with(mActivity).load(curretEntry.blobSmall2).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.mImage.mImageView);
                }
            }

            if (curretEntry.privateMode)
            {
                viewHolder.mHiddenIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.mHiddenIcon.setVisibility(View.GONE);
            }
        }

        return v;
    }

    @Override
    public int getCount()
    {
        return entries.size();
    }

    @Override
    public Object getItem(int i)
    {
        return entries.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }


    class ViewHolder
    {
        CacheHolder mImage = new CacheHolder();
        ImageView mHiddenIcon;
        TextView lovedText;
    }
}
