/*
 * Hosts a day-by-day pager of journal pages, builds its adapter from fragment arguments, decides
 * whether a header ad is shown, and routes flashback entries from a view model to the visible day.
 * On the first view creation, onSetup builds the adapter, decides showAds, sets up the ad
 * component, gets the view model and hands it the date key. When only the view is recreated, the
 * adapter it still holds is rebound instead. Both flashbackObserver and the posted
 * insertFlashbackOnList deliver a flashback Entry to addFlashbackOnVisibleDay. Date changes
 * reported by the adapter push the new date key, track the screen again and may force an ad
 * refresh.
 */
package com.melmelin.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.material.button.MaterialButton
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.adapters.DayViewPagerAdapter
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.DayTrackable
import com.melmelin.binding.animateInOut
import com.melmelin.customView.DayViewPager
import com.melmelin.global.Application
import com.melmelin.helpers.ReorderableFormFragment
import com.melmelin.models.Entry
import com.melmelin.programmatic.defaultAdsProviders
import com.melmelin.programmatic.viewcomponent.AutoRefreshAdComponent
import com.melmelin.programmatic.viewcomponent.TinyAdListener
import com.melmelin.ui.FlashbackListener
import com.melmelin.ui.FlashbackUiModel
import com.melmelin.ui.dayview.DayViewPageViewModel
import com.melmelin.util.removeFromParent
import java.util.concurrent.TimeUnit

class DayViewPageFragment : Fragment(), ReorderableFormFragment, DayViewPagerAdapter.DayViewListener,
        FlashbackListener {
    private var dayViewPager: DayViewPager? = null
    private var btnViewFlashback: MaterialButton? = null
    private var viewPageViewModel: DayViewPageViewModel? = null
    private var mDayViewPagerAdapter: DayViewPagerAdapter? = null
    /**
     * Decided once in onSetup and kept for the fragment's life, so setUpAdsComponent and
     * trackScreen still read it after the view is recreated.
     */
    private var showAds: Boolean = false
    private var headerPublisherAdView: PublisherAdView? = null
    private var headerAdFrameLayout: FrameLayout? = null
    private var headerDayAdRelativeLayout: RelativeLayout? = null
    /**
     * Stays 0 unless onSetup reads it from the arguments or falls back to
     * Application.getJournalId(); getFlashback pairs it with each date key.
     */
    private var journalID: Long = 0L
    private var adHeaderComponent: AutoRefreshAdComponent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_day_view_page, container, false)
        headerAdFrameLayout = root.findViewById<View>(R.id.dayView_header_ad_frameLayout) as FrameLayout
        // The ad layout is inflated with no parent and is only added to headerAdFrameLayout once
        // an ad has loaded.
        headerDayAdRelativeLayout = layoutInflater.inflate(R.layout.view_google_day_header_ad, null) as RelativeLayout
        headerPublisherAdView = headerDayAdRelativeLayout?.findViewById<View>(R.id.header_day_adView) as PublisherAdView
        dayViewPager = root.findViewById<View>(R.id.pager_view_day_view_pager_fragment) as DayViewPager
        btnViewFlashback = root.findViewById(R.id.btn_view_flashback)

        // Only showFlashbackReminder shows or hides this button; a click asks the adapter to
        // scrollEnd.
        btnViewFlashback?.setOnClickListener {
            mDayViewPagerAdapter?.scrollEnd()
            Analytics.trackEvent(DayTrackable.Event.FLASHBACK_REMINDER_BUTTON.trackableEvent)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null adapter means onSetup already ran for this fragment instance and only its
        // view was recreated, so the held adapter is rebound to the new pager.
        if (mDayViewPagerAdapter == null) {
            onSetup()
        } else {
            mDayViewPagerAdapter?.restoreFragment(dayViewPager!!, this)
            dayViewPager?.setAdapter(mDayViewPagerAdapter)
            insertFlashbackOnList()
            // Observers and the ad component are tied to viewLifecycleOwner, which is new for each
            // view, so both must be registered again here.
            viewPageViewModel?.flashbackEntry?.observe(viewLifecycleOwner, flashbackObserver)
            setUpAdsComponent()
        }
    }

    private fun insertFlashbackOnList() {
        if (viewPageViewModel == null) {
            return
        }

        // The post defers the work until the pager has processed pending changes. It then reads
        // the LiveData's current value instead of waiting for a new emission, so an already loaded
        // flashback still reaches the visible day.
        dayViewPager?.post(Runnable(fun() {
            val recentEntry = viewPageViewModel?.flashbackEntry?.value

            recentEntry?.let {
                mDayViewPagerAdapter?.addFlashbackOnVisibleDay(it)
            }
        }))
    }

    private fun onSetup() {
        // If the arguments hold no dateKey, no branch runs and the adapter stays null; later calls
        // on it are skipped by the safe calls.
        var dateKey = ""

        //region Create Day Page ViewPager Adapter
        when {
            // Branches go from most to least specific: all three keys; then entry and date, with
            // journal 0; then date alone, with entry and journal 0. requireArguments throws if the
            // fragment has no arguments.
            requireArguments().containsKey("entryID") && requireArguments().containsKey("dateKey") && requireArguments().containsKey("journalID") -> {
                dateKey = requireArguments().getString("dateKey")!!
                val entryID = requireArguments().getLong("entryID")
                journalID = requireArguments().getLong("journalID")
                mDayViewPagerAdapter = DayViewPagerAdapter(dayViewPager!!, this, dateKey, entryID, journalID)
                dayViewPager?.setAdapter(mDayViewPagerAdapter)
                mDayViewPagerAdapter?.notifyDataSetChanged()
            }
            requireArguments().containsKey("entryID") && requireArguments().containsKey("dateKey") -> {
                dateKey = requireArguments().getString("dateKey")!!
                val entryID = requireArguments().getLong("entryID")
                mDayViewPagerAdapter = DayViewPagerAdapter(dayViewPager!!, this, dateKey, entryID, 0L)
                dayViewPager?.setAdapter(mDayViewPagerAdapter)
                mDayViewPagerAdapter?.notifyDataSetChanged()
            }
            requireArguments().containsKey("dateKey") -> {
                dateKey = requireArguments().getString("dateKey")!!
                mDayViewPagerAdapter = DayViewPagerAdapter(dayViewPager!!, this, dateKey, 0L, 0L)
                dayViewPager?.setAdapter(mDayViewPagerAdapter)
                mDayViewPagerAdapter?.notifyDataSetChanged()
            }
        }
        //endregion

        mDayViewPagerAdapter?.setListener(this, this)


        // A journalID of 0 means no journal was passed, so the app's current journal and the
        // global ad flag are used; otherwise the per-journal flag decides.
        if (journalID == 0L) {
            journalID = Application.getJournalId()
            showAds = Application.showAds()
        } else {
            showAds = Application.showAds(journalID)
        }

        setUpAdsComponent()

        // setUpViewModel must run before getFlashback, which does nothing while viewPageViewModel
        // is null.
        setUpViewModel()
        getFlashback(dateKey)
        trackScreen(showAds)
    }

    private fun setUpAdsComponent() {
        // With ads off, no component is created, so adHeaderComponent stays null and
        // onDateSelected skips the refresh.
        if (!showAds) {
            headerAdFrameLayout?.visibility = View.GONE
            return
        }

        val ads = defaultAdsProviders(headerPublisherAdView!!, "YOUR_AD_TOKEN_ID")
        adHeaderComponent = AutoRefreshAdComponent(headerPublisherAdView!!, ads).also {
            // Reloads the header ad every 30 seconds.
            it.setAutoRefresh(30, TimeUnit.SECONDS)
        }

        adHeaderComponent?.setTinyAdListener(object : TinyAdListener {
            override fun onAdLoaded() {
                headerAdFrameLayout?.removeAllViews()

                // A view can have only one parent, and addView throws if it already has one, so
                // each load detaches the reused ad layout before adding it again.
                headerDayAdRelativeLayout?.let {
                    it.removeFromParent()
                }

                headerAdFrameLayout?.addView(headerDayAdRelativeLayout)
                headerAdFrameLayout?.visibility = View.VISIBLE
            }
        })

        // The non-null assertion holds because the component was created just above; its lifecycle
        // observer is bound to the current view.
        viewLifecycleOwner.lifecycle.addObserver(adHeaderComponent!!)
    }

    private fun trackScreen(showAds: Boolean) {
        val screenProperties: MutableMap<String, Any> = HashMap()
        screenProperties[Analytics.SHOW_ADS] = showAds
        Analytics.trackScreenView(DayTrackable.Screen.DAY_JOURNAL.trackableScreen, screenProperties)
    }

    override fun onResume() {
        super.onResume()
        // Work is done only when the app reports changed entries. The flashback is then inserted
        // again, since refreshed pages may no longer show it.
        if (Application.hasUpdatedEntries()) {
            mDayViewPagerAdapter?.refreshPages()
            mDayViewPagerAdapter?.refreshReorderMenu()
            insertFlashbackOnList()
        }
    }

    override fun reorderForm() {
        Analytics.trackEvent(DayTrackable.Event.ORGANIZE_MOMENTS_BUTTON.trackableEvent)
        mDayViewPagerAdapter?.doReorder()
    }

    override fun onDateSelected(dateKey: String) {
        trackScreen(showAds)
        getFlashback(dateKey)

        adHeaderComponent?.let {

            // forceRefresh is called only when the component reports it is safe; otherwise the
            // 30-second cycle keeps running.
            if (it.isSafeToRefreshAd()) {
                Log.d("AdView", "Reset Ad unit")
                it.forceRefresh()
            }
        }
    }

    override fun onFlashbackSelected(flashback: FlashbackUiModel) {
        Analytics.trackEvent(DayTrackable.Event.JUMP_TO_FLASHBACK_DAY_BUTTON.trackableEvent)
        mDayViewPagerAdapter?.jumpToDateWithEntry(flashback.dateKey, flashback.entryId)
    }

    override fun showFlashbackReminder(show: Boolean) {
        btnViewFlashback?.let { view -> view.animateInOut(show) }
    }

    fun swipeToNextDay() {
        dayViewPager?.let { pager ->
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
    }

    fun swipeToPreviousDay() {
        dayViewPager?.let { pager ->
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
    }

    private fun getFlashback(currentDateKey: String?) {
        // The non-null assertion throws on a null key. The journal and date pair is given to the
        // view model, and its flashbackEntry updates reach flashbackObserver.
        viewPageViewModel?.setCurrentDateKey(DayViewPageViewModel.DateSlotId(journalID, currentDateKey!!))
    }

    private fun setUpViewModel() {
        val viewModelFactory = Injection.provideViewModelFactory(requireContext())
        // Scoped to this fragment rather than its view, so the same view model survives view
        // recreation; the else branch in onViewCreated relies on this when it observes again.
        viewPageViewModel = ViewModelProviders.of(this, viewModelFactory).get(DayViewPageViewModel::class.java)
        viewPageViewModel?.flashbackEntry?.observe(viewLifecycleOwner, flashbackObserver)
    }

    /**
     * Null emissions are ignored, so a flashback already added to the adapter is not removed.
     */
    private val flashbackObserver = Observer<Entry?> { flashbackEntry ->
        flashbackEntry?.let {
            mDayViewPagerAdapter?.addFlashbackOnVisibleDay(it)
        }
    }

    companion object {
        const val TAG = "DayViewPageFragment"
    }
}
