/*
 * Lists the help and support options from the view model's state and turns each tap into an action
 * outside the app: a custom tab for link rows, an email chooser, or the store listing. The
 * optional message card above the list is redrawn from the same state on every emission. The
 * contact and rate actions log an analytics event before they launch anything.
 */
package com.melmelin.feature.more.support

import android.content.ActivityNotFoundException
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

import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentHelpAndSupportBinding
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.more.adapter.HelpAndSupportOptionType
import com.melmelin.feature.more.adapter.MoreAdapter
import com.melmelin.feature.more.adapter.MoreClickListener
import com.melmelin.feature.more.adapter.MoreItem

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Help and support: terms, FAQ, contact by email and rating in the store, with an optional
 * message card from Leanplum.
 */
@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment<FragmentHelpAndSupportBinding>() {

    /**
     * Filled by the Hilt base during onAttach, so it is set before any view or click handler reads
     * it.
     */
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: SupportViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHelpAndSupportBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helpAndSupportToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val supportAdapter = MoreAdapter(object : MoreClickListener {
            override fun optionItemClicked(item: MoreItem) {
                // A row whose type is not a help and support type returns early. A link row with a
                // null url does nothing.
                when (item.optionType as? HelpAndSupportOptionType ?: return) {
                    HelpAndSupportOptionType.TermsAndConditions,
                    HelpAndSupportOptionType.Faq -> item.url?.let { openUrl(it) }

                    HelpAndSupportOptionType.ContactUs -> contactUs()
                    HelpAndSupportOptionType.Rate -> rateApp()
                }
            }
        })
        binding.helpAndSupportRecycler.adapter = supportAdapter
        subscribeUi(supportAdapter)
    }

    private fun subscribeUi(supportAdapter: MoreAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A single collector, which repeatOnLifecycle restarts each time the view reaches
                // STARTED and cancels below it.
                viewModel.uiState.collect { state ->
                    supportAdapter.submitList(state.items)
                    val message = state.supportMessage
                    // A null message hides the card, and both texts become empty strings, so text
                    // from an earlier message is cleared.
                    binding.helpAndSupportMessageCard.goneIfNot(message != null)
                    binding.helpAndSupportHeader.text = message?.header.orEmpty()
                    binding.helpAndSupportBody.text = message?.body.orEmpty()
                }
            }
        }
    }

    private fun openUrl(url: String) {
        // The url string is parsed as is and opened in a custom tab inside the app.
        CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
    }

    private fun contactUs() {
        analytics.logEvent(EventCategory.MORE, ActionEvent.CONTACT_US_SELECTED.eventName)
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto scheme limits ACTION_SENDTO to email apps. Address, subject and body all
            // come from string resources.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.help_and_support_email_address)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_and_support_email_subject))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.help_and_support_email_string))
        }
        // The chooser lets the user pick an email app on each contact.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.help_and_support_intent_title)))
    }

    private fun rateApp() {
        analytics.logEvent(EventCategory.MORE, ActionEvent.RATE_MELMELIN_SELECTED.eventName)
        val packageName = requireContext().packageName
        try {
            // The market scheme targets the store app's listing for this package id. If no app
            // handles it, startActivity throws ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Without the store app the listing opens in the browser.
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
