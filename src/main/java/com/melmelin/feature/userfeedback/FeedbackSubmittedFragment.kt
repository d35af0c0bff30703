/*
 * Shows a bottom sheet confirming submitted feedback, stretches it to full height once its view
 * exists, and leaves it by popping the navigation back stack from either of its two buttons.
 */
package com.melmelin.feature.userfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.common.BaseBottomSheetFragment
import com.melmelin.databinding.FragmentFeedbackSubmittedBinding
import com.melmelin.extension.clickWithDebounce

class FeedbackSubmittedFragment : BaseBottomSheetFragment<FragmentFeedbackSubmittedBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackSubmittedBinding {
        // Passing false leaves attaching the inflated root to the fragment machinery rather than
        // adding it to the container here.
        return FragmentFeedbackSubmittedBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Setup full height
        val bottomSheet = dialog as BottomSheetDialog
        // The cast requires the fragment's dialog to be a BottomSheetDialog; any other dialog type
        // throws a ClassCastException here.
        setupFullHeight(bottomSheet)

        initListeners()
    }

    private fun initListeners() {
        // Both buttons run the same back-stack pop, so they behave identically.
        binding.closeButton.clickWithDebounce {
            findNavController().popBackStack()
        }
        binding.doneBtn.clickWithDebounce {
            findNavController().popBackStack()
        }
    }
}
