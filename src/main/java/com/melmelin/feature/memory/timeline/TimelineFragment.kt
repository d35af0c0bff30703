/*
 * Shows the timeline as a paged list and opens a day-moment screen when an entry is tapped.
 * onViewCreated builds the adapter, adds item spacing, listens for reselection of the memories nav
 * item, starts collecting paging data and watches load states to toggle the empty layout. Paging
 * data is collected only while the view is at least STARTED. The list jumps to the top on every
 * start and scrolls smoothly to the top on reselection.
 */
package com.melmelin.feature.memory.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.databinding.FragmentTimelineBinding
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.memory.MemoryFragmentDirections
import com.melmelin.util.ItemOffsetDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimelineFragment : Hilt_TimelineFragment<FragmentTimelineBinding>() {

    @Inject
    lateinit var analytics: Analytics

    private val viewModel by viewModels<TimelineViewModel>()

    /**
     * The view is inflated without attaching it, because the fragment attaches its own view to the
     * container.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentTimelineBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps hand the tapped entry straight to navigateToEntry.
        val timelineAdapter = TimelineAdapter(isAlbumEntryPick = false) { timelineEntry ->
            navigateToEntry(timelineEntry = timelineEntry)
        }
        binding.timelineRecycler.apply {
            adapter = timelineAdapter
            addItemDecoration(
                ItemOffsetDecoration(requireContext(), R.dimen.timeline_item_offset)
            )
        }

        initListeners()

        subscribeUi(adapter = timelineAdapter)
        setAdapterLoadStates(adapter = timelineAdapter)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back from an entry also resets the list to the top.
        binding.timelineRecycler.scrollToPosition(0)
    }

    /**
     * The safe cast means no listener is set up unless the host is MainActivity; launching in the
     * view lifecycle scope ends collection when the view is destroyed.
     */
    private fun initListeners() {
        (activity as? MainActivity)?.onNavItemReselected
            ?.onEach { selectedItem ->
                if (selectedItem == R.id.memories) {
                    binding.timelineRecycler.smoothScrollToPosition(0)
                }
            }?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun subscribeUi(adapter: TimelineAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, calling
            // getTimelineEntries again; collectLatest drops an unfinished submit when newer data
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getTimelineEntries().collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    private fun setAdapterLoadStates(adapter: TimelineAdapter) {
        // Example: refresh NotLoading, end of pagination reached and zero items shows the empty
        // layout, while a refresh still Loading keeps it hidden.
        adapter.addLoadStateListener { loadState ->
            // Display empty view if timeline is empty
            val isListEmpty = loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    adapter.itemCount < 1
            updateEmptyStateVisibility(show = isListEmpty)
        }
    }

    private fun navigateToEntry(timelineEntry: TimelineEntry) {
        // Only the entry's id is passed as the navigation argument.
        navigate(MemoryFragmentDirections.timelineToDayMoment(timelineEntry.entryId))
    }

    private fun updateEmptyStateVisibility(show: Boolean) {
        binding.emptyLayout.goneIfNot(show)
    }

}
