/*
 * Shows the subscription's benefits in a list filled from the view model's UI state, with a
 * toolbar back button and an FAQ link that opens in a Custom Tab. Collection runs only while the
 * view is at least STARTED, and each emitted state replaces the adapter's whole list.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits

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

import com.melmelin.databinding.FragmentSubscriptionBenefitsBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Benefits of the subscription type passed in the "subscriptionType" argument.
 */
@AndroidEntryPoint
class SubscriptionBenefitsFragment :
    Hilt_SubscriptionBenefitsFragment<FragmentSubscriptionBenefitsBinding>() {

    private val viewModel: SubscriptionBenefitsViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSubscriptionBenefitsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, so a recreated view starts empty until the next
        // state arrives.
        val benefitsAdapter = SubscriptionBenefitsAdapter()
        binding.fsbRv.adapter = benefitsAdapter
        binding.manageSubscriberToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.fsbFaqTv.setOnClickListener {
            // Opens the FAQ address in a Custom Tab on top of the app instead of in one of its own
            // screens.
            CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(FAQ_URL))
        }
        // Scoped to the view's lifecycle, so collection is cancelled when the view is destroyed.
        // It stops below STARTED and restarts each time the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    benefitsAdapter.updateList(state.benefits)
                }
            }
        }
    }

    companion object {
        private const val FAQ_URL = "https://company.example/faqs"
    }
}
