/*
 * Fills a list or grid with one cell per child, working on a copy of the given list. When that
 * copy is empty and the database reports co-ownership, a single placeholder child is appended, and
 * tapping it opens ChildDetailsFragment. getView inflates the small or large layout once per
 * recycled view and fills in the name and avatar. It sets the milestone badge by comparing the
 * child's age in months with the childBadgeAgeRange array and with the boundary and shown flag
 * stored per child through SharedPreferencesT. Each bind attaches a fresh OnChildClickListener,
 * which hands the child to the listener or has the activity open it.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.fragment.ChildDetailsFragment;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.model.ChildKt;
import com.melmelin.models.Child;

import java.util.ArrayList;

public class ChildrenAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final Drawable addChildAvatar;
    private final LayoutInflater mInflater;
    private final ChildSelectedListener mListener;
    /**
     * Selects item_children_large over item_children in getView.
     */
    private final Boolean mLarge;
    private final ArrayList<Child> children;

    public ChildrenAdapter(Activity mActivity,
                           ArrayList<Child> _mNames,
                           ChildSelectedListener listener,
                           Boolean large) {
        this.mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copied so the placeholder appended below never changes the caller's list.
        this.children = new ArrayList<Child>(_mNames);
        this.mActivity = mActivity;
        this.mListener = listener;
        mLarge = large;
        addChildAvatar = ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.ic_profile_child, null);

        // add the Add Child cell
        if (children.size() == 0 && Application.appDB.isCoOwner()) {
            Child child = new Child();
            child.firstName = mActivity.getString(R.string.addChildFragment_title_add);
            // Marking the placeholder deleted makes getView hide its badge and makes a tap open
            // ChildDetailsFragment instead of a child.
            child.deleted = true;
            // A null avatar makes getView fall back to the default profile drawable.
            child.avatarLarge = null;
            child.dob = "1970-01-01";
            children.add(child);
        }
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; children reach the outside only through the click listener.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        // A new view is inflated only when there is nothing to recycle; the holder rides along as
        // the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(mLarge ? R.layout.item_children_large : R.layout.item_children, null);
            holder.parent = (RelativeLayout) v.findViewById(R.id.relative_layout_item_children);
            holder.name = (TextView) v.findViewById(R.id.nameTextView_item_children);
            holder.picture = (ImageView) v.findViewById(R.id.pictureImageView_item_children);
            holder.badge = (ImageView) v.findViewById(R.id.badgeImageView_item_children);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Child child = children.get(position);
        holder.name.setText(child.firstName);

        // Badge logic runs only for a real, born child whose milestones the user may view; every
        // other case hides the badge and marks it shown.
        if (!child.deleted && Application.canViewMilestones(mActivity) && ChildKt.isBorn(child)) {
            // work out the age range for this child and whether the badge is shown
            int[] ageRanges = this.mActivity.getResources().getIntArray(R.array.childBadgeAgeRange);
            // At or past the last boundary in the array a child never gets a badge.
            if (child.ageInMonths() < ageRanges[ageRanges.length - 1]) {
                // The stored value is the boundary the child was last placed under, so reaching it
                // means the child has moved into a new range.
                if (child.ageInMonths() >= SharedPreferencesT.getChildAgeRange(mActivity, child.id)) {
                    // For example, with boundaries 3, 6 and 12 and a stored 6, a 7-month-old stops
                    // at 12, stores 12, clears the shown flag and shows the badge.
                    for (int i = 0; i < ageRanges.length; i++) {
                        if (child.ageInMonths() < ageRanges[i]) {
                            int age = ageRanges[i];
                            SharedPreferencesT.setChildAgeRange(mActivity, child.id, age);
                            // Setting i to the length ends the loop after the first boundary above
                            // the age.
                            i = ageRanges.length;
                            SharedPreferencesT.setChildBadgeShown(mActivity, child.id, false);
                            holder.badge.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // The age is still below the stored boundary. The badge is hidden if it was
                    // already flagged as shown; otherwise it is made visible.
                    if (SharedPreferencesT.getChildBadgeShown(mActivity, child.id)) {
                        holder.badge.setVisibility(View.GONE);
                        SharedPreferencesT.setChildBadgeShown(mActivity, child.id, true);
                    } else {
                        holder.badge.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Past the last boundary the badge stays hidden and is flagged as shown.
                holder.badge.setVisibility(View.GONE);
                SharedPreferencesT.setChildBadgeShown(mActivity, child.id, true);
            }
        } else {
            holder.badge.setVisibility(View.GONE);
            SharedPreferencesT.setChildBadgeShown(mActivity, child.id, true);
        }

        // Loads only from Picasso's cache (OFFLINE policy), cropped to a circle at the large
        // avatar size in both layouts; the profile drawable shows while loading or when there is
        // no URL.
        if (child.avatarLarge != null && !child.avatarLarge.isEmpty()) {
            Picasso.with(mActivity)
                    .load(child.avatarLarge)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(addChildAvatar)
                    .transform(new CircleImageTransformation())
                    .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                    .into(holder.picture);
        } else {
            holder.picture.setImageDrawable(addChildAvatar);
        }
        // Records which row this recycled view now shows.
        holder.position = position;

        // set the on click listener
        holder.parent.setOnClickListener(new OnChildClickListener(child));
        return v;
    }

    /**
     * Holds the child from the bind that created it, so after recycling a tap refers to the latest
     * bound child.
     */
    private class OnChildClickListener implements View.OnClickListener {

        private final Child child;

        OnChildClickListener(Child child) {
            this.child = child;
        }

        @Override
        public void onClick(View v) {
            // A placeholder opens ChildDetailsFragment; a real child does nothing unless
            // milestones are viewable.
            if (!child.deleted) {
                if (Application.canViewMilestones(mActivity)) {
                    // With no listener the activity opens the child fragment itself, which
                    // requires it to be a MaterialDesignActivity for the cast.
                    if (mListener == null) {
                        ((MaterialDesignActivity) mActivity).openChildFragment(child, true);
                    } else {
                        mListener.onChildSelected(child);
                    }
                }
            } else {
                ((MaterialDesignActivity) mActivity).setFragment(new ChildDetailsFragment());
            }
        }
    }

    /**
     * Cached view lookups stored as the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView name;
        public ImageView picture;
        public ImageView badge;
        public RelativeLayout parent;
        public int position;
    }
}
