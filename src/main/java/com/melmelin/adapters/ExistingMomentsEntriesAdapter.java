/*
 * Fills one date row's grid with square cells for that day's entries and forwards taps to
 * ExistingMomentsDatesAdapter, which owns the selection. The cell size is a third of the display
 * width, computed once in the constructor. getView shows a text entry as its caption and any other
 * entry as a cache-only Picasso image of blobSmall2. It then draws a selection overlay and a lock
 * icon for private moments. Each tappable part of a cell carries the ViewHolder as its tag, so
 * onClick toggles the bound entry and redraws the whole grid.
 */
package com.melmelin.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.models.Entry;

import java.util.List;

public class ExistingMomentsEntriesAdapter extends ArrayAdapter implements View.OnClickListener {
    private Activity mActivity;
    private int mResource;
    private LayoutInflater mInflater;
    List<Entry> entries;
    ExistingMomentsDatesAdapter mParentAdapter;
    private int mCellWidth;

    int mMelmelinOrange;
    int mWhite;

    public ExistingMomentsEntriesAdapter(Activity activity, ExistingMomentsDatesAdapter parent, int resource,
                                  List<Entry> entriesForDay) {
        // The superclass gets no items; counts and lookups go through entries via the overrides
        // below.
        super(activity, resource);

        this.mActivity = activity;
        this.mResource = resource;
        this.entries = entriesForDay;
        this.mParentAdapter = parent;

        this.mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCellWidth = getCellWidth();

        mMelmelinOrange = mActivity.getResources().getColor(R.color.mariGold);
        mWhite = mActivity.getResources().getColor(R.color.background_white);
    }

    private int getCellWidth() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // For example, a 1080-pixel-wide display gives 360-pixel cells; integer division drops any
        // remainder.
        int width = display.getWidth();
        return width/3;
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

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        Entry entry = entries.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(mResource, parent, false);
            holder.entry = entry;

            holder.mImage.mImageView = (ImageView) view.findViewById(R.id.grid_image);
            // Sizes the inflated cell's top view, not the image alone, to a square of the cell
            // width.
            ViewGroup.LayoutParams params = holder.mImage.mImageView.getRootView().getLayoutParams();
            params.height = mCellWidth;
            params.width = mCellWidth;
            holder.mImage.mImageView.getRootView().setLayoutParams(params);

            // The holder is the tag on the image, frame and text views, so onClick reaches the
            // entry whichever one was tapped.
            holder.mImage.mImageView.setTag(holder);
            holder.mImage.mImageView.setOnClickListener(this);

            holder.frameLayout = (FrameLayout) view.findViewById(R.id.grid_rel_layout);
            holder.frameLayout.setTag(holder);
            holder.frameLayout.setOnClickListener(this);

            holder.mTextView = (TextView) view.findViewById(R.id.grid_text);
            holder.mTextView.setTag(holder);
            holder.mTextView.setOnClickListener(this);

            holder.mHiddenIcon = (ImageView) view.findViewById(R.id.grid_hiddenIcon);
            holder.mOverlay = (ImageView) view.findViewById(R.id.grid_overlay);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Set on every call, because a recycled holder still points at its previous entry.
        holder.entry = entry;
        holder.mTextView.setText("");
        // Cancelling the old load and blanking the image keeps a recycled cell from receiving or
        // showing the previous entry's picture.
        Picasso.with(mActivity).cancelRequest(holder.mImage.mImageView);
        holder.mImage.mImageView.setImageResource(R.drawable.empty);

        // The overlay reflects the parent adapter's shared selection, so it stays right after
        // recycling.
        if (mParentAdapter.isSelected(entry)) {
            holder.mOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.mOverlay.setVisibility(View.GONE);
        }

        // Any exception while filling the content is logged, and the cell is still returned.
        try {
            if (entry.type.contentEquals("TEXT")) {
                holder.mTextView.setVisibility(View.VISIBLE);
                holder.mTextView.setText(entry.caption);
            } else {
                holder.mTextView.setVisibility(View.GONE);
                String blobSmall2 = entry.blobSmall2;

                // An empty blobSmall2 leaves the blank image set above.
                if (!TextUtils.isEmpty(blobSmall2)) {
                    Picasso.with(mActivity)
                            .load(blobSmall2)
                            .placeholder(R.drawable.ic_download)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(holder.mImage.mImageView);
                }
            }
        } catch (Exception e) {
            EventLog.logException(e);
        }

        if (entry.privateMode) {
            // If the moment in private mode show the lock icon
            holder.mHiddenIcon.setVisibility(View.VISIBLE);
        } else
            holder.mHiddenIcon.setVisibility(View.GONE);

        // Clipping to the outline needs API 21, which is why NewApi is suppressed on this method.
        holder.mImage.mImageView.setClipToOutline(true);
        holder.mTextView.setClipToOutline(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        mParentAdapter.toggleSelected(holder.entry);
        // Redraws every cell so the overlay matches the new selection; an add refused by the
        // selection limit leaves it unchanged.
        notifyDataSetChanged();
    }


    /**
     * mImage is created with the holder, and getView fills in its image view.
     */
    class ViewHolder {
        Entry entry;
        CacheHolder mImage = new CacheHolder();
        TextView mTextView;
        ImageView mHiddenIcon;
        ImageView mOverlay;
        FrameLayout frameLayout;
    }
}
