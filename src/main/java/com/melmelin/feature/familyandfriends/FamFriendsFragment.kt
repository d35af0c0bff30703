/*
 * Bottom-sheet screen for inviting people to follow a journal. It renders current followers and
 * pending invitees from the view model's state, and routes to a contacts-based invite (only after
 * read-contacts permission is granted), a manual invite, or a follower's details. onViewCreated
 * stretches the sheet to full height, logs a screen view, reads the onboarding card id, installs
 * the list adapter, wires the buttons and then starts collecting UI state. The collector renders
 * into the adapter that initFollowerList installs, so that step must come first. childrenName is
 * written while rendering the headline and read later when navigating to contacts.
 */
package com.melmelin.feature.familyandfriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.BaseBottomSheetFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentFamilyAndFriendsBinding
import com.melmelin.domain.model.Follower
import com.melmelin.domain.model.FollowerDisplayItem
import com.melmelin.domain.model.Invitee
import com.melmelin.domain.model.followerListToFollowerDisplay
import com.melmelin.domain.model.inviteeListToFollowerDisplay
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import com.melmelin.feature.familyandfriends.adapter.FollowerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FamFriendsFragment : Hilt_FamFriendsFragment<FragmentFamilyAndFriendsBinding>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays null only when the fragment has no arguments; every navigation substitutes 0L for
     * null.
     */
    private var onboardingCardId: Long? = null
    private val viewModel: FamFriendsViewModel by viewModels()
    private val args: FamFriendsFragmentArgs by navArgs()
    /**
     * Overwritten by getTitleMessageText on each state emission, so a contacts navigation before
     * the first emission passes an empty string.
     */
    private var childrenName: String = ""

    // Register the read contacts permission launcher
    private val requestReadContactsPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Navigate to the contacts screen.
                navigate(
                    FamFriendsFragmentDirections.famToContacts(
                        journalId = args.journalId,
                        childrenName = childrenName,
                        onboardingCardId = onboardingCardId ?: 0L,
                        isCaregiver = false
                    )
                )
            }
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFamilyAndFriendsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is cast to BottomSheetDialog so the sheet can be expanded to full height
        // before any content is set up.
        setupFullHeight(dialog as BottomSheetDialog)
        trackScreen()

        // initViews installs the adapter that subscribeUi casts and fills, so it must run first.
        initViews()
        initListeners()
        subscribeUi()
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            EventCategory.INVITE_FOLLOWERS,
            ScreenEvent.INVITE_FOLLOWERS_SCREEN_VIEW.eventName,
            params = leanplumParams
        )
    }

    private fun initViews() {
        // Get the card id passed through the fragment arguments
        arguments?.let {
            // Bundle.getLong returns 0 for a missing key, so any non-null arguments bundle yields
            // a non-null id, 0 when the key is absent.
            onboardingCardId = requireArguments().getLong("onboardingCardId")
        }

        initFollowerList()
    }

    private fun initListeners() {
        binding.famFriendsToolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.fafInvContactBtn.clickWithDebounce {
            analytics.logEvent(
                EventCategory.INVITE_FOLLOWERS,
                ActionEvent.INVITE_FOLLOWER_FROM_CONTACTS_BUTTON.eventName
            )
            // The launcher's callback navigates to contacts only when permission is granted; a
            // denial leaves the screen unchanged.
            requestReadContactsPermission.launch(android.Manifest.permission.READ_CONTACTS)
        }

        binding.fafInvManualTv.clickWithDebounce {
            navigate(
                FamFriendsFragmentDirections.famToManualInv(
                    journalId = args.journalId,
                    onboardingCardId = onboardingCardId ?: 0L,
                    isCaregiver = false,
                    contact = null
                )
            )
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, re-rendering the latest
            // state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    binding.famFriendsPb.goneIfNot(uiState.loading)
                    // The progress bar and the content container are shown exclusively of each
                    // other.
                    binding.familyAndFriendsContainer.goneIfNot(!uiState.loading)

                    (binding.fafRv.adapter as FollowerAdapter).apply {
                        johoId = uiState.johoId
                        updateList(
                            getFollowerList(
                                followerList = uiState.followers,
                                inviteeList = uiState.invitees
                            )
                        )
                    }

                    with(binding) {
                        fafCountTv.text = uiState.famFriendsCountText
                        fafTitleMsgTv.text = getTitleMessageText(uiState.childrenName)
                    }

                    // A non-null error is shown again on every emission that still carries it,
                    // including the re-collection after the view restarts.
                    uiState.error?.let {
                        showError(it.toErrorMessage().errorMessageStringRes)
                    }

                }
            }
        }
    }

    private fun getFollowerList(
        followerList: List<Follower>,
        inviteeList: List<Invitee>
    ): List<FollowerDisplayItem> {
        // Followers come first, then invitees, so 2 followers and 1 invitee give 3 rows with the
        // invitee last.
        val followers: MutableList<FollowerDisplayItem> = mutableListOf()

        followers.addAll(followerList.followerListToFollowerDisplay())
        followers.addAll(inviteeList.inviteeListToFollowerDisplay())

        return followers
    }

    private fun initFollowerList() {
        // The clicked item passed to the lambda becomes the first argument of the follower-details
        // route, alongside the journal id.
        binding.fafRv.adapter = FollowerAdapter {
            navigate(
                FamFriendsFragmentDirections.famToFollowerDetails(
                    it,
                    args.journalId
                )
            )
        }

        binding.fafRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun getTitleMessageText(childrenNames: List<String>): String {
        // Side effect: this stores the name used by the contacts permission callback. For example,
        // ["Ana", "Ben"] becomes "Ana's, Ben's", while an empty list gives "" and picks the
        // generic headline below.
        childrenName = childrenNames.joinToString(", ") { "$it's" }

        return if (childrenName.isNotEmpty()) {
            resources.getString(R.string.family_and_friends_main_headline_secondary_headline_text, childrenName)
        } else {
            resources.getString(R.string.share_treasured_moments_with_your_fam)
        }
    }
}
