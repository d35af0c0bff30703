/*
 * Shows device media in a grid where a header row comes before each run of items taken on the same
 * calendar day. At construction the source cursor is copied into two in-memory cursors: mCursor
 * holds headers and items in display order and backs the RecyclerView, and mDataCursor holds only
 * the items and backs the getSrc methods. Each copied row records how many headers come before it
 * and its section start index, so grid positions can be turned into item positions. Checkbox and
 * image clicks are passed on to a MediaChooserListener, and an optional ViewPager is moved to the
 * tapped item.
 */
package com.melmelin.adapters;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelin.R;
import com.melmelin.activity.AddNewMomentActivity;
import com.melmelin.apis.EntriesApi;
import com.melmelin.customView.RoundCheckBox;
import com.melmelin.global.EventLog;
import com.melmelin.models.EntryType;

import java.text.DateFormat;

import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDateTime;
import org.joda.time.MutableDateTime;

public class MediaChooserAdapter extends RecyclerView.Adapter<MediaChooserHolder> implements View.OnClickListener {
	AddNewMomentActivity mActivity;

	/**
	 * Source rows are read only while setupCursors runs; after that all reads go to mCursor and
	 * mDataCursor.
	 */
	Cursor mSrcCursor;
	MatrixCursor mCursor;
	MatrixCursor mDataCursor;
	/**
	 * Both in-memory cursors use this same column list, so column indices taken from the source
	 * cursor also work on them.
	 */
	String[] mColumns;

	DateFormat mFormatter;
	EntriesApi mEntriesApi;
	EntryType mEntryType;
	MediaChooserListener mListener;
	Long mChecklistItemId = null;
	ViewPager mPager = null;
	MutableDateTime mDate = new MutableDateTime();

	public MediaChooserAdapter(AddNewMomentActivity activity, Cursor cursor, EntryType type, MediaChooserListener listener, ViewPager pager) {
		mActivity = activity;
		mSrcCursor = cursor;
		mPager = pager;
		mColumns = mSrcCursor.getColumnNames();
		mChecklistItemId = Long.valueOf(0);

		mFormatter = DateFormat.getDateInstance();
		mEntriesApi = new EntriesApi(mActivity);

		mEntryType = type;
		mListener = listener;

		// getColumnIndexOrThrow throws if the source cursor lacks any of these columns, including
		// the extra "HEADER" and "HEADERS" columns, so the caller's query must supply them.
		idColumn = mSrcCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
		fileColumn = mSrcCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
		typeColumn = mSrcCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
		dateColumn1 = mSrcCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
		dateColumn2 = mSrcCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
		dateColumn3 = mSrcCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
		durationColumn = mSrcCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
		orientationColumn = mSrcCursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
		headerColumn = mSrcCursor.getColumnIndexOrThrow("HEADER");
		headerCountColumn = mSrcCursor.getColumnIndexOrThrow("HEADERS");
		MediaChooserHolder.reset();
		setupCursors();
	}

	public void setPager(MediaChooserPagerAdapter mediaChooserPagerAdapter) {
	}

	/**
	 * Only the date-taken, HEADER, HEADERS and SECTION cells are filled; every other cell stays
	 * null. A non-empty HEADER value is what getItemViewType uses to detect a header.
	 */
	private void addHeaderRow(long timestamp, int headers, int section) {
		int len = mColumns.length;
		int ix = 0;
		Object[] data = new Object[len];
		for (String col : mColumns) {
			if (col.contentEquals(MediaStore.Images.Media.DATE_TAKEN)) {
				data[ix] = String.valueOf(timestamp);
			} else if (col.contentEquals("HEADER")) {
				data[ix] = "1";
			} else if (col.contentEquals("HEADERS")) {
				data[ix] = String.valueOf(headers);
			} else if (col.contentEquals("SECTION")) {
				data[ix] = String.valueOf(section);
			}
			ix++;
		}
		mCursor.addRow(data);
	}

	/**
	 * Copies the source cursor's current row as strings, but leaves HEADER null so the row reads
	 * as content. The source cursor must already be on the row being copied.
	 */
	private void addDataRow(int headers, int section) {
		int len = mColumns.length;
		int ix = 0;
		Object[] data = new Object[len];
		for (String col : mColumns) {
			if (col.contentEquals("HEADER")) {
				ix++;
				continue;
			}
			if (col.contentEquals("HEADERS")) {
				data[ix] = String.valueOf(headers);
			} else if (col.contentEquals("SECTION")) {
				data[ix] = String.valueOf(section);
			} else {
				data[ix] = mSrcCursor.getString(ix);
			}
			ix++;
		}
		mCursor.addRow(data);
		mDataCursor.addRow(data);
	}

	/**
	 * Rows whose day timestamps match their predecessor share a header, so the source must be
	 * sorted by date for each day to get one header. SECTION is the mCursor index of the first
	 * item after the row's header, and header rows store their own index. Trace: items A and B on
	 * one day, then C on the next, give header(0), A(1), B(2), header(3), C(4). C's section is 2
	 * headers + position 2 = 4. An empty source cursor produces empty cursors.
	 */
	private void setupCursors() {
		int position = 0;
		int headers = 0;
		int section = 0;

		mCursor = new MatrixCursor(mColumns);
		mDataCursor = new MatrixCursor(mColumns);

		long timestamp1;
		long timestamp2;
		if (mSrcCursor.moveToPosition(0)) {
			timestamp1 = getCursorTimestampAsDate(mSrcCursor);
			headers++;
			addHeaderRow(timestamp1, headers, section);
			section = position + 1;
			addDataRow(headers, section);
			position++;

			while (mSrcCursor.moveToNext()) {
				timestamp2 = getCursorTimestampAsDate(mSrcCursor);

				if (timestamp1 != timestamp2) {
					// Computed before headers is incremented, so it is the index the new header is
					// about to take.
					section = headers + position;
					headers++;
					addHeaderRow(timestamp2, headers, section);
					section = headers + position;
					timestamp1 = timestamp2;
				}
				addDataRow(headers, section);
				position++;
			}
		}
	}

	public long getCursorTimestamp(Cursor cursor) {
		// Try to get the timestamp from the DATE_TAKEN
		// columns. If a 0 is returned then use the
		// DATE_MODIFIED column, which is in seconds.
		long timestamp = cursor.getLong(dateColumn1);
		if (0 == timestamp) {
			timestamp = cursor.getLong(dateColumn2);
		}
		if (0 == timestamp) {
			timestamp = cursor.getLong(dateColumn3) * 1000;
		}
		return timestamp;
	}

	/**
	 * setDate replaces only the date part of mDate and keeps its fixed time of day, so every media
	 * on one calendar day maps to the same millis value. If that throws
	 * IllegalFieldValueException, it retries with the instant one hour later, then one hour
	 * earlier.
	 */
	public long getCursorTimestampAsDate(Cursor cursor) {
		try {
			mDate.setDate(getCursorTimestamp(cursor));
		} catch (IllegalFieldValueException ex) {
			try {
				mDate.setDate(getCursorTimestamp(cursor) + 3600000);
			} catch (IllegalFieldValueException ey) {
				mDate.setDate(getCursorTimestamp(cursor) - 3600000);
			}
		}

		return mDate.getMillis();
	}

	@Override
	public MediaChooserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_media_chooser_grid_item, parent, false);
		return new MediaChooserHolder(itemView, mEntryType, mActivity.getEntries(), this);
	}

	@Override
	public void onBindViewHolder(MediaChooserHolder mediaChooserHolder, int position) {
		mediaChooserHolder.bind(mCursor, position);
	}

	@Override
	public int getItemViewType(int position) {
		String value;

		// Moves the shared mCursor, so callers must not rely on its position across calls into the
		// adapter.
		mCursor.moveToPosition(position);

		value = mCursor.getString(headerColumn);
		if (!TextUtils.isEmpty(value)) {
			return MediaChooserHolder.ViewType.VIEW_TYPE_HEADER.ordinal();
		} else {
			return MediaChooserHolder.ViewType.VIEW_TYPE_CONTENT.ordinal();
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return mCursor.getCount();
	}

	public int getContentItemCount() {
		return mDataCursor.getCount();
	}

	/**
	 * Position is an index into the items only, with no headers. The timestamp is reread as local
	 * wall-clock time and stored as that same clock time in UTC. For example, 12:00 local in a
	 * UTC+2 zone (10:00Z) becomes 12:00Z, two hours later.
	 */
	public void getSrcItem(int position, MediaCursorHolder holder) {
		mDataCursor.moveToPosition(position);
		holder.position = position;
		holder.headers = mDataCursor.getInt(headerCountColumn);
		holder.id = mDataCursor.getLong(idColumn);
		holder.fileName = mDataCursor.getString(fileColumn);
		holder.type = mDataCursor.getInt(typeColumn);
		holder.timestamp = getCursorTimestamp(mDataCursor);
		LocalDateTime ldt = new LocalDateTime(holder.timestamp);
		long newTimestamp = ldt.toDateTime(DateTimeZone.UTC).getMillis();

		EventLog.i("MediaChooserAdapter", "old time = " + holder.timestamp + " new time=" + newTimestamp);
		holder.timestamp = newTimestamp;
		holder.duration = mDataCursor.getLong(durationColumn);
		holder.orientation = mDataCursor.getInt(orientationColumn);
	}

	int idColumn;
	int fileColumn;
	int typeColumn;
	int dateColumn1;
	int dateColumn2;
	int dateColumn3;
	int durationColumn;
	int orientationColumn;
	int headerColumn;
	int headerCountColumn;

	/**
	 * The getSrc methods below read whatever row mDataCursor is on, so call this or getSrcItem
	 * first.
	 */
	public void srcMoveTo(int position) {
		mDataCursor.moveToPosition(position);
	}

	long getSrcId() {
		return mDataCursor.getLong(idColumn);
	}

	String getSrcFile() {
		return mDataCursor.getString(fileColumn);
	}

	int getSrcType() {
		return mDataCursor.getInt(typeColumn);
	}

	long getSrcTimestamp() {
		return getCursorTimestamp(mDataCursor);
	}

	long getSrcDuration() {
		return mDataCursor.getLong(durationColumn);
	}

	int getSrcOrientation() {
		return mDataCursor.getInt(orientationColumn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkbox_MediaChooserGridCursorAdapter:
			RoundCheckBox ck = (RoundCheckBox) v;
			MediaChooserHolder chooserHolder = (MediaChooserHolder) ck.getTag();
			// The checked state is toggled here rather than by the view, and the listener is told
			// the new state.
			ck.setChecked(!ck.isChecked());
			if (ck.isChecked()) {
				mListener.onMediaChecked(chooserHolder);
			} else {
				mListener.onMediaUnchecked(chooserHolder);
			}
			break;
		case R.id.image_MediaChooserGridCursorAdapterLayout:
			MediaChooserHolder imageHolder = (MediaChooserHolder) v.getTag();
			imageHolder.highlight();
			// mCursor index equals item index plus the number of headers before it, so subtracting
			// the holder's header count gives the item position the pager is moved to.
			if (mPager != null)
				mPager.setCurrentItem(imageHolder.mPosition - imageHolder.mHeaders);
			mListener.onMediaSelected(imageHolder);
			break;
		}
	}
}
