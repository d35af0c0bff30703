/*
 * Shows the screen for inviting someone to share a subscription. It sets a two-colour title and
 * offers two ways to invite: from contacts, which first needs READ_CONTACTS permission, or by
 * manual entry. Both routes navigate with the journal id from the navigation arguments and mark
 * the invitee as a caregiver. The toolbar back arrow pops the navigation back stack.
 */
package com.melmelin.feature.managesubscription.subscriptioninvite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.databinding.FragmentManageSubscriptionInviteBinding
import com.melmelin.extension.clickWithDebounce

class SubscriptionInviteFragment : BaseFragment<FragmentManageSubscriptionInviteBinding>() {

    /**
     * Read lazily from the fragment arguments, so journalId must be present when it is first used.
     */
    private val args: SubscriptionInviteFragmentArgs by navArgs()

    // Must be registered before the fragment is started
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // If permission is denied, nothing happens and the user stays here and can tap
                // again.
                navigateToContacts()
            }
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentManageSubscriptionInviteBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    private fun initViews() {
        // The first string is drawn in the primary colour and the second follows in the view's
        // default colour.
        val span = SpannableStringBuilder()
        span.color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) {
            append(getString(R.string.manage_subscription_invite_title_text_one))
        }
        span.append(getString(R.string.manage_subscription_invite_title_text_two))
        binding.manageSubscriptionInviteTitle.setText(span)
    }

    private fun initListeners() {
        binding.manageSubscriberInviteContactsButton.clickWithDebounce {
            // When the permission is already granted, the prompt is skipped and the contacts
            // screen opens directly.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            } else {
                navigateToContacts()
            }
        }
        binding.manageSubscriberInviteManualButton.clickWithDebounce {
            navigateToManualInvite()
        }
        binding.manageSubscriberToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun navigateToContacts() {
        // Passes the journal id, null as the middle argument and isCaregiver = true, the same as
        // the manual route.
        navigate(
            SubscriptionInviteFragmentDirections.subscriptionInviteToContacts(
                journalId = args.journalId,
                null,
                isCaregiver = true
            )
        )
    }

    private fun navigateToManualInvite() {
        // Same arguments as the contacts route, so the two invite paths differ only in their
        // destination.
        navigate(
            SubscriptionInviteFragmentDirections.subscriptionInviteToManualInvite(
                journalId = args.journalId,
                null,
                isCaregiver = true
            )
        )
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (resultCode == Activity.RESULT_OK) {
                activity?.supportFragmentManager?.popBackStack()
                navigate(SubscriptionInviteFragmentDirections.subscriptionInviteToShareSubscription())
            }
        }
    }
}
