/*
 * Row holder for the reorder list: bind shows a thumbnail and caption for one entry, choosing the
 * image source by entry type. Photo thumbnails come from Application.getAvailableThumb. Web URLs
 * load through Picasso from its cache only, and local paths load from the file, with a play icon
 * added for video attachments. Text entries show a quotes drawable. The holder stores itself as
 * the tag of both its view and its image view.
 */
package com.melmelin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.Img;
import com.melmelin.models.Entry;

import java.io.File;

public class DayPageReorderHolder extends RecyclerView.ViewHolder {

    int mPosition;
    CacheHolder mCacheHolder = new CacheHolder();
    DayPageReorderAdapter mAdapter;
    TextView mTextView;
    ImageView mVideoImg;

    public DayPageReorderHolder(View view, DayPageReorderAdapter adapter) {
        super(view);
        mAdapter = adapter;
        mTextView = (TextView)view.findViewById(R.id.textView_name_of_reorder_item);
        mCacheHolder.mImageView = (ImageView) view.findViewById(R.id.image_view_reorder_items);
        mVideoImg = (ImageView) view.findViewById(R.id.image_view_reorder_items_play);
        view.setTag(this);
        mCacheHolder.mImageView.setTag(this);
    }

    public void bind(Entry entry, int position) {
        mPosition = position;
        mCacheHolder.mPosition = position;
        // Reset first, because a recycled holder may still show the play icon from an earlier
        // video entry.
        mVideoImg.setVisibility(View.GONE);
        if (entry.type.contentEquals("PHOTO")) {
            String blob = Application.getAvailableThumb(entry);

            if (CacheKey.isWebFile(blob)) {
                Picasso.with(mCacheHolder.mImageView.getContext())
                        .load(blob)
                        .resizeDimen(R.dimen.add_moment_thumb_size, R.dimen.add_moment_thumb_size)
                        .centerCrop()
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(mCacheHolder.mImageView);
            } else {
                File file = new File(blob);
                // Local thumbnails are read straight from disk and skip the fade-in.
                if (file.exists()) {
                    Picasso.with(mCacheHolder.mImageView.getContext())
                            .load(file)
                            .resizeDimen(R.dimen.add_moment_thumb_size, R.dimen.add_moment_thumb_size)
                            .centerCrop()
                            .noFade()
                            .into(mCacheHolder.mImageView);
                } else {
                    // A missing file cancels any pending load, so an older request cannot fill the
                    // image later, and then blanks it.
                    Picasso.with(mCacheHolder.mImageView.getContext()).cancelRequest(mCacheHolder.mImageView);
                    mCacheHolder.mImageView.setImageDrawable(null);
                }
            }
            if(entry.attachmentType!= null && entry.attachmentType.equals("VIDEO")) {
                mVideoImg.setVisibility(View.VISIBLE);
            }
        } else if (entry.type.contentEquals("TEXT")) {
            // Cancelling keeps an earlier photo request from overwriting the quotes image.
            Picasso.with(mCacheHolder.mImageView.getContext()).cancelRequest(mCacheHolder.mImageView);
            Img.setDrawable(mCacheHolder.mImageView, R.raw.text_quotes);
        }

        mTextView.setText(entry.caption);
    }
}
