/*
 * Shows a bottom-sheet list of users from the view model, with a title giving their count. When
 * the view is created, the fragment passes its dialog to setupContentHeight and makes the
 * toolbar's navigation button dismiss the sheet. It then attaches a fresh adapter and feeds each
 * user list the view model emits into both the title and the adapter.
 */
package com.melmelin.feature.daymoment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.databinding.FragmentDayViewUserBinding
import com.melmelin.feature.daymoment.user.adapter.DayMomentUserAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class DayMomentUserFragment : Hilt_DayMomentUserFragment<FragmentDayViewUserBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDayViewUserBinding =
        FragmentDayViewUserBinding.inflate(inflater, container, false)

    internal val viewModel by viewModels<DayMomentUserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if dialog is null or is not a BottomSheetDialog, so this fragment has to
        // be shown as a bottom-sheet dialog.
        setupContentHeight(dialog as BottomSheetDialog)

        binding.dayMomentUserToolbar.setNavigationOnClickListener {
            dismiss()
        }

        val adapter = DayMomentUserAdapter()
        binding.rvDayViewUser.adapter = adapter
        subscribeUi(adapter)
    }

    private fun subscribeUi(adapter: DayMomentUserAdapter) {
        // Launching in the view lifecycle scope ends collection when the view is destroyed, so the
        // binding is never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces both the title and the list, so a list of three users
                // shows "3 reactions".
                viewModel.users.collect { users->
                    binding.dayMomentUserTitle.text = "${users.size} reactions"
                    adapter.submitList(users)
                }
            }
        }
    }
}
