/*
 * Shows one child's profile: a header with avatar, age, latest weight and height, and milestone
 * and moment counts, placed above a list of upcoming checklist items. The Child comes in through
 * the arguments set by newInstance. onCreateView builds the header, wires its taps to other
 * screens, and starts a background query for upcoming items; ChecklistItemsCallback then turns the
 * result into the list adapter or an empty-state message. onResume refreshes the header values
 * with background tasks and registers the scroll listener that onPause removes. Scroll changes
 * toggle the toolbar shadow depending on whether the age line is still on screen.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.activity.ChecklistActivity;
import com.melmelin.adapters.MilestoneCardsAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ChildTrackable;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.EditableFormFragment;
import com.melmelin.models.ChannelSubscription;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.Height;
import com.melmelin.models.Weight;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Implements EditableFormFragment so the host's edit action can call editForm. The scroll listener
 * lets the fragment react to list scrolling on the view tree.
 */
public class ChildFragment extends Fragment implements EditableFormFragment, ViewTreeObserver.OnScrollChangedListener {

    public static final String TAG = "ChildFragment";
    /**
     * Cached in onCreateView and cast to MaterialDesignActivity at every use, so the host activity
     * must be of that type or the casts throw ClassCastException.
     */
    private Activity mActivity;
    private ImageView mChildAvatar;
    private Drawable avatarPlaceHolder;
    private TextView mChildAge, mChildWeight, mChildHeight, mChildMilestones, mChildMoments;
    private Child mChild;
    /**
     * Stays null until ChecklistItemsCallback.onTaskCompleted builds it. It lives on the fragment
     * rather than the view, so a view rebuilt by onCreateView can reattach an adapter that was
     * already loaded.
     */
    private MilestoneCardsAdapter mMilestoneCardsAdapter;
    private ChecklistItemsCallback mChecklistItemCallback;
    private ListView mMilestoneCardsListView;
    private LinearLayout mNoMilestonesLinearLayout;
    private TextView mNoMilestonesTextView;
    private FrameLayout mProgressBarLayout;

    /**
     * onCreateView reads the child back under the same "child" key. An instance created without
     * this factory has no arguments, and onCreateView would fail with a NullPointerException.
     */
    public static ChildFragment newInstance(Child child) {
        ChildFragment f = new ChildFragment();
        Bundle args = new Bundle();
        args.putParcelable("child", child);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mActivity = getActivity();

        View rootView = inflater.inflate(R.layout.fragment_child, container, false);
        // Read again on every onCreateView, so a recreated view shows the child from the
        // arguments.
        mChild = getArguments().getParcelable("child");

        mProgressBarLayout = (FrameLayout) rootView.findViewById(R.id.child_progressBar_frameLayout);

        // Inflated without a parent because it becomes a ListView header view, which makes the
        // profile section scroll together with the milestone cards.
        View header = inflater.inflate(R.layout.fragment_child_header, null);
        ((MaterialDesignActivity) mActivity).setViewToToolbarHeight(header, R.id.child_toolbar_space);

        mChildAvatar = (ImageView) header.findViewById(R.id.child_avatar_imageView);
        avatarPlaceHolder = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_profile_child, null);

        mChildAge = (TextView) header.findViewById(R.id.child_age_textView);
        mChildWeight = (TextView) header.findViewById(R.id.child_weight_latoLightTextView);
        mChildHeight = (TextView) header.findViewById(R.id.child_height_latoLayoutTextView);
        mChildMilestones = (TextView) header.findViewById(R.id.child_milestones_latoLightTextView);
        mChildMoments = (TextView) header.findViewById(R.id.child_moments_latoLightTextView);

        LinearLayout mChildWeightLinearLayout = (LinearLayout) header.findViewById(R.id.child_weight_linearLayout);
        // Weight and height open the same screen; the boolean is true for weight and false for
        // height.
        mChildWeightLinearLayout.setOnClickListener(v -> {
            Analytics.trackEvent(ChildTrackable.Event.OPEN_WEIGHT_BUTTON.trackableEvent);
            ((MaterialDesignActivity) mActivity).openWeightFragment(true, mChild);
        });

        LinearLayout mChildHeightLinearLayout = (LinearLayout) header.findViewById(R.id.child_height_linearLayout);
        mChildHeightLinearLayout.setOnClickListener(v -> {
            Analytics.trackEvent(ChildTrackable.Event.OPEN_HEIGHT_BUTTON.trackableEvent);
            ((MaterialDesignActivity) mActivity).openWeightFragment(false, mChild);
        });

        LinearLayout mChildMilestonesLinearLayout = (LinearLayout) header.findViewById(R.id.child_milestones_linearLayout);
        mChildMilestonesLinearLayout.setOnClickListener(v -> {
            Analytics.trackEvent(ChildTrackable.Event.OPEN_COMPLETED_MILESTONES_BUTTON.trackableEvent);
            ((MaterialDesignActivity) mActivity).openMilestonesFragment(mChild);
        });

        LinearLayout mChildMomentsLinearLayout = (LinearLayout) header.findViewById(R.id.child_moments_linearLayout);
        mChildMomentsLinearLayout.setOnClickListener(v -> {
            Analytics.trackEvent(ChildTrackable.Event.OPEN_TAGGED_MOMENTS_BUTTON.trackableEvent);
            ((MaterialDesignActivity) mActivity).openMomentsFragment(mChild);
        });

        Button viewAllMilestonesButton = (Button) header.findViewById(R.id.child_seeAllMilestones_latoRegularButton);
        viewAllMilestonesButton.setOnClickListener(v -> {

            Analytics.trackEvent(ChildTrackable.Event.SEE_ALL_MILESTONES_BUTTON.trackableEvent);

            // ChecklistActivity receives only the child id, not the parcelable Child.
            Intent intent = new Intent(mActivity, ChecklistActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("childId", mChild.id);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        });

        mMilestoneCardsListView = (ListView) rootView.findViewById(R.id.child_milestoneCards_listView);
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set. Here the adapter is still null on the first
        // creation.
        mMilestoneCardsListView.addHeaderView(header);

        mMilestoneCardsListView.setAdapter(mMilestoneCardsAdapter);

        mNoMilestonesLinearLayout = (LinearLayout) rootView.findViewById(R.id.child_noMilestones_linearLayout);
        mNoMilestonesTextView = (TextView) rootView.findViewById(R.id.child_noMilestones_textView);

        mChecklistItemCallback = new ChecklistItemsCallback();
        // For each channel the child subscribes to, and each checklist of that channel, fetches
        // the child's next upcoming item and skips checklists with none. For example,
        // subscriptions with 3 and 2 checklists, where one checklist has nothing upcoming, give 4
        // cards.
        new ApiAsyncTask<ArrayList<ChecklistItem>>(mActivity, Thread.currentThread().getStackTrace()) {

            @Override
            protected ArrayList<ChecklistItem> onMyExecute(Object... params) {
                // get all the upcoming checklist items and
                // return it back so that it is passed into onPostExecute as a parameter
                ArrayList<ChecklistItem> checklistItems = new ArrayList<>();
                for (ChannelSubscription channelSubscriptions : Application.appDB.getChannelSubscriptionsByChild(mChild)) {
                    for (Checklist checklist : channelSubscriptions.channel.checklists) {
                        ChecklistItem checklistItem = Application.appDB.getUpcomingChecklistItemByChecklist(mChild, checklist);
                        if (checklistItem != null)
                            checklistItems.add(checklistItem);
                    }
                }
                return checklistItems;
            }

            @Override
            protected void onMyPostExecute(ArrayList<ChecklistItem> checklistItems) {
                // The spinner is hidden on both outcomes, before the callback decides what to
                // show.
                mProgressBarLayout.setVisibility(View.GONE);

                // An empty list is routed to onTaskFailed, so "no upcoming items" shows the same
                // message as a null result.
                if (checklistItems != null && !checklistItems.isEmpty()) {
                    mChecklistItemCallback.onTaskCompleted(checklistItems);
                } else {
                    mChecklistItemCallback.onTaskFailed(checklistItems);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The host's edit action is shown only when the user may edit milestones; otherwise it is
        // hidden again for this screen.
        if(Application.canEditMilestones(mActivity)) {
            ((MaterialDesignActivity) mActivity).showEdit(true);
        } else {
            ((MaterialDesignActivity) mActivity).showEdit(false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreenView(ChildTrackable.Screen.CHILD_OVERVIEW.trackableScreen);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so at most one registration of this listener is
        // active while the fragment is resumed.
        mMilestoneCardsListView.getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    /**
     * Does nothing when the child has no large avatar path. A local path is loaded only if the
     * file exists and, unlike the web branch, without a placeholder, so a missing file leaves the
     * image view as the layout set it.
     */
    private void loadAvatarImage() {
        if (mChild.avatarLarge != null && !mChild.avatarLarge.isEmpty()) {
            // Web avatars are read from Picasso's cache first, then fetched from the network if
            // the cache has no copy. The placeholder is shown while loading.
            if (CacheKey.isWebFile(this.mChild.avatarLarge)) {
                Picasso.with(mActivity).load(this.mChild.avatarLarge)
                        .placeholder(avatarPlaceHolder)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                        .transform(new CircleImageTransformation())
                        .into(mChildAvatar, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // The retry drops the OFFLINE policy, so Picasso may now fetch
                                // from the network.
                                Picasso.with(mActivity).load(mChild.avatarLarge)
                                        .placeholder(avatarPlaceHolder)
                                        .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                                        .transform(new CircleImageTransformation())
                                        .into(mChildAvatar);
                            }
                        });
            } else {
                // local image file
                File file = new File(mChild.avatarLarge);
                if (file.exists()) {
                    Picasso.with(mActivity).load(file)
                            .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                            .transform(new CircleImageTransformation())
                            .into(mChildAvatar);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMilestoneCardsListView.getViewTreeObserver().addOnScrollChangedListener(this);
        // Avatar, title and age are refreshed on every resume, so edits made on other screens show
        // up when the user returns.
        loadAvatarImage();

        ((MaterialDesignActivity) mActivity).setTitle(mChild.firstName);

        mChildAge.setText(getAge(mChild));
        getWeight(mChild);
        getHeight(mChild);

        // The milestone and moment counts run as two independent tasks, and either may finish
        // first; each writes only its own text view.
        new ApiAsyncTask<String>(mActivity, Thread.currentThread().getStackTrace()) {
            @Override
            protected String onMyExecute(Object... params) {
                return String.valueOf(Application.appDB.countMilestonesForChild(mChild.id));
            }

            @Override
            protected void onMyPostExecute(String numberOfMilestones) {
                mChildMilestones.setText(numberOfMilestones);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new ApiAsyncTask<String>(mActivity, Thread.currentThread().getStackTrace()) {
            @Override
            protected String onMyExecute(Object... params) {
                return String.valueOf(Application.appDB.countEntriesForChild(mChild.id));
            }

            @Override
            protected void onMyPostExecute(String numberOfMoments) {
                mChildMoments.setText(numberOfMoments);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Redraws the cards already loaded, since their state may have changed on another screen.
        // Before the first load finishes the adapter is still null.
        if(mMilestoneCardsAdapter != null) {
            mMilestoneCardsAdapter.notifyDataSetChanged();
        }

        // The overlay screen view is logged only on the first visit for a child that the user may
        // edit. In both branches the flag ends up set, so later visits skip the event.
        if(Application.canEditMilestones(mActivity)) {
            if (!SharedPreferencesT.getChildBadgeShown(mActivity, mChild.id)) {
                Analytics.trackScreenView(ChildTrackable.Screen.CHILD_MILESTONES_OVERLAY.trackableScreen);
                SharedPreferencesT.setChildBadgeShown(mActivity, mChild.id, true);
            }
        } else {
            SharedPreferencesT.setChildBadgeShown(mActivity, mChild.id, true);
        }
    }

    /**
     * Loads the latest weight off the main thread and shows "?" when none is stored. The value is
     * converted only when the stored measurement system differs from the user's preferred one.
     */
    private void getWeight(final Child child) {

        new ApiAsyncTask<Weight>(mActivity, Thread.currentThread().getStackTrace()) {

            @Override
            protected Weight onMyExecute(Object... mParams) {
                return Application.appDB.getCurrentWeight(child.id);

            }

            @Override
            protected void onMyPostExecute(Weight mWeight) {
                String weight = "?";
                if (mWeight != null) {
                    float value = mWeight.value;
                    String measurementSystem = mWeight.measurementSystem;
                    // The "#" pattern has no fraction digits, so a value such as 3.6 formatted
                    // through it prints as 4.
                    DecimalFormat format = new DecimalFormat("#");

                    // Only the user's setting is upper-cased before the check; the stored record's
                    // system string is compared as it is.
                    if (Application.getMyUser(mActivity).measurementSystem.toUpperCase().contains("METRIC")) {
                        if (!measurementSystem.contains("METRIC")) {
                            value = Application.convertToKgs(value);
                        }
                        weight = Application.getWeightMetricString(mActivity, format, value);
                    } else {
                        if (measurementSystem.contains("METRIC"))
                            value = Application.convertToLbs(value);
                        weight = Application.getWeightImperialString(mActivity, format, value, false);
                    }
                }
                mChildWeight.setText(weight);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same flow as getWeight for the latest height, using cm and inch conversions and "?" when no
     * height is stored.
     */
    private void getHeight(final Child child) {

        new ApiAsyncTask<Height>(mActivity, Thread.currentThread().getStackTrace()) {

            @Override
            protected Height onMyExecute(Object... mParams) {
                return Application.appDB.getCurrentHeight(child.id);

            }

            @Override
            protected void onMyPostExecute(Height mHeight) {
                String height = "?";
                if (mHeight != null) {
                    float value = mHeight.value;
                    String measurementSystem = mHeight.measurementSystem;
                    DecimalFormat format = new DecimalFormat("#");

                    if (Application.getMyUser(mActivity).measurementSystem.toUpperCase().contains("METRIC")) {
                        if (!measurementSystem.contains("METRIC")) {
                            value = Application.convertToCm(value);
                        }
                        height = Application.getHeightMetricString(mActivity, format, value);
                    } else {
                        if (measurementSystem.contains("METRIC"))
                            value = Application.convertToIn(value);
                        height = Application.getHeightImperialString(mActivity, format, value, false);
                    }
                }
                mChildHeight.setText(height);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns an empty string when the birth date is missing, does not parse as yyyy-MM-dd, or is
     * not before today. Otherwise it returns the non-zero years, months and days joined by spaces.
     */
    private String getAge(Child child) {
        String age = "";
        if (child.dob != null && !child.dob.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date birthdays = null;
            try {
                birthdays = format.parse(child.dob);
            } catch (ParseException e) {
                // A parse failure is logged, and the null check below then returns the empty age.
                EventLog.logException(e);
            }
            if (birthdays == null) {
                return age;
            }
            LocalDate start = new LocalDate(birthdays.getTime());
            LocalDate end = new LocalDate();
            // A birth date of today or later produces no age text.
            if (end.toDate().getTime()
                    > start.toDate().getTime()) {
                // The yearMonthDay type has no weeks field, so weeks stay folded into days. For
                // example, a child born 1 year, 2 months and 5 days ago gives years 1, months 2,
                // days 5.
                Period period = new Period(start, end, PeriodType.yearMonthDay());

                int years = period.getYears();
                int months = period.getMonths();
                int weeks = period.getWeeks();
                // With this period type getWeeks returns 0, so days keeps the plain day count.
                int days = period.getDays() + (weeks * 7);

                age = "";

                // A zero part is skipped by appendValue. A child exactly 3 months old therefore
                // gets only the months plural text.
                age = appendValue(age, years, R.plurals.years_children_detail_fragment);
                age = appendValue(age, months, R.plurals.months_children_detail_fragment);
                age = appendValue(age, days, R.plurals.days_children_detail_fragment);
            }
        }
        return age;
    }

    /**
     * The plural text is looked up even for zero, but it is added only for a non-zero value and a
     * non-empty string. A space is put only between pieces, never in front of the first one.
     */
    private String appendValue(String buffer, int value, int id) {
        String suffix = getResources().getQuantityString(id, value, value);
        if (value != 0) {
            if (buffer.length() > 0) {
                if (suffix.length() > 0) {
                    buffer = buffer + " " + suffix;
                }
            } else {
                if (suffix.length() > 0) {
                    buffer = suffix;
                }
            }
        }
        return buffer;
    }

    /**
     * Called by the host's edit action. It replaces this screen with the details form for the same
     * child.
     */
    @Override
    public void editForm() {

        Analytics.trackEvent(ChildTrackable.Event.OPEN_CHILD_DETAILS_BUTTON.trackableEvent);

        ((MaterialDesignActivity) mActivity).setFragment(ChildDetailsFragment.newInstance(mChild));
    }

    /**
     * Hides the toolbar shadow while the header row is first in the list and any part of the age
     * view is visible. In every other case the shadow is shown.
     */
    @Override
    public void onScrollChanged() {
        Rect scrollBounds = new Rect();
        mMilestoneCardsListView.getHitRect(scrollBounds);
        // Guards against scroll events before onCreateView has found the age view.
        if (mChildAge != null) {
            if (mMilestoneCardsListView.getFirstVisiblePosition() == 0) {
                // getLocalVisibleRect refills scrollBounds with the age view's own visible area
                // and returns false once the view is scrolled fully out.
                if (mChildAge.getLocalVisibleRect(scrollBounds)) {
                    // Any portion of the age view is within the visible window
                    Log.v(TAG, "ShadowVisible");
                    ((MaterialDesignActivity) mActivity).setActionBarShadowVisible(false);
                } else {
                    Log.v(TAG, "ShadowInvisible");
                    ((MaterialDesignActivity) mActivity).setActionBarShadowVisible(true);
                }
            } else {
                Log.v(TAG, "ShadowInvisible");
                ((MaterialDesignActivity) mActivity).setActionBarShadowVisible(true);
            }
        }
    }

    /**
     * Receives the result of the upcoming-items task. Each method first checks isAdded, because
     * the task can finish after the fragment has left its activity, and getString or the host cast
     * would then fail.
     */
    private class ChecklistItemsCallback extends TinyCallback {

        @Override
        public void onTaskCompleted(Object result) {

            if (ChildFragment.this.isAdded()) {

                // The cast holds because this callback is only given the ArrayList built by the
                // task in onCreateView.
                ArrayList<ChecklistItem> checklistItems = (ArrayList<ChecklistItem>) result;

                // Set adapter to list view
                mMilestoneCardsAdapter = new MilestoneCardsAdapter((MaterialDesignActivity) mActivity, checklistItems, mChild);
                // Replacing the adapter keeps the header, since the header view was added to the
                // ListView itself.
                mMilestoneCardsListView.setAdapter(mMilestoneCardsAdapter);
            }
        }

        @Override
        public void onTaskFailed(Object result) {

            if (ChildFragment.this.isAdded()) {

                mNoMilestonesLinearLayout.setVisibility(View.VISIBLE);
                // The message starts with the child's first name, followed by the localized
                // no-upcoming-milestones text.
                mNoMilestonesTextView.setText(mChild.firstName + " " + getString(R.string.no_upcoming_milestones_children_detail_fragment));
            }
        }
    }
}
