/*
 * Shows the device's contacts inside a bottom-sheet dialog so the user can invite them to a
 * journal. onViewCreated sets up the views, listeners and the state collector, then asks the view
 * model for the unfiltered contact list. Each change to the search text requests a filtered list.
 * The view model's uiState drives two ContactsAdapter lists (main and search results), a progress
 * indicator, navigation and error handling. After an invite, a success banner appears and a
 * main-thread handler hides it later; initListeners creates that hide runnable, so it must run
 * before any banner is shown.
 */
package com.melmelin.feature.familyandfriends.invitecontacts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentInviteFromContactsBinding
import com.melmelin.domain.model.Contact
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteContactsFragment : Hilt_InviteContactsFragment<FragmentInviteFromContactsBinding>() {

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: InviteContactsViewModel by viewModels()
    private val args by navArgs<InviteContactsFragmentArgs>()
    /**
     * Starts at 0 and is replaced in initViews from the raw arguments bundle. Every direct invite
     * and every manual-invite navigation passes it along.
     */
    private var onboardingCardId: Long = 0L

    /**
     * Bound to the main looper so the hide runnable can touch views. Pending posts are cleared in
     * showSuccessInvite, onDestroyView and onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in initListeners. postDelayed and removeCallbacks use this same instance, which
     * lets a later call cancel an earlier pending hide.
     */
    private lateinit var myRunnable: Runnable

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentInviteFromContactsBinding {
        return FragmentInviteFromContactsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the fragment is hosted in a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        setupFullHeight(dialog as BottomSheetDialog)

        trackScreen()
        // initViews attaches both adapters before subscribeUi starts, because the collector casts
        // each RecyclerView adapter to ContactsAdapter.
        initViews()
        initListeners()
        subscribeUi()

        // The initial load has no filter and no query. The content resolver is handed over so the
        // view model can read the device contacts.
        viewModel.fetchContacts(
            journalId = args.journalId,
            isFiltered = false,
            searchQuery = null,
            contentResolver = requireContext().contentResolver,
        )
    }

    private fun trackScreen() {
        analytics.trackScreenView(
            category = EventCategory.INVITE_FOLLOWERS,
            name = ScreenEvent.CONTACT_LIST.eventName,
            params = leanplumParams,
        )
    }

    private fun initListeners() {
        binding.contactsToolbar.apply {
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding.icSearchView.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every change, including clearing the field, which sends an empty query with
            // isFiltered still true; no debounce is applied here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { txt ->
                    viewModel.fetchContacts(
                        journalId = args.journalId,
                        isFiltered = true,
                        searchQuery = txt.toString(),
                        contentResolver = requireContext().contentResolver,
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Hides the invite success banner after it has been shown
        myRunnable = Runnable {
            binding.apply {
                inviteSuccessContainer.goneIfNot(false)
            }
        }
    }

    private fun initViews() {
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent, which matches the field's default.
            onboardingCardId = it.getLong("onboardingCardId")
        }

        binding.apply {
            icSearchView.setupWithSearchBar(searchBar)
            initRecyclerViews()

            // A null or empty childrenName selects the generic text; otherwise the name fills the
            // format argument of the child-specific string.
            icDescriptionTv.text = if (args.childrenName.isNullOrEmpty()) {
                resources.getString(R.string.add_close_family_and_friends_who_would_love_to_see)
            } else {
                resources.getString(
                    R.string.add_close_family_and_friends_who_would_love_to_see_your_child_moments,
                    args.childrenName
                )
            }
        }
    }

    private fun initRecyclerViews() {
        binding.apply {

            // listener invites immediately through the view model, while manualListener opens the
            // manual-invite screen with the contact and ids. Both log the same invite-button event
            // first.
            icMainRv.adapter = ContactsAdapter(
                listener = { contact ->
                    analytics.logEvent(
                        category = EventCategory.INVITE_FOLLOWERS,
                        name = ActionEvent.CONTACT_LIST_INVITE_BUTTON.eventName,
                    )
                    viewModel.inviteFollower(args.journalId, contact, args.isCaregiver, onboardingCardId)
                },
                manualListener = { contact ->
                    analytics.logEvent(
                        category = EventCategory.INVITE_FOLLOWERS,
                        name = ActionEvent.CONTACT_LIST_INVITE_BUTTON.eventName,
                    )
                    navigate(
                        InviteContactsFragmentDirections.contactsToManualInv(
                            contact = contact,
                            onboardingCardId = onboardingCardId,
                            journalId = args.journalId,
                            isCaregiver = args.isCaregiver,
                        )
                    )
                }
            )

            // Uses the same callbacks as the main list, so an invite behaves the same whichever
            // list it is tapped from.
            icResultRv.adapter = ContactsAdapter(
                listener = { contact ->
                    analytics.logEvent(
                        category = EventCategory.INVITE_FOLLOWERS,
                        name = ActionEvent.CONTACT_LIST_INVITE_BUTTON.eventName,
                    )
                    viewModel.inviteFollower(args.journalId, contact, args.isCaregiver, onboardingCardId)
                },
                manualListener = { contact ->
                    analytics.logEvent(
                        category = EventCategory.INVITE_FOLLOWERS,
                        name = ActionEvent.CONTACT_LIST_INVITE_BUTTON.eventName,
                    )
                    navigate(
                        InviteContactsFragmentDirections.contactsToManualInv(
                            contact = contact,
                            onboardingCardId = onboardingCardId,
                            journalId = args.journalId,
                            isCaregiver = args.isCaregiver
                        )
                    )
                }
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the menu into the search bar rather than into the supplied menu. The check
        // item's handler only logs the cancel event.
        binding.searchBar.inflateMenu(R.menu.menu_contacts_searchbar)
        binding.searchBar.menu.findItem(R.id.contact_check).clickWithDebounce {
            analytics.logEvent(
                category = EventCategory.INVITE_FOLLOWERS,
                name = ActionEvent.CONTACT_LIST_CANCEL_BUTTON.eventName,
            )
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // latest state is applied again after the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collect { uiState ->

                        binding.apply {
                            icProgress.goneIfNot(uiState.loading)

                            // An empty list leaves the adapter's previous contents in place rather
                            // than clearing them.
                            if (uiState.mainList.isNotEmpty()) {
                                // The adapter is asked for its newly added contact before
                                // updateList replaces the list. If one is returned, the success
                                // banner shows it.
                                val newlyAddedName = (binding.icMainRv.adapter as ContactsAdapter).getNewlyAddedContact()
                                (binding.icMainRv.adapter as ContactsAdapter).updateList(uiState.mainList)
                                newlyAddedName?.let(::showSuccessInvite)
                            }
                            if (uiState.searchList.isNotEmpty()) {
                                val newlyAddedName = (binding.icResultRv.adapter as ContactsAdapter).getNewlyAddedContact()
                                (binding.icResultRv.adapter as ContactsAdapter).updateList(uiState.searchList)
                                (binding.icMainRv.adapter as ContactsAdapter).updateList(uiState.mainList)
                                newlyAddedName?.let(::showSuccessInvite)
                            }

                            // setCaregiver runs before the navigation to the subscription-sharing
                            // screen.
                            if (uiState.isCaregiverInvited) {
                                viewModel.setCaregiver(true)
                                navigate(
                                    InviteContactsFragmentDirections.contactsToShareSubscription()
                                )
                            }

                            // Any error shows its mapped message and then leaves the screen by
                            // popping the back stack.
                            uiState.error?.let { error ->
                                showError(error.toErrorMessage().getErrorMessageStringRes())
                                findNavController().popBackStack()
                            }
                        }
                    }
            }
        }
    }

    private fun showSuccessInvite(contact: Contact) {
        // Picks the first non-empty name. For example, with displayName "" and firstName "Ana",
        // the banner uses "Ana". fullName is used only when both are empty, even if it is empty
        // too.
        val msg = when {
            contact.displayName.isNotEmpty() -> {
                contact.displayName
            }
            contact.firstName.isNotEmpty() -> {
                contact.firstName
            }
            else -> {
                contact.fullName
            }
        }
        binding.icSuccessMsg.text = getString(R.string.invite_sent_to_contact, msg)
        binding.inviteSuccessContainer.goneIfNot(true)
        // The banner hides 3000 ms later. Any earlier pending hide is removed before posting a new one.
        handler.removeCallbacks(myRunnable)
        handler.postDelayed(myRunnable, INVITE_SUCCESS_CONTAINER_TIME)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending hide so it cannot run against the destroyed view.
        handler.removeCallbacks(myRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the handler once more at fragment teardown, covering a post made after the view
        // was destroyed.
        handler.removeCallbacks(myRunnable)
    }

    companion object {
        /**
         * Milliseconds the success banner stays visible before the handler hides it.
         */
        const val INVITE_SUCCESS_CONTAINER_TIME = 3000L
    }
}
