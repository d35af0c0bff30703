/*
 * Shows one child's profile: the avatar, an age string built from the date of birth, the latest
 * weight and height, the milestone and moment counts, and a grid of channels with pending-item
 * badges. newInstance stores the child as a Parcelable argument, and onCreateView reads it back,
 * inflates the layout and wires the listeners. onResume then refreshes the action bar, title and
 * avatar, and starts the asynchronous loads when Application.canViewMilestones allows it. Each
 * load reports through a callback or an ApiAsyncTask that writes into views under mRootView, so
 * onCreateView must have run first. Taps on the summary rows swap fragments in ChildrenActivity,
 * and grid taps open ChannelActivity.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.activity.ChannelActivity;
import com.melmelin.activity.ChildrenActivity;
import com.melmelin.adapters.AchievementChildrenAdapter;
import com.melmelin.apis.ApiWorker;
import com.melmelin.customView.FixedGridView;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.ParentActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.PicassoExt;
import com.melmelin.models.Channel;
import com.melmelin.models.Child;
import com.melmelin.models.Height;
import com.melmelin.models.Weight;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Implements ChildrenActivity.RightActionBarButtonClick, so the host's right action bar button
 * reaches OnOkClicked while this fragment is set as the action bar owner in onResume.
 */
public class ChildrenDetailFragment extends Fragment implements ChildrenActivity.RightActionBarButtonClick {
    //private class variables
    private static final String TAG = "ChildrenDetailFragment";
    //UI and fragment operation variables
    private View mRootView;
    /**
     * The host activity, cached in onCreateView and passed to ApiWorker and to the Application
     * permission and user lookups; it is null before the view is created.
     */
    private Activity baseContext;
    private ImageView child_ava;

    /**
     * Read from the arguments in onCreateView; every loader uses its id, and the click handlers
     * pass it on to the next fragment.
     */
    private Child child;
    FixedGridView mChannels;
    AchievementChildrenAdapter mAdapter = null;
    /**
     * Replaced as a whole by GetChannelCallback; mOnItemClick indexes into it by grid position, so
     * it has to hold the same list the adapter was given.
     */
    ArrayList<Channel> mChannelList = new ArrayList<>();

    public ChildrenDetailFragment() {
        EventLog.v(TAG, "ChildrenDetailFragment");
    }

    /**
     * The child is stored under the key "child" in the arguments bundle, which is the same key
     * onCreateView reads, so it survives fragment re-creation.
     */
    public static ChildrenDetailFragment newInstance(Child child) {
        EventLog.v(TAG, "newInstance");
        ChildrenDetailFragment fragment = new ChildrenDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("child", child);

        fragment.setArguments(args);
        return fragment;
    }

    /*******************************************************************
     *              FRAGMENT MANAGEMENT
     *******************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventLog.v(TAG, "onCreateView");

        // Clearing the adapter makes badge tasks still running for an earlier view see null and
        // skip notifyDataSetChanged until GetChannelCallback builds a new adapter.
        mAdapter = null;
        mRootView = inflater.inflate(R.layout.fragment_children, container, false);
        child = getArguments().getParcelable("child");
        child_ava = (ImageView) mRootView.findViewById(R.id.photoImageView_fragment_children);
        baseContext = getActivity();

        // The avatar is only requested for a non-null, non-empty URL; otherwise the image from the
        // layout stays in place.
        if (child.avatarLarge != null && !child.avatarLarge.isEmpty()) {
            PicassoExt.with(getActivity()).
                    load(child.avatarLarge).transform(new CircleImageTransformation()).
                    into(child_ava);
        }

        TextView ageTextView = (TextView) mRootView.findViewById(R.id.ageTextView_fragment_children);
        // The age string is empty when the date of birth is missing, fails to parse, or is not
        // before today (see getChildAgeString).
        ageTextView.setText(getChildAgeString(child.dob));

        // All four summary rows share mViewClick, which tells them apart by view id.
        mRootView.findViewById(R.id.weightRelativeLayout_fragment_children).setOnClickListener(mViewClick);
        mRootView.findViewById(R.id.heightRelativeLayout_fragment_children).setOnClickListener(mViewClick);
        mRootView.findViewById(R.id.milestonesRelativeLayout_fragment_children).setOnClickListener(mViewClick);
        mRootView.findViewById(R.id.momentsRelativeLayout_fragment_children).setOnClickListener(mViewClick);


        mChannels = (FixedGridView) mRootView.findViewById(R.id.achievementsGridView_fragment_children);
        mChannels.setOnItemClickListener(mOnItemClick);
        EventLog.v(TAG, "onCreateView - completed");

        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ParentActivity) getActivity()).setActionbar(this);
        ((ChildrenActivity) getActivity()).setTitleText(child.firstName);
        if (child.avatarLarge != null && !child.avatarLarge.isEmpty()) {
            PicassoExt.with(getActivity()).
                    load(child.avatarLarge).transform(new CircleImageTransformation()).
                    into(child_ava);
        }
        // The weight, height, milestone and moment loaders only start when this check passes;
        // otherwise those values keep what the layout shows.
        if(Application.canViewMilestones(baseContext))
        {
            showWeight();
            showHeight();
            showMilestones();
            showMoments();
        }
        // The channel grid is gated on the same check as the summary values.
        if(Application.canViewMilestones(baseContext))
            showChannels();
        EventLog.v(TAG, "onResume");
    }

    /**
     * The right action bar button opens AddChildFragment in the host activity.
     */
    @Override
    public void OnOkClicked() {
        ((ChildrenActivity) getActivity()).fragmentCommit(new AddChildFragment(), true);
    }

    /*******************************************************************
     *                  PRIVATE METHODS
     *******************************************************************/

    AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // The grid position is used directly as the index into mChannelList; the child id and
            // channel id travel as the extras "child_id" and "channel".
            if (position >= 0) {
                Channel mChannel = mChannelList.get(position);
                Intent channelClick = new Intent(getActivity(), ChannelActivity.class);
                Bundle info = new Bundle();
                info.putLong("child_id", child.id);
                info.putLong("channel", mChannel.id);
                channelClick.putExtras(info);
                getActivity().startActivity(channelClick);
            }
        }
    };

    /**
     * The date of birth is parsed as yyyy-MM-dd, and a Joda Period of years, months and days is
     * taken from it to today. For example, 2020-01-15 to 2023-03-20 gives 3 years, 2 months, 5
     * days. Each nonzero part is then appended through appendValue.
     */
    private String getChildAgeString(String childDob) {
        String ageString = "";

        if (this.child.dob != null && !this.child.dob.isEmpty()) {
            //(joda) calculate the difference

            SimpleDateFormat dobFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dob = null;
            try {
                dob = dobFormat.parse(this.child.dob);
            } catch (ParseException e) {
                EventLog.logException(e);
                // An unparseable date is logged and yields the empty string.
                return ageString;
            }

            LocalDate birthDate = new LocalDate(dob.getTime());
            LocalDate now = new LocalDate();

            // Only a birth date strictly before today produces text; a birth date of today or
            // later leaves the result empty.
            if (now.toDate().getTime() > birthDate.toDate().getTime()) {
                Period period = new Period(birthDate, now, PeriodType.yearMonthDay());

                int years = period.getYears();
                int months = period.getMonths();
                // Under PeriodType.yearMonthDay there is no weeks field, so getWeeks returns 0 and
                // days is simply getDays.
                int days = period.getWeeks() * 7 + period.getDays();


                // Zero parts are skipped, so 3 years, 0 months and 5 days becomes the years text
                // and the days text joined by one space.
                ageString = appendValue(ageString, years, R.plurals.years_children_detail_fragment);
                ageString = appendValue(ageString, months, R.plurals.months_children_detail_fragment);
                ageString = appendValue(ageString, days, R.plurals.days_children_detail_fragment);
            }
        }
        return ageString;
    }

    /**
     * getQuantityString picks the plural form for value and formats value into it. The result is
     * appended only when value is nonzero and the formatted text is non-empty, with a single space
     * before it when text already has content.
     */
    private String appendValue(String text, int value, int textId) {
        String newText = text;
        String to_add = getResources().getQuantityString(textId, value, value);
        if (value != 0) {
            if (text.length() > 0) {
                if (to_add.length() > 0)
                    newText = text + " " + to_add;
            } else if (to_add.length() > 0)
                newText = to_add;
        }
        return newText;
    }

    //SHOW WEIGHT
    private void showWeight() {
        // Reads the child's locally stored weights; GetWListCallback receives the list.
        ApiWorker.getInstance(baseContext).getChildWeightsFromLocalDataSourceAsync(this.child.id, new GetWListCallback());
    }

    //GET WEIGHT LIST CALLBACK
    public class GetWListCallback extends TinyCallback {
        /**
         * Failures are ignored, so the weight text keeps whatever it showed before.
         */
        @Override
        public void onTaskFailed(Object data) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public void onTaskCompleted(Object data) {
            ArrayList<Weight> weightsList;
            weightsList = (ArrayList<Weight>) data;
            // Results that arrive while the fragment is not visible are dropped.
            if (weightsList != null && weightsList.size() > 0 && isVisible()) {
                // The last entry of the list is the one displayed.
                int ix = weightsList.size() - 1;
                Weight lastWeight = weightsList.get(ix);
                TextView txt_weight = (TextView) mRootView.findViewById(R.id.weightValueTextView_fragment_children);
                float weight = lastWeight.value;
                String measurementSystem = lastWeight.measurementSystem;
                // Pattern "#" prints no decimal digits, so 12.6 is shown as 13.
                DecimalFormat df = new DecimalFormat("#");
                int weight_width = txt_weight.getWidth();
                // The user's system is upper-cased before the "METRIC" test, while the entry's
                // measurementSystem is matched as stored. A non-metric entry is converted to kg
                // before it is formatted.
                if(Application.getMyUser(baseContext).measurementSystem.toUpperCase().contains("METRIC"))
                {
                    if(!measurementSystem.contains("METRIC"))
                        weight = Application.convertToKgs(weight);
                    txt_weight.setText(Application.getWeightMetricString(baseContext, df, weight));
                }
                else
                {
                    if(measurementSystem.contains("METRIC"))
                        weight = Application.convertToLbs(weight);
                    //if the width of the text is more than the measure given to the thing - display in split line format
                    Paint p = new Paint();
                    // The one-line imperial string is measured in LatoLight at the view's text
                    // size; it is used only if narrower than the view, else the split form (flag
                    // true) is set. If the view has not been laid out yet, its width is 0 and the
                    // split form is chosen.
                    Rect b = new Rect();
                    String weight_string = Application.getWeightImperialString(baseContext, df, weight, false);
                    Typeface t = Typeface.createFromAsset(getActivity().getAssets(), "LatoLight.ttf");
                    p.setTypeface(t);
                    p.setTextSize(txt_weight.getTextSize());
                    p.getTextBounds(weight_string, 0, weight_string.length(), b);
                    if(b.width() < weight_width)
                        txt_weight.setText(weight_string);
                    else
                        txt_weight.setText(Application.getWeightImperialString(baseContext, df, weight, true));
                }
            }
        }
    }

    private void showHeight() {
        // Same flow as showWeight, for the stored heights, handled by GetHListCallback.
        ApiWorker.getInstance(baseContext).getChildHeightsFromLocalDataSourceAsync(this.child.id, new GetHListCallback());
    }

    public class GetHListCallback extends TinyCallback {
        @Override
        public void onTaskFailed(Object data) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public void onTaskCompleted(Object data) {
            ArrayList<Height> heightsList;
            heightsList = (ArrayList<Height>) data;
            // As for weight: empty or missing lists and results arriving while hidden are skipped,
            // and the last entry is shown.
            if (data != null && ((ArrayList<Height>)data).size() > 0 && isVisible()) {
                int ix = heightsList.size() - 1;
                Height lastHeight = heightsList.get(ix);
                float height = lastHeight.value;
                String measurementSystem = lastHeight.measurementSystem;
                DecimalFormat df = new DecimalFormat("#");
                TextView txt_height = (TextView) mRootView.findViewById(R.id.heightValueTextView_fragment_children);
                int height_width = txt_height.getWidth();
                if(Application.getMyUser(baseContext).measurementSystem.toUpperCase().contains("METRIC"))
                {
                    if(!measurementSystem.contains("METRIC"))
                    {
                        // Entries recorded in a non-metric system are converted to cm when the
                        // user views metric.
                        height = Application.convertToCm(height);
                    }
                    txt_height.setText(Application.getHeightMetricString(baseContext, df, height));
                }
                else
                {
                    // For an imperial user, metric entries are converted to inches, and the same
                    // width test as for weight chooses between the one-line and split strings.
                    if(measurementSystem.contains("METRIC"))
                        height = Application.convertToIn(height);
                    //if the width of the text is more than the measure given to the thing - display in split line format
                    Paint p = new Paint();
                    Rect b = new Rect();
                    String height_string = Application.getHeightImperialString(baseContext, df, height, false);
                    Typeface t = Typeface.createFromAsset(getActivity().getAssets(), "LatoLight.ttf");
                    p.setTypeface(t);
                    p.setTextSize(txt_height.getTextSize());
                    p.getTextBounds(height_string, 0, height_string.length(), b);
                    if(b.width() < height_width)
                        txt_height.setText(height_string);
                    else
                        txt_height.setText(Application.getHeightImperialString(baseContext, df, height, true));
                }
            }
        }
    }

    //SHOW MILESTONES
    private void showMilestones() {
        // The count runs in onMyExecute on the thread pool executor, so this task and showMoments
        // run side by side; onMyPostExecute writes the number into the milestones value view.
        new ApiAsyncTask<Long>(getActivity(), Thread.currentThread().getStackTrace()) {
            @Override
            protected Long onMyExecute(Object... params) {
                return Application.appDB.countMilestonesForChild(child.id);
            }

            @Override
            protected void onMyPostExecute(Long result) {
                TextView tv1 = (TextView) mRootView.findViewById(R.id.milestonesValueTextView_fragment_children);
                tv1.setText(String.valueOf(result));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    private void showChannels() {
        // The whole child object is passed along with the callback; GetChannelCallback builds the
        // grid from the result.
        ApiWorker.getInstance(baseContext).getChannelList(baseContext, this.child, new GetChannelCallback());
    }

    private void showMoments() {
        // Same pattern as showMilestones, counting the child's entries into the moments value
        // view.
        new ApiAsyncTask<Long>(getActivity(), Thread.currentThread().getStackTrace()) {
            @Override
            protected Long onMyExecute(Object... params) {
                return Application.appDB.countEntriesForChild(child.id);
            }

            @Override
            protected void onMyPostExecute(Long result) {
                TextView tv1 = (TextView) mRootView.findViewById(R.id.momentsValueTextView_fragment_children);
                tv1.setText(String.valueOf(result));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Fills the channel grid, then starts one background task per channel to fill in its
     * pending-item badge.
     */
    public class GetChannelCallback extends TinyCallback {
        @Override
        public void onTaskFailed(Object data) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onTaskCompleted(Object data) {
            mChannelList = (ArrayList<Channel>) data;
            // Skipped when the fragment is no longer attached to an activity.
            if (mChannelList != null && getActivity() != null) {
                mAdapter = new AchievementChildrenAdapter(getActivity());
                mAdapter.updateChannels(mChannelList);
                mChannels.setAdapter(mAdapter);

                // Each task stores its pending count on the shared Channel object and calls
                // notifyDataSetChanged when done, so the grid redraws as each badge arrives.
                for (final Channel channel : mChannelList) {
                    //get the completed and pending items for checklist items
                    new ApiAsyncTask<Long>(getActivity(), Thread.currentThread().getStackTrace()) {
                        @Override
                        protected Long onMyExecute(Object... params) {
                            int pending = Application.appDB.getPendingChecklistItems(child, channel.id);
                            channel.badgeValue = pending;
                            return (long) pending;
                        }

                        @Override
                        protected void onMyPostExecute(Long result) {
                            // mAdapter may have been cleared by a new onCreateView while the task
                            // ran.
                            if (mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    //ON CLICK LISTENER
    View.OnClickListener mViewClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            final int viewId = v.getId();
            EventLog.v(TAG, "onClick:" + viewId);
            switch (viewId) {

                case R.id.milestonesRelativeLayout_fragment_children:

                    //CHANGE FRAGMENT TO MILESTONES
                    ((ChildrenActivity) getActivity()).fragmentCommit(MilestonesFragment.newInstance(child), true);
                    break;

                case R.id.momentsRelativeLayout_fragment_children:
                    //CHANGE FRAGMENT TO MOMENTS
                    ((ChildrenActivity) getActivity()).fragmentCommit(MomentsFragment.newInstance(child), true);

                    break;

                // The weight and height rows both open WeightFragment, with true for weight and
                // false for height, and only when Application.canEditMilestones allows it;
                // otherwise the tap does nothing.
                case R.id.weightRelativeLayout_fragment_children:
                    //CHANGE FRAGMENT TO WEIGHT AND HEIGHT
                    if(Application.canEditMilestones(baseContext))
                        ((ChildrenActivity) getActivity()).fragmentCommit(WeightFragment.newInstance(true, child, null), true);
                    break;

                case R.id.heightRelativeLayout_fragment_children:
                    //CHANGE FRAGMENT TO WEIGHT AND HEIGHT
                    if(Application.canEditMilestones(baseContext))
                        ((ChildrenActivity) getActivity()).fragmentCommit(WeightFragment.newInstance(false, child, null), true);
                    break;

                case R.id.doneTextView_children_action_bar:
                    getActivity().onBackPressed();
                    break;
                default:

            }
        }
    };
}
