/*
 * Shows a list of journals by title and decides what tapping a journal does, based on an event
 * string fixed when the adapter is built. Each time a row is bound, getView sets a click listener
 * that reads the current journal's id. Depending on the event, the listener returns the id to
 * JournalSelectorActivity, opens the moment editor or the pay wall, opens the pet, followers or
 * journal-settings screen, or shows subscription options. The hosting activity must be the type
 * each branch casts it to.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.AddEditMomentActivity;
import com.melmelin.activity.FollowersActivity;
import com.melmelin.activity.JournalSelectorActivity;
import com.melmelin.activity.PayWallActivity;
import com.melmelin.activity.PetActivity;
import com.melmelin.customView.MelmelinTwoButtonDialog;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.model.UserType;
import com.melmelin.models.Journal;

import java.util.ArrayList;

public class JournalSelectorAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<Journal> mJournals;
    private Activity mActivity;
    /**
     * The key for the switch in getView. It must not be null, because switching on a null String
     * throws NullPointerException. A value that matches no case leaves freshly inflated rows
     * without a click listener.
     */
    private String mEvent;
    /**
     * Only the three add events read this. When true, a tap hands the chosen journal id back to
     * JournalSelectorActivity instead of starting a new screen.
     */
    private Boolean mOnActivityResult;

    public JournalSelectorAdapter(Activity activity, ArrayList<Journal> journals,
                                  String event, boolean onActivityResult) {
        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mActivity = activity;
        this.mJournals = journals;
        this.mEvent = event;
        this.mOnActivityResult = onActivityResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_journal, null);
            holder.journalFrameLayout = convertView.findViewById(R.id.journal_item_frameLayout);
            holder.journalNameTextView = convertView.findViewById(R.id.journal_name_textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Journal journal = mJournals.get(position);
        // The id is captured for each bind. Each bind replaces the row's listener, so a recycled
        // row always acts on the journal now at this position.
        Long id = journal.id;
        switch (mEvent) {
            case "addText":
                // Result mode builds an empty Intent that only carries "journalId" and passes it
                // to the selector activity. The cast fails if the adapter is hosted by any other
                // activity.
                if (mOnActivityResult){
                    holder.journalFrameLayout.setOnClickListener(view -> {
                        Intent intent = new Intent();
                        intent.putExtra("journalId", id);
                        ((JournalSelectorActivity) mActivity).journalSelected(intent);
                    });
                } else {
                    holder.journalFrameLayout.setOnClickListener(view -> {
                        // Users whose subscription permission level is higher than OLD_FREE's are
                        // sent to the pay wall. Everyone else goes straight to the moment editor.
                        if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                            mActivity.startActivity(new Intent(mActivity, PayWallActivity.class));
                        } else {
                            // create new activity
                            Intent intent = new Intent(mActivity, AddEditMomentActivity.class);
                            // The editor gets the timestamp the host recorded for the new moment,
                            // so the host must be a MaterialDesignActivity.
                            intent.putExtra("ClickedTimestamp", ((MaterialDesignActivity) mActivity).getAddMomentTimestamp());
                            // "TYPE" is the only difference between the text, photo and video
                            // branches. It tells the editor which kind of moment to create.
                            intent.putExtra("TYPE", "TEXT");
                            intent.putExtra("journalId", id);

                            mActivity.startActivity(intent);
                        }
                    });
                }
                break;
            case "addPhoto":
                if (mOnActivityResult) {
                    holder.journalFrameLayout.setOnClickListener(view -> {
                        Intent intent = new Intent();
                        intent.putExtra("journalId", id);
                        ((JournalSelectorActivity) mActivity).journalSelected(intent);
                    });
                } else {
                    holder.journalFrameLayout.setOnClickListener(view -> {
                        if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                            mActivity.startActivity(new Intent(mActivity, PayWallActivity.class));
                        } else {
                            // create new activity
                            Intent intent = new Intent(mActivity, AddEditMomentActivity.class);
                            intent.putExtra("ClickedTimestamp", ((MaterialDesignActivity) mActivity).getAddMomentTimestamp());
                            intent.putExtra("TYPE", "PHOTO");
                            intent.putExtra("journalId", id);
                            mActivity.startActivity(intent);
                        }
                    });
                }
                break;
            case "addVideo":
                if (mOnActivityResult) {
                    holder.journalFrameLayout.setOnClickListener(view -> {
                        Intent intent = new Intent();
                        intent.putExtra("journalId", id);
                        ((JournalSelectorActivity) mActivity).journalSelected(intent);
                    });
                } else {
                    holder.journalFrameLayout.setOnClickListener(view -> {
                        if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                            mActivity.startActivity(new Intent(mActivity, PayWallActivity.class));
                        } else {
                            // create new activity
                            Intent intent = new Intent(mActivity, AddEditMomentActivity.class);
                            intent.putExtra("ClickedTimestamp", ((MaterialDesignActivity) mActivity).getAddMomentTimestamp());
                            intent.putExtra("TYPE", "VIDEO");
                            intent.putExtra("journalId", id);
                            mActivity.startActivity(intent);
                        }
                    });
                }
                break;
            case "addPet":
                // Unlike the add-moment events, opening a pet checks neither the subscription
                // level nor result mode.
                holder.journalFrameLayout.setOnClickListener(view -> {
                    Intent intent = new Intent((MaterialDesignActivity) mActivity, PetActivity.class);
                    intent.putExtra("journalId", id);
                    ((MaterialDesignActivity) mActivity).startActivity(intent);
                });
                break;

            case "showFollowers":
                holder.journalFrameLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, FollowersActivity.class);
                    Bundle bundle = new Bundle();
                    // Here the id is sent as a primitive long inside a Bundle, so a null journal
                    // id fails when it is unboxed.
                    bundle.putLong("journalId", id);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                });
                break;
            case "upgradePremium":
                holder.journalFrameLayout.setOnClickListener(view -> {
                    // Subscribers get a two-button dialog whose "Manage" action opens the store's
                    // subscription page through ACTION_VIEW. Non-subscribers go to the pay wall.
                    if(Application.hasActiveSubscription()){
                        MelmelinTwoButtonDialog.Builder dialog = new MelmelinTwoButtonDialog.Builder(mActivity,
                                "You're subscribed to this",
                                "To review subscription options or cancel this subscription, tap manage.",
                                "Manage",
                                () -> {
                                    // Deep link to play store subscriptions page
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                                    mActivity.startActivity(intent);
                                });
                        // The builder is only configured above. Calling build() is what makes the
                        // dialog appear.
                        dialog.build();
                    } else {
                        mActivity.startActivity(new Intent(mActivity, PayWallActivity.class));
                    }
                });
                break;
            case "journalSettings":
                // The second argument, true, is passed through unchanged to the host's journal
                // detail fragment.
                holder.journalFrameLayout.setOnClickListener(view -> ((MaterialDesignActivity) mActivity).openJournalDetailFragment(id, true));
                break;
        }
        // The title is set after the switch, for every event, including event values that match no
        // case.
        holder.journalNameTextView.setText(journal.title);

        return convertView;
    }

    @Override
    public int getCount() {
        return mJournals.size();
    }

    @Override
    public Object getItem(int position) {
        return mJournals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The Long id is unboxed here, so a journal with a null id throws NullPointerException.
        return mJournals.get(position).id;
    }

    /**
     * Swaps the list reference itself rather than copying it, then redraws. Later changes to the
     * caller's list show up on the next redraw.
     */
    public void setItems(ArrayList<Journal> journals) {
        mJournals = journals;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        private FrameLayout journalFrameLayout;
        private TextView journalNameTextView;

    }
}
