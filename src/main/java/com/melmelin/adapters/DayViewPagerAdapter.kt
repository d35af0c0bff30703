/*
 * Runs an effectively endless day-by-day pager. Each page position becomes a date key by counting
 * days from the clicked date, and that page's list is filled with the day's entries from the app
 * database. Page views are recycled through a stack and carry a DayListHolder in their tag, which
 * every later lookup by pager position relies on. Selecting a page updates the activity's title
 * and add-moment timestamp, notifies the DayViewListener, and moves this adapter's scroll listener
 * to the newly primary list. Scrolling that list loads the footer ad once per page, detects when
 * the flashback footer is fully seen, and toggles the flashback reminder.
 */
package com.melmelin.adapters

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.R
import com.melmelin.adapters.viewholder.DayListHolder
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.DayTrackable
import com.melmelin.binding.bindFlashback
import com.melmelin.customView.DayViewPager
import com.melmelin.fragment.DayViewPageFragment
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.models.Entry
import com.melmelin.programmatic.defaultAdsProviders
import com.melmelin.programmatic.viewcomponent.LazyAdViewComponent
import com.melmelin.programmatic.viewcomponent.TinyAdListener
import com.melmelin.ui.FlashbackListener
import com.melmelin.ui.toFlashbackUiModel
import com.melmelin.util.parseDateKey
import com.melmelin.util.removeFromParent
import com.melmelin.util.toDateKey
import java.text.DateFormat
import java.util.Calendar
import java.util.Stack
import org.joda.time.MutableDateTime

/**
 * Serves as both the pager adapter and the scroll listener of whichever day list is primary;
 * dateKey and entryID name the day and entry shown first, and journalID 0 means the application's
 * current journal is used.
 */
class DayViewPagerAdapter(
    viewPager: DayViewPager,
    fragment: DayViewPageFragment,
    dateKey: String,
    entryID: Long,
    journalID: Long
) : PagerAdapter(), AbsListView.OnScrollListener {

    /**
     * With Int.MAX_VALUE pages and offset starting at the middle (1073741823), the user can swipe
     * about a billion days either way; position minus offset is the day difference from
     * mClickedDateKeyValue.
     */
    private val count = Int.MAX_VALUE
    var offset = Int.MAX_VALUE / 2
        private set
    /**
     * Day difference of the selected page from the clicked date; jumpToDateWithEntry folds it into
     * offset.
     */
    private var pageDiff: Int = 0
    /**
     * -1 makes setPrimaryItem treat the next primary page as new, even when its position matches
     * the last one.
     */
    private var currentUserPosition = -1
    private var mDayViewPager: DayViewPager? = null
    private var mFragment: DayViewPageFragment? = null
    /**
     * Views removed by destroyItem wait here for instantiateItem to reuse them, keeping their
     * DayListHolder tag and footer.
     */
    private val mRecycleStack: Stack<View> = Stack()
    private var mClickedDateKeyValue: String
    private var mClickedEntryID: Long = 0
    private var mJournalID: Long = 0
    /**
     * 0 means no page has been configured yet, so the first selection logs no swipe and removes no
     * listener.
     */
    private var mPreviousPosition = 0
    private var showAds: Boolean = false
    private val baseContext: MaterialDesignActivity
    /**
     * Per-page scroll flags: each fires its action at most once until resetVariables clears it for
     * the next primary page.
     */
    private var currentBottomAdReached = false
    /**
     * The reminder check uses this larger threshold, so it fires while the flashback footer is
     * still up to the bottom padding further down than the full-display check allows.
     */
    private val flashbackTopOffset: Int
    private var flashBackFixedHeight: Int
    private var isFlashbackFullDisplayed = false
    private var showFlashbackReminder = false
    private var dayViewListener: DayViewListener? = null
    private var flashbackListener: FlashbackListener? = null
    private var flashbackAvailable: Boolean = false
    private var currentFlashbackReached: Boolean = false

    //Programmatic
    private val adsViewComponentSparseArray: SparseArray<LazyAdViewComponent> = SparseArray()

    init {
        setupPager(viewPager, fragment)
        baseContext = fragment.activity as MaterialDesignActivity
        mClickedDateKeyValue = dateKey
        mClickedEntryID = entryID
        mJournalID = journalID

        // Journal 0 asks the application-wide ad setting; any other id asks the setting for that
        // journal.
        showAds = when (mJournalID) {
            0L -> Application.showAds()
            else -> Application.showAds(mJournalID)
        }

        val dayViewPaddingBottom: Int = fragment.resources.getDimensionPixelSize(R.dimen.day_view_padding_bottom)
        flashBackFixedHeight = fragment.resources.getDimensionPixelSize(R.dimen.flashback_view_height)
        flashbackTopOffset = dayViewPaddingBottom + flashBackFixedHeight
    }

    fun setListener(listener: DayViewListener?, flashbackListener: FlashbackListener?) {
        this.dayViewListener = listener
        this.flashbackListener = flashbackListener
    }

    /**
     * Clears the per-page state and currentUserPosition so the next setPrimaryItem reattaches the
     * scroll listener on the new pager.
     */
    fun restoreFragment(viewPager: DayViewPager, fragment: DayViewPageFragment) {
        currentUserPosition = -1
        resetVariables()
        setupPager(viewPager, fragment)
    }

    private fun setupPager(viewPager: DayViewPager, fragment: DayViewPageFragment) {
        mFragment = fragment
        mDayViewPager = viewPager
        // Each call adds a further listener to the given pager; nothing here removes earlier ones.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Kept so a later jump can shift offset by exactly how far the user has swiped.
                pageDiff = position - offset
                if (mPreviousPosition != 0) {
                    // If the previous position not the same as the new position then log
                    if (position > mPreviousPosition) {
                        val event = DayTrackable.Event.NEXT_DAY_SWIPE.trackableEvent
                        Analytics.trackEvent(event)
                    } else if (position < mPreviousPosition) {
                        val event = DayTrackable.Event.PREVIOUS_DAY_SWIPE.trackableEvent
                        Analytics.trackEvent(event)
                    }
                    // Only the primary list should drive the ad and flashback logic, so the page
                    // being left stops reporting scrolls.
                    removeListScrollListener(mPreviousPosition)
                }
                setupActivityConfiguration(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun jumpToDateWithEntry(dateKey: String, entryID: Long) {
        mClickedDateKeyValue = dateKey
        mClickedEntryID = entryID
        // Example: offset 1073741823, current item 1073741826, pageDiff 3; offset becomes
        // 1073741826, so the current item maps to difference 0, the newly clicked date, and loaded
        // pages are rebuilt for their new dates.
        offset += pageDiff
        pageDiff = 0
        refreshPagesOffset()
        currentUserPosition = -1
        resetVariables()
        // Reapplies the title, timestamp and listener call for the current item, which now shows
        // the new date.
        setupActivityConfiguration(mDayViewPager!!.getCurrentItem())
    }

    private fun resetVariables() {
        currentBottomAdReached = false
        currentFlashbackReached = false
        showFlashbackReminder = false
        isFlashbackFullDisplayed = false
    }

    private fun createAdsViewComponent(adView: PublisherAdView): LazyAdViewComponent {
        val (primaryProvider, secondaryProvider) = defaultAdsProviders(
            publisherView = adView,
            slotUUID = "YOUR_ADS_APP_ID"
        )

        val component = LazyAdViewComponent(publisherView = adView, adsProviders = primaryProvider to secondaryProvider)
        // Observing the fragment's lifecycle lets the component follow it; destroyItem removes the
        // observer again.
        mFragment!!.lifecycle.addObserver(component)

        return component
    }

    private fun setupActivityConfiguration(currentPage: Int) {
        mPreviousPosition = currentPage
        val activity: Any? = mFragment!!.activity
        // Date of the page, derived from its distance to offset, as for every other page lookup.
        val currentDateKeyValue: String = getDateValueByPos(currentPage - offset)

        val calendar = currentDateKeyValue.parseDateKey()
        // If the key does not parse, the activity is not a MaterialDesignActivity or there are no
        // day entries, the method stops before notifying the listener.
        if (calendar != null && activity is MaterialDesignActivity && Application.getDaysEntries() != null) {
            activity.setAddMomentTimestamp(getTimestampAddNewMoment(currentDateKeyValue))
            activity.setTitle(DateFormat.getDateInstance().format(calendar.time))
        } else {
            return
        }

        dayViewListener?.let {
            // Cleared before the listener runs so scroll tracking waits until
            // addFlashbackOnVisibleDay binds a flashback for this day.
            flashbackAvailable = false
            it.onDateSelected(currentDateKeyValue)
        }
    }

    override fun getCount() = count

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh inflation has no tag, which onSetupListView takes as the cue to add the footer
        // and create the holder.
        val newItemLayout: View = if (mRecycleStack.isEmpty()) {
            inflater.inflate(R.layout.view_day_page_in_day_view_pager, null)
        } else {
            mRecycleStack.pop()
        }
        onSetupListView(newItemLayout, position)
        (container as DayViewPager).addView(newItemLayout)

        return newItemLayout
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // The pager calls this repeatedly for the same page, so the setup below runs only when the
        // primary page changes.
        if (currentUserPosition != position) {
            currentUserPosition = position
            resetVariables()
            val currentView = (obj as View).findViewById<ListView>(R.id.listView_day_moments_in_day_view_pager)
            currentView.setOnScrollListener(this)
            refreshReorderMenu()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as DayViewPager).removeView(obj as View)
        // The view goes on the recycle stack for a later instantiateItem.
        mRecycleStack.push(obj)
        // The page's ad component is destroyed with it; a later page at this position gets a new
        // component.
        val lazyAdViewComponent = adsViewComponentSparseArray[position]
        if (lazyAdViewComponent != null) {
            adsViewComponentSparseArray.remove(position)
            lazyAdViewComponent.onDestroy()
            mFragment?.lifecycle?.removeObserver(lazyAdViewComponent)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private fun onSetupListView(viewPageItem: View?, position: Int) {
        val activity = mFragment?.activity as? MaterialDesignActivity
        var currentDayView: TextView? = null
        var listView: ListView? = null
        var dayListHolder: DayListHolder
        var currentDate: String? = getDateValueByPos(position - offset)
        // The key is split as DD_MM_YYYY; the middle field is used as a zero-based month, as
        // Calendar.MONTH expects.
        var currentDateArray: Array<String>? = currentDate?.split("_".toRegex())?.toTypedArray()

        //Set calendar values
        val currentCalendar = currentDate!!.parseDateKey()
        // Overwrites the parsed calendar with the split fields, so both sources must agree on the
        // month base.
        currentCalendar!!.set(Calendar.DATE, currentDateArray!![0].toInt())
        currentCalendar.set(Calendar.MONTH, currentDateArray[1].toInt())
        currentCalendar.set(Calendar.YEAR, currentDateArray[2].toInt())
        val currentDayOfMonth = currentCalendar[Calendar.DATE]
        var currentMonth = currentCalendar[Calendar.MONTH]
        var currentYear = currentCalendar[Calendar.YEAR]

        // Entries come from the journal given to the constructor, or the application's current
        // journal when that is 0.
        val dayViewEntries: MutableList<Entry> = if (mJournalID == 0L) {
            Application.appDB.getEntriesForDay(Application.getJournalId(), currentDateArray[2].toInt(), currentDateArray[1].toInt(), currentDateArray[0].toInt(), false)
        } else {
            Application.appDB.getEntriesForDay(mJournalID, currentDateArray[2].toInt(), currentDateArray[1].toInt(), currentDateArray[0].toInt(), false)
        }

        val dayViewListAdapter = DayViewPageListAdapter(activity, dayViewEntries, null)
        var footer: View?

        // New day view pager, instantiate
        if (viewPageItem?.tag == null) {
            // Only new pages get a footer, which keeps a recycled list from gaining a second one.
            listView = viewPageItem?.findViewById(R.id.listView_day_moments_in_day_view_pager)

            val footerLayout = R.layout.view_footer_ad_dayview
            footer = activity!!.layoutInflater.inflate(footerLayout, null)
            listView?.addFooterView(footer)
            currentDayView = viewPageItem!!.findViewById(R.id.textView_day_no_moments)
            dayListHolder = DayListHolder(activity as Activity, position, currentDayOfMonth, currentMonth, currentYear, dayViewEntries, footer, listView!!, currentDayView)
            // The list view carries the same holder, so refreshPages can pass it here and still
            // take the reuse branch.
            listView.tag = dayListHolder
            viewPageItem.tag = dayListHolder
        } else {
            dayListHolder = viewPageItem.tag as DayListHolder
            dayListHolder.set(position, currentDayOfMonth, currentMonth, currentYear, dayViewEntries)
            listView = dayListHolder.mListView
            footer = dayListHolder.mFooter
        }

        if (footer != null) {
            // The flashback stays hidden until addFlashbackOnVisibleDay binds it, and is hidden
            // again whenever the page is set up.
            val viewFlashback = footer.findViewById<View?>(R.id.viewFlashback)

            // Hide default flashback module
            viewFlashback?.setVisibility(View.GONE)
        }

        val footerFrame = footer?.findViewById<FrameLayout?>(R.id.dayView_footer_ad_frameLayout)

        // Footer ad, only for days with entries
        if (showAds && dayViewEntries != null && !dayViewEntries.isEmpty()) {
            footerFrame?.setVisibility(View.VISIBLE)
            val adView = activity!!.layoutInflater.inflate(R.layout.view_google_day_footer_ad, null)
            val adLayout = adView as RelativeLayout
            val publisherAdView = adView.findViewById<PublisherAdView>(R.id.footer_day_adView)

            // An existing component for this position is given the freshly inflated publisher view
            // instead of creating another component.
            var adViewComponent = adsViewComponentSparseArray[position]
            if (adViewComponent == null) {
                adViewComponent = createAdsViewComponent(publisherAdView)
                adsViewComponentSparseArray.put(position, adViewComponent)
            } else {
                adViewComponent.swapPublisherView(publisherAdView)
            }
            // The ad layout enters the footer only once an ad has loaded, so an empty ad never
            // takes footer space.
            adViewComponent.setTinyAdListener(object : TinyAdListener {
                override fun onAdLoaded() {
                    footerFrame?.removeAllViews()
                    // A view can have only one parent, so adLayout is detached before it is added
                    // to the frame.
                    removeFromParent(adLayout)
                    footerFrame?.addView(adLayout)
                    footerFrame?.visibility = View.VISIBLE
                }
            })
        } else {
            footerFrame?.setVisibility(View.GONE)
        }

        listView?.setAdapter(dayViewListAdapter)
        // On the clicked date, the list is scrolled to the clicked entry; with duplicate ids the
        // last match wins.
        if (currentDate == mClickedDateKeyValue && dayViewEntries != null && mClickedEntryID != 0L) {
            for (i in 0..<dayViewEntries.size) {
                val currentID = dayViewEntries.get(i)!!.id
                if (currentID != null && currentID == mClickedEntryID && listView != null) {
                    listView.setSelection(i)
                }
            }
        }

        dayViewListAdapter.notifyDataSetChanged()
    }

    /**
     * Refresh current opened view pages
     */
    fun refreshPages() {
        // Only the current page is rebuilt, from the database, using its existing holder.
        val currentPosition = mDayViewPager!!.getCurrentItem()
        val holder = findDayListHolder(currentPosition)
        if (holder != null && holder.mListView != null) {
            onSetupListView(holder.mListView, currentPosition)
        }
    }

    /**
     * Scroll to the end current list view
     */
    fun scrollEnd() {
        val holder = findDayListHolder(mDayViewPager!!.getCurrentItem())
        if (holder != null && holder.mListView != null) {
            // count includes the footer, so this scrolls down to the footer row.
            holder.mListView!!.smoothScrollToPosition((holder.mListView as ListView).count - 1)
        }
    }

    /**
     * Show reorder menu
     */
    fun refreshReorderMenu() {
        val holder = findDayListHolder(mDayViewPager!!.getCurrentItem())
        if (holder != null) {
            val currentEntries = holder.mEntries
            // Reorder is offered only to co-owners, and only when the day has at least two
            // entries.
            val size = currentEntries!!.size
            val activity: Activity? = mFragment!!.activity
            if (activity != null) {
                (activity as MaterialDesignActivity).showReorder(Application.isCoOwner(activity) && size > 1)
            }
        }
    }

    /**
     * Unset current scrolling listener
     */
    private fun removeListScrollListener(previousPosition: Int) {
        val referenceHolder = findDayListHolder(previousPosition)
        if (referenceHolder != null) {
            referenceHolder.mListView!!.setOnScrollListener(null)
        }
    }

    /**
     * For the current view pager, find the relevant day list view
     *
     * @param pagerPosition Currently selected pager position
     * @return ViewHolder of the desired day list view
     */
    private fun findDayListHolder(pagerPosition: Int): DayListHolder? {
        // Every pager child must carry a DayListHolder tag, as set up in onSetupListView, or the
        // cast fails.
        val pagerChildCount = mDayViewPager!!.getChildCount()
        var child: View?
        var holder: DayListHolder?
        for (i in 0..<pagerChildCount) {
            child = mDayViewPager!!.getChildAt(i)
            holder = child.tag as DayListHolder
            if (holder.mPosition == pagerPosition) {
                return holder
            }
        }
        return null
    }

    /**
     * Go through the view pager, and refresh offset
     */
    private fun refreshPagesOffset() {
        val pagerChildCount = mDayViewPager!!.getChildCount()
        var child: View?
        var holder: DayListHolder?
        for (i in 0..<pagerChildCount) {
            child = mDayViewPager!!.getChildAt(i)
            holder = child.tag as DayListHolder
            // Rebuilds each loaded page for its own position, so its date follows the changed
            // offset.
            if (holder.mListView != null) {
                onSetupListView(holder.mListView, holder.mPosition)
            }
        }
    }

    fun addFlashbackOnVisibleDay(entry: Entry) {
        val holder = findDayListHolder(mDayViewPager!!.getCurrentItem())
        if (holder != null && holder.mFooter != null) {
            // Enables the flashback checks in onScroll for the current page until the next date
            // selection.
            flashbackAvailable = true
            val viewFlashback = holder.mFooter!!.findViewById<View>(R.id.viewFlashback)
            val context = viewFlashback.context
            viewFlashback.bindFlashback(
                entry.toFlashbackUiModel(context),
                flashbackListener
            )

        }
    }

    fun doReorder() {
        var pendingEntriesFound = false
        val currentPos: Int = mDayViewPager!!.getCurrentItem()
        val holder = findDayListHolder(currentPos)
        if (holder != null && holder.mEntries != null) {
            for (entry in holder.mEntries!!) {
                // One entry still waiting for upload is enough to block reordering and show the
                // alert instead.
                if (entry!!.pendingUpload != 0) {
                    pendingEntriesFound = true
                    break
                }
            }
            if (pendingEntriesFound) {
                Application.showAlertDialogue(baseContext, R.string.pendingUploadTitle, R.string.pendingUploadText, null)
            } else {
                baseContext.openReorderFragment(getDateValueByPos(currentPos - offset))
            }
        }
    }

    /**
     * @param dateKeyValue
     * In format DD_MM_YYYY
     */
    private fun getDayDateWithOffset(dateKeyValue: String, offset: Int): String {
        // Returns an empty string instead of throwing when the key does not parse.
        val calendar = dateKeyValue.parseDateKey()
        if (calendar == null) {
            return ""
        }
        calendar.add(Calendar.DATE, offset)
        return calendar.toDateKey()
    }

    private fun getDateValueByPos(pos: Int): String {
        // Walks one day per step; pos 3 adds a day three times, pos -2 makes the loop run for i =
        // 0 and -1, subtracting two days.
        var currentMoment = mClickedDateKeyValue
        if (pos > 0) {
            for (i in 0..<pos) {
                currentMoment = getDayDateWithOffset(currentMoment, 1)
            }
        } else if (pos < 0) {
            var i = 0
            while (i >= pos + 1) {
                currentMoment = getDayDateWithOffset(currentMoment, -1)
                i--
            }
        }
        return currentMoment
    }

    private fun getTimestampAddNewMoment(dateKeyValue: String): Long {
        // Expects the DD_MM_YYYY key with a zero-based month, as in onSetupListView.
        val dateKeyValueArray = dateKeyValue.split("_".toRegex()).toTypedArray()
        // Starts from the current instant, so the new moment keeps today's time of day and only
        // the date fields are replaced.
        val addMomentTime = MutableDateTime()
        try {
            addMomentTime.setYear(dateKeyValueArray[2].toInt())
            // Joda months run 1 to 12, so the zero-based key month is shifted by one.
            addMomentTime.setMonthOfYear(dateKeyValueArray[1].toInt() + 1)
            addMomentTime.setDayOfMonth(dateKeyValueArray[0].toInt())
        } catch (e: Exception) {
            EventLog.e("DayViewPagerAdapter", "Illegal time set", e)
        }
        // When a field is rejected, the fields set before it stay and the rest keep their current
        // values.
        return addMomentTime.millis
    }

    override fun onScroll(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // Example: 10 items, first visible 5, 3 visible; 8 reaches 10 - 2, so the footer ad loads
        // once, two rows before the end.
        val adjustedCurrentFirstVisibleItem = firstVisibleItem + visibleItemCount
        if (absListView.getAdapter() != null && adjustedCurrentFirstVisibleItem >=
            (totalItemCount - BOTTOM_AD_VIEWPORT_OFFSET) && !currentBottomAdReached
        ) {
            currentBottomAdReached = true
            val adViewComponent = adsViewComponentSparseArray[currentUserPosition]
            adViewComponent?.loadAdManually()
        }
        // Detecting if Flashback view is full visible
        val adjustedCurrentLastVisibleItem = absListView.lastVisiblePosition + 1
        // The footer is the last row; it counts as fully shown once it is visible and its top is
        // within the flashback height of the list top.
        if (!isFlashbackFullDisplayed && adjustedCurrentLastVisibleItem == totalItemCount &&
            flashbackAvailable
        ) {
            // The last child on screen is the footer row, because the last visible position equals
            // the item count minus one.
            val lastItem = absListView.getChildAt(visibleItemCount - 1)
            val view_intermediate_margin = lastItem.top
            if (view_intermediate_margin <= flashBackFixedHeight) {
                isFlashbackFullDisplayed = true
                val event = DayTrackable.Event.FLASHBACK_MODULE_SEEN.trackableEvent
                Analytics.trackEvent(event)
            }
        }
        // Reminder logic runs only when ads are shown for this journal.
        if (showAds) {
            // Show after the bottom of the last ad has been scrolled passed
            if (firstVisibleItem + visibleItemCount >=
                (totalItemCount + FLASHBACK_VIEWPORT_OFFSET) && !currentFlashbackReached
            ) {

                // With a zero offset this fires once the last row is on screen, at most once per
                // page.
                if (absListView.getAdapter() != null && totalItemCount > 1 && flashbackAvailable) {
                    currentFlashbackReached = true
                    dayViewListener?.showFlashbackReminder(true)
                }
            }
            // Sends false once the footer's top comes within flashbackTopOffset, which happens at
            // most once per page.
            if (!showFlashbackReminder
                && adjustedCurrentLastVisibleItem == totalItemCount && flashbackAvailable
            ) {
                val lastItem = absListView.getChildAt(visibleItemCount - 1)
                val view_intermediate_margin = lastItem.top
                if (view_intermediate_margin <= flashbackTopOffset) {
                    showFlashbackReminder = true
                    dayViewListener?.showFlashbackReminder(false)
                }
            }
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    interface DayViewListener {
        fun onDateSelected(dateKey: String)
        fun showFlashbackReminder(show: Boolean)
    }

    companion object {
        /**
         * Number of rows before the end at which the footer ad starts loading.
         */
        private const val BOTTOM_AD_VIEWPORT_OFFSET = 2
        private const val FLASHBACK_VIEWPORT_OFFSET = 0
    }
}
