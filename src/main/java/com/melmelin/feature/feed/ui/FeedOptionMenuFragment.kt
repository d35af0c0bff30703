/*
 * Shows an options menu for one feed card. The card and its position are read from the current
 * back-stack entry's arguments. The card type decides whether "remind later" or "dismiss" is
 * visible. Each button asks the view model to update the card. The fragment then collects the view
 * model's UI state to show loading and errors, and to close once the update reports success.
 */
package com.melmelin.feature.feed.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentFeedItemMenuDialogBinding
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.model.feed.card.CardType
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedOptionMenuFragment : Hilt_FeedOptionMenuFragment<FragmentFeedItemMenuDialogBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFeedItemMenuDialogBinding.inflate(inflater, container, false)

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: FeedOptionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check is strictly greater than TIRAMISU, so API 33 itself takes the untyped
        // getParcelable branch; both branches read the "cardItem" key.
        val item: FeedItem? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            findNavController().currentBackStackEntry?.arguments?.getParcelable("cardItem", FeedItem::class.java)
        } else {
            findNavController().currentBackStackEntry?.arguments?.getParcelable("cardItem")
        }
        // Bundle.getInt returns 0 when the key is missing, so this is null only when there is no
        // back-stack entry or it has no arguments.
        val itemPosition: Int? = findNavController().currentBackStackEntry?.arguments?.getInt("cardPosition")
        // Without a card, no visibility is set, no listeners are attached and no state is
        // collected.
        if (item != null) {
            initViews(item)
            initListeners(item)
            subscribeUi(itemPosition)
        }
    }

    private fun initViews(item: FeedItem) {
        when (item.type) {
            // Without a card type the visibility of both options is left unchanged
            null -> Unit

            // Milestone, weight and height cards offer only "remind later"; every other non-null
            // type offers only "dismiss".
            CardType.MILESTONE, CardType.WEIGHT, CardType.HEIGHT -> {
                binding.remindLater.goneIfNot(true)
                binding.dismiss.goneIfNot(false)
            }

            else -> {
                binding.dismiss.goneIfNot(true)
                binding.remindLater.goneIfNot(false)
            }
        }
    }

    private fun initListeners(item: FeedItem) {
        binding.dismiss.clickWithDebounce {
            // The two boolean flags are swapped between the dismiss and remind-later calls.
            viewModel.updateCard(item, true, false)
            // The event is logged as soon as the update is requested, without waiting for the
            // result.
            analytics.logEvent(
                EventCategory.CARDS,
                ActionEvent.DISMISS_CARD_BUTTON.eventName,
                leanplumParams
            )
        }
        binding.remindLater.clickWithDebounce {
            viewModel.updateCard(item, false, true)
        }
        binding.cancel.clickWithDebounce {
            // Cancel leaves the card unchanged and just closes the menu.
            findNavController().popBackStack()
        }
    }

    private fun subscribeUi(itemPosition: Int?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is
            // applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    with(binding) {
                        loadingPb.goneIfNot(uiState.loading)
                    }
                    uiState.error?.let { error ->
                        showError(error.toErrorMessage().getErrorMessageStringRes())
                    }
                    uiState.status?.let {
                        // The menu closes only when the status is "ok" and a position was read;
                        // any other status keeps it open.
                        if (it == "ok" && itemPosition != null) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
