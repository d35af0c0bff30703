/*
 * Binds one cursor row into a cell of a sectioned RecyclerView grid, either as a full-width date
 * header or as one of four thumbnail columns. bind reads the row into mData and sets GridSLM
 * layout params. It then shows a cached thumbnail, or starts a background task on a shared
 * executor that loads, rotates and caches the thumbnail and shows it only if the cell still holds
 * the same file. The static highlightedId and highlightedHolder are shared by every holder.
 * highlight(Long) records an id before any cell for it is bound, while highlight() and
 * unhighlight() move the border and ask the adapter to redraw the affected positions.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.customView.RoundCheckBox;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.Cache;
import com.melmelin.helpers.SaveFile;
import com.melmelin.models.EntryType;
import com.tonicartos.superslim.GridSLM;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.MutableDateTime;

public class MediaChooserHolder extends RecyclerView.ViewHolder {

    /**
     * Bundle keys under which bind stores the media id, file path and media type.
     */
    public static final String MESSAGE_BUNDLE_ID = "id";
    public static final String MESSAGE_BUNDLE_DATA = "data";
    public static final String MESSAGE_BUNDLE_TYPE = "type";
    /**
     * Header pattern: two-digit day, abbreviated month name in the default locale and four-digit
     * year.
     */
    public static final String DATE_FORMAT = "dd MMM yyyy";

    public static enum ViewType {
        VIEW_TYPE_HEADER,
        VIEW_TYPE_CONTENT
    }

    /**
     * Shared by all holders: highlightedHolder is the bound cell that currently draws the border,
     * and highlightedId is the chosen media id, which can be set while no cell for it is bound.
     */
    static MediaChooserHolder highlightedHolder = null;
    static Long highlightedId = null;

    /**
     * Every holder's thumbnail tasks run here. There are 16 core threads and up to 64 threads, and
     * extra threads end after 10 idle seconds. Once 128 tasks are waiting and all 64 threads are
     * busy, the oldest waiting load is dropped, so cells bound most recently still get loaded.
     */
    private static ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(16, 64, 10, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(128), new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * mHeader marks a header row, mHeaders is the row's HEADERS column value, and mPosition is the
     * adapter position passed to notifyItemChanged when the highlight moves.
     */
    public boolean mHeader;
    public int mHeaders;
    public int mPosition;
    public MediaCursorHolder mData = new MediaCursorHolder();
    public MediaChooserAdapter mAdapter;
    public RoundCheckBox checkBox;
    public RelativeLayout mLayout;
    public ImageView imageView, playImageView;
    public TextView mHeaderTextView;
    public View borderView;
    public EntryType mEntryType;
    public AddEntryList mEntryList;
    /**
     * currentData is the file path of the latest bind; the load tasks compare their path against
     * it before showing a result.
     */
    String previousData, currentData;

    /**
     * Each clickable view is tagged with this holder, so the adapter, which bind sets as click
     * listener, can get the holder back from the clicked view.
     */
    public MediaChooserHolder(View itemView, EntryType entryType, AddEntryList entryList, MediaChooserAdapter adapter) {
        super(itemView);
        mEntryType = entryType;
        mEntryList = entryList;
        mAdapter = adapter;
        borderView = itemView.findViewById(R.id.border_MediaChooserGridCursorAdapter);
        imageView = (ImageView) itemView.findViewById(R.id.image_MediaChooserGridCursorAdapter);
        playImageView = (ImageView) itemView.findViewById(R.id.play_MediaChooserGridCursorAdapter);
        checkBox = (RoundCheckBox) itemView.findViewById(R.id.checkbox_MediaChooserGridCursorAdapter);
        mLayout = (RelativeLayout) itemView.findViewById(R.id.image_MediaChooserGridCursorAdapterLayout);
        mHeaderTextView = (TextView) itemView.findViewById(R.id.header_MediaChooserGridCursorAdapterLayout);
        itemView.setTag(this);
        mLayout.setTag(this);
        checkBox.setTag(this);
        borderView.setTag(this);
    }

    // Reset statics
    public static void reset() {
        // Clears both statics without hiding any border or notifying the adapter, unlike
        // unhighlight.
        highlightedId = null;
        highlightedHolder = null;
    }

    /**
     * Formats a date as a string using a pattern.
     */
    public static String formatDate(Date date, String pattern) {
        // Builds a new formatter on every call, in the default locale and time zone.
        return formatDate(date, new SimpleDateFormat(pattern));
    }


    /**
     * Formats a date as string using a given date format.
     */
    public static String formatDate(Date date, DateFormat format) {
        try {
            // A null date or null format yields null instead of an exception; a formatting failure
            // is logged and rethrown as an unchecked exception.
            String result = (date != null && format != null) ? format.format(date) : null;
            return result;
        } catch (Exception e) {
            EventLog.logException(e);
            throw new RuntimeException("Unable to format date: " + date + " with " + format);
        }
    }

    /**
     * get cursor timestamp. date taken and date modified in one
     *
     * @param cursor containing pictures info
     * @return timestampe
     */
    public long getCursorTimestamp(Cursor cursor) {
        // Throws IllegalArgumentException if any of the three MediaStore date columns is missing
        // from the cursor.
        final int COLUMN_INDEX_DATE_TAKEN = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
        final int COLUMN_INDEX_DATE_ADDED = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED);
        final int COLUMN_INDEX_DATE_MODIFIED = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED);
        // Try in order....
        long ret = cursor.getLong(COLUMN_INDEX_DATE_TAKEN);
        // Zero means the value is absent. DATE_TAKEN is already in milliseconds, while the
        // fallbacks are in seconds and are multiplied by 1000; for example, DATE_ADDED 1600000000
        // gives 1600000000000 ms.
        if (0 == ret) {
            // DATE_ADDED is in seconds as well.
            ret = cursor.getLong(COLUMN_INDEX_DATE_ADDED) * 1000;
        }
        // If all three columns are 0, the result stays 0.
        if (0 == ret) {
            ret = cursor.getLong(COLUMN_INDEX_DATE_MODIFIED);
            ret *= 1000;
        }
        return ret;
    }

    /**
     * convenience function to get cursor timestamp as date with no time
     *
     * @param cursor containing pictures info
     * @return date timestamp with no time
     */
    public long getCursorTimestampAsDate(Cursor cursor) {
        // setDate copies the instant's calendar day in the default zone onto a new
        // MutableDateTime; the header shows only that day, through DATE_FORMAT.
        MutableDateTime mdt = new MutableDateTime();
        mdt.setDate(getCursorTimestamp(cursor));
        return mdt.getMillis();
    }

    /**
     * Full display width in pixels, used as the column width of header rows.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    private int getCellWidth() {
        // Four columns per row; a 1080 px wide screen gives 270 px per cell.
        return getScreenWidth() / 4;
    }

    /**
     * Touches views, so it runs on the main thread. Besides the MediaStore columns, the cursor
     * must carry HEADER, SECTION and HEADERS columns, or getColumnIndexOrThrow throws.
     */
    public void bind(Cursor cursor, int position) {
        // Copies the item view's current params so the values set from its layout carry over into
        // the GridSLM params.
        GridSLM.LayoutParams lp = new GridSLM.LayoutParams(itemView.getLayoutParams());
        final int COLUMN_INDEX_HEADER = cursor.getColumnIndexOrThrow("HEADER");
        final int COLUMN_INDEX_SECTION = cursor.getColumnIndexOrThrow("SECTION");
        final int COLUMN_INDEX_HEADERS = cursor.getColumnIndexOrThrow("HEADERS");

// Remember the position
        mPosition = position;

// Move cursor
        cursor.moveToPosition(position);

// Number of headers.
        mHeaders = cursor.getInt(COLUMN_INDEX_HEADERS);

// Check item --- header or content
        if (!TextUtils.isEmpty(cursor.getString(COLUMN_INDEX_HEADER))) {
// it's a header
            mHeader = true;
            // A header spans the whole screen width and hides the thumbnail layout.
            lp.setSlm(GridSLM.ID);
            lp.setColumnWidth(getScreenWidth());
            lp.headerDisplay = 1;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The header label is the row's timestamp formatted as a calendar day.
            mHeaderTextView.setText(formatDate(new Date(getCursorTimestampAsDate(cursor)), DATE_FORMAT));
            mHeaderTextView.setVisibility(View.VISIBLE);
            // A recycled content cell may still have the adapter as click listener, so both
            // listeners are cleared.
            checkBox.setOnClickListener(null);
            mLayout.setOnClickListener(null);
            mLayout.setVisibility(View.GONE);
        } else {
// it's a content
            final int COLUMN_INDEX_ID = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            final int COLUMN_INDEX_DATA = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            final int COLUMN_INDEX_TYPE = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
            final int COLUMN_INDEX_DURATION = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            final int COLUMN_INDEX_ORIENTATION = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

            // mData is reused across binds; every field read here is overwritten for each content
            // row.
            mData.id = cursor.getLong(COLUMN_INDEX_ID);
            mData.fileName = cursor.getString(COLUMN_INDEX_DATA);
            mData.type = cursor.getInt(COLUMN_INDEX_TYPE);
            mData.duration = cursor.getLong(COLUMN_INDEX_DURATION);
            // If the orientation cannot be parsed, it falls back to 0, meaning no rotation, and
            // the error is logged.
            try {
                mData.orientation = cursor.getInt(COLUMN_INDEX_ORIENTATION);
            } catch (NumberFormatException e) {
                mData.orientation = 0;
                EventLog.logException(e);
            }
            mData.timestamp = getCursorTimestamp(cursor);
            // convert time reference from local, which it is, to one that's not specific to any time zone
            LocalDateTime local = new LocalDateTime(mData.timestamp);
            // Reads the local wall-clock time and reinterprets it as UTC. In a zone at UTC+2, a
            // stored 1000000 ms becomes 7201000 ms.
            DateTime dt = local.toDateTime(DateTimeZone.UTC);
            long newTimestamp = dt.getMillis();
            EventLog.i("MediaChooserAdapter", "mData old time = " + mData.timestamp + " new time=" + newTimestamp);
            mData.timestamp = newTimestamp;

            mHeader = false;
            // Content cells share the GridSLM section with four columns, each a quarter of the
            // screen wide.
            lp.setSlm(GridSLM.ID);
            lp.setColumnWidth(getCellWidth());
            lp.setNumColumns(4);
            mHeaderTextView.setVisibility(View.GONE);
            mLayout.setVisibility(View.VISIBLE);
            // The adapter handles clicks on both the checkbox and the cell, and finds this holder
            // through the tags set in the constructor.
            checkBox.setOnClickListener(mAdapter);
            mLayout.setOnClickListener(mAdapter);

            // The checkbox is shown only for photo entries with multiple upload on; it is checked
            // when mEntryList holds this file path.
            if (Application.getMultipleUploadEnabled()) {
                if (mEntryType == EntryType.PHOTO) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (mEntryList.get(mData.fileName) != null) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }

            // Shows the blank placeholder while the thumbnail below is looked up or loaded.
            if (!mData.fileName.equals(previousData))
                imageView.setImageResource(R.drawable.photo_blank_mediachooser);

            // Draws the border when this item's id matches the recorded id, including one recorded
            // through highlight(Long) before this bind. The cell then becomes highlightedHolder,
            // so a later unhighlight can clear it.
            if (highlightedId != null && (0 == mData.id.compareTo(highlightedId))) {
                borderView.setVisibility(View.VISIBLE);
                highlightedHolder = this;
            } else {
                borderView.setVisibility(View.GONE);
            }
            // Any type other than image shows the play overlay.
            if (MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE == mData.type) {
                playImageView.setVisibility(View.GONE);
            } else {
                playImageView.setVisibility(View.VISIBLE);
            }

            // get the image
            Bundle bundle = new Bundle();
            bundle.putLong(MESSAGE_BUNDLE_ID, mData.id);
            bundle.putString(MESSAGE_BUNDLE_DATA, mData.fileName);
            bundle.putInt(MESSAGE_BUNDLE_TYPE, mData.type);
            Message message = new Message();
            message.setData(bundle);
            Bitmap bmp = null;
            // Images are cached by file path; videos are looked up by the path that
            // getVideoBitmapPath returns for the video.
            if (MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE == mData.type) {
                // get image from cache
                bmp = Cache.getInstance().getBitmap(mData.fileName);
            } else if (MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO == mData.type) {
                // get thumbnail from cache
                String thumbNail = Cache.getInstance().getVideoBitmapPath(mData.fileName);
                bmp = Cache.getInstance().getBitmap(thumbNail);
            }
            if (bmp != null) {
                imageView.setImageBitmap(bmp);
            } else {
// Not found in cache, we need to load from file in background task
                currentData = mData.fileName;
                // currentData was just set from mData.fileName, so only an empty path skips
                // loading here.
                if (!currentData.isEmpty() && currentData.equals(mData.fileName)) {
// Load image
                    if (MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE == mData.type) {
                        final String loadPath = mData.fileName;
                        final float loadOrientation = mData.orientation;
                        // The MediaStore thumbnail is fetched on the calling thread; only the
                        // rotation and caching run in the task.
                        final Bitmap image = MediaStore.Images.Thumbnails.getThumbnail(itemView.getContext().getContentResolver(),
                                mData.id, MediaStore.Images.Thumbnails.MINI_KIND, null);
                        AsyncTask<Object, Object, Bitmap> task = new AsyncTask<Object, Object, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Object... params) {
                                // Lowers the worker's priority so thumbnail work competes less
                                // with the main thread.
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                Bitmap result = image;
                                // Rotates only for a nonzero orientation; at 90 degrees, a w×h
                                // thumbnail becomes h×w. The source bitmap is recycled only when a
                                // new one was created, and on failure the unrotated thumbnail is
                                // kept.
                                if (image != null && loadOrientation != 0) {
                                    try {
                                        Matrix matrix = new Matrix();
                                        matrix.postRotate(loadOrientation);
                                        if (!matrix.isIdentity()) {
                                            result = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                                            if (image != result)
                                                image.recycle();
                                        }
                                    } catch (Exception e) {
                                        EventLog.logException(e);
                                    }
                                }
// Save the new image in cache
                                if (result != null) {
                                    // Cached under the file path, the same key the lookup above
                                    // uses, so the next bind of this file shows it at once.
                                    Cache.getInstance().putBitmap(loadPath, result);
                                }
                                return result;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                // The holder may have been rebound to another file while loading.
                                // The result is shown only if its path still equals both
                                // currentData and mData.fileName; otherwise it stays only in the
                                // cache.
                                if (bitmap != null && !currentData.isEmpty() && currentData.equals(loadPath) && loadPath.equals(mData.fileName)) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        };
                        task.executeOnExecutor(THREAD_POOL_EXECUTOR);
                    } else if (MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO == mData.type) {
                        final String loadPath = mData.fileName;
                        AsyncTask<Object, Object, Bitmap> task = new AsyncTask<Object, Object, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Object... params) {
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                String thumbNailFile = Cache.getInstance().getVideoBitmapFile(loadPath);
                                // Decodes the frame from the video file itself on the worker
                                // thread; a null result caches nothing and leaves the placeholder.
                                final Bitmap image = ThumbnailUtils.createVideoThumbnail(loadPath, MediaStore.Video.Thumbnails.MINI_KIND);

                                if (null != image) {
                                    // The thumbnail is kept in memory and written to disk through
                                    // SaveFile, both under the path given by getVideoBitmapFile.
                                    Cache.getInstance().putBitmap(thumbNailFile, image);
                                    new SaveFile(image, thumbNailFile, true);
                                }
                                return image;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                if (bitmap != null && !currentData.isEmpty() && currentData.equals(loadPath) && loadPath.equals(mData.fileName)) {
                                    imageView.setImageBitmap(bitmap);
                                }

                            }
                        };
                        task.executeOnExecutor(THREAD_POOL_EXECUTOR);
                    }
                }
            }
        }
        // Set after either branch, so headers and content cells both carry their section's first
        // position from the SECTION column.
        lp.setFirstPosition(cursor.getInt(COLUMN_INDEX_SECTION));
        itemView.setLayoutParams(lp);
    }

    /**
     * Clears any bound highlighted cell and redraws it, then records the id; the border appears
     * only when bind meets a cell with that id.
     */
    public static void highlight(Long id) {
        unhighlight();
        highlightedId = id;
    }

    /**
     * Returns true only if this item was not already highlighted. In that case the border moves
     * from the previous cell to this one and both positions are redrawn.
     */
    public boolean highlight() {
        boolean ret = false;
        if (null == highlightedId || 0 != mData.id.compareTo(highlightedId)) {
            ret = true;
            unhighlight();
            borderView.setVisibility(View.VISIBLE);
            highlightedHolder = this;
            highlightedId = mData.id;
            mAdapter.notifyItemChanged(mPosition);
        }
        return ret;
    }

    /**
     * The statics are cleared before the old cell is redrawn, so its rebind does not show the
     * border again. When no holder is bound, nothing happens and a recorded highlightedId stays.
     */
    public static void unhighlight() {
        if (null != highlightedHolder) {
            MediaChooserHolder holder = highlightedHolder;
            highlightedHolder = null;
            highlightedId = null;
            holder.borderView.setVisibility(View.GONE);
            holder.mAdapter.notifyItemChanged(holder.mPosition);
        }

    }
}
