/*
 * Shows checklist items as milestone cards. Each card shows its checklist name, an optional age
 * bracket, a title and a description. Items are read by position from a shared list. A tap on a
 * card records an analytics event and opens the item's fragment for the given child. If there is
 * no child, the tap shows a retry toast instead and removes the card.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ChildTrackable;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;

import java.util.ArrayList;

public class MilestoneCardsAdapter extends BaseAdapter {

    private static final String TAG = MilestoneCardsAdapter.class.getSimpleName();
    private LayoutInflater mLayoutInflater;
    private ArrayList<ChecklistItem> mChecklistItems;
    private MaterialDesignActivity mMaterialDesignActivity;
    private Child mChild;

    /**
     * The list is kept by reference, not copied, so removals made by this adapter change the
     * caller's list too.
     */
    public MilestoneCardsAdapter(MaterialDesignActivity materialDesignActivity, ArrayList<ChecklistItem> checklistItems, Child mChild) {
        mLayoutInflater = (LayoutInflater) materialDesignActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mMaterialDesignActivity = materialDesignActivity;
        mChecklistItems = checklistItems;
        this.mChild = mChild;
    }

    @Override
    public int getCount() {
        return mChecklistItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mChecklistItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mChecklistItems.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the card layout and caches its views in a ViewHolder tag. A recycled
        // row reuses that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.card_child_milestone, null);

            holder.mMilestoneCardView = (CardView) convertView.findViewById(R.id.milestoneCard_card_cardView);
            holder.mCardRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.milestoneCard_content_relativeLayout);
            holder.mChecklistTextView = (TextView) convertView.findViewById(R.id.milestoneCard_checklistLabel_textView);
            holder.mAgeBracketTextView = (TextView) convertView.findViewById(R.id.milestoneCard_ageBracket_textView);
            holder.mTitleTextView = (TextView) convertView.findViewById(R.id.milestoneCard_title_textView);
            holder.mBodyTextView = (TextView) convertView.findViewById(R.id.milestoneCard_body_textView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChecklistItem item = mChecklistItems.get(position);

        if (item == null) {
            mChecklistItems.remove(position);
            notifyDataSetChanged();
        } else {
            // The listener keeps both the item and the position from this bind, so a later tap
            // acts on the data as it was when the card was bound.
            holder.mCardRelativeLayout.setOnClickListener(view -> {
                Analytics.trackEvent(ChildTrackable.Event.OPEN_RECOMMENDED_MILESTONES.trackableEvent);
                if (mChild != null) {
                    // The two null arguments are passed through as they are to the fragment
                    // opener.
                    mMaterialDesignActivity.openChecklistItemFragment(mChild, null, item, null);
                } else {
                    Toast.makeText(mMaterialDesignActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                    mChecklistItems.remove(position);
                    notifyDataSetChanged();
                }
            });
            if (item.checklist != null) {
                // The item only holds a checklist key, so the title is looked up through
                // Application. Items without a checklist get the fixed label "Milestone".
                Checklist checklist = Application.getChecklist(item.checklist);
                holder.mChecklistTextView.setText(checklist.title);
            } else {
                holder.mChecklistTextView.setText("Milestone");
            }

            // set age bracket, if checklist item is measured
            if (item.measured) {
                holder.mAgeBracketTextView.setVisibility(View.VISIBLE);
                // Above 24 months the bracket is shown in whole years, with each bound truncated
                // by integer division. For example, perc10 of 18 and perc90 of 30 give 1 to 2
                // years.
                if (item.perc90 > 24) {
                    int lowerBound = (int) (item.perc10 / 12);
                    int upperBound = (int) (item.perc90 / 12);
                    String ageRange = mMaterialDesignActivity.getString(R.string.age_range_years, lowerBound, upperBound);
                    holder.mAgeBracketTextView.setText(ageRange);
                } else {
                    // At 24 months or less the bounds are shown directly as months. For example, 9
                    // and 15 give a 9–15 month bracket.
                    int lowerBound = (int) item.perc10;
                    int upperBound = (int) item.perc90;
                    String ageRange = mMaterialDesignActivity.getString(R.string.age_range_months, lowerBound, upperBound);
                    holder.mAgeBracketTextView.setText(ageRange);
                }
            } else {
                holder.mAgeBracketTextView.setVisibility(View.GONE);
            }
            holder.mTitleTextView.setText(item.title);

            // An empty description hides the body text. Setting VISIBLE again in the other branch
            // matters because recycled cards may have been hidden.
            if (item.description.isEmpty()) {
                holder.mBodyTextView.setVisibility(View.GONE);
            } else {
                holder.mBodyTextView.setVisibility(View.VISIBLE);
                holder.mBodyTextView.setText(item.description);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        private CardView mMilestoneCardView;
        private RelativeLayout mCardRelativeLayout;
        private TextView mChecklistTextView;
        private TextView mAgeBracketTextView;
        private TextView mTitleTextView;
        private TextView mBodyTextView;
    }
}
