/*
 * Hosts the debug menu. It builds a DebugAdapter whose click handler acts on each item's type,
 * attaches it to the recycler, and makes the toolbar's navigation button pop the back stack. It
 * then collects the view model's UI state to fill the list and show or hide the loader. All setup
 * starts from onViewCreated, so the binding exists before any view is touched.
 */
package com.melmelin.feature.more.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melmelin.databinding.FragmentDebugBinding
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment<FragmentDebugBinding>() {

    val viewModel: DebugViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDebugBinding {
        return FragmentDebugBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The adapter is created per view, so a recreated view gets a fresh adapter whose handler
        // uses the current NavController.
        val debugAdapter = DebugAdapter { item ->
            when (item.viewType) {
                DebugItemType.DEBUG_USER -> {
                    findNavController().navigate(DebugFragmentDirections.debugToDebugUser())
                }
                DebugItemType.SIMULATE_CRASH -> {
                    // Crashes on purpose to simulate an app crash
                    throw IllegalStateException()
                }
            }
        }
        binding.debugRecycler.adapter = debugAdapter
        setupListeners()
        subscribeUi(debugAdapter)
    }

    private fun setupListeners() {
        binding.debugToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun subscribeUi(adapter: DebugAdapter) {
        // Collection is tied to the view lifecycle. It starts each time the view reaches STARTED
        // and is cancelled below it, so state updates never touch the binding once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    adapter.submitList(uiState.items)
                    binding.debugLoader.progressBar.goneIfNot(uiState.loading)
                }
            }
        }
    }
}
