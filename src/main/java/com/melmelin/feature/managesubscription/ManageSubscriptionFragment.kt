/*
 * Renders a subscription management screen from the single uiState stream of
 * ManageSubscriptionViewModel, turning each emitted state into view visibility, text, images,
 * click targets and analytics parameters. onViewCreated starts collecting first and then wires the
 * share button and the toolbar back arrow. Each state is split across handlers that return early
 * on null, so a state missing a field leaves whatever an earlier state drew.
 * handleSubscriptionType fills the shared leanplumParams map, which both the screen-view event and
 * the later share-button event send to Leanplum and Google Analytics.
 */
package com.melmelin.feature.managesubscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentManageSubscriptionBinding
import com.melmelin.domain.model.Caregiver
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.util.SubscriptionType
import com.melmelin.util.getLongFormatDate
import com.melmelin.util.getTermDisplay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageSubscriptionFragment : Hilt_ManageSubscriptionFragment<FragmentManageSubscriptionBinding>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * while the fragment stays on the back stack.
     */
    private val viewModel: ManageSubscriptionViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentManageSubscriptionBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentManageSubscriptionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The share click in initListeners reads leanplumParams, which holds the subscription
        // flags only after a state with a non-null subscriptionType has been collected.
        subscribeUi()
        initListeners()
    }

    private fun initListeners() {

        // Logs the share action with the current leanplumParams to both providers, then opens the
        // share-subscription destination.
        binding.fmsSysLayout.sysShareSubBtn.clickWithDebounce {
            analytics.logEvent(
                EventCategory.MANAGE_SUBSCRIPTION,
                ActionEvent.SHARE_SUBSCRIPTION_BUTTON.eventName,
                leanplumParams,
                setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
            )
            navigate(ManageSubscriptionFragmentDirections.manageSubscriptionToShareSubscription())
        }
        binding.manageSubscriberToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun subscribeUi() {
        // The viewLifecycleOwner scope cancels collection when the view is destroyed, and
        // repeatOnLifecycle(STARTED) stops collecting while stopped and restarts on start, so the
        // latest state is drawn again whenever the screen returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    binding.fmsLoadingPb.goneIfNot(uiState.loading)

                    // Handler order matters: seatAvailable runs after the type and overrides the
                    // fmsSysLayout and fmsSharedSubLayout visibility the type chose. For example,
                    // PREMIUM hides fmsSysLayout and the divider, but seatAvailable = true in the
                    // same state shows both again. handleSubscriberInfo runs after
                    // handleSeatedUser and writes the same photo, name and label views, so when
                    // both are set the subscriber's values win.
                    handleSubscriptionType(uiState.subscriptionType)
                    handleSeatedUser(uiState.seatedUser)
                    handleSeatAvailable(uiState.seatAvailable)
                    handleSubscriberInfo(uiState.subscriber)

                    // The gift flag comes from the subscription type and goes to both the term
                    // text and the date formatting.
                    displayTinyPlusSubscriptionInfo(
                        uiState.subscriptionInfo,
                        uiState.subscriptionType == SubscriptionType.GIFT_SUBSCRIPTION
                    )

                    uiState.error?.let {
                        showMessage(it.toErrorMessage().getErrorMessageStringRes())
                        // On any error the user sees the message and this screen is popped from
                        // the navigation back stack rather than left half-filled.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayTinyPlusSubscriptionInfo(
        subscriptionInfo: SubscriptionInfo?,
        isGiftSubscription: Boolean
    ) {
        if (subscriptionInfo == null) return
        // The billing cycle, amount and membership length are combined into one term label by
        // getTermDisplay.
        binding.fmsSubPlanDetailsLayout.fmsCostTv.text = getTermDisplay(
            calendarUnit = subscriptionInfo.cycle,
            amount = subscriptionInfo.amount,
            isGiftSubscription = isGiftSubscription,
            membershipLengthDays = subscriptionInfo.membershipLengthDays
        )
        binding.fmsSubPlanDetailsLayout.fmsNextBillingDateTv.text =
            requireContext().getLongFormatDate(subscriptionInfo.dateDisplay, isGiftSubscription)

    }

    /**
     * When seatAvailable is non-null, the share-your-subscription layout and the shared-subscriber
     * layout take opposite flags: true shows the first, false the second. The divider is turned on
     * in both cases.
     */
    private fun handleSeatAvailable(seatAvailable: Boolean?) {
        if (seatAvailable == null) return
        binding.fmsSysLayout.root.goneIfNot(seatAvailable)
        binding.fmsSharedSubLayout.root.goneIfNot(!seatAvailable)
        binding.fmsPlusDivider.isVisible = true
    }

    private fun handleSubscriptionType(subscriptionType: SubscriptionType?) {
        // Runs on every emission with a non-null type, so the click listener is set again and a
        // screen view is tracked for each such state, including those that only change loading.
        if (subscriptionType == null) return

        // In all cases, clicking on subscription layer should redirect to benefits
        binding.fmsSubPlanDetailsLayout.root.clickWithDebounce {
            navigate(ManageSubscriptionFragmentDirections.manageSubscriptionToSubscriptionBenefits(subscriptionType))
        }

        // Each listed branch writes all three flags, so the map reflects only the latest type.
        // Types not listed fall to else, which leaves the views and earlier flags as they were.
        when (subscriptionType) {
            SubscriptionType.PREMIUM -> {
                leanplumParams["isPremium"] = true
                leanplumParams["isMelmelinPlus"] = false
                leanplumParams["isGiftSubscription"] = false
                binding.fmsLabelMelmelinPlus.text = resources.getString(R.string.label_premium)
                binding.fmsLabelCurrentSubsTv.isVisible = true
                binding.fmsTplusContainerCl.isVisible = true
                binding.fmsSysLayout.root.isVisible = false
                binding.fmsPlusDivider.isVisible = false
            }
            SubscriptionType.TEMP -> {
                leanplumParams["isPremium"] = false
                leanplumParams["isMelmelinPlus"] = false
                leanplumParams["isGiftSubscription"] = false
                binding.fmsSharedSubLayout.root.isVisible = false
                binding.fmsSharedTv.isVisible = false
                binding.fmsPlusDivider.isVisible = false
                binding.fmsSubPlanDetailsLayout.root.isVisible = true
                binding.fmsTplusContainerCl.isVisible = true
                binding.fmsSysLayout.root.isVisible = false
            }
            SubscriptionType.SUBSCRIPTION_OWNER -> {
                leanplumParams["isPremium"] = false
                leanplumParams["isMelmelinPlus"] = true
                leanplumParams["isGiftSubscription"] = false
                binding.fmsTplusContainerCl.isVisible = true
                binding.fmsPlusDivider.isVisible = false
                binding.fmsSharedSubLayout.root.isVisible = false
            }
            SubscriptionType.GIFT_SUBSCRIPTION -> {
                leanplumParams["isPremium"] = false
                leanplumParams["isMelmelinPlus"] = true
                leanplumParams["isGiftSubscription"] = true
                binding.fmsTplusContainerCl.isVisible = true
                binding.fmsPlusDivider.isVisible = false
                binding.fmsSharedSubLayout.root.isVisible = false
                binding.fmsGiftTv.goneIfNot(true)
            }
            SubscriptionType.SHARED_SUBSCRIBER -> {
                leanplumParams["isPremium"] = false
                leanplumParams["isMelmelinPlus"] = false
                leanplumParams["isGiftSubscription"] = false
                // Makes the shared layout lead to benefits too, because this branch hides
                // fmsSubPlanDetailsLayout. If the same state also carries a seated user,
                // handleSeatedUser runs afterwards and replaces this listener with one that opens
                // that caregiver's manage screen.
                binding.fmsSharedSubLayout.root.clickWithDebounce {
                    navigate(ManageSubscriptionFragmentDirections.manageSubscriptionToSubscriptionBenefits(subscriptionType))
                }
                binding.fmsLabelMelmelinPlus.text =
                    resources.getString(R.string.label_tiny_beans_plus)
                binding.fmsSharedTv.isVisible = true
                binding.fmsSysLayout.root.isVisible = false
                binding.fmsPlusDivider.isVisible = false
                binding.fmsSubPlanDetailsLayout.root.isVisible = false
                binding.fmsSharedSubLayout.root.isVisible = true
                binding.fmsLabelCurrentSubsTv.isVisible = true
                binding.fmsTplusContainerCl.isVisible = true
            }
            // Changes no views. It goes straight to benefits and removes manage_subscription from
            // the stack. The screen-view event below is still logged, with isPremium true.
            SubscriptionType.PREMIUM_LIFETIME -> {
                leanplumParams["isPremium"] = true
                leanplumParams["isMelmelinPlus"] = false
                leanplumParams["isGiftSubscription"] = false
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.manage_subscription, true)  // Clears history
                    .build()
                navigate(ManageSubscriptionFragmentDirections.manageSubscriptionToSubscriptionBenefits(subscriptionType), navOptions)
            }

            else -> {}
        }
        // Tracked after the when so the event carries the flags just set for this type.
        analytics.trackScreenView(
            EventCategory.MANAGE_SUBSCRIPTION,
            ScreenEvent.MANAGE_SUBSCRIPTION_SCREEN_VIEW.eventName,
            leanplumParams,
            setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )
    }

    private fun handleSubscriberInfo(subscriber: SubscriberInfo?) {
        if (subscriber == null) return
        // The avatar is loaded cropped to a circle, and the adult profile icon shows until it
        // arrives. The name and an owner label go into the shared layout's views.
        Glide
            .with(requireContext())
            .load(subscriber.avatar)
            .circleCrop()
            .placeholder(R.drawable.ic_profile_adult)
            .into(binding.fmsSharedSubLayout.ssPhotoIv)
        binding.fmsSharedSubLayout.ssNameTv.text = subscriber.name
        binding.fmsSharedSubLayout.ssLabelTv.text =
            resources.getString(R.string.label_subscription_owner)
    }

    private fun handleSeatedUser(caregiver: Caregiver?) {
        if (caregiver == null) return
        // Uses the caregiver's medium avatar. Tapping the shared layout then opens the
        // manage-subscriber screen for this caregiver, replacing any earlier listener on that
        // root.
        Glide
            .with(requireContext())
            .load(caregiver.avatar.medium)
            .circleCrop()
            .placeholder(R.drawable.ic_profile_adult)
            .into(binding.fmsSharedSubLayout.ssPhotoIv)
        binding.fmsSharedSubLayout.ssNameTv.text = caregiver.fullName
        binding.fmsSharedSubLayout.ssLabelTv.text =
            resources.getString(R.string.label_shared_subscriber)
        binding.fmsSharedSubLayout.root.clickWithDebounce {
            navigate(ManageSubscriptionFragmentDirections.manageSubscriptionToManageSubscriber(caregiver))
        }

    }
}
