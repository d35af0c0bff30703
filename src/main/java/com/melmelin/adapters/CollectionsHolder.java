/*
 * Binds one row in the collections list: the collection's name, plus a cover image taken from its
 * getMoment() entry, with a default cover shown until that loads. Type 0 holders are header rows
 * and get no views wired up, and bind leaves them untouched. The cover load goes through the
 * adapter's mCacheLoader and ends in onBitmapLoaded, which discards the bitmap if the holder has
 * since been bound to another position.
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

public class CollectionsHolder extends RecyclerView.ViewHolder implements LoadBitmapListener {
    CollectionsAdapter mAdapter;
    TextView mTextView;
    CacheHolder mCacheHolder = new CacheHolder();
    /**
     * Adapter position from the last bind, header included; CollectionsAdapter.onClick maps it
     * back to an mEntries index.
     */
    int mPosition;
    View entryView;
    RoundCheckBox checkBox;
    int mType;

    public CollectionsHolder(final View view, int type, boolean bReorder, final CollectionsAdapter adapter) {
        super(view);
        mType = type;
        mAdapter = adapter;
        if(mType != 0) {
            mTextView = (TextView) view.findViewById(R.id.textView);
            mCacheHolder.mImageView = (ImageView) view.findViewById(R.id.imageView);
            view.setTag(this);
            mCacheHolder.mImageView.setTag(this);
            // With bReorder, the entry area and the checkbox both send clicks to the adapter,
            // which tells them apart by view id; without it, only the whole row is clickable and
            // checkBox stays null.
            if(bReorder) {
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
        }
    }

    public void bind(Collection entry, int position) {
        mPosition = position;
        mCacheHolder.mPosition = position;
        if(mType != 0) {
            Img.setDrawable(mCacheHolder.mImageView, R.drawable.default_cover);
            mTextView.setText(entry.name);
            CollectionEntry moment = entry.getMoment();
                // Collections without a moment keep the default cover.
                if (moment != null) {
                    mAdapter.mCacheLoader.load(moment.entry.blobLarge, position, mCacheHolder, null, false, false, this);
                }
        }
    }

    @Override
    public void onBitmapLoaded(CacheHolder mCacheHolder, String blobPath, Bitmap bitmap, int position) {
        CollectionsHolder blurHolder = (CollectionsHolder) mCacheHolder.mImageView.getTag();
        // The image's tag is this holder, so a mismatch means the view was rebound to another row
        // before the load finished.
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
