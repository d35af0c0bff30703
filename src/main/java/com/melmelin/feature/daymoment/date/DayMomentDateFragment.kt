/*
 * Shows a bottom-sheet pager of day moments that starts from the date given in its arguments, and
 * connects its buttons to navigation, analytics, storage-permission requests and ads.
 * onViewCreated builds the pager from the "date" and "flashbackId" arguments, registers listeners,
 * then collects the view model's ads state. Each non-null ads value records analytics flags and,
 * when ads are on, loads a banner and, until an interstitial has been displayed, an interstitial.
 * Both ad kinds load through AppLovin MAX and then load again once an Amazon bid or error is
 * attached. The fragment itself listens to the interstitial and retries failed loads with growing
 * delays, and onDestroyView cancels pending retries and releases the ads and the adapter.
 */
package com.melmelin.feature.daymoment.date

import android.Manifest.permission
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentDayMomentDateBinding
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.extension.checkStoragePermissions
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.daymoment.DayMomentViewAction
import com.melmelin.feature.daymoment.adapter.DayMomentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

@AndroidEntryPoint
class DayMomentDateFragment :
    Hilt_DayMomentDateFragment<FragmentDayMomentDateBinding>(), MaxAdListener {

    private val viewModel: DayMomentDateViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds the pager's adapter so title updates, sorting and media-picker navigation can map the
     * current page to a date. It is set in setupViews and cleared in onDestroyView, so every
     * reader treats it as nullable.
     */
    var dayMomentDateViewPager: DayMomentPagerAdapter? = null

    private var adView: MaxAdView? = null
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Counts interstitial load failures in a row. It is kept as a Double so it feeds straight into
     * the pow backoff, and it is reset to zero on a successful load.
     */
    private var retryAttempt = 0.0
    /**
     * Runs delayed interstitial reloads on the main thread. Its queue is cleared in onDestroyView.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    /**
     * Stays true until an interstitial is displayed. It gates both screen tracking and
     * interstitial loading, so once an interstitial has shown, later ads-state emissions start no
     * new interstitial loads.
     */
    private var isFirstLoad = true
    /**
     * Guards trackScreen so the screen view is sent once per fragment instance, even though
     * handleAds runs on every ads-state emission.
     */
    private var screenTracked = false

    override fun getTheme(): Int {
        return R.style.DayViewBottomSheetTheme
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDayMomentDateBinding {
        return FragmentDayMomentDateBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the ads subscription are set up after setupViews because they read the
        // adapter it stores.
        setupFullHeight(dialog as BottomSheetDialog)
        setupViews()
        setupListeners()
        subscribeUi()
    }

    private fun setupViews() {
        arguments?.let {
            // Bundle.getLong returns 0 when the key is missing, and the conversion below reads 0
            // as the epoch instant.
            val dateArg = it.getLong("date")
            logcat(TAG, LogPriority.DEBUG) { "dateArg: $dateArg" }
            // The millis are read in the device's zone, the same zone onOpenFlashback uses when it
            // writes the start of a day. A day's midnight therefore maps back to that same day and
            // title.
            val zonedDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(dateArg),
                ZoneId.systemDefault()
            )
            binding.dayMomentTitle.text = DateTimeFormatter.ofPattern("MMM d, yyyy")
                .format(zonedDateTime.toLocalDate())

            val flashbackId = arguments?.getLong("flashbackId") ?: 0L
            // Formatting as yyyy-MM-dd and parsing the text back gives the same calendar date as
            // the zoned value's local date.
            val localDate = LocalDate.parse(
                zonedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            )
            val adapter = DayMomentPagerAdapter(
                fragment = this,
                startingDate = localDate,
                flashbackId = flashbackId,
                dayMomentViewAction = dayMomentViewActions
            )
            // Keeps ViewPager2 from restoring its own saved position through the parent, so each
            // new view starts from the page set below.
            binding.dayMomentPager.setSaveFromParentEnabled(false)
            binding.dayMomentPager.adapter = adapter
            // Starts on the middle item so the user can page both ways. For example, an item count
            // of 1001 gives index 500, and false skips the scroll animation.
            binding.dayMomentPager.setCurrentItem(adapter.itemCount / 2, false)
            dayMomentDateViewPager = adapter
        }
    }

    private fun trackScreen() {
        // isFirstLoad also turns false once an interstitial is displayed, so a screen view that
        // has not been sent by then is never sent.
        if (isFirstLoad && !screenTracked) {
            screenTracked = true
            analytics.trackScreenView(
                EventCategory.DAY,
                ScreenEvent.DAY_JOURNAL.eventName,
                leanplumParams
            )
        }
    }

    /**
     * Callbacks handed to the pager adapter. Most of them route through navigate with generated
     * directions.
     */
    private val dayMomentViewActions = object : DayMomentViewAction {
        override fun onPrintMemory() {
            navigate(directions = DayMomentDateFragmentDirections.dayMomentToPrint())
        }

        override fun onEditMemory(entryId: Long) {
            navigate(directions = DayMomentDateFragmentDirections.dayMomentToEditMoment(entryId))
        }

        override fun onOpenFlashback(entryId: Long, entryDate: LocalDate) {
            // The start of entryDate in the device zone, as epoch millis, is the form setupViews
            // reads from the "date" argument.
            val dateArg = entryDate
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

            // Popping this destination inclusively replaces the current sheet with a new one for
            // the flashback date, instead of stacking copies of it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.day_moment_date, inclusive = true)
                .build()

            findNavController().navigate(
                R.id.day_moment_date,
                bundleOf("date" to dateArg, "flashbackId" to entryId),
                navOptions
            )
        }

        override fun onOpenDayViewUser(journalId: Long, userIds: List<Long>) {
            navigate(
                directions = DayMomentDateFragmentDirections.dayMomentToDayUser(
                    userIds.toLongArray(),
                    journalId
                )
            )
        }

        override fun onAddNewMemory() {
            analytics.logEvent(EventCategory.DAY, ActionEvent.ADD_MEMORY.eventName)
            // Requests the permission set for this API level. The launcher's callback then chooses
            // between the media picker, a rationale dialog and the denied screen.
            storagePermissionsLauncher.launch(permissions)
        }
    }

    private fun setupListeners() {
        binding.dayMomentClose.clickWithDebounce {
            dismiss()
        }

        binding.dayMomentPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posting moves the title update to a later main-thread message, after the
                // selection callback has returned.
                binding.dayMomentPager.post {
                    // Update title
                    dayMomentDateViewPager?.getDateForPosition(position)?.let { date ->
                        binding.dayMomentTitle.text = DateTimeFormatter
                            .ofPattern("MMM d, yyyy")
                            .format(date)
                    }
                }
            }
        })

        binding.sortMomentButton.clickWithDebounce {
            // Runs in the view's lifecycle scope, so the lookup and navigation are cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                analytics.logEvent(EventCategory.DAY, ActionEvent.ORGANIZE_MOMENTS_BUTTON.eventName)
                // Nothing happens if the adapter is gone or has no date for the current page.
                dayMomentDateViewPager?.getDateForPosition(binding.dayMomentPager.currentItem)
                    ?.let { date ->
                        navigate(
                            directions = DayMomentDateFragmentDirections.dayMomentToSortMoment(
                                viewModel.getEntriesForDate(date)
                            )
                        )
                    }
            }
        }

        binding.dayMomentNextButton.clickWithDebounce {
            // Pages by one in either direction with animation, and onPageSelected then updates the
            // title. ViewPager2 clamps indexes that fall outside the adapter's range.
            binding.dayMomentPager.setCurrentItem(binding.dayMomentPager.currentItem + 1, true)
        }
        binding.dayMomentPrevButton.clickWithDebounce {
            binding.dayMomentPager.setCurrentItem(binding.dayMomentPager.currentItem - 1, true)
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view returns to STARTED, so handleAds can run
            // again for the same value. Null values are skipped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.adsState.collect { it?.let { handleAds(it) } }
                }
            }
        }
    }

    private fun handleAds(isShowAds: Boolean) {
        // These flags travel with the screen view sent by trackScreen. premium is always the
        // inverse of showAds.
        leanplumParams["showAds"] = isShowAds
        leanplumParams["premium"] = !isShowAds
        trackScreen()

        if (isShowAds) {
            // requireContext and requireActivity throw IllegalStateException when the fragment is
            // detached. That case is reported to Sentry instead of crashing.
            try {
                setupAdView()
                showInterstitialAd()
            } catch (e: IllegalStateException) {
                Sentry.captureException(e)
            }
        }
    }

    private fun showInterstitialAd() {
        if (isFirstLoad) {
            // Create the interstitial ad instance once and load the ad.
            if (interstitialAd == null) {
                // The instance is created once per view and reused across emissions. The fragment
                // receives its load and display callbacks.
                interstitialAd = MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", requireActivity()).apply {
                    setListener(this@DayMomentDateFragment)
                }
            }
            // The first load starts at once. The Amazon callbacks below load again with the bid or
            // error attached as a local extra parameter.
            interstitialAd?.loadAd()

            val dtbAdRequest = DTBAdRequest()
            val adSize = DTBAdSize.DTBInterstitialAdSize(
                "YOUR_AMAZON_INTERSTITIAL_SLOT_ID"
            )
            dtbAdRequest.setSizes(adSize)

            // Either outcome triggers another load, so MAX receives the Amazon result whether or
            // not a bid came back. Exceptions here are only printed.
            dtbAdRequest.loadAd(object : DTBAdCallback {
                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    try {
                        interstitialAd?.setLocalExtraParameter(
                            "amazon_ad_response",
                            dtbAdResponse
                        )
                        interstitialAd?.loadAd()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(adError: AdError) {
                    try {
                        interstitialAd?.setLocalExtraParameter("amazon_ad_error", adError)
                        interstitialAd?.loadAd()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        // Pending retries are removed first so that none of them later calls loadAd on an
        // interstitial created for the next view.
        retryHandler.removeCallbacksAndMessages(null)
        interstitialAd?.destroy()
        // Later Amazon callbacks then find no interstitial to load; the next view makes a new one.
        interstitialAd = null
        // Clearing the adapter and the stored reference stops the pager and this field from
        // holding the old pages after this view is gone.
        binding.dayMomentPager.adapter = null
        dayMomentDateViewPager = null
        binding.adContainer.removeAllViews()
        adView?.destroy()
        adView = null
        // super is called last, after every step that reads binding.
        super.onDestroyView()
    }

    // =====================================================================================
    // AppLovin Max Integration
    // =====================================================================================
    private val adListener = object : MaxAdViewAdListener {
        // Banner events are all ignored, so a failed banner load has no retry, unlike the
        // interstitial.
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdLoadFailed(p0: String, p1: MaxError) {
        }
    }

    private fun setupAdView() {
        // A banner from an earlier ads emission is removed and destroyed before a new one is
        // built, so repeated emissions do not stack banners in the container.
        adView?.let {
            binding.adContainer.removeView(it)
            it.destroy()
        }
        adView = MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", requireContext()).apply {
            setListener(adListener)
        }

        binding.adContainer.goneIfNot(true)
        binding.adContainer.addView(adView)
        // The banner loads right away and loads again after the Amazon request below finishes.
        adView?.loadAd()

        // Tablets request the leaderboard format and phones the banner format. The Amazon slot
        // size is taken from that MAX format's width and height, so both networks bid on the same
        // size.
        val isTablet = AppLovinSdkUtils.isTablet(requireContext())

        // Amazon
        val adFormat: MaxAdFormat = if (isTablet) MaxAdFormat.LEADER else MaxAdFormat.BANNER
        val slotId = "YOUR_AMAZON_BANNER_SLOT_ID"
        val amazonAdSize = DTBAdSize(adFormat.size.width, adFormat.size.height, slotId)

        val dtbAdRequest = DTBAdRequest()
        dtbAdRequest.setSizes(amazonAdSize)
        dtbAdRequest.loadAd(object : DTBAdCallback {
            override fun onSuccess(p0: DTBAdResponse) {
                // adView is read when the callback fires, so after onDestroyView sets it to null
                // these calls do nothing.
                adView?.setLocalExtraParameter("amazon_ad_response", p0)
                adView?.loadAd()
            }

            override fun onFailure(p0: AdError) {
                adView?.setLocalExtraParameter("amazon_ad_error", p0)
                adView?.loadAd()
            }
        })
    }

    // =====================================================================================
    // Storage Permissions
    // =====================================================================================
    private val storagePermissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        when {
            // Success is judged by checkStoragePermissions on the context rather than by the
            // result map, so any grant that check accepts opens the picker.
            requireContext().checkStoragePermissions() -> navigateToMediaPicker()
            else -> {
                // Only the first requested permission decides which screen is shown
                result.keys.firstOrNull()?.let { key ->
                    if (shouldShowRequestPermissionRationale(key)) showStoragePermissionRationale() else showStoragePermissionDenied()
                }
            }
        }
    }

    /**
     * Picks the permission array by API level. Level 34 and up adds
     * READ_MEDIA_VISUAL_USER_SELECTED for partial photo access, level 33 uses the media read
     * permissions, and older levels use external storage read and write.
     */
    private val permissions: Array<String>
        get() {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> STORAGE_PERMISSIONS_34
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> STORAGE_PERMISSIONS_33
                else -> STORAGE_PERMISSIONS
            }
        }

    private fun navigateToMediaPicker() {
        // Falls back to today when no adapter or page date is available.
        val date: LocalDate =
            dayMomentDateViewPager?.getDateForPosition(binding.dayMomentPager.currentItem)
                ?: LocalDate.now()

        val params = ChooseMediaParams(fromCalendar = true, date)
        navigate(DayMomentDateFragmentDirections.dayMomentToChooseMedia(params))
    }

    private fun showStoragePermissionRationale() {
        // Allow launches the same request again, while deny only closes the dialog and leaves the
        // sheet as it is.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.allow_photo_access_main_headline_text)
            .setMessage(R.string.allow_photo_access_secondary_headline_text)
            .setPositiveButton(getString(R.string.allow_permissions_text)) { _, _ ->
                storagePermissionsLauncher.launch(permissions)
            }
            .setNegativeButton(getString(R.string.deny_permissions_text)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }

    private fun showStoragePermissionDenied() {
        // Reached when the system will not show a rationale, such as after the user has chosen not
        // to be asked again.
        navigate(DayMomentDateFragmentDirections.dayMomentToPermissionDenied())
    }

    // =====================================================================================
    // Companion
    // =====================================================================================
    companion object {
        private const val TAG = "DayMomentDateFragment"

        private val STORAGE_PERMISSIONS = arrayOf(
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE,
        )

        private val STORAGE_PERMISSIONS_33 = arrayOf(
            permission.READ_MEDIA_IMAGES,
            permission.READ_MEDIA_VIDEO,
        )

        private val STORAGE_PERMISSIONS_34 = arrayOf(
            permission.READ_MEDIA_IMAGES,
            permission.READ_MEDIA_VIDEO,
            permission.READ_MEDIA_VISUAL_USER_SELECTED,
        )
    }

    /**
     * Each successful load resets the backoff and shows the interstitial at once, with no separate
     * show step.
     */
    override fun onAdLoaded(ad: MaxAd) {
        retryAttempt = 0.0
        interstitialAd?.showAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A failed display starts a new load, and a successful one is shown again through
        // onAdLoaded.
        interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // After the first display, later ads emissions stop loading interstitials and trackScreen
        // stops sending.
        isFirstLoad = false
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The delay is 2^min(6, attempts) seconds: 2 s after the first failure, 8 s after the
        // third, and capped at 64 s from the sixth onward.
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt))
            .toLong())
        // The retry reads interstitialAd when it fires, and onDestroyView clears any retries still
        // pending.
        retryHandler.postDelayed({ interstitialAd?.loadAd() }, delayMillis)
    }
}
