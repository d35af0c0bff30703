/*
 * Shows the screen after a gift succeeds: a list of benefits taken from PaywallViewModel, each
 * drawn with a green check icon, plus close and done controls that both leave through the same
 * navigation action. onViewCreated sets up the list adapter before it starts collecting benefits.
 * Each value the flow emits then goes straight into that adapter through submitList and replaces
 * the list on screen.
 */
package com.melmelin.feature.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.databinding.FragmentSuccessGiftingBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.feature.paywall.PaywallAdapter
import com.melmelin.feature.paywall.PaywallViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SuccessGiftingFragment :
    Hilt_SuccessGiftingFragment<FragmentSuccessGiftingBinding>() {

    @Inject
    lateinit var analytics: Analytics

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSuccessGiftingBinding {
        return FragmentSuccessGiftingBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment by viewModels(), and created lazily the first time subscribeUi reads
     * it.
     */
    private val viewModel: PaywallViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
    }

    private fun initListeners() {
        // Both controls call successToMore with no argument, so the destination always receives
        // shouldRefresh set to true.
        binding.closeIv.clickWithDebounce {
            findNavController().navigate(SuccessGiftingFragmentDirections.successToMore())
        }
        binding.doneBtn.clickWithDebounce {
            findNavController().navigate(SuccessGiftingFragmentDirections.successToMore())
        }
    }

    private fun initViews() {
        val paywallAdapter = PaywallAdapter(R.drawable.ic_check_green)
        binding.benefitsRv.adapter = paywallAdapter

        subscribeUi(paywallAdapter)

    }

    private fun subscribeUi(paywallAdapter: PaywallAdapter) {
        // Collection keeps going while lifecycleScope is active, so the benefits list follows
        // later emissions too.
        lifecycleScope.launch {
            viewModel.benefits.collect {
                paywallAdapter.submitList(it)
            }
        }
    }
}
