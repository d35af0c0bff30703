/*
 * Shows the user's paged feed of cards with onboarding cards on top, or an empty-state screen when
 * there are no entries. After the view is created, subscribeUi runs FeedEligibilityLauncher
 * whenever the view is STARTED. That launcher hands an EntriesState to handleInitialViewDisplay,
 * which either lays out the empty screen or calls initFeedViews. initFeedViews builds the
 * FeedAdapter, hands it the same onboardingCards list this fragment edits, then attaches the
 * load-state listener, the UI listeners and the collectors, in that order. Each analytics call
 * reuses the leanplumParams map, and the fragment's helper classes read and reset feedLoadCounter
 * and onboardingCards.
 */
package com.melmelin.feature.feed.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.Glide
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentFeedBinding
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getPxFromDp
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.isDeviceHeightTwiceWidth
import com.melmelin.extension.isValidLink
import com.melmelin.feature.feed.adapter.FeedAdapter
import com.melmelin.feature.feed.onboarding.OnboardingPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt entry point, so analytics is injected before any listener that logs events can run.
 */
@AndroidEntryPoint
class FeedFragment : Hilt_FeedFragment<FragmentFeedBinding>() {

    @Inject lateinit var analytics: Analytics

    /**
     * attachToParent is false because the fragment machinery adds the returned root view to the
     * container itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFeedBinding.inflate(inflater, container, false)

    internal val viewModel: FeedViewModel by viewModels()

    /**
     * Reset to zero on pause and on swipe refresh; it is internal so the feed helper classes
     * created with this fragment can read and update it.
     */
    internal var feedLoadCounter = 0

    /**
     * Starts at -1 so the first idle stop is logged. A stop at position 0 logs because 0 differs
     * from -1, and a second stop at 0 is skipped. A NO_POSITION result of -1 also matches the
     * initial value, so it is not logged.
     */
    private var previousTracked = -1

    var journalId: Long? = null

    /**
     * Created in initFeedViews and set to null in onDestroyView, so the adapter is not kept past
     * the view it was built for.
     */
    internal var feedAdapter: FeedAdapter? = null

    /**
     * Assigned in initListeners before it is added to the recycler, so nothing reads it before
     * that call.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * The empty container is shown only when the source refresh has finished, append has reached
     * the end, and the adapter has no items. Any other combination, including a refresh still in
     * progress, falls through and shows the recycler. The lambda label allows the early return.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = lambda@{ loadStates ->
        if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
            if (feedAdapter == null || feedAdapter!!.itemCount < 1) {
                binding.feedRecycler.visibility = View.GONE
                binding.noMemoriesContainer.root.visibility = View.VISIBLE
                // This tests the combined refresh state rather than the source one, so the error
                // styling is applied on top of the empty container.
                if (loadStates.refresh is LoadState.Error) {
                    showErrorStateFeed()
                }
                return@lambda
            }
        }
        binding.feedRecycler.visibility = View.VISIBLE
        binding.noMemoriesContainer.root.visibility = View.GONE
    }

    /**
     * The adapter receives this list object as onboardingItems, so adding or removing steps here
     * changes what the adapter draws once the item is notified.
     */
    internal val onboardingCards = mutableListOf<OnboardingStep>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
    }

    /**
     * Clearing the cards and the counter lets the STARTED-bound collectors refill them from
     * scratch when the view comes back, instead of appending to stale entries.
     */
    override fun onPause() {
        onboardingCards.clear()
        feedLoadCounter = 0
        super.onPause()
    }

    /**
     * The refresh listener and load-state listener are detached before the adapter reference is
     * dropped, so neither callback touches the destroyed binding.
     */
    override fun onDestroyView() {
        binding.swipeToRefresh.setOnRefreshListener(null)
        binding.swipeToRefresh.removeAllViews()
        feedAdapter?.removeLoadStateListener(loadStateListener)
        feedAdapter = null
        super.onDestroyView()
    }

    /**
     * The reselect flow is launched in the view lifecycle scope, so it stops with the view. If the
     * activity is not a MainActivity, the safe cast yields null and the subscription is skipped.
     */
    private fun initListeners(feedAdapter: FeedAdapter) {
        (activity as? MainActivity)?.onNavItemReselected?.onEach {
            if (it == R.id.feed)
                binding.feedRecycler.smoothScrollToPosition(0)
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                handleScrollStateChange(newState)
            }
        }

        binding.noMemoriesContainer.uploadMemoryBtn.clickWithDebounce {
            // The button serves two roles, chosen by its label. The upload label opens media
            // selection; any other label, such as the refresh text set by showErrorStateFeed,
            // retries the paging load.
            if (binding.noMemoriesContainer.uploadMemoryBtn.text == resources.getString(R.string.upload_memory)) {
                val selectMediaParams = ChooseMediaParams(false, null)
                navigate(
                    FeedFragmentDirections.feedToChooseMedia(
                        selectMediaParams
                    )
                )
            } else {
                feedAdapter.refresh()
            }
        }

        val rv = binding.feedRecycler
        rv.addOnScrollListener(scrollListener)

        // A swipe logs the event, resets the counter, and reloads both the onboarding cards and
        // the paged feed.
        binding.swipeToRefresh.setOnRefreshListener {
            leanplumParams.clear()
            leanplumParams.put("swipe_refresh", "refresh_feed")
            analytics.logEvent(EventCategory.REFRESH_FEED, ActionEvent.REFRESH_FEED_SWIPE.eventName, leanplumParams)
            feedLoadCounter = 0
            viewModel.refreshNetworkOnboardingCards()
            feedAdapter.refresh()
        }
    }

    // Logs a card-seen event when scrolling stops on a new first visible card.
    private fun handleScrollStateChange(scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisibleItemPosition =
                (binding.feedRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // If the adapter is null or returns a null type, toString produces the text "null", so
            // the next line compares against null.toString() to skip that case.
            val cardType = feedAdapter?.getItemType(firstVisibleItemPosition).toString()
            if (cardType != null.toString() && previousTracked != firstVisibleItemPosition) {
                leanplumParams.put("type", cardType)
                previousTracked = firstVisibleItemPosition
                analytics.logEvent(EventCategory.CARDS, ActionEvent.CARD_SEEN.eventName, leanplumParams)
            }
        }
    }

    /**
     * The collector is rebuilt each time the view re-enters STARTED and is cancelled when it drops
     * below STARTED.
     */
    private fun subscribeOnboardingUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FeedOnboardingCollector(this@FeedFragment).collectOnboardingCards()
            }
        }
    }

    private fun initFeedViews() {
        // The refresh spinner is turned on before data arrives; the feed collectors are expected
        // to clear it.
        binding.swipeToRefresh.isRefreshing = true
        subscribeOnboardingUi()
        binding.feedRecycler.goneIfNot(true)
        feedAdapter = FeedAdapter(
            listener = object : FeedAdapter.OnFeedClickedListener {
                override fun onItemClicked(feedItem: FeedItem) {
                    this@FeedFragment.onFeedItemClickedAction(feedItem)
                    leanplumParams.put("type", feedItem.type.toString())
                    analytics.logEvent(EventCategory.CARDS, ActionEvent.OPEN_CARD_BUTTON.eventName, leanplumParams)
                }

                override fun onItemMenuClicked(feedItem: FeedItem, position: Int) {
                    this@FeedFragment.onFeedItemMenuClickedAction(feedItem, position)
                    analytics.logEvent(
                        EventCategory.CARDS,
                        ActionEvent.CARD_MORE_BUTTON.eventName,
                        provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM)
                    )
                }

                // Called by the adapter when its list is recycled, to clear the loading state held
                // in the view model.
                override fun onListRecycled() {
                    viewModel.updateLoadingState(false)
                }
            },
            adListener = object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {}
                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {}
                override fun onAdClicked(ad: MaxAd) {}
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdCollapsed(ad: MaxAd) {}
            },
            onboardingListener = object : OnboardingPagerAdapter.OnboardingStepListener {
                // The step is removed from both the view model and the shared list, then the
                // adapter's first item is redrawn, which is where the onboarding row lives given
                // notifyItemChanged(0) and scrollToTopPosition.
                override fun onCloseClicked(item: OnboardingStep, position: Int) {
                    viewModel.removeOnboardingCard(item)
                    onboardingCards.remove(item)
                    feedAdapter?.notifyItemChanged(0)

                    leanplumParams.clear()
                    leanplumParams.put("onboarding_step_action", item.ignoreEventName)
                    analytics.logEvent(EventCategory.ONBOARDING_CARDS, item.ignoreEventName, leanplumParams)
                }

                override fun onActionClicked(item: OnboardingStep, position: Int) {
                    // position indexes the step's actionButtons. The link is checked first, and
                    // the step is consumed and recorded only when that link passes isValidLink.
                    if (isValidLink(item.actionButtons[position].link)) {
                        onboardingCards.remove(item)
                        viewModel.setOnboardingCardViewed(item)
                        feedAdapter?.notifyItemChanged(0)
                        // The step's journal id, when present, is passed to the activity before
                        // the external view intent starts.
                        item.journalId?.let {
                            (requireActivity() as MainActivity).setLatestCardJournalId(it)
                        }
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.actionButtons[position].link))
                        startActivity(intent)

                        leanplumParams.clear()
                        leanplumParams.put("onboarding_step_action", item.actionEventName)
                        analytics.logEvent(EventCategory.ONBOARDING_CARDS, item.actionEventName, leanplumParams)
                    } else {
                        Toast.makeText(requireContext(), "Invalid deep link", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onTabSelected(position: Int, cards: MutableList<OnboardingStep>) {
                    // Guards against a tab position beyond the current card list, which can shrink
                    // while cards are closed or acted on.
                    if (position < cards.size) {
                        val currentCard = cards[position]
                        val viewEventName = currentCard.viewEventName

                        leanplumParams.clear()
                        leanplumParams.put("onboarding_step_view", viewEventName)
                        analytics.logEvent(EventCategory.ONBOARDING_CARDS, viewEventName, leanplumParams)
                    }
                }

                override fun scrollToTopPosition() {
                    // safeBinding is used instead of binding because this adapter callback can
                    // fire at a time the fragment does not control.
                    safeBinding { b ->
                        b.feedRecycler.scrollToPosition(0)
                    }
                }

                override fun fireFirstCardShownEvent(card: OnboardingStep) {
                    val viewEventName = card.viewEventName
                    leanplumParams.clear()
                    leanplumParams.put("onboarding_step_view", viewEventName)
                    analytics.logEvent(EventCategory.ONBOARDING_CARDS, viewEventName, leanplumParams)
                }
            },
            onboardingItems = onboardingCards
        )
        binding.feedRecycler.adapter = feedAdapter
        // Must stay a LinearLayoutManager, because handleScrollStateChange casts to it to find the
        // first visible item.
        binding.feedRecycler.layoutManager = LinearLayoutManager(requireContext())
        // let gives a non-null reference to the just-created adapter. The load-state listener is
        // added before the collectors start, so no state change is missed.
        feedAdapter?.let {
            it.addLoadStateListener(loadStateListener)
            initListeners(it)
            subscribeFeedUi(it)
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launching under repeatOnLifecycle restarts the eligibility check on every return to
            // STARTED and cancels it on stop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FeedEligibilityLauncher(this@FeedFragment).launchIn(this)
            }
        }
    }

    /**
     * Handles three cases. While loading, only the header progress bar shows. With entries, the
     * feed is built. Without entries, an empty screen is laid out and swipe refresh is disabled.
     */
    internal fun handleInitialViewDisplay(entriesState: EntriesState) {
        if (entriesState.isLoading) {
            binding.headerLoadingPb.goneIfNot(true)
        } else {
            if (entriesState.hasEntries) {
                viewModel.setNewUserViewSeen(false)
                binding.noMemoryCl.goneIfNot(false)
                initFeedViews()
            } else {
                binding.noMemoryCl.goneIfNot(true)
                binding.swipeToRefresh.isEnabled = false
                binding.swipeToRefresh.setOnRefreshListener(null)

                // These layout params are changed in place below and reassigned to mainImg at the
                // end, which is what makes the new margins take effect.
                val arrowParams = (binding.mainImg.layoutParams as ConstraintLayout.LayoutParams)

                // The isJoho case shows the first-memory image, the configurable label, the arrow
                // and a new-user analytics event, and records that the new-user view was seen.
                if (entriesState.isJoho) {
                    arrowParams.topMargin =
                        resources.getDimension(R.dimen.spacing_smaller).toInt()

                    Glide.with(requireContext())
                        .load(R.drawable.add_first_memory_img)
                        .into(binding.mainImg)

                    // The configured text contains the literal two characters backslash and n, so
                    // they are replaced with real line breaks before display.
                    binding.createLabelTv.text = LeanplumVariables.createMomentHomeView.replace(
                        "\\n", "\n"
                    )

                    leanplumParams.put("new user view", "Create Moment Home View")
                    analytics.logEvent(EventCategory.NEW_USER_VIEW, "Create Moment Home View", leanplumParams)
                    // On screens at least twice as tall as they are wide, the image moves down and
                    // the arrow grows to 87 by 252 dp with a larger top margin.
                    if (requireActivity().isDeviceHeightTwiceWidth()) {
                        arrowParams.topMargin =
                            resources.getDimension(R.dimen.spacing_largest).toInt()
                        val arrowParam = (binding.arrowIv.layoutParams as ConstraintLayout.LayoutParams)
                        arrowParam.width = requireContext().getPxFromDp(87)
                        arrowParam.height = requireContext().getPxFromDp(252)
                        arrowParam.topMargin = resources.getDimension(R.dimen.spacing_40).toInt()
                        binding.arrowIv.layoutParams = arrowParam
                    }
                    viewModel.setNewUserViewSeen(true)
                } else {
                    binding.mainImg.apply {
                        arrowParams.topMargin =
                            this@FeedFragment.resources.getDimension(R.dimen.spacing_40).toInt()
                    }
                    Glide.with(requireContext())
                        .load(getNoJournalImageOnTheme())
                        .into(binding.mainImg)

                    binding.createLabelTv.text = resources.getString(R.string.no_photos_yet_in_journal)
                }

                binding.apply {
                    mainImg.layoutParams = arrowParams
                    // The arrow is visible only in the isJoho case; the other empty state hides
                    // it.
                    arrowIv.goneIfNot(entriesState.isJoho)
                }

                binding.headerLoadingPb.goneIfNot(false)
            }
        }
    }

    private fun getNoJournalImageOnTheme(): Int {
        // Only UI_MODE_NIGHT_YES selects the dark image. Night-no, undefined and any other value
        // all fall back to the light one.
        return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> R.drawable.journal_no_memories_dark
            Configuration.UI_MODE_NIGHT_NO -> R.drawable.journal_no_memories_light
            Configuration.UI_MODE_NIGHT_UNDEFINED -> R.drawable.journal_no_memories_light
            else -> R.drawable.journal_no_memories_light
        }
    }

    private fun subscribeFeedUi(feedAdapter: FeedAdapter) {
        // The UI collector and load-state observer run for the whole view lifetime.
        // FeedUiLauncher, by contrast, is restarted on each STARTED transition.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                FeedUiCollector(this@FeedFragment, feedAdapter).collect()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FeedLoadStateObserver(feedAdapter, this@FeedFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FeedUiLauncher(this@FeedFragment).launchIn(this)
            }
        }
    }

    /**
     * Rewrites the empty container into an error screen. Because the button label becomes the
     * refresh string, the click handler in initListeners switches from upload to retry.
     */
    private fun showErrorStateFeed() {
        binding.noMemoriesContainer.uploadMemoryIconImg.visibility = View.GONE
        binding.noMemoriesContainer.uploadMemoryMsgTv.text =
            resources.getString(R.string.please_try_and_refresh_the_page)
        binding.noMemoriesContainer.uploadMemoryTitleTv.text =
            resources.getString(R.string.oops_page_not_loading)
        binding.noMemoriesContainer.uploadMemoryBtn.text =
            resources.getString(R.string.refresh)
        binding.noMemoriesContainer.uploadMemoryBtn.apply {
            setTextColor(this@FeedFragment.resources.getColor(R.color.subscription_modal_subtitle, null))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.whisper))
        }
    }

    companion object {
        const val FETCH_FEED_DEBOUNCE_TIME = 1000L
        const val FETCH_ONBOARDING_DEBOUNCE_TIME = 500L
    }
}
