/*
 * Shows one day-moment entry in a bottom-sheet dialog and runs banner and interstitial ads next to
 * it. subscribeUi collects three view-model flows while the view is at least STARTED: the date
 * fills the title, each non-null entry puts a child DayMomentViewFragment into the container, and
 * adsState drives handleAds. Each ad is requested from AppLovin MAX, and an Amazon bid result is
 * attached before it loads again. The fragment is its own interstitial listener, which shows the
 * ad once loaded and retries failed loads with backoff. onDestroyView tears down both ads and any
 * pending retry before the view is released.
 */
package com.melmelin.feature.daymoment.single

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentDayMomentSingleBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.daymoment.DayMomentViewAction
import com.melmelin.feature.daymoment.DayMomentViewFragment
import com.melmelin.feature.daymoment.date.DayMomentDateFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The interstitial callbacks further down are this class's own MaxAdListener methods, while the
 * banner reports to the separate adListener object.
 */
@AndroidEntryPoint
class DayMomentSingleFragment :
    Hilt_DayMomentSingleFragment<FragmentDayMomentSingleBinding>(), MaxAdListener {

    @Inject
    lateinit var analytics: Analytics
    private val viewModel by viewModels<DayMomentSingleViewModel>()
    /**
     * Created lazily by showInterstitialAd and reused across calls, then destroyed and cleared in
     * onDestroyView.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Kept as a Double because it feeds pow directly; onAdLoaded sets it back to zero.
     */
    private var retryAttempt = 0.0
    private var adView: MaxAdView? = null
    /**
     * Posts retries on the main thread; onDestroyView removes every pending callback.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Turns false only in onAdDisplayed, so later true values from adsState refresh the banner but
     * request no new interstitial.
     */
    private var isFirstLoad = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDayMomentSingleBinding {
        return FragmentDayMomentSingleBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the dialog for this fragment is a BottomSheetDialog; otherwise, or if it is
        // null, the cast throws.
        setupFullHeight(dialog as BottomSheetDialog)

        trackScreen()
        setupListeners()
        subscribeUi()
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            EventCategory.ONE_ENTRY,
            ScreenEvent.ONE_ENTRY_SCREEN.eventName,
            params = leanplumParams,
        )
    }

    private fun setupListeners() {
        binding.dayMomentClose.clickWithDebounce {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.DayViewBottomSheetTheme
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on return,
            // so each flow may be collected again and, for example, handleAds may run again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.date.collect {
                        binding.dayMomentTitle.setText(it)
                    }
                }

                launch {
                    // Equal consecutive emissions are skipped, and a null emission changes
                    // nothing.
                    viewModel.dayMomentItems
                        .distinctUntilChanged()
                        .collect { data ->
                            data?.let {
                                // A fresh child is built on every emission but is only added when
                                // no fragment tagged day_moment_view exists. Otherwise it is
                                // dropped, and the existing child keeps its first entryId and only
                                // gets its callbacks re-attached.
                                val dayMomentViewFragment = DayMomentViewFragment().apply {
                                    arguments = bundleOf("entryId" to it.entry.entryId)
                                    dayMomentViewActions = this@DayMomentSingleFragment.dayMomentViewActions
                                }
                                // Add the entry view only once
                                if (childFragmentManager.findFragmentByTag("day_moment_view") == null) {
                                    childFragmentManager.beginTransaction()
                                        .add(R.id.fragment_day_moment_container, dayMomentViewFragment, "day_moment_view")
                                        .commit()
                                } else {
                                    (childFragmentManager.findFragmentByTag("day_moment_view") as? DayMomentViewFragment)
                                        ?.dayMomentViewActions = this@DayMomentSingleFragment.dayMomentViewActions
                                }
                            }
                        }
                }

                launch {
                    viewModel.adsState
                        .collect {
                            handleAds(it)
                        }
                }
            }
        }
    }

    /**
     * A false value does nothing and does not remove ads already shown. An IllegalStateException,
     * such as one from requireContext on a detached fragment, is reported to Sentry, and if it
     * comes from setupAdView, showInterstitialAd is skipped.
     */
    internal fun handleAds(show: Boolean) {
        if (show) {
            try {
                setupAdView()
                showInterstitialAd()
            } catch (e: IllegalStateException) {
                Sentry.captureException(e)
            }
        }
    }

    private fun setupAdView() {
        // The old banner is removed and destroyed first, so repeated true emissions leave one
        // banner in the container.
        adView?.let {
            binding.adContainer.removeView(it)
            it.destroy()
        }
        adView = MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", requireContext()).apply {
            setListener(adListener)
        }.also {
            binding.adContainer.goneIfNot(true)
            binding.adContainer.addView(it)
            // The banner loads here at once, then again when the Amazon request finishes, with
            // either the response or the error passed as a local extra parameter.
            it.loadAd()

            // Tablets get the leaderboard format and phones the standard banner; the Amazon size
            // request reuses that format's width and height.
            val adFormat: MaxAdFormat = if (AppLovinSdkUtils.isTablet(requireContext())) {
                MaxAdFormat.LEADER
            } else {
                MaxAdFormat.BANNER
            }

            // Slot uuid for high resolution size.
            val adSize = DTBAdSize(
                adFormat.size.width, adFormat.size.height, "YOUR_AMAZON_BANNER_SLOT_UUID"
            )

            // amazonAdLoader loads the high resolution ad.
            val amazonAdLoader = DTBAdRequest()
            amazonAdLoader.setSizes(adSize)

            amazonAdLoader.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    // The callback reads the adView field rather than the captured view, so a
                    // result that comes after replacement goes to the current banner, or nowhere
                    // once the field is null.
                    adView?.setLocalExtraParameter("amazon_ad_error", adError)
                    adView?.loadAd()
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    adView?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                    adView?.loadAd()
                }
            })
        }
    }

    /**
     * Banner events are ignored, so a failed banner load is not retried, unlike the interstitial.
     */
    private val adListener = object : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
    }

    /**
     * The interstitial is destroyed first, then pending retries are cancelled so a delayed loadAd
     * cannot run on a destroyed ad. The banner is removed while the binding is still available,
     * before super releases the view.
     */
    override fun onDestroyView() {
        interstitialAd?.destroy()
        interstitialAd = null
        retryHandler.removeCallbacksAndMessages(null)
        binding.adContainer.removeAllViews()
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }

    private fun showInterstitialAd() {
        // The whole request is skipped once an interstitial has been displayed.
        if (isFirstLoad) {
            if (interstitialAd == null) {
                interstitialAd = MaxInterstitialAd(
                    "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID",
                    requireActivity()
                ).also {
                    it.setListener(this)
                }
            }
            // The ad loads at once and again after the Amazon reply, and onAdLoaded shows
            // whichever load completes.
            interstitialAd?.loadAd()

            val amazonAdLoader = DTBAdRequest()
            amazonAdLoader.setSizes(DTBAdSize.DTBInterstitialAdSize("YOUR_AMAZON_INTERSTITIAL_SLOT_UUID"))
            amazonAdLoader.loadAd(object : DTBAdCallback {
                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    try {
                        interstitialAd?.setLocalExtraParameter(
                            "amazon_ad_response",
                            dtbAdResponse
                        )
                        interstitialAd?.loadAd()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onFailure(adError: AdError) {
                    try {
                        interstitialAd?.setLocalExtraParameter("amazon_ad_error", adError)
                        interstitialAd?.loadAd()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            })
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Reset retry attempt
        retryAttempt = 0.0
        // Shows as soon as loading finishes.
        interstitialAd?.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        retryAttempt++
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

        retryHandler.postDelayed({
            interstitialAd?.loadAd()
        }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Reloads at once with no backoff, and a successful reload is shown again through
        // onAdLoaded.
        interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        // After this, showInterstitialAd does nothing for the rest of this fragment instance.
        isFirstLoad = false
    }

    override fun onAdHidden(ad: MaxAd) {}

    /**
     * Passed to the child view fragment, and each action builds DayMomentDateFragmentDirections
     * and hands them to navigate.
     */
    private val dayMomentViewActions = object : DayMomentViewAction {
        override fun onPrintMemory() {
            val directions = DayMomentDateFragmentDirections
                .dayMomentToPrint()
            navigate(directions)
        }

        override fun onEditMemory(entryId: Long) {
            val directions = DayMomentDateFragmentDirections
                .dayMomentToEditMoment(entryId)
            navigate(directions)
        }

        override fun onOpenFlashback(entryId: Long, entryDate: LocalDate) {
            val directions = DayMomentDateFragmentDirections
                .dayMomentToFlashbackMoment(
                    flashbackId = entryId,
                    date = entryDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
                        .toEpochMilli()
                )
            navigate(directions)
        }

        override fun onOpenDayViewUser(
            journalId: Long,
            userIds: List<Long>
        ) {
            val directions = DayMomentDateFragmentDirections
                .dayMomentToDayUser(userIds.toLongArray(), journalId)
            navigate(directions)
        }

        override fun onAddNewMemory() {
            // Adding a new memory is not offered from this screen
        }
    }
}
