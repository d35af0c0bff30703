/*
 * Shows a fixed number of still frames from a video, each drawn by VideoEditAdapter.drawFrameAt at
 * an evenly spaced point into a 128x128 bitmap owned by the cell's holder. getView sets up or
 * reuses the holder and records the position. It then queues a task on the serial executor that
 * draws the frame off the UI thread and afterwards puts the bitmap in the image view.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melmelin.R;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.EventLog;

public class GridAdapter extends ArrayAdapter 
{
    Activity mActivity;
    int mResource;
    int mVideoLen;
    /**
     * The cell count, which is also the divisor for frame spacing; with 0, getCount is 0 and no
     * frame is computed.
     */
    int mnItems;

    LayoutInflater mInflater;

    class ViewHolder
    {
        ImageView mImageView;
        Bitmap mBitmap;

        int mPosition;
    }

    VideoEditAdapter mEdit;

    public GridAdapter(Activity activity, int resource, int videoLen, int nItems, VideoEditAdapter edit)
    {
        super(activity, resource);

        mActivity = activity;
        mResource = resource;
        mVideoLen = videoLen;
        mnItems = nItems;
        mEdit = edit;

        mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return mnItems;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;

        if (convertView != null)
        {
            holder = (ViewHolder)convertView.getTag();
        }
        else
        {
            convertView = mInflater.inflate(mResource, parent, false);
        }

        // A reused view without a holder tag gets a new holder, and each holder keeps one bitmap
        // that is redrawn for whatever position it shows.
        if (holder == null)
        {
        	holder = new ViewHolder();
            holder.mImageView = (ImageView)convertView.findViewById(R.id.image);

            holder.mBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);

            convertView.setTag(holder);
        }

        holder.mPosition = position;

        final ViewHolder asyncHolder = holder;

        // Render the video frame for this cell off the UI thread
        new ApiAsyncTask<ViewHolder>(mActivity, Thread.currentThread().getStackTrace())
        {
	        @Override
	        protected ViewHolder onMyExecute(Object... params)
	        {
	            // The position is read when the task runs, so a holder recycled before its queued
	            // task starts draws its newest position. Example: videoLen 10000 and 10 items give
	            // a step of 1000, so position 0 seeks 999 and position 9 seeks 9999, the end of
	            // each step.
	            int seek = (mVideoLen / mnItems) * (asyncHolder.mPosition + 1) - 1;

	            try
	            {
                    mEdit.drawFrameAt(asyncHolder.mBitmap, seek);
                }
                catch (Exception e)
                {
                    // A failed draw is only logged; the image view still receives the bitmap with
                    // whatever it last held.
                    EventLog.e("GridAdapter", "FFMPEG not supported", e);
                }

                return asyncHolder;
	        }

	        @Override
	        protected void onPostExecute(ViewHolder holder)
	        {
	        	holder.mImageView.setImageBitmap(holder.mBitmap);
	        }
	    }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        return convertView;
    }
}
