/*
 * Runs a full-screen slide show of photo entries, taken either from a list of entry ids in the
 * intent or from the current journal, alternating between two KenBurnsView panels inside a
 * ViewSwitcher. onCreate builds the cursor, checks it, starts a background thread and loads both
 * panels. When a panel's transition ends, onTransitionEnd resumes the other panel and switches to
 * it. The end of the switch animation then wakes the thread, which loads a fresh image into the
 * panel that will be shown next. Picasso callbacks set mFirst and call onSuccess, which resumes
 * the loaded panel and shows its date labels.
 */
package com.melmelin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.SlideShowTrackable;
import com.melmelin.global.Application;
import com.melmelin.kenburnsview.KenBurnsView;
import com.melmelin.kenburnsview.Transition;
import com.melmelin.models.Entry;
import com.melmelin.models.Model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

public class SlideShowActivity extends AppCompatActivity
		implements KenBurnsView.TransitionListener, Animation.AnimationListener,
		Runnable, Callback
{
	/**
	 * Intent extra key for a long array of entry ids; when it is present, entries play in array
	 * order instead of at random.
	 */
	public final static String ALBUM_ENTRY_IDS = "albumEntryIds";

	/**
	 * Number of transition ends needed before a switch; at 1, every transition end triggers a
	 * switch.
	 */
	private final static int TRANSITIONS_TO_SWITCH = 1;

	private KenBurnsView mImageView1, mImageView2;

	private TextView mDay1, mMonth1, mYear1;
	private TextView mDay2, mMonth2, mYear2;

	private ProgressBar mProgressBar;

	private Entry mEntry;
	private ViewSwitcher mViewSwitcher;

	private DateFormat mDayFmt, mMonthFmt, mYearFmt;

	private Calendar mCalendar;

	private Random mRandom;
	/**
	 * mCurEntryIx is the next cursor position for ordered play and wraps to 0 after mMaxEntries -
	 * 1.
	 */
	private int mMaxEntries, mCurEntryIx = 0;

	private int mTransitionsCount = 0;
	private Thread mUpdateThread = null;
	/**
	 * Monitor that the update thread waits on and that onAnimationEnd notifies.
	 */
	private Object mUpdateObject = null;

	private Cursor mImageCursor;

	/**
	 * Which panel (true for the first) the latest load or Picasso callback targets; onSuccess and
	 * onError read it.
	 */
	private boolean mFirst = true;

	private boolean mPlayRandom = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Remove notification bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The window feature and fullscreen flag come before setContentView, because window
		// features must be requested before content is set.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_slide_show);
		Analytics.trackScreenView(SlideShowTrackable.Screen.SLIDE_SHOW_JOURNAL.trackableScreen);
		mProgressBar = (ProgressBar) findViewById(R.id.image_SlideShowProgressBar);

		mProgressBar.setVisibility(View.GONE);

		findViewById(R.id.back_ImageButton_Slideshow).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		// This listener on the out animation is what wakes the update thread after each switch.
		mViewSwitcher.getOutAnimation().setAnimationListener(this);

		mViewSwitcher.setAnimateFirstView(true);

		mImageView1 = (KenBurnsView) findViewById(R.id.image_SlideShowImageView1);
		mImageView1.setTransitionListener(this);
		// Both panels start paused; a panel only animates once setNextImage or onTransitionEnd
		// resumes it.
		mImageView1.pause();

		mDay1 = (TextView) findViewById(R.id.text_SlideShowDay1);
		mMonth1 = (TextView) findViewById(R.id.text_SlideShowMonth1);
		mYear1 = (TextView) findViewById(R.id.text_SlideShowYear1);

		mImageView2 = (KenBurnsView) findViewById(R.id.image_SlideShowImageView2);
		mImageView2.setTransitionListener(this);
		mImageView2.pause();

		mDay2 = (TextView) findViewById(R.id.text_SlideShowDay2);
		mMonth2 = (TextView) findViewById(R.id.text_SlideShowMonth2);
		mYear2 = (TextView) findViewById(R.id.text_SlideShowYear2);

		mDayFmt = new SimpleDateFormat("d");
		mMonthFmt = new SimpleDateFormat("MMM");
		mYearFmt = new SimpleDateFormat("yyyy");

		mCalendar = new GregorianCalendar();

		mEntry = new Entry();

		Intent intent = getIntent();
		if (intent.hasExtra(ALBUM_ENTRY_IDS) == true) {

			// Copies each requested entry into an in-memory cursor with the Entry columns, reading
			// every value as a string. Ids whose lookup returns null are skipped, so ids {5, 9}
			// with only 5 found give a one-row cursor.
			String[] entryColumns = Model.getColumnArray(Entry.class);
			MatrixCursor albumEntryIds = new MatrixCursor(entryColumns);
			mImageCursor = albumEntryIds;

			mPlayRandom = false;

			long[] entryIds = intent.getLongArrayExtra(ALBUM_ENTRY_IDS);
			for(long entryId : entryIds) {

				Cursor cursor = Application.appDB.getSingleEntryCursor(entryId);
				if(cursor != null) {
					Object[] objs = new Object[entryColumns.length];

					int inx = 0;
					for(String column : entryColumns) {
						objs[inx++] = cursor.getString(cursor.getColumnIndex(column));
					}
					albumEntryIds.addRow(objs);

					cursor.close();
				}
			}
		} else {
			//Get JournalID
			if (Application.journal != null) {
				long mJournalID = Application.journal.id;
				mImageCursor = Application.appDB.getEntryCursor(mJournalID);
			} else {
				// finish() does not return here, so mImageCursor stays null and the check below
				// shows the alert.
				finish();
			}
		}


		// Needs at least two rows and at least one photo row; otherwise an alert closes the
		// activity and the thread is never started.
		if (mImageCursor == null || mImageCursor.getCount() <= 1 || !hasPhoto()) {
			Application.showAlertDialogue(SlideShowActivity.this, "Slide Show", R.string.SlideShowActivity_noImages, new android.content.DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					finish();
				}
			});
			return;
		}

		mMaxEntries = mImageCursor.getCount();

		mRandom = new Random();

		mUpdateObject = new Object();

		mUpdateThread = new Thread(this);
		mUpdateThread.start();

		// Both views are filled up front, the second view first. mFirst is left true, and each
		// Picasso callback sets it to its own view before reading it.
		getNextImage(false);
		getNextImage(true);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		Analytics.trackEvent(SlideShowTrackable.Event.SLIDE_SHOW_BACK_BUTTON.trackableEvent);
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (mUpdateThread != null) {
			mUpdateThread.interrupt();
		}

		// The cursor belongs to this activity and is closed when the activity is destroyed.
		if (mImageCursor != null) {
			mImageCursor.close();
		}
	}

	@Override
	public void onTransitionEnd(Transition transition)
	{
		// Counts transition ends from either panel; the delayed runnable resets the count after
		// the switch.
		if (++mTransitionsCount == TRANSITIONS_TO_SWITCH)
		{
			// isFirstImageView reports the hidden layout, so the panel that is about to appear is
			// resumed before showNext runs 100 ms later.
			KenBurnsView view = getNextImageView(isFirstImageView());

			view.resume();

			mViewSwitcher.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					mViewSwitcher.showNext();
					mTransitionsCount = 0;
				}
			}, 100);
		}
	}

	@Override
	public void onTransitionStart(Transition transition)
	{
	}

	// Loads the next image each time the switch animation ends
	@Override
	public void run()
	{
		try
		{
			while (true)
			{
				synchronized (mUpdateObject)
				{
					// This blocks until onAnimationEnd notifies. The interrupt in onDestroy raises
					// InterruptedException here, which ends the loop.
					mUpdateObject.wait();
				}

				// The animation has ended, so the switcher's next view is the hidden one, and the
				// new image goes there.
				if (isFirstImageView() == true)
				{
					getNextImage(true);
				}
				else
				{
					getNextImage(false);
				}
			}
		}
		catch (InterruptedException e)
		{
		}
	}

	/**
	 * Synchronized on the activity, the same lock that Picasso's onSuccess takes. Called from the
	 * update thread and from the UI thread; all view work is posted with runOnUiThread.
	 */
	public synchronized void getNextImage(final boolean first)
	{
		mFirst = first;
		final Entry entry = new Entry();

		final TextView dayView = first ? mDay1 : mDay2;
		final TextView monthView = first ? mMonth1 : mMonth2;
		final TextView yearView = first ? mYear1 : mYear2;

		if(mPlayRandom == true) {
			mImageCursor.moveToPosition(mRandom.nextInt(mMaxEntries));
		} else {
			// Ordered play: with mMaxEntries = 3 and mCurEntryIx = 2, this reads row 2 and then
			// wraps the index to 0.
			mImageCursor.moveToPosition(mCurEntryIx);

			++mCurEntryIx;
			if(mCurEntryIx >= mMaxEntries) {
				mCurEntryIx = 0;
			}
		}

		Application.appDB.getEntryItem(mImageCursor, entry, false);
		// Non-photo rows recurse to pick another row; hasPhoto in onCreate ensured that at least
		// one photo row exists.
		if (entry.isPhoto() == false)
		{
			getNextImage(first);
			return;
		}

		final KenBurnsView nextImageView = getNextImageView(first);

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The shared calendar and formatters are only used inside UI-thread runnables.
				mCalendar.set(entry.year, entry.month, entry.day);
				final Date date = mCalendar.getTime();

				dayView.setText(mDayFmt.format(date));
				monthView.setText(mMonthFmt.format(date));
				yearView.setText(mYearFmt.format(date));

				nextImageView.pause();
			}
		});



		// Posted after the date runnable, so on the UI thread the labels update before the panel
		// is cleared and the progress bar appears.
		setNullImage(nextImageView, first);

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// OFFLINE stops Picasso from using the network, and RGB_565 stores two bytes per
				// pixel. A failed load retries with another entry.
				Picasso.with(SlideShowActivity.this)
						.load(entry.blobLarge)
						.networkPolicy(NetworkPolicy.OFFLINE)
						.config(Bitmap.Config.RGB_565)
						.into(nextImageView, new Callback()
						{
							@Override
							public void onSuccess()
							{
								synchronized (SlideShowActivity.this)
								{
									// mFirst is set again under the lock, because another
									// getNextImage call may have changed it while this load was in
									// flight.
									mFirst = first;
									SlideShowActivity.this.onSuccess();
								}
							}

							@Override
							public void onError()
							{
								getNextImage(first);
							}
						});
			}
		});
	}

	/**
	 * Pauses and clears the panel and shows the progress bar until Picasso delivers the bitmap.
	 */
	public void setNullImage(final KenBurnsView nextImageView, final boolean first)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				nextImageView.pause();
				nextImageView.setImageBitmap(null);
				showProgressBar(true);
			}
		});

	}

	/**
	 * Touches views, so it must run on the UI thread, as it does through onSuccess.
	 */
	public void setNextImage(final KenBurnsView nextImageView)
	{
		nextImageView.resume();
		showProgressBar(false);
	}

	private void showProgressBar(boolean show) {
		mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * True when the switcher's next (currently hidden) view is the first layout.
	 */
	private boolean isFirstImageView()
	{
		View view = mViewSwitcher.getNextView();
		int viewId = view.getId();

		if (viewId == R.id.layout_SlideShowView1) return true;

		return false;
	}

	/**
	 * Scans every row until it finds a photo. This moves the cursor, but getNextImage repositions
	 * it before each read.
	 */
	private boolean hasPhoto()
	{
		Entry entry = new Entry();
		for (int i = 0; i < mImageCursor.getCount(); i++)
		{
			mImageCursor.moveToPosition(i);
			Application.appDB.getEntryItem(mImageCursor, entry, false);
			if (entry.isPhoto()) return true;
		}
		return false;
	}

	private KenBurnsView getNextImageView(boolean first)
	{
		if (first)
			return mImageView1;

		return mImageView2;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// notify wakes the update thread only if it is currently waiting in wait().
		synchronized (mUpdateObject)
		{
			mUpdateObject.notify();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onSuccess() {
		// mFirst picks both the panel to resume and the date labels to reveal.
		final KenBurnsView nextImageView = getNextImageView(mFirst);

		final TextView dayView = mFirst ? mDay1 : mDay2;
		final TextView monthView = mFirst ? mMonth1 : mMonth2;
		final TextView yearView = mFirst ? mYear1 : mYear2;


		setNextImage(nextImageView);

		dayView.setVisibility(View.VISIBLE);
		monthView.setVisibility(View.VISIBLE);
		yearView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError() {
		// Retries the panel named by mFirst with another entry.
		getNextImage(mFirst);
	}
}
