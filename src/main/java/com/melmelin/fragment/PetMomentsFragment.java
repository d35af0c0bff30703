/*
 * Shows a pet's entries as a vertical feed of small groups, or an empty state with avatar and
 * texts when there are none. onCreateView reads the pet from the navigation arguments, shows the
 * progress bar, and starts an ApiAsyncTask on AsyncTask's thread pool. Its onMyExecute groups the
 * entries: with more than 20, it walks calendar months from the first entry's month up to the last
 * entry's date, and popRandomEntries picks one to three random entries per month. With fewer, it
 * cuts them in order into runs of three. onMyPostExecute hides the progress views and shows either
 * the empty state or the RecyclerView with a PetMomentsAdapter.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.activity.PetActivity;
import com.melmelin.adapters.PetMomentsAdapter;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.models.Entry;
import com.melmelin.models.Pet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

@SuppressWarnings("ALL")
public class PetMomentsFragment extends Fragment {
	public static final String TAG = "ChildMomentsFragment";

	private Activity                   mParentActivity;

	private ConstraintLayout           mNoMomentsConstraintLayout;
	private RecyclerView               mMomentsRecyclerView;
	private ProgressBar                mProgressBar;
	private FrameLayout                mProgressBarLayout;

	private PetMomentsAdapter   mPetMomentsAdapter;
	private Pet mPet;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		mParentActivity = this.getActivity();
		// fromBundle throws IllegalArgumentException when the "pet" argument is missing or null.
		mPet = PetMomentsFragmentArgs.fromBundle(requireArguments()).getPet();
		View rootView = inflater.inflate(R.layout.fragment_child_moments, container, false);

		mProgressBarLayout = (FrameLayout) rootView.findViewById(R.id.childMoments_progressBar_frameLayout);

		mProgressBar = (ProgressBar) rootView.findViewById(R.id.childMoments_progressBar);
		mProgressBar.setVisibility(View.VISIBLE);

		mNoMomentsConstraintLayout = (ConstraintLayout) rootView.findViewById(R.id.childMoments_empty_constraintLayout);

		mMomentsRecyclerView = (RecyclerView) rootView.findViewById(R.id.childMoments_recyclerView);
		mMomentsRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));

		new ApiAsyncTask<ArrayList<Entry[]>>(mParentActivity, Thread.currentThread().getStackTrace()) {

			@Override
			protected ArrayList<Entry[]> onMyExecute(Object... params) {
				// Setup moments feed data
				ArrayList<Entry> allEntries = Application.appDB.getEntriesForPet(mPet.id);
				ArrayList<Entry> entries = new ArrayList<Entry>();
				ArrayList<Entry[]> arrayList = new ArrayList<Entry[]>();
				ArrayList<Entry> week = new ArrayList<Entry>();

				if (allEntries != null && !allEntries.isEmpty()) {
					// Find first entry
					Entry first = Application.appDB.getFirstEntryForPet(mPet.id);
					// Find last entry
					Entry last = Application.appDB.getLastEntryForPet(mPet.id);

					// The calendar is reset to midnight on the first day of the first entry's
					// month, so the month loop starts with that whole month.
					Calendar cal = Calendar.getInstance();
					cal.setTime(first.getDate());
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
					cal.set(Calendar.MILLISECOND, 0);
					// split into arrays of months
					if (allEntries.size() > 20) {
						// The loop ends when no entries are left or when the calendar month start
						// is later than the last entry's date.
						while (!allEntries.isEmpty() && !cal.getTime().after(last.getDate())) {
							for (Entry e : allEntries) {
								// Matches the entry's month field against the calendar month as
								// Date.getMonth() returns it, with 0 for January.
								if (e.month == cal.getTime().getMonth()) {
									entries.add(e);
								}
							}
							// Collected entries are removed so that later months never pick them
							// again.
							allEntries.removeAll(entries);
							if (!entries.isEmpty())
								arrayList.add(popRandomEntries(entries));
							entries.clear();
							// Stepping one month at a time stops once the calendar passes the
							// last entry's date.
							cal.add(Calendar.MONTH, 1);
						}
					} else {
						if (!allEntries.isEmpty()) {
							Iterator<Entry> it = allEntries.iterator();
							while (it.hasNext()) {
								week.add(it.next());
								// Consecutive runs of three in list order; for example, 7 entries
								// give groups of 3, 3 and 1.
								if (week.size() == 3) {
									arrayList.add(week.toArray(new Entry[] {}));
									week.clear();
								}
							}
							if (week.size() > 0) {
								arrayList.add(week.toArray(new Entry[] {}));
								week.clear();
							}
						} else {
							arrayList.add(new Entry[] {});
						}
					}
				}

				return arrayList;
			}

			@Override
			protected void onMyPostExecute(ArrayList<Entry[]> arrayList) {

				mProgressBar.setVisibility(View.GONE);
				mProgressBarLayout.setVisibility(View.GONE);

				// An empty list comes back when the pet has no entries, which selects the empty
				// state.
				if (arrayList == null || arrayList.isEmpty()) {

					/* No moments! */
					mMomentsRecyclerView.setVisibility(View.GONE);
					mNoMomentsConstraintLayout.setVisibility(View.VISIBLE);

					// These views are looked up in the rootView captured from onCreateView.
					ImageView momentsAvatarImageView = (ImageView) rootView.findViewById(R.id.childMoments_avatar_imageView);
					if (mPet.avatarLarge != null && !mPet.avatarLarge.isEmpty()) {
						Picasso.with(mParentActivity).load(mPet.avatarLarge)
								.transform(new CircleImageTransformation()).into(momentsAvatarImageView);
					}

					TextView momentsTitleTextView = (TextView) rootView.findViewById(R.id.childMoments_title_textView);
					momentsTitleTextView.setText(String.format(mParentActivity.getResources().getString(R.string.moments_title_children_detail_fragment), mPet.name));

					TextView momentsEmptyTextView = (TextView) rootView.findViewById(R.id.childMoments_empty_textView);
					momentsEmptyTextView.setText(String.format(mParentActivity.getResources().getString(R.string.moments_empty_child_detail_fragment), mPet.name));
				} else {
					// list of Entry arrays that are of length 3, or lower if is last
					mMomentsRecyclerView.setVisibility(View.VISIBLE);
					// The host must be a PetActivity, or this cast throws ClassCastException.
					mPetMomentsAdapter = new PetMomentsAdapter((PetActivity) mParentActivity, mPet, arrayList);
					mMomentsRecyclerView.setAdapter(mPetMomentsAdapter);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		return rootView;
	}

	/**
	 * Removes random entries from the given list one at a time. After the k-th removal it stops if
	 * k is greater than a fresh nextInt(3) in 0..2, so a group holds at most three entries and
	 * fewer if the list runs out. Given enough entries, the sizes are 1 with chance 1/3, 2 with
	 * chance 2/3·2/3 = 4/9, and 3 with chance 2/9. Entries not picked stay in the list, and the
	 * caller clears them.
	 */
	public Entry[] popRandomEntries(ArrayList<Entry> e) {
		ArrayList<Entry> popped = new ArrayList<Entry>();
		while (!e.isEmpty()) {
			Random r = new Random();
			popped.add(e.remove(r.nextInt(e.size())));
			if (popped.size() > r.nextInt(3)) {
				return popped.toArray(new Entry[] {});
			}
		}
		return popped.toArray(new Entry[] {});
	}
}
