/*
 * Inflates the follow-family binding through the base class and, once views exist, makes both
 * dismiss controls pop the navigation back stack.
 */
package com.melmelin.feature.modals.followfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.melmelin.databinding.FragmentFollowFamilyBinding
import com.melmelin.extension.clickWithDebounce

import dagger.hilt.android.AndroidEntryPoint

/**
 * How to follow a family's journal: the three steps, closed with the cross or "got it".
 */
@AndroidEntryPoint
class FollowFamilyFragment : Hilt_FollowFamilyFragment<FragmentFollowFamilyBinding>() {

    /**
     * false leaves attaching the root to the container to the fragment framework.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFollowFamilyBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // popBackStack leaves this modal for the destination below it; its Boolean result is
        // ignored.
        binding.closeIv.clickWithDebounce { findNavController().popBackStack() }
        binding.followFamilyGotIt.clickWithDebounce { findNavController().popBackStack() }
    }
}
