/*
 * Shows the user's journals in a sliding menu list and routes taps to the chosen journal, to a
 * new-journal screen, or to a premium screen. The constructor and updateData both pass the list
 * through testIsJournalOwner, which keeps a single "start journal" placeholder entry only while
 * the user owns no journal. getView then binds each row, choosing among premium badge, premium
 * offer or neither, and loading the owner's avatar. The ViewHolder stored as each clickable view's
 * tag records the row position, which is how onClick finds the journal that was tapped.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.PremiumActivity;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.global.Application;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.PicassoExt;
import com.melmelin.models.Follower;
import com.melmelin.models.Journal;

import java.util.ArrayList;
import java.util.Iterator;

public class JournalSlidingMenuAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Kept by reference, so the placeholder added or removed by testIsJournalOwner also changes
	 * the caller's list.
	 */
	private ArrayList<Journal> mJournals;
	private LayoutInflater mInflater;
	private Activity mActivity;

	public JournalSlidingMenuAdapter(Activity activity, ArrayList<Journal> _mNames) {
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mJournals = _mNames;
		mActivity = activity;
		testIsJournalOwner();
	}

	/**
	 * Adds a placeholder only when no entry is owned by the current user and none is a placeholder
	 * yet; if an owned journal is found, the first placeholder is removed instead. Placeholders
	 * are skipped before the owner check because they carry no userId to compare. The loop stops
	 * at the first owned journal, but the removal pass scans the whole list, so a placeholder
	 * after that journal is still dropped.
	 */
	private void testIsJournalOwner() {
		boolean bHasJournal = false;
		boolean bAddJournal = true;
		Long userId = Application.getUserID(mActivity);

		for (Journal journal : mJournals) {
			if (journal.addPlaceholder) {
				bAddJournal = false;
				continue;
			}
			if (journal.userId.compareTo(userId) == 0) {
				bHasJournal = true;
				bAddJournal = false;
				break;
			}
		}

		if (!bHasJournal && bAddJournal) {
			Journal startOwn = new Journal();
			startOwn.title = mActivity.getString(R.string.startJournal);
			startOwn.addPlaceholder = true;
			mJournals.add(startOwn);
		} else if (bHasJournal) {
			Iterator<Journal> iter = mJournals.iterator();
			while (iter.hasNext()) {
				Journal j = iter.next();
				if (j.addPlaceholder) {
					// Safely remove the current element from the ArrayList
					iter.remove();
					break;
				}
			}
		}
	}

	/**
	 * A journal counts as owned when the user created it or is marked as co-owner in the local
	 * database; a placeholder never counts. This runs a database lookup on every call, including
	 * each getView.
	 */
	private boolean isJournalOwner(Journal journal) {

		Long userId = Application.getUserID(mActivity);
		Follower follower = Application.appDB.getFollowerFromUser(journal.id, userId);

		return !journal.addPlaceholder && (journal.userId.compareTo(userId) == 0 || (follower != null && follower.coOwner));

	}

	@Override
	public int getCount() {
		return mJournals.size();
	}

	@Override
	public Journal getItem(int position) {
		return mJournals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row, the premium layout and the premium button all use this adapter as listener and
		// carry the same holder as tag, so onClick can find the row from any of them.
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_journal_sliding_menu, null);

			holder.name = (TextView) convertView.findViewById(R.id.nameTextView_item_journal);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatarImageView_item_journal);
			holder.haspremiumIcon = (ImageButton) convertView.findViewById(R.id.haspremiumImageButton_item_journal);
			holder.getpremiumIcon = (ImageButton) convertView.findViewById(R.id.getpremiumImageButton_item_journal);
			holder.premiumLayout = (RelativeLayout) convertView.findViewById(R.id.premiumLayout);

			convertView.setOnClickListener(this);
			convertView.setTag(holder);

			holder.premiumLayout.setOnClickListener(this);
			holder.premiumLayout.setTag(holder);

			holder.getpremiumIcon.setOnClickListener(this);
			holder.getpremiumIcon.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Journal journal = mJournals.get(position);

		// Resets the avatar first because a recycled view still shows the previous row's image
		// until Picasso finishes loading.
		Img.setDrawable(holder.avatar, R.raw.add_child_avatar);

		// Journals with multiple upload enabled show the premium badge; otherwise only owners see
		// the premium offer, and everyone else sees neither.
		if (journal.getMultipleUploadEnabled()) {
			holder.haspremiumIcon.setVisibility(View.VISIBLE);
			holder.premiumLayout.setVisibility(View.GONE);
		} else if (isJournalOwner(journal)) {
			holder.haspremiumIcon.setVisibility(View.GONE);
			holder.premiumLayout.setVisibility(View.VISIBLE);
		} else {
			holder.haspremiumIcon.setVisibility(View.GONE);
			holder.premiumLayout.setVisibility(View.GONE);
		}

		if (!journal.addPlaceholder) {

			PicassoExt
					.with(mActivity)
					.load(Application.appDB.getUser(journal.userId, false).avatarLarge)
					.transform(new CircleImageTransformation()).into(holder.avatar);
		} else {
			Img.setDrawable(holder.avatar, R.raw.btn_add_note);
		}

		holder.name.setText(journal.title);
		// Updated on every bind so a recycled view reports its current row, not the one it was
		// first created for.
		holder.position = position;

		return convertView;
	}

	/**
	 * Swaps the list on the UI thread, so it may be called from a background thread. The
	 * placeholder check runs before notifyDataSetChanged so the list view never shows the
	 * unchecked list.
	 */
	public void updateData(final ArrayList<Journal> journalsUpdate) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				mJournals = journalsUpdate;
				testIsJournalOwner();
				notifyDataSetChanged();
			}
		});

	}

	static public class ViewHolder {

		public TextView name;
		public ImageView avatar;
		public ImageButton getpremiumIcon, haspremiumIcon;
		public RelativeLayout premiumLayout;

		public int position;

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.premiumLayout:
		case R.id.getpremiumImageButton_item_journal:
			Intent premium = new Intent(mActivity, PremiumActivity.class);
			premium.putExtra("origin", "click_from_journal_list");
			mActivity.startActivity(premium);
			break;
		default:
			// Row clicks resolve the journal through the holder's position; a real journal becomes
			// the current one and is announced by broadcast, while the placeholder opens the
			// new-journal screen.
			ViewHolder temp = (ViewHolder) v.getTag();
			Journal journal = getItem(temp.position);
			if (!journal.addPlaceholder) {
				Application.journal = journal;
				Intent journalIntent = new Intent("com.melmelin.ACTION_JOURNAL_CLICK");
				mActivity.sendBroadcast(journalIntent);
			} else {
				Intent intent = new Intent(mActivity, RightMenuActivity.class);
				intent.putExtra("fragment", "NewJournal");
				mActivity.startActivity(intent);
			}

			break;
		}
	}
}
