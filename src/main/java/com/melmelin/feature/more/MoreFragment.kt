/*
 * Shows the More screen as a list and routes each tap to a navigation destination, a separate
 * activity, a browser tab or an analytics event. The view model's uiState stream feeds the adapter
 * and the loader. The fragment also reads that same state once, synchronously, when the
 * subscription option is tapped. onViewCreated builds the adapter with its click listener,
 * attaches it, logs the screen view and only then starts collecting state, so the recycler already
 * has its adapter when the first list arrives.
 */
package com.melmelin.feature.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialFadeThrough
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentMoreBinding
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.more.adapter.MoreAdapter
import com.melmelin.feature.more.adapter.MoreItem
import com.melmelin.feature.more.adapter.MoreScreenClickListener
import com.melmelin.feature.more.adapter.MoreScreenOptionType
import com.melmelin.feature.paywall.PaywallActivity
import com.melmelin.util.SubscriptionStatus
import com.melmelin.util.SubscriptionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to this fragment, so the state outlives configuration changes and view recreation but
     * not the fragment itself.
     */
    val viewModel: MoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One fade-through instance serves as all four transitions; each excluded id is left out
        // of the animation, so the system bars and the app bars stay still while the content
        // fades.
        MaterialFadeThrough().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            excludeTarget(R.id.activity_app_bar, true)
            excludeTarget(R.id.more_app_bar, true)
            excludeTarget(R.id.app_bar, true)
            enterTransition = this
            exitTransition = this
            reenterTransition = this
            returnTransition = this
        }
    }

    /**
     * Passing false for attach lets the container supply only layout params; the fragment manager
     * adds the view itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoreBinding {
        return FragmentMoreBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter and listener are built each time the view is created, so neither holds a
        // view from an earlier view lifecycle.
        val moreAdapter = MoreAdapter(
            listener = object : MoreScreenClickListener {
                override fun userItemClicked() {
                    navigate(
                        MoreFragmentDirections.moreToProfileSettings()
                    )
                }

                // The tapped journal's id is passed on unchanged as the destination's argument.
                override fun journalItemClicked(journalId: Long) {
                    navigate(
                        MoreFragmentDirections.moreToJournalSettings(journalId)
                    )
                }

                override fun optionItemClicked(item: MoreItem) {
                    // An option whose type is not a MoreScreenOptionType ends the click with
                    // nothing done.
                    val moreScreenOptionType = item.optionType as? MoreScreenOptionType ?: return

                    when (moreScreenOptionType) {
                        MoreScreenOptionType.HelpAndSupport ->
                            findNavController().navigate(MoreFragmentDirections.moreToHelpAndSupport())

                        MoreScreenOptionType.Settings ->
                            findNavController().navigate(MoreFragmentDirections.moreToSettings())

                        // This opens an activity rather than a nav destination, so it is not on
                        // this fragment's navigation back stack.
                        MoreScreenOptionType.UpgradePlan ->
                            startActivity(Intent(requireContext(), PaywallActivity::class.java))

                        MoreScreenOptionType.PrintedProducts ->
                            findNavController().navigate(MoreFragmentDirections.moreToPrint())

                        MoreScreenOptionType.Feedback ->
                            openSurvey()

                        MoreScreenOptionType.DebugMenu ->
                            findNavController().navigate(MoreFragmentDirections.moreToDebug())

                        MoreScreenOptionType.GiftCard -> {
                            // The params map is shared with trackScreen, so clearing it here also
                            // leaves it empty for any later screen view logged with it.
                            leanplumParams.clear()
                            analytics.logEvent(
                                category = EventCategory.GIFT_CARD,
                                name = ActionEvent.GIFT_CARD_BUTTON.eventName,
                                params = leanplumParams
                            )

                            findNavController().navigate(MoreFragmentDirections.moreToGiftCard())
                        }

                        MoreScreenOptionType.ManageSubscription -> {
                            // Reads the state at the moment of the click. Any type other than
                            // SUBSCRIBED_USER, including one not yet loaded, opens the screen as
                            // NOT_MELMELIN_PLUS.
                            if (viewModel.uiState.value.subscriptionType == SubscriptionType.SUBSCRIBED_USER) {
                                findNavController().navigate(
                                    MoreFragmentDirections.moreToManageSubscription(
                                        SubscriptionStatus.MELMELIN_PLUS
                                    )
                                )
                            } else {
                                findNavController().navigate(
                                    MoreFragmentDirections.moreToManageSubscription(
                                        SubscriptionStatus.NOT_MELMELIN_PLUS
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )
        binding.moreRecycler.adapter = moreAdapter

        // Logged on each view creation, not on each start, so a start that reuses the same view
        // does not log again.
        trackScreen()
        subscribeUi(moreAdapter)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, so the list always reopens at
        // its first item.
        binding.moreRecycler.scrollToPosition(0)
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            category = EventCategory.MORE,
            name = ScreenEvent.MORE_SCREEN_VIEW.eventName,
            params = leanplumParams
        )
    }

    private fun subscribeUi(moreAdapter: MoreAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes from the current
            // state when it starts again. It is tied to viewLifecycleOwner, so it is cancelled
            // once the view is destroyed and never touches a stale binding.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    moreAdapter.submitList(state.moreItems)
                    binding.moreLoader.progressBar.goneIfNot(state.loading)

                    // Each emission with the flag set calls refreshSubscription again; the
                    // fragment never clears the flag itself.
                    if (state.shouldRefresh) viewModel.refreshSubscription()
                }
            }
        }
    }

    private fun openSurvey() {
        // A custom tab with default settings opens the survey page in the browser without leaving
        // the app's task.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(FEEDBACK_SURVEY_URL))
    }

    companion object {
        /**
         * Opened by the Feedback option through openSurvey.
         */
        const val FEEDBACK_SURVEY_URL =
            "https://www.surveymonkey.com/r/97VL6FD"
    }
}
