/*
 * Shows one journal entry as a one-item list, titles the host activity with the entry's date, and
 * can add a header banner ad and a footer ad. newInstance puts the ids in the arguments and looks
 * up the entry in the local database. onCreateView inflates the layout and runs onSetup, which
 * checks the arguments, loads the entry again if needed and builds the list adapter. When the
 * arguments carry a uuid, onSetup also starts a background fetch whose result replaces the
 * adapter's list. onActivityCreated then uses the journalId set by onSetup to decide on ads and to
 * record the screen view.
 */
package com.melmelin.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.R
import com.melmelin.adapters.DayViewPageListAdapter
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.OneEntryTrackable
import com.melmelin.apis.EntriesApi
import com.melmelin.global.ApiAsyncTask
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.UI
import com.melmelin.models.Entry
import com.melmelin.programmatic.defaultAdsProviders
import com.melmelin.programmatic.viewcomponent.AutoRefreshAdComponent
import com.melmelin.programmatic.viewcomponent.TinyAdListener
import com.melmelin.util.removeFromParent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.joda.time.MutableDateTime

class OneEntryDayViewFragment : Fragment() {

    /**
     * Created only by onSetupListView, so it stays null when no entry was found; forceUpdateEntry
     * pushes the fetched entry into it.
     */
    var mDayViewPageListAdapter: DayViewPageListAdapter? = null
    var mListView: ListView? = null
    /**
     * Set directly by newInstance rather than through the arguments, so a fragment the system
     * re-creates starts with null here, and onSetup loads it again from the ids.
     */
    @JvmField
    var mEntry: Entry? = null
    /**
     * Null until onSetup reads the arguments; onActivityCreated treats null as "nothing was set
     * up".
     */
    private var journalId: Long? = null
    private var mParentActivity: MaterialDesignActivity? = null
    private var rootView: View? = null

    companion object {

        @JvmStatic
        fun newInstance(journalId: Long, entryId: Long): OneEntryDayViewFragment {
            val fragment = OneEntryDayViewFragment()
            fragment.arguments = Bundle().apply {
                putLong("journalId", journalId)
                putLong("entryId", entryId)
            }
            // May be null here; onSetup tries the lookup again and leaves the screen if it still
            // fails.
            fragment.mEntry = getEntryByID(journalId, entryId)
            return fragment
        }

        /**
         * Returns null when either id is 0, when no entry is stored, or when the entry's journalId
         * differs; for example, asking for journal 3 and getting an entry whose journalId is 4
         * gives null.
         */
        private fun getEntryByID(journalId: Long, entryId: Long): Entry? {
            var entry: Entry? = null

            if (entryId != 0L && journalId != 0L) {
                entry = Application.appDB.getSingleEntry(entryId, true, false)
                val parentID = entry?.journalId
                // An entry that is not stored, or belongs to another journal, is treated as missing
                if (parentID == null || parentID != journalId) {
                    return null
                }
            }
            return entry
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)


        // onSetup reads rootView with !!, so it has to be assigned before onSetup runs.
        rootView = inflater.inflate(R.layout.fragment_one_entry_day_view, container, false)
        // The nullable cast gives null for a missing activity, but a host of another type throws
        // ClassCastException.
        mParentActivity = activity as MaterialDesignActivity?
        onSetup()
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // journalId is assigned in onSetup, which runs from onCreateView before this callback; it
        // stays null when onSetup went back for missing arguments, and then nothing is set up here.
        val showAds = Application.showAds(journalId ?: return)
        // The view is recorded with the ads flag whether or not ads are then created.
        trackScreen(showAds)
        if (showAds) {
            initAdsComponents()
        }
    }

    private fun trackScreen(showAds: Boolean) {
        val attributes: MutableMap<String, Any> = HashMap()
        attributes[Analytics.SHOW_ADS] = showAds
        val trackableScreen = OneEntryTrackable.Screen.ONE_ENTRY_SCREEN.trackableScreen
        Analytics.trackScreenView(
            trackableScreen,
            attributes
        )
    }

    private fun onSetup() {
        // requireArguments throws when the fragment was created without a Bundle.
        val args = requireArguments()
        val hasIt = args.containsKey("journalId")
        // Both failing branches show the same toast and go back; together they require both
        // journalId and entryId keys.
        if (hasIt && !args.containsKey("entryId")) {
            Toast.makeText(
                mParentActivity, R.string.toast_tryAgain,
                Toast.LENGTH_SHORT
            ).show()
            onBackPressed()
            return
        } else if (!hasIt) {
            Toast.makeText(
                mParentActivity, R.string.toast_tryAgain,
                Toast.LENGTH_SHORT
            ).show()
            onBackPressed()
            return
        }

        journalId = args.getLong("journalId")
        val entryId = args.getLong("entryId")
        // Without a uuid key the default empty string skips the forced refresh.
        val uuid = args.getString("uuid", "")
        // Kept in a field because createBottomAdComponent later adds its footer to this list.
        mListView = rootView!!.findViewById(R.id.one_entry_day_view_listView) as ListView

        if (mEntry == null) {
            mEntry = getEntryByID(journalId!!, entryId)
        }

        if (mEntry != null) {
            onSetupListView(mListView, journalId!!, mEntry!!)
        } else {
            Toast.makeText(
                mParentActivity, R.string.toast_tryAgain,
                Toast.LENGTH_SHORT
            ).show()
            onBackPressed()
        }

        if (uuid.isNotEmpty()) {
            forceUpdateEntry(mParentActivity, entryId, uuid)
        }
    }

    /**
     * The adapter gets a list with just this entry, which forceUpdateEntry can later swap for the
     * fetched copy.
     */
    private fun onSetupListView(listView: ListView?, journalId: Long, singleEntry: Entry) {
        val dateKey = singleEntry.dateKey
        setupActivityConfiguration(dateKey)
        val entriesList = ArrayList<Entry>()
        entriesList.add(singleEntry)
        mDayViewPageListAdapter = DayViewPageListAdapter(mParentActivity, entriesList, listView)
        listView!!.adapter = mDayViewPageListAdapter
    }

    /**
     * dateValue is read as day, month and year separated by underscores; a missing field throws
     * ArrayIndexOutOfBounds and a non-number throws NumberFormatException, since nothing here
     * catches them.
     */
    private fun setupActivityConfiguration(dateValue: String) {

        //Date
        val day: Int
        var month: Int
        val year: Int

        val singleDate = dateValue.split("[_]".toRegex()).toTypedArray()
        val calendar = Calendar.getInstance()

        day = Integer.parseInt(singleDate[0])
        month = Integer.parseInt(singleDate[1])
        year = Integer.parseInt(singleDate[2])

        calendar.set(Calendar.DATE, day)
        // Calendar.MONTH counts from 0, so the middle field is taken as zero-based: 0 gives
        // January, matching the +1 in getTimestampAddNewMoment.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        // The host activity is updated only when it is non-null and Application.getDaysEntries()
        // returns non-null.
        if (mParentActivity is MaterialDesignActivity && Application.getDaysEntries() != null) {

            (mParentActivity as MaterialDesignActivity).addMomentTimestamp = getTimestampAddNewMoment(dateValue)
            // Uses the default locale: full weekday name, day without padding, short month name
            // and four-digit year.
            val sdf = SimpleDateFormat("EEEE, d MMM yyyy")
            val formattedDate = sdf.format(calendar.time)
            (mParentActivity as MaterialDesignActivity).setTitle(formattedDate)
            (mParentActivity as MaterialDesignActivity).showReorder(false)
            (mParentActivity as MaterialDesignActivity).showSave(false)
            // peek reads the top of the back stack without removing it, so the current toolbar
            // properties are applied again.
            val oldDisplayProperties =
                (mParentActivity as MaterialDesignActivity).toolbarDisplayPropertiesBackStack.peek()
            (mParentActivity as MaterialDesignActivity).setToolbarDisplayProperties(oldDisplayProperties, false)
        }
    }

    /**
     * Starts from the current instant, so the time of day stays "now" and only year, month and day
     * change; with middle field 0 monthOfYear becomes 1.
     */
    private fun getTimestampAddNewMoment(dateKeyValue: String): Long {
        val moment = dateKeyValue.split("[_]".toRegex()).toTypedArray()
        val dateAndTime = MutableDateTime()

        try {
            dateAndTime.year = Integer.parseInt(moment[2])
            dateAndTime.monthOfYear = Integer.parseInt(moment[1]) + 1
            dateAndTime.dayOfMonth = Integer.parseInt(moment[0])
        } catch (e: Exception) {
            EventLog.e("DayViewPagerAdapter", "Illegal time set", e)
        }

        return dateAndTime.millis
    }

    fun onBackPressed() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        requireActivity().onBackPressed()
    }

    private fun forceUpdateEntry(context: Context?, entryID: Long, uuid: String) {
        val entriesApi = EntriesApi(context)
        // The dialog is shown right away and is dismissed only in onMyPostExecute, and only when
        // context is non-null.
        val progressDlg: Dialog = UI.showProgressDlg(context)

        // The calling thread's stack trace is passed to ApiAsyncTask when the task is built.
        object : ApiAsyncTask<Entry>(context, Thread.currentThread().stackTrace) {
            override fun onMyPreExecute() {
            }

            override fun onMyExecute(vararg objects: Any): Entry {
                return entriesApi.getEntryByUUID(context, entryID, uuid)
            }

            override fun onMyPostExecute(result: Entry?) {
                if (context != null) {
                    UI.dismissProgressDlg(progressDlg)
                    if (result != null) {
                        EventLog.d("ENTRY", "URI:$result")
                        val entriesList = ArrayList<Entry>()
                        entriesList.add(result)
                        // Replaces the single local entry with the copy fetched by uuid. Without a
                        // local entry there is no adapter: the screen has already gone back.
                        mDayViewPageListAdapter?.submitList(entriesList)
                    } else {
                        // A null result keeps the local entry on screen and only shows the retry
                        // toast.
                        Toast.makeText(context, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Both components use rootView and mListView from onSetup, and the ViewStub can be inflated
     * only once, so this should run once per view.
     */
    private fun initAdsComponents() {

        createHeaderAdsComponent()

        createBottomAdComponent()

    }


    private fun createHeaderAdsComponent() {
        val adViewStub = rootView!!.findViewById<ViewStub>(R.id.ad_container)
        // inflate replaces the stub in the layout; calling it again on the same stub throws
        // IllegalStateException.
        val inflatedView = adViewStub.inflate()

        val stickyAdFrameLayout = inflatedView.findViewById<FrameLayout>(
            R.id.sticky_ad_frameLayout
        )
        val testWrapper = PublisherAdView(
            activity as Context
        )
        // BANNER is the standard 320x50 size, matching the 320_50 ad unit.
        testWrapper.setAdSizes(AdSize.BANNER)
        testWrapper.adUnitId = getString(R.string.SINGLE_VIEW_320_50_AD_UNIT)
        val adListeners = defaultAdsProviders(
            testWrapper,
            "HEADER_AD_SLOT_ID"
        )
        AutoRefreshAdComponent(
            testWrapper,
            adListeners
        ).apply {
            // Only the header ad refreshes itself, every 30 seconds.
            setAutoRefresh(30, TimeUnit.SECONDS)
            setTinyAdListener(object : TinyAdListener {
                override fun onAdLoaded() {
                    // The inflated container is shown only after an ad loads, so a failed load
                    // leaves it as it was.
                    inflatedView.visibility = View.VISIBLE
                    stickyAdFrameLayout.removeAllViews()
                    // The ad view is detached first because a view that still has a parent cannot
                    // be added again; this matters on each refresh.
                    testWrapper.removeFromParent()
                    stickyAdFrameLayout.addView(testWrapper)
                    stickyAdFrameLayout.visibility = View.VISIBLE
                }
            })
            // The component is tied to the view lifecycle, not the fragment's, so it follows the
            // view being created and destroyed.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun createBottomAdComponent() {
        // Ad init stuff
        val adView = this.layoutInflater.inflate(
            R.layout.view_footer_ad_single_entry_view, mListView, false
        )
        val frameLayout = adView
            .findViewById<FrameLayout>(R.id.dayView_footer_ad_frameLayout)
        mListView!!.addFooterView(adView)
        val testWrapper = PublisherAdView(
            activity as Context
        )
        // MEDIUM_RECTANGLE is the standard 300x250 size, matching the 300_250 ad unit.
        testWrapper.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        testWrapper.adUnitId = getString(R.string.SINGLE_VIEW_300_250_AD_UNIT)
        val adListeners = defaultAdsProviders(
            testWrapper,
            "FOOTER_AD_SLOT_ID"
        )
        AutoRefreshAdComponent(
            testWrapper,
            adListeners
        ).apply {
            setTinyAdListener(object : TinyAdListener {
                override fun onAdLoaded() {
                    // Same swap as the header: clear the frame, detach the ad view, add it, then
                    // show the frame.
                    frameLayout.removeAllViews()
                    testWrapper.removeFromParent()
                    frameLayout.addView(testWrapper)
                    frameLayout.visibility = View.VISIBLE
                }
            })
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }


}
