/*
 * Lets the user pick a family member to share a subscription seat with, or sends them to an invite
 * screen. initAdapters builds a ConcatAdapter of a selectable caregiver list followed by a premium
 * subscriber list, and subscribeUi fills both from the view model's uiState. The share button
 * passes the selected caregiver to the view model. The view model's flows then drive navigation:
 * no eligible followers opens the invite screen, and a seat assignment result opens the shared
 * screen with two avatars. Any error in the state shows a message and leaves the screen.
 */
package com.melmelin.feature.managesubscription.sharesubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentShareSubscriptionBinding
import com.melmelin.domain.model.Caregivers
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareSubscriptionFragment :
    Hilt_ShareSubscriptionFragment<FragmentShareSubscriptionBinding>() {

    private val viewModel by viewModels<ShareSubscriptionViewModel>()

    /**
     * Set from the fragment arguments in onViewCreated. It stays false when there are no
     * arguments.
     */
    private var fromDeepLink = false

    @Inject
    lateinit var analytics: Analytics

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentShareSubscriptionBinding {
        return FragmentShareSubscriptionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // getBoolean returns false when the key is absent.
        arguments?.let { fromDeepLink = it.getBoolean("fromDeepLink") }
        // The adapter has to exist before subscribeUi, because displayFollowers looks up its
        // children by index.
        val adapter = initAdapters()
        subscribeUi(adapter)
    }

    private fun initListeners() {
        binding.manageSubscriberToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The order of adapters is fixed: index 0 holds CaregiverAdapter and index 1 holds
     * PremiumCaregiverAdapter. displayFollowers casts by those positions, so reordering them
     * breaks the casts.
     */
    private fun initAdapters(): ConcatAdapter {
        // The trailing lambda logs the add-person action to two analytics providers and then opens
        // the invite screen.
        val activeFollowerAdapter = CaregiverAdapter(
            headerTitle = getString(R.string.label_pick_a_family_member)
        ) {
            leanplumParams.put("isMelmelinPlus", true)
            analytics.logEvent(
                category = EventCategory.MANAGE_SUBSCRIPTION,
                name = ActionEvent.ADD_PERSON_BUTTON.eventName,
                params = leanplumParams,
                provider = setOf(
                    AnalyticsProvider.LEANPLUM,
                    AnalyticsProvider.GOOGLE_ANALYTICS
                )
            )
            navigateToInvite()
        }
        val premiumFollowerAdapter = PremiumCaregiverAdapter(
            headerTitle = getString(R.string.label_melmelin_subscribers)
        )
        // The click is debounced. If no caregiver is selected, nothing happens. Otherwise
        // assignSeat runs first, then setCaregiver.
        binding.fssShareBtn.clickWithDebounce {
            activeFollowerAdapter.getSelectedCaregiver()?.also {
                viewModel.assignSeat(it)
                viewModel.setCaregiver(fromManual = false)
            }
        }
        val concatAdapter = ConcatAdapter(activeFollowerAdapter, premiumFollowerAdapter)
        binding.fssCaregiverRv.adapter = concatAdapter
        return concatAdapter
    }

    /**
     * Missing avatars become empty strings, so a pair of (null, "b") navigates with "" and "b".
     */
    private fun openSharedSubsScreen(avatars: Pair<String?, String?>) {
        navigate(
            ShareSubscriptionFragmentDirections.shareSubscriptionToSubscriptionShared(
                userAvatar = avatars.first.orEmpty(),
                followerAvatar = avatars.second.orEmpty()
            )
        )
    }

    private fun displayFollowers(
        adapter: ConcatAdapter,
        caregivers: Pair<List<Caregivers>, List<Caregivers>>
    ) {
        // The first list of the pair feeds the selectable adapter and the second feeds the premium
        // adapter.
        val (activeSubscribers, premiumSubscribers) = caregivers
        (adapter.adapters[0] as CaregiverAdapter).updateList(activeSubscribers)
        (adapter.adapters[1] as PremiumCaregiverAdapter).updateList(premiumSubscribers)
    }

    private fun navigateToInvite() {
        navigate(
            ShareSubscriptionFragmentDirections.shareSubscriptionToSubscriptionInvite(
                viewModel.getJournalId()
            )
        )
    }

    private fun subscribeUi(adapter: ConcatAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED. They are cancelled on
            // stop and relaunched on start, so uiState is collected again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.noEligibleFollowers.collect {
                        navigateToInvite()
                    }
                }
                launch {
                    // setCaregiver is called before the shared screen opens for each assignment
                    // result.
                    viewModel.assignSeatResponse.collect {
                        viewModel.setCaregiver(fromManual = false)
                        openSharedSubsScreen(it)
                    }
                }
                launch {
                    viewModel.uiState.collect {
                        handleLoading(it.loading)
                        displayFollowers(adapter, it.followers)
                        // A non-null error both shows its mapped message and pops the back stack,
                        // whatever the loading and follower values are.
                        it.error?.let { throwable ->
                            showMessage(throwable.toErrorMessage().errorMessageStringRes)
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * The progress bar and the main layout receive opposite flags, so a single loading value
     * toggles both views.
     */
    private fun handleLoading(isLoading: Boolean) {
        binding.fssProgressBar.goneIfNot(isLoading)
        binding.mainLayout.goneIfNot(isLoading.not())
    }
}
