/*
 * Backs a grid of search results, where each cell shows an entry's small image as a square one
 * third of the screen width and an icon when the entry is in private mode. The constructor copies
 * the entry list and computes the cell width once. getView inflates a cell only when it gets no
 * recycled view and keeps a ViewHolder in the view tags. It binds the holder to the current entry
 * on every call. Tapping an image opens DaysViewActivity for the entry currently bound to that
 * cell.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.activity.DaysViewActivity;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.models.Entry;

import java.util.ArrayList;

public class SearchEntriesAdapter extends BaseAdapter {

    private static final String TAG = "SearchEntriesAdapter";

    private ArrayList<Entry> mEntries;

    private Activity mActivity;
    private int mCellWidth;

    private LayoutInflater mLayoutInflater;

    public SearchEntriesAdapter(final Activity activity, ArrayList<Entry> entries) {
        // The list is copied, so later changes to the caller's list do not change the count or the
        // cells.
        mEntries = new ArrayList<>(entries);
        mActivity = activity;
        mLayoutInflater = (LayoutInflater) (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Computed once, so every cell uses the display width at construction time.
        mCellWidth = getCellWidth();
    }

    @Override
    public int getCount() {
        return mEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    private int getCellWidth() {
        Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();

        // Integer division: a 1080-pixel-wide display gives 360-pixel cells, and a 1000-pixel one
        // gives 333.
        return ((int) (width / 3));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup convertViewGroup) {

        ViewHolder viewHolder;

        final Entry entry = mEntries.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.cell_grid_search_results, convertViewGroup, false);

            viewHolder.relativeLayout = convertView.findViewById(R.id.search_cell_relativeLayout);
            // The holder goes on the layout, the image view and the root view, so the click
            // listener can reach the bound entry through the tapped image.
            viewHolder.relativeLayout.setTag(viewHolder);

            viewHolder.image.mImageView = convertView.findViewById(R.id.search_cell_imageView);
            // Width and height are both the cell width, which makes the image square.
            viewHolder.image.mImageView.getLayoutParams().height = mCellWidth;
            viewHolder.image.mImageView.getLayoutParams().width = mCellWidth;
            viewHolder.image.mImageView.requestLayout();
            viewHolder.image.mImageView.setTag(viewHolder);

            viewHolder.image.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view may have been recycled, so read the entry it currently shows
                    Entry clickedEntry = ((ViewHolder) v.getTag()).entry;
                    Intent intent = new Intent(mActivity, DaysViewActivity.class);
                    intent.setAction("com.melmelin.ACTION_OPEN_DAY");
                    intent.putExtra("dateKey", clickedEntry.getDateKey());
                    intent.putExtra("entryID", clickedEntry.id);
                    mActivity.startActivity(intent);
                }
            });

            viewHolder.hiddenIcon = convertView.findViewById(R.id.search_cell_hiddenIcon);

            convertView.setTag(viewHolder);
        } else {
            // A recycled view reuses its holder, and only the bound data changes below.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This must be set on every call, including for recycled views, because the click listener
        // reads the entry from the holder.
        viewHolder.entry = entry;

        // Show the placeholder until the cached image is loaded
        viewHolder.image.mImageView.setImageResource(R.drawable.empty);

        try {
            // Picasso loads only from its cache under NetworkPolicy.OFFLINE, and an empty
            // blobSmall2 leaves the placeholder showing. Any exception is logged rather than
            // thrown out of getView.
            if (!TextUtils.isEmpty(entry.blobSmall2)) {
                Picasso.with(mActivity).load(entry.blobSmall2).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.image.mImageView);
            }

        } catch (Exception e) {
            EventLog.logException(e);
        }

        // Visibility is set in both cases because a recycled cell may still show the previous
        // entry's icon.
        if (entry.privateMode) {
            viewHolder.hiddenIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hiddenIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Per-cell views plus the entry currently shown, shared through the view tags.
     */
    public static class ViewHolder {
        CacheHolder image = new CacheHolder();
        Entry entry;
        RelativeLayout relativeLayout;
        ImageView hiddenIcon;
    }

}
