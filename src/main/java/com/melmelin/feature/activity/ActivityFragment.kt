/*
 * Shows the activity feed in a RecyclerView and routes each tapped item by its type. Limit items
 * open the paywall screen, last-month items navigate with a value derived from the item's post
 * date, and other items open the day view for their entry id. The list comes from the view model's
 * activityItems flow, which is collected only while the view is started and also shows or hides
 * the empty-state layout. Each start scrolls the list to the top and calls updateLastSeen, and
 * reselecting the activity nav item scrolls to the top as well.
 */
package com.melmelin.feature.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.transition.MaterialFadeThrough
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.databinding.FragmentActivityBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getLastMonthValue
import com.melmelin.feature.activity.adapter.ActivityAdapter
import com.melmelin.feature.paywall.PaywallActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivityFragment : Hilt_ActivityFragment<FragmentActivityBinding>() {
    val viewModel: ActivityViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One fade-through instance serves all four transitions. The status bar, navigation bar
        // and the three app bars are excluded, so they stay out of the animation while the content
        // swaps.
        val through = MaterialFadeThrough().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            excludeTarget(R.id.activity_app_bar, true)
            excludeTarget(R.id.more_app_bar, true)
            excludeTarget(R.id.app_bar, true)
        }
        enterTransition = through
        exitTransition = through
        reenterTransition = through
        returnTransition = through
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentActivityBinding {
        return FragmentActivityBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityAdapter = ActivityAdapter { activityDisplayItem ->
            when (activityDisplayItem.type) {
                ActivityType.LIMIT -> startActivity(Intent(requireActivity(), PaywallActivity::class.java))
                ActivityType.LAST_MONTH -> {
                    val action = ActivityFragmentDirections.activityToLastMonth(getLastMonthValue(activityDisplayItem.postDate))
                    navigate(action)
                }
                else -> activityDisplayItem.entryId?.let { entryId -> navigateToDayView(entryId) }
            }
        }

        // The adapter is attached before subscribeUi starts collecting, so the first emitted list
        // already has a view to fill.
        binding.activityRecycler.adapter = activityAdapter

        trackScreen()
        setupListeners()
        subscribeUi(activityAdapter)
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            EventCategory.NOTIFICATIONS,
            ScreenEvent.NOTIFICATIONS_LIST.eventName,
            leanplumParams
        )
    }

    /**
     * This runs on every start, including a return from a screen pushed on top. So the list is
     * reset to its first item and updateLastSeen is called each time the feed becomes visible
     * again.
     */
    override fun onStart() {
        super.onStart()
        binding.activityRecycler.scrollToPosition(0)
        viewModel.updateLastSeen()
    }

    private fun navigateToDayView(entryId: Long) {
        navigate(ActivityFragmentDirections.activityToDayView(entryId))
    }

    private fun setupListeners() {
        (activity as? MainActivity)?.onNavItemReselected?.onEach { itemId ->
            if (itemId == R.id.activity) {
                binding.activityRecycler.scrollToPosition(0)
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        // If the toolbar menu lacks the filters item, findItem returns null and no click handler
        // is attached.
        binding.activityToolbar.menu.findItem(R.id.activity_filters)
            ?.clickWithDebounce {
                analytics.logEvent(EventCategory.NOTIFICATIONS, ActionEvent.OPEN_NOTIFICATION_FILTERS_BUTTON.eventName, leanplumParams)
                navigate(ActivityFragmentDirections.activityToFilters())
            }
    }

    private fun subscribeUi(activityAdapter: ActivityAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so the binding is only updated while the view is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.activityItems.collect { items ->
                        if (items?.isEmpty() == true) {
                            binding.emptyActivityLayout.visibility = View.VISIBLE
                        } else {
                            binding.emptyActivityLayout.visibility = View.GONE
                        }
                        activityAdapter.submitList(items)
                    }
                }
            }
        }
    }
}
