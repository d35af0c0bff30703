/*
 * Shows a journal as a scrolling list of calendar weeks under a month and year header, and keeps
 * that list in step with the journal and entry state held on Application. Once the activity
 * exists, onActivityCreated builds or reattaches the CalendarAdapter and then calls setJournal.
 * For a new journal id, setJournal clears the shared day entries and builds the first months
 * through generateInitCalendar. As the list scrolls, loadData adds six months before or after the
 * loaded range and asks ApiWorker for each month's entries, which arrive through
 * getEntriesCallback. The scroll position is saved in onPause and reapplied only when an existing
 * adapter is reattached to a new view.
 */
package com.melmelin.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.MainActivity;
import com.melmelin.adapters.CalendarAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.CalendarTrackable;
import com.melmelin.apis.ApiWorker;
import com.melmelin.apis.JournalApi;
import com.melmelin.customView.CalendarEndlessListView;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.GetEntriesCallback;
import com.melmelin.models.Entry;
import com.melmelin.models.Journal;
import com.melmelin.models.Week;
import com.melmelin.ui.calendar.CalendarViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class CalendarFragment extends Fragment implements CalendarEndlessListView.EndlessListener, CalendarEndlessListView.ShowActionBarListener, CalendarAdapter.MonthChange {

    public static final String TAG = "CalendarFragment";

    public GetEntriesCallback getEntriesCallback;

    private MainActivity mainActivity;
    private CalendarEndlessListView calendarList;

    private TextView mMonthTextViewFragmentCalendar;
    private TextView mYearTextViewFragmentCalendar;
    private Format mMonthFormatter;
    private Format mYearFormatter;
    private LinearLayout mMonthShow;
    private ProgressBar mSyncImage;
    private View rootView;
    private ConstraintLayout emptyView;
    private ConstraintLayout onboardingOverlay;

    public Journal mJournal;

    private CalendarViewModel viewModel;

    public CalendarAdapter calendarAdapter;

    private int index = 0;
    private int top = 0;
    private boolean isDawnScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The header labels show the full month name and the four-digit year of whatever date
        // onMonthChange receives, formatted in the default locale.
        mMonthFormatter = new SimpleDateFormat("MMMM");
        mYearFormatter = new SimpleDateFormat("yyyy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Fires a raw journal request on an io thread each time the view is built. The result is
        // thrown away, and errors are only logged, because the subscriber's error handler is
        // empty, so a failed request never reaches the UI.
        Observable.just(requireContext())
                .subscribeOn(Schedulers.io())
                .map(context -> {
                    new JournalApi(context).getJournalRaw();
                    return "";
                })
                .doOnError(throwable -> EventLog.e("pets", throwable.getMessage()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, throwable -> { });

        rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        calendarList = rootView.findViewById(R.id.calendarListView_fragment_calendar);
        mMonthShow = rootView.findViewById(R.id.monthShow_LinearLayout_fragment_calendar);
        onboardingOverlay = rootView.findViewById(R.id.calendar_onboarding_overlay);
        mMonthTextViewFragmentCalendar = rootView.findViewById(R.id.month_TextView_fragment_calendar);
        mYearTextViewFragmentCalendar = rootView.findViewById(R.id.year_TextView_fragment_calendar);
        mMonthTextViewFragmentCalendar.setVisibility(View.VISIBLE);
        mYearTextViewFragmentCalendar.setVisibility(View.VISIBLE);
        mSyncImage = rootView.findViewById(R.id.progressBar_ImageView_fragment_calendar);

        ((MaterialDesignActivity) requireActivity()).showTimelineMenuIcons(true);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!SharedPreferencesT.getSeenWelcomeMessage(requireContext()))
            showOnBoarding();
    }

    /**
     * Splits the screen width into seven day columns and removes the item margin on both sides.
     * For a 1080 px screen with a 4 px margin, each cell is 1080 / 7 - 8 = 146 px, since integer
     * division drops the remainder.
     */
    private int getCellWidth() {
        int margin = getResources().getDimensionPixelSize(R.dimen.calendar_item_margin);
        return getScreenWidth() / 7 - 2 * margin;
    }

    /**
     * On first creation this builds the adapter and the callback that feeds fetched entries into
     * it; the list only receives this adapter once generateInitCalendar finishes. When the view is
     * rebuilt while the adapter survives, the new list is rebound to the same adapter, the saved
     * position is reapplied and pending updated entries are pushed in.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if(calendarAdapter == null)
        {
            calendarAdapter = new CalendarAdapter(getActivity(), getCellWidth(), calendarList, this, this);
            getEntriesCallback = new GetEntriesCallback(getActivity(), calendarAdapter);
        } else {
            calendarList.setAdapter(calendarAdapter);
            calendarAdapter.updateCalendarList(calendarList, this, this);
            calendarList.setListener(this, this);
            restoreState();
            updateEntries();
        }

        // mainActivity must be set before initViewModel and setJournal, since the view-model
        // factory, the sync-icon check and generateInitCalendar all use it.
        mainActivity = (MainActivity) getActivity();

        if(Application.journal != null)
        {
            mainActivity.setTitle(Application.journal.title);
        }

        mainActivity.addCustomAnimations(getShowAnimations(), getHideAnimations());

        initViewModel();

        setJournal(Application.journal);
    }

    /**
     * The factory comes from Injection and is built around mainActivity, so this must run after
     * mainActivity is assigned and before setJournal calls setCalendarId.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                Injection.INSTANCE.provideCalendarViewModelFactory(mainActivity)
        ).get(CalendarViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreenView(CalendarTrackable.Screen.CALENDAR.trackableScreen);
    }

    /**
     * The seen flag is stored before the overlay is shown, so later starts skip it. With no stored
     * user the title reads "Welcome !".
     */
    private void showOnBoarding() {
        SharedPreferencesT.setSeenWelcomeMessage(requireContext(), true);
        String username = "!";
        TextView welcome = rootView.findViewById(R.id.overlay_welcome_title);
        if (Application.getMyUser(requireContext()) == null)
            welcome.setText("Welcome " + username);
        else
            welcome.setText("Welcome " + Application.getMyUser(requireContext()).firstName);
        onboardingOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * A null journal changes nothing. A first journal, or one with a different id, replaces
     * mJournal, wipes the shared day entries and rebuilds the calendar. The same id reloads the
     * current months, but only when no day entries are held. In both non-null cases the sync icon
     * is refreshed and the view model is pointed at the journal id.
     */
    public void setJournal(Journal journal)
    {
        if(journal == null)
            return;

        if(mJournal == null || !mJournal.id.equals(journal.id))
        {
            mJournal = journal;
            Application.clearDayEntries();
            generateInitCalendar();
        }
        else
        { // If the journal hasn't changed then just reload adding in any updates
            if(Application.getDaysEntries().size() == 0) {
                calendarAdapter.reloadCurMonths();
            }
        }
        setSyncProgressIcon();

        viewModel.setCalendarId(mJournal.id);
    }
    /**
     * Reloads the loaded months only when jId is the journal currently shown; any other id is
     * ignored.
     */
    public void reloadJournalId(long jId)
    {
       if(mJournal != null && mJournal.id.equals(jId))
       {
           calendarAdapter.reloadCurMonths();
       }
    }
    public void openDay(String date)
    {
        ((MainActivity) getActivity()).openDay(date);
    }

    /**
     * Pushes the shared map of updated entries to the adapter. Calls made before the adapter
     * exists do nothing.
     */
    public void updateEntries()
    {
        if (calendarAdapter != null)
        {
            calendarAdapter.updateEntries(Application.mUpdatedEntries);
        }
    }

    /**
     * Gives the adapter a separate concurrent copy of the day-entry map instead of the shared map
     * itself.
     */
    public void updateEntriesUsingDayEntries() {
        if (calendarAdapter != null) {
            calendarAdapter.updateEntries(new ConcurrentHashMap<>(Application.mDayEntries));
        }
    }

    /**
     * Returns the adapter's answer, or false when no adapter exists yet.
     */
    public boolean updateEntry(Entry entry)
    {
        if (calendarAdapter != null)
        {
            return calendarAdapter.updateEntry(entry);
        }

        return false;
    }


    public void notifyDataSetChanged()
    {
        if (calendarAdapter != null) {
            EventLog.i("Calendar Fragment", "notifyDataSetChanged");
            calendarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the shared children-updated flag is set, the main activity rebuilds its children list
     * and journal screen. The flag is then cleared either way, so this runs once per change. The
     * panel is shown on every resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        mainActivity.showOnBoardingOverlays();

        if(Application.isChildrenUpdated)
        {
            EventLog.i("CalendarFragment", "isChildrenUpdated");
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).initChildrenList();
                ((MainActivity) getActivity()).updateJournalScreen();
            }

            Application.isChildrenUpdated = false;
        }
        show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        EventLog.i("MainActivity", "Got option selected " + item.getItemId());

        switch (item.getItemId())
        {
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Returns the default display's width in pixels, which getCellWidth divides into seven
     * columns.
     */
    private int getScreenWidth()
    {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth();
        size.y = display.getHeight();
        return size.x;
    }

    /**
     * Runs after the first months are built. The weeks go to the adapter before it is attached,
     * and the listeners are set before the adapter prepares its start months and scrolls to the
     * current month.
     */
    private void initCalendarList(ArrayList<Week> result) {
        calendarAdapter.setWeekItemList(result);
        calendarList.setAdapter(calendarAdapter);
        calendarList.setListener(this, this);
        calendarAdapter.initStartMonths();
        calendarAdapter.scrollToCurrentMonth();
    }

    private ArrayList<Week> initFirstList()
    {
        return calendarAdapter.createStartMonths();
    }

    /**
     * Stores the flag app-wide, so every reader of Application.mSyncInProgress sees it, and then
     * updates this screen's icon.
     */
    public void setSyncInProgress(boolean inProgress)
    {
        Application.mSyncInProgress = inProgress;
        setSyncProgressIcon();
    }

    /**
     * Returns without doing anything until both the view and the activity exist. INVISIBLE keeps
     * the bar's space in the layout, so the header does not shift when the bar toggles.
     */
    private void setSyncProgressIcon()
    {
        if (mSyncImage == null || mainActivity == null)
            return;
        EventLog.i(TAG, "SyncInProgress:" + Application.mSyncInProgress);
        if (Application.mSyncInProgress)
        {
            mSyncImage.setVisibility(View.VISIBLE);
        }
        else
        {
            mSyncImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The empty view is looked up on the first call, so rootView must already be inflated. A
     * non-empty journal also hides the onboarding overlay and scrolls to the current month. A null
     * Boolean would throw when it is unboxed.
     */
    public void setCalendarState(Boolean journalIsEmpty) {
        if (emptyView == null)
            emptyView = rootView.findViewById(R.id.calendar_empty_constraintLayout);
        if (journalIsEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            calendarList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            calendarList.setVisibility(View.VISIBLE);
            onboardingOverlay.setVisibility(View.GONE);
            calendarAdapter.scrollToCurrentMonth();
        }
    }

    /**
     * Called by the list's endless listener. true extends the list forward in time and false
     * extends it backward, six months either way.
     */
    @Override
    public void loadData(boolean isDownScroll)
    {
        Application.isLoad = true;
        isDawnScroll = isDownScroll;
        int addSize = 6;
        addMonthsTask(addSize);
    }

    @Override
    public void show()
    {
        ((MainActivity) getActivity()).showPanel(true);
    }

    @Override
    public void hide()
    {
        ((MainActivity) getActivity()).showPanel(false);
    }

    /**
     * Builds the starting months in an ApiAsyncTask on the shared thread-pool executor and hands
     * them to initCalendarList. A null result becomes an empty list, so the adapter is still
     * attached.
     */
    public void generateInitCalendar()
    {
        new ApiAsyncTask<ArrayList<Week>>(mainActivity, Thread.currentThread().getStackTrace())
        {

            @Override
            protected ArrayList<Week> onMyExecute(Object... params)
            {
                return initFirstList();
            }

            @Override
            protected void onMyPostExecute(ArrayList<Week> result)
            {
                if (result == null)
                    result = new ArrayList<Week>();
                initCalendarList(result);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Starts from the month after the last loaded month when scrolling down, or the month before
     * the first when scrolling up, then steps outward one month per pass. Going up, each month is
     * inserted at index 0, so the batch stays oldest first. For example, with January to June
     * loaded, an upward load adds December, then November, and so on back to July of the year
     * before, leaving July through December in order.
     */
    private void addMonthsTask(final int nMonthsToAdd)
    {
        Calendar calendar = Calendar.getInstance();
        ArrayList<Week> weekItems = new ArrayList<Week>();

        calendar.set(calendar.DAY_OF_MONTH, 1);
        if(isDawnScroll)
        {
            calendar.setTime(calendarAdapter.getNextMonth(calendarAdapter.getLastMonth()));
        }
        else
        {

            calendar.setTime(calendarAdapter.getPrevMonth(calendarAdapter.getFirstMonth()));
        }

        for(int i = 0; i < nMonthsToAdd; ++i)
        {

            Date nextMonth = calendar.getTime();
            if(isDawnScroll)
            {
                weekItems.addAll(calendarAdapter.getMonth(nextMonth, false, true));
            }
            else
            {

                weekItems.addAll(0, calendarAdapter.getMonth(nextMonth, true, false));
            }

            // Each month's entries are fetched asynchronously and delivered through
            // getEntriesCallback. Without a journal only the weeks are added.
            if(mJournal != null)
                ApiWorker.getInstance(getActivity()).getEntriesListAsync(mJournal.id, nextMonth, getEntriesCallback);

            calendar.add(Calendar.MONTH, isDawnScroll ? 1 : -1);
        }
        // The whole batch goes to the adapter in one call, with true passed for an upward load.
        calendarAdapter.addMonths(weekItems, !isDawnScroll);
    }

    /**
     * Saves the scroll position before pausing, so restoreState can reapply it if the view is
     * rebuilt around the same adapter.
     */
    @Override
    public void onPause() {
        saveState();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void restoreState()
    {
        // Restores unless both values are zero. The first row flush with the padding is the top
        // of the list, so the list is left as it is.
        if(index != 0 || top != 0)
        {
            calendarList.setSelectionFromTop(index, top);
        }
    }

    /**
     * Records the first visible row and its offset from the list's top padding. A row scrolled 30
     * px above the padding gives top = -30, which setSelectionFromTop restores exactly. With no
     * child views, the offset is 0.
     */
    private void saveState()
    {
        index = calendarList.getFirstVisiblePosition();
        View v = calendarList.getChildAt(0);
        top = (v == null) ? 0 : (v.getTop() - calendarList.getPaddingTop());
    }

    /**
     * Fades the month header out over 400 ms while its visibility animates from VISIBLE to GONE
     * over the same span.
     */
    private Collection<Animator> getShowAnimations()
    {
        final Collection<Animator> animators = new ArrayList<Animator>();

        ObjectAnimator fade = ObjectAnimator.ofFloat(mMonthShow, "alpha", 1.0f, 0.0f);
        fade.setDuration(400);
        fade.setDuration(400);
        animators.add(fade);

        ObjectAnimator hide = ObjectAnimator.ofInt(mMonthShow, "visibility", View.VISIBLE, View.GONE);
        hide.setDuration(400);
        animators.add(hide);

        return animators;
    }

    /**
     * Fades the header back in over 400 ms, but its visibility returns after 200 ms, so the view
     * is visible while the fade is still running.
     */
    private Collection<Animator> getHideAnimations()
    {

        final Collection<Animator> animators = new ArrayList<Animator>();

        ObjectAnimator fade = ObjectAnimator.ofFloat(mMonthShow, "alpha", 0.0f, 1.0f);
        fade.setDuration(400);
        animators.add(fade);

        ObjectAnimator show = ObjectAnimator.ofInt(mMonthShow, "visibility", View.GONE, View.VISIBLE);
        show.setDuration(200);
        animators.add(show);

        return animators;
    }

    /**
     * Called as the visible month changes. Both labels format the same date, one as the month name
     * and one as the year.
     */
    @Override
    public void onMonthChange(Date date) {
        mMonthTextViewFragmentCalendar.setText(mMonthFormatter.format(date));
        mYearTextViewFragmentCalendar.setText(mYearFormatter.format(date));
    }
}
