/*
 * Shows a bottom-sheet menu for a feed card, and its only wired action dismisses the card
 * currently selected in the shared feed view model. The fragment is built through newInstance,
 * which stores the UserSession in its arguments. onActivityCreated reads that session back to
 * obtain the view model from the hosting activity. The dismiss button then records an analytics
 * event, asks the view model to drop the selected item and closes the sheet.
 */
package com.melmelin.feed.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.CardsTrackable
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.databinding.DialogFeedItemOptionsBinding
import com.melmelin.feed.domain.trackingParams
import com.melmelin.model.UserSession

class FeedItemOptionsPickerFragment: BottomSheetDialogFragment() {

    companion object {
        const val TAG                   = "FeedItemOptionsPickerFragment"
        private const val USER_SESSION  = "userSession"

        /**
         * Use this factory rather than the constructor: the session travels in the arguments
         * bundle, and viewModel is only assigned when that bundle holds a UserSession.
         */
        fun newInstance(userSession: UserSession): FeedItemOptionsPickerFragment {
            return FeedItemOptionsPickerFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(USER_SESSION, userSession)
                }
            }
        }
    }

    private lateinit var viewModel          : FeedViewModel
    private lateinit var binding            : DialogFeedItemOptionsBinding

    override fun getTheme(): Int {
        return R.style.Theme_Melmelin_BottomSheetDialog
    }
    /**
     * Passing theme, which resolves through getTheme above, gives the dialog the custom
     * bottom-sheet style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_feed_item_options, container, false)
        binding.dismiss.setOnClickListener { dismissFeedItem() }
        return binding.root
    }

    private fun dismissFeedItem() {
        val selectedMenuFeedItem = viewModel.selectedMenuFeedItem.value
        // With no selected item, nothing is tracked or removed, but the sheet still closes.
        if (selectedMenuFeedItem != null) {
            Analytics.trackEvent(CardsTrackable.Event.DISMISS_CARD_BUTTON.trackableEvent, selectedMenuFeedItem.trackingParams())
            viewModel.dismissSelectedFeedItem()
        }

        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val userSession = arguments?.getParcelable<UserSession>(USER_SESSION)
        userSession?.let {
            val viewModelFactory = Injection.provideFeedViewModelFactory(requireContext(), it)
            // Scoped to the activity, so this returns the same instance that other owners
            // resolving it from that activity hold, which is where selectedMenuFeedItem comes
            // from.
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(FeedViewModel::class.java)
        }
    }


}
