/*
 * Lists journals, each row a SelectFormField for choosing how often notifications are sent for
 * that journal. The shown value comes first from a choice already stored in the fragment's
 * mSelectFormFieldValues. Failing that, it comes from the current user's follower record for the
 * journal, and otherwise it is "DAILY". When the user picks a value, selectionComplete stores its
 * name in that same map keyed by journal id. The fragment thus holds every pending choice, and
 * recycled rows show them again.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.melmelin.R;
import com.melmelin.customView.SelectFormField;
import com.melmelin.customView.SelectFromFieldSelectionEvent;
import com.melmelin.fragment.EditNotificationsFragment;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.models.Follower;
import com.melmelin.models.Journal;
import com.melmelin.models.NameLabel;
import com.melmelin.models.NotificationFrequency;

import java.util.ArrayList;
import java.util.List;

public class JournalNotificationsAdapter extends BaseAdapter implements SelectFromFieldSelectionEvent {

    private Activity                    mActivity;
    private EditNotificationsFragment   mEditNotificationsFragment;
    private ArrayList<Journal>          mJournals;

    private LayoutInflater	mLayoutInflater;

    /**
     * The holder is tagged on both the row and the field, so the selection callback can recover
     * the journal id from the field alone.
     */
    private static class ViewHolder {
        public FrameLayout frameLayout;
        public SelectFormField selectFormField;
        public Long journalID;
    }


    public JournalNotificationsAdapter(Activity activity, EditNotificationsFragment editNotificationsFragment, ArrayList<Journal> journals) {
        this.mLayoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mJournals = journals;

        this.mActivity = activity;
        this.mEditNotificationsFragment = editNotificationsFragment;
    }
	
	//adapter interface methods ...
	@Override
	public int getCount() {
		return this.mJournals.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are reached only through the journal list; no item object is exposed.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

		if (convertView == null) {
            holder = new ViewHolder();
			convertView = this.mLayoutInflater.inflate(R.layout.item_journal_notification, null);
            holder.frameLayout = (FrameLayout)convertView;

            holder.selectFormField = (SelectFormField)convertView.findViewById(R.id.newMomentNotification_item_journal);
            holder.selectFormField.setTag(holder);

            convertView.setTag(holder);
	   } else {
		   holder = (ViewHolder)convertView.getTag();
	   }

        Journal journal = this.mJournals.get(position);
        Long journalID = journal.id;
        // Refreshed on every bind, so a recycled field reports the journal it now shows.
        holder.journalID = journalID;
        holder.selectFormField.setLabel(journal.title);

        // Reads followers from the database on every bind. The loop keeps the last follower whose
        // user id matches the signed-in user, or null if none does.
        List<Follower> followers = Application.appDB.getFollowers(journalID);
        Follower      follower = null;

        for (Follower localFollower: followers) {
            if (localFollower.user.id.equals(Application.getUserID(this.mActivity))) {
                follower = localFollower;
            }
        }

        // A value picked earlier in this screen wins over the stored one. That keeps a changed row
        // showing the user's pick after it scrolls away and back.
        if (this.mEditNotificationsFragment.mSelectFormFieldValues.get(journalID) == null) {
            holder.selectFormField.setValue(NotificationFrequency.find((follower != null ? follower.emailFrequencyOnNewEvent : "DAILY")));
        } else {
            holder.selectFormField.setValue(NotificationFrequency.find(this.mEditNotificationsFragment.mSelectFormFieldValues.get(journalID)));
        }

        holder.selectFormField.setItems(NotificationFrequency.list());
        holder.selectFormField.setSelectionCompleteEvent(this);

		return convertView;
	}

    @Override
    public void selectionComplete(SelectFormField selectFormField, NameLabel nameLabel) {
        ViewHolder holder;

        // Relies on the tag set in getView, so only fields bound by this adapter can report here.
        holder = (ViewHolder)selectFormField.getTag();
        EventLog.i("JournalNotificationsAdapter", "Got selection for " + holder.journalID + " with value " + nameLabel.name);
        this.mEditNotificationsFragment.mSelectFormFieldValues.put(holder.journalID, nameLabel.name);
    }
}
