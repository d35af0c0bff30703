/*
 * Shows a full-height bottom sheet listing activity filter items and logs a screen view each time
 * its view is created. While the view is at least started, it collects the view model's item list
 * and submits each emission to the adapter. When the adapter reports a changed item, the fragment
 * logs an action event and passes the item's id and selection to the view model.
 */
package com.melmelin.feature.activity.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentActivityFilterBinding
import com.melmelin.domain.model.ActivityFilterItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivityFiltersFragment : Hilt_ActivityFiltersFragment<FragmentActivityFilterBinding>() {

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: ActivityFiltersViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentActivityFilterBinding {
        return FragmentActivityFilterBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment's dialog is not a BottomSheetDialog.
        setupFullHeight(dialog as BottomSheetDialog)

        // The adapter calls updateFilterChoice with the item that changed.
        val adapter = ActivityFiltersAdapter(::updateFilterChoice)

        binding.activityFiltersToolbar.setNavigationOnClickListener { dismiss() }
        binding.activityFilterRecycler.adapter = adapter

        trackScreen()
        subscribeUi(adapter)
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            category = EventCategory.NOTIFICATIONS,
            name = ScreenEvent.NOTIFICATIONS_FILTERS.eventName,
            params = leanplumParams
        )
    }

    private fun subscribeUi(adapter: ActivityFiltersAdapter) {
        // The scope belongs to the view lifecycle, so collection ends when the view is destroyed.
        // repeatOnLifecycle stops collecting at STOPPED and restarts at each STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    adapter.submitList(it)
                }
            }
        }
    }

    /**
     * The save-button event is logged on every individual choice, before the change reaches the
     * view model.
     */
    private fun updateFilterChoice(item: ActivityFilterItem) {
        analytics.logEvent(
            category = EventCategory.NOTIFICATIONS,
            name = ActionEvent.NOTIFICATIONS_FILTERS_SAVE_BUTTON.eventName,
            params = leanplumParams
        )

        viewModel.updateJournalActivityPrefs(item.id, item.selection)
    }
}
