/*
 * Shows a paged feed in a RecyclerView with pull-to-refresh, an optional inline banner ad and a
 * retry panel for load errors. onCreate builds the adapter and scroll listener once per fragment
 * instance. onCreateView inflates a fresh binding and hooks up the error stub. onActivityCreated
 * reads the UserSession argument, obtains the activity-scoped FeedViewModel and only then attaches
 * the adapter and observers. The view model's initialLoading state drives the spinner, the retry
 * panel and error toasts, while its feedItems list goes to the adapter.
 */
package com.melmelin.feed.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.CardsTrackable
import com.melmelin.api.ApiError
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.databinding.FragmentFeedBinding
import com.melmelin.feed.domain.trackingParams
import com.melmelin.global.Application
import com.melmelin.model.Status
import com.melmelin.model.UserSession
import com.melmelin.model.hasJournalWithNoAds
import com.melmelin.programmatic.defaultAdsProviders
import com.melmelin.programmatic.viewcomponent.LazyAdViewComponent
import com.melmelin.repository.NetworkState
import com.melmelin.ui.common.BaseFragment
import com.melmelin.ui.common.RetryCallback

class FeedFragment : BaseFragment() {

    /**
     * Built on first access only, so a fragment that never uses it never creates one.
     */
    internal val customTabHelper: CustomTabHelper by lazy {
        CustomTabHelper()
    }

    /**
     * Created in onCreate, so it outlives view recreation and is reattached to each new recycler
     * in initAdapter.
     */
    private lateinit var scrollListener: FeedVisibleItemsScrollListener

    private lateinit var binding: FragmentFeedBinding

    private lateinit var stubRetryError: ViewStub

    /**
     * Stays null until the stub inflates, and is reset in onCreateView because a new binding
     * discards the earlier inflated view.
     */
    private var retryErrorView: View? = null

    /**
     * Holds the latest initial-loading state so the stub's inflate listener can pick its message.
     */
    private var refreshNetworkState: NetworkState? = null

    private lateinit var adapter: FeedAdapter

    private lateinit var adComponent: LazyAdViewComponent

    private lateinit var viewModel: FeedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        stubRetryError = binding.root.findViewById(R.id.stub_retry_error)
        retryErrorView = null
        binding.apply {
            val retryCallback = object : RetryCallback {
                // The viewModel field is assigned only in onActivityCreated, and only when the
                // session argument is present.
                override fun retry() {
                    viewModel.refresh()
                }
            }
            swipeToRefresh.setOnRefreshListener { retryCallback.retry() }
            swipeToRefresh.setColorSchemeResources(R.color.colorPrimary)
        }
        stubRetryErrorListener()
        return binding.root
    }

    private fun trackScreen(showAds: Boolean) {
        val properties = HashMap<String, Any>().apply {
            put(Analytics.SHOW_ADS, showAds)
        }
        Analytics.trackScreenView(
            CardsTrackable.Screen.CARDS.trackableScreen,
            properties
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter lives as long as the fragment, not its view. A click opens the item, marks
        // it opened and tracks it, and a consumed ad asks adComponent for a new one.
        adapter = FeedAdapter(feedItemClicked = { feedItem ->
            startFeedItemAction(feedItem)
            viewModel.markItemAsOpened(feedItem)
            Analytics.trackEvent(
                CardsTrackable.Event.OPEN_CARD_BUTTON.trackableEvent,
                feedItem.trackingParams()
            )
        }, feedItemMenuClicked = { feedItem ->
            showItemMenu(feedItem)
        }, adConsumed = {
            adComponent.loadAdManually()
        })

        // Passes the visible position range so the view model can mark those items as read.
        scrollListener = FeedVisibleItemsScrollListener { firstVisiblePosition, lastVisiblePosition ->
            viewModel.markAsRead(firstVisiblePosition, lastVisiblePosition)
        }
    }

    private fun initAdapter() {
        binding.feedRecycler.adapter = adapter
        // Clears earlier listeners first so scrollListener is registered only once on this
        // recycler.
        binding.feedRecycler.clearOnScrollListeners()
        binding.feedRecycler.addOnScrollListener(scrollListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All setup below depends on the session argument; without it no observers are attached
        // and viewModel stays unset.
        arguments?.getParcelable<UserSession>(USER_SESSION)?.let { session ->
            val showAds = !session.hasJournalWithNoAds()
            trackScreen(showAds)
            if (showAds) {
                initAdComponent()
            }
            // Scoped to the activity, so the same instance survives fragment recreation and the
            // factory's session is used only when the model is first created.
            viewModel = ViewModelProviders.of(
                requireActivity(),
                Injection.provideFeedViewModelFactory(requireContext(), session)
            ).get(FeedViewModel::class.java)
            initAdapter()
            initNetworkState()
            initFeedItems()
            initTrackFeedItem()
            setAdvertisingId()
        }
    }

    private fun setAdvertisingId() {
        // The safe cast leaves advertisingId null if the application is not this app's Application
        // class.
        adapter.advertisingId = (requireContext().applicationContext as? Application)?.getAdvertisingId()
    }

    private fun initTrackFeedItem() {
        viewModel.lastSeenItem.observe(viewLifecycleOwner, Observer { trackItem ->
            Analytics.trackEvent(
                CardsTrackable.Event.CARD_SEEN.trackableEvent,
                trackItem.trackingParams()
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled; request codes 107, 108 and 109 reload the feed and
        // all others are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                107,
                108,
                109 -> {
                    // refresh feed list
                    viewModel.refresh()
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    private fun initFeedItems() {
        viewModel.feedItems.observe(viewLifecycleOwner, Observer<PagedList<FeedItem>> {
            adapter.submitList(it)
        })
    }

    private fun initNetworkState() {
        // For example, a SUCCESS state stops the spinner and hides the retry panel, while a state
        // with an error shows either the panel or a toast.
        viewModel.initialLoading.observe(viewLifecycleOwner, Observer<NetworkState> { networkState ->
            refreshNetworkState = networkState
            binding.swipeToRefresh.isRefreshing = isRefreshLayoutVisible(networkState)
            if (refreshNetworkState?.status == Status.SUCCESS) {
                hideRetryNetworkView()
            }
            if (networkState.error != null) {
                showError()
            }
        })
    }

    private fun initAdComponent() {
        val adView = PublisherAdView(requireContext()).apply {
            // MEDIUM_RECTANGLE is the fixed 300x250 ad size.
            setAdSizes(AdSize.MEDIUM_RECTANGLE)
            adUnitId = getString(R.string.FEED_VIEW_300_250_AD_UNIT)
        }
        adComponent = LazyAdViewComponent(adView, defaultAdsProviders(adView, "YOUR_AD_SLOT_ID"))
        // Ties the ad component to the view lifecycle, so it follows the view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(adComponent)
        adapter.adView = adComponent.getPublisherView()
        // Requests the first ad at once; later requests come from the adapter's adConsumed
        // callback.
        adComponent.loadAdManually()
    }

    private fun checkFeedItems(emptyOrNull: () -> Unit, hasItems: () -> Unit) {
        // A list that has not loaded yet (null) is treated the same as an empty one.
        viewModel.feedItems.value?.let { items ->
            if (items.isEmpty()) {
                emptyOrNull.invoke()
            } else {
                hasItems.invoke()
            }
        } ?: emptyOrNull.invoke()
    }

    private fun hideRetryNetworkView() {
        if (refreshNetworkState?.status == Status.SUCCESS) {
            if (retryErrorView != null) {
                retryErrorView?.visibility = View.GONE
            }
        }
    }

    /**
     * The first call inflates the stub, which fires the inflate listener that stores
     * retryErrorView; later calls only toggle its visibility.
     */
    private fun showRetryNetworkView() {
        if (retryErrorView != null) {
            retryErrorView?.visibility = View.VISIBLE
        } else {
            stubRetryError.inflate()
        }
    }

    private fun showError() {
        // With no items loaded the full retry panel replaces the list; with items present a toast
        // keeps the list visible.
        viewModel.feedItems.value?.let { items ->
            if (items.isEmpty()) {
                showRetryNetworkView()
            } else {
                Toast.makeText(requireContext(), R.string.toast_tryAgain, Toast.LENGTH_LONG).show()
            }
        } ?: showRetryNetworkView()
    }

    private fun stubRetryErrorListener() {
        stubRetryError.setOnInflateListener { _, view ->
            retryErrorView = view
            // The message is chosen once, when the stub inflates: NO_INTERNET gets the offline
            // text and any other error gets the generic retry text.
            val errorText: String = if (refreshNetworkState?.error == ApiError.NO_INTERNET) {
                getString(R.string.offline_network_error_message)
            } else {
                getString(R.string.toast_tryAgain)
            }
            view.findViewById<TextView>(R.id.error_message).text = errorText
            view.findViewById<TextView>(R.id.retry_button).setOnClickListener {
                viewModel.refresh()
            }
        }
    }

    fun scrollToTop() {
        // Jumps without animation.
        binding.feedRecycler.scrollToPosition(0)
    }

    private fun showItemMenu(feedItem: FeedItem) {
        arguments?.getParcelable<UserSession>(USER_SESSION)?.let { session ->
            viewModel.selectedFeedItem(feedItem)
            FeedItemOptionsPickerFragment.newInstance(session)
                .show(childFragmentManager, "FeedItemOptionsPickerFragment")
        }
    }

    companion object {
        private const val USER_SESSION = "userSession"

        const val TAG = "FeedFragment"

        /**
         * The session goes into the arguments bundle, so it can be read again in onActivityCreated
         * and showItemMenu after the fragment is recreated.
         */
        fun newInstance(userSession: UserSession) = FeedFragment().apply {
            arguments = Bundle().apply {
                putParcelable(USER_SESSION, userSession)
            }
        }
    }
}
