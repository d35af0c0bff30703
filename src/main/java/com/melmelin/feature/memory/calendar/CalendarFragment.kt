/*
 * Shows a calendar of memory entries that runs from ten years back to the current month, with a
 * floating month label and an optional banner ad. onViewCreated builds the day and header binders
 * and sets up the calendar. It then calls setupListeners to attach the scroll listener and
 * subscribeUi to collect the view model flows. Each scroll works out the month after the first
 * visible one and passes it to both binders and the label, while drag and idle changes go to the
 * view model, whose scrollingState drives the label and the parent app bar. When shouldShowAds
 * emits true, a MAX banner is created and an Amazon bid is requested and attached to it.
 * onDestroyView undoes the listener, the label job and the banner.
 */
package com.melmelin.feature.memory.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.CalendarView
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.databinding.FragmentCalendarBinding
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.memory.MemoryFragment
import com.melmelin.feature.memory.MemoryFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CalendarFragment : Hilt_CalendarFragment<FragmentCalendarBinding>() {

    /**
     * Last month computed by updateViewsOnScroll; it starts null and is compared with each new
     * value so the binders and label refresh only when the month really changes.
     */
    private var currentMonth: YearMonth? = null
    private val viewModel: CalendarViewModel by viewModels()
    private var onCurrentMonth = true
    /**
     * Pending delayed hide of the month label, kept so that a new drag can cancel it before it
     * fires.
     */
    private var currentMonthLabelJob: Job? = null
    /**
     * Replaced on every setupAdView call and destroyed in onDestroyView.
     */
    private var adView: MaxAdView? = null

    private val adListener = object : MaxAdViewAdListener {
        override fun onAdCollapsed(p0: MaxAd) {}

        override fun onAdExpanded(p0: MaxAd) {}

        override fun onAdLoaded(p0: MaxAd) {}

        override fun onAdDisplayed(p0: MaxAd) {}

        override fun onAdHidden(p0: MaxAd) {}

        override fun onAdLoadFailed(p0: String, p1: MaxError) {}

        override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {}

        override fun onAdClicked(p0: MaxAd) {}
    }
    /**
     * Assigned in setupListeners during onViewCreated and removed in onDestroyView, so it is set
     * before the view can be torn down.
     */
    private lateinit var calendarScrollListener: RecyclerView.OnScrollListener

    @Inject
    lateinit var analytics: Analytics

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCalendarBinding {
        return FragmentCalendarBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendarDayBinder = CalendarDayBinder { date -> navigateToDayView(date) }
        // Posted so it runs after layout, when the calendar has a real width. Read earlier, the
        // width would be 0. A 1080 px view gives cells of 1080 / 7 = 154 px, because integer
        // division drops the remainder.
        binding.calendarView.post {
            safeBinding { binding ->
                calendarDayBinder.dayCellSize = binding.calendarView.width / 7
                // Rebinds the calendar so the new cell size takes effect.
                binding.calendarView.notifyCalendarChanged()
            }
        }
        val monthHeaderBinder = MonthHeaderBinder()
        binding.calendarView.setHasFixedSize(true)
        val currentMonth = YearMonth.now()
        // The range is 120 months back up to the current month, and no later months are set up.
        val startMonth = currentMonth.minusMonths(120)
        binding.calendarView.apply {
            dayBinder = calendarDayBinder
            setup(
                startMonth,
                currentMonth,
                firstDayOfWeekFromLocale()
            )
            // Starts on the newest month, at the end of the range.
            scrollToMonth(currentMonth)
        }
        binding.calendarView.monthHeaderBinder = monthHeaderBinder
        setupListeners(calendarDayBinder, monthHeaderBinder)
        subscribeUi(calendarDayBinder)
    }

    private fun setupListeners(
        calendarDayBinder: CalendarDayBinder,
        monthHeaderBinder: MonthHeaderBinder
    ) {
        val fragment = (activity as? MainActivity)
        // Reselecting the memories tab scrolls back to the current month. The flow is collected in
        // the view lifecycle scope, so it stops with the view. Nothing is collected when the host
        // activity is not MainActivity.
        fragment?.onNavItemReselected?.onEach { navItem ->
            if (navItem == R.id.memories) {
                binding.calendarView.smoothScrollToMonth(YearMonth.now())
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)
        calendarScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 is passed as isScrollingUp and decides which neighbouring month is also
                // rebound.
                updateViewsOnScroll(calendarDayBinder, monthHeaderBinder, recyclerView, dy > 0)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only idle and dragging update the view model, so a fling (SCROLL_STATE_SETTLING)
                // keeps the dragging state until the list goes idle.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        viewModel.updateScrollingState(false)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        viewModel.updateScrollingState(true)
                    }
                }
            }
        }
        binding.calendarView.addOnScrollListener(calendarScrollListener)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, and that case
     * is sent to Sentry. When showAds is false, nothing is removed.
     */
    private fun handleAds(showAds: Boolean) {
        if (showAds) {
            try {
                setupAdView()
            } catch (ex: IllegalStateException) {
                Sentry.captureException(ex)
            }
        }
    }

    private fun setupAdView() {
        // shouldShowAds is collected again on every return to STARTED, so this can run many times.
        // The previous banner is removed and destroyed before a new one is added.
        adView?.let {
            binding.adContainer.removeView(it)
            it.destroy()
        }
        adView = MaxAdView(AD_UNIT_UID, requireContext())
        adView?.setListener(adListener)
        binding.adContainer.goneIfNot(true)
        binding.goAddFreeLabel.goneIfNot(true)
        adView?.let { binding.adContainer.addView(it) }

        adView?.loadAd()

        // Tablets use the leader format and phones the banner format, and its width and height
        // become the Amazon bid size so both requests match the same slot.
        val maxAdPriceFormat = if (AppLovinSdkUtils.isTablet(requireContext())) {
            MaxAdFormat.LEADER
        } else {
            MaxAdFormat.BANNER
        }

        val amazonAdSize = DTBAdSize(
            maxAdPriceFormat.size.width,
            maxAdPriceFormat.size.height,
            AMAZON_AD_UID
        )

        // The Amazon bid result is handed to the MAX banner before it loads again
        val adLoader = DTBAdRequest()
        adLoader.setSizes(amazonAdSize)
        adLoader.loadAd(object : DTBAdCallback {
            // The error is attached rather than dropped, and the banner is still loaded without a
            // bid.
            override fun onFailure(adError: AdError) {
                adView?.setLocalExtraParameter(AMAZON_AD_ERROR, adError)
                adView?.loadAd()
            }

            override fun onSuccess(adResponse: DTBAdResponse) {
                adView?.setLocalExtraParameter(AMAZON_AD_RESPONSE, adResponse)
                adView?.loadAd()
            }
        })
    }

    private fun subscribeUi(
        calendarDayBinder: CalendarDayBinder
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // repeatOnLifecycle cancels these three collectors when the view drops below
                    // STARTED and starts them again when it returns.
                    viewModel.shouldShowAds.collect {
                        handleAds(it)
                    }
                }
                launch {
                    // After the entry map is replaced, only the current month is explicitly
                    // rebound.
                    viewModel.calendarData.collect { data ->
                        calendarDayBinder.mapOfEntries = data
                        binding.calendarView.notifyMonthChanged(YearMonth.now())
                    }
                }
                launch {
                    // scrollingState is true while dragging: the month label shows and the parent
                    // app bar hides. On idle, the app bar returns and the label hides after
                    // MONTH_LABEL_DELAY.
                    viewModel.scrollingState.collect { showCurrentMonth ->
                        updateCurrentMonthVisibility(showCurrentMonth)
                        updateAppBar(!showCurrentMonth)
                    }
                }
            }
        }
    }

    /**
     * Showing cancels a pending hide, so a hide started on an earlier idle cannot blank the label
     * mid-drag. Hiding waits 500 ms, so a drag that starts within that window keeps the label
     * visible.
     */
    private fun updateCurrentMonthVisibility(appBarVisible: Boolean) {
        if (appBarVisible) {
            currentMonthLabelJob?.cancel()
            binding.memoryCurrentMonthYearLabel.visibility = View.VISIBLE
        } else {
            currentMonthLabelJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(MONTH_LABEL_DELAY)
                binding.memoryCurrentMonthYearLabel.visibility = View.GONE
            }
        }
    }

    private fun updateAppBar(visible: Boolean) {
        // Does nothing when the parent is not a MemoryFragment.
        val fragment = (parentFragment as? MemoryFragment)
        if (visible) {
            fragment?.showAppBar()
        } else {
            fragment?.hideAppBar()
        }
    }

    private fun updateViewsOnScroll(
        calendarDayBinder: CalendarDayBinder,
        monthHeaderBinder: MonthHeaderBinder,
        recyclerView: RecyclerView,
        isScrollingUp: Boolean
    ) {
        // The month after the first visible one is treated as the current month
        val firstVisibleItem = (recyclerView as? CalendarView)?.findFirstVisibleMonth()
        // For example, if the first visible month is March 2024, April 2024 becomes the current
        // month.
        val currentMonth = firstVisibleItem?.yearMonth?.plusMonths(1)
        // Most scroll callbacks return here, since the month changes only when a new month reaches
        // the top.
        if (this@CalendarFragment.currentMonth == currentMonth) return
        this@CalendarFragment.currentMonth = currentMonth
        currentMonth?.let { yearMonth ->
            calendarDayBinder.currentVisibleMonth = yearMonth
            monthHeaderBinder.currentVisibleMonth = yearMonth
            onCurrentMonth = yearMonth == YearMonth.now()

            safeBinding { binding ->
                binding.memoryCurrentMonthYearLabel.text =
                    yearMonth.format(DateTimeFormatter.ofPattern(MMM_CALENDAR_FORMAT))

                // Posted so the adapter is not changed from inside the scroll callback. Besides
                // the new month, the neighbour is rebound: the previous month when dy > 0 and the
                // next one otherwise. Then the whole calendar is refreshed.
                binding.calendarView.post {
                    binding.calendarView.notifyMonthChanged(yearMonth)
                    if (isScrollingUp) binding.calendarView.notifyMonthChanged(
                        yearMonth.minusMonths(
                            1
                        )
                    ) else binding.calendarView.notifyMonthChanged(yearMonth.plusMonths(1))
                    binding.calendarView.notifyCalendarChanged()
                }
            }
        }
    }

    private fun navigateToDayView(date: Long) {
        // The Long date from CalendarDayBinder's click callback is passed unchanged as the
        // navigation argument.
        navigate(MemoryFragmentDirections.calendarToDayMoment(date))
    }

    override fun onDestroyView() {
        // Cancelled first so a pending hide cannot touch the label after the view is gone.
        currentMonthLabelJob?.cancel()
        currentMonthLabelJob = null
        binding.calendarView.removeOnScrollListener(calendarScrollListener)
        // The banner is removed and destroyed before super, while binding is still usable.
        binding.adContainer.removeAllViews()
        adView?.destroy()
        super.onDestroyView()
    }

    companion object {
        /**
         * Milliseconds the month label stays visible after scrolling goes idle.
         */
        private const val MONTH_LABEL_DELAY = 500L
        private const val AD_UNIT_UID = "YOUR_MAX_AD_UNIT_ID"
        private const val AMAZON_AD_UID = "YOUR_AMAZON_SLOT_UUID"
        /**
         * Keys under which the Amazon result is set on the MAX banner as local extra parameters.
         */
        private const val AMAZON_AD_ERROR = "amazon_ad_error"
        private const val AMAZON_AD_RESPONSE = "amazon_ad_response"
        private const val MMM_CALENDAR_FORMAT = "MMMM yyyy"
    }

}
