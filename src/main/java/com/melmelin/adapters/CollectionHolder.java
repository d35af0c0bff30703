/*
 * Binds one row of a collection's RecyclerView: view type 0 shows a header with the collection's
 * name, date range and description, and any other type shows an entry thumbnail and a text label.
 * The constructor looks up the views for its type once, and bind fills them for each position.
 * Thumbnails are fetched through the adapter's mCacheLoader and arrive in onBitmapLoaded, which
 * draws them only if this holder still shows the position that asked.
 */
package com.melmelin.adapters;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.customView.RoundCheckBox;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.LoadBitmapListener;
import com.melmelin.models.Collection;
import com.melmelin.models.CollectionEntry;

public class CollectionHolder extends RecyclerView.ViewHolder implements LoadBitmapListener {
    CollectionAdapter mAdapter;
    TextView mTextView;
    TextView mTitleTextView;
    TextView mDescriptionTextView;
    /**
     * Carries the thumbnail ImageView and the bound position to the loader, which hands it back in
     * onBitmapLoaded.
     */
    CacheHolder mCacheHolder = new CacheHolder();
    int mPosition;
    View entryView;
    RoundCheckBox checkBox;
    int mType;

    public CollectionHolder(final View view, int type, final CollectionAdapter adapter, boolean reoder) {
        super(view);
        mType = type;
        mAdapter = adapter;
        if(mType != 0) {
            mTextView = (TextView) view.findViewById(R.id.textView);
            mCacheHolder.mImageView = (ImageView) view.findViewById(R.id.imageView);
            // Tagging the root and the image with this holder lets the adapter's click handling
            // and onBitmapLoaded find the holder from a view.
            view.setTag(this);
            mCacheHolder.mImageView.setTag(this);
            // In reoder mode, clicks are split between the entry area and the checkbox, and both
            // go to the adapter; otherwise the whole row is one click target and checkBox stays
            // null.
            if(reoder) {
                entryView = view.findViewById(R.id.entryView);
                entryView.setOnClickListener(adapter);
                entryView.setTag(this);
                checkBox = (RoundCheckBox) view.findViewById(R.id.item_CheckBox);
                checkBox.setOnClickListener(adapter);
                checkBox.setTag(this);
            }
            else{
                view.setOnClickListener(mAdapter);
            }
        } else{
            mTitleTextView = (TextView) view.findViewById(R.id.header_title);
            mTextView = (TextView) view.findViewById(R.id.header_date);
            mDescriptionTextView = (TextView) view.findViewById(R.id.header_description);
        }

    }

    public void bind(CollectionEntry entry, Collection collection, int position) {
        mPosition = position;
        mCacheHolder.mPosition = position;
        if(mType != 0) {
            // Resetting the recycled view to the placeholder first keeps the previous row's image
            // from showing while the new one loads.
            Img.setDrawable(mCacheHolder.mImageView, R.raw.download);
            mTextView.setText("");
            if (entry != null) {
                mAdapter.mCacheLoader.load(entry.entry.blobLarge, position, mCacheHolder, null, false, false, this);
            }
        } else{
            mTitleTextView.setText(collection.name);
            mTextView.setText(collection.getDateRange());
            mDescriptionTextView.setText(collection.description);
        }
    }

    @Override
    public void onBitmapLoaded(CacheHolder mCacheHolder, String blobPath, Bitmap bitmap, int position) {
        CollectionHolder blurHolder = (CollectionHolder) mCacheHolder.mImageView.getTag();
        // Views are recycled, so if this holder was rebound, say from position 4 to 11, while
        // position 4's image loaded, the late bitmap is dropped.
        if (blurHolder.mPosition == position) {
            mCacheHolder.mImageView.setImageBitmap(bitmap);
            mCacheHolder.mImageView.postInvalidate();
        }

    }
    public void updateCheckbox(boolean tocheck) {
        if(checkBox != null) {
            checkBox.setChecked(tocheck);
        }
    }

}
