/*
 * Inflates the more-info binding through the base class and dismisses the modal by popping the
 * navigation back stack.
 */
package com.melmelin.feature.modals.moreinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.melmelin.databinding.FragmentMoreInfoBinding
import com.melmelin.extension.clickWithDebounce

import dagger.hilt.android.AndroidEntryPoint

/**
 * Information modal, closed with its OK text.
 */
@AndroidEntryPoint
class MoreInfoFragment : Hilt_MoreInfoFragment<FragmentMoreInfoBinding>() {

    /**
     * The root is not attached here; the fragment framework adds it to the container.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMoreInfoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns to the destination that opened this modal; the Boolean from popBackStack is not
        // checked.
        binding.moreInfoOk.clickWithDebounce { findNavController().popBackStack() }
    }
}
