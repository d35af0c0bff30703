/*
 * Fills a grid of loved entries, with square cells one third of the screen wide. Text entries show
 * their caption. Other entries load a small image from Picasso's local cache only. Every bind
 * cancels any pending image load and clears the cell before filling it, so a recycled cell never
 * shows the previous entry's content. A hidden icon marks entries in private mode.
 */
package com.melmelin.adapters;

import android.app.Activity;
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

public class LovedArrayAdapter extends ArrayAdapter {
    private Activity mActivity;
    private ArrayList<Entry> entries;
    private int resource;
    private LayoutInflater mInflater;
    private int mCellWidth;
    private DayBackgroundTransformation dayBackgroundTransformation;

    public LovedArrayAdapter(Activity activity, int resource, ArrayList<Entry> entries) {
        // The entries are not passed to the superclass, so getCount below is what drives the grid
        // size.
        super(activity, resource);
        mActivity = activity;
        this.entries = entries;
        this.resource = resource;
        mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mCellWidth = getmCellWidth();
        dayBackgroundTransformation = new DayBackgroundTransformation(mCellWidth);
    }

    private int getmCellWidth() {
        // Divides the default display width by three. For example, a 1080-pixel-wide screen gives
        // 360-pixel cells.
        return ((WindowManager) mActivity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 3;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(resource, parent, false);
        }
        // The holder is also rebuilt when the recycled view has no tag.
        if (holder == null) {
            holder = new ViewHolder();

            holder.mImage.mImageView = convertView.findViewById(R.id.image_loved_moment_fragment);

            // A view that lacks the image id is discarded and the layout is inflated again, so the
            // lookups below find their views.
            if (holder.mImage.mImageView == null) {
                convertView = mInflater.inflate(resource, parent, false);
                holder.mImage.mImageView = convertView.findViewById(R.id.image_loved_moment_fragment);
            }
            // Both sides are set to the same cell width, which makes every cell a square.
            holder.mImage.mImageView.getLayoutParams().height = mCellWidth;
            holder.mImage.mImageView.getLayoutParams().width = mCellWidth;
            holder.mImage.mImageView.requestLayout();
            holder.mHiddenIcon = convertView.findViewById(R.id.hiddenIcon_loved_moment_fragment);
            holder.lovedText = convertView.findViewById(R.id.text_loved_moment_fragment);
            convertView.setTag(holder);
        }

        // Cancels any load still pending for this ImageView, so an image finishing late cannot
        // land on the entry now bound here.
        Picasso.with(mActivity).cancelRequest(holder.mImage.mImageView);
        holder.mImage.mImageView.setImageResource(R.drawable.empty);
        holder.lovedText.setText("");

        Entry localMoment = entries.get(position);
        if (localMoment.type.equals("TEXT")) {
            holder.lovedText.setText(localMoment.caption);
        } else {
            if (!TextUtils.isEmpty(localMoment.blobSmall2)) {
                // NetworkPolicy.OFFLINE reads only from the cache. An image that was never
                // downloaded stays on the download placeholder, and an empty URL leaves the blank
                // drawable.
                Picasso.with(mActivity).load(localMoment.blobSmall2).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_download).into(holder.mImage.mImageView);
            }

        }
        if (localMoment.privateMode) {
            holder.mHiddenIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mHiddenIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    // Class for holding the views of a grid item.
    class ViewHolder {
        CacheHolder mImage = new CacheHolder();
        ImageView mHiddenIcon;
        TextView lovedText;
    }


}
